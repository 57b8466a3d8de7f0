/*
 * Backend stand-in: one request to an ApiService member (query, form and JSON body merged into params;
 * positional arguments also as arg0, arg1, ...), and small JSON helpers.
 */
package com.fenvetix.ztk.standin

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

internal class Req(val member: String, val params: JsonObject, val agentNo: String?) {

    fun str(vararg names: String): String? {
        for (n in names) {
            val e = params.get(n) ?: continue
            if (e.isJsonNull) continue
            if (e.isJsonPrimitive && e.asJsonPrimitive.isNumber) {
                val d = e.asDouble
                if (d == Math.floor(d) && Math.abs(d) < 1e15) return d.toLong().toString()
            }
            val s = BackendStandIn.jsonText(e)
            if (s.isNotEmpty()) return s
        }
        return null
    }

    fun need(name: String, message: String): String = str(name) ?: fail(message)

    /** A number argument; a value that is not a number is answered as Spring answers a type mismatch (in English). */
    fun int(name: String, def: Int): Int {
        val v = str(name) ?: return def
        return v.toDoubleOrNull()?.toInt()
                ?: fail("Failed to convert value of type 'java.lang.String' to required type 'int'; For input string: \"$v\"")
    }

    /** A list argument sent as a JSON array or as "a,b,c". */
    fun list(vararg names: String): List<String> {
        for (n in names) {
            val e = params.get(n) ?: continue
            if (e.isJsonArray) return e.asJsonArray.map { BackendStandIn.jsonText(it) }.filter { it.isNotEmpty() }
            val s = BackendStandIn.jsonText(e).trim().removePrefix("[").removeSuffix("]")
            if (s.isNotEmpty()) return s.split(',').map { it.trim().trim('"') }.filter { it.isNotEmpty() }
        }
        return emptyList()
    }

    val me: String get() = agentNo ?: throw StandInError(401, "登录凭证无效或已过期，请重新登录")
}

internal fun fail(message: String, code: Int = 400): Nothing = throw StandInError(code, message)

internal fun JsonObject.s(key: String): String {
    val e = get(key)
    return if (e == null || e.isJsonNull) "" else BackendStandIn.jsonText(e)
}

internal fun JsonObject.d(key: String): Double = s(key).toDoubleOrNull() ?: 0.0

internal fun JsonObject.b(key: String): Boolean {
    val e = get(key) ?: return false
    return e.isJsonPrimitive && (if (e.asJsonPrimitive.isBoolean) e.asBoolean else e.asString.equals("true", true))
}

internal fun JsonObject.arr(key: String): JsonArray {
    val e = get(key)
    if (e != null && e.isJsonArray) return e.asJsonArray
    val a = JsonArray()
    add(key, a)
    return a
}

internal fun JsonObject.obj(key: String): JsonObject {
    val e = get(key)
    if (e != null && e.isJsonObject) return e.asJsonObject
    val o = JsonObject()
    add(key, o)
    return o
}

internal fun JsonArray.objs(): List<JsonObject> = filter { it.isJsonObject }.map { it.asJsonObject }

internal fun jobj(vararg pairs: Pair<String, Any?>): JsonObject {
    val o = JsonObject()
    for ((k, v) in pairs) o.add(k, jval(v))
    return o
}

internal fun jval(v: Any?): JsonElement = when (v) {
    null -> JsonNull.INSTANCE
    is JsonElement -> v
    is String -> JsonPrimitive(v)
    is Number -> JsonPrimitive(v)
    is Boolean -> JsonPrimitive(v)
    is Collection<*> -> JsonArray().also { a -> v.forEach { a.add(jval(it)) } }
    else -> JsonPrimitive(v.toString())
}

internal fun jarr(items: Collection<JsonElement>): JsonArray = JsonArray().also { a -> items.forEach { a.add(it) } }

/** Two decimals, as the server's money strings. */
internal fun money(v: Double): String = String.format(java.util.Locale.ROOT, "%.2f", v)
