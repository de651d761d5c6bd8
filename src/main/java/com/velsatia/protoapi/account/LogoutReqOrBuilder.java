/*
 * Read-only view, with no fields, shared by the logout request message and its builder.
 */
package com.velsatia.protoapi.account;

import com.google.protobuf.MessageLiteOrBuilder;

public interface LogoutReqOrBuilder extends MessageLiteOrBuilder {

}
