package com.alvario.warung.data.repository

import com.alvario.warung.data.remote.response.CommonResponse
import com.google.gson.Gson
import retrofit2.Response

/** A 2xx answer with a body is a success; anything else fails with the backend's meta message. */
internal suspend fun <T> apiCall(call: suspend () -> Response<T>): Result<T> = try {
    val response = call()
    val body = response.body()
    if (response.isSuccessful && body != null) Result.success(body) else Result.failure(Exception(errorMessage(response)))
} catch (e: Exception) {
    Result.failure(e)
}

internal fun errorMessage(response: Response<*>): String =
    runCatching { Gson().fromJson(response.errorBody()!!.charStream(), CommonResponse::class.java).meta.message }
        .getOrNull() ?: "HTTP ${response.code()}"
