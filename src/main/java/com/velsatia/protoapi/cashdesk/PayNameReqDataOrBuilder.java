package com.velsatia.protoapi.cashdesk;

import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface PayNameReqDataOrBuilder extends MessageLiteOrBuilder {

  /**
   * @return Whether the applePay field is set.
   */
  boolean hasApplePay();

  /**
   * @return The applePay.
   */
  com.velsatia.protoapi.cashdesk.ApplePayDTO getApplePay();

  /**
   * @return Whether the googlePay field is set.
   */
  boolean hasGooglePay();

  /**
   * @return The googlePay.
   */
  com.velsatia.protoapi.cashdesk.GooglePayDTO getGooglePay();

  /**
   * @return The ckoList.
   */
  java.util.List<com.velsatia.protoapi.cashdesk.CkoTokenDTO> getCkoList();

  int getCkoCount();

  com.velsatia.protoapi.cashdesk.CkoTokenDTO getCko(int index);
}
