/*
 * Backend stand-in: its in-memory state (loaded from seed.json), the OAuth tokens, and the accessors through
 * which tests and the start command see what the stand-in now holds. All reads and writes lock this object.
 */
package com.fenvetix.ztk.standin

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import java.util.UUID

class StandInState(val data: JsonObject) {

    /** Root URL of the running server (set by BackendStandIn.start). */
    var rootUrl: String = ""

    /** expires_in (seconds) of the access tokens issued from now on. */
    var accessTokenSeconds: Long = data.obj("oauth").s("accessTokenSeconds").toLongOrNull() ?: 7200L

    private class Token(val phone: String, val agentNo: String, var expiresAt: Long)

    private val accessTokens = HashMap<String, Token>()
    private val refreshTokens = HashMap<String, Token>()
    private val smsCodes = HashMap<String, String>()
    private var seq = 1000L

    /** Back to the seed: every write, token and SMS code is forgotten (each test starts from the same data). */
    fun reset(seed: JsonObject) = synchronized(this) {
        data.keySet().toList().forEach { data.remove(it) }
        seed.entrySet().forEach { data.add(it.key, it.value) }
        accessTokens.clear()
        refreshTokens.clear()
        smsCodes.clear()
        seq = 1000L
        accessTokenSeconds = data.obj("oauth").s("accessTokenSeconds").toLongOrNull() ?: 7200L
    }

    // ---- OAuth ----

    internal fun token(p: JsonObject, basic: Pair<String, String>?): JsonObject = synchronized(this) {
        val oauth = data.obj("oauth")
        val clientId = p.s("client_id").ifEmpty { basic?.first ?: "" }
        val secret = p.s("client_secret").ifEmpty { basic?.second ?: "" }
        if (clientId != oauth.s("clientId") || (secret.isNotEmpty() && secret != oauth.s("clientSecret"))) {
            throw StandInError(401, "客户端认证失败", jobj("error" to "invalid_client", "error_description" to "客户端认证失败"))
        }
        when (p.s("grant_type")) {
            "password" -> {
                val u = user(p.s("username"))
                if (u == null || u.s("password") != p.s("password")) {
                    throw StandInError(400, "用户名或密码错误", jobj("error" to "invalid_grant", "error_description" to "用户名或密码错误"))
                }
                if (agent(u.s("agentNo"))?.s("status") == "FROZEN") {
                    throw StandInError(400, "账号已冻结，请联系客服", jobj("error" to "invalid_grant", "error_description" to "账号已冻结，请联系客服"))
                }
                return issue(u.s("phone"), u.s("agentNo"), null)
            }
            "refresh_token" -> {
                val t = refreshTokens[p.s("refresh_token")]
                if (t == null || user(t.phone) == null) {
                    throw StandInError(401, "登录状态失效,请重新登录", jobj("error" to "invalid_token", "error_description" to "登录状态失效,请重新登录"))
                }
                return issue(t.phone, t.agentNo, p.s("refresh_token"))
            }
            else -> throw StandInError(400, "不支持的授权类型", jobj("error" to "unsupported_grant_type", "error_description" to "不支持的授权类型"))
        }
    }

    private fun issue(phone: String, agentNo: String, refresh: String?): JsonObject {
        val access = UUID.randomUUID().toString()
        accessTokens[access] = Token(phone, agentNo, System.currentTimeMillis() + accessTokenSeconds * 1000)
        val r = refresh ?: UUID.randomUUID().toString().also { refreshTokens[it] = Token(phone, agentNo, Long.MAX_VALUE) }
        return jobj("access_token" to access, "token_type" to "bearer", "refresh_token" to r,
                "expires_in" to accessTokenSeconds, "scope" to "server", "agentNo" to agentNo, "phoneNo" to phone)
    }

    /** The agent the access token belongs to, or null when it is unknown or expired. */
    fun agentOfToken(token: String?): String? = synchronized(this) {
        val t = accessTokens[token ?: return null] ?: return null
        if (t.expiresAt <= System.currentTimeMillis()) return null
        return t.agentNo
    }

    /** Makes every access token issued so far invalid (the next call gets 401). */
    fun expireAccessTokens() = synchronized(this) { accessTokens.values.forEach { it.expiresAt = 0 } }

    /** Ends every session of a user (after a password change or reset, a log-off). */
    fun revokeTokens(phone: String) = synchronized(this) {
        accessTokens.values.removeIf { it.phone == phone }
        refreshTokens.values.removeIf { it.phone == phone }
    }

