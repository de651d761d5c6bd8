/*
 * Shows a bottom-sheet dialog where the user picks an address step by step (country, then state or
 * province, then city), with one pager page per step and a row of tabs above it. Country choices
 * come from the app config on a worker thread, minus any banned countries; the state, city and
 * area lists come from cascade data that the shared AddressPresenter fetches for the chosen
 * country. The presenter reports back through an address-change listener and a Handler callback,
 * both registered in loadData. Each choice either fills the next page and moves the pager to it,
 * or dismisses the sheet. The number of reachable pages is set from the cascade data in
 * notifyViewPage, and a flag set in show and cleared on dismiss, destroy or detach stops the sheet
 * from being shown twice.
 */
package com.zalleren.android.business.address.v2.selectFragment

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.telnedor.litbcore.utils.LogUtils
import com.telnedor.litbcore.utils.getScreenHeight
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zalleren.android.R
import com.zalleren.android.application.PhoneInfoManager
import com.zalleren.android.base.BaseActivityV2
import com.zalleren.android.business.address.v2.AddressActivity
import com.zalleren.android.business.address.v2.AddressPresenter
import com.zalleren.android.model.Country
import com.zalleren.android.ui.widget.LitbViewPager
import com.zalleren.android.util.AppConfigUtil
import com.zalleren.util.ThreadManager
import com.velsatia.protoapi.address.Area
import com.velsatia.protoapi.address.City
import com.velsatia.protoapi.address.StateProvinceRegion

// The fragment manager makes a shown sheet again (rotation, process restore) with the empty
// constructor the default gives; that sheet takes the presenter of the address form hosting it.
class SelectCountryBottomSheetFragment(private val givenPresenter: AddressPresenter? = null) : BottomSheetDialogFragment() {

    /**
     * Resolved on first use: the presenter passed in, or else the presenter of the hosting
     * activity, which must then be an AddressActivity or the cast throws. Every page view and
     * listener below shares this one presenter.
     */
    val presenter: AddressPresenter by lazy { givenPresenter ?: (activity as AddressActivity).presenter }

    private var bottomSheetDialog: Dialog? = null
    /**
     * Inflated in onCreateView. Every view lookup goes through it and is skipped while it is null.
     */
    internal var rootView: View? = null
    /**
     * Makes show ignore a second call while the sheet is up; it is cleared in dismiss, onDestroy
     * and onDetach.
     */
    private var isShowFragment = false
    /**
     * Taken from the sheet container's layout params in setupBottomSheet.
     */
    private var mBottomSheetBehavior: BottomSheetBehavior<View>? = null

    /**
     * The pager page to show on each onStart, as one of the POSITION_ constants; set through
     * setSelectFragment.
     */
    var selectPosition = POSITION_COUNTRY
    private var countryFragment: SelectCountryView? = null
    private var stateView: SelectStateView? = null
    private var cityFragment: SelectCityView? = null
    private var areaView: SelectAreaView? = null

    /**
     * Page views in pager order. The order they are added in onViewCreated makes index 0 the
     * country page, 1 state, 2 city and 3 area, matching the POSITION_ constants.
     */
    private val layouts: ArrayList<BaseAddressSelectView> = ArrayList()

    private val adapter: MyAdapter by lazy { MyAdapter() }


