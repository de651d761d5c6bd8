/*
 * Read view shared by EncInfoDTO and its builder; it adds no accessors.
 */
package com.velsatia.protoapi.common;

import com.google.protobuf.MessageLiteOrBuilder;

public interface EncInfoDTOOrBuilder extends MessageLiteOrBuilder {

}
