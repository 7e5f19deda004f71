/*
 * Backs the product screens by holding a search keyword, a sort key and a category filter, and by
 * rebuilding a paged product stream from them whenever one changes. Filter and search changes both
 * end in getAllProduct, which cancels the previous paging collection and publishes fresh
 * PagingData to productPagingFlow. Add, update, delete and detail calls go through
 * ProductRepository, and each one posts its Result to its own LiveData, with isLoading set true
 * before the call and false after it. The class also keeps an editable list of unit rows for the
 * product form.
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

import com.alvario.warung.data.model.UnitUiModel
import com.alvario.warung.data.paging.ProductPagingSource
import com.alvario.warung.data.remote.request.UnitsItem
import com.alvario.warung.data.remote.response.product.AddProductResponse
import com.alvario.warung.data.remote.response.product.DetailProductResponse
import com.alvario.warung.data.remote.response.product.ListProduct
import com.alvario.warung.data.repository.ProductRepository
import com.alvario.warung.util.Event

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class ProductViewModel(
    private val productRepository: ProductRepository
) : ViewModel() {
    /**
     * A null value means no category filter. The paging factory reads this value each time it
     * creates a PagingSource.
     */
    private val _selectedCategoryId = MutableLiveData<Int?>(null) // null = Tampil Semua
    val selectedCategoryId: LiveData<Int?> = _selectedCategoryId

    // StateFlow untuk keyword pencarian
    private val currentQuery = MutableStateFlow("")

    // State untuk sort
    private val currentSort = MutableStateFlow("name")

    /**
     * searchJob holds the pending debounced search, and pagingJob holds the collection of the
     * current Pager.
     */
    private var searchJob: Job? = null
    private var pagingJob: Job? = null
    /**
     * Starts as empty PagingData so collectors get a value before the first Pager emits. Each
     * emission of the current Pager replaces it.
     */
    val productPagingFlow = MutableStateFlow<PagingData<ListProduct>>(PagingData.empty())
    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: MutableLiveData<Boolean> = _isLoading
    private val _detailProductData = MutableLiveData<Event<Result<DetailProductResponse>>>()
    val detailProductData: MutableLiveData<Event<Result<DetailProductResponse>>> = _detailProductData
    /**
     * Seeded with one row (quantity 1, baseRate 1.0) so the form opens with a unit. removeUnit
     * refuses to shrink the list below one row.
     */
    private val _unitsList = MutableLiveData<List<UnitUiModel>>().apply {
        value = listOf(
            UnitUiModel(quantity = 1, baseRate = 1.0) // Baris pertama otomatis harga satuan
        )
    }
    val unitsList: LiveData<List<UnitUiModel>> = _unitsList
    private val _toastMessage = MutableLiveData<String>()
    val toastMessage: LiveData<String> = _toastMessage
    private val _addProductResult = MutableLiveData<Result<AddProductResponse>>()
    val addProductResult: LiveData<Result<AddProductResponse>> = _addProductResult
    private val _updateProductResult = MutableLiveData<Result<AddProductResponse>>()
    val updateProductResult: LiveData<Result<AddProductResponse>> = _updateProductResult
    private val _deleteProductResult = MutableLiveData<Result<AddProductResponse>>()
    val deleteProductResult: LiveData<Result<AddProductResponse>> = _deleteProductResult
    /**
     * A true value pairs with sort key "name" and false with "-name", the same mapping applyFilter
     * writes into currentSort.
     */
    private val _isSortByName = MutableLiveData<Boolean>().apply { value = true }
    val isSortByName: LiveData<Boolean> = _isSortByName

    /**
     * Sets sort and category together and then reloads. If categoryId is left out, the current
     * category is kept, so applyFilter(false) keeps the filter and switches the sort to "-name".
     */
    fun applyFilter(byName: Boolean, categoryId: Int? = _selectedCategoryId.value) {
        _isSortByName.value = byName
        _selectedCategoryId.value = categoryId
        currentSort.value = if (byName) "name" else "-name"
        getAllProduct()
    }

    /**
     * The repository returns a Result rather than throwing, so observers of addProductResult
     * receive either success or failure.
     */
    fun addProduct(
        name: String,
        description: String,
        categoriesId: Int,
        images: List<String>,
        units: List<UnitsItem>
    ) {
        viewModelScope.launch {
            _isLoading.postValue(true)
            val response = productRepository.addProduct(
                name = name,
                description = description,
                categoriesId = categoriesId,
                images = images,
                units = units
            )
            _addProductResult.postValue(response)
            _isLoading.postValue(false)
        }
    }

    /**
     * Copies the list before appending a default row, so observers get a new list instance instead
     * of a mutated one.
     */
    fun addUnit() {
        val currentList = _unitsList.value?.toMutableList() ?: mutableListOf()
        currentList.add(UnitUiModel()) // Inisialisasi kosong/minimal
        _unitsList.value = currentList
    }

    /**
     * Like addProduct, the outcome reaches observers only through deleteProductResult.
     */
    fun deleteProduct(productId: Int) {
        viewModelScope.launch {
            _isLoading.postValue(true)
            val response = productRepository.deleteProduct(productId)
            _deleteProductResult.postValue(response)
            _isLoading.postValue(false)
        }
    }

    /**
     * Each call builds a new Pager and stops the one before it. The factory reads query, sort and
     * category each time a PagingSource is created, so a refresh picks up whatever values are
     * current at that moment.
     */
    fun getAllProduct() {
        // Cancelling the previous collection also ends its cachedIn scope, so only the newest
        // Pager writes to productPagingFlow.
        pagingJob?.cancel()
        pagingJob = viewModelScope.launch {
            _isLoading.postValue(true)
            Pager(
                // Konfigurasi: pageSize berapa, prefetchDistance kapan request berikutnya dimulai
                config = PagingConfig(
                    pageSize = 5,
                    prefetchDistance = 3,
                    enablePlaceholders = false
                ),
                // Panggil PagingSource
                pagingSourceFactory = {
                    val q = currentQuery.value.ifEmpty { null }
                    val s = currentSort.value
                    val cat = _selectedCategoryId.value // pakai _selectedCategoryId yang sudah ada

                    ProductPagingSource(repository = productRepository, query = q, sort = s, category = cat)
                }
            ).flow
                .cachedIn(this) // Agar data tetap ada saat rotate screen
                .collect { pagingData ->
                    // Kirim data ke UI
                    productPagingFlow.value = pagingData
                    // The loading flag is cleared each time a PagingData value is delivered.
                    isLoading.postValue(false)
                }
        }
    }

    /**
     * The Result is posted wrapped in Event.
     */
    fun getDetailProduct(productId: Int) {
        viewModelScope.launch {
            _isLoading.postValue(true)
            val response = productRepository.getDetailProduct(productId)
            _detailProductData.postValue(Event(response))
            _isLoading.postValue(false)
        }
    }

    /**
     * Only searchJob is cancelled here explicitly; the other jobs run in viewModelScope, which is
     * cancelled when the ViewModel is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        searchJob?.cancel() // Penting agar tidak ada memory leak
    }

    fun removeUnit(unitId: String) {
        val currentList = _unitsList.value?.toMutableList() ?: mutableListOf()

        // The check counts rows before removal. With one row nothing is removed and a toast
        // message is set instead; with two rows, removing one leaves one. An unitId that matches
        // no row leaves the contents unchanged, but the list is still reassigned.
        if (currentList.size <= 1) {
            _toastMessage.value = "Tidak bisa hapus, minimal ada 1 unit"
            return
        }

        currentList.removeAll { it.id == unitId }

        _unitsList.value = currentList
    }

    /**
     * currentQuery is updated immediately, while the Pager is built after the delay, and its
     * factory reads the keyword at that point. Typing "ab" and then "abc" within 500 ms cancels
     * the first launch, so one Pager is built, for "abc".
     */
    fun searchProduct(query: String) {
        // 1. Cek jika keyword sama dengan keyword sebelumnya, jangan tarik ulang data
        if (query == currentQuery.value) return

        // 2. Update keyword baru
        currentQuery.value = query

        // 3. Cancel search lama jika user masih mengetik
        searchJob?.cancel()

        // 4. Tambahkan delay (Debounce 500ms)
        searchJob = viewModelScope.launch {
            _isLoading.postValue(true)
            // Debounce: a newer call cancels this coroutine during the wait, before any Pager is
            // built.
            delay(500)

            // getAllProduct starts its own job in viewModelScope, so cancelling searchJob later
            // does not stop paging that has already begun.
            getAllProduct() // Panggil flow paging yang baru (Pager baru)
            _isLoading.postValue(false)
        }
    }

    /**
     * Copies the incoming list, so later edits here work on this ViewModel's own list rather than
     * the caller's.
     */
    fun setUnitsList(units: List<UnitUiModel>) {
        // Gunakan toMutableList() agar elemen di dalam list-nya bisa ditambah/hapus nanti
        _unitsList.value = units.toMutableList()
    }

    fun updateProduct(
        productId: Int,
        name: String,
        description: String,
        categoriesId: Int,
        images: List<String>,
        units: List<UnitsItem>
    ) {
        viewModelScope.launch {
            _isLoading.postValue(true)
            val response = productRepository.updateProduct(
                productId = productId,
                name = name,
                description = description,
                categoriesId = categoriesId,
                images = images,
                units = units
            )
            _updateProductResult.postValue(response)
            _isLoading.postValue(false)
        }
    }

    /**
     * Rows are matched by id. If no row matches, the LiveData is not reassigned and no observer is
     * notified.
     */
    fun updateUnit(updatedUnit: UnitUiModel) {
        val currentList = _unitsList.value?.toMutableList() ?: mutableListOf()
        val index = currentList.indexOfFirst { it.id == updatedUnit.id }
        if (index != -1) {
            currentList[index] = updatedUnit
            _unitsList.value = currentList
        }
    }
}
