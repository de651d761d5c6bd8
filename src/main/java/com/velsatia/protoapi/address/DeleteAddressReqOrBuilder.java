/*
 * Read access, shared by message and builder, to one int id.
 */
package com.velsatia.protoapi.address;

import com.google.protobuf.MessageLiteOrBuilder;

public interface DeleteAddressReqOrBuilder extends MessageLiteOrBuilder {

  /**
   * @return The id.
   */
  int getId();
}
