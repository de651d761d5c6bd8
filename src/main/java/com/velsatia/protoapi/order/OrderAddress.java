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

/**
 * <pre>
 *订单地址信息
 * </pre>
 */
public final class OrderAddress extends
        GeneratedMessageLite<OrderAddress, OrderAddress.Builder> implements
        OrderAddressOrBuilder {
    private OrderAddress() {
        name_ = "";
        phone_ = "";
        postcode_ = "";
        singleLineAddress_ = "";
        company_ = "";
        streetAddress_ = "";
        suburb_ = "";
        city_ = "";
        country_ = "";
        state_ = "";
        area_ = "";
    }
    public static final int NAME_FIELD_NUMBER = 1;
    private String name_;
    /**
     * <pre>
     *name
     * </pre>
     *
     * <code>string name = 1;</code>
     * @return The name.
     */
    @Override
    public String getName() {
        return name_;
    }
    /**
     * <pre>
     *name
     * </pre>
     *
     * <code>string name = 1;</code>
     * @return The bytes for name.
     */
    @Override
    public ByteString
            getNameBytes() {
        return ByteString.copyFromUtf8(name_);
    }
    /**
     * <pre>
     *name
     * </pre>
     *
     * <code>string name = 1;</code>
     * @param value The name to set.
     */
    private void setName(
            String value) {
        Objects.requireNonNull(value);

        name_ = value;
    }
    /**
     * <pre>
     *name
     * </pre>
     *
     * <code>string name = 1;</code>
     */
    private void clearName() {

        name_ = getDefaultInstance().getName();
    }
    /**
     * <pre>
     *name
     * </pre>
     *
     * <code>string name = 1;</code>
     * @param value The bytes for name to set.
     */
    private void setNameBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        name_ = value.toStringUtf8();

    }

    public static final int PHONE_FIELD_NUMBER = 2;
    private String phone_;
    /**
     * <pre>
     *mobile
     * </pre>
     *
     * <code>string phone = 2;</code>
     * @return The phone.
     */
    @Override
    public String getPhone() {
        return phone_;
    }
    /**
     * <pre>
     *mobile
     * </pre>
     *
     * <code>string phone = 2;</code>
     * @return The bytes for phone.
     */
    @Override
    public ByteString
            getPhoneBytes() {
        return ByteString.copyFromUtf8(phone_);
    }
    /**
     * <pre>
     *mobile
     * </pre>
     *
     * <code>string phone = 2;</code>
     * @param value The phone to set.
     */
    private void setPhone(
            String value) {
        Objects.requireNonNull(value);

        phone_ = value;
    }
    /**
     * <pre>
     *mobile
     * </pre>
     *
     * <code>string phone = 2;</code>
     */
    private void clearPhone() {

        phone_ = getDefaultInstance().getPhone();
    }
    /**
     * <pre>
     *mobile
     * </pre>
     *
     * <code>string phone = 2;</code>
     * @param value The bytes for phone to set.
     */
    private void setPhoneBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        phone_ = value.toStringUtf8();

    }

    public static final int POSTCODE_FIELD_NUMBER = 3;
    private String postcode_;
    /**
     * <pre>
     *邮编
     * </pre>
     *
     * <code>string postcode = 3;</code>
     * @return The postcode.
     */
    @Override
    public String getPostcode() {
        return postcode_;
    }
    /**
     * <pre>
     *邮编
     * </pre>
     *
     * <code>string postcode = 3;</code>
     * @return The bytes for postcode.
     */
    @Override
    public ByteString
            getPostcodeBytes() {
        return ByteString.copyFromUtf8(postcode_);
    }
    /**
     * <pre>
     *邮编
     * </pre>
     *
     * <code>string postcode = 3;</code>
     * @param value The postcode to set.
     */
    private void setPostcode(
            String value) {
        Objects.requireNonNull(value);

        postcode_ = value;
    }
    /**
     * <pre>
     *邮编
     * </pre>
     *
     * <code>string postcode = 3;</code>
     */
    private void clearPostcode() {

        postcode_ = getDefaultInstance().getPostcode();
    }
    /**
     * <pre>
     *邮编
     * </pre>
     *
     * <code>string postcode = 3;</code>
     * @param value The bytes for postcode to set.
     */
    private void setPostcodeBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        postcode_ = value.toStringUtf8();

    }

    public static final int SINGLELINEADDRESS_FIELD_NUMBER = 4;
    private String singleLineAddress_;
    /**
     * <pre>
     *单行地址
     * </pre>
     *
     * <code>string singleLineAddress = 4;</code>
     * @return The singleLineAddress.
     */
    @Override
    public String getSingleLineAddress() {
        return singleLineAddress_;
    }
    /**
     * <pre>
     *单行地址
     * </pre>
     *
     * <code>string singleLineAddress = 4;</code>
     * @return The bytes for singleLineAddress.
     */
    @Override
    public ByteString
            getSingleLineAddressBytes() {
        return ByteString.copyFromUtf8(singleLineAddress_);
    }
    /**
     * <pre>
     *单行地址
     * </pre>
     *
     * <code>string singleLineAddress = 4;</code>
     * @param value The singleLineAddress to set.
     */
    private void setSingleLineAddress(
            String value) {
        Objects.requireNonNull(value);

        singleLineAddress_ = value;
    }
    /**
     * <pre>
     *单行地址
     * </pre>
     *
     * <code>string singleLineAddress = 4;</code>
     */
    private void clearSingleLineAddress() {

        singleLineAddress_ = getDefaultInstance().getSingleLineAddress();
    }
    /**
     * <pre>
     *单行地址
     * </pre>
     *
     * <code>string singleLineAddress = 4;</code>
     * @param value The bytes for singleLineAddress to set.
     */
    private void setSingleLineAddressBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        singleLineAddress_ = value.toStringUtf8();

    }

    public static final int COMPANY_FIELD_NUMBER = 5;
    private String company_;
    /**
     * <pre>
     *公司
     * </pre>
     *
     * <code>string company = 5;</code>
     * @return The company.
     */
    @Override
    public String getCompany() {
        return company_;
    }
    /**
     * <pre>
     *公司
     * </pre>
     *
     * <code>string company = 5;</code>
     * @return The bytes for company.
     */
    @Override
    public ByteString
            getCompanyBytes() {
        return ByteString.copyFromUtf8(company_);
    }
    /**
     * <pre>
     *公司
     * </pre>
     *
     * <code>string company = 5;</code>
     * @param value The company to set.
     */
    private void setCompany(
            String value) {
        Objects.requireNonNull(value);

        company_ = value;
    }
    /**
     * <pre>
     *公司
     * </pre>
     *
     * <code>string company = 5;</code>
     */
    private void clearCompany() {

        company_ = getDefaultInstance().getCompany();
    }
    /**
     * <pre>
     *公司
     * </pre>
     *
     * <code>string company = 5;</code>
     * @param value The bytes for company to set.
     */
    private void setCompanyBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        company_ = value.toStringUtf8();

    }

    public static final int STREETADDRESS_FIELD_NUMBER = 6;
    private String streetAddress_;
    /**
     * <pre>
     * 详细地址
     * </pre>
     *
     * <code>string streetAddress = 6;</code>
     * @return The streetAddress.
     */
    @Override
    public String getStreetAddress() {
        return streetAddress_;
    }
    /**
     * <pre>
     * 详细地址
     * </pre>
     *
     * <code>string streetAddress = 6;</code>
     * @return The bytes for streetAddress.
     */
    @Override
    public ByteString
            getStreetAddressBytes() {
        return ByteString.copyFromUtf8(streetAddress_);
    }
    /**
     * <pre>
     * 详细地址
     * </pre>
     *
     * <code>string streetAddress = 6;</code>
     * @param value The streetAddress to set.
     */
    private void setStreetAddress(
            String value) {
        Objects.requireNonNull(value);

        streetAddress_ = value;
    }
    /**
     * <pre>
     * 详细地址
     * </pre>
     *
     * <code>string streetAddress = 6;</code>
     */
    private void clearStreetAddress() {

        streetAddress_ = getDefaultInstance().getStreetAddress();
    }
    /**
     * <pre>
     * 详细地址
     * </pre>
     *
     * <code>string streetAddress = 6;</code>
     * @param value The bytes for streetAddress to set.
     */
    private void setStreetAddressBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        streetAddress_ = value.toStringUtf8();

    }

    public static final int SUBURB_FIELD_NUMBER = 7;
    private String suburb_;
    /**
     * <pre>
     *郊区
     * </pre>
     *
     * <code>string suburb = 7;</code>
     * @return The suburb.
     */
    @Override
    public String getSuburb() {
        return suburb_;
    }
    /**
     * <pre>
     *郊区
     * </pre>
     *
     * <code>string suburb = 7;</code>
     * @return The bytes for suburb.
     */
    @Override
    public ByteString
            getSuburbBytes() {
        return ByteString.copyFromUtf8(suburb_);
    }
    /**
     * <pre>
     *郊区
     * </pre>
     *
     * <code>string suburb = 7;</code>
     * @param value The suburb to set.
     */
    private void setSuburb(
            String value) {
        Objects.requireNonNull(value);

        suburb_ = value;
    }
    /**
     * <pre>
     *郊区
     * </pre>
     *
     * <code>string suburb = 7;</code>
     */
    private void clearSuburb() {

        suburb_ = getDefaultInstance().getSuburb();
    }
    /**
     * <pre>
     *郊区
     * </pre>
     *
     * <code>string suburb = 7;</code>
     * @param value The bytes for suburb to set.
     */
    private void setSuburbBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        suburb_ = value.toStringUtf8();

    }

    public static final int CITY_FIELD_NUMBER = 8;
    private String city_;
    /**
     * <pre>
     *城市
     * </pre>
     *
     * <code>string city = 8;</code>
     * @return The city.
     */
    @Override
    public String getCity() {
        return city_;
    }
    /**
     * <pre>
     *城市
     * </pre>
     *
     * <code>string city = 8;</code>
     * @return The bytes for city.
     */
    @Override
    public ByteString
            getCityBytes() {
        return ByteString.copyFromUtf8(city_);
    }
    /**
     * <pre>
     *城市
     * </pre>
     *
     * <code>string city = 8;</code>
     * @param value The city to set.
     */
    private void setCity(
            String value) {
        Objects.requireNonNull(value);

        city_ = value;
    }
    /**
     * <pre>
     *城市
     * </pre>
     *
     * <code>string city = 8;</code>
     */
    private void clearCity() {

        city_ = getDefaultInstance().getCity();
    }
    /**
     * <pre>
     *城市
     * </pre>
     *
     * <code>string city = 8;</code>
     * @param value The bytes for city to set.
     */
    private void setCityBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        city_ = value.toStringUtf8();

    }

    public static final int COUNTRY_FIELD_NUMBER = 9;
    private String country_;
    /**
     * <pre>
     *国家
     * </pre>
     *
     * <code>string country = 9;</code>
     * @return The country.
     */
    @Override
    public String getCountry() {
        return country_;
    }
    /**
     * <pre>
     *国家
     * </pre>
     *
     * <code>string country = 9;</code>
     * @return The bytes for country.
     */
    @Override
    public ByteString
            getCountryBytes() {
        return ByteString.copyFromUtf8(country_);
    }
    /**
     * <pre>
     *国家
     * </pre>
     *
     * <code>string country = 9;</code>
     * @param value The country to set.
     */
    private void setCountry(
            String value) {
        Objects.requireNonNull(value);

        country_ = value;
    }
    /**
     * <pre>
     *国家
     * </pre>
     *
     * <code>string country = 9;</code>
     */
    private void clearCountry() {

        country_ = getDefaultInstance().getCountry();
    }
    /**
     * <pre>
     *国家
     * </pre>
     *
     * <code>string country = 9;</code>
     * @param value The bytes for country to set.
     */
    private void setCountryBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        country_ = value.toStringUtf8();

    }

    public static final int STATE_FIELD_NUMBER = 10;
    private String state_;
    /**
     * <pre>
     * 州
     * </pre>
     *
     * <code>string state = 10;</code>
     * @return The state.
     */
    @Override
    public String getState() {
        return state_;
    }
    /**
     * <pre>
     * 州
     * </pre>
     *
     * <code>string state = 10;</code>
     * @return The bytes for state.
     */
    @Override
    public ByteString
            getStateBytes() {
        return ByteString.copyFromUtf8(state_);
    }
    /**
     * <pre>
     * 州
     * </pre>
     *
     * <code>string state = 10;</code>
     * @param value The state to set.
     */
    private void setState(
            String value) {
        Objects.requireNonNull(value);

        state_ = value;
    }
    /**
     * <pre>
     * 州
     * </pre>
     *
     * <code>string state = 10;</code>
     */
    private void clearState() {

        state_ = getDefaultInstance().getState();
    }
    /**
     * <pre>
     * 州
     * </pre>
     *
     * <code>string state = 10;</code>
     * @param value The bytes for state to set.
     */
    private void setStateBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        state_ = value.toStringUtf8();

    }

    public static final int AREA_FIELD_NUMBER = 11;
    private String area_;
    /**
     * <code>string area = 11;</code>
     * @return The area.
     */
    @Override
    public String getArea() {
        return area_;
    }
    /**
     * <code>string area = 11;</code>
     * @return The bytes for area.
     */
    @Override
    public ByteString
            getAreaBytes() {
        return ByteString.copyFromUtf8(area_);
    }
    /**
     * <code>string area = 11;</code>
     * @param value The area to set.
     */
    private void setArea(
            String value) {
        Objects.requireNonNull(value);

        area_ = value;
    }
    /**
     * <code>string area = 11;</code>
     */
    private void clearArea() {

        area_ = getDefaultInstance().getArea();
    }
    /**
     * <code>string area = 11;</code>
     * @param value The bytes for area to set.
     */
    private void setAreaBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        area_ = value.toStringUtf8();

    }

    public static OrderAddress parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static OrderAddress parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static OrderAddress parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static OrderAddress parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static OrderAddress parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static OrderAddress parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static OrderAddress parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static OrderAddress parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static OrderAddress parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static OrderAddress parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static OrderAddress parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static OrderAddress parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(OrderAddress prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * <pre>
     *订单地址信息
     * </pre>
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    OrderAddress, Builder> implements
            OrderAddressOrBuilder {
        // Construct using com.velsatia.protoapi.order.OrderAddress.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <pre>
         *name
         * </pre>
         *
         * <code>string name = 1;</code>
         * @return The name.
         */
        @Override
        public String getName() {
            return instance.getName();
        }
        /**
         * <pre>
         *name
         * </pre>
         *
         * <code>string name = 1;</code>
         * @return The bytes for name.
         */
        @Override
        public ByteString
                getNameBytes() {
            return instance.getNameBytes();
        }
        /**
         * <pre>
         *name
         * </pre>
         *
         * <code>string name = 1;</code>
         * @param value The name to set.
         * @return This builder for chaining.
         */
        public Builder setName(
                String value) {
            copyOnWrite();
            instance.setName(value);
            return this;
        }
        /**
         * <pre>
         *name
         * </pre>
         *
         * <code>string name = 1;</code>
         * @return This builder for chaining.
         */
        public Builder clearName() {
            copyOnWrite();
            instance.clearName();
            return this;
        }
        /**
         * <pre>
         *name
         * </pre>
         *
         * <code>string name = 1;</code>
         * @param value The bytes for name to set.
         * @return This builder for chaining.
         */
        public Builder setNameBytes(
                ByteString value) {
            copyOnWrite();
            instance.setNameBytes(value);
            return this;
        }

        /**
         * <pre>
         *mobile
         * </pre>
         *
         * <code>string phone = 2;</code>
         * @return The phone.
         */
        @Override
        public String getPhone() {
            return instance.getPhone();
        }
        /**
         * <pre>
         *mobile
         * </pre>
         *
         * <code>string phone = 2;</code>
         * @return The bytes for phone.
         */
        @Override
        public ByteString
                getPhoneBytes() {
            return instance.getPhoneBytes();
        }
        /**
         * <pre>
         *mobile
         * </pre>
         *
         * <code>string phone = 2;</code>
         * @param value The phone to set.
         * @return This builder for chaining.
         */
        public Builder setPhone(
                String value) {
            copyOnWrite();
            instance.setPhone(value);
            return this;
        }
        /**
         * <pre>
         *mobile
         * </pre>
         *
         * <code>string phone = 2;</code>
         * @return This builder for chaining.
         */
        public Builder clearPhone() {
            copyOnWrite();
            instance.clearPhone();
            return this;
        }
        /**
         * <pre>
         *mobile
         * </pre>
         *
         * <code>string phone = 2;</code>
         * @param value The bytes for phone to set.
         * @return This builder for chaining.
         */
        public Builder setPhoneBytes(
                ByteString value) {
            copyOnWrite();
            instance.setPhoneBytes(value);
            return this;
        }

        /**
         * <pre>
         *邮编
         * </pre>
         *
         * <code>string postcode = 3;</code>
         * @return The postcode.
         */
        @Override
        public String getPostcode() {
            return instance.getPostcode();
        }
        /**
         * <pre>
         *邮编
         * </pre>
         *
         * <code>string postcode = 3;</code>
         * @return The bytes for postcode.
         */
        @Override
        public ByteString
                getPostcodeBytes() {
            return instance.getPostcodeBytes();
        }
        /**
         * <pre>
         *邮编
         * </pre>
         *
         * <code>string postcode = 3;</code>
         * @param value The postcode to set.
         * @return This builder for chaining.
         */
        public Builder setPostcode(
                String value) {
            copyOnWrite();
            instance.setPostcode(value);
            return this;
        }
        /**
         * <pre>
         *邮编
         * </pre>
         *
         * <code>string postcode = 3;</code>
         * @return This builder for chaining.
         */
        public Builder clearPostcode() {
            copyOnWrite();
            instance.clearPostcode();
            return this;
        }
        /**
         * <pre>
         *邮编
         * </pre>
         *
         * <code>string postcode = 3;</code>
         * @param value The bytes for postcode to set.
         * @return This builder for chaining.
         */
        public Builder setPostcodeBytes(
                ByteString value) {
            copyOnWrite();
            instance.setPostcodeBytes(value);
            return this;
        }

        /**
         * <pre>
         *单行地址
         * </pre>
         *
         * <code>string singleLineAddress = 4;</code>
         * @return The singleLineAddress.
         */
        @Override
        public String getSingleLineAddress() {
            return instance.getSingleLineAddress();
        }
        /**
         * <pre>
         *单行地址
         * </pre>
         *
         * <code>string singleLineAddress = 4;</code>
         * @return The bytes for singleLineAddress.
         */
        @Override
        public ByteString
                getSingleLineAddressBytes() {
            return instance.getSingleLineAddressBytes();
        }
        /**
         * <pre>
         *单行地址
         * </pre>
         *
         * <code>string singleLineAddress = 4;</code>
         * @param value The singleLineAddress to set.
         * @return This builder for chaining.
         */
        public Builder setSingleLineAddress(
                String value) {
            copyOnWrite();
            instance.setSingleLineAddress(value);
            return this;
        }
        /**
         * <pre>
         *单行地址
         * </pre>
         *
         * <code>string singleLineAddress = 4;</code>
         * @return This builder for chaining.
         */
        public Builder clearSingleLineAddress() {
            copyOnWrite();
            instance.clearSingleLineAddress();
            return this;
        }
        /**
         * <pre>
         *单行地址
         * </pre>
         *
         * <code>string singleLineAddress = 4;</code>
         * @param value The bytes for singleLineAddress to set.
         * @return This builder for chaining.
         */
        public Builder setSingleLineAddressBytes(
                ByteString value) {
            copyOnWrite();
            instance.setSingleLineAddressBytes(value);
            return this;
        }

        /**
         * <pre>
         *公司
         * </pre>
         *
         * <code>string company = 5;</code>
         * @return The company.
         */
        @Override
        public String getCompany() {
            return instance.getCompany();
        }
        /**
         * <pre>
         *公司
         * </pre>
         *
         * <code>string company = 5;</code>
         * @return The bytes for company.
         */
        @Override
        public ByteString
                getCompanyBytes() {
            return instance.getCompanyBytes();
        }
        /**
         * <pre>
         *公司
         * </pre>
         *
         * <code>string company = 5;</code>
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
         * <pre>
         *公司
         * </pre>
         *
         * <code>string company = 5;</code>
         * @return This builder for chaining.
         */
        public Builder clearCompany() {
            copyOnWrite();
            instance.clearCompany();
            return this;
        }
        /**
         * <pre>
         *公司
         * </pre>
         *
         * <code>string company = 5;</code>
         * @param value The bytes for company to set.
         * @return This builder for chaining.
         */
        public Builder setCompanyBytes(
                ByteString value) {
            copyOnWrite();
            instance.setCompanyBytes(value);
            return this;
        }

        /**
         * <pre>
         * 详细地址
         * </pre>
         *
         * <code>string streetAddress = 6;</code>
         * @return The streetAddress.
         */
        @Override
        public String getStreetAddress() {
            return instance.getStreetAddress();
        }
        /**
         * <pre>
         * 详细地址
         * </pre>
         *
         * <code>string streetAddress = 6;</code>
         * @return The bytes for streetAddress.
         */
        @Override
        public ByteString
                getStreetAddressBytes() {
            return instance.getStreetAddressBytes();
        }
        /**
         * <pre>
         * 详细地址
         * </pre>
         *
         * <code>string streetAddress = 6;</code>
         * @param value The streetAddress to set.
         * @return This builder for chaining.
         */
        public Builder setStreetAddress(
                String value) {
            copyOnWrite();
            instance.setStreetAddress(value);
            return this;
        }
        /**
         * <pre>
         * 详细地址
         * </pre>
         *
         * <code>string streetAddress = 6;</code>
         * @return This builder for chaining.
         */
        public Builder clearStreetAddress() {
            copyOnWrite();
            instance.clearStreetAddress();
            return this;
        }
        /**
         * <pre>
         * 详细地址
         * </pre>
         *
         * <code>string streetAddress = 6;</code>
         * @param value The bytes for streetAddress to set.
         * @return This builder for chaining.
         */
        public Builder setStreetAddressBytes(
                ByteString value) {
            copyOnWrite();
            instance.setStreetAddressBytes(value);
            return this;
        }

        /**
         * <pre>
         *郊区
         * </pre>
         *
         * <code>string suburb = 7;</code>
         * @return The suburb.
         */
        @Override
        public String getSuburb() {
            return instance.getSuburb();
        }
        /**
         * <pre>
         *郊区
         * </pre>
         *
         * <code>string suburb = 7;</code>
         * @return The bytes for suburb.
         */
        @Override
        public ByteString
                getSuburbBytes() {
            return instance.getSuburbBytes();
        }
        /**
         * <pre>
         *郊区
         * </pre>
         *
         * <code>string suburb = 7;</code>
         * @param value The suburb to set.
         * @return This builder for chaining.
         */
        public Builder setSuburb(
                String value) {
            copyOnWrite();
            instance.setSuburb(value);
            return this;
        }
        /**
         * <pre>
         *郊区
         * </pre>
         *
         * <code>string suburb = 7;</code>
         * @return This builder for chaining.
         */
        public Builder clearSuburb() {
            copyOnWrite();
            instance.clearSuburb();
            return this;
        }
        /**
         * <pre>
         *郊区
         * </pre>
         *
         * <code>string suburb = 7;</code>
         * @param value The bytes for suburb to set.
         * @return This builder for chaining.
         */
        public Builder setSuburbBytes(
                ByteString value) {
            copyOnWrite();
            instance.setSuburbBytes(value);
            return this;
        }

        /**
         * <pre>
         *城市
         * </pre>
         *
         * <code>string city = 8;</code>
         * @return The city.
         */
        @Override
        public String getCity() {
            return instance.getCity();
        }
        /**
         * <pre>
         *城市
         * </pre>
         *
         * <code>string city = 8;</code>
         * @return The bytes for city.
         */
        @Override
        public ByteString
                getCityBytes() {
            return instance.getCityBytes();
        }
        /**
         * <pre>
         *城市
         * </pre>
         *
         * <code>string city = 8;</code>
         * @param value The city to set.
         * @return This builder for chaining.
         */
        public Builder setCity(
                String value) {
            copyOnWrite();
            instance.setCity(value);
            return this;
        }
        /**
         * <pre>
         *城市
         * </pre>
         *
         * <code>string city = 8;</code>
         * @return This builder for chaining.
         */
        public Builder clearCity() {
            copyOnWrite();
            instance.clearCity();
            return this;
        }
        /**
         * <pre>
         *城市
         * </pre>
         *
         * <code>string city = 8;</code>
         * @param value The bytes for city to set.
         * @return This builder for chaining.
         */
        public Builder setCityBytes(
                ByteString value) {
            copyOnWrite();
            instance.setCityBytes(value);
            return this;
        }

        /**
         * <pre>
         *国家
         * </pre>
         *
         * <code>string country = 9;</code>
         * @return The country.
         */
        @Override
        public String getCountry() {
            return instance.getCountry();
        }
        /**
         * <pre>
         *国家
         * </pre>
         *
         * <code>string country = 9;</code>
         * @return The bytes for country.
         */
        @Override
        public ByteString
                getCountryBytes() {
            return instance.getCountryBytes();
        }
        /**
         * <pre>
         *国家
         * </pre>
         *
         * <code>string country = 9;</code>
         * @param value The country to set.
         * @return This builder for chaining.
         */
        public Builder setCountry(
                String value) {
            copyOnWrite();
            instance.setCountry(value);
            return this;
        }
        /**
         * <pre>
         *国家
         * </pre>
         *
         * <code>string country = 9;</code>
         * @return This builder for chaining.
         */
        public Builder clearCountry() {
            copyOnWrite();
            instance.clearCountry();
            return this;
        }
        /**
         * <pre>
         *国家
         * </pre>
         *
         * <code>string country = 9;</code>
         * @param value The bytes for country to set.
         * @return This builder for chaining.
         */
        public Builder setCountryBytes(
                ByteString value) {
            copyOnWrite();
            instance.setCountryBytes(value);
            return this;
        }

        /**
         * <pre>
         * 州
         * </pre>
         *
         * <code>string state = 10;</code>
         * @return The state.
         */
        @Override
        public String getState() {
            return instance.getState();
        }
        /**
         * <pre>
         * 州
         * </pre>
         *
         * <code>string state = 10;</code>
         * @return The bytes for state.
         */
        @Override
        public ByteString
                getStateBytes() {
            return instance.getStateBytes();
        }
        /**
         * <pre>
         * 州
         * </pre>
         *
         * <code>string state = 10;</code>
         * @param value The state to set.
         * @return This builder for chaining.
         */
        public Builder setState(
                String value) {
            copyOnWrite();
            instance.setState(value);
            return this;
        }
        /**
         * <pre>
         * 州
         * </pre>
         *
         * <code>string state = 10;</code>
         * @return This builder for chaining.
         */
        public Builder clearState() {
            copyOnWrite();
            instance.clearState();
            return this;
        }
        /**
         * <pre>
         * 州
         * </pre>
         *
         * <code>string state = 10;</code>
         * @param value The bytes for state to set.
         * @return This builder for chaining.
         */
        public Builder setStateBytes(
                ByteString value) {
            copyOnWrite();
            instance.setStateBytes(value);
            return this;
        }

        /**
         * <code>string area = 11;</code>
         * @return The area.
         */
        @Override
        public String getArea() {
            return instance.getArea();
        }
        /**
         * <code>string area = 11;</code>
         * @return The bytes for area.
         */
        @Override
        public ByteString
                getAreaBytes() {
            return instance.getAreaBytes();
        }
        /**
         * <code>string area = 11;</code>
         * @param value The area to set.
         * @return This builder for chaining.
         */
        public Builder setArea(
                String value) {
            copyOnWrite();
            instance.setArea(value);
            return this;
        }
        /**
         * <code>string area = 11;</code>
         * @return This builder for chaining.
         */
        public Builder clearArea() {
            copyOnWrite();
            instance.clearArea();
            return this;
        }
        /**
         * <code>string area = 11;</code>
         * @param value The bytes for area to set.
         * @return This builder for chaining.
         */
        public Builder setAreaBytes(
                ByteString value) {
            copyOnWrite();
            instance.setAreaBytes(value);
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
                return new OrderAddress();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "name_",
                        "phone_",
                        "postcode_",
                        "singleLineAddress_",
                        "company_",
                        "streetAddress_",
                        "suburb_",
                        "city_",
                        "country_",
                        "state_",
                        "area_",
                };
                String info =
                        "\u0000\u000b\u0000\u0000\u0001\u000b\u000b\u0000\u0000\u0000\u0001\u0208\u0002"
                                + "\u0208\u0003\u0208\u0004\u0208\u0005\u0208\u0006\u0208\u0007\u0208\u0008"
                                + "\u0208\t\u0208\n\u0208\u000b\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<OrderAddress> parser = PARSER;
                if (parser == null) {
                    synchronized (OrderAddress.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<OrderAddress>(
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

    private static final OrderAddress DEFAULT_INSTANCE;
    static {
        OrderAddress defaultInstance = new OrderAddress();
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                OrderAddress.class, defaultInstance);
    }

    public static OrderAddress getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<OrderAddress> PARSER;

}
