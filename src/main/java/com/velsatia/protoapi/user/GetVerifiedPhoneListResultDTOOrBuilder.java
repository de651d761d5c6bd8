/*
 * Read access to an indexed list of phone strings, each readable either as a String or as bytes.
 */
package com.velsatia.protoapi.user;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface GetVerifiedPhoneListResultDTOOrBuilder extends MessageLiteOrBuilder {

  /**
   * @return The phoneListList.
   */
  java.util.List<String> getPhoneListList();

  int getPhoneListCount();

  /**
   * The index runs from 0 to getPhoneListCount() minus one.
   */
  String getPhoneList(int index);

  /**
   * @return The bytes for phoneList.
   */
  com.google.protobuf.ByteString getPhoneListBytes(int index);
}
