package com.velsatia.protoapi.order;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Protobuf type {@code com.velsatia.protoapi.order.GetLogisticsInfoVo}
 */
public final class GetLogisticsInfoVo extends
        GeneratedMessageLite<GetLogisticsInfoVo, GetLogisticsInfoVo.Builder> implements
        // @@protoc_insertion_point(message_implements:com.velsatia.protoapi.order.GetLogisticsInfoVo)
        GetLogisticsInfoVoOrBuilder {
    private GetLogisticsInfoVo() {
        trackDetail_ = emptyProtobufList();
        orderStatus_ = "";
    }

    public static final int PACKAGEINFO_FIELD_NUMBER = 1;
    private OrderPackage packageInfo_;

    /**
     * <code>.com.velsatia.protoapi.order.OrderPackage packageInfo = 1;</code>
     */
    @Override
    public boolean hasPackageInfo() {
        return packageInfo_ != null;
    }

    /**
     * <code>.com.velsatia.protoapi.order.OrderPackage packageInfo = 1;</code>
     */
    @Override
    public OrderPackage getPackageInfo() {
        return packageInfo_ == null ? OrderPackage.getDefaultInstance() : packageInfo_;
    }

    /**
     * <code>.com.velsatia.protoapi.order.OrderPackage packageInfo = 1;</code>
     */
    private void setPackageInfo(OrderPackage value) {
        value.getClass();
        packageInfo_ = value;
    }

    /**
     * <code>.com.velsatia.protoapi.order.OrderPackage packageInfo = 1;</code>
     */
    private void mergePackageInfo(OrderPackage value) {
        value.getClass();
        if (packageInfo_ != null &&
                packageInfo_ != OrderPackage.getDefaultInstance()) {
            packageInfo_ =
                    OrderPackage.newBuilder(packageInfo_).mergeFrom(value).buildPartial();
        } else {
            packageInfo_ = value;
        }
    }

    /**
     * <code>.com.velsatia.protoapi.order.OrderPackage packageInfo = 1;</code>
     */
    private void clearPackageInfo() {  packageInfo_ = null;
    }

    public static final int TRACKDETAIL_FIELD_NUMBER = 2;
    private Internal.ProtobufList<TrackDetail> trackDetail_;

    @Override
    public List<TrackDetail> getTrackDetailList() {
        return trackDetail_;
    }
    public List<? extends TrackDetailOrBuilder>
    getTrackDetailOrBuilderList() {
        return trackDetail_;
    }
    @Override
    public int getTrackDetailCount() {
        return trackDetail_.size();
    }
    @Override
    public TrackDetail getTrackDetail(int index) {
        return trackDetail_.get(index);
    }
    public TrackDetailOrBuilder getTrackDetailOrBuilder(
            int index) {
        return trackDetail_.get(index);
    }
    private void ensureTrackDetailIsMutable() {
        Internal.ProtobufList<TrackDetail> tmp = trackDetail_;
        if (!tmp.isModifiable()) {
            trackDetail_ =
                    GeneratedMessageLite.mutableCopy(tmp);

        }
    }

    private void setTrackDetail(
            int index, TrackDetail value) {
        value.getClass();
        ensureTrackDetailIsMutable();
        trackDetail_.set(index, value);
    }

    private void addTrackDetail(TrackDetail value) {
        value.getClass();
        ensureTrackDetailIsMutable();
        trackDetail_.add(value);
    }

    private void addTrackDetail(
            int index, TrackDetail value) {
        value.getClass();
        ensureTrackDetailIsMutable();
        trackDetail_.add(index, value);
    }

    private void addAllTrackDetail(
            Iterable<? extends TrackDetail> values) {
        ensureTrackDetailIsMutable();
        AbstractMessageLite.addAll(
                values, trackDetail_);
    }

    private void clearTrackDetail() {
        trackDetail_ = emptyProtobufList();
    }

    private void removeTrackDetail(int index) {
        ensureTrackDetailIsMutable();
        trackDetail_.remove(index);
    }

    public static final int ADDRESS_FIELD_NUMBER = 3;
    private OrderAddress address_;

    /**
     * <code>.com.velsatia.protoapi.order.OrderAddress address = 3;</code>
     */
    @Override
    public boolean hasAddress() {
        return address_ != null;
    }

    /**
     * <code>.com.velsatia.protoapi.order.OrderAddress address = 3;</code>
     */
    @Override
    public OrderAddress getAddress() {
        return address_ == null ? OrderAddress.getDefaultInstance() : address_;
    }

    /**
     * <code>.com.velsatia.protoapi.order.OrderAddress address = 3;</code>
     */
    private void setAddress(OrderAddress value) {
        value.getClass();
        address_ = value;
    }

    /**
     * <code>.com.velsatia.protoapi.order.OrderAddress address = 3;</code>
     */
    private void mergeAddress(OrderAddress value) {
        value.getClass();
        if (address_ != null &&
                address_ != OrderAddress.getDefaultInstance()) {
            address_ =
                    OrderAddress.newBuilder(address_).mergeFrom(value).buildPartial();
        } else {
            address_ = value;
        }
    }

    /**
     * <code>.com.velsatia.protoapi.order.OrderAddress address = 3;</code>
     */
    private void clearAddress() {  address_ = null;
    }

    public static final int ORDERSTATUS_FIELD_NUMBER = 4;
    private String orderStatus_;
    /**
     * <code>string orderStatus = 4;</code>
     * @return The orderStatus.
     */
    @Override
    public String getOrderStatus() {
        return orderStatus_;
    }
    /**
     * <code>string orderStatus = 4;</code>
     * @return The bytes for orderStatus.
     */
    @Override
    public ByteString
    getOrderStatusBytes() {
        return ByteString.copyFromUtf8(orderStatus_);
    }
    /**
     * <code>string orderStatus = 4;</code>
     * @param value The orderStatus to set.
     */
    private void setOrderStatus(
            String value) {
        value.getClass();

        orderStatus_ = value;
    }
    /**
     * <code>string orderStatus = 4;</code>
     */
    private void clearOrderStatus() {

        orderStatus_ = getDefaultInstance().getOrderStatus();
    }
    /**
     * <code>string orderStatus = 4;</code>
     * @param value The bytes for orderStatus to set.
     */
    private void setOrderStatusBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        orderStatus_ = value.toStringUtf8();
    }

    public static GetLogisticsInfoVo parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static GetLogisticsInfoVo parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static GetLogisticsInfoVo parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static GetLogisticsInfoVo parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static GetLogisticsInfoVo parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static GetLogisticsInfoVo parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static GetLogisticsInfoVo parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static GetLogisticsInfoVo parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static GetLogisticsInfoVo parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static GetLogisticsInfoVo parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static GetLogisticsInfoVo parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static GetLogisticsInfoVo parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(GetLogisticsInfoVo prototype) {
        return (Builder) DEFAULT_INSTANCE
                .createBuilder(prototype);
    }

    /**
     * Protobuf type {@code com.velsatia.protoapi.order.GetLogisticsInfoVo}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    GetLogisticsInfoVo, Builder> implements
            // @@protoc_insertion_point(builder_implements:com.velsatia.protoapi.order.GetLogisticsInfoVo)
            GetLogisticsInfoVoOrBuilder {

        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        /**
         * <code>.com.velsatia.protoapi.order.OrderPackage packageInfo = 1;</code>
         */

        @Override
        public boolean hasPackageInfo() {
            return instance.hasPackageInfo();
        }
        /**
         * <code>.com.velsatia.protoapi.order.OrderPackage packageInfo = 1;</code>
         */
        @Override
        public OrderPackage getPackageInfo() {
            return instance.getPackageInfo();
        }
        /**
         * <code>.com.velsatia.protoapi.order.OrderPackage packageInfo = 1;</code>
         */
        public Builder setPackageInfo(OrderPackage value) {
            copyOnWrite();
            instance.setPackageInfo(value);
            return this;
        }
        /**
         * <code>.com.velsatia.protoapi.order.OrderPackage packageInfo = 1;</code>
         */
        public Builder setPackageInfo(
                OrderPackage.Builder builderForValue) {
            copyOnWrite();
            instance.setPackageInfo(builderForValue.build());
            return this;
        }
        /**
         * <code>.com.velsatia.protoapi.order.OrderPackage packageInfo = 1;</code>
         */
        public Builder mergePackageInfo(OrderPackage value) {
            copyOnWrite();
            instance.mergePackageInfo(value);
            return this;
        }
        /**
         * <code>.com.velsatia.protoapi.order.OrderPackage packageInfo = 1;</code>
         */
        public Builder clearPackageInfo() {  copyOnWrite();
            instance.clearPackageInfo();
            return this;
        }

        /**
         * <code>repeated .com.velsatia.protoapi.order.TrackDetail trackDetail = 2;</code>
         */
        @Override
        public List<TrackDetail> getTrackDetailList() {
            return Collections.unmodifiableList(
                    instance.getTrackDetailList());
        }
        /**
         * <code>repeated .com.velsatia.protoapi.order.TrackDetail trackDetail = 2;</code>
         */
        @Override
        public int getTrackDetailCount() {
            return instance.getTrackDetailCount();
        }/**
         * <code>repeated .com.velsatia.protoapi.order.TrackDetail trackDetail = 2;</code>
         */
        @Override
        public TrackDetail getTrackDetail(int index) {
            return instance.getTrackDetail(index);
        }
        /**
         * <code>repeated .com.velsatia.protoapi.order.TrackDetail trackDetail = 2;</code>
         */
        public Builder setTrackDetail(
                int index, TrackDetail value) {
            copyOnWrite();
            instance.setTrackDetail(index, value);
            return this;
        }
        /**
         * <code>repeated .com.velsatia.protoapi.order.TrackDetail trackDetail = 2;</code>
         */
        public Builder setTrackDetail(
                int index, TrackDetail.Builder builderForValue) {
            copyOnWrite();
            instance.setTrackDetail(index, builderForValue.build());
            return this;
        }
        /**
         * <code>repeated .com.velsatia.protoapi.order.TrackDetail trackDetail = 2;</code>
         */
        public Builder addTrackDetail(TrackDetail value) {
            copyOnWrite();
            instance.addTrackDetail(value);
            return this;
        }
        /**
         * <code>repeated .com.velsatia.protoapi.order.TrackDetail trackDetail = 2;</code>
         */
        public Builder addTrackDetail(
                int index, TrackDetail value) {
            copyOnWrite();
            instance.addTrackDetail(index, value);
            return this;
        }
        /**
         * <code>repeated .com.velsatia.protoapi.order.TrackDetail trackDetail = 2;</code>
         */
        public Builder addTrackDetail(
                TrackDetail.Builder builderForValue) {
            copyOnWrite();
            instance.addTrackDetail(builderForValue.build());
            return this;
        }
        /**
         * <code>repeated .com.velsatia.protoapi.order.TrackDetail trackDetail = 2;</code>
         */
        public Builder addTrackDetail(
                int index, TrackDetail.Builder builderForValue) {
            copyOnWrite();
            instance.addTrackDetail(index, builderForValue.build());
            return this;
        }
        /**
         * <code>repeated .com.velsatia.protoapi.order.TrackDetail trackDetail = 2;</code>
         */
        public Builder addAllTrackDetail(
                Iterable<? extends TrackDetail> values) {
            copyOnWrite();
            instance.addAllTrackDetail(values);
            return this;
        }
        /**
         * <code>repeated .com.velsatia.protoapi.order.TrackDetail trackDetail = 2;</code>
         */
        public Builder clearTrackDetail() {
            copyOnWrite();
            instance.clearTrackDetail();
            return this;
        }
        /**
         * <code>repeated .com.velsatia.protoapi.order.TrackDetail trackDetail = 2;</code>
         */
        public Builder removeTrackDetail(int index) {
            copyOnWrite();
            instance.removeTrackDetail(index);
            return this;
        }

        /**
         * <code>.com.velsatia.protoapi.order.OrderAddress address = 3;</code>
         */

        @Override
        public boolean hasAddress() {
            return instance.hasAddress();
        }
        /**
         * <code>.com.velsatia.protoapi.order.OrderAddress address = 3;</code>
         */
        @Override
        public OrderAddress getAddress() {
            return instance.getAddress();
        }
        /**
         * <code>.com.velsatia.protoapi.order.OrderAddress address = 3;</code>
         */
        public Builder setAddress(OrderAddress value) {
            copyOnWrite();
            instance.setAddress(value);
            return this;
        }
        /**
         * <code>.com.velsatia.protoapi.order.OrderAddress address = 3;</code>
         */
        public Builder setAddress(
                OrderAddress.Builder builderForValue) {
            copyOnWrite();
            instance.setAddress(builderForValue.build());
            return this;
        }
        /**
         * <code>.com.velsatia.protoapi.order.OrderAddress address = 3;</code>
         */
        public Builder mergeAddress(OrderAddress value) {
            copyOnWrite();
            instance.mergeAddress(value);
            return this;
        }
        /**
         * <code>.com.velsatia.protoapi.order.OrderAddress address = 3;</code>
         */
        public Builder clearAddress() {  copyOnWrite();
            instance.clearAddress();
            return this;
        }

        /**
         * <code>string orderStatus = 4;</code>
         * @return The orderStatus.
         */
        @Override
        public String getOrderStatus() {
            return instance.getOrderStatus();
        }
        /**
         * <code>string orderStatus = 4;</code>
         * @return The bytes for orderStatus.
         */
        @Override
        public ByteString
        getOrderStatusBytes() {
            return instance.getOrderStatusBytes();
        }
        /**
         * <code>string orderStatus = 4;</code>
         * @param value The orderStatus to set.
         * @return This builder for chaining.
         */
        public Builder setOrderStatus(
                String value) {
            copyOnWrite();
            instance.setOrderStatus(value);
            return this;
        }
        /**
         * <code>string orderStatus = 4;</code>
         * @return This builder for chaining.
         */
        public Builder clearOrderStatus() {
            copyOnWrite();
            instance.clearOrderStatus();
            return this;
        }
        /**
         * <code>string orderStatus = 4;</code>
         * @param value The bytes for orderStatus to set.
         * @return This builder for chaining.
         */
        public Builder setOrderStatusBytes(
                ByteString value) {
            copyOnWrite();
            instance.setOrderStatusBytes(value);
            return this;
        }

        // @@protoc_insertion_point(builder_scope:com.velsatia.protoapi.order.GetLogisticsInfoVo)
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new GetLogisticsInfoVo();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "packageInfo_",
                        "trackDetail_",
                        TrackDetail.class,
                        "address_",
                        "orderStatus_",
                };
                String info =
                        "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0001\u0000" +
                                "\u0001\t\u0002\u001b\u0003\t\u0004\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<GetLogisticsInfoVo> parser = PARSER;
                if (parser == null) {
                    synchronized (GetLogisticsInfoVo.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }


    // @@protoc_insertion_point(class_scope:com.velsatia.protoapi.order.GetLogisticsInfoVo)
    private static final GetLogisticsInfoVo DEFAULT_INSTANCE;
    static {
        GetLogisticsInfoVo defaultInstance = new GetLogisticsInfoVo();
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                GetLogisticsInfoVo.class, defaultInstance);
    }

    public static GetLogisticsInfoVo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<GetLogisticsInfoVo> PARSER;

    public static com.google.protobuf.Parser<GetLogisticsInfoVo> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
