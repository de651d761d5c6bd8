package com.velsatia.protoapi.order;

import com.google.protobuf.GeneratedMessageLite;

public  final class PackagePreReviewVo extends
        GeneratedMessageLite<PackagePreReviewVo,
                PackagePreReviewVo.Builder> implements
        PackagePreReviewVoOrBuilder {
    private PackagePreReviewVo() {
        maxRewards_ = "";
        deliveryReviewTag_ = emptyProtobufList();
        productPreReview_ = emptyProtobufList();
    }
    public static final int MAXREWARDS_FIELD_NUMBER = 1;
    private java.lang.String maxRewards_;
    /**
     * <pre>最大可获得奖励积分
     * </pre>
     *
     * <code>string maxRewards = 1;</code>
     * @return The maxRewards.
     */
    @java.lang.Override
    public java.lang.String getMaxRewards() {
        return maxRewards_;
    }
    /**
     * <pre>最大可获得奖励积分
     * </pre>
     *
     * <code>string maxRewards = 1;</code>
     * @return The bytes for maxRewards.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
    getMaxRewardsBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(maxRewards_);
    }
    /**
     * <pre>最大可获得奖励积分
     * </pre>
     *
     * <code>string maxRewards = 1;</code>
     * @param value The maxRewards to set.
     */
    private void setMaxRewards(
            java.lang.String value) {
        java.lang.Class<?> valueClass = value.getClass();
        maxRewards_ = value;
    }
    /**
     * <pre>最大可获得奖励积分
     * </pre>
     *
     * <code>string maxRewards = 1;</code>
     */
    private void clearMaxRewards() {

        maxRewards_ = getDefaultInstance().getMaxRewards();
    }
    /**
     * <pre>最大可获得奖励积分
     * </pre>
     *
     * <code>string maxRewards = 1;</code>
     * @param value The bytes for maxRewards to set.
     */
    private void setMaxRewardsBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        maxRewards_ = value.toStringUtf8();

    }

    public static final int DELIVERYREVIEWTAG_FIELD_NUMBER = 2;
    private com.google.protobuf.Internal.ProtobufList<ReviewTag> deliveryReviewTag_;
    /**
     * <pre>配送评论Tag列表
     * </pre>
     *
     * <code>repeated .order.ReviewTag deliveryReviewTag = 2;</code>
     */
    @java.lang.Override
    public java.util.List<ReviewTag> getDeliveryReviewTagList() {
        return deliveryReviewTag_;
    }
    /**
     * <pre>配送评论Tag列表
     * </pre>
     *
     * <code>repeated .order.ReviewTag deliveryReviewTag = 2;</code>
     */
    public java.util.List<? extends ReviewTagOrBuilder>
    getDeliveryReviewTagOrBuilderList() {
        return deliveryReviewTag_;
    }
    /**
     * <pre>配送评论Tag列表
     * </pre>
     *
     * <code>repeated .order.ReviewTag deliveryReviewTag = 2;</code>
     */
    @java.lang.Override
    public int getDeliveryReviewTagCount() {
        return deliveryReviewTag_.size();
    }
    /**
     * <pre>配送评论Tag列表
     * </pre>
     *
     * <code>repeated .order.ReviewTag deliveryReviewTag = 2;</code>
     */
    @java.lang.Override
    public ReviewTag getDeliveryReviewTag(int index) {
        return deliveryReviewTag_.get(index);
    }
    /**
     * <pre>配送评论Tag列表
     * </pre>
     *
     * <code>repeated .order.ReviewTag deliveryReviewTag = 2;</code>
     */
    public ReviewTagOrBuilder getDeliveryReviewTagOrBuilder(
            int index) {
        return deliveryReviewTag_.get(index);
    }
    private void ensureDeliveryReviewTagIsMutable() {
        if (!deliveryReviewTag_.isModifiable()) {
            deliveryReviewTag_ =
                    mutableCopy(deliveryReviewTag_);
        }
    }

    /**
     * <pre>配送评论Tag列表
     * </pre>
     *
     * <code>repeated .order.ReviewTag deliveryReviewTag = 2;</code>
     */
    private void setDeliveryReviewTag(
            int index, ReviewTag value) {
        value.getClass();
        ensureDeliveryReviewTagIsMutable();
        deliveryReviewTag_.set(index, value);
    }
    /**
     * <pre>配送评论Tag列表
     * </pre>
     *
     * <code>repeated .order.ReviewTag deliveryReviewTag = 2;</code>
     */
    private void addDeliveryReviewTag(ReviewTag value) {
        value.getClass();
        ensureDeliveryReviewTagIsMutable();
        deliveryReviewTag_.add(value);
    }
    /**
     * <pre>配送评论Tag列表
     * </pre>
     *
     * <code>repeated .order.ReviewTag deliveryReviewTag = 2;</code>
     */
    private void addDeliveryReviewTag(
            int index, ReviewTag value) {
        value.getClass();
        ensureDeliveryReviewTagIsMutable();
        deliveryReviewTag_.add(index, value);
    }
    /**
     * <pre>配送评论Tag列表
     * </pre>
     *
     * <code>repeated .order.ReviewTag deliveryReviewTag = 2;</code>
     */
    private void addAllDeliveryReviewTag(
            java.lang.Iterable<? extends ReviewTag> values) {
        ensureDeliveryReviewTagIsMutable();
        com.google.protobuf.AbstractMessageLite
                .addAll(values, deliveryReviewTag_);
    }
    /**
     * <pre>配送评论Tag列表
     * </pre>
     *
     * <code>repeated .order.ReviewTag deliveryReviewTag = 2;</code>
     */
    private void clearDeliveryReviewTag() {
        deliveryReviewTag_ = emptyProtobufList();
    }
    /**
     * <pre>配送评论Tag列表
     * </pre>
     *
     * <code>repeated .order.ReviewTag deliveryReviewTag = 2;</code>
     */
    private void removeDeliveryReviewTag(int index) {
        ensureDeliveryReviewTagIsMutable();
        deliveryReviewTag_.remove(index);
    }

    public static final int PRODUCTPREREVIEW_FIELD_NUMBER = 3;
    private com.google.protobuf.Internal.ProtobufList<ProductPreReviewInfo> productPreReview_;
    /**
     * <pre>商品评论列表
     * </pre>
     *
     * <code>repeated .order.ProductPreReviewInfo productPreReview = 3;</code>
     */
    @java.lang.Override
    public java.util.List<ProductPreReviewInfo> getProductPreReviewList() {
        return productPreReview_;
    }
    /**
     * <pre>商品评论列表
     * </pre>
     *
     * <code>repeated .order.ProductPreReviewInfo productPreReview = 3;</code>
     */
    public java.util.List<? extends ProductPreReviewInfoOrBuilder>
    getProductPreReviewOrBuilderList() {
        return productPreReview_;
    }
    /**
     * <pre>商品评论列表
     * </pre>
     *
     * <code>repeated .order.ProductPreReviewInfo productPreReview = 3;</code>
     */
    @java.lang.Override
    public int getProductPreReviewCount() {
        return productPreReview_.size();
    }
    /**
     * <pre>商品评论列表
     * </pre>
     *
     * <code>repeated .order.ProductPreReviewInfo productPreReview = 3;</code>
     */
    @java.lang.Override
    public ProductPreReviewInfo getProductPreReview(int index) {
        return productPreReview_.get(index);
    }
    /**
     * <pre>商品评论列表
     * </pre>
     *
     * <code>repeated .order.ProductPreReviewInfo productPreReview = 3;</code>
     */
    public ProductPreReviewInfoOrBuilder getProductPreReviewOrBuilder(
            int index) {
        return productPreReview_.get(index);
    }
    private void ensureProductPreReviewIsMutable() {
        if (!productPreReview_.isModifiable()) {
            productPreReview_ =
                    mutableCopy(productPreReview_);
        }
    }

    /**
     * <pre>商品评论列表
     * </pre>
     *
     * <code>repeated .order.ProductPreReviewInfo productPreReview = 3;</code>
     */
    private void setProductPreReview(
            int index, ProductPreReviewInfo value) {
        value.getClass();
        ensureProductPreReviewIsMutable();
        productPreReview_.set(index, value);
    }
    /**
     * <pre>商品评论列表
     * </pre>
     *
     * <code>repeated .order.ProductPreReviewInfo productPreReview = 3;</code>
     */
    private void addProductPreReview(ProductPreReviewInfo value) {
        value.getClass();
        ensureProductPreReviewIsMutable();
        productPreReview_.add(value);
    }
    /**
     * <pre>商品评论列表
     * </pre>
     *
     * <code>repeated .order.ProductPreReviewInfo productPreReview = 3;</code>
     */
    private void addProductPreReview(
            int index, ProductPreReviewInfo value) {
        value.getClass();
        ensureProductPreReviewIsMutable();
        productPreReview_.add(index, value);
    }
    /**
     * <pre>商品评论列表
     * </pre>
     *
     * <code>repeated .order.ProductPreReviewInfo productPreReview = 3;</code>
     */
    private void addAllProductPreReview(
            java.lang.Iterable<? extends ProductPreReviewInfo> values) {
        ensureProductPreReviewIsMutable();
        com.google.protobuf.AbstractMessageLite
                .addAll(values, productPreReview_);
    }
    /**
     * <pre>商品评论列表
     * </pre>
     *
     * <code>repeated .order.ProductPreReviewInfo productPreReview = 3;</code>
     */
    private void clearProductPreReview() {
        productPreReview_ = emptyProtobufList();
    }
    /**
     * <pre>商品评论列表
     * </pre>
     *
     * <code>repeated .order.ProductPreReviewInfo productPreReview = 3;</code>
     */
    private void removeProductPreReview(int index) {
        ensureProductPreReviewIsMutable();
        productPreReview_.remove(index);
    }

    public static final int MAXPOINTS_FIELD_NUMBER = 4;
    private int maxPoints_;
    /**
     * <pre>可获得最大积分
     * </pre>
     *
     * <code>int32 maxPoints = 4;</code>
     * @return The maxPoints.
     */
    @java.lang.Override
    public int getMaxPoints() {
        return maxPoints_;
    }
    /**
     * <pre>可获得最大积分
     * </pre>
     *
     * <code>int32 maxPoints = 4;</code>
     * @param value The maxPoints to set.
     */
    private void setMaxPoints(int value) {

        maxPoints_ = value;
    }
    /**
     * <pre>可获得最大积分
     * </pre>
     *
     * <code>int32 maxPoints = 4;</code>
     */
    private void clearMaxPoints() {

        maxPoints_ = 0;
    }

    public static final int POINTSRULEMAP_FIELD_NUMBER = 5;
    public static final class PointsRuleMapDefaultEntryHolder {
        public static final com.google.protobuf.MapEntryLite<
                java.lang.String, java.lang.Integer> defaultEntry =
                com.google.protobuf.MapEntryLite
                        .<java.lang.String, java.lang.Integer>newDefaultInstance(
                                com.google.protobuf.WireFormat.FieldType.STRING,
                                "",
                                com.google.protobuf.WireFormat.FieldType.INT32,
                                0);

        private PointsRuleMapDefaultEntryHolder() {}
    }
    private com.google.protobuf.MapFieldLite<
            java.lang.String, java.lang.Integer> pointsRuleMap_ =
            com.google.protobuf.MapFieldLite.emptyMapField();
    private com.google.protobuf.MapFieldLite<java.lang.String, java.lang.Integer>
    internalGetPointsRuleMap() {
        return pointsRuleMap_;
    }
    private com.google.protobuf.MapFieldLite<java.lang.String, java.lang.Integer>
    internalGetMutablePointsRuleMap() {
        if (!pointsRuleMap_.isMutable()) {
            pointsRuleMap_ = pointsRuleMap_.mutableCopy();
        }
        return pointsRuleMap_;
    }
    @java.lang.Override

    public int getPointsRuleMapCount() {
        return internalGetPointsRuleMap().size();
    }
    /**
     * <pre>指引积分文案
     * </pre>
     *
     * <code>map&lt;string, int32&gt; pointsRuleMap = 5;</code>
     */
    @java.lang.Override

    public boolean containsPointsRuleMap(
            java.lang.String key) {
        java.lang.Class<?> keyClass = key.getClass();
        return internalGetPointsRuleMap().containsKey(key);
    }
    /**
     * Use {@link #getPointsRuleMapMap()} instead.
     */
    @java.lang.Override
    @java.lang.Deprecated
    public java.util.Map<java.lang.String, java.lang.Integer> getPointsRuleMap() {
        return getPointsRuleMapMap();
    }
    /**
     * <pre>指引积分文案
     * </pre>
     *
     * <code>map&lt;string, int32&gt; pointsRuleMap = 5;</code>
     */
    @java.lang.Override

    public java.util.Map<java.lang.String, java.lang.Integer> getPointsRuleMapMap() {
        return java.util.Collections.unmodifiableMap(
                internalGetPointsRuleMap());
    }
    /**
     * <pre>指引积分文案
     * </pre>
     *
     * <code>map&lt;string, int32&gt; pointsRuleMap = 5;</code>
     */
    @java.lang.Override

    public int getPointsRuleMapOrDefault(
            java.lang.String key,
            int defaultValue) {
        java.lang.Class<?> keyClass = key.getClass();
        java.util.Map<java.lang.String, java.lang.Integer> map =
                internalGetPointsRuleMap();
        return map.containsKey(key) ? map.get(key) : defaultValue;
    }
    /**
     * <pre>指引积分文案
     * </pre>
     *
     * <code>map&lt;string, int32&gt; pointsRuleMap = 5;</code>
     */
    @java.lang.Override

    public int getPointsRuleMapOrThrow(
            java.lang.String key) {
        java.lang.Class<?> keyClass = key.getClass();
        java.util.Map<java.lang.String, java.lang.Integer> map =
                internalGetPointsRuleMap();
        if (!map.containsKey(key)) {
            throw new java.lang.IllegalArgumentException();
        }
        return map.get(key);
    }

    private java.util.Map<java.lang.String, java.lang.Integer>
    getMutablePointsRuleMapMap() {
        return internalGetMutablePointsRuleMap();
    }

    public static PackagePreReviewVo parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static PackagePreReviewVo parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PackagePreReviewVo parseFrom(com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static PackagePreReviewVo parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PackagePreReviewVo parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static PackagePreReviewVo parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PackagePreReviewVo parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static PackagePreReviewVo parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static PackagePreReviewVo parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static PackagePreReviewVo parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static PackagePreReviewVo parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static PackagePreReviewVo parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(PackagePreReviewVo prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * <pre>Set
     * 包裹级别评论内容
     * </pre>
     *
     * Protobuf type {@code com.velsatia.protoapi.order.PackagePreReviewVo}
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    PackagePreReviewVo, Builder> implements
            PackagePreReviewVoOrBuilder {
        // Construct using com.velsatia.protoapi.order.PackagePreReviewVo.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <pre>最大可获得奖励积分
         * </pre>
         *
         * <code>string maxRewards = 1;</code>
         * @return The maxRewards.
         */
        @java.lang.Override
        public java.lang.String getMaxRewards() {
            return instance.getMaxRewards();
        }
        /**
         * <pre>最大可获得奖励积分
         * </pre>
         *
         * <code>string maxRewards = 1;</code>
         * @return The bytes for maxRewards.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getMaxRewardsBytes() {
            return instance.getMaxRewardsBytes();
        }
        /**
         * <pre>最大可获得奖励积分
         * </pre>
         *
         * <code>string maxRewards = 1;</code>
         * @param value The maxRewards to set.
         * @return This builder for chaining.
         */
        public Builder setMaxRewards(
                java.lang.String value) {
            copyOnWrite();
            instance.setMaxRewards(value);
            return this;
        }
        /**
         * <pre>最大可获得奖励积分
         * </pre>
         *
         * <code>string maxRewards = 1;</code>
         * @return This builder for chaining.
         */
        public Builder clearMaxRewards() {
            copyOnWrite();
            instance.clearMaxRewards();
            return this;
        }
        /**
         * <pre>最大可获得奖励积分
         * </pre>
         *
         * <code>string maxRewards = 1;</code>
         * @param value The bytes for maxRewards to set.
         * @return This builder for chaining.
         */
        public Builder setMaxRewardsBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setMaxRewardsBytes(value);
            return this;
        }

        /**
         * <pre>配送评论Tag列表
         * </pre>
         *
         * <code>repeated .order.ReviewTag deliveryReviewTag = 2;</code>
         */
        @java.lang.Override
        public java.util.List<ReviewTag> getDeliveryReviewTagList() {
            return java.util.Collections.unmodifiableList(
                    instance.getDeliveryReviewTagList());
        }
        /**
         * <pre>配送评论Tag列表
         * </pre>
         *
         * <code>repeated .order.ReviewTag deliveryReviewTag = 2;</code>
         */
        @java.lang.Override
        public int getDeliveryReviewTagCount() {
            return instance.getDeliveryReviewTagCount();
        }/**
         * <pre>配送评论Tag列表
         * </pre>
         *
         * <code>repeated .order.ReviewTag deliveryReviewTag = 2;</code>
         */
        @java.lang.Override
        public ReviewTag getDeliveryReviewTag(int index) {
            return instance.getDeliveryReviewTag(index);
        }
        /**
         * <pre>配送评论Tag列表
         * </pre>
         *
         * <code>repeated .order.ReviewTag deliveryReviewTag = 2;</code>
         */
        public Builder setDeliveryReviewTag(
                int index, ReviewTag value) {
            copyOnWrite();
            instance.setDeliveryReviewTag(index, value);
            return this;
        }
        /**
         * <pre>配送评论Tag列表
         * </pre>
         *
         * <code>repeated .order.ReviewTag deliveryReviewTag = 2;</code>
         */
        public Builder setDeliveryReviewTag(
                int index, ReviewTag.Builder builderForValue) {
            copyOnWrite();
            instance.setDeliveryReviewTag(index,
                    builderForValue.build());
            return this;
        }
        /**
         * <pre>配送评论Tag列表
         * </pre>
         *
         * <code>repeated .order.ReviewTag deliveryReviewTag = 2;</code>
         */
        public Builder addDeliveryReviewTag(ReviewTag value) {
            copyOnWrite();
            instance.addDeliveryReviewTag(value);
            return this;
        }
        /**
         * <pre>配送评论Tag列表
         * </pre>
         *
         * <code>repeated .order.ReviewTag deliveryReviewTag = 2;</code>
         */
        public Builder addDeliveryReviewTag(
                int index, ReviewTag value) {
            copyOnWrite();
            instance.addDeliveryReviewTag(index, value);
            return this;
        }
        /**
         * <pre>配送评论Tag列表
         * </pre>
         *
         * <code>repeated .order.ReviewTag deliveryReviewTag = 2;</code>
         */
        public Builder addDeliveryReviewTag(
                ReviewTag.Builder builderForValue) {
            copyOnWrite();
            instance.addDeliveryReviewTag(builderForValue.build());
            return this;
        }
        /**
         * <pre>配送评论Tag列表
         * </pre>
         *
         * <code>repeated .order.ReviewTag deliveryReviewTag = 2;</code>
         */
        public Builder addDeliveryReviewTag(
                int index, ReviewTag.Builder builderForValue) {
            copyOnWrite();
            instance.addDeliveryReviewTag(index, builderForValue.build());
            return this;
        }
        /**
         * <pre>配送评论Tag列表
         * </pre>
         *
         * <code>repeated .order.ReviewTag deliveryReviewTag = 2;</code>
         */
        public Builder addAllDeliveryReviewTag(
                java.lang.Iterable<? extends ReviewTag> values) {
            copyOnWrite();
            instance.addAllDeliveryReviewTag(values);
            return this;
        }
        /**
         * <pre>配送评论Tag列表
         * </pre>
         *
         * <code>repeated .order.ReviewTag deliveryReviewTag = 2;</code>
         */
        public Builder clearDeliveryReviewTag() {
            copyOnWrite();
            instance.clearDeliveryReviewTag();
            return this;
        }
        /**
         * <pre>配送评论Tag列表
         * </pre>
         *
         * <code>repeated .order.ReviewTag deliveryReviewTag = 2;</code>
         */
        public Builder removeDeliveryReviewTag(int index) {
            copyOnWrite();
            instance.removeDeliveryReviewTag(index);
            return this;
        }

        /**
         * <pre>商品评论列表
         * </pre>
         *
         * <code>repeated .order.ProductPreReviewInfo productPreReview = 3;</code>
         */
        @java.lang.Override
        public java.util.List<ProductPreReviewInfo> getProductPreReviewList() {
            return java.util.Collections.unmodifiableList(
                    instance.getProductPreReviewList());
        }
        /**
         * <pre>商品评论列表
         * </pre>
         *
         * <code>repeated .order.ProductPreReviewInfo productPreReview = 3;</code>
         */
        @java.lang.Override
        public int getProductPreReviewCount() {
            return instance.getProductPreReviewCount();
        }/**
         * <pre>商品评论列表
         * </pre>
         *
         * <code>repeated .order.ProductPreReviewInfo productPreReview = 3;</code>
         */
        @java.lang.Override
        public ProductPreReviewInfo getProductPreReview(int index) {
            return instance.getProductPreReview(index);
        }
        /**
         * <pre>商品评论列表
         * </pre>
         *
         * <code>repeated .order.ProductPreReviewInfo productPreReview = 3;</code>
         */
        public Builder setProductPreReview(
                int index, ProductPreReviewInfo value) {
            copyOnWrite();
            instance.setProductPreReview(index, value);
            return this;
        }
        /**
         * <pre>商品评论列表
         * </pre>
         *
         * <code>repeated .order.ProductPreReviewInfo productPreReview = 3;</code>
         */
        public Builder setProductPreReview(
                int index, ProductPreReviewInfo.Builder builderForValue) {
            copyOnWrite();
            instance.setProductPreReview(index,
                    builderForValue.build());
            return this;
        }
        /**
         * <pre>商品评论列表
         * </pre>
         *
         * <code>repeated .order.ProductPreReviewInfo productPreReview = 3;</code>
         */
        public Builder addProductPreReview(ProductPreReviewInfo value) {
            copyOnWrite();
            instance.addProductPreReview(value);
            return this;
        }
        /**
         * <pre>商品评论列表
         * </pre>
         *
         * <code>repeated .order.ProductPreReviewInfo productPreReview = 3;</code>
         */
        public Builder addProductPreReview(
                int index, ProductPreReviewInfo value) {
            copyOnWrite();
            instance.addProductPreReview(index, value);
            return this;
        }
        /**
         * <pre>商品评论列表
         * </pre>
         *
         * <code>repeated .order.ProductPreReviewInfo productPreReview = 3;</code>
         */
        public Builder addProductPreReview(
                ProductPreReviewInfo.Builder builderForValue) {
            copyOnWrite();
            instance.addProductPreReview(builderForValue.build());
            return this;
        }
        /**
         * <pre>商品评论列表
         * </pre>
         *
         * <code>repeated .order.ProductPreReviewInfo productPreReview = 3;</code>
         */
        public Builder addProductPreReview(
                int index, ProductPreReviewInfo.Builder builderForValue) {
            copyOnWrite();
            instance.addProductPreReview(index, builderForValue.build());
            return this;
        }
        /**
         * <pre>商品评论列表
         * </pre>
         *
         * <code>repeated .order.ProductPreReviewInfo productPreReview = 3;</code>
         */
        public Builder addAllProductPreReview(
                java.lang.Iterable<? extends ProductPreReviewInfo> values) {
            copyOnWrite();
            instance.addAllProductPreReview(values);
            return this;
        }
        /**
         * <pre>商品评论列表
         * </pre>
         *
         * <code>repeated .order.ProductPreReviewInfo productPreReview = 3;</code>
         */
        public Builder clearProductPreReview() {
            copyOnWrite();
            instance.clearProductPreReview();
            return this;
        }
        /**
         * <pre>商品评论列表
         * </pre>
         *
         * <code>repeated .order.ProductPreReviewInfo productPreReview = 3;</code>
         */
        public Builder removeProductPreReview(int index) {
            copyOnWrite();
            instance.removeProductPreReview(index);
            return this;
        }

        /**
         * <pre>可获得最大积分
         * </pre>
         *
         * <code>int32 maxPoints = 4;</code>
         * @return The maxPoints.
         */
        @java.lang.Override
        public int getMaxPoints() {
            return instance.getMaxPoints();
        }
        /**
         * <pre>可获得最大积分
         * </pre>
         *
         * <code>int32 maxPoints = 4;</code>
         * @param value The maxPoints to set.
         * @return This builder for chaining.
         */
        public Builder setMaxPoints(int value) {
            copyOnWrite();
            instance.setMaxPoints(value);
            return this;
        }
        /**
         * <pre>可获得最大积分
         * </pre>
         *
         * <code>int32 maxPoints = 4;</code>
         * @return This builder for chaining.
         */
        public Builder clearMaxPoints() {
            copyOnWrite();
            instance.clearMaxPoints();
            return this;
        }


        @java.lang.Override

        public int getPointsRuleMapCount() {
            return instance.getPointsRuleMapMap().size();
        }
        /**
         * <pre>指引积分文案
         * </pre>
         *
         * <code>map&lt;string, int32&gt; pointsRuleMap = 5;</code>
         */
        @java.lang.Override
        public boolean containsPointsRuleMap(
                java.lang.String key) {
            java.lang.Class<?> keyClass = key.getClass();
            return instance.getPointsRuleMapMap().containsKey(key);
        }

        @java.lang.Override
        @java.lang.Deprecated
        public java.util.Map<java.lang.String, java.lang.Integer> getPointsRuleMap() {
            return getPointsRuleMapMap();
        }
        /**
         * <pre>指引积分文案
         * </pre>
         *
         * <code>map&lt;string, int32&gt; pointsRuleMap = 5;</code>
         */
        @java.lang.Override

        public java.util.Map<java.lang.String, java.lang.Integer> getPointsRuleMapMap() {
            return java.util.Collections.unmodifiableMap(
                    instance.getPointsRuleMapMap());
        }
        /**
         * <pre>指引积分文案
         * </pre>
         *
         * <code>map&lt;string, int32&gt; pointsRuleMap = 5;</code>
         */
        @java.lang.Override

        public int getPointsRuleMapOrDefault(
                java.lang.String key,
                int defaultValue) {
            java.lang.Class<?> keyClass = key.getClass();
            java.util.Map<java.lang.String, java.lang.Integer> map =
                    instance.getPointsRuleMapMap();
            return map.containsKey(key) ? map.get(key) : defaultValue;
        }
        /**
         * <pre>指引积分文案
         * </pre>
         *
         * <code>map&lt;string, int32&gt; pointsRuleMap = 5;</code>
         */
        @java.lang.Override

        public int getPointsRuleMapOrThrow(
                java.lang.String key) {
            java.lang.Class<?> keyClass = key.getClass();
            java.util.Map<java.lang.String, java.lang.Integer> map =
                    instance.getPointsRuleMapMap();
            if (!map.containsKey(key)) {
                throw new java.lang.IllegalArgumentException();
            }
            return map.get(key);
        }

        public Builder clearPointsRuleMap() {
            copyOnWrite();
            instance.getMutablePointsRuleMapMap().clear();
            return this;
        }
        /**
         * <pre>指引积分文案
         * </pre>
         *
         * <code>map&lt;string, int32&gt; pointsRuleMap = 5;</code>
         */

        public Builder removePointsRuleMap(
                java.lang.String key) {
            java.lang.Class<?> keyClass = key.getClass();
            copyOnWrite();
            instance.getMutablePointsRuleMapMap().remove(key);
            return this;
        }
        /**
         * <pre>指引积分文案
         * </pre>
         *
         * <code>map&lt;string, int32&gt; pointsRuleMap = 5;</code>
         */

        public Builder putPointsRuleMap(
                java.lang.String key,
                int value) {
            java.lang.Class<?> keyClass = key.getClass();
            copyOnWrite();
            instance.getMutablePointsRuleMapMap().put(key, value);
            return this;
        }
        /**
         * <pre>指引积分文案
         * </pre>
         *
         * <code>map&lt;string, int32&gt; pointsRuleMap = 5;</code>
         */

        public Builder putAllPointsRuleMap(
                java.util.Map<java.lang.String, java.lang.Integer> values) {
            copyOnWrite();
            instance.getMutablePointsRuleMapMap().putAll(values);
            return this;
        }
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    public final java.lang.Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            java.lang.Object arg0, java.lang.Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new PackagePreReviewVo();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                java.lang.Object[] objects = new java.lang.Object[] {
                        "maxRewards_",
                        "deliveryReviewTag_",
                        ReviewTag.class,
                        "productPreReview_",
                        ProductPreReviewInfo.class,
                        "maxPoints_",
                        "pointsRuleMap_",
                        PointsRuleMapDefaultEntryHolder.defaultEntry,
                };
                java.lang.String info =
                        "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0001\u0002\u0000\u0001\u0208\u0002" +
                                "\u001b\u0003\u001b\u0004\u0004\u00052";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<PackagePreReviewVo> parser = PARSER;
                if (parser == null) {
                    synchronized (PackagePreReviewVo.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<PackagePreReviewVo>(
                                            DEFAULT_INSTANCE);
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


    private static final PackagePreReviewVo DEFAULT_INSTANCE;
    static {
        PackagePreReviewVo defaultInstance = new PackagePreReviewVo();
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                PackagePreReviewVo.class, defaultInstance);
    }

    public static PackagePreReviewVo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<PackagePreReviewVo> PARSER;

    public static com.google.protobuf.Parser<PackagePreReviewVo> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
