/*
 * Read view of the store credit request; it declares no accessors of its own.
 */
package com.velsatia.protoapi.storecredit;

import com.google.protobuf.MessageLiteOrBuilder;

public interface StoreCreditReqOrBuilder extends MessageLiteOrBuilder {

}
