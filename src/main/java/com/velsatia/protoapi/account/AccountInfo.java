package com.velsatia.protoapi.account;

import com.google.protobuf.GeneratedMessageLite;

import java.util.Objects;

/**
 * Protobuf type {@code com.velsatia.protoapi.account.AccountInfo}
 */
public final class AccountInfo extends
		com.google.protobuf.GeneratedMessageLite<
				AccountInfo, AccountInfo.Builder> implements
		AccountInfoOrBuilder {
	private AccountInfo() {
		sessionKey_ = "";
		email_ = "";
		passwordPaypal_ = "";
	}

	public static final int CUSTOMERSID_FIELD_NUMBER = 1;
	private int customersId_;

	@Override
	public int getCustomersId() {
		return customersId_;
	}

	private void setCustomersId(int value) {
		customersId_ = value;
	}

	private void clearCustomersId() {
		customersId_ = 0;
	}

	public static final int SESSIONKEY_FIELD_NUMBER = 2;
	private String sessionKey_;

	@Override
	public String getSessionKey() {
		return sessionKey_;
	}

	@Override
	public com.google.protobuf.ByteString getSessionKeyBytes() {
		return com.google.protobuf.ByteString.copyFromUtf8(sessionKey_);
	}

	private void setSessionKey(
			String value) {
		Objects.requireNonNull(value);
		sessionKey_ = value;
	}

	private void clearSessionKey() {

		sessionKey_ = getDefaultInstance().getSessionKey();
	}

	private void setSessionKeyBytes(
			com.google.protobuf.ByteString value) {
		com.google.protobuf.AbstractMessageLite
				.checkByteStringIsUtf8(value);
		sessionKey_ = value.toStringUtf8();

	}

	public static final int EMAIL_FIELD_NUMBER = 3;
	private String email_;

	@Override
	public String getEmail() {
		return email_;
	}

	@Override
	public com.google.protobuf.ByteString getEmailBytes() {
		return com.google.protobuf.ByteString.copyFromUtf8(email_);
	}

	private void setEmail(
			String value) {
		Objects.requireNonNull(value);
		email_ = value;
	}

	private void clearEmail() {

		email_ = getDefaultInstance().getEmail();
	}

	private void setEmailBytes(
			com.google.protobuf.ByteString value) {
		com.google.protobuf.AbstractMessageLite
				.checkByteStringIsUtf8(value);
		email_ = value.toStringUtf8();

	}

	public static final int FULLPROFILE_FIELD_NUMBER = 4;
	private boolean fullProfile_;

	@Override
	public boolean getFullProfile() {
		return fullProfile_;
	}

	private void setFullProfile(boolean value) {

		fullProfile_ = value;
	}

	private void clearFullProfile() {

		fullProfile_ = false;
	}

	public static final int COUPONSTATUS_FIELD_NUMBER = 5;
	private int couponStatus_;

	@Override
	public int getCouponStatus() {
		return couponStatus_;
	}

	private void setCouponStatus(int value) {

		couponStatus_ = value;
	}

	private void clearCouponStatus() {

		couponStatus_ = 0;
	}

	public static final int NEWAPPCUSTOMER_FIELD_NUMBER = 8;
	private boolean newAppCustomer_;

	@Override
	public boolean getNewAppCustomer() {
		return newAppCustomer_;
	}

	private void setNewAppCustomer(boolean value) {

		newAppCustomer_ = value;
	}

	private void clearNewAppCustomer() {

		newAppCustomer_ = false;
	}

	public static final int PASSWORDPAYPAL_FIELD_NUMBER = 9;
	private String passwordPaypal_;

	@Override
	public String getPasswordPaypal() {
		return passwordPaypal_;
	}

	@Override
	public com.google.protobuf.ByteString getPasswordPaypalBytes() {
		return com.google.protobuf.ByteString.copyFromUtf8(passwordPaypal_);
	}

	private void setPasswordPaypal(
			String value) {
		Objects.requireNonNull(value);
		passwordPaypal_ = value;
	}

	private void clearPasswordPaypal() {

		passwordPaypal_ = getDefaultInstance().getPasswordPaypal();
	}

	private void setPasswordPaypalBytes(
			com.google.protobuf.ByteString value) {
		com.google.protobuf.AbstractMessageLite
				.checkByteStringIsUtf8(value);
		passwordPaypal_ = value.toStringUtf8();

	}

	public static final int ADDRESSID_FIELD_NUMBER = 10;
	private int addressId_;

	@Override
	public int getAddressId() {
		return addressId_;
	}

	private void setAddressId(int value) {

		addressId_ = value;
	}

	private void clearAddressId() {

		addressId_ = 0;
	}

	public static final int CARTMERGE_FIELD_NUMBER = 11;
	private boolean cartMerge_;

	@Override
	public boolean getCartMerge() {
		return cartMerge_;
	}

	private void setCartMerge(boolean value) {

		cartMerge_ = value;
	}

	private void clearCartMerge() {

		cartMerge_ = false;
	}

	public static AccountInfo parseFrom(
			java.nio.ByteBuffer data)
			throws com.google.protobuf.InvalidProtocolBufferException {
		return com.google.protobuf.GeneratedMessageLite.parseFrom(
				DEFAULT_INSTANCE, data);
	}

	public static AccountInfo parseFrom(
			java.nio.ByteBuffer data,
			com.google.protobuf.ExtensionRegistryLite extensionRegistry)
			throws com.google.protobuf.InvalidProtocolBufferException {
		return com.google.protobuf.GeneratedMessageLite.parseFrom(
				DEFAULT_INSTANCE, data, extensionRegistry);
	}

	public static AccountInfo parseFrom(
			com.google.protobuf.ByteString data)
			throws com.google.protobuf.InvalidProtocolBufferException {
		return com.google.protobuf.GeneratedMessageLite.parseFrom(
				DEFAULT_INSTANCE, data);
	}

	public static AccountInfo parseFrom(
			com.google.protobuf.ByteString data,
			com.google.protobuf.ExtensionRegistryLite extensionRegistry)
			throws com.google.protobuf.InvalidProtocolBufferException {
		return com.google.protobuf.GeneratedMessageLite.parseFrom(
				DEFAULT_INSTANCE, data, extensionRegistry);
	}

	public static AccountInfo parseFrom(byte[] data)
			throws com.google.protobuf.InvalidProtocolBufferException {
		return com.google.protobuf.GeneratedMessageLite.parseFrom(
				DEFAULT_INSTANCE, data);
	}

	public static AccountInfo parseFrom(
			byte[] data,
			com.google.protobuf.ExtensionRegistryLite extensionRegistry)
			throws com.google.protobuf.InvalidProtocolBufferException {
		return com.google.protobuf.GeneratedMessageLite.parseFrom(
				DEFAULT_INSTANCE, data, extensionRegistry);
	}

	public static AccountInfo parseFrom(java.io.InputStream input)
			throws java.io.IOException {
		return com.google.protobuf.GeneratedMessageLite.parseFrom(
				DEFAULT_INSTANCE, input);
	}

	public static AccountInfo parseFrom(
			java.io.InputStream input,
			com.google.protobuf.ExtensionRegistryLite extensionRegistry)
			throws java.io.IOException {
		return com.google.protobuf.GeneratedMessageLite.parseFrom(
				DEFAULT_INSTANCE, input, extensionRegistry);
	}

	public static AccountInfo parseDelimitedFrom(java.io.InputStream input)
			throws java.io.IOException {
		return parseDelimitedFrom(DEFAULT_INSTANCE, input);
	}

	public static AccountInfo parseDelimitedFrom(
			java.io.InputStream input,
			com.google.protobuf.ExtensionRegistryLite extensionRegistry)
			throws java.io.IOException {
		return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
	}

	public static AccountInfo parseFrom(
			com.google.protobuf.CodedInputStream input)
			throws java.io.IOException {
		return com.google.protobuf.GeneratedMessageLite.parseFrom(
				DEFAULT_INSTANCE, input);
	}

	public static AccountInfo parseFrom(
			com.google.protobuf.CodedInputStream input,
			com.google.protobuf.ExtensionRegistryLite extensionRegistry)
			throws java.io.IOException {
		return com.google.protobuf.GeneratedMessageLite.parseFrom(
				DEFAULT_INSTANCE, input, extensionRegistry);
	}

	public static Builder newBuilder() {
		return (Builder) DEFAULT_INSTANCE.createBuilder();
	}

	public static Builder newBuilder(AccountInfo prototype) {
		return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
	}

	/**
	 * Protobuf type {@code com.velsatia.protoapi.account.AccountInfo}
	 */
	public static final class Builder extends
			GeneratedMessageLite.Builder<
					AccountInfo, Builder> implements
			AccountInfoOrBuilder {
		// Construct using com.velsatia.protoapi.account.AccountInfo.newBuilder()
		private Builder() {
			super(DEFAULT_INSTANCE);
		}


		@Override
		public int getCustomersId() {
			return instance.getCustomersId();
		}

		public Builder setCustomersId(int value) {
			copyOnWrite();
			instance.setCustomersId(value);
			return this;
		}

		public Builder clearCustomersId() {
			copyOnWrite();
			instance.clearCustomersId();
			return this;
		}

		@Override
		public String getSessionKey() {
			return instance.getSessionKey();
		}

		@Override
		public com.google.protobuf.ByteString getSessionKeyBytes() {
			return instance.getSessionKeyBytes();
		}

		public Builder setSessionKey(
				String value) {
			copyOnWrite();
			instance.setSessionKey(value);
			return this;
		}

		public Builder clearSessionKey() {
			copyOnWrite();
			instance.clearSessionKey();
			return this;
		}

		public Builder setSessionKeyBytes(
				com.google.protobuf.ByteString value) {
			copyOnWrite();
			instance.setSessionKeyBytes(value);
			return this;
		}

		@Override
		public String getEmail() {
			return instance.getEmail();
		}

		@Override
		public com.google.protobuf.ByteString getEmailBytes() {
			return instance.getEmailBytes();
		}

		public Builder setEmail(
				String value) {
			copyOnWrite();
			instance.setEmail(value);
			return this;
		}

		public Builder clearEmail() {
			copyOnWrite();
			instance.clearEmail();
			return this;
		}

		public Builder setEmailBytes(
				com.google.protobuf.ByteString value) {
			copyOnWrite();
			instance.setEmailBytes(value);
			return this;
		}

		@Override
		public boolean getFullProfile() {
			return instance.getFullProfile();
		}

		public Builder setFullProfile(boolean value) {
			copyOnWrite();
			instance.setFullProfile(value);
			return this;
		}

		public Builder clearFullProfile() {
			copyOnWrite();
			instance.clearFullProfile();
			return this;
		}

		@Override
		public int getCouponStatus() {
			return instance.getCouponStatus();
		}

		public Builder setCouponStatus(int value) {
			copyOnWrite();
			instance.setCouponStatus(value);
			return this;
		}

		public Builder clearCouponStatus() {
			copyOnWrite();
			instance.clearCouponStatus();
			return this;
		}

		@Override
		public boolean getNewAppCustomer() {
			return instance.getNewAppCustomer();
		}

		public Builder setNewAppCustomer(boolean value) {
			copyOnWrite();
			instance.setNewAppCustomer(value);
			return this;
		}

		public Builder clearNewAppCustomer() {
			copyOnWrite();
			instance.clearNewAppCustomer();
			return this;
		}

		@Override
		public String getPasswordPaypal() {
			return instance.getPasswordPaypal();
		}

		@Override
		public com.google.protobuf.ByteString getPasswordPaypalBytes() {
			return instance.getPasswordPaypalBytes();
		}

		public Builder setPasswordPaypal(
				String value) {
			copyOnWrite();
			instance.setPasswordPaypal(value);
			return this;
		}

		public Builder clearPasswordPaypal() {
			copyOnWrite();
			instance.clearPasswordPaypal();
			return this;
		}

		public Builder setPasswordPaypalBytes(
				com.google.protobuf.ByteString value) {
			copyOnWrite();
			instance.setPasswordPaypalBytes(value);
			return this;
		}

		@Override
		public int getAddressId() {
			return instance.getAddressId();
		}

		public Builder setAddressId(int value) {
			copyOnWrite();
			instance.setAddressId(value);
			return this;
		}

		public Builder clearAddressId() {
			copyOnWrite();
			instance.clearAddressId();
			return this;
		}

		@Override
		public boolean getCartMerge() {
			return instance.getCartMerge();
		}

		public Builder setCartMerge(boolean value) {
			copyOnWrite();
			instance.setCartMerge(value);
			return this;
		}

		public Builder clearCartMerge() {
			copyOnWrite();
			instance.clearCartMerge();
			return this;
		}
	}

	@Override
	@SuppressWarnings({"unchecked", "fallthrough"})
	public final Object dynamicMethod(
			GeneratedMessageLite.MethodToInvoke method,
			Object arg0, Object arg1) {
		switch (method) {
			case NEW_MUTABLE_INSTANCE: {
				return new AccountInfo();
			}
			case NEW_BUILDER: {
				return new Builder();
			}
			case BUILD_MESSAGE_INFO: {
				Object[] objects = new Object[]{
						"customersId_",
						"sessionKey_",
						"email_",
						"fullProfile_",
						"couponStatus_",
						"newAppCustomer_",
						"passwordPaypal_",
						"addressId_",
						"cartMerge_",
				};
				String info =
						"\u0000\t\u0000\u0000\u0001\u000b\t\u0000\u0000\u0000\u0001\u0004\u0002\u0208" +
								"\u0003\u0208\u0004\u0007\u0005\u0004\b\u0007\t\u0208\n\u0004\u000b\u0007";
				return newMessageInfo(DEFAULT_INSTANCE, info, objects);
			}
			case GET_DEFAULT_INSTANCE: {
				return DEFAULT_INSTANCE;
			}
			case GET_PARSER: {
				com.google.protobuf.Parser<AccountInfo> parser = PARSER;
				if (parser == null) {
					synchronized (AccountInfo.class) {
						parser = PARSER;
						if (parser == null) {
							parser =
									new DefaultInstanceBasedParser<AccountInfo>(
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

	private static final AccountInfo DEFAULT_INSTANCE;
	private static volatile com.google.protobuf.Parser<AccountInfo> PARSER;

	public static AccountInfo getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	static {
		DEFAULT_INSTANCE = new AccountInfo();
		GeneratedMessageLite.registerDefaultInstance(
				AccountInfo.class, DEFAULT_INSTANCE);
	}
}
