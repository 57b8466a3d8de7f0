/*
 * Wraps one mutable String body that can be reassigned after construction.
 */
package com.fenvetix.ztk.bean.event

class UPushEvent(var body: String)
