/*
 * Acts as the list's scroll listener and forwards scroll events to a handler chosen from the
 * Config flags. A handler is created only when FLAG_QUICK_RETURN is set at construction. Each
 * forwarding call checks that flag again, so other modes receive no scroll handling.
 */
package com.zalleren.android.ui.widget.HomeAnimTools.scroll_controller;

import android.view.View;

import com.zalleren.android.ui.widget.waterfall.PLA_AbsListView;

public class MainController implements PLA_AbsListView.OnWaterfallScrollChangeListener {
    public final HomeAnimBuilder.Config mConfig;
    public AbstractController controller;

    public MainController(HomeAnimBuilder.Config mConfig) {
        this.mConfig = mConfig;
        if (mConfig.is(HomeAnimBuilder.FLAG_QUICK_RETURN)) {
            controller = new _HomeAnimHiddingController(mConfig);
        }
    }

    private boolean dispatchOnScrollStateChanged(AbstractController controller, PLA_AbsListView view, int scrollState) {
        return controller.handleScrollStateChanged(view, scrollState);
    }

    private boolean dispatchOnScrolled(AbstractController controller, PLA_AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int scrollY) {
        return controller.handleScrolled(view, firstVisibleItem, visibleItemCount, totalItemCount, scrollY);
    }

    @Override
    public void onScrollChange(PLA_AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int scrollY) {
        // The flag check also protects against a null controller, since in non-quick-return modes
        // none is created.
        if (mConfig.is(HomeAnimBuilder.FLAG_QUICK_RETURN)) {
            dispatchOnScrolled(controller, view, firstVisibleItem, visibleItemCount, totalItemCount, scrollY);
        }
    }

    @Override
    public void onScrollStateChanged(PLA_AbsListView view, int scrollState) {
        if (mConfig.is(HomeAnimBuilder.FLAG_QUICK_RETURN)) {
            dispatchOnScrollStateChanged(controller, view, scrollState);
        }
    }

    @Override
    public void onScrollToTopDirectly(PLA_AbsListView view) {

    }
    /**
     * Resets the quick-return handler to its shown state. The offset is cleared, the header is
     * placed just below the status bar and made visible, and the handler's visibility flag is set
     * to match. The cast assumes that the only controller ever assigned is the quick-return
     * handler.
     */
    public void setConfigViewYOffset(){
        if(controller!=null){
            _HomeAnimHiddingController c=(_HomeAnimHiddingController)controller;
            c.mContainerOffset=0;
            c.config.mView.setY(c.config.mStatusBarHeight);
            c.config.mView.setVisibility(View.VISIBLE);
            c.mControlsVisible=true;
        }
    }
}
