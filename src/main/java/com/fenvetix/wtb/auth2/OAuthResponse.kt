package com.fenvetix.wtb.auth2

import org.json.JSONException
import org.json.JSONObject

/**
 * The answer of the token endpoint: HTTP code, raw body and the token fields read from a JSON body.
 */
class OAuthResponse(
    val code: Int,
    val body: String?,
    contentType: String?
) {
    val isSuccessful: Boolean = code in 200..299

    val isJsonResponse: Boolean = contentType != null && contentType.contains("json")

    private val json: JSONObject? = parse(body)

    val accessToken: String? = json?.optNullableString("access_token")

    val refreshToken: String? = json?.optNullableString("refresh_token")

    val tokenType: String? = json?.optNullableString("token_type")

    /**
     * Seconds the access token lives, or null when the body does not say.
     */
    val expiresIn: Long? = if (json != null && json.has("expires_in")) json.optLong("expires_in") else null

    val oAuthError: OAuthError = OAuthError(
        json?.optNullableString("error"),
        json?.optNullableString("error_description")
    )

    private fun parse(text: String?): JSONObject? {
        if (text.isNullOrEmpty()) return null
        return try {
            JSONObject(text)
        } catch (e: JSONException) {
            null
        }
    }

    private fun JSONObject.optNullableString(key: String): String? {
        return if (has(key) && !isNull(key)) optString(key) else null
    }
}
