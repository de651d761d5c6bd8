package com.velsatia.protoapi.order;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

public final class ReviewTag extends GeneratedMessageLite<ReviewTag, ReviewTag.Builder> implements ReviewTagOrBuilder {
    private static final ReviewTag DEFAULT_INSTANCE;
    public static final int TAG_FIELD_NUMBER = 1;
    private static volatile Parser<ReviewTag> PARSER;

    static {
        DEFAULT_INSTANCE = new ReviewTag();
        GeneratedMessageLite.registerDefaultInstance(ReviewTag.class, DEFAULT_INSTANCE);
    }

    private ReviewTag() {
    }

    private String tag_ = "";

    @Override
    public String getTag() {
        return this.tag_;
    }

    @Override
    public ByteString getTagBytes() {
        return ByteString.copyFromUtf8(this.tag_);
    }

    private void setTag(String value) {
        value.getClass();
        this.tag_ = value;
    }

    private void clearTag() {
        this.tag_ = getDefaultInstance().getTag();
    }

    private void setTagBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.tag_ = value.toStringUtf8();
    }

    public static ReviewTag getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<ReviewTag> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(ReviewTag prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static ReviewTag parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ReviewTag parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ReviewTag parseFrom(InputStream input) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ReviewTag();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = {"tag_"};
                String info = "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<ReviewTag> parser = PARSER;
                if (parser == null) {
                    synchronized (ReviewTag.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser = new DefaultInstanceBasedParser<ReviewTag>(DEFAULT_INSTANCE);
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

    public static final class Builder extends GeneratedMessageLite.Builder<ReviewTag, Builder> implements ReviewTagOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        @Override
        public String getTag() {
            return ((ReviewTag) this.instance).getTag();
        }

        @Override
        public ByteString getTagBytes() {
            return ((ReviewTag) this.instance).getTagBytes();
        }

        public Builder setTag(String value) {
            copyOnWrite();
            ((ReviewTag) this.instance).setTag(value);
            return this;
        }

        public Builder clearTag() {
            copyOnWrite();
            ((ReviewTag) this.instance).clearTag();
            return this;
        }

        public Builder setTagBytes(ByteString value) {
            copyOnWrite();
            ((ReviewTag) this.instance).setTagBytes(value);
            return this;
        }
    }
}
