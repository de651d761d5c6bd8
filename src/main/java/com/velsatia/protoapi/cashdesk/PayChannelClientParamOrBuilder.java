package com.velsatia.protoapi.cashdesk;

import com.google.protobuf.MessageLiteOrBuilder;

public interface PayChannelClientParamOrBuilder extends MessageLiteOrBuilder {

    /**
     * @return Whether the cko field is set.
     */
    boolean hasCko();

    /**
     * @return The cko.
     */
    CkoClientParam getCko();

    /**
     * @return Whether the googlePay field is set.
     */
    boolean hasGooglePay();

    /**
     * @return The googlePay.
     */
    GooglePayClientParam getGooglePay();
}
