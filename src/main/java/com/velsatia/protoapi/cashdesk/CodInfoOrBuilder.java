/*
 * Declares no getters here, leaving callers only the members inherited from MessageLiteOrBuilder.
 */
package com.velsatia.protoapi.cashdesk;

import com.google.protobuf.MessageLiteOrBuilder;

public interface CodInfoOrBuilder extends MessageLiteOrBuilder {

}
