package com.velsatia.protoapi.address;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface PostCodeOrPhoneNumberRegexOrBuilder extends MessageLiteOrBuilder {

    /**
     * @return The countryId.
     */
    int getCountryId();

    /**
     * @return The regex.
     */
    String getRegex();

    /**
     * @return The bytes for regex.
     */
    ByteString getRegexBytes();

    /**
     * @return The strongCheck.
     */
    boolean getStrongCheck();

    /**
     * @return The tip.
     */
    String getTip();

    /**
     * @return The bytes for tip.
     */
    ByteString getTipBytes();
}
