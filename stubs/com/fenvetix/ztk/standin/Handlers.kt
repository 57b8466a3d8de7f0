/*
 * Backend stand-in: the answer of every ApiService member, read from or computed on StandInState, and the
 * writes that change it. Errors are StandInError (HTTP 4xx with a Chinese message).
 */
package com.fenvetix.ztk.standin

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.util.Calendar
import java.util.TimeZone

internal class Handlers(private val st: StandInState) {

    private val table = HashMap<String, (Req) -> JsonElement>()

    fun handles(member: String) = table.containsKey(member)

    fun handle(member: String, r: Req): JsonElement {
        val h = table[member] ?: fail("接口未实现：$member", 501)
        return h(r)
    }

    private fun on(vararg names: String, h: (Req) -> JsonElement) = names.forEach { table[it] = h }

    private val data get() = st.data
    private fun me(r: Req) = st.agent(r.me) ?: fail("代理商不存在")
    private fun ok(message: String = "操作成功") = jobj("message" to message)

    // ---- paging ----

    /** page (0-based) + size → {content, totalElements, ...}. */
    private fun page(r: Req, rows: List<JsonElement>): JsonObject {
        val size = r.int("size", 10).coerceAtLeast(1)
        val page = r.int("page", 0).coerceAtLeast(0)
        val from = (page * size).coerceAtMost(rows.size)
        val to = (from + size).coerceAtMost(rows.size)
        return jobj("content" to jarr(rows.subList(from, to)), "totalElements" to rows.size,
                "totalPages" to (rows.size + size - 1) / size, "number" to page, "size" to size,
                "last" to (to >= rows.size))
    }

    /** current (1-based) + size → {records, total, ...}. */
    private fun records(r: Req, rows: List<JsonElement>): JsonObject {
        val size = r.int("size", 10).coerceAtLeast(1)
        val current = r.int("current", 1).coerceAtLeast(1)
        val from = ((current - 1) * size).coerceAtMost(rows.size)
        val to = (from + size).coerceAtMost(rows.size)
        return jobj("records" to jarr(rows.subList(from, to)), "total" to rows.size, "current" to current,
                "size" to size, "pages" to (rows.size + size - 1) / size)
    }

    // ---- dictionaries ----

    private fun dict(name: String): List<JsonObject> = data.obj("dicts").arr(name).objs()

    private fun dictName(name: String, key: String): String = dict(name).firstOrNull { it.s("key") == key }?.s("value") ?: key

    private fun cs(list: List<JsonObject>): JsonArray = jarr(list.map { jobj("key" to it.s("key"), "value" to it.s("value"), "label" to it.s("value"), "checked" to false) })

    /** The partner filters (ProxyManageFragment) show label and send value. */
    private fun csCodeValue(list: List<JsonObject>): JsonArray = jarr(list.map { jobj("key" to it.s("key"), "value" to it.s("key"), "label" to it.s("value"), "checked" to false) })

    private fun byPosType(list: List<JsonObject>, posTypes: Collection<String>): List<JsonObject> =
            if (posTypes.isEmpty()) list else list.filter { d -> !d.has("posTypes") || d.arr("posTypes").any { posTypes.contains(it.asString) } }

    // ---- terminals ----

    private fun terminals() = st.list("terminals").objs()
    private fun mine(r: Req) = terminals().filter { it.s("agentNo") == r.me }
    private fun terminal(sn: String) = terminals().firstOrNull { it.s("posSn") == sn }
    private fun transferable(t: JsonObject) = t.s("status") == "ALLOCATE"
    private fun agentName(agentNo: String) = st.agent(agentNo)?.s("agentName") ?: ""

    private fun inRange(r: Req, startKey: String, endKey: String, startMsg: String, endMsg: String): (JsonObject) -> Boolean {
        val a = r.need(startKey, startMsg)
        val b = r.need(endKey, endMsg)
        if (a.length != b.length) fail("起始序列号与终止序列号长度不一致")
        if (b < a) fail("终止序列号不可小于开始序列号")
        return { t -> val sn = t.s("posSn"); sn.length == a.length && sn >= a && sn <= b }
    }

    private fun filterPos(r: Req, list: List<JsonObject>): List<JsonObject> = list.filter { t ->
        (r.str("posSn")?.let { t.s("posSn").contains(it, true) } ?: true) &&
                (r.str("posType")?.let { t.s("posType") == it } ?: true) &&
                (r.str("activityFlag")?.let { t.s("activityFlag") == it } ?: true) &&
                (r.str("rewardMode")?.let { t.s("rewardMode") == it } ?: true) &&
                (r.str("posStatus", "status")?.let { t.s("status") == it } ?: true) &&
                (r.str("bindStatus")?.let { t.s("bindStatus") == it } ?: true)
    }.sortedBy { it.s("posSn") }

    private fun posRow(t: JsonObject): JsonObject {
        val row = t.deepCopy()
        row.addProperty("posName", st.list("customers").objs().firstOrNull { it.s("posSn") == t.s("posSn") }?.s("customerName") ?: "")
        row.addProperty("posTypeName", dictName("type", t.s("posType")))
        row.addProperty("statusName", dictName("status", t.s("status")))
        row.addProperty("activityName", dictName("activity/flag", t.s("activityFlag")))
        row.addProperty("rewardModeName", dictName("rewardMode", t.s("rewardMode")))
        row.addProperty("agentName", agentName(t.s("agentNo")))
        row.add("policy", jobj("ysfDiscount" to t.s("ysfDiscount"), "dayCardCost" to t.d("dayCardCost"), "rewardMode" to t.s("rewardMode")))
        row.addProperty("bindStatus", t.s("bindStatus").toIntOrNull() ?: 0)
        return row
    }

    private fun stats(agents: Set<String>): JsonObject {
        val ts = terminals().filter { agents.contains(it.s("agentNo")) }
        val trad = ts.filter { it.s("posType") == "BPOS" }
        val dq = ts.filter { it.s("posType") != "BPOS" }
        return jobj("totalTerminal" to ts.size.toString(),
                "depositTotal" to trad.size.toString(), "deposit" to trad.count { it.b("deposit") }.toString(),
                "depositNone" to trad.count { !it.b("deposit") }.toString(),
                "dqDepositTotal" to dq.size.toString(), "dqDeposit" to dq.count { it.b("deposit") }.toString(),
                "dqDepositNone" to dq.count { !it.b("deposit") }.toString(),
                "openTerminal" to ts.count { it.s("status").startsWith("ACTIVE") }.toString(),
                "unOpenTerminal" to ts.count { !it.s("status").startsWith("ACTIVE") }.toString(),
                "activeTerminal" to ts.count { it.s("status").startsWith("ACTIVE") }.toString(),
                "bindTerminal" to ts.count { it.s("status") == "BIND" }.toString(),
                "stockTerminal" to ts.count { it.s("status") == "ALLOCATE" }.toString())
    }

    private fun directSub(r: Req, subAgentNo: String): JsonObject {
        val sub = st.agent(subAgentNo)
        if (sub == null || sub.s("parentAgentNo") != r.me) fail("接收方不是您的下级合作方")
        if (sub.s("status") != "NORMAL") fail("该合作方状态异常，无法划拨")
        return sub
    }

    private fun move(r: Req, list: List<JsonObject>, to: String, type: String): Int {
        val now = st.now()
        for (t in list) {
            val from = t.s("agentNo")
            t.addProperty("agentNo", to)
            t.addProperty("transferTime", now)
            st.list("transferLogs").add(jobj("id" to st.nextId(), "operator" to r.me, "posSn" to t.s("posSn"),
                    "posType" to t.s("posType"), "type" to type, "typeName" to dictName("transferType", type),
                    "fromAgentNo" to from, "fromAgentName" to agentName(from), "toAgentNo" to to,
                    "toAgentName" to agentName(to), "status" to "SUCC", "createTime" to now))
        }
        return list.size
    }

    private fun recallable(r: Req) = terminals().filter { t ->
        transferable(t) && st.agent(t.s("agentNo"))?.s("parentAgentNo") == r.me
    }

    private fun feeChangeable(r: Req, t: JsonObject) = t.s("agentNo") == r.me && !t.b("feeLocked")
    private fun rewardChangeable(r: Req, t: JsonObject) = t.s("agentNo") == r.me && t.s("bindStatus") != "1"

