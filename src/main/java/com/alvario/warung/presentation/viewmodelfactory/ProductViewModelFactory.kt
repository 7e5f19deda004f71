/*
 * Creates ProductViewModel with the injected repository when ViewModelProvider asks, overriding
 * the reflective default of NewInstanceFactory.
 */
package com.alvario.warung.presentation.viewmodelfactory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.alvario.warung.data.repository.ProductRepository
import com.alvario.warung.presentation.viewmodel.ProductViewModel

@Suppress("UNCHECKED_CAST")
class ProductViewModelFactory(private val productRepository: ProductRepository): ViewModelProvider.NewInstanceFactory() {
    override fun <T: ViewModel> create(modelClass: Class<T>): T {
        // The requested class must be ProductViewModel or a supertype of it, else
        // IllegalArgumentException is thrown.
        if (!modelClass.isAssignableFrom(ProductViewModel::class.java)) {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
        return ProductViewModel(productRepository) as T
    }
}
