package com.velsatia.protoapi.order;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ElementInfo extends GeneratedMessageLite<ElementInfo, ElementInfo.Builder> implements ElementInfoOrBuilder {
    public static final int SHOWPAYMENTMETHOD_FIELD_NUMBER = 1;
    public static final int SHOWSHIPPINGINSURANCE_FIELD_NUMBER = 2;
    public static final int SHOWCOUPON_FIELD_NUMBER = 3;
    public static final int SHOWREWARD_FIELD_NUMBER = 4;
    public static final int SHOWDUTY_FIELD_NUMBER = 5;
    public static final int SHOWDUTYINSURANCE_FIELD_NUMBER = 6;
    public static final int SHOWGOLDMEMBER_FIELD_NUMBER = 7;
    public static final int SHOWCASHBACK_FIELD_NUMBER = 8;
    private static final ElementInfo DEFAULT_INSTANCE = new ElementInfo();
    private static volatile Parser<ElementInfo> PARSER;

    private boolean showPaymentMethod_;
    private boolean showShippingInsurance_;
    private boolean showCoupon_;
    private boolean showReward_;
    private boolean showDuty_;
    private boolean showDutyInsurance_;
    private boolean showGoldMember_;
    private boolean showCashback_;

    private ElementInfo() {
    }

    public static ElementInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<ElementInfo> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    // Static accessors through which the Builder reaches the private setters and clearers.
    public static ElementInfo defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setShowPaymentMethodFor(ElementInfo info, boolean value) {
        info.setShowPaymentMethod(value);
    }

    public static void clearShowPaymentMethodFor(ElementInfo info) {
        info.clearShowPaymentMethod();
    }

    public static void setShowShippingInsuranceFor(ElementInfo info, boolean value) {
        info.setShowShippingInsurance(value);
    }

    public static void clearShowShippingInsuranceFor(ElementInfo info) {
        info.clearShowShippingInsurance();
    }

    public static void setShowCouponFor(ElementInfo info, boolean value) {
        info.setShowCoupon(value);
    }

    public static void clearShowCouponFor(ElementInfo info) {
        info.clearShowCoupon();
    }

    public static void setShowRewardFor(ElementInfo info, boolean value) {
        info.setShowReward(value);
    }

    public static void clearShowRewardFor(ElementInfo info) {
        info.clearShowReward();
    }

    public static void setShowDutyFor(ElementInfo info, boolean value) {
        info.setShowDuty(value);
    }

    public static void clearShowDutyFor(ElementInfo info) {
        info.clearShowDuty();
    }

    public static void setShowDutyInsuranceFor(ElementInfo info, boolean value) {
        info.setShowDutyInsurance(value);
    }

    public static void clearShowDutyInsuranceFor(ElementInfo info) {
        info.clearShowDutyInsurance();
    }

    public static void setShowGoldMemberFor(ElementInfo info, boolean value) {
        info.setShowGoldMember(value);
    }

    public static void clearShowGoldMemberFor(ElementInfo info) {
        info.clearShowGoldMember();
    }

    public static void setShowCashbackFor(ElementInfo info, boolean value) {
        info.setShowCashback(value);
    }

    public static void clearShowCashbackFor(ElementInfo info) {
        info.clearShowCashback();
    }

    /**
     * 
     *            是否展示支付方式
     *           
     *
     * <code>bool showPaymentMethod = 1;</code>
     * @return The showPaymentMethod.
     */
    @Override
    public boolean getShowPaymentMethod() {
        return showPaymentMethod_;
    }
    private void setShowPaymentMethod(boolean value) {
        
        showPaymentMethod_ = value;
    }
    private void clearShowPaymentMethod() {
        
        showPaymentMethod_ = false;
    }

    /**
     * 
     *            是否展示运费险
     *           
     *
     * <code>bool showShippingInsurance = 2;</code>
     * @return The showShippingInsurance.
     */
    @Override
    public boolean getShowShippingInsurance() {
        return showShippingInsurance_;
    }
    private void setShowShippingInsurance(boolean value) {
        
        showShippingInsurance_ = value;
    }
    private void clearShowShippingInsurance() {
        
        showShippingInsurance_ = false;
    }

    /**
     * 
     *            是否展示优惠券
     *           
     *
     * <code>bool showCoupon = 3;</code>
     * @return The showCoupon.
     */
    @Override
    public boolean getShowCoupon() {
        return showCoupon_;
    }
    private void setShowCoupon(boolean value) {
        
        showCoupon_ = value;
    }
    private void clearShowCoupon() {
        
        showCoupon_ = false;
    }

    /**
     *            是否展示奖励
     * <code>bool showReward = 4;</code>
     * @return The showReward.
     */
    @Override
    public boolean getShowReward() {
        return showReward_;
    }
    private void setShowReward(boolean value) {
        
        showReward_ = value;
    }
    private void clearShowReward() {
        
        showReward_ = false;
    }

    /**
     * 
     *            展示税费
     *           
     *
     * <code>bool showDuty = 5;</code>
     * @return The showDuty.
     */
    @Override
    public boolean getShowDuty() {
        return showDuty_;
    }
    private void setShowDuty(boolean value) {
        
        showDuty_ = value;
    }
    private void clearShowDuty() {
        
        showDuty_ = false;
    }

    /**
     * 
     *            是否展示税费险
     *           
     *
     * <code>bool showDutyInsurance = 6;</code>
     * @return The showDutyInsurance.
     */
    @Override
    public boolean getShowDutyInsurance() {
        return showDutyInsurance_;
    }
    private void setShowDutyInsurance(boolean value) {
        
        showDutyInsurance_ = value;
    }
    private void clearShowDutyInsurance() {
        
        showDutyInsurance_ = false;
    }

    /**
     * 
     *            是否展示金会员
     *           
     *
     * <code>bool showGoldMember = 7;</code>
     * @return The showGoldMember.
     */
    @Override
    public boolean getShowGoldMember() {
        return showGoldMember_;
    }
    private void setShowGoldMember(boolean value) {
        
        showGoldMember_ = value;
    }
    private void clearShowGoldMember() {
        
        showGoldMember_ = false;
    }

    /**
     * 
     *            展示现金返利
     *           
     *
     * <code>bool showCashback = 8;</code>
     * @return The showCashback.
     */
    @Override
    public boolean getShowCashback() {
        return showCashback_;
    }
    private void setShowCashback(boolean value) {
        
        showCashback_ = value;
    }
    private void clearShowCashback() {
        
        showCashback_ = false;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(ElementInfo prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static ElementInfo parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static ElementInfo parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ElementInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static ElementInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ElementInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static ElementInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ElementInfo parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static ElementInfo parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ElementInfo parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static ElementInfo parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ElementInfo parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static ElementInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * <pre>
     * 订单展示控制
     * </pre>
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    ElementInfo, Builder> implements
            ElementInfoOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * 
         *            是否展示支付方式
         *           
         *
         * <code>bool showPaymentMethod = 1;</code>
         * @return The showPaymentMethod.
         */
        @Override
        public boolean getShowPaymentMethod() {
            return instance.getShowPaymentMethod();
        }
        /**
         * 
         *            是否展示支付方式
         *           
         *
         * <code>bool showPaymentMethod = 1;</code>
         * @param value The showPaymentMethod to set.
         * @return This builder for chaining.
         */
        public Builder setShowPaymentMethod(boolean value) {
            copyOnWrite();
            ElementInfo.setShowPaymentMethodFor(instance, value);
            return this;
        }
        /**
         * 
         *            是否展示支付方式
         *           
         *
         * <code>bool showPaymentMethod = 1;</code>
         * @return This builder for chaining.
         */
        public Builder clearShowPaymentMethod() {
            copyOnWrite();
            ElementInfo.clearShowPaymentMethodFor(instance);
            return this;
        }

        /**
         * 
         *            是否展示运费险
         *           
         *
         * <code>bool showShippingInsurance = 2;</code>
         * @return The showShippingInsurance.
         */
        @Override
        public boolean getShowShippingInsurance() {
            return instance.getShowShippingInsurance();
        }
        /**
         * 
         *            是否展示运费险
         *           
         *
         * <code>bool showShippingInsurance = 2;</code>
         * @param value The showShippingInsurance to set.
         * @return This builder for chaining.
         */
        public Builder setShowShippingInsurance(boolean value) {
            copyOnWrite();
            ElementInfo.setShowShippingInsuranceFor(instance, value);
            return this;
        }
        /**
         * 
         *            是否展示运费险
         *           
         *
         * <code>bool showShippingInsurance = 2;</code>
         * @return This builder for chaining.
         */
        public Builder clearShowShippingInsurance() {
            copyOnWrite();
            ElementInfo.clearShowShippingInsuranceFor(instance);
            return this;
        }

        /**
         * 
         *            是否展示优惠券
         *           
         *
         * <code>bool showCoupon = 3;</code>
         * @return The showCoupon.
         */
        @Override
        public boolean getShowCoupon() {
            return instance.getShowCoupon();
        }
        /**
         * 
         *            是否展示优惠券
         *           
         *
         * <code>bool showCoupon = 3;</code>
         * @param value The showCoupon to set.
         * @return This builder for chaining.
         */
        public Builder setShowCoupon(boolean value) {
            copyOnWrite();
            ElementInfo.setShowCouponFor(instance, value);
            return this;
        }
        /**
         * 
         *            是否展示优惠券
         *           
         *
         * <code>bool showCoupon = 3;</code>
         * @return This builder for chaining.
         */
        public Builder clearShowCoupon() {
            copyOnWrite();
            ElementInfo.clearShowCouponFor(instance);
            return this;
        }

        /**
         *            是否展示奖励
         * <code>bool showReward = 4;</code>
         * @return The showReward.
         */
        @Override
        public boolean getShowReward() {
            return instance.getShowReward();
        }
        /**
         *            是否展示奖励
         * <code>bool showReward = 4;</code>
         * @param value The showReward to set.
         * @return This builder for chaining.
         */
        public Builder setShowReward(boolean value) {
            copyOnWrite();
            ElementInfo.setShowRewardFor(instance, value);
            return this;
        }
        /**
         *            是否展示奖励
         * <code>bool showReward = 4;</code>
         * @return This builder for chaining.
         */
        public Builder clearShowReward() {
            copyOnWrite();
            ElementInfo.clearShowRewardFor(instance);
            return this;
        }

        /**
         * 
         *            展示税费
         *           
         *
         * <code>bool showDuty = 5;</code>
         * @return The showDuty.
         */
        @Override
        public boolean getShowDuty() {
            return instance.getShowDuty();
        }
        /**
         * 
         *            展示税费
         *           
         *
         * <code>bool showDuty = 5;</code>
         * @param value The showDuty to set.
         * @return This builder for chaining.
         */
        public Builder setShowDuty(boolean value) {
            copyOnWrite();
            ElementInfo.setShowDutyFor(instance, value);
            return this;
        }
        /**
         * 
         *            展示税费
         *           
         *
         * <code>bool showDuty = 5;</code>
         * @return This builder for chaining.
         */
        public Builder clearShowDuty() {
            copyOnWrite();
            ElementInfo.clearShowDutyFor(instance);
            return this;
        }

        /**
         * 
         *            是否展示税费险
         *           
         *
         * <code>bool showDutyInsurance = 6;</code>
         * @return The showDutyInsurance.
         */
        @Override
        public boolean getShowDutyInsurance() {
            return instance.getShowDutyInsurance();
        }
        /**
         * 
         *            是否展示税费险
         *           
         *
         * <code>bool showDutyInsurance = 6;</code>
         * @param value The showDutyInsurance to set.
         * @return This builder for chaining.
         */
        public Builder setShowDutyInsurance(boolean value) {
            copyOnWrite();
            ElementInfo.setShowDutyInsuranceFor(instance, value);
            return this;
        }
        /**
         * 
         *            是否展示税费险
         *           
         *
         * <code>bool showDutyInsurance = 6;</code>
         * @return This builder for chaining.
         */
        public Builder clearShowDutyInsurance() {
            copyOnWrite();
            ElementInfo.clearShowDutyInsuranceFor(instance);
            return this;
        }

        /**
         * 
         *            是否展示金会员
         *           
         *
         * <code>bool showGoldMember = 7;</code>
         * @return The showGoldMember.
         */
        @Override
        public boolean getShowGoldMember() {
            return instance.getShowGoldMember();
        }
        /**
         * 
         *            是否展示金会员
         *           
         *
         * <code>bool showGoldMember = 7;</code>
         * @param value The showGoldMember to set.
         * @return This builder for chaining.
         */
        public Builder setShowGoldMember(boolean value) {
            copyOnWrite();
            ElementInfo.setShowGoldMemberFor(instance, value);
            return this;
        }
        /**
         * 
         *            是否展示金会员
         *           
         *
         * <code>bool showGoldMember = 7;</code>
         * @return This builder for chaining.
         */
        public Builder clearShowGoldMember() {
            copyOnWrite();
            ElementInfo.clearShowGoldMemberFor(instance);
            return this;
        }

        /**
         * 
         *            展示现金返利
         *           
         *
         * <code>bool showCashback = 8;</code>
         * @return The showCashback.
         */
        @Override
        public boolean getShowCashback() {
            return instance.getShowCashback();
        }
        /**
         * 
         *            展示现金返利
         *           
         *
         * <code>bool showCashback = 8;</code>
         * @param value The showCashback to set.
         * @return This builder for chaining.
         */
        public Builder setShowCashback(boolean value) {
            copyOnWrite();
            ElementInfo.setShowCashbackFor(instance, value);
            return this;
        }
        /**
         * 
         *            展示现金返利
         *           
         *
         * <code>bool showCashback = 8;</code>
         * @return This builder for chaining.
         */
        public Builder clearShowCashback() {
            copyOnWrite();
            ElementInfo.clearShowCashbackFor(instance);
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
                return new ElementInfo();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                    "showPaymentMethod_",
                    "showShippingInsurance_",
                    "showCoupon_",
                    "showReward_",
                    "showDuty_",
                    "showDutyInsurance_",
                    "showGoldMember_",
                    "showCashback_",
                };
                String info =
                    "\u0000\b\u0000\u0000\u0001\b\b\u0000\u0000\u0000\u0001\u0007\u0002\u0007\u0003\u0007" +
                    "\u0004\u0007\u0005\u0007\u0006\u0007\u0007\u0007\b\u0007";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<ElementInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (ElementInfo.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser =
                                new DefaultInstanceBasedParser<ElementInfo>(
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


    static {
        GeneratedMessageLite.registerDefaultInstance(ElementInfo.class, DEFAULT_INSTANCE);
    }

}
