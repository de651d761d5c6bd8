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

public final class ScInfo extends
        GeneratedMessageLite<ScInfo, ScInfo.Builder> implements
        ScInfoOrBuilder {
    private ScInfo() {
        amount_ = "";
        tip_ = "";
    }

    public static final int AMOUNT_FIELD_NUMBER = 1;
    private String amount_;

    /**
     * <code>string amount = 1;</code>
     * @return The amount.
     */
    @Override
    public String getAmount() {
        return amount_;
    }

    /**
     * <code>string amount = 1;</code>
     * @return The bytes for amount.
     */
    @Override
    public ByteString
    getAmountBytes() {
        return ByteString.copyFromUtf8(amount_);
    }

    /**
     * <code>string amount = 1;</code>
     * @param value The amount to set.
     */
    private void setAmount(
            String value) {
        Objects.requireNonNull(value);

        amount_ = value;
    }

    /**
     * <code>string amount = 1;</code>
     */
    private void clearAmount() {

        amount_ = getDefaultInstance().getAmount();
    }

    /**
     * <code>string amount = 1;</code>
     * @param value The bytes for amount to set.
     */
    private void setAmountBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        amount_ = value.toStringUtf8();
    }

    public static final int TIP_FIELD_NUMBER = 2;
    private String tip_;

    /**
     * <code>string tip = 2;</code>
     * @return The tip.
     */
    @Override
    public String getTip() {
        return tip_;
    }

    /**
     * <code>string tip = 2;</code>
     * @return The bytes for tip.
     */
    @Override
    public ByteString
    getTipBytes() {
        return ByteString.copyFromUtf8(tip_);
    }

    /**
     * <code>string tip = 2;</code>
     * @param value The tip to set.
     */
    private void setTip(
            String value) {
        Objects.requireNonNull(value);

        tip_ = value;
    }

    /**
     * <code>string tip = 2;</code>
     */
    private void clearTip() {

        tip_ = getDefaultInstance().getTip();
    }

    /**
     * <code>string tip = 2;</code>
     * @param value The bytes for tip to set.
     */
    private void setTipBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        tip_ = value.toStringUtf8();
    }

    public static final int SELECTED_FIELD_NUMBER = 3;
    private boolean selected_;

    /**
     * <code>bool selected = 3;</code>
     * @return The selected.
     */
    @Override
    public boolean getSelected() {
        return selected_;
    }

    /**
     * <code>bool selected = 3;</code>
     * @param value The selected to set.
     */
    private void setSelected(boolean value) {

        selected_ = value;
    }

    /**
     * <code>bool selected = 3;</code>
     */
    private void clearSelected() {

        selected_ = false;
    }

    public static final int AVAILABLE_FIELD_NUMBER = 4;
    private boolean available_;

    /**
     * <code>bool available = 4;</code>
     * @return The available.
     */
    @Override
    public boolean getAvailable() {
        return available_;
    }

    /**
     * <code>bool available = 4;</code>
     * @param value The available to set.
     */
    private void setAvailable(boolean value) {

        available_ = value;
    }

    /**
     * <code>bool available = 4;</code>
     */
    private void clearAvailable() {

        available_ = false;
    }

    public static ScInfo parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static ScInfo parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ScInfo parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static ScInfo parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ScInfo parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static ScInfo parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ScInfo parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static ScInfo parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ScInfo parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static ScInfo parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ScInfo parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static ScInfo parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(ScInfo prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    ScInfo, Builder> implements
            ScInfoOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>string amount = 1;</code>
         * @return The amount.
         */
        @Override
        public String getAmount() {
            return instance.getAmount();
        }

        /**
         * <code>string amount = 1;</code>
         * @return The bytes for amount.
         */
        @Override
        public ByteString
        getAmountBytes() {
            return instance.getAmountBytes();
        }

        /**
         * <code>string amount = 1;</code>
         * @param value The amount to set.
         * @return This builder for chaining.
         */
        public Builder setAmount(
                String value) {
            copyOnWrite();
            instance.setAmount(value);
            return this;
        }
        /**
         * <code>string amount = 1;</code>
         * @return This builder for chaining.
         */
        public Builder clearAmount() {
            copyOnWrite();
            instance.clearAmount();
            return this;
        }
        /**
         * <code>string amount = 1;</code>
         * @param value The bytes for amount to set.
         * @return This builder for chaining.
         */
        public Builder setAmountBytes(
                ByteString value) {
            copyOnWrite();
            instance.setAmountBytes(value);
            return this;
        }

        /**
         * <code>string tip = 2;</code>
         * @return The tip.
         */
        @Override
        public String getTip() {
            return instance.getTip();
        }

        /**
         * <code>string tip = 2;</code>
         * @return The bytes for tip.
         */
        @Override
        public ByteString
        getTipBytes() {
            return instance.getTipBytes();
        }

        /**
         * <code>string tip = 2;</code>
         * @param value The tip to set.
         * @return This builder for chaining.
         */
        public Builder setTip(
                String value) {
            copyOnWrite();
            instance.setTip(value);
            return this;
        }
        /**
         * <code>string tip = 2;</code>
         * @return This builder for chaining.
         */
        public Builder clearTip() {
            copyOnWrite();
            instance.clearTip();
            return this;
        }
        /**
         * <code>string tip = 2;</code>
         * @param value The bytes for tip to set.
         * @return This builder for chaining.
         */
        public Builder setTipBytes(
                ByteString value) {
            copyOnWrite();
            instance.setTipBytes(value);
            return this;
        }

        /**
         * <code>bool selected = 3;</code>
         * @return The selected.
         */
        @Override
        public boolean getSelected() {
            return instance.getSelected();
        }

        /**
         * <code>bool selected = 3;</code>
         * @param value The selected to set.
         * @return This builder for chaining.
         */
        public Builder setSelected(boolean value) {
            copyOnWrite();
            instance.setSelected(value);
            return this;
        }
        /**
         * <code>bool selected = 3;</code>
         * @return This builder for chaining.
         */
        public Builder clearSelected() {
            copyOnWrite();
            instance.clearSelected();
            return this;
        }

        /**
         * <code>bool available = 4;</code>
         * @return The available.
         */
        @Override
        public boolean getAvailable() {
            return instance.getAvailable();
        }

        /**
         * <code>bool available = 4;</code>
         * @param value The available to set.
         * @return This builder for chaining.
         */
        public Builder setAvailable(boolean value) {
            copyOnWrite();
            instance.setAvailable(value);
            return this;
        }
        /**
         * <code>bool available = 4;</code>
         * @return This builder for chaining.
         */
        public Builder clearAvailable() {
            copyOnWrite();
            instance.clearAvailable();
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
                return new ScInfo();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "amount_",
                        "tip_",
                        "selected_",
                        "available_",
                };
                String info =
                        "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0208\u0002" +
                                "\u0208\u0003\u0007\u0004\u0007";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<ScInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (ScInfo.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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


    private static final ScInfo DEFAULT_INSTANCE;
    static {
        ScInfo defaultInstance = new ScInfo();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                ScInfo.class, defaultInstance);
    }

    public static ScInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<ScInfo> PARSER;

    public static Parser<ScInfo> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
