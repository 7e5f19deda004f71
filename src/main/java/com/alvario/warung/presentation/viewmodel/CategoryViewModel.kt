/*
 * Loads, searches, sorts and edits shop categories through CategoryRepository, exposing results as
 * LiveData plus a StateFlow of paged data. There are two load paths: getCategoryProduct fills
 * categoryData with a full list, which the id and name lookups read, while getAllCategory feeds
 * categoryPagingFlow from a Pager. currentQuery and currentSort are shared state read by the
 * pager's source factory, so searchCategory and sortCategoryByName set them before reloading. Both
 * search methods debounce through searchJob, and each repository call posts isLoading true before
 * it and false after it.
 */
package com.alvario.warung.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn

import com.alvario.warung.data.paging.CategoryPagingSource
import com.alvario.warung.data.remote.response.CommonResponse
import com.alvario.warung.data.remote.response.category.CategoryResponse
import com.alvario.warung.data.remote.response.category.CategorySingleResponse
import com.alvario.warung.data.remote.response.category.ListCategory
import com.alvario.warung.data.repository.CategoryRepository
import com.alvario.warung.util.Event

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class CategoryViewModel(private val categoryRepository: CategoryRepository) : ViewModel() {

    private val _categoryData = MutableLiveData<Result<CategoryResponse>>()
    val categoryData: LiveData<Result<CategoryResponse>> = _categoryData

    /**
     * Starts as empty PagingData, so a collector shows an empty list until getAllCategory emits
     * its first value.
     */
    val categoryPagingFlow = MutableStateFlow<PagingData<ListCategory>>(PagingData.empty())
    /**
     * Shared by every load and write method, so when calls overlap the value last posted wins.
     */
    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading

    private val _detailLoading = MutableLiveData<Boolean>()
    val detailLoading: LiveData<Boolean> = _detailLoading

    private val _addCategoryResult = MutableLiveData<Result<CommonResponse?>>()
    val addCategoryResult: LiveData<Result<CommonResponse?>> = _addCategoryResult

    private val _updateCategoryResult = MutableLiveData<Result<CommonResponse?>>()
    val updateCategoryResult: LiveData<Result<CommonResponse?>> = _updateCategoryResult

    private val _deleteCategoryResult = MutableLiveData<Result<CommonResponse?>>()
    val deleteCategoryResult: LiveData<Result<CommonResponse?>> = _deleteCategoryResult

    private val _detailCategoryData =
        MutableLiveData<Event<Result<CategorySingleResponse>>>()
    val detailCategoryData: LiveData<Event<Result<CategorySingleResponse>>> =
        _detailCategoryData

    /**
     * Starts true to match the default currentSort of "name".
     */
    private val _isSortByName = MutableLiveData<Boolean>().apply { value = true }
    val isSortByName: LiveData<Boolean> = _isSortByName

    private var searchJob: Job? = null
    private var pagingJob: Job? = null
    /**
     * Both search methods compare against this and share it, so text already applied by one makes
     * the same text a no-op in the other.
     */
    private var currentQuery: String = ""
    /**
     * Holds either "name" or "-name", passed unchanged to CategoryPagingSource.
     */
    private var currentSort: String = "name"

    /**
     * Lists are not reloaded here; a caller must call getAllCategory or getCategoryProduct again
     * to show the new entry.
     */
    fun addCategory(name: String) {
        viewModelScope.launch {
            _isLoading.postValue(true)
            val result = categoryRepository.addCategory(name)
            _addCategoryResult.postValue(result)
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

    fun getAllCategory() {
        pagingJob?.cancel()
        pagingJob = viewModelScope.launch {
            _isLoading.postValue(true)
            // Each call builds a new Pager and stops the one before it. Its factory reads
            // currentQuery and currentSort whenever a source is created, so set both before
            // calling this. An empty query is passed as null.
            val pagingFlow = Pager(
                PagingConfig(
                    pageSize = 5, prefetchDistance = 3, enablePlaceholders = false
                ), pagingSourceFactory = {
                    CategoryPagingSource(
                        categoryRepository,
                        currentQuery.takeIf { it.isNotEmpty() },
                        currentSort
                    )
                }
            ).flow.cachedIn(this) // Pakai cache agar tidak sering reload

            // collect suspends for the life of pagingJob, so this coroutine keeps running until
            // the next getAllCategory cancels it or viewModelScope ends.
            pagingFlow.collect { pagingData ->
                categoryPagingFlow.value = pagingData
                _isLoading.postValue(false)
            }
        }
    }

    /**
     * Reads only categoryData, filled by getCategoryProduct, not the paged list; returns null if
     * that list has not loaded, failed, or has no match, and with duplicate names the first match
     * wins.
     */
    fun getCategoryIdByName(name: String): Int? {
        val result = categoryData.value?.getOrNull()
        return result?.data?.find { it.name == name }?.id
    }

    /**
     * Same lookup in reverse, also limited to categoryData.
     */
    fun getCategoryNameById(categoryId: Int): String? {
        val result = categoryData.value?.getOrNull()
        return result?.data?.find { it.id == categoryId }?.name
    }

    /**
     * A null search asks the repository for the list without a filter.
     */
    fun getCategoryProduct(search: String? = null) {
        viewModelScope.launch {
            _isLoading.postValue(true)
            val result = categoryRepository.getAllCategory(search = search)
            _categoryData.postValue(result)
            _isLoading.postValue(false)
        }
    }

    fun getDetailCategory(categoryId: Int) {
        viewModelScope.launch {
            _detailLoading.postValue(true)
            val result = categoryRepository.getDetailCategory(categoryId)
            _detailCategoryData.postValue(Event(result))
            _detailLoading.postValue(false)
        }
    }

    /**
     * currentSort changes before the reload so the new pager's source factory reads it; for
     * example, false sets "-name" and rebuilds the pager from its first page.
     */
    fun sortCategoryByName(sortByName: Boolean) {
        if (sortByName) {
            _isSortByName.postValue(true)
            currentSort = "name"
        } else {
            _isSortByName.postValue(false)
            currentSort = "-name"
        }
        getAllCategory()
    }

    fun updateCategory(categoryId: Int, name: String) {
        viewModelScope.launch {
            _isLoading.postValue(true)
            val result = categoryRepository.updateCategory(categoryId, name)
            _updateCategoryResult.postValue(result)
            _isLoading.postValue(false)
        }
    }

    /**
     * Cancels the pending debounce; pagingJob and the other launches belong to viewModelScope,
     * which is cancelled when the view model is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        searchJob?.cancel()
    }

    fun searchCategory(query: String) {
        if (query == currentQuery) return

        currentQuery = query
        searchJob?.cancel() // Batalkan job sebelumnya

        // This waits 500 ms before reloading. A new call within that time cancels this job, so
        // only the last query is loaded. getAllCategory starts its own coroutine in
        // viewModelScope, so cancelling searchJob after the delay does not stop it; the next
        // getAllCategory call does.
        searchJob = viewModelScope.launch {
            _isLoading.postValue(true)
            delay(500)
            getAllCategory()
            // Posted right after the reload is started, not after it finishes; getAllCategory's
            // own coroutine posts true again and clears it on its first emission.
            _isLoading.postValue(false)
        }
    }

    /**
     * Same debounce as searchCategory but fills categoryData instead of the pager; because
     * currentQuery is shared, after searchCategory("tea") a call here with "tea" returns without
     * loading.
     */
    fun searchCategoryProduct(query: String) {
        if (query == currentQuery) return

        currentQuery = query
        searchJob?.cancel() // Batalkan job sebelumnya

        searchJob = viewModelScope.launch {
            _isLoading.postValue(true)
            delay(500)
            getCategoryProduct(query)
            _isLoading.postValue(false)
        }
    }

}
