/*
 * Read access to one page of payment history: a total plus GetPaymentHistoryDTO entries, given as
 * a list, a count or by index.
 */
package com.velsatia.protoapi.payment;

import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface GetPaymentHistoryFakePageRespOrBuilder extends MessageLiteOrBuilder {

  /**
   * @return The total.
   */
  int getTotal();

  /**
   * @return The pageDataList.
   */
  List<GetPaymentHistoryDTO> getPageDataList();

  int getPageDataCount();

  GetPaymentHistoryDTO getPageData(int index);
}
