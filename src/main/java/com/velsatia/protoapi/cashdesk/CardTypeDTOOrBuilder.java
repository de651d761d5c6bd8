package com.velsatia.protoapi.cashdesk;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface CardTypeDTOOrBuilder extends MessageLiteOrBuilder {

  /**
   * @return The id.
   */
  long getId();

  /**
   * @return The code.
   */
  String getCode();

  /**
   * @return The bytes for code.
   */
  ByteString getCodeBytes();

  /**
   * @return The name.
   */
  String getName();

  /**
   * @return The bytes for name.
   */
  ByteString getNameBytes();

  /**
   * @return The logoUrl.
   */
  String getLogoUrl();

  /**
   * @return The bytes for logoUrl.
   */
  ByteString getLogoUrlBytes();

  /**
   * @return The cardbinList.
   */
  List<String> getCardbinList();

  int getCardbinCount();

  String getCardbin(int i);

  /**
   * @return The bytes for cardbin.
   */
  ByteString getCardbinBytes(int i);
}
