/*
 * Collects feedback text and a contact phone number, checks both locally, and passes them to
 * FeedbackPresenter, which reports back through onSendFeedbackSucc. The phone field starts out
 * holding the masked number of the logged-in user. onClick therefore has to tell an untouched
 * masked value from a typed one, and in the first case it sends the stored full number.
 */
package com.fenvetix.ztk.ui.personal

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.velrorio.base.util.DensityUtil
import com.velrorio.base.util.DialogUtil
import com.velrorio.base.util.PhoneUtil
import com.velrorio.base.util.Session
import com.velrorio.base.util.TextColorUtils
import com.afollestad.materialdialogs.MaterialDialog
import com.google.gson.JsonObject
import com.fenvetix.wtb.util.ToastUtil
import com.fenvetix.ztk.R
import com.fenvetix.ztk.databinding.FragmentFeedbackBinding
import com.fenvetix.ztk.presenter.impl.FeedbackPresenter
import com.fenvetix.ztk.viewmodel.CommonModel
import com.fenvetix.ztk.views.FeedbackView
import com.velrorio.base.BaseFragment
import me.yokeyword.fragmentation.SupportFragment
import java.util.TreeMap

class FeedbackFragment : BaseFragment<FragmentFeedbackBinding, CommonModel>(), FeedbackView {
    override fun getLayoutId() = R.layout.fragment_feedback

    override fun getVariableId() = 8

    var mPresenter: FeedbackPresenter? = null
    override fun doAfterAnim() {
        // The presenter is created before the click listener is attached, so the non-null
        // assertion in onClick always finds it set.
        mPresenter = FeedbackPresenter(this)
        mBinding.btnConfirm.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v!!.id) {
            R.id.btn_confirm -> {
                hideKeyboard()
                //反馈内容
                if (TextUtils.isEmpty(mBinding.etFeedback.text.toString())) {
                    ToastUtil.toastWaring("反馈内容不能为空")
                    return
                }
                // Length counts characters, so 9 characters are rejected while exactly 10 or 500
                // pass.
                if (mBinding.etFeedback.text.length < 10 || mBinding.etFeedback.text.length > 500) {
                    ToastUtil.toastWaring("意见填写范围10-500中文字")
                    return
                }
                //电话
                if (TextUtils.isEmpty(mBinding.etPhone.text.toString())) {
                    ToastUtil.toastWaring("联系电话,便于我们核实相关问题")
                    return
                }
                if (mBinding.etPhone.text.toString().length != 11) {
                    ToastUtil.toastWaring("请输入正确的手机号")
                    return
                }
                // A value containing "*" passes only if it equals the mask of the current user's
                // number, so a masked value with one digit edited is rejected.
                if (mBinding.etPhone.text.toString().contains("*")
                    && PhoneUtil.mask(Session.sessionHolder.currentUser().telePhone) != mBinding.etPhone.text.toString()
                ) {
                    ToastUtil.toastWaring("请输入正确的手机号")
                    return
                }
                // TreeMap keeps the keys in sorted order, content before phoneNo.
                val params: MutableMap<String, String> = TreeMap()
                //反馈内容
                params["content"] = mBinding.etFeedback.text.toString()
                //电话
                if (PhoneUtil.mask(Session.sessionHolder.currentUser().telePhone) == mBinding.etPhone.text.toString()) {
                    params["phoneNo"] = Session.sessionHolder.currentUser().telePhone
                } else {
                    params["phoneNo"] = mBinding.etPhone.text.toString()
                }
                mPresenter!!.sendFeedback(params, DialogUtil.getLoadingDialog(fragmentManager))

            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Shows the response's "message" field in a dialog that back and outside taps cannot cancel.
     * Its confirm button pops this fragment.
     */
    override fun onSendFeedbackSucc(jsonObject: JsonObject) {
        val dialog = MaterialDialog(context!!)
        dialog.title(null, "提示")
        dialog.message(text = jsonObject.get("message").asString)
        dialog.positiveButton(
            null,
            TextColorUtils.colorizer.colorize("确认", context!!.resources.getColor(R.color.blue_3A75F3))
        ) {
            pop()
        }
        dialog.cornerRadius(DensityUtil.converter.dp(2), null)
        dialog.cancelable(false)
        dialog.show()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolBar("意见反馈")
        // The field is prefilled only when a number is stored; otherwise it stays empty and the
        // user must type one.
        if (!TextUtils.isEmpty(Session.sessionHolder.currentUser().telePhone)) {
            mBinding.etPhone.setText(PhoneUtil.mask(Session.sessionHolder.currentUser().telePhone))
        }
    }

    companion object {
        /**
         * Builds the fragment with the optional bundle and starts it on top of the given fragment.
         */
        fun newInstance(fragment: SupportFragment, bundle: Bundle?) {
            val feedbackFragment = FeedbackFragment()
            feedbackFragment.arguments = bundle
            fragment.start(feedbackFragment)
        }
    }
}
