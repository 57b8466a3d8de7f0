/*
 * Bottom sheet for switching the API environment, overriding web addresses, copying the access
 * token and opening a capture screen. onViewCreated builds a two-row list whose check mark shows
 * which Environment constant ApiService.API_SERVER_URL holds. Tapping a row rewrites the
 * ApiService globals, stores the "mode" property through CacheUtil and calls
 * ApiClient.retrofitCreate(). The local-address field edits webPath and dsWebPath on the current
 * Environment constant and stores "localUrl". After a change, the app either routes to login or
 * calls the callback from setCallback, which must be set before the user taps to be notified.
 */
package com.fenvetix.ztk.dialog

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ding.ztk.internal.ui.CaptureInfoActivity
import com.google.android.material.bottomsheet.BaseBottomSheetDialogFragment
import com.fenvetix.lib.util.CacheUtil
import com.fenvetix.lib.util.constants.RouterPaths
import com.fenvetix.wtb.router.IAppRouter
import com.fenvetix.wtb.router.RouterUtil
import com.fenvetix.wtb.util.ToastUtil
import com.fenvetix.ztk.R
import com.fenvetix.ztk.adapter.EnviromentAdapter
import com.fenvetix.ztk.api.ApiClient
import com.fenvetix.ztk.api.ApiService
import com.fenvetix.ztk.api.Environment
import com.fenvetix.ztk.entity.EnviromentBean
import com.fenvetix.ztk.listener.EnviromentCallback
import com.fenvetix.ztk.ui.login.WelcomeActivity
import com.velrorio.base.customview.ClearEditText

import com.velrorio.base.adapter.ItemBinder

import com.velrorio.base.util.ActivityTracker
import com.velrorio.base.util.Session

class EnvironmentDialog : BaseBottomSheetDialogFragment() {
    private var mDialogCallback: EnviromentCallback? = null

    override fun getLayoutId(): Int {
        return R.layout.dialog_environment
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Row order is significant: the click handler treats position 0 as production and every
        // other position as test, so reordering rows would swap what they do.
        val list = ArrayList<EnviromentBean>()
        EnviromentBean().also {
            it.name = "生产环境:"
            it.value = Environment.PRODUCT.path
            // Exactly one row is checked when API_SERVER_URL is one of these two constants;
            // otherwise neither row shows the mark.
            it.checked = ApiService.API_SERVER_URL == Environment.PRODUCT
            list.add(it)
        }

        EnviromentBean().also {
            it.name = "测试环境:"
            it.value = Environment.DEV_OUTER.path
            it.checked = (ApiService.API_SERVER_URL == Environment.DEV_OUTER)
            list.add(it)
        }

        val recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view).also {
            it.layoutManager = LinearLayoutManager(context)
            it.adapter = EnviromentAdapter(list, R.layout.item_enviroment, object : ItemBinder<EnviromentBean> {
                override fun onBindView(bean: EnviromentBean, view: View, position: Int) {
                    val tvName = view.findViewById<TextView>(R.id.tv_name)
                    val tvValue = view.findViewById<TextView>(R.id.tv_value)
                    val ivChecked = view.findViewById<ImageView>(R.id.iv_checked)

                    tvName.text = bean.name
                    tvValue.text = bean.value
                    ivChecked.visibility = if (bean.checked) View.VISIBLE else View.GONE

                    view.setOnClickListener {
                        // The sheet is dismissed before any switch, so the toasts and navigation
                        // below happen while it is already closing.
                        dismiss()
                        //更新baseurl
                        if (position == 0) {
                            //切换到生产
                            if (ApiService.API_SERVER_URL != Environment.PRODUCT) {
                                ApiService.API_SERVER_URL = Environment.PRODUCT
                                // The token URL depends on comparing the new server value with
                                // ApiService.PRO: unequal gives the test auth host, equal gives
                                // the production one.
                                ApiService.API_OAUTH_2 = if (ApiService.API_SERVER_URL != ApiService.PRO) "http://auth-sit.example/api/" + "oauth/token" else "https://auth.example/auth/" + "oauth/token"
                                CacheUtil.getInstance().setProperty("mode", "pro")
                                // Called only after API_SERVER_URL and API_OAUTH_2 are assigned,
                                // so it sees the new environment's values.
                                ApiClient.retrofitCreate()

                                // Off the welcome screen the user is sent to login; on it, only
                                // the callback is notified, and nothing happens if none was set.
                                if (ActivityTracker.getCurrentActivity() !is WelcomeActivity) {

                                    val iAppRouter = RouterUtil.get(RouterPaths.CLASS_APP) as IAppRouter
                                    iAppRouter.goLogin()

                                } else if (mDialogCallback != null) {
                                    mDialogCallback!!.onEnviromentCallback()
                                }
                            } else {
                                // Tapping the already active row changes nothing and only warns.
                                ToastUtil.toastWaring("当前已经是生产环境")
                            }
                        } else {
                            //切换到测试
                            if (ApiService.API_SERVER_URL != Environment.DEV_OUTER) {
                                // Mirrors the production branch, but writes "dev" as the mode.
                                ApiService.API_SERVER_URL = Environment.DEV_OUTER
                                ApiService.API_OAUTH_2 = if (ApiService.API_SERVER_URL != ApiService.PRO) "http://auth-sit.example/api/" + "oauth/token" else "https://auth.example/auth/" + "oauth/token"
                                CacheUtil.getInstance().setProperty("mode", "dev")
                                ApiClient.retrofitCreate()

                                if (ActivityTracker.getCurrentActivity() !is WelcomeActivity) {

                                    val iAppRouter = RouterUtil.get(RouterPaths.CLASS_APP) as IAppRouter
                                    iAppRouter.goLogin()

                                } else if (mDialogCallback != null) {
                                    mDialogCallback!!.onEnviromentCallback()
                                }

                            } else {
                                ToastUtil.toastWaring("当前已经是测试环境")
                            }
                        }
                    }
                }
            })
        }


