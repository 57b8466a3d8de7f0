/*
 * Drives the forgot-password screen: the user enters a phone number, requests an SMS code, then
 * submits the code with a new password to reset it. Both actions read the bound input fields,
 * check them locally, show a loading dialog, and send a JSON body through
 * TokenRefreshHelper.request, whose callback dismisses the dialog and shows the server's message.
 * The SMS countdown on tvTiming is started after a successful send and resumed on view creation
 * from the cached "sms_time" value. After a successful reset, the user is sent back to login in
 * one of two ways, depending on the hosting activity.
 */
package com.fenvetix.ztk.ui.login

import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.google.gson.JsonObject
import com.fenvetix.lib.util.CacheUtil
import com.fenvetix.lib.util.RuleUtil
import com.fenvetix.lib.util.constants.RouterPaths
import com.fenvetix.wtb.router.IAppRouter
import com.fenvetix.wtb.router.RouterUtil
import com.fenvetix.wtb.util.ToastUtil
import com.fenvetix.ztk.R
import com.fenvetix.ztk.api.ApiClient
import com.fenvetix.ztk.databinding.FragmentForgotBinding
import com.fenvetix.ztk.viewmodel.ForgotModel
import com.velrorio.base.BaseFragment

import app.auth.ResultCallback
import app.auth.TokenRefreshHelper
import com.velrorio.base.callback.RefreshBackListener
import com.velrorio.base.util.LoadingDialogUtil
import com.velrorio.base.util.Session

import me.yokeyword.fragmentation.SupportFragment

import retrofit2.Response

class ForgotPwdFragment : BaseFragment<FragmentForgotBinding, ForgotModel>() {

