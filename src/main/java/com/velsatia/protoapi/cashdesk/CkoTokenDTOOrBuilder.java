package com.velsatia.protoapi.cashdesk;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface CkoTokenDTOOrBuilder extends MessageLiteOrBuilder {

  /**
   * @return The type.
   */
  String getType();

  /**
   * @return The bytes for type.
   */
  ByteString getTypeBytes();

  /**
   * @return The token.
   */
  String getToken();

  /**
   * @return The bytes for token.
   */
  ByteString getTokenBytes();

  /**
   * @return The scheme.
   */
  String getScheme();

  /**
   * @return The bytes for scheme.
   */
  ByteString getSchemeBytes();

  /**
   * @return The bin.
   */
  String getBin();

  /**
   * @return The bytes for bin.
   */
  ByteString getBinBytes();

  /**
   * @return The last4.
   */
  String getLast4();

  /**
   * @return The bytes for last4.
   */
  ByteString getLast4Bytes();

  /**
   * @return The issuerCountry.
   */
  String getIssuerCountry();

  /**
   * @return The bytes for issuerCountry.
   */
  ByteString getIssuerCountryBytes();

  /**
   * @return The tokenFormat.
   */
  String getTokenFormat();

  /**
   * @return The bytes for tokenFormat.
   */
  ByteString getTokenFormatBytes();

  /**
   * @return The expiryMonth.
   */
  String getExpiryMonth();

  /**
   * @return The bytes for expiryMonth.
   */
  ByteString getExpiryMonthBytes();

  /**
   * @return The expiryYear.
   */
  String getExpiryYear();

  /**
   * @return The bytes for expiryYear.
   */
  ByteString getExpiryYearBytes();
}
