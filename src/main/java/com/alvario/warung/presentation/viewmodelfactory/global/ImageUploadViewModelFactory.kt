/*
 * Builds ImageUploadViewModel instances that share the repository given to this factory; any other
 * requested class fails with IllegalArgumentException.
 */
package com.alvario.warung.presentation.viewmodelfactory.global

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.alvario.warung.data.repository.ImageUploadRepository
import com.alvario.warung.presentation.viewmodel.global.ImageUploadViewModel

class ImageUploadViewModelFactory(private val imageUploadRepository: ImageUploadRepository) : ViewModelProvider.NewInstanceFactory() {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Also accepts any supertype of ImageUploadViewModel, because the check asks whether
        // modelClass can hold that type.
        if(modelClass.isAssignableFrom(ImageUploadViewModel::class.java)) {
            return ImageUploadViewModel(imageUploadRepository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