    /** Refresh tokens only: the current access tokens stay valid until they expire. */
    fun revokeRefreshTokens(phone: String) = synchronized(this) { refreshTokens.values.removeIf { it.phone == phone } }

    fun login(phone: String, password: String): JsonObject =
            token(jobj("grant_type" to "password", "username" to phone, "password" to password,
                    "client_id" to data.obj("oauth").s("clientId")), null)

    internal fun temporaryToken(agentNo: String): JsonObject {
        val t = "tmp-" + UUID.randomUUID().toString().replace("-", "")
        data.obj("temporaryTokens").addProperty(t, agentNo)
        return jobj("temporaryToken" to t)
    }

    internal fun registerToken(agentNo: String, p: JsonObject): JsonObject {
        val t = "rg-" + UUID.randomUUID().toString().replace("-", "")
        val rec = p.deepCopy()
        rec.addProperty("agentNo", agentNo)
        data.obj("registerTokens").add(t, rec)
        val posSn = p.s("posSN")
        return jobj("url" to rootUrl + "h5/register", "token" to t)
    }

    /** A one-off ticket naming the agent in an H5 link that the app opens without its own token. */
    internal fun ticket(agentNo: String): String {
        val t = "tk-" + UUID.randomUUID().toString().replace("-", "")
        data.obj("temporaryTokens").addProperty(t, agentNo)
        return t
    }

    /** What the H5 pages' forms do when submitted: sign the agreement, sign the tax agreement, onboard a merchant. */
    internal fun h5Submit(page: String, p: JsonObject): String = synchronized(this) {
        when (page) {
            "sign", "tax-sign" -> {
                val agentNo = data.obj("temporaryTokens").s(p.s("temporaryToken").ifEmpty { p.s("ticket") })
                val a = agent(agentNo) ?: throw StandInError(401, "链接已失效，请返回重新进入")
                val code = p.s("businessCode").ifEmpty { "TPAD" }
                if (page == "sign") {
                    a.arr("businessCodeSign").objs().filter { it.s("businessCode") == code }.forEach { it.addProperty("need", false) }
                    "签约成功"
                } else {
                    if (a.arr("taxSigned").none { it.asString == code }) a.arr("taxSigned").add(code)
                    "个人所得税信息已补充"
                }
            }
            "register" -> {
                val rec = data.obj("registerTokens").get(p.s("token"))?.asJsonObject ?: throw StandInError(401, "进件链接已失效，请返回重新进入")
                val name = p.s("customerName").ifEmpty { throw StandInError(400, "请输入商户名称") }
                val customers = list("customers")
                val no = rec.s("customerNo")
                val c = customers.objs().firstOrNull { it.s("customerNo") == no && no.isNotEmpty() }
                        ?: jobj("customerNo" to "M" + nextId(), "externalCustomerNo" to "", "openTime" to "", "failInfo" to "",
                                "agentNo" to rec.s("agentNo"), "createTime" to now()).also { customers.add(it) }
                c.addProperty("customerName", name)
                c.addProperty("phoneNo", p.s("phoneNo"))
                c.addProperty("posSn", rec.s("posSN"))
                c.addProperty("bzPos", list("terminals").objs().firstOrNull { it.s("posSn") == rec.s("posSN") }?.s("posType") ?: "")
                c.addProperty("customerStatus", if (p.s("submit") == "false") "INIT" else "WAIT_AUDI")
                data.obj("registerTokens").remove(p.s("token"))
                "商户资料已提交"
            }
            else -> throw StandInError(404, "页面不存在")
        }
    }

    // ---- SMS ----

    internal fun newSmsCode(phone: String): String {
        val code = String.format("%06d", (Math.random() * 1_000_000).toInt())
        smsCodes[phone] = code
        return code
    }

    internal fun takeSmsCode(phone: String, code: String): Boolean {
        if (smsCodes[phone] != code || code.isEmpty()) return false
        smsCodes.remove(phone)
        return true
    }

    /** The last SMS code sent to a phone (what the user would read on the phone), or null. */
    fun smsCode(phone: String): String? = synchronized(this) { smsCodes[phone] }

    // ---- lookups (callers hold the lock) ----

    internal fun list(name: String): JsonArray = data.arr(name)

    internal fun user(phone: String): JsonObject? = list("users").objs().firstOrNull { it.s("phone") == phone }

    internal fun userOfAgent(agentNo: String): JsonObject? = list("users").objs().firstOrNull { it.s("agentNo") == agentNo }

