package com.zalleren.android.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zalleren.android.api.LitbApi
import com.zalleren.android.api.LitbService
import com.zalleren.android.entity.category.ChildCategory

/**
 * Loads a top category's children for the category home; each answer is posted to
 * [categoryLiveData]. A failed load posts nothing.
 */
class CategoryViewModel : ViewModel() {

    val categoryLiveData = MutableLiveData<ChildCategory>()

    fun loadCategories(categoryId: String) {
        LitbService.with()
            .path(LitbApi.CHILD_CATEGORIES)
            .parameters(listOf("categoryId" to categoryId))
            .get<ChildCategory>({ category ->
                categoryLiveData.postValue(category)
            })
    }
}
