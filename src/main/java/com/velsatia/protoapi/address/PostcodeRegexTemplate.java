package com.velsatia.protoapi.address;

import com.google.protobuf.GeneratedMessageLite;

public final class PostcodeRegexTemplate extends GeneratedMessageLite<PostcodeRegexTemplate, PostcodeRegexTemplate.Builder> implements PostcodeRegexTemplateOrBuilder {

  private PostcodeRegexTemplate() {
    this.regex_ = "";
    this.template_ = "";
    this.replaceRegex_ = "";
    this.replacement_ = "";
  }

  // Static accessors through which the Builder reaches the private mutators.
  public static PostcodeRegexTemplate accessDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static void accessSetRegex(PostcodeRegexTemplate template, java.lang.String value) {
    template.setRegex(value);
  }

  public static void accessSetReplacement(PostcodeRegexTemplate template, java.lang.String value) {
    template.setReplacement(value);
  }

  public static void accessClearReplacement(PostcodeRegexTemplate template) {
    template.clearReplacement();
  }

  public static void accessSetReplacementBytes(PostcodeRegexTemplate template, com.google.protobuf.ByteString value) {
    template.setReplacementBytes(value);
  }

  public static void accessClearRegex(PostcodeRegexTemplate template) {
    template.clearRegex();
  }

  public static void accessSetRegexBytes(PostcodeRegexTemplate template, com.google.protobuf.ByteString value) {
    template.setRegexBytes(value);
  }

  public static void accessSetTemplate(PostcodeRegexTemplate template, java.lang.String value) {
    template.setTemplate(value);
  }

  public static void accessClearTemplate(PostcodeRegexTemplate template) {
    template.clearTemplate();
  }

  public static void accessSetTemplateBytes(PostcodeRegexTemplate template, com.google.protobuf.ByteString value) {
    template.setTemplateBytes(value);
  }

  public static void accessSetReplaceRegex(PostcodeRegexTemplate template, java.lang.String value) {
    template.setReplaceRegex(value);
  }

  public static void accessClearReplaceRegex(PostcodeRegexTemplate template) {
    template.clearReplaceRegex();
  }

  public static void accessSetReplaceRegexBytes(PostcodeRegexTemplate template, com.google.protobuf.ByteString value) {
    template.setReplaceRegexBytes(value);
  }