    internal fun agent(agentNo: String): JsonObject? = list("agents").objs().firstOrNull { it.s("agentNo") == agentNo }

    internal fun subAgents(agentNo: String): List<JsonObject> = list("agents").objs().filter { it.s("parentAgentNo") == agentNo }

    /** The agent and every agent below it. */
    internal fun tree(agentNo: String): Set<String> {
        val out = LinkedHashSet<String>()
        val todo = ArrayDeque(listOf(agentNo))
        while (todo.isNotEmpty()) {
            val a = todo.removeFirst()
            if (out.add(a)) subAgents(a).forEach { todo.add(it.s("agentNo")) }
        }
        return out
    }

    internal fun nextId(): Long = ++seq

    internal fun now(): String = fmt(System.currentTimeMillis())

    internal fun fmt(ms: Long): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").apply {
        timeZone = TimeZone.getTimeZone("Asia/Shanghai")
    }.format(Date(ms))

    internal fun millis(time: String): Long = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").apply {
        timeZone = TimeZone.getTimeZone("Asia/Shanghai")
    }.parse(time)!!.time

    // ---- accessors for tests and the start command (copies, taken under the lock) ----

    /** Runs [block] on the live data under the lock (to prepare a case, e.g. a new version or an expired sign). */
    fun <T> edit(block: (JsonObject) -> T): T = synchronized(this) { block(data) }

    /** A copy of the whole data. */
    fun snapshot(): JsonObject = synchronized(this) { data.deepCopy() }

    fun terminalsOf(agentNo: String): List<JsonObject> = copies("terminals") { it.s("agentNo") == agentNo }

    fun terminal(posSn: String): JsonObject? = copies("terminals") { it.s("posSn") == posSn }.firstOrNull()

    fun merchantsOf(agentNo: String): List<JsonObject> = copies("customers") { it.s("agentNo") == agentNo }

    fun companiesOf(agentNo: String): List<JsonObject> = copies("companies") { it.s("agentNo") == agentNo }

    fun messagesOf(agentNo: String): List<JsonObject> = copies("messages") { it.s("agentNo") == agentNo }

    fun account(agentNo: String, businessCode: String): JsonObject? =
            copies("accounts") { it.s("agentNo") == agentNo && it.s("businessCode") == businessCode }.firstOrNull()

    fun withdrawalsOf(agentNo: String): List<JsonObject> = copies("withdrawals") { it.s("agentNo") == agentNo }

    fun bankCard(agentNo: String): JsonObject? = copies("bankCards") { it.s("agentNo") == agentNo }.firstOrNull()

    fun agentInfo(agentNo: String): JsonObject? = copies("agents") { it.s("agentNo") == agentNo }.firstOrNull()

    fun password(phone: String): String? = synchronized(this) { user(phone)?.s("password") }

    fun feeLogOf(agentNo: String): List<JsonObject> = copies("feeLogs") { it.s("operator") == agentNo }

    fun rewardLogOf(agentNo: String): List<JsonObject> = copies("rewardLogs") { it.s("operator") == agentNo }

    fun transferLogOf(agentNo: String): List<JsonObject> = copies("transferLogs") { it.s("operator") == agentNo }

    fun feedbackOf(agentNo: String): List<JsonObject> = copies("feedback") { it.s("agentNo") == agentNo }

    /** Stored cost values of an agent for one template (partner cost, set by its parent). */
    fun agentCosts(agentNo: String, templateId: String): JsonObject =
            synchronized(this) { data.obj("agentCosts").obj("$agentNo|$templateId").deepCopy() }

    /** Default costs an agent gives to newly recruited partners, per template. */
    fun expandCosts(agentNo: String, templateId: String): JsonObject =
            synchronized(this) { data.obj("expandCosts").obj("$agentNo|$templateId").deepCopy() }

    fun cardCommission(agentNo: String): JsonObject = synchronized(this) { data.obj("cardCommission").obj(agentNo).deepCopy() }

    fun allianceDefaults(agentNo: String): JsonObject = synchronized(this) { data.obj("allianceDefaults").obj(agentNo).deepCopy() }

    fun allianceMember(subAgencyNo: String): JsonObject? =
            copies("allianceMembers") { it.s("subAgencyNo") == subAgencyNo }.firstOrNull()

    private fun copies(name: String, keep: (JsonObject) -> Boolean): List<JsonObject> =
            synchronized(this) { list(name).objs().filter(keep).map { it.deepCopy() } }
}
