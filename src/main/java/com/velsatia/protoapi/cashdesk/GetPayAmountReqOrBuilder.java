package com.velsatia.protoapi.cashdesk;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface GetPayAmountReqOrBuilder extends MessageLiteOrBuilder {

    /**
     * @return The orderId.
     */
    long getOrderId();

    /**
     * @return The payNameCodeStr.
     */
    String getPayNameCodeStr();

    /**
     * @return The bytes for payNameCodeStr.
     */
    ByteString getPayNameCodeStrBytes();
}
