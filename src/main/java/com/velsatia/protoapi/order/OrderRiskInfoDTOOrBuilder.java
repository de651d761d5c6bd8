package com.velsatia.protoapi.order;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface OrderRiskInfoDTOOrBuilder extends MessageLiteOrBuilder {

  /**
   * @return The hasChargeback.
   */
  boolean getHasChargeback();

  /**
   * @return The userRegisterCountryIso2.
   */
  java.lang.String getUserRegisterCountryIso2();

  /**
   * @return The bytes for userRegisterCountryIso2.
   */
  com.google.protobuf.ByteString getUserRegisterCountryIso2Bytes();

  /**
   * @return The accountAge.
   */
  int getAccountAge();

  /**
   * @return The hasSuccessOrderBefore180Days.
   */
  boolean getHasSuccessOrderBefore180Days();

  /**
   * @return The hasSuccessOrder.
   */
  boolean getHasSuccessOrder();

  /**
   * @return The numberOfTimesUserRefund.
   */
  int getNumberOfTimesUserRefund();

  /**
   * @return The category1Name.
   */
  java.lang.String getCategory1Name();

  /**
   * @return The bytes for category1Name.
   */
  com.google.protobuf.ByteString getCategory1NameBytes();

  /**
   * @return The category2Name.
   */
  java.lang.String getCategory2Name();

  /**
   * @return The bytes for category2Name.
   */
  com.google.protobuf.ByteString getCategory2NameBytes();

  /**
   * @return The category3Name.
   */
  java.lang.String getCategory3Name();

  /**
   * @return The bytes for category3Name.
   */
  com.google.protobuf.ByteString getCategory3NameBytes();

  /**
   * @return The category4Name.
   */
  java.lang.String getCategory4Name();

  /**
   * @return The bytes for category4Name.
   */
  com.google.protobuf.ByteString getCategory4NameBytes();

  /**
   * @return The category5Name.
   */
  java.lang.String getCategory5Name();

  /**
   * @return The bytes for category5Name.
   */
  com.google.protobuf.ByteString getCategory5NameBytes();
}
