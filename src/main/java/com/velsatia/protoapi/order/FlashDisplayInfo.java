package com.velsatia.protoapi.order;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

public final class FlashDisplayInfo extends GeneratedMessageLite<FlashDisplayInfo, FlashDisplayInfo.Builder> implements FlashDisplayInfoOrBuilder {
    public static final int ICONURL_FIELD_NUMBER = 1;
    public static final int TIMETOCANCEL_FIELD_NUMBER = 2;
    public static final int EXPECTEDCANCELTIME_FIELD_NUMBER = 3;
    private static final FlashDisplayInfo DEFAULT_INSTANCE = new FlashDisplayInfo();
    private static volatile Parser<FlashDisplayInfo> PARSER;

    private String iconUrl_ = "";
    private long timeToCancel_;
    private long expectedCancelTime_;

    private FlashDisplayInfo() {
    }

    public static FlashDisplayInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<FlashDisplayInfo> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    // Static accessors through which the Builder reaches the private setters and clearers.
    public static FlashDisplayInfo defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setIconUrlFor(FlashDisplayInfo info, String value) {
        info.setIconUrl(value);
    }

    public static void clearIconUrlFor(FlashDisplayInfo info) {
        info.clearIconUrl();
    }

    public static void setIconUrlBytesFor(FlashDisplayInfo info, ByteString value) {
        info.setIconUrlBytes(value);
    }

    public static void setTimeToCancelFor(FlashDisplayInfo info, long value) {
        info.setTimeToCancel(value);
    }

    public static void clearTimeToCancelFor(FlashDisplayInfo info) {
        info.clearTimeToCancel();
    }

    public static void setExpectedCancelTimeFor(FlashDisplayInfo info, long value) {
        info.setExpectedCancelTime(value);
    }

    public static void clearExpectedCancelTimeFor(FlashDisplayInfo info) {
        info.clearExpectedCancelTime();
    }

