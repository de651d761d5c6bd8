/*
 * Runs product requests for a combined-sale screen. Each public method launches a coroutine that
 * collects a repository flow and forwards each Resource it emits into a private buffered channel,
 * which the screen reads through the matching public flow. Since receiveAsFlow hands each value to
 * one collector only, two collectors of one flow would split its results between them. Repository
 * exceptions arrive as error Resources rather than being thrown to the caller.
 */
package com.zalleren.android.business.product.services

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.telnedor.litbcore.base.livedata.SingleLiveEvent
import com.telnedor.litbcore.http.Resource
import com.zalleren.android.entity.product.CombineSaleProductEntity
import com.zalleren.android.entity.product.ProductAddCartEntity
import com.zalleren.android.entity.product.ProductOverseaSkuEntity
import com.zalleren.android.entity.product.ProductSkuValidationEntity

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class ProductCombineSaleVM(val repository: ProductCombineSaleRepo): ViewModel() {

    /**
     * Buffered, so results sent before the screen starts collecting wait in the channel instead of
     * being dropped; send suspends only when the buffer is full.
     */
    private val _productInfo = Channel<Resource<CombineSaleProductEntity?>>(Channel.BUFFERED)
    val productInfo = _productInfo.receiveAsFlow()

    private val _hasFavoriteProduct = Channel<Resource<Boolean?>>(Channel.BUFFERED)
    val hasFavoriteProduct = _hasFavoriteProduct.receiveAsFlow()

    private val _addFavoriteProduct = Channel<Resource<Boolean?>>(Channel.BUFFERED)
    val addFavoriteProduct = _addFavoriteProduct.receiveAsFlow()

    private val _addToCart = Channel<Resource<ProductAddCartEntity?>>(Channel.BUFFERED)
    val addToCart = _addToCart.receiveAsFlow()

    private val _skuProductItemPrice = Channel<Resource<ProductSkuValidationEntity?>>(Channel.BUFFERED)
    val skuProductItemPrice = _skuProductItemPrice.receiveAsFlow()

    private val _skuItemsOverseaInfo = Channel<Resource<ProductOverseaSkuEntity?>>(Channel.BUFFERED)
    val skuItemsOverseaInfo = _skuItemsOverseaInfo.receiveAsFlow()

    val addCartEvent = SingleLiveEvent<ProductAddCartParams>()

    /**
     * fetch Item with edmKey
     */
    fun fetchProductItemInfo(productId: String, edmKey: String){
        // Because it runs in viewModelScope, an unfinished request is cancelled when the ViewModel
        // is cleared.
        viewModelScope.launch {
            // Loading goes first so the screen can show progress; a successful call then yields
            // loading followed by each Resource the repository emits.
            _productInfo.send(Resource.loading(null))
            // catch sees only exceptions from the repository flow; the error keeps just the text
            // of e.toString(), with null data.
            repository.fetchProductItemInfo(productId, edmKey)
                .catch { e ->
                    _productInfo.send(Resource.error(Throwable(e.toString()), null))
                }
                .collect {
                    _productInfo.send(it)
                }
        }
    }


    fun fetchHasFavoriteProduct(productId: String) {
        // No loading state is sent here, unlike the product, price and cart requests, so
        // collectors first see the repository's own value.
        viewModelScope.launch {
            repository.fetchHasFavoriteProduct(productId)
                .catch { e ->
                    _hasFavoriteProduct.send(Resource.error(Throwable(e.toString()), null))
                }
                .collect {
                    _hasFavoriteProduct.send(it)
                }
        }
    }

    fun fetchAddFavoriteProduct(pair: Pair<Boolean, String>) {
        viewModelScope.launch {
            // The pair is handed to the repository unchanged.
            repository.fetchFavoriteProduct(pair)
                .catch { e ->
                    _addFavoriteProduct.send(Resource.error(Throwable(e.toString()), null))
                }
                .collect {
                    _addFavoriteProduct.send(it)
                }
        }
    }

    fun fetchProductItemPrice(params: ProductItemPriceParams){
        viewModelScope.launch {
            _skuProductItemPrice.send(Resource.loading(null))
            repository.fetchProductItemPrice(params)
                .catch { e ->
                    _skuProductItemPrice.send(Resource.error(Throwable(e.toString()), null))
                }
                .collect {
                    _skuProductItemPrice.send(it)
                }
        }
    }

    /**
     * Adds the product to the cart; results go to [addToCart].
     */
    fun fetchAddFavoriteProduct(params: ProductAddCartParams) {
        // This overload shares the favorite method's name but is picked by its
        // ProductAddCartParams argument and reports to the cart channel.
        viewModelScope.launch {
            _addToCart.send(Resource.loading(null))
            repository.fetchProductAddToCart(params)
                .catch { e ->
                    _addToCart.send(Resource.error(Throwable(e.toString()), null))
                }
                .collect {
                    _addToCart.send(it)
                }
        }
    }

    /**
     * Takes the same params type as the price request but uses a separate channel, so both results
     * stay apart.
     */
    fun fetchItemsOverseaSku(params: ProductItemPriceParams) {
        viewModelScope.launch {
            _skuItemsOverseaInfo.send(Resource.loading(null))
            repository.fetchItemsOverseaSku(params)
                .catch { e ->
                    _skuItemsOverseaInfo.send(Resource.error(Throwable(e.toString()), null))
                }
                .collect {
                    _skuItemsOverseaInfo.send(it)
                }
        }
    }
}
