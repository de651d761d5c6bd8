/*
 * Read access to a single boolean, the checked flag; the interface declares no setters.
 */
package com.velsatia.protoapi.user;

import com.google.protobuf.MessageLiteOrBuilder;

public interface SaveVerifiedPhoneResultDTOOrBuilder extends MessageLiteOrBuilder {

  /**
   * @return The checked.
   */
  boolean getChecked();
}
