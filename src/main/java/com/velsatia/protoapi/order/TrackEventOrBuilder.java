package com.velsatia.protoapi.order;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface TrackEventOrBuilder extends MessageLiteOrBuilder {

  /**
   * @return The title.
   */
  String getTitle();

  /**
   * @return The bytes for title.
   */
  ByteString getTitleBytes();

  /**
   * @return The value.
   */
  String getValue();

  /**
   * @return The bytes for value.
   */
  ByteString getValueBytes();

  /**
   * @return The type.
   */
  int getType();

  /**
   * @return The eventTime.
   */
  long getEventTime();

  /**
   * @return The eventStatus.
   */
  long getEventStatus();

  /**
   * @return The extraLink.
   */
  String getExtraLink();

  /**
   * @return The bytes for extraLink.
   */
  ByteString getExtraLinkBytes();
}
