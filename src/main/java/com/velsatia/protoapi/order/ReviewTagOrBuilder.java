package com.velsatia.protoapi.order;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface ReviewTagOrBuilder extends MessageLiteOrBuilder {

    /**
     * @return The tag.
     */
    String getTag();

    /**
     * @return The bytes for tag.
     */
    ByteString getTagBytes();
}
