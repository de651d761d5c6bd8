package com.velsatia.protoapi.order;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface MakeCheckoutRespOrBuilder extends MessageLiteOrBuilder {

    /**
     * @return The orderId.
     */
    long getOrderId();

    /**
     * @return Whether the payAmount field is set.
     */
    boolean hasPayAmount();

    /**
     * @return The payAmount.
     */
    DisplayText getPayAmount();

    /**
     * @return A list containing the shippingAddressErrors.
     */
    List<String> getShippingAddressErrorsList();

    /**
     * @return The count of shippingAddressErrors.
     */
    int getShippingAddressErrorsCount();

    /**
     * @param index The index of the element to return.
     * @return The shippingAddressErrors at the given index.
     */
    String getShippingAddressErrors(int index);

    /**
     * @param index The index of the value to return.
     * @return The bytes of the shippingAddressErrors at the given index.
     */
    ByteString getShippingAddressErrorsBytes(int index);

    /**
     * @return The skipCheckoutCounter.
     */
    boolean getSkipCheckoutCounter();
}
