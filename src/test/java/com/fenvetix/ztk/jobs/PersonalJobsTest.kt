/*
 * Robolectric tests for the personal tab: password change, account cancellation, permission pages,
 * real-name verification with ID and bank card photos, profile badges, the push switch, the menus,
 * feedback, about pages, cache clearing and bank card change. Each test logs in through AppDriver,
 * optionally after a hook that seeds data or files on the fresh driver. It then taps views and
 * asserts toasts, screen text or the driver's state store. Photos come from running CameraActivity
 * in its own Robolectric controller and feeding its result back to the main activity. OCR and
 * other polled results are awaited by advancing the fake clock.
 */
package com.fenvetix.ztk.jobs

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import com.baidu.ocr.ui.camera.CameraActivity
import com.fenvetix.ztk.AppDriver
import com.fenvetix.ztk.MainActivity
import com.fenvetix.ztk.R
import com.fenvetix.ztk.ui.IDFragment
import com.fenvetix.ztk.ui.UploadBankFragment
import com.fenvetix.ztk.ui.service.UPushService
import com.fenvetix.ztk.ui.login.WelcomeActivity
import com.fenvetix.ztk.ui.personal.BankModifyFragment
import com.fenvetix.ztk.ui.personal.safe.LogoffSuccessFragment
import com.fenvetix.ztk.ui.personal.safe.PermissionFragment
import com.velrorio.base.basic.WebFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PersonalJobsTest {

    /**
     * The hook runs on the new driver before login, so its edits and files are in place when the
     * first screens load.
     */
    private fun logIn(phone: String, password: String, before: (AppDriver) -> Unit = {}): AppDriver =
            AppDriver().also(before).login(phone, password)

    /** Logs in, closes the home pop-up ad if any and opens the 我的 tab. */
    private fun personal(phone: String, password: String, before: (AppDriver) -> Unit = {}): AppDriver {
        val d = logIn(phone, password, before)
        // The ad does not always appear; find gives null when it is absent, and then the close tap
        // is skipped.
        d.find("tv_close")?.let { d.click("tv_close") }
        return d.click("rb_tab_personal").idle(1000)
    }

    /** Taps the view showing [text] without running the looper, so a started intent can be read first. */
    private fun tapOnly(d: AppDriver, text: String) {
        // Window roots are searched from the last one, so a dialog's button wins over equal text
        // beneath it. The loop below climbs to the nearest clickable ancestor.
        var v: View? = d.roots().reversed().flatMap { all(it) }.first { it is TextView && it.text.toString() == text }
        while (v != null && !v.isClickable) v = v.parent as? View
        v!!.performClick()
    }

    private fun all(v: View): List<View> =
            listOf(v) + if (v is android.view.ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else emptyList()

    /** Picks [text] from the shown list dialog (the city picker). */
    private fun pick(d: AppDriver, text: String) {
        // Takes the first ListView in the topmost window. The row is chosen by its item's
        // toString, and first throws if no item matches.
        val list = d.roots().reversed().flatMap { all(it) }.filterIsInstance<ListView>().first()
        val pos = (0 until list.adapter.count).first { list.adapter.getItem(it).toString() == text }
        // Clicks through the adapter with a freshly built row view, so the item does not need to
        // be on screen.
        list.performItemClick(list.adapter.getView(pos, null, list), pos, list.adapter.getItemId(pos))
        d.idle()
    }

    /** Taps 拍照 in the picture dialog; the camera stand-in takes the photo and its result goes back to the screen. */
    private fun takePhoto(d: AppDriver, view: String) {
        d.click(view)
        // The dialog tap is done with tapOnly, and the looper is idled after it. This delivers the
        // camera start, so the request can be read before any other work runs.
        tapOnly(d, "拍照")
        shadowOf(Looper.getMainLooper()).idle()
        // The main activity is captured before the camera runs, because the result must go back to
        // it.
        val main = d.activity
        val request = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(CameraActivity::class.java.name, request.component!!.className)
        // The camera activity is built with the same intent the app started and set up. Its result
        // code and intent are then handed to the main activity as if it had finished.
        val camera = Robolectric.buildActivity(CameraActivity::class.java, request).setup().get()
        shadowOf(main).receiveResult(request, shadowOf(camera).resultCode, shadowOf(camera).resultIntent)
        d.idle(300)
    }

    /** Waits while the clock runs on (the OCR result is polled 1.5 s after each answer). */
    private fun waitClock(d: AppDriver, cond: () -> Boolean) {
        // Waits at most 60 rounds of 250 ms, which is 15 s of fake time. An exception from cond
        // counts as false, so views that do not exist yet do not end the wait. On timeout, the
        // error holds the driver's dump of the screen.
        repeat(60) {
            if (runCatching(cond).getOrDefault(false)) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
            d.idle(50)
        }
        throw AssertionError("timed out; screen shows:\n" + d.dump())
    }

    /**
     * Returns the URL argument of the most recently added WebFragment.
     */
    private fun webUrl(d: AppDriver): String =
            d.fragments().filterIsInstance<WebFragment>().last().arguments!!.getString("keyWebUrl")!!

    /**
     * Grants the permissions on the shadow application, so the app's later permission checks see
     * them as granted.
     */
    private fun grant(vararg permissions: String) =
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*permissions)

    @Test
    fun changePassword() {
        val d = personal("13800000001", "ztk123456").click("ll_reset")
        d.click("tv_modify")
        assertEquals("密码不能为空", d.lastToast())
        // Checks run in order: empty password, a new password of 5 characters, two different new
        // passwords, then a wrong old password that the store refuses.
        d.type("et_pwd", "ztk123456").type("et_pwd_new", "abc12").type("et_pwd_confirm", "abc12").click("tv_modify")
        assertEquals("请输入6位以上密码", d.lastToast())
        d.type("et_pwd_new", "newpass1").type("et_pwd_confirm", "newpass2").click("tv_modify")
        assertEquals("两次密码不一致", d.lastToast())
        // Only et_pwd and et_pwd_confirm are retyped; et_pwd_new still holds newpass1 from the
        // step before.
        d.type("et_pwd", "wrong123").type("et_pwd_confirm", "newpass1").click("tv_modify").idle(1000)
        assertEquals("原密码错误", d.lastToast())
        assertEquals("ztk123456", d.state.password("13800000001"))
        // With the right old password the store takes newpass1. Confirming the dialog returns to
        // the welcome screen, where a login with newpass1 passes the slider and reaches
        // MainActivity.
        d.type("et_pwd", "ztk123456").click("tv_modify").waitFor { d.shows("修改密码成功,请重新登录") }
        assertEquals("newpass1", d.state.password("13800000001"))
        d.clickText("确认").waitFor { d.activity is WelcomeActivity && d.find("tv_login") != null }
        d.type("et_phone", "13800000001").type("et_pwd", "newpass1").click("tv_login").passSlider()
        d.waitFor { d.activity is MainActivity }
    }

    @Test
    fun cancelAccount() {
        // The account 13800000003 belongs to agent 1000006. Ticking tv_check leads to the step
        // where the phone is prefilled.
        val d = personal("13800000003", "new123456").click("ll_safe").click("ll_logoff")
        assertTrue(d.text("tv_content").contains("点击“申请注销”后代表您知晓并同意以上内容"))
        d.click("tv_check")
        assertEquals("13800000003", d.text("et_phone"))
        d.click("tv_next")
        assertEquals("请输入密码", d.lastToast())
        // A wrong password is refused, and the stored password is unchanged.
        d.type("et_pwd", "bad123456").click("tv_next").clickText("确定").waitFor { d.shows("验证失败") }
        assertTrue(d.shows("密码错误，请重新输入"))
        d.clickText("确定")
        assertEquals("new123456", d.state.password("13800000003"))
        // The right password removes the stored password and marks the agent CANCELLED. Then
        // tv_login leads back to the welcome screen.
        d.type("et_pwd", "new123456").click("tv_next").clickText("确定")
                .waitFor { d.fragments().any { it is LogoffSuccessFragment } }
        assertNull(d.state.password("13800000003"))
        assertEquals("CANCELLED", d.state.agentInfo("1000006")!!.get("status").asString)
        d.click("tv_login").waitFor { d.activity is WelcomeActivity && d.find("tv_login") != null }
    }

    @Test
    fun cancelRefusedWhileBalanceLeft() {
        val d = personal("13800000001", "ztk123456").click("ll_safe").click("ll_logoff").click("tv_check")
        // Same flow for an account that still has a balance. Cancellation is refused with the
        // withdrawal message, and the password stays.
        d.type("et_pwd", "ztk123456").click("tv_next").clickText("确定").waitFor { d.shows("验证失败") }
        assertTrue(d.shows("请提现后再注销"))
        assertEquals("ztk123456", d.state.password("13800000001"))
    }

    @Test
    fun securityAndPermissions() {
        val d = personal("13800000001", "ztk123456").click("ll_safe").click("ll_permission")
        assertTrue(d.fragments().any { it is PermissionFragment })
        d.click("cd_camera")
        assertEquals("相机权限", d.text("tv_title"))
        assertTrue(d.text("tv_permission").endsWith("未开启"))
        d.back()
        // Camera permission is granted only after the first visit shows it off, so reopening the
        // page shows the new state. Location is never granted and stays off.
        grant(Manifest.permission.CAMERA)
        d.click("cd_camera")
        assertTrue(d.text("tv_permission").endsWith("已开启"))
        d.back().click("cd_position")
        assertEquals("位置信息权限", d.text("tv_title"))
        assertTrue(d.text("tv_permission").endsWith("未开启"))
    }

    /** 13800000003 has not passed real-name verification: the gate leads to IDFragment, the camera fills the form. */
    private fun idStep(): AppDriver {
        val d = personal("13800000003", "new123456")
        grant(Manifest.permission.CAMERA)
        // waitFor returns the driver, so the gate dialog's confirm chains on.
        d.click("rl_personal").waitFor { d.shows("该功能需要先认证,是否前去认证？") }.clickText("确认")
        d.waitFor { d.fragments().any { it is IDFragment } && d.find("tv_next") != null }
        d.click("tv_next")
        assertEquals("身份证正反面不能为空", d.lastToast())
        takePhoto(d, "iv_id")
        // The front photo's OCR fills name and ID number after polling, hence waitClock. The back
        // side only reports that it was uploaded.
        waitClock(d) { d.text("et_name") == "孙磊" }
        assertEquals("110108199309096788", d.text("et_id"))
        takePhoto(d, "iv_id_back")
        assertEquals("已上传", d.text("tv_id_back_status"))
        return d
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun realNameWithIdPhotos() {
        val d = idStep()
        // Only the front side was sent to OCR, as a single ID_CARD batch.
        assertEquals(listOf("ID_CARD"), d.state.snapshot().getAsJsonArray("ocrBatches").map { it.asJsonObject.get("imageType").asString })
        // A 14-digit ID number is refused by the form, and so is an empty name. Valid values then
        // open UploadBankFragment.
        d.type("et_id", "11010819930909").click("tv_next")
        assertEquals("身份证号码错误，请检查您输入的身份证号码", d.lastToast())
        d.type("et_name", "").click("tv_next")
        assertEquals("姓名不能为空", d.lastToast())
        d.type("et_name", "孙磊").type("et_id", "110108199309096788").click("tv_next")
        d.waitFor { d.fragments().any { it is UploadBankFragment } && d.find("iv_bank") != null }
        val args = d.fragments().filterIsInstance<UploadBankFragment>().last().arguments!!
        assertEquals("孙磊", args.getString("bankAccountName"))
        // Both photos must exist as non-empty files on separate paths for the next step.
        assertTrue(File(args.getString("idPath")!!).length() > 0)
        // each side keeps its own photo
        assertNotEquals(args.getString("idPath"), args.getString("idBackPath"))
        assertTrue(File(args.getString("idBackPath")!!).length() > 0)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun bindSettlementCard() {
        val d = idStep().click("tv_next")
        d.waitFor { d.fragments().any { it is UploadBankFragment } && d.find("iv_bank") != null }
        // The agreement link opens a WebFragment whose URL ends in partnerAgreement.
        d.click("tv_agreement").idle(500)
        assertTrue(webUrl(d).endsWith("partnerAgreement"))
        d.back()
        d.click("tv_next")
        assertEquals("结算卡照片不能为空", d.lastToast())
        takePhoto(d, "iv_bank")
        waitClock(d) { d.text("et_bank_no") == "6222020200556677889" }
        d.click("tv_next")
        assertEquals("请选择开户行城市", d.lastToast())
        // Both tv_next and the branch picker demand a city before anything else.
        d.click("tv_bank_branch")
        assertEquals("请选择开户行城市", d.lastToast())
        d.click("tv_city")
        // The picker is picked twice, first for the province and then for the city. tv_city shows
        // both joined.
        pick(d, "北京市")
        pick(d, "北京市")
        assertEquals("北京市北京市", d.text("tv_city"))
        d.click("tv_next")
        assertEquals("开户支行不能为空", d.lastToast())
        // The branch list follows the chosen city, so no 上海 entries appear.
        d.click("tv_bank_branch").waitFor { d.shows("中国工商银行北京海淀支行") }
        assertFalse(d.shows("上海"))
        d.clickText("中国工商银行北京海淀支行").idle(500)
        assertEquals("中国工商银行北京海淀支行", d.text("tv_bank_branch"))
        // On success, the agent gets SUCCESS, the identity number is stored, and a bank card with
        // its number and branch bank number is stored. Confirming returns to the main tabs.
        d.click("tv_next").waitFor { d.shows("恭喜您，身份认证已通过") }
        val agent = d.state.agentInfo("1000006")!!
        assertEquals("SUCCESS", agent.get("realNameStatus").asString)
        assertEquals("110108199309096788", agent.get("identityNo").asString)
        val card = d.state.bankCard("1000006")!!
        assertEquals("6222020200556677889", card.get("bankAccountNo").asString)
        assertEquals("102100000124", card.get("branchBankNo").asString)
        d.clickText("确定").idle(500)
        assertTrue(d.find("rb_tab_personal") != null)
    }

    @Test
    fun verificationRefusedForBadIdNumber() {
        // Changes the ID number's last digit. The form accepts it, but the final submit is
        // refused.
        val d = idStep().type("et_id", "110108199309096789").click("tv_next")
        d.waitFor { d.fragments().any { it is UploadBankFragment } && d.find("iv_bank") != null }
        takePhoto(d, "iv_bank")
        waitClock(d) { d.text("et_bank_no") == "6222020200556677889" }
        d.click("tv_city")
        pick(d, "北京市")
        pick(d, "北京市")
        d.click("tv_bank_branch").waitFor { d.shows("中国工商银行北京海淀支行") }
        d.clickText("中国工商银行北京海淀支行").idle(500)
        d.click("tv_next").waitFor { d.shows("实名认证失败") }
        assertTrue(d.shows("身份证号码校验失败，请核对后重新提交"))
        // The refusal stores no bank card and leaves realNameStatus at INIT. 重新认证 returns to the
        // ID form with the entered number kept.
        assertEquals("INIT", d.state.agentInfo("1000006")!!.get("realNameStatus").asString)
        assertNull(d.state.bankCard("1000006"))
        d.clickText("重新认证").waitFor { d.find("et_id") != null }
        assertEquals("110108199309096789", d.text("et_id"))
    }

    @Test
    fun profileCardAndBadge() {
        val d = personal("13800000001", "ztk123456")
        assertTrue(d.shows("1000001"))
        assertTrue(d.shows("13800000001"))
        // This account shows a verified merchant, a bound card and the icon_message_read icon.
        // createdFromResId tells which resource the drawable came from.
        assertEquals("SUCCESS", d.text("tv_merchant"))
        assertEquals("已绑定>", d.text("tv_bank_bind"))
        assertEquals(R.mipmap.icon_message_read, shadowOf((d.view("iv_msg") as ImageView).drawable).createdFromResId)
        // A second driver logs into another account, whose hook marks every message read before
        // login. This account shows INIT, no bound card and the icon_message icon.
        val v = personal("13800000003", "new123456") { u ->
            u.state.edit { data -> data.getAsJsonArray("messages").forEach { it.asJsonObject.addProperty("read", true) } }
        }
        assertEquals("INIT", v.text("tv_merchant"))
        assertEquals("去绑定>", v.text("tv_bank_bind"))
        assertEquals(R.mipmap.icon_message, shadowOf((v.view("iv_msg") as ImageView).drawable).createdFromResId)
    }

    @Test
    fun personalDetails() {
        val d = personal("13800000001", "ztk123456").click("rl_personal").idle(1000)
        assertEquals("个人信息", d.text("tv_title"))
        assertTrue(d.texts().containsAll(listOf("13800000001", "1000001")))
    }

    @Test
    fun dsPersonalTab() {
        val d = logIn("13800000002", "ds123456")
        d.find("tv_close")?.let { d.click("tv_close") }
        d.click("rb_tab_personal").idle(1000)
        // Same checks for the 13800000002 account: phone, agent number, balance, card binding and
        // the customer service dial.
        assertEquals("13800000002", d.text("tv_phone"))
        assertTrue(d.shows("1000005"))
        assertEquals("7000.00", d.text("tv_balance"))
        assertEquals("已绑定>", d.text("tv_bank_bind"))
        d.click("ll_online")
        assertTrue(d.shows("拨打客服电话90123"))
        tapOnly(d, "拨打")
        assertEquals("tel:90123", shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.data.toString())
        // idle lets the work left over from tapOnly run before rl_personal is tapped.
        d.idle().click("rl_personal").idle(1000)
        assertEquals("个人信息", d.text("tv_title"))
        assertTrue(d.texts().containsAll(listOf("13800000002", "1000005")))
    }

    /** A push message as the push SDK hands it to the app's service: true when a notification shows. */
    private fun pushShows(): Boolean {
        val app = RuntimeEnvironment.getApplication()
        val manager = app.getSystemService(NotificationManager::class.java)
        // Clears earlier notifications, so the result reflects only this message.
        manager.cancelAll()
        val intent = Intent().putExtra("body", """{"body":{"title":"通知","text":"新消息","after_open":"go_app"}}""")
        // Creates UPushService with the message in the body extra and runs onStartCommand. Whether
        // a notification is posted depends on the account's stored push setting.
        Robolectric.buildService(UPushService::class.java, intent).create().startCommand(0, 1)
        return shadowOf(manager).allNotifications.isNotEmpty()
    }

    @Test
    fun pushSwitch() {
        // For each of the two accounts, the switch starts on and a notification shows. Turning it
        // off stores NO and suppresses notifications. Turning it on stores YES, and they show
        // again.
        for ((phone, password, agentNo) in listOf(Triple("13800000001", "ztk123456", "1000001"), Triple("13800000002", "ds123456", "1000005"))) {
            val d = personal(phone, password)
            assertTrue((d.view("sw_push") as android.widget.Switch).isChecked)
            assertTrue(pushShows())
            d.click("sw_push").idle(1000)
            assertEquals("NO", d.state.agentInfo(agentNo)!!.get("isPush").asString)
            assertFalse(pushShows())
            d.click("sw_push").idle(1000)
            assertEquals("YES", d.state.agentInfo(agentNo)!!.get("isPush").asString)
            assertTrue((d.view("sw_push") as android.widget.Switch).isChecked)
            assertTrue(pushShows())
        }
    }

    @Test
    fun pushPromptTurnsPushOn() {
        val d = logIn("13800000003", "new123456")
        // Account 1000006 gets the notification prompt after login, and agreeing stores isPush
        // YES.
        d.waitFor { d.shows("为了您能够更好的获取业务变动的消息通知，您需要打开消息通知") }
        d.click("btn_agree").idle(1000)
        assertEquals("YES", d.state.agentInfo("1000006")!!.get("isPush").asString)
    }

    @Test
    fun extraMenu() {
        val d = personal("13800000001", "ztk123456")
        assertTrue(d.shows("创业学院"))
        assertFalse(d.shows("已下线服务"))
        // Without WeChat installed, the mini-program entry only toasts. The academy entry opens
        // rootUrl plus h5/academy.
        d.clickText("展业小程序")
        assertEquals("请先安装微信", d.lastToast())
        d.clickText("创业学院").idle(500)
        assertEquals(d.state.rootUrl + "h5/academy", webUrl(d))
    }

    @Test
    fun customerServiceDial() {
        val d = personal("13800000001", "ztk123456").click("ll_online")
        assertTrue(d.shows("拨打客服电话55501"))
        tapOnly(d, "拨打")
        val dial = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:55501", dial.data.toString())
    }

    @Test
    fun feedback() {
        val d = personal("13800000001", "ztk123456").click("ll_feedback")
        // Keeps the prefilled, masked phone text. Sending it back unchanged passes, while a typed
        // 139****0000 is refused. The stored phoneNo is the full number.
        val masked = d.text("et_phone")
        d.click("btn_confirm")
        assertEquals("反馈内容不能为空", d.lastToast())
        // These 9 characters fall below the 10-500 range. The content used next has 18 characters.
        d.type("et_feedback", "终端划拨页面太慢了").click("btn_confirm")
        assertEquals("意见填写范围10-500中文字", d.lastToast())
        val content = "终端划拨页面希望增加按型号筛选的功能"
        d.type("et_feedback", content).type("et_phone", "").click("btn_confirm")
        assertEquals("联系电话,便于我们核实相关问题", d.lastToast())
        d.type("et_phone", "1390000").click("btn_confirm")
        assertEquals("请输入正确的手机号", d.lastToast())
        d.type("et_phone", "139****0000").click("btn_confirm")
        assertEquals("请输入正确的手机号", d.lastToast())
        // Nothing is stored until a submit passes every check. Exactly one entry exists
        // afterwards.
        assertTrue(d.state.feedbackOf("1000001").isEmpty())
        d.type("et_phone", masked).click("btn_confirm").waitFor { d.shows("感谢您的反馈") }
        val stored = d.state.feedbackOf("1000001").single()
        assertEquals(content, stored.get("content").asString)
        assertEquals("13800000001", stored.get("phoneNo").asString)
        d.clickText("确认")
        assertTrue(d.find("btn_confirm") == null)
    }

    @Test
    fun aboutAndAgreements() {
        val d = personal("13800000001", "ztk123456").click("ll_about_us")
        assertEquals("版本:1.0.4", d.text("tv_version"))
        d.click("tv_agreement").idle(500)
        assertEquals("http://static.provider.example/pd/huituoke/xieyi/ztkservice.html", webUrl(d))
        d.back().click("tv_policy").idle(500)
        assertEquals("http://static.provider.example/pd/huituoke/xieyi/ztkprivate.html", webUrl(d))
    }

    @Test
    fun dataDownload() {
        val d = personal("13800000001", "ztk123456").click("ll_data").idle(500)
        val url = webUrl(d)
        assertTrue(url, url.endsWith("data_download"))
        assertEquals("数据下载", d.fragments().filterIsInstance<WebFragment>().last().arguments!!.getString("key_web_title"))
    }

    @Test
    fun clearCache() {
        val app = RuntimeEnvironment.getApplication()
        // The hook writes 300 × 1024 = 307200 bytes into cacheDir before login. The tab divides by
        // 1024 and shows 300.00KB.
        val d = personal("13800000001", "ztk123456") { File(app.cacheDir, "img.bin").writeBytes(ByteArray(300 * 1024)) }
        assertEquals("300.00KB", d.text("tv_cache"))
        d.click("ll_cache")
        assertTrue(d.shows("您确定要删除缓存数据吗？"))
        d.clickText("确定")
        assertEquals("缓存清理完成", d.lastToast())
        // After confirming, the file is gone and the label reads 0.00KB.
        assertFalse(File(app.cacheDir, "img.bin").exists())
        assertEquals("0.00KB", d.text("tv_cache"))
    }

    @Test
    fun bankCardChange() {
        val d = personal("13800000001", "ztk123456").click("ll_bank").idle(1000)
        assertTrue(d.shows("6222020200112233445"))
        d.click("tv_modify").waitFor { d.fragments().any { it is BankModifyFragment } && d.find("tv_ok") != null }
        d.click("tv_ok")
        assertEquals("银行卡号不能为空", d.lastToast())
        // The card number is typed with spaces. It is stored without them as 16 digits.
        d.type("et_bank_no", "6214 8301 0000 1234")
        d.click("tv_bank")
        assertEquals("请选择开户行城市", d.lastToast())
        d.click("tv_city")
        pick(d, "北京市")
        pick(d, "北京市")
        d.click("tv_ok")
        assertEquals("请选择开户支行", d.lastToast())
        d.click("tv_bank").waitFor { d.shows("招商银行北京望京支行") }
        (d.type("et_query", "招商").view("et_query") as EditText).onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        d.idle(1000)
        assertFalse(d.shows("中国工商银行北京朝阳支行"))
        d.clickText("招商银行北京望京支行").idle(500)
        // "6214 8301" has only 8 digits and is refused as a format error, leaving the stored card
        // unchanged.
        d.type("et_bank_no", "6214 8301").click("tv_ok").idle(1000)
        assertEquals("银行卡号格式错误", d.lastToast())
        assertEquals("6222020200112233445", d.state.bankCard("1000001")!!.get("bankAccountNo").asString)
        d.type("et_bank_no", "6214 8301 0000 1234").click("tv_ok").idle(1000)
        assertEquals("银行卡修改成功", d.lastToast())
        val card = d.state.bankCard("1000001")!!
        assertEquals("6214830100001234", card.get("bankAccountNo").asString)
        assertEquals("308100005018", card.get("branchBankNo").asString)
        d.waitFor { d.shows("6214830100001234") && d.shows("招商银行") }
        assertFalse(d.shows("加载中..."))
    }
}
