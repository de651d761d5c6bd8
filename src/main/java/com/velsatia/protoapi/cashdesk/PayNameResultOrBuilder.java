package com.velsatia.protoapi.cashdesk;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface PayNameResultOrBuilder extends MessageLiteOrBuilder {

  /**
   * @return The reDirectUrl.
   */
  String getReDirectUrl();

  /**
   * @return The bytes for reDirectUrl.
   */
  ByteString getReDirectUrlBytes();

  /**
   * @return Whether the transferInfo field is set.
   */
  boolean hasTransferInfo();

  /**
   * @return The transferInfo.
   */
  TransferInfo getTransferInfo();

  /**
   * @return Whether the boletoTicket field is set.
   */
  boolean hasBoletoTicket();

  /**
   * @return The boletoTicket.
   */
  BoletoTicket getBoletoTicket();

  /**
   * @return Whether the oxxoResp field is set.
   */
  boolean hasOxxoResp();

  /**
   * @return The oxxoResp.
   */
  OxxoResp getOxxoResp();

  /**
   * @return Whether the scanPayResp field is set.
   */
  boolean hasScanPayResp();

  /**
   * @return The scanPayResp.
   */
  ScanPayResp getScanPayResp();

  /**
   * @return Whether the multibancoResp field is set.
   */
  boolean hasMultibancoResp();

  /**
   * @return The multibancoResp.
   */
  MultibancoResp getMultibancoResp();

  /**
   * @return Whether the klarnaSessionResp field is set.
   */
  boolean hasKlarnaSessionResp();

  /**
   * @return The klarnaSessionResp.
   */
  KlarnaSessionResp getKlarnaSessionResp();

  /**
   * @return Whether the stripeResp field is set.
   */
  boolean hasStripeResp();

  /**
   * @return The stripeResp.
   */
  StripeResp getStripeResp();

  /**
   * @return The thirdTranscationId.
   */
  String getThirdTranscationId();

  /**
   * @return The bytes for thirdTranscationId.
   */
  ByteString getThirdTranscationIdBytes();
}
