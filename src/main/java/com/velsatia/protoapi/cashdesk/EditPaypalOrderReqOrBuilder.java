/*
 * Defines no members of its own and relies wholly on MessageLiteOrBuilder's inherited methods.
 */
package com.velsatia.protoapi.cashdesk;

import com.google.protobuf.MessageLiteOrBuilder;

public interface EditPaypalOrderReqOrBuilder extends MessageLiteOrBuilder {

}
