/*
 * Declares the backend's REST endpoints for Retrofit, which ApiConfig builds with the bearer
 * header and the 401 refresh added. Every method except refreshToken suspends and returns the raw
 * Response; the repositories mostly hand it to apiCall, which turns it into a Result. Request
 * bodies are plain maps that Gson writes as JSON, and paths are resolved against the base URL.
 */
package com.alvario.warung.data.remote.retrofit

import com.alvario.warung.data.remote.response.CommonResponse
import com.alvario.warung.data.remote.response.auth.LoginResponse
import com.alvario.warung.data.remote.response.auth.ProfileResponse
import com.alvario.warung.data.remote.response.auth.RefreshTokenResponse
import com.alvario.warung.data.remote.response.category.CategoryResponse
import com.alvario.warung.data.remote.response.category.CategorySingleResponse
import com.alvario.warung.data.remote.response.product.AddProductResponse
import com.alvario.warung.data.remote.response.product.DetailProductResponse
import com.alvario.warung.data.remote.response.product.ImageUploadResponse
import com.alvario.warung.data.remote.response.product.ProductResponse
import com.alvario.warung.presentation.viewmodel.UnitDataWrapper
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

typealias JsonBody = Map<String, @JvmSuppressWildcards Any>

interface ApiService {
    @POST("login")
    suspend fun login(@Body body: JsonBody): Response<LoginResponse>

    /** Blocking, as the authenticator calls it on OkHttp's thread. */
    @POST("refresh")
    fun refreshToken(@Body body: JsonBody): Call<RefreshTokenResponse>

    @GET("profile")
    suspend fun getProfile(): Response<ProfileResponse>

    // Every query here is optional, and Retrofit leaves a null one out of the URL. getAllCategory,
    // which sets only search, therefore asks for the list with no page or limit.
    @GET("categories")
    suspend fun getCategories(
        @Query("page") page: Int? = null,
        @Query("limit") limit: Int? = null,
        @Query("search") search: String? = null,
        @Query("sort") sort: String? = null
    ): Response<CategoryResponse>

    @GET("categories/{id}")
    suspend fun getCategory(@Path("id") id: Int): Response<CategorySingleResponse>

    @POST("categories")
    suspend fun addCategory(@Body body: JsonBody): Response<CommonResponse>

    @PUT("categories/{id}")
    suspend fun updateCategory(@Path("id") id: Int, @Body body: JsonBody): Response<CommonResponse>

    @DELETE("categories/{id}")
    suspend fun deleteCategory(@Path("id") id: Int): Response<CommonResponse>

    // page and limit are always sent here; a null search, sort or category is dropped from the
    // query.
    @GET("products")
    suspend fun getProducts(
        @Query("page") page: Int,
        @Query("limit") limit: Int,
        @Query("search") search: String?,
        @Query("sort") sort: String?,
        @Query("category") category: Int?
    ): Response<ProductResponse>

    @GET("products/{id}")
    suspend fun getProduct(@Path("id") id: Int): Response<DetailProductResponse>

    @POST("products")
    suspend fun addProduct(@Body body: JsonBody): Response<AddProductResponse>

    @PUT("products/{id}")
    suspend fun updateProduct(@Path("id") id: Int, @Body body: JsonBody): Response<AddProductResponse>

    @DELETE("products/{id}")
    suspend fun deleteProduct(@Path("id") id: Int): Response<AddProductResponse>

    @GET("units")
    suspend fun getUnits(@Query("search") search: String?): Response<UnitDataWrapper>

    // ImageUploadRepository builds the part, under the form field name image.
    @Multipart
    @POST("images")
    suspend fun uploadImage(@Part image: MultipartBody.Part): Response<ImageUploadResponse>
}
