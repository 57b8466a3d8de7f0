/*
 * Runs terminal management through AppDriver under Robolectric: totals and their explanation,
 * queries with search and filters, detail, statistics per sub-agent, and batch transfer, recall,
 * fee setting and reward mode, each done either by ticking rows or by entering a serial range.
 * Every test logs in with home(), opens one screen and works inside fragments found by class.
 * Helpers resolve view ids by name, tick a list row by its serial, confirm dialogs through their
 * positive button and read list text. Checks look at toasts and shown text, and at server data
 * read with d.state, such as a terminal's agentNo, rewardMode and feeTemplateId, and the per-agent
 * logs.
 */
package com.fenvetix.ztk.jobs

import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.fenvetix.ztk.AppDriver
import com.fenvetix.ztk.MainActivity
import com.fenvetix.ztk.ui.home.terminal.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class TerminalJobsTest {

    /**
     * Logs in as 13800000001 and returns the driver on MainActivity after one more second of
     * idling.
     */
    private fun home(): AppDriver {
        val d = AppDriver().launch()
        d.waitFor { d.find("et_phone") != null }
        d.type("et_phone", "13800000001").type("et_pwd", "ztk123456").click("tv_login").passSlider()
        return d.waitFor { d.activity is MainActivity }.idle(1000)
    }

    /**
     * From home, the 终端管理 entry opens the terminal screen.
     */
    private fun terminals(): AppDriver = home().clickText("终端管理").idle(1500)

    /**
     * last() takes the most recently added fragment of that class and throws if there is none.
     */
    private inline fun <reified T : Fragment> AppDriver.frag(): T = fragments().filterIsInstance<T>().last()

    private fun Fragment.v(idName: String): View {
        // The id is looked up by name at runtime; a view that cannot be found gives an
        // AssertionError naming the id and the fragment class.
        val id = resources.getIdentifier(idName, "id", requireContext().packageName)
        return requireView().findViewById(id) ?: throw AssertionError("no $idName in ${javaClass.simpleName}")
    }

    /**
     * Pre-order list of the view and everything under it.
     */
    private fun all(v: View): List<View> = if (v is ViewGroup) listOf(v) + (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else listOf(v)

    /** Taps the view inside [root] that shows [text] (or its clickable parent). */
    private fun AppDriver.tapIn(root: View, text: String, exact: Boolean = true): AppDriver {
        // exact compares the whole text, otherwise a substring is enough. On a miss the error
        // carries a dump of the screen.
        val tv = all(root).filterIsInstance<TextView>().firstOrNull { if (exact) it.text.toString() == text else it.text.toString().contains(text) }
                ?: throw AssertionError("no $text in list; screen:\n" + dump())
        var c: View? = tv
        // Climbs to the first clickable ancestor, because the click listener often sits on the row
        // rather than on the text; if none is clickable, the TextView itself is clicked.
        while (c != null && !c.isClickable) c = c.parent as? View
        (c ?: tv).performClick()
        return idle()
    }

    /** Ticks the row of [sn] in a fragment's list. */
    private fun AppDriver.tick(f: Fragment, sn: String): AppDriver {
        // Rows show text such as "序列号:BP2024000001", which ends with the serial. Climbing until
        // the parent is the RecyclerView finds the row's root view.
        val tv = all(f.v("recyclerView")).filterIsInstance<TextView>().first { it.text.toString().endsWith(sn) }
        var row: View = tv
        while (row.parent !is RecyclerView) row = row.parent as View
        // The checkbox is searched only within that row, so a checkbox from another row is never
        // clicked.
        all(row).first { it.id == f.resources.getIdentifier("cb_status", "id", f.requireContext().packageName) }.performClick()
        return idle()
    }

    /**
     * Waits for the dialog's positive button, clicks it and idles 800 ms.
     */
    private fun AppDriver.ok(): AppDriver = waitFor { find("md_button_positive") != null }.click("md_button_positive").idle(800)

    private fun AppDriver.search(f: Fragment, text: String): AppDriver {
        val et = f.v("et_query") as EditText
        et.setText(text)
        // Fires the search action on the field itself, which is what the keyboard's search key
        // would send.
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        return idle(1500)
    }

    /**
     * Texts of all TextViews in the list, labels and empty ones included, in layout order.
     */
    private fun AppDriver.rowsIn(f: Fragment): List<String> = all(f.v("recyclerView")).filterIsInstance<TextView>().map { it.text.toString() }

    /** Picks 李娜 on the receiving-agent screen and confirms. */
    private fun AppDriver.toLiNa(): AppDriver {
        waitFor { fragments().any { it is TransferToFragment } }.idle(1000)
        // Picks the receiving agent by name, then confirms the dialog that follows.
        tapIn(frag<TransferToFragment>().v("recyclerView"), "李娜")
        return ok().idle(1000)
    }

    @Test
    fun terminalTotals() {
        val d = terminals()
        val f = d.frag<TerminalFragment>()
        // Each tile holds a base_tv_num TextView; the first one inside the tile is read.
        fun num(id: String) = (all(f.v(id)).first { it.id == f.resources.getIdentifier("base_tv_num", "id", f.requireContext().packageName) } as TextView).text.toString()
        // The counts add up: 4 open and 17 not open make 21.
        assertEquals("21", num("tm_all"))
        assertEquals("4", num("tm_open"))
        assertEquals("17", num("tm_un_open"))
        d.click("tv_detail").idle(800)
        val web = d.frag<com.velrorio.base.basic.WebFragment>()
        // The statistics page gets the total in its URL.
        assertTrue(web.requireArguments().getString("keyWebUrl")!!.endsWith("terminalStatistics?total=21"))
        // the explanation keeps its text when the device rotates
        d.back().click("iv_question").recreate()
        assertEquals("统计说明", d.text("tv_title"))
    }

    @Test
    fun queryWithFilters() {
        val d = terminals().click("tiv_query").idle(2000)
        val f = d.frag<TerminalQueryFragment>()
        assertTrue(d.shows("共16台"))
        // A serial prefix matches the four terminals that share it.
        d.search(f, "ZG20240000")
        assertTrue(d.dump(), d.shows("共4台"))
        assertTrue(d.rowsIn(f).contains("序列号:ZG2024000001"))
        d.search(f, "ZG2024000004")
        assertTrue(d.rowsIn(f).contains("团结湖面馆"))
        // Clears the search so the filter applies to the whole list.
        d.search(f, "")
        d.click("ll_filter").idle(1000)
        d.tapIn(f.v("gv_reward_mode"), "返商户")
        // Clicked on the fragment's own view because the filter panel's button is looked up inside
        // this fragment.
        f.v("tv_ok").performClick()
        d.idle(1500)
        assertTrue(d.dump(), d.shows("共2台"))
        assertTrue(d.rowsIn(f).containsAll(listOf("序列号:ZP2024000003", "序列号:ZP2024000006")))
    }

    @Test
    fun terminalDetail() {
        val d = terminals().click("tiv_query").idle(2000)
        d.tapIn(d.frag<TerminalQueryFragment>().v("recyclerView"), "99元激活返现")
        d.waitFor { d.fragments().any { it is TerminalDetailFragment } }.idle(1500)
        assertTrue(d.dump(), d.shows("99元激活返现"))
        assertTrue(d.shows("张伟(1000001)"))
    }

    @Test
    @Config(qualifiers = "h1200dp")
    fun statisticsPerSubAgent() {
        val d = home().clickText("终端统计").idle(2000)
        val f = d.frag<TerminalStatisticsFragment>()
        val rows = d.rowsIn(f)
        assertTrue(d.dump(), rows.contains("李娜"))
        assertTrue(rows.contains("王强"))
    }

    @Test
    @Config(qualifiers = "h1200dp")
    fun subAgentMonthly() {
        val d = home().clickText("终端统计").idle(2000)
        d.tapIn(d.frag<TerminalStatisticsFragment>().v("recyclerView"), "李娜")
        d.waitFor { d.fragments().any { it is TerminalSubProxyFragment } }.idle(1500)
        val rows = d.rowsIn(d.frag<TerminalSubProxyFragment>())
        assertTrue(rows.toString(), rows.contains("2026-09"))
        assertTrue(rows.contains("2026-12"))
    }

    @Test
    fun transferSelected() {
        val d = terminals().click("tm_transfer").idle(2000)
        val f = d.frag<TerminalTransferSelectorFragment>()
        d.tick(f, "BP2024000001").tick(f, "BP2024000002")
        // The footer counts the ticked rows.
        assertEquals("总计：2台", (f.v("tv_selected") as TextView).text.toString())
        f.v("btn_ok").performClick()
        // btn_ok opens a confirm dialog; after it comes the choice of receiving agent.
        d.idle(800).ok().toLiNa()
        assertEquals("成功划拨2台终端给李娜", d.lastToast())
        // The ticked terminals now belong to 1000002, while the unticked BP2024000003 keeps its
        // owner.
        assertEquals("1000002", d.state.terminal("BP2024000001")!!.get("agentNo").asString)
        assertEquals("1000002", d.state.terminal("BP2024000002")!!.get("agentNo").asString)
        assertEquals("1000001", d.state.terminal("BP2024000003")!!.get("agentNo").asString)
    }

    @Test
    fun transferRange() {
        val d = terminals().click("tm_transfer").idle(2000)
        val f = d.frag<TerminalTransferAreaFragment>()
        // Checked in this order: start missing, end missing, end lower than start.
        f.v("tv_ok").performClick(); d.idle()
        assertEquals("请输入划拨终端起始序列号ID", d.lastToast())
        (f.v("et_start") as EditText).setText("ZG2024000002")
        f.v("tv_ok").performClick(); d.idle()
        assertEquals("请输入划拨终端终止序列号ID", d.lastToast())
        (f.v("et_end") as EditText).setText("ZG2024000001")
        f.v("tv_ok").performClick(); d.idle(1000)
        assertEquals("终止序列号不可小于开始序列号", d.lastToast())
        (f.v("et_start") as EditText).setText("ZG2024000001")
        (f.v("et_end") as EditText).setText("ZG2024000003")
        f.v("tv_ok").performClick()
        d.idle(800).ok().toLiNa()
        // The assertions expect ZG2024000001 and ZG2024000002 to move and ZG2024000003 to stay
        // with 1000001.
        assertEquals("1000002", d.state.terminal("ZG2024000001")!!.get("agentNo").asString)
        assertEquals("1000002", d.state.terminal("ZG2024000002")!!.get("agentNo").asString)
        assertEquals("1000001", d.state.terminal("ZG2024000003")!!.get("agentNo").asString)
    }

    @Test
    fun transferRecords() {
        val d = terminals().click("tm_transfer").idle(2000)
        d.tick(d.frag<TerminalTransferSelectorFragment>(), "ZP2024000001")
        d.frag<TerminalTransferSelectorFragment>().v("btn_ok").performClick()
        d.idle(800).ok().toLiNa()
        // Going back and tapping tm_transfer again opens the transfer records.
        d.back().idle(800).click("tm_transfer").idle(2000)
        val rows = d.rowsIn(d.frag<TerminalTransferQueryFragment>())
        // The first text in the list is the serial just moved; on failure the dump is the message.
        assertEquals(d.dump(), "ZP2024000001", rows[0])
        assertTrue(rows.contains("李娜"))
    }

    @Test
    fun recallSelected() {
        val d = terminals().click("tm_transfer_back").idle(2000)
        val f = d.frag<TerminalTransferbackSelectorFragment>()
        d.tick(f, "BP2024000006").tick(f, "ZP2024000010")
        f.v("btn_ok").performClick()
        d.idle(800)
        // The dialog counts how many of the picked terminals can be recalled.
        assertTrue(d.shows("可回调2台"))
        d.ok()
        assertEquals("成功回调2台终端", d.lastToast())
        assertEquals("1000001", d.state.terminal("BP2024000006")!!.get("agentNo").asString)
        assertEquals("1000001", d.state.terminal("ZP2024000010")!!.get("agentNo").asString)
        // ZP2024000008 was not ticked and stays with 1000002.
        assertEquals("1000002", d.state.terminal("ZP2024000008")!!.get("agentNo").asString)
    }

    @Test
    fun recallRange() {
        val d = terminals().click("tm_transfer_back").idle(2000)
        val f = d.frag<TerminalTransferbackAreaFragment>()
        f.v("tv_ok").performClick(); d.idle()
        assertEquals("请输入回调终端起始序列号ID", d.lastToast())
        (f.v("et_start") as EditText).setText("ZP2024000008")
        (f.v("et_end") as EditText).setText("ZP2024000009")
        f.v("tv_ok").performClick()
        d.idle(800)
        assertTrue(d.shows("可回调2台"))
        d.ok()
        assertEquals("成功回调2台终端", d.lastToast())
        assertEquals("1000001", d.state.terminal("ZP2024000008")!!.get("agentNo").asString)
        assertEquals("1000001", d.state.terminal("ZP2024000009")!!.get("agentNo").asString)
        // ZP2024000010 is outside the range and keeps its owner, 1000003.
        assertEquals("1000003", d.state.terminal("ZP2024000010")!!.get("agentNo").asString)
    }

    @Test
    fun feeSettingSelected() {
        val d = terminals().click("tm_fee").idle(2000)
        val f = d.frag<TerminalFeeSelectorFragment>()
        d.tick(f, "BP2024000001").tick(f, "BP2024000002")
        f.v("btn_ok").performClick()
        d.idle(800).ok()
        d.waitFor { d.fragments().any { it is TerminalFeeSettingFragment } }.idle(1500)
        val s = d.frag<TerminalFeeSettingFragment>()
        s.v("tv_ok").performClick(); d.idle()
        // Submitting with nothing chosen only shows this toast.
        assertEquals("请选择要修改的内容", d.lastToast())
        s.v("ll_selector_reward_inner").performClick(); d.idle(800)
        d.tapIn(s.v("rv_selector_reward"), "返商户")
        s.v("tv_ok").performClick()
        d.idle(1000)
        assertTrue(d.shows("请在变更查询中查看修改记录"))
        d.ok()
        val logs = d.state.feeLogOf("1000001").map { it.get("posSn").asString }
        // The fee log for 1000001 holds an entry for each ticked serial.
        assertTrue(logs.toString(), logs.containsAll(listOf("BP2024000001", "BP2024000002")))
        assertEquals("TO_MERCHANT", d.state.terminal("BP2024000002")!!.get("rewardMode").asString)
    }

    @Test
    fun feeSettingRange() {
        val d = terminals().click("tm_fee").idle(2000)
        val f = d.frag<TerminalFeeAreaFragment>()
        f.v("tv_ok").performClick(); d.idle()
        assertEquals("请输入设置终端起始序列号ID", d.lastToast())
        (f.v("et_start") as EditText).setText("ZP2024000001")
        (f.v("et_end") as EditText).setText("ZP2024000002")
        f.v("tv_ok").performClick()
        d.idle(800).ok()
        d.waitFor { d.fragments().any { it is TerminalFeeSettingFragment } }.idle(1500)
        val s = d.frag<TerminalFeeSettingFragment>()
        s.v("ll_selector_reward_inner").performClick(); d.idle(800)
        d.tapIn(s.v("rv_selector_reward"), "返商户")
        s.v("tv_ok").performClick()
        d.idle(1000)
        assertTrue(d.shows("请在变更查询中查看修改记录"))
        d.ok()
        assertEquals("TO_MERCHANT", d.state.terminal("ZP2024000001")!!.get("rewardMode").asString)
        assertEquals("TO_MERCHANT", d.state.terminal("ZP2024000002")!!.get("rewardMode").asString)
        // ZP2024000004 lies outside the range and keeps TO_AGENT.
        assertEquals("TO_AGENT", d.state.terminal("ZP2024000004")!!.get("rewardMode").asString)
    }

    @Test
    fun feeChangeRecords() {
        val d = terminals().click("tm_fee").idle(2000)
        d.clickText("设置查询").idle(2000)
        val rows = d.rowsIn(d.frag<TerminalFeeQueryFragment>())
        assertTrue(d.dump(), rows.any { it.contains("BP2024000005") })
        // Tapping a row's "失败>" shows why that change failed.
        d.tapIn(d.frag<TerminalFeeQueryFragment>().v("recyclerView"), "失败>")
        assertTrue(d.dump(), d.shows("终端参与活动中，暂不可修改费率"))
    }

    @Test
    fun rewardModeSelected() {
        val d = terminals().click("tm_reward").idle(2000)
        val f = d.frag<RewardSelectorFragment>()
        d.tick(f, "BP2024000001").tick(f, "BP2024000002")
        f.v("btn_ok").performClick()
        d.idle(800)
        d.click("tv_ok")
        // Without 返合作方 or 返商户 ticked, nothing is sent.
        assertEquals("请选择返合作方或返商户", d.lastToast())
        d.click("cb_merchant").click("tv_ok").idle(1000)
        assertEquals("TO_MERCHANT", d.state.terminal("BP2024000001")!!.get("rewardMode").asString)
        assertEquals("TO_MERCHANT", d.state.terminal("BP2024000002")!!.get("rewardMode").asString)
        assertEquals("TO_AGENT", d.state.terminal("BP2024000003")!!.get("rewardMode").asString)
        // The change is also written to the agent's reward log.
        assertTrue(d.state.rewardLogOf("1000001").any { it.get("posSn").asString == "BP2024000002" })
    }

    @Test
    fun rewardModeRange() {
        val d = terminals().click("tm_reward").idle(2000)
        val f = d.frag<RewardAreaFragment>()
        (f.v("et_start") as EditText).setText("ZP")
        (f.v("et_end") as EditText).setText("ZP2024000002")
        f.v("tv_ok").performClick(); d.idle()
        // "ZP" is too short; this check comes before the order of the serials is compared.
        assertEquals("序列号长度不可小于3位", d.lastToast())
        (f.v("et_start") as EditText).setText("ZP2024000004")
        f.v("tv_ok").performClick(); d.idle()
        assertEquals("终止序列号不可小于开始序列号", d.lastToast())
        (f.v("et_start") as EditText).setText("ZP2024000001")
        f.v("tv_ok").performClick(); d.idle(1000)
        d.click("cb_merchant").click("tv_ok").idle(1000)
        assertEquals("TO_MERCHANT", d.state.terminal("ZP2024000001")!!.get("rewardMode").asString)
        assertEquals("TO_MERCHANT", d.state.terminal("ZP2024000002")!!.get("rewardMode").asString)
        assertEquals("TO_AGENT", d.state.terminal("ZP2024000004")!!.get("rewardMode").asString)
    }

    @Test
    fun rewardModeRecords() {
        val d = terminals().click("tm_reward").idle(2500)
        val rows = d.rowsIn(d.frag<RewardQueryFragment>())
        assertTrue(d.dump(), rows.contains("ZP2024000003"))
        assertTrue(rows.contains("返商户"))
        assertTrue(rows.contains("成功"))
    }

    @Test
    @Config(qualifiers = "h1200dp")
    fun lockedTerminalIsLeftAsItIs() {
        val d = terminals().click("tm_fee").idle(2000)
        val f = d.frag<TerminalFeeSelectorFragment>()
        d.tick(f, "BP2024000001").tick(f, "BP2024000005")
        f.v("btn_ok").performClick()
        d.idle(800)
        // BP2024000005 is locked, so the dialog counts one terminal that can be changed and one
        // that cannot.
        assertTrue(d.shows("可修改1台不可修改1台"))
        d.ok().waitFor { d.fragments().any { it is TerminalFeeSettingFragment } }.idle(1500)
        val s = d.frag<TerminalFeeSettingFragment>()
        s.v("ll_selector_reward_inner").performClick(); d.idle(800)
        d.tapIn(s.v("rv_selector_reward"), "返商户")
        s.v("tv_ok").performClick(); d.idle()
        // Choosing a reward mode is not enough here; a fee template must also be picked.
        assertEquals("请选择费率模版", d.lastToast())
        d.tapIn(s.v("recyclerView"), "0.55%")
        s.v("tv_ok").performClick()
        d.idle(1000).ok()
        // Picking the "0.55%" template stores T2 on the changeable terminal; the locked one keeps
        // T1 and TO_AGENT.
        assertEquals("T2", d.state.terminal("BP2024000001")!!.get("feeTemplateId").asString)
        assertEquals("TO_MERCHANT", d.state.terminal("BP2024000001")!!.get("rewardMode").asString)
        assertEquals("T1", d.state.terminal("BP2024000005")!!.get("feeTemplateId").asString)
        assertEquals("TO_AGENT", d.state.terminal("BP2024000005")!!.get("rewardMode").asString)
    }

    @Test
    fun rangeWithNothingToRecall() {
        val d = terminals().click("tm_transfer_back").idle(2000)
        val f = d.frag<TerminalTransferbackAreaFragment>()
        (f.v("et_start") as EditText).setText("BP2024000001")
        (f.v("et_end") as EditText).setText("BP2024000003")
        f.v("tv_ok").performClick()
        d.idle(800)
        // None of these terminals can be recalled; confirming anyway leaves the agent's transfer
        // log at two entries.
        assertTrue(d.shows("可回调0台"))
        d.ok()
        assertEquals(2, d.state.transferLogOf("1000001").size)
    }

    @Test
    fun rangeOfBoundTerminals() {
        val d = terminals().click("tm_reward").idle(2000)
        val f = d.frag<RewardAreaFragment>()
        (f.v("et_start") as EditText).setText("ZP2024000005")
        (f.v("et_end") as EditText).setText("ZP2024000007")
        f.v("tv_ok").performClick(); d.idle(1000)
        // All three terminals in the range are counted and none can be changed, so tv_ok only
        // shows the toast and leaves rewardMode as it was.
        assertTrue(d.shows("共3台,可变更0台"))
        d.click("cb_merchant").click("tv_ok")
        assertEquals("没有可变更终端", d.lastToast())
        assertEquals("TO_AGENT", d.state.terminal("ZP2024000005")!!.get("rewardMode").asString)
    }
}
