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
 * <pre>
 * 设计图层
 * </pre>
 */
public  final class DesignLayerVo extends
    GeneratedMessageLite<DesignLayerVo,
        DesignLayerVo.Builder> implements
    DesignLayerVoOrBuilder {
  private DesignLayerVo() {
    effectImageUrls_ = emptyProtobufList();
  }

  public static final int DISPLAYGROUP_FIELD_NUMBER = 1;
  private int displayGroup_;
  /**
   * <pre>
   * 展示圈层
   * </pre>
   *
   * <code>int32 displayGroup = 1;</code>
   * @return The displayGroup.
   */
  @Override
  public int getDisplayGroup() {
    return displayGroup_;
  }
  /**
   * <pre>
   * 展示圈层
   * </pre>
   *
   * <code>int32 displayGroup = 1;</code>
   * @param value The displayGroup to set.
   */
  private void setDisplayGroup(int value) {

    displayGroup_ = value;
  }
  /**
   * <pre>
   * 展示圈层
   * </pre>
   *
   * <code>int32 displayGroup = 1;</code>
   */
  private void clearDisplayGroup() {

    displayGroup_ = 0;
  }

  public static final int MATERIAL_FIELD_NUMBER = 2;
  private MaterialVo material_;
  /**
   * <pre>
   * 素材
   * </pre>
   *
   * <code>MaterialVo material = 2;</code>
   */
  @Override
  public boolean hasMaterial() {
    return material_ != null;
  }
  /**
   * <pre>
   * 素材
   * </pre>
   *
   * <code>MaterialVo material = 2;</code>
   * @return The material.
   */
  @Override
  public MaterialVo getMaterial() {
    return material_ == null ? MaterialVo.getDefaultInstance() : material_;
  }
  /**
   * <pre>
   * 素材
   * </pre>
   *
   * <code>MaterialVo material = 2;</code>
   */
  private void setMaterial(MaterialVo value) {
    Objects.requireNonNull(value);
    material_ = value;
  }
  /**
   * <pre>
   * 素材
   * </pre>
   *
   * <code>MaterialVo material = 2;</code>
   */
  private void mergeMaterial(MaterialVo value) {
    Objects.requireNonNull(value);
    if (material_ != null &&
        material_ != MaterialVo.getDefaultInstance()) {
      material_ =
        MaterialVo.newBuilder(material_).mergeFrom(value).buildPartial();
    } else {
      material_ = value;
    }
  }
  /**
   * <pre>
   * 素材
   * </pre>
   *
   * <code>MaterialVo material = 2;</code>
   */
  private void clearMaterial() {  material_ = null;
  }

  public static final int EFFECTIMAGEURLS_FIELD_NUMBER = 3;
  private Internal.ProtobufList<String> effectImageUrls_;
  /**
   * <pre>
   * 效果图
   * </pre>
   *
   * <code>repeated string effectImageUrls = 3;</code>
   * @return A list containing the effectImageUrls.
   */
  @Override
  public List<String>
      getEffectImageUrlsList() {
    return effectImageUrls_;
  }
  /**
   * <pre>
   * 效果图
   * </pre>
   *
   * <code>repeated string effectImageUrls = 3;</code>
   * @return The count of effectImageUrls.
   */
  @Override
  public int getEffectImageUrlsCount() {
    return effectImageUrls_.size();
  }
  /**
   * <pre>
   * 效果图
   * </pre>
   *
   * <code>repeated string effectImageUrls = 3;</code>
   * @param index The index of the element to return.
   * @return The effectImageUrls at the given index.
   */
  @Override
  public String getEffectImageUrls(int index) {
    return effectImageUrls_.get(index);
  }
  /**
   * <pre>
   * 效果图
   * </pre>
   *
   * <code>repeated string effectImageUrls = 3;</code>
   * @param index The index of the string value to return.
   * @return The bytes of the string at the given index.
   */
  @Override
  public ByteString getEffectImageUrlsBytes(int index) {
    return ByteString.copyFromUtf8(
        effectImageUrls_.get(index));
  }
  /**
   * <pre>
   * 效果图
   * </pre>
   *
   * <code>repeated string effectImageUrls = 3;</code>
   * @param index The index to set the value at.
   * @param value The effectImageUrls to set.
   */
  private void setEffectImageUrls(
      int index, String value) {
    Objects.requireNonNull(value);
    ensureEffectImageUrlsIsMutable();
    effectImageUrls_.set(index, value);
  }
  /**
   * <pre>
   * 效果图
   * </pre>
   *
   * <code>repeated string effectImageUrls = 3;</code>
   * @param value The effectImageUrls to add.
   */
  private void addEffectImageUrls(
      String value) {
    Objects.requireNonNull(value);
    ensureEffectImageUrlsIsMutable();
    effectImageUrls_.add(value);
  }
  /**
   * <pre>
   * 效果图
   * </pre>
   *
   * <code>repeated string effectImageUrls = 3;</code>
   * @param values The effectImageUrls to add.
   */
  private void addAllEffectImageUrls(
      Iterable<String> values) {
    ensureEffectImageUrlsIsMutable();
    AbstractMessageLite.addAll(
        values, effectImageUrls_);
  }
  /**
   * <pre>
   * 效果图
   * </pre>
   *
   * <code>repeated string effectImageUrls = 3;</code>
   */
  private void clearEffectImageUrls() {
    effectImageUrls_ = emptyProtobufList();
  }
  /**
   * <pre>
   * 效果图
   * </pre>
   *
   * <code>repeated string effectImageUrls = 3;</code>
   * @param value The bytes of the effectImageUrls to add.
   */
  private void addEffectImageUrlsBytes(
      ByteString value) {
    AbstractMessageLite.checkByteStringIsUtf8(value);
    ensureEffectImageUrlsIsMutable();
    effectImageUrls_.add(value.toStringUtf8());

  }
  private void ensureEffectImageUrlsIsMutable() {
    if (!effectImageUrls_.isModifiable()) {
      effectImageUrls_ =
          mutableCopy(effectImageUrls_);
    }
  }

  public static DesignLayerVo parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static DesignLayerVo parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static DesignLayerVo parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static DesignLayerVo parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static DesignLayerVo parseFrom(
      byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static DesignLayerVo parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static DesignLayerVo parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static DesignLayerVo parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static DesignLayerVo parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static DesignLayerVo parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static DesignLayerVo parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static DesignLayerVo parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(DesignLayerVo prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * <pre>
   * 设计图层
   * </pre>
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        DesignLayerVo, Builder> implements
      DesignLayerVoOrBuilder {
    // Construct using com.velsatia.protoapi.order.DesignLayerVo.newBuilder()
    private Builder() {
      super(DesignLayerVo.defaultInstance());
    }


    /**
     * <pre>
     * 展示圈层
     * </pre>
     *
     * <code>int32 displayGroup = 1;</code>
     * @return The displayGroup.
     */
    @Override
    public int getDisplayGroup() {
      return instance.getDisplayGroup();
    }
    /**
     * <pre>
     * 展示圈层
     * </pre>
     *
     * <code>int32 displayGroup = 1;</code>
     * @param value The displayGroup to set.
     * @return This builder for chaining.
     */
    public Builder setDisplayGroup(int value) {
      copyOnWrite();
      applyDisplayGroup(instance, value);
      return this;
    }
    /**
     * <pre>
     * 展示圈层
     * </pre>
     *
     * <code>int32 displayGroup = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearDisplayGroup() {
      copyOnWrite();
      applyClearDisplayGroup(instance);
      return this;
    }

    /**
     * <pre>
     * 素材
     * </pre>
     *
     * <code>MaterialVo material = 2;</code>
     */
    @Override
    public boolean hasMaterial() {
      return instance.hasMaterial();
    }
    /**
     * <pre>
     * 素材
     * </pre>
     *
     * <code>MaterialVo material = 2;</code>
     * @return The material.
     */
    @Override
    public MaterialVo getMaterial() {
      return instance.getMaterial();
    }
    /**
     * <pre>
     * 素材
     * </pre>
     *
     * <code>MaterialVo material = 2;</code>
     */
    public Builder setMaterial(MaterialVo value) {
      copyOnWrite();
      applySetMaterial(instance, value);
      return this;
      }
    /**
     * <pre>
     * 素材
     * </pre>
     *
     * <code>MaterialVo material = 2;</code>
     */
    public Builder setMaterial(
        MaterialVo.Builder builderForValue) {
      copyOnWrite();
      applySetMaterial(instance, builderForValue.build());
      return this;
    }
    /**
     * <pre>
     * 素材
     * </pre>
     *
     * <code>MaterialVo material = 2;</code>
     */
    public Builder mergeMaterial(MaterialVo value) {
      copyOnWrite();
      applyMergeMaterial(instance, value);
      return this;
    }
    /**
     * <pre>
     * 素材
     * </pre>
     *
     * <code>MaterialVo material = 2;</code>
     */
    public Builder clearMaterial() {  copyOnWrite();
      applyClearMaterial(instance);
      return this;
    }

    /**
     * <pre>
     * 效果图
     * </pre>
     *
     * <code>repeated string effectImageUrls = 3;</code>
     * @return A list containing the effectImageUrls.
     */
    @Override
    public List<String>
        getEffectImageUrlsList() {
      return Collections.unmodifiableList(
          ((DesignLayerVo) instance).getEffectImageUrlsList());
    }
    /**
     * <pre>
     * 效果图
     * </pre>
     *
     * <code>repeated string effectImageUrls = 3;</code>
     * @return The count of effectImageUrls.
     */
    @Override
    public int getEffectImageUrlsCount() {
      return instance.getEffectImageUrlsCount();
    }
    /**
     * <pre>
     * 效果图
     * </pre>
     *
     * <code>repeated string effectImageUrls = 3;</code>
     * @param index The index of the element to return.
     * @return The effectImageUrls at the given index.
     */
    @Override
    public String getEffectImageUrls(int index) {
      return instance.getEffectImageUrls(index);
    }
    /**
     * <pre>
     * 效果图
     * </pre>
     *
     * <code>repeated string effectImageUrls = 3;</code>
     * @param index The index of the string value to return.
     * @return The bytes of the string at the given index.
     */
    @Override
    public ByteString getEffectImageUrlsBytes(int index) {
      return instance.getEffectImageUrlsBytes(index);
    }
    /**
     * <pre>
     * 效果图
     * </pre>
     *
     * <code>repeated string effectImageUrls = 3;</code>
     * @param index The index to set the value at.
     * @param value The effectImageUrls to set.
     * @return This builder for chaining.
     */
    public Builder setEffectImageUrls(
        int index, String value) {
      copyOnWrite();
      applySetEffectImageUrls(instance, index, value);
      return this;
    }
    /**
     * <pre>
     * 效果图
     * </pre>
     *
     * <code>repeated string effectImageUrls = 3;</code>
     * @param value The effectImageUrls to add.
     * @return This builder for chaining.
     */
    public Builder addEffectImageUrls(
        String value) {
      copyOnWrite();
      applyAddEffectImageUrls(instance, value);
      return this;
    }
    /**
     * <pre>
     * 效果图
     * </pre>
     *
     * <code>repeated string effectImageUrls = 3;</code>
     * @param values The effectImageUrls to add.
     * @return This builder for chaining.
     */
    public Builder addAllEffectImageUrls(
        Iterable<String> values) {
      copyOnWrite();
      applyAddAllEffectImageUrls(instance, values);
      return this;
    }
    /**
     * <pre>
     * 效果图
     * </pre>
     *
     * <code>repeated string effectImageUrls = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearEffectImageUrls() {
      copyOnWrite();
      applyClearEffectImageUrls(instance);
      return this;
    }
    /**
     * <pre>
     * 效果图
     * </pre>
     *
     * <code>repeated string effectImageUrls = 3;</code>
     * @param value The bytes of the effectImageUrls to add.
     * @return This builder for chaining.
     */
    public Builder addEffectImageUrlsBytes(
        ByteString value) {
      copyOnWrite();
      applyAddEffectImageUrlsBytes(instance, value);
      return this;
    }
  }

  public static void applyDisplayGroup(
      DesignLayerVo self, int value) {
    self.setDisplayGroup(value);
  }

  public static void applyClearDisplayGroup(DesignLayerVo self) {
    self.clearDisplayGroup();
  }

  public static void applySetMaterial(
      DesignLayerVo self, MaterialVo value) {
    self.setMaterial(value);
  }

  public static void applyMergeMaterial(
      DesignLayerVo self, MaterialVo value) {
    self.mergeMaterial(value);
  }

  public static void applyClearMaterial(DesignLayerVo self) {
    self.clearMaterial();
  }

  public static void applySetEffectImageUrls(
      DesignLayerVo self, int index, String value) {
    self.setEffectImageUrls(index, value);
  }

  public static void applyAddEffectImageUrls(
      DesignLayerVo self, String value) {
    self.addEffectImageUrls(value);
  }

  public static void applyAddAllEffectImageUrls(
      DesignLayerVo self, Iterable values) {
    self.addAllEffectImageUrls(values);
  }

  public static void applyClearEffectImageUrls(DesignLayerVo self) {
    self.clearEffectImageUrls();
  }

  public static void applyAddEffectImageUrlsBytes(
      DesignLayerVo self, ByteString value) {
    self.addEffectImageUrlsBytes(value);
  }

  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new DesignLayerVo();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "displayGroup_",
            "material_",
            "effectImageUrls_",
          };
          String info =
              "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0001\u0000\u0001\u0004\u0002\t" +
              "\u0003\u021a";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<DesignLayerVo> parser = PARSER;
        if (parser == null) {
          synchronized (DesignLayerVo.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<DesignLayerVo>(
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


  private static final DesignLayerVo DEFAULT_INSTANCE;
  static {
    DesignLayerVo defaultInstance = new DesignLayerVo();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      DesignLayerVo.class, defaultInstance);
  }

  public static DesignLayerVo defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static DesignLayerVo getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<DesignLayerVo> PARSER;

  public static com.google.protobuf.Parser<DesignLayerVo> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
