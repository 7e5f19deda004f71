/*
 * Holds category screen state and runs the repository calls for listing, searching, adding,
 * showing detail, updating and deleting categories in viewModelScope. Each call posts its Result
 * to its own LiveData and sets a loading flag to true before the work and false after it. Detail
 * uses a separate flag and wraps its result in Event. searchCategory debounces input and then
 * calls getAllCategory, which cancels any list fetch still running. Values are set with postValue,
 * so observers receive them on the main thread.
 */
package com.alvario.warung.ui.category.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alvario.warung.data.remote.response.CommonResponse
import com.alvario.warung.data.remote.response.category.CategoryResponse
import com.alvario.warung.data.remote.response.category.CategorySingleResponse
import com.alvario.warung.data.repository.CategoryRepository
import com.alvario.warung.util.Event
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CategoryViewModel(private val categoryRepository: CategoryRepository) : ViewModel() {
    // used for getting all category
    private val _categoryData = MutableLiveData<Result<CategoryResponse>>()
    val categoryData: LiveData<Result<CategoryResponse>> = _categoryData

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading

    private val _detailLoading = MutableLiveData<Boolean>()
    val detailLoading: LiveData<Boolean> = _detailLoading

    // for data submission result state
    private val _addCategoryResult = MutableLiveData<Result<CommonResponse?>>()
    val addCategoryResult: LiveData<Result<CommonResponse?>> = _addCategoryResult

    private val _updateCategoryResult = MutableLiveData<Result<CommonResponse?>>()
    val updateCategoryResult: LiveData<Result<CommonResponse?>> = _updateCategoryResult

    private val _deleteCategoryResult = MutableLiveData<Result<CommonResponse?>>()
    val deleteCategoryResult: LiveData<Result<CommonResponse?>> = _deleteCategoryResult

    // used to get the detail of a category
    private val _detailCategoryData = MutableLiveData<Event<Result<CategorySingleResponse>>>()
    val detailCategoryData: LiveData<Event<Result<CategorySingleResponse>>> = _detailCategoryData

    /**
     * Starts empty, so a first searchCategory call with an empty query returns at once without
     * fetching anything.
     */
    private var currentQuery: String = ""
    private var searchJob: Job? = null
    private var fetchJob: Job? = null

    // this is used to avoid calling api too fast
    fun searchCategory(query: String) {
        if (query == currentQuery) return
        currentQuery = query

        // A new query within 500 ms cancels the pending one during its delay, so only the last
        // query of a burst reaches the repository. A fetch already started is stopped by the
        // next getAllCategory call, so an older result cannot replace a newer one.
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            _isLoading.postValue(true)
            delay(500) // delay 500 ms to avoid too fast data calls

            // Both branches clear the loading flag before the fetch sets it again. An empty query
            // becomes a null search, so typing "ab" and then deleting it asks the repository with
            // search null rather than an empty string.
            if (query.isEmpty()) {
                _isLoading.postValue(false)
                getAllCategory()
            } else {
                _isLoading.postValue(false)
                getAllCategory(query)
            }
        }
    }

    fun getAllCategory(query: String? = null) {
        fetchJob?.cancel()
        fetchJob = viewModelScope.launch {
            _isLoading.postValue(true)
            val result = categoryRepository.getAllCategory(search = query)
            _categoryData.postValue(result)
            _isLoading.postValue(false)
        }
    }

    /**
     * Not cancelled by later calls, so two quick adds both reach the repository, and each posts
     * its own result.
     */
    fun addCategory(name: String) {
        viewModelScope.launch {
            _isLoading.postValue(true)
            val result = categoryRepository.addCategory(name)
            _addCategoryResult.postValue(result)
            _isLoading.postValue(false)
        }
    }

    fun getDetailCategory(categoryId: Int) {
        viewModelScope.launch {
            _detailLoading.postValue(true)
            val result = categoryRepository.getDetailCategory(categoryId)
            // Unlike the other results, this one is wrapped in Event. It also uses detailLoading
            // rather than isLoading, so a detail fetch leaves the list's loading flag untouched.
            _detailCategoryData.postValue(Event(result))
            _detailLoading.postValue(false)
        }
    }

    fun updateCategory(categoryId: Int, name: String) {
        viewModelScope.launch {
            _isLoading.postValue(true)
            val result = categoryRepository.updateCategory(categoryId, name)
            _updateCategoryResult.postValue(result)
            _isLoading.postValue(false)
        }
    }

    fun deleteCategory(categoryId: Int) {
        viewModelScope.launch {
            _isLoading.postValue(true)
            val result = categoryRepository.deleteCategory(categoryId)
            _deleteCategoryResult.postValue(result)
            _isLoading.postValue(false)
        }
    }

    /**
     * Only searchJob is cancelled explicitly here. viewModelScope is itself cancelled when the
     * ViewModel is cleared, which ends the fetch and the other launched coroutines as well.
     */
    override fun onCleared() {
        super.onCleared()
        searchJob?.cancel()
    }
}
