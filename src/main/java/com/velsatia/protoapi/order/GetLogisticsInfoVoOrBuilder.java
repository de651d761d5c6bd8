package com.velsatia.protoapi.order;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

/**
 * Read-only view shared by GetLogisticsInfoVo and its Builder, so callers can read either one.
 * When packageInfo or address is unset, the getters return the default instance rather than null,
 * so use the has methods to tell unset from empty.
 */
public interface GetLogisticsInfoVoOrBuilder extends
        // @@protoc_insertion_point(interface_extends:com.velsatia.protoapi.order.GetLogisticsInfoVo)
        MessageLiteOrBuilder {

    /**
     * <code>.com.velsatia.protoapi.order.OrderPackage packageInfo = 1;</code>
     */
    boolean hasPackageInfo();
    /**
     * <code>.com.velsatia.protoapi.order.OrderPackage packageInfo = 1;</code>
     */
    OrderPackage getPackageInfo();

    /**
     * <code>repeated .com.velsatia.protoapi.order.TrackDetail trackDetail = 2;</code>
     */
    List<TrackDetail>
    getTrackDetailList();
    /**
     * <code>repeated .com.velsatia.protoapi.order.TrackDetail trackDetail = 2;</code>
     */
    TrackDetail getTrackDetail(int index);
    /**
     * <code>repeated .com.velsatia.protoapi.order.TrackDetail trackDetail = 2;</code>
     */
    int getTrackDetailCount();

    /**
     * <code>.com.velsatia.protoapi.order.OrderAddress address = 3;</code>
     */
    boolean hasAddress();
    /**
     * <code>.com.velsatia.protoapi.order.OrderAddress address = 3;</code>
     */
    OrderAddress getAddress();

    /**
     * <code>string orderStatus = 4;</code>
     * @return The orderStatus.
     */
    String getOrderStatus();
    /**
     * <code>string orderStatus = 4;</code>
     * @return The bytes for orderStatus.
     */
    ByteString
    getOrderStatusBytes();
}
