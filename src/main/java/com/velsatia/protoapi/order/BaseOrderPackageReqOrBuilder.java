package com.velsatia.protoapi.order;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface BaseOrderPackageReqOrBuilder extends MessageLiteOrBuilder {

    /**
     * @return The orderId.
     */
    long getOrderId();

    /**
     * @return The packageNo.
     */
    String getPackageNo();

    /**
     * @return The bytes for packageNo.
     */
    ByteString getPackageNoBytes();
}
