/*
 * Read-only accessors that both OrderBaseData and its Builder implement, so either can be read the
 * same way; the Builder answers each call from its current message instance.
 */
package com.velsatia.protoapi.order;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface OrderBaseDataOrBuilder extends MessageLiteOrBuilder {
    String getCurrency();

    ByteString getCurrencyBytes();

    long getOrderId();

    /**
     * OrderBaseData returns DisplayText's default instance when this field is unset, so use
     * hasPayAmount to tell unset from default.
     */
    DisplayText getPayAmount();

    String getShippingAddressErrors(int i);

    ByteString getShippingAddressErrorsBytes(int i);

    int getShippingAddressErrorsCount();

    List<String> getShippingAddressErrorsList();

    boolean getSkipCheckoutCounter();

    boolean hasPayAmount();
}
