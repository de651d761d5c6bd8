/*
 * Shows the checkout coupon picker as two tabs, available and unavailable, and returns the chosen
 * coupon to the caller. openActivity serializes each CouponReward to bytes and passes the lists as
 * ArrayList<ByteArray> extras. onCreate reads them back and hands them, unparsed, to one
 * CouponListFragment per tab. On every finish, the selection is read from the fragment at pager
 * position 0 and sent back as bytes under SELECTEDCOUPONREWARD.
 */
package com.zalleren.android.business.checkout.coupon

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.telnedor.litbcore.utils.startActivityForResult
import com.google.android.material.tabs.TabLayout
import com.zalleren.android.R
import com.zalleren.android.base.BaseActivityV2
import com.zalleren.android.business.checkout.CheckoutReq
import com.zalleren.android.ui.widget.LitbViewPager
import com.velsatia.protoapi.order.CouponReward
import java.io.Serializable
import java.util.ArrayList

class CouponsActivity : BaseActivityV2() {

    companion object {

        /**
         * Extra keys shared by openActivity, onCreate and finish. SELECTEDCOUPONREWARD carries
         * both the incoming selection and the returned one.
         */
        const val AVAILABLECOUPONS = "availableCoupons"
        const val UNAVAILABLECOUPONS = "unAvailableCoupons"
        const val CHECKOUTREQ = "CHECKOUTREQ"

        const val SELECTEDCOUPONREWARD = "selectedCouponReward"
        /**
         * Passed as the result code to setResult in finish.
         */
        const val CODE_COUPONS_LIST = 234321

        /**
         * An empty input gives an empty list, which is still put as an extra.
         */
        private fun toByteList(availableCoupons: List<CouponReward>): ArrayList<ByteArray>{
            val list = arrayListOf<ByteArray>()
            availableCoupons.forEach {
                list.add(it.toByteArray())
            }
            return list
        }
        
        fun openActivity(
                context: Context,
                req: CheckoutReq,
                availableCoupons: List<CouponReward>,
                unAvailableCoupons: List<CouponReward>,
                selectedCouponReward: CouponReward?,
                requestCode: Int
        ) {
            val intent = Intent(context, CouponsActivity::class.java)
            val availableCoupons = toByteList(availableCoupons)
            val unAvailableCoupons = toByteList(unAvailableCoupons)
            // An ArrayList of byte arrays is Serializable, which is why onCreate reads it back
            // with getSerializableExtra.
            intent.putExtra(AVAILABLECOUPONS, availableCoupons)
            intent.putExtra(UNAVAILABLECOUPONS, unAvailableCoupons)
            // Null when getGetCheckoutRequestBean returns null.
            intent.putExtra(CHECKOUTREQ,req.getGetCheckoutRequestBean()?.toByteArray())
            // Left out when there is no current selection, so the extra is then absent.
            if (selectedCouponReward != null) {
                intent.putExtra(SELECTEDCOUPONREWARD, selectedCouponReward.toByteArray())
            }
            context.startActivityForResult(intent, requestCode)
        }
    }

    /**
     * Kept as a field because finish() falls back to this fragment when the pager holds no first
     * page; the unavailable list never supplies a result.
     */
    private val availableFragment by lazy {
        CouponListFragment()
    }

    private fun initViewPage(availableCoupons: Serializable?, unAvailableCoupons: Serializable?) {
        val titleList = ArrayList<String>()
        titleList.add(resources.getString(R.string.available))
        titleList.add(resources.getString(R.string.unavailable))
        // Fragments and titles are added in the same order, so tab 0 is the available list and tab
        // 1 the unavailable one. The adapter indexes both lists by position.
        val fragments = arrayListOf<Fragment>()
        val unAvailableFragment = CouponListFragment()
        fragments.add(availableFragment)
        fragments.add(unAvailableFragment)
        // The second argument is true only for the available list.
        availableFragment.setParamsBundle(availableCoupons, true)
        unAvailableFragment.setParamsBundle(unAvailableCoupons, false)
        val couponFragmentAdapter = CouponFragmentAdapter(supportFragmentManager, fragments, titleList)
        this.findViewById<LitbViewPager>(R.id.viewPager).adapter = couponFragmentAdapter
        this.findViewById<TabLayout>(R.id.tabLayout).setupWithViewPager(findViewById(R.id.viewPager))
        this.findViewById<TabLayout>(R.id.tabLayout).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            // Switching tabs hides the soft keyboard through the flInputCode window token.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                inputManager?.hideSoftInputFromWindow(this@CouponsActivity.findViewById<RelativeLayout>(R.id.flInputCode).windowToken, 0)
            }
        })
    }

    override fun finish() {
        val mIntent = Intent()
        val pager = findViewById<LitbViewPager>(R.id.viewPager)
        // instantiateItem returns the fragment at position 0, which is availableFragment. A
        // missing pager or adapter, or a failed cast, also leads to availableFragment.
        val shownFragment = pager?.adapter?.instantiateItem(pager, 0) as? CouponListFragment ?: availableFragment
        // When nothing is selected, the extra is put as null.
        mIntent.putExtra(SELECTEDCOUPONREWARD, shownFragment.getSelectedCouponReward()?.toByteArray())
        // setResult must come before super.finish so the caller receives it. It runs on every exit
        // that goes through finish.
        setResult(CODE_COUPONS_LIST, mIntent)
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set first, because initViewPage looks up the pager and the tabs by
        // id.
        setContentView(R.layout.activity_coupons)
        initViewPage(intent.getSerializableExtra(AVAILABLECOUPONS),
                intent.getSerializableExtra(UNAVAILABLECOUPONS))
    }

    /**
     * getCount is taken from fragments, so titles needs at least as many entries for getPageTitle.
     */
    class CouponFragmentAdapter(val fm: FragmentManager, private val fragments: List<Fragment>, val titles: ArrayList<String>) : FragmentStatePagerAdapter(fm) {

        override fun getCount(): Int = fragments.size

        override fun getItem(position: Int): Fragment = fragments[position]

        override fun getPageTitle(position: Int): CharSequence? = titles[position]
    }
}
