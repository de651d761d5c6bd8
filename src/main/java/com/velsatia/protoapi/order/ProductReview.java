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
 * Protobuf type {@code ProductReview}
 */
public final class ProductReview extends
    GeneratedMessageLite<ProductReview, ProductReview.Builder> implements
    ProductReviewOrBuilder {
  private ProductReview() {
    productId_ = "";
    skuCode_ = "";
    reviewTag_ = emptyProtobufList();
    text_ = "";
    reviewImages_ = emptyProtobufList();
  }
  public static final int PRODUCTID_FIELD_NUMBER = 1;
  private String productId_;
  /**
   * <code>string productId = 1;</code>
   * @return The productId.
   */
  @Override
  public String getProductId() {
    return productId_;
  }
  /**
   * <code>string productId = 1;</code>
   * @return The bytes for productId.
   */
  @Override
  public ByteString
      getProductIdBytes() {
    return ByteString.copyFromUtf8(productId_);
  }
  /**
   * <code>string productId = 1;</code>
   * @param value The productId to set.
   */
  private void setProductId(
      String value) {
    Objects.requireNonNull(value);
    productId_ = value;
  }
  private void setProductIdBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
    productId_ = value.toStringUtf8();
  }

  /**
   * <code>string productId = 1;</code>
   */
  private void clearProductId() {

    productId_ = getDefaultInstance().getProductId();
  }

  public static final int SKUCODE_FIELD_NUMBER = 2;
  private String skuCode_;
  /**
   * <code>string skuCode = 2;</code>
   * @return The skuCode.
   */
  @Override
  public String getSkuCode() {
    return skuCode_;
  }
  /**
   * <code>string skuCode = 2;</code>
   * @return The bytes for skuCode.
   */
  @Override
  public ByteString
      getSkuCodeBytes() {
    return ByteString.copyFromUtf8(skuCode_);
  }
  /**
   * <code>string skuCode = 2;</code>
   * @param value The skuCode to set.
   */
  private void setSkuCode(
      String value) {
    Objects.requireNonNull(value);
    skuCode_ = value;
  }
  private void setSkuCodeBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
    skuCode_ = value.toStringUtf8();
  }

  /**
   * <code>string skuCode = 2;</code>
   */
  private void clearSkuCode() {

    skuCode_ = getDefaultInstance().getSkuCode();
  }

  public static final int REVIEWTAG_FIELD_NUMBER = 3;
  private Internal.ProtobufList<ReviewTag> reviewTag_;
  /**
   * <code>repeated ReviewTag reviewTag = 3;</code>
   */
  @Override
  public List<ReviewTag> getReviewTagList() {
    return reviewTag_;
  }
  /**
   * <code>repeated ReviewTag reviewTag = 3;</code>
   */
  public List<? extends ReviewTagOrBuilder>
      getReviewTagOrBuilderList() {
    return reviewTag_;
  }
  /**
   * <code>repeated ReviewTag reviewTag = 3;</code>
   */
  @Override
  public int getReviewTagCount() {
    return reviewTag_.size();
  }
  /**
   * <code>repeated ReviewTag reviewTag = 3;</code>
   */
  @Override
  public ReviewTag getReviewTag(int index) {
    return reviewTag_.get(index);
  }
  /**
   * <code>repeated ReviewTag reviewTag = 3;</code>
   */
  public ReviewTagOrBuilder getReviewTagOrBuilder(
      int index) {
    return reviewTag_.get(index);
  }
  private void ensureReviewTagIsMutable() {
    if (!reviewTag_.isModifiable()) {
      reviewTag_ =
          mutableCopy(reviewTag_);
     }
  }

  /**
   * <code>repeated ReviewTag reviewTag = 3;</code>
   */
  private void setReviewTag(
      int index, ReviewTag value) {
    Objects.requireNonNull(value);
    ensureReviewTagIsMutable();
    reviewTag_.set(index, value);
  }
  /**
   * <code>repeated ReviewTag reviewTag = 3;</code>
   */
  private void addReviewTag(ReviewTag value) {
    Objects.requireNonNull(value);
    ensureReviewTagIsMutable();
    reviewTag_.add(value);
  }
  /**
   * <code>repeated ReviewTag reviewTag = 3;</code>
   */
  private void addReviewTag(
      int index, ReviewTag value) {
    Objects.requireNonNull(value);
    ensureReviewTagIsMutable();
    reviewTag_.add(index, value);
  }
  /**
   * <code>repeated ReviewTag reviewTag = 3;</code>
   */
  private void addAllReviewTag(
      Iterable<? extends ReviewTag> values) {
    ensureReviewTagIsMutable();
    AbstractMessageLite.addAll(
        values, reviewTag_);
  }
  /**
   * <code>repeated ReviewTag reviewTag = 3;</code>
   */
  private void clearReviewTag() {
    reviewTag_ = emptyProtobufList();
  }
  /**
   * <code>repeated ReviewTag reviewTag = 3;</code>
   */
  private void removeReviewTag(
      int index) {
    ensureReviewTagIsMutable();
    reviewTag_.remove(index);
  }

  public static final int TEXT_FIELD_NUMBER = 4;
  private String text_;
  /**
   * <code>string text = 4;</code>
   * @return The text.
   */
  @Override
  public String getText() {
    return text_;
  }
  /**
   * <code>string text = 4;</code>
   * @return The bytes for text.
   */
  @Override
  public ByteString
      getTextBytes() {
    return ByteString.copyFromUtf8(text_);
  }
  /**
   * <code>string text = 4;</code>
   * @param value The text to set.
   */
  private void setText(
      String value) {
    Objects.requireNonNull(value);
    text_ = value;
  }
  private void setTextBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
    text_ = value.toStringUtf8();
  }

  /**
   * <code>string text = 4;</code>
   */
  private void clearText() {

    text_ = getDefaultInstance().getText();
  }

  public static final int RATING_FIELD_NUMBER = 5;
  private int rating_;
  /**
   * <code>int32 rating = 5;</code>
   * @return The rating.
   */
  @Override
  public int getRating() {
    return rating_;
  }
  /**
   * <code>int32 rating = 5;</code>
   * @param value The rating to set.
   */
  private void setRating(int value) {

    rating_ = value;
  }
  /**
   * <code>int32 rating = 5;</code>
   */
  private void clearRating() {

    rating_ = 0;
  }

  public static final int REVIEWIMAGES_FIELD_NUMBER = 6;
  private Internal.ProtobufList<ImageInfo> reviewImages_;
  /**
   * <code>repeated ImageInfo reviewImages = 6;</code>
   */
  @Override
  public List<ImageInfo> getReviewImagesList() {
    return reviewImages_;
  }
  /**
   * <code>repeated ImageInfo reviewImages = 6;</code>
   */
  public List<? extends ImageInfoOrBuilder>
      getReviewImagesOrBuilderList() {
    return reviewImages_;
  }
  /**
   * <code>repeated ImageInfo reviewImages = 6;</code>
   */
  @Override
  public int getReviewImagesCount() {
    return reviewImages_.size();
  }
  /**
   * <code>repeated ImageInfo reviewImages = 6;</code>
   */
  @Override
  public ImageInfo getReviewImages(int index) {
    return reviewImages_.get(index);
  }
  /**
   * <code>repeated ImageInfo reviewImages = 6;</code>
   */
  public ImageInfoOrBuilder getReviewImagesOrBuilder(
      int index) {
    return reviewImages_.get(index);
  }
  private void ensureReviewImagesIsMutable() {
    if (!reviewImages_.isModifiable()) {
      reviewImages_ =
          mutableCopy(reviewImages_);
     }
  }

  /**
   * <code>repeated ImageInfo reviewImages = 6;</code>
   */
  private void setReviewImages(
      int index, ImageInfo value) {
    Objects.requireNonNull(value);
    ensureReviewImagesIsMutable();
    reviewImages_.set(index, value);
  }
  /**
   * <code>repeated ImageInfo reviewImages = 6;</code>
   */
  private void addReviewImages(ImageInfo value) {
    Objects.requireNonNull(value);
    ensureReviewImagesIsMutable();
    reviewImages_.add(value);
  }
  /**
   * <code>repeated ImageInfo reviewImages = 6;</code>
   */
  private void addReviewImages(
      int index, ImageInfo value) {
    Objects.requireNonNull(value);
    ensureReviewImagesIsMutable();
    reviewImages_.add(index, value);
  }
  /**
   * <code>repeated ImageInfo reviewImages = 6;</code>
   */
  private void addAllReviewImages(
      Iterable<? extends ImageInfo> values) {
    ensureReviewImagesIsMutable();
    AbstractMessageLite.addAll(
        values, reviewImages_);
  }
  /**
   * <code>repeated ImageInfo reviewImages = 6;</code>
   */
  private void clearReviewImages() {
    reviewImages_ = emptyProtobufList();
  }
  /**
   * <code>repeated ImageInfo reviewImages = 6;</code>
   */
  private void removeReviewImages(
      int index) {
    ensureReviewImagesIsMutable();
    reviewImages_.remove(index);
  }

  public static ProductReview parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static ProductReview parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ProductReview parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static ProductReview parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ProductReview parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static ProductReview parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ProductReview parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static ProductReview parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static ProductReview parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static ProductReview parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static ProductReview parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static ProductReview parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(ProductReview prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Protobuf type {@code ProductReview}
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        ProductReview, Builder> implements
      ProductReviewOrBuilder {
    // Construct using com.velsatia.protoapi.order.ProductReview.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>string productId = 1;</code>
     * @return The productId.
     */
    @Override
    public String getProductId() {
      return instance.getProductId();
    }
    /**
     * <code>string productId = 1;</code>
     * @return The bytes for productId.
     */
    @Override
    public ByteString
        getProductIdBytes() {
      return instance.getProductIdBytes();
    }
    /**
     * <code>string productId = 1;</code>
     * @param value The productId to set.
     * @return This builder for chaining.
     */
    public Builder setProductId(
        String value) {
      copyOnWrite();
      instance.setProductId(value);
      return this;
    }

    /**
     * <code>string productId = 1;</code>
     * @param value The bytes for productId to set.
     * @return This builder for chaining.
     */
    public Builder setProductIdBytes(
        ByteString value) {
      copyOnWrite();
      instance.setProductIdBytes(value);
      return this;
    }

    /**
     * <code>string productId = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearProductId() {
      copyOnWrite();
      instance.clearProductId();
      return this;
    }


    /**
     * <code>string skuCode = 2;</code>
     * @return The skuCode.
     */
    @Override
    public String getSkuCode() {
      return instance.getSkuCode();
    }
    /**
     * <code>string skuCode = 2;</code>
     * @return The bytes for skuCode.
     */
    @Override
    public ByteString
        getSkuCodeBytes() {
      return instance.getSkuCodeBytes();
    }
    /**
     * <code>string skuCode = 2;</code>
     * @param value The skuCode to set.
     * @return This builder for chaining.
     */
    public Builder setSkuCode(
        String value) {
      copyOnWrite();
      instance.setSkuCode(value);
      return this;
    }

    /**
     * <code>string skuCode = 2;</code>
     * @param value The bytes for skuCode to set.
     * @return This builder for chaining.
     */
    public Builder setSkuCodeBytes(
        ByteString value) {
      copyOnWrite();
      instance.setSkuCodeBytes(value);
      return this;
    }

    /**
     * <code>string skuCode = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearSkuCode() {
      copyOnWrite();
      instance.clearSkuCode();
      return this;
    }


    /**
     * <code>repeated ReviewTag reviewTag = 3;</code>
     */
    @Override
    public List<ReviewTag> getReviewTagList() {
      return Collections.unmodifiableList(
          instance.getReviewTagList());
    }
    /**
     * <code>repeated ReviewTag reviewTag = 3;</code>
     */
    @Override
    public int getReviewTagCount() {
      return instance.getReviewTagCount();
    }/**
     * <code>repeated ReviewTag reviewTag = 3;</code>
     */
    @Override
    public ReviewTag getReviewTag(int index) {
      return instance.getReviewTag(index);
    }
    /**
     * <code>repeated ReviewTag reviewTag = 3;</code>
     */
    public Builder setReviewTag(
        int index, ReviewTag value) {
      copyOnWrite();
      instance.setReviewTag(index, value);
      return this;
    }
    /**
     * <code>repeated ReviewTag reviewTag = 3;</code>
     */
    public Builder setReviewTag(
        int index, ReviewTag.Builder builderForValue) {
      copyOnWrite();
      instance.setReviewTag(index,
          builderForValue.build());
      return this;
    }
    /**
     * <code>repeated ReviewTag reviewTag = 3;</code>
     */
    public Builder addReviewTag(ReviewTag value) {
      copyOnWrite();
      instance.addReviewTag(value);
      return this;
    }
    /**
     * <code>repeated ReviewTag reviewTag = 3;</code>
     */
    public Builder addReviewTag(
        int index, ReviewTag value) {
      copyOnWrite();
      instance.addReviewTag(index, value);
      return this;
    }
    /**
     * <code>repeated ReviewTag reviewTag = 3;</code>
     */
    public Builder addReviewTag(
        ReviewTag.Builder builderForValue) {
      copyOnWrite();
      instance.addReviewTag(builderForValue.build());
      return this;
    }
    /**
     * <code>repeated ReviewTag reviewTag = 3;</code>
     */
    public Builder addReviewTag(
        int index, ReviewTag.Builder builderForValue) {
      copyOnWrite();
      instance.addReviewTag(index,
          builderForValue.build());
      return this;
    }
    /**
     * <code>repeated ReviewTag reviewTag = 3;</code>
     */
    public Builder addAllReviewTag(
        Iterable<? extends ReviewTag> values) {
      copyOnWrite();
      instance.addAllReviewTag(values);
      return this;
    }
    /**
     * <code>repeated ReviewTag reviewTag = 3;</code>
     */
    public Builder clearReviewTag() {
      copyOnWrite();
      instance.clearReviewTag();
      return this;
    }
    /**
     * <code>repeated ReviewTag reviewTag = 3;</code>
     */
    public Builder removeReviewTag(
        int index) {
      copyOnWrite();
      instance.removeReviewTag(index);
      return this;
    }


    /**
     * <code>string text = 4;</code>
     * @return The text.
     */
    @Override
    public String getText() {
      return instance.getText();
    }
    /**
     * <code>string text = 4;</code>
     * @return The bytes for text.
     */
    @Override
    public ByteString
        getTextBytes() {
      return instance.getTextBytes();
    }
    /**
     * <code>string text = 4;</code>
     * @param value The text to set.
     * @return This builder for chaining.
     */
    public Builder setText(
        String value) {
      copyOnWrite();
      instance.setText(value);
      return this;
    }

    /**
     * <code>string text = 4;</code>
     * @param value The bytes for text to set.
     * @return This builder for chaining.
     */
    public Builder setTextBytes(
        ByteString value) {
      copyOnWrite();
      instance.setTextBytes(value);
      return this;
    }

    /**
     * <code>string text = 4;</code>
     * @return This builder for chaining.
     */
    public Builder clearText() {
      copyOnWrite();
      instance.clearText();
      return this;
    }


    /**
     * <code>int32 rating = 5;</code>
     * @return The rating.
     */
    @Override
    public int getRating() {
      return instance.getRating();
    }
    /**
     * <code>int32 rating = 5;</code>
     * @param value The rating to set.
     * @return This builder for chaining.
     */
    public Builder setRating(int value) {
      copyOnWrite();
      instance.setRating(value);
      return this;
    }
    /**
     * <code>int32 rating = 5;</code>
     * @return This builder for chaining.
     */
    public Builder clearRating() {
      copyOnWrite();
      instance.clearRating();
      return this;
    }


    /**
     * <code>repeated ImageInfo reviewImages = 6;</code>
     */
    @Override
    public List<ImageInfo> getReviewImagesList() {
      return Collections.unmodifiableList(
          instance.getReviewImagesList());
    }
    /**
     * <code>repeated ImageInfo reviewImages = 6;</code>
     */
    @Override
    public int getReviewImagesCount() {
      return instance.getReviewImagesCount();
    }/**
     * <code>repeated ImageInfo reviewImages = 6;</code>
     */
    @Override
    public ImageInfo getReviewImages(int index) {
      return instance.getReviewImages(index);
    }
    /**
     * <code>repeated ImageInfo reviewImages = 6;</code>
     */
    public Builder setReviewImages(
        int index, ImageInfo value) {
      copyOnWrite();
      instance.setReviewImages(index, value);
      return this;
    }
    /**
     * <code>repeated ImageInfo reviewImages = 6;</code>
     */
    public Builder setReviewImages(
        int index, ImageInfo.Builder builderForValue) {
      copyOnWrite();
      instance.setReviewImages(index,
          builderForValue.build());
      return this;
    }
    /**
     * <code>repeated ImageInfo reviewImages = 6;</code>
     */
    public Builder addReviewImages(ImageInfo value) {
      copyOnWrite();
      instance.addReviewImages(value);
      return this;
    }
    /**
     * <code>repeated ImageInfo reviewImages = 6;</code>
     */
    public Builder addReviewImages(
        int index, ImageInfo value) {
      copyOnWrite();
      instance.addReviewImages(index, value);
      return this;
    }
    /**
     * <code>repeated ImageInfo reviewImages = 6;</code>
     */
    public Builder addReviewImages(
        ImageInfo.Builder builderForValue) {
      copyOnWrite();
      instance.addReviewImages(builderForValue.build());
      return this;
    }
    /**
     * <code>repeated ImageInfo reviewImages = 6;</code>
     */
    public Builder addReviewImages(
        int index, ImageInfo.Builder builderForValue) {
      copyOnWrite();
      instance.addReviewImages(index,
          builderForValue.build());
      return this;
    }
    /**
     * <code>repeated ImageInfo reviewImages = 6;</code>
     */
    public Builder addAllReviewImages(
        Iterable<? extends ImageInfo> values) {
      copyOnWrite();
      instance.addAllReviewImages(values);
      return this;
    }
    /**
     * <code>repeated ImageInfo reviewImages = 6;</code>
     */
    public Builder clearReviewImages() {
      copyOnWrite();
      instance.clearReviewImages();
      return this;
    }
    /**
     * <code>repeated ImageInfo reviewImages = 6;</code>
     */
    public Builder removeReviewImages(
        int index) {
      copyOnWrite();
      instance.removeReviewImages(index);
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
        return new ProductReview();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "productId_",
            "skuCode_",
            "reviewTag_",
            ReviewTag.class,
            "text_",
            "rating_",
            "reviewImages_",
            ImageInfo.class,
          };
          String info =
              "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0002\u0000\u0001\u0208\u0002\u0208"
              + "\u0003\u001b\u0004\u0208\u0005\u0004\u0006\u001b";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<ProductReview> parser = PARSER;
        if (parser == null) {
          synchronized (ProductReview.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<ProductReview>(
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


  private static final ProductReview DEFAULT_INSTANCE;
  static {
    ProductReview defaultInstance = new ProductReview();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      ProductReview.class, defaultInstance);
  }

  public static ProductReview getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<ProductReview> PARSER;

  public static Parser<ProductReview> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
