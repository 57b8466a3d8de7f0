/*
 * Robolectric tests that drive the partner tab and its alliance sub-tab through AppDriver, acting
 * by view id name or shown text and checking either the screen or the driver's state store after a
 * save. Private helpers walk the view tree, find the visible fragment of a type, tap text, find a
 * view inside the RecyclerView row of a project title, and enter a value in the cost dialog. Where
 * a test needs different seed data, it calls d.state.edit before the screen that reads that data
 * is opened. Pop-ups, pagers and delayed posts are moved forward with pass, which advances the
 * main looper's clock and then lets the driver idle.
 */
package com.fenvetix.ztk.jobs

import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.fenvetix.ztk.AppDriver
import com.fenvetix.ztk.R
import com.fenvetix.ztk.ui.proxy.AllianceCostFragment
import com.fenvetix.ztk.ui.proxy.ProxyCostFragment
import com.fenvetix.ztk.ui.proxy.ProxyExpandFragment
import com.fenvetix.ztk.ui.proxy.ProxyExpandOuterFragment
import com.fenvetix.ztk.ui.proxy.ProxyManageFragment
import com.fenvetix.ztk.ui.proxy.UnionManageFragment
import com.fenvetix.ztk.ui.proxy.UnionTabFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PartnerJobsTest {

    /**
     * Agent number of the account used by every test here. Share URLs should carry it as the
     * invite code, and it keys the expand costs, card commission and alliance defaults in the
     * state store.
     */
    private val me = "1000001"

    /**
     * Every test starts from this login, so `me` always matches the logged-in account.
     */
    private fun logIn(): AppDriver = AppDriver().login("13800000001", "ztk123456")

    /**
     * Returns the driver that waitFor hands back, so callers can keep chaining. rl_phone is the
     * first view the overview tests need.
     */
    private fun partnerTab(): AppDriver {
        val d = logIn()
        d.click("rb_tab_proxy")
        return d.waitFor { d.find("rl_phone") != null }
    }

    /** Lets animations and delayed posts run, as time passes on a device. */
    private fun pass(d: AppDriver, ms: Long) {
        // idleFor advances the paused main looper's clock, so posts due within ms run. Tapping
        // before this would miss views that are still animating in.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
        d.idle(200)
    }

    /**
     * Depth-first pre-order, with a group listed before its children; a leaf gives a one-element
     * list. Views are not filtered by visibility, so hidden views can match too.
     */
    private fun all(root: View): List<View> =
        if (root is ViewGroup) listOf(root) + (0 until root.childCount).flatMap { all(root.getChildAt(it)) } else listOf(root)

    /**
     * When several visible instances exist, such as pager pages, the last one in fragments() order
     * is returned. If none is visible once waitFor returns, last throws.
     */
    private inline fun <reified T : Fragment> top(d: AppDriver): T {
        d.waitFor { d.fragments().any { it is T && it.isVisible } }
        return d.fragments().filterIsInstance<T>().last { it.isVisible }
    }

    /** Taps the view showing [text] under [root] (or its clickable parent). */
    private fun tapText(d: AppDriver, root: View, text: String) {
        // The text must match exactly. If no TextView under root matches, first throws.
        var v: View? = all(root).first { it is TextView && it.text.toString() == text }
        // Climbs to the nearest clickable ancestor, because row text is often not clickable
        // itself. If no ancestor is clickable, v ends as null and the next line throws.
        while (v != null && !v.isClickable) v = v.parent as? View
        v!!.performClick()
        d.idle()
    }

    /** The [id] view in the row of a cost list whose project title is [title]. */
    private fun inRow(root: View, title: String, id: Int): View {
        // The search for id stays inside the item view that holds the title, so equal ids in other
        // rows are never hit. A missing title makes first throw.
        var v = all(root).first { it.id == R.id.tv_project && (it as TextView).text.toString() == title }
        // Climbs until the parent is the RecyclerView, which leaves v as that row's item view.
        while (v.parent !is androidx.recyclerview.widget.RecyclerView) v = v.parent as View
        return v.findViewById(id)
    }

    /** Opens the cost input of [title] under [root] and enters [value]; returns the dialog's tip. */
    private fun enterCost(d: AppDriver, root: View, title: String, value: String): String {
        inRow(root, title, R.id.tv_proxy).performClick()
        // Lets the input dialog open before typing into it.
        pass(d, 300)
        d.type("et_input", value)
        // The view is fetched before the ok tap but its text is read after it. The result is
        // therefore the tip left once ok is handled: the range message when the value is refused,
        // and empty when it is accepted, as the tests expect.
        val tip = d.view("tv_tip") as TextView
        d.click("tv_ok")
        return tip.text.toString()
    }

    @Test
    fun partnerOverviewAndCallReferrer() {
        val d = partnerTab()
        d.waitFor { d.shows("13900000000") }
        d.click("rl_phone")
        assertTrue(d.shows("推荐人电话13900000000"))
        // Window roots are searched from the last one, so the button in the topmost dialog wins
        // over any equal text beneath it.
        val dial = d.roots().reversed().flatMap { all(it) }.first { it is TextView && it.text.toString() == "拨打" }
        dial.performClick()
        // nextStartedActivity takes the latest intent recorded by Robolectric's shadow
        // application, which here is the dial intent fired by the tap.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, intent.action)
        assertEquals("tel:13900000000", intent.data.toString())
    }

    @Test
    fun invoiceAmountsPerEntity() {
        val d = partnerTab()
        // With no entity chosen, the totals cover all entities. Choosing one entity narrows both
        // figures to that entity.
        d.waitFor { d.text("tv_invoice_all").contains("15,000.00") }
        assertTrue(d.text("tv_invoice_not_ready").contains("3,200.50"))
        d.clickText("北京远航科技有限公司")
        d.waitFor { d.text("tv_invoice_all").contains("8,000.00") }
        assertTrue(d.text("tv_invoice_not_ready").contains("0.00"))
    }

    @Test
    fun partnerListWithFilters() {
        val d = partnerTab()
        // six more partners, so that the list has a second page
        d.state.edit { data -> val a = data.getAsJsonArray("agents"); (1..6).forEach { i -> a.add(a[2].asJsonObject.deepCopy().apply { addProperty("agentNo", "300000$i") }) } }
        d.click("rl_proxy")
        val f = top<ProxyManageFragment>(d)
        d.waitFor { f.mList.size == 10 }
        // Typing alone does not filter. The IME search action sent next is what runs the query.
        d.type("et_query", "1000003")
        (d.view("et_query") as EditText).onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        d.waitFor { f.mList.map { it.agentName } == listOf("王强") }
        // Searching with an empty query brings back the unfiltered first page of 10.
        d.type("et_query", "")
        (d.view("et_query") as EditText).onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        d.waitFor { f.mList.size == 10 }
        d.view("recyclerView").scrollBy(0, 100000)
        d.waitFor { f.mList.size == 11 }

        d.click("ll_selector_status_inner")
        // The selector opens as a pop-up. The 600 ms lets it finish opening before an item is
        // tapped, and the next pass lets it close.
        pass(d, 600)
        tapText(d, d.view("rv_selector_status"), "冻结")
        pass(d, 600)
        d.waitFor { f.mList.map { it.agentName } == listOf("赵敏") }
        assertEquals("冻结", d.text("tv_status"))

        // Status goes back to 全部 first, so the role result is not also narrowed by the frozen
        // status.
        d.click("ll_selector_status_inner")
        pass(d, 600)
        tapText(d, d.view("rv_selector_status"), "全部")
        pass(d, 600)
        d.click("ll_selector_role_inner")
        pass(d, 600)
        tapText(d, d.view("rv_selector_role"), "业务员")
        pass(d, 600)
        d.waitFor { f.mList.map { it.agentName } == listOf("王强") }
    }

    @Test
    fun partnerCosts() {
        val d = partnerTab()
        d.click("rl_proxy")
        val f = top<ProxyManageFragment>(d)
        d.waitFor { f.mList.size == 5 }
        // Finds the partner's name view. The loop below climbs until an ancestor contains tv_cost,
        // which is that partner's cost button.
        val row = all(d.view("recyclerView")).first { it.id == R.id.tv_name && (it as TextView).text == "李娜" }.parent as View
        var r: View = row
        while (r.findViewById<View>(R.id.tv_cost) == null) r = r.parent as View
        r.findViewById<View>(R.id.tv_cost).performClick()
        d.idle(500)
        // the first page is 传统POS 标准版 (template 101)
        d.waitFor { d.fragments().filterIsInstance<ProxyCostFragment>().any { f -> f.view != null && all(f.view!!).any { it.id == R.id.tv_project } } }
        val cost = d.fragments().filterIsInstance<ProxyCostFragment>().first()
        val root = cost.view!!
        d.waitFor { all(root).any { it.id == R.id.tv_project } }
        // tv_modify puts the rows into edit mode. Tapping tv_proxy inside enterCost opens the
        // input only after this.
        root.findViewById<View>(R.id.tv_modify).performClick()
        pass(d, 300)
        // 0.70 lies above the range 0.52-0.65, so the tip names the range. 0.60 lies inside it, so
        // the tip is left empty.
        assertEquals("贷记卡成本设置范围0.52-0.65", enterCost(d, root, "贷记卡成本", "0.70"))
        assertEquals("", enterCost(d, root, "贷记卡成本", "0.60"))
        // tv_expand saves. Agent 1000002 under template 101 then holds creditRate 0.60, while
        // debitRate is still 0.50, so only the edited field changed.
        root.findViewById<View>(R.id.tv_expand).performClick()
        d.waitFor { d.state.agentCosts("1000002", "101").get("creditRate").asString == "0.60" }
        assertEquals("0.50", d.state.agentCosts("1000002", "101").get("debitRate").asString)
        // Runs after all checks, so the test only requires that recreating the cost pages does not
        // throw.
        d.recreate()   // a rotation recreates the cost pages
    }

    @Test
    fun invitationQrPerRole() {
        val d = partnerTab()
        d.click("rl_expand")
        top<ProxyExpandOuterFragment>(d)
        // The QR label first offers partner registration. After the salesman role is chosen and
        // confirmed, the label, the invite code and the share URL's roleType follow that role.
        d.waitFor { d.text("tv_qr") == "扫码注册合作方" }
        d.click("tv_business")
        d.clickText("业务员")
        d.clickText("确定")
        d.waitFor { d.text("tv_qr") == "扫码注册业务员" }
        assertEquals(me, d.text("tv_invite"))
        assertTrue(top<ProxyExpandOuterFragment>(d).getShareBean().registereUrl.endsWith("inviteCode=$me&roleType=SALESMAN"))
        d.recreate()   // a rotation recreates the template pages
    }

    @Test
    fun noRoleChosen() {
        val d = partnerTab()
        // Sets the own record's role to NONE before the expand screen loads it, so no role is
        // preselected.
        d.state.edit { data -> data.getAsJsonArray("agents").map { it.asJsonObject }.first { it.get("agentNo").asString == me }.addProperty("agentRole", "NONE") }
        d.click("rl_expand")
        top<ProxyExpandOuterFragment>(d)
        // Waits for the QR image and the loaded role data. Confirming earlier could run before the
        // role list exists.
        d.waitFor { d.find("iv_qrc") != null && top<ProxyExpandOuterFragment>(d).mExpandRoleBean != null }
        d.idle(500)
        d.click("tv_business")
        d.clickText("确定")
        assertEquals("请选择角色", d.lastToast())
    }

    /**
     * Opens the expand screen and lets its pager lay out for 1000 ms. It then returns the root of
     * the first ProxyExpandFragment once that page shows project rows.
     */
    private fun expandPage(d: AppDriver): View {
        d.click("rl_expand")
        top<ProxyExpandOuterFragment>(d)
        pass(d, 1000)
        d.waitFor { d.fragments().filterIsInstance<ProxyExpandFragment>().any { f -> all(f.view!!).any { it.id == R.id.tv_project } } }
        // the first page is 传统POS 标准版 (template 101)
        return d.fragments().filterIsInstance<ProxyExpandFragment>().first().view!!
    }

    @Test
    fun shareToWeChat() {
        val d = partnerTab()
        val root = expandPage(d)
        // Without the WeChat package installed, the first share tap only shows the install toast.
        root.findViewById<View>(R.id.tv_expand).performClick()
        d.idle()
        assertEquals("请先安装微信", d.lastToast())
        // Registers the WeChat package with the shadow package manager, so the app's install check
        // now succeeds.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })
        d.click("tv_business")
        d.clickText("业务员")
        d.clickText("确定")
        d.waitFor { d.text("tv_qr") == "扫码注册业务员" }
        root.findViewById<View>(R.id.tv_expand).performClick()
        d.idle()
        assertTrue(d.shows("分享给好友还是朋友圈"))
        d.clickText("好友")
        // The share intent is looked for among the driver's othersStarted intents, and the last
        // one aimed at the WeChat package is checked. Its extras carry the invite URL for the
        // chosen role and a title built from the account holder's name and that role.
        d.waitFor { d.othersStarted.any { it.component!!.packageName == "com.tencent.mm" } }
        val sent = d.othersStarted.last { it.component!!.packageName == "com.tencent.mm" }
        assertTrue(sent.getStringExtra("_wxwebpageobject_webpageUrl")!!.endsWith("inviteCode=$me&roleType=SALESMAN"))
        assertEquals("张伟邀请您成为业务员", sent.getStringExtra("_wxobject_title"))
    }

    @Test
    fun defaultCostsForNewPartners() {
        val d = partnerTab()
        val root = expandPage(d)
        root.findViewById<View>(R.id.tv_modify).performClick()
        pass(d, 300)
        val tip = enterCost(d, root, "借记卡封顶", "30")
        // 30 exceeds the cap, whose upper bound is 25. 24 is then accepted with an empty tip.
        assertTrue(tip, tip.startsWith("借记卡封顶设置范围") && tip.endsWith("-25"))
        assertEquals("", enterCost(d, root, "借记卡封顶", "24"))
        // the user scrolls down to the buttons under the list
        val list = root.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        pass(d, 300)
        root.findViewById<View>(R.id.tv_expand).performClick()
        // The saved expand costs for `me` under template 101 get debitCap 24, while creditRate
        // keeps 0.56.
        d.waitFor { d.state.expandCosts(me, "101").get("debitCap").asString == "24" }
        assertEquals("0.56", d.state.expandCosts(me, "101").get("creditRate").asString)
    }

    @Test
    fun cardCommissionForNewPartners() {
        val d = partnerTab()
        // waitFor returns the driver, so the click chains on once rl_bank_setting exists. The tap
        // opens a WebFragment whose arguments hold its title and URL.
        d.waitFor { d.find("rl_bank_setting") != null }.click("rl_bank_setting")
        val web = top<com.velrorio.base.basic.WebFragment>(d).requireArguments()
        assertEquals("办卡收益设置", web.getString("key_web_title"))
        assertTrue(web.getString("keyWebUrl")!!.endsWith("agent/credit_card/profit_settings"))
        d.back()
        pass(d, 1000)
        d.click("rl_expand")
        val f = top<ProxyExpandOuterFragment>(d)
        pass(d, 1000)
        // tv_bk switches to the card commission list. The wait is for its 办卡佣金比例 row to load into
        // mCostList.
        d.click("tv_bk")
        d.waitFor { f.mCostList.any { it.title == "办卡佣金比例" } }
        pass(d, 300)
        val root = f.view!!
        root.findViewById<View>(R.id.tv_modify).performClick()
        pass(d, 300)
        // the combined rate (up to 90%) is copied to the card rate, which allows 80% at most
        (inRow(root, "总佣金比例", R.id.stepper).findViewById<EditText>(R.id.et_input)).setText("85")
        pass(d, 300)
        // Typing 85 in the combined stepper shows 85% on the card row right away.
        assertEquals("85%", (inRow(root, "办卡佣金比例", R.id.tv_proxy) as TextView).text.toString())
        root.findViewById<View>(R.id.tv_expand).performClick()
        d.idle()
        // Saving with 85% is refused, and the toast names the allowed range of 0-80%.
        assertEquals("办卡佣金比例设置成本范围0-80%", d.lastToast())
        // Tapping the card row shows its own stepper, so the card rate can be set apart from the
        // combined rate.
        inRow(root, "办卡佣金比例", R.id.rl_proxy).performClick()
        pass(d, 300)
        val stepper = inRow(root, "办卡佣金比例", R.id.stepper)
        assertEquals(View.VISIBLE, stepper.visibility)
        stepper.findViewById<EditText>(R.id.et_input).setText("75")
        pass(d, 300)
        root.findViewById<View>(R.id.tv_expand).performClick()
        // After the save, the card commission holds commissionCard 75 and commissionDaySettle "1".
        d.waitFor { d.state.cardCommission(me).get("commissionCard").asString == "75" }
        assertEquals("1", d.state.cardCommission(me).get("commissionDaySettle").asString)
    }

    /**
     * Same start as partnerTab, then switches to the 联盟 sub-tab. It waits 600 ms for the tab
     * change and returns once UnionTabFragment is visible.
     */
    private fun unionTab(): AppDriver {
        val d = logIn()
        d.click("rb_tab_proxy")
        d.waitFor { d.find("rl_phone") != null }
        d.clickText("联盟")
        pass(d, 600)
        top<UnionTabFragment>(d)
        return d
    }

    @Test
    fun allianceOverview() {
        val d = unionTab()
        d.waitFor { d.shows("27") }
        val t = d.texts()
        // Each count is shown just before its label in texts(), so indexOf(label) - 1 picks it;
        // for example, 27 sits right before 商户. This relies on each label appearing once.
        assertEquals(listOf("1", "2", "1", "27"), listOf("盟主", "盟友", "下级联盟", "商户").map { t[t.indexOf(it) - 1] })
    }

    @Test
    fun defaultSubsidy() {
        val d = unionTab()
        d.click("rl_union_expand")
        d.waitFor { d.shows("激活补贴") }
        d.click("tv_modify")
        // The input rows live in whichever fragment is visible last, so enterCost searches under
        // its root.
        val root = d.fragments().last { it.isVisible }.view!!
        // 90 lies above the range 0-80 and shows the tip. 70 is then accepted.
        val tip = enterCost(d, root, "激活补贴", "90")
        assertTrue(tip, tip.contains("激活补贴设置范围0-80"))
        assertEquals("", enterCost(d, root, "激活补贴", "70"))
        d.click("tv_expand")
        d.waitFor { d.state.allianceDefaults(me).has("masterSubsidy") }
        // The stored masterSubsidy is compared as a number, so "70" and "70.00" both pass.
        assertEquals(70.0, d.state.allianceDefaults(me).get("masterSubsidy").asString.toDouble(), 0.0)
    }

    @Test
    fun allianceMembersWithFilters() {
        val d = unionTab()
        d.click("rl_union_manage")
        top<UnionManageFragment>(d)
        // Type and status filters combine. There are 4 members in all, 2 of the 盟友 type, and 1
        // that is also frozen. Resetting both filters brings back all 4.
        d.waitFor { members(d) == 4 && d.shows("王芳") }
        tapText(d, d.view("rv_type"), "盟友")
        d.waitFor { members(d) == 2 && d.shows("周杰") }
        tapText(d, d.view("rv_status"), "冻结")
        d.waitFor { members(d) == 1 && d.shows("吴倩") }
        tapText(d, d.view("rv_type"), "全部")
        tapText(d, d.view("rv_status"), "全部")
        d.waitFor { members(d) == 4 }
    }

    /**
     * Counts the adapter's items, including rows scrolled off screen, rather than the rows that
     * are laid out.
     */
    private fun members(d: AppDriver) = (top<UnionManageFragment>(d).view!!.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)).adapter!!.itemCount

    @Test
    fun memberCostRates() {
        val d = unionTab()
        d.click("rl_union_manage")
        top<UnionManageFragment>(d)
        d.waitFor { d.shows("王芳") }
        tapText(d, d.view("rv_type"), "盟友")
        d.waitFor { members(d) == 2 && d.shows("周杰") }
        // Climbs from the member's name to the ancestor that holds tv_cost, which is that member's
        // cost button.
        var r: View = all(d.view("recyclerView")).first { it.id == R.id.tv_name && (it as TextView).text == "周杰" }
        while (r.findViewById<View>(R.id.tv_cost) == null) r = r.parent as View
        r.findViewById<View>(R.id.tv_cost).performClick()
        top<AllianceCostFragment>(d)
        d.waitFor { d.shows("借记卡成本") }
        d.click("tv_modify")
        val root = top<AllianceCostFragment>(d).view!!
        // 0.60 lies outside 0.45-0.55, so the tip shows the range. 0.52 is accepted and saved into
        // member 2000002's rates.
        val tip = enterCost(d, root, "借记卡成本", "0.60")
        assertTrue(tip, tip.contains("0.45-0.55"))
        assertEquals("", enterCost(d, root, "借记卡成本", "0.52"))
        d.click("tv_expand")
        d.waitFor { d.state.allianceMember("2000002")!!.getAsJsonObject("rates").has("debitRate") }
        assertEquals("0.52", d.state.allianceMember("2000002")!!.getAsJsonObject("rates").get("debitRate").asString)
    }
}
