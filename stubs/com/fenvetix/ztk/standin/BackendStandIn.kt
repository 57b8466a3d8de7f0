/*
 * Backend stand-in: a plain local replacement for the ZTK server, used by the tests and the start command.
 * A small HTTP server (JDK com.sun.net.httpserver) on a free loopback port. It serves every path that
 * com.fenvetix.ztk.api.ApiService declares (read from its Retrofit annotations), the OAuth token endpoint, the
 * absolute URLs the code builds and simple H5 pages. Its data is seed.json, kept in memory (StandInState).
 * start() sets the system property "ztk.server" to its root URL, which the app's Environment reads.
 */
package com.fenvetix.ztk.standin

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.Base64
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class BackendStandIn @JvmOverloads constructor(seedJson: String = defaultSeed()) {

    val state = StandInState(JsonParser.parseString(seedJson).asJsonObject)
    private val handlers = Handlers(state)
    private var server: HttpServer? = null
    private var executor: ExecutorService? = null
    private var routes: List<Route> = emptyList()
    private val log = ArrayList<String>()

    /** Root URL S, e.g. "http://127.0.0.1:40123/". */
    val rootUrl: String
        get() = "http://127.0.0.1:${server!!.address.port}/"

    @Synchronized
    fun start(): BackendStandIn {
        if (server != null) return this
        routes = Routes.fromApiService()
        val s = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        s.createContext("/") { serve(it) }
        val ex = Executors.newCachedThreadPool { r -> Thread(r, "backend-stand-in").apply { isDaemon = true } }
        s.executor = ex
        s.start()
        server = s
        executor = ex
        state.rootUrl = rootUrl
        System.setProperty(PROPERTY, rootUrl)
        return this
    }

    @Synchronized
    fun stop() {
        val s = server ?: return
        if (System.getProperty(PROPERTY) == rootUrl) System.clearProperty(PROPERTY)
        s.stop(0)
        executor?.shutdownNow()
        server = null
        executor = null
    }

    /** Forgets every write since the start: the data is the seed again. */
    fun reset() = state.reset(JsonParser.parseString(defaultSeed()).asJsonObject)

    /** The ApiService members the stand-in routes ("VERB base+path -> member"). */
    fun routes(): List<String> = routes.map { "${it.verb} ${it.base}${it.template} -> ${it.member}" }

    /** ApiService members that have no handler here (empty when every member is served). */
    fun unhandledMembers(): List<String> = routes.map { it.member }.distinct().filter { !handlers.handles(it) }

    /** "VERB path -> status" of every request served so far. */
    fun requestLog(): List<String> = synchronized(log) { ArrayList(log) }

    private fun serve(ex: HttpExchange) {
        val reply = try {
            dispatch(ex)
        } catch (e: StandInError) {
            Reply.error(e.code, e.message ?: "请求失败", e.extra)
        } catch (e: Exception) {
            Reply.error(500, "服务器内部错误：" + e)
        }
        synchronized(log) { log.add("${ex.requestMethod} ${ex.requestURI} -> ${reply.code}") }
        ex.responseHeaders.add("Content-Type", reply.type)
        ex.sendResponseHeaders(reply.code, reply.body.size.toLong())
        ex.responseBody.use { it.write(reply.body) }
    }

    private fun dispatch(ex: HttpExchange): Reply {
        val verb = ex.requestMethod.uppercase()
        val path = ex.requestURI.rawPath.removePrefix("/")
        val params = JsonObject()
        parseForm(ex.requestURI.rawQuery, params)
        val bodyText = ex.requestBody.readBytes().toString(Charsets.UTF_8)
        val contentType = ex.requestHeaders.getFirst("Content-Type") ?: ""
        if (bodyText.isNotBlank()) {
            if (contentType.contains("x-www-form-urlencoded")) {
                parseForm(bodyText, params)
            } else {
                try {
                    val el = JsonParser.parseString(bodyText)
                    if (el.isJsonObject) el.asJsonObject.entrySet().forEach { params.add(it.key, it.value) }
                    else params.add("body", el)
                } catch (e: Exception) {
                    params.addProperty("body", bodyText)
                }
            }
        }

        if (path == "auth/oauth/token") return Reply.json(state.token(params, basicAuth(ex)))
        if (path.startsWith("h5/") || path.startsWith("dsbx/")) {
            if (verb == "POST") return Reply.html(page(path, JsonObject().also { it.addProperty("result", state.h5Submit(path.removePrefix("h5/"), params)) }))
            return Reply.html(page(path, params))
        }
        if (path == "api/img/oss") return Reply(200, PLACEHOLDER_PNG, "image/png")

        val route = Routes.match(routes, verb, path)
        if (route == null) {
            val special = path == "api/temporary/token" || path == "register/token"
            if (!special) {
                throw StandInError(if (routes.any { it.matches(path) }) 405 else 404, "接口不存在：$verb /$path")
            }
        }
        val member = route?.first?.member
        var agentNo: String? = null
        if (member == null || member !in PUBLIC_MEMBERS) {
            agentNo = synchronized(state) { state.agentOfToken(bearer(ex)) }
                ?: throw StandInError(401, "登录凭证无效或已过期，请重新登录")
        } else {
            agentNo = synchronized(state) { state.agentOfToken(bearer(ex)) }
        }
        if (path == "api/temporary/token") return Reply.json(synchronized(state) { state.temporaryToken(agentNo!!) })
        if (path == "register/token") return Reply.json(synchronized(state) { state.registerToken(agentNo!!, params) })

        val (r, pathValues) = route!!
        pathValues.forEach { (k, v) -> params.addProperty(k, v) }
        r.staticQuery.forEach { (k, v) -> if (!params.has(k)) params.addProperty(k, v) }
        r.argNames.forEachIndexed { i, name -> if (name != null && params.has(name)) params.add("arg$i", params.get(name)) }
        val result = synchronized(state) { handlers.handle(r.member, Req(r.member, params, agentNo)) }
        return Reply.json(result, rootUrl)
    }

    private fun authorization(ex: HttpExchange, scheme: String): String? =
            ex.requestHeaders["Authorization"]?.firstOrNull { it.startsWith("$scheme ", true) }?.substring(scheme.length + 1)?.trim()

    private fun bearer(ex: HttpExchange): String? = authorization(ex, "Bearer")

    private fun basicAuth(ex: HttpExchange): Pair<String, String>? {
        val h = "Basic " + (authorization(ex, "Basic") ?: return null)
        val s = try { String(Base64.getDecoder().decode(h.substring(6).trim()), Charsets.UTF_8) } catch (e: Exception) { return null }
        val i = s.indexOf(':')
        return if (i < 0) Pair(s, "") else Pair(s.substring(0, i), s.substring(i + 1))
    }

    private fun page(path: String, params: JsonObject): String {
        val title = path.substringAfter('/').ifEmpty { "index" }
        val rows = params.entrySet().joinToString("") { "<li>${esc(it.key)} = ${esc(jsonText(it.value))}</li>" }
        val hidden = params.entrySet().joinToString("") { "<input type=\"hidden\" name=\"${esc(it.key)}\" value=\"${esc(jsonText(it.value))}\">" }
        val form = if (params.has("result")) "" else when (title) {
            "sign" -> "<form method=\"post\">$hidden<button>确认签约</button></form>"
            "tax-sign" -> "<form method=\"post\">$hidden<button>提交个税信息</button></form>"
            "register" -> "<form method=\"post\">$hidden<input name=\"customerName\" placeholder=\"商户名称\">" +
                    "<input name=\"phoneNo\" placeholder=\"手机号\"><button>提交</button></form>"
            else -> ""
        }
        val found = if (title == "reward-detail") rewardMerchant(params) else ""
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>${esc(title)}</title></head>" +
                "<body><h3>${esc(title)}</h3>$found<ul>$rows</ul>$form</body></html>"
    }

    /** The 刷够返 page finds its merchant by what the app sends: merId (the external number) or posSn. */
    private fun rewardMerchant(p: JsonObject): String {
        val c = synchronized(state) {
            state.list("customers").objs().firstOrNull {
                (p.s("merId").isNotEmpty() && it.s("externalCustomerNo") == p.s("merId")) || (p.s("posSn").isNotEmpty() && it.s("posSn") == p.s("posSn"))
            }?.deepCopy()
        }
        return "<p>" + esc(if (c == null) "未找到商户" else "商户：${c.s("customerName")}（${c.s("customerNo")}）") + "</p>"
    }

    private fun esc(s: String) = s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")

    companion object {
        const val PROPERTY = "ztk.server"

        /**
         * Reachable without a bearer token: the version check, the pre-login password reset, and the push unbind
         * (the app sends it on logout after clearing its session; the device token names the binding).
         */
        val PUBLIC_MEMBERS = setOf("version", "sendSms", "resetPassword", "pushUnBind")

        internal val gson: Gson = GsonBuilder().serializeNulls().disableHtmlEscaping().create()

        private val PLACEHOLDER_PNG: ByteArray = Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==")

        /** seed.json from the class path, else from stubs/ under the working directory. */
        @JvmStatic
        fun defaultSeed(): String {
            BackendStandIn::class.java.getResourceAsStream("seed.json")?.use { return it.readBytes().toString(Charsets.UTF_8) }
            val f = File("stubs/com/fenvetix/ztk/standin/seed.json")
            return f.readText(Charsets.UTF_8)
        }

        internal fun jsonText(e: JsonElement?): String =
                if (e == null || e.isJsonNull) "" else if (e.isJsonPrimitive) e.asString else e.toString()

        private fun parseForm(raw: String?, into: JsonObject) {
            if (raw.isNullOrEmpty()) return
            for (pair in raw.split('&')) {
                if (pair.isEmpty()) continue
                val i = pair.indexOf('=')
                val k = URLDecoder.decode(if (i < 0) pair else pair.substring(0, i), "UTF-8")
                val v = if (i < 0) "" else URLDecoder.decode(pair.substring(i + 1), "UTF-8")
                into.add(k, JsonPrimitive(v))
            }
        }

        /** Runs the stand-in until the process ends (for trying it by hand). */
        @JvmStatic
        fun main(args: Array<String>) {
            val s = BackendStandIn().start()
            println("backend stand-in at ${s.rootUrl}")
            s.routes().forEach { println(it) }
            val missing = s.unhandledMembers()
            if (missing.isNotEmpty()) println("members without a handler: $missing")
            Thread.currentThread().join()
        }
    }
}

/** An error answered as HTTP [code] with {"message": message}. */
class StandInError(val code: Int, message: String, val extra: JsonObject? = null) : RuntimeException(message)

internal class Reply(val code: Int, val body: ByteArray, val type: String) {
    companion object {
        /** Seed URLs are written "{root}h5/..."; they are answered under the running server's root. */
        fun json(e: JsonElement, root: String = "") = Reply(200,
                BackendStandIn.gson.toJson(e).replace("{root}", root).toByteArray(Charsets.UTF_8), "application/json;charset=UTF-8")
        fun html(s: String) = Reply(200, s.toByteArray(Charsets.UTF_8), "text/html;charset=UTF-8")
        fun error(code: Int, message: String, extra: JsonObject? = null): Reply {
            val o = extra?.deepCopy() ?: JsonObject()
            o.addProperty("message", message)
            return Reply(code, BackendStandIn.gson.toJson(o).toByteArray(Charsets.UTF_8), "application/json;charset=UTF-8")
        }
    }
}
