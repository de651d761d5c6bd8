package com.velsatia.protoapi.cashdesk;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface BankInfoOrBuilder extends MessageLiteOrBuilder {

  /**
   * @return The bankId.
   */
  long getBankId();

  /**
   * @return The bankCode.
   */
  String getBankCode();

  /**
   * @return The bytes for bankCode.
   */
  ByteString getBankCodeBytes();

  /**
   * @return The bankName.
   */
  String getBankName();

  /**
   * @return The bytes for bankName.
   */
  ByteString getBankNameBytes();
}
