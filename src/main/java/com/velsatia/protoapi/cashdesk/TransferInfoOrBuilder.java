package com.velsatia.protoapi.cashdesk;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface TransferInfoOrBuilder extends MessageLiteOrBuilder {

  /**
   * @return The companyName.
   */
  java.lang.String getCompanyName();

  /**
   * @return The bytes for companyName.
   */
  com.google.protobuf.ByteString getCompanyNameBytes();

  /**
   * @return The accountNo.
   */
  java.lang.String getAccountNo();

  /**
   * @return The bytes for accountNo.
   */
  com.google.protobuf.ByteString getAccountNoBytes();

  /**
   * @return The bankName.
   */
  java.lang.String getBankName();

  /**
   * @return The bytes for bankName.
   */
  com.google.protobuf.ByteString getBankNameBytes();

  /**
   * @return The bankAddress.
   */
  java.lang.String getBankAddress();

  /**
   * @return The bytes for bankAddress.
   */
  com.google.protobuf.ByteString getBankAddressBytes();

  /**
   * @return The swiftCode.
   */
  java.lang.String getSwiftCode();

  /**
   * @return The bytes for swiftCode.
   */
  com.google.protobuf.ByteString getSwiftCodeBytes();
}
