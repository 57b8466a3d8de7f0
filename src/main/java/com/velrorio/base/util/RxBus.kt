/*
 * Single shared event bus built on a PublishSubject; getInstance, getDefault and get all return
 * the same instance. A subscriber sees only the events posted after it subscribes.
 */
package com.velrorio.base.util

import rx.Observable
import rx.subjects.PublishSubject
import rx.subjects.SerializedSubject
import rx.subjects.Subject

/**
 * Process-wide event bus: post(event) reaches every subscriber of toObservable(event's class).
 */
class RxBus private constructor() {

    /**
     * SerializedSubject lets post be called from several threads at once.
     */
    private val bus: Subject<Any, Any> = SerializedSubject(PublishSubject.create())

    fun post(event: Any) {
        bus.onNext(event)
    }

    /**
     * ofType also lets through events whose class is a subclass of eventType.
     */
    fun <T> toObservable(eventType: Class<T>): Observable<T> = bus.ofType(eventType)

    companion object {
        private val default = RxBus()

        @JvmStatic
        fun getInstance(): RxBus = default

        @JvmStatic
        fun getDefault(): RxBus = default

        @JvmStatic
        fun get(): RxBus = default
    }
}
