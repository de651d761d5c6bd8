/*
 * Wraps one-shot suspend requests in cold single-value flows and collects them in a lifecycle
 * coroutine scope, optionally around a loading dialog. launchCustomFlow is the core: it fires
 * start and completion callbacks around the request and turns a request failure into an error
 * callback, so collectors only receive successful values. launchFlow narrows it to
 * BaseResultEntity results, which callers dispatch through parseData.
 */
package com.zalleren.android.extensions

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.zalleren.android.api.BaseResultEntity
import com.zalleren.android.api.ResultBuilder
import com.zalleren.android.api.parseData
import com.zalleren.android.base.impl.IUiView
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * collect的封装，基于[parseData]进行回调
 */
fun <T> IUiView.launchAndCollect(
    requestBlock: suspend () -> BaseResultEntity<T?>,
    listenerBuilder: ResultBuilder<T?>.() -> Unit
) {
    // Collection is cancelled when this lifecycle is destroyed, and a failed request reaches
    // neither parseData nor the caller, since no error callback is passed here.
    lifecycleScope.launch {
        launchFlow(requestBlock).collect {
            it.parseData(listenerBuilder)
        }
    }
}

fun <T> IUiView.launchAndCollectCustom(
    requestBlock: suspend () -> T,
    result: T.() -> Unit,
) {
    lifecycleScope.launch {
        launchCustomFlow(requestBlock).collect {
            result.invoke(it)
        }
    }
}

/**
 * 在[LifecycleOwner]的指定生命周期进行Flow collect的封装，基于[parseData]进行回调
 * @param owner [Fragment]或[Activity]
 * @param minActiveState 最小生命周期,默认[Lifecycle.State.STARTED]。即该生命周期内Flow启动收集，生命周期结束后停止收集，下次再进入生命周期则重新启动收集。
 */
fun <T> Flow<BaseResultEntity<T?>>.launchAndCollectIn(
    owner: LifecycleOwner,
    minActiveState: Lifecycle.State = Lifecycle.State.STARTED,
    listenerBuilder: ResultBuilder<T?>.() -> Unit
) {
    // Reading viewLifecycleOwner throws unless the fragment's view exists, so for fragments this
    // must be called between onCreateView and onDestroyView.
    if (owner is Fragment) {
        // Fragments collect against their view lifecycle
        val viewOwner = owner.viewLifecycleOwner
        viewOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels the collect when the lifecycle drops below minActiveState
            // and restarts it from the beginning on re-entry, so a cold flow re-runs its work;
            // with STARTED, going to background and back collects twice.
            owner.viewLifecycleOwner.repeatOnLifecycle(minActiveState) {
                this@launchAndCollectIn.collect {
                    it.parseData(listenerBuilder)
                }
            }
        }
    } else {
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(minActiveState) {
                this@launchAndCollectIn.collect {
                    it.parseData(listenerBuilder)
                }
            }
        }
    }
}

fun <T> launchCustomFlow(
    requestBlock: suspend () -> T,
    startCallback: (() -> Unit)? = null,
    completeCallback: (() -> Unit)? = null,
    onErrorCallback: (() -> Unit)? = null
): Flow<T> {
    // onCompletion runs after success, failure or cancellation, and catch sits below it, so on
    // failure the completion callback runs before the error callback and nothing is emitted. catch
    // only handles upstream errors, so an exception from the collector's own lambda still
    // propagates.
    return flow {
        emit(requestBlock())
    }.onStart {
        startCallback?.invoke()
    }.onCompletion {
        completeCallback?.invoke()
    }.catch {
        onErrorCallback?.invoke()
    }
}

fun <T> launchFlow(
    requestBlock: suspend () -> BaseResultEntity<T?>,
    startCallback: (() -> Unit)? = null,
    completeCallback: (() -> Unit)? = null,
    errorCallback: (() -> Unit)? = null
): Flow<BaseResultEntity<T?>> {
    return launchCustomFlow(requestBlock, startCallback, completeCallback, errorCallback)
}

fun IUiView.launchWithLoading(
    requestBlock: suspend () -> Unit,
) {
    lifecycleScope.launch {
        // With no catch, a failing requestBlock still hides the dialog through onCompletion, then
        // rethrows into lifecycleScope.
        flow {
            requestBlock()
            emit(Unit)
        }.onStart {
            showLoadingDialog()
        }.onCompletion {
            hideLoadingDialog()
        }.collect()
    }
}

/**
 * 显示加载对话框并进行 collect 的封装，基于[parseData]进行回调
 */
fun <T> IUiView.launchWithLoadingAndCollect(
    requestBlock: suspend () -> BaseResultEntity<T?>,
    listenerBuilder: ResultBuilder<T?>.() -> Unit
) {
    lifecycleScope.launch {
        launchFlow(
            requestBlock,
            startCallback = { showLoadingDialog() },
            completeCallback = { hideLoadingDialog() }
        ).collect {
            it.parseData(listenerBuilder)
        }
    }
}

fun <T> IUiView.launchWithLoadingAndCollectCustom(
    requestBlock: suspend () -> T,
    result: (T) -> Unit,
    onErrorCallback: (() -> Unit)? = null
) {
    lifecycleScope.launch {
        launchCustomFlow(
            requestBlock,
            startCallback = { showLoadingDialog() },
            completeCallback = { hideLoadingDialog() },
            onErrorCallback = { onErrorCallback?.invoke() }
        ).collect {
            result.invoke(it)
        }
    }
}

/**
 * The same without an error callback, for callers that hand the result block as a trailing lambda
 * (`launchWithLoadingAndCollectCustom({ request }) { data -> }`); a failed request only hides the
 * loading dialog.
 */
fun <T> IUiView.launchWithLoadingAndCollectCustom(
    requestBlock: suspend () -> T,
    result: (T) -> Unit
) {
    // The explicit null selects the three-parameter overload; with two arguments this call would
    // resolve to itself.
    launchWithLoadingAndCollectCustom(requestBlock, result, null)
}
