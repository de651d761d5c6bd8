/*
 * Read-only view of a protobuf lite message holding a repeated country code string field, offered
 * as a list, a count, and per-index string or byte access.
 */
package com.velsatia.protoapi.cashdesk;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface GetPaypalExpressCountryOrBuilder extends MessageLiteOrBuilder {

  /**
   * @return The countryCodeList.
   */
  List<String> getCountryCodeList();

  /**
   * Valid indexes for the per-index getters run from zero to this count minus one.
   */
  int getCountryCodeCount();

  String getCountryCode(int index);

  /**
   * @return The bytes for countryCode.
   */
  ByteString getCountryCodeBytes(int index);
}
