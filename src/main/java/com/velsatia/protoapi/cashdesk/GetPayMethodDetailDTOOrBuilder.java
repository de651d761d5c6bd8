package com.velsatia.protoapi.cashdesk;

import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface GetPayMethodDetailDTOOrBuilder extends MessageLiteOrBuilder {

  /**
   * @return Whether the orderInfo field is set.
   */
  boolean hasOrderInfo();

  /**
   * @return The orderInfo.
   */
  OrderInfoDTO getOrderInfo();

  /**
   * @return The payNameListList.
   */
  List<PayNameDTO> getPayNameListList();

  int getPayNameListCount();

  PayNameDTO getPayNameList(int i);

  /**
   * @return The cardListList.
   */
  List<CardTypeDTO> getCardListList();

  int getCardListCount();

  CardTypeDTO getCardList(int i);
}
