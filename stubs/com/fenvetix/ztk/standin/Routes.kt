/*
 * Backend stand-in: the routes, read from the Retrofit annotations of com.fenvetix.ztk.api.ApiService, so the
 * stand-in serves the same verb and path as each member declares, under the base URL its ApiClient factory uses.
 */
package com.fenvetix.ztk.standin

import java.lang.reflect.Method

internal class Route(
        val verb: String,
        val base: String,
        val template: String,
        val member: String,
        val argNames: List<String?>,
        val staticQuery: Map<String, String>
) {
    private val names = ArrayList<String>()
    private val regex: Regex

    init {
        val sb = StringBuilder()
        var rest = base + template
        val p = Regex("\\{([^}]+)\\}")
        var last = 0
        for (m in p.findAll(rest)) {
            sb.append(Regex.escape(rest.substring(last, m.range.first)))
            sb.append("([^/]+)")
            names.add(m.groupValues[1])
            last = m.range.last + 1
        }
        sb.append(Regex.escape(rest.substring(last)))
        rest = sb.toString()
        regex = Regex(rest)
    }

    fun matches(path: String) = regex.matches(path)

    fun values(path: String): Map<String, String>? {
        val m = regex.matchEntire(path) ?: return null
        return names.indices.associate { names[it] to java.net.URLDecoder.decode(m.groupValues[it + 1], "UTF-8") }
    }
}

internal object Routes {
    const val API = "api/"
    const val USER = "tk/htkuser/"
    const val PUSH = "tk/tkpush/"
    const val WSMSD = "wsmsd/"

    /** Members that ApiClient calls through retrofitUser()/recreateUser() and recreateTKPush(). */
    private val USER_MEMBERS = setOf("noticeDetail", "resetPassword", "sendSms", "statusV2", "updatePassword", "functionSwitch")
    private val PUSH_MEMBERS = setOf("pushUnBind")

    /** @Url members: the absolute URLs the code builds for them (relative to the root). */
    private val URL_MEMBERS = mapOf(
            "signOnlineStatus" to "tk/htkuser/agent/sign/protocol/sign/online/status/V2",
            "invoiceCategory" to "wsmsd/invoice/category",
            "getInvoiceInfo" to "wsmsd/agency/invoice/info/{businessCode}"
    )

    private val VERBS = listOf("GET", "POST", "PUT", "DELETE", "PATCH", "HEAD", "OPTIONS")

    fun fromApiService(): List<Route> {
        val cls = try {
            Class.forName("com.fenvetix.ztk.api.ApiService")
        } catch (e: ClassNotFoundException) {
            return emptyList()
        }
        val list = ArrayList<Route>()
        for (m in cls.methods) {
            val (verb, path) = verbAndPath(m) ?: continue
            val argNames = m.parameterAnnotations.map { anns -> anns.firstNotNullOfOrNull { annValue(it) } }
            val hasUrl = m.parameterAnnotations.any { anns -> anns.any { it.annotationClass.java.simpleName == "Url" } }
            if (hasUrl || path.isEmpty()) {
                val abs = URL_MEMBERS[m.name] ?: continue
                list.add(Route(verb, "", abs, m.name, argNames, emptyMap()))
                continue
            }
            val base = when {
                path.startsWith("/") -> ""
                m.name in USER_MEMBERS -> USER
                m.name in PUSH_MEMBERS -> PUSH
                else -> API
            }
            val tpl = path.removePrefix("/").substringBefore('?')
            val query = path.substringAfter('?', "").split('&').filter { it.isNotEmpty() }
                    .associate { it.substringBefore('=') to it.substringAfter('=', "") }
            list.add(Route(verb, base, tpl, m.name, argNames, query))
        }
        // Fixed paths first, so that "a/b" wins over "a/{x}".
        return list.sortedBy { it.template.count { c -> c == '{' } }
    }

    fun match(routes: List<Route>, verb: String, path: String): Pair<Route, Map<String, String>>? {
        for (r in routes) {
            if (r.verb != verb) continue
            val v = r.values(path) ?: continue
            return Pair(r, v)
        }
        return null
    }

    private fun verbAndPath(m: Method): Pair<String, String>? {
        for (a in m.annotations) {
            val name = a.annotationClass.java.simpleName
            if (name in VERBS) {
                return Pair(name, a.annotationClass.java.getMethod("value").invoke(a) as String)
            }
            if (name == "HTTP") {
                val cls = a.annotationClass.java
                return Pair((cls.getMethod("method").invoke(a) as String).uppercase(), cls.getMethod("path").invoke(a) as String)
            }
        }
        return null
    }

    private fun annValue(a: Annotation): String? {
        val name = a.annotationClass.java.simpleName
        if (name !in setOf("Path", "Query", "Field", "Part")) return null
        return a.annotationClass.java.getMethod("value").invoke(a) as String
    }
}
