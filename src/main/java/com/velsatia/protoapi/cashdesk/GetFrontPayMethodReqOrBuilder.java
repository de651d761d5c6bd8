package com.velsatia.protoapi.cashdesk;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface GetFrontPayMethodReqOrBuilder extends MessageLiteOrBuilder {

    /**
     * @return The countryCode.
     */
    String getCountryCode();

    /**
     * @return The bytes for countryCode.
     */
    ByteString getCountryCodeBytes();

    /**
     * @return The paymentAmount.
     */
    String getPaymentAmount();

    /**
     * @return The bytes for paymentAmount.
     */
    ByteString getPaymentAmountBytes();

    /**
     * @return The subTotalAmount.
     */
    String getSubTotalAmount();

    /**
     * @return The bytes for subTotalAmount.
     */
    ByteString getSubTotalAmountBytes();
}
