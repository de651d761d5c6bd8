package com.velsatia.protoapi.account;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface AccountInfoOrBuilder extends MessageLiteOrBuilder {

  /**
   * @return The customersId.
   */
  int getCustomersId();

  /**
   * @return The sessionKey.
   */
  String getSessionKey();

  /**
   * @return The bytes for sessionKey.
   */
  com.google.protobuf.ByteString getSessionKeyBytes();

  /**
   * @return The email.
   */
  String getEmail();

  /**
   * @return The bytes for email.
   */
  com.google.protobuf.ByteString getEmailBytes();

  /**
   * @return The fullProfile.
   */
  boolean getFullProfile();

  /**
   * @return The couponStatus.
   */
  int getCouponStatus();

  /**
   * @return The newAppCustomer.
   */
  boolean getNewAppCustomer();

  /**
   * @return The passwordPaypal.
   */
  String getPasswordPaypal();

  /**
   * @return The bytes for passwordPaypal.
   */
  com.google.protobuf.ByteString getPasswordPaypalBytes();

  /**
   * @return The addressId.
   */
  int getAddressId();

  /**
   * @return The cartMerge.
   */
  boolean getCartMerge();
}
