/*
 * Loads product pages for Paging 3 from the repository, passing search, sort and the category
 * filter through. It reuses the category source's next-key rule, so page numbers count in
 * PAGE_SIZE items and both lists page the same way.
 */
package com.alvario.warung.data.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.alvario.warung.data.remote.response.product.ListProduct
import com.alvario.warung.data.repository.ProductRepository

class ProductPagingSource(
    private val repository: ProductRepository,
    private val query: String?,
    private val sort: String,
    private val category: Int?
) : PagingSource<Int, ListProduct>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ListProduct> {
        // A null key means the first load or a refresh, and both start at page 1.
        val page = params.key ?: 1
        return repository.getProductPage(page, params.loadSize, query, sort, category).fold(
            onSuccess = { LoadResult.Page(it.data, null, CategoryPagingSource.nextKey(page, params.loadSize, it.data.size)) },
            onFailure = { LoadResult.Error(it) }
        )
    }

    override fun getRefreshKey(state: PagingState<Int, ListProduct>): Int? = null
}
