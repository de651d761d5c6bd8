/*
 * Declares no accessors; only inherited message-lite methods apply here.
 */
package com.velsatia.protoapi.address;

import com.google.protobuf.MessageLiteOrBuilder;

public interface GetAddressListForAddressBookFakeRespOrBuilder extends MessageLiteOrBuilder {

}
