/*
 * Lets the user pick a terminal serial-number range and change where its rewards go, either to the
 * agent or to the merchant. The flow is a chain of presenter calls and callbacks. The OK button
 * checks the range and calls rewardRange, and its callback stores the counts and calls
 * changeCount. That callback opens a choice dialog, which calls rewardRangeSubmit, and its
 * callback shows the server message and reloads the total. mAvailableJson carries the counts from
 * the range step to the dialog, so the dialog needs rewardRange to have succeeded first.
 */
package com.fenvetix.ztk.ui.home.terminal

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import com.velrorio.base.util.DensityUtil
import com.velrorio.base.util.DialogUtil
import com.velrorio.base.util.TextColorUtils
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.google.gson.JsonObject
import com.fenvetix.wtb.util.ToastUtil
import com.fenvetix.ztk.R
import com.fenvetix.ztk.databinding.FragmentRewardAreaBinding
import com.fenvetix.ztk.presenter.impl.RewardAreaPresenter
import com.fenvetix.ztk.viewmodel.RewardAreaModel
import com.fenvetix.ztk.views.RewardModeAreaView
import com.velrorio.base.BaseFragment
import com.velrorio.base.customview.RoundCheckBox

class RewardAreaFragment : BaseFragment<FragmentRewardAreaBinding, RewardAreaModel>(), RewardModeAreaView {


    /**
     * Null until doAfterAnim runs, which is why onSupportVisible uses a safe call while the other
     * methods assert non-null.
     */
    var mPresenter: RewardAreaPresenter? = null

    /**
     * Set in onRewardRangeSucc; onChangeCountSucc reads its "total" and "available" fields for the
     * dialog text and the submit check.
     */
    var mAvailableJson: JsonObject? = null
    override fun getLayoutId(): Int = R.layout.fragment_reward_area
    override fun getVariableId(): Int = 35
    override fun doAfterAnim() {
        // Creating the presenter here and loading the total straight away fills the total counter
        // as soon as the screen shows.
        mPresenter = RewardAreaPresenter(this)
        mPresenter!!.rewardTotal()
        mBinding.tvOk.setOnClickListener(this)
    }


