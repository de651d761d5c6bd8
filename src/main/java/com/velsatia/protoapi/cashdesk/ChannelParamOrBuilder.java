package com.velsatia.protoapi.cashdesk;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface ChannelParamOrBuilder extends MessageLiteOrBuilder {

  /**
   * @return The md.
   */
  String getMd();

  /**
   * @return The bytes for md.
   */
  com.google.protobuf.ByteString getMdBytes();

  /**
   * @return The paRes.
   */
  String getPaRes();

  /**
   * @return The bytes for paRes.
   */
  com.google.protobuf.ByteString getPaResBytes();

  /**
   * @return The billingToken.
   */
  String getBillingToken();

  /**
   * @return The bytes for billingToken.
   */
  com.google.protobuf.ByteString getBillingTokenBytes();

  /**
   * @return The facilitatorAccessToken.
   */
  String getFacilitatorAccessToken();

  /**
   * @return The bytes for facilitatorAccessToken.
   */
  com.google.protobuf.ByteString getFacilitatorAccessTokenBytes();

  /**
   * @return The oneTimePasscode.
   */
  String getOneTimePasscode();

  /**
   * @return The bytes for oneTimePasscode.
   */
  com.google.protobuf.ByteString getOneTimePasscodeBytes();

  /**
   * @return The orderID.
   */
  String getOrderID();

  /**
   * @return The bytes for orderID.
   */
  com.google.protobuf.ByteString getOrderIDBytes();

  /**
   * @return The payerID.
   */
  String getPayerID();

  /**
   * @return The bytes for payerID.
   */
  com.google.protobuf.ByteString getPayerIDBytes();

  /**
   * @return The payload.
   */
  String getPayload();

  /**
   * @return The bytes for payload.
   */
  com.google.protobuf.ByteString getPayloadBytes();

  /**
   * @return The paymentID.
   */
  String getPaymentID();

  /**
   * @return The bytes for paymentID.
   */
  com.google.protobuf.ByteString getPaymentIDBytes();

  /**
   * @return The paymentStatus.
   */
  String getPaymentStatus();

  /**
   * @return The bytes for paymentStatus.
   */
  com.google.protobuf.ByteString getPaymentStatusBytes();

  /**
   * @return The redirectResult.
   */
  String getRedirectResult();

  /**
   * @return The bytes for redirectResult.
   */
  com.google.protobuf.ByteString getRedirectResultBytes();

  /**
   * @return The returnUrlQueryString.
   */
  String getReturnUrlQueryString();

  /**
   * @return The bytes for returnUrlQueryString.
   */
  com.google.protobuf.ByteString getReturnUrlQueryStringBytes();
}
