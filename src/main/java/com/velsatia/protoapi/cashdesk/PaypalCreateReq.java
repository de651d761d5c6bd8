package com.velsatia.protoapi.cashdesk;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.velsatia.protoapi.common.ProductDTO;
import com.velsatia.protoapi.common.ProductDTOOrBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class PaypalCreateReq extends GeneratedMessageLite<PaypalCreateReq, PaypalCreateReq.Builder> implements PaypalCreateReqOrBuilder {
  private static final PaypalCreateReq DEFAULT_INSTANCE;
  public static final int REALAMOUNT_FIELD_NUMBER = 1;
  private String realAmount_ = "";
  public static final int RETURNURL_FIELD_NUMBER = 2;
  private String returnUrl_ = "";
  public static final int CANCELURL_FIELD_NUMBER = 3;
  private String cancelUrl_ = "";
  public static final int ITEMS_FIELD_NUMBER = 4;
  private Internal.ProtobufList<ProductDTO> items_;
  private static volatile Parser<PaypalCreateReq> PARSER;
  
  private PaypalCreateReq() {
    items_ = GeneratedMessageLite.emptyProtobufList();
  }
  
  public String getRealAmount() {
    return realAmount_;
  }
  
  private void setRealAmount(String value) {
    if (value == null) throw new NullPointerException();
    realAmount_ = value;
  }
  
  private void clearRealAmount() {
    
    realAmount_ = getDefaultInstance().getRealAmount();
  }
  
  public ByteString getRealAmountBytes() {
    return ByteString.copyFromUtf8(realAmount_);
  }
  
  private void setRealAmountBytes(ByteString value) {
    AbstractMessageLite.checkByteStringIsUtf8(value);
    realAmount_ = value.toStringUtf8();
  }
  
  public String getReturnUrl() {
    return returnUrl_;
  }
  
  private void setReturnUrl(String value) {
    if (value == null) throw new NullPointerException();
    returnUrl_ = value;
  }
  
  private void clearReturnUrl() {
    
    returnUrl_ = getDefaultInstance().getReturnUrl();
  }
  
  public ByteString getReturnUrlBytes() {
    return ByteString.copyFromUtf8(returnUrl_);
  }
  
  private void setReturnUrlBytes(ByteString value) {
    AbstractMessageLite.checkByteStringIsUtf8(value);
    returnUrl_ = value.toStringUtf8();
  }
  
  public String getCancelUrl() {
    return cancelUrl_;
  }
  
  private void setCancelUrl(String value) {
    if (value == null) throw new NullPointerException();
    cancelUrl_ = value;
  }
  
  private void clearCancelUrl() {
    
    cancelUrl_ = getDefaultInstance().getCancelUrl();
  }
  
  public ByteString getCancelUrlBytes() {
    return ByteString.copyFromUtf8(cancelUrl_);
  }
  
  private void setCancelUrlBytes(ByteString value) {
    AbstractMessageLite.checkByteStringIsUtf8(value);
    cancelUrl_ = value.toStringUtf8();
  }
  
  public List<ProductDTO> getItemsList() {
    return items_;
  }
  
  public List<? extends ProductDTOOrBuilder> getItemsOrBuilderList() {
    return items_;
  }
  
  public int getItemsCount() {
    return items_.size();
  }
  public ProductDTO getItems(int index) {
    return items_.get(index);
  }
  public ProductDTOOrBuilder getItemsOrBuilder(int index) {
    return items_.get(index);
  }
  private void ensureItemsIsMutable() {
    if (!items_.isModifiable()) {
      items_ = GeneratedMessageLite.mutableCopy(items_);
     }
  }
  
  private void setItems(int index, ProductDTO value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensureItemsIsMutable();
    items_.set(index, value);
  }
  
  private void addItems(ProductDTO value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensureItemsIsMutable();
    items_.add(value);
  }
  
  private void addItems(int index, ProductDTO value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensureItemsIsMutable();
    items_.add(index, value);
  }
  
  private void addAllItems(Iterable<? extends ProductDTO> values) {
    ensureItemsIsMutable();
    AbstractMessageLite.addAll(values, items_);
  }
  
  private void clearItems() {
    items_ = GeneratedMessageLite.emptyProtobufList();
  }
  
  private void removeItems(int index) {
    ensureItemsIsMutable();
    items_.remove(index);
  }
  
  public static PaypalCreateReq parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  
  public static PaypalCreateReq parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  
  public static PaypalCreateReq parseFrom(InputStream input) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  
  
  
  public static PaypalCreateReq parseFrom(CodedInputStream input) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  
  
  
  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  
  
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        PaypalCreateReq, Builder> implements
      PaypalCreateReqOrBuilder {
    
    private Builder() {
      super(DEFAULT_INSTANCE);
    }
    
    
    public String getRealAmount() {
      return instance.getRealAmount();
    }
    
    public Builder setRealAmount(String value) {
      copyOnWrite();
      instance.setRealAmount(value);
      return this;
    }
    
    public Builder clearRealAmount() {
      copyOnWrite();
      instance.clearRealAmount();
      return this;
    }
    
    
    public ByteString getRealAmountBytes() {
      return instance.getRealAmountBytes();
    }
    
    public Builder setRealAmountBytes(ByteString value) {
      copyOnWrite();
      instance.setRealAmountBytes(value);
      return this;
    }
    
    
    
    public String getReturnUrl() {
      return instance.getReturnUrl();
    }
    
    public Builder setReturnUrl(String value) {
      copyOnWrite();
      instance.setReturnUrl(value);
      return this;
    }
    
    public Builder clearReturnUrl() {
      copyOnWrite();
      instance.clearReturnUrl();
      return this;
    }
    
    
    public ByteString getReturnUrlBytes() {
      return instance.getReturnUrlBytes();
    }
    
    public Builder setReturnUrlBytes(ByteString value) {
      copyOnWrite();
      instance.setReturnUrlBytes(value);
      return this;
    }
    
    
    
    public String getCancelUrl() {
      return instance.getCancelUrl();
    }
    
    public Builder setCancelUrl(String value) {
      copyOnWrite();
      instance.setCancelUrl(value);
      return this;
    }
    
    public Builder clearCancelUrl() {
      copyOnWrite();
      instance.clearCancelUrl();
      return this;
    }
    
    
    public ByteString getCancelUrlBytes() {
      return instance.getCancelUrlBytes();
    }
    
    public Builder setCancelUrlBytes(ByteString value) {
      copyOnWrite();
      instance.setCancelUrlBytes(value);
      return this;
    }
    
    
    
    public List<ProductDTO> getItemsList() {
      return Collections.unmodifiableList(
          instance.getItemsList());
    }
    public int getItemsCount() {
      return instance.getItemsCount();
    }
    public ProductDTO getItems(int index) {
      return instance.getItems(index);
    }
    public Builder setItems(
        int index, ProductDTO value) {
      copyOnWrite();
      instance.setItems(index, value);
      return this;
    }
    public Builder setItems(
        int index, ProductDTO.Builder builderForValue) {
      copyOnWrite();
      instance.setItems(index,
          builderForValue.build());
      return this;
    }
    public Builder addItems(ProductDTO value) {
      copyOnWrite();
      instance.addItems(value);
      return this;
    }
    public Builder addItems(
        int index, ProductDTO value) {
      copyOnWrite();
      instance.addItems(index, value);
      return this;
    }
    public Builder addItems(
        ProductDTO.Builder builderForValue) {
      copyOnWrite();
      instance.addItems(builderForValue.build());
      return this;
    }
    public Builder addItems(
        int index, ProductDTO.Builder builderForValue) {
      copyOnWrite();
      instance.addItems(index,
          builderForValue.build());
      return this;
    }
    public Builder addAllItems(
        Iterable<? extends ProductDTO> values) {
      copyOnWrite();
      instance.addAllItems(values);
      return this;
    }
    public Builder clearItems() {
      copyOnWrite();
      instance.clearItems();
      return this;
    }
    public Builder removeItems(int index) {
      copyOnWrite();
      instance.removeItems(index);
      return this;
    }
    
  }
  @Override
  @SuppressWarnings("unchecked")
  public final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new PaypalCreateReq();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
        // Field names in declaration order, then the element type of the repeated items field.
        Object[] objects = new Object[] {
            "realAmount_",
            "returnUrl_",
            "cancelUrl_",
            "items_",
            ProductDTO.class,
        };
        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
            "\0\u0004\0\0\u0001\u0004\u0004\0\u0001\0\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u001b",
            objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        if (PARSER == null) {    synchronized (PaypalCreateReq.class) {
            if (PARSER == null) {
              PARSER = new DefaultInstanceBasedParser<PaypalCreateReq>(
                  DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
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
    DEFAULT_INSTANCE = new PaypalCreateReq();
    GeneratedMessageLite.registerDefaultInstance(PaypalCreateReq.class, DEFAULT_INSTANCE);
  }
  
  public static PaypalCreateReq getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
  
  public static Builder newBuilder(PaypalCreateReq prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }
  
  public static PaypalCreateReq parseFrom(ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  
  public static PaypalCreateReq parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static PaypalCreateReq parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static PaypalCreateReq parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static PaypalCreateReq parseFrom(InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  
  public static PaypalCreateReq parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static PaypalCreateReq parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static PaypalCreateReq parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Parser<PaypalCreateReq> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
  
  public static PaypalCreateReq defaultInstance() {
    return DEFAULT_INSTANCE;
  }
  
  public static void setRealAmountOn(PaypalCreateReq instance, String value) {
    instance.setRealAmount(value);
  }
  
  public static void clearRealAmountOn(PaypalCreateReq instance) {
    instance.clearRealAmount();
  }
  
  public static void setRealAmountBytesOn(
      PaypalCreateReq instance, ByteString value) {
    instance.setRealAmountBytes(value);
  }
  
  
  
  public static void setReturnUrlOn(PaypalCreateReq instance, String value) {
    instance.setReturnUrl(value);
  }
  
  public static void clearReturnUrlOn(PaypalCreateReq instance) {
    instance.clearReturnUrl();
  }
  
  public static void setReturnUrlBytesOn(
      PaypalCreateReq instance, ByteString value) {
    instance.setReturnUrlBytes(value);
  }
  
  
  
  public static void setCancelUrlOn(PaypalCreateReq instance, String value) {
    instance.setCancelUrl(value);
  }
  
  public static void clearCancelUrlOn(PaypalCreateReq instance) {
    instance.clearCancelUrl();
  }
  
  public static void setCancelUrlBytesOn(
      PaypalCreateReq instance, ByteString value) {
    instance.setCancelUrlBytes(value);
  }
  
  
  
  public static void setItemsOn(
      PaypalCreateReq instance,
      int index,
      ProductDTO value) {
    instance.setItems(index, value);
  }
  
  public static void addItemsOn(
      PaypalCreateReq instance,
      ProductDTO value) {
    instance.addItems(value);
  }
  
  public static void addItemsAtOn(
        PaypalCreateReq instance,
        int index,
      ProductDTO value) {
      instance.addItems(index, value);
  }
  
  public static void addAllItemsOn(
      PaypalCreateReq instance,
      Iterable<? extends ProductDTO> values) {
    instance.addAllItems(values);
  }
  
  public static void clearItemsOn(
      PaypalCreateReq instance) {
    instance.clearItems();
  }
  
  public static void removeItemsOn(
      PaypalCreateReq instance,
      int index) {
    instance.removeItems(index);
  }
  
}