        val etText = view.findViewById<ClearEditText>(R.id.et_local).also { it.setText(CacheUtil.getInstance().getProperty("localUrl", "http://")) }

        view.findViewById<TextView>(R.id.tv_ok).setOnClickListener {
            // Empty input resets both web paths on the active Environment constant to fixed
            // addresses for that environment, clears "localUrl" and stores the plain mode.
            if (TextUtils.isEmpty(etText.text.toString())) {
                if (ApiService.API_SERVER_URL == Environment.PRODUCT) {
                    // These assignments change the property on the shared constant, so every other
                    // reference to it sees the new address.
                    ApiService.API_SERVER_URL.webPath = "https://activity.example/"
                    ApiService.API_SERVER_URL.dsWebPath = "https://front.example/dsbx/index.html#/"

                    CacheUtil.getInstance().setProperty("mode", "pro")
                } else {
                    ApiService.API_SERVER_URL.webPath = "http://static-test.example/"
                    ApiService.API_SERVER_URL.dsWebPath = "http://front-test.example/dsbx/index.html#/"

                    CacheUtil.getInstance().setProperty("mode", "dev")
                }

                CacheUtil.getInstance().setProperty("localUrl", "")

                dismiss()
                if (mDialogCallback != null) {
                    mDialogCallback!!.onEnviromentCallback()
                }

                return@setOnClickListener
            }
            if (etText.text.toString().length < 10) {
                ToastUtil.toastWaring("请输入正确的地址")
                return@setOnClickListener
            }

            if (ApiService.API_SERVER_URL == Environment.PRODUCT) {
                // Adds "-local" to the mode of the current environment when a custom address is
                // stored.
                CacheUtil.getInstance().setProperty("mode", "pro-local")
            } else {
                CacheUtil.getInstance().setProperty("mode", "dev-local")
            }
            CacheUtil.getInstance().setProperty("localUrl", etText.text.toString())


            // Both paths take the same text, so a suffix such as "index.html#/" from the fixed
            // dsWebPath is not added to it.
            ApiService.API_SERVER_URL.webPath = etText.text.toString()
            ApiService.API_SERVER_URL.dsWebPath = etText.text.toString()

            dismiss()
            if (mDialogCallback != null) {
                mDialogCallback!!.onEnviromentCallback()
            }

        }

        val tvToken = view.findViewById<TextView>(R.id.tv_token)
        // Without a token the label keeps whatever text the layout gives it; the copy button below
        // reads this label, not the session.
        if (!TextUtils.isEmpty(Session.InstanceHolder.getInstance().accessToken)) {
            tvToken.text = Session.InstanceHolder.getInstance().accessToken
        }
        view.findViewById<TextView>(R.id.tv_copy).setOnClickListener {
            if (!TextUtils.isEmpty(tvToken.text.toString())) {
                // context!! throws if the fragment is no longer attached when the click arrives.
                val cmb = context!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                cmb.primaryClip = ClipData.newPlainText(null, tvToken.text.toString())
                ToastUtil.toastSuccess("已复制到剪切板")

            } else {
                // Returns early, so the sheet stays open and no callback fires when there is
                // nothing to copy.
                ToastUtil.toastWaring("请登录后获取")
                return@setOnClickListener
            }
            dismiss()
            if (mDialogCallback != null) {
                mDialogCallback!!.onEnviromentCallback()
            }
        }

        view.findViewById<TextView>(R.id.tv_capture).setOnClickListener {
            // The intent is built from the activity that ActivityTracker reports as current, not
            // from this fragment's context.
            val intent = Intent(ActivityTracker.getCurrentActivity(), CaptureInfoActivity::class.java)
            startActivity(intent)
        }
    }


    /**
     * Stores the listener used after a switch, a local-address change or a copy, and returns this
     * for chaining; without it those paths skip notification.
     */
    fun setCallback(dialogCallback: EnviromentCallback): EnvironmentDialog {
        mDialogCallback = dialogCallback
        return this
    }

}
