/*
 * Search-entry screen that shows the saved search history as chips and a ranked list of top
 * keywords, suggests words while the user types, and sends each search to the product list or a
 * deep link. Typed text goes through the text watcher to a debounced related-words request, and
 * showAutoCompleteData merges matching history words with the returned suggestions. Every way of
 * searching ends in doSearch, which logs analytics, may add to history and opens
 * ProductListActivity. The showAutoComplete flag keeps suggestions from being requested while a
 * click writes text into the box, and isNeedRefreshSearchHistory postpones the chip rebuild until
 * onResume.
 */
package com.zalleren.android.business.searchv2

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.telnedor.litbcore.utils.getDp
import com.telnedor.litbcore.utils.viewDebounceOnMainThread
import com.google.android.flexbox.FlexboxLayout
import com.gyf.immersionbar.ImmersionBar
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.Track
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.business.listing.ProductListActivity
import com.zalleren.android.business.pay.config.PayAddressRegex
import com.zalleren.android.deeplink.ParseDeepLinkActivity
import com.zalleren.android.ui.activity.BaseActivity
import com.zalleren.android.ui.view.FlexBoxLayoutMaxLines
import com.zalleren.android.util.FileUtil
import com.zalleren.android.util.SearchManager
import com.zalleren.android.util.ToastUtil
import com.zalleren.util.GsonUtils

import java.util.ArrayList
import java.util.Locale

import kotlin.math.min

class SearchWordsActivity : BaseActivity() {

    /**
     * Shown in turn with scrollView: when suggestions are visible the scroll view is gone, and the
     * other way round.
     */
    lateinit var rvAutoComplete: RecyclerView
    lateinit var scrollView: ScrollView

    private val autoCompleteAdapter by lazy {
        SearchWordsAutoCompleteAdapter()
    }
    /**
     * Set by doSearch when a word added to history differs from the last search; read and cleared
     * once in onResume.
     */
    private var isNeedRefreshSearchHistory = false
    private lateinit var llTopSearch: LinearLayout
    private lateinit var llTopSearchParent: FrameLayout
    private lateinit var llSearchHistory: LinearLayout
    /**
     * Taken from the "search_words" extra and used to prefill the search box.
     */
    private var searchOldWord: String? = null
    /**
     * Last word passed to doSearch, compared there to decide whether the history chips need
     * rebuilding.
     */
    private var mSearchWord: String = ""
    /**
     * From the "search_category_id" extra; empty or "0" loads top keywords from the cached file,
     * any other value requests them for that category.
     */
    private var categoryId: String = ""
    private lateinit var flShowSearchHistory: FlexBoxLayoutMaxLines
    private lateinit var rlSearchEdit: RelativeLayout
    private lateinit var searchEditText: EditText
    private lateinit var ivClearLocalHistory: RelativeLayout
    private lateinit var ivClearEditText: LinearLayout
    /**
     * False while a history or suggestion click writes its word into the box, so that setText does
     * not start a suggestion request; onResume and onNewIntent set it back to true.
     */
    private var showAutoComplete = true
    /**
     * Link of the default (hint) keyword; when non-empty, searching with an empty box opens this
     * link instead of searching the hint.
     */
    private var defaultLinkUrl: String? = ""

    private val viewModel: SearchWordsViewModel by viewModels()
    /**
     * Lazy, so it is first built after initView has assigned searchEditText. A successful request
     * shows the suggestion list and hides the scroll view; a failed one clears the suggestions and
     * shows the scroll view again.
     */
    private val searchAutoCompleteDebounce: (String) -> Unit by lazy {
        searchEditText.viewDebounceOnMainThread(500) {
            viewModel.requestRelatedWords(it, success = {
                rvAutoComplete.visibility = View.VISIBLE
                scrollView.visibility = View.GONE
                showAutoCompleteData(it.keyWords)
            }, error = {
                rvAutoComplete.visibility = View.GONE
                autoCompleteAdapter.data.clear()
                scrollView.visibility = View.VISIBLE
            })
        }
    }

