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
 * Protobuf type {@code CouponReward}
 */
public final class CouponReward extends
        GeneratedMessageLite<CouponReward, CouponReward.Builder> implements CouponRewardOrBuilder {
  private CouponReward() {
    couponCode_ = "";
    showAmount_ = "";
    showDiscount_ = "";
    currency_ = "";
    validShippingMethods_ = "";
    invalidMsg_ = "";
    limitMinAmount_ = "";
    ladderCouponInfoList_ = emptyProtobufList();
    discount_ = "";
    maxDiscountAmountStr_ = "";
  }

  /**
   * Protobuf type {@code CouponReward}
   */
  public static final class Builder extends
          GeneratedMessageLite.Builder<
                  CouponReward, Builder> implements
          CouponRewardOrBuilder {
    // Construct using com.velsatia.protoapi.order.CouponReward.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <pre>
     * 优惠券ID
     * </pre>
     *
     * <code>int64 id = 1;</code>
     */
    public long getId() {
      return instance.getId();
    }

    /**
     * <pre>
     * 优惠券ID
     * </pre>
     *
     * <code>int64 id = 1;</code>
     */
    public Builder setId(long value) {
      copyOnWrite();
      instance.setId(value);
      return this;
    }

    /**
     * <pre>
     * 优惠券ID
     * </pre>
     *
     * <code>int64 id = 1;</code>
     */
    public Builder clearId() {
      copyOnWrite();
      instance.clearId();
      return this;
    }

    /**
     * <pre>
     * 优惠券类型
     * </pre>
     *
     * <code>int32 discountType = 2;</code>
     */
    public int getDiscountType() {
      return instance.getDiscountType();
    }

    /**
     * <pre>
     * 优惠券类型
     * </pre>
     *
     * <code>int32 discountType = 2;</code>
     */
    public Builder setDiscountType(int value) {
      copyOnWrite();
      instance.setDiscountType(value);
      return this;
    }

    /**
     * <pre>
     * 优惠券类型
     * </pre>
     *
     * <code>int32 discountType = 2;</code>
     */
    public Builder clearDiscountType() {
      copyOnWrite();
      instance.clearDiscountType();
      return this;
    }

    /**
     * <pre>
     * 优惠码
     * </pre>
     *
     * <code>string couponCode = 3;</code>
     */
    public String getCouponCode() {
      return instance.getCouponCode();
    }

    /**
     * <pre>
     * 优惠码
     * </pre>
     *
     * <code>string couponCode = 3;</code>
     */
    public ByteString
    getCouponCodeBytes() {
      return instance.getCouponCodeBytes();
    }

    /**
     * <pre>
     * 优惠码
     * </pre>
     *
     * <code>string couponCode = 3;</code>
     */
    public Builder setCouponCode(
            String value) {
      copyOnWrite();
      instance.setCouponCode(value);
      return this;
    }

    /**
     * <pre>
     * 优惠码
     * </pre>
     *
     * <code>string couponCode = 3;</code>
     */
    public Builder clearCouponCode() {
      copyOnWrite();
      instance.clearCouponCode();
      return this;
    }

    /**
     * <pre>
     * 优惠码
     * </pre>
     *
     * <code>string couponCode = 3;</code>
     */
    public Builder setCouponCodeBytes(
            ByteString value) {
      copyOnWrite();
      instance.setCouponCodeBytes(value);
      return this;
    }

    /**
     * <pre>
     * 优惠券赠送渠道
     * </pre>
     *
     * <code>int32 grantType = 4;</code>
     */
    public int getGrantType() {
      return instance.getGrantType();
    }

    /**
     * <pre>
     * 优惠券赠送渠道
     * </pre>
     *
     * <code>int32 grantType = 4;</code>
     */
    public Builder setGrantType(int value) {
      copyOnWrite();
      instance.setGrantType(value);
      return this;
    }

    /**
     * <pre>
     * 优惠券赠送渠道
     * </pre>
     *
     * <code>int32 grantType = 4;</code>
     */
    public Builder clearGrantType() {
      copyOnWrite();
      instance.clearGrantType();
      return this;
    }

    /**
     * <pre>
     * 展示面额
     * </pre>
     *
     * <code>string showAmount = 5;</code>
     */
    public String getShowAmount() {
      return instance.getShowAmount();
    }

    /**
     * <pre>
     * 展示面额
     * </pre>
     *
     * <code>string showAmount = 5;</code>
     */
    public ByteString
    getShowAmountBytes() {
      return instance.getShowAmountBytes();
    }

    /**
     * <pre>
     * 展示面额
     * </pre>
     *
     * <code>string showAmount = 5;</code>
     */
    public Builder setShowAmount(
            String value) {
      copyOnWrite();
      instance.setShowAmount(value);
      return this;
    }

    /**
     * <pre>
     * 展示面额
     * </pre>
     *
     * <code>string showAmount = 5;</code>
     */
    public Builder clearShowAmount() {
      copyOnWrite();
      instance.clearShowAmount();
      return this;
    }

    /**
     * <pre>
     * 展示面额
     * </pre>
     *
     * <code>string showAmount = 5;</code>
     */
    public Builder setShowAmountBytes(
            ByteString value) {
      copyOnWrite();
      instance.setShowAmountBytes(value);
      return this;
    }

    /**
     * <pre>
     * 展示折扣
     * </pre>
     *
     * <code>string showDiscount = 6;</code>
     */
    public String getShowDiscount() {
      return instance.getShowDiscount();
    }

    /**
     * <pre>
     * 展示折扣
     * </pre>
     *
     * <code>string showDiscount = 6;</code>
     */
    public ByteString
    getShowDiscountBytes() {
      return instance.getShowDiscountBytes();
    }

    /**
     * <pre>
     * 展示折扣
     * </pre>
     *
     * <code>string showDiscount = 6;</code>
     */
    public Builder setShowDiscount(
            String value) {
      copyOnWrite();
      instance.setShowDiscount(value);
      return this;
    }

    /**
     * <pre>
     * 展示折扣
     * </pre>
     *
     * <code>string showDiscount = 6;</code>
     */
    public Builder clearShowDiscount() {
      copyOnWrite();
      instance.clearShowDiscount();
      return this;
    }

    /**
     * <pre>
     * 展示折扣
     * </pre>
     *
     * <code>string showDiscount = 6;</code>
     */
    public Builder setShowDiscountBytes(
            ByteString value) {
      copyOnWrite();
      instance.setShowDiscountBytes(value);
      return this;
    }

    /**
     * <pre>
     * 有效期
     * </pre>
     *
     * <code>int64 expireDate = 7;</code>
     */
    public long getExpireDate() {
      return instance.getExpireDate();
    }

    /**
     * <pre>
     * 有效期
     * </pre>
     *
     * <code>int64 expireDate = 7;</code>
     */
    public Builder setExpireDate(long value) {
      copyOnWrite();
      instance.setExpireDate(value);
      return this;
    }

    /**
     * <pre>
     * 有效期
     * </pre>
     *
     * <code>int64 expireDate = 7;</code>
     */
    public Builder clearExpireDate() {
      copyOnWrite();
      instance.clearExpireDate();
      return this;
    }

    /**
     * <pre>
     * 开始时间
     * </pre>
     *
     * <code>int64 startDate = 8;</code>
     */
    public long getStartDate() {
      return instance.getStartDate();
    }

    /**
     * <pre>
     * 开始时间
     * </pre>
     *
     * <code>int64 startDate = 8;</code>
     */
    public Builder setStartDate(long value) {
      copyOnWrite();
      instance.setStartDate(value);
      return this;
    }

    /**
     * <pre>
     * 开始时间
     * </pre>
     *
     * <code>int64 startDate = 8;</code>
     */
    public Builder clearStartDate() {
      copyOnWrite();
      instance.clearStartDate();
      return this;
    }

    /**
     * <pre>
     * 币种
     * </pre>
     *
     * <code>string currency = 9;</code>
     */
    public String getCurrency() {
      return instance.getCurrency();
    }

    /**
     * <pre>
     * 币种
     * </pre>
     *
     * <code>string currency = 9;</code>
     */
    public ByteString
    getCurrencyBytes() {
      return instance.getCurrencyBytes();
    }

    /**
     * <pre>
     * 币种
     * </pre>
     *
     * <code>string currency = 9;</code>
     */
    public Builder setCurrency(
            String value) {
      copyOnWrite();
      instance.setCurrency(value);
      return this;
    }

    /**
     * <pre>
     * 币种
     * </pre>
     *
     * <code>string currency = 9;</code>
     */
    public Builder clearCurrency() {
      copyOnWrite();
      instance.clearCurrency();
      return this;
    }

    /**
     * <pre>
     * 币种
     * </pre>
     *
     * <code>string currency = 9;</code>
     */
    public Builder setCurrencyBytes(
            ByteString value) {
      copyOnWrite();
      instance.setCurrencyBytes(value);
      return this;
    }

    /**
     * <pre>
     * 支持运费方式
     * </pre>
     *
     * <code>string validShippingMethods = 10;</code>
     */
    public String getValidShippingMethods() {
      return instance.getValidShippingMethods();
    }

    /**
     * <pre>
     * 支持运费方式
     * </pre>
     *
     * <code>string validShippingMethods = 10;</code>
     */
    public ByteString
    getValidShippingMethodsBytes() {
      return instance.getValidShippingMethodsBytes();
    }

    /**
     * <pre>
     * 支持运费方式
     * </pre>
     *
     * <code>string validShippingMethods = 10;</code>
     */
    public Builder setValidShippingMethods(
            String value) {
      copyOnWrite();
      instance.setValidShippingMethods(value);
      return this;
    }

    /**
     * <pre>
     * 支持运费方式
     * </pre>
     *
     * <code>string validShippingMethods = 10;</code>
     */
    public Builder clearValidShippingMethods() {
      copyOnWrite();
      instance.clearValidShippingMethods();
      return this;
    }

    /**
     * <pre>
     * 支持运费方式
     * </pre>
     *
     * <code>string validShippingMethods = 10;</code>
     */
    public Builder setValidShippingMethodsBytes(
            ByteString value) {
      copyOnWrite();
      instance.setValidShippingMethodsBytes(value);
      return this;
    }

    /**
     * <pre>
     * 优惠券不可用错误信息
     * </pre>
     *
     * <code>string invalidMsg = 11;</code>
     */
    public String getInvalidMsg() {
      return instance.getInvalidMsg();
    }

    /**
     * <pre>
     * 优惠券不可用错误信息
     * </pre>
     *
     * <code>string invalidMsg = 11;</code>
     */
    public ByteString
    getInvalidMsgBytes() {
      return instance.getInvalidMsgBytes();
    }

    /**
     * <pre>
     * 优惠券不可用错误信息
     * </pre>
     *
     * <code>string invalidMsg = 11;</code>
     */
    public Builder setInvalidMsg(
            String value) {
      copyOnWrite();
      instance.setInvalidMsg(value);
      return this;
    }

    /**
     * <pre>
     * 优惠券不可用错误信息
     * </pre>
     *
     * <code>string invalidMsg = 11;</code>
     */
    public Builder clearInvalidMsg() {
      copyOnWrite();
      instance.clearInvalidMsg();
      return this;
    }

    /**
     * <pre>
     * 优惠券不可用错误信息
     * </pre>
     *
     * <code>string invalidMsg = 11;</code>
     */
    public Builder setInvalidMsgBytes(
            ByteString value) {
      copyOnWrite();
      instance.setInvalidMsgBytes(value);
      return this;
    }

    /**
     * <pre>
     * 优惠券最小使用金额
     * </pre>
     *
     * <code>string limitMinAmount = 12;</code>
     */
    public String getLimitMinAmount() {
      return instance.getLimitMinAmount();
    }

    /**
     * <pre>
     * 优惠券最小使用金额
     * </pre>
     *
     * <code>string limitMinAmount = 12;</code>
     */
    public ByteString
    getLimitMinAmountBytes() {
      return instance.getLimitMinAmountBytes();
    }

    /**
     * <pre>
     * 优惠券最小使用金额
     * </pre>
     *
     * <code>string limitMinAmount = 12;</code>
     */
    public Builder setLimitMinAmount(
            String value) {
      copyOnWrite();
      instance.setLimitMinAmount(value);
      return this;
    }

    /**
     * <pre>
     * 优惠券最小使用金额
     * </pre>
     *
     * <code>string limitMinAmount = 12;</code>
     */
    public Builder clearLimitMinAmount() {
      copyOnWrite();
      instance.clearLimitMinAmount();
      return this;
    }

    /**
     * <pre>
     * 优惠券最小使用金额
     * </pre>
     *
     * <code>string limitMinAmount = 12;</code>
     */
    public Builder setLimitMinAmountBytes(
            ByteString value) {
      copyOnWrite();
      instance.setLimitMinAmountBytes(value);
      return this;
    }

    /**
     * <pre>
     * true：代金券 false 非代金券
     * </pre>
     *
     * <code>bool coupon = 13;</code>
     */
    public boolean getCoupon() {
      return instance.getCoupon();
    }

    /**
     * <pre>
     * true：代金券 false 非代金券
     * </pre>
     *
     * <code>bool coupon = 13;</code>
     */
    public Builder setCoupon(boolean value) {
      copyOnWrite();
      instance.setCoupon(value);
      return this;
    }

    /**
     * <pre>
     * true：代金券 false 非代金券
     * </pre>
     *
     * <code>bool coupon = 13;</code>
     */
    public Builder clearCoupon() {
      copyOnWrite();
      instance.clearCoupon();
      return this;
    }

    /**
     * <pre>
     * true:新用户专享优惠券
     * </pre>
     *
     * <code>bool forNewUser = 14;</code>
     */
    public boolean getForNewUser() {
      return instance.getForNewUser();
    }

    /**
     * <pre>
     * true:新用户专享优惠券
     * </pre>
     *
     * <code>bool forNewUser = 14;</code>
     */
    public Builder setForNewUser(boolean value) {
      copyOnWrite();
      instance.setForNewUser(value);
      return this;
    }

    /**
     * <pre>
     * true:新用户专享优惠券
     * </pre>
     *
     * <code>bool forNewUser = 14;</code>
     */
    public Builder clearForNewUser() {
      copyOnWrite();
      instance.clearForNewUser();
      return this;
    }

    /**
     * <pre>
     * true:可用 false:不可用
     * </pre>
     *
     * <code>bool valid = 15;</code>
     */
    public boolean getValid() {
      return instance.getValid();
    }

    /**
     * <pre>
     * true:可用 false:不可用
     * </pre>
     *
     * <code>bool valid = 15;</code>
     */
    public Builder setValid(boolean value) {
      copyOnWrite();
      instance.setValid(value);
      return this;
    }

    /**
     * <pre>
     * true:可用 false:不可用
     * </pre>
     *
     * <code>bool valid = 15;</code>
     */
    public Builder clearValid() {
      copyOnWrite();
      instance.clearValid();
      return this;
    }

    /**
     * <pre>
     * true:默认选中该优惠券
     * </pre>
     *
     * <code>bool selected = 16;</code>
     */
    public boolean getSelected() {
      return instance.getSelected();
    }

    /**
     * <pre>
     * true:默认选中该优惠券
     * </pre>
     *
     * <code>bool selected = 16;</code>
     */
    public Builder setSelected(boolean value) {
      copyOnWrite();
      instance.setSelected(value);
      return this;
    }

    /**
     * <pre>
     * true:默认选中该优惠券
     * </pre>
     *
     * <code>bool selected = 16;</code>
     */
    public Builder clearSelected() {
      copyOnWrite();
      instance.clearSelected();
      return this;
    }

    /**
     * <pre>
     * true:阶梯满折优惠券
     * </pre>
     *
     * <code>bool ladderCoupon = 17;</code>
     */
    public boolean getLadderCoupon() {
      return instance.getLadderCoupon();
    }

    /**
     * <pre>
     * true:阶梯满折优惠券
     * </pre>
     *
     * <code>bool ladderCoupon = 17;</code>
     */
    public Builder setLadderCoupon(boolean value) {
      copyOnWrite();
      instance.setLadderCoupon(value);
      return this;
    }

    /**
     * <pre>
     * true:阶梯满折优惠券
     * </pre>
     *
     * <code>bool ladderCoupon = 17;</code>
     */
    public Builder clearLadderCoupon() {
      copyOnWrite();
      instance.clearLadderCoupon();
      return this;
    }

    /**
     * <pre>
     * 阶梯满折优惠信息
     * </pre>
     *
     * <code>repeated LadderCouponInfo ladderCouponInfoList = 18;</code>
     */
    public List<LadderCouponInfo> getLadderCouponInfoListList() {
      return Collections.unmodifiableList(
              instance.getLadderCouponInfoListList());
    }

    /**
     * <pre>
     * 阶梯满折优惠信息
     * </pre>
     *
     * <code>repeated LadderCouponInfo ladderCouponInfoList = 18;</code>
     */
    public int getLadderCouponInfoListCount() {
      return instance.getLadderCouponInfoListCount();
    }
    /**
     * <pre>
     * 阶梯满折优惠信息
     * </pre>
     *
     * <code>repeated LadderCouponInfo ladderCouponInfoList = 18;</code>
     */
    public LadderCouponInfo getLadderCouponInfoList(int index) {
      return instance.getLadderCouponInfoList(index);
    }
    /**
     * <pre>
     * 阶梯满折优惠信息
     * </pre>
     *
     * <code>repeated LadderCouponInfo ladderCouponInfoList = 18;</code>
     */
    public Builder setLadderCouponInfoList(
            int index, LadderCouponInfo value) {
      copyOnWrite();
      instance.setLadderCouponInfoList(index, value);
      return this;
    }
    /**
     * <pre>
     * 阶梯满折优惠信息
     * </pre>
     *
     * <code>repeated LadderCouponInfo ladderCouponInfoList = 18;</code>
     */
    public Builder setLadderCouponInfoList(
            int index, LadderCouponInfo.Builder builderForValue) {
      copyOnWrite();
      instance.setLadderCouponInfoList(index,
              builderForValue.build());
      return this;
    }
    /**
     * <pre>
     * 阶梯满折优惠信息
     * </pre>
     *
     * <code>repeated LadderCouponInfo ladderCouponInfoList = 18;</code>
     */
    public Builder addLadderCouponInfoList(LadderCouponInfo value) {
      copyOnWrite();
      instance.addLadderCouponInfoList(value);
      return this;
    }
    /**
     * <pre>
     * 阶梯满折优惠信息
     * </pre>
     *
     * <code>repeated LadderCouponInfo ladderCouponInfoList = 18;</code>
     */
    public Builder addLadderCouponInfoList(
            int index, LadderCouponInfo value) {
      copyOnWrite();
      instance.addLadderCouponInfoList(index, value);
      return this;
    }
    /**
     * <pre>
     * 阶梯满折优惠信息
     * </pre>
     *
     * <code>repeated LadderCouponInfo ladderCouponInfoList = 18;</code>
     */
    public Builder addLadderCouponInfoList(
            LadderCouponInfo.Builder builderForValue) {
      copyOnWrite();
      instance.addLadderCouponInfoList(builderForValue.build());
      return this;
    }
    /**
     * <pre>
     * 阶梯满折优惠信息
     * </pre>
     *
     * <code>repeated LadderCouponInfo ladderCouponInfoList = 18;</code>
     */
    public Builder addLadderCouponInfoList(
            int index, LadderCouponInfo.Builder builderForValue) {
      copyOnWrite();
      instance.addLadderCouponInfoList(index, builderForValue.build());
      return this;
    }
    /**
     * <pre>
     * 阶梯满折优惠信息
     * </pre>
     *
     * <code>repeated LadderCouponInfo ladderCouponInfoList = 18;</code>
     */
    public Builder addAllLadderCouponInfoList(
            Iterable<? extends LadderCouponInfo> values) {
      copyOnWrite();
      instance.addAllLadderCouponInfoList(values);
      return this;
    }
    /**
     * <pre>
     * 阶梯满折优惠信息
     * </pre>
     *
     * <code>repeated LadderCouponInfo ladderCouponInfoList = 18;</code>
     */
    public Builder clearLadderCouponInfoList() {
      copyOnWrite();
      instance.clearLadderCouponInfoList();
      return this;
    }
    /**
     * <pre>
     * 阶梯满折优惠信息
     * </pre>
     *
     * <code>repeated LadderCouponInfo ladderCouponInfoList = 18;</code>
     */
    public Builder removeLadderCouponInfoList(int index) {
      copyOnWrite();
      instance.removeLadderCouponInfoList(index);
      return this;
    }

    /**
     * <pre>
     * true:还未开始
     * </pre>
     *
     * <code>bool isNotStart = 19;</code>
     */
    public boolean getIsNotStart() {
      return instance.getIsNotStart();
    }

    /**
     * <pre>
     * true:还未开始
     * </pre>
     *
     * <code>bool isNotStart = 19;</code>
     */
    public Builder setIsNotStart(boolean value) {
      copyOnWrite();
      instance.setIsNotStart(value);
      return this;
    }

    /**
     * <pre>
     * true:还未开始
     * </pre>
     *
     * <code>bool isNotStart = 19;</code>
     */
    public Builder clearIsNotStart() {
      copyOnWrite();
      instance.clearIsNotStart();
      return this;
    }

    /**
     * <pre>
     * 折扣
     * </pre>
     *
     * <code>string discount = 20;</code>
     */
    public String getDiscount() {
      return instance.getDiscount();
    }

    /**
     * <pre>
     * 折扣
     * </pre>
     *
     * <code>string discount = 20;</code>
     */
    public ByteString
    getDiscountBytes() {
      return instance.getDiscountBytes();
    }

    /**
     * <pre>
     * 折扣
     * </pre>
     *
     * <code>string discount = 20;</code>
     */
    public Builder setDiscount(
            String value) {
      copyOnWrite();
      instance.setDiscount(value);
      return this;
    }

    /**
     * <pre>
     * 折扣
     * </pre>
     *
     * <code>string discount = 20;</code>
     */
    public Builder clearDiscount() {
      copyOnWrite();
      instance.clearDiscount();
      return this;
    }

    /**
     * <pre>
     * 折扣
     * </pre>
     *
     * <code>string discount = 20;</code>
     */
    public Builder setDiscountBytes(
            ByteString value) {
      copyOnWrite();
      instance.setDiscountBytes(value);
      return this;
    }

    /**
     * <pre>
     * 优惠券最大优惠金额
     * </pre>
     *
     * <code>string maxDiscountAmountStr = 21;</code>
     */
    public String getMaxDiscountAmountStr() {
      return instance.getMaxDiscountAmountStr();
    }

    /**
     * <pre>
     * 优惠券最大优惠金额
     * </pre>
     *
     * <code>string maxDiscountAmountStr = 21;</code>
     */
    public ByteString
    getMaxDiscountAmountStrBytes() {
      return instance.getMaxDiscountAmountStrBytes();
    }

    /**
     * <pre>
     * 优惠券最大优惠金额
     * </pre>
     *
     * <code>string maxDiscountAmountStr = 21;</code>
     */
    public Builder setMaxDiscountAmountStr(
            String value) {
      copyOnWrite();
      instance.setMaxDiscountAmountStr(value);
      return this;
    }

    /**
     * <pre>
     * 优惠券最大优惠金额
     * </pre>
     *
     * <code>string maxDiscountAmountStr = 21;</code>
     */
    public Builder clearMaxDiscountAmountStr() {
      copyOnWrite();
      instance.clearMaxDiscountAmountStr();
      return this;
    }

    /**
     * <pre>
     * 优惠券最大优惠金额
     * </pre>
     *
     * <code>string maxDiscountAmountStr = 21;</code>
     */
    public Builder setMaxDiscountAmountStrBytes(
            ByteString value) {
      copyOnWrite();
      instance.setMaxDiscountAmountStrBytes(value);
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
        return new CouponReward();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
        Object[] objects = new Object[] {
          "id_",
          "discountType_",
          "couponCode_",
          "grantType_",
          "showAmount_",
          "showDiscount_",
          "expireDate_",
          "startDate_",
          "currency_",
          "validShippingMethods_",
          "invalidMsg_",
          "limitMinAmount_",
          "coupon_",
          "forNewUser_",
          "valid_",
          "selected_",
          "ladderCoupon_",
          "ladderCouponInfoList_",
          LadderCouponInfo.class,
          "isNotStart_",
          "discount_",
          "maxDiscountAmountStr_",
        };
        String info =
                "\u0000\u0015\u0000\u0000\u0001\u0015\u0015\u0000\u0001\u0000\u0001\u0002\u0002\u0004" +
                        "\u0003\u0208\u0004\u0004\u0005\u0208\u0006\u0208\u0007\u0002\b\u0002\t\u0208\n\u0208" +
                        "\u000b\u0208\f\u0208\r\u0007\u000e\u0007\u000f\u0007\u0010\u0007\u0011\u0007\u0012" +
                        "\u001b\u0013\u0007\u0014\u0208\u0015\u0208";
        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<CouponReward> parser = PARSER;
        if (parser == null) {
          synchronized (CouponReward.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                      new DefaultInstanceBasedParser<CouponReward>(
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


  public static final int ID_FIELD_NUMBER = 1;
  private long id_;
  /**
   * <pre>
   * 优惠券ID
   * </pre>
   *
   * <code>int64 id = 1;</code>
   */
  @Override
  public long getId() {
    return id_;
  }
  /**
   * <pre>
   * 优惠券ID
   * </pre>
   *
   * <code>int64 id = 1;</code>
   */
  private void setId(long value) {

    id_ = value;
  }
  /**
   * <pre>
   * 优惠券ID
   * </pre>
   *
   * <code>int64 id = 1;</code>
   */
  private void clearId() {

    id_ = 0L;
  }

  public static final int DISCOUNTTYPE_FIELD_NUMBER = 2;
  private int discountType_;
  /**
   * <pre>
   * 优惠券类型
   * </pre>
   *
   * <code>int32 discountType = 2;</code>
   */
  @Override
  public int getDiscountType() {
    return discountType_;
  }
  /**
   * <pre>
   * 优惠券类型
   * </pre>
   *
   * <code>int32 discountType = 2;</code>
   */
  private void setDiscountType(int value) {

    discountType_ = value;
  }
  /**
   * <pre>
   * 优惠券类型
   * </pre>
   *
   * <code>int32 discountType = 2;</code>
   */
  private void clearDiscountType() {

    discountType_ = 0;
  }

  public static final int COUPONCODE_FIELD_NUMBER = 3;
  private String couponCode_;
  /**
   * <pre>
   * 优惠码
   * </pre>
   *
   * <code>string couponCode = 3;</code>
   */
  @Override
  public String getCouponCode() {
    return couponCode_;
  }
  /**
   * <pre>
   * 优惠码
   * </pre>
   *
   * <code>string couponCode = 3;</code>
   */
  @Override
  public ByteString
  getCouponCodeBytes() {
    return ByteString.copyFromUtf8(couponCode_);
  }
  /**
   * <pre>
   * 优惠码
   * </pre>
   *
   * <code>string couponCode = 3;</code>
   */
  private void setCouponCode(
          String value) {
    Objects.requireNonNull(value);

    couponCode_ = value;
  }
  /**
   * <pre>
   * 优惠码
   * </pre>
   *
   * <code>string couponCode = 3;</code>
   */
  private void clearCouponCode() {

    couponCode_ = getDefaultInstance().getCouponCode();
  }
  /**
   * <pre>
   * 优惠码
   * </pre>
   *
   * <code>string couponCode = 3;</code>
   */
  private void setCouponCodeBytes(
          ByteString value) {
    checkByteStringIsUtf8(value);

    couponCode_ = value.toStringUtf8();
  }

  public static final int GRANTTYPE_FIELD_NUMBER = 4;
  private int grantType_;
  /**
   * <pre>
   * 优惠券赠送渠道
   * </pre>
   *
   * <code>int32 grantType = 4;</code>
   */
  @Override
  public int getGrantType() {
    return grantType_;
  }
  /**
   * <pre>
   * 优惠券赠送渠道
   * </pre>
   *
   * <code>int32 grantType = 4;</code>
   */
  private void setGrantType(int value) {

    grantType_ = value;
  }
  /**
   * <pre>
   * 优惠券赠送渠道
   * </pre>
   *
   * <code>int32 grantType = 4;</code>
   */
  private void clearGrantType() {

    grantType_ = 0;
  }

  public static final int SHOWAMOUNT_FIELD_NUMBER = 5;
  private String showAmount_;
  /**
   * <pre>
   * 展示面额
   * </pre>
   *
   * <code>string showAmount = 5;</code>
   */
  @Override
  public String getShowAmount() {
    return showAmount_;
  }
  /**
   * <pre>
   * 展示面额
   * </pre>
   *
   * <code>string showAmount = 5;</code>
   */
  @Override
  public ByteString
  getShowAmountBytes() {
    return ByteString.copyFromUtf8(showAmount_);
  }
  /**
   * <pre>
   * 展示面额
   * </pre>
   *
   * <code>string showAmount = 5;</code>
   */
  private void setShowAmount(
          String value) {
    Objects.requireNonNull(value);

    showAmount_ = value;
  }
  /**
   * <pre>
   * 展示面额
   * </pre>
   *
   * <code>string showAmount = 5;</code>
   */
  private void clearShowAmount() {

    showAmount_ = getDefaultInstance().getShowAmount();
  }
  /**
   * <pre>
   * 展示面额
   * </pre>
   *
   * <code>string showAmount = 5;</code>
   */
  private void setShowAmountBytes(
          ByteString value) {
    checkByteStringIsUtf8(value);

    showAmount_ = value.toStringUtf8();
  }

  public static final int SHOWDISCOUNT_FIELD_NUMBER = 6;
  private String showDiscount_;
  /**
   * <pre>
   * 展示折扣
   * </pre>
   *
   * <code>string showDiscount = 6;</code>
   */
  @Override
  public String getShowDiscount() {
    return showDiscount_;
  }
  /**
   * <pre>
   * 展示折扣
   * </pre>
   *
   * <code>string showDiscount = 6;</code>
   */
  @Override
  public ByteString
  getShowDiscountBytes() {
    return ByteString.copyFromUtf8(showDiscount_);
  }
  /**
   * <pre>
   * 展示折扣
   * </pre>
   *
   * <code>string showDiscount = 6;</code>
   */
  private void setShowDiscount(
          String value) {
    Objects.requireNonNull(value);

    showDiscount_ = value;
  }
  /**
   * <pre>
   * 展示折扣
   * </pre>
   *
   * <code>string showDiscount = 6;</code>
   */
  private void clearShowDiscount() {

    showDiscount_ = getDefaultInstance().getShowDiscount();
  }
  /**
   * <pre>
   * 展示折扣
   * </pre>
   *
   * <code>string showDiscount = 6;</code>
   */
  private void setShowDiscountBytes(
          ByteString value) {
    checkByteStringIsUtf8(value);

    showDiscount_ = value.toStringUtf8();
  }

  public static final int EXPIREDATE_FIELD_NUMBER = 7;
  private long expireDate_;
  /**
   * <pre>
   * 有效期
   * </pre>
   *
   * <code>int64 expireDate = 7;</code>
   */
  @Override
  public long getExpireDate() {
    return expireDate_;
  }
  /**
   * <pre>
   * 有效期
   * </pre>
   *
   * <code>int64 expireDate = 7;</code>
   */
  private void setExpireDate(long value) {

    expireDate_ = value;
  }
  /**
   * <pre>
   * 有效期
   * </pre>
   *
   * <code>int64 expireDate = 7;</code>
   */
  private void clearExpireDate() {

    expireDate_ = 0L;
  }

  public static final int STARTDATE_FIELD_NUMBER = 8;
  private long startDate_;
  /**
   * <pre>
   * 开始时间
   * </pre>
   *
   * <code>int64 startDate = 8;</code>
   */
  @Override
  public long getStartDate() {
    return startDate_;
  }
  /**
   * <pre>
   * 开始时间
   * </pre>
   *
   * <code>int64 startDate = 8;</code>
   */
  private void setStartDate(long value) {

    startDate_ = value;
  }
  /**
   * <pre>
   * 开始时间
   * </pre>
   *
   * <code>int64 startDate = 8;</code>
   */
  private void clearStartDate() {

    startDate_ = 0L;
  }

  public static final int CURRENCY_FIELD_NUMBER = 9;
  private String currency_;
  /**
   * <pre>
   * 币种
   * </pre>
   *
   * <code>string currency = 9;</code>
   */
  @Override
  public String getCurrency() {
    return currency_;
  }
  /**
   * <pre>
   * 币种
   * </pre>
   *
   * <code>string currency = 9;</code>
   */
  @Override
  public ByteString
  getCurrencyBytes() {
    return ByteString.copyFromUtf8(currency_);
  }
  /**
   * <pre>
   * 币种
   * </pre>
   *
   * <code>string currency = 9;</code>
   */
  private void setCurrency(
          String value) {
    Objects.requireNonNull(value);

    currency_ = value;
  }
  /**
   * <pre>
   * 币种
   * </pre>
   *
   * <code>string currency = 9;</code>
   */
  private void clearCurrency() {

    currency_ = getDefaultInstance().getCurrency();
  }
  /**
   * <pre>
   * 币种
   * </pre>
   *
   * <code>string currency = 9;</code>
   */
  private void setCurrencyBytes(
          ByteString value) {
    checkByteStringIsUtf8(value);

    currency_ = value.toStringUtf8();
  }

  public static final int VALIDSHIPPINGMETHODS_FIELD_NUMBER = 10;
  private String validShippingMethods_;
  /**
   * <pre>
   * 支持运费方式
   * </pre>
   *
   * <code>string validShippingMethods = 10;</code>
   */
  @Override
  public String getValidShippingMethods() {
    return validShippingMethods_;
  }
  /**
   * <pre>
   * 支持运费方式
   * </pre>
   *
   * <code>string validShippingMethods = 10;</code>
   */
  @Override
  public ByteString
  getValidShippingMethodsBytes() {
    return ByteString.copyFromUtf8(validShippingMethods_);
  }
  /**
   * <pre>
   * 支持运费方式
   * </pre>
   *
   * <code>string validShippingMethods = 10;</code>
   */
  private void setValidShippingMethods(
          String value) {
    Objects.requireNonNull(value);

    validShippingMethods_ = value;
  }
  /**
   * <pre>
   * 支持运费方式
   * </pre>
   *
   * <code>string validShippingMethods = 10;</code>
   */
  private void clearValidShippingMethods() {

    validShippingMethods_ = getDefaultInstance().getValidShippingMethods();
  }
  /**
   * <pre>
   * 支持运费方式
   * </pre>
   *
   * <code>string validShippingMethods = 10;</code>
   */
  private void setValidShippingMethodsBytes(
          ByteString value) {
    checkByteStringIsUtf8(value);

    validShippingMethods_ = value.toStringUtf8();
  }

  public static final int INVALIDMSG_FIELD_NUMBER = 11;
  private String invalidMsg_;
  /**
   * <pre>
   * 优惠券不可用错误信息
   * </pre>
   *
   * <code>string invalidMsg = 11;</code>
   */
  @Override
  public String getInvalidMsg() {
    return invalidMsg_;
  }
  /**
   * <pre>
   * 优惠券不可用错误信息
   * </pre>
   *
   * <code>string invalidMsg = 11;</code>
   */
  @Override
  public ByteString
  getInvalidMsgBytes() {
    return ByteString.copyFromUtf8(invalidMsg_);
  }
  /**
   * <pre>
   * 优惠券不可用错误信息
   * </pre>
   *
   * <code>string invalidMsg = 11;</code>
   */
  private void setInvalidMsg(
          String value) {
    Objects.requireNonNull(value);

    invalidMsg_ = value;
  }
  /**
   * <pre>
   * 优惠券不可用错误信息
   * </pre>
   *
   * <code>string invalidMsg = 11;</code>
   */
  private void clearInvalidMsg() {

    invalidMsg_ = getDefaultInstance().getInvalidMsg();
  }
  /**
   * <pre>
   * 优惠券不可用错误信息
   * </pre>
   *
   * <code>string invalidMsg = 11;</code>
   */
  private void setInvalidMsgBytes(
          ByteString value) {
    checkByteStringIsUtf8(value);

    invalidMsg_ = value.toStringUtf8();
  }

  public static final int LIMITMINAMOUNT_FIELD_NUMBER = 12;
  private String limitMinAmount_;
  /**
   * <pre>
   * 优惠券最小使用金额
   * </pre>
   *
   * <code>string limitMinAmount = 12;</code>
   */
  @Override
  public String getLimitMinAmount() {
    return limitMinAmount_;
  }
  /**
   * <pre>
   * 优惠券最小使用金额
   * </pre>
   *
   * <code>string limitMinAmount = 12;</code>
   */
  @Override
  public ByteString
  getLimitMinAmountBytes() {
    return ByteString.copyFromUtf8(limitMinAmount_);
  }
  /**
   * <pre>
   * 优惠券最小使用金额
   * </pre>
   *
   * <code>string limitMinAmount = 12;</code>
   */
  private void setLimitMinAmount(
          String value) {
    Objects.requireNonNull(value);

    limitMinAmount_ = value;
  }
  /**
   * <pre>
   * 优惠券最小使用金额
   * </pre>
   *
   * <code>string limitMinAmount = 12;</code>
   */
  private void clearLimitMinAmount() {

    limitMinAmount_ = getDefaultInstance().getLimitMinAmount();
  }
  /**
   * <pre>
   * 优惠券最小使用金额
   * </pre>
   *
   * <code>string limitMinAmount = 12;</code>
   */
  private void setLimitMinAmountBytes(
          ByteString value) {
    checkByteStringIsUtf8(value);

    limitMinAmount_ = value.toStringUtf8();
  }

  public static final int COUPON_FIELD_NUMBER = 13;
  private boolean coupon_;
  /**
   * <pre>
   * true：代金券 false 非代金券
   * </pre>
   *
   * <code>bool coupon = 13;</code>
   */
  @Override
  public boolean getCoupon() {
    return coupon_;
  }
  /**
   * <pre>
   * true：代金券 false 非代金券
   * </pre>
   *
   * <code>bool coupon = 13;</code>
   */
  private void setCoupon(boolean value) {

    coupon_ = value;
  }
  /**
   * <pre>
   * true：代金券 false 非代金券
   * </pre>
   *
   * <code>bool coupon = 13;</code>
   */
  private void clearCoupon() {

    coupon_ = false;
  }

  public static final int FORNEWUSER_FIELD_NUMBER = 14;
  private boolean forNewUser_;
  /**
   * <pre>
   * true:新用户专享优惠券
   * </pre>
   *
   * <code>bool forNewUser = 14;</code>
   */
  @Override
  public boolean getForNewUser() {
    return forNewUser_;
  }
  /**
   * <pre>
   * true:新用户专享优惠券
   * </pre>
   *
   * <code>bool forNewUser = 14;</code>
   */
  private void setForNewUser(boolean value) {

    forNewUser_ = value;
  }
  /**
   * <pre>
   * true:新用户专享优惠券
   * </pre>
   *
   * <code>bool forNewUser = 14;</code>
   */
  private void clearForNewUser() {

    forNewUser_ = false;
  }

  public static final int VALID_FIELD_NUMBER = 15;
  private boolean valid_;
  /**
   * <pre>
   * true:可用 false:不可用
   * </pre>
   *
   * <code>bool valid = 15;</code>
   */
  @Override
  public boolean getValid() {
    return valid_;
  }
  /**
   * <pre>
   * true:可用 false:不可用
   * </pre>
   *
   * <code>bool valid = 15;</code>
   */
  private void setValid(boolean value) {

    valid_ = value;
  }
  /**
   * <pre>
   * true:可用 false:不可用
   * </pre>
   *
   * <code>bool valid = 15;</code>
   */
  private void clearValid() {

    valid_ = false;
  }

  public static final int SELECTED_FIELD_NUMBER = 16;
  private boolean selected_;
  /**
   * <pre>
   * true:默认选中该优惠券
   * </pre>
   *
   * <code>bool selected = 16;</code>
   */
  @Override
  public boolean getSelected() {
    return selected_;
  }
  /**
   * <pre>
   * true:默认选中该优惠券
   * </pre>
   *
   * <code>bool selected = 16;</code>
   */
  private void setSelected(boolean value) {

    selected_ = value;
  }
  /**
   * <pre>
   * true:默认选中该优惠券
   * </pre>
   *
   * <code>bool selected = 16;</code>
   */
  private void clearSelected() {

    selected_ = false;
  }

  public static final int LADDERCOUPON_FIELD_NUMBER = 17;
  private boolean ladderCoupon_;
  /**
   * <pre>
   * true:阶梯满折优惠券
   * </pre>
   *
   * <code>bool ladderCoupon = 17;</code>
   */
  @Override
  public boolean getLadderCoupon() {
    return ladderCoupon_;
  }
  /**
   * <pre>
   * true:阶梯满折优惠券
   * </pre>
   *
   * <code>bool ladderCoupon = 17;</code>
   */
  private void setLadderCoupon(boolean value) {

    ladderCoupon_ = value;
  }
  /**
   * <pre>
   * true:阶梯满折优惠券
   * </pre>
   *
   * <code>bool ladderCoupon = 17;</code>
   */
  private void clearLadderCoupon() {

    ladderCoupon_ = false;
  }

  public static final int LADDERCOUPONINFOLIST_FIELD_NUMBER = 18;
  private Internal.ProtobufList<LadderCouponInfo> ladderCouponInfoList_;
  /**
   * <pre>
   * 阶梯满折优惠信息
   * </pre>
   *
   * <code>repeated LadderCouponInfo ladderCouponInfoList = 18;</code>
   */
  @Override
  public List<LadderCouponInfo> getLadderCouponInfoListList() {
    return ladderCouponInfoList_;
  }
  /**
   * <pre>
   * 阶梯满折优惠信息
   * </pre>
   *
   * <code>repeated LadderCouponInfo ladderCouponInfoList = 18;</code>
   */
  public List<? extends LadderCouponInfoOrBuilder>
  getLadderCouponInfoListOrBuilderList() {
    return ladderCouponInfoList_;
  }
  /**
   * <pre>
   * 阶梯满折优惠信息
   * </pre>
   *
   * <code>repeated LadderCouponInfo ladderCouponInfoList = 18;</code>
   */
  @Override
  public int getLadderCouponInfoListCount() {
    return ladderCouponInfoList_.size();
  }
  /**
   * <pre>
   * 阶梯满折优惠信息
   * </pre>
   *
   * <code>repeated LadderCouponInfo ladderCouponInfoList = 18;</code>
   */
  @Override
  public LadderCouponInfo getLadderCouponInfoList(int index) {
    return ladderCouponInfoList_.get(index);
  }
  /**
   * <pre>
   * 阶梯满折优惠信息
   * </pre>
   *
   * <code>repeated LadderCouponInfo ladderCouponInfoList = 18;</code>
   */
  public LadderCouponInfoOrBuilder getLadderCouponInfoListOrBuilder(
          int index) {
    return ladderCouponInfoList_.get(index);
  }
  private void ensureLadderCouponInfoListIsMutable() {
    if (!ladderCouponInfoList_.isModifiable()) {
      ladderCouponInfoList_ =
              mutableCopy(ladderCouponInfoList_);
     }
  }
  /**
   * <pre>
   * 阶梯满折优惠信息
   * </pre>
   *
   * <code>repeated LadderCouponInfo ladderCouponInfoList = 18;</code>
   */
  private void setLadderCouponInfoList(
          int index, LadderCouponInfo value) {
    Objects.requireNonNull(value);
    ensureLadderCouponInfoListIsMutable();
    ladderCouponInfoList_.set(index, value);
  }
  /**
   * <pre>
   * 阶梯满折优惠信息
   * </pre>
   *
   * <code>repeated LadderCouponInfo ladderCouponInfoList = 18;</code>
   */
  private void addLadderCouponInfoList(LadderCouponInfo value) {
    Objects.requireNonNull(value);
    ensureLadderCouponInfoListIsMutable();
    ladderCouponInfoList_.add(value);
  }
  /**
   * <pre>
   * 阶梯满折优惠信息
   * </pre>
   *
   * <code>repeated LadderCouponInfo ladderCouponInfoList = 18;</code>
   */
  private void addLadderCouponInfoList(
          int index, LadderCouponInfo value) {
    Objects.requireNonNull(value);
    ensureLadderCouponInfoListIsMutable();
    ladderCouponInfoList_.add(index, value);
  }
  /**
   * <pre>
   * 阶梯满折优惠信息
   * </pre>
   *
   * <code>repeated LadderCouponInfo ladderCouponInfoList = 18;</code>
   */
  private void addAllLadderCouponInfoList(
          Iterable<? extends LadderCouponInfo> values) {
    ensureLadderCouponInfoListIsMutable();
    AbstractMessageLite.addAll(
            values, ladderCouponInfoList_);
  }
  /**
   * <pre>
   * 阶梯满折优惠信息
   * </pre>
   *
   * <code>repeated LadderCouponInfo ladderCouponInfoList = 18;</code>
   */
  private void clearLadderCouponInfoList() {
    ladderCouponInfoList_ = emptyProtobufList();
  }
  /**
   * <pre>
   * 阶梯满折优惠信息
   * </pre>
   *
   * <code>repeated LadderCouponInfo ladderCouponInfoList = 18;</code>
   */
  private void removeLadderCouponInfoList(int index) {
    ensureLadderCouponInfoListIsMutable();
    ladderCouponInfoList_.remove(index);
  }

  public static final int ISNOTSTART_FIELD_NUMBER = 19;
  private boolean isNotStart_;
  /**
   * <pre>
   * true:还未开始
   * </pre>
   *
   * <code>bool isNotStart = 19;</code>
   */
  @Override
  public boolean getIsNotStart() {
    return isNotStart_;
  }
  /**
   * <pre>
   * true:还未开始
   * </pre>
   *
   * <code>bool isNotStart = 19;</code>
   */
  private void setIsNotStart(boolean value) {

    isNotStart_ = value;
  }
  /**
   * <pre>
   * true:还未开始
   * </pre>
   *
   * <code>bool isNotStart = 19;</code>
   */
  private void clearIsNotStart() {

    isNotStart_ = false;
  }

  public static final int DISCOUNT_FIELD_NUMBER = 20;
  private String discount_;
  /**
   * <pre>
   * 折扣
   * </pre>
   *
   * <code>string discount = 20;</code>
   */
  @Override
  public String getDiscount() {
    return discount_;
  }
  /**
   * <pre>
   * 折扣
   * </pre>
   *
   * <code>string discount = 20;</code>
   */
  @Override
  public ByteString
  getDiscountBytes() {
    return ByteString.copyFromUtf8(discount_);
  }
  /**
   * <pre>
   * 折扣
   * </pre>
   *
   * <code>string discount = 20;</code>
   */
  private void setDiscount(
          String value) {
    Objects.requireNonNull(value);

    discount_ = value;
  }
  /**
   * <pre>
   * 折扣
   * </pre>
   *
   * <code>string discount = 20;</code>
   */
  private void clearDiscount() {

    discount_ = getDefaultInstance().getDiscount();
  }
  /**
   * <pre>
   * 折扣
   * </pre>
   *
   * <code>string discount = 20;</code>
   */
  private void setDiscountBytes(
          ByteString value) {
    checkByteStringIsUtf8(value);

    discount_ = value.toStringUtf8();
  }

  public static final int MAXDISCOUNTAMOUNTSTR_FIELD_NUMBER = 21;
  private String maxDiscountAmountStr_;
  /**
   * <pre>
   * 优惠券最大优惠金额
   * </pre>
   *
   * <code>string maxDiscountAmountStr = 21;</code>
   */
  @Override
  public String getMaxDiscountAmountStr() {
    return maxDiscountAmountStr_;
  }
  /**
   * <pre>
   * 优惠券最大优惠金额
   * </pre>
   *
   * <code>string maxDiscountAmountStr = 21;</code>
   */
  @Override
  public ByteString
  getMaxDiscountAmountStrBytes() {
    return ByteString.copyFromUtf8(maxDiscountAmountStr_);
  }
  /**
   * <pre>
   * 优惠券最大优惠金额
   * </pre>
   *
   * <code>string maxDiscountAmountStr = 21;</code>
   */
  private void setMaxDiscountAmountStr(
          String value) {
    Objects.requireNonNull(value);

    maxDiscountAmountStr_ = value;
  }
  /**
   * <pre>
   * 优惠券最大优惠金额
   * </pre>
   *
   * <code>string maxDiscountAmountStr = 21;</code>
   */
  private void clearMaxDiscountAmountStr() {

    maxDiscountAmountStr_ = getDefaultInstance().getMaxDiscountAmountStr();
  }
  /**
   * <pre>
   * 优惠券最大优惠金额
   * </pre>
   *
   * <code>string maxDiscountAmountStr = 21;</code>
   */
  private void setMaxDiscountAmountStrBytes(
          ByteString value) {
    checkByteStringIsUtf8(value);

    maxDiscountAmountStr_ = value.toStringUtf8();
  }


  public static CouponReward parseFrom(
          ByteBuffer data)
          throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }

  public static CouponReward parseFrom(
          ByteBuffer data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static CouponReward parseFrom(
          ByteString data)
          throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }

  public static CouponReward parseFrom(
          ByteString data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static CouponReward parseFrom(byte[] data)
          throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }

  public static CouponReward parseFrom(
          byte[] data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static CouponReward parseFrom(InputStream input)
          throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }

  public static CouponReward parseFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static CouponReward parseDelimitedFrom(InputStream input)
          throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static CouponReward parseDelimitedFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static CouponReward parseFrom(
          CodedInputStream input)
          throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }

  public static CouponReward parseFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }

  public static Builder newBuilder(CouponReward prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  private static final CouponReward DEFAULT_INSTANCE;
  static {
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = new CouponReward();
    GeneratedMessageLite.registerDefaultInstance(
      CouponReward.class, DEFAULT_INSTANCE);
  }

  public static CouponReward getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }



  private static volatile Parser<CouponReward> PARSER;

  public static Parser<CouponReward> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
