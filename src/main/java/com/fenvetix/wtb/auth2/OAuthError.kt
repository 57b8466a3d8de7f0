package com.fenvetix.wtb.auth2

/**
 * The error fields of an OAuth2 token response (RFC 6749 5.2); null when the body has none.
 */
class OAuthError(
    val error: String?,
    val errorDescription: String?
)
