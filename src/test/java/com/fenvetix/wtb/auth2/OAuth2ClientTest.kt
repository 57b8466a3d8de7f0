/*
 * Runs OAuth2Client against an in-process HttpServer that checks HTTP Basic client credentials and
 * the form-encoded grant, then asserts the parsed response fields. @Before starts a new server on
 * a free loopback port for each test and @After stops it, so tokenUrl changes from test to test.
 */
package com.fenvetix.wtb.auth2

import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.Base64
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The password and refresh_token grants against a small token endpoint on a free loopback port.
 */
@RunWith(RobolectricTestRunner::class)
class OAuth2ClientTest {
    private lateinit var server: HttpServer
    private lateinit var tokenUrl: String

    @Before
    fun startServer() {
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/oauth/token") { exchange ->
            val basic = "Basic " + Base64.getEncoder().encodeToString("cid:csecret".toByteArray())
            // Parses the URL-encoded body into a map; limit = 2 keeps any '=' that appears inside
            // a value.
            val form = String(exchange.requestBody.readBytes()).split("&").associate {
                val (k, v) = it.split("=", limit = 2)
                k to URLDecoder.decode(v, "UTF-8")
            }
            // Checked in order: the method and client authentication first (401), then the
            // password grant of the seed user, then the refresh of rt-1, and 400 invalid_grant for
            // anything else.
            val (code, body) = when {
                exchange.requestMethod != "POST" || exchange.requestHeaders.getFirst("Authorization") != basic ->
                    401 to """{"error":"invalid_client","error_description":"客户端认证失败"}"""
                form["grant_type"] == "password" && form["username"] == "13800138000" && form["password"] == "pw123456" ->
                    200 to """{"access_token":"at-1","refresh_token":"rt-1","token_type":"bearer","expires_in":7200}"""
                form["grant_type"] == "refresh_token" && form["refresh_token"] == "rt-1" ->
                    200 to """{"access_token":"at-2","refresh_token":"rt-2","token_type":"bearer","expires_in":3600}"""
                else ->
                    400 to """{"error":"invalid_grant","error_description":"用户名或密码错误"}"""
            }
            val bytes = body.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json;charset=UTF-8")
            exchange.sendResponseHeaders(code, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        // Built from the port the server actually bound.
        tokenUrl = "http://127.0.0.1:${server.address.port}/oauth/token"
    }

    @After
    fun stopServer() {
        server.stop(0)
    }

    /**
     * The default secret is the one the server accepts; tests pass another secret to reach the 401
     * branch.
     */
    private fun client(secret: String = "csecret") =
        OAuth2Client.Builder("cid", secret, tokenUrl).okHttpClient(OkHttpClient()).build()

    @Test
    fun passwordGrantGivesTokens() {
        val response = client().requestAccessToken("13800138000", "pw123456")
        assertTrue(response.isSuccessful)
        assertEquals(200, response.code)
        assertTrue(response.isJsonResponse)
        assertEquals("at-1", response.accessToken)
        assertEquals("rt-1", response.refreshToken)
        assertEquals(7200L, response.expiresIn)
    }

    @Test
    fun refreshGrantGivesNewTokens() {
        val response = client().refreshAccessToken("rt-1")
        assertTrue(response.isSuccessful)
        assertEquals("at-2", response.accessToken)
        assertEquals("rt-2", response.refreshToken)
        assertEquals(3600L, response.expiresIn)
    }

    @Test
    fun rejectedGrantsCarryTheOAuthError() {
        val wrongPassword = client().requestAccessToken("13800138000", "wrong")
        assertFalse(wrongPassword.isSuccessful)
        assertEquals(400, wrongPassword.code)
        assertEquals("invalid_grant", wrongPassword.oAuthError.error)
        assertEquals("用户名或密码错误", wrongPassword.oAuthError.errorDescription)

        // A null refresh token matches no branch, so the server answers 400.
        val staleRefresh = client().refreshAccessToken(null)
        assertEquals(400, staleRefresh.code)

        // A wrong secret fails client authentication before any grant is checked, even with a
        // valid refresh token.
        val badClient = client(secret = "other").refreshAccessToken("rt-1")
        assertEquals(401, badClient.code)
        assertEquals("客户端认证失败", badClient.oAuthError.errorDescription)
        // The raw body still holds the OAuth error code next to the parsed description.
        assertTrue(badClient.body!!.contains("invalid_client"))
    }
}
