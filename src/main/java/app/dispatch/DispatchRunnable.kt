/*
 * Holds a target and four untyped arguments, then routes them by an integer type when run. Type 0
 * stores a key fetched from an endpoint string into an ObjectRef and signals a Condition under its
 * lock. Type 1 forwards to a HomeAdapter banner call. Any other type runs a fragment tab-count
 * calculation.
 */
package app.dispatch

import android.view.View
import android.widget.LinearLayout
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.internal.security.OidcSecurityUtil
import com.zalleren.android.business.home.adapter.HomeAdapter
import com.zalleren.android.business.listing.ProductListFilterOptFragment
import com.zalleren.android.entity.home.HomeFloorEntity
import java.net.URL
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.jvm.internal.Ref

// 按 type 把保存的参数分派给对应的静态回调
class DispatchRunnable : Runnable {

    /**
     * Only 0 and 1 have their own cases; every other value falls through to the fragment branch.
     */
    @JvmField
    val type: Int

    @JvmField
    val target: Any?

    @JvmField
    val p0: Any?

    @JvmField
    val p2: Any?

    @JvmField
    val p3: Any?

    @JvmField
    val p1: Any?

    constructor(target: Any?, p1: Any?, p0: Any?, p2: Any?, p3: Any?, type: Int) {
        this.type = type
        this.target = target
        this.p1 = p1
        this.p0 = p0
        this.p2 = p2
        this.p3 = p3
    }

    /**
     * Always sets type 2, so run takes the else branch.
     */
    constructor(target: ProductListFilterOptFragment, p0: View, p2: View, p3: View, p1: Ref.ObjectRef<*>) {
        type = 2
        this.target = target
        this.p0 = p0
        this.p2 = p2
        this.p3 = p3
        this.p1 = p1
    }

    override fun run() {
        // Each branch casts the untyped fields, so a mismatched argument throws ClassCastException
        // at run time.
        when (type) {
            0 -> {
                // The ObjectRef is filled before the signal, so a waiter woken by it can read the
                // key.
                @Suppress("UNCHECKED_CAST")
                (p1 as Ref.ObjectRef<String?>).element = OidcSecurityUtil.getRawKeyFromEndPoint(p0 as String)
                (p2 as ReentrantLock).withLock { (p3 as Condition).signal() }
            }
            1 -> {
                HomeAdapter.forwardEvenlyBanner(
                    target as HomeAdapter,
                    p1 as HomeFloorEntity,
                    p0 as BaseViewHolder,
                    p2 as LinearLayout,
                    p3 as List<String?>
                )
            }
            else -> {
                ProductListFilterOptFragment.calculateTabCount(
                    target as ProductListFilterOptFragment,
                    p0 as View,
                    p2 as View,
                    p3 as View,
                    p1 as Ref.ObjectRef<*>,
                )
            }
        }

    }

}
