package com.velsatia.protoapi.order;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface ProductAttributeOrBuilder extends MessageLiteOrBuilder {

    /**
     * @return The attributeKey.
     */
    String getAttributeKey();

    /**
     * @return The bytes for attributeKey.
     */
    ByteString getAttributeKeyBytes();

    /**
     * @return The attributeValue.
     */
    String getAttributeValue();

    /**
     * @return The bytes for attributeValue.
     */
    ByteString getAttributeValueBytes();
}
