/*
 * Supplies ViewModelProvider with a CategoryViewModel that holds the given repository, replacing
 * the no-argument construction of NewInstanceFactory.
 */
package com.alvario.warung.presentation.viewmodelfactory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.alvario.warung.data.repository.CategoryRepository
import com.alvario.warung.presentation.viewmodel.CategoryViewModel

@Suppress("UNCHECKED_CAST")
class CategoryViewModelFactory(private val categoryRepository: CategoryRepository): ViewModelProvider.NewInstanceFactory() {
    override fun <T: ViewModel> create(modelClass: Class<T>): T {
        // A class unrelated to CategoryViewModel throws here instead of failing later at the
        // unchecked cast.
        if (!modelClass.isAssignableFrom(CategoryViewModel::class.java)) {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
        return CategoryViewModel(categoryRepository) as T
    }
}
