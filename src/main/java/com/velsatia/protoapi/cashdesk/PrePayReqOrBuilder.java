package com.velsatia.protoapi.cashdesk;

import com.google.protobuf.MessageLiteOrBuilder;
import com.velsatia.protoapi.common.PayNameEnum;

public interface PrePayReqOrBuilder extends MessageLiteOrBuilder {

    /**
     * @return The orderId.
     */
    long getOrderId();

    /**
     * @return The enum numeric value on the wire for payNameCode.
     */
    int getPayNameCodeValue();

    /**
     * @return The payNameCode.
     */
    PayNameEnum getPayNameCode();
}
