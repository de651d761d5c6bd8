/*
 * Holds the views of one group-buy row, three cover images and several text views, with no logic;
 * whoever binds the row fills in and reads these fields.
 */
package com.zalleren.android.ui.adapter;

import android.widget.TextView;

import com.zalleren.android.ui.view.FixedShapeImageView;

public class BabyListViewGroupBuyViewHolder {

    /** 封面 */
    public FixedShapeImageView mImgCoverFirst;
    public FixedShapeImageView mImgCoverSecond;
    public FixedShapeImageView mImgCoverThird;

    /** 商品描述 */
    public TextView mGroupBuyContent;

    /** 商品折扣 */
    public TextView mDiscountText;

    /** 商品售价 */
    public TextView mProductPrice;

    /** 商品原价 */
    public TextView mPriceOriginal;

    /** 参团 */
    public TextView mJoinGroupBtn;
 }