    /**
     * Resets all four tabs to the plain colour, then highlights the tab for position and puts its
     * title in the header; any other position leaves every tab plain and the title unchanged. The
     * area case also resets the area tab's label to its prompt. Exceptions are printed rather than
     * thrown, since getString fails once the fragment is no longer attached.
     */
    private fun changeTitle(position: Int) {
        try {
            val view = rootView ?: return
            val titleTextColor = view.resources.getColor(R.color.color_333333)
            val titleSelectedTextColor = ContextCompat.getColor(view.context, R.color.colorPrimary)
            view.findViewById<TextView>(R.id.tvCountry).setTextColor(titleTextColor)
            view.findViewById<TextView>(R.id.tvCity).setTextColor(titleTextColor)
            view.findViewById<TextView>(R.id.tvState).setTextColor(titleTextColor)
            view.findViewById<TextView>(R.id.tvArea).setTextColor(titleTextColor)
            when (position) {
                POSITION_COUNTRY -> {
                    view.findViewById<TextView>(R.id.tvCountry).setTextColor(titleSelectedTextColor)
                    setTitle(getString(R.string.select_country))
                }
                POSITION_STATE -> {
                    view.findViewById<TextView>(R.id.tvState).setTextColor(titleSelectedTextColor)
                    setTitle(getString(R.string.select_state_title))
                }
                POSITION_CITY -> {
                    view.findViewById<TextView>(R.id.tvCity).setTextColor(titleSelectedTextColor)
                    setTitle(getString(R.string.select_city_title))
                }
                POSITION_AREA -> {
                    view.findViewById<TextView>(R.id.tvArea).setTextColor(titleSelectedTextColor)
                    setTitle(getString(R.string.select_area_title))
                    view.findViewById<TextView>(R.id.tvArea).text =
                            getString(R.string.select_area_title)

                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    /**
     * Removes banned countries from the given list in place, matched by Country equality, before
     * handing the list to the country page. A null or empty ban list leaves it unchanged.
     */
    private fun initCountry(ls: ArrayList<Country>) {
        val banedCountry = AppConfigUtil.getInstance().banedCountryList
        if (banedCountry != null && banedCountry.size > 0) {
            ls.removeAll(banedCountry)
        }
        countryFragment?.setListData(ls)

    }

    /**
     * Does nothing until the presenter holds cascade data for the chosen country; after that it
     * rebuilds the tabs and the page count.
     */
    private fun initCountryCascadeInfo() {
        presenter.countryCascadeInfoFakeResp ?: return
        notifyViewPage()
    }

    /**
     * Tab taps move the pager. The city and area tabs only react once a state or a city has been
     * chosen, so a later step is never opened without its parent.
     */
    private fun initListener() {
        rootView?.findViewById<TextView>(R.id.tvCountry)?.setOnClickListener { setCurrentItem(POSITION_COUNTRY) }
        rootView?.findViewById<TextView>(R.id.tvCity)?.setOnClickListener {
            if (presenter.selectState != null) {
                setCurrentItem(POSITION_CITY)
            }
        }
        rootView?.findViewById<TextView>(R.id.tvState)?.setOnClickListener { setCurrentItem(POSITION_STATE) }
        rootView?.findViewById<TextView>(R.id.tvArea)?.setOnClickListener {
            if (presenter.selectCity != null) {
                setCurrentItem(POSITION_AREA)
            }
        }
    }

    private fun setCurrentItem(position: Int) {
        rootView?.findViewById<LitbViewPager>(R.id.viewPager111)?.currentItem = position
    }

    /**
     * A limit of 4 keeps every one of the at most four pages in memory once created, so swiping
     * never tears a page down.
     */
    private fun initViewPage() {
        rootView?.apply {
            try {
                findViewById<LitbViewPager>(R.id.viewPager111)?.offscreenPageLimit = 4
                findViewById<LitbViewPager>(R.id.viewPager111)?.adapter = adapter
                findViewById<LitbViewPager>(R.id.viewPager111)?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                    override fun onPageScrollStateChanged(state: Int) {
                    }

                    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    }

                    // Reaching the city page with no state chosen, or the area page with no city
                    // chosen, snaps back one page. Setting currentItem here fires onPageSelected
                    // again for that page, and that call updates the title.
                    override fun onPageSelected(position: Int) {
                        if (position == POSITION_CITY && presenter.selectState == null) {
                            findViewById<LitbViewPager>(R.id.viewPager111)?.currentItem = POSITION_STATE
                        } else if (position == POSITION_AREA && presenter.selectCity == null) {
                            findViewById<LitbViewPager>(R.id.viewPager111)?.currentItem = POSITION_CITY
                        } else {
                            changeTitle(position)
                        }
                    }

                })
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Shows the host's loading dialog and reads the country list on the thread pool, then fills
     * the country page back on the UI thread. The host must be a BaseActivityV2 or the cast
     * throws. The cascade refresh and both presenter registrations run at once, without waiting
     * for the country list.
     */
    private fun loadData() {
        val v = activity as BaseActivityV2
        v.let {
            it.showLoadingDialog()
            ThreadManager.getInstance().pool.execute {

                val ls = AppConfigUtil.getInstance().getmCountryList()
                v.runOnUiThread {
                    it.hideLoadingDialog()
                    initCountry(ls)
                    for (country in ls) {
                        LogUtils.d("loadData  initCountry $country")
                    }
                }

            }
            initCountryCascadeInfo()
            // Lets the presenter trigger a later cascade refresh through callback.
            presenter.countryCascadeInfoCallbacks.add(callback)
            presenter.addOnStateChangeListener(onAddressChangeListener)
        }
    }


    private val onAddressChangeListener = object : AddressPresenter.OnAddressChangeListener {
        // Clears the old cascade data before storing the new country, and resets the state and
        // city labels. It then requests the new cascade; when that arrives, a country with no
        // states closes the sheet, and otherwise the pager moves to the state page.
        override fun onCountryChange(country: Country) {

            rootView?.findViewById<TextView>(R.id.tvCountry)?.text = country.country_name
            countryFragment?.showProcessingLoading()
            presenter.clearCountryCascadeInfo()
            presenter.selectCountry = country.mapper()
            rootView?.findViewById<TextView>(R.id.tvCity)?.setText(R.string.select_city_title)
            rootView?.findViewById<TextView>(R.id.tvState)?.setText("Select Province")
            presenter.getCountryCascadeInfo {
                countryFragment?.hideProcessingLoading()
                if ((presenter.countryCascadeInfoFakeResp?.data?.stateListCount
                            ?: 0) <= 0) {
                    dismiss()
                    return@getCountryCascadeInfo
                }
                rootView?.findViewById<LitbViewPager>(R.id.viewPager111)?.currentItem=1
            }
        }

        // Fills the city page from the chosen state. A state with no cities ends the selection.
        override fun onStateChange(state: StateProvinceRegion) {
            rootView?.findViewById<TextView>(R.id.tvState)?.text = state.stateName
            cityFragment?.setListData(state.cityListList)
            if (state.cityListCount > 0){
                rootView?.findViewById<LitbViewPager>(R.id.viewPager111)?.currentItem=2
            }
            else{
                dismiss()
            }

        }

        // Choosing a city always closes the sheet, after handing the city's areas to the area
        // page.
        override fun onCityChange(city: City) {
            rootView?.findViewById<TextView>(R.id.tvCity)?.text = city.cityName
            areaView?.setAreaData(city.areaListList)
            dismiss()
        }

        override fun onAreaChange(area: Area) {
            rootView?.findViewById<TextView>(R.id.tvArea)?.text = area.areaName
           dismiss()
        }

        // A fixed hash code. Equals is not overridden, so equality still depends on identity.
        override fun hashCode(): Int {
            return 1234561
        }
    }

    // Keeps the sheet collapsed while it is dragged and closes the dialog once it is hidden.
    private val mBottomSheetBehaviorCallback: BottomSheetBehavior.BottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            when (newState) {
                BottomSheetBehavior.STATE_DRAGGING -> mBottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
                BottomSheetBehavior.STATE_HIDDEN -> this@SelectCountryBottomSheetFragment.dismiss()
                else -> {
                }
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {}
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        bottomSheetDialog = super.onCreateDialog(savedInstanceState)
        return bottomSheetDialog!!
    }

    /**
     * The close icon dismisses, which also clears the show guard. The header starts on the country
     * title.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.layout_single_viewpage, container, false)
        rootView?.apply {
            findViewById<ImageView>(R.id.iv_close)?.setOnClickListener { dismiss() }
        }
        setTitle(getString(R.string.select_country))
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    override fun onDestroy() {
        super.onDestroy()
        isShowFragment = false
    }

    override fun onDetach() {
        super.onDetach()
        isShowFragment = false
    }

    override fun dismiss() {
        super.dismiss()
        // Cleared after super so that a later show call goes through.
        isShowFragment = false
    }

    /**
     * Sizes the sheet container to nine tenths of the screen height, dividing first: a 2045 px
     * screen gives 204 * 9 = 1836 px. Behavior setup is posted, so it runs on a later pass of the
     * main loop after onStart returns. The saved page is then restored and the city tab label
     * reset.
     */
    override fun onStart() {
        super.onStart()
        dialog?.let {
            val bottomSheet = it.findViewById<View>(R.id.design_bottom_sheet)
            val layoutParams = bottomSheet.layoutParams
            layoutParams.height = (getScreenHeight() ?: ViewGroup.LayoutParams.MATCH_PARENT) / 10 * 9
            bottomSheet.layoutParams = layoutParams
        }
        view?.let { contentView ->
            contentView.post { setupBottomSheet(contentView) }
        }
        rootView?.findViewById<LitbViewPager>(R.id.viewPager111)?.currentItem = selectPosition
        rootView?.findViewById<TextView>(R.id.tvCity)?.setText(R.string.select_city_title)
    }

    /**
     * Builds each page view once per fragment instance and adds it to layouts in page order. The
     * pager is wired before loadData, whose cascade refresh sets the adapter's page count, and tab
     * listeners are attached last.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (countryFragment == null) {
            countryFragment = SelectCountryView(requireContext(), presenter).also { layouts.add(it) }
        }
        if (cityFragment == null) {
            stateView = SelectStateView(requireContext(), presenter).also { layouts.add(it) }
        }
        if (cityFragment == null) {
            cityFragment = SelectCityView(requireContext(), presenter).also { layouts.add(it) }
        }
        if (areaView == null) {
            areaView = SelectAreaView(requireContext(), presenter).also { layouts.add(it) }
        }
        initViewPage()
        loadData()
        initListener()
    }

    /**
     * Stores the page for the next onStart and, when the view exists, switches to it at once.
     * onPageSelected may still redirect a city or area page.
     */
    fun setSelectFragment(position: Int) {
        this.selectPosition = position
        rootView?.findViewById<LitbViewPager>(R.id.viewPager111)?.currentItem = selectPosition
        changeTitle(position)
    }

    /**
     * Serves the fixed views in layouts instead of creating pages. Only the first mCountSize of
     * them are reachable.
     */
    inner class MyAdapter : PagerAdapter() {
        var mCountSize = 0

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view = layouts[position]

            // A view can have only one parent, and addView throws if it already has one, so a
            // reused page is detached first.
            if (view.parent != null && view.parent is ViewGroup) {
                (view.parent as ViewGroup).removeView(view)
            }
            container.addView(view)
            return view
        }

        override fun getCount(): Int {
            return mCountSize
        }

        /**
         * The page key is the view itself, as returned by instantiateItem.
         */
        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view == `object`
        }

        /**
         * Only detaches the view; it stays in layouts for reuse.
         */
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(layouts[position] as View?)
        }

        /**
         * Called from notifyViewPage with 1, 2 or 3.
         */
        fun setCountSize(size: Int) {
            mCountSize = size
            notifyDataSetChanged()
        }
    }

    /**
     * The content view's parent is the dialog's sheet container, whose CoordinatorLayout params
     * carry the BottomSheetBehavior; the cast throws if they carry none. setBottomSheetCallback
     * replaces any callback set before. The peek height comes from PhoneInfoManager, and the
     * container's background colour is cleared.
     */
    private fun setupBottomSheet(it: View) {
        val bottomSheet = it.parent as View
        val layoutParams = bottomSheet.layoutParams as CoordinatorLayout.LayoutParams
        mBottomSheetBehavior = layoutParams.behavior as BottomSheetBehavior<View>
        mBottomSheetBehavior?.setBottomSheetCallback(mBottomSheetBehaviorCallback)
        val ph = PhoneInfoManager.getInstance().height
        mBottomSheetBehavior?.peekHeight = ph
        bottomSheet.setBackgroundColor(Color.TRANSPARENT)
    }


    /**
     * Header title; a no-op before the view is inflated.
     */
    fun setTitle(title: String) {
        rootView?.findViewById<TextView>(R.id.tv_title)?.setText(title)
    }

    /**
     * The flag is checked again under the lock, so two calls that both pass the outer check still
     * show the sheet only once.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        if (!isShowFragment) {
            synchronized(this) {
                if (!isShowFragment) {
                    super.show(manager, tag)
                    isShowFragment = true
                }
            }
        }
    }
    /**
     * Sets the pager page count from the cascade data: 1 when there are no states (country only),
     * 2 when states exist but no state has cities, 3 when any state has cities.
     * The area page is never counted here, so POSITION_AREA stays unreachable through the adapter.
     * Every state's city list is checked.
     */
    private fun notifyViewPage(){
        rootView?: return
        val data = presenter.countryCascadeInfoFakeResp?.data
        data?:return
        var matchParent=1
        val stateList = data.stateListList
        // setCompoundDrawables uses the drawable's bounds as they are, so the bounds are set to
        // its intrinsic size first.
        val right = ContextCompat.getDrawable(rootView!!.context, R.drawable.arrow_right)
        right?.setBounds(0, 0, right.intrinsicWidth, right.intrinsicHeight)

        rootView?.findViewById<TextView>(R.id.tvCountry)?.apply {
            text = presenter.selectCountry?.name
        }
        // An arrow after a tab marks that another step follows it. Example: when states exist and
        // one of them has cities, the count is 3, the country and state tabs get arrows, the city
        // tab is shown plain and the area tab is hidden.
        if ((stateList?.size ?: 0) > 0){
            stateView?.setListData(stateList)
            rootView?.findViewById<TextView>(R.id.tvCountry)?.apply {
                setCompoundDrawables(null, null, right, null)
            }
            rootView?.findViewById<TextView>(R.id.tvState)?.apply {
                visibility=View.VISIBLE
            }
            // The city step is shown when any state in stateList has cities.
            if (stateList?.any { !it.cityListList.isNullOrEmpty() } == true){
                matchParent=3
                rootView?.findViewById<TextView>(R.id.tvState)?.apply {
                    setCompoundDrawables(null, null, right, null)
                }
                rootView?.findViewById<TextView>(R.id.tvCity)?.apply {
                    visibility=View.VISIBLE
                    setCompoundDrawables(null, null, null, null)
                }
                rootView?.findViewById<TextView>(R.id.tvArea)?.apply {
                    visibility=View.GONE
                }
            }
            else{
                rootView?.findViewById<TextView>(R.id.tvState)?.apply {
                    setCompoundDrawables(null, null, null, null)
                }
                rootView?.findViewById<TextView>(R.id.tvCity)?.apply {
                    visibility=View.GONE
                }
                rootView?.findViewById<TextView>(R.id.tvArea)?.apply {
                    visibility=View.GONE
                }
                matchParent=2
            }
        }
        else{
            // With no states, only the country tab stays visible, without an arrow, and the count
            // remains 1.
            rootView?.findViewById<TextView>(R.id.tvCountry)?.apply {
                setCompoundDrawables(null, null, null, null)
            }
            rootView?.findViewById<TextView>(R.id.tvState)?.apply {
                visibility=View.GONE
            }
            rootView?.findViewById<TextView>(R.id.tvCity)?.apply {
                visibility=View.GONE
            }
            rootView?.findViewById<TextView>(R.id.tvArea)?.apply {
                visibility=View.GONE
            }
        }
        adapter.setCountSize(matchParent)
    }

    /**
     * Registered with the presenter in loadData. Each call refreshes the tabs and page count from
     * the current cascade data, and returning true tells the Handler the message is handled.
     */
    val callback: Handler.Callback = Handler.Callback {
        initCountryCascadeInfo()
        true
    }

    /**
     * Page indices, matching the order in which pages are added to layouts.
     */
    companion object {
        const val POSITION_COUNTRY = 0
        const val POSITION_STATE = 1
        const val POSITION_CITY = 2
        const val POSITION_AREA = 3
    }
}
