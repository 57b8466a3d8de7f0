/*
 * Login screen: it checks the phone and password, puts a slider check in front of sign-in, then
 * runs an OAuth2 password grant on a worker thread, stores the tokens and phone in Session, loads
 * the user profile and opens MainActivity. Control passes from onClick to SliderDialog, then to
 * login, then to getUserInfo. The loading dialog opened in login is handed along this path and
 * closed by whichever step ends the attempt. Session.userInfo is shared state here: the phone
 * remembered at sign-in pre-fills etPhone the next time the screen is created.
 */
package com.fenvetix.ztk.ui.login

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import app.auth.ResultCallback
import app.auth.TokenRefreshHelper
import com.fenvetix.lib.util.CacheUtil
import com.fenvetix.lib.util.RuleUtil
import com.fenvetix.lib.util.constants.RouterPaths
import com.fenvetix.wtb.auth2.OAuth2Client
import com.fenvetix.wtb.router.IAppRouter
import com.fenvetix.wtb.router.RouterUtil
import com.fenvetix.wtb.util.ToastUtil
import com.fenvetix.ztk.MainActivity
import com.fenvetix.ztk.R
import com.fenvetix.ztk.api.ApiClient
import com.fenvetix.ztk.api.ApiService
import com.fenvetix.ztk.databinding.FragmentLoginBinding
import com.fenvetix.ztk.dialog.SliderDialog
import com.fenvetix.ztk.viewmodel.LoginModel
import com.velrorio.base.BaseFragment
import com.velrorio.base.model.UserInfoBean
import com.velrorio.base.util.LoadingDialogUtil
import com.velrorio.base.util.Session
import org.json.JSONObject
import retrofit2.Response

/**
 * 登录页面
 */
class LoginFragment : BaseFragment<FragmentLoginBinding, LoginModel>() {

    override fun getLayoutId(): Int = R.layout.fragment_login

    override fun getVariableId(): Int = 18

