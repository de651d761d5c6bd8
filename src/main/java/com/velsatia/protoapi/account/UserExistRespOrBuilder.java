/*
 * Read-only view of the boolean exist flag, shared by UserExistResp and its Builder.
 */
package com.velsatia.protoapi.account;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * A Builder's getExist reflects its not-yet-built instance, unset reading false.
 */
public interface UserExistRespOrBuilder extends MessageLiteOrBuilder {

    /**
     * @return The exist.
     */
    boolean getExist();
}
