/*
 * Base fragment that serves as its own request listener. Failures become a toast and successes are
 * forwarded to onRequestSucceeded, but both are dropped once the activity is gone or finishing or
 * the view has been destroyed. isViewDestroyed is cleared in onCreateView and set in
 * onDestroyView, which also cancels the toast and dismisses and drops the progress dialog.
 */
package com.zalleren.android.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.zalleren.android.R;
import com.zalleren.android.api.LitbError;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.ui.view.ProcessDialog;
import com.zalleren.android.util.ToastUtil;

import org.jetbrains.annotations.Nullable;

public class LitbBaseFragment extends Fragment implements RequestResultListener {
    public ProcessDialog progressDialog;
    /**
     * False between onCreateView and onDestroyView; both request callbacks read it to skip work
     * after the view is gone.
     */
    public boolean isViewDestroyed;

    @Override
    public void onFailure(@Nullable LitbError e) {

    }

    public void showErrorMessage(Object obj) {
        // The cast throws ClassCastException for any obj that is not a String, while a null obj
        // passes all three checks unchanged.
        String tag = (String) obj;
        // The three known network error texts, matched ignoring case, are all replaced by the same
        // localized no-network message; any other text is shown as it came.
        if ("can't resolve host".equalsIgnoreCase(tag)) {
            tag = getResources().getString(R.string.SorryYournetworkisnotavailabe);
        } else if ("socket time out".equalsIgnoreCase(tag)) {
            tag = getResources().getString(R.string.SorryYournetworkisnotavailabe);
        } else if ("error, please try again".equalsIgnoreCase(tag)) {
            tag = getResources().getString(R.string.SorryYournetworkisnotavailabe);
        }
        Toast.makeText(getActivity(), tag, Toast.LENGTH_LONG).show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        isViewDestroyed = false;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        ToastUtil.cancelToast();
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
        super.onDestroyView();

        // Set only after super.onDestroyView has run, just before pending work for this fragment
        // is cancelled through HttpManager.
        isViewDestroyed = true;
        HttpManager.getInstance().cancelAll(this);
    }

    /**
     * Shows the error message unless the activity or the view is already gone.
     */
    @Override
    public void onFailure(RequestType requestType, Object obj) {
        if (getActivity() == null || getActivity().isFinishing() || isViewDestroyed) return;
        showErrorMessage(obj);
    }

    /**
     * finish performing request.
     *
     * @param requestType the request type.
     * @param obj         the result
     */
    @Override
    public void onSuccess(RequestType requestType, Object obj) {
        if (getActivity() == null || getActivity().isFinishing() || isViewDestroyed) return;

        onRequestSucceeded();
    }

    /**
     * Hook for subclasses, called from onSuccess only while the activity is alive and not
     * finishing and the view still exists; empty here.
     */
    public void onRequestSucceeded() {

    }
}
