package com.velsatia.protoapi.vip;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.velsatia.protoapi.common.Result;

import java.io.IOException;
import java.io.InputStream;

public final class VipOuterClass {
    private VipOuterClass() {
    }

    public interface GetVipInfoReqOrBuilder extends MessageLiteOrBuilder {

        /**
         * @return The needTotalSaving.
         */
        boolean getNeedTotalSaving();

        /**
         * @return The needVipTip.
         */
        boolean getNeedVipTip();
    }

    public static final class GetVipInfoReq extends GeneratedMessageLite<GetVipInfoReq, GetVipInfoReq.Builder> implements GetVipInfoReqOrBuilder {
        private static final GetVipInfoReq DEFAULT_INSTANCE;
        public static final int NEEDTOTALSAVING_FIELD_NUMBER = 1;
        public static final int NEEDVIPTIP_FIELD_NUMBER = 2;
        private static volatile Parser<GetVipInfoReq> PARSER;

        static {
            DEFAULT_INSTANCE = new GetVipInfoReq();
            GeneratedMessageLite.registerDefaultInstance(GetVipInfoReq.class, DEFAULT_INSTANCE);
        }

        private GetVipInfoReq() {
        }

        private boolean needTotalSaving_;

        @Override
        public boolean getNeedTotalSaving() {
            return this.needTotalSaving_;
        }

        private void setNeedTotalSaving(boolean value) {
            this.needTotalSaving_ = value;
        }

        private void clearNeedTotalSaving() {
            this.needTotalSaving_ = false;
        }

        private boolean needVipTip_;

        @Override
        public boolean getNeedVipTip() {
            return this.needVipTip_;
        }

        private void setNeedVipTip(boolean value) {
            this.needVipTip_ = value;
        }

        private void clearNeedVipTip() {
            this.needVipTip_ = false;
        }

