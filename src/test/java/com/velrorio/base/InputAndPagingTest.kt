/*
 * Uses plain views on the application context to check two base widgets. DecimalInputWatcher
 * rewrites the text of its EditText as it changes, keeping the given number of decimals.
 * LoadMoreRecyclerView is laid out by hand with enough rows to scroll, and its listener counts
 * onLoadMore calls across scrolls, completions and disabling.
 */
package com.velrorio.base

import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView
import com.velrorio.base.customview.loadmorerecyclerview.manager.AnimRFLinearLayoutManager
import com.velrorio.base.util.DecimalInputWatcher
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Amount inputs keep to their decimals, and a paged list asks for its next page once per scroll
 * to the end until the page has arrived.
 */
@RunWith(RobolectricTestRunner::class)
class InputAndPagingTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun amountInputKeepsToItsDecimals() {
        val et = EditText(context)
        et.addTextChangedListener(DecimalInputWatcher(et, 2))
        // With 2 decimals, "12.345" becomes "12.34", which shows the extra digits are cut off, not
        // rounded.
        et.setText("12.345")
        assertEquals("12.34", et.text.toString())
        // A leading point gets a "0" in front, and "05" loses its leading zero.
        et.setText(".5")
        assertEquals("0.5", et.text.toString())
        et.setText("05")
        assertEquals("5", et.text.toString())

        val whole = EditText(context)
        whole.addTextChangedListener(DecimalInputWatcher(whole, 0))
        // With 0 decimals the point and everything after it go, so 7.9 becomes 7, not 8.
        whole.setText("7.9")
        assertEquals("7", whole.text.toString())
    }

    @Test
    fun loadMoreAsksOncePerPageWhileEnabled() {
        val list = LoadMoreRecyclerView(context)
        list.layoutManager = AnimRFLinearLayoutManager(context)
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(android.view.View(context).apply {
                    layoutParams = RecyclerView.LayoutParams(100, 100)
                }) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
            // 20 rows of 100px make 2000px of content in a 300px-high list, which leaves room to
            // reach the end and back up.
            override fun getItemCount() = 20
        }
        list.measure(
            android.view.View.MeasureSpec.makeMeasureSpec(100, android.view.View.MeasureSpec.EXACTLY),
            android.view.View.MeasureSpec.makeMeasureSpec(300, android.view.View.MeasureSpec.EXACTLY))
        // There is no window, so measure and layout are done by hand to give the list a size and
        // children before it scrolls.
        list.layout(0, 0, 100, 300)
        var asked = 0
        list.setLoadDataListener(object : LoadMoreRecyclerView.LoadDataListener {
            override fun onRefresh() {}
            override fun onLoadMore() {
                asked++
            }
        })

        // Back up a little, then scroll to the end again.
        val scroll = {
            list.scrollBy(0, -150)
            list.scrollBy(0, 5000)
        }
        // The second scroll to the end comes before the first page is marked complete, so it must
        // not ask again.
        scroll()
        scroll()
        assertEquals(1, asked)
        // loadMoreComplete lets the next scroll to the end ask once more.
        list.loadMoreComplete()
        scroll()
        assertEquals(2, asked)
        // After finishLoadMore and disabling, reaching the end asks nothing.
        list.finishLoadMore()
        list.setLoadMoreEnable(false)
        scroll()
        assertEquals(2, asked)
        // After all this, page is still 0 and pageSize still 10, so these calls do not move the
        // list's page counters.
        assertEquals(0, list.page)
        assertEquals(10, list.pageSize)
    }
}