    /**
     * initView must run first because initData fills views that initView looks up.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_refactor)
        initView()
        initData()
    }

    override fun onDestroy() {
        // Histories are written out once, at the end of the screen's life, after all additions and
        // clears made on it.
        SearchManager.getInstance().writeSearchHistories()
        super.onDestroy()
    }

    /**
     * Reuses the open screen: reads the new category, clears old suggestions and sets the current
     * text again so afterTextChanged fires with autocomplete on and requests suggestions for it;
     * then reloads the top keywords for the new category.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        showAutoComplete = true
        categoryId = intent?.getStringExtra("search_category_id").orEmpty()
        autoCompleteAdapter.data.clear()
        autoCompleteAdapter.notifyDataSetChanged()
        scrollView.visibility = View.GONE
        searchEditText.setText(searchEditText.text)
        searchEditText.setSelection(searchEditText.text.length)
        initTopKeyWords()
    }

    override fun onResume() {
        super.onResume()
        // A history or suggestion click turned autocomplete off before leaving; coming back turns
        // it on again.
        if (!showAutoComplete) {
            showAutoComplete = true
        }
        if (isNeedRefreshSearchHistory) {
            initSearchHistory()
            isNeedRefreshSearchHistory = false
        }
    }

    private fun initData() {
        initSearchHistory()
        initTopKeyWords()
    }

    /**
     * Removes all chips before adding them, so repeated calls do not duplicate them; the section
     * is hidden when there is no history.
     */
    private fun initSearchHistory() {
        val localSearchHistory = viewModel.getLocalSearchHistory()
        llSearchHistory.visibility =
            if (localSearchHistory.isNullOrEmpty()) View.GONE else View.VISIBLE
        flShowSearchHistory.removeAllViews()
        viewModel.getLocalSearchHistory()?.forEach {
            // Inflated with no parent, so addView gives the chip default
            // FlexboxLayout.LayoutParams, which the cast below relies on.
            val inflate = layoutInflater.inflate(R.layout.item_search_text, null, false).apply {
                findViewById<TextView>(R.id.tvWords).text = it
                flShowSearchHistory.addView(this)
            }
            (inflate.layoutParams as FlexboxLayout.LayoutParams).apply {
                // Leaves 12dp above and to the end of each chip.
                setMargins(0, 12.getDp(), 12.getDp(), 0)
                inflate.layoutParams = this
            }
            inflate.setOnClickListener { view -> onSearchHistoryWordClick(this, it, view) }
        }
    }

    private fun initTopKeyWords() {
        // Without a category the top keywords come only from JSON cached under
        // "search_default_keyword"; an empty cache hides the section and no request is made.
        if (categoryId.isEmpty() || categoryId == "0") {
            val localDefaultRecommendKeyword = FileUtil.loadString("search_default_keyword")
            if (localDefaultRecommendKeyword.isNotEmpty()) {
                val recommendKeywordInfo: RecommendKeywordInfo =
                    GsonUtils.getGsonInstance().fromJson<RecommendKeywordInfo>(
                        localDefaultRecommendKeyword,
                        RecommendKeywordInfo::class.java
                    )
                addTopKeyWords(recommendKeywordInfo)
            } else {
                llTopSearchParent.visibility = View.GONE
            }
            return
        }
        // On failure the section is hidden, the message is toasted and the hint goes back to the
        // generic prompt.
        viewModel.getTopKeyWord(categoryId, success = {
            addTopKeyWords(it)
        }, error = {
            llTopSearchParent.visibility = View.GONE
            ToastUtil.showToast(it)
            searchEditText.hint = resources.getString(R.string.what_are_you_looking_for)
        })
    }

