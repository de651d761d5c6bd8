package com.velsatia.protoapi.order;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface CodTipsOrBuilder extends MessageLiteOrBuilder {

    /**
     * @return The isSupport.
     */
    boolean getIsSupport();

    /**
     * @return The tipsType.
     */
    int getTipsType();

    /**
     * @return The minAmt.
     */
    String getMinAmt();

    /**
     * @return The bytes for minAmt.
     */
    ByteString getMinAmtBytes();

    /**
     * @return The needMoreAmt.
     */
    String getNeedMoreAmt();

    /**
     * @return The bytes for needMoreAmt.
     */
    ByteString getNeedMoreAmtBytes();

    /**
     * @return The maxAmt.
     */
    String getMaxAmt();

    /**
     * @return The bytes for maxAmt.
     */
    ByteString getMaxAmtBytes();

    /**
     * @return The currency.
     */
    String getCurrency();

    /**
     * @return The bytes for currency.
     */
    ByteString getCurrencyBytes();
}
