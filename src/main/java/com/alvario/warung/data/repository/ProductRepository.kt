/*
 * Wraps the product endpoints in Results through apiCall. Add and update build one shared JSON
 * body with productBody, so both always send the same fields.
 */
package com.alvario.warung.data.repository

import com.alvario.warung.data.remote.request.UnitsItem
import com.alvario.warung.data.remote.response.product.AddProductResponse
import com.alvario.warung.data.remote.response.product.DetailProductResponse
import com.alvario.warung.data.remote.response.product.ProductResponse
import com.alvario.warung.data.remote.retrofit.ApiConfig
import com.alvario.warung.util.TokenManager

class ProductRepository(tokenManager: TokenManager) {
    private val apiService = ApiConfig.getApiService(tokenManager)

    /**
     * Forwards the paging source's page and limit along with the current search, sort and optional
     * category filter.
     */
    suspend fun getProductPage(page: Int, limit: Int, search: String?, sort: String, category: Int?): Result<ProductResponse> =
        apiCall { apiService.getProducts(page, limit, search, sort, category) }

    suspend fun getDetailProduct(id: Int): Result<DetailProductResponse> =
        apiCall { apiService.getProduct(id) }

    suspend fun addProduct(
        name: String, description: String, categoriesId: Int, images: List<String>, units: List<UnitsItem>
    ): Result<AddProductResponse> =
        apiCall { apiService.addProduct(productBody(name, description, categoriesId, images, units)) }

    /**
     * The id travels in the path only; the body is the same one add sends.
     */
    suspend fun updateProduct(
        productId: Int, name: String, description: String, categoriesId: Int, images: List<String>, units: List<UnitsItem>
    ): Result<AddProductResponse> =
        apiCall { apiService.updateProduct(productId, productBody(name, description, categoriesId, images, units)) }

    /**
     * Delete answers with the same envelope type as add and update.
     */
    suspend fun deleteProduct(id: Int): Result<AddProductResponse> =
        apiCall { apiService.deleteProduct(id) }

    /**
     * Gson writes units under the request UnitsItem's snake_case names and images as an array of
     * URL strings.
     */
    private fun productBody(name: String, description: String, categoriesId: Int, images: List<String>, units: List<UnitsItem>) =
        mapOf("name" to name, "description" to description, "categories_id" to categoriesId, "images" to images, "units" to units)
}
