package com.velsatia.protoapi.order;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

public final class WarnTip extends GeneratedMessageLite<WarnTip, WarnTip.Builder> implements WarnTipOrBuilder {
    private static final WarnTip DEFAULT_INSTANCE;
    public static final int ID_FIELD_NUMBER = 1;
    public static final int CONTENT_FIELD_NUMBER = 2;
    public static final int SHORTTIP_FIELD_NUMBER = 3;
    private static volatile Parser<WarnTip> PARSER;

    static {
        DEFAULT_INSTANCE = new WarnTip();
        GeneratedMessageLite.registerDefaultInstance(WarnTip.class, DEFAULT_INSTANCE);
    }

    private WarnTip() {
    }

    private String id_ = "";

    @Override
    public String getId() {
        return this.id_;
    }

    @Override
    public ByteString getIdBytes() {
        return ByteString.copyFromUtf8(this.id_);
    }

    private void setId(String value) {
        value.getClass();
        this.id_ = value;
    }

    private void clearId() {
        this.id_ = getDefaultInstance().getId();
    }

    private void setIdBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.id_ = value.toStringUtf8();
    }

    private String content_ = "";

    @Override
    public String getContent() {
        return this.content_;
    }

    @Override
    public ByteString getContentBytes() {
        return ByteString.copyFromUtf8(this.content_);
    }

    private void setContent(String value) {
        value.getClass();
        this.content_ = value;
    }

    private void clearContent() {
        this.content_ = getDefaultInstance().getContent();
    }

    private void setContentBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.content_ = value.toStringUtf8();
    }

    private String shortTip_ = "";

    @Override
    public String getShortTip() {
        return this.shortTip_;
    }

    @Override
    public ByteString getShortTipBytes() {
        return ByteString.copyFromUtf8(this.shortTip_);
    }

    private void setShortTip(String value) {
        value.getClass();
        this.shortTip_ = value;
    }

    private void clearShortTip() {
        this.shortTip_ = getDefaultInstance().getShortTip();
    }

    private void setShortTipBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.shortTip_ = value.toStringUtf8();
    }

    public static WarnTip getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<WarnTip> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(WarnTip prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static WarnTip parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static WarnTip parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static WarnTip parseFrom(InputStream input) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new WarnTip();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = {"id_", "content_", "shortTip_"};
                String info = "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<WarnTip> parser = PARSER;
                if (parser == null) {
                    synchronized (WarnTip.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser = new DefaultInstanceBasedParser<WarnTip>(DEFAULT_INSTANCE);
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

    public static final class Builder extends GeneratedMessageLite.Builder<WarnTip, Builder> implements WarnTipOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        @Override
        public String getId() {
            return ((WarnTip) this.instance).getId();
        }

        @Override
        public ByteString getIdBytes() {
            return ((WarnTip) this.instance).getIdBytes();
        }

        public Builder setId(String value) {
            copyOnWrite();
            ((WarnTip) this.instance).setId(value);
            return this;
        }

        public Builder clearId() {
            copyOnWrite();
            ((WarnTip) this.instance).clearId();
            return this;
        }

        public Builder setIdBytes(ByteString value) {
            copyOnWrite();
            ((WarnTip) this.instance).setIdBytes(value);
            return this;
        }

        @Override
        public String getContent() {
            return ((WarnTip) this.instance).getContent();
        }

        @Override
        public ByteString getContentBytes() {
            return ((WarnTip) this.instance).getContentBytes();
        }

        public Builder setContent(String value) {
            copyOnWrite();
            ((WarnTip) this.instance).setContent(value);
            return this;
        }

        public Builder clearContent() {
            copyOnWrite();
            ((WarnTip) this.instance).clearContent();
            return this;
        }

        public Builder setContentBytes(ByteString value) {
            copyOnWrite();
            ((WarnTip) this.instance).setContentBytes(value);
            return this;
        }

        @Override
        public String getShortTip() {
            return ((WarnTip) this.instance).getShortTip();
        }

        @Override
        public ByteString getShortTipBytes() {
            return ((WarnTip) this.instance).getShortTipBytes();
        }

        public Builder setShortTip(String value) {
            copyOnWrite();
            ((WarnTip) this.instance).setShortTip(value);
            return this;
        }

        public Builder clearShortTip() {
            copyOnWrite();
            ((WarnTip) this.instance).clearShortTip();
            return this;
        }

        public Builder setShortTipBytes(ByteString value) {
            copyOnWrite();
            ((WarnTip) this.instance).setShortTipBytes(value);
            return this;
        }
    }
}