    override fun statusBarColor() = R.color.transparent

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both taps go to this fragment's onClick, which tells them apart by view id; tvMode gets
        // its own listener instead.
        mBinding.tvLogin.setOnClickListener(this)
        mBinding.tvForgot.setOnClickListener(this)
        //环境切换
        mBinding.tvMode.setOnClickListener(WelcomeActivityEnvironmentClickListener(activity as WelcomeActivity, mBinding.tvMode))
        //记住的手机号
        mBinding.etPhone.setText(Session.userInfo.remberPhone)
    }

    /**
     * Kept empty because every listener on this screen is set in onViewCreated.
     */
    override fun doAfterAnim() {
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            // Forgot password pushes ForgotPwdFragment with no arguments.
            R.id.tv_forgot -> ForgotPwdFragment.newInstance(this, null)
            R.id.tv_login -> {
                // Only the phone is trimmed; spaces in the password are kept and sent as typed.
                val phone = mBinding.etPhone.text.toString().trim()
                val password = mBinding.etPwd.text.toString()
                // The checks run in order and the first failure shows a toast and returns before
                // the slider opens, e.g. a valid phone with an empty password shows "请输入密码".
                if (!RuleUtil.isPhone(phone)) {
                    ToastUtil.toastError("请输入正确的手机号")
                    return
                }
                if (TextUtils.isEmpty(password)) {
                    ToastUtil.toastError("请输入密码")
                    return
                }
                // The slider check comes first; the password is sent only once it has passed.
                val sliderDialog = SliderDialog()
                // checkSucc uses the phone and password captured at tap time, so edits made while
                // the slider is open do not change this attempt.
                sliderDialog.setSliderListener(object : SliderDialog.SliderListener {
                    override fun checkSucc() {
                        sliderDialog.dismiss()
                        login(phone, password)
                    }
                })
                sliderDialog.show(fragmentManager!!, "LOGIN")
            }
        }
    }

    /**
     * Password grant at ApiService.API_OAUTH_2 on a background thread; the tokens are stored on the
     * UI thread before the user is loaded.
     */
    private fun login(phone: String, password: String) {
        // The dialog created here belongs to the whole attempt: the failure branches below close
        // it, and on success it is passed to getUserInfo, whose onFinish closes it.
        val dialog = LoadingDialogUtil.show(fragmentManager)
        // The client id and secret come from the app router, cast to IAppRouter.
        val router = RouterUtil.get(RouterPaths.CLASS_APP) as IAppRouter
        Thread(Runnable {
            try {
                // A new client is built for each attempt, using ApiClient.getClient(true) as its
                // HTTP client.
                val client = OAuth2Client.Builder(router.clientId, router.secret, ApiService.API_OAUTH_2)
                    .okHttpClient(ApiClient.getClient(true))
                    .build()
                // This is a blocking network call, which is why the whole block runs on a separate
                // Thread.
                val response = client.requestAccessToken(phone, password)
                // Results return to the UI thread through the activity; if activity is null, the
                // posted block does not run.
                activity?.runOnUiThread {
                    if (response.isSuccessful) {
                        // The token response is saved before the phone fields and the login flag
                        // are set, and all of this happens before getUserInfo is called.
                        Session.userInfo.save(response)
                        Session.userInfo.remberPhone = phone
                        Session.userInfo.telePhone = phone
                        Session.userInfo.isLoginStatus = true
                        CacheUtil.getInstance().setProperty("telephone", phone)
                        getUserInfo(dialog)
                    } else {
                        dialog.dismiss()
                        // Error text is chosen in order: the OAuth errorDescription, then the
                        // "message" field of a JSON body, then "登录失败". A JSON body with no
                        // "message" field also gives "登录失败" through the optString default.
                        val error = response.oAuthError?.errorDescription
                        if (!TextUtils.isEmpty(error)) {
                            ToastUtil.toastError(error!!)
                        } else if (response.isJsonResponse) {
                            ToastUtil.toastError(JSONObject(response.body).optString("message", "登录失败"))
                        } else {
                            ToastUtil.toastError("登录失败")
                        }
                    }
                }
            } catch (e: Exception) {
                // Any exception thrown on the worker thread, whether building the client or making
                // the request, ends in the same generic toast.
                activity?.runOnUiThread {
                    dialog.dismiss()
                    ToastUtil.toastError("网络或数据异常")
                }
            }
        }).start()
    }

    /**获取个人用户信息，进入首页*/
    private fun getUserInfo(dialog: com.velrorio.base.dialog.LoadingDialog) {
        // The request goes through TokenRefreshHelper, with this fragment passed as the owner of
        // the callback.
        TokenRefreshHelper.request(ApiClient.retrofit().getUserInfo(), object : ResultCallback<UserInfoBean, Response<UserInfoBean>>() {
            override fun onSuccess(model: UserInfoBean) {
                // Null code lists are replaced with empty ones before the model is stored, so code
                // that reads session.userInfoModel gets non-null lists.
                if (model.businessCode == null) {
                    model.businessCode = ArrayList()
                }
                if (model.businessCodeSign == null) {
                    model.businessCodeSign = ArrayList()
                }
                val session = Session.session
                // The refresh time is set to now, and the profile fields are copied one by one
                // into Session.session.
                session.LAST_REFRESH_TIME = System.currentTimeMillis()
                session.userInfoModel = model
                session.USER_IS_AUTH = model.realNameStatus
                session.USER_SETTLE_STATUS = model.settleStatus
                session.IS_PUSH = model.isPush
                session.HOT_LINE = model.hotLine
                session.ROLE = model.role
                session.AGENT_NO = model.agentNo
                session.LEVEL = model.level
                session.INVOICE = model.invoice
                session.AGENCY_NO = model.agencyNo
                session.PARENT_AGENT_NO = model.parentAgentNo
                // The host activity is finished after MainActivity starts, so Back does not lead
                // back to login.
                startActivity(Intent(activity, MainActivity::class.java))
                activity?.finish()
            }

            // An empty message shows no toast, and the user stays on the login screen.
            override fun onFailure(message: String?) {
                if (!TextUtils.isEmpty(message)) {
                    ToastUtil.toastError(message!!)
                }
            }

            // Closes the loading dialog that login handed over.
            override fun onFinish() {
                dialog.dismiss()
            }
        }, this, null)
    }
}
