/*
 * Fetches the unit list as a Result through apiCall, optionally filtered by a search term; a null
 * search is left out of the query.
 */
package com.alvario.warung.data.repository

import com.alvario.warung.data.remote.retrofit.ApiConfig
import com.alvario.warung.presentation.viewmodel.UnitDataWrapper
import com.alvario.warung.util.TokenManager

class UnitRepository(tokenManager: TokenManager) {
    private val apiService = ApiConfig.getApiService(tokenManager)

    suspend fun getAllUnit(search: String? = null): Result<UnitDataWrapper> =
        apiCall { apiService.getUnits(search) }
}
