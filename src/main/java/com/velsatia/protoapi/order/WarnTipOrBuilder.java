package com.velsatia.protoapi.order;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface WarnTipOrBuilder extends MessageLiteOrBuilder {

    /**
     * @return The id.
     */
    String getId();

    /**
     * @return The bytes for id.
     */
    ByteString getIdBytes();

    /**
     * @return The content.
     */
    String getContent();

    /**
     * @return The bytes for content.
     */
    ByteString getContentBytes();

    /**
     * @return The shortTip.
     */
    String getShortTip();

    /**
     * @return The bytes for shortTip.
     */
    ByteString getShortTipBytes();
}