    companion object {
        /**
         * Sets the bundle as the new fragment's arguments and pushes it onto the caller's fragment
         * stack with start; nothing is returned, so callers never hold the instance.
         */
        fun newInstance(fragment: SupportFragment, bundle: Bundle?) {
            val pwdFragment = ForgotPwdFragment()
            pwdFragment.arguments = bundle
            fragment.start(pwdFragment)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_forgot
    }

    override fun getVariableId(): Int {
        return 10
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolBar("找回密码")
        mBinding.btnConfirm.setOnClickListener(this)
        mBinding.tvTiming.setOnClickListener(this)

        // Resumes an unfinished countdown only when the cached send time is less than 60 000 ms
        // old; with the default of 0, the difference is the whole current epoch time, so no
        // countdown starts.
        var timeMillis = System.currentTimeMillis()
        var time = CacheUtil.getInstance().getProperty("sms_time", 0L)

        // Remaining seconds are 60 minus whole elapsed seconds, using Long division; for example,
        // 25 400 ms elapsed gives 60 - 25 = 35.
        if (timeMillis - time < 1000 * 60){
            // 继续上次未结束的倒计时
            mBinding.tvTiming.task.countdown(60 - (System.currentTimeMillis() - CacheUtil.getInstance().getProperty("sms_time", 0L)) / 1000)
        }

    }

    override fun isBarStatusDark(): Boolean {
        return false
    }

    /**
     * A session holding both an access token and a remembered phone gets a locked, greyed,
     * prefilled field; a remembered phone alone is prefilled but stays editable; otherwise the
     * field is left as it is.
     */
    override fun doAfterAnim() {
        //有登录信息&&缓存的手机号不为空
        if (!TextUtils.isEmpty(Session.getCurrent().accessToken) && !TextUtils.isEmpty(Session.getCurrent().remberPhone)) {
            mBinding.etPhone.isEnabled = false
            mBinding.etPhone.setTextColor(resources.getColor(R.color.gray_9))
            mBinding.etPhone.setText(Session.getCurrent().remberPhone)
        } else if (!TextUtils.isEmpty(Session.getCurrent().remberPhone)) {
            mBinding.etPhone.setText(Session.getCurrent().remberPhone)
        }
    }

    override fun onClick(v: View?) {
        // Each branch runs all its local checks first, so the loading dialog and request happen
        // only for valid input.
        when (v!!.id) {

            //验证码
            R.id.tv_timing -> {
                var phone = mBinding.etPhone.text.toString().trim()
                if (!RuleUtil.isPhone(phone)) {
                    ToastUtil.toastError("请输入正确的手机号")
                    return
                }

                // This is checked after the phone check, so a tap during the running countdown
                // sends no second SMS request.
                if (mBinding.tvTiming!!.isTiming){
                    return
                }

                // The dialog is created before the request and closed only in onFinish.
                val dialog = LoadingDialogUtil.show(fragmentManager)
                val json = JsonObject()
                json.addProperty("phoneNo", mBinding.etPhone.text.toString().trim())
                json.addProperty("appCode", "ZTK")
                json.addProperty("slideCode", "")
                json.addProperty("type", "FORGET")
                TokenRefreshHelper.request(ApiClient.retrofitUser().sendSms(json), object : ResultCallback<Unit, Response<Unit>>() {
                    override fun onFinish() {
                        dialog.dismiss()
                    }

                    // The countdown starts only here, so a failed send lets the user tap again at
                    // once.
                    override fun onSuccess(model: Unit) {
                        ToastUtil.toastSuccess("短信发送成功")
                        //开启验证码任务
                        mBinding.tvTiming!!.task.start()
                    }

                    override fun onFailure(message: String?) {
                        // Empty or null failure messages are silently dropped, leaving just the
                        // dismissed dialog as feedback.
                        if (!TextUtils.isEmpty(message)) {
                            ToastUtil.toastError(message!!)
                        }
                    }

                }, this, null)
            }
            //重置密码
            R.id.btn_confirm -> {
                var phone = mBinding.etPhone.text.toString().trim()
                if (!RuleUtil.isPhone(phone)) {
                    ToastUtil.toastError("请输入正确的手机号")
                    return
                }

                // Only emptiness is checked; the code is sent as typed, without trimming or a
                // length check.
                if (TextUtils.isEmpty(mBinding.etSms.getText())) {
                    ToastUtil.toastError("请输入验证码")
                    return
                }
                // The length is counted on the untrimmed text, and the untrimmed text is what gets
                // sent. The match check below compares untrimmed text too.
                if (mBinding.etPwd.getText().toString().length < 6) {
                    ToastUtil.toastError("请输入不少于6位密码")
                    return
                }
                if (mBinding.etPwd.getText().toString() != mBinding.etPwdConfirm.getText().toString()) {
                    ToastUtil.toastError("两次密码不一致")
                    return
                }

                val dialog = LoadingDialogUtil.show(fragmentManager)
                val json = JsonObject()
                json.addProperty("phoneNo", mBinding.etPhone.text.toString().trim())
                json.addProperty("checkCode", mBinding.etSms.getText().toString())
                json.addProperty("password", mBinding.etPwd.getText().toString())
                json.addProperty("appCode", "ZTK")
                TokenRefreshHelper.request(ApiClient.retrofitUser().resetPassword(json), object : ResultCallback<Unit, Response<Unit>>() {
                    override fun onFinish() {
                        dialog.dismiss()
                    }

                    override fun onSuccess(model: Unit) {
                        ToastUtil.toastSuccess("密码修改成功")
                        //判断是否启动登陆页
                        if (activity is WelcomeActivity) {
                            pop()
                        } else {
                            //登陆
                            (RouterUtil.get(RouterPaths.CLASS_APP) as IAppRouter)?.run {
                                goLogin()
                            }
                        }
                    }

                    override fun onFailure(message: String?) {
                        if (!TextUtils.isEmpty(message)) {
                            ToastUtil.toastError(message!!)
                        }
                    }
                }, this, object : RefreshBackListener {
                    override fun onRefreshBack(refreshed: Boolean) {
                        dialog.dismiss()
                    }
                })
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
