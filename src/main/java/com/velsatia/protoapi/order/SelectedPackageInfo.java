package com.velsatia.protoapi.order;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

public final class SelectedPackageInfo extends
    GeneratedMessageLite<SelectedPackageInfo, SelectedPackageInfo.Builder> implements
    SelectedPackageInfoOrBuilder {
  private SelectedPackageInfo() {
    shippingMethodCode_ = "";
  }

  public static SelectedPackageInfo instanceForBuilder() {
    return new SelectedPackageInfo();
  }

  public static void applyShippingMethodCode(SelectedPackageInfo info, String value) {
    info.setShippingMethodCode(value);
  }

  public static void resetShippingMethodCode(SelectedPackageInfo info) {
    info.clearShippingMethodCode();
  }

  public static void applyShippingMethodCodeBytes(SelectedPackageInfo info, ByteString value) {
    info.setShippingMethodCodeBytes(value);
  }

  public static void applyDutyInsuranceSelected(SelectedPackageInfo info, boolean value) {
    info.setDutyInsuranceSelected(value);
  }

  public static void resetDutyInsuranceSelected(SelectedPackageInfo info) {
    info.clearDutyInsuranceSelected();
  }

  public static final int SHIPPINGMETHODCODE_FIELD_NUMBER = 1;
  private String shippingMethodCode_;
  /**
   * <code>string shippingMethodCode = 1;</code>
   */
  @Override
  public String getShippingMethodCode() {
    return shippingMethodCode_;
  }
  /**
   * <code>string shippingMethodCode = 1;</code>
   */
  @Override
  public ByteString getShippingMethodCodeBytes() {
    return ByteString.copyFromUtf8(shippingMethodCode_);
  }
  /**
   * <code>string shippingMethodCode = 1;</code>
   */
  private void setShippingMethodCode(
      String value) {
    Objects.requireNonNull(value);

    shippingMethodCode_ = value;
  }
  /**
   * <code>string shippingMethodCode = 1;</code>
   */
  private void clearShippingMethodCode() {

    shippingMethodCode_ = getDefaultInstance().getShippingMethodCode();
  }
  /**
   * <code>string shippingMethodCode = 1;</code>
   */
  private void setShippingMethodCodeBytes(
      ByteString value) {
    AbstractMessageLite.checkByteStringIsUtf8(value);
    shippingMethodCode_ = value.toStringUtf8();
  }

  public static final int DUTYINSURANCESELECTED_FIELD_NUMBER = 2;
  private boolean dutyInsuranceSelected_;
  /**
   * <code>bool dutyInsuranceSelected = 2;</code>
   */
  @Override
  public boolean getDutyInsuranceSelected() {
    return dutyInsuranceSelected_;
  }
  /**
   * <code>bool dutyInsuranceSelected = 2;</code>
   */
  private void setDutyInsuranceSelected(boolean value) {
    
    dutyInsuranceSelected_ = value;
  }
  /**
   * <code>bool dutyInsuranceSelected = 2;</code>
   */
  private void clearDutyInsuranceSelected() {

    dutyInsuranceSelected_ = false;
  }

  public static SelectedPackageInfo parseFrom(
          ByteBuffer data)
          throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
  }

  public static SelectedPackageInfo parseFrom(
          ByteBuffer data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static SelectedPackageInfo parseFrom(
          ByteString data)
          throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
  }

  public static SelectedPackageInfo parseFrom(
          ByteString data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static SelectedPackageInfo parseFrom(byte[] data)
          throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
  }

  public static SelectedPackageInfo parseFrom(
          byte[] data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static SelectedPackageInfo parseFrom(InputStream input)
          throws IOException {
    return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
  }

  public static SelectedPackageInfo parseFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
    return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static SelectedPackageInfo parseDelimitedFrom(InputStream input)
          throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static SelectedPackageInfo parseDelimitedFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static SelectedPackageInfo parseFrom(
          CodedInputStream input)
          throws IOException {
    return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
  }

  public static SelectedPackageInfo parseFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
    return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }

  public static Builder newBuilder(SelectedPackageInfo prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Protobuf type {@code SelectedPackageInfo}
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        SelectedPackageInfo, Builder> implements
      SelectedPackageInfoOrBuilder {
    // Construct using com.velsatia.protoapi.order.SelectedPackageInfo.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>string shippingMethodCode = 1;</code>
     */
    @Override
    public String getShippingMethodCode() {
      return instance.getShippingMethodCode();
    }
    /**
     * <code>string shippingMethodCode = 1;</code>
     */
    @Override
    public ByteString getShippingMethodCodeBytes() {
      return instance.getShippingMethodCodeBytes();
    }
    /**
     * <code>string shippingMethodCode = 1;</code>
     */
    public Builder setShippingMethodCode(
        String value) {
      copyOnWrite();
      instance.setShippingMethodCode(value);
      return this;
    }
    /**
     * <code>string shippingMethodCode = 1;</code>
     */
    public Builder clearShippingMethodCode() {
      copyOnWrite();
      instance.clearShippingMethodCode();
      return this;
    }
    /**
     * <code>string shippingMethodCode = 1;</code>
     */
    public Builder setShippingMethodCodeBytes(
        ByteString value) {
      copyOnWrite();
      instance.setShippingMethodCodeBytes(value);
      return this;
    }

    /**
     * <code>bool dutyInsuranceSelected = 2;</code>
     */
    @Override
    public boolean getDutyInsuranceSelected() {
      return instance.getDutyInsuranceSelected();
    }
    /**
     * <code>bool dutyInsuranceSelected = 2;</code>
     */
    public Builder setDutyInsuranceSelected(boolean value) {
      copyOnWrite();
      instance.setDutyInsuranceSelected(value);
      return this;
    }
    /**
     * <code>bool dutyInsuranceSelected = 2;</code>
     */
    public Builder clearDutyInsuranceSelected() {
      copyOnWrite();
      instance.clearDutyInsuranceSelected();
      return this;
    }
  }
  @Override
  public final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new SelectedPackageInfo();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "shippingMethodCode_",
            "dutyInsuranceSelected_",
          };
          String info =
              "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002" +
              "\u0007";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<SelectedPackageInfo> parser = PARSER;
        if (parser == null) {
          synchronized (SelectedPackageInfo.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<SelectedPackageInfo>(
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


  private static final SelectedPackageInfo DEFAULT_INSTANCE;
  static {
    SelectedPackageInfo defaultInstance = new SelectedPackageInfo();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      SelectedPackageInfo.class, defaultInstance);
  }

  public static SelectedPackageInfo getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<SelectedPackageInfo> PARSER;

  public static Parser<SelectedPackageInfo> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
