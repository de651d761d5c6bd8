/*
 * Favorite toggle handler. When the login helper returns false, it adds or removes the tagged
 * product from favorites to match the new checked state. When the helper returns true, it forces
 * the box back to unchecked.
 */
package com.zalleren.android.business.toplist

import android.app.Activity
import android.widget.CompoundButton
import com.zalleren.android.R
import com.zalleren.android.business.signin.LoginHelper
import com.zalleren.android.request.favorite.FavoriteAddRequest
import com.zalleren.android.request.favorite.FavoriteRemoveRequest
import com.zalleren.android.util.AppUtil

class FavOnCheckoutChangeListener(val activity: Activity?, val position: Int) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        val needLogin = AppUtil.jumpLoginForResult(activity, "fromToplist", LoginHelper.TOPLIST_CODE)
        if (!needLogin) {
            val itemId = (buttonView?.getTag(R.id.pid) ?: "") as String
            // Stores the adapter position given at bind time on the button.
            buttonView?.setTag(R.id.checked, position)
            if (isChecked) {
                FavoriteAddRequest().addItem(itemId)
            } else {
                FavoriteRemoveRequest().removeItem(itemId)
            }
        } else {
            buttonView?.apply {
                // Detaching the listener first keeps the reset from calling onCheckedChanged again
                // and re-running the login check.
                setOnCheckedChangeListener(null)
                this.isChecked = false
                setOnCheckedChangeListener(this@FavOnCheckoutChangeListener)
            }
        }

    }

}
