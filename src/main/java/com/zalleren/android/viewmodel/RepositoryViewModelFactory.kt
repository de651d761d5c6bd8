package com.zalleren.android.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Makes a screen's view model from its one repository: the view model class must have a
 * constructor taking that repository.
 */
open class RepositoryViewModelFactory(private val repository: Any) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val constructor = modelClass.constructors.firstOrNull {
            it.parameterTypes.size == 1 && it.parameterTypes[0].isAssignableFrom(repository.javaClass)
        } ?: throw IllegalArgumentException("${modelClass.name} takes no ${repository.javaClass.name}")
        @Suppress("UNCHECKED_CAST")
        return constructor.newInstance(repository) as T
    }
}
