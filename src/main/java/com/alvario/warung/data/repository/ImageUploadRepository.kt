/*
 * Uploads a local image file as multipart and yields the URL the backend serves it from.
 */
package com.alvario.warung.data.repository

import com.alvario.warung.data.remote.retrofit.ApiConfig
import com.alvario.warung.util.TokenManager
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class ImageUploadRepository(tokenManager: TokenManager) {
    private val apiService = ApiConfig.getApiService(tokenManager)

    /** Returns the URL the backend serves the stored image from. */
    suspend fun uploadImage(file: File): Result<String> {
        // The part is declared as image/jpeg and sent in form field image, under the file's own
        // name.
        val part = MultipartBody.Part.createFormData("image", file.name, file.asRequestBody("image/jpeg".toMediaType()))
        return apiCall { apiService.uploadImage(part) }.map { it.data }
    }
}
