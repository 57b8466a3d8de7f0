/*
 * Puts a minimal BaseFragment subclass into a SupportActivity's container and checks what the base
 * class sets up. Screen records its lifecycle calls in a list, so their order can be asserted
 * after the main looper is idled. The test is skipped, not failed, when the generated data-binding
 * mapper is not on the class path, because without it no binding can be found.
 */
package com.velrorio.base

import android.os.Bundle
import android.os.Looper
import android.widget.FrameLayout
import android.widget.TextView
import com.velrorio.base.databinding.FragmentWebBinding
import com.velrorio.base.viewmodel.WebViewModel
import me.yokeyword.fragmentation.SupportActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assume.assumeTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import rx.Observable
import rx.Subscriber

/**
 * A screen gets its layout's binding with a fresh model set as the binding variable, runs
 * doAfterAnim once after its own onViewCreated, shows its toolbar title, and gets request results
 * on the main thread.
 */
@RunWith(RobolectricTestRunner::class)
class BaseFragmentTest {

    /**
     * The AppCompat theme is set before super.onCreate so that views inflated later can use it.
     * The FrameLayout with id CONTAINER is the slot that loadRootFragment fills.
     */
    class Host : SupportActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
            super.onCreate(savedInstanceState)
            setContentView(FrameLayout(this).apply { id = CONTAINER })
        }
    }

    /**
     * Screen adds "viewCreated" after the base onViewCreated and "afterAnim" when the base class
     * calls doAfterAnim, so events shows the order of the two calls.
     */
    class Screen : BaseFragment<FragmentWebBinding, WebViewModel>() {
        val events = ArrayList<String>()

        override fun getLayoutId(): Int = R.layout.fragment_web

        override fun getVariableId(): Int = BR.viewModel

        override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            events.add("viewCreated")
            // initToolBar writes into tv_title of the inflated layout, and the test reads that
            // view back.
            initToolBar("详情")
        }

        override fun doAfterAnim() {
            events.add("afterAnim")
        }
    }

    @Test
    fun screenBindsModelRunsAfterAnimAndDeliversOnMainThread() {
        // DataBindingUtil finds bindings through the app's mapper, which joins the build with the
        // app's binding classes.
        assumeTrue(javaClass.classLoader!!.getResource("androidx/databinding/DataBinderMapperImpl.class") != null)
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        val screen = Screen()
        // No binding exists before the fragment is attached.
        assertFalse(screen.isBindingInit())
        activity.loadRootFragment(CONTAINER, screen)
        // Idling runs the fragment transaction and anything the fragment posts, including the
        // doAfterAnim call.
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(screen.isBindingInit())
        assertTrue(screen.mViewModel is WebViewModel)
        // The fragment's field and the binding variable must hold the same model instance, not two
        // instances of it.
        assertSame(screen.mViewModel, screen.mBinding.viewModel)
        assertSame(screen.mBinding.root, screen.mRootView)
        assertEquals(listOf("viewCreated", "afterAnim"), screen.events)
        assertEquals("详情", screen.mRootView!!.findViewById<TextView>(R.id.tv_title).text.toString())

        var deliveredOn: Thread? = null
        screen.addSubscription(Observable.just(1), object : Subscriber<Int>() {
            override fun onCompleted() {}
            override fun onError(e: Throwable?) {}
            override fun onNext(t: Int?) {
                deliveredOn = Thread.currentThread()
            }
        })
        // Delivery may come back through the main looper, so the loop keeps idling it until onNext
        // runs or 5 seconds pass.
        val deadline = System.currentTimeMillis() + 5000
        while (deliveredOn == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // If onNext never ran, deliveredOn is still null and this fails.
        assertSame(Looper.getMainLooper().thread, deliveredOn)
    }

    companion object {
        /**
         * Any id works here, as long as Host and loadRootFragment use the same one.
         */
        const val CONTAINER = 0x7f0f0001
    }
}
