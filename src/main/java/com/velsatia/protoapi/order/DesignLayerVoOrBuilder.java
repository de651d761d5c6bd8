package com.velsatia.protoapi.order;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface DesignLayerVoOrBuilder extends MessageLiteOrBuilder {

  /**
   * @return The displayGroup.
   */
  int getDisplayGroup();

  /**
   * @return Whether the material field is set.
   */
  boolean hasMaterial();

  /**
   * @return The material.
   */
  MaterialVo getMaterial();

  /**
   * @return The effectImageUrlsList.
   */
  List<String> getEffectImageUrlsList();

  int getEffectImageUrlsCount();

  String getEffectImageUrls(int index);

  /**
   * @return The bytes for effectImageUrls.
   */
  ByteString getEffectImageUrlsBytes(int index);
}