    override fun onChangeCountSucc(jsonObject: JsonObject) {
        var popView = LayoutInflater.from(activity).inflate(R.layout.custome_material_rewardmodel, null)
        var tvMessage: TextView = popView.findViewById(R.id.tv_message)
        var cbProxy: RoundCheckBox = popView.findViewById(R.id.cb_proxy)
        var cbMerchant: RoundCheckBox = popView.findViewById(R.id.cb_merchant)
        var tvCancel: TextView = popView.findViewById(R.id.tv_cancel)
        var tvOk: TextView = popView.findViewById(R.id.tv_ok)
        var tvTip: TextView = popView.findViewById(R.id.tv_tip)
        tvTip.setText(jsonObject.get("message")?.getAsString())
        // Clicking either checkbox clears the other, so at most one stays checked once clicked and
        // the submitted rewardMode has a single meaning.
        cbProxy.setOnClickListener { cbMerchant.isChecked = false }
        cbMerchant.setOnClickListener { cbProxy.isChecked = false }
        tvMessage.setText("共" + mAvailableJson!!.get("total").getAsLong() + "台,可变更" + mAvailableJson!!.get("available").getAsLong() + "台")
        var dialog = MaterialDialog(context!!).customView(view = popView)
                .lifecycleOwner(activity!!).cornerRadius(DensityUtil.dp(2), null).cancelable(false)
        dialog.show()
        // Padding is cleared after show(), so it applies once the dialog has put popView in its
        // layout.
        popView.setPadding(0, 0, 0, 0)
        tvCancel.setOnClickListener {
            dialog.dismiss()
        }
        tvOk.setOnClickListener {
            if (!cbMerchant.isChecked && !cbProxy.isChecked) {
                ToastUtil.toastError("请选择返合作方或返商户")
                return@setOnClickListener
            }

            dialog.dismiss()
            // The choice dialog opens even when nothing can change; the count is only checked
            // here, so a zero count ends in an error toast instead of a request.
            if (mAvailableJson!!.get("available").getAsLong() > 0) {
                val jsonObject = JsonObject()
                jsonObject.addProperty("start", mBinding.etStart.text.toString())
                jsonObject.addProperty("end", mBinding.etEnd.text.toString())
                // Merchant checked gives TO_MERCHANT; in any other case this line is reached only
                // with the agent box checked, giving TO_AGENT.
                jsonObject.addProperty("rewardMode", if (cbMerchant.isChecked) "TO_MERCHANT" else "TO_AGENT")
                mPresenter!!.rewardRangeSubmit(jsonObject, DialogUtil.getLoadingDialog(fragmentManager))
            } else {
                ToastUtil.toastError("没有可变更终端")
            }
        }


    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v!!.id) {
            R.id.tv_ok -> {
                if (TextUtils.isEmpty(mBinding.etStart.text.toString())) {
                    ToastUtil.toastError("请输入设置终端起始序列号ID")
                } else if (TextUtils.isEmpty(mBinding.etEnd.text.toString())) {
                    ToastUtil.toastError("请输入设置终端终止序列号ID")
                } else if (mBinding.etStart.text.toString().length < 3 || mBinding.etEnd.text.toString().length < 3) {
                    ToastUtil.toastError("序列号长度不可小于3位")
                } else {
                    // compare only the last three digits of both serial numbers
                    try {
                        // Takes the last three characters of each serial number. For example,
                        // start "SN00120" and end "SN00115" become 120 and 115, and since 115 <
                        // 120 the range is rejected.
                        var start = mBinding.etStart.text.toString().substring(mBinding.etStart.text.toString().length - 3, mBinding.etStart.text.toString().length)
                        var end = mBinding.etEnd.text.toString().substring(mBinding.etEnd.text.toString().length - 3, mBinding.etEnd.text.toString().length)
                        // If either three-character suffix isn't numeric, toInt throws. The empty
                        // catch then skips the order check, and the request still goes out.
                        if (end.toInt() < start.toInt()) {
                            ToastUtil.toastError("终止序列号不可小于开始序列号")
                            return
                        }
                    } catch (e: Exception) {
                    }
                    mPresenter!!.rewardRange(mBinding.etStart.text.toString(), mBinding.etEnd.text.toString(), DialogUtil.getLoadingDialog(fragmentManager))
                }

            }
        }

    }

    override fun onRewardRangeSubmitSucc(jsonObject: JsonObject) {
        // The total is reloaded only when the server's "msg" is non-empty, together with the
        // message dialog.
        if (!TextUtils.isEmpty(jsonObject.get("msg").getAsString())) {
            MaterialDialog(context!!).title(text = "提示").message(text = jsonObject.get("msg").getAsString()).
                    positiveButton(text = TextColorUtils.coloredText("确认", context!!.resources.getColor(R.color.blue_3A75F3))) {
                    }.lifecycleOwner(activity!!).cornerRadius(DensityUtil.dp(2), null).cancelable(false).show()
            mPresenter!!.rewardTotal()
        }
    }

    override fun onRewardRangeSucc(jsonObject: JsonObject) {
        mAvailableJson = jsonObject
        // Counts must be stored before changeCount, because its success callback builds the dialog
        // from mAvailableJson.
        mPresenter!!.changeCount(DialogUtil.getLoadingDialog(fragmentManager))
    }

    override fun onRewardTotalSucc(jsonObject: JsonObject) {
        mBinding.tmTrans.setmNumText(jsonObject.get("total").getAsLong().toString())
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        // Reloads the total each time the fragment becomes visible again; before doAfterAnim the
        // presenter is null and nothing is sent.
        mPresenter?.rewardTotal()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.llLayout.viewTreeObserver.addOnGlobalLayoutListener (object:ViewTreeObserver.OnGlobalLayoutListener{
            override fun onGlobalLayout() {
                // The listener removes itself at once, so it clears llLayout's padding only after
                // the first layout pass and never again.
                mBinding.llLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                mBinding.llLayout.setPadding(0,0,0,0)
            }

        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
