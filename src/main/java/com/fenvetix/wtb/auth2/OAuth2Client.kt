package com.fenvetix.wtb.auth2

import java.io.IOException

import okhttp3.Credentials
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * OAuth2 client for the token endpoint at site: the password grant (login) and the refresh_token
 * grant. The client authenticates with HTTP Basic (clientId:secret). Calls are blocking, so they
 * run off the main thread.
 */
class OAuth2Client private constructor(
    private val clientId: String,
    private val secret: String,
    private val site: String,
    private val okHttpClient: OkHttpClient
) {

    class Builder(private val clientId: String, private val secret: String, private val site: String) {
        private var okHttpClient: OkHttpClient? = null

        fun okHttpClient(client: OkHttpClient): Builder {
            okHttpClient = client
            return this
        }

        fun build(): OAuth2Client {
            return OAuth2Client(clientId, secret, site, okHttpClient ?: OkHttpClient())
        }
    }

    /**
     * Password grant: exchanges the user's name and password for tokens.
     */
    @Throws(IOException::class)
    fun requestAccessToken(username: String, password: String): OAuthResponse {
        return requestToken(
            FormBody.Builder()
                .add("grant_type", "password")
                .add("username", username)
                .add("password", password)
                .build()
        )
    }

    /**
     * Refresh_token grant: exchanges a refresh token for new tokens.
     */
    @Throws(IOException::class)
    fun refreshAccessToken(refreshToken: String?): OAuthResponse {
        return requestToken(
            FormBody.Builder()
                .add("grant_type", "refresh_token")
                .add("refresh_token", refreshToken ?: "")
                .build()
        )
    }

    private fun requestToken(form: FormBody): OAuthResponse {
        val request = Request.Builder()
            .url(site)
            .header("Authorization", Credentials.basic(clientId, secret))
            .header("Accept", "application/json")
            .post(form)
            .build()
        okHttpClient.newCall(request).execute().use { response ->
            val body = response.body()
            return OAuthResponse(response.code(), body?.string(), response.header("Content-Type"))
        }
    }
}