  public static final int REGEX_FIELD_NUMBER = 1;
  private java.lang.String regex_;
  /**
   * <code>string regex = 1;</code>
   *
   *
   * @return The regex.
   */
  @java.lang.Override
  public java.lang.String getRegex() {
    return regex_;
  }
  /**
   * <code>string regex = 1;</code>
   *
   *
   * @return The bytes for regex.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getRegexBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(regex_);
  }
  /**
   * <code>string regex = 1;</code>
   *
   *
   * @param value The regex to set.
   */
  private void setRegex(
      java.lang.String value) {
    java.util.Objects.requireNonNull(value);
    
    regex_ = value;
  }
  /**
   * <code>string regex = 1;</code>
   *
   *
   * @param value The bytes for regex to set.
   */
  private void setRegexBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    
    regex_ = value.toStringUtf8();
  }
  /**
   * <code>string regex = 1;</code>
   *
   */
  private void clearRegex() {
    
    regex_ = getDefaultInstance().getRegex();
  }

  public static final int TEMPLATE_FIELD_NUMBER = 2;
  private java.lang.String template_;
  /**
   * <code>string template = 2;</code>
   *
   *
   * @return The template.
   */
  @java.lang.Override
  public java.lang.String getTemplate() {
    return template_;
  }
  /**
   * <code>string template = 2;</code>
   *
   *
   * @return The bytes for template.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getTemplateBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(template_);
  }
  /**
   * <code>string template = 2;</code>
   *
   *
   * @param value The template to set.
   */
  private void setTemplate(
      java.lang.String value) {
    java.util.Objects.requireNonNull(value);
    
    template_ = value;
  }
  /**
   * <code>string template = 2;</code>
   *
   *
   * @param value The bytes for template to set.
   */
  private void setTemplateBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    
    template_ = value.toStringUtf8();
  }
  /**
   * <code>string template = 2;</code>
   *
   */
  private void clearTemplate() {
    
    template_ = getDefaultInstance().getTemplate();
  }

  public static final int REPLACEREGEX_FIELD_NUMBER = 3;
  private java.lang.String replaceRegex_;
  /**
   * <code>string replaceRegex = 3;</code>
   *
   *
   * @return The replaceRegex.
   */
  @java.lang.Override
  public java.lang.String getReplaceRegex() {
    return replaceRegex_;
  }
  /**
   * <code>string replaceRegex = 3;</code>
   *
   *
   * @return The bytes for replaceRegex.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getReplaceRegexBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(replaceRegex_);
  }
  /**
   * <code>string replaceRegex = 3;</code>
   *
   *
   * @param value The replaceRegex to set.
   */
  private void setReplaceRegex(
      java.lang.String value) {
    java.util.Objects.requireNonNull(value);
    
    replaceRegex_ = value;
  }
  /**
   * <code>string replaceRegex = 3;</code>
   *
   *
   * @param value The bytes for replaceRegex to set.
   */
  private void setReplaceRegexBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    
    replaceRegex_ = value.toStringUtf8();
  }
  /**
   * <code>string replaceRegex = 3;</code>
   *
   */
  private void clearReplaceRegex() {
    
    replaceRegex_ = getDefaultInstance().getReplaceRegex();
  }

  public static final int REPLACEMENT_FIELD_NUMBER = 4;
  private java.lang.String replacement_;
  /**
   * <code>string replacement = 4;</code>
   *
   *
   * @return The replacement.
   */
  @java.lang.Override
  public java.lang.String getReplacement() {
    return replacement_;
  }
  /**
   * <code>string replacement = 4;</code>
   *
   *
   * @return The bytes for replacement.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getReplacementBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(replacement_);
  }
  /**
   * <code>string replacement = 4;</code>
   *
   *
   * @param value The replacement to set.
   */
  private void setReplacement(
      java.lang.String value) {
    java.util.Objects.requireNonNull(value);
    
    replacement_ = value;
  }
  /**
   * <code>string replacement = 4;</code>
   *
   *
   * @param value The bytes for replacement to set.
   */
  private void setReplacementBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    
    replacement_ = value.toStringUtf8();
  }
  /**
   * <code>string replacement = 4;</code>
   *
   */
  private void clearReplacement() {
    
    replacement_ = getDefaultInstance().getReplacement();
  }

  public static PostcodeRegexTemplate parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static PostcodeRegexTemplate parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static PostcodeRegexTemplate parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static PostcodeRegexTemplate parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static PostcodeRegexTemplate parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static PostcodeRegexTemplate parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static PostcodeRegexTemplate parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }
  public static PostcodeRegexTemplate parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static PostcodeRegexTemplate parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static PostcodeRegexTemplate parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static PostcodeRegexTemplate parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }
  public static PostcodeRegexTemplate parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }

  public static Builder newBuilder(PostcodeRegexTemplate prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Protobuf type {@code PostcodeRegexTemplate}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        PostcodeRegexTemplate, Builder> implements
      PostcodeRegexTemplateOrBuilder {
    // Construct using com.velsatia.protoapi.address.PostcodeRegexTemplate.newBuilder()
    private Builder() {
      super(PostcodeRegexTemplate.accessDefaultInstance());
    }

    /**
     * <code>string regex = 1;</code>
     *
     *
     * @return The regex.
     */
    @java.lang.Override
    public java.lang.String getRegex() {
      return instance.getRegex();
    }
    /**
     * <code>string regex = 1;</code>
     *
     *
     * @return The bytes for regex.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getRegexBytes() {
      return instance.getRegexBytes();
    }
    public Builder clearRegex() {
      copyOnWrite();
      PostcodeRegexTemplate.accessClearRegex(instance);
      return this;
    }
    public Builder setRegex(java.lang.String value) {
      copyOnWrite();
      PostcodeRegexTemplate.accessSetRegex(instance, value);
      return this;
    }
    public Builder setRegexBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      PostcodeRegexTemplate.accessSetRegexBytes(instance, value);
      return this;
    }

    /**
     * <code>string template = 2;</code>
     *
     *
     * @return The template.
     */
    @java.lang.Override
    public java.lang.String getTemplate() {
      return instance.getTemplate();
    }
    /**
     * <code>string template = 2;</code>
     *
     *
     * @return The bytes for template.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getTemplateBytes() {
      return instance.getTemplateBytes();
    }
    public Builder clearTemplate() {
      copyOnWrite();
      PostcodeRegexTemplate.accessClearTemplate(instance);
      return this;
    }
    public Builder setTemplate(java.lang.String value) {
      copyOnWrite();
      PostcodeRegexTemplate.accessSetTemplate(instance, value);
      return this;
    }
    public Builder setTemplateBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      PostcodeRegexTemplate.accessSetTemplateBytes(instance, value);
      return this;
    }

    /**
     * <code>string replaceRegex = 3;</code>
     *
     *
     * @return The replaceRegex.
     */
    @java.lang.Override
    public java.lang.String getReplaceRegex() {
      return instance.getReplaceRegex();
    }
    /**
     * <code>string replaceRegex = 3;</code>
     *
     *
     * @return The bytes for replaceRegex.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getReplaceRegexBytes() {
      return instance.getReplaceRegexBytes();
    }
    public Builder clearReplaceRegex() {
      copyOnWrite();
      PostcodeRegexTemplate.accessClearReplaceRegex(instance);
      return this;
    }
    public Builder setReplaceRegex(java.lang.String value) {
      copyOnWrite();
      PostcodeRegexTemplate.accessSetReplaceRegex(instance, value);
      return this;
    }
    public Builder setReplaceRegexBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      PostcodeRegexTemplate.accessSetReplaceRegexBytes(instance, value);
      return this;
    }

    /**
     * <code>string replacement = 4;</code>
     *
     *
     * @return The replacement.
     */
    @java.lang.Override
    public java.lang.String getReplacement() {
      return instance.getReplacement();
    }
    /**
     * <code>string replacement = 4;</code>
     *
     *
     * @return The bytes for replacement.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getReplacementBytes() {
      return instance.getReplacementBytes();
    }
    public Builder clearReplacement() {
      copyOnWrite();
      PostcodeRegexTemplate.accessClearReplacement(instance);
      return this;
    }
    public Builder setReplacement(java.lang.String value) {
      copyOnWrite();
      PostcodeRegexTemplate.accessSetReplacement(instance, value);
      return this;
    }
    public Builder setReplacementBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      PostcodeRegexTemplate.accessSetReplacementBytes(instance, value);
      return this;
    }
  }
  @java.lang.Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final java.lang.Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new PostcodeRegexTemplate();
      }
      case NEW_BUILDER: {
        return new PostcodeRegexTemplate.Builder();
      }
      case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "regex_",
            "template_",
            "replaceRegex_",
            "replacement_",
          };
          java.lang.String info =
              "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0208\u0002" +
              "\u0208\u0003\u0208\u0004\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<PostcodeRegexTemplate> parser = PARSER;
        if (parser == null) {
          synchronized (PostcodeRegexTemplate.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<PostcodeRegexTemplate>(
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


  private static final PostcodeRegexTemplate DEFAULT_INSTANCE;
  static {
    PostcodeRegexTemplate defaultInstance = new PostcodeRegexTemplate();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      PostcodeRegexTemplate.class, defaultInstance);
  }

  public static PostcodeRegexTemplate getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<PostcodeRegexTemplate> PARSER;

  public static com.google.protobuf.Parser<PostcodeRegexTemplate> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
