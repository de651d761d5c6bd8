package com.velsatia.protoapi.cashdesk;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.velsatia.protoapi.common.PayChannelEnum;
import com.velsatia.protoapi.common.PayNameEnum;
import com.velsatia.protoapi.common.PaymentStatusEnum;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

/**
 * <pre>
 *收银台 -- 轮询支付状态结果
 * </pre>
 * <p>
 * Protobuf type {@code com.velsatia.protoapi.cashdesk.QueryPayStatusResp}
 */
public final class QueryPayStatusResp extends
        GeneratedMessageLite<QueryPayStatusResp, QueryPayStatusResp.Builder>
        implements QueryPayStatusRespOrBuilder {
    public static final int CAPTURETIME_FIELD_NUMBER = 10;
    public static final int ORDERINFO_FIELD_NUMBER = 3;
    public static final int PAYCHANNEL_FIELD_NUMBER = 2;
    public static final int PAYMENTSERIALNO_FIELD_NUMBER = 4;
    public static final int PAYMENTSTATUS_FIELD_NUMBER = 5;
    public static final int PAYNAMECODE_FIELD_NUMBER = 1;
    public static final int PAYNAMERESULT_FIELD_NUMBER = 7;
    public static final int PAYNAMETEXT_FIELD_NUMBER = 6;
    public static final int RTNCODE_FIELD_NUMBER = 8;
    public static final int RTNMSG_FIELD_NUMBER = 9;
    private static final QueryPayStatusResp DEFAULT_INSTANCE;
    private static volatile Parser<QueryPayStatusResp> PARSER;

    static {
        QueryPayStatusResp defaultInstance = new QueryPayStatusResp();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(QueryPayStatusResp.class, defaultInstance);
    }

    private long captureTime_;
    /**
     * <pre>
     *支付状态
     * </pre>
     * <p>
     * <code>.common.PaymentStatusEnum paymentStatus = 5;</code>
     */
    private int paymentStatus_;
    /**
     * <pre>
     *支付名称code
     * </pre>
     * <p>
     * <code>.common.PayNameEnum payNameCode = 1;</code>
     */
    private int payNameCode_;
    private OrderInfoDTO orderInfo_;
    /**
     * <pre>
     *收银台流水号
     * </pre>
     * <p>
     * <code>string paymentSerialNo = 4;</code>
     */
    private String paymentSerialNo_;
    /**
     * <pre>
     *支付名称自定义文案
     * </pre>
     * <p>
     * <code>string payNameText = 6;</code>
     */
    private String payNameText_;
    /**
     * <pre>
     *支付名称的可配置规则转换后的结果
     * </pre>
     * <p>
     * <code>.cashdesk.PayNameResult payNameResult = 7;</code>
     */
    private PayNameResult payNameResult_;
    /**
     * <pre>
     *返回code
     * </pre>
     * <p>
     * <code>string rtnCode = 8;</code>
     */
    private String rtnCode_;
    /**
     * <pre>
     *结果描述
     * </pre>
     * <p>
     * <code>string rtnMsg = 9;</code>
     */
    private String rtnMsg_;
    private int payChannel_;

    private QueryPayStatusResp() {
        paymentSerialNo_ = "";
        payNameText_ = "";
        rtnCode_ = "";
        rtnMsg_ = "";
    }

    public static void clearPayChannelFor(QueryPayStatusResp queryPayStatusResp) {
        queryPayStatusResp.clearPayChannel();
    }

    public static void setOrderInfoFor(QueryPayStatusResp queryPayStatusResp, OrderInfoDTO orderInfoDTO) {
        queryPayStatusResp.setOrderInfo(orderInfoDTO);
    }

    public static void mergeOrderInfoFor(QueryPayStatusResp queryPayStatusResp, OrderInfoDTO orderInfoDTO) {
        queryPayStatusResp.mergeOrderInfo(orderInfoDTO);
    }

    public static void clearOrderInfoFor(QueryPayStatusResp queryPayStatusResp) {
        queryPayStatusResp.clearOrderInfo();
    }

    public static QueryPayStatusResp defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setPayNameCodeValueFor(QueryPayStatusResp queryPayStatusResp, int i) {
        queryPayStatusResp.setPayNameCodeValue(i);
    }

    public static void setPaymentSerialNoFor(QueryPayStatusResp queryPayStatusResp, String str) {
        queryPayStatusResp.setPaymentSerialNo(str);
    }

    private void clearCaptureTime() {
        this.captureTime_ = 0;
    }

    private void clearOrderInfo() {
        this.orderInfo_ = null;
    }

    private void clearPayChannel() {
        this.payChannel_ = 0;
    }

    private void clearPayNameCode() {
        this.payNameCode_ = 0;
    }

    private void clearPayNameResult() {
        this.payNameResult_ = null;
    }

    private void clearPayNameText() {
        this.payNameText_ = getDefaultInstance().getPayNameText();
    }

    private void clearPaymentSerialNo() {
        this.paymentSerialNo_ = getDefaultInstance().getPaymentSerialNo();
    }

    private void clearPaymentStatus() {
        this.paymentStatus_ = 0;
    }

    private void clearRtnCode() {
        this.rtnCode_ = getDefaultInstance().getRtnCode();
    }

    private void clearRtnMsg() {
        this.rtnMsg_ = getDefaultInstance().getRtnMsg();
    }

    public static void clearPaymentSerialNoFor(QueryPayStatusResp queryPayStatusResp) {
        queryPayStatusResp.clearPaymentSerialNo();
    }

    public static void setPaymentSerialNoBytesFor(QueryPayStatusResp queryPayStatusResp, ByteString byteString) {
        queryPayStatusResp.setPaymentSerialNoBytes(byteString);
    }

    public static void setPaymentStatusValueFor(QueryPayStatusResp queryPayStatusResp, int i) {
        queryPayStatusResp.setPaymentStatusValue(i);
    }

    public static void setPaymentStatusFor(QueryPayStatusResp queryPayStatusResp, PaymentStatusEnum paymentStatusEnum) {
        queryPayStatusResp.setPaymentStatus(paymentStatusEnum);
    }

    public static QueryPayStatusResp getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void clearPaymentStatusFor(QueryPayStatusResp queryPayStatusResp) {
        queryPayStatusResp.clearPaymentStatus();
    }

    public static void setPayNameTextFor(QueryPayStatusResp queryPayStatusResp, String str) {
        queryPayStatusResp.setPayNameText(str);
    }

    public static void clearPayNameTextFor(QueryPayStatusResp queryPayStatusResp) {
        queryPayStatusResp.clearPayNameText();
    }

    public static void setPayNameTextBytesFor(QueryPayStatusResp queryPayStatusResp, ByteString byteString) {
        queryPayStatusResp.setPayNameTextBytes(byteString);
    }

    public static void setPayNameResultFor(QueryPayStatusResp queryPayStatusResp, PayNameResult payNameResult) {
        queryPayStatusResp.setPayNameResult(payNameResult);
    }

    public static void setPayNameCodeFor(QueryPayStatusResp queryPayStatusResp, PayNameEnum payNameEnum) {
        queryPayStatusResp.setPayNameCode(payNameEnum);
    }

    private void mergeOrderInfo(OrderInfoDTO orderInfoDTO) {
        Objects.requireNonNull(orderInfoDTO);
        OrderInfoDTO currentOrderInfo = this.orderInfo_;
        if (currentOrderInfo != null && currentOrderInfo != OrderInfoDTO.getDefaultInstance()) {
            this.orderInfo_ = OrderInfoDTO.newBuilder(this.orderInfo_).mergeFrom(orderInfoDTO).buildPartial();
        } else {
            this.orderInfo_ = orderInfoDTO;
        }
    }

    private void mergePayNameResult(PayNameResult payNameResult) {
        Objects.requireNonNull(payNameResult);
        PayNameResult currentPayNameResult = this.payNameResult_;
        if (currentPayNameResult != null && currentPayNameResult != PayNameResult.getDefaultInstance()) {
            this.payNameResult_ = PayNameResult.newBuilder(this.payNameResult_).mergeFrom(payNameResult).buildPartial();
        } else {
            this.payNameResult_ = payNameResult;
        }
    }

    public static void mergePayNameResultFor(QueryPayStatusResp queryPayStatusResp, PayNameResult payNameResult) {
        queryPayStatusResp.mergePayNameResult(payNameResult);
    }

    public static QueryPayStatusResp.Builder newBuilder() {
        return (QueryPayStatusResp.Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void clearPayNameResultFor(QueryPayStatusResp queryPayStatusResp) {
        queryPayStatusResp.clearPayNameResult();
    }

    public static void setRtnCodeFor(QueryPayStatusResp queryPayStatusResp, String str) {
        queryPayStatusResp.setRtnCode(str);
    }

    public static QueryPayStatusResp parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static QueryPayStatusResp parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser<QueryPayStatusResp> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static void clearRtnCodeFor(QueryPayStatusResp queryPayStatusResp) {
        queryPayStatusResp.clearRtnCode();
    }

    public static void setRtnCodeBytesFor(QueryPayStatusResp queryPayStatusResp, ByteString byteString) {
        queryPayStatusResp.setRtnCodeBytes(byteString);
    }

    public static void setRtnMsgFor(QueryPayStatusResp queryPayStatusResp, String str) {
        queryPayStatusResp.setRtnMsg(str);
    }

    private void setCaptureTime(long captureTime) {
        this.captureTime_ = captureTime;
    }

    private void setOrderInfo(OrderInfoDTO orderInfoDTO) {
        Objects.requireNonNull(orderInfoDTO);
        this.orderInfo_ = orderInfoDTO;
    }

    private void setPayChannel(PayChannelEnum payChannelEnum) {
        this.payChannel_ = payChannelEnum.getNumber();
    }

    private void setPayChannelValue(int i) {
        this.payChannel_ = i;
    }

    private void setPayNameCode(PayNameEnum payNameEnum) {
        this.payNameCode_ = payNameEnum.getNumber();
    }

    private void setPayNameCodeValue(int i) {
        this.payNameCode_ = i;
    }

    private void setPayNameResult(PayNameResult payNameResult) {
        Objects.requireNonNull(payNameResult);
        this.payNameResult_ = payNameResult;
    }

    private void setPayNameText(String str) {
        Objects.requireNonNull(str);
        this.payNameText_ = str;
    }

    private void setPayNameTextBytes(ByteString byteString) {
        checkByteStringIsUtf8(byteString);
        this.payNameText_ = byteString.toStringUtf8();
    }

    private void setPaymentSerialNo(String str) {
        Objects.requireNonNull(str);
        this.paymentSerialNo_ = str;
    }

    private void setPaymentSerialNoBytes(ByteString byteString) {
        checkByteStringIsUtf8(byteString);
        this.paymentSerialNo_ = byteString.toStringUtf8();
    }

    private void setPaymentStatus(PaymentStatusEnum paymentStatusEnum) {
        this.paymentStatus_ = paymentStatusEnum.getNumber();
    }

    private void setPaymentStatusValue(int i) {
        this.paymentStatus_ = i;
    }

    private void setRtnCode(String str) {
        Objects.requireNonNull(str);
        this.rtnCode_ = str;
    }

    private void setRtnCodeBytes(ByteString byteString) {
        checkByteStringIsUtf8(byteString);
        this.rtnCode_ = byteString.toStringUtf8();
    }

    private void setRtnMsg(String str) {
        Objects.requireNonNull(str);
        this.rtnMsg_ = str;
    }

    private void setRtnMsgBytes(ByteString byteString) {
        checkByteStringIsUtf8(byteString);
        this.rtnMsg_ = byteString.toStringUtf8();
    }

    public static void clearRtnMsgFor(QueryPayStatusResp queryPayStatusResp) {
        queryPayStatusResp.clearRtnMsg();
    }

    public static void setRtnMsgBytesFor(QueryPayStatusResp queryPayStatusResp, ByteString byteString) {
        queryPayStatusResp.setRtnMsgBytes(byteString);
    }

    public static void setCaptureTimeFor(QueryPayStatusResp queryPayStatusResp, long captureTime) {
        queryPayStatusResp.setCaptureTime(captureTime);
    }

    public static void clearCaptureTimeFor(QueryPayStatusResp queryPayStatusResp) {
        queryPayStatusResp.clearCaptureTime();
    }

    public static void clearPayNameCodeFor(QueryPayStatusResp queryPayStatusResp) {
        queryPayStatusResp.clearPayNameCode();
    }

    public static void setPayChannelValueFor(QueryPayStatusResp queryPayStatusResp, int i) {
        queryPayStatusResp.setPayChannelValue(i);
    }

    public static void setPayChannelFor(QueryPayStatusResp queryPayStatusResp, PayChannelEnum payChannelEnum) {
        queryPayStatusResp.setPayChannel(payChannelEnum);
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new QueryPayStatusResp();
            case NEW_BUILDER:
                return new QueryPayStatusResp.Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE,
                        "\u0000\n\u0000\u0000\u0001\n\n\u0000\u0000\u0000\u0001\f\u0002\f\u0003\t\u0004\u0208\u0005\f\u0006\u0208\u0007\t\b\u0208\t\u0208\n\u0002",
                        new Object[]{"payNameCode_", "payChannel_", "orderInfo_", "paymentSerialNo_", "paymentStatus_", "payNameText_", "payNameResult_", "rtnCode_", "rtnMsg_", "captureTime_",});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<QueryPayStatusResp> parser = PARSER;
                if (parser == null) {
                    synchronized (QueryPayStatusResp.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    /**
     * <pre>
     *下单时间 时间戳
     * </pre>
     * <p>
     * <code>int64 captureTime = 10;</code>
     */
    @Override
    public long getCaptureTime() {
        return this.captureTime_;
    }

    /**
     * <pre>
     *支付订单信息
     * </pre>
     * <p>
     * <code>.cashdesk.OrderInfoDTO orderInfo = 3;</code>
     */
    @Override
    public OrderInfoDTO getOrderInfo() {
        OrderInfoDTO orderInfoDTO = this.orderInfo_;
        return orderInfoDTO == null ? OrderInfoDTO.getDefaultInstance() : orderInfoDTO;
    }

    /**
     * <pre>
     *支付渠道
     * </pre>
     * <p>
     * <code>.common.PayChannelEnum payChannel = 2;</code>
     */
    @Override
    public PayChannelEnum getPayChannel() {
        PayChannelEnum forNumber = PayChannelEnum.forNumber(this.payChannel_);
        return forNumber == null ? PayChannelEnum.UNRECOGNIZED : forNumber;
    }

    /**
     * <pre>
     *支付渠道
     * </pre>
     * <p>
     * <code>.common.PayChannelEnum payChannel = 2;</code>
     */
    @Override
    // com.velsatia.protoapi.cashdesk.QueryPayStatusRespOrBuilder
    public int getPayChannelValue() {
        return this.payChannel_;
    }

    /**
     * <pre>
     *支付名称code
     * </pre>
     * <p>
     * <code>.common.PayNameEnum payNameCode = 1;</code>
     */
    @Override
    public PayNameEnum getPayNameCode() {
        PayNameEnum forNumber = PayNameEnum.forNumber(this.payNameCode_);
        return forNumber == null ? PayNameEnum.UNRECOGNIZED : forNumber;
    }

    /**
     * <pre>
     *支付名称code
     * </pre>
     * <p>
     * <code>.common.PayNameEnum payNameCode = 1;</code>
     */
    @Override
    // com.velsatia.protoapi.cashdesk.QueryPayStatusRespOrBuilder
    public int getPayNameCodeValue() {
        return this.payNameCode_;
    }

    /**
     * <pre>
     *支付名称的可配置规则转换后的结果
     * </pre>
     * <p>
     * <code>.cashdesk.PayNameResult payNameResult = 7;</code>
     */
    @Override
    public PayNameResult getPayNameResult() {
        PayNameResult payNameResult = this.payNameResult_;
        return payNameResult == null ? PayNameResult.getDefaultInstance() : payNameResult;
    }

    /**
     * <pre>
     *支付名称自定义文案
     * </pre>
     * <p>
     * <code>string payNameText = 6;</code>
     */
    @Override
    public String getPayNameText() {
        return this.payNameText_;
    }

    /**
     * <pre>
     *支付名称自定义文案
     * </pre>
     * <p>
     * <code>string payNameText = 6;</code>
     */
    @Override
    public ByteString getPayNameTextBytes() {
        return ByteString.copyFromUtf8(this.payNameText_);
    }

    /**
     * <pre>
     *收银台流水号
     * </pre>
     * <p>
     * <code>string paymentSerialNo = 4;</code>
     */
    @Override
    public String getPaymentSerialNo() {
        return this.paymentSerialNo_;
    }

    /**
     * <pre>
     *收银台流水号
     * </pre>
     * <p>
     * <code>string paymentSerialNo = 4;</code>
     */
    @Override
    public ByteString getPaymentSerialNoBytes() {
        return ByteString.copyFromUtf8(this.paymentSerialNo_);
    }

    /**
     * <pre>
     *支付状态
     * </pre>
     * <p>
     * <code>.common.PaymentStatusEnum paymentStatus = 5;</code>
     */
    @Override
    public PaymentStatusEnum getPaymentStatus() {
        PaymentStatusEnum forNumber = PaymentStatusEnum.forNumber(this.paymentStatus_);
        return forNumber == null ? PaymentStatusEnum.UNRECOGNIZED : forNumber;
    }

    /**
     * <pre>
     *支付状态
     * </pre>
     * <p>
     * <code>.common.PaymentStatusEnum paymentStatus = 5;</code>
     */
    @Override
    // com.velsatia.protoapi.cashdesk.QueryPayStatusRespOrBuilder
    public int getPaymentStatusValue() {
        return this.paymentStatus_;
    }

    /**
     * <pre>
     *返回code
     * </pre>
     * <p>
     * <code>string rtnCode = 8;</code>
     */
    @Override
    public String getRtnCode() {
        return this.rtnCode_;
    }

    /**
     * <pre>
     *返回code
     * </pre>
     * <p>
     * <code>string rtnCode = 8;</code>
     */
    @Override
    public ByteString getRtnCodeBytes() {
        return ByteString.copyFromUtf8(this.rtnCode_);
    }

    /**
     * <pre>
     *结果描述
     * </pre>
     * <p>
     * <code>string rtnMsg = 9;</code>
     */
    @Override
    public String getRtnMsg() {
        return this.rtnMsg_;
    }

    /**
     * <pre>
     *结果描述
     * </pre>
     * <p>
     * <code>string rtnMsg = 9;</code>
     */
    @Override
    public ByteString getRtnMsgBytes() {
        return ByteString.copyFromUtf8(this.rtnMsg_);
    }

    /**
     * <pre>
     *支付订单信息
     * </pre>
     * <p>
     * <code>.cashdesk.OrderInfoDTO orderInfo = 3;</code>
     */
    @Override
    public boolean hasOrderInfo() {
        return this.orderInfo_ != null;
    }

    /**
     * <pre>
     *支付名称的可配置规则转换后的结果
     * </pre>
     * <p>
     * <code>.cashdesk.PayNameResult payNameResult = 7;</code>
     */
    @Override
    public boolean hasPayNameResult() {
        return this.payNameResult_ != null;
    }

    public static QueryPayStatusResp.Builder newBuilder(QueryPayStatusResp queryPayStatusResp) {
        return (QueryPayStatusResp.Builder) DEFAULT_INSTANCE.createBuilder(queryPayStatusResp);
    }

    public static QueryPayStatusResp parseDelimitedFrom(InputStream inputStream,
                                                        ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static QueryPayStatusResp parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static QueryPayStatusResp parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static QueryPayStatusResp parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static QueryPayStatusResp parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public static QueryPayStatusResp parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistryLite);
    }

    public static QueryPayStatusResp parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static QueryPayStatusResp parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static QueryPayStatusResp parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static QueryPayStatusResp parseFrom(CodedInputStream codedInputStream,
                                               ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    /**
     * <pre>
     *收银台 -- 轮询支付状态结果
     * </pre>
     * <p>
     * Protobuf type {@code com.velsatia.protoapi.cashdesk.QueryPayStatusResp}
     */
    public static final class Builder extends GeneratedMessageLite.Builder<QueryPayStatusResp, QueryPayStatusResp.Builder> implements
            QueryPayStatusRespOrBuilder {
        private Builder() {
            super(QueryPayStatusResp.defaultInstance());
        }

        public QueryPayStatusResp.Builder clearCaptureTime() {
            copyOnWrite();
            QueryPayStatusResp.clearCaptureTimeFor(this.instance);
            return this;
        }

        public QueryPayStatusResp.Builder clearOrderInfo() {
            copyOnWrite();
            QueryPayStatusResp.clearOrderInfoFor(this.instance);
            return this;
        }

        public QueryPayStatusResp.Builder clearPayChannel() {
            copyOnWrite();
            QueryPayStatusResp.clearPayChannelFor(this.instance);
            return this;
        }

        public QueryPayStatusResp.Builder clearPayNameCode() {
            copyOnWrite();
            QueryPayStatusResp.clearPayNameCodeFor(this.instance);
            return this;
        }

        public QueryPayStatusResp.Builder clearPayNameResult() {
            copyOnWrite();
            QueryPayStatusResp.clearPayNameResultFor(this.instance);
            return this;
        }

        public QueryPayStatusResp.Builder clearPayNameText() {
            copyOnWrite();
            QueryPayStatusResp.clearPayNameTextFor(this.instance);
            return this;
        }

        public QueryPayStatusResp.Builder clearPaymentSerialNo() {
            copyOnWrite();
            QueryPayStatusResp.clearPaymentSerialNoFor(this.instance);
            return this;
        }

        public QueryPayStatusResp.Builder clearPaymentStatus() {
            copyOnWrite();
            QueryPayStatusResp.clearPaymentStatusFor(this.instance);
            return this;
        }

        public QueryPayStatusResp.Builder clearRtnCode() {
            copyOnWrite();
            QueryPayStatusResp.clearRtnCodeFor(this.instance);
            return this;
        }

        public QueryPayStatusResp.Builder clearRtnMsg() {
            copyOnWrite();
            QueryPayStatusResp.clearRtnMsgFor(this.instance);
            return this;
        }

        /**
         * <pre>
         *下单时间 时间戳
         * </pre>
         * <p>
         * <code>int64 captureTime = 10;</code>
         */
        @Override
        public long getCaptureTime() {
            return this.instance.getCaptureTime();
        }

        /**
         * <pre>
         *支付订单信息
         * </pre>
         * <p>
         * <code>.cashdesk.OrderInfoDTO orderInfo = 3;</code>
         */
        @Override
        public OrderInfoDTO getOrderInfo() {
            return this.instance.getOrderInfo();
        }

        /**
         * <pre>
         *支付渠道
         * </pre>
         * <p>
         * <code>.common.PayChannelEnum payChannel = 2;</code>
         */
        @Override
        public PayChannelEnum getPayChannel() {
            return this.instance.getPayChannel();
        }

        /**
         * <pre>
         *支付渠道
         * </pre>
         * <p>
         * <code>.common.PayChannelEnum payChannel = 2;</code>
         */
        @Override
        // com.velsatia.protoapi.cashdesk.QueryPayStatusRespOrBuilder
        public int getPayChannelValue() {
            return this.instance.getPayChannelValue();
        }

        /**
         * <pre>
         *支付名称code
         * </pre>
         * <p>
         * <code>.common.PayNameEnum payNameCode = 1;</code>
         */
        @Override
        public PayNameEnum getPayNameCode() {
            return this.instance.getPayNameCode();
        }

        /**
         * <pre>
         *支付名称code
         * </pre>
         * <p>
         * <code>.common.PayNameEnum payNameCode = 1;</code>
         */
        @Override
        // com.velsatia.protoapi.cashdesk.QueryPayStatusRespOrBuilder
        public int getPayNameCodeValue() {
            return this.instance.getPayNameCodeValue();
        }

        /**
         * <pre>
         *支付名称的可配置规则转换后的结果
         * </pre>
         * <p>
         * <code>.cashdesk.PayNameResult payNameResult = 7;</code>
         */
        @Override
        public PayNameResult getPayNameResult() {
            return this.instance.getPayNameResult();
        }

        /**
         * <pre>
         *支付名称自定义文案
         * </pre>
         * <p>
         * <code>string payNameText = 6;</code>
         */
        @Override
        public String getPayNameText() {
            return this.instance.getPayNameText();
        }

        /**
         * <pre>
         *支付名称自定义文案
         * </pre>
         * <p>
         * <code>string payNameText = 6;</code>
         */
        @Override
        public ByteString getPayNameTextBytes() {
            return this.instance.getPayNameTextBytes();
        }

        /**
         * <pre>
         *收银台流水号
         * </pre>
         * <p>
         * <code>string paymentSerialNo = 4;</code>
         */
        @Override
        public String getPaymentSerialNo() {
            return this.instance.getPaymentSerialNo();
        }

        /**
         * <pre>
         *收银台流水号
         * </pre>
         * <p>
         * <code>string paymentSerialNo = 4;</code>
         */
        @Override
        public ByteString getPaymentSerialNoBytes() {
            return this.instance.getPaymentSerialNoBytes();
        }

        /**
         * <pre>
         *支付状态
         * </pre>
         * <p>
         * <code>.common.PaymentStatusEnum paymentStatus = 5;</code>
         */
        @Override
        public PaymentStatusEnum getPaymentStatus() {
            return this.instance.getPaymentStatus();
        }

        /**
         * <pre>
         *支付状态
         * </pre>
         * <p>
         * <code>.common.PaymentStatusEnum paymentStatus = 5;</code>
         */
        @Override
        // com.velsatia.protoapi.cashdesk.QueryPayStatusRespOrBuilder
        public int getPaymentStatusValue() {
            return this.instance.getPaymentStatusValue();
        }

        /**
         * <pre>
         *返回code
         * </pre>
         * <p>
         * <code>string rtnCode = 8;</code>
         */
        @Override
        public String getRtnCode() {
            return this.instance.getRtnCode();
        }

        /**
         * <pre>
         *返回code
         * </pre>
         * <p>
         * <code>string rtnCode = 8;</code>
         */
        @Override
        public ByteString getRtnCodeBytes() {
            return this.instance.getRtnCodeBytes();
        }

        /**
         * <pre>
         *结果描述
         * </pre>
         * <p>
         * <code>string rtnMsg = 9;</code>
         */
        @Override
        public String getRtnMsg() {
            return this.instance.getRtnMsg();
        }

        /**
         * <pre>
         *结果描述
         * </pre>
         * <p>
         * <code>string rtnMsg = 9;</code>
         */
        @Override
        public ByteString getRtnMsgBytes() {
            return this.instance.getRtnMsgBytes();
        }

        /**
         * <pre>
         *支付订单信息
         * </pre>
         * <p>
         * <code>.cashdesk.OrderInfoDTO orderInfo = 3;</code>
         */
        @Override
        public boolean hasOrderInfo() {
            return this.instance.hasOrderInfo();
        }

        /**
         * <pre>
         *支付名称的可配置规则转换后的结果
         * </pre>
         * <p>
         * <code>.cashdesk.PayNameResult payNameResult = 7;</code>
         */
        @Override
        public boolean hasPayNameResult() {
            return this.instance.hasPayNameResult();
        }

        public QueryPayStatusResp.Builder mergeOrderInfo(OrderInfoDTO orderInfoDTO) {
            copyOnWrite();
            QueryPayStatusResp.mergeOrderInfoFor(this.instance, orderInfoDTO);
            return this;
        }

        public QueryPayStatusResp.Builder mergePayNameResult(PayNameResult payNameResult) {
            copyOnWrite();
            QueryPayStatusResp.mergePayNameResultFor(this.instance, payNameResult);
            return this;
        }

        public QueryPayStatusResp.Builder setCaptureTime(long captureTime) {
            copyOnWrite();
            QueryPayStatusResp.setCaptureTimeFor(this.instance, captureTime);
            return this;
        }

        public QueryPayStatusResp.Builder setOrderInfo(OrderInfoDTO orderInfoDTO) {
            copyOnWrite();
            QueryPayStatusResp.setOrderInfoFor(this.instance, orderInfoDTO);
            return this;
        }

        public QueryPayStatusResp.Builder setPayChannel(PayChannelEnum payChannelEnum) {
            copyOnWrite();
            QueryPayStatusResp.setPayChannelFor(this.instance, payChannelEnum);
            return this;
        }

        public QueryPayStatusResp.Builder setPayChannelValue(int i) {
            copyOnWrite();
            QueryPayStatusResp.setPayChannelValueFor(this.instance, i);
            return this;
        }

        public QueryPayStatusResp.Builder setPayNameCode(PayNameEnum payNameEnum) {
            copyOnWrite();
            QueryPayStatusResp.setPayNameCodeFor(this.instance, payNameEnum);
            return this;
        }

        public QueryPayStatusResp.Builder setPayNameCodeValue(int i) {
            copyOnWrite();
            QueryPayStatusResp.setPayNameCodeValueFor(this.instance, i);
            return this;
        }

        public QueryPayStatusResp.Builder setPayNameResult(PayNameResult payNameResult) {
            copyOnWrite();
            QueryPayStatusResp.setPayNameResultFor(this.instance, payNameResult);
            return this;
        }

        public QueryPayStatusResp.Builder setPayNameText(String str) {
            copyOnWrite();
            QueryPayStatusResp.setPayNameTextFor(this.instance, str);
            return this;
        }

        public QueryPayStatusResp.Builder setPayNameTextBytes(ByteString byteString) {
            copyOnWrite();
            QueryPayStatusResp.setPayNameTextBytesFor(this.instance, byteString);
            return this;
        }

        public QueryPayStatusResp.Builder setPaymentSerialNo(String str) {
            copyOnWrite();
            QueryPayStatusResp.setPaymentSerialNoFor(this.instance, str);
            return this;
        }

        public QueryPayStatusResp.Builder setPaymentSerialNoBytes(ByteString byteString) {
            copyOnWrite();
            QueryPayStatusResp.setPaymentSerialNoBytesFor(this.instance, byteString);
            return this;
        }

        public QueryPayStatusResp.Builder setPaymentStatus(PaymentStatusEnum paymentStatusEnum) {
            copyOnWrite();
            QueryPayStatusResp.setPaymentStatusFor(this.instance, paymentStatusEnum);
            return this;
        }

        public QueryPayStatusResp.Builder setPaymentStatusValue(int i) {
            copyOnWrite();
            QueryPayStatusResp.setPaymentStatusValueFor(this.instance, i);
            return this;
        }

        public QueryPayStatusResp.Builder setRtnCode(String str) {
            copyOnWrite();
            QueryPayStatusResp.setRtnCodeFor(this.instance, str);
            return this;
        }

        public QueryPayStatusResp.Builder setRtnCodeBytes(ByteString byteString) {
            copyOnWrite();
            QueryPayStatusResp.setRtnCodeBytesFor(this.instance, byteString);
            return this;
        }

        public QueryPayStatusResp.Builder setRtnMsg(String str) {
            copyOnWrite();
            QueryPayStatusResp.setRtnMsgFor(this.instance, str);
            return this;
        }

        public QueryPayStatusResp.Builder setRtnMsgBytes(ByteString byteString) {
            copyOnWrite();
            QueryPayStatusResp.setRtnMsgBytesFor(this.instance, byteString);
            return this;
        }

        public QueryPayStatusResp.Builder setOrderInfo(OrderInfoDTO.Builder builder) {
            copyOnWrite();
            QueryPayStatusResp.setOrderInfoFor(this.instance, builder.build());
            return this;
        }

        public QueryPayStatusResp.Builder setPayNameResult(PayNameResult.Builder builder) {
            copyOnWrite();
            QueryPayStatusResp.setPayNameResultFor(this.instance, builder.build());
            return this;
        }
    }
}
