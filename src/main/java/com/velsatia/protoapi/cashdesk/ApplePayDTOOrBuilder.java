package com.velsatia.protoapi.cashdesk;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;
import com.velsatia.protoapi.common.ProtoEntry;

import java.util.List;

public interface ApplePayDTOOrBuilder extends MessageLiteOrBuilder {

  /**
   * @return The headerList.
   */
  java.util.List<ProtoEntry> getHeaderList();

  int getHeaderCount();

  ProtoEntry getHeader(int index);

  /**
   * @return The version.
   */
  String getVersion();

  /**
   * @return The bytes for version.
   */
  ByteString getVersionBytes();

  /**
   * @return The data.
   */
  String getData();

  /**
   * @return The bytes for data.
   */
  ByteString getDataBytes();

  /**
   * @return The signature.
   */
  String getSignature();

  /**
   * @return The bytes for signature.
   */
  ByteString getSignatureBytes();
}
