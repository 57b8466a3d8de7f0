/*
 * Runs the money, message and home-menu jobs of the main screen as several users, each test
 * logging in through login, which can edit the driver's backend state before the app starts. Tests
 * act on views by resource entry name through AppDriver and then check both what the screens show
 * and what d.state holds afterwards, such as balances and withdrawal records. The view helpers
 * shown, titlesOf and clickIn look only at shown views, because the pager keeps other pages laid
 * out. login resets AdDialog.sHasShowAnim so that the pop-up ad appears again, which closeAd then
 * expects.
 */
package com.fenvetix.ztk.jobs

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.fenvetix.ztk.AppDriver
import com.fenvetix.ztk.MainActivity
import com.fenvetix.ztk.dialog.AdDialog
import com.fenvetix.ztk.dialog.SignDialog
import com.fenvetix.ztk.dialog.ThirdAuthDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.fenvetix.ztk.R
import com.fenvetix.ztk.ui.MessagePersonalFragment
import com.fenvetix.ztk.ui.MessageSysFragment
import com.fenvetix.ztk.ui.MessageWebFragment
import com.fenvetix.ztk.ui.IDFragment
import com.fenvetix.ztk.ui.WithdrawFragment
import com.fenvetix.ztk.ui.home.company.CompaniesFragment
import com.fenvetix.ztk.ui.home.merchant.MerchantFragment
import com.fenvetix.ztk.ui.home.terminal.TerminalFragment
import com.fenvetix.ztk.ui.home.terminal.TerminalStatisticsFragment
import com.fenvetix.ztk.ui.personal.AccountFragment
import com.fenvetix.ztk.ui.withdraw.CheckWebFragment
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.velrorio.base.basic.WebFragment
import com.velrorio.base.customview.TerminalView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MoneyHomeJobsTest {

    /** AppDriver.login, with the stand-in prepared before the app starts and the pop-up ad not yet shown (a fresh process). */
    private fun login(phone: String, password: String, prepare: (AppDriver) -> Unit = {}): AppDriver {
        AdDialog.sHasShowAnim = false   // a fresh process: the pop-up ad has not been shown yet
        val d = AppDriver()
        // prepare runs before launch, so state edits are in place before the app's first requests.
        prepare(d)
        d.launch()
        // find returns null rather than failing, so it can be polled until the login form is up.
        d.waitFor { d.find("et_phone") != null }
        d.type("et_phone", phone).type("et_pwd", password).click("tv_login").passSlider()
        d.waitFor { d.activity is MainActivity }
        return d.idle(1500)
    }

    private fun closeAd(d: AppDriver) {
        // Expects an AdDialog; tests whose user may get none check for it or for tv_close first.
        d.waitFor { d.fragments().any { it is AdDialog } }
        d.click("tv_close").idle(300)
    }

    /**
     * The last match is the most recently added instance; throws NoSuchElementException when there
     * is none.
     */
    private inline fun <reified T> AppDriver.opened(): T = fragments().filterIsInstance<T>().last()

    /**
     * Reads the URL passed in the fragment's arguments, not one a WebView loaded.
     */
    private fun AppDriver.webUrl(): String = opened<WebFragment>().arguments!!.getString("keyWebUrl")!!

    private fun AppDriver.clickIn(parentId: String, childId: String): AppDriver {
        val parent = view(parentId) as ViewGroup
        // id > 0 skips views with no id, and runCatching covers ids without a resource entry, for
        // which getResourceEntryName throws.
        val child = shown(parent).first { it.id > 0 && runCatching { it.resources.getResourceEntryName(it.id) }.getOrNull() == childId }
        child.performClick()
        return idle()
    }

    /** The message titles a tab's page shows (the pager keeps the other page laid out too). */
    private inline fun <reified T : Fragment> AppDriver.titlesOf(): List<String> {
        // Empty until that tab's page exists, so callers can poll for isNotEmpty before the tab
        // loads.
        val page = fragments().filterIsInstance<T>().lastOrNull()?.view ?: return emptyList()
        return shown(page).filter { it.id == R.id.tv_title }.map { (it as TextView).text.toString() }
    }

    /**
     * Pre-order walk that drops a hidden view together with all its children.
     */
    private fun shown(root: View): List<View> = ArrayList<View>().also { out ->
        fun walk(v: View) { if (v.isShown) { out.add(v); if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i)) } }
        walk(root)
    }

    /**
     * The header's raw number text, e.g. "12580.50" without the grouping the fields use.
     */
    private fun AppDriver.num(id: String): String = (view(id) as TerminalView).getmNumText()

    private fun AppDriver.pull(): AppDriver {
        (view("swipe_layout") as SmartRefreshLayout).autoRefresh()
        return idle(2000)
    }

    // ---- Money ----

    @Test
    fun balance() {
        val d = login("13800000001", "ztk123456")
        closeAd(d)
        // tv_all is the sum of the three parts: 10,000.00 + 500.00 + 2,080.50 = 12,580.50.
        d.click("tv_income_detail").waitFor { d.text("tv_all") == "12,580.50元" }
        assertEquals("10,000.00元", d.text("tv_ready"))
        assertEquals("500.00元", d.text("tv_freezing"))
        assertEquals("2,080.50元", d.text("tv_waiting"))
        // the header shows the selected tab's account
        assertEquals(listOf("12580.50", "10000.00"), listOf(d.num("tm_all"), d.num("tm_available")))
        // tv_bk selects the second account: 3,000.00 + 200.00 = 3,200.00.
        d.click("tv_bk")
        assertEquals("3,200.00元", d.text("tv_all"))
        assertEquals("3,000.00元", d.text("tv_ready"))
        assertEquals("200.00元", d.text("tv_freezing"))
        assertEquals(listOf("3200.00", "3000.00"), listOf(d.num("tm_all"), d.num("tm_available")))
        d.click("tv_sd")
        assertEquals(listOf("12580.50", "10000.00"), listOf(d.num("tm_all"), d.num("tm_available")))
        d.click("tv_bk")
        // the stand-in's balance changes: a refresh shows it
        d.state.edit { data -> data.getAsJsonArray("accounts")[1].asJsonObject.addProperty("balance", "3500.00") }
        d.pull().click("tv_sd").click("tv_bk")
        assertEquals("3,500.00元", d.text("tv_all"))
    }

    @Test
    fun dsBalanceShowsTotalIncome() {
        val d = login("13800000002", "ds123456")
        // This user may get no pop-up ad, so it is closed only when present.
        d.find("tv_close")?.let { d.click("tv_close") }
        d.click("rb_tab_personal").idle(1000).click("rl_balance").waitFor { d.fragments().any { it is AccountFragment } }
        // Only the total is shown: 7000.00, the same figure dsIncome reads, with no withdrawable
        // label.
        assertEquals("7000.00", d.num("tm_all"))
        assertFalse(d.shows("可提现(元)"))
    }

    @Test
    fun incomeStatements() {
        val d = login("13800000001", "ztk123456")
        closeAd(d)
        d.click("tv_income_detail").waitFor { d.text("tv_all").isNotEmpty() }
        val links = listOf("tm_income" to "flow/flow", "tm_income_month" to "flow/month",
                "tm_income_waiting" to "flow/debit", "tm_can_withdraw" to "flow/can-withdraw")
        for ((id, path) in links) {
            d.click(id).waitFor { d.fragments().any { it is WebFragment } }
            val url = d.webUrl()
            assertTrue(url, url.startsWith(d.state.rootUrl) && url.endsWith(path))
            // Waiting until no WebFragment remains keeps the next loop's wait from matching the
            // page just closed.
            d.back().waitFor { d.fragments().none { it is WebFragment } }
        }
    }

    @Test
    fun withdraw() {
        val d = login("13800000001", "ztk123456")
        closeAd(d)
        d.click("tv_withdraw").waitFor { d.text("tv_available") == "可提现金额: 10,000.00元" && d.text("tv_quota").isNotEmpty() }
        // The page's submit button shares the id tv_withdraw; an empty amount, then 5 (under the
        // 10 minimum), then 98001 (over the 98,000.00 quota) are each refused with a toast.
        d.click("tv_withdraw")
        assertEquals("提现金额不能为空", d.lastToast())
        d.type("et_withdraw", "5").click("tv_withdraw")
        assertEquals("单笔提现不得低于10元", d.lastToast())
        d.type("et_withdraw", "98001").click("tv_withdraw")
        assertTrue(d.lastToast(), d.lastToast()!!.endsWith("可提现额度为98,000.00元"))
        // 100 passes every check and opens the confirmation: 100.00 minus the 8.50 fee leaves
        // 91.50 paid out.
        d.type("et_withdraw", "100").click("tv_withdraw").waitFor { d.shows("服务费") }
        assertTrue(d.shows("申请提现金额： ¥100.00"))
        assertTrue(d.shows("服务费： ¥8.50"))
        assertTrue(d.shows("实际到账金额： ¥91.50"))
        d.clickText("确认").waitFor { d.fragments().none { it is WithdrawFragment } }
        assertEquals("提现申请已提交，预计到账91.50元", d.lastToast())
        val acc = d.state.account("1000001", "TPAD")!!
        // The full 100 leaves the account: 12580.50 - 100 = 12480.50 balance and 10000.00 - 100 =
        // 9900.00 in the withdraw field.
        assertEquals("12480.50", acc["balance"].asString)
        assertEquals("9900.00", acc["withdraw"].asString)
        // Exactly one withdrawal is recorded, for 100.00 from TPAD.
        val w = d.state.withdrawalsOf("1000001").single()
        assertEquals("100.00", w["amount"].asString)
        assertEquals("TPAD", w["businessCode"].asString)
    }

    @Test
    fun taxInfoBeforeWithdraw() {
        val d = login("13800000001", "ztk123456")
        closeAd(d)
        d.click("tv_withdraw").waitFor { d.text("tv_available").isNotEmpty() }
        // tv_bk selects the CREDIT_CARD account, with 3,000.00 available.
        d.click("tv_bk").waitFor { d.text("tv_available") == "可提现金额: 3,000.00元" }
        // On this account a withdrawal first asks for tax information instead of showing the fee
        // confirmation.
        d.type("et_withdraw", "50").click("tv_withdraw").waitFor { d.shows("补充个人所得税报税相关信息") }
        d.clickText("前往").waitFor { d.fragments().any { it is CheckWebFragment } }
        val args = d.opened<CheckWebFragment>().arguments!!
        val url = args.getString("keyWebUrl")!!
        assertTrue(url, url.startsWith(d.state.rootUrl + "h5/tax-sign?businessCode=CREDIT_CARD"))
        @Suppress("UNCHECKED_CAST")
        val data = args.getSerializable("data") as Map<String, String>
        assertEquals("1000001", data["agentNo"])
        assertEquals("CREDIT_CARD", data["businessCode"])
        // nothing was withdrawn
        assertEquals("3200.00", d.state.account("1000001", "CREDIT_CARD")!!["balance"].asString)
        assertTrue(d.state.withdrawalsOf("1000001").isEmpty())
    }

    @Test
    fun homeIncomeSummary() {
        val d = login("13800000001", "ztk123456") { driver ->
            // the summary counts this month's flows: move the agent's flows into the current month
            val month = java.text.SimpleDateFormat("yyyy-MM").apply {
                timeZone = java.util.TimeZone.getTimeZone("Asia/Shanghai")
            }.format(java.util.Date())
            driver.state.edit { data ->
                data.getAsJsonArray("flows").map { it.asJsonObject }.filter { it["agentNo"].asString == "1000001" }
                        .forEach { it.addProperty("createTime", "$month-05 02:00:00") }
            }
        }
        closeAd(d)
        // cv_income exceeds 2180.00 + 300.00 = 2480.00 by 600.00, so it also counts flows outside
        // these two figures.
        assertEquals("2180.00", d.text("cv_fr"))       // 1200 + 980 profit share
        assertEquals("300.00", d.text("cv_return"))    // cashback
        assertEquals("3080.00", d.text("cv_income"))   // every income of the month
        // Both home entries must still open their pages: withdrawal, then account detail.
        d.click("tv_withdraw").waitFor { d.fragments().any { it is WithdrawFragment } }
        d.back().waitFor { d.fragments().none { it is WithdrawFragment } }
        d.click("tv_income_detail").waitFor { d.fragments().any { it is AccountFragment } }
    }

    @Test
    fun dsIncome() {
        val d = login("13800000002", "ds123456")
        // tv_no_withdraw plus tv_withdraw make the total: 4000.00 + 3000.00 = 7000.00.
        d.waitFor { d.text("tv_total") == "7000.00" }
        assertEquals("2", d.text("tv_company"))
        assertEquals("4000.00", d.text("tv_no_withdraw"))
        assertEquals("3000.00", d.text("tv_withdraw"))
        d.click("tv_total").waitFor { d.fragments().any { it is WebFragment } }
        // tv_total opens the standing-book history page.
        assertTrue(d.webUrl(), d.webUrl().endsWith("standingbook/history"))
    }

    // ---- Messages ----

    @Test
    fun messageLists() {
        val d = login("13800000001", "ztk123456")
        closeAd(d)
        d.click("iv_msg").waitFor { d.titlesOf<MessageSysFragment>().isNotEmpty() }
        assertEquals(listOf("系统升级通知", "12月分润结算说明", "新品电签POS上线"), d.titlesOf<MessageSysFragment>())
        // Each tab's titles are read after that tab is selected, since titlesOf ignores hidden
        // views.
        d.clickText("个人消息").waitFor { d.titlesOf<MessagePersonalFragment>().isNotEmpty() }
        assertEquals(listOf("终端划拨成功", "提现到账通知"), d.titlesOf<MessagePersonalFragment>())
    }

    @Test
    fun refreshAfterLoadingMoreStartsAtTheFirstPage() {
        val d = login("13800000001", "ztk123456") {
            it.state.edit { data ->
                for (i in 1..10) data.getAsJsonArray("messages").add(com.google.gson.JsonParser.parseString(
                        """{"id": ${100 + i}, "agentNo": "1000001", "type": "SYSTEM", "title": "通知$i", "content": "", "createTime": "${1790000000000 - i}", "read": true}"""))
            }
        }
        closeAd(d)
        d.click("iv_msg").waitFor { d.titlesOf<MessageSysFragment>().isNotEmpty() }
        val page = d.opened<MessageSysFragment>().requireView()
        val list = page.findViewById<RecyclerView>(R.id.recyclerView)
        val firstPage = list.adapter!!.itemCount
        // Scrolling far past the end makes the list load its next page.
        list.scrollBy(0, 100000)
        d.waitFor { list.adapter!!.itemCount > firstPage }
        page.findViewById<SmartRefreshLayout>(R.id.swipe_layout).autoRefresh()
        d.idle(2000)
        // A refresh after loading more must start again at page one, leaving the first page's
        // count rather than more.
        assertEquals(firstPage, list.adapter!!.itemCount)
    }

    @Test
    fun openMessage() {
        val d = login("13800000001", "ztk123456")
        closeAd(d)
        // Message 1 starts unread in state.
        assertFalse(d.state.messagesOf("1000001").first { it["id"].asInt == 1 }["read"].asBoolean)
        d.click("iv_msg").waitFor { d.shows("系统升级通知") }
        d.clickText("系统升级通知").waitFor { d.fragments().any { it is MessageWebFragment } }
        // Opening it marks it read in state, which may happen after the page appears, hence the
        // wait.
        d.waitFor { d.state.messagesOf("1000001").first { it["id"].asInt == 1 }["read"].asBoolean }
        assertEquals("1", d.opened<MessageWebFragment>().arguments!!.getString("messageId"))
    }

    @Test
    fun deleteMessage() {
        val d = login("13800000001", "ztk123456")
        closeAd(d)
        d.click("iv_msg").waitFor { d.shows("新品电签POS上线") }
        val title = d.roots().flatMap { shown(it) }.first { it is TextView && it.text.toString() == "新品电签POS上线" }
        var row = title
        // Climbs from the title to the row that takes long clicks, which asks to delete the
        // message.
        while (!row.isLongClickable) row = row.parent as View
        row.performLongClick()
        d.waitFor { d.shows("是否删除此条消息") }
        d.clickText("确认").waitFor { !d.shows("新品电签POS上线") }
        assertTrue(d.shows("系统升级通知"))
        assertTrue(d.state.messagesOf("1000001").none { it["id"].asInt == 3 })
        // Five messages before (three system, two personal), minus id 3, leaves four.
        assertEquals(4, d.state.messagesOf("1000001").size)
    }

    // ---- Home business entry points ----

    @Test
    fun homeMenu() {
        val d = login("13800000001", "ztk123456")
        closeAd(d)
        val native = listOf("终端管理" to TerminalFragment::class.java, "商户查询" to MerchantFragment::class.java,
                "合作公司" to CompaniesFragment::class.java, "终端统计" to TerminalStatisticsFragment::class.java)
        for ((label, cls) in native) {
            d.clickText(label).waitFor { d.fragments().any { cls.isInstance(it) } }
            // Back must remove each page before the next entry is tapped, so the next wait cannot
            // match a leftover.
            d.back().waitFor { d.fragments().none { cls.isInstance(it) } }
        }
        // the insurance page needs the user's third-party authorization first
        d.clickText("保险服务").waitFor { d.fragments().any { it is ThirdAuthDialog } }
        // The INSURANCE flag reads true while the authorization dialog shows and false after
        // btn_sign, after which the entry opens the page with no dialog.
        assertTrue(d.state.agentInfo("1000001")!!["thirdAuth"].asJsonObject["INSURANCE"].asBoolean)
        d.click("btn_sign").waitFor { d.fragments().any { it is WebFragment } }
        assertEquals(d.state.rootUrl + "h5/insurance", d.webUrl())
        assertFalse(d.state.agentInfo("1000001")!!["thirdAuth"].asJsonObject["INSURANCE"].asBoolean)
        // once authorized, the page opens directly
        d.back().waitFor { d.fragments().none { it is WebFragment } }
        d.clickText("保险服务").waitFor { d.fragments().any { it is WebFragment } }
        assertTrue(d.fragments().none { it is ThirdAuthDialog })
    }

    @Test
    fun menuToggleCollapsesAndExpands() {
        val d = login("13800000001", "ztk123456")
        closeAd(d)
        val menu = d.view("ll_return_cash")
        val content = d.view("ns_view")
        val top = content.top
        // The idle covers the collapse: the menu fades to alpha 0 and the content moves up.
        d.click("fl_arrow").idle(1000)
        assertEquals(0f, menu.alpha)
        assertTrue(content.top < top)
        d.click("fl_arrow").idle(1000)
        assertEquals(1f, menu.alpha)
        // Expanding restores the exact starting position.
        assertEquals(top, content.top)
    }

    @Test
    fun bannersAndPopUpAd() {
        val crashes = java.util.Collections.synchronizedList(ArrayList<Throwable>())
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        // Records a crash on any thread, such as one from loading the missing images, so the check
        // near the end can report it.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes.add(e) }
        // two banner images that the server cannot find
        val d = login("13800000001", "ztk123456") { driver ->
            driver.state.edit { data ->
                data.getAsJsonArray("agentActivities")[0].asJsonObject.addProperty("imgUrl", driver.state.rootUrl + "api/img/missing")
                data.getAsJsonObject("homeActivities").getAsJsonArray("1")[0].asJsonObject.addProperty("imageUrl", driver.state.rootUrl + "api/img/missing")
            }
        }
        d.waitFor { d.fragments().any { it is AdDialog } }
        d.click("tv_close").waitFor { d.fragments().none { it is AdDialog } }
        // A refresh must not show the pop-up ad again.
        d.pull()
        assertTrue(d.fragments().none { it is AdDialog })
        d.clickIn("banner_lottie", "iv_add").waitFor { d.fragments().any { it is WebFragment } }
        assertEquals(d.state.rootUrl + "h5/activity/year-end", d.webUrl())
        // a banner that needs the user's third-party authorization asks for it first
        d.back().waitFor { d.fragments().none { it is WebFragment } }
        // Marks the same banner as needing INSURANCE authorization; the pull below reloads it.
        d.state.edit { data ->
            data.getAsJsonObject("homeActivities").getAsJsonArray("1")[0].asJsonObject.getAsJsonObject("ext")
                    .apply { addProperty("isNeedAuth", true); addProperty("authType", "INSURANCE") }
        }
        d.pull().clickIn("banner_lottie", "iv_add").waitFor { d.fragments().any { it is ThirdAuthDialog } }
        assertEquals("年终冲刺信息授权", d.text("tv_title"))
        // The original handler is put back before the assertion, so it is back in place even when
        // the list is not empty.
        Thread.setDefaultUncaughtExceptionHandler(handler)
        assertEquals(emptyList<Throwable>(), crashes.toList())
        // after a rotation the dialog, whose callback is gone, closes
        d.recreate()
        assertTrue(d.fragments().none { it is ThirdAuthDialog })
    }

    @Test
    fun agreementSigning() {
        val d = login("13800000004", "sign123456")
        d.waitFor { d.fragments().any { it is SignDialog } }
        // While SignDialog shows, none of the three bottom tabs can be tapped.
        for (tab in listOf("rb_tab_home", "rb_tab_proxy", "rb_tab_personal")) assertFalse(tab, d.view(tab).isClickable)
        d.click("btn_sign").waitFor { d.fragments().any { it is WebFragment } }
        val web = d.opened<WebFragment>()
        assertTrue(web.arguments!!.getBoolean("sign"))
        // The page opens in signing mode for the TPAD business code.
        assertTrue(d.webUrl(), d.webUrl().startsWith(d.state.rootUrl + "h5/sign?businessCode=TPAD"))
    }

    @Test
    fun rollingNotices() {
        val d = login("13800000001", "ztk123456") { driver ->
            driver.state.edit { data ->
                data.getAsJsonArray("notices").add(com.google.gson.JsonParser.parseString("""{"id": 3, "title": "春节放假安排", "content": ""}"""))
            }
        }
        closeAd(d)
        val notice = d.view("ts_notice") as ViewGroup
        // Each child of ts_notice is a TextView holding one notice, in order, with the added one
        // last.
        val titles = (0 until notice.childCount).map { (notice.getChildAt(it) as TextView).text.toString() }
        assertEquals(listOf("12月20日凌晨系统升级", "4G电签POS上线", "春节放假安排"), titles)
    }

    @Test
    fun dsMenuAndAds() {
        val d = login("13800000002", "ds123456")
        d.waitFor { d.shows("台账录入") }
        d.clickText("发票申请")
        // 发票申请 only shows this toast and opens no page.
        assertEquals("该功能未开发,敬请期待。", d.lastToast())
        assertTrue(d.fragments().none { it is WebFragment })
        d.clickText("台账录入").waitFor { d.fragments().any { it is WebFragment } }
        assertEquals(d.state.rootUrl + "dsbx/index.html#/standingbook/add", d.webUrl())
        d.back().waitFor { d.fragments().none { it is WebFragment } }
        // iv_add inside recyclerView opens the guide page.
        d.clickIn("recyclerView", "iv_add").waitFor { d.fragments().any { it is WebFragment } }
        assertEquals(d.state.rootUrl + "h5/guide", d.webUrl())
    }

    // ---- rules the jobs rest on ----

    @Test
    fun withdrawAboveBalanceIsRefused() {
        val d = login("13800000001", "ztk123456")
        closeAd(d)
        d.click("tv_withdraw").waitFor { d.text("tv_available") == "可提现金额: 10,000.00元" }
        // 20000 is within the 98,000.00 quota but above the 10,000.00 available, so it is refused
        // for balance.
        d.type("et_withdraw", "20000").click("tv_withdraw").waitFor { d.lastToast() == "可提现余额不足" }
        assertTrue(d.fragments().any { it is WithdrawFragment })
        assertTrue(d.state.withdrawalsOf("1000001").isEmpty())
        // The page stays open, nothing is recorded and the balance is unchanged.
        assertEquals("12580.50", d.state.account("1000001", "TPAD")!!["balance"].asString)
    }

    @Test
    fun unverifiedUserIsSentToRealName() {
        val d = login("13800000003", "new123456")
        // This user may or may not get the pop-up ad.
        if (d.fragments().any { it is AdDialog }) closeAd(d)
        d.waitFor { d.shows("终端管理") }
        // An unverified user is asked to verify before terminal management opens.
        d.clickText("终端管理").waitFor { d.shows("该功能需要先认证,是否前去认证？") }
        d.clickText("确认").waitFor { d.fragments().any { it is IDFragment } }
        // Confirming leads to the real-name page, and terminal management stays closed.
        assertTrue(d.fragments().none { it is TerminalFragment })
    }
}
