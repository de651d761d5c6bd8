package com.velsatia.protoapi.user;

import com.google.protobuf.MessageLiteOrBuilder;
import com.velsatia.protoapi.common.Empty;

public interface GetVerifiedPhoneReqOrBuilder extends MessageLiteOrBuilder {

  /**
   * @return Whether the empty field is set.
   */
  boolean hasEmpty();

  /**
   * @return The empty.
   */
  Empty getEmpty();
}
