package com.velsatia.protoapi.payment;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;
import com.velsatia.protoapi.common.AppIdEnum;
import com.velsatia.protoapi.common.ClientEnum;

public interface GetCodConfigReqOrBuilder extends MessageLiteOrBuilder {

  /**
   * @return The appId.
   */
  AppIdEnum getAppId();

  /**
   * @return The appIdValue.
   */
  int getAppIdValue();

  /**
   * @return The client.
   */
  ClientEnum getClient();

  /**
   * @return The clientValue.
   */
  int getClientValue();

  /**
   * @return The countryCode.
   */
  String getCountryCode();

  /**
   * @return The bytes for countryCode.
   */
  ByteString getCountryCodeBytes();
}
