/*
 * Drives the range callback page: it fetches the total of callback-eligible terminals, checks the
 * start and end serial numbers the user types, and runs a two-step request, first a check and
 * then, after the user confirms in a dialog, the actual submission. The presenter is created in
 * doAfterAnim and answers through the view callbacks, so every request path needs doAfterAnim to
 * have run first. After a successful submission, and whenever the page becomes visible again, the
 * total is fetched again so the shown number stays current.
 */
package com.fenvetix.ztk.ui.home.terminal

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewTreeObserver

import com.fenvetix.wtb.util.ToastUtil
import com.fenvetix.ztk.R
import com.fenvetix.ztk.databinding.FragmentTerminalTransferbackAreaBinding
import com.fenvetix.ztk.model.resp.PosTransferBean
import com.fenvetix.ztk.model.resp.ProductPosBean
import com.fenvetix.ztk.presenter.impl.TerminaltransferbackAreaPresenter
import com.fenvetix.ztk.viewmodel.TerminalTransferbackAreaModel
import com.fenvetix.ztk.views.TerminalTransferbackAreaView
import com.velrorio.base.BaseFragment

import com.velrorio.base.util.DensityUtil
import com.velrorio.base.util.DialogUtil
import com.velrorio.base.util.TextColorUtils
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner

import java.util.TreeMap

class TerminalTransferbackAreaFragment:BaseFragment<FragmentTerminalTransferbackAreaBinding, TerminalTransferbackAreaModel>(),TerminalTransferbackAreaView {

    /**
     * Stays null until doAfterAnim runs; the methods below dereference it with !!, so they throw
     * if reached earlier.
     */
    var mPresenter:TerminaltransferbackAreaPresenter? = null

    override fun getVariableId(): Int = 52

    override fun getLayoutId(): Int = R.layout.fragment_terminal_transferback_area
    override fun doAfterAnim() {
        mBinding.tvOk.setOnClickListener(this)
        mPresenter = TerminaltransferbackAreaPresenter(this)
        // Requests page 0 with 20 entries per page; only totalElements from the reply is
        // displayed, in onPosCallbackAllSucc.
        getPosCallbackAll()
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        // Both fields must be non-empty before the check request is sent; whitespace-only text
        // still passes, since only emptiness is tested.
        if (v!!.id == R.id.tv_ok) {

            // 回调终端起始序列号
            if (TextUtils.isEmpty(mBinding.etStart.text.toString())) {
                ToastUtil.toastError("请输入回调终端起始序列号ID")
                return
            }

            // 回调终端终止序列号
            if (TextUtils.isEmpty(mBinding.etEnd.text.toString())) {
                ToastUtil.toastError("请输入回调终端终止序列号ID")
                return
            }

            val map = TreeMap<String, String>()
            map["snStart"] = mBinding.etStart.text.toString()
            map["snEnd"] = mBinding.etEnd.text.toString()

            // This is only the check step; the real submission happens in
            // onPosCallbackIntervalSucc once the user confirms.
            val dialog = DialogUtil.getLoadingDialog(fragmentManager)
            mPresenter!!.posCallbackInterval(map, dialog)
        }
    }

    private fun getPosCallbackAll() {
        val map = TreeMap<String, String>()
        map["page"] = "0"
        map["size"] = "20"
        mPresenter!!.getPosCallbackAll(map)
    }

    override fun onPosCallbackAllSucc(productPosBean: ProductPosBean) {
        mBinding.tmTrans.setmNumText(productPosBean.totalElements.toString())
    }

    override fun onPosCallbackIntervalSucc(posTransferBean: PosTransferBean) {
        // A count of 0 gets an information-only dialog showing that count with just a confirm
        // button; any other count shows the server message and lets the user confirm or cancel the
        // submission.
        if (posTransferBean.count.toInt() == 0) {
            val dialog = MaterialDialog(context!!)
            dialog.title(null, "提示")
            dialog.message(null, "可回调" + posTransferBean.count + "台")
            dialog.positiveButton(null, TextColorUtils.colorText("确认", context!!.resources.getColor(R.color.blue_3A75F3)), null)
            dialog.lifecycleOwner(activity)
            dialog.cornerRadius(DensityUtil.dp2px(2), null)
            dialog.cancelable(false)
            dialog.show()
        } else {
            val dialog = MaterialDialog(context!!)
            dialog.title(null, "提示")
            dialog.message(null, posTransferBean.message)
            dialog.negativeButton(null, TextColorUtils.colorText("取消", context!!.resources.getColor(R.color.gray_9)))
            dialog.positiveButton(null, TextColorUtils.colorText("确认", context!!.resources.getColor(R.color.blue_3A75F3))
            ) {
                // The range is read from the inputs again at confirm time rather than carried over
                // from the check request.
                val map = TreeMap<String, String>()
                map["snStart"] = mBinding.etStart.text.toString()
                map["snEnd"] = mBinding.etEnd.text.toString()
                val dialog = DialogUtil.getLoadingDialog(fragmentManager)
                mPresenter!!.postPosCallbackInterval(map, dialog)
            }
            dialog.lifecycleOwner(activity)
            dialog.cornerRadius(DensityUtil.dp2px(2), null)
            dialog.cancelable(false)
            dialog.show()
        }
    }

    override fun onPostPosCallbackIntervalSucc(posTransferBean: PosTransferBean) {
        ToastUtil.toastSuccess(posTransferBean.message)
        // Refreshes the displayed total after the submission.
        getPosCallbackAll()
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        // The guard skips the refresh when the page becomes visible before doAfterAnim has created
        // the presenter, which would otherwise throw in getPosCallbackAll.
        if (mPresenter != null) {
            getPosCallbackAll()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.llLayout.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself on the first layout pass, so the padding is cleared
                // exactly once.
                mBinding.llLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                mBinding.llLayout.setPadding(0, 0, 0, 0)
            }
        })
    }
}
