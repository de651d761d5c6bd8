/*
 * Holds four int counters named unpaid, preparing, shipped and review, each 0 by default.
 */
package com.zalleren.android.model.Order;

public class OrderCountModel {
	public int unpaid;
	public int preparing;
	public int shipped;
	public int review;
}
