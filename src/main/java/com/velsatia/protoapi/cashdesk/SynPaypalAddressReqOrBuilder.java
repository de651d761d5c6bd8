package com.velsatia.protoapi.cashdesk;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface SynPaypalAddressReqOrBuilder extends MessageLiteOrBuilder {

  /**
   * @return The thirdTranscationId.
   */
  String getThirdTranscationId();

  /**
   * @return The bytes for thirdTranscationId.
   */
  ByteString getThirdTranscationIdBytes();
}