    private fun setFees(r: Req, list: List<JsonObject>): JsonObject {
        val id = r.str("id")
        val tpl = id?.let { i -> st.list("feeTemplates").objs().firstOrNull { it.s("id") == i } ?: fail("费率模版不存在") }
        val ysf = r.str("ysfDiscount")
        val d0 = r.str("dayCardCost")
        val activity = r.str("activityFlag")
        val reward = r.str("rewardMode")
        if (tpl == null && ysf == null && d0 == null && activity == null && reward == null) fail("请选择要修改的内容")
        val changeable = list.filter { feeChangeable(r, it) }
        if (changeable.isEmpty()) fail("没有可设置的终端")
        if (tpl != null) changeable.firstOrNull { t -> tpl.arr("posTypes").none { it.asString == t.s("posType") } }
                ?.let { fail("费率模版不适用于终端${it.s("posSn")}") }
        for (t in changeable) {
            val notes = ArrayList<String>()
            if (tpl != null) {
                notes.add("费率 ${t.s("feeRateType")}→${tpl.s("feeRateType")}")
                t.addProperty("feeTemplateId", tpl.s("id"))
                t.addProperty("feeRateType", tpl.s("feeRateType"))
            }
            if (ysf != null) { notes.add("云闪付优惠 ${t.s("ysfDiscount")}→$ysf"); t.addProperty("ysfDiscount", ysf) }
            if (d0 != null) { notes.add("D0成本 ${t.s("dayCardCost")}→$d0"); t.addProperty("dayCardCost", d0) }
            if (activity != null) { notes.add("活动 ${dictName("activity/flag", t.s("activityFlag"))}→${dictName("activity/flag", activity)}"); t.addProperty("activityFlag", activity) }
            if (reward != null) { notes.add("刷够返 ${dictName("rewardMode", t.s("rewardMode"))}→${dictName("rewardMode", reward)}"); t.addProperty("rewardMode", reward) }
            st.list("feeLogs").add(jobj("id" to st.nextId(), "operator" to r.me, "posSn" to t.s("posSn"), "status" to "SUCC",
                    "statusName" to dictName("posChangeStatus", "SUCC"), "reason" to "", "agentNo" to r.me,
                    "agentName" to agentName(r.me), "createTimeTrans" to st.now(), "typeTrans" to "终端费率设置",
                    "remark" to notes.joinToString("；")))
        }
        return ok("提交成功，共设置${changeable.size}台终端")
    }

    private fun setReward(r: Req, list: List<JsonObject>, mode: String): JsonObject {
        if (mode != "TO_AGENT" && mode != "TO_MERCHANT") fail("请选择返合作方或返商户")
        val changeable = list.filter { rewardChangeable(r, it) }
        if (changeable.isEmpty()) fail("没有可变更终端")
        for (t in changeable) {
            val old = t.s("rewardMode")
            t.addProperty("rewardMode", mode)
            st.list("rewardLogs").add(jobj("id" to st.nextId(), "operator" to r.me, "posSn" to t.s("posSn"),
                    "rewardMode" to mode, "status" to "SUCCESS", "changeTime" to st.now(),
                    "message" to "${dictName("rewardMode", old)}变更为${dictName("rewardMode", mode)}"))
        }
        return jobj("msg" to "变更成功${changeable.size}台", "message" to "变更成功${changeable.size}台")
    }

    // ---- costs ----

    private fun costDefs(templateId: String): List<JsonObject> = data.obj("costDefs").arr(templateId).objs()

    private fun costValues(key: String, agentNo: String, templateId: String): JsonObject = data.obj(key).obj("$agentNo|$templateId")

    /** The partner's cost rows of one template: value = the partner's, ownValue = the parent's. */
    private fun costBeans(defs: List<JsonObject>, values: JsonObject, own: JsonObject): JsonArray = jarr(defs.map { g ->
        jobj("title" to g.s("title"), "data" to jarr(g.arr("data").objs().map { f -> costRow(f, values, own) }))
    })

    private fun costRow(f: JsonObject, values: JsonObject, own: JsonObject): JsonObject {
        val field = f.s("field")
        val ownValue = own.s(field).ifEmpty { f.s("default") }
        val value = values.s(field).ifEmpty { ownValue }
        val (min, max) = range(f, ownValue)
        val row = f.deepCopy()
        row.remove("default"); row.remove("kind")
        row.addProperty("value", value)
        row.addProperty("valueCurrent", value)
        row.addProperty("ownValue", ownValue)
        row.addProperty("ownValueCurrent", ownValue)
        row.addProperty("ownValueUnit", f.s("unit"))
        row.addProperty("originValue", value)
        row.addProperty("min", min)
        row.addProperty("max", max)
        if (!row.has("disable")) row.add("disable", JsonArray())
        return row
    }

    /** RATE: not below the parent's own cost; CASH: not above the parent's own amount; POWER: open or close. */
    private fun range(f: JsonObject, ownValue: String): Pair<String, String> = when (f.s("kind")) {
        "RATE" -> Pair(maxOf(f.d("min"), ownValue.toDoubleOrNull() ?: f.d("min")).toString().trimZero(), f.s("max"))
        "CASH" -> Pair(f.s("min"), minOf(f.d("max"), ownValue.toDoubleOrNull() ?: f.d("max")).toString().trimZero())
        else -> Pair(f.s("min"), f.s("max"))
    }

    private fun String.trimZero() = if (endsWith(".0")) dropLast(2) else this

    private fun storeCosts(r: Req, defs: List<JsonObject>, values: JsonObject, own: JsonObject) {
        val fields = defs.flatMap { it.arr("data").objs() }
        var changed = 0
        for (f in fields) {
            val field = f.s("field")
            val v = r.str(field) ?: continue
            if (f.s("kind") == "POWER") {
                if (v != f.s("open") && v != f.s("close")) fail("${f.s("title")}设置值无效")
            } else {
                val (min, max) = range(f, own.s(field).ifEmpty { f.s("default") })
                val x = v.toDoubleOrNull() ?: fail("${f.s("title")}设置成本不能为空")
                if (x < min.toDouble() || x > max.toDouble()) fail("${f.s("title")}设置成本范围$min-$max${f.s("unit")}")
            }
            values.addProperty(field, v)
            changed++
        }
        if (changed == 0) fail("没有需要保存的成本")
    }

    private fun templateList(): JsonArray = data.arr("templates").deepCopy()

    private fun templateOf(id: String): Boolean = data.arr("templates").objs().any { g -> g.arr("template").objs().any { it.s("value") == id } }

    // ---- accounts ----

    private fun account(agentNo: String, code: String): JsonObject =
            st.list("accounts").objs().firstOrNull { it.s("agentNo") == agentNo && it.s("businessCode") == code }
                    ?: jobj("agentNo" to agentNo, "businessCode" to code, "balance" to "0.00", "withdraw" to "0.00",
                            "freeze" to "0.00", "debt" to "0.00", *withdrawParts.map { it to "0.00" }.toTypedArray())

    private val withdrawParts = listOf("profitWithdraw", "rebateWithdraw", "activeRewardWithdraw", "activeSubsidyWithdraw",
            "activeZtkWithdraw", "getCardWithdraw", "retCardWithdraw")

