/*
 * Lets the user move a range of POS terminals, given by start and end serial numbers. Setup
 * creates a presenter and asks it for the transferable count, which comes back through
 * onPosDataSucc into the tmTrans widget. The same refresh runs again each time the fragment
 * becomes visible and after a successful area transfer result. Tapping OK checks both fields, then
 * passes them with a loading dialog to the presenter. Its reply arrives in
 * onPosTransferValidatePosSn, which shows either a plain notice or a confirm dialog that opens
 * TransferToFragment.
 */
package com.fenvetix.ztk.ui.home.terminal

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewTreeObserver
import com.velrorio.base.util.DensityUtil
import com.velrorio.base.util.DialogUtil
import com.velrorio.base.util.TextColorUtils
import com.fenvetix.wtb.util.ToastUtil
import com.fenvetix.ztk.R
import com.fenvetix.ztk.databinding.FragmentTerminalTransferAreaBinding
import com.fenvetix.ztk.model.resp.PosBillUpdateBean
import com.fenvetix.ztk.model.resp.PosTransferBean
import com.fenvetix.ztk.presenter.impl.TerminalTransferAreaPresenter
import com.fenvetix.ztk.viewmodel.TerminalTransferAreaModel
import com.fenvetix.ztk.views.TerminalTransferAreaView
import com.velrorio.base.BaseFragment
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import me.yokeyword.fragmentation.SupportFragment
import java.util.TreeMap

class TerminalTransferAreaFragment :
    BaseFragment<FragmentTerminalTransferAreaBinding, TerminalTransferAreaModel>(),
    TerminalTransferAreaView {

    /**
     * Stays null until doAfterAnim runs. The !! uses in onClick and onFragmentResult rely on that
     * having happened, while onSupportVisible uses a safe call and so does nothing before then.
     */
    var mPresenter: TerminalTransferAreaPresenter? = null

    override fun getLayoutId(): Int =
        R.layout.fragment_terminal_transfer_area

    override fun getVariableId(): Int =
        47

    /**
     * The presenter is created before the first load and before the click listener is attached, so
     * both find it set.
     */
    override fun doAfterAnim() {
        mPresenter = TerminalTransferAreaPresenter(this)
        mPresenter!!.getPosData()
        mBinding.tvOk.setOnClickListener(this)

    }

    override fun onClick(v: View?) {
        super.onClick(v)
        if (v!!.id == R.id.tv_ok){
            // Both fields must be non-empty; each failure shows its own error toast and returns
            // before any request is made.
            if (TextUtils.isEmpty(mBinding.etStart.text.toString())){
                ToastUtil.toastError("请输入划拨终端起始序列号ID")
                return
            }
            if (TextUtils.isEmpty(mBinding.etEnd.text.toString())){
                ToastUtil.toastError("请输入划拨终端终止序列号ID")
                return
            }
            // TreeMap keeps the parameters ordered by key. Because of the early returns above,
            // both isEmpty checks below always pass, so both keys are always present.
            val map = TreeMap<String, String>()
            if(!TextUtils.isEmpty(mBinding.etStart.text.toString())){
                map?.put("snStart", mBinding.etStart.text.toString())
            }
            if (!TextUtils.isEmpty(mBinding.etEnd.text.toString())){
                map?.put("snEnd", mBinding.etEnd.text.toString())
            }
            val fragmentManager = fragmentManager; //Fragment中 传进去fragmentManager
            // The loading dialog is handed to the presenter together with the parameters.
            val dialog = DialogUtil.getLoadingDialog(fragmentManager)
            mPresenter!!.posTransferValidatePosSn(map, dialog)
        }
    }

    override fun onPosDataSucc(posBillUpdateBean: PosBillUpdateBean) {
        mBinding.tmTrans.setmNumText(posBillUpdateBean.canTransfer)

    }

    override fun onPosTransferValidatePosSn(posTraferBean: PosTransferBean) {
        // A count of zero shows only a notice with the count and a single confirm button that does
        // nothing more. Any other count shows the server message with cancel and a confirm button
        // that starts the transfer flow.
        if (posTraferBean.count.toInt() == 0) {
            val dialog = MaterialDialog(context!!)
            dialog.title(null, "提示")
            dialog.message(null, "可划拨${posTraferBean.count}台")
            dialog.positiveButton(null, TextColorUtils.coloredText("确认", context!!.resources.getColor(R.color.blue_3A75F3)), null)
            // The dialog is tied to the activity's lifecycle, and cancelable(false) means it
            // closes only through its buttons.
            dialog.lifecycleOwner(activity)
            dialog.cornerRadius(DensityUtil.dp(2), null)
            dialog.cancelable(false)
            dialog.show()
        } else {
            val dialog = MaterialDialog(context!!)
            dialog.title(null, "提示")
            dialog.message(null, posTraferBean.message)
            dialog.negativeButton(null, TextColorUtils.coloredText("取消", context!!.resources.getColor(R.color.gray_9)))
            // Confirm packs the area selector and the current field text into a Bundle. It then
            // starts TransferToFragment from the parent fragment under REQUEST_CODE_AREA. The
            // parent TerminalTransferFragment forwards results with that code back to this page.
            dialog.positiveButton(null, TextColorUtils.coloredText("确认", context!!.resources.getColor(R.color.blue_3A75F3))) {
                val args = Bundle()
                args.putString("selector", "area")
                args.putString("transferStart", mBinding.etStart.text.toString())
                args.putString("transferEnd", mBinding.etEnd.text.toString())
                TransferToFragment.newInstance(parentFragment as SupportFragment, args, TransferToFragment.REQUEST_CODE_AREA)
            }
            dialog.lifecycleOwner(activity)
            dialog.cornerRadius(DensityUtil.dp(2), null)
            dialog.cancelable(false)
            dialog.show()
        }
    }

    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        super.onFragmentResult(requestCode, resultCode, data)
        // Only a successful area transfer reloads the count; other request codes and failed or
        // cancelled results are ignored.
        if (requestCode == TransferToFragment.REQUEST_CODE_AREA && resultCode == Activity.RESULT_OK) {
            mPresenter!!.getPosData()
        }
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        mPresenter?.getPosData()
    }

    // 首次布局完成后清除 llLayout 的内边距
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.llLayout.viewTreeObserver.addOnGlobalLayoutListener(object: ViewTreeObserver.OnGlobalLayoutListener{
            override fun onGlobalLayout() {
                // The listener is removed before changing padding because setPadding requests
                // another layout, which would otherwise call this listener again.
                mBinding.llLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val padding = 0
                mBinding.llLayout.setPadding(padding,0,padding,0)
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
