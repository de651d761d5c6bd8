package com.velsatia.protoapi.cashdesk;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface GooglePayClientParamOrBuilder extends MessageLiteOrBuilder {

  /**
   * @return The gateway.
   */
  String getGateway();

  /**
   * @return The bytes for gateway.
   */
  ByteString getGatewayBytes();

  /**
   * @return The gatewayMerchantId.
   */
  String getGatewayMerchantId();

  /**
   * @return The bytes for gatewayMerchantId.
   */
  ByteString getGatewayMerchantIdBytes();
}
