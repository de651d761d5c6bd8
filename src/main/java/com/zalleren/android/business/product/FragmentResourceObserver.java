/*
 * Receives each LiveData value and hands it, cast to Resource, to one of four static handlers
 * together with the stored fragment. The constructor's integer chooses the handler: ids 0 to 2 go
 * to SkuInfoBottomDialogFragment and any other id goes to RecommendFragment.
 */
package com.zalleren.android.business.product;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.telnedor.litbcore.http.Resource;

/** Shared LiveData observer; classId selects the target handler. */
public final class FragmentResourceObserver implements Observer {
    public final int classId;
    /**
     * Typed as Object because it holds either fragment type. The cast in onChanged must match the
     * chosen classId: a RecommendFragment built with id 1 throws ClassCastException on the first
     * update.
     */
    public final Object fragment;

    public FragmentResourceObserver(Fragment fragment, int classId) {
        this.classId = classId;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.classId) {
            case 0:
                SkuInfoBottomDialogFragment.initLambda33((SkuInfoBottomDialogFragment) this.fragment, (Resource) obj);
                return;
            case 1:
                SkuInfoBottomDialogFragment.initLambda34((SkuInfoBottomDialogFragment) this.fragment, (Resource) obj);
                return;
            case 2:
                SkuInfoBottomDialogFragment.initLambda32((SkuInfoBottomDialogFragment) this.fragment, (Resource) obj);
                return;
            default:
                RecommendFragment.onLaunchLambda61((RecommendFragment) this.fragment, (Resource) obj);
                return;
        }
    }
}
