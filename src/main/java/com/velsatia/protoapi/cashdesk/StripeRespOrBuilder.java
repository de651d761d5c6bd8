package com.velsatia.protoapi.cashdesk;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface StripeRespOrBuilder extends MessageLiteOrBuilder {

    /**
     * @return The clientSecret.
     */
    String getClientSecret();

    /**
     * @return The bytes for clientSecret.
     */
    ByteString getClientSecretBytes();

    /**
     * @return The publishableKey.
     */
    String getPublishableKey();

    /**
     * @return The bytes for publishableKey.
     */
    ByteString getPublishableKeyBytes();
}
