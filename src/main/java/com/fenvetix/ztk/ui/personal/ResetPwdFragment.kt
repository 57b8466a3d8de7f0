/*
 * Lets the logged-in user change the password: onClick checks the three fields and sends them
 * through ResetPwdPresenter, which answers through onUpdatePasswordSucc. On success, a dialog that
 * cannot be cancelled sends the user through the app router back to login. The forgot link opens
 * ForgotPwdFragment instead.
 */
package com.fenvetix.ztk.ui.personal

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.velrorio.base.util.DensityUtil
import com.velrorio.base.util.DialogUtil
import com.velrorio.base.util.TextColorUtils
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.fenvetix.lib.util.constants.RouterPaths
import com.fenvetix.wtb.router.IAppRouter
import com.fenvetix.wtb.router.RouterUtil
import com.fenvetix.wtb.util.ToastUtil
import com.fenvetix.ztk.R
import com.fenvetix.ztk.databinding.FragmentResetPwdBinding
import com.fenvetix.ztk.presenter.impl.ResetPwdPresenter
import com.fenvetix.ztk.ui.login.ForgotPwdFragment
import com.fenvetix.ztk.viewmodel.CommonModel
import com.fenvetix.ztk.views.ResetPwdView
import com.velrorio.base.BaseFragment
import me.yokeyword.fragmentation.SupportFragment
import java.util.TreeMap

class ResetPwdFragment : BaseFragment<FragmentResetPwdBinding, CommonModel>(), ResetPwdView {
    override fun getLayoutId() = R.layout.fragment_reset_pwd

    override fun getVariableId() = 8

    var mPresenter: ResetPwdPresenter? = null
    override fun doAfterAnim() {
        mPresenter = ResetPwdPresenter(this)
        mBinding.tvModify.setOnClickListener(this)
        mBinding.tvForgot.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v!!.id) {
            R.id.tv_forgot -> {
                ForgotPwdFragment.newInstance(this, null)
            }
            R.id.tv_modify -> {
                // If any one of the old, new or confirmation fields is empty, the request stops
                // here.
                if (TextUtils.isEmpty(mBinding.etPwd.text.toString()) || TextUtils.isEmpty(mBinding.etPwdNew.text.toString())
                    || TextUtils.isEmpty(mBinding.etPwdConfirm.text.toString())
                ) {
                    ToastUtil.toastWaring("密码不能为空")
                    return
                }
                // Only the new password and its confirmation need at least 6 characters, so 5 fail
                // and 6 pass; the old password only has to be non-empty.
                if (mBinding.etPwdNew.text.toString().length < 6 || mBinding.etPwdConfirm.text.toString().length < 6) {
                    ToastUtil.toastWaring("请输入6位以上密码")
                    return
                }
                // This runs after the length test, so two short but equal values still get the
                // length warning first.
                if (!TextUtils.equals(mBinding.etPwdNew.text.toString(), mBinding.etPwdConfirm.text.toString())) {
                    ToastUtil.toastWaring("两次密码不一致")
                    return
                }
                // TreeMap orders the keys alphabetically, so they iterate as confirmPw, newPw,
                // oldPw.
                val params: MutableMap<String, String> = TreeMap()
                params["oldPw"] = mBinding.etPwd.text.toString()
                params["newPw"] = mBinding.etPwdNew.text.toString()
                params["confirmPw"] = mBinding.etPwdConfirm.text.toString()
                mPresenter!!.updatePassword(params, DialogUtil.getLoadingDialog(fragmentManager))
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onUpdatePasswordSucc() {
        val dialog = MaterialDialog(context!!)
        dialog.title(null, "提示")
        dialog.message(text = "修改密码成功,请重新登录")
        dialog.positiveButton(
            null,
            TextColorUtils.colorizer.colorize("确认", context!!.resources.getColor(R.color.blue_3A75F3))
        ) {
            // The router is looked up by path when the button is clicked and cast to IAppRouter;
            // its goLogin leads to the login that the message asks for.
            val stateService: IAppRouter =
                RouterUtil.get(RouterPaths.CLASS_APP) as IAppRouter
            stateService.goLogin()
        }
        // Ties the dialog to the activity's lifecycle, so the library dismisses it when that
        // lifecycle is destroyed.
        dialog.lifecycleOwner(
            activity
        )
        dialog.cornerRadius(DensityUtil.converter.dp(2), null)
        // Back and outside taps do nothing, so confirm is the only way out.
        dialog.cancelable(false)
        dialog.show()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolBar("修改密码")
    }

    companion object {
        fun newInstance(fragment: SupportFragment, bundle: Bundle?) {
            val resetPwdFragment = ResetPwdFragment()
            resetPwdFragment.arguments = bundle
            fragment.start(resetPwdFragment)
        }
    }
}
