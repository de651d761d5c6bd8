package com.velsatia.protoapi.account;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface UserExistReqOrBuilder extends MessageLiteOrBuilder {

    /**
     * @return The email.
     */
    String getEmail();

    /**
     * @return The bytes for email.
     */
    ByteString getEmailBytes();

    /**
     * @return The phoneNumber.
     */
    String getPhoneNumber();

    /**
     * @return The bytes for phoneNumber.
     */
    ByteString getPhoneNumberBytes();
}
