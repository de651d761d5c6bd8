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

public final class OrderItem extends GeneratedMessageLite<OrderItem, OrderItem.Builder> implements OrderItemOrBuilder {
    public static final int ACTIONLIST_FIELD_NUMBER = 10;
    private static final OrderItem DEFAULT_INSTANCE;
    public static final int ADDITIONALINFO_FIELD_NUMBER = 15;
    public static final int DISPLAYSKULIST_FIELD_NUMBER = 7;
    public static final int ORDERPACKAGEID_FIELD_NUMBER = 13;
    public static final int ORDERPRODUCTSID_FIELD_NUMBER = 11;
    private static volatile Parser<OrderItem> PARSER = null;
    public static final int PRESALE_FIELD_NUMBER = 12;
    public static final int PRICE_FIELD_NUMBER = 2;
    public static final int PRODUCTID_FIELD_NUMBER = 1;
    public static final int PRODUCTIMAGE_FIELD_NUMBER = 4;
    public static final int PRODUCTNAME_FIELD_NUMBER = 3;
    public static final int PRODUCTURL_FIELD_NUMBER = 5;
    public static final int QTY_FIELD_NUMBER = 6;
    public static final int REVIEWED_FIELD_NUMBER = 9;
    public static final int SELECTATTRIBUTELIST_FIELD_NUMBER = 14;
    public static final int SKUCODE_FIELD_NUMBER = 8;
    private Internal.ProtobufList<ActionVo> actionList_ = GeneratedMessageLite.emptyProtobufList();
    private String additionalInfo_ = "";
    private Internal.ProtobufList<SkuPropertyDto> displaySkuList_ = GeneratedMessageLite.emptyProtobufList();
    private String orderPackageId_ = "";
    private String orderProductsId_ = "";
    private boolean preSale_;
    private String price_ = "";
    private String productId_ = "";
    private String productImage_ = "";
    private String productName_ = "";
    private String productUrl_ = "";
    private int qty_;
    private boolean reviewed_;
    private Internal.ProtobufList<SelectAttributeVo> selectAttributeList_ = GeneratedMessageLite.emptyProtobufList();
    private String skuCode_ = "";

    public static void addActionListOf(OrderItem obj, ActionVo actionVo) {
        obj.addActionList(actionVo);
    }

    public static void addAllActionListOf(OrderItem obj, Iterable iterable) {
        obj.addAllActionList(iterable);
    }

    public static void addAllDisplaySkuListOf(OrderItem obj, Iterable iterable) {
        obj.addAllDisplaySkuList(iterable);
    }

    public static void addAllSelectAttributeListOf(OrderItem obj, Iterable iterable) {
        obj.addAllSelectAttributeList(iterable);
    }

    public static void addDisplaySkuListOf(OrderItem obj, SkuPropertyDto skuPropertyDto) {
        obj.addDisplaySkuList(skuPropertyDto);
    }

    public static void addSelectAttributeListOf(OrderItem obj, SelectAttributeVo selectAttributeVo) {
        obj.addSelectAttributeList(selectAttributeVo);
    }

    public static void clearActionListOf(OrderItem obj) {
        obj.clearActionList();
    }

    public static void clearAdditionalInfoOf(OrderItem obj) {
        obj.clearAdditionalInfo();
    }

    public static void clearDisplaySkuListOf(OrderItem obj) {
        obj.clearDisplaySkuList();
    }

    public static void clearOrderPackageIdOf(OrderItem obj) {
        obj.clearOrderPackageId();
    }

    public static void clearOrderProductsIdOf(OrderItem obj) {
        obj.clearOrderProductsId();
    }

    public static void clearPreSaleOf(OrderItem obj) {
        obj.clearPreSale();
    }

    public static void clearPriceOf(OrderItem obj) {
        obj.clearPrice();
    }

    public static void clearProductIdOf(OrderItem obj) {
        obj.clearProductId();
    }

    public static void clearProductImageOf(OrderItem obj) {
        obj.clearProductImage();
    }

    public static void clearProductNameOf(OrderItem obj) {
        obj.clearProductName();
    }

    public static void clearProductUrlOf(OrderItem obj) {
        obj.clearProductUrl();
    }

    public static void clearQtyOf(OrderItem obj) {
        obj.clearQty();
    }

    public static void clearReviewedOf(OrderItem obj) {
        obj.clearReviewed();
    }

    public static void clearSelectAttributeListOf(OrderItem obj) {
        obj.clearSelectAttributeList();
    }

    public static void clearSkuCodeOf(OrderItem obj) {
        obj.clearSkuCode();
    }

    public static OrderItem getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void insertActionListOf(OrderItem obj, int index, ActionVo actionVo) {
        obj.addActionList(index, actionVo);
    }

    public static void insertDisplaySkuListOf(OrderItem obj, int index, SkuPropertyDto skuPropertyDto) {
        obj.addDisplaySkuList(index, skuPropertyDto);
    }

