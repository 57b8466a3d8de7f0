package com.fenvetix.wtb.auth2;

/**
 * The error fields of an OAuth2 token response (RFC 6749 5.2); null when the body has none.
 */
public class OAuthError {
    private final String error;
    private final String errorDescription;

    public OAuthError(String error, String errorDescription) {
        this.error = error;
        this.errorDescription = errorDescription;
    }

    public String getError() {
        return error;
    }

    public String getErrorDescription() {
        return errorDescription;
    }
}
