package com.velsatia.protoapi.cashdesk;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

/**
 * <pre>
 * Protocol Buffers Type:  FormTextDTO
 * </pre>
 *
 * <p>Protobuf type {@code com.velsatia.protoapi.cashdesk.FormTextDTO}
 */
public final class FormTextDTO extends
        GeneratedMessageLite<FormTextDTO, FormTextDTO.Builder> implements
        // @@protoc_insertion_point(message_implements:com.velsatia.protoapi.cashdesk.FormTextDTO)
        FormTextDTOOrBuilder {
    private FormTextDTO() {
        name_ = "";
        value_ = "";
        regExp_ = "";
        failMsg_ = "";
        titleText_ = "";
        placeholder_ = "";
    }

    public static final int NAME_FIELD_NUMBER = 1;
    private String name_;

    /**
     * <pre>
     * имя поля
     * </pre>
     *
     * <code>string name = 1;</code>
     *
     * @return The name.
     */
    @Override
    public String getName() {
        return name_;
    }

    /**
     * <pre>
     * имя поля
     * </pre>
     *
     * <code>string name = 1;</code>
     *
     * @return The bytes for name.
     */
    @Override
    public ByteString getNameBytes() {
        return ByteString.copyFromUtf8(name_);
    }

    /**
     * <pre>
     * имя поля
     * </pre>
     *
     * <code>string name = 1;</code>
     *
     * @param value The name to set.
     */
    private void setName(
            String value) {
        Objects.requireNonNull(value);

        name_ = value;
    }

    /**
     * <pre>
     * имя поля
     * </pre>
     *
     * <code>string name = 1;</code>
     */
    private void clearName() {

        name_ = getDefaultInstance().getName();
    }

    /**
     * <pre>
     * имя поля
     * </pre>
     *
     * <code>string name = 1;</code>
     *
     * @param value The bytes for name to set.
     */
    private void setNameBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        name_ = value.toStringUtf8();


    }

    public static final int VALUE_FIELD_NUMBER = 2;
    private String value_;

    /**
     * <pre>
     * значение
     * </pre>
     *
     * <code>string value = 2;</code>
     *
     * @return The value.
     */
    @Override
    public String getValue() {
        return value_;
    }

    /**
     * <pre>
     * значение
     * </pre>
     *
     * <code>string value = 2;</code>
     *
     * @return The bytes for value.
     */
    @Override
    public ByteString getValueBytes() {
        return ByteString.copyFromUtf8(value_);
    }

    /**
     * <pre>
     * значение
     * </pre>
     *
     * <code>string value = 2;</code>
     *
     * @param value The value to set.
     */
    private void setValue(
            String value) {
        Objects.requireNonNull(value);

        value_ = value;
    }

    /**
     * <pre>
     * значение
     * </pre>
     *
     * <code>string value = 2;</code>
     */
    private void clearValue() {

        value_ = getDefaultInstance().getValue();
    }

    /**
     * <pre>
     * значение
     * </pre>
     *
     * <code>string value = 2;</code>
     *
     * @param value The bytes for value to set.
     */
    private void setValueBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        value_ = value.toStringUtf8();


    }

    public static final int REGEXP_FIELD_NUMBER = 3;
    private String regExp_;

    /**
     * <pre>
     * регулярное выражение
     * </pre>
     *
     * <code>string regExp = 3;</code>
     *
     * @return The regExp.
     */
    @Override
    public String getRegExp() {
        return regExp_;
    }

    /**
     * <pre>
     * регулярное выражение
     * </pre>
     *
     * <code>string regExp = 3;</code>
     *
     * @return The bytes for regExp.
     */
    @Override
    public ByteString getRegExpBytes() {
        return ByteString.copyFromUtf8(regExp_);
    }

    /**
     * <pre>
     * регулярное выражение
     * </pre>
     *
     * <code>string regExp = 3;</code>
     *
     * @param value The regExp to set.
     */
    private void setRegExp(
            String value) {
        Objects.requireNonNull(value);

        regExp_ = value;
    }

    /**
     * <pre>
     * регулярное выражение
     * </pre>
     *
     * <code>string regExp = 3;</code>
     */
    private void clearRegExp() {

        regExp_ = getDefaultInstance().getRegExp();
    }

    /**
     * <pre>
     * регулярное выражение
     * </pre>
     *
     * <code>string regExp = 3;</code>
     *
     * @param value The bytes for regExp to set.
     */
    private void setRegExpBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        regExp_ = value.toStringUtf8();


    }

    public static final int FAILMSG_FIELD_NUMBER = 4;
    private String failMsg_;

    /**
     * <pre>
     * описание ошибки
     * </pre>
     *
     * <code>string failMsg = 4;</code>
     *
     * @return The failMsg.
     */
    @Override
    public String getFailMsg() {
        return failMsg_;
    }

    /**
     * <pre>
     * описание ошибки
     * </pre>
     *
     * <code>string failMsg = 4;</code>
     *
     * @return The bytes for failMsg.
     */
    @Override
    public ByteString getFailMsgBytes() {
        return ByteString.copyFromUtf8(failMsg_);
    }

    /**
     * <pre>
     * описание ошибки
     * </pre>
     *
     * <code>string failMsg = 4;</code>
     *
     * @param value The failMsg to set.
     */
    private void setFailMsg(
            String value) {
        Objects.requireNonNull(value);

        failMsg_ = value;
    }

    /**
     * <pre>
     * описание ошибки
     * </pre>
     *
     * <code>string failMsg = 4;</code>
     */
    private void clearFailMsg() {

        failMsg_ = getDefaultInstance().getFailMsg();
    }

    /**
     * <pre>
     * описание ошибки
     * </pre>
     *
     * <code>string failMsg = 4;</code>
     *
     * @param value The bytes for failMsg to set.
     */
    private void setFailMsgBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        failMsg_ = value.toStringUtf8();


    }

    public static final int DISABLED_FIELD_NUMBER = 5;
    private boolean disabled_;

    /**
     * <code>bool disabled = 5;</code>
     *
     * @return The disabled.
     */
    @Override
    public boolean getDisabled() {
        return disabled_;
    }

    /**
     * <code>bool disabled = 5;</code>
     *
     * @param value The disabled to set.
     */
    private void setDisabled(boolean value) {

        disabled_ = value;
    }

    /**
     * <code>bool disabled = 5;</code>
     */
    private void clearDisabled() {

        disabled_ = false;
    }

    public static final int SHOW_FIELD_NUMBER = 6;
    private boolean show_;

    /**
     * <pre>
     * позволяет потребителю скрывать поле
     * </pre>
     *
     * <code>bool show = 6;</code>
     *
     * @return The show.
     */
    @Override
    public boolean getShow() {
        return show_;
    }

    /**
     * <pre>
     * позволяет потребителю скрывать поле
     * </pre>
     *
     * <code>bool show = 6;</code>
     *
     * @param value The show to set.
     */
    private void setShow(boolean value) {

        show_ = value;
    }

    /**
     * <pre>
     * позволяет потребителю скрывать поле
     * </pre>
     *
     * <code>bool show = 6;</code>
     */
    private void clearShow() {

        show_ = false;
    }

    public static final int REQUIRED_FIELD_NUMBER = 7;
    private boolean required_;

    /**
     * <code>bool required = 7;</code>
     *
     * @return The required.
     */
    @Override
    public boolean getRequired() {
        return required_;
    }

    /**
     * <code>bool required = 7;</code>
     *
     * @param value The required to set.
     */
    private void setRequired(boolean value) {

        required_ = value;
    }

    /**
     * <code>bool required = 7;</code>
     */
    private void clearRequired() {

        required_ = false;
    }

    public static final int MINLENGTH_FIELD_NUMBER = 8;
    private int minLength_;

    /**
     * <pre>
     * минимально допустимая длина значения
     * </pre>
     *
     * <code>int32 minLength = 8;</code>
     *
     * @return The minLength.
     */
    @Override
    public int getMinLength() {
        return minLength_;
    }

    /**
     * <pre>
     * минимально допустимая длина значения
     * </pre>
     *
     * <code>int32 minLength = 8;</code>
     *
     * @param value The minLength to set.
     */
    private void setMinLength(int value) {

        minLength_ = value;
    }

    /**
     * <pre>
     * минимально допустимая длина значения
     * </pre>
     *
     * <code>int32 minLength = 8;</code>
     */
    private void clearMinLength() {

        minLength_ = 0;
    }

    public static final int MAXLENGTH_FIELD_NUMBER = 9;
    private int maxLength_;

    /**
     * <pre>
     * максимально допустимая длина значения
     * </pre>
     *
     * <code>int32 maxLength = 9;</code>
     *
     * @return The maxLength.
     */
    @Override
    public int getMaxLength() {
        return maxLength_;
    }

    /**
     * <pre>
     * максимально допустимая длина значения
     * </pre>
     *
     * <code>int32 maxLength = 9;</code>
     *
     * @param value The maxLength to set.
     */
    private void setMaxLength(int value) {

        maxLength_ = value;
    }

    /**
     * <pre>
     * максимально допустимая длина значения
     * </pre>
     *
     * <code>int32 maxLength = 9;</code>
     */
    private void clearMaxLength() {

        maxLength_ = 0;
    }

    public static final int TITLETEXT_FIELD_NUMBER = 10;
    private String titleText_;

    /**
     * <pre>
     * заголовок поля
     * </pre>
     *
     * <code>string titleText = 10;</code>
     *
     * @return The titleText.
     */
    @Override
    public String getTitleText() {
        return titleText_;
    }

    /**
     * <pre>
     * заголовок поля
     * </pre>
     *
     * <code>string titleText = 10;</code>
     *
     * @return The bytes for titleText.
     */
    @Override
    public ByteString getTitleTextBytes() {
        return ByteString.copyFromUtf8(titleText_);
    }

    /**
     * <pre>
     * заголовок поля
     * </pre>
     *
     * <code>string titleText = 10;</code>
     *
     * @param value The titleText to set.
     */
    private void setTitleText(
            String value) {
        Objects.requireNonNull(value);

        titleText_ = value;
    }

    /**
     * <pre>
     * заголовок поля
     * </pre>
     *
     * <code>string titleText = 10;</code>
     */
    private void clearTitleText() {

        titleText_ = getDefaultInstance().getTitleText();
    }

    /**
     * <pre>
     * заголовок поля
     * </pre>
     *
     * <code>string titleText = 10;</code>
     *
     * @param value The bytes for titleText to set.
     */
    private void setTitleTextBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        titleText_ = value.toStringUtf8();


    }

    public static final int PLACEHOLDER_FIELD_NUMBER = 11;
    private String placeholder_;

    /**
     * <pre>
     * плейсхолдер поля
     * </pre>
     *
     * <code>string placeholder = 11;</code>
     *
     * @return The placeholder.
     */
    @Override
    public String getPlaceholder() {
        return placeholder_;
    }

    /**
     * <pre>
     * плейсхолдер поля
     * </pre>
     *
     * <code>string placeholder = 11;</code>
     *
     * @return The bytes for placeholder.
     */
    @Override
    public ByteString getPlaceholderBytes() {
        return ByteString.copyFromUtf8(placeholder_);
    }

    /**
     * <pre>
     * плейсхолдер поля
     * </pre>
     *
     * <code>string placeholder = 11;</code>
     *
     * @param value The placeholder to set.
     */
    private void setPlaceholder(
            String value) {
        Objects.requireNonNull(value);

        placeholder_ = value;
    }

    /**
     * <pre>
     * плейсхолдер поля
     * </pre>
     *
     * <code>string placeholder = 11;</code>
     */
    private void clearPlaceholder() {

        placeholder_ = getDefaultInstance().getPlaceholder();
    }

    /**
     * <pre>
     * плейсхолдер поля
     * </pre>
     *
     * <code>string placeholder = 11;</code>
     *
     * @param value The bytes for placeholder to set.
     */
    private void setPlaceholderBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        placeholder_ = value.toStringUtf8();


    }

    public static FormTextDTO parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static FormTextDTO parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static FormTextDTO parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static FormTextDTO parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static FormTextDTO parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static FormTextDTO parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static FormTextDTO parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static FormTextDTO parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static FormTextDTO parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static FormTextDTO parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static FormTextDTO parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static FormTextDTO parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static FormTextDTO.Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static FormTextDTO.Builder newBuilder(FormTextDTO prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * <pre>
     * Protocol Buffers Type:  FormTextDTO
     * </pre>
     *
     * <p>Protobuf type {@code com.velsatia.protoapi.cashdesk.FormTextDTO}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<FormTextDTO, FormTextDTO.Builder> implements
            // @@protoc_insertion_point(builder_implements:com.velsatia.protoapi.cashdesk.FormTextDTO)
            FormTextDTOOrBuilder {
        // Construct using com.velsatia.protoapi.cashdesk.FormTextDTO.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <pre>
         * имя поля
         * </pre>
         *
         * <code>string name = 1;</code>
         *
         * @return The name.
         */
        @Override
        public String getName() {
            return instance.getName();
        }

        /**
         * <pre>
         * имя поля
         * </pre>
         *
         * <code>string name = 1;</code>
         *
         * @return The bytes for name.
         */
        @Override
        public ByteString getNameBytes() {
            return instance.getNameBytes();
        }

        /**
         * <pre>
         * имя поля
         * </pre>
         *
         * <code>string name = 1;</code>
         *
         * @param value The name to set.
         * @return This builder for chaining.
         */
        public FormTextDTO.Builder setName(
                String value) {
            copyOnWrite();
            FormTextDTO.setNameOf(instance, value);
            return this;
        }

        /**
         * <pre>
         * имя поля
         * </pre>
         *
         * <code>string name = 1;</code>
         *
         * @return This builder for chaining.
         */
        public FormTextDTO.Builder clearName() {
            copyOnWrite();
            FormTextDTO.clearNameOf(instance);
            return this;
        }

        /**
         * <pre>
         * имя поля
         * </pre>
         *
         * <code>string name = 1;</code>
         *
         * @param value The bytes for name to set.
         * @return This builder for chaining.
         */
        public FormTextDTO.Builder setNameBytes(
                ByteString value) {
            copyOnWrite();
            FormTextDTO.setNameBytesOf(instance, value);
            return this;
        }

        /**
         * <pre>
         * значение
         * </pre>
         *
         * <code>string value = 2;</code>
         *
         * @return The value.
         */
        @Override
        public String getValue() {
            return instance.getValue();
        }

        /**
         * <pre>
         * значение
         * </pre>
         *
         * <code>string value = 2;</code>
         *
         * @return The bytes for value.
         */
        @Override
        public ByteString getValueBytes() {
            return instance.getValueBytes();
        }

        /**
         * <pre>
         * значение
         * </pre>
         *
         * <code>string value = 2;</code>
         *
         * @param value The value to set.
         * @return This builder for chaining.
         */
        public FormTextDTO.Builder setValue(
                String value) {
            copyOnWrite();
            FormTextDTO.setValueOf(instance, value);
            return this;
        }

        /**
         * <pre>
         * значение
         * </pre>
         *
         * <code>string value = 2;</code>
         *
         * @return This builder for chaining.
         */
        public FormTextDTO.Builder clearValue() {
            copyOnWrite();
            FormTextDTO.clearValueOf(instance);
            return this;
        }

        /**
         * <pre>
         * значение
         * </pre>
         *
         * <code>string value = 2;</code>
         *
         * @param value The bytes for value to set.
         * @return This builder for chaining.
         */
        public FormTextDTO.Builder setValueBytes(
                ByteString value) {
            copyOnWrite();
            FormTextDTO.setValueBytesOf(instance, value);
            return this;
        }

        /**
         * <pre>
         * регулярное выражение
         * </pre>
         *
         * <code>string regExp = 3;</code>
         *
         * @return The regExp.
         */
        @Override
        public String getRegExp() {
            return instance.getRegExp();
        }

        /**
         * <pre>
         * регулярное выражение
         * </pre>
         *
         * <code>string regExp = 3;</code>
         *
         * @return The bytes for regExp.
         */
        @Override
        public ByteString getRegExpBytes() {
            return instance.getRegExpBytes();
        }

        /**
         * <pre>
         * регулярное выражение
         * </pre>
         *
         * <code>string regExp = 3;</code>
         *
         * @param value The regExp to set.
         * @return This builder for chaining.
         */
        public FormTextDTO.Builder setRegExp(
                String value) {
            copyOnWrite();
            FormTextDTO.setRegExpOf(instance, value);
            return this;
        }

        /**
         * <pre>
         * регулярное выражение
         * </pre>
         *
         * <code>string regExp = 3;</code>
         *
         * @return This builder for chaining.
         */
        public FormTextDTO.Builder clearRegExp() {
            copyOnWrite();
            FormTextDTO.clearRegExpOf(instance);
            return this;
        }

        /**
         * <pre>
         * регулярное выражение
         * </pre>
         *
         * <code>string regExp = 3;</code>
         *
         * @param value The bytes for regExp to set.
         * @return This builder for chaining.
         */
        public FormTextDTO.Builder setRegExpBytes(
                ByteString value) {
            copyOnWrite();
            FormTextDTO.setRegExpBytesOf(instance, value);
            return this;
        }

        /**
         * <pre>
         * описание ошибки
         * </pre>
         *
         * <code>string failMsg = 4;</code>
         *
         * @return The failMsg.
         */
        @Override
        public String getFailMsg() {
            return instance.getFailMsg();
        }

        /**
         * <pre>
         * описание ошибки
         * </pre>
         *
         * <code>string failMsg = 4;</code>
         *
         * @return The bytes for failMsg.
         */
        @Override
        public ByteString getFailMsgBytes() {
            return instance.getFailMsgBytes();
        }

        /**
         * <pre>
         * описание ошибки
         * </pre>
         *
         * <code>string failMsg = 4;</code>
         *
         * @param value The failMsg to set.
         * @return This builder for chaining.
         */
        public FormTextDTO.Builder setFailMsg(
                String value) {
            copyOnWrite();
            FormTextDTO.setFailMsgOf(instance, value);
            return this;
        }

        /**
         * <pre>
         * описание ошибки
         * </pre>
         *
         * <code>string failMsg = 4;</code>
         *
         * @return This builder for chaining.
         */
        public FormTextDTO.Builder clearFailMsg() {
            copyOnWrite();
            FormTextDTO.clearFailMsgOf(instance);
            return this;
        }

        /**
         * <pre>
         * описание ошибки
         * </pre>
         *
         * <code>string failMsg = 4;</code>
         *
         * @param value The bytes for failMsg to set.
         * @return This builder for chaining.
         */
        public FormTextDTO.Builder setFailMsgBytes(
                ByteString value) {
            copyOnWrite();
            FormTextDTO.setFailMsgBytesOf(instance, value);
            return this;
        }

        /**
         * <code>bool disabled = 5;</code>
         *
         * @return The disabled.
         */
        @Override
        public boolean getDisabled() {
            return instance.getDisabled();
        }

        /**
         * <code>bool disabled = 5;</code>
         *
         * @param value The disabled to set.
         * @return This builder for chaining.
         */
        public FormTextDTO.Builder setDisabled(boolean value) {
            copyOnWrite();
            FormTextDTO.setDisabledOf(instance, value);
            return this;
        }

        /**
         * <code>bool disabled = 5;</code>
         *
         * @return This builder for chaining.
         */
        public FormTextDTO.Builder clearDisabled() {
            copyOnWrite();
            FormTextDTO.clearDisabledOf(instance);
            return this;
        }

        /**
         * <pre>
         * позволяет потребителю скрывать поле
         * </pre>
         *
         * <code>bool show = 6;</code>
         *
         * @return The show.
         */
        @Override
        public boolean getShow() {
            return instance.getShow();
        }

        /**
         * <pre>
         * позволяет потребителю скрывать поле
         * </pre>
         *
         * <code>bool show = 6;</code>
         *
         * @param value The show to set.
         * @return This builder for chaining.
         */
        public FormTextDTO.Builder setShow(boolean value) {
            copyOnWrite();
            FormTextDTO.setShowOf(instance, value);
            return this;
        }

        /**
         * <pre>
         * позволяет потребителю скрывать поле
         * </pre>
         *
         * <code>bool show = 6;</code>
         *
         * @return This builder for chaining.
         */
        public FormTextDTO.Builder clearShow() {
            copyOnWrite();
            FormTextDTO.clearShowOf(instance);
            return this;
        }

        /**
         * <code>bool required = 7;</code>
         *
         * @return The required.
         */
        @Override
        public boolean getRequired() {
            return instance.getRequired();
        }

        /**
         * <code>bool required = 7;</code>
         *
         * @param value The required to set.
         * @return This builder for chaining.
         */
        public FormTextDTO.Builder setRequired(boolean value) {
            copyOnWrite();
            FormTextDTO.setRequiredOf(instance, value);
            return this;
        }

        /**
         * <code>bool required = 7;</code>
         *
         * @return This builder for chaining.
         */
        public FormTextDTO.Builder clearRequired() {
            copyOnWrite();
            FormTextDTO.clearRequiredOf(instance);
            return this;
        }

        /**
         * <pre>
         * минимально допустимая длина значения
         * </pre>
         *
         * <code>int32 minLength = 8;</code>
         *
         * @return The minLength.
         */
        @Override
        public int getMinLength() {
            return instance.getMinLength();
        }

        /**
         * <pre>
         * минимально допустимая длина значения
         * </pre>
         *
         * <code>int32 minLength = 8;</code>
         *
         * @param value The minLength to set.
         * @return This builder for chaining.
         */
        public FormTextDTO.Builder setMinLength(int value) {
            copyOnWrite();
            FormTextDTO.setMinLengthOf(instance, value);
            return this;
        }

        /**
         * <pre>
         * минимально допустимая длина значения
         * </pre>
         *
         * <code>int32 minLength = 8;</code>
         *
         * @return This builder for chaining.
         */
        public FormTextDTO.Builder clearMinLength() {
            copyOnWrite();
            FormTextDTO.clearMinLengthOf(instance);
            return this;
        }

        /**
         * <pre>
         * максимально допустимая длина значения
         * </pre>
         *
         * <code>int32 maxLength = 9;</code>
         *
         * @return The maxLength.
         */
        @Override
        public int getMaxLength() {
            return instance.getMaxLength();
        }

        /**
         * <pre>
         * максимально допустимая длина значения
         * </pre>
         *
         * <code>int32 maxLength = 9;</code>
         *
         * @param value The maxLength to set.
         * @return This builder for chaining.
         */
        public FormTextDTO.Builder setMaxLength(int value) {
            copyOnWrite();
            FormTextDTO.setMaxLengthOf(instance, value);
            return this;
        }

        /**
         * <pre>
         * максимально допустимая длина значения
         * </pre>
         *
         * <code>int32 maxLength = 9;</code>
         *
         * @return This builder for chaining.
         */
        public FormTextDTO.Builder clearMaxLength() {
            copyOnWrite();
            FormTextDTO.clearMaxLengthOf(instance);
            return this;
        }

        /**
         * <pre>
         * заголовок поля
         * </pre>
         *
         * <code>string titleText = 10;</code>
         *
         * @return The titleText.
         */
        @Override
        public String getTitleText() {
            return instance.getTitleText();
        }

        /**
         * <pre>
         * заголовок поля
         * </pre>
         *
         * <code>string titleText = 10;</code>
         *
         * @return The bytes for titleText.
         */
        @Override
        public ByteString getTitleTextBytes() {
            return instance.getTitleTextBytes();
        }

        /**
         * <pre>
         * заголовок поля
         * </pre>
         *
         * <code>string titleText = 10;</code>
         *
         * @param value The titleText to set.
         * @return This builder for chaining.
         */
        public FormTextDTO.Builder setTitleText(
                String value) {
            copyOnWrite();
            FormTextDTO.setTitleTextOf(instance, value);
            return this;
        }

        /**
         * <pre>
         * заголовок поля
         * </pre>
         *
         * <code>string titleText = 10;</code>
         *
         * @return This builder for chaining.
         */
        public FormTextDTO.Builder clearTitleText() {
            copyOnWrite();
            FormTextDTO.clearTitleTextOf(instance);
            return this;
        }

        /**
         * <pre>
         * заголовок поля
         * </pre>
         *
         * <code>string titleText = 10;</code>
         *
         * @param value The bytes for titleText to set.
         * @return This builder for chaining.
         */
        public FormTextDTO.Builder setTitleTextBytes(
                ByteString value) {
            copyOnWrite();
            FormTextDTO.setTitleTextBytesOf(instance, value);
            return this;
        }

        /**
         * <pre>
         * плейсхолдер поля
         * </pre>
         *
         * <code>string placeholder = 11;</code>
         *
         * @return The placeholder.
         */
        @Override
        public String getPlaceholder() {
            return instance.getPlaceholder();
        }

        /**
         * <pre>
         * плейсхолдер поля
         * </pre>
         *
         * <code>string placeholder = 11;</code>
         *
         * @return The bytes for placeholder.
         */
        @Override
        public ByteString getPlaceholderBytes() {
            return instance.getPlaceholderBytes();
        }

        /**
         * <pre>
         * плейсхолдер поля
         * </pre>
         *
         * <code>string placeholder = 11;</code>
         *
         * @param value The placeholder to set.
         * @return This builder for chaining.
         */
        public FormTextDTO.Builder setPlaceholder(
                String value) {
            copyOnWrite();
            FormTextDTO.setPlaceholderOf(instance, value);
            return this;
        }

        /**
         * <pre>
         * плейсхолдер поля
         * </pre>
         *
         * <code>string placeholder = 11;</code>
         *
         * @return This builder for chaining.
         */
        public FormTextDTO.Builder clearPlaceholder() {
            copyOnWrite();
            FormTextDTO.clearPlaceholderOf(instance);
            return this;
        }

        /**
         * <pre>
         * плейсхолдер поля
         * </pre>
         *
         * <code>string placeholder = 11;</code>
         *
         * @param value The bytes for placeholder to set.
         * @return This builder for chaining.
         */
        public FormTextDTO.Builder setPlaceholderBytes(
                ByteString value) {
            copyOnWrite();
            FormTextDTO.setPlaceholderBytesOf(instance, value);
            return this;
        }

        // @@protoc_insertion_point(builder_scope:com.velsatia.protoapi.cashdesk.FormTextDTO)
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new FormTextDTO();
            }
            case NEW_BUILDER: {
                return new FormTextDTO.Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "name_",
                        "value_",
                        "regExp_",
                        "failMsg_",
                        "disabled_",
                        "show_",
                        "required_",
                        "minLength_",
                        "maxLength_",
                        "titleText_",
                        "placeholder_",
                };
                String info =
                        "\u0000\u000b\u0000\u0000\u0001\u000b\u000b\u0000\u0000\u0000\u0001\u0208\u0002\u0208" +
                                "\u0003\u0208\u0004\u0208\u0005\u0007\u0006\u0007\u0007\u0007\b\u0004\t\u0004\n" +
                                "\u0208\u000b\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<FormTextDTO> parser = PARSER;
                if (parser == null) {
                    synchronized (FormTextDTO.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<FormTextDTO>(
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


    // @@protoc_insertion_point(class_scope:com.velsatia.protoapi.cashdesk.FormTextDTO)
    private static final FormTextDTO DEFAULT_INSTANCE;

    public static FormTextDTO getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        FormTextDTO defaultInstance = new FormTextDTO();
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                FormTextDTO.class, defaultInstance);
    }

    private static volatile com.google.protobuf.Parser<FormTextDTO> PARSER;

    public static com.google.protobuf.Parser<FormTextDTO> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static void setNameOf(FormTextDTO _instance, String value) {
        _instance.setName(value);
    }

    public static void clearNameOf(FormTextDTO _instance) {
        _instance.clearName();
    }

    public static void setNameBytesOf(FormTextDTO _instance, ByteString value) {
        _instance.setNameBytes(value);
    }

    public static void setValueOf(FormTextDTO _instance, String value) {
        _instance.setValue(value);
    }

    public static void clearValueOf(FormTextDTO _instance) {
        _instance.clearValue();
    }

    public static void setValueBytesOf(FormTextDTO _instance, ByteString value) {
        _instance.setValueBytes(value);
    }

    public static void setRegExpOf(FormTextDTO _instance, String value) {
        _instance.setRegExp(value);
    }

    public static void clearRegExpOf(FormTextDTO _instance) {
        _instance.clearRegExp();
    }

    public static void setRegExpBytesOf(FormTextDTO _instance, ByteString value) {
        _instance.setRegExpBytes(value);
    }

    public static void setFailMsgOf(FormTextDTO _instance, String value) {
        _instance.setFailMsg(value);
    }

    public static void clearFailMsgOf(FormTextDTO _instance) {
        _instance.clearFailMsg();
    }

    public static void setFailMsgBytesOf(FormTextDTO _instance, ByteString value) {
        _instance.setFailMsgBytes(value);
    }

    public static void setDisabledOf(FormTextDTO _instance, boolean value) {
        _instance.setDisabled(value);
    }

    public static void clearDisabledOf(FormTextDTO _instance) {
        _instance.clearDisabled();
    }

    public static void setShowOf(FormTextDTO _instance, boolean value) {
        _instance.setShow(value);
    }

    public static void clearShowOf(FormTextDTO _instance) {
        _instance.clearShow();
    }

    public static void setRequiredOf(FormTextDTO _instance, boolean value) {
        _instance.setRequired(value);
    }

    public static void clearRequiredOf(FormTextDTO _instance) {
        _instance.clearRequired();
    }

    public static void setMinLengthOf(FormTextDTO _instance, int value) {
        _instance.setMinLength(value);
    }

    public static void clearMinLengthOf(FormTextDTO _instance) {
        _instance.clearMinLength();
    }

    public static void setMaxLengthOf(FormTextDTO _instance, int value) {
        _instance.setMaxLength(value);
    }

    public static void clearMaxLengthOf(FormTextDTO _instance) {
        _instance.clearMaxLength();
    }

    public static void setTitleTextOf(FormTextDTO _instance, String value) {
        _instance.setTitleText(value);
    }

    public static void clearTitleTextOf(FormTextDTO _instance) {
        _instance.clearTitleText();
    }

    public static void setTitleTextBytesOf(FormTextDTO _instance, ByteString value) {
        _instance.setTitleTextBytes(value);
    }

    public static void setPlaceholderOf(FormTextDTO _instance, String value) {
        _instance.setPlaceholder(value);
    }

    public static void clearPlaceholderOf(FormTextDTO _instance) {
        _instance.clearPlaceholder();
    }

    public static void setPlaceholderBytesOf(FormTextDTO _instance, ByteString value) {
        _instance.setPlaceholderBytes(value);
    }

    public static FormTextDTO defaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
