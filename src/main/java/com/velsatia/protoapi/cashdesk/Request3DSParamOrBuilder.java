package com.velsatia.protoapi.cashdesk;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface Request3DSParamOrBuilder extends MessageLiteOrBuilder {

  /**
   * @return The timezoneOffsetUtcMinutes.
   */
  String getTimezoneOffsetUtcMinutes();

  /**
   * @return The bytes for timezoneOffsetUtcMinutes.
   */
  ByteString getTimezoneOffsetUtcMinutesBytes();

  /**
   * @return The locale.
   */
  String getLocale();

  /**
   * @return The bytes for locale.
   */
  ByteString getLocaleBytes();

  /**
   * @return The userAgent.
   */
  String getUserAgent();

  /**
   * @return The bytes for userAgent.
   */
  ByteString getUserAgentBytes();

  /**
   * @return The javaEnabled.
   */
  String getJavaEnabled();

  /**
   * @return The bytes for javaEnabled.
   */
  ByteString getJavaEnabledBytes();

  /**
   * @return The javaScriptEnabled.
   */
  String getJavaScriptEnabled();

  /**
   * @return The bytes for javaScriptEnabled.
   */
  ByteString getJavaScriptEnabledBytes();

  /**
   * @return The colorDepth.
   */
  int getColorDepth();

  /**
   * @return The screenHeight.
   */
  int getScreenHeight();

  /**
   * @return The screenWidth.
   */
  int getScreenWidth();

  /**
   * @return The acceptHeader.
   */
  String getAcceptHeader();

  /**
   * @return The bytes for acceptHeader.
   */
  ByteString getAcceptHeaderBytes();
}