    /**
     * Reports the default keyword as shown with "1". The hint changes only for a non-empty
     * keyword, but defaultLinkUrl is overwritten even with null.
     */
    private fun addTopKeyWords(it: RecommendKeywordInfo) {
        ReportUtils.sendReportEvent(ReportUtils.createSearchKeyWordEvent(it.defaultItem?.keyword, "1"), ECtrLogAction.SHOW)
        defaultLinkUrl = it.defaultItem?.linkUrl
        if (!it.defaultItem?.keyword.isNullOrEmpty()) {
            searchEditText.hint = it.defaultItem?.keyword
        }
        llTopSearchParent.visibility =
            if (it.items.isNullOrEmpty()) View.GONE else View.VISIBLE
        llTopSearch.removeAllViews()
        // Rows are ranked index + 1. The first three get gradient backgrounds with white rank
        // text; from the fourth on there is no background and the text uses color_AA7B31, e.g.
        // index 3 shows "4" with no drawable.
        it.items?.forEachIndexed { index, recommendKeyword ->
            val inflate: View =
                layoutInflater.inflate(R.layout.item_top_keyword, null, false).apply {
                    val tvTopSearchRank = findViewById<TextView>(R.id.tvTopSearchRank)
                    val tvTopSearchContent = findViewById<TextView>(R.id.tvTopSearchContent)
                    val tvTopSearchTag = findViewById<TextView>(R.id.tvLabel)
                    val ivTopSearchIcon = findViewById<ImageView>(R.id.ivRankUpOrDown)
                    var colorCode = this@SearchWordsActivity.resources.getColor(R.color.white)
                    val bgDrawable = when (index) {
                        0 -> {
                            ContextCompat.getDrawable(
                                this@SearchWordsActivity,
                                R.drawable.gradient_top_keyword_first
                            )
                        }
                        1 -> {
                            ContextCompat.getDrawable(
                                this@SearchWordsActivity,
                                R.drawable.gradient_top_keyword_second
                            )
                        }
                        2 -> {
                            ContextCompat.getDrawable(
                                this@SearchWordsActivity,
                                R.drawable.gradient_top_keyword_third
                            )
                        }
                        else -> {
                            colorCode = this@SearchWordsActivity.resources.getColor(R.color.color_AA7B31)
                            null
                        }
                    }
                    tvTopSearchRank.text = "${index + 1}"
                    tvTopSearchRank.setTextColor(colorCode)
                    tvTopSearchRank.background = bgDrawable
                    tvTopSearchContent.text = recommendKeyword.keyword
                    tvTopSearchTag.visibility =
                        if (recommendKeyword.isNew == 1) View.VISIBLE else View.GONE
                    // Uppercases whatever text the label already has from its layout.
                    tvTopSearchTag.text = tvTopSearchTag.text.toString().uppercase(Locale.ROOT)

                    // Narrower (24 ems) when the "new" label shows, leaving room for it; 28
                    // otherwise.
                    tvTopSearchContent.maxEms = if (recommendKeyword.isNew != 1) 28 else 24
                    // A rankChange of 0 shows "same" and a positive one shows "up"; a negative or
                    // null value falls through to "down".
                    ivTopSearchIcon.setImageResource(
                        when {
                            recommendKeyword.rankChange == 0 -> {
                                R.drawable.icon_keyword_rank_same
                            }
                            (recommendKeyword.rankChange ?: 0) > 0 -> {
                                R.drawable.icon_keyword_rank_up
                            }
                            else -> {
                                R.drawable.icon_keyword_rank_down
                            }
                        }
                    )
                    setOnClickListener { view ->
                        onTopKeywordClick(recommendKeyword, index, this@SearchWordsActivity, view)
                    }
                    // One show event is reported for each row added.
                    ReportUtils.sendReportEvent(ReportUtils.createTopSearchEvent(recommendKeyword.keyword), ECtrLogAction.SHOW)
                    llTopSearch.addView(this)
                }
            (inflate.layoutParams as LinearLayout.LayoutParams).apply {
                setMargins(0.getDp(), if (index == 0) 0 else 0.getDp(), 0, 0)
                inflate.layoutParams = this
            }
        }
    }

