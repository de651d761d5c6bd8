package com.velsatia.protoapi.order;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class BatchCancelOrderReq extends GeneratedMessageLite<BatchCancelOrderReq, BatchCancelOrderReq.Builder> implements BatchCancelOrderReqOrBuilder {
   private BatchCancelOrderReq(){}

   public static final int ORDERLIST_FIELD_NUMBER = 1;
   private Internal.ProtobufList<CancelOrderInfo> orderList_ = emptyProtobufList();
   public static void setOrderListItem(BatchCancelOrderReq request, int index, CancelOrderInfo value) {
     request.setOrderList(index, value);
   }
   public static void addOrderItem(BatchCancelOrderReq request, CancelOrderInfo value) {
      request.addOrderList(value);
   }
   public static void insertOrderItem(BatchCancelOrderReq request, int index, CancelOrderInfo value) {
     request.addOrderList(index, value);
   }
   public static void addAllOrderItems(BatchCancelOrderReq request, Iterable values) {
     request.addAllOrderList(values);
   }
   public static void clearOrderItems(BatchCancelOrderReq request) {
     request.clearOrderList();
   }
   public static void removeOrderItem(BatchCancelOrderReq request, int index) {
     request.removeOrderList(index);
   }

   /**
    * <code>repeated .CancelOrderInfo orderList = 1;</code>
    */
   public List<CancelOrderInfo> getOrderListList() {
     return this.orderList_;
   }
   public CancelOrderInfoOrBuilder getOrderListOrBuilder(int index) {
     return orderList_.get(index);
   }
   public List<? extends CancelOrderInfoOrBuilder> getOrderListOrBuilderList() {
     return orderList_;
   }
   /**
    * <code>repeated .CancelOrderInfo orderList = 1;</code>
    */
   public int getOrderListCount() {
     return orderList_.size();
   }
   /**
    * <code>repeated .CancelOrderInfo orderList = 1;</code>
    */
   public CancelOrderInfo getOrderList(int index) {
     return orderList_.get(index);
   }
   private void ensureOrderListIsMutable() {
     if (!orderList_.isModifiable()) {
       orderList_ =
           mutableCopy(orderList_);
      }
   }

   /**
    * <code>repeated .CancelOrderInfo orderList = 1;</code>
    */
   private void setOrderList(
       int index, CancelOrderInfo value) {
     Objects.requireNonNull(value);
     ensureOrderListIsMutable();
     orderList_.set(index, value);
   }
   /**
    * <code>repeated .CancelOrderInfo orderList = 1;</code>
    */
   private void addOrderList(CancelOrderInfo value) {
     Objects.requireNonNull(value);
     ensureOrderListIsMutable();
     orderList_.add(value);
   }
   /**
    * <code>repeated .CancelOrderInfo orderList = 1;</code>
    */
   private void addOrderList(
       int index, CancelOrderInfo value) {
     Objects.requireNonNull(value);
     ensureOrderListIsMutable();
     orderList_.add(index, value);
   }
   /**
    * <code>repeated .CancelOrderInfo orderList = 1;</code>
    */
   private void addAllOrderList(
       Iterable<? extends CancelOrderInfo> values) {
     ensureOrderListIsMutable();
     com.google.protobuf.AbstractMessageLite.addAll(
         values, orderList_);
   }
   /**
    * <code>repeated .CancelOrderInfo orderList = 1;</code>
    */
   private void clearOrderList() {
     orderList_ = emptyProtobufList();
   }
   /**
    * <code>repeated .CancelOrderInfo orderList = 1;</code>
    */
   private void removeOrderList(int index) {
     ensureOrderListIsMutable();
     orderList_.remove(index);
   }

   public static BatchCancelOrderReq getDefaultInstance() {
     return DEFAULT_INSTANCE;
   }

   public static BatchCancelOrderReq defaultInstance() {
     return DEFAULT_INSTANCE;
   }

   public static com.google.protobuf.Parser<BatchCancelOrderReq> parser() {
     return DEFAULT_INSTANCE.getParserForType();
   }

  @SuppressWarnings("unchecked")
  @Override
  public final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new BatchCancelOrderReq();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "orderList_",
            CancelOrderInfo.class,
          };
          String info =
              "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<BatchCancelOrderReq> parser = PARSER;
        if (parser == null) {
          synchronized (BatchCancelOrderReq.class) {
            parser = PARSER;
            if (parser == null) {
              PARSER =
                  parser =
                      new DefaultInstanceBasedParser<BatchCancelOrderReq>(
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

  private static final BatchCancelOrderReq DEFAULT_INSTANCE;
  static {
    BatchCancelOrderReq defaultInstance = new BatchCancelOrderReq();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(BatchCancelOrderReq.class,defaultInstance);
  }

  private static volatile com.google.protobuf.Parser<BatchCancelOrderReq> PARSER;

  public static final class Builder extends
     GeneratedMessageLite.Builder<
       BatchCancelOrderReq, Builder> implements BatchCancelOrderReqOrBuilder {
  // Construct using com.velsatia.protoapi.order.BatchCancelOrderReq.newBuilder()
  private Builder() {
    super(defaultInstance());
  }

  /**
   * <code>repeated .CancelOrderInfo orderList = 1;</code>
   */
  public List<CancelOrderInfo> getOrderListList() {
    return Collections.unmodifiableList(((BatchCancelOrderReq)instance).getOrderListList());
  }
  /**
   * <code>repeated .CancelOrderInfo orderList = 1;</code>
   */
  public int getOrderListCount() {
    return ((BatchCancelOrderReq)instance).getOrderListCount();
  }/**
   * <code>repeated .CancelOrderInfo orderList = 1;</code>
   */
  public CancelOrderInfo getOrderList(int index) {
    return ((BatchCancelOrderReq)instance).getOrderList(index);
  }
  /**
   * <code>repeated .CancelOrderInfo orderList = 1;</code>
   */
  public Builder setOrderList(
      int index, CancelOrderInfo value) {
    copyOnWrite();
    BatchCancelOrderReq.setOrderListItem(instance, index, value);
    return this;
  }/**
   * <code>repeated .CancelOrderInfo orderList = 1;</code>
   */
  public Builder setOrderList(
      int index, CancelOrderInfo.Builder builderForValue) {
    copyOnWrite();
    BatchCancelOrderReq.setOrderListItem(instance, index, builderForValue.build());
    return this;
  }/**
   * <code>repeated .CancelOrderInfo orderList = 1;</code>
   */
  public Builder addOrderList(CancelOrderInfo value) {
    copyOnWrite();
    BatchCancelOrderReq.addOrderItem(instance, value);
    return this;
  }/**
   * <code>repeated .CancelOrderInfo orderList = 1;</code>
   */
  public Builder addOrderList(
      int index, CancelOrderInfo value) {
    copyOnWrite();
    BatchCancelOrderReq.insertOrderItem(instance, index, value);
    return this;
  }/**
   * <code>repeated .CancelOrderInfo orderList = 1;</code>
   */
  public Builder addOrderList(
      CancelOrderInfo.Builder builderForValue) {
    copyOnWrite();
    BatchCancelOrderReq.addOrderItem(instance, builderForValue.build());
    return this;
  }/**
   * <code>repeated .CancelOrderInfo orderList = 1;</code>
   */
  public Builder addOrderList(
      int index, CancelOrderInfo.Builder builderForValue) {
    copyOnWrite();
    BatchCancelOrderReq.insertOrderItem(instance, index, builderForValue.build());
    return this;
  }/**
   * <code>repeated .CancelOrderInfo orderList = 1;</code>
   */
  public Builder addAllOrderList(
      Iterable<? extends CancelOrderInfo> values) {
    copyOnWrite();
    BatchCancelOrderReq.addAllOrderItems(instance, values);
    return this;
  }/**
   * <code>repeated .CancelOrderInfo orderList = 1;</code>
   */
  public Builder clearOrderList() {
    copyOnWrite();
    BatchCancelOrderReq.clearOrderItems(instance);
    return this;
  }/**
   * <code>repeated .CancelOrderInfo orderList = 1;</code>
   */
  public Builder removeOrderList(int index) {
    copyOnWrite();
    BatchCancelOrderReq.removeOrderItem(instance, index);
    return this;
  }

  // @@protoc_insertion_point(builder_scope:BatchCancelOrderReq)
  }

  public static BatchCancelOrderReq parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }

  public static BatchCancelOrderReq parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static BatchCancelOrderReq parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }

  public static BatchCancelOrderReq parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static BatchCancelOrderReq parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }

  public static BatchCancelOrderReq parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static BatchCancelOrderReq parseFrom(InputStream input)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }

  public static BatchCancelOrderReq parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }



  public static BatchCancelOrderReq parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static BatchCancelOrderReq parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static BatchCancelOrderReq parseFrom(
      CodedInputStream input)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }

  public static BatchCancelOrderReq parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(BatchCancelOrderReq prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }
}
