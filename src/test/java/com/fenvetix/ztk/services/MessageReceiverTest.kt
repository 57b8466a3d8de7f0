/*
 * Checks that the push receiver counts each "push_message_arrived" broadcast into the badge number
 * and passes the "body" extra of a "push_message" broadcast, unchanged, to RxBus as a UPushEvent.
 * The badge number lives on BadgerManger, not on the receiver, so it outlasts a single test. That
 * is why the test clears it first and brings it back to zero at the end.
 */
package com.fenvetix.ztk.services

import android.content.Intent
import com.fenvetix.ztk.bean.event.UPushEvent
import com.fenvetix.ztk.util.BadgerManger
import com.velrorio.base.util.RxBus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MessageReceiverTest {

    @Test
    fun arrivedMessagesRaiseTheBadgeAndOpenedOnesReachMainFragment() {
        val app = RuntimeEnvironment.getApplication()
        val receiver = MessageReceiver()
        // Start from zero so that two arrivals give exactly 2.
        BadgerManger.badgerRemoveAll(app)

        receiver.onReceive(app, Intent("push_message_arrived"))
        receiver.onReceive(app, Intent("push_message_arrived"))
        assertEquals(2, BadgerManger.sPushNum)

        val bodies = ArrayList<String>()
        // The subscription is made before the broadcast and checked right after it, so the event
        // must reach subscribers while onReceive is still running.
        val subscription = RxBus.getInstance().toObservable(UPushEvent::class.java).subscribe { bodies.add(it.body) }
        val body = """{"action":"message_detail","id":"7","type":"SYSTEM"}"""
        receiver.onReceive(app, Intent("push_message").putExtra("body", body))
        subscription.unsubscribe()
        assertEquals(listOf(body), bodies)

        // Puts the shared count back to zero for later tests, as the next assertion checks.
        BadgerManger.addBadgerNum(app, BadgerManger.sPushNum - 3)
        assertEquals(0, BadgerManger.sPushNum)
    }
}
