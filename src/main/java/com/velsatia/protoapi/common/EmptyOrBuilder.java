/*
 * Read view shared by Empty and its builder; it adds no accessors.
 */
package com.velsatia.protoapi.common;

import com.google.protobuf.MessageLiteOrBuilder;

public interface EmptyOrBuilder extends MessageLiteOrBuilder {

}
