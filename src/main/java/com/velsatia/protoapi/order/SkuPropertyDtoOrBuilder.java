/*
 * Read-only view of the name and value strings, implemented by both SkuPropertyDto and its
 * Builder.
 */
package com.velsatia.protoapi.order;

import com.google.protobuf.MessageLiteOrBuilder;

public interface SkuPropertyDtoOrBuilder extends MessageLiteOrBuilder {

    /**
     * <code>string name = 1;</code>
     */
    String getName();

    /**
     * UTF-8 bytes of getName().
     */
    com.google.protobuf.ByteString getNameBytes();

    /**
     * <code>string value = 2;</code>
     */
    String getValue();

    com.google.protobuf.ByteString getValueBytes();
}
