/*
 * Runs the password check before an account is closed. The phone field is filled from the
 * session's user info and locked. The Next button validates input and opens a confirmation dialog
 * that cannot be cancelled, and only its positive button calls logoff. logoff posts the typed
 * password to the logoff endpoint while a loading dialog is shown. On success it keeps the phone
 * number, clears the session user info and pushes LogoffSuccessFragment; on failure it shows the
 * server's message, or a default one, and leaves the user on this screen.
 */
package com.fenvetix.ztk.ui.personal.safe

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.google.gson.JsonObject
import com.fenvetix.lib.util.RuleUtil
import com.fenvetix.wtb.util.ToastUtil
import com.fenvetix.ztk.R
import com.fenvetix.ztk.api.ApiClient
import com.fenvetix.ztk.databinding.FragmentLogoffSafeCheckBinding
import com.fenvetix.ztk.viewmodel.CommonModel
import com.velrorio.base.BaseFragment
import com.velrorio.base.callback.RefreshBackListener
import app.auth.RequestHelper
import app.auth.ResultCallback
import com.velrorio.base.util.ActivityTracker
import com.velrorio.base.util.DensityUtil
import com.velrorio.base.util.LoadingDialogUtil
import com.velrorio.base.util.Session
import com.velrorio.base.util.TextColorUtils
import com.velrorio.base.dialog.CommonDialog
import java.util.TreeMap
import me.yokeyword.fragmentation.SupportFragment
import retrofit2.Response

class LogoffCheckFragment : BaseFragment<FragmentLogoffSafeCheckBinding, CommonModel>() {

    companion object {
        /**
         * Builds the fragment, attaches the bundle, which may be null, as its arguments, and
         * pushes it onto the caller's stack. Nothing is returned, so callers keep no reference.
         */
        fun newInstance(fragment: SupportFragment, bundle: Bundle?) {
            LogoffCheckFragment().let {
                it.arguments = bundle
                fragment.start(it)
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_logoff_safe_check

    override fun getVariableId(): Int = 8

    override fun doAfterAnim() {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initToolBar("安全验证")

        // The number comes from the session and cannot be edited, so the format check below fails
        // only when the stored number itself does not pass RuleUtil.isPhone.
        mBinding.etPhone.setText(Session.holder.userInfo.telePhone)
        mBinding.etPhone.isEnabled = false
        mBinding.tvNext.setOnClickListener {
            if (!RuleUtil.isPhone(mBinding.etPhone.text.toString())) {
                ToastUtil.toastError("请输入正确的手机号")
                return@setOnClickListener
            }

            // Only emptiness is checked here; the password is sent to the server exactly as typed.
            if (TextUtils.isEmpty(mBinding.etPwd.text.toString())) {
                ToastUtil.toastError("请输入密码")
                return@setOnClickListener
            }

            // context!! throws if the fragment is detached when the button is tapped.
            val commonDialog = CommonDialog(context!!)
            commonDialog.setTitle(null, "申请注销")
            val cueText = "账户注销后，您将无法登陆直拓客！"
            // The range 0 to 16 equals the 16 characters of cueText, so the whole message is
            // coloured. This matches the failure dialog, which passes messageText.length. Change
            // the end index whenever the text changes.
            commonDialog.setMessage(null, TextColorUtils.colorText(cueText, context!!.resources.getColor(R.color.gray_6), 0, 16))
            commonDialog.setNegativeButton(null, TextColorUtils.plainText("取消", context!!.resources.getColor(R.color.gray_9)))
            // Only this button starts the request. The negative button has no action attached.
            commonDialog.setPositiveButton(null, TextColorUtils.plainText("确定", context!!.resources.getColor(R.color.blue_3a75f3))) {
                logoff()
            }
            commonDialog.setCornerRadius(DensityUtil.dp2px(2), null)
            commonDialog.cancelable(false)
            commonDialog.show()
        }

    }

    fun logoff() {

        // The loading dialog is dismissed in onFinish and also in the RefreshBackListener, so each
        // path that reports back closes it.
        val loadDialog = LoadingDialogUtil.show(fragmentManager)

        // Only the password is submitted; the displayed phone number is not part of the request.
        val params = TreeMap<String, String>()
        params["password"] = mBinding.etPwd.text.toString()
        RequestHelper.request(ApiClient.retrofit().logoff(params),
            object : ResultCallback<JsonObject, Response<JsonObject>>() {
                override fun onSuccess(model: JsonObject) {
                    // Keep the phone number before the user info is cleared
                    ActivityTracker.holder.saveTelePhone(Session.holder.userInfo.telePhone)
                    Session.holder.userInfo.clear()
                    // The success screen refuses back navigation, so the user cannot return here
                    // after the session has been cleared.
                    LogoffSuccessFragment.newInstance(this@LogoffCheckFragment)
                }
                override fun onFailure(message: String?) {
                    var messageText = message
                    // Falls back to a fixed prompt when the server sends a null or empty message,
                    // so the dialog never shows a blank body.
                    if (messageText.isNullOrEmpty()) {
                        messageText = "请确认是否为本人操作！"
                    }

                    val commonDialog = CommonDialog(context!!)
                    commonDialog.setTitle(null, "验证失败")
                    // messageText is non-null after the fallback above, so the !! cannot throw,
                    // and the coloured range covers the whole message.
                    commonDialog.setMessage(null, TextColorUtils.colorText(messageText!!, context!!.resources.getColor(R.color.gray_6), 0, messageText.length))
                    commonDialog.setNegativeButton(null, TextColorUtils.plainText("取消", context!!.resources.getColor(R.color.gray_9)))
                    // Neither button has an action, so a failed check keeps the user on this
                    // screen with the password still entered.
                    commonDialog.setPositiveButton(null, TextColorUtils.plainText("确定", context!!.resources.getColor(R.color.blue_3a75f3)))
                    commonDialog.setCornerRadius(DensityUtil.dp2px(2), null)
                    commonDialog.cancelable(false)
                    commonDialog.show()
                }
                override fun onFinish() {
                    loadDialog.dismiss()
                }
            }, this, object : RefreshBackListener {
                override fun onRefreshBack(isSuccess: Boolean) {
                    loadDialog.dismiss()
                }
            })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
