package com.velsatia.protoapi.order;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface CashbackOrBuilder extends MessageLiteOrBuilder {

    /**
     * @return The displayAmount.
     */
    String getDisplayAmount();

    /**
     * @return The bytes for displayAmount.
     */
    ByteString getDisplayAmountBytes();

    /**
     * @return The rewardEffectRatio.
     */
    String getRewardEffectRatio();

    /**
     * @return The bytes for rewardEffectRatio.
     */
    ByteString getRewardEffectRatioBytes();
}
