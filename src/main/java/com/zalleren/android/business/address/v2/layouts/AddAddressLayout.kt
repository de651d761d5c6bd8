/*
 * Builds and validates a shipping or billing address form. Fixed personal rows (editViews) come
 * first in llRoot, followed by address rows that depend on the country (autoViews), an optional
 * more row that expands the form, and the save button. Picking a country goes through
 * setSelectCountry. That rebuilds the rows in replaceUI and then applies the country's lengths,
 * tips, CPF, phone and postcode rules, while a postcode template request answers through onSuccess
 * and onFailure. For Places countries, typing in the street field queries predictions, and picking
 * one fetches the place to fill state, city, postcode and street. Save calls the bottom-button
 * listener only when every check passes.
 */
package com.zalleren.android.business.address.v2.layouts

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.TextKeyListener
import android.util.AttributeSet
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.fragment.app.FragmentActivity
import com.telnedor.litbcore.uikit.LoadingButton
import com.telnedor.litbcore.utils.LogUtils
import com.telnedor.litbcore.utils.dp
import com.telnedor.litbcore.utils.hideSoftInput
import com.telnedor.litbcore.utils.lifeCycle
import com.telnedor.litbcore.utils.showDialog
import com.telnedor.litbcore.utils.toSafeInt
import com.telnedor.litbcore.widget.ezdialog.EzDialog
import com.google.android.gms.common.api.ApiException
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AddressComponent
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.PlacesClient
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.zalleren.android.R
import com.zalleren.android.application.AppInfoManager
import com.zalleren.android.application.PhoneInfoManager
import com.zalleren.android.application.UserInfoManager
import com.zalleren.android.base.BaseBottomSheetFragment
import com.zalleren.android.business.address.request.PostcodeRegexRequest
import com.zalleren.android.business.address.v2.AddressPresenter
import com.zalleren.android.business.address.v2.NldPostCodeFilter
import com.zalleren.android.business.address.v2.UsaPostCodeFilter
import com.zalleren.android.business.address.views.BaseFormView
import com.zalleren.android.business.checkout.getShowText
import com.zalleren.android.business.pay.config.AddressEmptyEnum
import com.zalleren.android.business.pay.config.PayAddressRegex
import com.zalleren.android.business.pay.widget.ItalyInputFilter
import com.zalleren.android.business.pay.widget.textfilter.PhoneCodeInputFilterZero
import com.zalleren.android.business.signin.SoftKeyBoardListener
import com.zalleren.android.entity.address.TemplateBean
import com.zalleren.android.entity.address.email
import com.zalleren.android.extensions.needsMiddleNameCountry
import com.zalleren.android.extensions.useGoogleMapApi
import com.zalleren.android.model.CityPostcode
import com.zalleren.android.request.RequestResultListener
import com.zalleren.android.request.RequestType
import com.zalleren.android.util.AppConfigUtil
import com.zalleren.android.util.AppUtil
import com.velsatia.protoapi.address.Address
import com.velsatia.protoapi.address.Area
import com.velsatia.protoapi.address.City
import com.velsatia.protoapi.address.GetCountryCascadeInfoFakeResp
import com.velsatia.protoapi.address.PostCodeOrPhoneNumberRegex
import com.velsatia.protoapi.address.StateProvinceRegion
import com.velsatia.protoapi.address.TaxCodeOrIdCardTypeEnum
import com.velsatia.protoapi.common.Country
import kotlinx.android.synthetic.main.activity_address.view.*

