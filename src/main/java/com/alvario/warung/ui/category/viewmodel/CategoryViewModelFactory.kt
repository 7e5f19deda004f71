/*
 * Builds CategoryViewModel with the given CategoryRepository for ViewModelProvider. A requested
 * class that is neither CategoryViewModel nor a supertype of it throws IllegalArgumentException.
 */
package com.alvario.warung.ui.category.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.alvario.warung.data.repository.CategoryRepository

@Suppress("UNCHECKED_CAST")
class CategoryViewModelFactory(private val categoryRepository: CategoryRepository): ViewModelProvider.NewInstanceFactory() {
    override fun <T: ViewModel> create(modelClass: Class<T>): T {
        if (!modelClass.isAssignableFrom(CategoryViewModel::class.java)) {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
        return CategoryViewModel(categoryRepository) as T
    }
}
