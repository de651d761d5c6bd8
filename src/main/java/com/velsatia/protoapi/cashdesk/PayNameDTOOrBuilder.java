package com.velsatia.protoapi.cashdesk;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;
import com.velsatia.protoapi.common.CurrencyDTO;
import com.velsatia.protoapi.common.FormTypeEnum;
import com.velsatia.protoapi.common.PayNameEnum;
import com.velsatia.protoapi.common.PayTypeEnum;
import com.velsatia.protoapi.common.TaxCodeOrIdCardTypeEnum;

import java.util.List;

public interface PayNameDTOOrBuilder extends MessageLiteOrBuilder {

  /**
   * @return The payNameId.
   */
  String getPayNameId();

  /**
   * @return The bytes for payNameId.
   */
  ByteString getPayNameIdBytes();

  /**
   * @return The payNameCodeValue.
   */
  int getPayNameCodeValue();

  /**
   * @return The payNameCode.
   */
  PayNameEnum getPayNameCode();

  /**
   * @return The defaultPayName.
   */
  boolean getDefaultPayName();

  /**
   * @return The promptText.
   */
  String getPromptText();

  /**
   * @return The bytes for promptText.
   */
  ByteString getPromptTextBytes();

  /**
   * @return The logoUrl.
   */
  String getLogoUrl();

  /**
   * @return The bytes for logoUrl.
   */
  ByteString getLogoUrlBytes();

  /**
   * @return The bankListList.
   */
  List<BankInfo> getBankListList();

  int getBankListCount();

  BankInfo getBankList(int index);

  /**
   * @return The cardListList.
   */
  List<CardTypeDTO> getCardListList();

  int getCardListCount();

  CardTypeDTO getCardList(int index);

  /**
   * @return The riskStatus.
   */
  boolean getRiskStatus();

  /**
   * @return The currencyListList.
   */
  List<CurrencyDTO> getCurrencyListList();

  int getCurrencyListCount();

  CurrencyDTO getCurrencyList(int index);

  /**
   * @return The require3Ds.
   */
  boolean getRequire3Ds();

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
   * @return The installmentsList.
   */
  List<CalculateInstallmentDTO> getInstallmentsList();

  int getInstallmentsCount();

  CalculateInstallmentDTO getInstallments(int index);

  /**
   * @return The disabled.
   */
  boolean getDisabled();

  /**
   * @return Whether the codInfo field is set.
   */
  boolean hasCodInfo();

  /**
   * @return The codInfo.
   */
  CodInfo getCodInfo();

  /**
   * @return The formTypeValue.
   */
  int getFormTypeValue();

  /**
   * @return The formType.
   */
  FormTypeEnum getFormType();

  /**
   * @return The payTypeValue.
   */
  int getPayTypeValue();

  /**
   * @return The payType.
   */
  PayTypeEnum getPayType();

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
   * @return The payChannel.
   */
  String getPayChannel();

  /**
   * @return The bytes for payChannel.
   */
  ByteString getPayChannelBytes();

  /**
   * @return Whether the clientParam field is set.
   */
  boolean hasClientParam();

  /**
   * @return The clientParam.
   */
  PayChannelClientParam getClientParam();
}
