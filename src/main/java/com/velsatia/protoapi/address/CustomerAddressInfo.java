package com.velsatia.protoapi.address;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class CustomerAddressInfo extends GeneratedMessageLite<CustomerAddressInfo, CustomerAddressInfo.Builder> implements CustomerAddressInfoOrBuilder {
    public static final int AVAILABLEADDRESSLIST_FIELD_NUMBER = 1;
    private static volatile Parser<CustomerAddressInfo> PARSER;
    public static final int UNAVAILABLEADDRESSLIST_FIELD_NUMBER = 2;
    private static final CustomerAddressInfo DEFAULT_INSTANCE = new CustomerAddressInfo();
    private Internal.ProtobufList<Address> availableAddressList_;
    private Internal.ProtobufList<Address> unavailableAddressList_;

    static {
        GeneratedMessageLite.registerDefaultInstance(CustomerAddressInfo.class, DEFAULT_INSTANCE);
    }

    private CustomerAddressInfo() {
        Internal.ProtobufList<Address> protobufList = GeneratedMessageLite.emptyProtobufList();
        this.availableAddressList_ = protobufList;
        this.unavailableAddressList_ = protobufList;
    }

    public static CustomerAddressInfo defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void addAllAvailableAddressList(Iterable<? extends Address> iterable) {
        ensureAvailableAddressListIsMutable();
        AbstractMessageLite.addAll(iterable, availableAddressList_);
    }

    private void addAllUnavailableAddressList(Iterable<? extends Address> iterable) {
        ensureUnavailableAddressListIsMutable();
        AbstractMessageLite.addAll(iterable, unavailableAddressList_);
    }

    private void addAvailableAddressList(Address address) {
        Objects.requireNonNull(address);
        ensureAvailableAddressListIsMutable();
        availableAddressList_.add(address);
    }

    private void addUnavailableAddressList(Address address) {
        Objects.requireNonNull(address);
        ensureUnavailableAddressListIsMutable();
        unavailableAddressList_.add(address);
    }

    public static void setAvailableAt(CustomerAddressInfo customerAddressInfo, int i, Address Address) {
        customerAddressInfo.setAvailableAddressList(i, Address);
    }

    public static void addAllUnavailable(CustomerAddressInfo customerAddressInfo, Iterable iterable) {
        customerAddressInfo.addAllUnavailableAddressList(iterable);
    }

    private void clearAvailableAddressList() {
        availableAddressList_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void clearUnavailableAddressList() {
        unavailableAddressList_ = GeneratedMessageLite.emptyProtobufList();
    }

    public static void clearUnavailable(CustomerAddressInfo customerAddressInfo) {
        customerAddressInfo.clearUnavailableAddressList();
    }

    public static void removeUnavailableAt(CustomerAddressInfo customerAddressInfo, int i) {
        customerAddressInfo.removeUnavailableAddressList(i);
    }

    private void ensureAvailableAddressListIsMutable() {
        if (!availableAddressList_.isModifiable()) {
            availableAddressList_ = GeneratedMessageLite.mutableCopy(availableAddressList_);
        }
    }

    private void ensureUnavailableAddressListIsMutable() {
        if (!unavailableAddressList_.isModifiable()) {
            unavailableAddressList_ = GeneratedMessageLite.mutableCopy(unavailableAddressList_);
        }
    }

    public static void addAvailable(CustomerAddressInfo customerAddressInfo, Address Address) {
        customerAddressInfo.addAvailableAddressList(Address);
    }

    public static void addAvailableAt(CustomerAddressInfo customerAddressInfo, int i, Address Address) {
        customerAddressInfo.addAvailableAddressList(i, Address);
    }

    public static CustomerAddressInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void addAllAvailable(CustomerAddressInfo customerAddressInfo, Iterable iterable) {
        customerAddressInfo.addAllAvailableAddressList(iterable);
    }

    public static void clearAvailable(CustomerAddressInfo customerAddressInfo) {
        customerAddressInfo.clearAvailableAddressList();
    }

    public static void removeAvailableAt(CustomerAddressInfo customerAddressInfo, int i) {
        customerAddressInfo.removeAvailableAddressList(i);
    }

    public static void setUnavailableAt(CustomerAddressInfo customerAddressInfo, int i, Address Address) {
        customerAddressInfo.setUnavailableAddressList(i, Address);
    }

    public static void addUnavailable(CustomerAddressInfo customerAddressInfo, Address Address) {
        customerAddressInfo.addUnavailableAddressList(Address);
    }

    public static void addUnavailableAt(CustomerAddressInfo customerAddressInfo, int i, Address Address) {
        customerAddressInfo.addUnavailableAddressList(i, Address);
    }

    public static CustomerAddressInfo parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser<CustomerAddressInfo> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void removeAvailableAddressList(int i) {
        ensureAvailableAddressListIsMutable();
        availableAddressList_.remove(i);
    }

    private void removeUnavailableAddressList(int i) {
        ensureUnavailableAddressListIsMutable();
        unavailableAddressList_.remove(i);
    }

    private void setAvailableAddressList(int i, Address address) {
        Objects.requireNonNull(address);
        ensureAvailableAddressListIsMutable();
        availableAddressList_.set(i, address);
    }

    private void setUnavailableAddressList(int i, Address address) {
        Objects.requireNonNull(address);
        ensureUnavailableAddressListIsMutable();
        unavailableAddressList_.set(i, address);
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new CustomerAddressInfo();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0002\u0000\u0001\u001b\u0002\u001b", new Object[]{"availableAddressList_", Address.class, "unavailableAddressList_", Address.class});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<CustomerAddressInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (CustomerAddressInfo.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

    @Override
    public Address getAvailableAddressList(int i) {
        return availableAddressList_.get(i);
    }

    @Override
    public int getAvailableAddressListCount() {
        return availableAddressList_.size();
    }

    @Override
    public List<Address> getAvailableAddressListList() {
        return availableAddressList_;
    }

    public AddressOrBuilder getAvailableAddressListOrBuilder(int i) {
        return availableAddressList_.get(i);
    }

    public List<? extends AddressOrBuilder> getAvailableAddressListOrBuilderList() {
        return availableAddressList_;
    }

    @Override
    public Address getUnavailableAddressList(int i) {
        return unavailableAddressList_.get(i);
    }

    @Override
    public int getUnavailableAddressListCount() {
        return unavailableAddressList_.size();
    }

    @Override
    public List<Address> getUnavailableAddressListList() {
        return unavailableAddressList_;
    }

    public AddressOrBuilder getUnavailableAddressListOrBuilder(int i) {
        return unavailableAddressList_.get(i);
    }

    public List<? extends AddressOrBuilder> getUnavailableAddressListOrBuilderList() {
        return unavailableAddressList_;
    }

    public static Builder newBuilder(CustomerAddressInfo customerAddressInfo) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(customerAddressInfo);
    }

    public static CustomerAddressInfo parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static CustomerAddressInfo parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static CustomerAddressInfo parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    private void addAvailableAddressList(int i, Address address) {
        Objects.requireNonNull(address);
        ensureAvailableAddressListIsMutable();
        availableAddressList_.add(i, address);
    }

    private void addUnavailableAddressList(int i, Address address) {
        Objects.requireNonNull(address);
        ensureUnavailableAddressListIsMutable();
        unavailableAddressList_.add(i, address);
    }

    public static CustomerAddressInfo parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static CustomerAddressInfo parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static CustomerAddressInfo parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static CustomerAddressInfo parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static CustomerAddressInfo parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static CustomerAddressInfo parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static CustomerAddressInfo parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static CustomerAddressInfo parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<CustomerAddressInfo, Builder> implements CustomerAddressInfoOrBuilder {
        public Builder addAllAvailableAddressList(Iterable<? extends Address> iterable) {
            copyOnWrite();
            CustomerAddressInfo.addAllAvailable(instance, iterable);
            return this;
        }

        public Builder addAllUnavailableAddressList(Iterable<? extends Address> iterable) {
            copyOnWrite();
            CustomerAddressInfo.addAllUnavailable(instance, iterable);
            return this;
        }

        public Builder addAvailableAddressList(Address address) {
            copyOnWrite();
            CustomerAddressInfo.addAvailable(instance, address);
            return this;
        }

        public Builder addUnavailableAddressList(Address address) {
            copyOnWrite();
            CustomerAddressInfo.addUnavailable(instance, address);
            return this;
        }

        public Builder clearAvailableAddressList() {
            copyOnWrite();
            CustomerAddressInfo.clearAvailable(instance);
            return this;
        }

        public Builder clearUnavailableAddressList() {
            copyOnWrite();
            CustomerAddressInfo.clearUnavailable(instance);
            return this;
        }

        @Override
        public Address getAvailableAddressList(int i) {
            return instance.getAvailableAddressList(i);
        }

        @Override
        public int getAvailableAddressListCount() {
            return instance.getAvailableAddressListCount();
        }

        @Override
        public List<Address> getAvailableAddressListList() {
            return Collections.unmodifiableList(((CustomerAddressInfo) instance).getAvailableAddressListList());
        }

        @Override
        public Address getUnavailableAddressList(int i) {
            return instance.getUnavailableAddressList(i);
        }

        @Override
        public int getUnavailableAddressListCount() {
            return instance.getUnavailableAddressListCount();
        }

        @Override
        public List<Address> getUnavailableAddressListList() {
            return Collections.unmodifiableList(((CustomerAddressInfo) instance).getUnavailableAddressListList());
        }

        public Builder removeAvailableAddressList(int i) {
            copyOnWrite();
            CustomerAddressInfo.removeAvailableAt(instance, i);
            return this;
        }

        public Builder removeUnavailableAddressList(int i) {
            copyOnWrite();
            CustomerAddressInfo.removeUnavailableAt(instance, i);
            return this;
        }

        public Builder setAvailableAddressList(int i, Address address) {
            copyOnWrite();
            CustomerAddressInfo.setAvailableAt(instance, i, address);
            return this;
        }

        public Builder setUnavailableAddressList(int i, Address address) {
            copyOnWrite();
            CustomerAddressInfo.setUnavailableAt(instance, i, address);
            return this;
        }

        private Builder() {
            super(CustomerAddressInfo.defaultInstance());
        }

        public Builder addAvailableAddressList(int i, Address address) {
            copyOnWrite();
            CustomerAddressInfo.addAvailableAt(instance, i, address);
            return this;
        }

        public Builder addUnavailableAddressList(int i, Address address) {
            copyOnWrite();
            CustomerAddressInfo.addUnavailableAt(instance, i, address);
            return this;
        }

        public Builder setAvailableAddressList(int i, Address.Builder builder) {
            copyOnWrite();
            CustomerAddressInfo.setAvailableAt(instance, i, builder.build());
            return this;
        }

        public Builder setUnavailableAddressList(int i, Address.Builder builder) {
            copyOnWrite();
            CustomerAddressInfo.setUnavailableAt(instance, i, builder.build());
            return this;
        }

        public Builder addAvailableAddressList(Address.Builder builder) {
            copyOnWrite();
            CustomerAddressInfo.addAvailable(instance, builder.build());
            return this;
        }

        public Builder addUnavailableAddressList(Address.Builder builder) {
            copyOnWrite();
            CustomerAddressInfo.addUnavailable(instance, builder.build());
            return this;
        }

        public Builder addAvailableAddressList(int i, Address.Builder builder) {
            copyOnWrite();
            CustomerAddressInfo.addAvailableAt(instance, i, builder.build());
            return this;
        }

        public Builder addUnavailableAddressList(int i, Address.Builder builder) {
            copyOnWrite();
            CustomerAddressInfo.addUnavailableAt(instance, i, builder.build());
            return this;
        }
    }
}
