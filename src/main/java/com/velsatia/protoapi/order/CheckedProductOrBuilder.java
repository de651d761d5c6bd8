/*
 * Read-only accessors implemented by both the CheckedProduct message and its Builder, so code can
 * read a product's fields from either.
 */
package com.velsatia.protoapi.order;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface CheckedProductOrBuilder extends MessageLiteOrBuilder {
    ProductAttribute getProductAttributes(int index);

    int getProductAttributesCount();

    List<ProductAttribute> getProductAttributesList();

    /**
     * CheckedProduct returns the default design instance when unset; check hasProductDesignInfo to
     * detect absence.
     */
    ProductDesignVo getProductDesignInfo();

    long getProductId();

    String getProductKey();

    ByteString getProductKeyBytes();

    int getQuantity();

    boolean hasProductDesignInfo();
}
