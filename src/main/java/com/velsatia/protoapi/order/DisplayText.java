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
 * Protobuf type {@code DisplayText}
 */
public final class DisplayText extends
        GeneratedMessageLite<DisplayText, DisplayText.Builder> implements
        DisplayTextOrBuilder {
    private DisplayText() {
        name_ = "";
        value_ = "";
        tip_ = "";
        children_ = emptyProtobufList();
        originValue_ = "";
    }

    public static final int NAME_FIELD_NUMBER = 1;
    private String name_;

    /**
     * <code>string name = 1;</code>
     * @return The name.
     */
    @Override
    public String getName() {
        return name_;
    }

    /**
     * <code>string name = 1;</code>
     * @return The bytes for name.
     */
    @Override
    public ByteString
    getNameBytes() {
        return ByteString.copyFromUtf8(name_);
    }

    /**
     * <code>string name = 1;</code>
     * @param value The name to set.
     */
    private void setName(
            String value) {
        Objects.requireNonNull(value);

        name_ = value;
    }

    /**
     * <code>string name = 1;</code>
     */
    private void clearName() {

        name_ = getDefaultInstance().getName();
    }

    /**
     * <code>string name = 1;</code>
     * @param value The bytes for name to set.
     */
    private void setNameBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        name_ = value.toStringUtf8();

    }

    public static final int VALUE_FIELD_NUMBER = 2;
    private String value_;

    /**
     * <code>string value = 2;</code>
     * @return The value.
     */
    @Override
    public String getValue() {
        return value_;
    }

    /**
     * <code>string value = 2;</code>
     * @return The bytes for value.
     */
    @Override
    public ByteString
    getValueBytes() {
        return ByteString.copyFromUtf8(value_);
    }

    /**
     * <code>string value = 2;</code>
     * @param value The value to set.
     */
    private void setValue(
            String value) {
        Objects.requireNonNull(value);

        value_ = value;
    }

    /**
     * <code>string value = 2;</code>
     */
    private void clearValue() {

        value_ = getDefaultInstance().getValue();
    }

    /**
     * <code>string value = 2;</code>
     * @param value The bytes for value to set.
     */
    private void setValueBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        value_ = value.toStringUtf8();

    }

    public static final int TIP_FIELD_NUMBER = 3;
    private String tip_;

    /**
     * <code>string tip = 3;</code>
     * @return The tip.
     */
    @Override
    public String getTip() {
        return tip_;
    }

    /**
     * <code>string tip = 3;</code>
     * @return The bytes for tip.
     */
    @Override
    public ByteString
    getTipBytes() {
        return ByteString.copyFromUtf8(tip_);
    }

    /**
     * <code>string tip = 3;</code>
     * @param value The tip to set.
     */
    private void setTip(
            String value) {
        Objects.requireNonNull(value);

        tip_ = value;
    }

    /**
     * <code>string tip = 3;</code>
     */
    private void clearTip() {

        tip_ = getDefaultInstance().getTip();
    }

    /**
     * <code>string tip = 3;</code>
     * @param value The bytes for tip to set.
     */
    private void setTipBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        tip_ = value.toStringUtf8();

    }

    public static final int SELECTED_FIELD_NUMBER = 4;
    private boolean selected_;

    /**
     * <code>bool selected = 4;</code>
     * @return The selected.
     */
    @Override
    public boolean getSelected() {
        return selected_;
    }

    /**
     * <code>bool selected = 4;</code>
     * @param value The selected to set.
     */
    private void setSelected(
            boolean value) {

        selected_ = value;
    }

    /**
     * <code>bool selected = 4;</code>
     */
    private void clearSelected() {

        selected_ = false;
    }

    public static final int FEETYPE_FIELD_NUMBER = 5;
    private int feeType_;

    /**
     * <code>DisplayFeeTypeEnum feeType = 5;</code>
     * @return The enum numeric value on the wire for feeType.
     */
    @Override
    public int getFeeTypeValue() {
        return feeType_;
    }

    /**
     * <code>DisplayFeeTypeEnum feeType = 5;</code>
     * @param value The enum numeric value on the wire for feeType to set.
     */
    private void setFeeTypeValue(int value) {
        feeType_ = value;
    }

    /**
     * <code>DisplayFeeTypeEnum feeType = 5;</code>
     * @return The feeType.
     */
    @Override
    public DisplayFeeTypeEnum getFeeType() {
        DisplayFeeTypeEnum result = DisplayFeeTypeEnum.forNumber(feeType_);
        return result == null ? DisplayFeeTypeEnum.UNRECOGNIZED : result;
    }

    /**
     * <code>DisplayFeeTypeEnum feeType = 5;</code>
     * @param value The feeType to set.
     */
    private void setFeeType(DisplayFeeTypeEnum value) {
        feeType_ = value.getNumber();

    }

    /**
     * <code>DisplayFeeTypeEnum feeType = 5;</code>
     */
    private void clearFeeType() {

        feeType_ = 0;
    }

    public static final int CHILDREN_FIELD_NUMBER = 6;
    private Internal.ProtobufList<DisplayText> children_;

    /**
     * <code>repeated DisplayText children = 6;</code>
     */
    @Override
    public List<DisplayText> getChildrenList() {
        return children_;
    }

    /**
     * <code>repeated DisplayText children = 6;</code>
     */

    public List<? extends DisplayTextOrBuilder>
    getChildrenOrBuilderList() {
        return children_;
    }

    /**
     * <code>repeated DisplayText children = 6;</code>
     */
    @Override
    public int getChildrenCount() {
        return children_.size();
    }

    /**
     * <code>repeated DisplayText children = 6;</code>
     */
    @Override
    public DisplayText getChildren(int index) {
        return children_.get(index);
    }

    /**
     * <code>repeated DisplayText children = 6;</code>
     */

    public DisplayTextOrBuilder getChildrenOrBuilder(
            int index) {
        return children_.get(index);
    }

    private void ensureChildrenIsMutable() {
        Internal.ProtobufList<DisplayText> tmp = children_;
        if (!tmp.isModifiable()) {
            children_ =
                    GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    /**
     * <code>repeated DisplayText children = 6;</code>
     */
    private void setChildren(
            int index, DisplayText value) {
        Objects.requireNonNull(value);
        ensureChildrenIsMutable();
        children_.set(index, value);
    }

    /**
     * <code>repeated DisplayText children = 6;</code>
     */
    private void addChildren(DisplayText value) {
        Objects.requireNonNull(value);
        ensureChildrenIsMutable();
        children_.add(value);
    }

    /**
     * <code>repeated DisplayText children = 6;</code>
     */
    private void addChildren(
            int index, DisplayText value) {
        Objects.requireNonNull(value);
        ensureChildrenIsMutable();
        children_.add(index, value);
    }

    /**
     * <code>repeated DisplayText children = 6;</code>
     */
    private void addAllChildren(
            Iterable<? extends DisplayText> values) {
        ensureChildrenIsMutable();
        AbstractMessageLite.addAll(
                values, children_);
    }

    /**
     * <code>repeated DisplayText children = 6;</code>
     */
    private void clearChildren() {
        children_ = emptyProtobufList();
    }

    /**
     * <code>repeated DisplayText children = 6;</code>
     */
    private void removeChildren(int index) {
        ensureChildrenIsMutable();
        children_.remove(index);
    }

    public static final int AMOUNT_FIELD_NUMBER = 7;
    private double amount_;

    /**
     * <code>double amount = 7;</code>
     * @return The amount.
     */
    @Override
    public double getAmount() {
        return amount_;
    }

    /**
     * <code>double amount = 7;</code>
     * @param value The amount to set.
     */
    private void setAmount(double value) {

        amount_ = value;
    }

    /**
     * <code>double amount = 7;</code>
     */
    private void clearAmount() {

        amount_ = 0D;
    }

    public static final int ORIGINVALUE_FIELD_NUMBER = 8;
    private String originValue_;

    /**
     * <code>string originValue = 8;</code>
     * @return The originValue.
     */
    @Override
    public String getOriginValue() {
        return originValue_;
    }

    /**
     * <code>string originValue = 8;</code>
     * @return The bytes for originValue.
     */
    @Override
    public ByteString
    getOriginValueBytes() {
        return ByteString.copyFromUtf8(originValue_);
    }

    /**
     * <code>string originValue = 8;</code>
     * @param value The originValue to set.
     */
    private void setOriginValue(
            String value) {
        Objects.requireNonNull(value);

        originValue_ = value;
    }

    /**
     * <code>string originValue = 8;</code>
     */
    private void clearOriginValue() {

        originValue_ = getDefaultInstance().getOriginValue();
    }

    /**
     * <code>string originValue = 8;</code>
     * @param value The bytes for originValue to set.
     */
    private void setOriginValueBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        originValue_ = value.toStringUtf8();

    }

    public static final int TAG_FIELD_NUMBER = 9;
    private long tag_;

    /**
     * <code>int64 tag = 9;</code>
     * @return The tag.
     */
    @Override
    public long getTag() {
        return tag_;
    }

    /**
     * <code>int64 tag = 9;</code>
     * @param value The tag to set.
     */
    private void setTag(long value) {

        tag_ = value;
    }

    /**
     * <code>int64 tag = 9;</code>
     */
    private void clearTag() {

        tag_ = 0L;
    }

    // Static accessors through which the Builder mutates its wrapped instance.

    public static void clearTipOf(DisplayText text) {
        text.clearTip();
    }

    public static void setTipBytesOf(DisplayText text, ByteString value) {
        text.setTipBytes(value);
    }

    public static DisplayText defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setNameOf(DisplayText text, String value) {
        text.setName(value);
    }

    public static void setSelectedOf(DisplayText text, boolean value) {
        text.setSelected(value);
    }

    public static void clearSelectedOf(DisplayText text) {
        text.clearSelected();
    }

    public static void setFeeTypeValueOf(DisplayText text, int value) {
        text.setFeeTypeValue(value);
    }

    public static void setFeeTypeOf(DisplayText text, DisplayFeeTypeEnum value) {
        text.setFeeType(value);
    }

    public static void clearFeeTypeOf(DisplayText text) {
        text.clearFeeType();
    }

    public static void setChildrenOf(DisplayText text, int index, DisplayText value) {
        text.setChildren(index, value);
    }

    public static void addChildrenOf(DisplayText text, DisplayText value) {
        text.addChildren(value);
    }

    public static void addChildrenAtOf(DisplayText text, int index, DisplayText value) {
        text.addChildren(index, value);
    }

    @SuppressWarnings("unchecked")
    public static void addAllChildrenOf(DisplayText text, Iterable values) {
        text.addAllChildren(values);
    }

    public static void clearChildrenOf(DisplayText text) {
        text.clearChildren();
    }

    public static void clearNameOf(DisplayText text) {
        text.clearName();
    }

    public static void removeChildrenOf(DisplayText text, int index) {
        text.removeChildren(index);
    }

    public static void setAmountOf(DisplayText text, double value) {
        text.setAmount(value);
    }

    public static void clearAmountOf(DisplayText text) {
        text.clearAmount();
    }

    public static void setOriginValueOf(DisplayText text, String value) {
        text.setOriginValue(value);
    }

    public static void clearOriginValueOf(DisplayText text) {
        text.clearOriginValue();
    }

    public static void setOriginValueBytesOf(DisplayText text, ByteString value) {
        text.setOriginValueBytes(value);
    }

    public static void setTagOf(DisplayText text, long value) {
        text.setTag(value);
    }

    public static void clearTagOf(DisplayText text) {
        text.clearTag();
    }

    public static void setNameBytesOf(DisplayText text, ByteString value) {
        text.setNameBytes(value);
    }

    public static void setValueOf(DisplayText text, String value) {
        text.setValue(value);
    }

    public static void clearValueOf(DisplayText text) {
        text.clearValue();
    }

    public static void setValueBytesOf(DisplayText text, ByteString value) {
        text.setValueBytes(value);
    }

    public static void setTipOf(DisplayText text, String value) {
        text.setTip(value);
    }

    public static DisplayText parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static DisplayText parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static DisplayText parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static DisplayText parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static DisplayText parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static DisplayText parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static DisplayText parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static DisplayText parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static DisplayText parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static DisplayText parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static DisplayText parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static DisplayText parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static DisplayText.Builder newBuilder() {
        return (DisplayText.Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static DisplayText.Builder newBuilder(DisplayText prototype) {
        return (DisplayText.Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }
    /**
     * Protobuf type {@code DisplayText}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    DisplayText, DisplayText.Builder> implements
            DisplayTextOrBuilder {
        // Construct using DisplayText.newBuilder()
        private Builder() {
            super(DisplayText.defaultInstance());
        }


        /**
         * <code>string name = 1;</code>
         * @return The name.
         */
        @Override
        public String getName() {
            return instance.getName();
        }

        /**
         * <code>string name = 1;</code>
         * @return The bytes for name.
         */
        @Override
        public ByteString
        getNameBytes() {
            return instance.getNameBytes();
        }

        /**
         * <code>string name = 1;</code>
         * @param value The name to set.
         * @return This builder for chaining.
         */
        public DisplayText.Builder setName(
                String value) {
            copyOnWrite();
            DisplayText.setNameOf(instance, value);
            return this;
        }
        /**
         * <code>string name = 1;</code>
         * @return This builder for chaining.
         */
        public DisplayText.Builder clearName() {
            copyOnWrite();
            DisplayText.clearNameOf(instance);
            return this;
        }
        /**
         * <code>string name = 1;</code>
         * @param value The bytes for name to set.
         * @return This builder for chaining.
         */
        public DisplayText.Builder setNameBytes(
                ByteString value) {
            copyOnWrite();
            DisplayText.setNameBytesOf(instance, value);
            return this;
        }

        /**
         * <code>string value = 2;</code>
         * @return The value.
         */
        @Override
        public String getValue() {
            return instance.getValue();
        }

        /**
         * <code>string value = 2;</code>
         * @return The bytes for value.
         */
        @Override
        public ByteString
        getValueBytes() {
            return instance.getValueBytes();
        }

        /**
         * <code>string value = 2;</code>
         * @param value The value to set.
         * @return This builder for chaining.
         */
        public DisplayText.Builder setValue(
                String value) {
            copyOnWrite();
            DisplayText.setValueOf(instance, value);
            return this;
        }
        /**
         * <code>string value = 2;</code>
         * @return This builder for chaining.
         */
        public DisplayText.Builder clearValue() {
            copyOnWrite();
            DisplayText.clearValueOf(instance);
            return this;
        }
        /**
         * <code>string value = 2;</code>
         * @param value The bytes for value to set.
         * @return This builder for chaining.
         */
        public DisplayText.Builder setValueBytes(
                ByteString value) {
            copyOnWrite();
            DisplayText.setValueBytesOf(instance, value);
            return this;
        }

        /**
         * <code>string tip = 3;</code>
         * @return The tip.
         */
        @Override
        public String getTip() {
            return instance.getTip();
        }

        /**
         * <code>string tip = 3;</code>
         * @return The bytes for tip.
         */
        @Override
        public ByteString
        getTipBytes() {
            return instance.getTipBytes();
        }

        /**
         * <code>string tip = 3;</code>
         * @param value The tip to set.
         * @return This builder for chaining.
         */
        public DisplayText.Builder setTip(
                String value) {
            copyOnWrite();
            DisplayText.setTipOf(instance, value);
            return this;
        }
        /**
         * <code>string tip = 3;</code>
         * @return This builder for chaining.
         */
        public DisplayText.Builder clearTip() {
            copyOnWrite();
            DisplayText.clearTipOf(instance);
            return this;
        }
        /**
         * <code>string tip = 3;</code>
         * @param value The bytes for tip to set.
         * @return This builder for chaining.
         */
        public DisplayText.Builder setTipBytes(
                ByteString value) {
            copyOnWrite();
            DisplayText.setTipBytesOf(instance, value);
            return this;
        }

        /**
         * <code>bool selected = 4;</code>
         * @return The selected.
         */
        @Override
        public boolean getSelected() {
            return instance.getSelected();
        }

        /**
         * <code>bool selected = 4;</code>
         * @param value The selected to set.
         * @return This builder for chaining.
         */
        public DisplayText.Builder setSelected(boolean value) {
            copyOnWrite();
            DisplayText.setSelectedOf(instance, value);
            return this;
        }
        /**
         * <code>bool selected = 4;</code>
         * @return This builder for chaining.
         */
        public DisplayText.Builder clearSelected() {
            copyOnWrite();
            DisplayText.clearSelectedOf(instance);
            return this;
        }

        /**
         * <code>DisplayFeeTypeEnum feeType = 5;</code>
         * @return The enum numeric value on the wire for feeType.
         */
        @Override
        public int getFeeTypeValue() {
            return instance.getFeeTypeValue();
        }

        /**
         * <code>DisplayFeeTypeEnum feeType = 5;</code>
         * @param value The enum numeric value on the wire for feeType to set.
         * @return This builder for chaining.
         */
        public DisplayText.Builder setFeeTypeValue(int value) {
            copyOnWrite();
            DisplayText.setFeeTypeValueOf(instance, value);
            return this;
        }

        /**
         * <code>DisplayFeeTypeEnum feeType = 5;</code>
         * @return The feeType.
         */
        @Override
        public DisplayFeeTypeEnum getFeeType() {
            return instance.getFeeType();
        }

        /**
         * <code>DisplayFeeTypeEnum feeType = 5;</code>
         * @param value The feeType to set.
         * @return This builder for chaining.
         */
        public DisplayText.Builder setFeeType(DisplayFeeTypeEnum value) {
            copyOnWrite();
            DisplayText.setFeeTypeOf(instance, value);
            return this;
        }
        /**
         * <code>DisplayFeeTypeEnum feeType = 5;</code>
         * @return This builder for chaining.
         */
        public DisplayText.Builder clearFeeType() {
            copyOnWrite();
            DisplayText.clearFeeTypeOf(instance);
            return this;
        }

        /**
         * <code>repeated DisplayText children = 6;</code>
         */
        @Override
        public List<DisplayText> getChildrenList() {
            return Collections.unmodifiableList(
                    instance.getChildrenList());
        }

        /**
         * <code>repeated DisplayText children = 6;</code>
         */
        @Override
        public int getChildrenCount() {
            return instance.getChildrenCount();
        }/**
         * <code>repeated DisplayText children = 6;</code>
         */
        @Override
        public DisplayText getChildren(int index) {
            return instance.getChildren(index);
        }
        /**
         * <code>repeated DisplayText children = 6;</code>
         */
        public DisplayText.Builder setChildren(
                int index, DisplayText value) {
            copyOnWrite();
            DisplayText.setChildrenOf(instance, index, value);
            return this;
        }
        /**
         * <code>repeated DisplayText children = 6;</code>
         */
        public DisplayText.Builder setChildren(
                int index, DisplayText.Builder builderForValue) {
            copyOnWrite();
            DisplayText.setChildrenOf(instance, index,
                    builderForValue.build());
            return this;
        }
        /**
         * <code>repeated DisplayText children = 6;</code>
         */
        public DisplayText.Builder addChildren(DisplayText value) {
            copyOnWrite();
            DisplayText.addChildrenOf(instance, value);
            return this;
        }
        /**
         * <code>repeated DisplayText children = 6;</code>
         */
        public DisplayText.Builder addChildren(
                int index, DisplayText value) {
            copyOnWrite();
            DisplayText.addChildrenAtOf(instance, index, value);
            return this;
        }
        /**
         * <code>repeated DisplayText children = 6;</code>
         */
        public DisplayText.Builder addChildren(
                DisplayText.Builder builderForValue) {
            copyOnWrite();
            DisplayText.addChildrenOf(instance, builderForValue.build());
            return this;
        }
        /**
         * <code>repeated DisplayText children = 6;</code>
         */
        public DisplayText.Builder addChildren(
                int index, DisplayText.Builder builderForValue) {
            copyOnWrite();
            DisplayText.addChildrenAtOf(instance, index, builderForValue.build());
            return this;
        }
        /**
         * <code>repeated DisplayText children = 6;</code>
         */
        public DisplayText.Builder addAllChildren(
                Iterable<? extends DisplayText> values) {
            copyOnWrite();
            DisplayText.addAllChildrenOf(instance, values);
            return this;
        }
        /**
         * <code>repeated DisplayText children = 6;</code>
         */
        public DisplayText.Builder clearChildren() {
            copyOnWrite();
            DisplayText.clearChildrenOf(instance);
            return this;
        }
        /**
         * <code>repeated DisplayText children = 6;</code>
         */
        public DisplayText.Builder removeChildren(int index) {
            copyOnWrite();
            DisplayText.removeChildrenOf(instance, index);
            return this;
        }

        /**
         * <code>double amount = 7;</code>
         * @return The amount.
         */
        @Override
        public double getAmount() {
            return instance.getAmount();
        }

        /**
         * <code>double amount = 7;</code>
         * @param value The amount to set.
         * @return This builder for chaining.
         */
        public DisplayText.Builder setAmount(double value) {
            copyOnWrite();
            DisplayText.setAmountOf(instance, value);
            return this;
        }
        /**
         * <code>double amount = 7;</code>
         * @return This builder for chaining.
         */
        public DisplayText.Builder clearAmount() {
            copyOnWrite();
            DisplayText.clearAmountOf(instance);
            return this;
        }

        /**
         * <code>string originValue = 8;</code>
         * @return The originValue.
         */
        @Override
        public String getOriginValue() {
            return instance.getOriginValue();
        }

        /**
         * <code>string originValue = 8;</code>
         * @return The bytes for originValue.
         */
        @Override
        public ByteString
        getOriginValueBytes() {
            return instance.getOriginValueBytes();
        }

        /**
         * <code>string originValue = 8;</code>
         * @param value The originValue to set.
         * @return This builder for chaining.
         */
        public DisplayText.Builder setOriginValue(
                String value) {
            copyOnWrite();
            DisplayText.setOriginValueOf(instance, value);
            return this;
        }
        /**
         * <code>string originValue = 8;</code>
         * @return This builder for chaining.
         */
        public DisplayText.Builder clearOriginValue() {
            copyOnWrite();
            DisplayText.clearOriginValueOf(instance);
            return this;
        }
        /**
         * <code>string originValue = 8;</code>
         * @param value The bytes for originValue to set.
         * @return This builder for chaining.
         */
        public DisplayText.Builder setOriginValueBytes(
                ByteString value) {
            copyOnWrite();
            DisplayText.setOriginValueBytesOf(instance, value);
            return this;
        }

        /**
         * <code>int64 tag = 9;</code>
         * @return The tag.
         */
        @Override
        public long getTag() {
            return instance.getTag();
        }

        /**
         * <code>int64 tag = 9;</code>
         * @param value The tag to set.
         * @return This builder for chaining.
         */
        public DisplayText.Builder setTag(long value) {
            copyOnWrite();
            DisplayText.setTagOf(instance, value);
            return this;
        }
        /**
         * <code>int64 tag = 9;</code>
         * @return This builder for chaining.
         */
        public DisplayText.Builder clearTag() {
            copyOnWrite();
            DisplayText.clearTagOf(instance);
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
                return new DisplayText();
            }
            case NEW_BUILDER: {
                return new DisplayText.Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "name_",
                        "value_",
                        "tip_",
                        "selected_",
                        "feeType_",
                        "children_",
                        DisplayText.class,
                        "amount_",
                        "originValue_",
                        "tag_",
                };
                String info =
                        "\u0000\t\u0000\u0000\u0001\t\t\u0000\u0001\u0000\u0001\u0208\u0002\u0208" +
                                "\u0003\u0208\u0004\u0007\u0005\f\u0006\u001b\u0007\u0000\b\u0208" +
                                "\t\u0002";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<DisplayText> parser = PARSER;
                if (parser == null) {
                    synchronized (DisplayText.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<DisplayText>(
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


    private static final DisplayText DEFAULT_INSTANCE;
    static {
        DisplayText defaultInstance = new DisplayText();
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                DisplayText.class, defaultInstance);
    }

    public static DisplayText getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<DisplayText> PARSER;

    public static Parser<DisplayText> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
