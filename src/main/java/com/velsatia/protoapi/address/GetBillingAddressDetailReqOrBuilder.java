/*
 * Empty read interface shared by the field-less request message and its builder.
 */
package com.velsatia.protoapi.address;

import com.google.protobuf.MessageLiteOrBuilder;

public interface GetBillingAddressDetailReqOrBuilder extends MessageLiteOrBuilder {

}
