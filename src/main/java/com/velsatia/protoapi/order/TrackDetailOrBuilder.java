package com.velsatia.protoapi.order;

import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface TrackDetailOrBuilder extends MessageLiteOrBuilder {

  /**
   * @return The event.
   */
  TrackEvent getEvent();

  /**
   * @return Whether the event field is set.
   */
  boolean hasEvent();

  /**
   * @return The childEventList.
   */
  List<TrackEvent> getChildEventList();

  int getChildEventCount();

  TrackEvent getChildEvent(int index);
}
