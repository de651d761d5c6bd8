package com.zalleren.android.business.category;

/**
 * A category's third floor: the category tree screen with its product waterfall. The list
 * fragments hosted here forward their total (setTotalNum) and selected tags
 * (uploadNarrowSearchAttributes) to it as they do to CategoryTreeMenuActivity.
 */
public class CategoryThreeFloorActivity extends CategoryTreeMenuActivity {
}
