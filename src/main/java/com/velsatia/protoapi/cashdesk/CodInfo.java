package com.velsatia.protoapi.cashdesk;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.velsatia.protoapi.common.PromptTypeEnum;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

@SuppressWarnings("unchecked")
public final class CodInfo extends GeneratedMessageLite<CodInfo, CodInfo.Builder> implements CodInfoOrBuilder {
  private static final CodInfo DEFAULT_INSTANCE;
  public static final int PROMPTTYPE_FIELD_NUMBER = 1;
  private int promptType_;
  public static final int PROMPTAMOUNT_FIELD_NUMBER = 2;
  public static final int CODCHARGE_FIELD_NUMBER = 3;
  public static final int PHONECOUNTRY_FIELD_NUMBER = 4;
  public static final int PHONE_FIELD_NUMBER = 5;
  public static final int VALIDATED_FIELD_NUMBER = 6;
  public static final int VALIDATEDPHONELIST_FIELD_NUMBER = 7;
  public static final int DEFAULTCODCHARGE_FIELD_NUMBER = 8;
  private String promptAmount_ = "";
  private String codCharge_ = "";
  private String phoneCountry_ = "";
  private String phone_ = "";
  private boolean validated_;
  private String defaultCodCharge_ = "";
  private Internal.ProtobufList<String> validatedPhoneList_ = GeneratedMessageLite.emptyProtobufList();
  
  public boolean getValidated() {
    return validated_;
  }
  
  private void setValidated(boolean validated) {
    validated_ = validated;
  }
  
  private void clearValidated() {

    validated_ = false;
  }
  
  public String getDefaultCodCharge() {
    return defaultCodCharge_;
  }
  
  public ByteString getDefaultCodChargeBytes() {
    return ByteString.copyFromUtf8(defaultCodCharge_);
  }

  private void setDefaultCodCharge(String value) {
    Objects.requireNonNull(value);
    
    defaultCodCharge_ = value;
  }
  
  private void setDefaultCodChargeBytes(ByteString value) {
    checkByteStringIsUtf8(value);
    defaultCodCharge_ = value.toStringUtf8();
  }

  private void clearDefaultCodCharge() {
    
    defaultCodCharge_ = getDefaultInstance().getDefaultCodCharge();
  }
  
  public List<String> getValidatedPhoneListList() {
    return validatedPhoneList_;
  }

  public int getValidatedPhoneListCount() {
    return validatedPhoneList_.size();
  }
  
  public String getValidatedPhoneList(int index) {
    return validatedPhoneList_.get(index);
  }
  
  public ByteString getValidatedPhoneListBytes(int index) {
    return ByteString.copyFromUtf8(validatedPhoneList_.get(index));
  }

  private void addAllValidatedPhoneList(Iterable<String> values) {
    ensureValidatedPhoneListIsMutable();
    AbstractMessageLite.addAll(values, this.validatedPhoneList_);
  }
  private void addValidatedPhoneList(String value) {
    Objects.requireNonNull(value);
    ensureValidatedPhoneListIsMutable();
    validatedPhoneList_.add(value);
  }
  
  private void addValidatedPhoneListBytes(ByteString value) {
    checkByteStringIsUtf8(value);
    ensureValidatedPhoneListIsMutable();
    validatedPhoneList_.add(value.toStringUtf8());
  }

  private void setValidatedPhoneList(int index, String value) {
    Objects.requireNonNull(value);
    ensureValidatedPhoneListIsMutable();
    validatedPhoneList_.set(index, value);
  }

  private void ensureValidatedPhoneListIsMutable() {
    
    Internal.ProtobufList<String> tmp = validatedPhoneList_;
    if(!tmp.isModifiable()) {
      validatedPhoneList_ = GeneratedMessageLite.mutableCopy(tmp);
    }
  }
  
  private void clearValidatedPhoneList() {
    validatedPhoneList_ = GeneratedMessageLite.emptyProtobufList();
  }
  
  
  public int getPromptTypeValue() {
    return promptType_;
  }
  
  public PromptTypeEnum getPromptType() {
    PromptTypeEnum pte = PromptTypeEnum.forNumber(promptType_);
    return pte == null ? PromptTypeEnum.UNRECOGNIZED : pte;
  }
  
