package com.velsatia.protoapi.cashdesk;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;
import com.velsatia.protoapi.common.InterfaceModeEnum;
import com.velsatia.protoapi.common.PayNameEnum;
import com.velsatia.protoapi.common.RequestTypeEnum;

public interface PayConfirmReqOrBuilder extends MessageLiteOrBuilder {

  /**
   * @return The thirdTranscationId.
   */
  String getThirdTranscationId();

  /**
   * @return The bytes for thirdTranscationId.
   */
  ByteString getThirdTranscationIdBytes();

  /**
   * @return The orderId.
   */
  long getOrderId();

  /**
   * @return The idempotentKey.
   */
  String getIdempotentKey();

  /**
   * @return The bytes for idempotentKey.
   */
  ByteString getIdempotentKeyBytes();

  /**
   * @return The payNameCodeValue.
   */
  int getPayNameCodeValue();

  /**
   * @return The payNameCode.
   */
  PayNameEnum getPayNameCode();

  /**
   * @return The paymentSerialNo.
   */
  String getPaymentSerialNo();

  /**
   * @return The bytes for paymentSerialNo.
   */
  ByteString getPaymentSerialNoBytes();

  /**
   * @return Whether the channelParam field is set.
   */
  boolean hasChannelParam();

  /**
   * @return The channelParam.
   */
  ChannelParam getChannelParam();

  /**
   * @return The payNameCodeStr.
   */
  String getPayNameCodeStr();

  /**
   * @return The bytes for payNameCodeStr.
   */
  ByteString getPayNameCodeStrBytes();

  /**
   * @return The requestTypeValue.
   */
  int getRequestTypeValue();

  /**
   * @return The requestType.
   */
  RequestTypeEnum getRequestType();

  /**
   * @return The interfaceModeValue.
   */
  int getInterfaceModeValue();

  /**
   * @return The interfaceMode.
   */
  InterfaceModeEnum getInterfaceMode();

  /**
   * @return The sessionId.
   */
  String getSessionId();

  /**
   * @return The bytes for sessionId.
   */
  ByteString getSessionIdBytes();

  /**
   * @return The authorizationToken.
   */
  String getAuthorizationToken();

  /**
   * @return The bytes for authorizationToken.
   */
  ByteString getAuthorizationTokenBytes();
}
