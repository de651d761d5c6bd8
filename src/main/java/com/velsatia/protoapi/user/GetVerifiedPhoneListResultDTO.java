package com.velsatia.protoapi.user;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;

/**
 * Protobuf type {@code com.velsatia.protoapi.user.GetVerifiedPhoneListResultDTO}
 */
public final class GetVerifiedPhoneListResultDTO extends
        com.google.protobuf.GeneratedMessageLite<
                GetVerifiedPhoneListResultDTO, GetVerifiedPhoneListResultDTO.Builder> implements
        GetVerifiedPhoneListResultDTOOrBuilder {
    private GetVerifiedPhoneListResultDTO() {
        phoneList_ = emptyProtobufList();
    }

    public static final int PHONELIST_FIELD_NUMBER = 1;
    private com.google.protobuf.Internal.ProtobufList<String> phoneList_;
    /**
     * <code>repeated string phoneList = 1;</code>
     * @return A list containing the phoneList.
     */
    @java.lang.Override
    public java.util.List<String>
    getPhoneListList() {
        return phoneList_;
    }
    /**
     * <code>repeated string phoneList = 1;</code>
     * @return The count of phoneList.
     */
    @java.lang.Override
    public int getPhoneListCount() {
        return phoneList_.size();
    }
    /**
     * <code>repeated string phoneList = 1;</code>
     * @param index The index of the element to return.
     * @return The phoneList at the given index.
     */
    @java.lang.Override
    public String getPhoneList(int index) {
        return phoneList_.get(index);
    }
    /**
     * <code>repeated string phoneList = 1;</code>
     * @param index The index of the value to return.
     * @return The bytes of the phoneList at the given index.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
    getPhoneListBytes(int index) {
        return com.google.protobuf.ByteString.copyFromUtf8(
                phoneList_.get(index));
    }
    private void ensurePhoneListIsMutable() {
        Internal.ProtobufList<String> tmp = phoneList_;
        if (!tmp.isModifiable()) {
            phoneList_ =
                    GeneratedMessageLite.mutableCopy(tmp);
        }
    }
    /**
     * <code>repeated string phoneList = 1;</code>
     * @param index The index to set the value at.
     * @param value The phoneList to set.
     */
    private void setPhoneList(
            int index, String value) {
        java.lang.Class<?> valueClass = value.getClass();
        ensurePhoneListIsMutable();
        phoneList_.set(index, value);
    }
    /**
     * <code>repeated string phoneList = 1;</code>
     * @param value The phoneList to add.
     */
    private void addPhoneList(
            String value) {
        java.lang.Class<?> valueClass = value.getClass();
        ensurePhoneListIsMutable();
        phoneList_.add(value);
    }
    /**
     * <code>repeated string phoneList = 1;</code>
     * @param values The phoneList to add.
     */
    private void addAllPhoneList(
            Iterable<String> values) {
        ensurePhoneListIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(
                values, phoneList_);
    }
    /**
     * <code>repeated string phoneList = 1;</code>
     */
    private void clearPhoneList() {
        phoneList_ = emptyProtobufList();
    }
    /**
     * <code>repeated string phoneList = 1;</code>
     * @param value The bytes of the phoneList to add.
     */
    private void addPhoneListBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        ensurePhoneListIsMutable();
        phoneList_.add(value.toStringUtf8());
    }

    public static com.velsatia.protoapi.user.GetVerifiedPhoneListResultDTO parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static com.velsatia.protoapi.user.GetVerifiedPhoneListResultDTO parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.velsatia.protoapi.user.GetVerifiedPhoneListResultDTO parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static com.velsatia.protoapi.user.GetVerifiedPhoneListResultDTO parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.velsatia.protoapi.user.GetVerifiedPhoneListResultDTO parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static com.velsatia.protoapi.user.GetVerifiedPhoneListResultDTO parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.velsatia.protoapi.user.GetVerifiedPhoneListResultDTO parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static com.velsatia.protoapi.user.GetVerifiedPhoneListResultDTO parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.velsatia.protoapi.user.GetVerifiedPhoneListResultDTO parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.velsatia.protoapi.user.GetVerifiedPhoneListResultDTO parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.velsatia.protoapi.user.GetVerifiedPhoneListResultDTO parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static com.velsatia.protoapi.user.GetVerifiedPhoneListResultDTO parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(com.velsatia.protoapi.user.GetVerifiedPhoneListResultDTO prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code com.velsatia.protoapi.user.GetVerifiedPhoneListResultDTO}
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    com.velsatia.protoapi.user.GetVerifiedPhoneListResultDTO, Builder> implements
            com.velsatia.protoapi.user.GetVerifiedPhoneListResultDTOOrBuilder {
        // Construct using com.velsatia.protoapi.user.GetVerifiedPhoneListResultDTO.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>repeated string phoneList = 1;</code>
         * @return A list containing the phoneList.
         */
        @java.lang.Override
        public java.util.List<String>
        getPhoneListList() {
            return java.util.Collections.unmodifiableList(
                    instance.getPhoneListList());
        }
        /**
         * <code>repeated string phoneList = 1;</code>
         * @return The count of phoneList.
         */
        @java.lang.Override
        public int getPhoneListCount() {
            return instance.getPhoneListCount();
        }
        /**
         * <code>repeated string phoneList = 1;</code>
         * @param index The index of the element to return.
         * @return The phoneList at the given index.
         */
        @java.lang.Override
        public String getPhoneList(int index) {
            return instance.getPhoneList(index);
        }
        /**
         * <code>repeated string phoneList = 1;</code>
         * @param index The index of the value to return.
         * @return The bytes of the phoneList at the given index.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getPhoneListBytes(int index) {
            return instance.getPhoneListBytes(index);
        }
        /**
         * <code>repeated string phoneList = 1;</code>
         * @param index The index to set the value at.
         * @param value The phoneList to set.
         * @return This builder for chaining.
         */
        public Builder setPhoneList(
                int index, String value) {
            copyOnWrite();
            instance.setPhoneList(index, value);
            return this;
        }
        /**
         * <code>repeated string phoneList = 1;</code>
         * @param value The phoneList to add.
         * @return This builder for chaining.
         */
        public Builder addPhoneList(
                String value) {
            copyOnWrite();
            instance.addPhoneList(value);
            return this;
        }
        /**
         * <code>repeated string phoneList = 1;</code>
         * @param values The phoneList to add.
         * @return This builder for chaining.
         */
        public Builder addAllPhoneList(
                Iterable<String> values) {
            copyOnWrite();
            instance.addAllPhoneList(values);
            return this;
        }
        /**
         * <code>repeated string phoneList = 1;</code>
         * @return This builder for chaining.
         */
        public Builder clearPhoneList() {
            copyOnWrite();
            instance.clearPhoneList();
            return this;
        }
        /**
         * <code>repeated string phoneList = 1;</code>
         * @param value The bytes of the phoneList to add.
         * @return This builder for chaining.
         */
        public Builder addPhoneListBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.addPhoneListBytes(value);
            return this;
        }
    }
    @java.lang.Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new com.velsatia.protoapi.user.GetVerifiedPhoneListResultDTO();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "phoneList_",
                };
                String info =
                        "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u021a";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<com.velsatia.protoapi.user.GetVerifiedPhoneListResultDTO> parser = PARSER;
                if (parser == null) {
                    synchronized (com.velsatia.protoapi.user.GetVerifiedPhoneListResultDTO.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<com.velsatia.protoapi.user.GetVerifiedPhoneListResultDTO>(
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


    private static final com.velsatia.protoapi.user.GetVerifiedPhoneListResultDTO DEFAULT_INSTANCE;
    static {
        GetVerifiedPhoneListResultDTO defaultInstance = new GetVerifiedPhoneListResultDTO();
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                GetVerifiedPhoneListResultDTO.class, defaultInstance);
    }

    public static com.velsatia.protoapi.user.GetVerifiedPhoneListResultDTO getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<GetVerifiedPhoneListResultDTO> PARSER;

    public static com.google.protobuf.Parser<GetVerifiedPhoneListResultDTO> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
