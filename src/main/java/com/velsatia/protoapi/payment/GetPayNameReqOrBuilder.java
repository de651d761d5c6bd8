/*
 * Read access to the request's code, shared by message and builder.
 */
package com.velsatia.protoapi.payment;

import com.google.protobuf.ByteString;

public interface GetPayNameReqOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {

  String getPayNameCode();

  /**
   * Same code encoded as UTF-8 bytes.
   */
  ByteString
      getPayNameCodeBytes();
}
