/*
 * Loads units from the repository into one LiveData, either all of them or filtered by a search
 * term. searchUnit debounces typing: each new query cancels the pending delayed job, so only a
 * query that lasts 500 ms without a newer one reaches getAllUnit. getAllUnit then posts the
 * repository's Result to unitData.
 */
package com.alvario.warung.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alvario.warung.data.repository.UnitRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class UnitViewModel(private val unitRepository: UnitRepository): ViewModel() {
    private val _unitData = MutableLiveData<Result<UnitDataWrapper>>()
    val unitData: LiveData<Result<UnitDataWrapper>> = _unitData
    private var searchJob: Job? = null
    /**
     * Last query passed to searchUnit; it starts empty, so an initial empty query is ignored.
     */
    private var currentQuery: String = ""

    fun getAllUnit(query: String? = null) {
        viewModelScope.launch {
            val result = unitRepository.getAllUnit(search = query)
            _unitData.postValue(result)
        }
    }

    fun searchUnit(query: String) {
        if (query == currentQuery) return // Skip if query is the same as current
        currentQuery = query
        // Cancel the previous job if it exists
        searchJob?.cancel()
        // Start a new job
        searchJob = viewModelScope.launch {
            // Debounce delay
            delay(500)
            if (query.isEmpty()) {
                getAllUnit()
            } else {
                getAllUnit(query)
            }
        }
    }
}
