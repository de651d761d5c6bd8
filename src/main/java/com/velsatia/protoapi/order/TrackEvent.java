package com.velsatia.protoapi.order;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

public final class TrackEvent extends
        com.google.protobuf.GeneratedMessageLite<
                TrackEvent, TrackEvent.Builder> implements
        TrackEventOrBuilder {
    private TrackEvent() {
        title_ = "";
        value_ = "";
        extraLink_ = "";
    }

    public static final int TITLE_FIELD_NUMBER = 1;
    private String title_;

    /**
     * <code>string title = 1;</code>
     *
     * @return The title.
     */
    @Override
    public String getTitle() {
        return title_;
    }

    /**
     * <code>string title = 1;</code>
     *
     * @return The bytes for title.
     */
    @Override
    public ByteString
    getTitleBytes() {
        return ByteString.copyFromUtf8(title_);
    }

    /**
     * <code>string title = 1;</code>
     *
     * @param value The title to set.
     */
    private void setTitle(
            String value) {
        Objects.requireNonNull(value);

        title_ = value;
    }

    private void clearTitle() {

        title_ = getDefaultInstance().getTitle();
    }

    /**
     * <code>string title = 1;</code>
     *
     * @param value The bytes for title to set.
     */
    private void setTitleBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        title_ = value.toStringUtf8();

    }

    public static final int VALUE_FIELD_NUMBER = 2;
    private String value_;

    /**
     * <code>string value = 2;</code>
     *
     * @return The value.
     */
    @Override
    public String getValue() {
        return value_;
    }

    /**
     * <code>string value = 2;</code>
     *
     * @return The bytes for value.
     */
    @Override
    public ByteString
    getValueBytes() {
        return ByteString.copyFromUtf8(value_);
    }

    /**
     * <code>string value = 2;</code>
     *
     * @param value The value to set.
     */
    private void setValue(
            String value) {
        Objects.requireNonNull(value);

        value_ = value;
    }

    private void clearValue() {

        value_ = getDefaultInstance().getValue();
    }

    /**
     * <code>string value = 2;</code>
     *
     * @param value The bytes for value to set.
     */
    private void setValueBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        value_ = value.toStringUtf8();

    }

    public static final int TYPE_FIELD_NUMBER = 4;
    private int type_;

    /**
     * <code>int32 type = 4;</code>
     *
     * @return The type.
     */
    @Override
    public int getType() {
        return type_;
    }

    /**
     * <code>int32 type = 4;</code>
     *
     * @param value The type to set.
     */
    private void setType(int value) {

        type_ = value;
    }

    private void clearType() {

        type_ = 0;
    }

    public static final int EVENTTIME_FIELD_NUMBER = 5;
    private long eventTime_;

    /**
     * <pre>
     *事件发生时间
     * </pre>
     * <p>
     * <code>int64 eventTime = 5;</code>
     *
     * @return The eventTime.
     */
    @Override
    public long getEventTime() {
        return eventTime_;
    }

    /**
     * <pre>
     *事件发生时间
     * </pre>
     * <p>
     * <code>int64 eventTime = 5;</code>
     *
     * @param value The eventTime to set.
     */
    private void setEventTime(long value) {

        eventTime_ = value;
    }

    private void clearEventTime() {

        eventTime_ = 0L;
    }

    public static final int EVENTSTATUS_FIELD_NUMBER = 6;
    private long eventStatus_;

    /**
     * <pre>
     *事件执行状态
     * </pre>
     * <p>
     * <code>int64 eventStatus = 6;</code>
     *
     * @return The eventStatus.
     */
    @Override
    public long getEventStatus() {
        return eventStatus_;
    }

    /**
     * <pre>
     *事件执行状态
     * </pre>
     * <p>
     * <code>int64 eventStatus = 6;</code>
     *
     * @param value The eventStatus to set.
     */
    private void setEventStatus(long value) {

        eventStatus_ = value;
    }

    private void clearEventStatus() {

        eventStatus_ = 0L;
    }

    public static final int EXTRALINK_FIELD_NUMBER = 7;
    private String extraLink_;

    /**
     * <pre>
     *扩展链接
     * </pre>
     * <p>
     * <code>string extraLink = 7;</code>
     *
     * @return The extraLink.
     */
    @Override
    public String getExtraLink() {
        return extraLink_;
    }

    /**
     * <pre>
     *扩展链接
     * </pre>
     * <p>
     * <code>string extraLink = 7;</code>
     *
     * @return The bytes for extraLink.
     */
    @Override
    public ByteString
    getExtraLinkBytes() {
        return ByteString.copyFromUtf8(extraLink_);
    }

    /**
     * <pre>
     *扩展链接
     * </pre>
     * <p>
     * <code>string extraLink = 7;</code>
     *
     * @param value The extraLink to set.
     */
    private void setExtraLink(
            String value) {
        Objects.requireNonNull(value);

        extraLink_ = value;
    }

    private void clearExtraLink() {

        extraLink_ = getDefaultInstance().getExtraLink();
    }

    /**
     * <pre>
     *扩展链接
     * </pre>
     * <p>
     * <code>string extraLink = 7;</code>
     *
     * @param value The bytes for extraLink to set.
     */
    private void setExtraLinkBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        extraLink_ = value.toStringUtf8();

    }

    public static TrackEvent parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static TrackEvent parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static TrackEvent parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static TrackEvent parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static TrackEvent parseFrom(
            byte[] data)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static TrackEvent parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static TrackEvent parseFrom(InputStream input)
            throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static TrackEvent parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static TrackEvent parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static TrackEvent parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static TrackEvent parseFrom(
            CodedInputStream input)
            throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static TrackEvent parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(TrackEvent prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    TrackEvent, Builder> implements
            TrackEventOrBuilder {
        // Construct using com.velsatia.protoapi.order.TrackEvent.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        /**
         * <code>string title = 1;</code>
         *
         * @return The title.
         */
        @Override
        public String getTitle() {
            return instance.getTitle();
        }

        /**
         * <code>string title = 1;</code>
         *
         * @return The bytes for title.
         */
        @Override
        public ByteString
        getTitleBytes() {
            return instance.getTitleBytes();
        }

        /**
         * <code>string title = 1;</code>
         *
         * @param value The title to set.
         * @return This builder for chaining.
         */
        public Builder setTitle(
                String value) {
            copyOnWrite();
            instance.setTitle(value);
            return this;
        }

        /**
         * <code>string title = 1;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearTitle() {
            copyOnWrite();
            instance.clearTitle();
            return this;
        }

        /**
         * <code>string title = 1;</code>
         *
         * @param value The bytes for title to set.
         * @return This builder for chaining.
         */
        public Builder setTitleBytes(
                ByteString value) {
            copyOnWrite();
            instance.setTitleBytes(value);
            return this;
        }

        /**
         * <code>string value = 2;</code>
         *
         * @return The value.
         */
        @Override
        public String getValue() {
            return instance.getValue();
        }

        /**
         * <code>string value = 2;</code>
         *
         * @return The bytes for value.
         */
        @Override
        public ByteString
        getValueBytes() {
            return instance.getValueBytes();
        }

        /**
         * <code>string value = 2;</code>
         *
         * @param value The value to set.
         * @return This builder for chaining.
         */
        public Builder setValue(
                String value) {
            copyOnWrite();
            instance.setValue(value);
            return this;
        }

        /**
         * <code>string value = 2;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearValue() {
            copyOnWrite();
            instance.clearValue();
            return this;
        }

        /**
         * <code>string value = 2;</code>
         *
         * @param value The bytes for value to set.
         * @return This builder for chaining.
         */
        public Builder setValueBytes(
                ByteString value) {
            copyOnWrite();
            instance.setValueBytes(value);
            return this;
        }

        /**
         * <code>int32 type = 4;</code>
         *
         * @return The type.
         */
        @Override
        public int getType() {
            return instance.getType();
        }

        /**
         * <code>int32 type = 4;</code>
         *
         * @param value The type to set.
         * @return This builder for chaining.
         */
        public Builder setType(int value) {
            copyOnWrite();
            instance.setType(value);
            return this;
        }

        /**
         * <code>int32 type = 4;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearType() {
            copyOnWrite();
            instance.clearType();
            return this;
        }

        /**
         * <pre>
         *事件发生时间
         * </pre>
         * <p>
         * <code>int64 eventTime = 5;</code>
         *
         * @return The eventTime.
         */
        @Override
        public long getEventTime() {
            return instance.getEventTime();
        }

        /**
         * <pre>
         *事件发生时间
         * </pre>
         * <p>
         * <code>int64 eventTime = 5;</code>
         *
         * @param value The eventTime to set.
         * @return This builder for chaining.
         */
        public Builder setEventTime(long value) {
            copyOnWrite();
            instance.setEventTime(value);
            return this;
        }

        /**
         * <pre>
         *事件发生时间
         * </pre>
         * <p>
         * <code>int64 eventTime = 5;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearEventTime() {
            copyOnWrite();
            instance.clearEventTime();
            return this;
        }

        /**
         * <pre>
         *事件执行状态
         * </pre>
         * <p>
         * <code>int64 eventStatus = 6;</code>
         *
         * @return The eventStatus.
         */
        @Override
        public long getEventStatus() {
            return instance.getEventStatus();
        }

        /**
         * <pre>
         *事件执行状态
         * </pre>
         * <p>
         * <code>int64 eventStatus = 6;</code>
         *
         * @param value The eventStatus to set.
         * @return This builder for chaining.
         */
        public Builder setEventStatus(long value) {
            copyOnWrite();
            instance.setEventStatus(value);
            return this;
        }

        /**
         * <pre>
         *事件执行状态
         * </pre>
         * <p>
         * <code>int64 eventStatus = 6;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearEventStatus() {
            copyOnWrite();
            instance.clearEventStatus();
            return this;
        }

        /**
         * <pre>
         *扩展链接
         * </pre>
         * <p>
         * <code>string extraLink = 7;</code>
         *
         * @return The extraLink.
         */
        @Override
        public String getExtraLink() {
            return instance.getExtraLink();
        }

        /**
         * <pre>
         *扩展链接
         * </pre>
         * <p>
         * <code>string extraLink = 7;</code>
         *
         * @return The bytes for extraLink.
         */
        @Override
        public ByteString
        getExtraLinkBytes() {
            return instance.getExtraLinkBytes();
        }

        /**
         * <pre>
         *扩展链接
         * </pre>
         * <p>
         * <code>string extraLink = 7;</code>
         *
         * @param value The extraLink to set.
         * @return This builder for chaining.
         */
        public Builder setExtraLink(
                String value) {
            copyOnWrite();
            instance.setExtraLink(value);
            return this;
        }

        /**
         * <pre>
         *扩展链接
         * </pre>
         * <p>
         * <code>string extraLink = 7;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearExtraLink() {
            copyOnWrite();
            instance.clearExtraLink();
            return this;
        }

        /**
         * <pre>
         *扩展链接
         * </pre>
         * <p>
         * <code>string extraLink = 7;</code>
         *
         * @param value The bytes for extraLink to set.
         * @return This builder for chaining.
         */
        public Builder setExtraLinkBytes(
                ByteString value) {
            copyOnWrite();
            instance.setExtraLinkBytes(value);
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
                return new TrackEvent();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "title_",
                        "value_",
                        "type_",
                        "eventTime_",
                        "eventStatus_",
                        "extraLink_",
                };
                String info =
                        "\u0000\u0006\u0000\u0000\u0001\u0007\u0006\u0000\u0000\u0000\u0001\u0208\u0002" +
                                "\u0208\u0004\u0004\u0005\u0002\u0006\u0002\u0007\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<TrackEvent> parser = PARSER;
                if (parser == null) {
                    synchronized (TrackEvent.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<TrackEvent>(
                                            DEFAULT_INSTANCE);
                            PARSER = parser;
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

    private static final TrackEvent DEFAULT_INSTANCE;

    static {
        TrackEvent defaultInstance = new TrackEvent();
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                TrackEvent.class, defaultInstance);
    }

    public static TrackEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<TrackEvent> PARSER;

    public static com.google.protobuf.Parser<TrackEvent> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
