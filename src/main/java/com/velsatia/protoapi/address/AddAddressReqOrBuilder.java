package com.velsatia.protoapi.address;

import com.google.protobuf.MessageLiteOrBuilder;

public interface AddAddressReqOrBuilder extends MessageLiteOrBuilder {

  /**
   * @return Whether the address field is set.
   */
  boolean hasAddress();

  /**
   * @return The address.
   */
  Address getAddress();
}
