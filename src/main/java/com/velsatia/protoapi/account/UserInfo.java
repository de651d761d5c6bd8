package com.velsatia.protoapi.account;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.velsatia.protoapi.common.GenderEnum;
import com.velsatia.protoapi.common.Source;

/**
 * Protobuf type {@code UserInfo}
 */
public  final class UserInfo extends
    GeneratedMessageLite<
        UserInfo, UserInfo.Builder> implements
    // @@protoc_insertion_point(message_implements:UserInfo)
    UserInfoOrBuilder {
  private UserInfo() {
    customerGroups_ = emptyIntList();
    email_ = "";
    firstName_ = "";
    lastName_ = "";
    nick_ = "";
    company_ = "";
    phoneNumber_ = "";
    photoUrl_ = "";
    encPassword_ = "";
  }
  public static final int CUSTOMERSID_FIELD_NUMBER = 1;
  private int customersId_;
  /**
   * <code>int32 customersId = 1;</code>
   * @return The customersId.
   */
  @java.lang.Override
  public int getCustomersId() {
    return customersId_;
  }
  /**
   * <code>int32 customersId = 1;</code>
   * @param value The customersId to set.
   */
  private void setCustomersId(int value) {
    
    customersId_ = value;
  }
  /**
   * <code>int32 customersId = 1;</code>
   */
  private void clearCustomersId() {
    
    customersId_ = 0;
  }

  public static final int EMAIL_FIELD_NUMBER = 2;
  private String email_;
  /**
   * <code>string email = 2;</code>
   * @return The email.
   */
  @java.lang.Override
  public String getEmail() {
    return email_;
  }
  /**
   * <code>string email = 2;</code>
   * @return The bytes for email.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getEmailBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(email_);
  }
  /**
   * <code>string email = 2;</code>
   * @param value The email to set.
   */
  private void setEmail(
      String value) {
    
    email_ = java.util.Objects.requireNonNull(   value);      

  }
  /**
   * <code>string email = 2;</code>
   */
  private void clearEmail() {
    
    email_ = getDefaultInstance().getEmail();
  }
  /**
   * <code>string email = 2;</code>
   * @param value The bytes for email to set.
   */
  private void setEmailBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    email_ = value.toStringUtf8();

  }

  public static final int GENDER_FIELD_NUMBER = 3;
  private int gender_;
  /**
   * <code>.GenderEnum gender = 3;</code>
   * @return The enum numeric value on the wire for gender.
   */
  @java.lang.Override
  public int getGenderValue() {
    return gender_;
  }
  /**
   * <code>.GenderEnum gender = 3;</code>
   * @return The gender.
   */
  @java.lang.Override
  public GenderEnum getGender() {
    GenderEnum result = GenderEnum.forNumber(gender_);
    return result == null ? GenderEnum.UNRECOGNIZED : result;
  }
  /**
   * <code>.GenderEnum gender = 3;</code>
   * @param value The enum numeric value on the wire for gender to set.
   */
  private void setGenderValue(int value) {
      gender_ = value;
  }
  /**
   * <code>.GenderEnum gender = 3;</code>
   * @param value The gender to set.
   */
  private void setGender(GenderEnum value) {
    gender_ = value.getNumber();


  }
  /**
   * <code>.GenderEnum gender = 3;</code>
   */
  private void clearGender() {
    
    gender_ = 0;
  }

  public static final int FIRSTNAME_FIELD_NUMBER = 4;
  private String firstName_;
  /**
   * <code>string firstName = 4;</code>
   * @return The firstName.
   */
  @java.lang.Override
  public String getFirstName() {
    return firstName_;
  }
  /**
   * <code>string firstName = 4;</code>
   * @return The bytes for firstName.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getFirstNameBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(firstName_);
  }
  /**
   * <code>string firstName = 4;</code>
   * @param value The firstName to set.
   */
  private void setFirstName(
      String value) {
    
    firstName_ = java.util.Objects.requireNonNull(   value);      

  }
  /**
   * <code>string firstName = 4;</code>
   */
  private void clearFirstName() {
    
    firstName_ = getDefaultInstance().getFirstName();
  }
  /**
   * <code>string firstName = 4;</code>
   * @param value The bytes for firstName to set.
   */
  private void setFirstNameBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    firstName_ = value.toStringUtf8();

  }

  public static final int LASTNAME_FIELD_NUMBER = 5;
  private String lastName_;
  /**
   * <code>string lastName = 5;</code>
   * @return The lastName.
   */
  @java.lang.Override
  public String getLastName() {
    return lastName_;
  }
  /**
   * <code>string lastName = 5;</code>
   * @return The bytes for lastName.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getLastNameBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(lastName_);
  }
  /**
   * <code>string lastName = 5;</code>
   * @param value The lastName to set.
   */
  private void setLastName(
      String value) {
    
    lastName_ = java.util.Objects.requireNonNull(   value);      

  }
  /**
   * <code>string lastName = 5;</code>
   */
  private void clearLastName() {
    
    lastName_ = getDefaultInstance().getLastName();
  }
  /**
   * <code>string lastName = 5;</code>
   * @param value The bytes for lastName to set.
   */
  private void setLastNameBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    lastName_ = value.toStringUtf8();

  }

  public static final int NICK_FIELD_NUMBER = 6;
  private String nick_;
  /**
   * <code>string nick = 6;</code>
   * @return The nick.
   */
  @java.lang.Override
  public String getNick() {
    return nick_;
  }
  /**
   * <code>string nick = 6;</code>
   * @return The bytes for nick.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getNickBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(nick_);
  }
  /**
   * <code>string nick = 6;</code>
   * @param value The nick to set.
   */
  private void setNick(
      String value) {
    
    nick_ = java.util.Objects.requireNonNull(   value);      

  }
  /**
   * <code>string nick = 6;</code>
   */
  private void clearNick() {
    
    nick_ = getDefaultInstance().getNick();
  }
  /**
   * <code>string nick = 6;</code>
   * @param value The bytes for nick to set.
   */
  private void setNickBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    nick_ = value.toStringUtf8();

  }

  public static final int COMPANY_FIELD_NUMBER = 7;
  private String company_;
  /**
   * <code>string company = 7;</code>
   * @return The company.
   */
  @java.lang.Override
  public String getCompany() {
    return company_;
  }
  /**
   * <code>string company = 7;</code>
   * @return The bytes for company.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getCompanyBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(company_);
  }
  /**
   * <code>string company = 7;</code>
   * @param value The company to set.
   */
  private void setCompany(
      String value) {
    
    company_ = java.util.Objects.requireNonNull(   value);      

  }
  /**
   * <code>string company = 7;</code>
   */
  private void clearCompany() {
    
    company_ = getDefaultInstance().getCompany();
  }
  /**
   * <code>string company = 7;</code>
   * @param value The bytes for company to set.
   */
  private void setCompanyBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    company_ = value.toStringUtf8();

  }

  public static final int DESCRIBES_FIELD_NUMBER = 8;
  private int describes_;
  /**
   * <code>int32 describes = 8;</code>
   * @return The describes.
   */
  @java.lang.Override
  public int getDescribes() {
    return describes_;
  }
  /**
   * <code>int32 describes = 8;</code>
   * @param value The describes to set.
   */
  private void setDescribes(int value) {
    
    describes_ = value;
  }
  /**
   * <code>int32 describes = 8;</code>
   */
  private void clearDescribes() {
    
    describes_ = 0;
  }

  public static final int DEFAULTSHIPADDRESSID_FIELD_NUMBER = 9;
  private int defaultShipAddressId_;
  /**
   * <code>int32 defaultShipAddressId = 9;</code>
   * @return The defaultShipAddressId.
   */
  @java.lang.Override
  public int getDefaultShipAddressId() {
    return defaultShipAddressId_;
  }
  /**
   * <code>int32 defaultShipAddressId = 9;</code>
   * @param value The defaultShipAddressId to set.
   */
  private void setDefaultShipAddressId(int value) {
    
    defaultShipAddressId_ = value;
  }
  /**
   * <code>int32 defaultShipAddressId = 9;</code>
   */
  private void clearDefaultShipAddressId() {
    
    defaultShipAddressId_ = 0;
  }

  public static final int DEFAULTBILLADDRESSID_FIELD_NUMBER = 10;
  private int defaultBillAddressId_;
  /**
   * <code>int32 defaultBillAddressId = 10;</code>
   * @return The defaultBillAddressId.
   */
  @java.lang.Override
  public int getDefaultBillAddressId() {
    return defaultBillAddressId_;
  }
  /**
   * <code>int32 defaultBillAddressId = 10;</code>
   * @param value The defaultBillAddressId to set.
   */
  private void setDefaultBillAddressId(int value) {
    
    defaultBillAddressId_ = value;
  }
  /**
   * <code>int32 defaultBillAddressId = 10;</code>
   */
  private void clearDefaultBillAddressId() {
    
    defaultBillAddressId_ = 0;
  }

  public static final int COUNTRYID_FIELD_NUMBER = 11;
  private int countryId_;
  /**
   * <code>int32 countryId = 11;</code>
   * @return The countryId.
   */
  @java.lang.Override
  public int getCountryId() {
    return countryId_;
  }
  /**
   * <code>int32 countryId = 11;</code>
   * @param value The countryId to set.
   */
  private void setCountryId(int value) {
    
    countryId_ = value;
  }
  /**
   * <code>int32 countryId = 11;</code>
   */
  private void clearCountryId() {
    
    countryId_ = 0;
  }

  public static final int DEFAULTCOUNTRYID_FIELD_NUMBER = 12;
  private int defaultCountryId_;
  /**
   * <code>int32 defaultCountryId = 12;</code>
   * @return The defaultCountryId.
   */
  @java.lang.Override
  public int getDefaultCountryId() {
    return defaultCountryId_;
  }
  /**
   * <code>int32 defaultCountryId = 12;</code>
   * @param value The defaultCountryId to set.
   */
  private void setDefaultCountryId(int value) {
    
    defaultCountryId_ = value;
  }
  /**
   * <code>int32 defaultCountryId = 12;</code>
   */
  private void clearDefaultCountryId() {
    
    defaultCountryId_ = 0;
  }

  public static final int CUSTOMERGROUP_FIELD_NUMBER = 13;
  private int customerGroup_;
  /**
   * <code>int32 customerGroup = 13;</code>
   * @return The customerGroup.
   */
  @java.lang.Override
  public int getCustomerGroup() {
    return customerGroup_;
  }
  /**
   * <code>int32 customerGroup = 13;</code>
   * @param value The customerGroup to set.
   */
  private void setCustomerGroup(int value) {
    
    customerGroup_ = value;
  }
  /**
   * <code>int32 customerGroup = 13;</code>
   */
  private void clearCustomerGroup() {
    
    customerGroup_ = 0;
  }

  public static final int CANPOST_FIELD_NUMBER = 14;
  private boolean canPost_;
  /**
   * <code>bool canPost = 14;</code>
   * @return The canPost.
   */
  @java.lang.Override
  public boolean getCanPost() {
    return canPost_;
  }
  /**
   * <code>bool canPost = 14;</code>
   * @param value The canPost to set.
   */
  private void setCanPost(boolean value) {
    
    canPost_ = value;
  }
  /**
   * <code>bool canPost = 14;</code>
   */
  private void clearCanPost() {
    
    canPost_ = false;
  }

  public static final int PHONENUMBER_FIELD_NUMBER = 15;
  private String phoneNumber_;
  /**
   * <code>string phoneNumber = 15;</code>
   * @return The phoneNumber.
   */
  @java.lang.Override
  public String getPhoneNumber() {
    return phoneNumber_;
  }
  /**
   * <code>string phoneNumber = 15;</code>
   * @return The bytes for phoneNumber.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getPhoneNumberBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(phoneNumber_);
  }
  /**
   * <code>string phoneNumber = 15;</code>
   * @param value The phoneNumber to set.
   */
  private void setPhoneNumber(
      String value) {
    
    phoneNumber_ = java.util.Objects.requireNonNull(   value);      

  }
  /**
   * <code>string phoneNumber = 15;</code>
   */
  private void clearPhoneNumber() {
    
    phoneNumber_ = getDefaultInstance().getPhoneNumber();
  }
  /**
   * <code>string phoneNumber = 15;</code>
   * @param value The bytes for phoneNumber to set.
   */
  private void setPhoneNumberBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    phoneNumber_ = value.toStringUtf8();

  }

  public static final int FAKEEMAIL_FIELD_NUMBER = 16;
  private boolean fakeEmail_;
  /**
   * <code>bool fakeEmail = 16;</code>
   * @return The fakeEmail.
   */
  @java.lang.Override
  public boolean getFakeEmail() {
    return fakeEmail_;
  }
  /**
   * <code>bool fakeEmail = 16;</code>
   * @param value The fakeEmail to set.
   */
  private void setFakeEmail(boolean value) {
    
    fakeEmail_ = value;
  }
  /**
   * <code>bool fakeEmail = 16;</code>
   */
  private void clearFakeEmail() {
    
    fakeEmail_ = false;
  }

  public static final int PHOTOURL_FIELD_NUMBER = 17;
  private String photoUrl_;
  /**
   * <code>string photoUrl = 17;</code>
   * @return The photoUrl.
   */
  @java.lang.Override
  public String getPhotoUrl() {
    return photoUrl_;
  }
  /**
   * <code>string photoUrl = 17;</code>
   * @return The bytes for photoUrl.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getPhotoUrlBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(photoUrl_);
  }
  /**
   * <code>string photoUrl = 17;</code>
   * @param value The photoUrl to set.
   */
  private void setPhotoUrl(
      String value) {
    
    photoUrl_ = java.util.Objects.requireNonNull(   value);      

  }
  /**
   * <code>string photoUrl = 17;</code>
   */
  private void clearPhotoUrl() {
    
    photoUrl_ = getDefaultInstance().getPhotoUrl();
  }
  /**
   * <code>string photoUrl = 17;</code>
   * @param value The bytes for photoUrl to set.
   */
  private void setPhotoUrlBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    photoUrl_ = value.toStringUtf8();

  }

  public static final int FULLPROFILE_FIELD_NUMBER = 18;
  private boolean fullProfile_;
  /**
   * <code>bool fullProfile = 18;</code>
   * @return The fullProfile.
   */
  @java.lang.Override
  public boolean getFullProfile() {
    return fullProfile_;
  }
  /**
   * <code>bool fullProfile = 18;</code>
   * @param value The fullProfile to set.
   */
  private void setFullProfile(boolean value) {
    
    fullProfile_ = value;
  }
  /**
   * <code>bool fullProfile = 18;</code>
   */
  private void clearFullProfile() {
    
    fullProfile_ = false;
  }

  public static final int BIRTH_FIELD_NUMBER = 19;
  private long birth_;
  /**
   * <code>int64 birth = 19;</code>
   * @return The birth.
   */
  @java.lang.Override
  public long getBirth() {
    return birth_;
  }
  /**
   * <code>int64 birth = 19;</code>
   * @param value The birth to set.
   */
  private void setBirth(long value) {
    
    birth_ = value;
  }
  /**
   * <code>int64 birth = 19;</code>
   */
  private void clearBirth() {
    
    birth_ = 0L;
  }

  public static final int SAVEFACEBOOKPROFILE_FIELD_NUMBER = 20;
  private boolean saveFaceBookProfile_;
  /**
   * <code>bool saveFaceBookProfile = 20;</code>
   * @return The saveFaceBookProfile.
   */
  @java.lang.Override
  public boolean getSaveFaceBookProfile() {
    return saveFaceBookProfile_;
  }
  /**
   * <code>bool saveFaceBookProfile = 20;</code>
   * @param value The saveFaceBookProfile to set.
   */
  private void setSaveFaceBookProfile(boolean value) {
    
    saveFaceBookProfile_ = value;
  }
  /**
   * <code>bool saveFaceBookProfile = 20;</code>
   */
  private void clearSaveFaceBookProfile() {
    
    saveFaceBookProfile_ = false;
  }

  public static final int REVIEWERADMIN_FIELD_NUMBER = 21;
  private boolean reviewerAdmin_;
  /**
   * <code>bool reviewerAdmin = 21;</code>
   * @return The reviewerAdmin.
   */
  @java.lang.Override
  public boolean getReviewerAdmin() {
    return reviewerAdmin_;
  }
  /**
   * <code>bool reviewerAdmin = 21;</code>
   * @param value The reviewerAdmin to set.
   */
  private void setReviewerAdmin(boolean value) {
    
    reviewerAdmin_ = value;
  }
  /**
   * <code>bool reviewerAdmin = 21;</code>
   */
  private void clearReviewerAdmin() {
    
    reviewerAdmin_ = false;
  }

  public static final int REGISTERBYPHONE_FIELD_NUMBER = 22;
  private boolean registerByPhone_;
  /**
   * <code>bool registerByPhone = 22;</code>
   * @return The registerByPhone.
   */
  @java.lang.Override
  public boolean getRegisterByPhone() {
    return registerByPhone_;
  }
  /**
   * <code>bool registerByPhone = 22;</code>
   * @param value The registerByPhone to set.
   */
  private void setRegisterByPhone(boolean value) {
    
    registerByPhone_ = value;
  }
  /**
   * <code>bool registerByPhone = 22;</code>
   */
  private void clearRegisterByPhone() {
    
    registerByPhone_ = false;
  }

  public static final int REGISTERBYFACEBOOK_FIELD_NUMBER = 23;
  private boolean registerByFacebook_;
  /**
   * <code>bool registerByFacebook = 23;</code>
   * @return The registerByFacebook.
   */
  @java.lang.Override
  public boolean getRegisterByFacebook() {
    return registerByFacebook_;
  }
  /**
   * <code>bool registerByFacebook = 23;</code>
   * @param value The registerByFacebook to set.
   */
  private void setRegisterByFacebook(boolean value) {
    
    registerByFacebook_ = value;
  }
  /**
   * <code>bool registerByFacebook = 23;</code>
   */
  private void clearRegisterByFacebook() {
    
    registerByFacebook_ = false;
  }

  public static final int CUSTOMERGROUPS_FIELD_NUMBER = 24;
  private Internal.IntList customerGroups_;
  /**
   * <code>repeated int32 customerGroups = 24;</code>
   * @return A list containing the customerGroups.
   */
  @java.lang.Override
  public java.util.List<Integer>
      getCustomerGroupsList() {
    return customerGroups_;
  }
  /**
   * <code>repeated int32 customerGroups = 24;</code>
   * @return The count of customerGroups.
   */
  @java.lang.Override
  public int getCustomerGroupsCount() {
    return customerGroups_.size();
  }
  /**
   * <code>repeated int32 customerGroups = 24;</code>
   * @param index The index of the element to return.
   * @return The customerGroups at the given index.
   */
  @java.lang.Override
  public int getCustomerGroups(int index) {
    return customerGroups_.getInt(index);
  }
  private int customerGroupsMemoizedSerializedSize = -1;
  /**
   * <code>repeated int32 customerGroups = 24;</code>
   * @param index The index to set the value at.
   * @param value The customerGroups to set.
   */
  private void setCustomerGroups(
      int index, int value) {
    ensureCustomerGroupsIsMutable();
    customerGroups_.setInt(index, value);
  }
  /**
   * <code>repeated int32 customerGroups = 24;</code>
   * @param value The customerGroups to add.
   */
  private void addCustomerGroups(int value) {
    ensureCustomerGroupsIsMutable();
    customerGroups_.addInt(value);
  }
  /**
   * <code>repeated int32 customerGroups = 24;</code>
   * @param values The customerGroups to add.
   */
  private void addAllCustomerGroups(
      Iterable<? extends Integer> values) {
    ensureCustomerGroupsIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, customerGroups_);
  }
  /**
   * <code>repeated int32 customerGroups = 24;</code>
   */
  private void clearCustomerGroups() {
    customerGroups_ = emptyIntList();
  }
  private void ensureCustomerGroupsIsMutable() {
    Internal.IntList tmp = customerGroups_;
    if (!tmp.isModifiable()) {
      customerGroups_ =
          GeneratedMessageLite.mutableCopy(tmp);
     }
  }

  public static final int CHECKEMAIL_FIELD_NUMBER = 25;
  private boolean checkEmail_;
  /**
   * <code>bool checkEmail = 25;</code>
   * @return The checkEmail.
   */
  @java.lang.Override
  public boolean getCheckEmail() {
    return checkEmail_;
  }
  /**
   * <code>bool checkEmail = 25;</code>
   * @param value The checkEmail to set.
   */
  private void setCheckEmail(boolean value) {
    
    checkEmail_ = value;
  }
  /**
   * <code>bool checkEmail = 25;</code>
   */
  private void clearCheckEmail() {
    
    checkEmail_ = false;
  }

  public static final int SOURCE_FIELD_NUMBER = 26;
  private int source_;
  /**
   * <code>.Source source = 26;</code>
   * @return The enum numeric value on the wire for source.
   */
  @java.lang.Override
  public int getSourceValue() {
    return source_;
  }
  /**
   * <code>.Source source = 26;</code>
   * @return The source.
   */
  @java.lang.Override
  public Source getSource() {
    Source result = Source.forNumber(source_);
    return result == null ? Source.UNRECOGNIZED : result;
  }
  /**
   * <code>.Source source = 26;</code>
   * @param value The enum numeric value on the wire for source to set.
   */
  private void setSourceValue(int value) {
      source_ = value;
  }
  /**
   * <code>.Source source = 26;</code>
   * @param value The source to set.
   */
  private void setSource(Source value) {
    source_ = value.getNumber();


  }
  /**
   * <code>.Source source = 26;</code>
   */
  private void clearSource() {
    
    source_ = 0;
  }

  public static final int CUSTOMERSAUTHORIZATION_FIELD_NUMBER = 27;
  private int customersAuthorization_;
  /**
   * <code>int32 customersAuthorization = 27;</code>
   * @return The customersAuthorization.
   */
  @java.lang.Override
  public int getCustomersAuthorization() {
    return customersAuthorization_;
  }
  /**
   * <code>int32 customersAuthorization = 27;</code>
   * @param value The customersAuthorization to set.
   */
  private void setCustomersAuthorization(int value) {
    
    customersAuthorization_ = value;
  }
  /**
   * <code>int32 customersAuthorization = 27;</code>
   */
  private void clearCustomersAuthorization() {
    
    customersAuthorization_ = 0;
  }

  public static final int ENCPASSWORD_FIELD_NUMBER = 28;
  private String encPassword_;
  /**
   * <code>string encPassword = 28;</code>
   * @return The encPassword.
   */
  @java.lang.Override
  public String getEncPassword() {
    return encPassword_;
  }
  /**
   * <code>string encPassword = 28;</code>
   * @return The bytes for encPassword.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getEncPasswordBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(encPassword_);
  }
  /**
   * <code>string encPassword = 28;</code>
   * @param value The encPassword to set.
   */
  private void setEncPassword(
      String value) {
    
    encPassword_ = java.util.Objects.requireNonNull(   value);      

  }
  /**
   * <code>string encPassword = 28;</code>
   */
  private void clearEncPassword() {
    
    encPassword_ = getDefaultInstance().getEncPassword();
  }
  /**
   * <code>string encPassword = 28;</code>
   * @param value The bytes for encPassword to set.
   */
  private void setEncPasswordBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    encPassword_ = value.toStringUtf8();

  }

  public static final int CUSTOMEREMAILFLAG_FIELD_NUMBER = 29;
  private int customerEmailFlag_;
  /**
   * <code>int32 customerEmailFlag = 29;</code>
   * @return The customerEmailFlag.
   */
  @java.lang.Override
  public int getCustomerEmailFlag() {
    return customerEmailFlag_;
  }
  /**
   * <code>int32 customerEmailFlag = 29;</code>
   * @param value The customerEmailFlag to set.
   */
  private void setCustomerEmailFlag(int value) {
    
    customerEmailFlag_ = value;
  }
  /**
   * <code>int32 customerEmailFlag = 29;</code>
   */
  private void clearCustomerEmailFlag() {
    
    customerEmailFlag_ = 0;
  }

  public static final int CUSTOMERTAG_FIELD_NUMBER = 30;
  private int customerTag_;
  /**
   * <code>int32 customerTag = 30;</code>
   * @return The customerTag.
   */
  @java.lang.Override
  public int getCustomerTag() {
    return customerTag_;
  }
  /**
   * <code>int32 customerTag = 30;</code>
   * @param value The customerTag to set.
   */
  private void setCustomerTag(int value) {
    
    customerTag_ = value;
  }
  /**
   * <code>int32 customerTag = 30;</code>
   */
  private void clearCustomerTag() {
    
    customerTag_ = 0;
  }

  public static UserInfo parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static UserInfo parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static UserInfo parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static UserInfo parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static UserInfo parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static UserInfo parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static UserInfo parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static UserInfo parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static UserInfo parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static UserInfo parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static UserInfo parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static UserInfo parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(UserInfo prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Protobuf type {@code UserInfo}
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        UserInfo, Builder> implements
      // @@protoc_insertion_point(builder_implements:UserInfo)
      UserInfoOrBuilder {
    // Construct using UserInfo.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>int32 customersId = 1;</code>
     * @return The customersId.
     */
    @java.lang.Override
    public int getCustomersId() {
      return instance.getCustomersId();
    }
    /**
     * <code>int32 customersId = 1;</code>
     * @param value The customersId to set.
     * @return This builder for chaining.
     */
    public Builder setCustomersId(int value) {
      copyOnWrite();
      instance.setCustomersId(value);
      return this;
    }
    /**
     * <code>int32 customersId = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearCustomersId() {
      copyOnWrite();
      instance.clearCustomersId();
      return this;
    }

    /**
     * <code>string email = 2;</code>
     * @return The email.
     */
    @java.lang.Override
    public String getEmail() {
      return instance.getEmail();
    }
    /**
     * <code>string email = 2;</code>
     * @return The bytes for email.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getEmailBytes() {
      return instance.getEmailBytes();
    }
    /**
     * <code>string email = 2;</code>
     * @param value The email to set.
     * @return This builder for chaining.
     */
    public Builder setEmail(
        String value) {
      copyOnWrite();
      instance.setEmail(value);
      return this;
    }
    /**
     * <code>string email = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearEmail() {
      copyOnWrite();
      instance.clearEmail();
      return this;
    }
    /**
     * <code>string email = 2;</code>
     * @param value The bytes for email to set.
     * @return This builder for chaining.
     */
    public Builder setEmailBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setEmailBytes(value);
      return this;
    }

    /**
     * <code>.GenderEnum gender = 3;</code>
     * @return The enum numeric value on the wire for gender.
     */
    @java.lang.Override
    public int getGenderValue() {
      return instance.getGenderValue();
    }
    /**
     * <code>.GenderEnum gender = 3;</code>
     * @param value The enum numeric value on the wire for gender to set.
     * @return This builder for chaining.
     */
    public Builder setGenderValue(int value) {
      copyOnWrite();
      instance.setGenderValue(value);
      return this;
    }
    /**
     * <code>.GenderEnum gender = 3;</code>
     * @return The gender.
     */
    @java.lang.Override
    public GenderEnum getGender() {
      return instance.getGender();
    }
    /**
     * <code>.GenderEnum gender = 3;</code>
     * @param value The gender to set.
     * @return This builder for chaining.
     */
    public Builder setGender(GenderEnum value) {
      copyOnWrite();
      instance.setGender(value);
      return this;
    }
    /**
     * <code>.GenderEnum gender = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearGender() {
      copyOnWrite();
      instance.clearGender();
      return this;
    }

    /**
     * <code>string firstName = 4;</code>
     * @return The firstName.
     */
    @java.lang.Override
    public String getFirstName() {
      return instance.getFirstName();
    }
    /**
     * <code>string firstName = 4;</code>
     * @return The bytes for firstName.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getFirstNameBytes() {
      return instance.getFirstNameBytes();
    }
    /**
     * <code>string firstName = 4;</code>
     * @param value The firstName to set.
     * @return This builder for chaining.
     */
    public Builder setFirstName(
        String value) {
      copyOnWrite();
      instance.setFirstName(value);
      return this;
    }
    /**
     * <code>string firstName = 4;</code>
     * @return This builder for chaining.
     */
    public Builder clearFirstName() {
      copyOnWrite();
      instance.clearFirstName();
      return this;
    }
    /**
     * <code>string firstName = 4;</code>
     * @param value The bytes for firstName to set.
     * @return This builder for chaining.
     */
    public Builder setFirstNameBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setFirstNameBytes(value);
      return this;
    }

    /**
     * <code>string lastName = 5;</code>
     * @return The lastName.
     */
    @java.lang.Override
    public String getLastName() {
      return instance.getLastName();
    }
    /**
     * <code>string lastName = 5;</code>
     * @return The bytes for lastName.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getLastNameBytes() {
      return instance.getLastNameBytes();
    }
    /**
     * <code>string lastName = 5;</code>
     * @param value The lastName to set.
     * @return This builder for chaining.
     */
    public Builder setLastName(
        String value) {
      copyOnWrite();
      instance.setLastName(value);
      return this;
    }
    /**
     * <code>string lastName = 5;</code>
     * @return This builder for chaining.
     */
    public Builder clearLastName() {
      copyOnWrite();
      instance.clearLastName();
      return this;
    }
    /**
     * <code>string lastName = 5;</code>
     * @param value The bytes for lastName to set.
     * @return This builder for chaining.
     */
    public Builder setLastNameBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setLastNameBytes(value);
      return this;
    }

    /**
     * <code>string nick = 6;</code>
     * @return The nick.
     */
    @java.lang.Override
    public String getNick() {
      return instance.getNick();
    }
    /**
     * <code>string nick = 6;</code>
     * @return The bytes for nick.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getNickBytes() {
      return instance.getNickBytes();
    }
    /**
     * <code>string nick = 6;</code>
     * @param value The nick to set.
     * @return This builder for chaining.
     */
    public Builder setNick(
        String value) {
      copyOnWrite();
      instance.setNick(value);
      return this;
    }
    /**
     * <code>string nick = 6;</code>
     * @return This builder for chaining.
     */
    public Builder clearNick() {
      copyOnWrite();
      instance.clearNick();
      return this;
    }
    /**
     * <code>string nick = 6;</code>
     * @param value The bytes for nick to set.
     * @return This builder for chaining.
     */
    public Builder setNickBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setNickBytes(value);
      return this;
    }

    /**
     * <code>string company = 7;</code>
     * @return The company.
     */
    @java.lang.Override
    public String getCompany() {
      return instance.getCompany();
    }
    /**
     * <code>string company = 7;</code>
     * @return The bytes for company.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getCompanyBytes() {
      return instance.getCompanyBytes();
    }
    /**
     * <code>string company = 7;</code>
     * @param value The company to set.
     * @return This builder for chaining.
     */
    public Builder setCompany(
        String value) {
      copyOnWrite();
      instance.setCompany(value);
      return this;
    }
    /**
     * <code>string company = 7;</code>
     * @return This builder for chaining.
     */
    public Builder clearCompany() {
      copyOnWrite();
      instance.clearCompany();
      return this;
    }
    /**
     * <code>string company = 7;</code>
     * @param value The bytes for company to set.
     * @return This builder for chaining.
     */
    public Builder setCompanyBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setCompanyBytes(value);
      return this;
    }

    /**
     * <code>int32 describes = 8;</code>
     * @return The describes.
     */
    @java.lang.Override
    public int getDescribes() {
      return instance.getDescribes();
    }
    /**
     * <code>int32 describes = 8;</code>
     * @param value The describes to set.
     * @return This builder for chaining.
     */
    public Builder setDescribes(int value) {
      copyOnWrite();
      instance.setDescribes(value);
      return this;
    }
    /**
     * <code>int32 describes = 8;</code>
     * @return This builder for chaining.
     */
    public Builder clearDescribes() {
      copyOnWrite();
      instance.clearDescribes();
      return this;
    }

    /**
     * <code>int32 defaultShipAddressId = 9;</code>
     * @return The defaultShipAddressId.
     */
    @java.lang.Override
    public int getDefaultShipAddressId() {
      return instance.getDefaultShipAddressId();
    }
    /**
     * <code>int32 defaultShipAddressId = 9;</code>
     * @param value The defaultShipAddressId to set.
     * @return This builder for chaining.
     */
    public Builder setDefaultShipAddressId(int value) {
      copyOnWrite();
      instance.setDefaultShipAddressId(value);
      return this;
    }
    /**
     * <code>int32 defaultShipAddressId = 9;</code>
     * @return This builder for chaining.
     */
    public Builder clearDefaultShipAddressId() {
      copyOnWrite();
      instance.clearDefaultShipAddressId();
      return this;
    }

    /**
     * <code>int32 defaultBillAddressId = 10;</code>
     * @return The defaultBillAddressId.
     */
    @java.lang.Override
    public int getDefaultBillAddressId() {
      return instance.getDefaultBillAddressId();
    }
    /**
     * <code>int32 defaultBillAddressId = 10;</code>
     * @param value The defaultBillAddressId to set.
     * @return This builder for chaining.
     */
    public Builder setDefaultBillAddressId(int value) {
      copyOnWrite();
      instance.setDefaultBillAddressId(value);
      return this;
    }
    /**
     * <code>int32 defaultBillAddressId = 10;</code>
     * @return This builder for chaining.
     */
    public Builder clearDefaultBillAddressId() {
      copyOnWrite();
      instance.clearDefaultBillAddressId();
      return this;
    }

    /**
     * <code>int32 countryId = 11;</code>
     * @return The countryId.
     */
    @java.lang.Override
    public int getCountryId() {
      return instance.getCountryId();
    }
    /**
     * <code>int32 countryId = 11;</code>
     * @param value The countryId to set.
     * @return This builder for chaining.
     */
    public Builder setCountryId(int value) {
      copyOnWrite();
      instance.setCountryId(value);
      return this;
    }
    /**
     * <code>int32 countryId = 11;</code>
     * @return This builder for chaining.
     */
    public Builder clearCountryId() {
      copyOnWrite();
      instance.clearCountryId();
      return this;
    }

    /**
     * <code>int32 defaultCountryId = 12;</code>
     * @return The defaultCountryId.
     */
    @java.lang.Override
    public int getDefaultCountryId() {
      return instance.getDefaultCountryId();
    }
    /**
     * <code>int32 defaultCountryId = 12;</code>
     * @param value The defaultCountryId to set.
     * @return This builder for chaining.
     */
    public Builder setDefaultCountryId(int value) {
      copyOnWrite();
      instance.setDefaultCountryId(value);
      return this;
    }
    /**
     * <code>int32 defaultCountryId = 12;</code>
     * @return This builder for chaining.
     */
    public Builder clearDefaultCountryId() {
      copyOnWrite();
      instance.clearDefaultCountryId();
      return this;
    }

    /**
     * <code>int32 customerGroup = 13;</code>
     * @return The customerGroup.
     */
    @java.lang.Override
    public int getCustomerGroup() {
      return instance.getCustomerGroup();
    }
    /**
     * <code>int32 customerGroup = 13;</code>
     * @param value The customerGroup to set.
     * @return This builder for chaining.
     */
    public Builder setCustomerGroup(int value) {
      copyOnWrite();
      instance.setCustomerGroup(value);
      return this;
    }
    /**
     * <code>int32 customerGroup = 13;</code>
     * @return This builder for chaining.
     */
    public Builder clearCustomerGroup() {
      copyOnWrite();
      instance.clearCustomerGroup();
      return this;
    }

    /**
     * <code>bool canPost = 14;</code>
     * @return The canPost.
     */
    @java.lang.Override
    public boolean getCanPost() {
      return instance.getCanPost();
    }
    /**
     * <code>bool canPost = 14;</code>
     * @param value The canPost to set.
     * @return This builder for chaining.
     */
    public Builder setCanPost(boolean value) {
      copyOnWrite();
      instance.setCanPost(value);
      return this;
    }
    /**
     * <code>bool canPost = 14;</code>
     * @return This builder for chaining.
     */
    public Builder clearCanPost() {
      copyOnWrite();
      instance.clearCanPost();
      return this;
    }

    /**
     * <code>string phoneNumber = 15;</code>
     * @return The phoneNumber.
     */
    @java.lang.Override
    public String getPhoneNumber() {
      return instance.getPhoneNumber();
    }
    /**
     * <code>string phoneNumber = 15;</code>
     * @return The bytes for phoneNumber.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getPhoneNumberBytes() {
      return instance.getPhoneNumberBytes();
    }
    /**
     * <code>string phoneNumber = 15;</code>
     * @param value The phoneNumber to set.
     * @return This builder for chaining.
     */
    public Builder setPhoneNumber(
        String value) {
      copyOnWrite();
      instance.setPhoneNumber(value);
      return this;
    }
    /**
     * <code>string phoneNumber = 15;</code>
     * @return This builder for chaining.
     */
    public Builder clearPhoneNumber() {
      copyOnWrite();
      instance.clearPhoneNumber();
      return this;
    }
    /**
     * <code>string phoneNumber = 15;</code>
     * @param value The bytes for phoneNumber to set.
     * @return This builder for chaining.
     */
    public Builder setPhoneNumberBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setPhoneNumberBytes(value);
      return this;
    }

    /**
     * <code>bool fakeEmail = 16;</code>
     * @return The fakeEmail.
     */
    @java.lang.Override
    public boolean getFakeEmail() {
      return instance.getFakeEmail();
    }
    /**
     * <code>bool fakeEmail = 16;</code>
     * @param value The fakeEmail to set.
     * @return This builder for chaining.
     */
    public Builder setFakeEmail(boolean value) {
      copyOnWrite();
      instance.setFakeEmail(value);
      return this;
    }
    /**
     * <code>bool fakeEmail = 16;</code>
     * @return This builder for chaining.
     */
    public Builder clearFakeEmail() {
      copyOnWrite();
      instance.clearFakeEmail();
      return this;
    }

    /**
     * <code>string photoUrl = 17;</code>
     * @return The photoUrl.
     */
    @java.lang.Override
    public String getPhotoUrl() {
      return instance.getPhotoUrl();
    }
    /**
     * <code>string photoUrl = 17;</code>
     * @return The bytes for photoUrl.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getPhotoUrlBytes() {
      return instance.getPhotoUrlBytes();
    }
    /**
     * <code>string photoUrl = 17;</code>
     * @param value The photoUrl to set.
     * @return This builder for chaining.
     */
    public Builder setPhotoUrl(
        String value) {
      copyOnWrite();
      instance.setPhotoUrl(value);
      return this;
    }
    /**
     * <code>string photoUrl = 17;</code>
     * @return This builder for chaining.
     */
    public Builder clearPhotoUrl() {
      copyOnWrite();
      instance.clearPhotoUrl();
      return this;
    }
    /**
     * <code>string photoUrl = 17;</code>
     * @param value The bytes for photoUrl to set.
     * @return This builder for chaining.
     */
    public Builder setPhotoUrlBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setPhotoUrlBytes(value);
      return this;
    }

    /**
     * <code>bool fullProfile = 18;</code>
     * @return The fullProfile.
     */
    @java.lang.Override
    public boolean getFullProfile() {
      return instance.getFullProfile();
    }
    /**
     * <code>bool fullProfile = 18;</code>
     * @param value The fullProfile to set.
     * @return This builder for chaining.
     */
    public Builder setFullProfile(boolean value) {
      copyOnWrite();
      instance.setFullProfile(value);
      return this;
    }
    /**
     * <code>bool fullProfile = 18;</code>
     * @return This builder for chaining.
     */
    public Builder clearFullProfile() {
      copyOnWrite();
      instance.clearFullProfile();
      return this;
    }

    /**
     * <code>int64 birth = 19;</code>
     * @return The birth.
     */
    @java.lang.Override
    public long getBirth() {
      return instance.getBirth();
    }
    /**
     * <code>int64 birth = 19;</code>
     * @param value The birth to set.
     * @return This builder for chaining.
     */
    public Builder setBirth(long value) {
      copyOnWrite();
      instance.setBirth(value);
      return this;
    }
    /**
     * <code>int64 birth = 19;</code>
     * @return This builder for chaining.
     */
    public Builder clearBirth() {
      copyOnWrite();
      instance.clearBirth();
      return this;
    }

    /**
     * <code>bool saveFaceBookProfile = 20;</code>
     * @return The saveFaceBookProfile.
     */
    @java.lang.Override
    public boolean getSaveFaceBookProfile() {
      return instance.getSaveFaceBookProfile();
    }
    /**
     * <code>bool saveFaceBookProfile = 20;</code>
     * @param value The saveFaceBookProfile to set.
     * @return This builder for chaining.
     */
    public Builder setSaveFaceBookProfile(boolean value) {
      copyOnWrite();
      instance.setSaveFaceBookProfile(value);
      return this;
    }
    /**
     * <code>bool saveFaceBookProfile = 20;</code>
     * @return This builder for chaining.
     */
    public Builder clearSaveFaceBookProfile() {
      copyOnWrite();
      instance.clearSaveFaceBookProfile();
      return this;
    }

    /**
     * <code>bool reviewerAdmin = 21;</code>
     * @return The reviewerAdmin.
     */
    @java.lang.Override
    public boolean getReviewerAdmin() {
      return instance.getReviewerAdmin();
    }
    /**
     * <code>bool reviewerAdmin = 21;</code>
     * @param value The reviewerAdmin to set.
     * @return This builder for chaining.
     */
    public Builder setReviewerAdmin(boolean value) {
      copyOnWrite();
      instance.setReviewerAdmin(value);
      return this;
    }
    /**
     * <code>bool reviewerAdmin = 21;</code>
     * @return This builder for chaining.
     */
    public Builder clearReviewerAdmin() {
      copyOnWrite();
      instance.clearReviewerAdmin();
      return this;
    }

    /**
     * <code>bool registerByPhone = 22;</code>
     * @return The registerByPhone.
     */
    @java.lang.Override
    public boolean getRegisterByPhone() {
      return instance.getRegisterByPhone();
    }
    /**
     * <code>bool registerByPhone = 22;</code>
     * @param value The registerByPhone to set.
     * @return This builder for chaining.
     */
    public Builder setRegisterByPhone(boolean value) {
      copyOnWrite();
      instance.setRegisterByPhone(value);
      return this;
    }
    /**
     * <code>bool registerByPhone = 22;</code>
     * @return This builder for chaining.
     */
    public Builder clearRegisterByPhone() {
      copyOnWrite();
      instance.clearRegisterByPhone();
      return this;
    }

    /**
     * <code>bool registerByFacebook = 23;</code>
     * @return The registerByFacebook.
     */
    @java.lang.Override
    public boolean getRegisterByFacebook() {
      return instance.getRegisterByFacebook();
    }
    /**
     * <code>bool registerByFacebook = 23;</code>
     * @param value The registerByFacebook to set.
     * @return This builder for chaining.
     */
    public Builder setRegisterByFacebook(boolean value) {
      copyOnWrite();
      instance.setRegisterByFacebook(value);
      return this;
    }
    /**
     * <code>bool registerByFacebook = 23;</code>
     * @return This builder for chaining.
     */
    public Builder clearRegisterByFacebook() {
      copyOnWrite();
      instance.clearRegisterByFacebook();
      return this;
    }

    /**
     * <code>repeated int32 customerGroups = 24;</code>
     * @return A list containing the customerGroups.
     */
    @java.lang.Override
    public java.util.List<Integer>
        getCustomerGroupsList() {
      return java.util.Collections.unmodifiableList(
          instance.getCustomerGroupsList());
    }
    /**
     * <code>repeated int32 customerGroups = 24;</code>
     * @return The count of customerGroups.
     */
    @java.lang.Override
    public int getCustomerGroupsCount() {
      return instance.getCustomerGroupsCount();
    }
    /**
     * <code>repeated int32 customerGroups = 24;</code>
     * @param index The index of the element to return.
     * @return The customerGroups at the given index.
     */
    @java.lang.Override
    public int getCustomerGroups(int index) {
      return instance.getCustomerGroups(index);
    }
    /**
     * <code>repeated int32 customerGroups = 24;</code>
     * @param index The index to set the value at.
     * @param value The customerGroups to set.
     * @return This builder for chaining.
     */
    public Builder setCustomerGroups(
        int index, int value) {
      copyOnWrite();
      instance.setCustomerGroups(index, value);
      return this;
    }
    /**
     * <code>repeated int32 customerGroups = 24;</code>
     * @param value The customerGroups to add.
     * @return This builder for chaining.
     */
    public Builder addCustomerGroups(int value) {
      copyOnWrite();
      instance.addCustomerGroups(value);
      return this;
    }
    /**
     * <code>repeated int32 customerGroups = 24;</code>
     * @param values The customerGroups to add.
     * @return This builder for chaining.
     */
    public Builder addAllCustomerGroups(
        Iterable<? extends Integer> values) {
      copyOnWrite();
      instance.addAllCustomerGroups(values);
      return this;
    }
    /**
     * <code>repeated int32 customerGroups = 24;</code>
     * @return This builder for chaining.
     */
    public Builder clearCustomerGroups() {
      copyOnWrite();
      instance.clearCustomerGroups();
      return this;
    }

    /**
     * <code>bool checkEmail = 25;</code>
     * @return The checkEmail.
     */
    @java.lang.Override
    public boolean getCheckEmail() {
      return instance.getCheckEmail();
    }
    /**
     * <code>bool checkEmail = 25;</code>
     * @param value The checkEmail to set.
     * @return This builder for chaining.
     */
    public Builder setCheckEmail(boolean value) {
      copyOnWrite();
      instance.setCheckEmail(value);
      return this;
    }
    /**
     * <code>bool checkEmail = 25;</code>
     * @return This builder for chaining.
     */
    public Builder clearCheckEmail() {
      copyOnWrite();
      instance.clearCheckEmail();
      return this;
    }

    /**
     * <code>.Source source = 26;</code>
     * @return The enum numeric value on the wire for source.
     */
    @java.lang.Override
    public int getSourceValue() {
      return instance.getSourceValue();
    }
    /**
     * <code>.Source source = 26;</code>
     * @param value The enum numeric value on the wire for source to set.
     * @return This builder for chaining.
     */
    public Builder setSourceValue(int value) {
      copyOnWrite();
      instance.setSourceValue(value);
      return this;
    }
    /**
     * <code>.Source source = 26;</code>
     * @return The source.
     */
    @java.lang.Override
    public Source getSource() {
      return instance.getSource();
    }
    /**
     * <code>.Source source = 26;</code>
     * @param value The source to set.
     * @return This builder for chaining.
     */
    public Builder setSource(Source value) {
      copyOnWrite();
      instance.setSource(value);
      return this;
    }
    /**
     * <code>.Source source = 26;</code>
     * @return This builder for chaining.
     */
    public Builder clearSource() {
      copyOnWrite();
      instance.clearSource();
      return this;
    }

    /**
     * <code>int32 customersAuthorization = 27;</code>
     * @return The customersAuthorization.
     */
    @java.lang.Override
    public int getCustomersAuthorization() {
      return instance.getCustomersAuthorization();
    }
    /**
     * <code>int32 customersAuthorization = 27;</code>
     * @param value The customersAuthorization to set.
     * @return This builder for chaining.
     */
    public Builder setCustomersAuthorization(int value) {
      copyOnWrite();
      instance.setCustomersAuthorization(value);
      return this;
    }
    /**
     * <code>int32 customersAuthorization = 27;</code>
     * @return This builder for chaining.
     */
    public Builder clearCustomersAuthorization() {
      copyOnWrite();
      instance.clearCustomersAuthorization();
      return this;
    }

    /**
     * <code>string encPassword = 28;</code>
     * @return The encPassword.
     */
    @java.lang.Override
    public String getEncPassword() {
      return instance.getEncPassword();
    }
    /**
     * <code>string encPassword = 28;</code>
     * @return The bytes for encPassword.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getEncPasswordBytes() {
      return instance.getEncPasswordBytes();
    }
    /**
     * <code>string encPassword = 28;</code>
     * @param value The encPassword to set.
     * @return This builder for chaining.
     */
    public Builder setEncPassword(
        String value) {
      copyOnWrite();
      instance.setEncPassword(value);
      return this;
    }
    /**
     * <code>string encPassword = 28;</code>
     * @return This builder for chaining.
     */
    public Builder clearEncPassword() {
      copyOnWrite();
      instance.clearEncPassword();
      return this;
    }
    /**
     * <code>string encPassword = 28;</code>
     * @param value The bytes for encPassword to set.
     * @return This builder for chaining.
     */
    public Builder setEncPasswordBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setEncPasswordBytes(value);
      return this;
    }

    /**
     * <code>int32 customerEmailFlag = 29;</code>
     * @return The customerEmailFlag.
     */
    @java.lang.Override
    public int getCustomerEmailFlag() {
      return instance.getCustomerEmailFlag();
    }
    /**
     * <code>int32 customerEmailFlag = 29;</code>
     * @param value The customerEmailFlag to set.
     * @return This builder for chaining.
     */
    public Builder setCustomerEmailFlag(int value) {
      copyOnWrite();
      instance.setCustomerEmailFlag(value);
      return this;
    }
    /**
     * <code>int32 customerEmailFlag = 29;</code>
     * @return This builder for chaining.
     */
    public Builder clearCustomerEmailFlag() {
      copyOnWrite();
      instance.clearCustomerEmailFlag();
      return this;
    }

    /**
     * <code>int32 customerTag = 30;</code>
     * @return The customerTag.
     */
    @java.lang.Override
    public int getCustomerTag() {
      return instance.getCustomerTag();
    }
    /**
     * <code>int32 customerTag = 30;</code>
     * @param value The customerTag to set.
     * @return This builder for chaining.
     */
    public Builder setCustomerTag(int value) {
      copyOnWrite();
      instance.setCustomerTag(value);
      return this;
    }
    /**
     * <code>int32 customerTag = 30;</code>
     * @return This builder for chaining.
     */
    public Builder clearCustomerTag() {
      copyOnWrite();
      instance.clearCustomerTag();
      return this;
    }

    // @@protoc_insertion_point(builder_scope:UserInfo)
  }
  @java.lang.Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new UserInfo();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "customersId_",
            "email_",
            "gender_",
            "firstName_",
            "lastName_",
            "nick_",
            "company_",
            "describes_",
            "defaultShipAddressId_",
            "defaultBillAddressId_",
            "countryId_",
            "defaultCountryId_",
            "customerGroup_",
            "canPost_",
            "phoneNumber_",
            "fakeEmail_",
            "photoUrl_",
            "fullProfile_",
            "birth_",
            "saveFaceBookProfile_",
            "reviewerAdmin_",
            "registerByPhone_",
            "registerByFacebook_",
            "customerGroups_",
            "checkEmail_",
            "source_",
            "customersAuthorization_",
            "encPassword_",
            "customerEmailFlag_",
            "customerTag_",
          };
          String info =
              "\u0000\u001e\u0000\u0000\u0001\u001e\u001e\u0000\u0001\u0000\u0001\u0004\u0002"
              + "\u0208\u0003\f\u0004\u0208\u0005\u0208\u0006\u0208\u0007\u0208\b\u0004\t"
              + "\u0004\n\u0004\u000b\u0004\f\u0004\r\u0004\u000e\u0007\u000f\u0208\u0010"
              + "\u0007\u0011\u0208\u0012\u0007\u0013\u0002\u0014\u0007\u0015\u0007\u0016"
              + "\u0007\u0017\u0007\u0018\'\u0019\u0007\u001a\f\u001b\u0004\u001c\u0208\u001d"
              + "\u0004\u001e\u0004";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<UserInfo> parser = PARSER;
        if (parser == null) {
          synchronized (UserInfo.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<UserInfo>(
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


  // @@protoc_insertion_point(class_scope:UserInfo)
  private static final UserInfo DEFAULT_INSTANCE;
  static {
    UserInfo defaultInstance = new UserInfo();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      UserInfo.class, defaultInstance);
  }

  public static UserInfo getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<UserInfo> PARSER;

  public static com.google.protobuf.Parser<UserInfo> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
