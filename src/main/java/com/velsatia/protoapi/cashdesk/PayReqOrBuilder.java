package com.velsatia.protoapi.cashdesk;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;
import com.velsatia.protoapi.common.EncInfoDTO;
import com.velsatia.protoapi.common.InterfaceModeEnum;
import com.velsatia.protoapi.common.PayNameEnum;
import com.velsatia.protoapi.common.PaymentModeEnum;
import com.velsatia.protoapi.common.RequestTypeEnum;
import com.velsatia.protoapi.common.TaxCodeOrIdCardTypeEnum;

import java.util.List;

public interface PayReqOrBuilder extends MessageLiteOrBuilder {

  /**
   * @return The idempotentKey.
   */
  String getIdempotentKey();

  /**
   * @return The bytes for idempotentKey.
   */
  ByteString getIdempotentKeyBytes();

  /**
   * @return The orderId.
   */
  long getOrderId();

  /**
   * @return The payNameCodeValue.
   */
  int getPayNameCodeValue();

  /**
   * @return The payNameCode.
   */
  PayNameEnum getPayNameCode();

  /**
   * @return The riskSessionId.
   */
  String getRiskSessionId();

  /**
   * @return The bytes for riskSessionId.
   */
  ByteString getRiskSessionIdBytes();

  /**
   * @return Whether the cardInfo field is set.
   */
  boolean hasCardInfo();

  /**
   * @return The cardInfo.
   */
  CardInfo getCardInfo();

  /**
   * @return Whether the installmentInfo field is set.
   */
  boolean hasInstallmentInfo();

  /**
   * @return The installmentInfo.
   */
  CalculateInstallmentDTO getInstallmentInfo();

  /**
   * @return Whether the request3Ds field is set.
   */
  boolean hasRequest3Ds();

  /**
   * @return The request3Ds.
   */
  Request3DSParam getRequest3Ds();

  /**
   * @return The bankCode.
   */
  String getBankCode();

  /**
   * @return The bytes for bankCode.
   */
  ByteString getBankCodeBytes();

  /**
   * @return The taxCodeOrIdCardTypeEnumValue.
   */
  int getTaxCodeOrIdCardTypeEnumValue();

  /**
   * @return The taxCodeOrIdCardTypeEnum.
   */
  TaxCodeOrIdCardTypeEnum getTaxCodeOrIdCardTypeEnum();

  /**
   * @return The taxCodeOrIdCard.
   */
  String getTaxCodeOrIdCard();

  /**
   * @return The bytes for taxCodeOrIdCard.
   */
  ByteString getTaxCodeOrIdCardBytes();

  /**
   * @return The returnUrl.
   */
  String getReturnUrl();

  /**
   * @return The bytes for returnUrl.
   */
  ByteString getReturnUrlBytes();

  /**
   * @return The cancelUrl.
   */
  String getCancelUrl();

  /**
   * @return The bytes for cancelUrl.
   */
  ByteString getCancelUrlBytes();

  /**
   * @return The authToken.
   */
  String getAuthToken();

  /**
   * @return The bytes for authToken.
   */
  ByteString getAuthTokenBytes();

  /**
   * @return The formTextList.
   */
  List<FormTextDTO> getFormTextList();

  int getFormTextCount();

  FormTextDTO getFormText(int index);

  /**
   * @return The payNameCodeStr.
   */
  String getPayNameCodeStr();

  /**
   * @return The bytes for payNameCodeStr.
   */
  ByteString getPayNameCodeStrBytes();

  /**
   * @return Whether the encInfo field is set.
   */
  boolean hasEncInfo();

  /**
   * @return The encInfo.
   */
  EncInfoDTO getEncInfo();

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
   * @return The payChannel.
   */
  String getPayChannel();

  /**
   * @return The bytes for payChannel.
   */
  ByteString getPayChannelBytes();

  /**
   * @return Whether the payNameReqData field is set.
   */
  boolean hasPayNameReqData();

  /**
   * @return The payNameReqData.
   */
  PayNameReqData getPayNameReqData();

  /**
   * @return The paymentModeValue.
   */
  int getPaymentModeValue();

  /**
   * @return The paymentMode.
   */
  PaymentModeEnum getPaymentMode();
}