class AddAddressLayout : FrameLayout, RequestResultListener,
    TitleEditTextView.AutoCompleteItemClickListener {

    companion object {
        /**
         * Place id of the extra suggestion that AddressTextWatcher appends to new-style results;
         * onAutoCompleteItemClick compares picks against it, ignoring case, to switch to manual
         * street entry.
         */
        const val CANT_FIND_THE_ADDRESS_KEY = "0x10086"

        /**
         * The shared click of StaticDispatchClickListener.addressLayoutClick: the empty click the
         * CPF field gets when it is not a picker (a tap does nothing).
         */
        @JvmStatic
        fun onAddressLayoutClick(view: View) {
        }
    }

    // Becomes true in bindView. It makes replaceUI lay out every address row at once, and it
    // enables the state and city reset in checkAddressStateCity.
    private var isEdit: Boolean = false
    // Set from outside through setAddNewAddress. It changes the street search pattern, the
    // address-line hints and pure-number checks for country id 223, and the keyboard scrolling in
    // replaceUI.
    private var isAddNewAddress: Boolean = false
    // Street length before the latest edit. mTextWatcher stores it with spaces removed, while
    // AddressTextWatcher stores the raw length. It is used to detect deletions and to decide
    // whether hiding the keyboard blanks the collapsed fields.
    internal var streetBeforeLength: Int = 0
    // Street text before the latest edit; it is written back when the manual-entry suggestion is
    // picked, so the pick does not leave the suggestion text behind.
    internal var streetBeforeText: CharSequence? = ""
    // While false, street edits send no Places queries. The manual-entry pick sets it false;
    // filling the street from a place, or emptying the field in new style, sets it back to true.
    internal var showGoogleMap: Boolean = true
    private var isBillAddress = false
    // Can be replaced through setPresenter. It holds the state cascade and the phone regexes, runs
    // the city/postcode searches, and receives the state and city chosen here.
    private var presenter: AddressPresenter = AddressPresenter(context.lifeCycle())
    // Tax or ID type written into the address; initCPF, the type sheet, initCpfTip and the setter
    // change it.
    private var currentTaxCodeOrIdCardTypeEnum = TaxCodeOrIdCardTypeEnum.UNKNOWN
    internal val placesClient: PlacesClient = Places.createClient(context)
    // Current cascade selections. getInputAddressInfo replaces currentState and currentCity with
    // copies that carry the typed names.
    private var currentCountry: Country? = null
    private var currentState: StateProvinceRegion? = null
    private var currentCity: City? = null
    private var currentArea: Area? = null
    private val firstNameView = TitleEditTextView(context)
    // Hidden until replaceUI finds a shipping country that needs a middle name.
    private val middleNameView = TitleEditTextView(context).apply { this.visibility = View.GONE }
    private val lastNameView = TitleEditTextView(context)

    internal val streetAddressView = TitleEditTextView(context)

    private val addressContinuedView = TitleEditTextView(context)
    private val countryView = TitleEditTextView(context)
    private val stateView = TitleEditTextView(context)
    private val cityView = TitleEditTextView(context)
    // Created on first use. The area-related code (setSelectArea, setSelectCity,
    // checkAddressStateCity) acts on it only while it is VISIBLE, and addAreaView sets it GONE.
    private val areaView by lazy { TitleEditTextView(context) }
    private val postCodeView = TitleEditTextView(context)
    private val mobilePhoneView = TitleEditTextView(context)
    private val mobilePhoneView2 = TitleEditTextView(context)
    private val cpfSelectView = TitleEditTextView(context)
    private val cpfCodeView = TitleEditTextView(context)

    private val emailView = TitleEditTextView(context)
    // checkNormalAddress rejects a first or last name equal to any entry here, ignoring case; the
    // set starts empty.
    val checkNameList: HashSet<String> by lazy { HashSet<String>() }

    // The save button is not one of the rows. replaceUI appends it last, and expanding the more
    // row removes it and adds it back at the end.
    private val button = LoadingButton(context)

    // One sheet instance is reused each time the tax-type picker opens.
    private val sheetFragment = BaseBottomSheetFragment()
    // Requests the postcode template for a country; the answer comes back to this layout's
    // onSuccess or onFailure.
    private val postcodeRegexRequest = PostcodeRegexRequest(this)

    private var onButtonClickListener: OnBottomButtonClickListener? = null

    // editViews holds the fixed rows, which take the first editViews.size slots of llRoot.
    // autoViews holds the address rows placed after them, and replaceUI clears and refills it.
    private val editViews = ArrayList<TitleEditTextView>()
    private val autoViews = ArrayList<TitleEditTextView>()

    private var screenName: String = ""

    // Row that expands a collapsed Places form. Its click listener, set in replaceUI, acts only
    // while the row is in llRoot, so the many performClick calls on it are harmless after
    // expansion.
    internal var moreView: View =
        LayoutInflater.from(context).inflate(R.layout.item_address_more, null, false)

    constructor(
        context: Context,
        isBillding: Boolean,
        screenName: String
    ) : this(context, isBillding, screenName, null)

    constructor(
        context: Context,
        isBillding: Boolean,
        screenName: String,
        attrs: AttributeSet?
    ) : this(context, isBillding, screenName, attrs, 0)

    // Both flags are stored before initView, because the row and listener setup reads
    // isBillAddress.
    constructor(
        context: Context,
        isBillding: Boolean,
        screenName: String,
        attrs: AttributeSet?,
        defStyle: Int
    ) : super(context, attrs, defStyle) {
        presenter.isBillingAddress = isBillding
        isBillAddress = isBillding
        this.screenName = screenName
        initView()
    }

    // Handles a picked street suggestion. The manual-entry item turns search off and puts back the
    // text typed before the pick. Any other id fetches the place's address components, fills
    // state, city, postcode and street, and then expands the form.
    override fun onAutoCompleteItemClick(placeId: String) {
        if (placeId.equals(
                CANT_FIND_THE_ADDRESS_KEY,
                true
            ) && isGoogleMapNewStyle()
        ) {
            showGoogleMap = false
            // The watcher is detached while the old text is restored, so the restore does not
            // start another search.
            streetAddressView.findViewById<MaterialAutoCompleteTextView>(R.id.editText)
                .removeTextChangedListener(mTextWatcher)
            streetAddressView.setEditTextText(streetBeforeText)
            streetAddressView.findViewById<MaterialAutoCompleteTextView>(R.id.editText)
                .addTextChangedListener(mTextWatcher)
            return
        }
        // Only ID and address components are requested, so other Place fields are null in the
        // response.
        val request = FetchPlaceRequest.newInstance(
            placeId,
            listOf(
                Place.Field.ID,
                Place.Field.ADDRESS_COMPONENTS,
            )
        )
        // Task success listeners run on the main thread by default, so the views are updated
        // directly here.
        placesClient.fetchPlace(request).addOnSuccessListener {
            val place: Place = it.place
            val addressInfos: StringBuilder = StringBuilder()
            var state: String = ""
            var postcode = ""
            var cityName: String = ""
            var cityComponent: AddressComponent? = null
            val cityContentList = ArrayList<AddressComponent>()
            val backupContentList = ArrayList<AddressComponent>()
            // Each component is classified once. The first state-level and the first postal-code
            // component are kept, the country is skipped, and everything else goes to
            // backupContentList; the city-level components among them are also collected as city
            // candidates.
            place.addressComponents?.asList()?.forEach {
                // Countries with ids 195, 222 and 105 take the state from
                // administrative_area_level_2. All others take it from
                // administrative_area_level_1.
                if ((isSpeacailCountry() && it.types.contains("administrative_area_level_2")) || (!isSpeacailCountry() && it.types.contains(
                        "administrative_area_level_1"
                    ))
                ) {
                    if (TextUtils.isEmpty(state)) state = it.name
                } else if (it.types.contains("postal_code")) {
                    if (TextUtils.isEmpty(postcode)) postcode = it.name
                } else if (it.types.contains("country")) {
                    val mCountry: String = it.name
                } else {
                    if (isSpeacailCountry()) {
                        if (it.types.contains("locality") || it.types.contains("postal_town") || it.types.contains(
                                "administrative_area_level_3"
                            )
                        ) cityContentList.add(it)
                    } else {
                        // Country id 223 accepts locality and administrative levels 3 to 7 as city
                        // candidates. Other countries accept locality, postal_town and levels 3
                        // and 2.
                        if (currentCountry?.id == 223) {
                            if (it.types.contains("locality") || it.types.contains("administrative_area_level_7") || it.types.contains(
                                    "administrative_area_level_6"
                                ) || it.types.contains("administrative_area_level_5") || it.types.contains(
                                    "administrative_area_level_4"
                                ) || it.types.contains("administrative_area_level_3")
                            ) {
                                cityContentList.add(it)
                            }
                        } else {
                            if (it.types.contains("locality") || it.types.contains("postal_town") || it.types.contains(
                                    "administrative_area_level_3"
                                ) || it.types.contains("administrative_area_level_2")
                            ) {
                                cityContentList.add(it)
                            }
                        }
                    }
                    backupContentList.add(it)
                }
            }
            // Candidates are sorted by rank, highest first, and the top one becomes the city.
            // Example for a country other than 223: locality ranks 20 and
            // administrative_area_level_2 ranks 50, so the level_2 name wins. For 223, locality
            // (70) beats level_3 (20). sortWith is stable, so equal ranks keep the order of the
            // response.
            if (cityContentList.size > 0) {
                if (currentCountry?.id == 223) {
                    cityContentList.sortWith(Comparator { first, second ->
                        second.getNewSortId() - first.getNewSortId()
                    })
                } else {
                    cityContentList.sortWith(Comparator { first, second ->
                        second.getSortId() - first.getSortId()
                    })
                }
                val addressComponent = cityContentList[0]
                cityComponent = addressComponent
                cityName = addressComponent.name
            }
            // For id 223 the street line keeps only components that filterAddressLineComponent
            // lets through; other countries keep all of backupContentList. A component named
            // exactly like the chosen city is skipped, and each short name is followed by a comma.
            val list = ArrayList<AddressComponent>()
            list.addAll(backupContentList)
            val addressLineList =
                if (currentCountry?.id == 223) list.filterAddressLineComponent() else list
            addressLineList.forEach {
                if (it.name != cityComponent?.name) {
                    addressInfos.append(it.shortName + ",")
                }
            }
            //填充州/省
            if (!stateView.isSelectView) {
                stateView.setEditTextText(state)
            } else {
                // For a state picker, the parsed name must equal a cascade state exactly, or the
                // selection is cleared. setSelectState runs here, so currentState is already set
                // when the city lookup below runs.
                var isStateSelect = false
                this.presenter.countryCascadeInfoFakeResp?.data?.stateListList?.forEach {
                    if (state == it.stateName) {
                        setSelectState(it)
                        presenter.selectState = it
                        isStateSelect = true
                    }
                }
                if (!isStateSelect) {
                    setSelectState(null)
                    presenter.selectState = null
                }
            }
            //填充市/区
            if (!cityView.isSelectView) {
                cityView.setEditTextText(cityName)
            } else {
                var isCitySelect = false
                // The city is searched only among the cities of the state just selected; a miss
                // clears the city selection.
                this.currentState?.cityListList?.forEach {
                    if (cityName == it.cityName) {
                        setSelectCity(it)
                        presenter.selectCity = it
                        isCitySelect = true
                    }
                }
                if (!isCitySelect) {
                    setSelectCity(null)
                    presenter.selectCity = null
                }
            }
            // 填充邮编
            if (isMatchPostCodeRegex(postcode)) {
                postCodeView.setEditTextText(postcode)
            } else {
                postCodeView.removePostcodeWatcher()
                postCodeView.setEditTextText(postcode)
                postCodeView.setPostcodeWatcher()
            }
            // mTextWatcher stays detached until the street text is final, so filling the street
            // does not trigger a new prediction search.
            streetAddressView.findViewById<MaterialAutoCompleteTextView>(R.id.editText)
                .removeTextChangedListener(mTextWatcher)
            //填充街道
            var addressInfo = addressInfos.toString()
            // The city name plus a comma is cut out, then one trailing character is dropped.
            // Example: '12,Main St,' with city 'Springfield' contains no 'Springfield,', so it
            // becomes '12,Main St'.
            if (!TextUtils.isEmpty(addressInfo)) {
                addressInfo = if (!TextUtils.isEmpty(cityName)) {
                    var addressTmp = addressInfo.replace("$cityName,", "")
                    // The trim needs at least two characters. A lone ',' is kept here and removed
                    // by the endsWith check below, which leaves the street empty.
                    if (addressTmp.length - 1 > 0) {
                        addressTmp = addressTmp.substring(0, addressTmp.length - 1)
                    }
                    addressTmp
                } else {
                    if (addressInfo.length - 1 > 0) {
                        addressInfo.substring(0, addressInfo.length - 1)
                    } else {
                        addressInfo
                    }
                }
                showGoogleMap = true
                streetAddressView.setEditTextText(addressInfo)
            }
            //将过来的逗号清楚一下
            if (streetAddressView.findViewById<MaterialAutoCompleteTextView>(R.id.editText).text.toString()
                    .endsWith(",")
            ) {
                streetAddressView.setEditTextText(
                    streetAddressView.findViewById<MaterialAutoCompleteTextView>(R.id.editText).text.toString()
                        .dropLast(1)
                )
            }
            streetAddressView.findViewById<MaterialAutoCompleteTextView>(R.id.editText)
                .addTextChangedListener(mTextWatcher)
            // Focus moves to llRoot and the keyboard is hidden; moreView then expands the
            // remaining fields if they are still collapsed.
            streetAddressView.findViewById<MaterialAutoCompleteTextView>(R.id.editText).clearFocus()
            llRoot.requestFocus()
            hideSoftInput(streetAddressView)
            moreView.performClick()
        }.addOnFailureListener {
            if (it is ApiException) {
                val apiException = it as ApiException
                val statusCode = apiException.statusCode
            }
        }
    }

    // Street watcher that replaceUI attaches for Places countries. It acts only for country id 223
    // while search is on. An emptied field shows its empty tip. Any change beyond added or removed
    // spaces goes to a new AddressTextWatcher, whose isFirst is therefore true on every call.
    // Example: going from '12 Main' to '12  Main' sends no search.
    private val mTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            try {
                streetBeforeLength = p0.toString().trim().replace(" ", "").length
                streetBeforeText = p0.toString()
            } catch (e: Exception) {

            }
        }

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        }

        override fun afterTextChanged(p0: Editable?) {
            if (showGoogleMap && isGoogleMapNewStyle()) {
                if (p0.toString().trim().replace(" ", "").isEmpty()) {
                    streetAddressView.checkInput()
                } else if (!p0.toString().trim().replace(" ", "")
                        .equals(streetBeforeText.toString().trim().replace(" ", ""))
                ) {
                    AddressTextWatcher(this@AddAddressLayout).afterTextChanged(p0)
                }
            }
        }
    }

    // Inflates activity_address into this view, which provides llRoot and svRoot, and builds the
    // rows. It runs from the constructor body, after every property initializer.
    private fun initView() {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        inflate(context, R.layout.activity_address, this)
        setBackgroundColor(ContextCompat.getColor(context, R.color.color_f2f2f2))
        initItemViews()
    }

    private fun initItemViews() {
        initTextMessage()
        clearAllInput()
        initListeners()
        setInitMaxLength()
        cpfSelectView.setEditTextIsSelectView()
        cpfSelectView.setMaxLength(Int.MAX_VALUE)
        emailView.setMaxLength(60)
        mobilePhoneView.showPhoneCodeView()
        mobilePhoneView2.showPhoneCodeView()
        addressContinuedView.setEditActionDone()
        postCodeView.setDigits(PayAddressRegex.digits)
        postCodeView.findViewById<MaterialAutoCompleteTextView>(R.id.editText).setText("")

        // The fixed rows in display order. replaceUI later takes countryView out and re-inserts
        // it, either first or at the last fixed slot.
        editViews.add(countryView)
        editViews.add(cpfSelectView)
        editViews.add(cpfCodeView)
        editViews.add(firstNameView)
        editViews.add(middleNameView)
        editViews.add(lastNameView)
        editViews.add(mobilePhoneView)
        editViews.add(mobilePhoneView2)

        if (isAuAddressOpt()) {
            // Australian layout shows the country below the other fields
            editViews.remove(countryView)
            editViews.add(countryView)
        }
        // llRoot is rebuilt with only the fixed rows; replaceUI adds the address rows and the
        // button after them.
        llRoot.removeAllViews()
        editViews.forEach {
            llRoot.addView(it)
        }
        button.setText(getString(R.string.Save))
        // The padding is 12 dp, computed from the device's one-dp size; the button's inner frame
        // is fixed at 42 dp high.
        val padding = (PhoneInfoManager.getInfo().oneDP * 12).toInt()
        button.findViewById<RelativeLayout>(R.id.parentRelative).setBackgroundColor(
            ContextCompat.getColor(
                button.context,
                R.color.white
            )
        )
        button.setTextSize(18f)
        val childParam = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        button.findViewById<RelativeLayout>(R.id.parentRelative)
            .setPadding(padding, padding, padding, padding)
        childParam.height = 42.dp.toInt()
        button.findViewById<FrameLayout>(R.id.frameLayout1).layoutParams = childParam
        emailView.visibility = GONE

    }

    // Called by bindView after an address is loaded. Billing hides the CPF rows, shows and fills
    // the email, and validates without submitting. Shipping sets the street and city minimum
    // lengths and runs checkNormalAddress, which calls the bottom-button listener when every check
    // passes. Postcode limits then follow the address's country, or an empty code when there is
    // none.
    private fun checkAddress(addressInfo: Address?) {
        if (isBillAddress) {
            cpfOrCurpVisibilityGone()
            emailView.visibility = VISIBLE
            emailView.setEditTextText((addressInfo ?: Address.newBuilder().build()).email())
            checkBilldingAddress(false)
        } else {
            cityView.setMinLength(2)
            streetAddressView.setMinLength(5)
            checkNormalAddress()
        }
        checkPostCodeView(addressInfo?.country?.isoCode3 ?: "")
    }

    // Checks each billing field with PayAddressRegex, whose Pair holds a pass flag and an error
    // text. Every failing field shows its tip; checking does not stop at the first failure. Only
    // when isReturnTrue is set and all checks pass is the bottom-button listener called; in every
    // other case it scrolls to the first field in error.
    private fun checkBilldingAddress(isReturnTrue: Boolean) {
        var result = true
        var email = emailView.getEditTextText()
        // An empty email falls back to the signed-in user's email, and that email is written into
        // the field if it passes.
        if (TextUtils.isEmpty(email)) {
            email = UserInfoManager.getInstance().userInfo?.email ?: ""
        }
        val regexEmail = PayAddressRegex.regexEmail(context, email)
        if (!regexEmail.first) {
            result = false
            emailView.showErrorTip(regexEmail.second)
        } else {
            emailView.setEditTextText(email)
        }

        val countryName = countryView.getEditTextText()
        // The country name is checked only for emptiness, with the STATE_COUNTY message type.
        val regexEmpty = PayAddressRegex.regexEmpty(context, countryName, AddressEmptyEnum.STATE_COUNTY)
        if (!regexEmpty.first) {
            result = false
            countryView.showErrorTip(regexEmpty.second)
        }

        val firstName = firstNameView.getEditTextText()
        val lastName = lastNameView.getEditTextText()
        val regexName = PayAddressRegex.regexName(context, true, firstName)
        if (!regexName.first) {
            result = false
            firstNameView.showErrorTip(regexName.second)
        }
        val regexLastName = PayAddressRegex.regexName(context, false, lastName)
        if (!regexLastName.first) {
            result = false
            lastNameView.showErrorTip(regexLastName.second)
        }

        val mobilePhone = mobilePhoneView.getEditTextText()
        val regexPhone = PayAddressRegex.regexPhoneNumber(context, mobilePhone)
        if (!regexPhone.first) {
            result = false
            mobilePhoneView.setEditErrorTip(regexPhone.second)
            mobilePhoneView.showErrorTip(regexPhone.second)
        }
        val postCode = postCodeView.getEditTextText()
        val regexPostCode = PayAddressRegex.regexPostCode(context, postCode, currentCountry?.id?.toString() ?: "")
        if (!regexPostCode.first) {
            result = false
            postCodeView.showErrorTip(regexPostCode.second)
        }

        val state = stateView.getEditTextText()
        val regexState = PayAddressRegex.regexEmpty(context, state, AddressEmptyEnum.STATE_COUNTY)
        // The state counts only when stateView is marked must, as setStateEditTextIsSelectView
        // does for picker states.
        if (stateView.must and !regexState.first) {
            result = false
            stateView.showErrorTip(regexState.second)
        }

        val city = cityView.getEditTextText()
        val regexCity = PayAddressRegex.regexEmpty(context, city, AddressEmptyEnum.CITY)
        if (!regexCity.first) {
            result = false
            cityView.showErrorTip(regexCity.second)
        }

        val addressLine1 = streetAddressView.getEditTextText()
        val regexAddressLine1 = PayAddressRegex.regexAddressLine1(context, addressLine1)
        if (!regexAddressLine1.first) {
            result = false
            streetAddressView.showErrorTip(regexAddressLine1.second)
        }

        if (isReturnTrue && result) {
            onButtonClickListener?.onClick(button)
        } else {
            scrollToErrorView()
        }
    }

    // Runs each row's own check. The form `check && result` makes every row check itself and show
    // its tip even after an earlier failure. Postcode and primary phone are left out of both
    // loops: postcode is handled below and the phone in checkNormalAddress. Australian postcodes
    // must be exactly 4 digits once spaces are removed: ' 2 000' passes, '200A' fails.
    private fun checkInput(): Boolean {
        var result = true
        editViews.forEach {
            if (it != postCodeView && it != mobilePhoneView) {
                result = it.checkInput() && result
            }
        }
        autoViews.forEach {
            if (it != postCodeView && it != mobilePhoneView) {
                result = it.checkInput() && result
            }
        }
        if (!isAuAddressOpt()) {
            result = postCodeView.checkRegexList() && result
        } else {
            val postCode = postCodeView.getEditTextText().trim().replace(" ", "")
            if (postCode.isEmpty() || !TextUtils.isDigitsOnly(postCode) || postCode.length != 4) {
                postCodeView.showErrorTip(postCodeView.errorTip)
                result = false
            }
        }
        return result
    }

    // Shipping validation, run from the save button and from checkAddress. It shows every
    // failure's tip, then either scrolls to the first error or calls the bottom-button listener.
    private fun checkNormalAddress() {
        var isPass = true
        val lastName = lastNameView.getEditTextText().trim()
        val middleName = middleNameView.getEditTextText().trim()
        val firstName = firstNameView.getEditTextText().trim()
        //名字太长了
        val fname = "$lastName$firstName$middleName"
        // The limit applies to the three trimmed parts joined without spaces: a 20-character last
        // name with a 15-character first name gives 35 and fails.
        if (fname.length > 34) {
            firstNameView.showErrorTip(getString(R.string.full_name_warning))
            isPass = false
        }
        // Each name is compared whole, ignoring case, so a name that only contains an entry still
        // passes.
        checkNameList.forEach {
            if (lastName.equals(it, true)) {
                lastNameView.showErrorTip(getString(R.string.name_formal_warning))
                isPass = false
            }

            if (firstName.equals(it, true)) {
                firstNameView.showErrorTip(getString(R.string.name_formal_warning))
                isPass = false
            }
        }

        // The CPF code is only validated for Brazil
        val isoCode3 = currentCountry?.isoCode3 ?: ""
        var cpfIsTrue = true
        if (isoCode3.equals("BRA", true)) {
            val tax = cpfCodeView.getEditTextText()
            val regexCPF = PayAddressRegex.regexCPF(context, tax)
            if (!regexCPF.first) {
                cpfIsTrue = false
                cpfCodeView.showErrorTip(regexCPF.second)
            }
        } else {
            cpfCodeView.hindError()
        }
        // With no country, id?.toString() yields the string "null".
        isPass = mobilePhoneView.checkInputPhoneNumber(currentCountry?.id.toString()) && isPass
        isPass = mobilePhoneView2.checkInputPhoneNumber(
            currentCountry?.id.toString()
        ) && isPass && cpfIsTrue
        // checkInput runs here as well, so its tips appear together with the ones above before the
        // scroll.
        if (!checkInput() || fname.length > 34 || !isPass) {
            scrollToErrorView()
        } else {
            onButtonClickListener?.onClick(button)
        }
    }

    // Sets the postcode length limits. Billing allows 2 to 10, Canada 6 to 9, and the USA 5 to 10
    // with the USA filter. Shipping allows 3 to 10, with the USA filter for the USA; the new Dutch
    // layout caps it at 7, which fits '1234 AB', and Australia requires exactly 4. Later settings
    // overwrite earlier ones.
    private fun checkPostCodeView(iso_Code3: String) {
        val isUsa = AppInfoManager.getInstance().isUSA(iso_Code3)
        if (isBillAddress) {
            val isCan = AppInfoManager.getInstance().isCAN(iso_Code3)
            postCodeView.setMaxLength(10)
            postCodeView.setMinLength(2)
            if (isCan) {
                postCodeView.setMaxLength(9)
                postCodeView.setMinLength(6)
            }

            if (isUsa) {
                postCodeView.setMaxLength(10, UsaPostCodeFilter())
                postCodeView.setMinLength(5)
            }

            addressContinuedView.setMaxLength(100)
        } else {
            postCodeView.setMaxLength(10, if (isUsa) UsaPostCodeFilter() else null)
            postCodeView.setMinLength(3)

            if (useNewNLDAddress(currentCountry?.isoCode3)) {
                postCodeView.setMaxLength(7, NldPostCodeFilter())
            }

            if (isAuAddressOpt()) {
                postCodeView.setMinLength(4)
                postCodeView.setMaxLength(4)
            }
        }
    }

    private fun cpfOrCurpVisibilityGone() {
        cpfCodeView.visibility = GONE
        cpfSelectView.visibility = GONE
    }

    // Default titles, hints and empty tips. It runs at construction, and again from
    // setSelectCountry for countries without a special layout, which resets the texts it covers.
    private fun initTextMessage() {
        countryView.setTitleText(getString(R.string.Country))
        countryView.setEditTextIsSelectView()
        firstNameView.setTitleText(getString(R.string.FirstName))
        firstNameView.setEditEmptyTip(getString(R.string.Pleaseinputyourfirstname))
        middleNameView.setTitleText(getString(R.string.middle_name), false)
        lastNameView.setTitleText(getString(R.string.LastName))
        lastNameView.setEditEmptyTip(getString(R.string.Pleaseinputyourlastname))

        streetAddressView.setTitleText(getString(R.string.street))
        streetAddressView.setHint(getString(R.string.addresshintline1))
        streetAddressView.setEditEmptyTip(getString(R.string.please_enter_street))
        streetAddressView.setMinLength(1)

        stateView.setTitleText(getString(R.string.StateProvinceRegion), false)
        stateView.setEditEmptyTip(getString(R.string.please_enter_your_statecounty))
        cityView.setTitleText(getString(R.string.City))
        cityView.setEditEmptyTip(getString(R.string.please_enter_your_city))
        cityView.setMinLength(2)

        cityView.canShowInfoTips = true

        postCodeView.setTitleText(getString(R.string.ZIPPostalCode))
        postCodeView.setHint("")
        postCodeView.setEditErrorTip("")
        postCodeView.setEditEmptyTip(getString(R.string.please_enter_your_zippostal_code))

        postCodeView.canShowInfoTips = true

        mobilePhoneView.setTitleText(getString(R.string.mobile_phone_number))
        mobilePhoneView.setEditEmptyTip(getString(R.string.please_enter_your_phone_number))

        mobilePhoneView2.setTitleText("${getString(R.string.mobile_phone_number)} 2", false)
        mobilePhoneView2.setHint("${getString(R.string.mobile_phone_number)}")
        mobilePhoneView2.setEditEmptyTip(getString(R.string.please_enter_your_phone_number))

        addressContinuedView.setHint(getString(R.string.house_number_hint))
        addressContinuedView.setEditEmptyTip(getString(R.string.please_enter_your_house_number))

        emailView.setTitleText(getString(R.string.email_address))
        emailView.setHint(getString(R.string.please_enter_a_valid_email_address))
        emailView.setEditEmptyTip(getString(R.string.please_enter_your_email_address))

        // The Australian form shows no hints in the two street rows.
        if (isAuAddressOpt()) {
            addressContinuedView.setHint("")
            streetAddressView.setHint("")
        }
    }

    // US texts: the street row gets a search-icon hint, and the city and both name rows get the
    // pure-number check.
    private fun setNewUSUI() {
        streetAddressView.setTitleText(getString(R.string.street_address))
        val streetAddressInput = getString(R.string.street_name_and_street_no_house_no)
        streetAddressView.setHint(R.drawable.search_icon, streetAddressInput, context)
        streetAddressView.setEditEmptyTip(getString(R.string.please_enter_your_street_address))
        addressContinuedView.setTitleText(getString(R.string.apt_suite_or_unit_etc))
        addressContinuedView.setHint(getString(R.string.apt_suite_unit_floor_etc))
        stateView.setTitleText(getString(R.string.address_label_state))
        cityView.isCheckPureNumber = true
        firstNameView.isCheckPureNumber = true
        lastNameView.isCheckPureNumber = true
        mobilePhoneView.setTitleText(getString(R.string.phone_number))
    }

    // Dutch texts. The postcode must be four digits, a space and two letters: '1234 AB' matches,
    // '1234AB' does not. Info tips are turned off for postcode and city.
    private fun setNewNetherlandsUI() {

        postCodeView.setHint("0000 AA")
        postCodeView.setEditErrorTip(getString(R.string.zip_code_error_tips))
        streetAddressView.setTitleText(getString(R.string.street))
        streetAddressView.setHint(getString(R.string.street_hint))
        streetAddressView.setEditEmptyTip(getString(R.string.please_enter_your_street_name))
        addressContinuedView.setTitleText(getString(R.string.house_number), true)
        addressContinuedView.setHint("")
        postCodeView.regex = Regex("^([0-9]{4}) ([a-zA-Z]{2})")
        postCodeView.canShowInfoTips = false
        cityView.canShowInfoTips = false

    }

    // True when any regex in postCodeView.regexList matches the whole postcode; a null or empty
    // list gives false. Example: with \d{5}, '12345' matches and '12345-6789' does not.
    fun isMatchPostCodeRegex(postcode: String): Boolean {
        var isMatch = false
        postCodeView.regexList?.forEach {
            if (Regex(it.regex).matches(postcode)) {
                isMatch = true
            }
        }
        return isMatch
    }

    // Loads a saved address for editing. isEdit and currentCountry are set before replaceUI so
    // that every address row is laid out. City is set before state because setSelectState then
    // decides whether city is a picker. The private setSelectCountry applies the country rules
    // without blanking fields, unlike the public overload. checkAddress validates at the end.
    fun bindView(addressInfo: Address) {
        isEdit = true
        currentCountry = addressInfo.country
        replaceUI()
        firstNameView.setEditTextText(addressInfo.firstName)
        lastNameView.setEditTextText(addressInfo.lastName)
        middleNameView.setEditTextText(addressInfo.addressExt.middleName)
        streetAddressView.setEditTextText(addressInfo.addressLine1)
        addressContinuedView.setEditTextText(addressInfo.addressLine2)
        setSelectCity(addressInfo.city)
        setSelectState(addressInfo.stateProvinceRegion)
        setSelectCountry(addressInfo.country)
        setSelectArea(addressInfo.addressExt.area)
        postCodeView.setEditTextText(addressInfo.postCode ?: "")
        mobilePhoneView.setEditTextText(addressInfo.phoneNumber)
        mobilePhoneView2.setEditTextText(addressInfo.phoneNumber2)
        emailView.setEditTextText(addressInfo.email())

        selectCPFLayout(addressInfo.taxCodeOrIdCard, addressInfo.taxCodeOrIdCardTypeEnum)
        checkAddress(addressInfo)
    }

    // Runs once the cascade data arrives for an edited address, and only when editing. If the
    // current state name is missing (ignoring case) from a list of more than one state, state,
    // city and the visible area are cleared and checkInput reruns to show tips; with one or no
    // state nothing is cleared. If the matched state has cities and none equals the current city
    // name, city and area are cleared.
    fun checkAddressStateCity(countryCascadeInfoFakeResp: GetCountryCascadeInfoFakeResp?) {
        if (isEdit) { //检验一下是否自动设置上了
            var stateCheck = false
            var state: StateProvinceRegion? = null
            countryCascadeInfoFakeResp?.data?.stateListList?.forEach {
                if (it.stateName.equals(
                        currentState?.stateName ?: "",
                        true
                    )
                ) {
                    LogUtils.d("省份  = " + it.stateName + "  ")
                    stateCheck = true
                    state = it
                }
            }
            if (!stateCheck && (countryCascadeInfoFakeResp?.data?.stateListList?.size ?: 0) > 1) {
                LogUtils.d("省份   stateCheck  = =true   ")
                currentState = null
                currentCity = null
                stateView.setEditTextText("")
                cityView.setEditTextText("")
                if (areaView.visibility == VISIBLE) {
                    currentArea = null
                    areaView.setEditTextText("")
                }
                checkInput()
                return
            }

            var city: City? = null
            state?.cityListList?.forEach {
                if (city == null && it.cityName.equals(
                        currentCity?.cityName ?: "",
                        true
                    )
                ) {
                    city = it
                }
            }
            if ((state?.cityListCount ?: 0) > 0 && city == null) {
                LogUtils.d("城市 stateCheck  = =true   ")
                currentCity = null
                cityView.setEditTextText("")
                if (areaView.visibility == VISIBLE) {
                    currentArea = null
                    areaView.setEditTextText("")
                }
                checkInput()
                return
            } else {
                LogUtils.d("stateCheck  = =false   ")
            }
        }
    }

    // Only billing forms show the email; a blank email leaves the field's text as it is.
    fun checkNewBillingAddress(email: String?) {
        if (isBillAddress) {
            emailView.visibility = View.VISIBLE
            if (!email.isNullOrBlank()) {
                emailView.setEditTextText(email)
            }
        }
    }

    // Writes empty text straight into each row's inner edit text. At construction it runs before
    // the row lists are filled.
    fun clearAllInput() {
        editViews.forEach {
            it.findViewById<MaterialAutoCompleteTextView>(R.id.editText).setText("")
        }
        autoViews.forEach {
            it.findViewById<MaterialAutoCompleteTextView>(R.id.editText).setText("")
        }
    }

    fun setAreaEditTextIsSelectView(hasArea: Boolean) {
        areaView.setEditTextIsSelectView(hasArea)
    }

    fun setOnAreaClickListener(onClick: OnClickListener) {
        areaView.setOnEditTextClickListener(onClick)
    }

    private fun addAreaView() {
        areaView.visibility = GONE
    }

    fun setCurrentArea(item: Area?) {
        this.currentArea = item
    }

    fun getCurrentArea(): Area? = this.currentArea

    // Ignored unless areaView is visible.
    fun setSelectArea(item: Area) {
        if (areaView.visibility == VISIBLE) {
            this.currentArea = item
            areaView.setEditTextText(item.areaName)
        }
    }

    // Builds the length hint. Equal min and max give one number, otherwise 'min-max': 11 and 11
    // give ' 11 ', while 8 and 11 give ' 8-11 '. It also sets the empty tip for the type, the
    // allowed characters and the current type.
    private fun initCpfTip(it: TaxCodeOrIdCardTypeEnum) {
        val iso_code_3 = currentCountry?.isoCode3 ?: ""
        val maxCPFLength = AppInfoManager.getInstance().getMaxCPFLength(iso_code_3)
        val minCPFLength = AppInfoManager.getInstance().getMinCPFLength(iso_code_3)
        var tip = minCPFLength.toString()
        if (maxCPFLength != minCPFLength) {
            tip = "$minCPFLength-$maxCPFLength"
        }
        val errorTip = getCpfCodeErrorTip(it)
        cpfCodeView.setEditEmptyTip(getString(errorTip))
        cpfCodeView.setEditErrorTip(
            String.format(
                getString(R.string.please_enter_characters),
                " $tip "
            )
        )
        cpfCodeView.setDigits(AppInfoManager.getInstance().getCPFDigits(iso_code_3))
        currentTaxCodeOrIdCardTypeEnum = it
    }

    // Maps each tax type to its empty-field text; types not listed fall back to the generic
    // prompt.
    private fun getCpfCodeErrorTip(tcoicte: TaxCodeOrIdCardTypeEnum) =
        when (tcoicte) {
            TaxCodeOrIdCardTypeEnum.CUIT -> R.string.please_enter_your_cult_code
            TaxCodeOrIdCardTypeEnum.CUIL -> R.string.please_enter_your_cuil_code
            TaxCodeOrIdCardTypeEnum.CPF -> R.string.please_enter_the_cpf_code
            TaxCodeOrIdCardTypeEnum.PERSONAL_ID_NUMBER -> R.string.please_enter_your_personal_id
            TaxCodeOrIdCardTypeEnum.VAT_ID_NUMBER -> R.string.please_enter_your_vat_id
            else -> R.string.Pleaseinputyour
        }

    // The replacement presenter does not receive isBillingAddress here; only the presenter built
    // at construction was given it.
    fun setPresenter(presenter: AddressPresenter) {
        this.presenter = presenter
    }

    fun getString(resId: Int) = context.resources.getString(resId)

    // Entry point when the user picks a country. The order matters: replaceUI rebuilds the rows,
    // and its restoreUI resets the street texts; then every field except the name rows is blanked.
    // Last, the private overload applies the country's limits and special texts on top.
    fun setSelectCountry(country: com.zalleren.android.model.Country) {
        currentCountry = country.mapper()
        replaceUI()
        editViews.forEach {
            if (it != firstNameView && it != lastNameView && it != middleNameView) {
                it.setEditTextText("")
            }
        }
        autoViews.forEach {
            if (it != firstNameView && it != lastNameView && it != middleNameView) {
                it.setEditTextText("")
            }
        }
        cityView.setMinLength(2)
        // Resolves to the private overload, which takes the protocol Country.
        setSelectCountry(country.mapper())
    }


    // Australian titles and tips; the second argument of setTitleText is passed as true for the
    // rows shown as needed here.
    private fun setAuOptHint() {
        mobilePhoneView.setTitleText(getString(R.string.phone_number).removeSuffix(":"), true)
        countryView.setTitleText(getString(R.string.country_region), true)
        streetAddressView.setTitleText(getString(R.string.address_line_1), true)
        addressContinuedView.setTitleText(getString(R.string.AddressExtra), false)
        addressContinuedView.setHint("")
        streetAddressView.setHint("")
        cityView.setTitleText(getString(R.string.suburb), true)
        cityView.setEditEmptyTip(getString(R.string.please_enter_your_suburb))
        cityView.setEditErrorTip(getString(R.string.please_select_your_suburb))
        stateView.setTitleText(getString(R.string.state), true)
        stateView.setEditErrorTip(getString(R.string.please_select_your_state))
        stateView.setEditEmptyTip(getString(R.string.please_enter_your_state))
        postCodeView.setTitleText(getString(R.string.postcode), true)
        postCodeView.setEditErrorTip(getString(R.string.postcode_should_be_4_digits))
    }

    // In all three layout checks a null code is tested as "USA", and billing addresses never use
    // these layouts.
    fun useNewNLDAddress(iso_Code3: String?) =
        AppInfoManager.getInstance().isNetherLands(iso_Code3 ?: "USA") && !isBillAddress

    fun useNewUSAddress(iso_Code3: String?) =
        AppInfoManager.getInstance()
            .isUSA(iso_Code3 ?: "USA") && !isBillAddress

    fun canUseNewUKAddress(iso_Code3: String?) =
        AppInfoManager.getInstance().isUK(iso_Code3 ?: "USA") && !isBillAddress


    // Countries with ids 195, 222 and 105 follow different state and city component rules in
    // onAutoCompleteItemClick; a null country counts as id 0.
    private fun isSpeacailCountry() =
        (currentCountry?.id ?: 0) == 195 ||
                (currentCountry?.id ?: 0) == 222 ||
                (currentCountry?.id ?: 0) == 105


    // With no country chosen, falls back to the app's current country; always false for billing.
    private fun isAuAddressOpt() =
        AppInfoManager.getInstance()
            .isAustralia(currentCountry?.isoCode3
                ?: AppInfoManager.getInstance().currentCountry?.country_iso_code_3) && !isBillAddress

    // Applies a country: the name, the length limits and per-country rows through
    // modifyLayoutItems, then city/postcode suggestions (search mode or a fixed list, as the
    // presenter says). After that exactly one special text set is applied, checked in the order
    // Netherlands, UK, Australia, US; other countries get the defaults and no postcode regex.
    private fun setSelectCountry(item: Country) {
        this.currentCountry = item
        countryView.setEditTextText(item.name)
        setInputMaxLength()
        modifyLayoutItems()

        if (presenter.isCityPostCodeAuto()) {
            initCityPostCodeAutoSearchPop(null)
        } else {
            initPopupArray(null)
        }
        // City focus handling is dropped here and set again only for Australia below.
        cityView.onFocusChangeListener = null

        if (useNewNLDAddress(currentCountry?.isoCode3)) {
            setNewNetherlandsUI()
        } else if (canUseNewUKAddress(currentCountry?.isoCode3)) {
            setNewUKUI()
        } else if (isAuAddressOpt()) {
            // Australian blur checks. The city uses a suburb-specific continuity message, and the
            // postcode must be exactly 4 digits once spaces are removed.
            val streetAddressFocusListener = OnFocusChangeListener { v, hasFocus ->
                if (!hasFocus && v is TitleEditTextView) {
                    if (v.checkListContinuesText(getString(R.string.please_check_the_suburb_field_carefully))) {
                        v.checkRegexList()
                    }
                }
            }
            val postcodeFocusListener = OnFocusChangeListener { v, hasFocus ->
                if (!hasFocus && v is TitleEditTextView) {
                    val postCode = postCodeView.getEditTextText().trim().replace(" ", "")
                    if (postCode.isEmpty() || !TextUtils.isDigitsOnly(postCode) || postCode.length != 4) {
                        postCodeView.showErrorTip(postCodeView.errorTip)
                    }
                }
            }
            setAuOptHint()
            postCodeView.setMinLength(4)
            postCodeView.setMaxLength(4)
            cityView.onFocusChangeListener = streetAddressFocusListener
            postCodeView.onFocusChangeListener = postcodeFocusListener
        } else if (useNewUSAddress(currentCountry?.isoCode3)) {
            setNewUSUI()

        } else {
            initTextMessage()
            postCodeView.regex = null
        }
    }

    private fun setInputMaxLength() {
        if (isBillAddress) {
            cityView.setMaxLength(64)
            stateView.setMaxLength(64)
            if (currentCountry?.useGoogleMapApi() == true) {
                streetAddressView.setMaxLength(40)
            }
        } else {
            cityView.setMaxLength(30)
            if (currentCountry?.useGoogleMapApi() == true) {
                streetAddressView.setMaxLength(35)
            }
            stateView.setMaxLength(32)
        }
        if (currentCountry?.useGoogleMapApi() == true) {
            addressContinuedView.setMaxLength(100)
        } else {
            addressContinuedView.setMaxLength(32)
        }
    }

    // Starting limits, in place until a country is chosen.
    private fun setInitMaxLength() {
        cityView.setMaxLength(64)
        stateView.setMaxLength(64)
        streetAddressView.setMaxLength(100)
        addressContinuedView.setMaxLength(100)
    }

    // Runs once at construction, while currentCountry is still null, so isAuAddressOpt below goes
    // by the app's current country. The private setSelectCountry reassigns the city listener
    // later.
    private fun initListeners() {
        // Reporting a signed number input type brings up a numeric soft keyboard, while the
        // TextKeyListener still handles text keys.
        cpfCodeView.findViewById<MaterialAutoCompleteTextView>(R.id.editText).keyListener =
            object : TextKeyListener(TextKeyListener.Capitalize.NONE, false) {
                override fun getInputType(): Int {
                    return InputType.TYPE_NUMBER_FLAG_SIGNED or InputType.TYPE_CLASS_NUMBER
                }
            }

        // For Places countries the collapsed rows are expanded first. Until then autoViews holds
        // only the street row, so checkInput would skip city, state and postcode.
        button.setOnClickListener {
            if (isBillAddress) {
                checkBilldingAddress(true)
            } else {
                if (currentCountry?.useGoogleMapApi() == true) {
                    if (llRoot.children.contains(moreView)) {
                        moreView.performClick()
                    }
                }
                checkNormalAddress()
            }
        }

        // On blur, a row that passes checkListContinuesText then goes through its regex list.
        val onFocusChangeListener =
            OnFocusChangeListener { v, hasFocus ->
                if (!hasFocus) {
                    if (v is TitleEditTextView) {
                        val listContinuesText = v.checkListContinuesText()
                        if (listContinuesText) {
                            v.checkRegexList()
                        }
                    }
                }
            }
        val streetAddressFocusListener = OnFocusChangeListener { v, hasFocus ->
            if (!hasFocus && v is TitleEditTextView) {
                if (v.checkListContinuesText(getString(R.string.please_check_the_suburb_field_carefully))) {
                    v.checkRegexList()
                }
            }
        }
        val postcodeFocusListener = OnFocusChangeListener { v, hasFocus ->
            if (!hasFocus && v is TitleEditTextView) {
                val postCode = postCodeView.getEditTextText().trim().replace(" ", "")
                if (postCode.isEmpty() || !TextUtils.isDigitsOnly(postCode) || postCode.length != 4) {
                    postCodeView.showErrorTip(postCodeView.errorTip)
                }
            }
        }
        if (isAuAddressOpt()) {
            cityView.onFocusChangeListener = streetAddressFocusListener
            postCodeView.onFocusChangeListener = postcodeFocusListener
        } else {
            postCodeView.onFocusChangeListener = onFocusChangeListener
            cityView.onFocusChangeListener = null
        }
        streetAddressView.onFocusChangeListener =
            object : OnFocusChangeListener {
                override fun onFocusChange(p0: View?, p1: Boolean) {
                    if (!p1) {
                        val streetAddressContinuedCheckList =
                            streetAddressView.checkListContinuesText()
                        if (streetAddressContinuedCheckList) {
                            streetAddressView.checkRegexList()
                        }
                    }
                }

            }
        streetAddressView.findViewById<MaterialAutoCompleteTextView>(R.id.editText)
            .setOnEditorActionListener(object : TextView.OnEditorActionListener {
                override fun onEditorAction(p0: TextView?, actionId: Int, p2: KeyEvent?): Boolean {
                    if (actionId == EditorInfo.IME_ACTION_NEXT) {
                        if (!TextUtils.isEmpty(streetAddressView.getEditTextText())) {
                            if (llRoot.children.contains(moreView)) {
                                addressContinuedView.findViewById<MaterialAutoCompleteTextView>(R.id.editText)
                                    .requestFocus()
                                moreView.performClick()
                                return true
                            }
                        }
                    }
                    return false
                }
            })
    }

    // Keeps only the shipping regexes for the current country, then sets phone lengths. Billing
    // uses max 20 and min 6. For shipping, the second value of hasPhoneRegex picks the case. 261
    // and the default allow 15 minus the phone code length, so a 3-character code gives 12. 11
    // allows 9, adds a leading-zero filter and shows '(0)'; 9 allows 8; 405 allows 9. The minimum
    // is 7, except that cases 11 and 9 set it equal to their maximum.
    fun setPhoneNumberRegexList(phoneRegexList: List<PostCodeOrPhoneNumberRegex>?) {
        if (!isBillAddress) {
            val postlist = ArrayList<PostCodeOrPhoneNumberRegex>()
            phoneRegexList?.forEach {
                if ((currentCountry?.id ?: 0) == it.countryId) {
                    postlist.add(it)
                }
            }
            mobilePhoneView.regexList = postlist
            mobilePhoneView2.regexList = postlist
        }
        val appConfigUtil = AppConfigUtil.getInstance()
        val countryId = currentCountry?.id?.toString() ?: ""
        val phoneCode = appConfigUtil.getPhoneCode(countryId)
        var max = 1
        if (isBillAddress) {
            max = 6
        } else {
            max = 7
        }
        if (isBillAddress) {
            mobilePhoneView2.setMaxLength(20)
            mobilePhoneView.setMaxLength(20)
        } else {
            val iso_code_3 = currentCountry?.isoCode3 ?: ""
            val hasPhoneRegex = AppInfoManager.getInstance().hasPhoneRegex(iso_code_3)
            when (hasPhoneRegex.second) {
                261 -> {
                    mobilePhoneView2.setMaxLength(15 - phoneCode.length, ItalyInputFilter())
                    mobilePhoneView.setMaxLength(15 - phoneCode.length, ItalyInputFilter())
                }
                11 -> {
                    mobilePhoneView2.setMaxLength(hasPhoneRegex.second - 2, PhoneCodeInputFilterZero())
                    mobilePhoneView.setMaxLength(hasPhoneRegex.second - 2, PhoneCodeInputFilterZero())
                    mobilePhoneView.setEditTextText(mobilePhoneView.getEditTextText())
                    mobilePhoneView2.setEditTextText(mobilePhoneView2.getEditTextText())
                    mobilePhoneView.showPhoneCodeView(phoneCode.toString(), "(0)")
                    mobilePhoneView2.showPhoneCodeView(phoneCode.toString(), "(0)")
                    max = hasPhoneRegex.second - 2
                }
                9 -> {
                    mobilePhoneView2.setMaxLength(hasPhoneRegex.second - 1)
                    mobilePhoneView.setMaxLength(hasPhoneRegex.second - 1)
                    mobilePhoneView.setEditTextText(mobilePhoneView.getEditTextText())
                    mobilePhoneView2.setEditTextText(mobilePhoneView2.getEditTextText())
                    max = hasPhoneRegex.second - 1
                }
                405 -> {
                    mobilePhoneView2.setMaxLength(9)
                    mobilePhoneView.setMaxLength(9)
                }
                else -> {
                    mobilePhoneView2.setMaxLength(15 - phoneCode.length)
                    mobilePhoneView.setMaxLength(15 - phoneCode.length)
                }
            }

        }
        mobilePhoneView.setMinLength(max)
        mobilePhoneView2.setMinLength(max)
    }

    fun setPostCodeRegexList(postCodeRegexList: List<PostCodeOrPhoneNumberRegex>) {
        val postlist = ArrayList<PostCodeOrPhoneNumberRegex>()
        postCodeRegexList.forEach {
            if (currentCountry != null && currentCountry?.id == it.countryId) {
                postlist.add(it)
            }
        }
    }


    // UK texts. It also detaches the search watchers on city and postcode, so no search runs while
    // typing there.
    private fun setNewUKUI() {
        postCodeView.setHint("")
        postCodeView.setEditErrorTip(getString(R.string.please_double_check_the_provoded_postcode))
        streetAddressView.setTitleText(getString(R.string.address_label_address_line1))
        streetAddressView.setHint("")
        streetAddressView.setEditEmptyTip(getString(R.string.please_enter_your_address_line_1))
        addressContinuedView.setTitleText(getString(R.string.AddressExtra))
        addressContinuedView.setHint("")
        postCodeView.canShowInfoTips = false
        cityView.canShowInfoTips = false
        stateView.setTitleText(getString(R.string.county), false)
        stateView.setHint("")
        stateView.setEditEmptyTip(getString(R.string.please_enter_your_statecounty))
        postCodeView.setTitleText(getString(R.string.postcode))
        postCodeView.setEditEmptyTip(getString(R.string.please_enter_your_postcode))
        postCodeView.setHint("")
        cityView.removeCityPostAutoSearchWatcher()
        postCodeView.removeCityPostAutoSearchWatcher()
        mobilePhoneView.setHint("")
        mobilePhoneView.setTitleText(getString(R.string.PhoneNumber))
        mobilePhoneView.setEditEmptyTip(getString(R.string.phone_empty_warning))
    }


    // Stores the city and shows its name; a null city clears the text. The limit is 64 for Places
    // shipping countries and 100 otherwise. The area becomes a picker only while areaView is
    // visible (0 is View.VISIBLE) and the city has areas.
    fun setSelectCity(city: City?) {
        currentCity = city
        if (currentCountry?.useGoogleMapApi() == true&&!isBillAddress) {
            cityView.setMaxLength(64)
        } else {
            cityView.setMaxLength(100)
        }
        cityView.setEditTextText(city?.cityName)
        val hasAreaCascade = areaView.visibility == 0 && !city?.areaListList.isNullOrEmpty()
        areaView.setEditTextIsSelectView(hasAreaCascade)
    }

    fun setCityEditTextIsSelectView(hasCityCascade: Boolean) {
        cityView.setEditTextIsSelectView(hasCityCascade)
    }

    // Stores the state and shows its name. City becomes a picker only when the state has at least
    // one city; a null state makes it free text.
    fun setSelectState(state: StateProvinceRegion?) {
        currentState = state
        if (currentCountry?.useGoogleMapApi() == true&&!isBillAddress) {
            stateView.setMaxLength(64)
        } else {
            stateView.setMaxLength(100)
        }
        stateView.setEditTextText(state?.stateName)
        cityView.setEditTextIsSelectView((state?.cityListCount ?: 0) > 0)
    }

    // A picker state is also a required one, which checkBilldingAddress honours through must.
    fun setStateEditTextIsSelectView(hasStateCascade: Boolean) {
        stateView.setEditTextIsSelectView(hasStateCascade)
        stateView.setIsMust(hasStateCascade)
    }

    fun getCurrentCity() = currentCity

    fun setCurrentCity(city: City?) {
        this.currentCity = city
    }

    fun getCurrentState() = currentState

    fun setCurrentState(state: StateProvinceRegion?) {
        currentState = state
    }

    fun getCurrentCountry() = currentCountry

    fun setCurrentCountry(country: Country?) {
        currentCountry = country
    }

    fun setOnCityClickListener(onClick: OnClickListener) {
        cityView.setOnEditTextClickListener(onClick)
    }

    fun setOnProvinceClickListener(onClick: OnClickListener) {
        stateView.setOnEditTextClickListener(onClick)
    }

    fun setOnCountryClickListener(onClick: OnClickListener) {
        countryView.setOnEditTextClickListener(onClick)
    }

    // Fixed-list mode. It removes the search watchers and listeners from both fields and gives
    // each the same list. Picking a postcode fills the city. Picking a city fills the postcode,
    // detaching the postcode watcher when the value fails every regex. Either pick also selects
    // the cascade state whose name matches the item's exactly.
    fun initPopupArray(postCodeCityList: List<CityPostcode>?) {
        postCodeView.removeCityPostAutoSearchWatcher()
        postCodeView.onCityPostcodeAutoSearchListener = null
        cityView.removeCityPostAutoSearchWatcher()
        cityView.onCityPostcodeAutoSearchListener = null

        postCodeView.initPopupArray(
            "postCode", postCodeCityList,
            object : BaseFormView.OnPostCitySelectListener {
                override fun onCheck(code: String?): Boolean {
                    return true
                }

                override fun onSelect(item: CityPostcode?) {
                    item?.run {
                        cityView.setEditTextText(cityName)
                        this.stateName?.let { stateName ->
                            presenter.countryCascadeInfoFakeResp?.data?.stateListList?.forEach {
                                if (stateName == it.stateName) {
                                    setSelectState(it)
                                    presenter.selectState = it
                                }
                            }
                        }
                    }
                }

            })
        cityView.initPopupArray(
            "city",
            postCodeCityList,
            object : BaseFormView.OnPostCitySelectListener {
                override fun onCheck(code: String?): Boolean {
                    return true
                }

                override fun onSelect(item: CityPostcode?) {
                    item?.run {
                        val postcode: String? = this.postcode
                        // A chosen city item with no postcode is checked as an empty postcode.
                        if (isMatchPostCodeRegex(postcode ?: "")) {
                            postCodeView.setEditTextText(this.postcode)
                        } else {
                            postCodeView.removePostcodeWatcher()
                            postCodeView.setEditTextText(this.postcode)
                            postCodeView.setPostcodeWatcher()
                        }

                        this.stateName?.let { stateName ->
                            presenter.countryCascadeInfoFakeResp?.data?.stateListList?.forEach {
                                if (stateName == it.stateName) {
                                    setSelectState(it)
                                    presenter.selectState = it
                                }
                            }
                        }
                    }
                }

            })
    }

    // Search mode. Each field's watcher is removed before being added, so it is attached only
    // once. A listener that is missing gets one asking the presenter for matches, combined with
    // the other field's current text. Picks behave as in initPopupArray.
    fun initCityPostCodeAutoSearchPop(postCodeFirstList: List<CityPostcode>?) {
        postCodeView.removeCityPostAutoSearchWatcher()
        postCodeView.addCityPostAutoSearchWatcher()
        if (postCodeView.onCityPostcodeAutoSearchListener == null) {
            postCodeView.onCityPostcodeAutoSearchListener = ({ param ->
                presenter.loadCityPostCodeData(cityView.getEditTextText(), param)
            })
        }
        cityView.removeCityPostAutoSearchWatcher()
        cityView.addCityPostAutoSearchWatcher()
        if (cityView.onCityPostcodeAutoSearchListener == null) {
            cityView.onCityPostcodeAutoSearchListener = ({ param ->
                presenter.loadCityPostCodeData(param, postCodeView.getEditTextText())
            })
        }
        postCodeView.initPopupArray(
            "postCode", postCodeFirstList,
            object : BaseFormView.OnPostCitySelectListener {
                override fun onCheck(code: String?): Boolean {
                    return true
                }

                override fun onSelect(item: CityPostcode?) {
                    item?.run {
                        cityView.setEditTextText(cityName)
                        this.stateName?.let { stateName ->
                            presenter.countryCascadeInfoFakeResp?.data?.stateListList?.forEach {
                                if (stateName == it.stateName) {
                                    setSelectState(it)
                                    presenter.selectState = it
                                }
                            }
                        }
                    }
                }

            })
        cityView.initPopupArray(
            "city",
            postCodeFirstList,
            object : BaseFormView.OnPostCitySelectListener {
                override fun onCheck(code: String?): Boolean {
                    return true
                }

                override fun onSelect(item: CityPostcode?) {
                    item?.run {
                        val postcode: String? = this.postcode
                        if (isMatchPostCodeRegex(postcode ?: "")) {
                            postCodeView.setEditTextText(this.postcode)
                        } else {
                            postCodeView.removePostcodeWatcher()
                            postCodeView.setEditTextText(this.postcode)
                            postCodeView.setPostcodeWatcher()
                        }

                        this.stateName?.let { stateName ->
                            presenter.countryCascadeInfoFakeResp?.data?.stateListList?.forEach {
                                if (stateName == it.stateName) {
                                    setSelectState(it)
                                    presenter.selectState = it
                                }
                            }
                        }
                    }
                }

            })
    }


    // Per-country rules after a country is chosen. The postcode template is cleared and requested
    // again, with the answer arriving in onSuccess or onFailure. Then, in this order: address-line
    // hints and pure-number checks, postcode limits, CPF, second phone, phone code, phone extras,
    // ARE rules. setPhoneNumberRegexList can run twice, from initPhoneCode and from
    // initPhoneExtras.
    private fun modifyLayoutItems() {
        postCodeView.setTemplateBean(null)
        val appInfoManager = AppInfoManager.getInstance()
        val isoCode3 = currentCountry?.isoCode3 ?: ""
        val countryId = currentCountry?.id?.toString() ?: ""
        postcodeRegexRequest.get(currentCountry)
        addressContinuedView.setTitleText(
            getString(R.string.house_number),
            appInfoManager.isGermany(isoCode3)
        )

        // Country id 223 turns the pure-number checks on only while adding or editing, and never
        // for the city of a billing address.
        if (countryId == "223") {
            if (isAddNewAddress || isEdit) {
                if (isBillAddress) {
                    addressContinuedView.setHint(getString(R.string.house_number_hint))
                } else {
                    addressContinuedView.setHint(getString(R.string.apt_suite_floor_etc))
                }
                addressContinuedView.isCheckPureNumber = true
                streetAddressView.isCheckPureNumber = true
                cityView.isCheckPureNumber = !isBillAddress
            } else {
                addressContinuedView.setHint(getString(R.string.house_number_hint))
                addressContinuedView.isCheckPureNumber = false
                streetAddressView.isCheckPureNumber = false
                cityView.isCheckPureNumber = false
            }
        } else {
            addressContinuedView.setHint(getString(R.string.house_number_hint))
            addressContinuedView.isCheckPureNumber = false
            streetAddressView.isCheckPureNumber = false
            cityView.isCheckPureNumber = false
        }

        checkPostCodeView(isoCode3)
        LogUtils.d("postCodeView  =-=  10")

        initCPF(appInfoManager, isoCode3)

        initPhone2(appInfoManager, isoCode3)

        initPhoneCode(countryId)

        initPhoneExtras(appInfoManager, countryId)

        initAre(appInfoManager, isoCode3)
    }


    private fun initAre(appInfoManager: AppInfoManager, isoCode3: String) {
        if (appInfoManager.isARE(isoCode3)) {
            if (isBillAddress) {
                return
            } else {
                addressContinuedView.visibility = View.GONE
                return
            }
        } else {
            cityView.setTitleText(getString(R.string.City))
            cityView.setEditEmptyTip(getString(R.string.please_enter_your_city))
            cityView.setMinLength(2)
            addressContinuedView.visibility = View.VISIBLE
        }
    }

    // Only shipping addresses in phone-extra countries keep the phone watcher and its tip;
    // otherwise the tip is emptied and hidden.
    private fun initPhoneExtras(appInfoManager: AppInfoManager, countryId: String) {
        if (appInfoManager.isPhoneExtra(countryId) && !isBillAddress) {
            mobilePhoneView.initPhoneWatcher(countryId)
            setPhoneNumberRegexList(presenter.getPhoneNumberRegexList())
        } else {
            mobilePhoneView.findViewById<TextView>(R.id.tvInputTip).text = ""
            mobilePhoneView.findViewById<TextView>(R.id.tvInputTip).visibility = GONE
            mobilePhoneView.removePhoneWatcher()
        }
    }

    private fun initPhoneCode(countryId: String) {
        val phoneCode = AppConfigUtil.getInstance().getPhoneCode(countryId)
        mobilePhoneView.showPhoneCodeView(phoneCode)
        mobilePhoneView2.showPhoneCodeView(phoneCode)
        setPhoneNumberRegexList(presenter.getPhoneNumberRegexList())
    }

    // The second phone's info icon opens a dialog explaining when that number is called.
    private fun initPhone2(appInfoManager: AppInfoManager, isoCode3: String) {
        if (appInfoManager.hasPhone2(isoCode3)) {
            mobilePhoneView2.visibility = VISIBLE
            mobilePhoneView2.showTitleRightIcon(
                true,
                OnClickListener {
                    val dialog = EzDialog(context)
                    dialog.message(
                        text = resources.getString(R.string.we_will_call_your_secondary_number_in_case_we_cannot_reach_you_by_primary_number)
                    )
                    dialog.positiveButton(R.string.OK)
                    dialog.show()
                }
            )
        } else {
            mobilePhoneView2.visibility = GONE
            mobilePhoneView.showTitleRightIcon(false, null)
        }
    }

    // The CPF rows are shown only for shipping in countries that have a CPF. The first tax type in
    // the list is the default: it goes into cpfSelectView.tag and the current type, and sets the
    // tips. When the list is empty the tag stays unset.
    private fun initCPF(appInfoManager: AppInfoManager, isoCode3: String) {
        if (appInfoManager.hasCPF(isoCode3) && !isBillAddress) {
            cpfCodeView.visibility = VISIBLE
            cpfSelectView.visibility = VISIBLE
            val taxList = appInfoManager.getMaxCPFSelectList(isoCode3)
            val maxCPFLength = appInfoManager.getMaxCPFLength(isoCode3)
            val minCPFLength = appInfoManager.getMinCPFLength(isoCode3)
            cpfCodeView.setMaxLength(maxCPFLength)
            cpfCodeView.setMinLength(minCPFLength)
            cpfSelectView.setTitleText(getString(AppInfoManager.getInstance().getCPFTitle(isoCode3)))
            if (taxList.size > 0) {
                val taxCodeOrIdCardTypeEnum = taxList[0]
                cpfSelectView.tag = taxCodeOrIdCardTypeEnum
                currentTaxCodeOrIdCardTypeEnum = taxCodeOrIdCardTypeEnum
                initCpfTip(taxCodeOrIdCardTypeEnum)

                // Inside this branch isBillAddress is false, so the second argument reduces to
                // whether the country is not Mexico.
                cpfCodeView.setTitleText(
                    context.resources.getString(
                        taxCodeOrIdCardTypeEnum.getShowText()
                    ), isBillAddress || !AppInfoManager.getInstance().isMex(isoCode3)
                )
                cpfSelectView.setEditTextText(
                    context.resources.getString(
                        taxCodeOrIdCardTypeEnum.getShowText()
                    )
                )
                cpfSelectView.setSelectSize(taxList.size)
                // The type sheet opens only when there is more than one type; with a single type a
                // tap does nothing.
                if (taxList.size > 1) {
                    cpfSelectView.setOnEditTextClickListener(OnClickListener { showBottomSheetFragment() })
                } else {
                    cpfSelectView.setOnEditTextClickListener(OnClickListener { })
                }
            }
        } else {
            cpfOrCurpVisibilityGone()
        }
    }

    // Focuses the first row showing an error, checking editViews before autoViews. Both loops
    // start at index 1, so the first row of each list is not looked at. The work is posted to
    // svRoot so it runs after pending layout; the scroll goes to the top for fixed rows and to the
    // bottom for address rows.
    private fun scrollToErrorView() {
        for (i in 1 until editViews.size) {
            val editTextTextView = editViews[i]
            if (editTextTextView.getInputIsError()) {
                svRoot.post {
                    svRoot.fullScroll(View.FOCUS_UP)
                    editTextTextView.requestFocus()
                }
                return
            }
        }

        for (i in 1 until autoViews.size) {
            val editTextTextView = autoViews[i]
            if (editTextTextView.getInputIsError()) {
                svRoot.post {
                    svRoot.fullScroll(View.FOCUS_DOWN)
                    editTextTextView.requestFocus()
                }
                return
            }
        }
    }

    // Shows one row per tax type, with the current one marked. cpfSelectView.tag must hold a
    // TaxCodeOrIdCardTypeEnum, as initCPF sets it, or the cast throws. A pick updates the tag,
    // type, texts and tip, clears the code and closes the sheet. Nothing is shown unless the
    // context is a FragmentActivity.
    private fun showBottomSheetFragment() {
        val countryId = currentCountry?.isoCode3 ?: ""
        val appInfoManager = AppInfoManager.getInstance()
        val taxList = appInfoManager.getMaxCPFSelectList(countryId)
        sheetFragment.setTitle(getString(appInfoManager.getCPFTitle(countryId)))
        if (taxList.size > 0) {
            val childListener = View.OnClickListener { view ->
                val tag = view.tag
                if (tag is TaxCodeOrIdCardTypeEnum) {
                    cpfSelectView.tag = tag
                    currentTaxCodeOrIdCardTypeEnum = tag
                    cpfSelectView.setEditTextText(context.resources.getString(tag.getShowText()))
                    cpfCodeView.setTitleText(context.resources.getString(tag.getShowText()))
                    cpfCodeView.setEditTextText("")
                    initCpfTip(tag)
                }
                sheetFragment.dismiss()
            }
            val childViewList = ArrayList<View>()
            for (temp in taxList) {
                val childView = View.inflate(context, R.layout.item_country_select, null)
                childView.findViewById<AppCompatTextView>(R.id.tvName).text =
                    context.resources.getString(temp.getShowText())
                childView.tag = temp
                childView.setOnClickListener(childListener)
                val existTag = cpfSelectView.tag as TaxCodeOrIdCardTypeEnum
                childView.findViewById<AppCompatImageView>(R.id.imageView)
                    .visibility = View.GONE
                // Rows are matched by enum number; the current one shows imageView2 and the
                // highlight text color.
                if (existTag.number == temp.number) {
                    childView.findViewById<AppCompatImageView>(R.id.imageView2).visibility =
                        View.VISIBLE
                    childView.findViewById<AppCompatTextView>(R.id.tvName)
                        .setTextColor(Color.parseColor("#E33124"))
                } else {
                    childView.findViewById<AppCompatImageView>(R.id.imageView2).visibility =
                        View.INVISIBLE
                    childView.findViewById<AppCompatTextView>(R.id.tvName)
                        .setTextColor(Color.parseColor("#333333"))
                }
                childViewList.add(childView)
            }
            sheetFragment.addViewList(childViewList)
            if (context is FragmentActivity) {
                sheetFragment.showDialog((context as FragmentActivity).supportFragmentManager)
            }
        }
    }

    // Rebuilds the address part of llRoot for the current country, then adds the button and a
    // keyboard listener. The middle name is shown only for shipping countries that need it, and in
    // that case the postcode title is passed false.
    private fun replaceUI() {
        if (!isBillAddress) {
            val isOpen = currentCountry?.needsMiddleNameCountry() ?: false
            middleNameView.visibility = if (isOpen) VISIBLE else GONE
            postCodeView.setTitleText(getString(R.string.ZIPPostalCode), !isOpen)
        }
        // Removes everything after the fixed rows: address rows, the more row and the button.
        llRoot.removeViews(editViews.size, llRoot.childCount - editViews.size)
        autoViews.clear()
        // countryView goes back first, or, for Australia, to index editViews.size - 1, the last
        // fixed slot.
        llRoot.removeView(countryView)
        if (isAuAddressOpt()) {
            llRoot.addView(countryView, editViews.size - 1)
        } else {
            llRoot.addView(countryView, 0)
        }

        // Places countries: the street row gets the suggestion listener, a 154 dp drop-down and
        // mTextWatcher, which is removed before being added so it is attached only once. A new
        // address shows only the street plus the more row; an edited one shows every row at once.
        if (!isBillAddress && currentCountry?.useGoogleMapApi() == true) {
            //初始化补全弹窗 google map
            streetAddressView.setAutoCompleteItemClickListener(this)
            streetAddressView.findViewById<MaterialAutoCompleteTextView>(R.id.editText).dropDownHeight =
                AppUtil.DensityUtil.dip2px(context, 154f)
            streetAddressView.findViewById<MaterialAutoCompleteTextView>(R.id.editText)
                .removeTextChangedListener(mTextWatcher)
            streetAddressView.findViewById<MaterialAutoCompleteTextView>(R.id.editText)
                .addTextChangedListener(mTextWatcher)
            autoViews.add(streetAddressView)

            autoViews.forEach {
                llRoot.addView(it)
            }
            // Expanding adds the four remaining rows to autoViews and llRoot and moves the button
            // back to the end; the llRoot check makes a second click do nothing.
            moreView.setOnClickListener {
                if (llRoot.children.contains(moreView)) {
                    llRoot.removeView(moreView)
                    llRoot.removeView(button)
                    autoViews.add(addressContinuedView)
                    autoViews.add(cityView)
                    autoViews.add(stateView)
                    autoViews.add(postCodeView)
                    autoViews.forEach {
                        if (it != streetAddressView) {
                            llRoot.addView(it)
                        }
                    }
                    llRoot.addView(button)
                }
            }
            if (isEdit) {
                autoViews.add(addressContinuedView)
                autoViews.add(cityView)
                autoViews.add(stateView)
                autoViews.add(postCodeView)
                autoViews.forEach {
                    if (it != streetAddressView) {
                        llRoot.addView(it)
                    }
                }
            } else {
                llRoot.addView(moreView)
            }
        } else {
            streetAddressView.findViewById<MaterialAutoCompleteTextView>(R.id.editText)
                .removeTextChangedListener(mTextWatcher)
            if (canUseNewUKAddress(currentCountry?.isoCode3)) {
                autoViews.add(streetAddressView)
                autoViews.add(addressContinuedView)
                autoViews.add(cityView)
                autoViews.add(stateView)
                autoViews.add(postCodeView)
                addAreaView()
            } else if (isAuAddressOpt()) {
                autoViews.add(streetAddressView)
                autoViews.add(addressContinuedView)
                autoViews.add(cityView)
                autoViews.add(stateView)
                autoViews.add(postCodeView)
            } else {
                autoViews.add(postCodeView)
                autoViews.add(stateView)
                autoViews.add(cityView)
                addAreaView()
                autoViews.add(streetAddressView)
                autoViews.add(addressContinuedView)
                autoViews.add(emailView)
            }
            autoViews.forEach {
                llRoot.addView(it)
            }
        }
        // restoreUI resets the street and address-line-2 texts, so country-specific texts have to
        // be applied after replaceUI, as setSelectCountry does.
        restoreUI()
        llRoot.addView(button)


        //监听键盘是否显示不完全
        if (context is Activity) {
            // A new keyboard listener is created on every call, and only when the context is an
            // Activity.
            val softKeyBoardListener = SoftKeyBoardListener((context as Activity))
            softKeyBoardListener.setOnSoftKeyBoardChangeListener(object :
                SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
                override fun keyBoardShow(height: Int) {
                    val keyBoardHeight = height
                    val showList = ArrayList<View>()
                    editViews.forEach {
                        if (it.visibility == View.VISIBLE) {
                            showList.add(it)
                        }
                    }
                    // Example: the last visible fixed row at y 600 with an 800 px keyboard gives
                    // 1400 when editing a non-223 address. New-style or new-address forms scroll
                    // to 600. Any scroll happens only when editing, adding or in new style.
                    var scrollHeight = showList.lastOrNull()?.y?.toInt() ?: 0
                    if (scrollHeight > 0 && !isGoogleMapNewStyle() && !isAddNewAddress) {
                        scrollHeight += keyBoardHeight
                    }
                    if (isEdit || isAddNewAddress || isGoogleMapNewStyle()) {
                        svRoot.post {
                            svRoot.scrollTo(0, scrollHeight)
                        }
                    }
                }

                override fun keyBoardHide(height: Int) {
                    // On a collapsed new-style form, hiding the keyboard blanks the hidden rows
                    // when the street had 5 or fewer non-space characters both before and now.
                    if (streetBeforeLength<=5&&streetAddressView.getEditTextText().trim().replace(" ", "").length<=5&&isGoogleMapNewStyle() && llRoot.children.contains(moreView)) {
                        addressContinuedView.setEditTextText("")
                        cityView.setEditTextText("")
                        stateView.setEditTextText("")
                        postCodeView.setEditTextText("")
                    }
                }
            })
        }
    }

    // Zeroes the top margins of the first rows and the bottom margins of the last ones. The more
    // row is left-aligned with its own padding for the US layout and centered otherwise. The
    // street and address-line-2 texts are reset.
    fun restoreUI() {
        setTopDivideLine(countryView, 0)
        setTopDivideLine(firstNameView, 0)
        setTopDivideLine(streetAddressView, 0)
        setBottomDivideLine(moreView, 0)
        setBottomDivideLine(postCodeView, 0)
        if (useNewUSAddress(currentCountry?.isoCode3)) {
            moreView.setPadding(
                AppUtil.DensityUtil.dip2px(context, 12f),
                0,
                0,
                AppUtil.DensityUtil.dip2px(context, 8f)
            )

            moreView.findViewById<RelativeLayout>(R.id.relativeLayout1).gravity =
                Gravity.START
        } else {
            moreView.setPadding(0, AppUtil.DensityUtil.dip2px(context, 6f), 0, AppUtil.DensityUtil.dip2px(context, 71f))
            moreView.findViewById<RelativeLayout>(R.id.relativeLayout1).gravity =
                Gravity.CENTER_HORIZONTAL
        }

        streetAddressView.setTitleText(getString(R.string.street))
        addressContinuedView.setTitleText(getString(R.string.house_number))
        streetAddressView.setHint(getString(R.string.addresshintline1))
    }

    // Copies the current params into LinearLayout params with the new top margin; a view without
    // params is left unchanged. Edit rows also get the same value as top padding of their inner
    // linearLayout1.
    fun setTopDivideLine(view: View, marginTop: Int) {
        view.layoutParams?.let {
            val params = LinearLayout.LayoutParams(it)
            params.topMargin = marginTop
            view.layoutParams = params
            if (view is TitleEditTextView) {
                view.findViewById<LinearLayout>(R.id.linearLayout1).setPadding(
                    view.findViewById<LinearLayout>(R.id.linearLayout1).paddingStart,
                    marginTop,
                    view.findViewById<LinearLayout>(R.id.linearLayout1).paddingEnd,
                    view.findViewById<LinearLayout>(R.id.linearLayout1).paddingBottom
                )
            }
        }
    }

    fun setBottomDivideLine(view: View, marginBottom: Int) {
        view.layoutParams?.let {
            val params = LinearLayout.LayoutParams(it)
            params.bottomMargin = marginBottom
            view.layoutParams = params
        }
    }


    // Restores a saved tax type and code; UNKNOWN does nothing. For Brazil, a saved CNPJ is
    // replaced by CPF with an empty code. That happens through one recursive call, which then
    // takes the else branch.
    private fun selectCPFLayout(tax: String, taxCodeOrIdCardTypeEnum: TaxCodeOrIdCardTypeEnum) {
        if (taxCodeOrIdCardTypeEnum != TaxCodeOrIdCardTypeEnum.UNKNOWN) {
            val string = context.resources.getString(
                taxCodeOrIdCardTypeEnum.getShowText()
            )
            initCpfTip(taxCodeOrIdCardTypeEnum)


            cpfSelectView.tag = taxCodeOrIdCardTypeEnum
            cpfSelectView.setEditTextText(string)
            cpfCodeView.setTitleText(string)
            val iso_code_3 = currentCountry?.isoCode3 ?: ""
            if (AppInfoManager.getInstance().isBrazil(iso_code_3)
                && taxCodeOrIdCardTypeEnum == TaxCodeOrIdCardTypeEnum.CNPJ
            ) {
                selectCPFLayout("", TaxCodeOrIdCardTypeEnum.CPF)
            } else {
                cpfCodeView.setEditTextText(tax)
                cpfCodeView.checkInput()
            }
        }
    }

    // Reads the form into an Address builder. It also replaces currentState and currentCity with
    // copies carrying the typed names, so later getCurrentState and getCurrentCity calls see them.
    fun getInputAddressInfo(): Address.Builder {
        val addressBuilder = Address.newBuilder()

        addressBuilder.setFirstName(firstNameView.getEditTextText())
        addressBuilder.setLastName(lastNameView.getEditTextText())
        addressBuilder.setAddressLine1(streetAddressView.getEditTextText())
        addressBuilder.setAddressLine2(addressContinuedView.getEditTextText())
        // Without a chosen country, the typed name is paired with the app's country id.
        if (currentCountry == null) {
            addressBuilder.setCountry(
                Country.newBuilder()
                    .setName(countryView.getEditTextText())
                    .setId(AppInfoManager.getInstance().countryId.toInt())
                    .build()
            )
        } else {
            addressBuilder.setCountry(currentCountry)
        }
        // With no state selected, the result has id -1 and the typed name. An optional state whose
        // typed name differs from the selection also becomes id -1. Otherwise the selection keeps
        // its id and takes the typed name. Example: 'Ontario' selected, optional field, 'Ontario
        // Prov' typed gives id -1.
        val stateName = stateView.getEditTextText()
        if (currentState == null) {
            currentState = StateProvinceRegion.newBuilder().setStateId(-1)
                .setStateName(stateName)
                .build()
        } else {
            var isSetState = false
            if (!stateView.must && !TextUtils.equals(currentState?.stateName, stateName)) {
                currentState = StateProvinceRegion.newBuilder().setStateId(-1)
                    .setStateName(stateName)
                    .build()
                isSetState = true
            }
            if (!isSetState) {
                currentState =
                    currentState?.toBuilder()?.setStateName(stateName)?.build()
            }
        }
        addressBuilder.setStateProvinceRegion(currentState)

        // The city keeps any selected id but always takes the typed name.
        if (currentCity == null) {
            currentCity = City.newBuilder()
                .setCityName(cityView.getEditTextText())
                .build()
        } else {
            currentCity = currentCity?.toBuilder()
                ?.setCityName(cityView.getEditTextText())
                ?.build()
        }
        addressBuilder.setCity(currentCity)
        addressBuilder.setPostCode(postCodeView.getEditTextText())
        addressBuilder.setPhoneNumber(mobilePhoneView.getEditTextText())
        addressBuilder.setAreaCodePhoneNumber(mobilePhoneView.getPhoneNumber())
        addressBuilder.setAreaCodePhoneNumber2(mobilePhoneView2.getPhoneNumber())
        addressBuilder.setTaxCodeOrIdCardTypeEnum(currentTaxCodeOrIdCardTypeEnum)
        addressBuilder.setTaxCodeOrIdCard(cpfCodeView.getEditTextText())
        addressBuilder.setPhoneNumber2(mobilePhoneView2.getEditTextText())
        // The customer id is the signed-in user's id parsed with toSafeInt, or -1 when no user is
        // signed in.
        addressBuilder.setCustomersId(
            UserInfoManager.getInstance().userInfo?.user_id?.toSafeInt() ?: -1
        )
        // The area id is set only when a current area exists, and the name only when the field is
        // non-empty.
        val areaBuilder = Area.newBuilder()
        currentArea?.areaId?.let {
            areaBuilder.setAreaId(it)
        }
        val text = areaView.getEditTextText()
        if (text.isNotEmpty()) {
            areaBuilder.setAreaName(text)
        }
        val area = areaBuilder.build()
        addressBuilder.setAddressExt(
            addressBuilder.addressExt.toBuilder()
                .setEmail(emailView.getEditTextText())
                .setMiddleName(middleNameView.getEditTextText())
                .setArea(area).build()
        )
        return addressBuilder
    }

    // The postcode template from postcodeRegexRequest arrives here. It is ignored for the new
    // Dutch layout, which has its own regex. Otherwise an existing postcode is re-checked against
    // the template, and an empty one has its error hidden.
    override fun onSuccess(requestType: RequestType?, result: Any?) {
        if (RequestType.TYPE_POSTCODE_REGEX == requestType) {
            if (!useNewNLDAddress(currentCountry?.isoCode3)) {
                // The cast accepts only a TemplateBean or null.
                val templateBean = result as TemplateBean?
                postCodeView.setTemplateBean(templateBean)
                setPostCodeRegexList(
                    arrayListOf(
                        PostCodeOrPhoneNumberRegex.newBuilder().setRegex(
                            templateBean?.regex ?: ""
                        ).build()
                    )
                )
                val postcode = postCodeView.getEditTextText()
                if (!postcode.isNullOrEmpty()) {
                    postCodeView.checkPostCodeRegex(postcode)
                } else {
                    postCodeView.hindError()
                }
            }
        }
    }

    // Clears the template, so the previous country's postcode rule does not stay in force.
    override fun onFailure(requestType: RequestType?, result: Any?) {
        super<RequestResultListener>.onFailure(requestType, result)
        if (RequestType.TYPE_POSTCODE_REGEX == requestType) {
            postCodeView.setTemplateBean(null)
        }
    }

    fun getPresenter(): AddressPresenter {
        return presenter
    }

    fun isAddNewAddress(): Boolean {
        return isAddNewAddress
    }

    fun setAddNewAddress(addNewAddress: Boolean) {
        isAddNewAddress = addNewAddress
    }

    fun isEdit(): Boolean {
        return isEdit
    }

    fun setEdit(edit: Boolean) {
        isEdit = edit
    }

    // New style means country id 223 only.
    internal fun isGoogleMapNewStyle(): Boolean {
        return currentCountry != null && currentCountry?.id == 223
    }

    fun setOnBottomButtonClickListener(onBottomButtonClickListener: OnBottomButtonClickListener) {
        this.onButtonClickListener = onBottomButtonClickListener
    }

    fun setOnBottomButtonText(message: String) {
        button.setText(message)
    }

    fun getPlacesClient() = placesClient

    interface OnBottomButtonClickListener {
        fun onClick(view: View)
    }

    fun getCurrentTaxCodeOrIdCardTypeEnum() = currentTaxCodeOrIdCardTypeEnum

    fun setCurrentTaxCodeOrIdCardTypeEnum(currentTaxCodeOrIdCardTypeEnum: TaxCodeOrIdCardTypeEnum) {
        this.currentTaxCodeOrIdCardTypeEnum = currentTaxCodeOrIdCardTypeEnum
    }

    fun clearSelectState() {
        this.currentState = null
        this.stateView.setEditTextText("")
    }

    fun clearSelectCity() {
        this.currentCity = null
        this.cityView.setEditTextText("")
    }

    fun clearSelectArea() {
        this.currentArea = null
        this.areaView.setEditTextText("")
    }
}

