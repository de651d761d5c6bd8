package com.velsatia.protoapi.order;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read-only view shared by the OrderPackage message and its builder. String getters return an
 * empty string rather than null when a field is unset, and numeric getters return zero, so an
 * absent value and an empty value look the same.
 */
public interface OrderPackageOrBuilder extends
    MessageLiteOrBuilder {

  /**
   * @return A list containing the emails.
   */
  java.util.List<java.lang.String>
      getEmailsList();
  /**
   * @return The count of emails.
   */
  int getEmailsCount();
  /**
   * @param index The index of the element to return.
   * @return The emails at the given index.
   */
  java.lang.String getEmails(int index);
  /**
   * @param index The index of the value to return.
   * @return The bytes of the emails at the given index.
   */
  com.google.protobuf.ByteString
      getEmailsBytes(int index);

  /**
   * @return A list containing the phoneNumbers.
   */
  java.util.List<java.lang.String>
      getPhoneNumbersList();
  /**
   * @return The count of phoneNumbers.
   */
  int getPhoneNumbersCount();
  /**
   * @param index The index of the element to return.
   * @return The phoneNumbers at the given index.
   */
  java.lang.String getPhoneNumbers(int index);
  /**
   * @param index The index of the value to return.
   * @return The bytes of the phoneNumbers at the given index.
   */
  com.google.protobuf.ByteString
      getPhoneNumbersBytes(int index);

  /**
   * Items arrive in the order they appear in the package message. The list is empty, not null,
   * when the package has no items.
   */
  java.util.List<OrderItem> 
      getItemsList();
  /**
   * The index must lie in [0, getItemsCount()); with 3 items, only 0, 1 and 2 are valid, and any
   * other index throws an IndexOutOfBoundsException.
   */
  com.velsatia.protoapi.order.OrderItem getItems(int index);
  int getItemsCount();

  /**
   * @return The packageNo.
   */
  java.lang.String getPackageNo();
  /**
   * @return The bytes for packageNo.
   */
  com.google.protobuf.ByteString
      getPackageNoBytes();

  /**
   * @return The trackNo.
   */
  java.lang.String getTrackNo();
  /**
   * @return The bytes for trackNo.
   */
  com.google.protobuf.ByteString
      getTrackNoBytes();

  /**
   * @return The statusDesc.
   */
  java.lang.String getStatusDesc();
  /**
   * @return The bytes for statusDesc.
   */
  com.google.protobuf.ByteString
      getStatusDescBytes();

  /**
   * @return The happenTimeDesc.
   */
  java.lang.String getHappenTimeDesc();
  /**
   * @return The bytes for happenTimeDesc.
   */
  com.google.protobuf.ByteString
      getHappenTimeDescBytes();

  /**
   * @return The trackingLink.
   */
  java.lang.String getTrackingLink();
  /**
   * @return The bytes for trackingLink.
   */
  com.google.protobuf.ByteString
      getTrackingLinkBytes();

  /**
   * @return The packageStatus.
   */
  java.lang.String getPackageStatus();
  /**
   * @return The bytes for packageStatus.
   */
  com.google.protobuf.ByteString
      getPackageStatusBytes();

  /**
   * The repeated field is named actionList, so the list accessor carries a doubled suffix. Its
   * order matches the order of the entries in the message.
   */
  java.util.List<ActionVo>
      getActionListList();
  /**
   * The index is bounded by getActionListCount() in the same way that getItems is bounded by
   * getItemsCount().
   */
  com.velsatia.protoapi.order.ActionVo getActionList(int index);
  public int getActionListCount();

  /**
   * @return The packageSum.
   */
  int getPackageSum();

  /**
   * @return The isTips.
   */
  boolean getIsTips();

  /**
   * @return The maxPoints.
   */
  int getMaxPoints();

  /**
   * @return The logisticsChannel.
   */
  java.lang.String getLogisticsChannel();
  /**
   * @return The bytes for logisticsChannel.
   */
  com.google.protobuf.ByteString
      getLogisticsChannelBytes();

  /**
   * @return The minEtaDeliverTime.
   */
  long getMinEtaDeliverTime();

  /**
   * @return The maxEtaDeliverTime.
   */
  long getMaxEtaDeliverTime();

  /**
   * @return The happenTime.
   */
  long getHappenTime();

  /**
   * @return The packagePayAmount.
   */
  java.lang.String getPackagePayAmount();
  /**
   * @return The bytes for packagePayAmount.
   */
  com.google.protobuf.ByteString
      getPackagePayAmountBytes();

  /**
   * @return The localTrackingNum.
   */
  java.lang.String getLocalTrackingNum();
  /**
   * @return The bytes for localTrackingNum.
   */
  com.google.protobuf.ByteString
      getLocalTrackingNumBytes();
}
