/*
 * Wraps the category endpoints, turning each response into a Result through apiCall; a failure
 * carries the backend's meta message or the HTTP code.
 */
package com.alvario.warung.data.repository

import com.alvario.warung.data.remote.response.CommonResponse
import com.alvario.warung.data.remote.response.category.CategoryResponse
import com.alvario.warung.data.remote.response.category.CategorySingleResponse
import com.alvario.warung.data.remote.retrofit.ApiConfig
import com.alvario.warung.util.TokenManager

class CategoryRepository(tokenManager: TokenManager) {
    /**
     * The client is built from the given tokenManager, so every call carries its token and goes
     * through the same refresh path.
     */
    private val apiService = ApiConfig.getApiService(tokenManager)

    /** The whole list, unpaged, as the category picker and filter need it. */
    suspend fun getAllCategory(search: String? = null): Result<CategoryResponse> =
        apiCall { apiService.getCategories(search = search) }

    /**
     * The paging source sends its loadSize as limit, unchanged.
     */
    suspend fun getCategoryPage(page: Int, limit: Int, search: String?, sort: String): Result<CategoryResponse> =
        apiCall { apiService.getCategories(page, limit, search, sort) }

    suspend fun getDetailCategory(id: Int): Result<CategorySingleResponse> =
        apiCall { apiService.getCategory(id) }

    /**
     * Writes send only the name, and the returned envelope holds just meta.
     */
    suspend fun addCategory(name: String): Result<CommonResponse?> =
        apiCall { apiService.addCategory(mapOf("name" to name)) }

    suspend fun updateCategory(id: Int, name: String): Result<CommonResponse?> =
        apiCall { apiService.updateCategory(id, mapOf("name" to name)) }

    suspend fun deleteCategory(id: Int): Result<CommonResponse?> =
        apiCall { apiService.deleteCategory(id) }
}