    /**
     * <code>string iconUrl = 1;</code>
     * @return The iconUrl.
     */
    @Override
    public String getIconUrl() {
        return iconUrl_;
    }
    /**
     * <code>string iconUrl = 1;</code>
     * @return The bytes for iconUrl.
     */
    @Override
    public ByteString
    getIconUrlBytes() {
        return ByteString.copyFromUtf8(iconUrl_);
    }
    /**
     * <code>string iconUrl = 1;</code>
     * @param value The iconUrl to set.
     */
    private void setIconUrl(
            String value) {
        Objects.requireNonNull(value);
        
        iconUrl_ = value;
    }
    /**
     * <code>string iconUrl = 1;</code>
     */
    private void clearIconUrl() {
        
        iconUrl_ = getDefaultInstance().getIconUrl();
    }
    /**
     * <code>string iconUrl = 1;</code>
     * @param value The bytes for iconUrl to set.
     */
    private void setIconUrlBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        
        iconUrl_ = value.toStringUtf8();
    }

    /**
     * <code>int64 timeToCancel = 2;</code>
     * @return The timeToCancel.
     */
    @Override
    public long getTimeToCancel() {
        return timeToCancel_;
    }
    /**
     * <code>int64 timeToCancel = 2;</code>
     * @param value The timeToCancel to set.
     */
    private void setTimeToCancel(long value) {
        
        timeToCancel_ = value;
    }
    /**
     * <code>int64 timeToCancel = 2;</code>
     */
    private void clearTimeToCancel() {
        
        timeToCancel_ = 0L;
    }

    /**
     * <code>int64 expectedCancelTime = 3;</code>
     * @return The expectedCancelTime.
     */
    @Override
    public long getExpectedCancelTime() {
        return expectedCancelTime_;
    }
    /**
     * <code>int64 expectedCancelTime = 3;</code>
     * @param value The expectedCancelTime to set.
     */
    private void setExpectedCancelTime(long value) {
        
        expectedCancelTime_ = value;
    }
    /**
     * <code>int64 expectedCancelTime = 3;</code>
     */
    private void clearExpectedCancelTime() {
        
        expectedCancelTime_ = 0L;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(FlashDisplayInfo prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static FlashDisplayInfo parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static FlashDisplayInfo parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static FlashDisplayInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static FlashDisplayInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static FlashDisplayInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static FlashDisplayInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static FlashDisplayInfo parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static FlashDisplayInfo parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static FlashDisplayInfo parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static FlashDisplayInfo parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static FlashDisplayInfo parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static FlashDisplayInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * <pre>
     * 闪购-订单信息展示
     * </pre>
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    FlashDisplayInfo, Builder> implements
            FlashDisplayInfoOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>string iconUrl = 1;</code>
         * @return The iconUrl.
         */
        @Override
        public String getIconUrl() {
            return instance.getIconUrl();
        }
        /**
         * <code>string iconUrl = 1;</code>
         * @return The bytes for iconUrl.
         */
        @Override
        public ByteString
        getIconUrlBytes() {
            return instance.getIconUrlBytes();
        }
        /**
         * <code>string iconUrl = 1;</code>
         * @param value The iconUrl to set.
         * @return This builder for chaining.
         */
        public Builder setIconUrl(
                String value) {
            copyOnWrite();
            FlashDisplayInfo.setIconUrlFor(instance, value);
            return this;
        }
        /**
         * <code>string iconUrl = 1;</code>
         * @return This builder for chaining.
         */
        public Builder clearIconUrl() {
            copyOnWrite();
            FlashDisplayInfo.clearIconUrlFor(instance);
            return this;
        }
        /**
         * <code>string iconUrl = 1;</code>
         * @param value The bytes for iconUrl to set.
         * @return This builder for chaining.
         */
        public Builder setIconUrlBytes(
                ByteString value) {
            copyOnWrite();
            FlashDisplayInfo.setIconUrlBytesFor(instance, value);
            return this;
        }

        /**
         * <code>int64 timeToCancel = 2;</code>
         * @return The timeToCancel.
         */
        @Override
        public long getTimeToCancel() {
            return instance.getTimeToCancel();
        }
        /**
         * <code>int64 timeToCancel = 2;</code>
         * @param value The timeToCancel to set.
         * @return This builder for chaining.
         */
        public Builder setTimeToCancel(long value) {
            copyOnWrite();
            FlashDisplayInfo.setTimeToCancelFor(instance, value);
            return this;
        }
        /**
         * <code>int64 timeToCancel = 2;</code>
         * @return This builder for chaining.
         */
        public Builder clearTimeToCancel() {
            copyOnWrite();
            FlashDisplayInfo.clearTimeToCancelFor(instance);
            return this;
        }

        /**
         * <code>int64 expectedCancelTime = 3;</code>
         * @return The expectedCancelTime.
         */
        @Override
        public long getExpectedCancelTime() {
            return instance.getExpectedCancelTime();
        }
        /**
         * <code>int64 expectedCancelTime = 3;</code>
         * @param value The expectedCancelTime to set.
         * @return This builder for chaining.
         */
        public Builder setExpectedCancelTime(long value) {
            copyOnWrite();
            FlashDisplayInfo.setExpectedCancelTimeFor(instance, value);
            return this;
        }
        /**
         * <code>int64 expectedCancelTime = 3;</code>
         * @return This builder for chaining.
         */
        public Builder clearExpectedCancelTime() {
            copyOnWrite();
            FlashDisplayInfo.clearExpectedCancelTimeFor(instance);
            return this;
        }

    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new FlashDisplayInfo();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                    "iconUrl_",
                    "timeToCancel_",
                    "expectedCancelTime_",
                };
                String info =
                    "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002\u0002" +
                    "\u0003\u0002";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<FlashDisplayInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (FlashDisplayInfo.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser =
                                new DefaultInstanceBasedParser<FlashDisplayInfo>(
                                    DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }


    static {
        GeneratedMessageLite.registerDefaultInstance(FlashDisplayInfo.class, DEFAULT_INSTANCE);
    }

}