    public static void insertSelectAttributeListOf(OrderItem obj, int index, SelectAttributeVo selectAttributeVo) {
        obj.addSelectAttributeList(index, selectAttributeVo);
    }

    public static OrderItem parseFrom(ByteBuffer buf) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buf);
    }

    public static OrderItem parseFrom(ByteBuffer buf, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buf, extensionRegistry);
    }

    public static void removeActionListOf(OrderItem obj, int index) {
        obj.removeActionList(index);
    }

    public static void removeDisplaySkuListOf(OrderItem obj, int index) {
        obj.removeDisplaySkuList(index);
    }

    public static void removeSelectAttributeListOf(OrderItem obj, int index) {
        obj.removeSelectAttributeList(index);
    }

    public static OrderItem sharedDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setActionListOf(OrderItem obj, int index, ActionVo actionVo) {
        obj.setActionList(index, actionVo);
    }

    public static void setAdditionalInfoBytesOf(OrderItem obj, ByteString value) {
        obj.setAdditionalInfoBytes(value);
    }

    public static void setAdditionalInfoOf(OrderItem obj, String value) {
        obj.setAdditionalInfo(value);
    }

    public static void setDisplaySkuListOf(OrderItem obj, int index, SkuPropertyDto skuPropertyDto) {
        obj.setDisplaySkuList(index, skuPropertyDto);
    }

    public static void setOrderPackageIdBytesOf(OrderItem obj, ByteString value) {
        obj.setOrderPackageIdBytes(value);
    }

    public static void setOrderPackageIdOf(OrderItem obj, String value) {
        obj.setOrderPackageId(value);
    }

    public static void setOrderProductsIdBytesOf(OrderItem obj, ByteString value) {
        obj.setOrderProductsIdBytes(value);
    }

    public static void setOrderProductsIdOf(OrderItem obj, String value) {
        obj.setOrderProductsId(value);
    }

    public static void setPreSaleOf(OrderItem obj, boolean value) {
        obj.setPreSale(value);
    }

    public static void setPriceBytesOf(OrderItem obj, ByteString value) {
        obj.setPriceBytes(value);
    }

    public static void setPriceOf(OrderItem obj, String value) {
        obj.setPrice(value);
    }

    public static void setProductIdBytesOf(OrderItem obj, ByteString value) {
        obj.setProductIdBytes(value);
    }

    public static void setProductIdOf(OrderItem obj, String value) {
        obj.setProductId(value);
    }

    public static void setProductImageBytesOf(OrderItem obj, ByteString value) {
        obj.setProductImageBytes(value);
    }

    public static void setProductImageOf(OrderItem obj, String value) {
        obj.setProductImage(value);
    }

    public static void setProductNameBytesOf(OrderItem obj, ByteString value) {
        obj.setProductNameBytes(value);
    }

    public static void setProductNameOf(OrderItem obj, String value) {
        obj.setProductName(value);
    }

    public static void setProductUrlBytesOf(OrderItem obj, ByteString value) {
        obj.setProductUrlBytes(value);
    }

    public static void setProductUrlOf(OrderItem obj, String value) {
        obj.setProductUrl(value);
    }

    public static void setQtyOf(OrderItem obj, int value) {
        obj.setQty(value);
    }

    public static void setReviewedOf(OrderItem obj, boolean value) {
        obj.setReviewed(value);
    }

    public static void setSelectAttributeListOf(OrderItem obj, int index, SelectAttributeVo selectAttributeVo) {
        obj.setSelectAttributeList(index, selectAttributeVo);
    }

    public static void setSkuCodeBytesOf(OrderItem obj, ByteString value) {
        obj.setSkuCodeBytes(value);
    }

    public static void setSkuCodeOf(OrderItem obj, String value) {
        obj.setSkuCode(value);
    }

    private OrderItem() {
    }

    public static final class Builder extends GeneratedMessageLite.Builder<OrderItem, Builder> implements OrderItemOrBuilder {
        public Builder addActionList(int i, ActionVo actionVo) {
            copyOnWrite();
            OrderItem.insertActionListOf((OrderItem) this.instance, i, actionVo);
            return this;
        }

        private Builder() {
            super(OrderItem.sharedDefaultInstance());
        }

        public Builder addActionList(ActionVo actionVo) {
            copyOnWrite();
            OrderItem.addActionListOf((OrderItem) this.instance, actionVo);
            return this;
        }

        public Builder addAllActionList(Iterable<? extends ActionVo> values) {
            copyOnWrite();
            OrderItem.addAllActionListOf((OrderItem) this.instance, values);
            return this;
        }

        public Builder addAllDisplaySkuList(Iterable<? extends SkuPropertyDto> values) {
            copyOnWrite();
            OrderItem.addAllDisplaySkuListOf((OrderItem) this.instance, values);
            return this;
        }

        public Builder addAllSelectAttributeList(Iterable<? extends SelectAttributeVo> values) {
            copyOnWrite();
            OrderItem.addAllSelectAttributeListOf((OrderItem) this.instance, values);
            return this;
        }

        public Builder addDisplaySkuList(SkuPropertyDto skuPropertyDto) {
            copyOnWrite();
            OrderItem.addDisplaySkuListOf((OrderItem) this.instance, skuPropertyDto);
            return this;
        }

        public Builder addSelectAttributeList(SelectAttributeVo selectAttributeVo) {
            copyOnWrite();
            OrderItem.addSelectAttributeListOf((OrderItem) this.instance, selectAttributeVo);
            return this;
        }

        public Builder clearActionList() {
            copyOnWrite();
            OrderItem.clearActionListOf((OrderItem) this.instance);
            return this;
        }

        public Builder clearAdditionalInfo() {
            copyOnWrite();
            OrderItem.clearAdditionalInfoOf((OrderItem) this.instance);
            return this;
        }

        public Builder clearDisplaySkuList() {
            copyOnWrite();
            OrderItem.clearDisplaySkuListOf((OrderItem) this.instance);
            return this;
        }

        public Builder clearOrderPackageId() {
            copyOnWrite();
            OrderItem.clearOrderPackageIdOf((OrderItem) this.instance);
            return this;
        }

        public Builder clearOrderProductsId() {
            copyOnWrite();
            OrderItem.clearOrderProductsIdOf((OrderItem) this.instance);
            return this;
        }

        public Builder clearPreSale() {
            copyOnWrite();
            OrderItem.clearPreSaleOf((OrderItem) this.instance);
            return this;
        }

        public Builder clearPrice() {
            copyOnWrite();
            OrderItem.clearPriceOf((OrderItem) this.instance);
            return this;
        }

        public Builder clearProductId() {
            copyOnWrite();
            OrderItem.clearProductIdOf((OrderItem) this.instance);
            return this;
        }

        public Builder clearProductImage() {
            copyOnWrite();
            OrderItem.clearProductImageOf((OrderItem) this.instance);
            return this;
        }

        public Builder clearProductName() {
            copyOnWrite();
            OrderItem.clearProductNameOf((OrderItem) this.instance);
            return this;
        }

        public Builder clearProductUrl() {
            copyOnWrite();
            OrderItem.clearProductUrlOf((OrderItem) this.instance);
            return this;
        }

        public Builder clearQty() {
            copyOnWrite();
            OrderItem.clearQtyOf((OrderItem) this.instance);
            return this;
        }

        public Builder clearReviewed() {
            copyOnWrite();
            OrderItem.clearReviewedOf((OrderItem) this.instance);
            return this;
        }

        public Builder clearSelectAttributeList() {
            copyOnWrite();
            OrderItem.clearSelectAttributeListOf((OrderItem) this.instance);
            return this;
        }

        public Builder clearSkuCode() {
            copyOnWrite();
            OrderItem.clearSkuCodeOf((OrderItem) this.instance);
            return this;
        }

        @Override // com.velsatia.protoapi.order.OrderItemOrBuilder
        public ActionVo getActionList(int index) {
            return ((OrderItem) this.instance).getActionList(index);
        }

        @Override // com.velsatia.protoapi.order.OrderItemOrBuilder
        public int getActionListCount() {
            return ((OrderItem) this.instance).getActionListCount();
        }

        @Override // com.velsatia.protoapi.order.OrderItemOrBuilder
        public List<ActionVo> getActionListList() {
            return Collections.unmodifiableList(((OrderItem) this.instance).getActionListList());
        }

        @Override // com.velsatia.protoapi.order.OrderItemOrBuilder
        public String getAdditionalInfo() {
            return ((OrderItem) this.instance).getAdditionalInfo();
        }

        @Override // com.velsatia.protoapi.order.OrderItemOrBuilder
        public ByteString getAdditionalInfoBytes() {
            return ((OrderItem) this.instance).getAdditionalInfoBytes();
        }

        @Override // com.velsatia.protoapi.order.OrderItemOrBuilder
        public SkuPropertyDto getDisplaySkuList(int index) {
            return ((OrderItem) this.instance).getDisplaySkuList(index);
        }

        @Override // com.velsatia.protoapi.order.OrderItemOrBuilder
        public int getDisplaySkuListCount() {
            return ((OrderItem) this.instance).getDisplaySkuListCount();
        }

        @Override // com.velsatia.protoapi.order.OrderItemOrBuilder
        public List<SkuPropertyDto> getDisplaySkuListList() {
            return Collections.unmodifiableList(((OrderItem) this.instance).getDisplaySkuListList());
        }

        @Override // com.velsatia.protoapi.order.OrderItemOrBuilder
        public String getOrderPackageId() {
            return ((OrderItem) this.instance).getOrderPackageId();
        }

        @Override // com.velsatia.protoapi.order.OrderItemOrBuilder
        public ByteString getOrderPackageIdBytes() {
            return ((OrderItem) this.instance).getOrderPackageIdBytes();
        }

        @Override // com.velsatia.protoapi.order.OrderItemOrBuilder
        public String getOrderProductsId() {
            return ((OrderItem) this.instance).getOrderProductsId();
        }

        @Override // com.velsatia.protoapi.order.OrderItemOrBuilder
        public ByteString getOrderProductsIdBytes() {
            return ((OrderItem) this.instance).getOrderProductsIdBytes();
        }

        @Override // com.velsatia.protoapi.order.OrderItemOrBuilder
        public boolean getPreSale() {
            return ((OrderItem) this.instance).getPreSale();
        }

        @Override // com.velsatia.protoapi.order.OrderItemOrBuilder
        public String getPrice() {
            return ((OrderItem) this.instance).getPrice();
        }

        @Override // com.velsatia.protoapi.order.OrderItemOrBuilder
        public ByteString getPriceBytes() {
            return ((OrderItem) this.instance).getPriceBytes();
        }

        @Override // com.velsatia.protoapi.order.OrderItemOrBuilder
        public String getProductId() {
            return ((OrderItem) this.instance).getProductId();
        }

        @Override // com.velsatia.protoapi.order.OrderItemOrBuilder
        public ByteString getProductIdBytes() {
            return ((OrderItem) this.instance).getProductIdBytes();
        }

        @Override // com.velsatia.protoapi.order.OrderItemOrBuilder
        public String getProductImage() {
            return ((OrderItem) this.instance).getProductImage();
        }

        @Override // com.velsatia.protoapi.order.OrderItemOrBuilder
        public ByteString getProductImageBytes() {
            return ((OrderItem) this.instance).getProductImageBytes();
        }

        @Override // com.velsatia.protoapi.order.OrderItemOrBuilder
        public String getProductName() {
            return ((OrderItem) this.instance).getProductName();
        }

        @Override // com.velsatia.protoapi.order.OrderItemOrBuilder
        public ByteString getProductNameBytes() {
            return ((OrderItem) this.instance).getProductNameBytes();
        }

        @Override // com.velsatia.protoapi.order.OrderItemOrBuilder
        public String getProductUrl() {
            return ((OrderItem) this.instance).getProductUrl();
        }

        @Override // com.velsatia.protoapi.order.OrderItemOrBuilder
        public ByteString getProductUrlBytes() {
            return ((OrderItem) this.instance).getProductUrlBytes();
        }

        @Override // com.velsatia.protoapi.order.OrderItemOrBuilder
        public int getQty() {
            return ((OrderItem) this.instance).getQty();
        }

        @Override // com.velsatia.protoapi.order.OrderItemOrBuilder
        public boolean getReviewed() {
            return ((OrderItem) this.instance).getReviewed();
        }

        @Override // com.velsatia.protoapi.order.OrderItemOrBuilder
        public SelectAttributeVo getSelectAttributeList(int index) {
            return ((OrderItem) this.instance).getSelectAttributeList(index);
        }

        @Override // com.velsatia.protoapi.order.OrderItemOrBuilder
        public int getSelectAttributeListCount() {
            return ((OrderItem) this.instance).getSelectAttributeListCount();
        }

        @Override // com.velsatia.protoapi.order.OrderItemOrBuilder
        public List<SelectAttributeVo> getSelectAttributeListList() {
            return Collections.unmodifiableList(((OrderItem) this.instance).getSelectAttributeListList());
        }

        @Override // com.velsatia.protoapi.order.OrderItemOrBuilder
        public String getSkuCode() {
            return ((OrderItem) this.instance).getSkuCode();
        }

        @Override // com.velsatia.protoapi.order.OrderItemOrBuilder
        public ByteString getSkuCodeBytes() {
            return ((OrderItem) this.instance).getSkuCodeBytes();
        }

        public Builder removeActionList(int index) {
            copyOnWrite();
            OrderItem.removeActionListOf((OrderItem) this.instance, index);
            return this;
        }

        public Builder removeDisplaySkuList(int index) {
            copyOnWrite();
            OrderItem.removeDisplaySkuListOf((OrderItem) this.instance, index);
            return this;
        }

        public Builder removeSelectAttributeList(int index) {
            copyOnWrite();
            OrderItem.removeSelectAttributeListOf((OrderItem) this.instance, index);
            return this;
        }

        public Builder setActionList(int index, ActionVo actionVo) {
            copyOnWrite();
            OrderItem.setActionListOf((OrderItem) this.instance, index, actionVo);
            return this;
        }

        public Builder setAdditionalInfo(String value) {
            copyOnWrite();
            OrderItem.setAdditionalInfoOf((OrderItem) this.instance, value);
            return this;
        }

        public Builder setAdditionalInfoBytes(ByteString value) {
            copyOnWrite();
            OrderItem.setAdditionalInfoBytesOf((OrderItem) this.instance, value);
            return this;
        }

        public Builder setDisplaySkuList(int index, SkuPropertyDto skuPropertyDto) {
            copyOnWrite();
            OrderItem.setDisplaySkuListOf((OrderItem) this.instance, index, skuPropertyDto);
            return this;
        }

        public Builder setOrderPackageId(String value) {
            copyOnWrite();
            OrderItem.setOrderPackageIdOf((OrderItem) this.instance, value);
            return this;
        }

        public Builder setOrderPackageIdBytes(ByteString value) {
            copyOnWrite();
            OrderItem.setOrderPackageIdBytesOf((OrderItem) this.instance, value);
            return this;
        }

        public Builder setOrderProductsId(String value) {
            copyOnWrite();
            OrderItem.setOrderProductsIdOf((OrderItem) this.instance, value);
            return this;
        }

        public Builder setOrderProductsIdBytes(ByteString value) {
            copyOnWrite();
            OrderItem.setOrderProductsIdBytesOf((OrderItem) this.instance, value);
            return this;
        }

        public Builder setPreSale(boolean value) {
            copyOnWrite();
            OrderItem.setPreSaleOf((OrderItem) this.instance, value);
            return this;
        }

        public Builder setPrice(String value) {
            copyOnWrite();
            OrderItem.setPriceOf((OrderItem) this.instance, value);
            return this;
        }

        public Builder setPriceBytes(ByteString value) {
            copyOnWrite();
            OrderItem.setPriceBytesOf((OrderItem) this.instance, value);
            return this;
        }

        public Builder setProductId(String value) {
            copyOnWrite();
            OrderItem.setProductIdOf((OrderItem) this.instance, value);
            return this;
        }

        public Builder setProductIdBytes(ByteString value) {
            copyOnWrite();
            OrderItem.setProductIdBytesOf((OrderItem) this.instance, value);
            return this;
        }

        public Builder setProductImage(String value) {
            copyOnWrite();
            OrderItem.setProductImageOf((OrderItem) this.instance, value);
            return this;
        }

        public Builder setProductImageBytes(ByteString value) {
            copyOnWrite();
            OrderItem.setProductImageBytesOf((OrderItem) this.instance, value);
            return this;
        }

        public Builder setProductName(String value) {
            copyOnWrite();
            OrderItem.setProductNameOf((OrderItem) this.instance, value);
            return this;
        }

        public Builder setProductNameBytes(ByteString value) {
            copyOnWrite();
            OrderItem.setProductNameBytesOf((OrderItem) this.instance, value);
            return this;
        }

        public Builder setProductUrl(String value) {
            copyOnWrite();
            OrderItem.setProductUrlOf((OrderItem) this.instance, value);
            return this;
        }

        public Builder setProductUrlBytes(ByteString value) {
            copyOnWrite();
            OrderItem.setProductUrlBytesOf((OrderItem) this.instance, value);
            return this;
        }

        public Builder setQty(int value) {
            copyOnWrite();
            OrderItem.setQtyOf((OrderItem) this.instance, value);
            return this;
        }

        public Builder setReviewed(boolean value) {
            copyOnWrite();
            OrderItem.setReviewedOf((OrderItem) this.instance, value);
            return this;
        }

        public Builder setSelectAttributeList(int index, SelectAttributeVo selectAttributeVo) {
            copyOnWrite();
            OrderItem.setSelectAttributeListOf((OrderItem) this.instance, index, selectAttributeVo);
            return this;
        }

        public Builder setSkuCode(String value) {
            copyOnWrite();
            OrderItem.setSkuCodeOf((OrderItem) this.instance, value);
            return this;
        }

        public Builder setSkuCodeBytes(ByteString value) {
            copyOnWrite();
            OrderItem.setSkuCodeBytesOf((OrderItem) this.instance, value);
            return this;
        }

        public Builder addDisplaySkuList(int index, SkuPropertyDto skuPropertyDto) {
            copyOnWrite();
            OrderItem.insertDisplaySkuListOf((OrderItem) this.instance, index, skuPropertyDto);
            return this;
        }

        public Builder addSelectAttributeList(int index, SelectAttributeVo selectAttributeVo) {
            copyOnWrite();
            OrderItem.insertSelectAttributeListOf((OrderItem) this.instance, index, selectAttributeVo);
            return this;
        }

        public Builder setActionList(int index, ActionVo.Builder builder) {
            copyOnWrite();
            OrderItem.setActionListOf((OrderItem) this.instance, index, builder.build());
            return this;
        }

        public Builder setDisplaySkuList(int index, SkuPropertyDto.Builder builder) {
            copyOnWrite();
            OrderItem.setDisplaySkuListOf((OrderItem) this.instance, index, builder.build());
            return this;
        }

        public Builder setSelectAttributeList(int index, SelectAttributeVo.Builder builder) {
            copyOnWrite();
            OrderItem.setSelectAttributeListOf((OrderItem) this.instance, index, builder.build());
            return this;
        }

        public Builder addActionList(ActionVo.Builder builder) {
            copyOnWrite();
            OrderItem.addActionListOf((OrderItem) this.instance, builder.build());
            return this;
        }

        public Builder addDisplaySkuList(SkuPropertyDto.Builder builder) {
            copyOnWrite();
            OrderItem.addDisplaySkuListOf((OrderItem) this.instance, builder.build());
            return this;
        }

        public Builder addSelectAttributeList(SelectAttributeVo.Builder builder) {
            copyOnWrite();
            OrderItem.addSelectAttributeListOf((OrderItem) this.instance, builder.build());
            return this;
        }

        public Builder addActionList(int index, ActionVo.Builder builder) {
            copyOnWrite();
            OrderItem.insertActionListOf((OrderItem) this.instance, index, builder.build());
            return this;
        }

        public Builder addDisplaySkuList(int index, SkuPropertyDto.Builder builder) {
            copyOnWrite();
            OrderItem.insertDisplaySkuListOf((OrderItem) this.instance, index, builder.build());
            return this;
        }

        public Builder addSelectAttributeList(int index, SelectAttributeVo.Builder builder) {
            copyOnWrite();
            OrderItem.insertSelectAttributeListOf((OrderItem) this.instance, index, builder.build());
            return this;
        }
    }

    @Override // com.velsatia.protoapi.order.OrderItemOrBuilder
    public String getProductId() {
        return this.productId_;
    }

    @Override // com.velsatia.protoapi.order.OrderItemOrBuilder
    public ByteString getProductIdBytes() {
        return ByteString.copyFromUtf8(this.productId_);
    }

    private void setProductId(String value) {
        if (value != null) {
            this.productId_ = value;
            return;
        }
        throw null;
    }

    private void setProductIdBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.productId_ = value.toStringUtf8();
    }

    private void clearProductId() {
        this.productId_ = getDefaultInstance().getProductId();
    }

    @Override // com.velsatia.protoapi.order.OrderItemOrBuilder
    public String getPrice() {
        return this.price_;
    }

    @Override // com.velsatia.protoapi.order.OrderItemOrBuilder
    public ByteString getPriceBytes() {
        return ByteString.copyFromUtf8(this.price_);
    }

    private void setPrice(String value) {
        if (value != null) {
            this.price_ = value;
            return;
        }
        throw null;
    }

    private void setPriceBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.price_ = value.toStringUtf8();
    }

    private void clearPrice() {
        this.price_ = getDefaultInstance().getPrice();
    }

    @Override // com.velsatia.protoapi.order.OrderItemOrBuilder
    public String getProductName() {
        return this.productName_;
    }

    @Override // com.velsatia.protoapi.order.OrderItemOrBuilder
    public ByteString getProductNameBytes() {
        return ByteString.copyFromUtf8(this.productName_);
    }

    private void setProductName(String value) {
        if (value != null) {
            this.productName_ = value;
            return;
        }
        throw null;
    }

    private void setProductNameBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.productName_ = value.toStringUtf8();
    }

    private void clearProductName() {
        this.productName_ = getDefaultInstance().getProductName();
    }

    @Override // com.velsatia.protoapi.order.OrderItemOrBuilder
    public String getProductImage() {
        return this.productImage_;
    }

    @Override // com.velsatia.protoapi.order.OrderItemOrBuilder
    public ByteString getProductImageBytes() {
        return ByteString.copyFromUtf8(this.productImage_);
    }

    private void setProductImage(String value) {
        if (value != null) {
            this.productImage_ = value;
            return;
        }
        throw null;
    }

    private void setProductImageBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.productImage_ = value.toStringUtf8();
    }

    private void clearProductImage() {
        this.productImage_ = getDefaultInstance().getProductImage();
    }

    @Override // com.velsatia.protoapi.order.OrderItemOrBuilder
    public String getProductUrl() {
        return this.productUrl_;
    }

    @Override // com.velsatia.protoapi.order.OrderItemOrBuilder
    public ByteString getProductUrlBytes() {
        return ByteString.copyFromUtf8(this.productUrl_);
    }

    private void setProductUrl(String value) {
        if (value != null) {
            this.productUrl_ = value;
            return;
        }
        throw null;
    }

    private void setProductUrlBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.productUrl_ = value.toStringUtf8();
    }

    private void clearProductUrl() {
        this.productUrl_ = getDefaultInstance().getProductUrl();
    }

    @Override // com.velsatia.protoapi.order.OrderItemOrBuilder
    public int getQty() {
        return this.qty_;
    }

    private void setQty(int value) {
        this.qty_ = value;
    }

    private void clearQty() {
        this.qty_ = 0;
    }

    @Override // com.velsatia.protoapi.order.OrderItemOrBuilder
    public List<SkuPropertyDto> getDisplaySkuListList() {
        return this.displaySkuList_;
    }

    public List<? extends SkuPropertyDtoOrBuilder> getDisplaySkuListOrBuilderList() {
        return this.displaySkuList_;
    }

    @Override // com.velsatia.protoapi.order.OrderItemOrBuilder
    public int getDisplaySkuListCount() {
        return this.displaySkuList_.size();
    }

    @Override // com.velsatia.protoapi.order.OrderItemOrBuilder
    public SkuPropertyDto getDisplaySkuList(int index) {
        return this.displaySkuList_.get(index);
    }

    public SkuPropertyDtoOrBuilder getDisplaySkuListOrBuilder(int index) {
        return this.displaySkuList_.get(index);
    }

    private void ensureDisplaySkuListIsMutable() {
        if (!this.displaySkuList_.isModifiable()) {
            this.displaySkuList_ = GeneratedMessageLite.mutableCopy(this.displaySkuList_);
        }
    }

    private void setDisplaySkuList(int index, SkuPropertyDto value) {
        if (value != null) {
            ensureDisplaySkuListIsMutable();
            this.displaySkuList_.set(index, value);
            return;
        }
        throw null;
    }

    private void addDisplaySkuList(SkuPropertyDto value) {
        if (value != null) {
            ensureDisplaySkuListIsMutable();
            this.displaySkuList_.add(value);
            return;
        }
        throw null;
    }

    private void addDisplaySkuList(int index, SkuPropertyDto value) {
        if (value != null) {
            ensureDisplaySkuListIsMutable();
            this.displaySkuList_.add(index, value);
            return;
        }
        throw null;
    }

    private void addAllDisplaySkuList(Iterable<? extends SkuPropertyDto> values) {
        ensureDisplaySkuListIsMutable();
        AbstractMessageLite.addAll(values, this.displaySkuList_);
    }

    private void clearDisplaySkuList() {
        this.displaySkuList_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void removeDisplaySkuList(int index) {
        ensureDisplaySkuListIsMutable();
        this.displaySkuList_.remove(index);
    }

    @Override // com.velsatia.protoapi.order.OrderItemOrBuilder
    public String getSkuCode() {
        return this.skuCode_;
    }

    @Override // com.velsatia.protoapi.order.OrderItemOrBuilder
    public ByteString getSkuCodeBytes() {
        return ByteString.copyFromUtf8(this.skuCode_);
    }

    private void setSkuCode(String value) {
        if (value != null) {
            this.skuCode_ = value;
            return;
        }
        throw null;
    }

    private void setSkuCodeBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.skuCode_ = value.toStringUtf8();
    }

    private void clearSkuCode() {
        this.skuCode_ = getDefaultInstance().getSkuCode();
    }

    @Override // com.velsatia.protoapi.order.OrderItemOrBuilder
    public boolean getReviewed() {
        return this.reviewed_;
    }

    private void setReviewed(boolean value) {
        this.reviewed_ = value;
    }

    private void clearReviewed() {
        this.reviewed_ = false;
    }

    @Override // com.velsatia.protoapi.order.OrderItemOrBuilder
    public List<ActionVo> getActionListList() {
        return this.actionList_;
    }

    public List<? extends ActionVoOrBuilder> getActionListOrBuilderList() {
        return this.actionList_;
    }

    @Override // com.velsatia.protoapi.order.OrderItemOrBuilder
    public int getActionListCount() {
        return this.actionList_.size();
    }

    @Override // com.velsatia.protoapi.order.OrderItemOrBuilder
    public ActionVo getActionList(int index) {
        return this.actionList_.get(index);
    }

    public ActionVoOrBuilder getActionListOrBuilder(int index) {
        return this.actionList_.get(index);
    }

    private void ensureActionListIsMutable() {
        if (!this.actionList_.isModifiable()) {
            this.actionList_ = GeneratedMessageLite.mutableCopy(this.actionList_);
        }
    }

    private void setActionList(int index, ActionVo value) {
        if (value != null) {
            ensureActionListIsMutable();
            this.actionList_.set(index, value);
            return;
        }
        throw null;
    }

    private void addActionList(ActionVo value) {
        if (value != null) {
            ensureActionListIsMutable();
            this.actionList_.add(value);
            return;
        }
        throw null;
    }

    private void addActionList(int index, ActionVo value) {
        if (value != null) {
            ensureActionListIsMutable();
            this.actionList_.add(index, value);
            return;
        }
        throw null;
    }

    private void addAllActionList(Iterable<? extends ActionVo> values) {
        ensureActionListIsMutable();
        AbstractMessageLite.addAll(values, this.actionList_);
    }

    private void clearActionList() {
        this.actionList_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void removeActionList(int index) {
        ensureActionListIsMutable();
        this.actionList_.remove(index);
    }

    @Override // com.velsatia.protoapi.order.OrderItemOrBuilder
    public String getOrderProductsId() {
        return this.orderProductsId_;
    }

    @Override // com.velsatia.protoapi.order.OrderItemOrBuilder
    public ByteString getOrderProductsIdBytes() {
        return ByteString.copyFromUtf8(this.orderProductsId_);
    }

    private void setOrderProductsId(String value) {
        if (value != null) {
            this.orderProductsId_ = value;
            return;
        }
        throw null;
    }

    private void setOrderProductsIdBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.orderProductsId_ = value.toStringUtf8();
    }

    private void clearOrderProductsId() {
        this.orderProductsId_ = getDefaultInstance().getOrderProductsId();
    }

    @Override // com.velsatia.protoapi.order.OrderItemOrBuilder
    public boolean getPreSale() {
        return this.preSale_;
    }

    private void setPreSale(boolean value) {
        this.preSale_ = value;
    }

    private void clearPreSale() {
        this.preSale_ = false;
    }

    @Override // com.velsatia.protoapi.order.OrderItemOrBuilder
    public String getOrderPackageId() {
        return this.orderPackageId_;
    }

    @Override // com.velsatia.protoapi.order.OrderItemOrBuilder
    public ByteString getOrderPackageIdBytes() {
        return ByteString.copyFromUtf8(this.orderPackageId_);
    }

    private void setOrderPackageId(String value) {
        if (value != null) {
            this.orderPackageId_ = value;
            return;
        }
        throw null;
    }

    private void setOrderPackageIdBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.orderPackageId_ = value.toStringUtf8();
    }

    private void clearOrderPackageId() {
        this.orderPackageId_ = getDefaultInstance().getOrderPackageId();
    }

    @Override // com.velsatia.protoapi.order.OrderItemOrBuilder
    public List<SelectAttributeVo> getSelectAttributeListList() {
        return this.selectAttributeList_;
    }

    public List<? extends SelectAttributeVoOrBuilder> getSelectAttributeListOrBuilderList() {
        return this.selectAttributeList_;
    }

    @Override // com.velsatia.protoapi.order.OrderItemOrBuilder
    public int getSelectAttributeListCount() {
        return this.selectAttributeList_.size();
    }

    @Override // com.velsatia.protoapi.order.OrderItemOrBuilder
    public SelectAttributeVo getSelectAttributeList(int index) {
        return this.selectAttributeList_.get(index);
    }

    public SelectAttributeVoOrBuilder getSelectAttributeListOrBuilder(int index) {
        return this.selectAttributeList_.get(index);
    }

    private void ensureSelectAttributeListIsMutable() {
        if (!this.selectAttributeList_.isModifiable()) {
            this.selectAttributeList_ = GeneratedMessageLite.mutableCopy(this.selectAttributeList_);
        }
    }

    private void setSelectAttributeList(int index, SelectAttributeVo value) {
        if (value != null) {
            ensureSelectAttributeListIsMutable();
            this.selectAttributeList_.set(index, value);
            return;
        }
        throw null;
    }

    private void addSelectAttributeList(SelectAttributeVo value) {
        if (value != null) {
            ensureSelectAttributeListIsMutable();
            this.selectAttributeList_.add(value);
            return;
        }
        throw null;
    }

    private void addSelectAttributeList(int index, SelectAttributeVo value) {
        if (value != null) {
            ensureSelectAttributeListIsMutable();
            this.selectAttributeList_.add(index, value);
            return;
        }
        throw null;
    }

    private void addAllSelectAttributeList(Iterable<? extends SelectAttributeVo> values) {
        ensureSelectAttributeListIsMutable();
        AbstractMessageLite.addAll(values, this.selectAttributeList_);
    }

    private void clearSelectAttributeList() {
        this.selectAttributeList_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void removeSelectAttributeList(int index) {
        ensureSelectAttributeListIsMutable();
        this.selectAttributeList_.remove(index);
    }

    @Override // com.velsatia.protoapi.order.OrderItemOrBuilder
    public String getAdditionalInfo() {
        return this.additionalInfo_;
    }

    @Override // com.velsatia.protoapi.order.OrderItemOrBuilder
    public ByteString getAdditionalInfoBytes() {
        return ByteString.copyFromUtf8(this.additionalInfo_);
    }

    private void setAdditionalInfo(String value) {
        if (value != null) {
            this.additionalInfo_ = value;
            return;
        }
        throw null;
    }

    private void setAdditionalInfoBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.additionalInfo_ = value.toStringUtf8();
    }

    private void clearAdditionalInfo() {
        this.additionalInfo_ = getDefaultInstance().getAdditionalInfo();
    }

    public static OrderItem parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static OrderItem parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static OrderItem parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static OrderItem parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static OrderItem parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static OrderItem parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static OrderItem parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static OrderItem parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static OrderItem parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static OrderItem parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(OrderItem prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new OrderItem();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u000f\u0000\u0000\u0001\u000f\u000f\u0000\u0003\u0000\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u0208\u0005\u0208\u0006\u0004\u0007\u001b\b\u0208\t\u0007\n\u001b\u000b\u0208\f\u0007\r\u0208\u000e\u001b\u000f\u0208", new Object[]{"productId_", "price_", "productName_", "productImage_", "productUrl_", "qty_", "displaySkuList_", SkuPropertyDto.class, "skuCode_", "reviewed_", "actionList_", ActionVo.class, "orderProductsId_", "preSale_", "orderPackageId_", "selectAttributeList_", SelectAttributeVo.class, "additionalInfo_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // lazily created, double-checked under the class lock
                Parser<OrderItem> parser = PARSER;
                if (parser == null) {
                    synchronized (OrderItem.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        OrderItem defaultInstance = new OrderItem();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(OrderItem.class, defaultInstance);
    }

    public static Parser<OrderItem> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
