package com.velsatia.protoapi.account;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.velsatia.protoapi.common.ChangeTypeEnum;
import com.velsatia.protoapi.common.GenderEnum;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

/**
 * Protobuf type {@code com.velsatia.protoapi.account.ModifyUserInfoReq}
 */
public final class ModifyUserInfoReq extends
    GeneratedMessageLite<ModifyUserInfoReq,
      ModifyUserInfoReq.Builder> implements
    ModifyUserInfoReqOrBuilder {
  public static final int CHANGETYPE_FIELD_NUMBER = 1;
  public static final int FIRSTNAME_FIELD_NUMBER = 3;
  public static final int LASTNAME_FIELD_NUMBER = 4;
  public static final int GENDER_FIELD_NUMBER = 5;
  public static final int COMPANY_FIELD_NUMBER = 6;
  public static final int PASSWORD_FIELD_NUMBER = 7;
  public static final int EXISTINGPASSWORD_FIELD_NUMBER = 8;
  public static final int EMAIL_FIELD_NUMBER = 9;
  public static final int DESCRIBES_FIELD_NUMBER = 10;
  public static final int VERIFYCODE_FIELD_NUMBER = 11;
  public static final int NEEDREWARDS_FIELD_NUMBER = 12;
  public static final int PROFILEIMAGEURL_FIELD_NUMBER = 13;
  public static final int BIRTH_FIELD_NUMBER = 14;
  public static final int NICKNAME_FIELD_NUMBER = 15;
  public static final int COUNTRYCODE3_FIELD_NUMBER = 16;

  private long birth_;
  private int changeType_;
  private int describes_;
  private int gender_;
  private boolean needRewards_;
  private java.lang.String firstName_;
  private java.lang.String lastName_;
  private java.lang.String company_;
  private java.lang.String password_;
  private java.lang.String existingPassword_;
  private java.lang.String email_;
  private java.lang.String verifyCode_;
  private java.lang.String profileImageUrl_;
  private java.lang.String nickname_;
  private java.lang.String countryCode3_;

  private ModifyUserInfoReq() {
    firstName_ = "";
    lastName_ = "";
    company_ = "";
    password_ = "";
    existingPassword_ = "";
    email_ = "";
    verifyCode_ = "";
    profileImageUrl_ = "";
    nickname_ = "";
    countryCode3_ = "";
  }

  @java.lang.Override
  public int getChangeTypeValue() {
    return changeType_;
  }
  @java.lang.Override
  public ChangeTypeEnum getChangeType() {
    ChangeTypeEnum result = ChangeTypeEnum.forNumber(changeType_);
    return result == null ? ChangeTypeEnum.UNRECOGNIZED : result;
  }
  private void setChangeTypeValue(int value) {
    changeType_ = value;
  }
  private void setChangeType(ChangeTypeEnum value) {
    changeType_ = value.getNumber();
  }
  private void clearChangeType() {
    changeType_ = 0;
  }

  @java.lang.Override
  public java.lang.String getFirstName() {
    return firstName_;
  }
  @java.lang.Override
  public com.google.protobuf.ByteString getFirstNameBytes() {
    return ByteString.copyFromUtf8(firstName_);
  }
  private void setFirstName(java.lang.String value) {
    Objects.requireNonNull(value);
    firstName_ = value;
  }
  private void clearFirstName() {
    firstName_ = getDefaultInstance().getFirstName();
  }
  private void setFirstNameBytes(com.google.protobuf.ByteString value) {
    AbstractMessageLite.checkByteStringIsUtf8(value);
    firstName_ = value.toStringUtf8();
  }

  @java.lang.Override
  public java.lang.String getLastName() {
    return lastName_;
  }
  @java.lang.Override
  public com.google.protobuf.ByteString getLastNameBytes() {
    return ByteString.copyFromUtf8(lastName_);
  }
  private void setLastName(java.lang.String value) {
    Objects.requireNonNull(value);
    lastName_ = value;
  }
  private void clearLastName() {
    lastName_ = getDefaultInstance().getLastName();
  }
  private void setLastNameBytes(com.google.protobuf.ByteString value) {
    AbstractMessageLite.checkByteStringIsUtf8(value);
    lastName_ = value.toStringUtf8();
  }

  @java.lang.Override
  public int getGenderValue() {
    return gender_;
  }
  @java.lang.Override
  public GenderEnum getGender() {
    GenderEnum result = GenderEnum.forNumber(gender_);
    return result == null ? GenderEnum.UNRECOGNIZED : result;
  }
  private void setGenderValue(int value) {
    gender_ = value;
  }
  private void setGender(GenderEnum value) {
    gender_ = value.getNumber();
  }
  private void clearGender() {
    gender_ = 0;
  }

  @java.lang.Override
  public java.lang.String getCompany() {
    return company_;
  }
  @java.lang.Override
  public com.google.protobuf.ByteString getCompanyBytes() {
    return ByteString.copyFromUtf8(company_);
  }
  private void setCompany(java.lang.String value) {
    Objects.requireNonNull(value);
    company_ = value;
  }
  private void clearCompany() {
    company_ = getDefaultInstance().getCompany();
  }
  private void setCompanyBytes(com.google.protobuf.ByteString value) {
    AbstractMessageLite.checkByteStringIsUtf8(value);
    company_ = value.toStringUtf8();
  }

  @java.lang.Override
  public java.lang.String getPassword() {
    return password_;
  }
  @java.lang.Override
  public com.google.protobuf.ByteString getPasswordBytes() {
    return ByteString.copyFromUtf8(password_);
  }
  private void setPassword(java.lang.String value) {
    Objects.requireNonNull(value);
    password_ = value;
  }
  private void clearPassword() {
    password_ = getDefaultInstance().getPassword();
  }
  private void setPasswordBytes(com.google.protobuf.ByteString value) {
    AbstractMessageLite.checkByteStringIsUtf8(value);
    password_ = value.toStringUtf8();
  }

  @java.lang.Override
  public java.lang.String getExistingPassword() {
    return existingPassword_;
  }
  @java.lang.Override
  public com.google.protobuf.ByteString getExistingPasswordBytes() {
    return ByteString.copyFromUtf8(existingPassword_);
  }
  private void setExistingPassword(java.lang.String value) {
    Objects.requireNonNull(value);
    existingPassword_ = value;
  }
  private void clearExistingPassword() {
    existingPassword_ = getDefaultInstance().getExistingPassword();
  }
  private void setExistingPasswordBytes(com.google.protobuf.ByteString value) {
    AbstractMessageLite.checkByteStringIsUtf8(value);
    existingPassword_ = value.toStringUtf8();
  }

  @java.lang.Override
  public java.lang.String getEmail() {
    return email_;
  }
  @java.lang.Override
  public com.google.protobuf.ByteString getEmailBytes() {
    return ByteString.copyFromUtf8(email_);
  }
  private void setEmail(java.lang.String value) {
    Objects.requireNonNull(value);
    email_ = value;
  }
  private void clearEmail() {
    email_ = getDefaultInstance().getEmail();
  }
  private void setEmailBytes(com.google.protobuf.ByteString value) {
    AbstractMessageLite.checkByteStringIsUtf8(value);
    email_ = value.toStringUtf8();
  }

  @java.lang.Override
  public int getDescribes() {
    return describes_;
  }
  private void setDescribes(int value) {
    describes_ = value;
  }
  private void clearDescribes() {
    describes_ = 0;
  }

  @java.lang.Override
  public java.lang.String getVerifyCode() {
    return verifyCode_;
  }
  @java.lang.Override
  public com.google.protobuf.ByteString getVerifyCodeBytes() {
    return ByteString.copyFromUtf8(verifyCode_);
  }
  private void setVerifyCode(java.lang.String value) {
    Objects.requireNonNull(value);
    verifyCode_ = value;
  }
  private void clearVerifyCode() {
    verifyCode_ = getDefaultInstance().getVerifyCode();
  }
  private void setVerifyCodeBytes(com.google.protobuf.ByteString value) {
    AbstractMessageLite.checkByteStringIsUtf8(value);
    verifyCode_ = value.toStringUtf8();
  }

  @java.lang.Override
  public boolean getNeedRewards() {
    return needRewards_;
  }
  private void setNeedRewards(boolean value) {
    needRewards_ = value;
  }
  private void clearNeedRewards() {
    needRewards_ = false;
  }

  @java.lang.Override
  public java.lang.String getProfileImageUrl() {
    return profileImageUrl_;
  }
  @java.lang.Override
  public com.google.protobuf.ByteString getProfileImageUrlBytes() {
    return ByteString.copyFromUtf8(profileImageUrl_);
  }
  private void setProfileImageUrl(java.lang.String value) {
    Objects.requireNonNull(value);
    profileImageUrl_ = value;
  }
  private void clearProfileImageUrl() {
    profileImageUrl_ = getDefaultInstance().getProfileImageUrl();
  }
  private void setProfileImageUrlBytes(com.google.protobuf.ByteString value) {
    AbstractMessageLite.checkByteStringIsUtf8(value);
    profileImageUrl_ = value.toStringUtf8();
  }

  @java.lang.Override
  public long getBirth() {
    return birth_;
  }
  private void setBirth(long value) {
    birth_ = value;
  }
  private void clearBirth() {
    birth_ = 0L;
  }

  @java.lang.Override
  public java.lang.String getNickname() {
    return nickname_;
  }
  @java.lang.Override
  public com.google.protobuf.ByteString getNicknameBytes() {
    return ByteString.copyFromUtf8(nickname_);
  }
  private void setNickname(java.lang.String value) {
    Objects.requireNonNull(value);
    nickname_ = value;
  }
  private void clearNickname() {
    nickname_ = getDefaultInstance().getNickname();
  }
  private void setNicknameBytes(com.google.protobuf.ByteString value) {
    AbstractMessageLite.checkByteStringIsUtf8(value);
    nickname_ = value.toStringUtf8();
  }

  @java.lang.Override
  public java.lang.String getCountryCode3() {
    return countryCode3_;
  }
  @java.lang.Override
  public com.google.protobuf.ByteString getCountryCode3Bytes() {
    return ByteString.copyFromUtf8(countryCode3_);
  }
  private void setCountryCode3(java.lang.String value) {
    Objects.requireNonNull(value);
    countryCode3_ = value;
  }
  private void clearCountryCode3() {
    countryCode3_ = getDefaultInstance().getCountryCode3();
  }
  private void setCountryCode3Bytes(com.google.protobuf.ByteString value) {
    AbstractMessageLite.checkByteStringIsUtf8(value);
    countryCode3_ = value.toStringUtf8();
  }

  public static ModifyUserInfoReq parseFrom(ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static ModifyUserInfoReq parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ModifyUserInfoReq parseFrom(ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static ModifyUserInfoReq parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ModifyUserInfoReq parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static ModifyUserInfoReq parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ModifyUserInfoReq parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static ModifyUserInfoReq parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static ModifyUserInfoReq parseDelimitedFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static ModifyUserInfoReq parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static ModifyUserInfoReq parseFrom(CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static ModifyUserInfoReq parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(ModifyUserInfoReq prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Protobuf type {@code com.velsatia.protoapi.account.ModifyUserInfoReq}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        ModifyUserInfoReq, Builder> implements
      ModifyUserInfoReqOrBuilder {
    // Construct using com.velsatia.protoapi.account.ModifyUserInfoReq.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    @java.lang.Override
    public int getChangeTypeValue() {
      return instance.getChangeTypeValue();
    }
    public Builder setChangeTypeValue(int value) {
      copyOnWrite();
      instance.setChangeTypeValue(value);
      return this;
    }
    @java.lang.Override
    public com.velsatia.protoapi.common.ChangeTypeEnum getChangeType() {
      return instance.getChangeType();
    }
    public Builder setChangeType(com.velsatia.protoapi.common.ChangeTypeEnum value) {
      copyOnWrite();
      instance.setChangeType(value);
      return this;
    }
    public Builder clearChangeType() {
      copyOnWrite();
      instance.clearChangeType();
      return this;
    }

    /**
     * <code>string firstName = 3;</code>
     */
    @java.lang.Override
    public java.lang.String getFirstName() {
      return instance.getFirstName();
    }
    /**
     * <code>string firstName = 3;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getFirstNameBytes() {
      return instance.getFirstNameBytes();
    }
    /**
     * <code>string firstName = 3;</code>
     */
    public Builder setFirstName(
        java.lang.String value) {
      copyOnWrite();
      instance.setFirstName(value);
      return this;
    }
    /**
     * <code>string firstName = 3;</code>
     */
    public Builder clearFirstName() {
      copyOnWrite();
      instance.clearFirstName();
      return this;
    }
    /**
     * <code>string firstName = 3;</code>
     */
    public Builder setFirstNameBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setFirstNameBytes(value);
      return this;
    }

    /**
     * <code>string lastName = 4;</code>
     */
    @java.lang.Override
    public java.lang.String getLastName() {
      return instance.getLastName();
    }
    /**
     * <code>string lastName = 4;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getLastNameBytes() {
      return instance.getLastNameBytes();
    }
    /**
     * <code>string lastName = 4;</code>
     */
    public Builder setLastName(
        java.lang.String value) {
      copyOnWrite();
      instance.setLastName(value);
      return this;
    }
    /**
     * <code>string lastName = 4;</code>
     */
    public Builder clearLastName() {
      copyOnWrite();
      instance.clearLastName();
      return this;
    }
    /**
     * <code>string lastName = 4;</code>
     */
    public Builder setLastNameBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setLastNameBytes(value);
      return this;
    }

    @java.lang.Override
    public int getGenderValue() {
      return instance.getGenderValue();
    }
    public Builder setGenderValue(int value) {
      copyOnWrite();
      instance.setGenderValue(value);
      return this;
    }
    @java.lang.Override
    public com.velsatia.protoapi.common.GenderEnum getGender() {
      return instance.getGender();
    }
    public Builder setGender(com.velsatia.protoapi.common.GenderEnum value) {
      copyOnWrite();
      instance.setGender(value);
      return this;
    }
    public Builder clearGender() {
      copyOnWrite();
      instance.clearGender();
      return this;
    }

    /**
     * <code>string company = 6;</code>
     */
    @java.lang.Override
    public java.lang.String getCompany() {
      return instance.getCompany();
    }
    /**
     * <code>string company = 6;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getCompanyBytes() {
      return instance.getCompanyBytes();
    }
    /**
     * <code>string company = 6;</code>
     */
    public Builder setCompany(
        java.lang.String value) {
      copyOnWrite();
      instance.setCompany(value);
      return this;
    }
    /**
     * <code>string company = 6;</code>
     */
    public Builder clearCompany() {
      copyOnWrite();
      instance.clearCompany();
      return this;
    }
    /**
     * <code>string company = 6;</code>
     */
    public Builder setCompanyBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setCompanyBytes(value);
      return this;
    }

    /**
     * <code>string password = 7;</code>
     */
    @java.lang.Override
    public java.lang.String getPassword() {
      return instance.getPassword();
    }
    /**
     * <code>string password = 7;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getPasswordBytes() {
      return instance.getPasswordBytes();
    }
    /**
     * <code>string password = 7;</code>
     */
    public Builder setPassword(
        java.lang.String value) {
      copyOnWrite();
      instance.setPassword(value);
      return this;
    }
    /**
     * <code>string password = 7;</code>
     */
    public Builder clearPassword() {
      copyOnWrite();
      instance.clearPassword();
      return this;
    }
    /**
     * <code>string password = 7;</code>
     */
    public Builder setPasswordBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setPasswordBytes(value);
      return this;
    }

    /**
     * <code>string existingPassword = 8;</code>
     */
    @java.lang.Override
    public java.lang.String getExistingPassword() {
      return instance.getExistingPassword();
    }
    /**
     * <code>string existingPassword = 8;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getExistingPasswordBytes() {
      return instance.getExistingPasswordBytes();
    }
    /**
     * <code>string existingPassword = 8;</code>
     */
    public Builder setExistingPassword(
        java.lang.String value) {
      copyOnWrite();
      instance.setExistingPassword(value);
      return this;
    }
    /**
     * <code>string existingPassword = 8;</code>
     */
    public Builder clearExistingPassword() {
      copyOnWrite();
      instance.clearExistingPassword();
      return this;
    }
    /**
     * <code>string existingPassword = 8;</code>
     */
    public Builder setExistingPasswordBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setExistingPasswordBytes(value);
      return this;
    }

    /**
     * <code>string email = 9;</code>
     */
    @java.lang.Override
    public java.lang.String getEmail() {
      return instance.getEmail();
    }
    /**
     * <code>string email = 9;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getEmailBytes() {
      return instance.getEmailBytes();
    }
    /**
     * <code>string email = 9;</code>
     */
    public Builder setEmail(
        java.lang.String value) {
      copyOnWrite();
      instance.setEmail(value);
      return this;
    }
    /**
     * <code>string email = 9;</code>
     */
    public Builder clearEmail() {
      copyOnWrite();
      instance.clearEmail();
      return this;
    }
    /**
     * <code>string email = 9;</code>
     */
    public Builder setEmailBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setEmailBytes(value);
      return this;
    }

    /**
     * <code>int32 describes = 10;</code>
     */
    @java.lang.Override
    public int getDescribes() {
      return instance.getDescribes();
    }
    /**
     * <code>int32 describes = 10;</code>
     */
    public Builder setDescribes(int value) {
      copyOnWrite();
      instance.setDescribes(value);
      return this;
    }
    /**
     * <code>int32 describes = 10;</code>
     */
    public Builder clearDescribes() {
      copyOnWrite();
      instance.clearDescribes();
      return this;
    }

    /**
     * <code>string verifyCode = 11;</code>
     */
    @java.lang.Override
    public java.lang.String getVerifyCode() {
      return instance.getVerifyCode();
    }
    /**
     * <code>string verifyCode = 11;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getVerifyCodeBytes() {
      return instance.getVerifyCodeBytes();
    }
    /**
     * <code>string verifyCode = 11;</code>
     */
    public Builder setVerifyCode(
        java.lang.String value) {
      copyOnWrite();
      instance.setVerifyCode(value);
      return this;
    }
    /**
     * <code>string verifyCode = 11;</code>
     */
    public Builder clearVerifyCode() {
      copyOnWrite();
      instance.clearVerifyCode();
      return this;
    }
    /**
     * <code>string verifyCode = 11;</code>
     */
    public Builder setVerifyCodeBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setVerifyCodeBytes(value);
      return this;
    }

    /**
     * <code>bool needRewards = 12;</code>
     */
    @java.lang.Override
    public boolean getNeedRewards() {
      return instance.getNeedRewards();
    }
    /**
     * <code>bool needRewards = 12;</code>
     */
    public Builder setNeedRewards(boolean value) {
      copyOnWrite();
      instance.setNeedRewards(value);
      return this;
    }
    /**
     * <code>bool needRewards = 12;</code>
     */
    public Builder clearNeedRewards() {
      copyOnWrite();
      instance.clearNeedRewards();
      return this;
    }

    /**
     * <code>string profileImageUrl = 13;</code>
     */
    @java.lang.Override
    public java.lang.String getProfileImageUrl() {
      return instance.getProfileImageUrl();
    }
    /**
     * <code>string profileImageUrl = 13;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getProfileImageUrlBytes() {
      return instance.getProfileImageUrlBytes();
    }
    /**
     * <code>string profileImageUrl = 13;</code>
     */
    public Builder setProfileImageUrl(
        java.lang.String value) {
      copyOnWrite();
      instance.setProfileImageUrl(value);
      return this;
    }
    /**
     * <code>string profileImageUrl = 13;</code>
     */
    public Builder clearProfileImageUrl() {
      copyOnWrite();
      instance.clearProfileImageUrl();
      return this;
    }
    /**
     * <code>string profileImageUrl = 13;</code>
     */
    public Builder setProfileImageUrlBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setProfileImageUrlBytes(value);
      return this;
    }

    /**
     * <code>int64 birth = 14;</code>
     */
    @java.lang.Override
    public long getBirth() {
      return instance.getBirth();
    }
    /**
     * <code>int64 birth = 14;</code>
     */
    public Builder setBirth(long value) {
      copyOnWrite();
      instance.setBirth(value);
      return this;
    }
    /**
     * <code>int64 birth = 14;</code>
     */
    public Builder clearBirth() {
      copyOnWrite();
      instance.clearBirth();
      return this;
    }

    /**
     * <code>string nickname = 15;</code>
     */
    @java.lang.Override
    public java.lang.String getNickname() {
      return instance.getNickname();
    }
    /**
     * <code>string nickname = 15;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getNicknameBytes() {
      return instance.getNicknameBytes();
    }
    /**
     * <code>string nickname = 15;</code>
     */
    public Builder setNickname(
        java.lang.String value) {
      copyOnWrite();
      instance.setNickname(value);
      return this;
    }
    /**
     * <code>string nickname = 15;</code>
     */
    public Builder clearNickname() {
      copyOnWrite();
      instance.clearNickname();
      return this;
    }
    /**
     * <code>string nickname = 15;</code>
     */
    public Builder setNicknameBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setNicknameBytes(value);
      return this;
    }

    /**
     * <code>string countryCode3 = 16;</code>
     */
    @java.lang.Override
    public java.lang.String getCountryCode3() {
      return instance.getCountryCode3();
    }
    /**
     * <code>string countryCode3 = 16;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getCountryCode3Bytes() {
      return instance.getCountryCode3Bytes();
    }
    /**
     * <code>string countryCode3 = 16;</code>
     */
    public Builder setCountryCode3(
        java.lang.String value) {
      copyOnWrite();
      instance.setCountryCode3(value);
      return this;
    }
    /**
     * <code>string countryCode3 = 16;</code>
     */
    public Builder clearCountryCode3() {
      copyOnWrite();
      instance.clearCountryCode3();
      return this;
    }
    /**
     * <code>string countryCode3 = 16;</code>
     */
    public Builder setCountryCode3Bytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setCountryCode3Bytes(value);
      return this;
    }
  }

  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  public final java.lang.Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new com.velsatia.protoapi.account.ModifyUserInfoReq();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "changeType_",
            "firstName_",
            "lastName_",
            "gender_",
            "company_",
            "password_",
            "existingPassword_",
            "email_",
            "describes_",
            "verifyCode_",
            "needRewards_",
            "profileImageUrl_",
            "birth_",
            "nickname_",
            "countryCode3_",
          };
          java.lang.String info =
              "\u0000\u000f\u0000\u0000\u0001\u0010\u000f\u0000\u0000\u0000\u0001\f\u0003\u0208" +
              "\u0004\u0208\u0005\f\u0006\u0208\u0007\u0208\b\u0208\t\u0208\n\u0004\u000b\u0208" +
              "\f\u0007\r\u0208\u000e\u0002\u000f\u0208\u0010\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<com.velsatia.protoapi.account.ModifyUserInfoReq> parser = PARSER;
        if (parser == null) {
          synchronized (com.velsatia.protoapi.account.ModifyUserInfoReq.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<com.velsatia.protoapi.account.ModifyUserInfoReq>(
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


  private static final com.velsatia.protoapi.account.ModifyUserInfoReq DEFAULT_INSTANCE;
  static {
    ModifyUserInfoReq defaultInstance = new ModifyUserInfoReq();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      ModifyUserInfoReq.class, defaultInstance);
  }

  public static com.velsatia.protoapi.account.ModifyUserInfoReq getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<com.velsatia.protoapi.account.ModifyUserInfoReq> PARSER;

  public static com.google.protobuf.Parser<com.velsatia.protoapi.account.ModifyUserInfoReq> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