  private void setPromptTypeValue(int promptType) {
    promptType_ = promptType;
  }

  private void setPromptType(PromptTypeEnum promptType) {
    promptType_ = promptType.getNumber();
  }

  private void clearPromptType() {
    
    promptType_ = 0;
  }
  
  public String getPromptAmount() {
    return promptAmount_;
  }
  
  public ByteString getPromptAmountBytes() {
    return ByteString.copyFromUtf8(promptAmount_);
  }
  private void setPromptAmount(String value) {
    Objects.requireNonNull(value);
    
    promptAmount_ = value;
  }
  
  private void setPromptAmountBytes(ByteString value) {
    checkByteStringIsUtf8(value);
    promptAmount_ = value.toStringUtf8();
  }
  
  private void clearPromptAmount() {
    
    promptAmount_ = getDefaultInstance().getPromptAmount();
  }
  
  public String getCodCharge() {
    return codCharge_;
  }
  
  public ByteString getCodChargeBytes() {
    return ByteString.copyFromUtf8(codCharge_);
  }
  private void setCodCharge(String value) {
    Objects.requireNonNull(value);
    
    codCharge_ = value;
  }
  
  private void setCodChargeBytes(ByteString value) {
    checkByteStringIsUtf8(value);
    codCharge_ = value.toStringUtf8();
  }
  
  private void clearCodCharge() {
    
    codCharge_ = getDefaultInstance().getCodCharge();
  }
  
  public String getPhoneCountry() {
    return phoneCountry_;
  }
  public ByteString getPhoneCountryBytes() {
    return ByteString.copyFromUtf8(phoneCountry_);
  }
  private void setPhoneCountry(String value) {
    Objects.requireNonNull(value);
    
    phoneCountry_ = value;
  }
  
  private void setPhoneCountryBytes(ByteString value) {
    checkByteStringIsUtf8(value);
    phoneCountry_ = value.toStringUtf8();
  }
  
  private void clearPhoneCountry() {
    
    phoneCountry_ = getDefaultInstance().getPhoneCountry();
  }
  
  public String getPhone() {
    return phone_;
  }
  public ByteString getPhoneBytes() {
    return ByteString.copyFromUtf8(phone_);
  }
  private void setPhone(String value) {
    Objects.requireNonNull(value);
    
    phone_ = value;
  }
  
  private void setPhoneBytes(ByteString value) {
    checkByteStringIsUtf8(value);
    phone_ = value.toStringUtf8();
  }
  
  private void clearPhone() {
    
    phone_ = getDefaultInstance().getPhone();
  }
  
