package com.velsatia.protoapi.order;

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

public final class OrderPackage extends
        GeneratedMessageLite<OrderPackage, OrderPackage.Builder> implements
        OrderPackageOrBuilder {
    public static final int ACTIONLIST_FIELD_NUMBER = 9;
    public static final int EMAILS_FIELD_NUMBER = 16;
    public static final int HAPPENTIMEDESC_FIELD_NUMBER = 11;
    public static final int HAPPENTIME_FIELD_NUMBER = 4;
    public static final int ISTIPS_FIELD_NUMBER = 18;
    public static final int ITEMS_FIELD_NUMBER = 8;
    public static final int LOCALTRACKINGNUM_FIELD_NUMBER = 19;
    public static final int LOGISTICSCHANNEL_FIELD_NUMBER = 5;
    public static final int MAXETADELIVERTIME_FIELD_NUMBER = 7;
    public static final int MAXPOINTS_FIELD_NUMBER = 14;
    public static final int MINETADELIVERTIME_FIELD_NUMBER = 6;
    public static final int PACKAGENO_FIELD_NUMBER = 1;
    public static final int PACKAGEPAYAMOUNT_FIELD_NUMBER = 13;
    public static final int PACKAGESTATUS_FIELD_NUMBER = 3;
    public static final int PACKAGESUM_FIELD_NUMBER = 12;
    public static final int PHONENUMBERS_FIELD_NUMBER = 15;
    public static final int STATUSDESC_FIELD_NUMBER = 10;
    public static final int TRACKINGLINK_FIELD_NUMBER = 17;
    public static final int TRACKNO_FIELD_NUMBER = 2;

    private long happenTime_;
    private boolean isTips_;
    private long maxEtaDeliverTime_;
    private int maxPoints_;
    private long minEtaDeliverTime_;
    private int packageSum_;
    private String packageNo_;
    private String trackNo_;
    private String packageStatus_;
    private String logisticsChannel_;
    private Internal.ProtobufList<OrderItem> items_;
    private Internal.ProtobufList<ActionVo> actionList_;
    private String statusDesc_;
    private String happenTimeDesc_;
    private String packagePayAmount_;
    private Internal.ProtobufList<String> phoneNumbers_;
    private Internal.ProtobufList<String> emails_;
    private String trackingLink_;
    private String localTrackingNum_;

    private OrderPackage() {
        packageNo_ = "";
        trackNo_ = "";
        packageStatus_ = "";
        logisticsChannel_ = "";
        items_ = emptyProtobufList();
        actionList_ = emptyProtobufList();
        statusDesc_ = "";
        happenTimeDesc_ = "";
        packagePayAmount_ = "";
        phoneNumbers_ = emptyProtobufList();
        emails_ = emptyProtobufList();
        trackingLink_ = "";
        localTrackingNum_ = "";
    }

    @Override
    public String getPackageNo() {
        return packageNo_;
    }

    @Override
    public ByteString getPackageNoBytes() {
        return ByteString.copyFromUtf8(packageNo_);
    }

    private void setPackageNo(String value) {
        Objects.requireNonNull(value);
        packageNo_ = value;
    }

    private void clearPackageNo() {
        packageNo_ = getDefaultInstance().getPackageNo();
    }

    private void setPackageNoBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        packageNo_ = value.toStringUtf8();
    }

    @Override
    public String getTrackNo() {
        return trackNo_;
    }

    @Override
    public ByteString getTrackNoBytes() {
        return ByteString.copyFromUtf8(trackNo_);
    }

    private void setTrackNo(String value) {
        Objects.requireNonNull(value);
        trackNo_ = value;
    }

    private void clearTrackNo() {
        trackNo_ = getDefaultInstance().getTrackNo();
    }

    private void setTrackNoBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        trackNo_ = value.toStringUtf8();
    }

    @Override
    public String getPackageStatus() {
        return packageStatus_;
    }

    @Override
    public ByteString getPackageStatusBytes() {
        return ByteString.copyFromUtf8(packageStatus_);
    }

    private void setPackageStatus(String value) {
        Objects.requireNonNull(value);
        packageStatus_ = value;
    }

    private void clearPackageStatus() {
        packageStatus_ = getDefaultInstance().getPackageStatus();
    }

    private void setPackageStatusBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        packageStatus_ = value.toStringUtf8();
    }

    @Override
    public long getHappenTime() {
        return happenTime_;
    }

    private void setHappenTime(long value) {
        happenTime_ = value;
    }

    private void clearHappenTime() {
        happenTime_ = 0L;
    }

    @Override
    public String getLogisticsChannel() {
        return logisticsChannel_;
    }

    @Override
    public ByteString getLogisticsChannelBytes() {
        return ByteString.copyFromUtf8(logisticsChannel_);
    }

    private void setLogisticsChannel(String value) {
        Objects.requireNonNull(value);
        logisticsChannel_ = value;
    }

    private void clearLogisticsChannel() {
        logisticsChannel_ = getDefaultInstance().getLogisticsChannel();
    }

    private void setLogisticsChannelBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        logisticsChannel_ = value.toStringUtf8();
    }

    @Override
    public long getMinEtaDeliverTime() {
        return minEtaDeliverTime_;
    }

    private void setMinEtaDeliverTime(long value) {
        minEtaDeliverTime_ = value;
    }

    private void clearMinEtaDeliverTime() {
        minEtaDeliverTime_ = 0L;
    }

    @Override
    public long getMaxEtaDeliverTime() {
        return maxEtaDeliverTime_;
    }

    private void setMaxEtaDeliverTime(long value) {
        maxEtaDeliverTime_ = value;
    }

    private void clearMaxEtaDeliverTime() {
        maxEtaDeliverTime_ = 0L;
    }

    @Override
    public List<OrderItem> getItemsList() {
        return items_;
    }

    public List<? extends OrderItemOrBuilder> getItemsOrBuilderList() {
        return items_;
    }

    @Override
    public int getItemsCount() {
        return items_.size();
    }

    @Override
    public OrderItem getItems(int index) {
        return items_.get(index);
    }

    public OrderItemOrBuilder getItemsOrBuilder(int index) {
        return items_.get(index);
    }

    private void ensureItemsIsMutable() {
        Internal.ProtobufList<OrderItem> tmp = items_;
        if (!tmp.isModifiable()) {
            items_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void setItems(int index, OrderItem value) {
        Objects.requireNonNull(value);
        ensureItemsIsMutable();
        items_.set(index, value);
    }

    private void addItems(OrderItem value) {
        Objects.requireNonNull(value);
        ensureItemsIsMutable();
        items_.add(value);
    }

    private void addItems(int index, OrderItem value) {
        Objects.requireNonNull(value);
        ensureItemsIsMutable();
        items_.add(index, value);
    }

    private void addAllItems(Iterable<? extends OrderItem> values) {
        ensureItemsIsMutable();
        addAll(values, items_);
    }

    private void clearItems() {
        items_ = emptyProtobufList();
    }

    private void removeItems(int index) {
        ensureItemsIsMutable();
        items_.remove(index);
    }

    @Override
    public List<ActionVo> getActionListList() {
        return actionList_;
    }

    public List<? extends ActionVoOrBuilder> getActionListOrBuilderList() {
        return actionList_;
    }

    @Override
    public int getActionListCount() {
        return actionList_.size();
    }

    @Override
    public ActionVo getActionList(int index) {
        return actionList_.get(index);
    }

    public ActionVoOrBuilder getActionListOrBuilder(int index) {
        return actionList_.get(index);
    }

    private void ensureActionListIsMutable() {
        Internal.ProtobufList<ActionVo> tmp = actionList_;
        if (!tmp.isModifiable()) {
            actionList_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void setActionList(int index, ActionVo value) {
        Objects.requireNonNull(value);
        ensureActionListIsMutable();
        actionList_.set(index, value);
    }

    private void addActionList(ActionVo value) {
        Objects.requireNonNull(value);
        ensureActionListIsMutable();
        actionList_.add(value);
    }

    private void addActionList(int index, ActionVo value) {
        Objects.requireNonNull(value);
        ensureActionListIsMutable();
        actionList_.add(index, value);
    }

    private void addAllActionList(Iterable<? extends ActionVo> values) {
        ensureActionListIsMutable();
        addAll(values, actionList_);
    }

    private void clearActionList() {
        actionList_ = emptyProtobufList();
    }

    private void removeActionList(int index) {
        ensureActionListIsMutable();
        actionList_.remove(index);
    }

    @Override
    public String getStatusDesc() {
        return statusDesc_;
    }

    @Override
    public ByteString getStatusDescBytes() {
        return ByteString.copyFromUtf8(statusDesc_);
    }

    private void setStatusDesc(String value) {
        Objects.requireNonNull(value);
        statusDesc_ = value;
    }

    private void clearStatusDesc() {
        statusDesc_ = getDefaultInstance().getStatusDesc();
    }

    private void setStatusDescBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        statusDesc_ = value.toStringUtf8();
    }

    @Override
    public String getHappenTimeDesc() {
        return happenTimeDesc_;
    }

    @Override
    public ByteString getHappenTimeDescBytes() {
        return ByteString.copyFromUtf8(happenTimeDesc_);
    }

    private void setHappenTimeDesc(String value) {
        Objects.requireNonNull(value);
        happenTimeDesc_ = value;
    }

    private void clearHappenTimeDesc() {
        happenTimeDesc_ = getDefaultInstance().getHappenTimeDesc();
    }

    private void setHappenTimeDescBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        happenTimeDesc_ = value.toStringUtf8();
    }

    @Override
    public int getPackageSum() {
        return packageSum_;
    }

    private void setPackageSum(int value) {
        packageSum_ = value;
    }

    private void clearPackageSum() {
        packageSum_ = 0;
    }

    @Override
    public String getPackagePayAmount() {
        return packagePayAmount_;
    }

    @Override
    public ByteString getPackagePayAmountBytes() {
        return ByteString.copyFromUtf8(packagePayAmount_);
    }

    private void setPackagePayAmount(String value) {
        Objects.requireNonNull(value);
        packagePayAmount_ = value;
    }

    private void clearPackagePayAmount() {
        packagePayAmount_ = getDefaultInstance().getPackagePayAmount();
    }

    private void setPackagePayAmountBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        packagePayAmount_ = value.toStringUtf8();
    }

    @Override
    public int getMaxPoints() {
        return maxPoints_;
    }

    private void setMaxPoints(int value) {
        maxPoints_ = value;
    }

    private void clearMaxPoints() {
        maxPoints_ = 0;
    }

    @Override
    public List<String> getPhoneNumbersList() {
        return phoneNumbers_;
    }

    @Override
    public int getPhoneNumbersCount() {
        return phoneNumbers_.size();
    }

    @Override
    public String getPhoneNumbers(int index) {
        return phoneNumbers_.get(index);
    }

    @Override
    public ByteString getPhoneNumbersBytes(int index) {
        return ByteString.copyFromUtf8(phoneNumbers_.get(index));
    }

    private void ensurePhoneNumbersIsMutable() {
        Internal.ProtobufList<String> tmp = phoneNumbers_;
        if (!tmp.isModifiable()) {
            phoneNumbers_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void setPhoneNumbers(int index, String value) {
        Objects.requireNonNull(value);
        ensurePhoneNumbersIsMutable();
        phoneNumbers_.set(index, value);
    }

    private void addPhoneNumbers(String value) {
        Objects.requireNonNull(value);
        ensurePhoneNumbersIsMutable();
        phoneNumbers_.add(value);
    }

    private void addAllPhoneNumbers(Iterable<String> values) {
        ensurePhoneNumbersIsMutable();
        addAll(values, phoneNumbers_);
    }

    private void clearPhoneNumbers() {
        phoneNumbers_ = emptyProtobufList();
    }

    private void addPhoneNumbersBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        ensurePhoneNumbersIsMutable();
        phoneNumbers_.add(value.toStringUtf8());
    }

    @Override
    public List<String> getEmailsList() {
        return emails_;
    }

    @Override
    public int getEmailsCount() {
        return emails_.size();
    }

    @Override
    public String getEmails(int index) {
        return emails_.get(index);
    }

    @Override
    public ByteString getEmailsBytes(int index) {
        return ByteString.copyFromUtf8(emails_.get(index));
    }

    private void ensureEmailsIsMutable() {
        Internal.ProtobufList<String> tmp = emails_;
        if (!tmp.isModifiable()) {
            emails_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void setEmails(int index, String value) {
        Objects.requireNonNull(value);
        ensureEmailsIsMutable();
        emails_.set(index, value);
    }

    private void addEmails(String value) {
        Objects.requireNonNull(value);
        ensureEmailsIsMutable();
        emails_.add(value);
    }

    private void addAllEmails(Iterable<String> values) {
        ensureEmailsIsMutable();
        addAll(values, emails_);
    }

    private void clearEmails() {
        emails_ = emptyProtobufList();
    }

    private void addEmailsBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        ensureEmailsIsMutable();
        emails_.add(value.toStringUtf8());
    }

    @Override
    public String getTrackingLink() {
        return trackingLink_;
    }

    @Override
    public ByteString getTrackingLinkBytes() {
        return ByteString.copyFromUtf8(trackingLink_);
    }

    private void setTrackingLink(String value) {
        Objects.requireNonNull(value);
        trackingLink_ = value;
    }

    private void clearTrackingLink() {
        trackingLink_ = getDefaultInstance().getTrackingLink();
    }

    private void setTrackingLinkBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        trackingLink_ = value.toStringUtf8();
    }

    @Override
    public boolean getIsTips() {
        return isTips_;
    }

    private void setIsTips(boolean value) {
        isTips_ = value;
    }

    private void clearIsTips() {
        isTips_ = false;
    }

    @Override
    public String getLocalTrackingNum() {
        return localTrackingNum_;
    }

    @Override
    public ByteString getLocalTrackingNumBytes() {
        return ByteString.copyFromUtf8(localTrackingNum_);
    }

    private void setLocalTrackingNum(String value) {
        Objects.requireNonNull(value);
        localTrackingNum_ = value;
    }

    private void clearLocalTrackingNum() {
        localTrackingNum_ = getDefaultInstance().getLocalTrackingNum();
    }

    private void setLocalTrackingNumBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        localTrackingNum_ = value.toStringUtf8();
    }

    public static OrderPackage parseFrom(
                                         ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static OrderPackage parseFrom(
                                         ByteBuffer data,
                                         ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data,
                extensionRegistry);
    }

    public static OrderPackage parseFrom(
                                         ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static OrderPackage parseFrom(
                                         ByteString data,
                                         ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data,
                extensionRegistry);
    }

    public static OrderPackage parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static OrderPackage parseFrom(
                                         byte[] data,
                                         ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data,
                extensionRegistry);
    }

    public static OrderPackage parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static OrderPackage parseFrom(
                                         InputStream input,
                                         ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input,
                extensionRegistry);
    }

    public static OrderPackage parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static OrderPackage parseDelimitedFrom(
                                                  InputStream input,
                                                  ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static OrderPackage parseFrom(
                                         CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static OrderPackage parseFrom(
                                         CodedInputStream input,
                                         ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input,
                extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(OrderPackage prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code OrderPackage}
     */
    public static final class Builder
            extends GeneratedMessageLite.Builder<
            OrderPackage, Builder>
            implements
            OrderPackageOrBuilder {
        // Construct using OrderPackage.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        /**
         * <pre>
         *包裹No
         * </pre>
         *
         * <code>string packageNo = 1;</code>
         * @return The packageNo.
         */
        @Override
        public String getPackageNo() {
            return instance.getPackageNo();
        }
        /**
         * <pre>
         *包裹No
         * </pre>
         *
         * <code>string packageNo = 1;</code>
         * @return The bytes for packageNo.
         */
        @Override
        public ByteString getPackageNoBytes() {
            return instance.getPackageNoBytes();
        }
        /**
         * <pre>
         *包裹No
         * </pre>
         *
         * <code>string packageNo = 1;</code>
         * @param value The packageNo to set.
         * @return This builder for chaining.
         */
        public Builder setPackageNo(
                String value) {
            copyOnWrite();
            instance.setPackageNo(value);
            return this;
        }
        /**
         * <pre>
         *包裹No
         * </pre>
         *
         * <code>string packageNo = 1;</code>
         * @return This builder for chaining.
         */
        public Builder clearPackageNo() {
            copyOnWrite();
            instance.clearPackageNo();
            return this;
        }
        /**
         * <pre>
         *包裹No
         * </pre>
         *
         * <code>string packageNo = 1;</code>
         * @param value The bytes for packageNo to set.
         * @return This builder for chaining.
         */
        public Builder setPackageNoBytes(
                ByteString value) {
            copyOnWrite();
            instance.setPackageNoBytes(value);
            return this;
        }

        /**
         * <pre>
         *物流单号
         * </pre>
         *
         * <code>string trackNo = 2;</code>
         * @return The trackNo.
         */
        @Override
        public String getTrackNo() {
            return instance.getTrackNo();
        }
        /**
         * <pre>
         *物流单号
         * </pre>
         *
         * <code>string trackNo = 2;</code>
         * @return The bytes for trackNo.
         */
        @Override
        public ByteString getTrackNoBytes() {
            return instance.getTrackNoBytes();
        }
        /**
         * <pre>
         *物流单号
         * </pre>
         *
         * <code>string trackNo = 2;</code>
         * @param value The trackNo to set.
         * @return This builder for chaining.
         */
        public Builder setTrackNo(
                String value) {
            copyOnWrite();
            instance.setTrackNo(value);
            return this;
        }
        /**
         * <pre>
         *物流单号
         * </pre>
         *
         * <code>string trackNo = 2;</code>
         * @return This builder for chaining.
         */
        public Builder clearTrackNo() {
            copyOnWrite();
            instance.clearTrackNo();
            return this;
        }
        /**
         * <pre>
         *物流单号
         * </pre>
         *
         * <code>string trackNo = 2;</code>
         * @param value The bytes for trackNo to set.
         * @return This builder for chaining.
         */
        public Builder setTrackNoBytes(
                ByteString value) {
            copyOnWrite();
            instance.setTrackNoBytes(value);
            return this;
        }

        /**
         * <pre>
         *状态
         * </pre>
         *
         * <code>string packageStatus = 3;</code>
         * @return The packageStatus.
         */
        @Override
        public String getPackageStatus() {
            return instance.getPackageStatus();
        }
        /**
         * <pre>
         *状态
         * </pre>
         *
         * <code>string packageStatus = 3;</code>
         * @return The bytes for packageStatus.
         */
        @Override
        public ByteString getPackageStatusBytes() {
            return instance.getPackageStatusBytes();
        }
        /**
         * <pre>
         *状态
         * </pre>
         *
         * <code>string packageStatus = 3;</code>
         * @param value The packageStatus to set.
         * @return This builder for chaining.
         */
        public Builder setPackageStatus(
                String value) {
            copyOnWrite();
            instance.setPackageStatus(value);
            return this;
        }
        /**
         * <pre>
         *状态
         * </pre>
         *
         * <code>string packageStatus = 3;</code>
         * @return This builder for chaining.
         */
        public Builder clearPackageStatus() {
            copyOnWrite();
            instance.clearPackageStatus();
            return this;
        }
        /**
         * <pre>
         *状态
         * </pre>
         *
         * <code>string packageStatus = 3;</code>
         * @param value The bytes for packageStatus to set.
         * @return This builder for chaining.
         */
        public Builder setPackageStatusBytes(
                ByteString value) {
            copyOnWrite();
            instance.setPackageStatusBytes(value);
            return this;
        }

        /**
         * <pre>
         *事件发生日期
         * </pre>
         *
         * <code>int64 happenTime = 4;</code>
         * @return The happenTime.
         */
        @Override
        public long getHappenTime() {
            return instance.getHappenTime();
        }
        /**
         * <pre>
         *事件发生日期
         * </pre>
         *
         * <code>int64 happenTime = 4;</code>
         * @param value The happenTime to set.
         * @return This builder for chaining.
         */
        public Builder setHappenTime(long value) {
            copyOnWrite();
            instance.setHappenTime(value);
            return this;
        }
        /**
         * <pre>
         *事件发生日期
         * </pre>
         *
         * <code>int64 happenTime = 4;</code>
         * @return This builder for chaining.
         */
        public Builder clearHappenTime() {
            copyOnWrite();
            instance.clearHappenTime();
            return this;
        }

        /**
         * <code>string logisticsChannel = 5;</code>
         * @return The logisticsChannel.
         */
        @Override
        public String getLogisticsChannel() {
            return instance.getLogisticsChannel();
        }
        /**
         * <code>string logisticsChannel = 5;</code>
         * @return The bytes for logisticsChannel.
         */
        @Override
        public ByteString getLogisticsChannelBytes() {
            return instance.getLogisticsChannelBytes();
        }
        /**
         * <code>string logisticsChannel = 5;</code>
         * @param value The logisticsChannel to set.
         * @return This builder for chaining.
         */
        public Builder setLogisticsChannel(
                String value) {
            copyOnWrite();
            instance.setLogisticsChannel(value);
            return this;
        }
        /**
         * <code>string logisticsChannel = 5;</code>
         * @return This builder for chaining.
         */
        public Builder clearLogisticsChannel() {
            copyOnWrite();
            instance.clearLogisticsChannel();
            return this;
        }
        /**
         * <code>string logisticsChannel = 5;</code>
         * @param value The bytes for logisticsChannel to set.
         * @return This builder for chaining.
         */
        public Builder setLogisticsChannelBytes(
                ByteString value) {
            copyOnWrite();
            instance.setLogisticsChannelBytes(value);
            return this;
        }

        /**
         * <pre>
         *最快时间
         * </pre>
         *
         * <code>int64 minEtaDeliverTime = 6;</code>
         * @return The minEtaDeliverTime.
         */
        @Override
        public long getMinEtaDeliverTime() {
            return instance.getMinEtaDeliverTime();
        }
        /**
         * <pre>
         *最快时间
         * </pre>
         *
         * <code>int64 minEtaDeliverTime = 6;</code>
         * @param value The minEtaDeliverTime to set.
         * @return This builder for chaining.
         */
        public Builder setMinEtaDeliverTime(long value) {
            copyOnWrite();
            instance.setMinEtaDeliverTime(value);
            return this;
        }
        /**
         * <pre>
         *最快时间
         * </pre>
         *
         * <code>int64 minEtaDeliverTime = 6;</code>
         * @return This builder for chaining.
         */
        public Builder clearMinEtaDeliverTime() {
            copyOnWrite();
            instance.clearMinEtaDeliverTime();
            return this;
        }

        /**
         * <pre>
         *最慢时间
         * </pre>
         *
         * <code>int64 maxEtaDeliverTime = 7;</code>
         * @return The maxEtaDeliverTime.
         */
        @Override
        public long getMaxEtaDeliverTime() {
            return instance.getMaxEtaDeliverTime();
        }
        /**
         * <pre>
         *最慢时间
         * </pre>
         *
         * <code>int64 maxEtaDeliverTime = 7;</code>
         * @param value The maxEtaDeliverTime to set.
         * @return This builder for chaining.
         */
        public Builder setMaxEtaDeliverTime(long value) {
            copyOnWrite();
            instance.setMaxEtaDeliverTime(value);
            return this;
        }
        /**
         * <pre>
         *最慢时间
         * </pre>
         *
         * <code>int64 maxEtaDeliverTime = 7;</code>
         * @return This builder for chaining.
         */
        public Builder clearMaxEtaDeliverTime() {
            copyOnWrite();
            instance.clearMaxEtaDeliverTime();
            return this;
        }
        /**
         * <pre>
         *货物Items列表
         * </pre>
         *
         * <code>repeated .OrderItem items = 8;</code>
         */
        @Override
        public List<OrderItem> getItemsList() {
            return Collections.unmodifiableList(
                    instance.getItemsList());
        }
        /**
         * <pre>
         *货物Items列表
         * </pre>
         *
         * <code>repeated .OrderItem items = 8;</code>
         */
        @Override
        public int getItemsCount() {
            return instance.getItemsCount();
        }
        /**
         * <pre>
         *货物Items列表
         * </pre>
         *
         * <code>repeated .OrderItem items = 8;</code>
         */
        @Override
        public OrderItem getItems(int index) {
            return instance.getItems(index);
        }
        /**
         * <pre>
         *货物Items列表
         * </pre>
         *
         * <code>repeated .OrderItem items = 8;</code>
         */
        public Builder setItems(
                int index, OrderItem value) {
            copyOnWrite();
            instance.setItems(index, value);
            return this;
        }
        /**
         * <pre>
         *货物Items列表
         * </pre>
         *
         * <code>repeated .OrderItem items = 8;</code>
         */
        public Builder setItems(
                int index, OrderItem.Builder builderForValue) {
            copyOnWrite();
            instance.setItems(index, builderForValue.build());
            return this;
        }
        /**
         * <pre>
         *货物Items列表
         * </pre>
         *
         * <code>repeated .OrderItem items = 8;</code>
         */
        public Builder addItems(OrderItem value) {
            copyOnWrite();
            instance.addItems(value);
            return this;
        }
        /**
         * <pre>
         *货物Items列表
         * </pre>
         *
         * <code>repeated .OrderItem items = 8;</code>
         */
        public Builder addItems(
                int index, OrderItem value) {
            copyOnWrite();
            instance.addItems(index, value);
            return this;
        }
        /**
         * <pre>
         *货物Items列表
         * </pre>
         *
         * <code>repeated .OrderItem items = 8;</code>
         */
        public Builder addItems(
                OrderItem.Builder builderForValue) {
            copyOnWrite();
            instance.addItems(builderForValue.build());
            return this;
        }
        /**
         * <pre>
         *货物Items列表
         * </pre>
         *
         * <code>repeated .OrderItem items = 8;</code>
         */
        public Builder addItems(
                int index, OrderItem.Builder builderForValue) {
            copyOnWrite();
            instance.addItems(index, builderForValue.build());
            return this;
        }
        /**
         * <pre>
         *货物Items列表
         * </pre>
         *
         * <code>repeated .OrderItem items = 8;</code>
         */
        public Builder addAllItems(
                Iterable<? extends OrderItem> values) {
            copyOnWrite();
            instance.addAllItems(values);
            return this;
        }
        /**
         * <pre>
         *货物Items列表
         * </pre>
         *
         * <code>repeated .OrderItem items = 8;</code>
         */
        public Builder clearItems() {
            copyOnWrite();
            instance.clearItems();
            return this;
        }
        /**
         * <pre>
         *货物Items列表
         * </pre>
         *
         * <code>repeated .OrderItem items = 8;</code>
         */
        public Builder removeItems(int index) {
            copyOnWrite();
            instance.removeItems(index);
            return this;
        }

        /**
         * <pre>
         *物流轨迹
         * </pre>
         *
         * <code>repeated .ActionVo actionList = 9;</code>
         */
        @Override
        public List<ActionVo> getActionListList() {
            return Collections.unmodifiableList(
                    instance.getActionListList());
        }
        /**
         * <pre>
         *物流轨迹
         * </pre>
         *
         * <code>repeated .ActionVo actionList = 9;</code>
         */
        @Override
        public int getActionListCount() {
            return instance.getActionListCount();
        }
        /**
         * <pre>
         *物流轨迹
         * </pre>
         *
         * <code>repeated .ActionVo actionList = 9;</code>
         */
        @Override
        public ActionVo getActionList(int index) {
            return instance.getActionList(index);
        }
        /**
         * <pre>
         *物流轨迹
         * </pre>
         *
         * <code>repeated .ActionVo actionList = 9;</code>
         */
        public Builder setActionList(
                int index, ActionVo value) {
            copyOnWrite();
            instance.setActionList(index, value);
            return this;
        }
        /**
         * <pre>
         *物流轨迹
         * </pre>
         *
         * <code>repeated .ActionVo actionList = 9;</code>
         */
        public Builder setActionList(
                int index, ActionVo.Builder builderForValue) {
            copyOnWrite();
            instance.setActionList(index, builderForValue.build());
            return this;
        }
        /**
         * <pre>
         *物流轨迹
         * </pre>
         *
         * <code>repeated .ActionVo actionList = 9;</code>
         */
        public Builder addActionList(ActionVo value) {
            copyOnWrite();
            instance.addActionList(value);
            return this;
        }
        /**
         * <pre>
         *物流轨迹
         * </pre>
         *
         * <code>repeated .ActionVo actionList = 9;</code>
         */
        public Builder addActionList(
                int index, ActionVo value) {
            copyOnWrite();
            instance.addActionList(index, value);
            return this;
        }
        /**
         * <pre>
         *物流轨迹
         * </pre>
         *
         * <code>repeated .ActionVo actionList = 9;</code>
         */
        public Builder addActionList(
                ActionVo.Builder builderForValue) {
            copyOnWrite();
            instance.addActionList(builderForValue.build());
            return this;
        }
        /**
         * <pre>
         *物流轨迹
         * </pre>
         *
         * <code>repeated .ActionVo actionList = 9;</code>
         */
        public Builder addActionList(
                int index, ActionVo.Builder builderForValue) {
            copyOnWrite();
            instance.addActionList(index, builderForValue.build());
            return this;
        }
        /**
         * <pre>
         *物流轨迹
         * </pre>
         *
         * <code>repeated .ActionVo actionList = 9;</code>
         */
        public Builder addAllActionList(
                Iterable<? extends ActionVo> values) {
            copyOnWrite();
            instance.addAllActionList(values);
            return this;
        }
        /**
         * <pre>
         *物流轨迹
         * </pre>
         *
         * <code>repeated .ActionVo actionList = 9;</code>
         */
        public Builder clearActionList() {
            copyOnWrite();
            instance.clearActionList();
            return this;
        }
        /**
         * <pre>
         *物流轨迹
         * </pre>
         *
         * <code>repeated .ActionVo actionList = 9;</code>
         */
        public Builder removeActionList(int index) {
            copyOnWrite();
            instance.removeActionList(index);
            return this;
        }

        /**
         * <pre>
         *状态文字
         * </pre>
         *
         * <code>string statusDesc = 10;</code>
         * @return The statusDesc.
         */
        @Override
        public String getStatusDesc() {
            return instance.getStatusDesc();
        }
        /**
         * <pre>
         *状态文字
         * </pre>
         *
         * <code>string statusDesc = 10;</code>
         * @return The bytes for statusDesc.
         */
        @Override
        public ByteString getStatusDescBytes() {
            return instance.getStatusDescBytes();
        }
        /**
         * <pre>
         *状态文字
         * </pre>
         *
         * <code>string statusDesc = 10;</code>
         * @param value The statusDesc to set.
         * @return This builder for chaining.
         */
        public Builder setStatusDesc(
                String value) {
            copyOnWrite();
            instance.setStatusDesc(value);
            return this;
        }
        /**
         * <pre>
         *状态文字
         * </pre>
         *
         * <code>string statusDesc = 10;</code>
         * @return This builder for chaining.
         */
        public Builder clearStatusDesc() {
            copyOnWrite();
            instance.clearStatusDesc();
            return this;
        }
        /**
         * <pre>
         *状态文字
         * </pre>
         *
         * <code>string statusDesc = 10;</code>
         * @param value The bytes for statusDesc to set.
         * @return This builder for chaining.
         */
        public Builder setStatusDescBytes(
                ByteString value) {
            copyOnWrite();
            instance.setStatusDescBytes(value);
            return this;
        }

        /**
         * <code>string happenTimeDesc = 11;</code>
         * @return The happenTimeDesc.
         */
        @Override
        public String getHappenTimeDesc() {
            return instance.getHappenTimeDesc();
        }
        /**
         * <code>string happenTimeDesc = 11;</code>
         * @return The bytes for happenTimeDesc.
         */
        @Override
        public ByteString getHappenTimeDescBytes() {
            return instance.getHappenTimeDescBytes();
        }
        /**
         * <code>string happenTimeDesc = 11;</code>
         * @param value The happenTimeDesc to set.
         * @return This builder for chaining.
         */
        public Builder setHappenTimeDesc(
                String value) {
            copyOnWrite();
            instance.setHappenTimeDesc(value);
            return this;
        }
        /**
         * <code>string happenTimeDesc = 11;</code>
         * @return This builder for chaining.
         */
        public Builder clearHappenTimeDesc() {
            copyOnWrite();
            instance.clearHappenTimeDesc();
            return this;
        }
        /**
         * <code>string happenTimeDesc = 11;</code>
         * @param value The bytes for happenTimeDesc to set.
         * @return This builder for chaining.
         */
        public Builder setHappenTimeDescBytes(
                ByteString value) {
            copyOnWrite();
            instance.setHappenTimeDescBytes(value);
            return this;
        }

        /**
         * <code>int32 packageSum = 12;</code>
         * @return The packageSum.
         */
        @Override
        public int getPackageSum() {
            return instance.getPackageSum();
        }
        /**
         * <code>int32 packageSum = 12;</code>
         * @param value The packageSum to set.
         * @return This builder for chaining.
         */
        public Builder setPackageSum(int value) {
            copyOnWrite();
            instance.setPackageSum(value);
            return this;
        }
        /**
         * <code>int32 packageSum = 12;</code>
         * @return This builder for chaining.
         */
        public Builder clearPackageSum() {
            copyOnWrite();
            instance.clearPackageSum();
            return this;
        }

        /**
         * <code>string packagePayAmount = 13;</code>
         * @return The packagePayAmount.
         */
        @Override
        public String getPackagePayAmount() {
            return instance.getPackagePayAmount();
        }
        /**
         * <code>string packagePayAmount = 13;</code>
         * @return The bytes for packagePayAmount.
         */
        @Override
        public ByteString getPackagePayAmountBytes() {
            return instance.getPackagePayAmountBytes();
        }
        /**
         * <code>string packagePayAmount = 13;</code>
         * @param value The packagePayAmount to set.
         * @return This builder for chaining.
         */
        public Builder setPackagePayAmount(
                String value) {
            copyOnWrite();
            instance.setPackagePayAmount(value);
            return this;
        }
        /**
         * <code>string packagePayAmount = 13;</code>
         * @return This builder for chaining.
         */
        public Builder clearPackagePayAmount() {
            copyOnWrite();
            instance.clearPackagePayAmount();
            return this;
        }
        /**
         * <code>string packagePayAmount = 13;</code>
         * @param value The bytes for packagePayAmount to set.
         * @return This builder for chaining.
         */
        public Builder setPackagePayAmountBytes(
                ByteString value) {
            copyOnWrite();
            instance.setPackagePayAmountBytes(value);
            return this;
        }

        /**
         * <pre>
         * 积分上限
         * </pre>
         *
         * <code>int32 maxPoints = 14;</code>
         * @return The maxPoints.
         */
        @Override
        public int getMaxPoints() {
            return instance.getMaxPoints();
        }
        /**
         * <pre>
         * 积分上限
         * </pre>
         *
         * <code>int32 maxPoints = 14;</code>
         * @param value The maxPoints to set.
         * @return This builder for chaining.
         */
        public Builder setMaxPoints(int value) {
            copyOnWrite();
            instance.setMaxPoints(value);
            return this;
        }
        /**
         * <pre>
         * 积分上限
         * </pre>
         *
         * <code>int32 maxPoints = 14;</code>
         * @return This builder for chaining.
         */
        public Builder clearMaxPoints() {
            copyOnWrite();
            instance.clearMaxPoints();
            return this;
        }

        /**
         * <pre>
         * 物流商电话
         * </pre>
         *
         * <code>repeated string phoneNumbers = 15;</code>
         * @return A list containing the phoneNumbers.
         */
        @Override
        public List<String>
        getPhoneNumbersList() {
            return Collections.unmodifiableList(
                    instance.getPhoneNumbersList());
        }
        /**
         * <pre>
         * 物流商电话
         * </pre>
         *
         * <code>repeated string phoneNumbers = 15;</code>
         * @return The count of phoneNumbers.
         */
        @Override
        public int getPhoneNumbersCount() {
            return instance.getPhoneNumbersCount();
        }
        /**
         * <pre>
         * 物流商电话
         * </pre>
         *
         * <code>repeated string phoneNumbers = 15;</code>
         * @param index The index of the element to return.
         * @return The phoneNumbers at the given index.
         */
        @Override
        public String getPhoneNumbers(int index) {
            return instance.getPhoneNumbers(index);
        }
        /**
         * <pre>
         * 物流商电话
         * </pre>
         *
         * <code>repeated string phoneNumbers = 15;</code>
         * @param index The index of the value to return.
         * @return The bytes of the phoneNumbers at the given index.
         */
        @Override
        public ByteString getPhoneNumbersBytes(int index) {
            return instance.getPhoneNumbersBytes(index);
        }
        /**
         * <pre>
         * 物流商电话
         * </pre>
         *
         * <code>repeated string phoneNumbers = 15;</code>
         * @param index The index to set the value at.
         * @param value The phoneNumbers to set.
         * @return This builder for chaining.
         */
        public Builder setPhoneNumbers(
                int index, String value) {
            copyOnWrite();
            instance.setPhoneNumbers(index, value);
            return this;
        }
        /**
         * <pre>
         * 物流商电话
         * </pre>
         *
         * <code>repeated string phoneNumbers = 15;</code>
         * @param value The phoneNumbers to add.
         * @return This builder for chaining.
         */
        public Builder addPhoneNumbers(
                String value) {
            copyOnWrite();
            instance.addPhoneNumbers(value);
            return this;
        }
        /**
         * <pre>
         * 物流商电话
         * </pre>
         *
         * <code>repeated string phoneNumbers = 15;</code>
         * @param values The phoneNumbers to add.
         * @return This builder for chaining.
         */
        public Builder addAllPhoneNumbers(
                Iterable<String> values) {
            copyOnWrite();
            instance.addAllPhoneNumbers(values);
            return this;
        }
        /**
         * <pre>
         * 物流商电话
         * </pre>
         *
         * <code>repeated string phoneNumbers = 15;</code>
         * @return This builder for chaining.
         */
        public Builder clearPhoneNumbers() {
            copyOnWrite();
            instance.clearPhoneNumbers();
            return this;
        }
        /**
         * <pre>
         * 物流商电话
         * </pre>
         *
         * <code>repeated string phoneNumbers = 15;</code>
         * @param value The bytes of the phoneNumbers to add.
         * @return This builder for chaining.
         */
        public Builder addPhoneNumbersBytes(
                ByteString value) {
            copyOnWrite();
            instance.addPhoneNumbersBytes(value);
            return this;
        }

        /**
         * <pre>
         * 物流商邮箱
         * </pre>
         *
         * <code>repeated string emails = 16;</code>
         * @return A list containing the emails.
         */
        @Override
        public List<String>
        getEmailsList() {
            return Collections.unmodifiableList(
                    instance.getEmailsList());
        }
        /**
         * <pre>
         * 物流商邮箱
         * </pre>
         *
         * <code>repeated string emails = 16;</code>
         * @return The count of emails.
         */
        @Override
        public int getEmailsCount() {
            return instance.getEmailsCount();
        }
        /**
         * <pre>
         * 物流商邮箱
         * </pre>
         *
         * <code>repeated string emails = 16;</code>
         * @param index The index of the element to return.
         * @return The emails at the given index.
         */
        @Override
        public String getEmails(int index) {
            return instance.getEmails(index);
        }
        /**
         * <pre>
         * 物流商邮箱
         * </pre>
         *
         * <code>repeated string emails = 16;</code>
         * @param index The index of the value to return.
         * @return The bytes of the emails at the given index.
         */
        @Override
        public ByteString getEmailsBytes(int index) {
            return instance.getEmailsBytes(index);
        }
        /**
         * <pre>
         * 物流商邮箱
         * </pre>
         *
         * <code>repeated string emails = 16;</code>
         * @param index The index to set the value at.
         * @param value The emails to set.
         * @return This builder for chaining.
         */
        public Builder setEmails(
                int index, String value) {
            copyOnWrite();
            instance.setEmails(index, value);
            return this;
        }
        /**
         * <pre>
         * 物流商邮箱
         * </pre>
         *
         * <code>repeated string emails = 16;</code>
         * @param value The emails to add.
         * @return This builder for chaining.
         */
        public Builder addEmails(
                String value) {
            copyOnWrite();
            instance.addEmails(value);
            return this;
        }
        /**
         * <pre>
         * 物流商邮箱
         * </pre>
         *
         * <code>repeated string emails = 16;</code>
         * @param values The emails to add.
         * @return This builder for chaining.
         */
        public Builder addAllEmails(
                Iterable<String> values) {
            copyOnWrite();
            instance.addAllEmails(values);
            return this;
        }
        /**
         * <pre>
         * 物流商邮箱
         * </pre>
         *
         * <code>repeated string emails = 16;</code>
         * @return This builder for chaining.
         */
        public Builder clearEmails() {
            copyOnWrite();
            instance.clearEmails();
            return this;
        }
        /**
         * <pre>
         * 物流商邮箱
         * </pre>
         *
         * <code>repeated string emails = 16;</code>
         * @param value The bytes of the emails to add.
         * @return This builder for chaining.
         */
        public Builder addEmailsBytes(
                ByteString value) {
            copyOnWrite();
            instance.addEmailsBytes(value);
            return this;
        }

        /**
         * <pre>
         * 物流轨迹链接
         * </pre>
         *
         * <code>string trackingLink = 17;</code>
         * @return The trackingLink.
         */
        @Override
        public String getTrackingLink() {
            return instance.getTrackingLink();
        }
        /**
         * <pre>
         * 物流轨迹链接
         * </pre>
         *
         * <code>string trackingLink = 17;</code>
         * @return The bytes for trackingLink.
         */
        @Override
        public ByteString getTrackingLinkBytes() {
            return instance.getTrackingLinkBytes();
        }
        /**
         * <pre>
         * 物流轨迹链接
         * </pre>
         *
         * <code>string trackingLink = 17;</code>
         * @param value The trackingLink to set.
         * @return This builder for chaining.
         */
        public Builder setTrackingLink(
                String value) {
            copyOnWrite();
            instance.setTrackingLink(value);
            return this;
        }
        /**
         * <pre>
         * 物流轨迹链接
         * </pre>
         *
         * <code>string trackingLink = 17;</code>
         * @return This builder for chaining.
         */
        public Builder clearTrackingLink() {
            copyOnWrite();
            instance.clearTrackingLink();
            return this;
        }
        /**
         * <pre>
         * 物流轨迹链接
         * </pre>
         *
         * <code>string trackingLink = 17;</code>
         * @param value The bytes for trackingLink to set.
         * @return This builder for chaining.
         */
        public Builder setTrackingLinkBytes(
                ByteString value) {
            copyOnWrite();
            instance.setTrackingLinkBytes(value);
            return this;
        }

        /**
         * <code>bool isTips = 18;</code>
         * @return The isTips.
         */
        @Override
        public boolean getIsTips() {
            return instance.getIsTips();
        }
        /**
         * <code>bool isTips = 18;</code>
         * @param value The isTips to set.
         * @return This builder for chaining.
         */
        public Builder setIsTips(boolean value) {
            copyOnWrite();
            instance.setIsTips(value);
            return this;
        }
        /**
         * <code>bool isTips = 18;</code>
         * @return This builder for chaining.
         */
        public Builder clearIsTips() {
            copyOnWrite();
            instance.clearIsTips();
            return this;
        }

        /**
         * <pre>
         * 本地快递单号
         * </pre>
         *
         * <code>string localTrackingNum = 19;</code>
         * @return The localTrackingNum.
         */
        @Override
        public String getLocalTrackingNum() {
            return instance.getLocalTrackingNum();
        }
        /**
         * <pre>
         * 本地快递单号
         * </pre>
         *
         * <code>string localTrackingNum = 19;</code>
         * @return The bytes for localTrackingNum.
         */
        @Override
        public ByteString getLocalTrackingNumBytes() {
            return instance.getLocalTrackingNumBytes();
        }
        /**
         * <pre>
         * 本地快递单号
         * </pre>
         *
         * <code>string localTrackingNum = 19;</code>
         * @param value The localTrackingNum to set.
         * @return This builder for chaining.
         */
        public Builder setLocalTrackingNum(
                String value) {
            copyOnWrite();
            instance.setLocalTrackingNum(value);
            return this;
        }
        /**
         * <pre>
         * 本地快递单号
         * </pre>
         *
         * <code>string localTrackingNum = 19;</code>
         * @return This builder for chaining.
         */
        public Builder clearLocalTrackingNum() {
            copyOnWrite();
            instance.clearLocalTrackingNum();
            return this;
        }
        /**
         * <pre>
         * 本地快递单号
         * </pre>
         *
         * <code>string localTrackingNum = 19;</code>
         * @param value The bytes for localTrackingNum to set.
         * @return This builder for chaining.
         */
        public Builder setLocalTrackingNumBytes(
                ByteString value) {
            copyOnWrite();
            instance.setLocalTrackingNumBytes(value);
            return this;
        }
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new OrderPackage();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "packageNo_",
                        "trackNo_",
                        "packageStatus_",
                        "happenTime_",
                        "logisticsChannel_",
                        "minEtaDeliverTime_",
                        "maxEtaDeliverTime_",
                        "items_",
                        OrderItem.class,
                        "actionList_",
                        ActionVo.class,
                        "statusDesc_",
                        "happenTimeDesc_",
                        "packageSum_",
                        "packagePayAmount_",
                        "maxPoints_",
                        "phoneNumbers_",
                        "emails_",
                        "trackingLink_",
                        "isTips_",
                        "localTrackingNum_",
                };
                String info =
                        "\u0000\u0013\u0000\u0000\u0001\u0013\u0013\u0000\u0004\u0000\u0001\u0208\u0002"
                                +
                                "\u0208\u0003\u0208\u0004\u0002\u0005\u0208\u0006\u0002\u0007\u0002\b\u001b\t\u001b"
                                +
                                "\n\u0208\u000b\u0208\f\u0004\r\u0208\u000e\u0004\u000f\u021a\u0010\u021a\u0011"
                                +
                                "\u0208\u0012\u0007\u0013\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<OrderPackage> parser = PARSER;
                if (parser == null) {
                    synchronized (OrderPackage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser =
                                    new DefaultInstanceBasedParser<OrderPackage>(
                                            DEFAULT_INSTANCE);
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

    private static final OrderPackage DEFAULT_INSTANCE;

    static {
        OrderPackage defaultInstance = new OrderPackage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                OrderPackage.class, defaultInstance);
    }

    public static OrderPackage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<OrderPackage> PARSER;

    public static Parser<OrderPackage> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
