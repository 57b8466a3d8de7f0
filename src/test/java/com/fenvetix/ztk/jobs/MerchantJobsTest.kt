/*
 * Drives the merchant and partner-company screens through AppDriver as a logged-in agent, then
 * checks both the screens and the driver's backend state. The helpers build on each other:
 * openMerchants logs in and waits for the full list, row narrows the list by search and returns
 * one item view, tapInRow taps a button inside it, and web waits for the page a tap opens and
 * returns its loaded URL. Expected values are read from d.state where possible, so the checks
 * compare the screens with the same data they load.
 */
package com.fenvetix.ztk.jobs

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import com.fenvetix.ztk.AppDriver
import com.fenvetix.ztk.R
import com.fenvetix.ztk.ui.home.company.CompaniesFragment
import com.fenvetix.ztk.ui.home.merchant.MerchantFragment
import com.fenvetix.ztk.ui.home.merchant.MerchantTransDetailFragment
import com.velrorio.base.basic.WebFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MerchantJobsTest {

    /**
     * Agent number whose merchants and companies the state checks read.
     */
    private val me = "1000001"

    private fun logIn(): AppDriver = AppDriver().login("13800000001", "ztk123456")

    private fun openMerchants(): AppDriver {
        val d = logIn()
        d.clickText("商户查询")
        // The unfiltered list for this agent holds seven distinct names, so reaching seven means
        // it has loaded.
        return d.waitFor { names(d).size == 7 }
    }

    private fun merchantScreen(d: AppDriver) = d.fragments().filterIsInstance<MerchantFragment>().last()

    /**
     * A set, so order is ignored and duplicate names count once when compared with setOf(...).
     */
    private fun names(d: AppDriver) = merchantScreen(d).mMerchantListBean.map { it.customerName }.toSet()

    /** Lets animations and delayed posts run, as time passes on a device. */
    private fun pass(d: AppDriver, ms: Long) {
        // idleFor advances the paused main looper's clock so posts delayed up to ms run; the idle
        // after it drains whatever they started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
        d.idle(200)
    }

    private fun search(d: AppDriver, q: String) {
        d.type("et_query", q)
        (d.view("et_query") as EditText).onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        d.idle(800)
    }

    /** All views under [root], shown or not (the filter drawer may be sliding in). */
    private fun all(root: View): List<View> =
        if (root is ViewGroup) listOf(root) + (0 until root.childCount).flatMap { all(root.getChildAt(it)) } else listOf(root)

    /** Taps the entry showing [text] inside the view [parentId] of the top fragment. */
    private fun clickIn(d: AppDriver, parentId: Int, text: String) {
        val parent = d.fragments().last { it.isVisible }.view!!.findViewById<View>(parentId)
        // Matches exact text among every descendant, hidden ones included; first throws if nothing
        // matches.
        var v: View? = all(parent).first { it is TextView && it.text.toString() == text }
        // The label itself is often not clickable, so this climbs to the nearest clickable
        // ancestor such as its grid cell; the !! below fails if none is found up to the root.
        while (v != null && !v.isClickable) v = v.parent as? View
        v!!.performClick()
        d.idle()
    }

    /** Taps a view of the filter drawer, which slides in only when the window draws (not under Robolectric). */
    private fun tapInDrawer(d: AppDriver, id: Int) {
        // The id is looked up in MerchantFragment's own view rather than the top visible fragment,
        // so a drawer not yet counted as shown still works.
        merchantScreen(d).view!!.findViewById<View>(id).performClick()
        d.idle()
    }

    /** The list row of merchant [name] (search narrows the list to it first). */
    private fun row(d: AppDriver, name: String): View {
        // Searching first leaves one row, so the text match cannot hit another merchant or a
        // recycled row.
        search(d, name)
        d.waitFor { names(d) == setOf(name) }
        val rv = d.view("recyclerView") as ViewGroup
        var v = all(rv).first { it.id == R.id.tv_merchant && (it as TextView).text == name }
        // Climbs until the parent is the RecyclerView itself, which yields the whole item view
        // whose buttons tapInRow looks up.
        while (v.parent !== rv) v = v.parent as View
        return v
    }

    private fun tapInRow(d: AppDriver, name: String, id: Int) {
        row(d, name).findViewById<View>(id).performClick()
        d.idle()
    }

    private fun web(d: AppDriver): Pair<WebFragment, String> {
        d.waitFor { d.fragments().any { it is WebFragment && it.isVisible } }
        // The last WebFragment is taken because earlier web pages may remain in the back stack.
        val f = d.fragments().filterIsInstance<WebFragment>().last()
        // The WebView is child 0 of the webview container; its URL is read from the Robolectric
        // shadow, since no page renders.
        val wv = f.view!!.findViewById<ViewGroup>(R.id.webview).getChildAt(0) as WebView
        d.waitFor { shadowOf(wv).lastLoadedUrl != null }
        return f to shadowOf(wv).lastLoadedUrl
    }

    /**
     * Null when the merchant is absent from the state, which deleteDraftMerchant uses to confirm
     * removal.
     */
    private fun status(d: AppDriver, no: String) = d.state.merchantsOf(me).firstOrNull { it.get("customerNo").asString == no }?.get("customerStatus")?.asString

    @Test
    fun searchMerchantsWithFilters() {
        val d = openMerchants()
        // A phone number also finds a merchant: 13611110003 narrows the list to one name.
        search(d, "13611110003")
        d.waitFor { names(d) == setOf("三里屯花店") }
        search(d, "")
        d.waitFor { names(d).size == 7 }

        d.click("ll_filter")
        // Filter options must have loaded (more than one entry) before the drawer's grids are
        // tapped.
        d.waitFor { merchantScreen(d).mCSBeans.size > 1 }
        pass(d, 800)
        clickIn(d, R.id.gv_type, "电签POS")
        clickIn(d, R.id.gv_return, "待提交")
        tapInDrawer(d, R.id.tv_ok)
        pass(d, 800)
        // The type and status chosen together leave one merchant.
        d.waitFor { names(d) == setOf("国贸水果店") }

        d.click("ll_filter")
        pass(d, 800)
        clickIn(d, R.id.gv_return, "已开通")
        tapInDrawer(d, R.id.tv_ok)
        pass(d, 800)
        // The state has no ZPOS merchant with status OPEN, which is what the empty list below is
        // matched against.
        val zposOpen = d.state.merchantsOf(me).filter { it.get("bzPos").asString == "ZPOS" && it.get("customerStatus").asString == "OPEN" }
        assertTrue(zposOpen.isEmpty())
        d.waitFor { names(d).isEmpty() }

        d.click("ll_filter")
        pass(d, 800)
        // Reset clears every choice, so all seven come back.
        tapInDrawer(d, R.id.tv_reset)
        d.waitFor { names(d).size == 7 }
    }

    @Test
    fun continueOnboardingOpensRegisterPage() {
        val d = openMerchants()
        tapInRow(d, "潘家园书画社", R.id.tv_right)
        val (f, url) = web(d)
        assertTrue(f.arguments!!.getBoolean("register"))
        assertEquals("M100007", f.arguments!!.getString("customerNo"))
        val tokens = d.state.snapshot().getAsJsonObject("registerTokens")
        // Everything after token= is taken as the token, so this relies on token being the last
        // query parameter.
        val token = url.substringAfter("token=")
        // The token must be one the backend state issued, bound to merchant M100007.
        assertTrue(url, tokens.has(token))
        assertEquals("M100007", tokens.getAsJsonObject(token).get("customerNo").asString)
    }

    @Test
    fun newMerchantFromHome() {
        val d = logIn()
        d.click("ll_create")
        val (f, url) = web(d)
        assertTrue(f.arguments!!.getBoolean("register"))
        assertTrue(url, d.state.snapshot().getAsJsonObject("registerTokens").has(url.substringAfter("token=")))
    }

    @Test
    fun resubmitRejectedMerchant() {
        val d = openMerchants()
        // The rejection reason is not on screen before the tap.
        assertTrue(d.shows("营业执照照片不清晰").not())
        tapInRow(d, "三里屯花店", R.id.tv_right)
        d.clickText("确认")
        d.waitFor { d.shows("复议提交成功，请等待人工审核") }
        // Confirming the resubmission moves M100003 to WAIT_AUDI in state; the second 确认 dismisses
        // the success message.
        assertEquals("WAIT_AUDI", status(d, "M100003"))
        d.clickText("确认")
        // row's search for this merchant is still in effect, so single() holds and must show the
        // new status.
        d.waitFor { merchantScreen(d).mMerchantListBean.single().customerStatus == "WAIT_AUDI" }
    }

    @Test
    fun deleteDraftMerchant() {
        val d = openMerchants()
        tapInRow(d, "国贸水果店", R.id.tv_left)
        d.waitFor { d.shows("要删除此商户吗") }
        d.clickText("确认")
        // The search for this name is still applied, so the list empties once it is deleted.
        d.waitFor { names(d).isEmpty() }
        assertEquals(null, status(d, "M100004"))
        search(d, "")
        // Clearing the search shows 7 - 1 = 6 merchants.
        d.waitFor { names(d).size == 6 }
        assertFalse(names(d).contains("国贸水果店"))
    }

    @Test
    fun merchantTransactionsByMonthAndDay() {
        val d = openMerchants()
        tapInRow(d, "朝阳区便民超市", R.id.tv_right)
        d.waitFor { d.fragments().any { it is MerchantTransDetailFragment && it.isVisible } }
        d.waitFor { d.shows("2026-11") }
        assertTrue(d.shows("商户编号: 822100058120001"))
        // The expected total is summed from the state's November 2026 transactions of merchant
        // 822100058120001.
        val nov = d.state.snapshot().getAsJsonArray("transactions").map { it.asJsonObject }
            .filter { it.get("customerNo").asString == "822100058120001" && it.get("time").asString.startsWith("2026-11") }
        val total = String.format("%.2f", nov.sumOf { it.get("amount").asString.toDouble() })
        assertTrue(d.texts().toString(), d.shows("交易 ${total}元"))

        d.clickText("2026-11")
        // substring(8, 10) takes the day from the time, e.g. "2026-11-28 10:00:00" gives "28"; max
        // picks the latest day, compared as two-digit strings.
        val firstDay = nov.map { it.get("time").asString.substring(8, 10) }.max()
        d.waitFor { d.shows(firstDay + "日") }
        // The first tap on the month expanded it into days; this second tap must hide them again.
        d.clickText("2026-11")
        assertFalse(d.shows(firstDay + "日"))
    }

    @Test
    fun merchantDetailAndRewardPages() {
        val d = openMerchants()
        // Tapping the row itself, not one of its buttons, opens the merchant detail page.
        row(d, "望京咖啡馆").performClick()
        val (f, url) = web(d)
        assertEquals("商户详情", f.arguments!!.getString("key_web_title"))
        assertTrue(url, url.contains("merchant-detail"))
        assertTrue(url, url.contains("M100002"))

        d.back()
        d.waitFor { d.fragments().last { it.isVisible } is MerchantFragment }
        tapInRow(d, "望京咖啡馆", R.id.tv_left)
        // Waits for the reward page by its title, since the detail page's WebFragment may still
        // exist.
        d.waitFor { d.fragments().filterIsInstance<WebFragment>().any { it.arguments!!.getString("key_web_title") == "刷够返" } }
        val rewardUrl = web(d).second
        assertTrue(rewardUrl, rewardUrl.contains("reward-detail?") && rewardUrl.contains("merId=822100058120002"))
        // The reward URL is fetched over HTTP, and its body must name the merchant.
        assertTrue(java.net.URL(rewardUrl).readText().contains("商户：望京咖啡馆"))
    }

    @Test
    fun partnerCompanies() {
        val d = logIn()
        d.clickText("合作公司")
        d.waitFor { d.shows("公司简称:   远航科技") && d.shows("公司简称:   恒信商贸") }

        d.click("tv_right")
        d.click("tv_add")
        d.clickText("确定")
        // Short name is validated before full name, so the toasts come in this order.
        assertEquals("请输入公司简称", d.lastToast())
        d.type("et_name", "星河传媒")
        d.clickText("确定")
        assertEquals("请输入公司全称", d.lastToast())
        d.type("et_name_all", "北京星河传媒有限公司")
        d.clickText("确定")
        d.waitFor { d.shows("公司全称:   北京星河传媒有限公司") }
        assertTrue(d.state.companiesOf(me).any { it.get("shortCompanyName").asString == "星河传媒" })

        val rv = d.view("recyclerView") as ViewGroup
        // tv_name_detail sits two levels below the row, so parent.parent is the row whose tv_arrow
        // removes that company after md_button_positive confirms.
        val hengxin = all(rv).first { it.id == R.id.tv_name_detail && (it as TextView).text.contains("北京恒信商贸有限公司") }.parent.parent as View
        hengxin.findViewById<View>(R.id.tv_arrow).performClick()
        d.idle()
        d.click("md_button_positive")
        d.waitFor { !d.shows("北京恒信商贸有限公司") }
        assertFalse(d.state.companiesOf(me).any { it.get("companyName").asString == "北京恒信商贸有限公司" })

        d.click("tv_ok")
        d.clickText("公司简称:   远航科技")
        val (f, url) = web(d)
        assertEquals("公司明细", f.arguments!!.getString("key_web_title"))
        // The trailing & makes companyId=2 match exactly rather than a longer id such as 20.
        assertTrue(url, url.contains("company-detail") && url.contains("companyId=2&"))
        assertTrue(d.fragments().any { it is CompaniesFragment })
    }
}