        public static GetVipInfoReq getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<GetVipInfoReq> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(GetVipInfoReq prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static GetVipInfoReq parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static GetVipInfoReq parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static GetVipInfoReq parseFrom(InputStream input) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        @Override
        public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new GetVipInfoReq();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = {"needTotalSaving_", "needVipTip_"};
                    String info = "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0007\u0002\u0007";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER: {
                    Parser<GetVipInfoReq> parser = PARSER;
                    if (parser == null) {
                        synchronized (GetVipInfoReq.class) {
                            parser = PARSER;
                            if (parser == null) {
                                PARSER = parser = new DefaultInstanceBasedParser<GetVipInfoReq>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static final class Builder extends GeneratedMessageLite.Builder<GetVipInfoReq, Builder> implements GetVipInfoReqOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            @Override
            public boolean getNeedTotalSaving() {
                return ((GetVipInfoReq) this.instance).getNeedTotalSaving();
            }

            public Builder setNeedTotalSaving(boolean value) {
                copyOnWrite();
                ((GetVipInfoReq) this.instance).setNeedTotalSaving(value);
                return this;
            }

            public Builder clearNeedTotalSaving() {
                copyOnWrite();
                ((GetVipInfoReq) this.instance).clearNeedTotalSaving();
                return this;
            }

            @Override
            public boolean getNeedVipTip() {
                return ((GetVipInfoReq) this.instance).getNeedVipTip();
            }

            public Builder setNeedVipTip(boolean value) {
                copyOnWrite();
                ((GetVipInfoReq) this.instance).setNeedVipTip(value);
                return this;
            }

            public Builder clearNeedVipTip() {
                copyOnWrite();
                ((GetVipInfoReq) this.instance).clearNeedVipTip();
                return this;
            }
        }
    }

    public interface GetVipInfoRespOrBuilder extends MessageLiteOrBuilder {

        /**
         * @return The customerTag.
         */
        int getCustomerTag();

        /**
         * @return The vipValid.
         */
        boolean getVipValid();

        /**
         * @return The expiresTime.
         */
        long getExpiresTime();
    }

    public static final class GetVipInfoResp extends GeneratedMessageLite<GetVipInfoResp, GetVipInfoResp.Builder> implements GetVipInfoRespOrBuilder {
        private static final GetVipInfoResp DEFAULT_INSTANCE;
        public static final int CUSTOMERTAG_FIELD_NUMBER = 1;
        public static final int VIPVALID_FIELD_NUMBER = 2;
        public static final int EXPIRESTIME_FIELD_NUMBER = 3;
        private static volatile Parser<GetVipInfoResp> PARSER;

        static {
            DEFAULT_INSTANCE = new GetVipInfoResp();
            GeneratedMessageLite.registerDefaultInstance(GetVipInfoResp.class, DEFAULT_INSTANCE);
        }

        private GetVipInfoResp() {
        }

        private int customerTag_;

        @Override
        public int getCustomerTag() {
            return this.customerTag_;
        }

        private void setCustomerTag(int value) {
            this.customerTag_ = value;
        }

        private void clearCustomerTag() {
            this.customerTag_ = 0;
        }

        private boolean vipValid_;

        @Override
        public boolean getVipValid() {
            return this.vipValid_;
        }

        private void setVipValid(boolean value) {
            this.vipValid_ = value;
        }

        private void clearVipValid() {
            this.vipValid_ = false;
        }

        private long expiresTime_;

        @Override
        public long getExpiresTime() {
            return this.expiresTime_;
        }

        private void setExpiresTime(long value) {
            this.expiresTime_ = value;
        }

        private void clearExpiresTime() {
            this.expiresTime_ = 0L;
        }

        public static GetVipInfoResp getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<GetVipInfoResp> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(GetVipInfoResp prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static GetVipInfoResp parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static GetVipInfoResp parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static GetVipInfoResp parseFrom(InputStream input) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        @Override
        public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new GetVipInfoResp();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = {"customerTag_", "vipValid_", "expiresTime_"};
                    String info = "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0004\u0002\u0007\u0003\u0002";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER: {
                    Parser<GetVipInfoResp> parser = PARSER;
                    if (parser == null) {
                        synchronized (GetVipInfoResp.class) {
                            parser = PARSER;
                            if (parser == null) {
                                PARSER = parser = new DefaultInstanceBasedParser<GetVipInfoResp>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static final class Builder extends GeneratedMessageLite.Builder<GetVipInfoResp, Builder> implements GetVipInfoRespOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            @Override
            public int getCustomerTag() {
                return ((GetVipInfoResp) this.instance).getCustomerTag();
            }

            public Builder setCustomerTag(int value) {
                copyOnWrite();
                ((GetVipInfoResp) this.instance).setCustomerTag(value);
                return this;
            }

            public Builder clearCustomerTag() {
                copyOnWrite();
                ((GetVipInfoResp) this.instance).clearCustomerTag();
                return this;
            }

            @Override
            public boolean getVipValid() {
                return ((GetVipInfoResp) this.instance).getVipValid();
            }

            public Builder setVipValid(boolean value) {
                copyOnWrite();
                ((GetVipInfoResp) this.instance).setVipValid(value);
                return this;
            }

            public Builder clearVipValid() {
                copyOnWrite();
                ((GetVipInfoResp) this.instance).clearVipValid();
                return this;
            }

            @Override
            public long getExpiresTime() {
                return ((GetVipInfoResp) this.instance).getExpiresTime();
            }

            public Builder setExpiresTime(long value) {
                copyOnWrite();
                ((GetVipInfoResp) this.instance).setExpiresTime(value);
                return this;
            }

            public Builder clearExpiresTime() {
                copyOnWrite();
                ((GetVipInfoResp) this.instance).clearExpiresTime();
                return this;
            }
        }
    }

    public interface GetVipInfoFakeRespOrBuilder extends MessageLiteOrBuilder {

        /**
         * @return Whether the result field is set.
         */
        boolean hasResult();

        /**
         * @return The result.
         */
        Result getResult();

        /**
         * @return Whether the data field is set.
         */
        boolean hasData();

        /**
         * @return The data.
         */
        GetVipInfoResp getData();
    }

    public static final class GetVipInfoFakeResp extends GeneratedMessageLite<GetVipInfoFakeResp, GetVipInfoFakeResp.Builder> implements GetVipInfoFakeRespOrBuilder {
        private static final GetVipInfoFakeResp DEFAULT_INSTANCE;
        public static final int RESULT_FIELD_NUMBER = 1;
        public static final int DATA_FIELD_NUMBER = 2;
        private static volatile Parser<GetVipInfoFakeResp> PARSER;

        static {
            DEFAULT_INSTANCE = new GetVipInfoFakeResp();
            GeneratedMessageLite.registerDefaultInstance(GetVipInfoFakeResp.class, DEFAULT_INSTANCE);
        }

        private GetVipInfoFakeResp() {
        }

        private Result result_;

        @Override
        public boolean hasResult() {
            return this.result_ != null;
        }

        @Override
        public Result getResult() {
            return this.result_ == null ? Result.getDefaultInstance() : this.result_;
        }

        private void setResult(Result value) {
            value.getClass();
            this.result_ = value;
        }

        private void mergeResult(Result value) {
            value.getClass();
            if (this.result_ != null && this.result_ != Result.getDefaultInstance()) {
                this.result_ = Result.newBuilder(this.result_).mergeFrom(value).buildPartial();
            } else {
                this.result_ = value;
            }
        }

        private void clearResult() {
            this.result_ = null;
        }

        private GetVipInfoResp data_;

        @Override
        public boolean hasData() {
            return this.data_ != null;
        }

        @Override
        public GetVipInfoResp getData() {
            return this.data_ == null ? GetVipInfoResp.getDefaultInstance() : this.data_;
        }

        private void setData(GetVipInfoResp value) {
            value.getClass();
            this.data_ = value;
        }

        private void mergeData(GetVipInfoResp value) {
            value.getClass();
            if (this.data_ != null && this.data_ != GetVipInfoResp.getDefaultInstance()) {
                this.data_ = GetVipInfoResp.newBuilder(this.data_).mergeFrom(value).buildPartial();
            } else {
                this.data_ = value;
            }
        }

        private void clearData() {
            this.data_ = null;
        }

        public static GetVipInfoFakeResp getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<GetVipInfoFakeResp> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(GetVipInfoFakeResp prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static GetVipInfoFakeResp parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static GetVipInfoFakeResp parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static GetVipInfoFakeResp parseFrom(InputStream input) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        @Override
        public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new GetVipInfoFakeResp();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = {"result_", "data_"};
                    String info = "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0009\u0002\u0009";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER: {
                    Parser<GetVipInfoFakeResp> parser = PARSER;
                    if (parser == null) {
                        synchronized (GetVipInfoFakeResp.class) {
                            parser = PARSER;
                            if (parser == null) {
                                PARSER = parser = new DefaultInstanceBasedParser<GetVipInfoFakeResp>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static final class Builder extends GeneratedMessageLite.Builder<GetVipInfoFakeResp, Builder> implements GetVipInfoFakeRespOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            @Override
            public boolean hasResult() {
                return ((GetVipInfoFakeResp) this.instance).hasResult();
            }

            @Override
            public Result getResult() {
                return ((GetVipInfoFakeResp) this.instance).getResult();
            }

            public Builder setResult(Result value) {
                copyOnWrite();
                ((GetVipInfoFakeResp) this.instance).setResult(value);
                return this;
            }

            public Builder setResult(Result.Builder builderForValue) {
                copyOnWrite();
                ((GetVipInfoFakeResp) this.instance).setResult(builderForValue.build());
                return this;
            }

            public Builder mergeResult(Result value) {
                copyOnWrite();
                ((GetVipInfoFakeResp) this.instance).mergeResult(value);
                return this;
            }

            public Builder clearResult() {
                copyOnWrite();
                ((GetVipInfoFakeResp) this.instance).clearResult();
                return this;
            }

            @Override
            public boolean hasData() {
                return ((GetVipInfoFakeResp) this.instance).hasData();
            }

            @Override
            public GetVipInfoResp getData() {
                return ((GetVipInfoFakeResp) this.instance).getData();
            }

            public Builder setData(GetVipInfoResp value) {
                copyOnWrite();
                ((GetVipInfoFakeResp) this.instance).setData(value);
                return this;
            }

            public Builder setData(GetVipInfoResp.Builder builderForValue) {
                copyOnWrite();
                ((GetVipInfoFakeResp) this.instance).setData(builderForValue.build());
                return this;
            }

            public Builder mergeData(GetVipInfoResp value) {
                copyOnWrite();
                ((GetVipInfoFakeResp) this.instance).mergeData(value);
                return this;
            }

            public Builder clearData() {
                copyOnWrite();
                ((GetVipInfoFakeResp) this.instance).clearData();
                return this;
            }
        }
    }

    public interface GetAvailableVipRuleReqOrBuilder extends MessageLiteOrBuilder {

    }

    public static final class GetAvailableVipRuleReq extends GeneratedMessageLite<GetAvailableVipRuleReq, GetAvailableVipRuleReq.Builder> implements GetAvailableVipRuleReqOrBuilder {
        private static final GetAvailableVipRuleReq DEFAULT_INSTANCE;
        private static volatile Parser<GetAvailableVipRuleReq> PARSER;

        static {
            DEFAULT_INSTANCE = new GetAvailableVipRuleReq();
            GeneratedMessageLite.registerDefaultInstance(GetAvailableVipRuleReq.class, DEFAULT_INSTANCE);
        }

        private GetAvailableVipRuleReq() {
        }

        public static GetAvailableVipRuleReq getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<GetAvailableVipRuleReq> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(GetAvailableVipRuleReq prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static GetAvailableVipRuleReq parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static GetAvailableVipRuleReq parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static GetAvailableVipRuleReq parseFrom(InputStream input) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        @Override
        public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new GetAvailableVipRuleReq();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = {};
                    String info = "\u0000\u0000";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER: {
                    Parser<GetAvailableVipRuleReq> parser = PARSER;
                    if (parser == null) {
                        synchronized (GetAvailableVipRuleReq.class) {
                            parser = PARSER;
                            if (parser == null) {
                                PARSER = parser = new DefaultInstanceBasedParser<GetAvailableVipRuleReq>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static final class Builder extends GeneratedMessageLite.Builder<GetAvailableVipRuleReq, Builder> implements GetAvailableVipRuleReqOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }
        }
    }

    public interface VipRuleInfoOrBuilder extends MessageLiteOrBuilder {

        /**
         * @return The vipTipLite.
         */
        String getVipTipLite();

        /**
         * @return The bytes for vipTipLite.
         */
        ByteString getVipTipLiteBytes();

        /**
         * @return The vipShippingFeeStr.
         */
        String getVipShippingFeeStr();

        /**
         * @return The bytes for vipShippingFeeStr.
         */
        ByteString getVipShippingFeeStrBytes();
    }

    public static final class VipRuleInfo extends GeneratedMessageLite<VipRuleInfo, VipRuleInfo.Builder> implements VipRuleInfoOrBuilder {
        private static final VipRuleInfo DEFAULT_INSTANCE;
        public static final int VIPTIPLITE_FIELD_NUMBER = 1;
        public static final int VIPSHIPPINGFEESTR_FIELD_NUMBER = 2;
        public static final int SHIPPINGMETHODNAME_FIELD_NUMBER = 3;
        private static volatile Parser<VipRuleInfo> PARSER;

        static {
            DEFAULT_INSTANCE = new VipRuleInfo();
            GeneratedMessageLite.registerDefaultInstance(VipRuleInfo.class, DEFAULT_INSTANCE);
        }

        private VipRuleInfo() {
        }

        private String vipTipLite_ = "";

        @Override
        public String getVipTipLite() {
            return this.vipTipLite_;
        }

        @Override
        public ByteString getVipTipLiteBytes() {
            return ByteString.copyFromUtf8(this.vipTipLite_);
        }

        private void setVipTipLite(String value) {
            value.getClass();
            this.vipTipLite_ = value;
        }

        private void clearVipTipLite() {
            this.vipTipLite_ = getDefaultInstance().getVipTipLite();
        }

        private void setVipTipLiteBytes(ByteString value) {
            checkByteStringIsUtf8(value);
            this.vipTipLite_ = value.toStringUtf8();
        }

        private String vipShippingFeeStr_ = "";

        @Override
        public String getVipShippingFeeStr() {
            return this.vipShippingFeeStr_;
        }

        @Override
        public ByteString getVipShippingFeeStrBytes() {
            return ByteString.copyFromUtf8(this.vipShippingFeeStr_);
        }

        private void setVipShippingFeeStr(String value) {
            value.getClass();
            this.vipShippingFeeStr_ = value;
        }

        private void clearVipShippingFeeStr() {
            this.vipShippingFeeStr_ = getDefaultInstance().getVipShippingFeeStr();
        }

        private void setVipShippingFeeStrBytes(ByteString value) {
            checkByteStringIsUtf8(value);
            this.vipShippingFeeStr_ = value.toStringUtf8();
        }

        // The shipping method the VIP rule dialog names (ShippingRuleWithVipDialog), field 3.
        private String shippingMethodName_ = "";

        public String getShippingMethodName() {
            return this.shippingMethodName_;
        }

        public static VipRuleInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<VipRuleInfo> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(VipRuleInfo prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static VipRuleInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static VipRuleInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static VipRuleInfo parseFrom(InputStream input) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        @Override
        public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new VipRuleInfo();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = {"vipTipLite_", "vipShippingFeeStr_", "shippingMethodName_"};
                    String info = "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER: {
                    Parser<VipRuleInfo> parser = PARSER;
                    if (parser == null) {
                        synchronized (VipRuleInfo.class) {
                            parser = PARSER;
                            if (parser == null) {
                                PARSER = parser = new DefaultInstanceBasedParser<VipRuleInfo>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static final class Builder extends GeneratedMessageLite.Builder<VipRuleInfo, Builder> implements VipRuleInfoOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            @Override
            public String getVipTipLite() {
                return ((VipRuleInfo) this.instance).getVipTipLite();
            }

            @Override
            public ByteString getVipTipLiteBytes() {
                return ((VipRuleInfo) this.instance).getVipTipLiteBytes();
            }

            public Builder setVipTipLite(String value) {
                copyOnWrite();
                ((VipRuleInfo) this.instance).setVipTipLite(value);
                return this;
            }

            public Builder clearVipTipLite() {
                copyOnWrite();
                ((VipRuleInfo) this.instance).clearVipTipLite();
                return this;
            }

            public Builder setVipTipLiteBytes(ByteString value) {
                copyOnWrite();
                ((VipRuleInfo) this.instance).setVipTipLiteBytes(value);
                return this;
            }

            @Override
            public String getVipShippingFeeStr() {
                return ((VipRuleInfo) this.instance).getVipShippingFeeStr();
            }

            @Override
            public ByteString getVipShippingFeeStrBytes() {
                return ((VipRuleInfo) this.instance).getVipShippingFeeStrBytes();
            }

            public Builder setVipShippingFeeStr(String value) {
                copyOnWrite();
                ((VipRuleInfo) this.instance).setVipShippingFeeStr(value);
                return this;
            }

            public Builder clearVipShippingFeeStr() {
                copyOnWrite();
                ((VipRuleInfo) this.instance).clearVipShippingFeeStr();
                return this;
            }

            public Builder setVipShippingFeeStrBytes(ByteString value) {
                copyOnWrite();
                ((VipRuleInfo) this.instance).setVipShippingFeeStrBytes(value);
                return this;
            }
        }
    }

    public interface GetVipRuleFakeRespOrBuilder extends MessageLiteOrBuilder {

        /**
         * @return Whether the result field is set.
         */
        boolean hasResult();

        /**
         * @return The result.
         */
        Result getResult();

        /**
         * @return Whether the data field is set.
         */
        boolean hasData();

        /**
         * @return The data.
         */
        VipRuleInfo getData();
    }

    public static final class GetVipRuleFakeResp extends GeneratedMessageLite<GetVipRuleFakeResp, GetVipRuleFakeResp.Builder> implements GetVipRuleFakeRespOrBuilder {
        private static final GetVipRuleFakeResp DEFAULT_INSTANCE;
        public static final int RESULT_FIELD_NUMBER = 1;
        public static final int DATA_FIELD_NUMBER = 2;
        private static volatile Parser<GetVipRuleFakeResp> PARSER;

        static {
            DEFAULT_INSTANCE = new GetVipRuleFakeResp();
            GeneratedMessageLite.registerDefaultInstance(GetVipRuleFakeResp.class, DEFAULT_INSTANCE);
        }

        private GetVipRuleFakeResp() {
        }

        private Result result_;

        @Override
        public boolean hasResult() {
            return this.result_ != null;
        }

        @Override
        public Result getResult() {
            return this.result_ == null ? Result.getDefaultInstance() : this.result_;
        }

        private void setResult(Result value) {
            value.getClass();
            this.result_ = value;
        }

        private void mergeResult(Result value) {
            value.getClass();
            if (this.result_ != null && this.result_ != Result.getDefaultInstance()) {
                this.result_ = Result.newBuilder(this.result_).mergeFrom(value).buildPartial();
            } else {
                this.result_ = value;
            }
        }

        private void clearResult() {
            this.result_ = null;
        }

        private VipRuleInfo data_;

        @Override
        public boolean hasData() {
            return this.data_ != null;
        }

        @Override
        public VipRuleInfo getData() {
            return this.data_ == null ? VipRuleInfo.getDefaultInstance() : this.data_;
        }

        private void setData(VipRuleInfo value) {
            value.getClass();
            this.data_ = value;
        }

        private void mergeData(VipRuleInfo value) {
            value.getClass();
            if (this.data_ != null && this.data_ != VipRuleInfo.getDefaultInstance()) {
                this.data_ = VipRuleInfo.newBuilder(this.data_).mergeFrom(value).buildPartial();
            } else {
                this.data_ = value;
            }
        }

        private void clearData() {
            this.data_ = null;
        }

        public static GetVipRuleFakeResp getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<GetVipRuleFakeResp> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(GetVipRuleFakeResp prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static GetVipRuleFakeResp parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static GetVipRuleFakeResp parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static GetVipRuleFakeResp parseFrom(InputStream input) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        @Override
        public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new GetVipRuleFakeResp();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = {"result_", "data_"};
                    String info = "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0009\u0002\u0009";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER: {
                    Parser<GetVipRuleFakeResp> parser = PARSER;
                    if (parser == null) {
                        synchronized (GetVipRuleFakeResp.class) {
                            parser = PARSER;
                            if (parser == null) {
                                PARSER = parser = new DefaultInstanceBasedParser<GetVipRuleFakeResp>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static final class Builder extends GeneratedMessageLite.Builder<GetVipRuleFakeResp, Builder> implements GetVipRuleFakeRespOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            @Override
            public boolean hasResult() {
                return ((GetVipRuleFakeResp) this.instance).hasResult();
            }

            @Override
            public Result getResult() {
                return ((GetVipRuleFakeResp) this.instance).getResult();
            }

            public Builder setResult(Result value) {
                copyOnWrite();
                ((GetVipRuleFakeResp) this.instance).setResult(value);
                return this;
            }

            public Builder setResult(Result.Builder builderForValue) {
                copyOnWrite();
                ((GetVipRuleFakeResp) this.instance).setResult(builderForValue.build());
                return this;
            }

            public Builder mergeResult(Result value) {
                copyOnWrite();
                ((GetVipRuleFakeResp) this.instance).mergeResult(value);
                return this;
            }

            public Builder clearResult() {
                copyOnWrite();
                ((GetVipRuleFakeResp) this.instance).clearResult();
                return this;
            }

            @Override
            public boolean hasData() {
                return ((GetVipRuleFakeResp) this.instance).hasData();
            }

            @Override
            public VipRuleInfo getData() {
                return ((GetVipRuleFakeResp) this.instance).getData();
            }

            public Builder setData(VipRuleInfo value) {
                copyOnWrite();
                ((GetVipRuleFakeResp) this.instance).setData(value);
                return this;
            }

            public Builder setData(VipRuleInfo.Builder builderForValue) {
                copyOnWrite();
                ((GetVipRuleFakeResp) this.instance).setData(builderForValue.build());
                return this;
            }

            public Builder mergeData(VipRuleInfo value) {
                copyOnWrite();
                ((GetVipRuleFakeResp) this.instance).mergeData(value);
                return this;
            }

            public Builder clearData() {
                copyOnWrite();
                ((GetVipRuleFakeResp) this.instance).clearData();
                return this;
            }
        }
    }

    public interface GetVipRecordReqOrBuilder extends MessageLiteOrBuilder {

    }

    public static final class GetVipRecordReq extends GeneratedMessageLite<GetVipRecordReq, GetVipRecordReq.Builder> implements GetVipRecordReqOrBuilder {
        private static final GetVipRecordReq DEFAULT_INSTANCE;
        private static volatile Parser<GetVipRecordReq> PARSER;

        static {
            DEFAULT_INSTANCE = new GetVipRecordReq();
            GeneratedMessageLite.registerDefaultInstance(GetVipRecordReq.class, DEFAULT_INSTANCE);
        }

        private GetVipRecordReq() {
        }

        public static GetVipRecordReq getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<GetVipRecordReq> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(GetVipRecordReq prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static GetVipRecordReq parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static GetVipRecordReq parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static GetVipRecordReq parseFrom(InputStream input) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        @Override
        public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new GetVipRecordReq();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = {};
                    String info = "\u0000\u0000";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER: {
                    Parser<GetVipRecordReq> parser = PARSER;
                    if (parser == null) {
                        synchronized (GetVipRecordReq.class) {
                            parser = PARSER;
                            if (parser == null) {
                                PARSER = parser = new DefaultInstanceBasedParser<GetVipRecordReq>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static final class Builder extends GeneratedMessageLite.Builder<GetVipRecordReq, Builder> implements GetVipRecordReqOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }
        }
    }

    public interface GetVipRecordFakeRespOrBuilder extends MessageLiteOrBuilder {

        /**
         * @return Whether the result field is set.
         */
        boolean hasResult();

        /**
         * @return The result.
         */
        Result getResult();
    }

    public static final class GetVipRecordFakeResp extends GeneratedMessageLite<GetVipRecordFakeResp, GetVipRecordFakeResp.Builder> implements GetVipRecordFakeRespOrBuilder {
        private static final GetVipRecordFakeResp DEFAULT_INSTANCE;
        public static final int RESULT_FIELD_NUMBER = 1;
        private static volatile Parser<GetVipRecordFakeResp> PARSER;

        static {
            DEFAULT_INSTANCE = new GetVipRecordFakeResp();
            GeneratedMessageLite.registerDefaultInstance(GetVipRecordFakeResp.class, DEFAULT_INSTANCE);
        }

        private GetVipRecordFakeResp() {
        }

        private Result result_;

        @Override
        public boolean hasResult() {
            return this.result_ != null;
        }

        @Override
        public Result getResult() {
            return this.result_ == null ? Result.getDefaultInstance() : this.result_;
        }

        private void setResult(Result value) {
            value.getClass();
            this.result_ = value;
        }

        private void mergeResult(Result value) {
            value.getClass();
            if (this.result_ != null && this.result_ != Result.getDefaultInstance()) {
                this.result_ = Result.newBuilder(this.result_).mergeFrom(value).buildPartial();
            } else {
                this.result_ = value;
            }
        }

        private void clearResult() {
            this.result_ = null;
        }

        public static GetVipRecordFakeResp getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<GetVipRecordFakeResp> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(GetVipRecordFakeResp prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static GetVipRecordFakeResp parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static GetVipRecordFakeResp parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static GetVipRecordFakeResp parseFrom(InputStream input) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        @Override
        public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new GetVipRecordFakeResp();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = {"result_"};
                    String info = "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0009";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER: {
                    Parser<GetVipRecordFakeResp> parser = PARSER;
                    if (parser == null) {
                        synchronized (GetVipRecordFakeResp.class) {
                            parser = PARSER;
                            if (parser == null) {
                                PARSER = parser = new DefaultInstanceBasedParser<GetVipRecordFakeResp>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static final class Builder extends GeneratedMessageLite.Builder<GetVipRecordFakeResp, Builder> implements GetVipRecordFakeRespOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            @Override
            public boolean hasResult() {
                return ((GetVipRecordFakeResp) this.instance).hasResult();
            }

            @Override
            public Result getResult() {
                return ((GetVipRecordFakeResp) this.instance).getResult();
            }

            public Builder setResult(Result value) {
                copyOnWrite();
                ((GetVipRecordFakeResp) this.instance).setResult(value);
                return this;
            }

            public Builder setResult(Result.Builder builderForValue) {
                copyOnWrite();
                ((GetVipRecordFakeResp) this.instance).setResult(builderForValue.build());
                return this;
            }

            public Builder mergeResult(Result value) {
                copyOnWrite();
                ((GetVipRecordFakeResp) this.instance).mergeResult(value);
                return this;
            }

            public Builder clearResult() {
                copyOnWrite();
                ((GetVipRecordFakeResp) this.instance).clearResult();
                return this;
            }
        }
    }

    public interface GetManageVipAmountReqOrBuilder extends MessageLiteOrBuilder {

    }

    public static final class GetManageVipAmountReq extends GeneratedMessageLite<GetManageVipAmountReq, GetManageVipAmountReq.Builder> implements GetManageVipAmountReqOrBuilder {
        private static final GetManageVipAmountReq DEFAULT_INSTANCE;
        private static volatile Parser<GetManageVipAmountReq> PARSER;

        static {
            DEFAULT_INSTANCE = new GetManageVipAmountReq();
            GeneratedMessageLite.registerDefaultInstance(GetManageVipAmountReq.class, DEFAULT_INSTANCE);
        }

        private GetManageVipAmountReq() {
        }

        public static GetManageVipAmountReq getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<GetManageVipAmountReq> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(GetManageVipAmountReq prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static GetManageVipAmountReq parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static GetManageVipAmountReq parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static GetManageVipAmountReq parseFrom(InputStream input) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        @Override
        public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new GetManageVipAmountReq();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = {};
                    String info = "\u0000\u0000";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER: {
                    Parser<GetManageVipAmountReq> parser = PARSER;
                    if (parser == null) {
                        synchronized (GetManageVipAmountReq.class) {
                            parser = PARSER;
                            if (parser == null) {
                                PARSER = parser = new DefaultInstanceBasedParser<GetManageVipAmountReq>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static final class Builder extends GeneratedMessageLite.Builder<GetManageVipAmountReq, Builder> implements GetManageVipAmountReqOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }
        }
    }

    public interface GetManageVipAmountInfoRespOrBuilder extends MessageLiteOrBuilder {

        /**
         * @return The amount.
         */
        String getAmount();

        /**
         * @return The bytes for amount.
         */
        ByteString getAmountBytes();

        /**
         * @return The amountStr.
         */
        String getAmountStr();

        /**
         * @return The bytes for amountStr.
         */
        ByteString getAmountStrBytes();
    }

    public static final class GetManageVipAmountInfoResp extends GeneratedMessageLite<GetManageVipAmountInfoResp, GetManageVipAmountInfoResp.Builder> implements GetManageVipAmountInfoRespOrBuilder {
        private static final GetManageVipAmountInfoResp DEFAULT_INSTANCE;
        public static final int AMOUNT_FIELD_NUMBER = 1;
        public static final int AMOUNTSTR_FIELD_NUMBER = 2;
        private static volatile Parser<GetManageVipAmountInfoResp> PARSER;

        static {
            DEFAULT_INSTANCE = new GetManageVipAmountInfoResp();
            GeneratedMessageLite.registerDefaultInstance(GetManageVipAmountInfoResp.class, DEFAULT_INSTANCE);
        }

        private GetManageVipAmountInfoResp() {
        }

        private String amount_ = "";

        @Override
        public String getAmount() {
            return this.amount_;
        }

        @Override
        public ByteString getAmountBytes() {
            return ByteString.copyFromUtf8(this.amount_);
        }

        private void setAmount(String value) {
            value.getClass();
            this.amount_ = value;
        }

        private void clearAmount() {
            this.amount_ = getDefaultInstance().getAmount();
        }

        private void setAmountBytes(ByteString value) {
            checkByteStringIsUtf8(value);
            this.amount_ = value.toStringUtf8();
        }

        private String amountStr_ = "";

        @Override
        public String getAmountStr() {
            return this.amountStr_;
        }

        @Override
        public ByteString getAmountStrBytes() {
            return ByteString.copyFromUtf8(this.amountStr_);
        }

        private void setAmountStr(String value) {
            value.getClass();
            this.amountStr_ = value;
        }

        private void clearAmountStr() {
            this.amountStr_ = getDefaultInstance().getAmountStr();
        }

        private void setAmountStrBytes(ByteString value) {
            checkByteStringIsUtf8(value);
            this.amountStr_ = value.toStringUtf8();
        }

        public static GetManageVipAmountInfoResp getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<GetManageVipAmountInfoResp> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(GetManageVipAmountInfoResp prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static GetManageVipAmountInfoResp parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static GetManageVipAmountInfoResp parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static GetManageVipAmountInfoResp parseFrom(InputStream input) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        @Override
        public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new GetManageVipAmountInfoResp();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = {"amount_", "amountStr_"};
                    String info = "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0208";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER: {
                    Parser<GetManageVipAmountInfoResp> parser = PARSER;
                    if (parser == null) {
                        synchronized (GetManageVipAmountInfoResp.class) {
                            parser = PARSER;
                            if (parser == null) {
                                PARSER = parser = new DefaultInstanceBasedParser<GetManageVipAmountInfoResp>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static final class Builder extends GeneratedMessageLite.Builder<GetManageVipAmountInfoResp, Builder> implements GetManageVipAmountInfoRespOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            @Override
            public String getAmount() {
                return ((GetManageVipAmountInfoResp) this.instance).getAmount();
            }

            @Override
            public ByteString getAmountBytes() {
                return ((GetManageVipAmountInfoResp) this.instance).getAmountBytes();
            }

            public Builder setAmount(String value) {
                copyOnWrite();
                ((GetManageVipAmountInfoResp) this.instance).setAmount(value);
                return this;
            }

            public Builder clearAmount() {
                copyOnWrite();
                ((GetManageVipAmountInfoResp) this.instance).clearAmount();
                return this;
            }

            public Builder setAmountBytes(ByteString value) {
                copyOnWrite();
                ((GetManageVipAmountInfoResp) this.instance).setAmountBytes(value);
                return this;
            }

            @Override
            public String getAmountStr() {
                return ((GetManageVipAmountInfoResp) this.instance).getAmountStr();
            }

            @Override
            public ByteString getAmountStrBytes() {
                return ((GetManageVipAmountInfoResp) this.instance).getAmountStrBytes();
            }

            public Builder setAmountStr(String value) {
                copyOnWrite();
                ((GetManageVipAmountInfoResp) this.instance).setAmountStr(value);
                return this;
            }

            public Builder clearAmountStr() {
                copyOnWrite();
                ((GetManageVipAmountInfoResp) this.instance).clearAmountStr();
                return this;
            }

            public Builder setAmountStrBytes(ByteString value) {
                copyOnWrite();
                ((GetManageVipAmountInfoResp) this.instance).setAmountStrBytes(value);
                return this;
            }
        }
    }

    public interface GetManageVipAmountInfoFakeRespOrBuilder extends MessageLiteOrBuilder {

        /**
         * @return Whether the result field is set.
         */
        boolean hasResult();

        /**
         * @return The result.
         */
        Result getResult();

        /**
         * @return Whether the data field is set.
         */
        boolean hasData();

        /**
         * @return The data.
         */
        GetManageVipAmountInfoResp getData();
    }

    public static final class GetManageVipAmountInfoFakeResp extends GeneratedMessageLite<GetManageVipAmountInfoFakeResp, GetManageVipAmountInfoFakeResp.Builder> implements GetManageVipAmountInfoFakeRespOrBuilder {
        private static final GetManageVipAmountInfoFakeResp DEFAULT_INSTANCE;
        public static final int RESULT_FIELD_NUMBER = 1;
        public static final int DATA_FIELD_NUMBER = 2;
        private static volatile Parser<GetManageVipAmountInfoFakeResp> PARSER;

        static {
            DEFAULT_INSTANCE = new GetManageVipAmountInfoFakeResp();
            GeneratedMessageLite.registerDefaultInstance(GetManageVipAmountInfoFakeResp.class, DEFAULT_INSTANCE);
        }

        private GetManageVipAmountInfoFakeResp() {
        }

        private Result result_;

        @Override
        public boolean hasResult() {
            return this.result_ != null;
        }

        @Override
        public Result getResult() {
            return this.result_ == null ? Result.getDefaultInstance() : this.result_;
        }

        private void setResult(Result value) {
            value.getClass();
            this.result_ = value;
        }

        private void mergeResult(Result value) {
            value.getClass();
            if (this.result_ != null && this.result_ != Result.getDefaultInstance()) {
                this.result_ = Result.newBuilder(this.result_).mergeFrom(value).buildPartial();
            } else {
                this.result_ = value;
            }
        }

        private void clearResult() {
            this.result_ = null;
        }

        private GetManageVipAmountInfoResp data_;

        @Override
        public boolean hasData() {
            return this.data_ != null;
        }

        @Override
        public GetManageVipAmountInfoResp getData() {
            return this.data_ == null ? GetManageVipAmountInfoResp.getDefaultInstance() : this.data_;
        }

        private void setData(GetManageVipAmountInfoResp value) {
            value.getClass();
            this.data_ = value;
        }

        private void mergeData(GetManageVipAmountInfoResp value) {
            value.getClass();
            if (this.data_ != null && this.data_ != GetManageVipAmountInfoResp.getDefaultInstance()) {
                this.data_ = GetManageVipAmountInfoResp.newBuilder(this.data_).mergeFrom(value).buildPartial();
            } else {
                this.data_ = value;
            }
        }

        private void clearData() {
            this.data_ = null;
        }

        public static GetManageVipAmountInfoFakeResp getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<GetManageVipAmountInfoFakeResp> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(GetManageVipAmountInfoFakeResp prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static GetManageVipAmountInfoFakeResp parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static GetManageVipAmountInfoFakeResp parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static GetManageVipAmountInfoFakeResp parseFrom(InputStream input) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        @Override
        public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new GetManageVipAmountInfoFakeResp();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = {"result_", "data_"};
                    String info = "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0009\u0002\u0009";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER: {
                    Parser<GetManageVipAmountInfoFakeResp> parser = PARSER;
                    if (parser == null) {
                        synchronized (GetManageVipAmountInfoFakeResp.class) {
                            parser = PARSER;
                            if (parser == null) {
                                PARSER = parser = new DefaultInstanceBasedParser<GetManageVipAmountInfoFakeResp>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static final class Builder extends GeneratedMessageLite.Builder<GetManageVipAmountInfoFakeResp, Builder> implements GetManageVipAmountInfoFakeRespOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            @Override
            public boolean hasResult() {
                return ((GetManageVipAmountInfoFakeResp) this.instance).hasResult();
            }

            @Override
            public Result getResult() {
                return ((GetManageVipAmountInfoFakeResp) this.instance).getResult();
            }

            public Builder setResult(Result value) {
                copyOnWrite();
                ((GetManageVipAmountInfoFakeResp) this.instance).setResult(value);
                return this;
            }

            public Builder setResult(Result.Builder builderForValue) {
                copyOnWrite();
                ((GetManageVipAmountInfoFakeResp) this.instance).setResult(builderForValue.build());
                return this;
            }

            public Builder mergeResult(Result value) {
                copyOnWrite();
                ((GetManageVipAmountInfoFakeResp) this.instance).mergeResult(value);
                return this;
            }

            public Builder clearResult() {
                copyOnWrite();
                ((GetManageVipAmountInfoFakeResp) this.instance).clearResult();
                return this;
            }

            @Override
            public boolean hasData() {
                return ((GetManageVipAmountInfoFakeResp) this.instance).hasData();
            }

            @Override
            public GetManageVipAmountInfoResp getData() {
                return ((GetManageVipAmountInfoFakeResp) this.instance).getData();
            }

            public Builder setData(GetManageVipAmountInfoResp value) {
                copyOnWrite();
                ((GetManageVipAmountInfoFakeResp) this.instance).setData(value);
                return this;
            }

            public Builder setData(GetManageVipAmountInfoResp.Builder builderForValue) {
                copyOnWrite();
                ((GetManageVipAmountInfoFakeResp) this.instance).setData(builderForValue.build());
                return this;
            }

            public Builder mergeData(GetManageVipAmountInfoResp value) {
                copyOnWrite();
                ((GetManageVipAmountInfoFakeResp) this.instance).mergeData(value);
                return this;
            }

            public Builder clearData() {
                copyOnWrite();
                ((GetManageVipAmountInfoFakeResp) this.instance).clearData();
                return this;
            }
        }
    }

    public interface CheckRuleAndGiftVipReqOrBuilder extends MessageLiteOrBuilder {

    }

    public static final class CheckRuleAndGiftVipReq extends GeneratedMessageLite<CheckRuleAndGiftVipReq, CheckRuleAndGiftVipReq.Builder> implements CheckRuleAndGiftVipReqOrBuilder {
        private static final CheckRuleAndGiftVipReq DEFAULT_INSTANCE;
        private static volatile Parser<CheckRuleAndGiftVipReq> PARSER;

        static {
            DEFAULT_INSTANCE = new CheckRuleAndGiftVipReq();
            GeneratedMessageLite.registerDefaultInstance(CheckRuleAndGiftVipReq.class, DEFAULT_INSTANCE);
        }

        private CheckRuleAndGiftVipReq() {
        }

        public static CheckRuleAndGiftVipReq getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<CheckRuleAndGiftVipReq> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(CheckRuleAndGiftVipReq prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static CheckRuleAndGiftVipReq parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static CheckRuleAndGiftVipReq parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static CheckRuleAndGiftVipReq parseFrom(InputStream input) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        @Override
        public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new CheckRuleAndGiftVipReq();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = {};
                    String info = "\u0000\u0000";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER: {
                    Parser<CheckRuleAndGiftVipReq> parser = PARSER;
                    if (parser == null) {
                        synchronized (CheckRuleAndGiftVipReq.class) {
                            parser = PARSER;
                            if (parser == null) {
                                PARSER = parser = new DefaultInstanceBasedParser<CheckRuleAndGiftVipReq>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static final class Builder extends GeneratedMessageLite.Builder<CheckRuleAndGiftVipReq, Builder> implements CheckRuleAndGiftVipReqOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }
        }
    }

    public interface CheckRuleAndGiftVipFakeRespOrBuilder extends MessageLiteOrBuilder {

        /**
         * @return Whether the result field is set.
         */
        boolean hasResult();

        /**
         * @return The result.
         */
        Result getResult();
    }

    public static final class CheckRuleAndGiftVipFakeResp extends GeneratedMessageLite<CheckRuleAndGiftVipFakeResp, CheckRuleAndGiftVipFakeResp.Builder> implements CheckRuleAndGiftVipFakeRespOrBuilder {
        private static final CheckRuleAndGiftVipFakeResp DEFAULT_INSTANCE;
        public static final int RESULT_FIELD_NUMBER = 1;
        private static volatile Parser<CheckRuleAndGiftVipFakeResp> PARSER;

        static {
            DEFAULT_INSTANCE = new CheckRuleAndGiftVipFakeResp();
            GeneratedMessageLite.registerDefaultInstance(CheckRuleAndGiftVipFakeResp.class, DEFAULT_INSTANCE);
        }

        private CheckRuleAndGiftVipFakeResp() {
        }

        private Result result_;

        @Override
        public boolean hasResult() {
            return this.result_ != null;
        }

        @Override
        public Result getResult() {
            return this.result_ == null ? Result.getDefaultInstance() : this.result_;
        }

        private void setResult(Result value) {
            value.getClass();
            this.result_ = value;
        }

        private void mergeResult(Result value) {
            value.getClass();
            if (this.result_ != null && this.result_ != Result.getDefaultInstance()) {
                this.result_ = Result.newBuilder(this.result_).mergeFrom(value).buildPartial();
            } else {
                this.result_ = value;
            }
        }

        private void clearResult() {
            this.result_ = null;
        }

        public static CheckRuleAndGiftVipFakeResp getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<CheckRuleAndGiftVipFakeResp> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(CheckRuleAndGiftVipFakeResp prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static CheckRuleAndGiftVipFakeResp parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static CheckRuleAndGiftVipFakeResp parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static CheckRuleAndGiftVipFakeResp parseFrom(InputStream input) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        @Override
        public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new CheckRuleAndGiftVipFakeResp();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = {"result_"};
                    String info = "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0009";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER: {
                    Parser<CheckRuleAndGiftVipFakeResp> parser = PARSER;
                    if (parser == null) {
                        synchronized (CheckRuleAndGiftVipFakeResp.class) {
                            parser = PARSER;
                            if (parser == null) {
                                PARSER = parser = new DefaultInstanceBasedParser<CheckRuleAndGiftVipFakeResp>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static final class Builder extends GeneratedMessageLite.Builder<CheckRuleAndGiftVipFakeResp, Builder> implements CheckRuleAndGiftVipFakeRespOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            @Override
            public boolean hasResult() {
                return ((CheckRuleAndGiftVipFakeResp) this.instance).hasResult();
            }

            @Override
            public Result getResult() {
                return ((CheckRuleAndGiftVipFakeResp) this.instance).getResult();
            }

            public Builder setResult(Result value) {
                copyOnWrite();
                ((CheckRuleAndGiftVipFakeResp) this.instance).setResult(value);
                return this;
            }

            public Builder setResult(Result.Builder builderForValue) {
                copyOnWrite();
                ((CheckRuleAndGiftVipFakeResp) this.instance).setResult(builderForValue.build());
                return this;
            }

            public Builder mergeResult(Result value) {
                copyOnWrite();
                ((CheckRuleAndGiftVipFakeResp) this.instance).mergeResult(value);
                return this;
            }

            public Builder clearResult() {
                copyOnWrite();
                ((CheckRuleAndGiftVipFakeResp) this.instance).clearResult();
                return this;
            }
        }
    }
}
