package com.velsatia.protoapi.cashdesk;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;
import com.velsatia.protoapi.common.RequestTypeEnum;

public interface GetPayMethodReqOrBuilder extends MessageLiteOrBuilder {

    /**
     * @return The orderId.
     */
    long getOrderId();

    /**
     * @return The riskSessionId.
     */
    String getRiskSessionId();

    /**
     * @return The bytes for riskSessionId.
     */
    ByteString getRiskSessionIdBytes();

    /**
     * @return The enum numeric value on the wire for requestType.
     */
    int getRequestTypeValue();

    /**
     * @return The requestType.
     */
    RequestTypeEnum getRequestType();
}