    private fun periodStart(): Calendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Shanghai")).apply {
        set(Calendar.DAY_OF_MONTH, 1); set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
    }

    private fun quotaLeft(agentNo: String): Double {
        val start = periodStart().timeInMillis
        val used = st.list("withdrawals").objs().filter { it.s("agentNo") == agentNo && it.s("time").toLong() >= start }.sumOf { it.d("amount") }
        return (st.agent(agentNo)?.d("monthlyQuota") ?: 0.0) - used
    }

    private fun fee(amount: Double): Pair<Double, Double> {
        val f = data.obj("withdrawFee")
        val fee = Math.round((amount * f.d("rate") + f.d("fixed")) * 100) / 100.0
        return Pair(fee, amount - fee)
    }

    private fun checkAmount(r: Req, acc: JsonObject): Double {
        val amount = (r.str("amount") ?: fail("提现金额不能为空")).toDoubleOrNull() ?: fail("提现金额格式错误")
        if (amount < 10) fail("单笔提现不得低于10元")
        if (amount > 98000) fail("单笔提现上限为98000元")
        if (amount > acc.d("withdraw")) fail("可提现余额不足")
        if (amount > quotaLeft(acc.s("agentNo"))) fail("超出本期可提现额度")
        return amount
    }

    // ---- user ----

    private fun userInfo(a: JsonObject): JsonObject {
        val o = a.deepCopy()
        o.remove("monthlyQuota")
        o.addProperty("phoneNo", a.s("phoneNo"))
        if (a.arr("businessCode").any { it.asString == "DSBX" }) o.addProperty("dsTotalIncome", money(dsRows(a.s("agentNo")).sumOf { it.d("amount") }))
        return o
    }

    private fun personal(a: JsonObject): JsonObject {
        val card = st.list("bankCards").objs().firstOrNull { it.s("agentNo") == a.s("agentNo") }
        val parent = st.agent(a.s("parentAgentNo"))
        return jobj("agentNo" to a.s("agentNo"), "agentName" to a.s("agentName"), "realName" to a.s("realName"),
                "phoneNo" to a.s("phoneNo"), "identityNo" to mask(a.s("identityNo"), 4, 4), "level" to a.s("level"),
                "role" to a.s("role"), "roleName" to dictName("agentRoleType", a.s("agentRole")),
                "realNameStatus" to a.s("realNameStatus"), "settleStatus" to a.s("settleStatus"),
                "parentAgentNo" to a.s("parentAgentNo"), "parentName" to (parent?.s("agentName") ?: ""),
                "parentPhoneNo" to (parent?.s("phoneNo") ?: ""), "registerTime" to a.s("createTime"),
                "createTime" to a.s("createTime"), "address" to a.s("address"), "email" to a.s("email"),
                "companyName" to a.s("companyName"),
                "bankName" to (card?.s("bankName") ?: ""), "bankAccountNo" to mask(card?.s("bankAccountNo") ?: "", 4, 4))
    }

    private fun mask(s: String, head: Int, tail: Int) =
            if (s.length <= head + tail) s else s.take(head) + "*".repeat(s.length - head - tail) + s.takeLast(tail)

    private fun validId(id: String): Boolean {
        if (id.length == 15) return id.all { it.isDigit() }
        if (id.length != 18 || !id.take(17).all { it.isDigit() }) return false
        val w = intArrayOf(7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2)
        val sum = (0 until 17).sumOf { (id[it] - '0') * w[it] }
        return "10X98765432"[sum % 11] == id[17].uppercaseChar()
    }

    private fun branch(no: String?) = st.list("branchBanks").objs().firstOrNull { it.s("branchBankNo") == no }

    private fun dsRows(agentNo: String) = st.list("standingBook").objs().filter { it.s("agentNo") == agentNo }

    private fun messages(r: Req) = st.list("messages").objs().filter { it.s("agentNo") == r.me }

    private fun message(r: Req, id: String?): JsonObject =
            messages(r).firstOrNull { it.s("id") == id } ?: fail("消息不存在")

    private fun customers(r: Req) = st.list("customers").objs().filter { it.s("agentNo") == r.me }

    private fun customer(r: Req): JsonObject {
        val no = r.need("customerNo", "商户编号不能为空")
        return customers(r).firstOrNull { it.s("customerNo") == no } ?: fail("商户不存在")
    }

    private fun allianceMembers(r: Req) = st.list("allianceMembers").objs().filter { it.s("ownerAgentNo") == r.me }

    private fun allianceMember(r: Req): JsonObject {
        val no = r.need("subAgencyNo", "盟友编号不能为空")
        return allianceMembers(r).firstOrNull { it.s("subAgencyNo") == no } ?: fail("盟友不存在")
    }

    private fun checkAllianceValues(defs: List<JsonObject>, values: Map<String, String>) {
        for ((field, v) in values) {
            val f = defs.firstOrNull { it.s("field") == field } ?: continue
            val x = v.toDoubleOrNull() ?: fail("${f.s("title")}设置成本不能为空")
            if (x < f.d("minValue") || x > f.d("maxValue")) fail("${f.s("title")}设置成本范围${f.s("minValue")}-${f.s("maxValue")}${f.s("unit")}")
        }
    }

    private fun flows(r: Req) = st.list("flows").objs().filter { it.s("agentNo") == r.me &&
            (r.str("businessCode")?.let { c -> it.s("businessCode") == c } ?: true) &&
            (r.str("type", "flowType")?.let { c -> it.s("type") == c } ?: true) }
            .sortedByDescending { it.s("createTime") }

    init {
        // ---- session, user, settings ----
        on("version") { r ->
            val v = data.obj("version")
            val client = r.str("version") ?: "0"
            val isForce = when {
                cmpVersion(client, v.s("minVersion")) < 0 -> "1"
                cmpVersion(client, v.s("latestVersion")) < 0 -> "2"
                else -> "0"
            }
            jobj("isForce" to isForce, "title" to v.s("title"), "content" to v.s("content"), "updateUrl" to v.s("updateUrl"),
                    "version" to v.s("latestVersion"))
        }
        on("versionAudit") { r -> jobj("auditStatus" to data.obj("version").s("auditStatus")) }
        on("getUserInfo") { r -> userInfo(me(r)) }
        on("getUserEditInfo", "getDSUserEditInfo") { r -> personal(me(r)) }
        on("menuMy") { _ -> data.arr("menuMy").deepCopy() }
        on("functionSwitch") { r ->
            val a = me(r)
            val name = r.need("name", "开关名称不能为空")
            val sw = a.obj("switches")
            val onOff = r.str("onOff")
            if (onOff != null) {
                val v = onOff.equals("true", true)
                sw.addProperty(name, v)
                if (name == "PUSH_MESSAGE") a.addProperty("isPush", if (v) "YES" else "NO")
            }
            val v = if (name == "PUSH_MESSAGE") a.s("isPush") == "YES" else sw.b(name)
            jobj("name" to name, "onOff" to v)
        }
        on("updatePassword") { r ->
            val u = st.userOfAgent(r.me) ?: fail("用户不存在")
            val old = r.need("oldPw", "请输入原密码")
            val new = r.need("newPw", "请输入新密码")
            if (r.str("confirmPw") != new) fail("两次输入的新密码不一致")
            if (old != u.s("password")) fail("原密码错误")
            if (new.length < 6) fail("密码长度不能少于6位")
            if (new == old) fail("新密码不能与原密码相同")
            u.addProperty("password", new)
            st.revokeRefreshTokens(u.s("phone"))
            JsonObject()
        }
        on("sendSms") { r ->
            val phone = r.need("phoneNo", "请输入手机号")
            if (r.str("type") == "FORGET" && st.user(phone) == null) fail("该手机号未注册")
            st.newSmsCode(phone)
            JsonObject()
        }
        on("resetPassword") { r ->
            val phone = r.need("phoneNo", "请输入手机号")
            val u = st.user(phone) ?: fail("该手机号未注册")
            if (!st.takeSmsCode(phone, r.need("checkCode", "请输入验证码"))) fail("验证码错误或已失效")
            val pw = r.need("password", "请输入新密码")
            if (pw.length < 6) fail("密码长度不能少于6位")
            u.addProperty("password", pw)
            st.revokeTokens(phone)
            JsonObject()
        }
        on("logoff") { r ->
            val u = st.userOfAgent(r.me) ?: fail("用户不存在")
            if (r.str("password") != u.s("password")) fail("密码错误，请重新输入")
            val left = st.list("accounts").objs().filter { it.s("agentNo") == r.me }.sumOf { it.d("balance") }
            if (left > 0) fail("账户尚有余额${money(left)}元，请提现后再注销")
            if (st.subAgents(r.me).isNotEmpty()) fail("您名下还有合作方，无法注销")
            st.list("users").remove(u)
            me(r).addProperty("status", "CANCELLED")
            st.revokeTokens(u.s("phone"))
            ok("注销成功")
        }
        on("pushUnBind") { r ->
            st.list("pushUnbinds").add(jobj("agentNo" to r.agentNo, "appCode" to r.str("arg0", "appCode"), "deviceToken" to r.str("arg1", "deviceToken"), "time" to st.now()))
            ok("解绑成功")
        }
        on("sendFeedback") { r ->
            val content = r.need("content", "反馈内容不能为空")
            st.list("feedback").add(jobj("id" to st.nextId(), "agentNo" to r.me, "content" to content, "phoneNo" to r.str("phoneNo"), "createTime" to st.now()))
            ok("感谢您的反馈，我们会尽快处理")
        }
        on("getNoticeInfoUnRead") { r -> jobj("unRead" to messages(r).count { !it.b("read") }.toString()) }
        on("getNoticeInfoMy") { r ->
            val type = r.str("type")
            page(r, messages(r).filter { type == null || it.s("type") == type }.sortedByDescending { it.s("createTime").toLong() }
                    .map { it.deepCopy().also { m -> m.addProperty("createTime", it.s("createTime").toLong()) } })
        }
        on("noticeInfoDelete") { r ->
            st.list("messages").remove(message(r, r.str("id")))
            ok("删除成功")
        }
        on("noticeDetail") { r ->
            val m = message(r, r.str("arg0", "messageId", "id"))
            jobj("id" to m.s("id"), "title" to m.s("title"), "content" to m.s("content"), "type" to m.s("type"),
                    "createTime" to st.fmt(m.s("createTime").toLong()))
        }
        on("postRead") { r ->
            message(r, r.str("id")).addProperty("read", true)
            ok("已读")
        }
        on("protocolCheck") { r ->
            val a = me(r)
            val code = r.str("businessCode") ?: "TPAD"
            val signed = a.arr("taxSigned").any { it.asString == code }
            jobj("sign" to signed, "url" to if (signed) "" else st.rootUrl + "h5/tax-sign?businessCode=" + code + "&ticket=" + st.ticket(r.me),
                    "data" to jobj("agentNo" to r.me, "businessCode" to code, "name" to a.s("realName"),
                            "identityNo" to a.s("identityNo"), "amount" to (r.str("amount") ?: "")))
        }

        // ---- identity and bank ----
        on("ocrSubmit") { r ->
            val type = r.need("imageType", "图片类型不能为空")
            if (r.str("imageData") == null) fail("图片不能为空")
            val batch = "OCR" + st.nextId()
            st.list("ocrBatches").add(jobj("batchNo" to batch, "agentNo" to r.me, "imageType" to type))
            jobj("batchNo" to batch, "status" to "01", "result" to JsonObject())
        }
        on("ocrResult") { r ->
            val batch = st.list("ocrBatches").objs().firstOrNull { it.s("batchNo") == r.str("batchNo") && it.s("agentNo") == r.me }
                    ?: fail("识别批次不存在")
            val sample = data.obj("ocrSamples").obj(r.me)
            val result = if (batch.s("imageType") == "BANK_CARD") jobj("card_number" to sample.s("card_number"))
            else jobj("name" to sample.s("name"), "idNumber" to sample.s("idNumber"))
            jobj("batchNo" to batch.s("batchNo"), "status" to "00", "result" to result)
        }
        on("getThreeElement") { r ->
            val a = me(r)
            val name = r.need("bankAccountName", "姓名不能为空")
            val id = r.need("identityNo", "身份证号码不能为空")
            val card = r.need("bankAccountNo", "银行卡号不能为空")
            if (r.str("positiveImageContent") == null || r.str("negativeImageContent") == null) fail("身份证正反面不能为空")
            val br = branch(r.str("branchBankNo"))
            when {
                !validId(id) -> jobj("status" to "false", "message" to "身份证号码校验失败，请核对后重新提交")
                card.length !in 16..19 || !card.all { it.isDigit() } -> jobj("status" to "false", "message" to "银行卡号格式错误")
                br == null -> jobj("status" to "false", "message" to "开户支行不存在")
                else -> {
                    a.addProperty("realName", name)
                    a.addProperty("identityNo", id)
                    a.addProperty("realNameStatus", "SUCCESS")
                    a.addProperty("settleStatus", "已绑定")
                    putCard(r.me, name, id, card, br, r)
                    jobj("status" to "true", "message" to "认证成功")
                }
            }
        }
        on("getBranchBank") { r ->
            val area = r.str("areaCode", "cityCode")
            val bank = r.str("bankName", "keyword")
            jarr(st.list("branchBanks").objs().filter { b ->
                (area == null || b.s("cityCode") == area) && (bank == null || b.s("branchBankName").contains(bank) || b.s("bankName").contains(bank))
            }.map { it.deepCopy() })
        }
        on("getBankCardInfo") { r ->
            val a = me(r)
            val c = st.list("bankCards").objs().firstOrNull { it.s("agentNo") == r.me }
            val o = c?.deepCopy() ?: JsonObject()
            o.addProperty("bankAccountName", c?.s("bankAccountName") ?: a.s("realName"))
            o.addProperty("identityNo", c?.s("identityNo") ?: a.s("identityNo"))
            o
        }
        on("addBankCard") { r ->
            val a = me(r)
            val name = r.need("bankAccountName", "持卡人姓名不能为空")
            val card = r.need("bankAccountNo", "银行卡号不能为空")
            val br = branch(r.str("branchBankNo"))
            when {
                a.s("realNameStatus") != "SUCCESS" -> jobj("status" to "false", "message" to "请先完成实名认证")
                name != a.s("realName") -> jobj("status" to "false", "message" to "持卡人姓名与实名信息不一致")
                card.length !in 16..19 || !card.all { it.isDigit() } -> jobj("status" to "false", "message" to "银行卡号格式错误")
                br == null -> jobj("status" to "false", "message" to "开户支行不存在")
                else -> {
                    putCard(r.me, name, a.s("identityNo"), card, br, r)
                    a.addProperty("settleStatus", "已绑定")
                    jobj("status" to "true", "message" to "银行卡修改成功")
                }
            }
        }

        // ---- money ----
        on("getAgentAccount") { r ->
            val a = me(r)
            val code = r.str("businessCode") ?: a.arr("businessCode").firstOrNull()?.asString ?: "TPAD"
            account(r.me, code).deepCopy()
        }
        on("quota") { r ->
            val start = periodStart()
            val end = (start.clone() as Calendar).apply { add(Calendar.MONTH, 1); add(Calendar.DAY_OF_MONTH, -1) }
            jobj("startTime" to st.fmt(start.timeInMillis).take(10), "endTime" to st.fmt(end.timeInMillis).take(10),
                    "withdrawQuota" to money(quotaLeft(r.me)))
        }
        on("withDraw1") { r ->
            val acc = account(r.me, r.str("businessCode") ?: "TPAD")
            val amount = checkAmount(r, acc)
            val (fee, income) = fee(amount)
            jobj("withdraw" to money(amount), "serviceFee" to money(fee), "income" to money(income))
        }
        on("withDraw") { r ->
            val code = r.str("businessCode") ?: "TPAD"
            val acc = account(r.me, code)
            val amount = checkAmount(r, acc)
            if (!me(r).arr("taxSigned").any { it.asString == code }) fail("请先完成个人所得税信息补充")
            if (st.list("bankCards").objs().none { it.s("agentNo") == r.me }) fail("您还未绑定银行卡")
            val (fee, income) = fee(amount)
            var left = amount
            for (p in withdrawParts) {
                val take = minOf(left, acc.d(p))
                if (take > 0) { acc.addProperty(p, money(acc.d(p) - take)); left -= take }
            }
            acc.addProperty("withdraw", money(acc.d("withdraw") - amount))
            acc.addProperty("balance", money(acc.d("balance") - amount))
            val now = System.currentTimeMillis()
            st.list("withdrawals").add(jobj("id" to st.nextId(), "agentNo" to r.me, "businessCode" to code, "amount" to money(amount),
                    "serviceFee" to money(fee), "income" to money(income), "time" to now.toString(), "createTime" to st.fmt(now), "status" to "ING"))
            st.list("flows").add(jobj("id" to st.nextId(), "agentNo" to r.me, "businessCode" to code, "type" to "WITHDRAW",
                    "typeName" to "提现", "amount" to "-" + money(amount), "createTime" to st.fmt(now), "remark" to "提现申请，服务费${money(fee)}元"))
            ok("提现申请已提交，预计到账${money(income)}元")
        }
        on("getAgentAccountFilters", "getAccountDetailFilters") { _ -> cs(dict("flowType")) }
        on("getUserAccount", "getAgentAccountDebitList") { r ->
            val rows = if (r.member == "getAgentAccountDebitList") flows(r).filter { it.s("type") == "DEBIT" } else flows(r)
            page(r, rows.map { it.deepCopy() })
        }
        on("getAgentAccountMonthList") { r ->
            val months = flows(r).groupBy { it.s("createTime").take(7) }
            page(r, months.map { (m, l) ->
                jobj("month" to m, "income" to money(l.filter { it.d("amount") > 0 }.sumOf { it.d("amount") }),
                        "expend" to money(l.filter { it.d("amount") < 0 }.sumOf { -it.d("amount") }), "count" to l.size)
            })
        }
        on("getIncomeDetail") { r ->
            val f = st.list("flows").objs().firstOrNull { it.s("agentNo") == r.me && it.s("id") == r.str("detailId") } ?: fail("明细不存在")
            jarr(listOf("类型" to f.s("typeName"), "金额" to f.s("amount"), "时间" to f.s("createTime"), "备注" to f.s("remark"))
                    .map { jobj("key" to it.first, "value" to it.second) })
        }
        on("standingBookTotal") { r ->
            val rows = dsRows(r.me)
            jobj("totalIncome" to money(rows.sumOf { it.d("amount") }),
                    "obtainedIncome" to money(rows.filter { it.b("withdrawn") }.sumOf { it.d("amount") }),
                    "noWithdrawalIncome" to money(rows.filter { !it.b("withdrawn") }.sumOf { it.d("amount") }),
                    "companySum" to rows.map { it.s("company") }.distinct().size.toString())
        }

        // ---- home / DS home ----
        on("getHomeAgentBase") { r ->
            val acc = st.list("accounts").objs().firstOrNull { it.s("agentNo") == r.me && it.s("businessCode") == "TPAD" }
            val month = st.now().take(7)
            val fl = st.list("flows").objs().filter { it.s("agentNo") == r.me && it.s("createTime").startsWith(month) }
            jobj("agentNo" to r.me, "agentName" to me(r).s("agentName"),
                    "profitAmount" to money(fl.filter { it.s("type") == "PROFIT" }.sumOf { it.d("amount") }),
                    "returnAmount" to money(fl.filter { it.s("type") == "CASHBACK" }.sumOf { it.d("amount") }),
                    "incomeAmount" to money(fl.filter { it.d("amount") > 0 }.sumOf { it.d("amount") }),
                    "balance" to (acc?.s("balance") ?: "0.00"), "withdraw" to (acc?.s("withdraw") ?: "0.00"),
                    "customerCount" to customers(r).size.toString(), "agentCount" to st.subAgents(r.me).size.toString(),
                    "terminalCount" to mine(r).size.toString())
        }
        on("signOnlineStatus", "statusV2") { r ->
            val code = r.str("businessCode") ?: "TPAD"
            val need = me(r).arr("businessCodeSign").objs().any { it.s("businessCode") == code && it.b("need") }
            jobj("signStatus" to if (need) "INIT" else "SUCCESS", "signUrl" to st.rootUrl + "h5/sign?businessCode=" + code + "&temporaryToken=")
        }
        on("advertisingInfoList") { _ -> data.arr("ads").deepCopy() }
        on("dsAppMenu") { _ -> data.arr("dsAppMenu").deepCopy() }
        on("getAgentAppMenu") { _ -> data.arr("appMenu").deepCopy() }
        on("getNotice") { _ -> data.arr("notices").deepCopy() }
        on("getHomeActivities") { _ -> data.obj("homeActivities").deepCopy() }
        on("getHomeActivity") { _ -> data.arr("agentActivities").deepCopy() }
        on("queryThirdAuth") { r ->
            val a = me(r)
            jobj("isAuth" to a.obj("thirdAuth").b(r.str("menuTag") ?: ""), "agentName" to a.s("agentName"), "agentNo" to r.me)
        }
        on("authThird") { r ->
            st.edit { me(r).obj("thirdAuth").addProperty(r.str("menuTag") ?: "", false) }
            ok()
        }

        // ---- merchants and companies ----
        on("getCustomer") { r ->
            val q = r.str("customerNameAndPhone")
            val status = r.str("status")
            val bz = r.str("bzPos")
            page(r, customers(r).filter { c ->
                (q == null || c.s("customerName").contains(q) || c.s("phoneNo").contains(q)) &&
                        (status == null || c.s("customerStatus") == status) && (bz == null || c.s("bzPos") == bz)
            }.sortedByDescending { it.s("createTime") }.map { c ->
                c.deepCopy().also {
                    it.addProperty("awardDetailUrl", "reward-detail")
                    // The app reads openTime as epoch milliseconds ("" when not opened yet).
                    it.addProperty("openTime", c.s("openTime").ifEmpty { null }?.let { t -> st.millis(t).toString() } ?: "")
                }
            })
        }
        on("getCustomerStatus") { _ -> cs(dict("customerStatus")) }
        on("getDeleteCustomer") { r ->
            val c = customer(r)
            if (c.s("customerStatus") != "INIT") fail("只有未提交的商户可以删除")
            st.list("customers").remove(c)
            ok("删除成功")
        }
        on("reconsiderSubmit") { r ->
            val c = customer(r)
            if (c.s("customerStatus") != "REJECT") fail("只有审核驳回的商户可以复议")
            c.addProperty("customerStatus", "WAIT_AUDI")
            c.addProperty("failInfo", "")
            ok("复议提交成功，请等待人工审核")
        }
        on("getMonthDetailData") { r ->
            val no = r.str("customerNo", "externalCustomerNo")
            val tx = st.list("transactions").objs().filter { it.s("customerNo") == no }
            jarr(tx.groupBy { it.s("time").take(7) }.toSortedMap(reverseOrder()).map { (m, l) ->
                jobj("month" to m, "countDate" to m, "monthStr" to m.replace("-", "年") + "月", "amount" to money(l.sumOf { it.d("amount") }),
                        "amountStr" to money(l.sumOf { it.d("amount") }),
                        "commission" to money(l.sumOf { it.d("commission") }), "count" to l.size, "customerNo" to no, "isLoading" to false)
            })
        }
        on("getMonthDdtailDataDay") { r ->
            val no = r.str("customerNo", "externalCustomerNo")
            val month = r.str("month", "countDate", "date") ?: ""
            val tx = st.list("transactions").objs().filter { it.s("customerNo") == no && it.s("time").startsWith(month.take(7)) }
            jarr(tx.groupBy { it.s("time").take(10) }.toSortedMap(reverseOrder()).map { (d, l) ->
                jobj("countDate" to d, "countDateStr" to d, "dayStr" to d.takeLast(2) + "日", "countDay" to d.takeLast(2),
                        "amountStr" to money(l.sumOf { it.d("amount") }), "amountMoney" to money(l.sumOf { it.d("amount") }),
                        "fruitTransAmount" to money(l.sumOf { it.d("amount") }), "commission" to money(l.sumOf { it.d("commission") }),
                        "selfIncomeDouble" to money(l.sumOf { it.d("commission") }), "totalIncomeDouble" to money(l.sumOf { it.d("commission") }),
                        "subIncomeDouble" to "0.00", "subTransAmount" to "0.00", "total" to l.size.toString(), "self" to l.size.toString(),
                        "incomeType" to "PROFIT", "agentNo" to r.me)
            })
        }
        on("customerCompanyList") { r ->
            jarr(st.list("companies").objs().filter { it.s("agentNo") == r.me }.sortedByDescending { it.s("createTime") }.map { it.deepCopy() })
        }
        on("customerCompanyInsert") { r ->
            val name = r.need("companyName", "请输入公司全称")
            val short = r.need("shortCompanyName", "请输入公司简称")
            if (st.list("companies").objs().any { it.s("agentNo") == r.me && it.s("companyName") == name }) fail("该公司已存在")
            val id = st.nextId()
            st.list("companies").add(jobj("id" to id, "agentNo" to r.me, "companyName" to name, "shortCompanyName" to short,
                    "createTime" to System.currentTimeMillis().toString()))
            jobj("message" to "添加成功", "id" to id)
        }
        on("customerCompanyDel") { r ->
            val id = r.str("arg0", "id")
            val c = st.list("companies").objs().firstOrNull { it.s("agentNo") == r.me && it.s("id") == id } ?: fail("公司不存在")
            st.list("companies").remove(c)
            ok("删除成功")
        }

        // ---- dictionaries ----
        on("getDictionary") { r ->
            val typeId = r.str("dictTypeId")
            if (typeId != null) {
                jarr(dict(typeId).map { jobj("dictId" to it.s("key"), "dictName" to it.s("value"), "checked" to false) })
            } else {
                val name = r.str("arg0", "dict") ?: fail("字典类型不能为空")
                cs(byPosType(dict(name), listOfNotNull(r.str("posType"))))
            }
        }
        on("getActivityFlagDictionary") { r -> cs(byPosType(dict("activity/flag"), listOfNotNull(r.str("posType")))) }
        on("getPosDictionaryStatus") { _ -> cs(dict("status")) }

        // ---- terminals ----
        on("getPosDataTotalAll2") { r -> stats(st.tree(r.str("agentNo")?.takeIf { st.tree(r.me).contains(it) } ?: r.me)) }
        on("getPosQueryCX") { r -> page(r, filterPos(r, mine(r)).map { posRow(it) }) }
        on("getPosInfoDetail2") { r ->
            val t = terminal(r.need("posSn", "终端序列号不能为空"))?.takeIf { st.tree(r.me).contains(it.s("agentNo")) } ?: fail("终端不存在")
            val c = st.list("customers").objs().firstOrNull { it.s("posSn") == t.s("posSn") }
            jarr(listOf("终端序列号" to t.s("posSn"), "终端类型" to dictName("type", t.s("posType")), "终端型号" to t.s("posModel"),
                    "终端状态" to dictName("status", t.s("status")), "活动" to dictName("activity/flag", t.s("activityFlag")),
                    "刷够返" to dictName("rewardMode", t.s("rewardMode")), "费率" to t.s("feeRateType"),
                    "D0成本" to t.s("dayCardCost"), "所属合作方" to "${agentName(t.s("agentNo"))}(${t.s("agentNo")})",
                    "绑定商户" to (c?.s("customerName") ?: "未绑定"), "入库时间" to t.s("createTime"))
                    .map { jobj("key" to it.first, "value" to it.second) })
        }
        on("getPosTotalTotal") { r -> stats(st.tree(r.me)) }
        on("getPosTotalSubList") { r ->
            page(r, st.subAgents(r.me).map { a ->
                stats(st.tree(a.s("agentNo"))).also { it.addProperty("agentNo", a.s("agentNo")); it.addProperty("agentName", a.s("agentName")) }
            })
        }
        on("getPosTotalSubTotal") { r ->
            val sub = r.need("agentNo", "合作方编号不能为空")
            if (!st.tree(r.me).contains(sub)) fail("合作方不存在")
            stats(st.tree(sub)).also { it.addProperty("agentNo", sub); it.addProperty("agentName", agentName(sub)) }
        }
        on("getPosTotalSubTotalMonth") { r ->
            val sub = r.need("agentNo", "合作方编号不能为空")
            if (!st.tree(r.me).contains(sub)) fail("合作方不存在")
            val ts = terminals().filter { st.tree(sub).contains(it.s("agentNo")) }
            page(r, ts.groupBy { it.s("transferTime").ifEmpty { it.s("createTime") }.take(7) }.toSortedMap(reverseOrder()).map { (m, l) ->
                jobj("month" to m, "totalTerminal" to l.size.toString(), "activeTerminal" to l.count { it.s("status").startsWith("ACTIVE") }.toString(),
                        "bindTerminal" to l.count { it.s("status") == "BIND" }.toString())
            })
        }
        on("getPosData") { r -> stats(setOf(r.me)).also { it.addProperty("canTransfer", mine(r).count { transferable(it) }.toString()) } }
        on("productPos") { r -> page(r, filterPos(r, mine(r).filter { transferable(it) }).map { posRow(it) }) }
        on("getPosTransferChoice") { r ->
            val n = r.list("posSns").mapNotNull { terminal(it) }.count { it.s("agentNo") == r.me && transferable(it) }
            jobj("count" to n.toString(), "message" to "可划拨${n}台")
        }
        on("posTransferValidatePosSn") { r ->
            val inR = inRange(r, "snStart", "snEnd", "请输入划拨终端起始序列号ID", "请输入划拨终端终止序列号ID")
            val n = mine(r).count { inR(it) && transferable(it) }
            jobj("count" to n.toString(), "message" to "可划拨${n}台")
        }
        on("getAgentInfoSubPage") { r ->
            val q = r.str("agentNoOrFullName")
            val role = r.str("agentRole")
            page(r, st.subAgents(r.me).filter { a ->
                a.s("status") == "NORMAL" && (q == null || a.s("agentNo").contains(q) || a.s("fullName").contains(q)) &&
                        (role == null || a.s("agentRole") == role)
            }.map { a -> jobj("agentNo" to a.s("agentNo"), "fullName" to a.s("fullName"), "agentName" to a.s("agentName"),
                    "phoneNo" to a.s("phoneNo"), "agentRole" to a.s("agentRole"), "agentRoleName" to dictName("agentRoleType", a.s("agentRole"))) })
        }
        on("getPostPosTransferchoice") { r ->
            val sub = directSub(r, r.need("subAgentNo", "请选择划拨对象"))
            val list = r.list("posSns").mapNotNull { terminal(it) }.filter { it.s("agentNo") == r.me && transferable(it) }
            if (list.isEmpty()) fail("没有可划拨的终端")
            val n = move(r, list, sub.s("agentNo"), "TRANSFER")
            jobj("count" to n.toString(), "message" to "成功划拨${n}台终端给${sub.s("agentName")}")
        }
        on("posTransferInterval") { r ->
            val inR = inRange(r, "snStart", "snEnd", "请输入划拨终端起始序列号ID", "请输入划拨终端终止序列号ID")
            val sub = directSub(r, r.need("subAgentNo", "请选择划拨对象"))
            val list = mine(r).filter { inR(it) && transferable(it) }
            if (list.isEmpty()) fail("没有可划拨的终端")
            val n = move(r, list, sub.s("agentNo"), "TRANSFER")
            jobj("count" to n.toString(), "message" to "成功划拨${n}台终端给${sub.s("agentName")}")
        }
        on("getTransferLog") { r ->
            val type = r.str("type", "transferType")
            val from = r.str("startTime", "beginTime")
            val to = r.str("endTime")
            page(r, st.list("transferLogs").objs().filter { l ->
                l.s("operator") == r.me && (type == null || l.s("type") == type) &&
                        (from == null || l.s("createTime") >= from) && (to == null || l.s("createTime").take(to.length) <= to) &&
                        (r.str("posSn")?.let { l.s("posSn").contains(it) } ?: true)
            }.sortedByDescending { it.s("createTime") }.map { it.deepCopy() })
        }
        on("getPosCallbackAll") { r -> page(r, filterPos(r, recallable(r)).map { posRow(it) }) }
        on("posCallbackChoice") { r ->
            val set = r.list("posSns").toSet()
            val n = recallable(r).count { set.contains(it.s("posSn")) }
            jobj("count" to n.toString(), "message" to "可回调${n}台")
        }
        on("postPosCallbackChoice") { r ->
            val set = r.list("posSns").toSet()
            val list = recallable(r).filter { set.contains(it.s("posSn")) }
            if (list.isEmpty()) fail("没有可回调的终端")
            val n = move(r, list, r.me, "CALLBACK")
            jobj("count" to n.toString(), "message" to "成功回调${n}台终端")
        }
        on("posCallbackInterval") { r ->
            val inR = inRange(r, "snStart", "snEnd", "请输入回调终端起始序列号ID", "请输入回调终端终止序列号ID")
            val n = recallable(r).count { inR(it) }
            jobj("count" to n.toString(), "message" to "可回调${n}台")
        }
        on("postPosCallbackInterval") { r ->
            val inR = inRange(r, "snStart", "snEnd", "请输入回调终端起始序列号ID", "请输入回调终端终止序列号ID")
            val list = recallable(r).filter { inR(it) }
            if (list.isEmpty()) fail("没有可回调的终端")
            val n = move(r, list, r.me, "CALLBACK")
            jobj("count" to n.toString(), "message" to "成功回调${n}台终端")
        }
        on("dbproductPos2") { r -> page(r, filterPos(r, mine(r)).map { posRow(it) }) }
        on("getPosFeeRateChoose2") { r ->
            val list = r.list("posSns").mapNotNull { terminal(it) }
            val n = list.count { feeChangeable(r, it) }
            jobj("change" to n.toString(), "unChange" to (r.list("posSns").size - n).toString())
        }
        on("getPosFeeRateInterval2") { r ->
            val inR = inRange(r, "startPosSn", "endPosSn", "请输入设置终端起始序列号ID", "请输入设置终端终止序列号ID")
            val list = mine(r).filter { inR(it) }
            val n = list.count { feeChangeable(r, it) }
            jobj("change" to n.toString(), "unChange" to (list.size - n).toString())
        }
        on("activityInfo") { r ->
            val list = if (r.str("startPosSn") != null) {
                val inR = inRange(r, "startPosSn", "endPosSn", "请输入设置终端起始序列号ID", "请输入设置终端终止序列号ID")
                mine(r).filter { inR(it) }
            } else r.list("posSns").mapNotNull { terminal(it) }
            cs(byPosType(dict("activity/flag"), list.map { it.s("posType") }.toSet()))
        }
        on("getPosActivityFee2") { r ->
            val types = r.list("posSn", "posSns").mapNotNull { terminal(it)?.s("posType") }.toSet()
            jarr(st.list("feeTemplates").objs().filter { f -> types.isEmpty() || f.arr("posTypes").any { types.contains(it.asString) } }
                    .map { it.deepCopy().also { o -> o.addProperty("dayCardCost", it.d("dayCardCost")); o.addProperty("selected", false) } })
        }
        on("putPosActivityChoice2") { r -> setFees(r, r.list("posSns").mapNotNull { terminal(it) }) }
        on("putPosActivityInterval2") { r ->
            val inR = inRange(r, "startPosSn", "endPosSn", "请输入设置终端起始序列号ID", "请输入设置终端终止序列号ID")
            setFees(r, mine(r).filter { inR(it) })
        }
        on("feeChangeLog") { r ->
            val sn = r.str("posSn")
            val status = r.str("status")
            page(r, st.list("feeLogs").objs().filter { l ->
                l.s("operator") == r.me && (sn == null || l.s("posSn").contains(sn)) && (status == null || l.s("status") == status)
            }.sortedByDescending { it.s("createTimeTrans") }.map { it.deepCopy() })
        }
        on("rewardFilter") { _ -> jobj("posType" to cs(dict("type")), "rewardMode" to cs(dict("rewardMode")), "bindStatus" to cs(dict("bindStatus"))) }
        on("rewardPos") { r -> page(r, filterPos(r, mine(r)).map { posRow(it) }) }
        on("rewardTotal") { r -> jobj("total" to mine(r).size.toString(), "available" to mine(r).count { rewardChangeable(r, it) }.toString()) }
        on("changeCount") { r -> jobj("message" to "已绑定商户的终端不可变更，当前可变更${mine(r).count { rewardChangeable(r, it) }}台") }
        on("chooseSubmit") { r ->
            val set = r.list("posSns").toSet()
            if (set.isEmpty()) fail("请选择终端")
            setReward(r, mine(r).filter { set.contains(it.s("posSn")) }, r.str("rewardMode") ?: "")
        }
        on("rewardRange") { r ->
            val inR = inRange(r, "arg0", "arg1", "请输入设置终端起始序列号ID", "请输入设置终端终止序列号ID")
            val list = mine(r).filter { inR(it) }
            jobj("total" to list.size.toString(), "available" to list.count { rewardChangeable(r, it) }.toString())
        }
        on("rewardRangeSubmit") { r ->
            val inR = inRange(r, "start", "end", "请输入设置终端起始序列号ID", "请输入设置终端终止序列号ID")
            setReward(r, mine(r).filter { inR(it) }, r.str("rewardMode") ?: "")
        }
        on("rewardChangeLog") { r ->
            val sn = r.str("posSn")
            val status = r.str("status")
            val rows = st.list("rewardLogs").objs().filter { l ->
                l.s("operator") == r.me && (sn == null || l.s("posSn").contains(sn)) && (status == null || l.s("status") == status)
            }.sortedByDescending { it.s("changeTime") }
            page(r, rows.map { it.deepCopy() }).getAsJsonArray("content")
        }

        // ---- partners, expansion, alliance, invoices ----
        on("getUnion") { r -> jobj("message" to if (me(r).b("alliance")) "YES" else "NO") }
        on("getUnionDetail") { r ->
            val m = allianceMembers(r)
            jobj("masterAlliance" to m.count { it.s("allianceType") == "MASTER" }.toString(),
                    "slaveAlliance" to m.count { it.s("allianceType") == "SLAVE" },
                    "subAlliance" to m.count { it.s("allianceType") == "SUB" },
                    "customer" to m.sumOf { it.s("customerCount").toIntOrNull() ?: 0 })
        }
        on("invoiceCategory") { _ -> data.arr("invoiceCategories").deepCopy() }
        on("getInvoiceInfo") { r ->
            val code = r.str("businessCode") ?: fail("开票主体不能为空")
            val o = data.obj("invoices").obj(r.me).obj(code)
            jobj("businessCode" to code, "drawInvoiceAmount" to o.s("drawInvoiceAmount").ifEmpty { "0.00" },
                    "unDrawInvoiceAmount" to o.s("unDrawInvoiceAmount").ifEmpty { "0.00" })
        }
        on("getPartnerBaseInfo") { r ->
            val a = me(r)
            val parent = st.agent(a.s("parentAgentNo"))
            val subs = st.subAgents(r.me)
            val month = st.now().take(7)
            jobj("parentPhoneNo" to (parent?.s("phoneNo") ?: ""), "parentName" to (parent?.s("agentName") ?: ""),
                    "agentNo" to r.me, "agentCount" to subs.size.toString(),
                    "monthAgentCount" to subs.count { it.s("createTime").startsWith(month) }.toString(),
                    "teamCount" to (st.tree(r.me).size - 1).toString(),
                    "customerCount" to st.list("customers").objs().count { st.tree(r.me).contains(it.s("agentNo")) }.toString(),
                    "terminalCount" to terminals().count { st.tree(r.me).contains(it.s("agentNo")) }.toString())
        }
        on("isExtensionCard", "isCardProfit") { r -> jobj("message" to me(r).arr("businessCode").any { it.asString == "CREDIT_CARD" }) }
        on("getAgentDataDetail") { r ->
            val sub = r.str("subAgentNo")
            val status = r.str("status")
            val role = r.str("roleType")
            records(r, st.subAgents(r.me).filter { a ->
                (sub == null || a.s("agentNo").contains(sub)) && (status == null || a.s("status") == status) &&
                        (role == null || a.s("agentRole") == role)
            }.map { a ->
                val tree = st.tree(a.s("agentNo"))
                jobj("agentNo" to a.s("agentNo"), "subAgentNo" to a.s("agentNo"), "agentName" to a.s("agentName"),
                        "fullName" to a.s("fullName"), "phoneNo" to a.s("phoneNo"), "status" to a.s("status"),
                        "statusName" to dictName("agentStatus", a.s("status")), "roleType" to a.s("agentRole"),
                        "roleName" to dictName("agentRoleType", a.s("agentRole")), "createTime" to a.s("createTime"),
                        "realNameStatus" to a.s("realNameStatus"),
                        "terminalCount" to terminals().count { tree.contains(it.s("agentNo")) }.toString(),
                        "customerCount" to st.list("customers").objs().count { tree.contains(it.s("agentNo")) }.toString())
            })
        }
        on("getAgentDataDetailStatus") { _ -> csCodeValue(dict("agentStatus")) }
        on("proxyRoleTypes") { _ -> csCodeValue(dict("agentRoleType")) }
        on("posTemplate", "expandPosTemplate") { _ -> templateList() }
        on("posCount") { r ->
            val sub = r.str("arg0", "agentNo") ?: fail("合作方编号不能为空")
            val type = r.str("arg1", "posType")
            val tpl = r.str("arg2", "template", "templateId")
            if (!st.tree(r.me).contains(sub)) fail("合作方不存在")
            jobj("total" to terminals().count { it.s("agentNo") == sub && (type == null || it.s("posType") == type) &&
                    (tpl == null || it.s("costTemplateId").isEmpty() || it.s("costTemplateId") == tpl) }.toString())
        }
        on("getAgentCostSub2", "getAgentCostSub") { r ->
            val sub = r.str("arg0", "agentNo", "subAgentNo") ?: fail("合作方编号不能为空")
            val tpl = r.str("arg1", "template", "templateId") ?: data.arr("templates").objs().first().arr("template").objs().first().s("value")
            if (st.agent(sub)?.s("parentAgentNo") != r.me) fail("合作方不存在")
            if (!templateOf(tpl)) fail("成本模版不存在")
            costBeans(costDefs(tpl), costValues("agentCosts", sub, tpl), costValues("agentCosts", r.me, tpl))
        }
        on("setAgentCostSub2", "setAgentCostSub") { r ->
            val sub = r.str("arg0", "agentNo", "subAgentNo") ?: fail("合作方编号不能为空")
            val tpl = r.str("arg1", "template", "templateId") ?: data.arr("templates").objs().first().arr("template").objs().first().s("value")
            if (st.agent(sub)?.s("parentAgentNo") != r.me) fail("合作方不存在")
            if (!templateOf(tpl)) fail("成本模版不存在")
            storeCosts(r, costDefs(tpl), costValues("agentCosts", sub, tpl), costValues("agentCosts", r.me, tpl))
            ok("设置成功!")
        }
        on("getAgentBaseSub") { r ->
            val sub = r.str("agentNo", "subAgentNo") ?: fail("合作方编号不能为空")
            val tree = st.tree(sub)
            val tx = st.list("transactions").objs().filter { tree.contains(it.s("agentNo")) }
            jobj("customerCount" to st.list("customers").objs().count { tree.contains(it.s("agentNo")) }.toString(),
                    "agentCount" to (tree.size - 1).toString(), "trans" to tx.size.toString(),
                    "transAmount" to tx.sumOf { it.d("amount") }, "transCommission" to money(tx.sumOf { it.d("commission") }))
        }
        on("getCost2") { r ->
            val tpl = r.str("arg0", "templateId") ?: fail("模版编号不能为空")
            if (!templateOf(tpl)) fail("成本模版不存在")
            costBeans(costDefs(tpl), costValues("expandCosts", r.me, tpl), costValues("agentCosts", r.me, tpl))
        }
        on("setCost2") { r ->
            val tpl = r.str("arg0", "templateId") ?: fail("模版编号不能为空")
            if (!templateOf(tpl)) fail("成本模版不存在")
            storeCosts(r, costDefs(tpl), costValues("expandCosts", r.me, tpl), costValues("agentCosts", r.me, tpl))
            ok("设置成功!")
        }
        on("expandRole") { r ->
            val a = me(r)
            jobj("roleId" to a.s("agentRole"), "roleName" to dictName("agentRoleType", a.s("agentRole")),
                    "options" to jarr(dict("agentRoleType").map { jobj("roleId" to it.s("key"), "roleName" to it.s("value"), "checked" to false) }))
        }
        on("getPartnerShareQRCode") { r ->
            val role = r.str("roleType") ?: dict("agentRoleType").first().s("key")
            val a = me(r)
            jobj("registereUrl" to st.rootUrl + "h5/register?inviteCode=" + r.me + "&roleType=" + role,
                    "title" to "${a.s("agentName")}邀请您成为${dictName("agentRoleType", role)}",
                    "content" to "扫码注册${dictName("agentRoleType", role)}，邀请码${r.me}",
                    "imgUrl" to st.rootUrl + "api/img/oss?posModel=share", "inviteCode" to r.me, "roleType" to role)
        }
        on("cardCommission") { r ->
            val defs = data.arr("cardCommissionDefs").objs()
            val values = data.obj("cardCommission").obj(r.str("arg0", "agentNo") ?: r.me)
            val own = data.obj("cardCommission").obj("own|" + r.me)
            jarr(listOf(jobj("title" to "趣伴卡佣金", "data" to jarr(defs.map { costRow(it, values, own) }))))
        }
        on("putCardCost") { r ->
            val defs = listOf(jobj("title" to "趣伴卡佣金", "data" to data.arr("cardCommissionDefs")))
            storeCosts(r, defs, data.obj("cardCommission").obj(r.str("agentNo") ?: r.me), data.obj("cardCommission").obj("own|" + r.me))
            ok("设置成功!")
        }
        on("getAgencyAllianceDefault") { r ->
            val values = data.obj("allianceDefaults").obj(r.me)
            jarr(data.arr("allianceDefaultDefs").objs().map { g ->
                jobj("key" to g.s("key"), "value" to jarr(g.arr("value").objs().map { f ->
                    f.deepCopy().also { it.addProperty("value", values.s(f.s("field")).ifEmpty { f.s("value") }); it.addProperty("originValue", it.s("value")) }
                }))
            })
        }
        on("putAgencyAllianceDefault") { r ->
            val defs = data.arr("allianceDefaultDefs").objs().flatMap { it.arr("value").objs() }
            val values = defs.mapNotNull { f -> r.str(f.s("field"))?.let { f.s("field") to it } }.toMap()
            if (values.isEmpty()) fail("没有需要保存的成本")
            checkAllianceValues(defs, values)
            val store = data.obj("allianceDefaults").obj(r.me)
            values.forEach { (k, v) -> store.addProperty(k, v) }
            ok("设置成功!")
        }
        on("allianceRate") { r ->
            val m = allianceMember(r)
            jarr(data.arr("allianceRateDefs").objs().map { f ->
                f.deepCopy().also { it.addProperty("value", m.obj("rates").s(f.s("field")).ifEmpty { f.s("value") }) }
            })
        }
        on("allianceModify") { r ->
            val m = allianceMember(r)
            val defs = data.arr("allianceRateDefs").objs()
            val values = defs.mapNotNull { f -> r.str(f.s("field"))?.let { f.s("field") to it } }.toMap()
            if (values.isEmpty()) fail("没有需要保存的成本")
            checkAllianceValues(defs, values)
            values.forEach { (k, v) -> m.obj("rates").addProperty(k, v) }
            ok("设置成功!")
        }
        on("getAlliance") { r ->
            val type = r.str("allianceType", "type")
            val status = r.str("status")
            val q = r.str("keyword", "subAgencyNo", "name")
            val rows = allianceMembers(r).filter { m ->
                (type == null || m.s("allianceType") == type) && (status == null || m.s("status") == status) &&
                        (q == null || m.s("subAgencyNo").contains(q) || m.s("subAgencyName").contains(q))
            }.map { m -> m.deepCopy().also {
                it.remove("rates"); it.addProperty("allianceTypeName", dictName("allianceType", m.s("allianceType")))
                it.addProperty("statusName", dictName("agentStatus", m.s("status")))
                it.addProperty("agencyNo", m.s("subAgencyNo")); it.addProperty("agencyName", m.s("subAgencyName"))
                it.addProperty("type", m.s("allianceType"))
            } }
            page(r, rows)
        }
        on("getAllianceType") { _ -> cs(dict("allianceType")) }
    }

    private fun putCard(agentNo: String, name: String, id: String, card: String, br: JsonObject, r: Req) {
        st.list("bankCards").objs().filter { it.s("agentNo") == agentNo }.forEach { st.list("bankCards").remove(it) }
        st.list("bankCards").add(jobj("agentNo" to agentNo, "bankAccountName" to name, "identityNo" to id, "bankAccountNo" to card,
                "bankName" to br.s("bankName"), "branchBankNo" to br.s("branchBankNo"), "branchBankName" to br.s("branchBankName"),
                "provinceCode" to (r.str("provinceCode") ?: br.s("provinceCode")), "cityCode" to (r.str("cityCode") ?: br.s("cityCode")),
                "createTime" to st.now()))
    }

    private fun cmpVersion(a: String, b: String): Int {
        val x = a.split('.').map { it.toIntOrNull() ?: 0 }
        val y = b.split('.').map { it.toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(x.size, y.size)) {
            val c = (x.getOrElse(i) { 0 }).compareTo(y.getOrElse(i) { 0 })
            if (c != 0) return c
        }
        return 0
    }
}
