/*
 * Read accessors shared by the message and its builder: an image flag, an indexed tag list and an
 * optional order item.
 */
package com.velsatia.protoapi.order;

import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface ProductPreReviewInfoOrBuilder extends MessageLiteOrBuilder {
    boolean getImageEnable();

    OrderItem getOrderItem();

    ReviewTag getProductReviewTag(int i);

    int getProductReviewTagCount();

    List<ReviewTag> getProductReviewTagList();

    /**
     * False when unset, where getOrderItem returns the default instance instead.
     */
    boolean hasOrderItem();
}