    private fun initView() {
        ImmersionBar.with(this).titleBar(findViewById<View>(R.id.clTitleBar))
            .statusBarDarkFont(true)
            .init()
        findViewById<View>(R.id.llBack).setOnClickListener { onBackClick(this, it) }
        val extras: Bundle? = intent.extras
        categoryId = intent?.getStringExtra("search_category_id").orEmpty()
        searchOldWord = extras?.getString("search_words")
        llTopSearch = findViewById(R.id.llTopSearch)
        llTopSearchParent = findViewById(R.id.llTopSearchParent)
        llSearchHistory = findViewById(R.id.llSearchHistory)
        ivClearLocalHistory = findViewById(R.id.rlRemoveHistory)
        flShowSearchHistory = findViewById(R.id.flSearchHistory)
        searchEditText = findViewById(R.id.searchEdit)
        ivClearEditText = findViewById(R.id.llClearBtn)
        rvAutoComplete = findViewById(R.id.autoFillSearchWordsRv)
        scrollView = findViewById(R.id.searchScrollView)
        rvAutoComplete.adapter = autoCompleteAdapter
        ivClearLocalHistory.setOnClickListener { onClearHistoryClick(this, it) }
        ivClearEditText.setOnClickListener { onClearSearchClick(this, it) }

        // The text is set before the watcher is added below, so the prefilled word does not start
        // a suggestion request.
        if (searchOldWord.isNullOrEmpty()) {
            searchEditText.setText("")
        } else {
            searchEditText.setText(searchOldWord)
        }
        searchEditText.isFocusable = true
        searchEditText.isFocusableInTouchMode = true
        searchEditText.requestFocus()
        searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // The clear button is hidden only when the box is empty.
                ivClearEditText.visibility =
                    if (s != null && s.isEmpty()) View.GONE else View.VISIBLE
                if (s != null) {
                    if (showAutoComplete) {
                        searchAutoCompleteDebounce.invoke(s.toString())
                    }
                }
            }
        })
        // On the search key: an empty box with the generic hint does nothing. Typed text is
        // searched, added to history and reported as a click. An empty box opens defaultLinkUrl if
        // set, otherwise searches the hint without adding it to history. Returning true consumes
        // the action.
        searchEditText.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val hint = v.hint
                val input = v.text.toString()
                if (hint == searchEditText.resources.getString(R.string.what_are_you_looking_for) && input.isEmpty()) {
                    return@setOnEditorActionListener true
                }
                if (input.isNotEmpty()) {
                    doSearch(input, true)
                    ReportUtils.sendReportEvent(ReportUtils.createSearchKeyWordEvent(input, null), ECtrLogAction.CLICK)
                } else {
                    defaultLinkUrl.let { 
                        if (it.isNullOrEmpty()) {
                            if (hint.isNotEmpty()) {
                                doSearch(hint.toString(), false)
                            }
                        } else {
                            ParseDeepLinkActivity.openDeepLinkActivity(this, defaultLinkUrl)
                        }
                    }
                }
                return@setOnEditorActionListener true
            }
            false
        }
        autoCompleteAdapter.setOnItemClickListener { baseQuickAdapter, view, position ->
            onAutoCompleteItemClick(this, baseQuickAdapter, view, position)
        }
    }

    /**
     * Trimming only checks for blank input, e.g. "  " returns here; the untrimmed word is what
     * gets searched, logged and stored.
     */
    private fun doSearch(searchWord: String, isAddHistory: Boolean) {
        if (TextUtils.isEmpty(searchWord)) {
            return
        }
        // The predicate strips spaces and every control character at or below ' '.
        val trim = searchWord.trim { it <= ' ' }
        if (trim.isEmpty()) {
            return
        }
        val bundle = Bundle()
        // The search term is put in the bundle only when the word does not match the email
        // pattern; fb_search_string is always sent.
        if (!PayAddressRegex.regexEmail(this, searchWord).first) {
            bundle.putString("search_term", searchWord)
        }
        Track.getSingleton().GAScreenTrack(40, "search")
        bundle.putString("fb_search_string", searchWord)
        Track.getSingleton().appEventsLogger.logEvent("fb_mobile_search", bundle)
        if (isAddHistory) {
            SearchManager.getInstance().addHistory(searchWord)
            // Searching "shoes" twice in a row adds it both times, but only the first sets the
            // refresh flag, since mSearchWord is already "shoes" the second time.
            isNeedRefreshSearchHistory = mSearchWord != searchWord
        }
        mSearchWord = searchWord

        // This setText fires the watcher, so a search from the keyboard or a top keyword also
        // requests suggestions; history and suggestion clicks have turned that off first.
        searchEditText.setText(searchWord)
        searchEditText.setSelection(searchWord.length)
        ProductListActivity.openActivity(searchWord, this)
    }

    /**
     * Collects history words that contain the current text (case-sensitive), keeps the first three
     * in history order, marks them as history items and puts the server keywords after them;
     * setNewInstance replaces the whole list. With an empty box every word matches, so the first
     * three histories are shown.
     */
    internal fun showAutoCompleteData(keyWords: List<AutoCompleteKeyWord>) {
        val historyWordList = ArrayList<String>()
        val searchWords = searchEditText.text.toString()
        SearchManager.getInstance().searchHistories.forEach {
            if (it.contains(searchWords)) {
                historyWordList.add(it)
            }
        }
        // up to three matching history words come before the suggestions
        historyWordList.subList(0, min(historyWordList.size, 3)).map {
            AutoCompleteKeyWord().also { keyword ->
                keyword.isHistory = true
                keyword.keyword = it
                keyword.searchWords = searchWords
            }
        }.toMutableList<Any>().let {
            it.addAll(keyWords)
            autoCompleteAdapter.setNewInstance(it)
        }
    }

    /**
     * Click handlers take the activity as a parameter and reach its private members from the
     * companion.
     */
    companion object {

        @JvmStatic
        fun onBackClick(activity: SearchWordsActivity, view: View) {
            activity.finish()
        }

        @JvmStatic
        fun onClearHistoryClick(activity: SearchWordsActivity, view: View) {
            // Only the section is hidden; its chips stay until initSearchHistory runs again.
            SearchManager.getInstance().removeAllHistory()
            activity.llSearchHistory.visibility = View.GONE
        }


        @JvmStatic
        fun onClearSearchClick(activity: SearchWordsActivity, view: View) {
            // Empties the box, hides and clears the suggestions, shows the scroll view and keeps
            // focus for new input.
            activity.searchEditText.setText("")
            activity.rvAutoComplete.visibility =  View.GONE
            activity.autoCompleteAdapter.data.clear()
            activity.scrollView.visibility = View.VISIBLE
            activity.searchEditText.requestFocus()
        }


        @JvmStatic
        fun onTopKeywordClick(recommendKeyword: RecommendKeyword, index: Int, activity: SearchWordsActivity, view: View) {
            // The click is reported with the 1-based rank. A keyword with a link opens it;
            // otherwise its word is searched without being added to history.
            ReportUtils.sendReportEvent(ReportUtils.createTopSearchEvent(recommendKeyword.keyword, (index + 1).toString()), ECtrLogAction.CLICK)
            if (recommendKeyword.linkUrl.isNullOrEmpty().not()) {
                ParseDeepLinkActivity.openDeepLinkActivity(activity, recommendKeyword.linkUrl)
            } else {
                activity.doSearch(recommendKeyword.keyword.orEmpty(), false)
            }
        }

        @JvmStatic
        fun onSearchHistoryWordClick(activity: SearchWordsActivity, word: String, view: View) {
            // Must be turned off before doSearch, whose setText would otherwise request
            // suggestions for the chosen word.
            activity.showAutoComplete = false
            activity.doSearch(word, true)
        }

        @JvmStatic
        fun onAutoCompleteItemClick(activity: SearchWordsActivity, baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            activity.showAutoComplete = false
            // Bounds check on the position; the cast holds because showAutoCompleteData fills the
            // list only with AutoCompleteKeyWord items. An item with a null keyword does nothing,
            // though autocomplete stays off until onResume.
            if (activity.autoCompleteAdapter.data.size > position) {
                val item: AutoCompleteKeyWord = activity.autoCompleteAdapter.data[position] as AutoCompleteKeyWord
                item.keyword?.let {
                    activity.doSearch(it, true)
                }
            }
        }


    }


}
