package com.velsatia.protoapi.address;

import com.google.protobuf.GeneratedMessageLite;
import com.velsatia.protoapi.common.Country;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class Address extends
        GeneratedMessageLite<Address, Address.Builder> implements
        AddressOrBuilder {
  private Address() {
    firstName_ = "";
    lastName_ = "";
    areaCodePhoneNumber_ = "";
    phoneNumber_ = "";
    areaCodePhoneNumber2_ = "";
    phoneNumber2_ = "";
    postCode_ = "";
    addressLine1_ = "";
    addressLine2_ = "";
    taxCodeOrIdCard_ = "";
    shippingAddressErrors_ = emptyProtobufList();
  }
  public static final int ID_FIELD_NUMBER = 1;
  private int id_;
  /**
   * @return The id.
   */
  @Override
  public int getId() {
    return id_;
  }
  /**
   * @param value The id to set.
   */
  private void setId(int value) {
    
    id_ = value;
  }
  private void clearId() {
    
    id_ = 0;
  }

  public static final int CUSTOMERSID_FIELD_NUMBER = 2;
  private int customersId_;
  /**
   * @return The customersId.
   */
  @Override
  public int getCustomersId() {
    return customersId_;
  }
  /**
   * @param value The customersId to set.
   */
  private void setCustomersId(int value) {
    
    customersId_ = value;
  }
  private void clearCustomersId() {
    
    customersId_ = 0;
  }

  public static final int FIRSTNAME_FIELD_NUMBER = 3;
  private String firstName_;
  /**
   * @return The firstName.
   */
  @Override
  public String getFirstName() {
    return firstName_;
  }
  /**
   * @return The bytes for firstName.
   */
  @Override
  public com.google.protobuf.ByteString
      getFirstNameBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(firstName_);
  }
  /**
   * @param value The firstName to set.
   */
  private void setFirstName(
      String value) {
    Objects.requireNonNull(value);
    
    firstName_ = value;
  }
  private void clearFirstName() {
    
    firstName_ = getDefaultInstance().getFirstName();
  }
  /**
   * @param value The bytes for firstName to set.
   */
  private void setFirstNameBytes(
      com.google.protobuf.ByteString value) {
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    firstName_ = value.toStringUtf8();
  }

  public static final int LASTNAME_FIELD_NUMBER = 4;
  private String lastName_;
  /**
   * @return The lastName.
   */
  @Override
  public String getLastName() {
    return lastName_;
  }
  /**
   * @return The bytes for lastName.
   */
  @Override
  public com.google.protobuf.ByteString
      getLastNameBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(lastName_);
  }
  /**
   * @param value The lastName to set.
   */
  private void setLastName(
      String value) {
    Objects.requireNonNull(value);
    
    lastName_ = value;
  }
  private void clearLastName() {
    
    lastName_ = getDefaultInstance().getLastName();
  }
  /**
   * @param value The bytes for lastName to set.
   */
  private void setLastNameBytes(
      com.google.protobuf.ByteString value) {
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    lastName_ = value.toStringUtf8();
  }

  public static final int AREACODEPHONENUMBER_FIELD_NUMBER = 5;
  private String areaCodePhoneNumber_;
  /**
   * @return The areaCodePhoneNumber.
   */
  @Override
  public String getAreaCodePhoneNumber() {
    return areaCodePhoneNumber_;
  }
  /**
   * @return The bytes for areaCodePhoneNumber.
   */
  @Override
  public com.google.protobuf.ByteString
      getAreaCodePhoneNumberBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(areaCodePhoneNumber_);
  }
  /**
   * @param value The areaCodePhoneNumber to set.
   */
  private void setAreaCodePhoneNumber(
      String value) {
    Objects.requireNonNull(value);
    
    areaCodePhoneNumber_ = value;
  }
  private void clearAreaCodePhoneNumber() {
    
    areaCodePhoneNumber_ = getDefaultInstance().getAreaCodePhoneNumber();
  }
  /**
   * @param value The bytes for areaCodePhoneNumber to set.
   */
  private void setAreaCodePhoneNumberBytes(
      com.google.protobuf.ByteString value) {
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    areaCodePhoneNumber_ = value.toStringUtf8();
  }

  public static final int PHONENUMBER_FIELD_NUMBER = 6;
  private String phoneNumber_;
  /**
   * @return The phoneNumber.
   */
  @Override
  public String getPhoneNumber() {
    return phoneNumber_;
  }
  /**
   * @return The bytes for phoneNumber.
   */
  @Override
  public com.google.protobuf.ByteString
      getPhoneNumberBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(phoneNumber_);
  }
  /**
   * @param value The phoneNumber to set.
   */
  private void setPhoneNumber(
      String value) {
    Objects.requireNonNull(value);
    
    phoneNumber_ = value;
  }
  private void clearPhoneNumber() {
    
    phoneNumber_ = getDefaultInstance().getPhoneNumber();
  }
  /**
   * @param value The bytes for phoneNumber to set.
   */
  private void setPhoneNumberBytes(
      com.google.protobuf.ByteString value) {
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    phoneNumber_ = value.toStringUtf8();
  }

  public static final int AREACODEPHONENUMBER2_FIELD_NUMBER = 7;
  private String areaCodePhoneNumber2_;
  /**
   * @return The areaCodePhoneNumber2.
   */
  @Override
  public String getAreaCodePhoneNumber2() {
    return areaCodePhoneNumber2_;
  }
  /**
   * @return The bytes for areaCodePhoneNumber2.
   */
  @Override
  public com.google.protobuf.ByteString
      getAreaCodePhoneNumber2Bytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(areaCodePhoneNumber2_);
  }
  /**
   * @param value The areaCodePhoneNumber2 to set.
   */
  private void setAreaCodePhoneNumber2(
      String value) {
    Objects.requireNonNull(value);
    
    areaCodePhoneNumber2_ = value;
  }
  private void clearAreaCodePhoneNumber2() {
    
    areaCodePhoneNumber2_ = getDefaultInstance().getAreaCodePhoneNumber2();
  }
  /**
   * @param value The bytes for areaCodePhoneNumber2 to set.
   */
  private void setAreaCodePhoneNumber2Bytes(
      com.google.protobuf.ByteString value) {
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    areaCodePhoneNumber2_ = value.toStringUtf8();
  }

  public static final int PHONENUMBER2_FIELD_NUMBER = 8;
  private String phoneNumber2_;
  /**
   * @return The phoneNumber2.
   */
  @Override
  public String getPhoneNumber2() {
    return phoneNumber2_;
  }
  /**
   * @return The bytes for phoneNumber2.
   */
  @Override
  public com.google.protobuf.ByteString
      getPhoneNumber2Bytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(phoneNumber2_);
  }
  /**
   * @param value The phoneNumber2 to set.
   */
  private void setPhoneNumber2(
      String value) {
    Objects.requireNonNull(value);
    
    phoneNumber2_ = value;
  }
  private void clearPhoneNumber2() {
    
    phoneNumber2_ = getDefaultInstance().getPhoneNumber2();
  }
  /**
   * @param value The bytes for phoneNumber2 to set.
   */
  private void setPhoneNumber2Bytes(
      com.google.protobuf.ByteString value) {
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    phoneNumber2_ = value.toStringUtf8();
  }

  public static final int COUNTRY_FIELD_NUMBER = 9;
  private Country country_;
  /**
   * @return Whether the country field is set.
   */
  @Override
  public boolean hasCountry() {
    return country_ != null;
  }
  /**
   * @return The country.
   */
  @Override
  public Country getCountry() {
    return country_ == null ? Country.getDefaultInstance() : country_;
  }
  private void setCountry(Country value) {
    Objects.requireNonNull(value);
    country_ = value;
    
    }
  private void mergeCountry(Country value) {
    Objects.requireNonNull(value);
    if (country_ != null &&
        country_ != Country.getDefaultInstance()) {
      country_ =
        Country.newBuilder(country_)
            .mergeFrom(value)
            .buildPartial();
    } else {
      country_ = value;
    }
    
  }
  private void clearCountry() {  country_ = null;
    
  }

  public static final int STATEPROVINCEREGION_FIELD_NUMBER = 10;
  private StateProvinceRegion stateProvinceRegion_;
  /**
   * @return Whether the stateProvinceRegion field is set.
   */
  @Override
  public boolean hasStateProvinceRegion() {
    return stateProvinceRegion_ != null;
  }
  /**
   * @return The stateProvinceRegion.
   */
  @Override
  public StateProvinceRegion getStateProvinceRegion() {
    return stateProvinceRegion_ == null ? StateProvinceRegion.getDefaultInstance() : stateProvinceRegion_;
  }
  private void setStateProvinceRegion(StateProvinceRegion value) {
    Objects.requireNonNull(value);
    stateProvinceRegion_ = value;
    
    }
  private void mergeStateProvinceRegion(StateProvinceRegion value) {
    Objects.requireNonNull(value);
    if (stateProvinceRegion_ != null &&
        stateProvinceRegion_ != StateProvinceRegion.getDefaultInstance()) {
      stateProvinceRegion_ =
        StateProvinceRegion.newBuilder(stateProvinceRegion_)
            .mergeFrom(value)
            .buildPartial();
    } else {
      stateProvinceRegion_ = value;
    }
    
  }
  private void clearStateProvinceRegion() {  stateProvinceRegion_ = null;
    
  }

  public static final int POSTCODE_FIELD_NUMBER = 11;
  private String postCode_;
  /**
   * @return The postCode.
   */
  @Override
  public String getPostCode() {
    return postCode_;
  }
  /**
   * @return The bytes for postCode.
   */
  @Override
  public com.google.protobuf.ByteString
      getPostCodeBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(postCode_);
  }
  /**
   * @param value The postCode to set.
   */
  private void setPostCode(
      String value) {
    Objects.requireNonNull(value);
    
    postCode_ = value;
  }
  private void clearPostCode() {
    
    postCode_ = getDefaultInstance().getPostCode();
  }
  /**
   * @param value The bytes for postCode to set.
   */
  private void setPostCodeBytes(
      com.google.protobuf.ByteString value) {
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    postCode_ = value.toStringUtf8();
  }

  public static final int CITY_FIELD_NUMBER = 12;
  private City city_;
  /**
   * @return Whether the city field is set.
   */
  @Override
  public boolean hasCity() {
    return city_ != null;
  }
  /**
   * @return The city.
   */
  @Override
  public City getCity() {
    return city_ == null ? City.getDefaultInstance() : city_;
  }
  private void setCity(City value) {
    Objects.requireNonNull(value);
    city_ = value;
    
    }
  private void mergeCity(City value) {
    Objects.requireNonNull(value);
    if (city_ != null &&
        city_ != City.getDefaultInstance()) {
      city_ =
        City.newBuilder(city_)
            .mergeFrom(value)
            .buildPartial();
    } else {
      city_ = value;
    }
    
  }
  private void clearCity() {  city_ = null;
    
  }

  public static final int ADDRESSLINE1_FIELD_NUMBER = 13;
  private String addressLine1_;
  /**
   * @return The addressLine1.
   */
  @Override
  public String getAddressLine1() {
    return addressLine1_;
  }
  /**
   * @return The bytes for addressLine1.
   */
  @Override
  public com.google.protobuf.ByteString
      getAddressLine1Bytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(addressLine1_);
  }
  /**
   * @param value The addressLine1 to set.
   */
  private void setAddressLine1(
      String value) {
    Objects.requireNonNull(value);
    
    addressLine1_ = value;
  }
  private void clearAddressLine1() {
    
    addressLine1_ = getDefaultInstance().getAddressLine1();
  }
  /**
   * @param value The bytes for addressLine1 to set.
   */
  private void setAddressLine1Bytes(
      com.google.protobuf.ByteString value) {
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    addressLine1_ = value.toStringUtf8();
  }

  public static final int ADDRESSLINE2_FIELD_NUMBER = 14;
  private String addressLine2_;
  /**
   * @return The addressLine2.
   */
  @Override
  public String getAddressLine2() {
    return addressLine2_;
  }
  /**
   * @return The bytes for addressLine2.
   */
  @Override
  public com.google.protobuf.ByteString
      getAddressLine2Bytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(addressLine2_);
  }
  /**
   * @param value The addressLine2 to set.
   */
  private void setAddressLine2(
      String value) {
    Objects.requireNonNull(value);
    
    addressLine2_ = value;
  }
  private void clearAddressLine2() {
    
    addressLine2_ = getDefaultInstance().getAddressLine2();
  }
  /**
   * @param value The bytes for addressLine2 to set.
   */
  private void setAddressLine2Bytes(
      com.google.protobuf.ByteString value) {
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    addressLine2_ = value.toStringUtf8();
  }

  public static final int RECOMMEND_FIELD_NUMBER = 15;
  private boolean recommend_;
  /**
   * @return The recommend.
   */
  @Override
  public boolean getRecommend() {
    return recommend_;
  }
  /**
   * @param value The recommend to set.
   */
  private void setRecommend(boolean value) {
    
    recommend_ = value;
  }
  private void clearRecommend() {
    
    recommend_ = false;
  }

  public static final int AVAILABLE_FIELD_NUMBER = 16;
  private boolean available_;
  /**
   * @return The available.
   */
  @Override
  public boolean getAvailable() {
    return available_;
  }
  /**
   * @param value The available to set.
   */
  private void setAvailable(boolean value) {
    
    available_ = value;
  }
  private void clearAvailable() {
    
    available_ = false;
  }

  public static final int BILLADDRESS_FIELD_NUMBER = 17;
  private boolean billAddress_;
  /**
   * @return The billAddress.
   */
  @Override
  public boolean getBillAddress() {
    return billAddress_;
  }
  /**
   * @param value The billAddress to set.
   */
  private void setBillAddress(boolean value) {
    
    billAddress_ = value;
  }
  private void clearBillAddress() {
    
    billAddress_ = false;
  }

  public static final int TAXCODEORIDCARDTYPEENUM_FIELD_NUMBER = 18;
  private int taxCodeOrIdCardTypeEnum_;
  /**
   * @return The enum numeric value on the wire for taxCodeOrIdCardTypeEnum.
   */
  @Override
  public int getTaxCodeOrIdCardTypeEnumValue() {
    return taxCodeOrIdCardTypeEnum_;
  }
  /**
   * @return The taxCodeOrIdCardTypeEnum.
   */
  @Override
  public TaxCodeOrIdCardTypeEnum getTaxCodeOrIdCardTypeEnum() {
    TaxCodeOrIdCardTypeEnum result = TaxCodeOrIdCardTypeEnum.forNumber(taxCodeOrIdCardTypeEnum_);
    return result == null ? TaxCodeOrIdCardTypeEnum.UNRECOGNIZED : result;
  }
  /**
   * @param value The enum numeric value on the wire for taxCodeOrIdCardTypeEnum to set.
   */
  private void setTaxCodeOrIdCardTypeEnumValue(int value) {
      taxCodeOrIdCardTypeEnum_ = value;
  }
  /**
   * @param value The taxCodeOrIdCardTypeEnum to set.
   */
  private void setTaxCodeOrIdCardTypeEnum(TaxCodeOrIdCardTypeEnum value) {
    taxCodeOrIdCardTypeEnum_ = value.getNumber();
    
  }
  private void clearTaxCodeOrIdCardTypeEnum() {
    taxCodeOrIdCardTypeEnum_ = 0;
    
  }

  public static final int TAXCODEORIDCARD_FIELD_NUMBER = 19;
  private String taxCodeOrIdCard_;
  /**
   * @return The taxCodeOrIdCard.
   */
  @Override
  public String getTaxCodeOrIdCard() {
    return taxCodeOrIdCard_;
  }
  /**
   * @return The bytes for taxCodeOrIdCard.
   */
  @Override
  public com.google.protobuf.ByteString
      getTaxCodeOrIdCardBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(taxCodeOrIdCard_);
  }
  /**
   * @param value The taxCodeOrIdCard to set.
   */
  private void setTaxCodeOrIdCard(
      String value) {
    Objects.requireNonNull(value);
    
    taxCodeOrIdCard_ = value;
  }
  private void clearTaxCodeOrIdCard() {
    
    taxCodeOrIdCard_ = getDefaultInstance().getTaxCodeOrIdCard();
  }
  /**
   * @param value The bytes for taxCodeOrIdCard to set.
   */
  private void setTaxCodeOrIdCardBytes(
      com.google.protobuf.ByteString value) {
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    taxCodeOrIdCard_ = value.toStringUtf8();
  }

  public static final int ADDRESSEXT_FIELD_NUMBER = 20;
  private AddressExt addressExt_;
  /**
   * @return Whether the addressExt field is set.
   */
  @Override
  public boolean hasAddressExt() {
    return addressExt_ != null;
  }
  /**
   * @return The addressExt.
   */
  @Override
  public AddressExt getAddressExt() {
    return addressExt_ == null ? AddressExt.getDefaultInstance() : addressExt_;
  }
  private void setAddressExt(AddressExt value) {
    Objects.requireNonNull(value);
    addressExt_ = value;
    
    }
  private void mergeAddressExt(AddressExt value) {
    Objects.requireNonNull(value);
    if (addressExt_ != null &&
        addressExt_ != AddressExt.getDefaultInstance()) {
      addressExt_ =
        AddressExt.newBuilder(addressExt_)
            .mergeFrom(value)
            .buildPartial();
    } else {
      addressExt_ = value;
    }
    
  }
  private void clearAddressExt() {  addressExt_ = null;
    
  }

  public static final int PHONENUMBERCOLLECTED_FIELD_NUMBER = 21;
  private boolean phoneNumberCollected_;
  /**
   * @return The phoneNumberCollected.
   */
  @Override
  public boolean getPhoneNumberCollected() {
    return phoneNumberCollected_;
  }
  /**
   * @param value The phoneNumberCollected to set.
   */
  private void setPhoneNumberCollected(boolean value) {
    
    phoneNumberCollected_ = value;
  }
  private void clearPhoneNumberCollected() {

    phoneNumberCollected_ = false;
  }

  public static final int SHIPPINGADDRESSERRORS_FIELD_NUMBER = 22;
  private com.google.protobuf.Internal.ProtobufList<String> shippingAddressErrors_;
  /**
   * @return A list containing the shippingAddressErrors.
   */
  @Override
  public List<String>
      getShippingAddressErrorsList() {
    return shippingAddressErrors_;
  }
  /**
   * @return The count of shippingAddressErrors.
   */
  @Override
  public int getShippingAddressErrorsCount() {
    return shippingAddressErrors_.size();
  }
  /**
   * @param index The index of the element to return.
   * @return The shippingAddressErrors at the given index.
   */
  @Override
  public String getShippingAddressErrors(int index) {
    return shippingAddressErrors_.get(index);
  }
  /**
   * @param index The index of the value to return.
   * @return The bytes of the shippingAddressErrors at the given index.
   */
  @Override
  public com.google.protobuf.ByteString
      getShippingAddressErrorsBytes(int index) {
    return com.google.protobuf.ByteString.copyFromUtf8(
        shippingAddressErrors_.get(index));
  }
  private void ensureShippingAddressErrorsIsMutable() {
    com.google.protobuf.Internal.ProtobufList<String> tmp = shippingAddressErrors_;
    if (!tmp.isModifiable()) {
      shippingAddressErrors_ =
          com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
     }
  }
  /**
   * @param index The index to set the value at.
   * @param value The shippingAddressErrors to set.
   */
  private void setShippingAddressErrors(
      int index, String value) {
    Objects.requireNonNull(value);
    ensureShippingAddressErrorsIsMutable();
    shippingAddressErrors_.set(index, value);
  }
  /**
   * @param value The shippingAddressErrors to add.
   */
  private void addShippingAddressErrors(
      String value) {
    Objects.requireNonNull(value);
    ensureShippingAddressErrorsIsMutable();
    shippingAddressErrors_.add(value);
  }
  /**
   * @param values The shippingAddressErrors to add.
   */
  private void addAllShippingAddressErrors(
      Iterable<String> values) {
    ensureShippingAddressErrorsIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, shippingAddressErrors_);
  }
  private void clearShippingAddressErrors() {
    shippingAddressErrors_ = emptyProtobufList();
  }
  /**
   * @param value The bytes of the shippingAddressErrors to add.
   */
  private void addShippingAddressErrorsBytes(
      com.google.protobuf.ByteString value) {
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    ensureShippingAddressErrorsIsMutable();
    shippingAddressErrors_.add(value.toStringUtf8());
  }

  public static Address parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static Address parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Address parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static Address parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Address parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static Address parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Address parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }
  public static Address parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Address parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static Address parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Address parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }
  public static Address parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(Address prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        Address, Builder> implements
      AddressOrBuilder {
    // Construct using com.velsatia.protoapi.address.Address.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * @return The id.
     */
    @Override
    public int getId() {
      return instance.getId();
    }
    /**
     * @param value The id to set.
     * @return This builder for chaining.
     */
    public Builder setId(int value) {
      copyOnWrite();
      instance.setId(value);
      return this;
    }
    /**
     * @return This builder for chaining.
     */
    public Builder clearId() {
      copyOnWrite();
      instance.clearId();
      return this;
    }

    /**
     * @return The customersId.
     */
    @Override
    public int getCustomersId() {
      return instance.getCustomersId();
    }
    /**
     * @param value The customersId to set.
     * @return This builder for chaining.
     */
    public Builder setCustomersId(int value) {
      copyOnWrite();
      instance.setCustomersId(value);
      return this;
    }
    /**
     * @return This builder for chaining.
     */
    public Builder clearCustomersId() {
      copyOnWrite();
      instance.clearCustomersId();
      return this;
    }

    /**
     * @return The firstName.
     */
    @Override
    public String getFirstName() {
      return instance.getFirstName();
    }
    /**
     * @return The bytes for firstName.
     */
    @Override
    public com.google.protobuf.ByteString
        getFirstNameBytes() {
      return instance.getFirstNameBytes();
    }
    /**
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
     * @return This builder for chaining.
     */
    public Builder clearFirstName() {
      copyOnWrite();
      instance.clearFirstName();
      return this;
    }
    /**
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
     * @return The lastName.
     */
    @Override
    public String getLastName() {
      return instance.getLastName();
    }
    /**
     * @return The bytes for lastName.
     */
    @Override
    public com.google.protobuf.ByteString
        getLastNameBytes() {
      return instance.getLastNameBytes();
    }
    /**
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
     * @return This builder for chaining.
     */
    public Builder clearLastName() {
      copyOnWrite();
      instance.clearLastName();
      return this;
    }
    /**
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
     * @return The areaCodePhoneNumber.
     */
    @Override
    public String getAreaCodePhoneNumber() {
      return instance.getAreaCodePhoneNumber();
    }
    /**
     * @return The bytes for areaCodePhoneNumber.
     */
    @Override
    public com.google.protobuf.ByteString
        getAreaCodePhoneNumberBytes() {
      return instance.getAreaCodePhoneNumberBytes();
    }
    /**
     * @param value The areaCodePhoneNumber to set.
     * @return This builder for chaining.
     */
    public Builder setAreaCodePhoneNumber(
        String value) {
      copyOnWrite();
      instance.setAreaCodePhoneNumber(value);
      return this;
    }
    /**
     * @return This builder for chaining.
     */
    public Builder clearAreaCodePhoneNumber() {
      copyOnWrite();
      instance.clearAreaCodePhoneNumber();
      return this;
    }
    /**
     * @param value The bytes for areaCodePhoneNumber to set.
     * @return This builder for chaining.
     */
    public Builder setAreaCodePhoneNumberBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setAreaCodePhoneNumberBytes(value);
      return this;
    }

    /**
     * @return The phoneNumber.
     */
    @Override
    public String getPhoneNumber() {
      return instance.getPhoneNumber();
    }
    /**
     * @return The bytes for phoneNumber.
     */
    @Override
    public com.google.protobuf.ByteString
        getPhoneNumberBytes() {
      return instance.getPhoneNumberBytes();
    }
    /**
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
     * @return This builder for chaining.
     */
    public Builder clearPhoneNumber() {
      copyOnWrite();
      instance.clearPhoneNumber();
      return this;
    }
    /**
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
     * @return The areaCodePhoneNumber2.
     */
    @Override
    public String getAreaCodePhoneNumber2() {
      return instance.getAreaCodePhoneNumber2();
    }
    /**
     * @return The bytes for areaCodePhoneNumber2.
     */
    @Override
    public com.google.protobuf.ByteString
        getAreaCodePhoneNumber2Bytes() {
      return instance.getAreaCodePhoneNumber2Bytes();
    }
    /**
     * @param value The areaCodePhoneNumber2 to set.
     * @return This builder for chaining.
     */
    public Builder setAreaCodePhoneNumber2(
        String value) {
      copyOnWrite();
      instance.setAreaCodePhoneNumber2(value);
      return this;
    }
    /**
     * @return This builder for chaining.
     */
    public Builder clearAreaCodePhoneNumber2() {
      copyOnWrite();
      instance.clearAreaCodePhoneNumber2();
      return this;
    }
    /**
     * @param value The bytes for areaCodePhoneNumber2 to set.
     * @return This builder for chaining.
     */
    public Builder setAreaCodePhoneNumber2Bytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setAreaCodePhoneNumber2Bytes(value);
      return this;
    }

    /**
     * @return The phoneNumber2.
     */
    @Override
    public String getPhoneNumber2() {
      return instance.getPhoneNumber2();
    }
    /**
     * @return The bytes for phoneNumber2.
     */
    @Override
    public com.google.protobuf.ByteString
        getPhoneNumber2Bytes() {
      return instance.getPhoneNumber2Bytes();
    }
    /**
     * @param value The phoneNumber2 to set.
     * @return This builder for chaining.
     */
    public Builder setPhoneNumber2(
        String value) {
      copyOnWrite();
      instance.setPhoneNumber2(value);
      return this;
    }
    /**
     * @return This builder for chaining.
     */
    public Builder clearPhoneNumber2() {
      copyOnWrite();
      instance.clearPhoneNumber2();
      return this;
    }
    /**
     * @param value The bytes for phoneNumber2 to set.
     * @return This builder for chaining.
     */
    public Builder setPhoneNumber2Bytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setPhoneNumber2Bytes(value);
      return this;
    }

    /**
     * @return Whether the country field is set.
     */
    @Override
    public boolean hasCountry() {
      return instance.hasCountry();
    }
    /**
     * @return The country.
     */
    @Override
    public Country getCountry() {
      return instance.getCountry();
    }
    public Builder setCountry(Country value) {
      copyOnWrite();
      instance.setCountry(value);
        return this;
      }
    public Builder setCountry(
        Country.Builder builderForValue) {
      copyOnWrite();
      instance.setCountry(builderForValue.build());
        return this;
      }
    public Builder mergeCountry(Country value) {
      copyOnWrite();
      instance.mergeCountry(value);
        return this;
      }
    public Builder clearCountry() {  copyOnWrite();
      instance.clearCountry();
        return this;
      }

    /**
     * @return Whether the stateProvinceRegion field is set.
     */
    @Override
    public boolean hasStateProvinceRegion() {
      return instance.hasStateProvinceRegion();
    }
    /**
     * @return The stateProvinceRegion.
     */
    @Override
    public StateProvinceRegion getStateProvinceRegion() {
      return instance.getStateProvinceRegion();
    }
    public Builder setStateProvinceRegion(StateProvinceRegion value) {
      copyOnWrite();
      instance.setStateProvinceRegion(value);
        return this;
      }
    public Builder setStateProvinceRegion(
        StateProvinceRegion.Builder builderForValue) {
      copyOnWrite();
      instance.setStateProvinceRegion(builderForValue.build());
        return this;
      }
    public Builder mergeStateProvinceRegion(StateProvinceRegion value) {
      copyOnWrite();
      instance.mergeStateProvinceRegion(value);
        return this;
      }
    public Builder clearStateProvinceRegion() {  copyOnWrite();
      instance.clearStateProvinceRegion();
        return this;
      }

    /**
     * @return The postCode.
     */
    @Override
    public String getPostCode() {
      return instance.getPostCode();
    }
    /**
     * @return The bytes for postCode.
     */
    @Override
    public com.google.protobuf.ByteString
        getPostCodeBytes() {
      return instance.getPostCodeBytes();
    }
    /**
     * @param value The postCode to set.
     * @return This builder for chaining.
     */
    public Builder setPostCode(
        String value) {
      copyOnWrite();
      instance.setPostCode(value);
      return this;
    }
    /**
     * @return This builder for chaining.
     */
    public Builder clearPostCode() {
      copyOnWrite();
      instance.clearPostCode();
      return this;
    }
    /**
     * @param value The bytes for postCode to set.
     * @return This builder for chaining.
     */
    public Builder setPostCodeBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setPostCodeBytes(value);
      return this;
    }

    /**
     * @return Whether the city field is set.
     */
    @Override
    public boolean hasCity() {
      return instance.hasCity();
    }
    /**
     * @return The city.
     */
    @Override
    public City getCity() {
      return instance.getCity();
    }
    public Builder setCity(City value) {
      copyOnWrite();
      instance.setCity(value);
        return this;
      }
    public Builder setCity(
        City.Builder builderForValue) {
      copyOnWrite();
      instance.setCity(builderForValue.build());
        return this;
      }
    public Builder mergeCity(City value) {
      copyOnWrite();
      instance.mergeCity(value);
        return this;
      }
    public Builder clearCity() {  copyOnWrite();
      instance.clearCity();
        return this;
      }

    /**
     * @return The addressLine1.
     */
    @Override
    public String getAddressLine1() {
      return instance.getAddressLine1();
    }
    /**
     * @return The bytes for addressLine1.
     */
    @Override
    public com.google.protobuf.ByteString
        getAddressLine1Bytes() {
      return instance.getAddressLine1Bytes();
    }
    /**
     * @param value The addressLine1 to set.
     * @return This builder for chaining.
     */
    public Builder setAddressLine1(
        String value) {
      copyOnWrite();
      instance.setAddressLine1(value);
      return this;
    }
    /**
     * @return This builder for chaining.
     */
    public Builder clearAddressLine1() {
      copyOnWrite();
      instance.clearAddressLine1();
      return this;
    }
    /**
     * @param value The bytes for addressLine1 to set.
     * @return This builder for chaining.
     */
    public Builder setAddressLine1Bytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setAddressLine1Bytes(value);
      return this;
    }

    /**
     * @return The addressLine2.
     */
    @Override
    public String getAddressLine2() {
      return instance.getAddressLine2();
    }
    /**
     * @return The bytes for addressLine2.
     */
    @Override
    public com.google.protobuf.ByteString
        getAddressLine2Bytes() {
      return instance.getAddressLine2Bytes();
    }
    /**
     * @param value The addressLine2 to set.
     * @return This builder for chaining.
     */
    public Builder setAddressLine2(
        String value) {
      copyOnWrite();
      instance.setAddressLine2(value);
      return this;
    }
    /**
     * @return This builder for chaining.
     */
    public Builder clearAddressLine2() {
      copyOnWrite();
      instance.clearAddressLine2();
      return this;
    }
    /**
     * @param value The bytes for addressLine2 to set.
     * @return This builder for chaining.
     */
    public Builder setAddressLine2Bytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setAddressLine2Bytes(value);
      return this;
    }

    /**
     * @return The recommend.
     */
    @Override
    public boolean getRecommend() {
      return instance.getRecommend();
    }
    /**
     * @param value The recommend to set.
     * @return This builder for chaining.
     */
    public Builder setRecommend(boolean value) {
      copyOnWrite();
      instance.setRecommend(value);
      return this;
    }
    /**
     * @return This builder for chaining.
     */
    public Builder clearRecommend() {
      copyOnWrite();
      instance.clearRecommend();
      return this;
    }

    /**
     * @return The available.
     */
    @Override
    public boolean getAvailable() {
      return instance.getAvailable();
    }
    /**
     * @param value The available to set.
     * @return This builder for chaining.
     */
    public Builder setAvailable(boolean value) {
      copyOnWrite();
      instance.setAvailable(value);
      return this;
    }
    /**
     * @return This builder for chaining.
     */
    public Builder clearAvailable() {
      copyOnWrite();
      instance.clearAvailable();
      return this;
    }

    /**
     * @return The billAddress.
     */
    @Override
    public boolean getBillAddress() {
      return instance.getBillAddress();
    }
    /**
     * @param value The billAddress to set.
     * @return This builder for chaining.
     */
    public Builder setBillAddress(boolean value) {
      copyOnWrite();
      instance.setBillAddress(value);
      return this;
    }
    /**
     * @return This builder for chaining.
     */
    public Builder clearBillAddress() {
      copyOnWrite();
      instance.clearBillAddress();
      return this;
    }

    /**
     * @return The enum numeric value on the wire for taxCodeOrIdCardTypeEnum.
     */
    @Override
    public int getTaxCodeOrIdCardTypeEnumValue() {
      return instance.getTaxCodeOrIdCardTypeEnumValue();
    }
    /**
     * @param value The enum numeric value on the wire for taxCodeOrIdCardTypeEnum to set.
     * @return This builder for chaining.
     */
    public Builder setTaxCodeOrIdCardTypeEnumValue(int value) {
      copyOnWrite();
      instance.setTaxCodeOrIdCardTypeEnumValue(value);
      return this;
    }
    /**
     * @return The taxCodeOrIdCardTypeEnum.
     */
    @Override
    public TaxCodeOrIdCardTypeEnum getTaxCodeOrIdCardTypeEnum() {
      return instance.getTaxCodeOrIdCardTypeEnum();
    }
    /**
     * @param value The taxCodeOrIdCardTypeEnum to set.
     * @return This builder for chaining.
     */
    public Builder setTaxCodeOrIdCardTypeEnum(TaxCodeOrIdCardTypeEnum value) {
      copyOnWrite();
      instance.setTaxCodeOrIdCardTypeEnum(value);
      return this;
    }
    /**
     * @return This builder for chaining.
     */
    public Builder clearTaxCodeOrIdCardTypeEnum() {
      copyOnWrite();
      instance.clearTaxCodeOrIdCardTypeEnum();
      return this;
    }

    /**
     * @return The taxCodeOrIdCard.
     */
    @Override
    public String getTaxCodeOrIdCard() {
      return instance.getTaxCodeOrIdCard();
    }
    /**
     * @return The bytes for taxCodeOrIdCard.
     */
    @Override
    public com.google.protobuf.ByteString
        getTaxCodeOrIdCardBytes() {
      return instance.getTaxCodeOrIdCardBytes();
    }
    /**
     * @param value The taxCodeOrIdCard to set.
     * @return This builder for chaining.
     */
    public Builder setTaxCodeOrIdCard(
        String value) {
      copyOnWrite();
      instance.setTaxCodeOrIdCard(value);
      return this;
    }
    /**
     * @return This builder for chaining.
     */
    public Builder clearTaxCodeOrIdCard() {
      copyOnWrite();
      instance.clearTaxCodeOrIdCard();
      return this;
    }
    /**
     * @param value The bytes for taxCodeOrIdCard to set.
     * @return This builder for chaining.
     */
    public Builder setTaxCodeOrIdCardBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setTaxCodeOrIdCardBytes(value);
      return this;
    }

    /**
     * @return Whether the addressExt field is set.
     */
    @Override
    public boolean hasAddressExt() {
      return instance.hasAddressExt();
    }
    /**
     * @return The addressExt.
     */
    @Override
    public AddressExt getAddressExt() {
      return instance.getAddressExt();
    }
    public Builder setAddressExt(AddressExt value) {
      copyOnWrite();
      instance.setAddressExt(value);
        return this;
      }
    public Builder setAddressExt(
        AddressExt.Builder builderForValue) {
      copyOnWrite();
      instance.setAddressExt(builderForValue.build());
        return this;
      }
    public Builder mergeAddressExt(AddressExt value) {
      copyOnWrite();
      instance.mergeAddressExt(value);
        return this;
      }
    public Builder clearAddressExt() {  copyOnWrite();
      instance.clearAddressExt();
        return this;
      }

    /**
     * @return The phoneNumberCollected.
     */
    @Override
    public boolean getPhoneNumberCollected() {
      return instance.getPhoneNumberCollected();
    }
    /**
     * @param value The phoneNumberCollected to set.
     * @return This builder for chaining.
     */
    public Builder setPhoneNumberCollected(boolean value) {
      copyOnWrite();
      instance.setPhoneNumberCollected(value);
      return this;
    }
    /**
     * @return This builder for chaining.
     */
    public Builder clearPhoneNumberCollected() {
      copyOnWrite();
      instance.clearPhoneNumberCollected();
      return this;
    }

    /**
     * @return A list containing the shippingAddressErrors.
     */
    @Override
    public List<String>
        getShippingAddressErrorsList() {
      return Collections.unmodifiableList(
          instance.getShippingAddressErrorsList());
    }
    /**
     * @return The count of shippingAddressErrors.
     */
    @Override
    public int getShippingAddressErrorsCount() {
      return instance.getShippingAddressErrorsCount();
    }
    /**
     * @param index The index of the element to return.
     * @return The shippingAddressErrors at the given index.
     */
    @Override
    public String getShippingAddressErrors(int index) {
      return instance.getShippingAddressErrors(index);
    }
    /**
     * @param index The index of the value to return.
     * @return The bytes of the shippingAddressErrors at the given index.
     */
    @Override
    public com.google.protobuf.ByteString
        getShippingAddressErrorsBytes(int index) {
      return instance.getShippingAddressErrorsBytes(index);
    }
    /**
     * @param index The index to set the value at.
     * @param value The shippingAddressErrors to set.
     * @return This builder for chaining.
     */
    public Builder setShippingAddressErrors(
        int index, String value) {
      copyOnWrite();
      instance.setShippingAddressErrors(index, value);
      return this;
    }
    /**
     * @param value The shippingAddressErrors to add.
     * @return This builder for chaining.
     */
    public Builder addShippingAddressErrors(
        String value) {
      copyOnWrite();
      instance.addShippingAddressErrors(value);
      return this;
    }
    /**
     * @param values The shippingAddressErrors to add.
     * @return This builder for chaining.
     */
    public Builder addAllShippingAddressErrors(
        Iterable<String> values) {
      copyOnWrite();
      instance.addAllShippingAddressErrors(values);
      return this;
    }
    /**
     * @return This builder for chaining.
     */
    public Builder clearShippingAddressErrors() {
      copyOnWrite();
      instance.clearShippingAddressErrors();
      return this;
    }
    /**
     * @param value The bytes of the shippingAddressErrors to add.
     * @return This builder for chaining.
     */
    public Builder addShippingAddressErrorsBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.addShippingAddressErrorsBytes(value);
      return this;
    }
  }
  @SuppressWarnings("unchecked")
  @Override
  public final Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new Address();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "id_",
            "customersId_",
            "firstName_",
            "lastName_",
            "areaCodePhoneNumber_",
            "phoneNumber_",
            "areaCodePhoneNumber2_",
            "phoneNumber2_",
            "country_",
            "stateProvinceRegion_",
            "postCode_",
            "city_",
            "addressLine1_",
            "addressLine2_",
            "recommend_",
            "available_",
            "billAddress_",
            "taxCodeOrIdCardTypeEnum_",
            "taxCodeOrIdCard_",
            "addressExt_",
            "phoneNumberCollected_",
            "shippingAddressErrors_",
          };
          String info =
              "\u0000\u0016\u0000\u0000\u0001\u0016\u0016\u0000\u0001\u0000\u0001\u0004\u0002"
              + "\u0004\u0003\u0208\u0004\u0208\u0005\u0208\u0006\u0208\u0007\u0208\b\u0208\t"
              + "\t\n\t\u000b\u0208\f\t\r\u0208\u000e\u0208\u000f\u0007\u0010\u0007\u0011\u0007"
              + "\u0012\f\u0013\u0208\u0014\t\u0015\u0007\u0016\u021a";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<Address> parser = PARSER;
        if (parser == null) {
          synchronized (Address.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<Address>(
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


  private static final Address DEFAULT_INSTANCE;
  static {
    Address defaultInstance = new Address();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      Address.class, defaultInstance);
  }

  public static Address getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<Address> PARSER;

  public static com.google.protobuf.Parser<Address> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
