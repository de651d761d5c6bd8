/*
 * Supplies the search page's word lists from three sources: the locally stored history through
 * SearchManager, and two backend calls that report through success and error callbacks. Top
 * keywords use the callback-style get. Completions run asyncIO inside viewModelScope, so they are
 * cancelled when the ViewModel is cleared.
 */
package com.zalleren.android.business.searchv2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalleren.android.api.LitbApi
import com.zalleren.android.api.LitbService
import com.zalleren.android.api.LitbVelaService
import com.zalleren.android.util.SearchManager
import kotlinx.coroutines.launch

/**
 * The search page's words: the words searched before on this device, the top words of a category
 * and the completions of what is being typed.
 */
class SearchWordsViewModel : ViewModel() {

    fun getLocalSearchHistory(): List<String>? = SearchManager.getInstance().searchHistories

    fun getTopKeyWord(
        categoryId: String,
        success: (RecommendKeywordInfo) -> Unit,
        error: (String?) -> Unit
    ) {
        // The error callback receives the throwable's message, which may be null.
        LitbService.with().path(LitbApi.TOP_KEY_WORDS_V2)
            .parameters(listOf("categoryId" to categoryId))
            .get<RecommendKeywordInfo>(success) { error(it?.message) }
    }

    fun requestRelatedWords(
        searchWords: String,
        success: (AutoCompleteData) -> Unit,
        error: (String?) -> Unit
    ) {
        viewModelScope.launch {
            val resp = LitbVelaService.with().path(LitbApi.KEY_WORDS_AUTO_COMPLETE)
                .parameters(listOf("keywords" to searchWords))
                .asyncIO<AutoCompleteData>()
            // success needs both a successful flag and non-null info. Otherwise error receives the
            // response's message, or null when there was no response at all.
            val data = resp?.info
            if (resp?.isSuccess == true && data != null) {
                success(data)
            } else {
                error(resp?.errorMsg)
            }
        }
    }
}
