package com.zalleren.android.business.search;

import android.content.Intent;
import android.os.Bundle;

/**
 * The filter screen that the new products and category tree screens open for a result: the groups
 * come as "result_price" and are shown and chosen as on NarrowSearchFilterActivityV2. On closing,
 * the groups with their choices go back under "result_price", together with the other extras the
 * caller passed (result_data_more_weeks/months/items, expand_position ...), as it gave them.
 */
public class NarrowSearchFilterActivity extends NarrowSearchFilterActivityV2 {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        getIntent().putExtra(BUNDLE_KEY_NARROWSEARCH_FILTER_DATAS, getIntent().getSerializableExtra("result_price"));
        super.onCreate(savedInstanceState);
        // The choices go back once, as this screen's result; the change event of the v2 screen
        // gets a name of its own, so no screen waiting for a v2 change takes it.
        mEnableA04944 = true;
        mStartTime = System.currentTimeMillis();
    }

    @Override
    public void finish() {
        Intent data = new Intent();
        data.putExtras(getIntent());
        data.putExtra("result_price", mResultListCategory);
        setResult(RESULT_OK, data);
        super.finish();
    }
}
