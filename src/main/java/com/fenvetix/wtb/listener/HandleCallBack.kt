/*
 * Callback with one method that receives a string result; because it is a fun interface, a Kotlin
 * lambda can implement it.
 */
package com.fenvetix.wtb.listener

fun interface HandleCallBack {
    fun onHandle(result: String)
}
