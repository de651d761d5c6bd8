package com.zalleren.android.model;


/**
 * A row of the waterfall lists (a product, a review photo): the lists load its image and size it
 * through this type.
 */
public interface IType {
}