/**
 * Keeps, in order, only components with none of the postal, country, administrative (levels 1 to
 * 7) or locality types. Example: components typed route, locality and postal_code give just the
 * route one.
 */
fun List<AddressComponent>.filterAddressLineComponent(): MutableList<AddressComponent> {
    val filterList: MutableList<AddressComponent> = ArrayList()

    this.forEach {
        if (it.types.contains("postal_code") || it.types.contains("country") ||
                it.types.contains("administrative_area_level_1") || it.types.contains("administrative_area_level_2") ||
                it.types.contains("administrative_area_level_3") || it.types.contains("administrative_area_level_4") ||
                it.types.contains("administrative_area_level_5") || it.types.contains("administrative_area_level_6") ||
                it.types.contains("administrative_area_level_7") || it.types.contains("locality")

        ) {

        } else {
            filterList.add(it)
        }
    }

    return filterList
}

/**
 * City rank for country id 223: locality 70, administrative levels 7 down to 3 from 60 to 20, and
 * 0 for null or anything else. For a component with several types, the first matching check
 * decides.
 */
fun AddressComponent?.getNewSortId(): Int {
    if (this == null) {
        return 0
    }

    if (this.types.contains("locality")) {
        return 70
    }

    if (this.types.contains("administrative_area_level_7")) {
        return 60
    }

    if (this.types.contains("administrative_area_level_6")) {
        return 50
    }

    if (this.types.contains("administrative_area_level_5")) {
        return 40
    }

    if (this.types.contains("administrative_area_level_4")) {
        return 30
    }

    if (this.types.contains("administrative_area_level_3")) {
        return 20
    }

    return 0
}

/**
 * City rank for other countries: administrative_area_level_2 50, level_3 40, postal_town 30,
 * locality 20, otherwise 0. A component typed both locality and level_2 ranks 50.
 */
fun AddressComponent?.getSortId(): Int {
    if (this == null) {
        return 0
    }

    if (this.types.contains("administrative_area_level_2")) {
        return 50
    }

    if (this.types.contains("administrative_area_level_3")) {
        return 40
    }

    if (this.types.contains("postal_town")) {
        return 30
    }

    if (this.types.contains("locality")) {
        return 20
    }

    return 0
}
