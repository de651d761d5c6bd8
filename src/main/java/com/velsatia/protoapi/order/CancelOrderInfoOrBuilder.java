/*
 * Read interface that CancelOrderInfo and its Builder both implement; neither one holds any
 * fields.
 */
package com.velsatia.protoapi.order;

import com.google.protobuf.MessageLiteOrBuilder;

public interface CancelOrderInfoOrBuilder extends MessageLiteOrBuilder {

}
