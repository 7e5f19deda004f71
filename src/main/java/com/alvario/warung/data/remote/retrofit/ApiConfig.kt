package com.alvario.warung.data.remote.retrofit

import com.alvario.warung.util.AuthEvent
import com.alvario.warung.util.TokenManager
import okhttp3.Authenticator
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ApiConfig {
    /** The base URL is read on each build, so a changed "warung.base.url" takes effect. */
    fun getApiService(tokenManager: TokenManager): ApiService {
        val client = OkHttpClient.Builder()
            .addInterceptor { chain ->
                val request = chain.request().newBuilder()
                tokenManager.getToken()?.let { request.header("Authorization", "Bearer $it") }
                chain.proceed(request.build())
            }
            .authenticator(TokenAuthenticator(tokenManager))
            .build()
        return Retrofit.Builder()
            .baseUrl(System.getProperty("warung.base.url", "http://127.0.0.1:8080/")!!)
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
            .build()
            .create(ApiService::class.java)
    }

    /**
     * Answers a 401 with one refresh and a retry. A refused refresh ends the session; a request
     * that is already a retry, and the login and refresh calls, are not refreshed again.
     */
    private class TokenAuthenticator(private val tokenManager: TokenManager) : Authenticator {
        override fun authenticate(route: Route?, response: Response): Request? = synchronized(ApiConfig) {
            val path = response.request.url.encodedPath
            if (response.priorResponse != null || path.endsWith("/login") || path.endsWith("/refresh")) return null
            val sent = response.request.header("Authorization")?.removePrefix("Bearer ")
            // Another request may have refreshed while this one waited: retry with that token.
            tokenManager.getToken()?.takeIf { it != sent }?.let { return retry(response, it) }
            val refreshToken = tokenManager.getRefreshToken() ?: return null
            val refreshed = getApiService(tokenManager).refreshToken(mapOf("token_refresh" to refreshToken)).execute()
            val data = refreshed.body()?.data
            if (!refreshed.isSuccessful || data == null) {
                tokenManager.clearAllTokens()
                AuthEvent.logout()
                return null
            }
            tokenManager.saveToken(data.token)
            tokenManager.saveRefreshToken(data.tokenRefresh)
            return retry(response, data.token)
        }

        private fun retry(response: Response, token: String) =
            response.request.newBuilder().header("Authorization", "Bearer $token").build()
    }
}
