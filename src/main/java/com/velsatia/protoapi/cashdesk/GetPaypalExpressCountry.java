package com.velsatia.protoapi.cashdesk;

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

public final class GetPaypalExpressCountry extends
        GeneratedMessageLite<
                GetPaypalExpressCountry, GetPaypalExpressCountry.Builder> implements
        GetPaypalExpressCountryOrBuilder {
    private GetPaypalExpressCountry() {
    }

    public static final int COUNTRYCODE_FIELD_NUMBER = 1;
    private Internal.ProtobufList<String> countryCode_ = GeneratedMessageLite.emptyProtobufList();

    public static void assignCountryCode(GetPaypalExpressCountry instance,
                                         int index, String value) { instance.setCountryCode(index, value); }

    public static void appendCountryCode(GetPaypalExpressCountry instance,
                                         String value) { instance.addCountryCode(value); }

    public static void appendAllCountryCode(GetPaypalExpressCountry instance,
                                            Iterable<String> values) { instance.addAllCountryCode(values); }

    public static void resetCountryCode(GetPaypalExpressCountry instance) {
        instance.clearCountryCode();
    }

    public static void appendCountryCodeBytes(GetPaypalExpressCountry instance,
                                              ByteString value) { instance.addCountryCodeBytes(value); }

    @Override
    public List<String> getCountryCodeList() {
        return countryCode_;
    }

    @Override
    public int getCountryCodeCount() {
        return countryCode_.size();
    }

    @Override
    public String getCountryCode(int index) {
        return countryCode_.get(index);
    }

    @Override
    public ByteString getCountryCodeBytes(int index) {
        return ByteString.copyFromUtf8(countryCode_.get(index));
    }

    private void ensureCountryCodeIsMutable() {
        if (!countryCode_.isModifiable()) {
            countryCode_ = GeneratedMessageLite.mutableCopy(countryCode_);
        }
    }

    private void setCountryCode(
            int index, String value) {
        Objects.requireNonNull(value);
        ensureCountryCodeIsMutable();
        countryCode_.set(index, value);
    }

    private void addCountryCode(
            String value) {
        Objects.requireNonNull(value);
        ensureCountryCodeIsMutable();
        countryCode_.add(value);
    }

    private void addAllCountryCode(
            Iterable<String> values) {
        ensureCountryCodeIsMutable();
        AbstractMessageLite.addAll(values, countryCode_);
    }

    private void clearCountryCode() {
        countryCode_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void addCountryCodeBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        ensureCountryCodeIsMutable();
        countryCode_.add(value.toStringUtf8());
    }

    public static GetPaypalExpressCountry getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static GetPaypalExpressCountry parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GetPaypalExpressCountry parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GetPaypalExpressCountry parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GetPaypalExpressCountry parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GetPaypalExpressCountry parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GetPaypalExpressCountry parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GetPaypalExpressCountry parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static GetPaypalExpressCountry parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static GetPaypalExpressCountry parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static GetPaypalExpressCountry parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static GetPaypalExpressCountry parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static GetPaypalExpressCountry parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(GetPaypalExpressCountry prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    GetPaypalExpressCountry, GetPaypalExpressCountry.Builder> implements
            GetPaypalExpressCountryOrBuilder {
        private Builder() {
            super(sharedDefaultInstance());
        }

        @Override
        public List<String> getCountryCodeList() {
            return Collections.unmodifiableList(
                    instance.getCountryCodeList());
        }

        @Override
        public int getCountryCodeCount() {
            return instance.getCountryCodeCount();
        }

        @Override
        public String getCountryCode(int index) {
            return instance.getCountryCode(index);
        }

        @Override
        public ByteString getCountryCodeBytes(int index) {
            return instance.getCountryCodeBytes(index);
        }

        public Builder setCountryCode(
                int index, String value) {
            copyOnWrite();
            assignCountryCode(instance, index, value);
            return this;
        }

        public Builder addCountryCode(
                String value) {
            copyOnWrite();
            appendCountryCode(instance, value);
            return this;
        }

        public Builder addAllCountryCode(
                Iterable<String> values) {
            copyOnWrite();
            appendAllCountryCode(instance, values);
            return this;
        }

        public Builder clearCountryCode() {
            copyOnWrite();
            resetCountryCode(instance);
            return this;
        }

        public Builder addCountryCodeBytes(
                ByteString value) {
            copyOnWrite();
            appendCountryCodeBytes(instance, value);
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
                return new GetPaypalExpressCountry();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "countryCode_",
                };
                String info =
                        "\0\u0001\0\0\u0001\u0001\u0001\0\u0001\0\u0001\u021a";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<GetPaypalExpressCountry> parser = PARSER;
                if (parser == null) {
                    synchronized (GetPaypalExpressCountry.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<GetPaypalExpressCountry>(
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

    private static final GetPaypalExpressCountry DEFAULT_INSTANCE;

    static {
        GetPaypalExpressCountry defaultInstance =
                new GetPaypalExpressCountry();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                GetPaypalExpressCountry.class, defaultInstance);
    }

    public static GetPaypalExpressCountry sharedDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<GetPaypalExpressCountry> PARSER;

    public static Parser<GetPaypalExpressCountry> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
