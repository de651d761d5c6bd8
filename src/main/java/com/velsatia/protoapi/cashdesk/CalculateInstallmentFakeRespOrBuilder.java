package com.velsatia.protoapi.cashdesk;

import com.google.protobuf.MessageLiteOrBuilder;
import com.velsatia.protoapi.common.Result;

import java.util.List;

public interface CalculateInstallmentFakeRespOrBuilder extends MessageLiteOrBuilder {

  /**
   * @return Whether the result field is set.
   */
  boolean hasResult();

  /**
   * @return The result.
   */
  Result getResult();

  /**
   * @return The dataList.
   */
  List<CalculateInstallmentDTO> getDataList();

  int getDataCount();

  CalculateInstallmentDTO getData(int index);
}
