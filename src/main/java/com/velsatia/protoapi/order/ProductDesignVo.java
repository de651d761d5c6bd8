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

public final class ProductDesignVo extends GeneratedMessageLite<ProductDesignVo, ProductDesignVo.Builder> implements ProductDesignVoOrBuilder {
   public static final int CUTIMAGEURLS_FIELD_NUMBER = 5;
   public static final int DESIGNID_FIELD_NUMBER = 1;
   public static final int DESIGNLAYERS_FIELD_NUMBER = 4;
   public static final int DESIGNTIME_FIELD_NUMBER = 2;
   private static final ProductDesignVo DEFAULT_INSTANCE;
   private static volatile Parser<ProductDesignVo> PARSER;
   public static final int PATTERNVERSION_FIELD_NUMBER = 3;
   private Internal.ProtobufList<String> cutImageUrls_;
   private String designId_;
   private Internal.ProtobufList<DesignLayerVo> designLayers_;
   private long designTime_;
   private long patternVersion_;

   static {
      ProductDesignVo instance = new ProductDesignVo();
      DEFAULT_INSTANCE = instance;
      GeneratedMessageLite.registerDefaultInstance(ProductDesignVo.class, instance);
   }

   private ProductDesignVo() {
      this.designId_ = "";
      this.designLayers_ = emptyProtobufList();
      this.cutImageUrls_ = emptyProtobufList();
   }

   private void addAllCutImageUrls(Iterable<String> values) {
      this.ensureCutImageUrlsIsMutable();
      AbstractMessageLite.addAll(values, this.cutImageUrls_);
   }

   private void addAllDesignLayers(Iterable<? extends DesignLayerVo> values) {
      this.ensureDesignLayersIsMutable();
      AbstractMessageLite.addAll(values, this.designLayers_);
   }

   private void addCutImageUrls(String url) {
      Objects.requireNonNull(url);
      this.ensureCutImageUrlsIsMutable();
      this.cutImageUrls_.add(url);
   }

   private void addCutImageUrlsBytes(ByteString urlBytes) {
      AbstractMessageLite.checkByteStringIsUtf8(urlBytes);
      this.ensureCutImageUrlsIsMutable();
      this.cutImageUrls_.add(urlBytes.toStringUtf8());
   }

   private void addDesignLayers(int index, DesignLayerVo layer) {
      Objects.requireNonNull(layer);
      this.ensureDesignLayersIsMutable();
      this.designLayers_.add(index, layer);
   }

   private void addDesignLayers(DesignLayerVo layer) {
      Objects.requireNonNull(layer);
      this.ensureDesignLayersIsMutable();
      this.designLayers_.add(layer);
   }

   private void clearCutImageUrls() {
      this.cutImageUrls_ = emptyProtobufList();
   }

   private void clearDesignId() {
      this.designId_ = getDefaultInstance().getDesignId();
   }

   private void clearDesignLayers() {
      this.designLayers_ = emptyProtobufList();
   }

   private void clearDesignTime() {
      this.designTime_ = 0L;
   }

   private void clearPatternVersion() {
      this.patternVersion_ = 0L;
   }

   private void ensureCutImageUrlsIsMutable() {
      if (!this.cutImageUrls_.isModifiable()) {
         this.cutImageUrls_ = mutableCopy(this.cutImageUrls_);
      }

   }

   private void ensureDesignLayersIsMutable() {
      if (!this.designLayers_.isModifiable()) {
         this.designLayers_ = mutableCopy(this.designLayers_);
      }

   }

   public static ProductDesignVo defaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static ProductDesignVo getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static ProductDesignVo.Builder newBuilder() {
      return (ProductDesignVo.Builder)DEFAULT_INSTANCE.createBuilder();
   }

   public static ProductDesignVo.Builder newBuilder(ProductDesignVo prototype) {
      return (ProductDesignVo.Builder)DEFAULT_INSTANCE.createBuilder(prototype);
   }

