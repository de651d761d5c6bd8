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

public final class CountryCascadeInfo extends
        GeneratedMessageLite<CountryCascadeInfo, CountryCascadeInfo.Builder> implements
        CountryCascadeInfoOrBuilder {
    private static final com.velsatia.protoapi.address.CountryCascadeInfo DEFAULT_INSTANCE;
    public static final int PHONENUMBERREGEXLIST_FIELD_NUMBER = 1;
    public static final int POSTCODEREGEXLIST_FIELD_NUMBER = 2;
    public static final int STATELIST_FIELD_NUMBER = 3;
    public static final int POSTCODEREGEXTEMPLATE_FIELD_NUMBER = 4;
    private static volatile com.google.protobuf.Parser<com.velsatia.protoapi.address.CountryCascadeInfo> PARSER;
    private Internal.ProtobufList<com.velsatia.protoapi.address.PostCodeOrPhoneNumberRegex> phoneNumberRegexList_ = emptyProtobufList();
    private Internal.ProtobufList<com.velsatia.protoapi.address.PostCodeOrPhoneNumberRegex> postCodeRegexList_ = emptyProtobufList();
    private Internal.ProtobufList<com.velsatia.protoapi.address.StateProvinceRegion> stateList_ = emptyProtobufList();
    private com.velsatia.protoapi.address.PostcodeRegexTemplate postcodeRegexTemplate_;

    static {
        DEFAULT_INSTANCE = new com.velsatia.protoapi.address.CountryCascadeInfo();
        GeneratedMessageLite.registerDefaultInstance(com.velsatia.protoapi.address.CountryCascadeInfo.class, DEFAULT_INSTANCE);
    }

    private CountryCascadeInfo() {
    }

    public static com.velsatia.protoapi.address.CountryCascadeInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<com.velsatia.protoapi.address.CountryCascadeInfo> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void ensurePhoneNumberRegexListIsMutable() {
        Internal.ProtobufList<com.velsatia.protoapi.address.PostCodeOrPhoneNumberRegex> tmp = this.phoneNumberRegexList_;
        if (!tmp.isModifiable()) {
            this.phoneNumberRegexList_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void ensurePostCodeRegexListIsMutable() {
        Internal.ProtobufList<com.velsatia.protoapi.address.PostCodeOrPhoneNumberRegex> tmp = this.postCodeRegexList_;
        if (!tmp.isModifiable()) {
            this.postCodeRegexList_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void ensureStateListIsMutable() {
        Internal.ProtobufList<com.velsatia.protoapi.address.StateProvinceRegion> tmp = this.stateList_;
        if (!tmp.isModifiable()) {
            this.stateList_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(com.velsatia.protoapi.address.CountryCascadeInfo prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static com.velsatia.protoapi.address.CountryCascadeInfo parseFrom(ByteString data) throws
            InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static com.velsatia.protoapi.address.CountryCascadeInfo parseFrom(ByteString data,
                                                                         ExtensionRegistryLite extensionRegistry) throws
            InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static com.velsatia.protoapi.address.CountryCascadeInfo parseFrom(byte[] data) throws
            InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static com.velsatia.protoapi.address.CountryCascadeInfo parseFrom(byte[] data,
                                                                         ExtensionRegistryLite extensionRegistry) throws
            InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static com.velsatia.protoapi.address.CountryCascadeInfo parseFrom(InputStream
                                                                                 input) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static com.velsatia.protoapi.address.CountryCascadeInfo parseFrom(InputStream input,
                                                                         ExtensionRegistryLite extensionRegistry) throws
            IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static com.velsatia.protoapi.address.CountryCascadeInfo parseDelimitedFrom(InputStream
                                                                                          input) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static com.velsatia.protoapi.address.CountryCascadeInfo parseDelimitedFrom(InputStream input,
                                                                                  ExtensionRegistryLite extensionRegistry) throws
            IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static com.velsatia.protoapi.address.CountryCascadeInfo parseFrom(CodedInputStream
                                                                                 input) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static com.velsatia.protoapi.address.CountryCascadeInfo parseFrom(CodedInputStream input,
                                                                         ExtensionRegistryLite extensionRegistry) throws
            IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static com.velsatia.protoapi.address.CountryCascadeInfo parseFrom(ByteBuffer data) throws
            InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static com.velsatia.protoapi.address.CountryCascadeInfo parseFrom(ByteBuffer data,
                                                                         ExtensionRegistryLite extensionRegistry) throws
            InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    private void addAllPhoneNumberRegexList(Iterable<? extends com.velsatia.protoapi.address.PostCodeOrPhoneNumberRegex> values) {
        this.ensurePhoneNumberRegexListIsMutable();
        AbstractMessageLite.addAll(values, this.phoneNumberRegexList_);
    }

    private void addAllPostCodeRegexList(Iterable<? extends com.velsatia.protoapi.address.PostCodeOrPhoneNumberRegex> values) {
        this.ensurePostCodeRegexListIsMutable();
        AbstractMessageLite.addAll(values, this.postCodeRegexList_);
    }

    private void addAllStateList(Iterable<? extends com.velsatia.protoapi.address.StateProvinceRegion> values) {
        this.ensureStateListIsMutable();
        AbstractMessageLite.addAll(values, this.stateList_);
    }

    private void addPhoneNumberRegexList(int index, com.velsatia.protoapi.address.PostCodeOrPhoneNumberRegex value) {
        value.getClass();
        this.ensurePhoneNumberRegexListIsMutable();
        this.phoneNumberRegexList_.add(index, value);
    }

    private void addPhoneNumberRegexList(com.velsatia.protoapi.address.PostCodeOrPhoneNumberRegex value) {
        value.getClass();
        this.ensurePhoneNumberRegexListIsMutable();
        this.phoneNumberRegexList_.add(value);
    }

    private void addPostCodeRegexList(int index, com.velsatia.protoapi.address.PostCodeOrPhoneNumberRegex value) {
        value.getClass();
        this.ensurePostCodeRegexListIsMutable();
        this.postCodeRegexList_.add(index, value);
    }

    private void addPostCodeRegexList(com.velsatia.protoapi.address.PostCodeOrPhoneNumberRegex value) {
        value.getClass();
        this.ensurePostCodeRegexListIsMutable();
        this.postCodeRegexList_.add(value);
    }

    private void addStateList(int index, com.velsatia.protoapi.address.StateProvinceRegion value) {
        value.getClass();
        this.ensureStateListIsMutable();
        this.stateList_.add(index, value);
    }

    private void addStateList(com.velsatia.protoapi.address.StateProvinceRegion value) {
        value.getClass();
        this.ensureStateListIsMutable();
        this.stateList_.add(value);
    }

    private void clearPhoneNumberRegexList() {
        this.phoneNumberRegexList_ = emptyProtobufList();
    }

    private void clearPostCodeRegexList() {
        this.postCodeRegexList_ = emptyProtobufList();
    }

    private void clearPostcodeRegexTemplate() {
        this.postcodeRegexTemplate_ = null;
    }

    private void clearStateList() {
        this.stateList_ = emptyProtobufList();
    }

    private void removePhoneNumberRegexList(int index) {
        this.ensurePhoneNumberRegexListIsMutable();
        this.phoneNumberRegexList_.remove(index);
    }

    private void removePostCodeRegexList(int index) {
        this.ensurePostCodeRegexListIsMutable();
        this.postCodeRegexList_.remove(index);
    }

    private void removeStateList(int index) {
        this.ensureStateListIsMutable();
        this.stateList_.remove(index);
    }

    private void setPhoneNumberRegexList(int index, com.velsatia.protoapi.address.PostCodeOrPhoneNumberRegex value) {
        value.getClass();
        this.ensurePhoneNumberRegexListIsMutable();
        this.phoneNumberRegexList_.set(index, value);
    }

    private void setPostCodeRegexList(int index, com.velsatia.protoapi.address.PostCodeOrPhoneNumberRegex value) {
        value.getClass();
        this.ensurePostCodeRegexListIsMutable();
        this.postCodeRegexList_.set(index, value);
    }

    private void setPostcodeRegexTemplate(com.velsatia.protoapi.address.PostcodeRegexTemplate value) {
        value.getClass();
        this.postcodeRegexTemplate_ = value;
    }

    private void setStateList(int index, com.velsatia.protoapi.address.StateProvinceRegion value) {
        value.getClass();
        this.ensureStateListIsMutable();
        this.stateList_.set(index, value);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new com.velsatia.protoapi.address.CountryCascadeInfo();
            }

            case NEW_BUILDER: {
                return new Builder();
            }

            case BUILD_MESSAGE_INFO: {
                Object[] objects = {"phoneNumberRegexList_", com.velsatia.protoapi.address.PostCodeOrPhoneNumberRegex.class, "postCodeRegexList_", com.velsatia.protoapi.address.PostCodeOrPhoneNumberRegex.class, "stateList_", com.velsatia.protoapi.address.StateProvinceRegion.class, "postcodeRegexTemplate_"};
                String info = "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0003\u0000\u0001\u001b\u0002\u001b\u0003\u001b\u0004\t";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }

            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }

            case GET_PARSER: {
                Parser<com.velsatia.protoapi.address.CountryCascadeInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (com.velsatia.protoapi.address.CountryCascadeInfo.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser = new DefaultInstanceBasedParser<com.velsatia.protoapi.address.CountryCascadeInfo>(DEFAULT_INSTANCE);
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

            default: {
                throw new UnsupportedOperationException();
            }
        }
    }

    @Override
    public com.velsatia.protoapi.address.PostCodeOrPhoneNumberRegex getPhoneNumberRegexList(int index) {
        return this.phoneNumberRegexList_.get(index);
    }

    @Override
    public int getPhoneNumberRegexListCount() {
        return this.phoneNumberRegexList_.size();
    }

    @Override
    public List<com.velsatia.protoapi.address.PostCodeOrPhoneNumberRegex> getPhoneNumberRegexListList() {
        return this.phoneNumberRegexList_;
    }

    public com.velsatia.protoapi.address.PostCodeOrPhoneNumberRegexOrBuilder getPhoneNumberRegexListOrBuilder(int index) {
        return this.phoneNumberRegexList_.get(index);
    }

    public List<? extends com.velsatia.protoapi.address.PostCodeOrPhoneNumberRegexOrBuilder> getPhoneNumberRegexListOrBuilderList() {
        return this.phoneNumberRegexList_;
    }

    @Override
    public com.velsatia.protoapi.address.PostCodeOrPhoneNumberRegex getPostCodeRegexList(int index) {
        return this.postCodeRegexList_.get(index);
    }

    @Override
    public int getPostCodeRegexListCount() {
        return this.postCodeRegexList_.size();
    }

    @Override
    public List<com.velsatia.protoapi.address.PostCodeOrPhoneNumberRegex> getPostCodeRegexListList() {
        return this.postCodeRegexList_;
    }

    public com.velsatia.protoapi.address.PostCodeOrPhoneNumberRegexOrBuilder getPostCodeRegexListOrBuilder(int index) {
        return this.postCodeRegexList_.get(index);
    }

    public List<? extends com.velsatia.protoapi.address.PostCodeOrPhoneNumberRegexOrBuilder> getPostCodeRegexListOrBuilderList() {
        return this.postCodeRegexList_;
    }

    @Override
    public com.velsatia.protoapi.address.PostcodeRegexTemplate getPostcodeRegexTemplate() {
        com.velsatia.protoapi.address.PostcodeRegexTemplate result = this.postcodeRegexTemplate_;
        return result == null ? com.velsatia.protoapi.address.PostcodeRegexTemplate.getDefaultInstance() : result;
    }

    @Override
    public com.velsatia.protoapi.address.StateProvinceRegion getStateList(int index) {
        return this.stateList_.get(index);
    }

    @Override
    public int getStateListCount() {
        return this.stateList_.size();
    }

    @Override
    public List<com.velsatia.protoapi.address.StateProvinceRegion> getStateListList() {
        return this.stateList_;
    }

    public com.velsatia.protoapi.address.StateProvinceRegionOrBuilder getStateListOrBuilder(int index) {
        return this.stateList_.get(index);
    }

    public List<? extends com.velsatia.protoapi.address.StateProvinceRegionOrBuilder> getStateListOrBuilderList() {
        return this.stateList_;
    }

    @Override
    public boolean hasPostcodeRegexTemplate() {
        return this.postcodeRegexTemplate_ != null;
    }

    private void mergePostcodeRegexTemplate(com.velsatia.protoapi.address.PostcodeRegexTemplate value) {
        value.getClass();
        com.velsatia.protoapi.address.PostcodeRegexTemplate tmp = this.postcodeRegexTemplate_;
        if (tmp != null && tmp != com.velsatia.protoapi.address.PostcodeRegexTemplate.getDefaultInstance()) {
            this.postcodeRegexTemplate_ = com.velsatia.protoapi.address.PostcodeRegexTemplate.newBuilder(this.postcodeRegexTemplate_).mergeFrom(value).buildPartial();
        } else {
            this.postcodeRegexTemplate_ = value;
        }

    }

    public static final class Builder extends GeneratedMessageLite.Builder<com.velsatia.protoapi.address.CountryCascadeInfo, Builder> implements CountryCascadeInfoOrBuilder {
        private Builder() {
            super(com.velsatia.protoapi.address.CountryCascadeInfo.DEFAULT_INSTANCE);
        }

        public Builder addAllPhoneNumberRegexList(Iterable<? extends com.velsatia.protoapi.address.PostCodeOrPhoneNumberRegex> values) {
            this.copyOnWrite();
            ((CountryCascadeInfo)this.instance).addAllPhoneNumberRegexList(values);
            return this;
        }

        public Builder addAllPostCodeRegexList(Iterable<? extends com.velsatia.protoapi.address.PostCodeOrPhoneNumberRegex> values) {
            this.copyOnWrite();
            ((CountryCascadeInfo)this.instance).addAllPostCodeRegexList(values);
            return this;
        }

        public Builder addAllStateList(Iterable<? extends com.velsatia.protoapi.address.StateProvinceRegion> values) {
            this.copyOnWrite();
            ((CountryCascadeInfo)this.instance).addAllStateList(values);
            return this;
        }

        public Builder addPhoneNumberRegexList(int index, com.velsatia.protoapi.address.PostCodeOrPhoneNumberRegex value) {
            this.copyOnWrite();
            ((CountryCascadeInfo)this.instance).addPhoneNumberRegexList(index, value);
            return this;
        }

        public Builder addPhoneNumberRegexList(int index, com.velsatia.protoapi.address.PostCodeOrPhoneNumberRegex.Builder builderForValue) {
            this.copyOnWrite();
            ((CountryCascadeInfo)this.instance).addPhoneNumberRegexList(index, builderForValue.build());
            return this;
        }

        public Builder addPhoneNumberRegexList(com.velsatia.protoapi.address.PostCodeOrPhoneNumberRegex value) {
            this.copyOnWrite();
            ((CountryCascadeInfo)this.instance).addPhoneNumberRegexList(value);
            return this;
        }

        public Builder addPhoneNumberRegexList(com.velsatia.protoapi.address.PostCodeOrPhoneNumberRegex.Builder builderForValue) {
            this.copyOnWrite();
            ((CountryCascadeInfo)this.instance).addPhoneNumberRegexList(builderForValue.build());
            return this;
        }

        public Builder addPostCodeRegexList(int index, com.velsatia.protoapi.address.PostCodeOrPhoneNumberRegex value) {
            this.copyOnWrite();
            ((CountryCascadeInfo)this.instance).addPostCodeRegexList(index, value);
            return this;
        }

        public Builder addPostCodeRegexList(int index, com.velsatia.protoapi.address.PostCodeOrPhoneNumberRegex.Builder builderForValue) {
            this.copyOnWrite();
            ((CountryCascadeInfo)this.instance).addPostCodeRegexList(index, builderForValue.build());
            return this;
        }

        public Builder addPostCodeRegexList(com.velsatia.protoapi.address.PostCodeOrPhoneNumberRegex value) {
            this.copyOnWrite();
            ((CountryCascadeInfo)this.instance).addPostCodeRegexList(value);
            return this;
        }

        public Builder addPostCodeRegexList(com.velsatia.protoapi.address.PostCodeOrPhoneNumberRegex.Builder builderForValue) {
            this.copyOnWrite();
            ((CountryCascadeInfo)this.instance).addPostCodeRegexList(builderForValue.build());
            return this;
        }

        public Builder addStateList(int index, com.velsatia.protoapi.address.StateProvinceRegion value) {
            this.copyOnWrite();
            ((CountryCascadeInfo)this.instance).addStateList(index, value);
            return this;
        }

        public Builder addStateList(int index, com.velsatia.protoapi.address.StateProvinceRegion.Builder builderForValue) {
            this.copyOnWrite();
            ((CountryCascadeInfo)this.instance).addStateList(index, builderForValue.build());
            return this;
        }

        public Builder addStateList(com.velsatia.protoapi.address.StateProvinceRegion value) {
            this.copyOnWrite();
            ((CountryCascadeInfo)this.instance).addStateList(value);
            return this;
        }

        public Builder addStateList(com.velsatia.protoapi.address.StateProvinceRegion.Builder builderForValue) {
            this.copyOnWrite();
            ((CountryCascadeInfo)this.instance).addStateList(builderForValue.build());
            return this;
        }

        public Builder clearPhoneNumberRegexList() {
            this.copyOnWrite();
            ((CountryCascadeInfo)this.instance).clearPhoneNumberRegexList();
            return this;
        }

        public Builder clearPostCodeRegexList() {
            this.copyOnWrite();
            ((CountryCascadeInfo)this.instance).clearPostCodeRegexList();
            return this;
        }

        public Builder clearPostcodeRegexTemplate() {
            this.copyOnWrite();
            ((CountryCascadeInfo)this.instance).clearPostcodeRegexTemplate();
            return this;
        }

        public Builder clearStateList() {
            this.copyOnWrite();
            ((CountryCascadeInfo)this.instance).clearStateList();
            return this;
        }

        @Override
        public com.velsatia.protoapi.address.PostCodeOrPhoneNumberRegex getPhoneNumberRegexList(int index) {
            return ((CountryCascadeInfo)this.instance).getPhoneNumberRegexList(index);
        }

        @Override
        public int getPhoneNumberRegexListCount() {
            return ((CountryCascadeInfo)this.instance).getPhoneNumberRegexListCount();
        }

        @Override
        public List<com.velsatia.protoapi.address.PostCodeOrPhoneNumberRegex> getPhoneNumberRegexListList() {
            return Collections.unmodifiableList(((CountryCascadeInfo)this.instance).getPhoneNumberRegexListList());
        }

        @Override
        public com.velsatia.protoapi.address.PostCodeOrPhoneNumberRegex getPostCodeRegexList(int index) {
            return ((CountryCascadeInfo)this.instance).getPostCodeRegexList(index);
        }

        @Override
        public int getPostCodeRegexListCount() {
            return ((CountryCascadeInfo)this.instance).getPostCodeRegexListCount();
        }

        @Override
        public List<com.velsatia.protoapi.address.PostCodeOrPhoneNumberRegex> getPostCodeRegexListList() {
            return Collections.unmodifiableList(((CountryCascadeInfo)this.instance).getPostCodeRegexListList());
        }

        @Override
        public com.velsatia.protoapi.address.PostcodeRegexTemplate getPostcodeRegexTemplate() {
            return ((CountryCascadeInfo)this.instance).getPostcodeRegexTemplate();
        }

        @Override
        public com.velsatia.protoapi.address.StateProvinceRegion getStateList(int index) {
            return ((CountryCascadeInfo)this.instance).getStateList(index);
        }

        @Override
        public int getStateListCount() {
            return ((CountryCascadeInfo)this.instance).getStateListCount();
        }

        @Override
        public List<com.velsatia.protoapi.address.StateProvinceRegion> getStateListList() {
            return Collections.unmodifiableList(((CountryCascadeInfo)this.instance).getStateListList());
        }

        @Override
        public boolean hasPostcodeRegexTemplate() {
            return ((CountryCascadeInfo)this.instance).hasPostcodeRegexTemplate();
        }

        public Builder mergePostcodeRegexTemplate(com.velsatia.protoapi.address.PostcodeRegexTemplate value) {
            this.copyOnWrite();
            ((CountryCascadeInfo)this.instance).mergePostcodeRegexTemplate(value);
            return this;
        }

        public Builder removePhoneNumberRegexList(int index) {
            this.copyOnWrite();
            ((CountryCascadeInfo)this.instance).removePhoneNumberRegexList(index);
            return this;
        }

        public Builder removePostCodeRegexList(int index) {
            this.copyOnWrite();
            ((CountryCascadeInfo)this.instance).removePostCodeRegexList(index);
            return this;
        }

        public Builder removeStateList(int index) {
            this.copyOnWrite();
            ((CountryCascadeInfo)this.instance).removeStateList(index);
            return this;
        }

        public Builder setPhoneNumberRegexList(int index, com.velsatia.protoapi.address.PostCodeOrPhoneNumberRegex value) {
            this.copyOnWrite();
            ((CountryCascadeInfo)this.instance).setPhoneNumberRegexList(index, value);
            return this;
        }

        public Builder setPhoneNumberRegexList(int index, com.velsatia.protoapi.address.PostCodeOrPhoneNumberRegex.Builder builderForValue) {
            this.copyOnWrite();
            ((CountryCascadeInfo)this.instance).setPhoneNumberRegexList(index, builderForValue.build());
            return this;
        }

        public Builder setPostCodeRegexList(int index, com.velsatia.protoapi.address.PostCodeOrPhoneNumberRegex value) {
            this.copyOnWrite();
            ((CountryCascadeInfo)this.instance).setPostCodeRegexList(index, value);
            return this;
        }

        public Builder setPostCodeRegexList(int index, com.velsatia.protoapi.address.PostCodeOrPhoneNumberRegex.Builder builderForValue) {
            this.copyOnWrite();
            ((CountryCascadeInfo)this.instance).setPostCodeRegexList(index, builderForValue.build());
            return this;
        }

        public Builder setPostcodeRegexTemplate(com.velsatia.protoapi.address.PostcodeRegexTemplate value) {
            this.copyOnWrite();
            ((CountryCascadeInfo)this.instance).setPostcodeRegexTemplate(value);
            return this;
        }

        public Builder setPostcodeRegexTemplate(com.velsatia.protoapi.address.PostcodeRegexTemplate.Builder builderForValue) {
            this.copyOnWrite();
            ((CountryCascadeInfo)this.instance).setPostcodeRegexTemplate(builderForValue.build());
            return this;
        }

        public Builder setStateList(int index, com.velsatia.protoapi.address.StateProvinceRegion value) {
            this.copyOnWrite();
            ((CountryCascadeInfo)this.instance).setStateList(index, value);
            return this;
        }

        public Builder setStateList(int index, com.velsatia.protoapi.address.StateProvinceRegion.Builder builderForValue) {
            this.copyOnWrite();
            ((CountryCascadeInfo)this.instance).setStateList(index, builderForValue.build());
            return this;
        }
    }
}
