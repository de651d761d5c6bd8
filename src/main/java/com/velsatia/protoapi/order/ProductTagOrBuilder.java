package com.velsatia.protoapi.order;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface ProductTagOrBuilder extends MessageLiteOrBuilder {

    /**
     * @return The type.
     */
    String getType();

    /**
     * @return The bytes for type.
     */
    ByteString getTypeBytes();
}