   public static ProductDesignVo parseDelimitedFrom(InputStream input) throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
   }

   public static ProductDesignVo parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static ProductDesignVo parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
   }

   public static ProductDesignVo parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static ProductDesignVo parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
   }

   public static ProductDesignVo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static ProductDesignVo parseFrom(CodedInputStream input) throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
   }

   public static ProductDesignVo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static ProductDesignVo parseFrom(InputStream input) throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
   }

   public static ProductDesignVo parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static ProductDesignVo parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
   }

   public static ProductDesignVo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static Parser<ProductDesignVo> parser() {
      return DEFAULT_INSTANCE.getParserForType();
   }

   private void removeDesignLayers(int index) {
      this.ensureDesignLayersIsMutable();
      this.designLayers_.remove(index);
   }

   private void setCutImageUrls(int index, String url) {
      Objects.requireNonNull(url);
      this.ensureCutImageUrlsIsMutable();
      this.cutImageUrls_.set(index, url);
   }

   private void setDesignId(String designId) {
      Objects.requireNonNull(designId);
      this.designId_ = designId;
   }

   private void setDesignIdBytes(ByteString designIdBytes) {
      AbstractMessageLite.checkByteStringIsUtf8(designIdBytes);
      this.designId_ = designIdBytes.toStringUtf8();
   }

   private void setDesignLayers(int index, DesignLayerVo layer) {
      Objects.requireNonNull(layer);
      this.ensureDesignLayersIsMutable();
      this.designLayers_.set(index, layer);
   }

   private void setDesignTime(long designTime) {
      this.designTime_ = designTime;
   }

   private void setPatternVersion(long patternVersion) {
      this.patternVersion_ = patternVersion;
   }

   // Static accessors through which the Builder mutates the private fields.
   public static void addCutImageUrl(ProductDesignVo message, String url) {
      message.addCutImageUrls(url);
   }

   public static void addCutImageUrlBytes(ProductDesignVo message, ByteString urlBytes) {
      message.addCutImageUrlsBytes(urlBytes);
   }

   public static void appendAllCutImageUrls(ProductDesignVo message, Iterable values) {
      message.addAllCutImageUrls(values);
   }

   public static void appendAllDesignLayers(ProductDesignVo message, Iterable values) {
      message.addAllDesignLayers(values);
   }

   public static void appendDesignLayer(ProductDesignVo message, DesignLayerVo layer) {
      message.addDesignLayers(layer);
   }

   public static void applyDesignId(ProductDesignVo message, String designId) {
      message.setDesignId(designId);
   }

   public static void applyDesignIdBytes(ProductDesignVo message, ByteString designIdBytes) {
      message.setDesignIdBytes(designIdBytes);
   }

   public static void applyDesignLayerAt(ProductDesignVo message, int index, DesignLayerVo layer) {
      message.setDesignLayers(index, layer);
   }

   public static void applyDesignTime(ProductDesignVo message, long designTime) {
      message.setDesignTime(designTime);
   }

   public static void applyPatternVersion(ProductDesignVo message, long patternVersion) {
      message.setPatternVersion(patternVersion);
   }

   public static void clearAllDesignLayers(ProductDesignVo message) {
      message.clearDesignLayers();
   }

   public static void clearCutImageUrlList(ProductDesignVo message) {
      message.clearCutImageUrls();
   }

   public static void clearDesignIdField(ProductDesignVo message) {
      message.clearDesignId();
   }

   public static void insertDesignLayer(ProductDesignVo message, int index, DesignLayerVo layer) {
      message.addDesignLayers(index, layer);
   }

   public static void removeDesignLayerAt(ProductDesignVo message, int index) {
      message.removeDesignLayers(index);
   }

   public static void resetDesignTime(ProductDesignVo message) {
      message.clearDesignTime();
   }

   public static void resetPatternVersion(ProductDesignVo message) {
      message.clearPatternVersion();
   }

   public static void setCutImageUrlAt(ProductDesignVo message, int index, String url) {
      message.setCutImageUrls(index, url);
   }

   @Override
   public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch(method) {
      case NEW_MUTABLE_INSTANCE:
         return new ProductDesignVo();
      case NEW_BUILDER:
         return new ProductDesignVo.Builder();
      case BUILD_MESSAGE_INFO:
         Object[] objects = new Object[]{"designId_", "designTime_", "patternVersion_", "designLayers_", DesignLayerVo.class, "cutImageUrls_"};
         return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0002\u0000\u0001\u0208\u0002\u0002\u0003\u0002\u0004\u001b\u0005\u021a", objects);
      case GET_DEFAULT_INSTANCE:
         return DEFAULT_INSTANCE;
      case GET_PARSER:
         Parser<ProductDesignVo> parser = PARSER;
         if (parser == null) {
            synchronized(ProductDesignVo.class) {
               parser = PARSER;
               if (parser == null) {
                  parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                  PARSER = parser;
               }
            }
         }

         return parser;
      case GET_MEMOIZED_IS_INITIALIZED:
         return (byte)1;
      case SET_MEMOIZED_IS_INITIALIZED:
         return null;
      default:
         throw new UnsupportedOperationException();
      }
   }

   public String getCutImageUrls(int index) {
      return this.cutImageUrls_.get(index);
   }

   public ByteString getCutImageUrlsBytes(int index) {
      return ByteString.copyFromUtf8(this.cutImageUrls_.get(index));
   }

   public int getCutImageUrlsCount() {
      return this.cutImageUrls_.size();
   }

   public List<String> getCutImageUrlsList() {
      return this.cutImageUrls_;
   }

   public String getDesignId() {
      return this.designId_;
   }

   public ByteString getDesignIdBytes() {
      return ByteString.copyFromUtf8(this.designId_);
   }

   public DesignLayerVo getDesignLayers(int index) {
      return this.designLayers_.get(index);
   }

   public int getDesignLayersCount() {
      return this.designLayers_.size();
   }

   public List<DesignLayerVo> getDesignLayersList() {
      return this.designLayers_;
   }

   public DesignLayerVoOrBuilder getDesignLayersOrBuilder(int index) {
      return this.designLayers_.get(index);
   }

   public List<? extends DesignLayerVoOrBuilder> getDesignLayersOrBuilderList() {
      return this.designLayers_;
   }

   public long getDesignTime() {
      return this.designTime_;
   }

   public long getPatternVersion() {
      return this.patternVersion_;
   }

   public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<ProductDesignVo, ProductDesignVo.Builder> implements ProductDesignVoOrBuilder {
      private Builder() {
         super(ProductDesignVo.defaultInstance());
      }

      public ProductDesignVo.Builder addAllCutImageUrls(Iterable<String> values) {
         this.copyOnWrite();
         ProductDesignVo.appendAllCutImageUrls(this.instance, values);
         return this;
      }

      public ProductDesignVo.Builder addAllDesignLayers(Iterable<? extends DesignLayerVo> values) {
         this.copyOnWrite();
         ProductDesignVo.appendAllDesignLayers(this.instance, values);
         return this;
      }

      public ProductDesignVo.Builder addCutImageUrls(String url) {
         this.copyOnWrite();
         ProductDesignVo.addCutImageUrl(this.instance, url);
         return this;
      }

      public ProductDesignVo.Builder addCutImageUrlsBytes(ByteString urlBytes) {
         this.copyOnWrite();
         ProductDesignVo.addCutImageUrlBytes(this.instance, urlBytes);
         return this;
      }

      public ProductDesignVo.Builder addDesignLayers(int index, DesignLayerVo layer) {
         this.copyOnWrite();
         ProductDesignVo.insertDesignLayer(this.instance, index, layer);
         return this;
      }

      public ProductDesignVo.Builder addDesignLayers(int index, DesignLayerVo.Builder layerBuilder) {
         this.copyOnWrite();
         ProductDesignVo.insertDesignLayer(this.instance, index, layerBuilder.build());
         return this;
      }

      public ProductDesignVo.Builder addDesignLayers(DesignLayerVo layer) {
         this.copyOnWrite();
         ProductDesignVo.appendDesignLayer(this.instance, layer);
         return this;
      }

      public ProductDesignVo.Builder addDesignLayers(DesignLayerVo.Builder layerBuilder) {
         this.copyOnWrite();
         ProductDesignVo.appendDesignLayer(this.instance, layerBuilder.build());
         return this;
      }

      public ProductDesignVo.Builder clearCutImageUrls() {
         this.copyOnWrite();
         ProductDesignVo.clearCutImageUrlList(this.instance);
         return this;
      }

      public ProductDesignVo.Builder clearDesignId() {
         this.copyOnWrite();
         ProductDesignVo.clearDesignIdField(this.instance);
         return this;
      }

      public ProductDesignVo.Builder clearDesignLayers() {
         this.copyOnWrite();
         ProductDesignVo.clearAllDesignLayers(this.instance);
         return this;
      }

      public ProductDesignVo.Builder clearDesignTime() {
         this.copyOnWrite();
         ProductDesignVo.resetDesignTime(this.instance);
         return this;
      }

      public ProductDesignVo.Builder clearPatternVersion() {
         this.copyOnWrite();
         ProductDesignVo.resetPatternVersion(this.instance);
         return this;
      }

      public String getCutImageUrls(int index) {
         return this.instance.getCutImageUrls(index);
      }

      public ByteString getCutImageUrlsBytes(int index) {
         return this.instance.getCutImageUrlsBytes(index);
      }

      public int getCutImageUrlsCount() {
         return this.instance.getCutImageUrlsCount();
      }

      public List<String> getCutImageUrlsList() {
         return Collections.unmodifiableList(((ProductDesignVo)this.instance).getCutImageUrlsList());
      }

      public String getDesignId() {
         return this.instance.getDesignId();
      }

      public ByteString getDesignIdBytes() {
         return this.instance.getDesignIdBytes();
      }

      public DesignLayerVo getDesignLayers(int index) {
         return this.instance.getDesignLayers(index);
      }

      public int getDesignLayersCount() {
         return this.instance.getDesignLayersCount();
      }

      public List<DesignLayerVo> getDesignLayersList() {
         return Collections.unmodifiableList(((ProductDesignVo)this.instance).getDesignLayersList());
      }

      public long getDesignTime() {
         return this.instance.getDesignTime();
      }

      public long getPatternVersion() {
         return this.instance.getPatternVersion();
      }

      public ProductDesignVo.Builder removeDesignLayers(int index) {
         this.copyOnWrite();
         ProductDesignVo.removeDesignLayerAt(this.instance, index);
         return this;
      }

      public ProductDesignVo.Builder setCutImageUrls(int index, String url) {
         this.copyOnWrite();
         ProductDesignVo.setCutImageUrlAt(this.instance, index, url);
         return this;
      }

      public ProductDesignVo.Builder setDesignId(String designId) {
         this.copyOnWrite();
         ProductDesignVo.applyDesignId(this.instance, designId);
         return this;
      }

      public ProductDesignVo.Builder setDesignIdBytes(ByteString designIdBytes) {
         this.copyOnWrite();
         ProductDesignVo.applyDesignIdBytes(this.instance, designIdBytes);
         return this;
      }

      public ProductDesignVo.Builder setDesignLayers(int index, DesignLayerVo layer) {
         this.copyOnWrite();
         ProductDesignVo.applyDesignLayerAt(this.instance, index, layer);
         return this;
      }

      public ProductDesignVo.Builder setDesignLayers(int index, DesignLayerVo.Builder layerBuilder) {
         this.copyOnWrite();
         ProductDesignVo.applyDesignLayerAt(this.instance, index, layerBuilder.build());
         return this;
      }

      public ProductDesignVo.Builder setDesignTime(long designTime) {
         this.copyOnWrite();
         ProductDesignVo.applyDesignTime(this.instance, designTime);
         return this;
      }

      public ProductDesignVo.Builder setPatternVersion(long patternVersion) {
         this.copyOnWrite();
         ProductDesignVo.applyPatternVersion(this.instance, patternVersion);
         return this;
      }
   }
}