  public static CodInfo parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static CodInfo parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static CodInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static CodInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static CodInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static CodInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static CodInfo parseFrom(InputStream input) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static CodInfo parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static CodInfo parseDelimitedFrom(InputStream input) throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static CodInfo parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static CodInfo parseFrom(CodedInputStream input) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static CodInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(CodInfo prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static CodInfo getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Parser<CodInfo> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  public static final class Builder extends GeneratedMessageLite.Builder<CodInfo, Builder> implements CodInfoOrBuilder {
    public int getPromptTypeValue() {
      return instance.getPromptTypeValue();
    }

    public Builder setPromptTypeValue(int promptType) {
      copyOnWrite();
      instance.setPromptTypeValue(promptType);
      return this;
    }
    
    public PromptTypeEnum getPromptType() {
      return instance.getPromptType();
    }

    public Builder setPromptType(PromptTypeEnum promptType) {
      copyOnWrite();
      instance.setPromptType(promptType);
      return this;
    }

    public Builder clearPromptType() {
      copyOnWrite();
      instance.clearPromptType();
      return this;
    }
    
    public String getPromptAmount() {
      return instance.getPromptAmount();
    }

   
    public ByteString getPromptAmountBytes() {
      return instance.getPromptAmountBytes();
    }

    public Builder setPromptAmount(String value) {
      copyOnWrite();
      instance.setPromptAmount(value);
      return this;
    }
    public Builder setPromptAmountBytes(ByteString value) {
      copyOnWrite();
      instance.setPromptAmountBytes(value);
      return this;
    }

    public Builder clearPromptAmount() {
      copyOnWrite();
      instance.clearPromptAmount();
      return this;
    }
    
    public String getCodCharge() {
      return instance.getCodCharge();
    }

    
    public ByteString getCodChargeBytes() {
      return instance.getCodChargeBytes();
    }

    public Builder setCodCharge(String value) {
      copyOnWrite();
      instance.setCodCharge(value);
      return this;
    }
    public Builder setCodChargeBytes(ByteString value) {
      copyOnWrite();
      instance.setCodChargeBytes(value);
      return this;
    }

    public Builder clearCodCharge() {
      copyOnWrite();
      instance.clearCodCharge();
      return this;
    }
    
    public String getPhoneCountry() {
      return instance.getPhoneCountry();
    }

    
    public ByteString getPhoneCountryBytes() {
      return instance.getPhoneCountryBytes();
    }

    public Builder setPhoneCountry(String value) {
      copyOnWrite();
      instance.setPhoneCountry(value);
      return this;
    }
    public Builder setPhoneCountryBytes(ByteString value) {
      copyOnWrite();
      instance.setPhoneCountryBytes(value);
      return this;
    }

    public Builder clearPhoneCountry() {
      copyOnWrite();
      instance.clearPhoneCountry();
      return this;
    }
    
    public String getPhone() {
      return instance.getPhone();
    }

    public ByteString getPhoneBytes() {
      return instance.getPhoneBytes();
    }

    public Builder setPhone(String value) {
      copyOnWrite();
      instance.setPhone(value);
      return this;
    }
    public Builder setPhoneBytes(ByteString value) {
      copyOnWrite();
      instance.setPhoneBytes(value);
      return this;
    }

    public Builder clearPhone() {
      copyOnWrite();
      instance.clearPhone();
      return this;
    }
    
    public boolean getValidated() {
      return instance.getValidated();
    }

    public Builder setValidated(boolean value) {
      copyOnWrite();
      instance.setValidated(value);
      return this;
    }

    public Builder clearValidated() {
      copyOnWrite();
      instance.clearValidated();
      return this;
    }
    
    public String getDefaultCodCharge() {
      return instance.getDefaultCodCharge();
    }

    public ByteString getDefaultCodChargeBytes() {
      return instance.getDefaultCodChargeBytes();
    }

    public Builder setDefaultCodCharge(String value) {
      copyOnWrite();
      instance.setDefaultCodCharge(value);
      return this;
    }
    public Builder setDefaultCodChargeBytes(ByteString value) {
      copyOnWrite();
      instance.setDefaultCodChargeBytes(value);
      return this;
    }

    public Builder clearDefaultCodCharge() {
      copyOnWrite();
      instance.clearDefaultCodCharge();
      return this;
    }

    public String getValidatedPhoneList(int index) {
      return instance.getValidatedPhoneList(index);
    }
    
    public ByteString getValidatedPhoneListBytes(int index) {
      return instance.getValidatedPhoneListBytes(index);
    }
    
    
    public int getValidatedPhoneListCount() {
      return instance.getValidatedPhoneListCount();
    }

    public List<String> getValidatedPhoneListList() {
      return Collections.unmodifiableList(
          instance.getValidatedPhoneListList());
    }

    public Builder setValidatedPhoneList(
        int index, String value) {
      copyOnWrite();
      instance.setValidatedPhoneList(index, value);
      return this;
    }
    public Builder addValidatedPhoneList(String value) {
      copyOnWrite();
      instance.addValidatedPhoneList(value);
      return this;
    }
    public Builder addValidatedPhoneListBytes(ByteString value) {
      copyOnWrite();
      instance.addValidatedPhoneListBytes(value);
      return this;
    }

    public Builder addAllValidatedPhoneList(
        Iterable<String> values) {
      copyOnWrite();
      instance.addAllValidatedPhoneList(values);
      return this;
    }
    
    public Builder clearValidatedPhoneList() {
      copyOnWrite();
      instance.clearValidatedPhoneList();
      return this;
    }
    
    private Builder() {
      super(CodInfo.defaultInstance());
    }
  }

  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
    case NEW_MUTABLE_INSTANCE: {
      return new CodInfo();
    }
    case NEW_BUILDER: {
      return new Builder();
    }
    case BUILD_MESSAGE_INFO: {
        Object[] objects = new Object[] {
          "promptType_",
          "promptAmount_",
          "codCharge_",
          "phoneCountry_",
          "phone_",
          "validated_",
          "validatedPhoneList_",
          "defaultCodCharge_",
        };
      String info =
          "\u0000\b\u0000\u0000\u0001\b\b\u0000\u0001\u0000\u0001\f\u0002\u0208\u0003\u0208\u0004\u0208" +
          "\u0005\u0208\u0006\u0007\u0007\u021a\b\u0208";
      return newMessageInfo(DEFAULT_INSTANCE, info, objects);
    }
    case GET_DEFAULT_INSTANCE: {
      return DEFAULT_INSTANCE;
    }
    case GET_PARSER: {
      com.google.protobuf.Parser<CodInfo> parser = PARSER;
      if (parser == null) {
        synchronized (CodInfo.class) {
          parser = PARSER;
          if (parser == null) {
            parser =
                new DefaultInstanceBasedParser<CodInfo>(DEFAULT_INSTANCE);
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

  static {
    DEFAULT_INSTANCE = new CodInfo();
    registerDefaultInstance(CodInfo.class, DEFAULT_INSTANCE);
  }
  
  public static CodInfo defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<CodInfo> PARSER;
  
  public static void applyPromptType(CodInfo ci, PromptTypeEnum value)
  {
    ci.setPromptType(value);
  }
  
  public static void applyPromptTypeValue(CodInfo ci, int value){
    ci.setPromptTypeValue(value);
  }
  
  public static void applyClearPromptType(CodInfo ci) {
    ci.clearPromptType();
  }
  public static void applyPromptAmount(CodInfo ci, String value){
    ci.setPromptAmount(value);
  }
  public static void applyClearPromptAmount(CodInfo ci) {
    ci.clearPromptAmount();
  }
  public static void applyPromptAmountBytes(CodInfo ci, ByteString value){
    ci.setPromptAmountBytes(value);
  }
  public static void applyCodCharge(CodInfo ci, String value){
    ci.setCodCharge(value);
  }
  public static void applyClearCodCharge(CodInfo ci) {
    ci.clearCodCharge();
  }
  public static void applyCodChargeBytes(CodInfo ci, ByteString value){
    ci.setCodChargeBytes(value);
  }
  public static void applyPhoneCountry(CodInfo ci, String value){
    ci.setPhoneCountry(value);
  }
  public static void applyClearPhoneCountry(CodInfo ci) {
    ci.clearPhoneCountry();
  }
  public static void applyPhoneCountryBytes(CodInfo ci, ByteString value){
    ci.setPhoneCountryBytes(value);
  }
  public static void applyPhone(CodInfo ci, String value){
    ci.setPhone(value);
  }
  public static void applyClearPhone(CodInfo ci) {
    ci.clearPhone();
  }
  public static void applyPhoneBytes(CodInfo ci, ByteString value){
    ci.setPhoneBytes(value);
  }
  public static void applyValidated(CodInfo ci, boolean value) {
    ci.setValidated(value);
  }
  public static void applyClearValidated(CodInfo ci) {
    ci.clearValidated();
  }
  public static void applyDefaultCodCharge(CodInfo ci, String value){
    ci.setDefaultCodCharge(value);
  }
  public static void applyClearDefaultCodCharge(CodInfo ci) {
    ci.clearDefaultCodCharge();
  }
  public static void applyDefaultCodChargeBytes(CodInfo ci, ByteString value){
    ci.setDefaultCodChargeBytes(value);
  }
  public static void applyValidatedPhoneList(CodInfo ci, int index, String value){
    ci.setValidatedPhoneList(index, value);
  }
  public static void applyAddValidatedPhoneList(CodInfo ci, String value){
    ci.addValidatedPhoneList(value);
  }
  public static void applyAddValidatedPhoneListBytes(CodInfo ci, ByteString value){
    ci.addValidatedPhoneListBytes(value);
  }
  public static void applyAddAllValidatedPhoneList(CodInfo ci, Iterable value){
    ci.addAllValidatedPhoneList(value);
  }
  public static void applyClearValidatedPhoneList(CodInfo ci){
    ci.clearValidatedPhoneList();
  }
  
}
