/*
 * Keeps an ordered list of image upload results and tells observers about each new upload.
 * uploadImage raises the loading flag, waits for the repository, appends the Result to the list
 * and also emits it wrapped in an Event. The other methods replace, clear or filter that same
 * list, and each publishes a fresh list object.
 */
package com.alvario.warung.presentation.viewmodel.global

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alvario.warung.data.repository.ImageUploadRepository
import com.alvario.warung.util.Event
import java.io.File
import kotlinx.coroutines.launch

class ImageUploadViewModel(private val imageUploadRepository: ImageUploadRepository) :
    ViewModel() {

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading

    private val _uploadedImages = MutableLiveData<List<Result<String>>>()
    val uploadedImages: LiveData<List<Result<String>>> = _uploadedImages

    private val _uploadEvent = MutableLiveData<Event<Result<String>>>()
    val uploadEvent: LiveData<Event<Result<String>>> = _uploadEvent

    val uploadedImageUrls: List<Result<String>>
        get() = _uploadedImages.value ?: emptyList()

    fun clearUploadedImages() {
        _uploadedImages.value = emptyList()
    }

    fun removeImageUrl(imageUrl: String) {
        val currentList = _uploadedImages.value?.toMutableList() ?: mutableListOf()
        // Drops every successful entry whose URL contains the given text; failed results are
        // always kept.
        currentList.removeAll { it.getOrNull()?.contains(imageUrl) == true }
        _uploadedImages.value = currentList
    }

    fun setUploadedImages(images: List<Result<String>>) {
        _uploadedImages.value = images.toMutableList()
    }

    fun uploadImage(image: File) {
        viewModelScope.launch {
            _isLoading.postValue(true)
            val result = imageUploadRepository.uploadImage(image)
            val currentList = _uploadedImages.value?.toMutableList() ?: mutableListOf()
            currentList.add(result)
            // Assigned synchronously, so a later read of uploadedImageUrls sees the new result;
            // this relies on viewModelScope running on the main thread.
            _uploadedImages.value = currentList
            _uploadEvent.postValue(Event(result))
            _isLoading.postValue(false)
        }
    }

}
