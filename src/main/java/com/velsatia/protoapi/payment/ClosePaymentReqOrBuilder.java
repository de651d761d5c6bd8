/*
 * Shared by ClosePaymentReq and its Builder; empty, as the message has no fields.
 */
package com.velsatia.protoapi.payment;

import com.google.protobuf.MessageLiteOrBuilder;

public interface ClosePaymentReqOrBuilder extends MessageLiteOrBuilder {

}
