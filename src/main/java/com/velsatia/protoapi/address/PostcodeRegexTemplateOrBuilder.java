package com.velsatia.protoapi.address;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface PostcodeRegexTemplateOrBuilder extends MessageLiteOrBuilder {

  /**
   * @return The regex.
   */
  java.lang.String getRegex();

  /**
   * @return The bytes for regex.
   */
  com.google.protobuf.ByteString getRegexBytes();

  /**
   * @return The template.
   */
  java.lang.String getTemplate();

  /**
   * @return The bytes for template.
   */
  com.google.protobuf.ByteString getTemplateBytes();

  /**
   * @return The replaceRegex.
   */
  java.lang.String getReplaceRegex();

  /**
   * @return The bytes for replaceRegex.
   */
  com.google.protobuf.ByteString getReplaceRegexBytes();

  /**
   * @return The replacement.
   */
  java.lang.String getReplacement();

  /**
   * @return The bytes for replacement.
   */
  com.google.protobuf.ByteString getReplacementBytes();
}
