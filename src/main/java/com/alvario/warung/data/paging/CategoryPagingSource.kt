package com.alvario.warung.data.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.alvario.warung.data.remote.response.category.ListCategory
import com.alvario.warung.data.repository.CategoryRepository

class CategoryPagingSource(
    private val categoryRepository: CategoryRepository,
    private val query: String?,
    private val sort: String
) : PagingSource<Int, ListCategory>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ListCategory> {
        val page = params.key ?: 1
        return categoryRepository.getCategoryPage(page, params.loadSize, query, sort).fold(
            onSuccess = { LoadResult.Page(it.data, null, nextKey(page, params.loadSize, it.data.size)) },
            onFailure = { LoadResult.Error(it) }
        )
    }

    /** A refresh starts again from the first page. */
    override fun getRefreshKey(state: PagingState<Int, ListCategory>): Int? = null

    companion object {
        /** Pages are counted in PAGE_SIZE items (the view models' pageSize), so the larger first load skips ahead. */
        const val PAGE_SIZE = 5

        fun nextKey(page: Int, loadSize: Int, loaded: Int): Int? =
            if (loaded < loadSize) null else page + loadSize / PAGE_SIZE
    }
}
