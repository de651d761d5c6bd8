/*
 * A boxed Boolean plus a message. The boxed type lets null stand apart from false.
 */
package com.zalleren.android.model;

public class JoinSuperSaleInfo {

    public Boolean isJoinSuperSale; // 该商品是否参加超级秒杀，null:不是秒杀商品, true:该商品参加了超级秒杀，false:该商品参加了其他秒杀
    public String info;
}
