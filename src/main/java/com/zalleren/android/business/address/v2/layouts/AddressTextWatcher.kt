/*
 * Sends a Places prediction search for the street field of an AddAddressLayout and hands the
 * results to its suggestion list. For new-style countries the input is screened first: deletions
 * close the drop-down, and the text must match a pattern and hold more than 2 characters ignoring
 * spaces and commas. Each suggestion joins bold primary text with smaller secondary text, and new
 * style appends a manual-entry item. It shares streetBeforeLength, streetBeforeText and
 * showGoogleMap with the layout.
 */
package com.zalleren.android.business.address.v2.layouts

import android.graphics.Typeface
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

import androidx.core.content.ContextCompat

import com.telnedor.litbcore.utils.formatAsHtml
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.zalleren.android.R
import com.zalleren.android.application.AppInfoManager
import com.zalleren.android.util.AppUtil

import java.util.regex.Pattern

internal class AddressTextWatcher(
        private val layout: AddAddressLayout
) : TextWatcher {

    /**
     * Stays true until a search is sent; only then does the stricter pattern apply to every query.
     */
    var isFirst = true

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        layout.streetBeforeLength = s?.length ?: 0
        layout.streetBeforeText = s
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        val streetAddress = layout.streetAddressView.getEditTextText()
        if (layout.isGoogleMapNewStyle()) {
            if (TextUtils.isEmpty(streetAddress)) {
                layout.showGoogleMap = true
            }
            val inputString: String = s?.toString() ?: ""
            // Text shorter than the recorded length counts as a deletion: suggestions are removed
            // and no search is sent.
            if (layout.streetBeforeLength > inputString.length) {
                layout.streetAddressView.findViewById<MaterialAutoCompleteTextView>(R.id.editText)?.setAdapter(null)
                layout.streetAddressView.findViewById<MaterialAutoCompleteTextView>(R.id.editText)?.dismissDropDown()
                return
            }
            val tempString = inputString.replace(" ", "").replace(",", "")
            // The first query for an address that is not new needs only two allowed leading
            // characters. Otherwise three or more allowed characters must be followed by
            // whitespace, a comma or '|'. Example: '12 Main St' matches at '12 Main ', while
            // 'Main' does not.
            val pattern = if (isFirst) {
                if (layout.isAddNewAddress()) {
                    Pattern.compile("^([a-zA-Z0-9_\\s,-]{3,})+[\\s|,]")
                } else {
                    Pattern.compile("^([a-zA-Z0-9_\\s,-]{2,})")
                }
            } else {
                Pattern.compile("^([a-zA-Z0-9_\\s,-]{3,})+[\\s|,]")
            }
            val matcher = pattern.matcher(inputString)
            // Example: 'ab' passes the loose pattern, but it has only 2 characters once spaces and
            // commas are removed, so nothing is sent.
            if (!matcher.find() || tempString.length <= 2) {
                return
            }
        }
        // Each query gets a new session token and is limited to the chosen country's two-letter
        // code, or to the app's code when no country is chosen.
        if (!TextUtils.isEmpty(streetAddress) && layout.showGoogleMap) {
            isFirst = false
            val autoCompleteAddresses: ArrayList<Pair<String, SpannableStringBuilder>> = ArrayList()
            val newToken = AutocompleteSessionToken.newInstance()
            val countryCode = layout.getCurrentCountry()?.isoCode2
                    ?: AppInfoManager.getInstance().countryISOCode
            val countryCodeArray: MutableList<String> = ArrayList()
            countryCodeArray.add(countryCode)

            val request = FindAutocompletePredictionsRequest.builder()
                    .setQuery(layout.streetAddressView.getEditTextText())
                    .setCountries(countryCodeArray)
                    .setSessionToken(newToken)
                    .build()

            val responseTask = layout.placesClient.findAutocompletePredictions(request)
            val taskData = responseTask.addOnSuccessListener { response ->
                for (prediction in response.autocompletePredictions) {
                    val primaryText: SpannableString = prediction.getPrimaryText(StyleSpan(Typeface.BOLD)) as SpannableString
                    val secondaryText: SpannableString = prediction.getSecondaryText(StyleSpan(Typeface.BOLD)) as SpannableString
                    secondaryText.setSpan(AbsoluteSizeSpan(AppUtil.DensityUtil.sp2px(layout.context, 12f)), 0, secondaryText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    secondaryText.setSpan(ForegroundColorSpan(ContextCompat.getColor(layout.context, R.color.color_666666)), 0, secondaryText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    val springBuilder = SpannableStringBuilder()
                    springBuilder.append(primaryText)
                    if (!layout.isGoogleMapNewStyle()) {
                        springBuilder.append("\n")
                    }
                    springBuilder.append(secondaryText)
                    autoCompleteAddresses.add(Pair(prediction.placeId, springBuilder))
                }
                if (autoCompleteAddresses.isNotEmpty() && layout.isGoogleMapNewStyle()) {
                    // The extra item uses the same id as CANT_FIND_THE_ADDRESS_KEY and is added
                    // only when there are real results.
                    autoCompleteAddresses.add(Pair("0x10086", SpannableStringBuilder(layout.getString(R.string.cant_find_the_address_enter_it_manually).formatAsHtml())))
                }
                layout.streetAddressView.notifyAutoCompleteText(autoCompleteAddresses)
            }
            taskData.addOnFailureListener { exception ->
                exception.printStackTrace()
            }
        } else {
            // With search off or an empty field, the suggestion list is emptied.
            val autoCompleteAddresses: ArrayList<Pair<String, SpannableStringBuilder>> = ArrayList()
            layout.streetAddressView.notifyAutoCompleteText(autoCompleteAddresses)
        }
    }
}
