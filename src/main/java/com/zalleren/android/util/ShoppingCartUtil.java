/*
 * Keeps cart state in process-wide volatile statics: cart id, item count, preorder id, a callback
 * flag and a from-cart flag. The reSet methods reload the stored value under "cart_id" or
 * "preorder_id", then write only when the new value differs. The plain setters change memory only.
 * reSetUnPreorderId also derives from_cart: a nonzero preorder id gives 0 and zero gives 1.
 */
package com.zalleren.android.util;

public class ShoppingCartUtil {
	private volatile static int cart_id = 0;
	private volatile static int cart_count = 0;
	private volatile static int unique_preorder_id = 0;
	public volatile static boolean callback_state = false;
	/**
	 * Starts at 1, the value reSetUnPreorderId assigns when the preorder id is 0.
	 */
	private volatile static int from_cart =1;

	public static boolean getCallbackState() {
		return callback_state;
	}

	//购物车数量同步
	public static int getCartCount() {
		return cart_count;
	}

	public static int getFromCart(){
		return from_cart;
	}

	//购物车id同步
	public static int getCartId() {
		return cart_id;
	}

	//购物车PREORDER_ID同步
	public static int getPreorderId() {
		return unique_preorder_id;
	}

	//购物车ID同步
	public static void reSetCartId(int cart_id_t) {
		// Loads the stored id first so the write below happens only when the stored value actually
		// differs from the new one.
		cart_id = FileUtil.loadInt(AppUtil.getAppContext(), "cart_id",  0);
		if(cart_id == cart_id_t) {
			return;
		}

		cart_id = cart_id_t;
		FileUtil.saveInt(AppUtil.getAppContext(), "cart_id", cart_id);

	}

	//购物车PREORDER_ID同步
	public static void reSetUnPreorderId(int unique_preorder_id_t) {
		unique_preorder_id = FileUtil.loadInt(AppUtil.getAppContext(), "preorder_id", 0);

		if(unique_preorder_id == unique_preorder_id_t) {
			return;
		}

		unique_preorder_id = unique_preorder_id_t;
		// For example, preorder id 57 sets from_cart to 0, and 0 sets it back to 1.
		from_cart = unique_preorder_id!=0?0:1;
		FileUtil.saveInt(AppUtil.getAppContext(), "preorder_id", unique_preorder_id);
	}

	/**
	 * Unlike reSetUnPreorderId, it leaves from_cart and the stored value unchanged.
	 */
	public static void setPreorderId(int preorder_id){
		unique_preorder_id = preorder_id;
	}

	public static void setFromCart(int cart_source){
		from_cart = cart_source;
	}

	public static void setCartId(int cart_id_t) {
		cart_id = cart_id_t;
	}

	public static void setCartCount(int cart_count_t) {
		cart_count = cart_count_t;
	}

	public static void setCallbackState(boolean state) {
		callback_state = state;
	}
}
