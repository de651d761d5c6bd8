/*
 * Read access, for message and builder alike, to two separate Address lists, available and
 * unavailable, each read whole, by count or by index.
 */
package com.velsatia.protoapi.address;

import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface CustomerAddressInfoOrBuilder extends MessageLiteOrBuilder {

  /**
   * Valid i runs below getAvailableAddressListCount().
   */
  Address getAvailableAddressList(int i);

  int getAvailableAddressListCount();

  /**
   * @return The availableAddressListList.
   */
  List<Address> getAvailableAddressListList();

  Address getUnavailableAddressList(int i);

  int getUnavailableAddressListCount();

  /**
   * @return The unavailableAddressListList.
   */
  List<Address> getUnavailableAddressListList();
}
