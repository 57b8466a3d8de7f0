/*
 * Lets the user enter a start and end terminal serial number and find out how many terminals in
 * that range can have their fee rate changed. Once the presenter exists, each load asks for the
 * first page of terminals and shows only the total count. The OK button checks both fields and
 * sends the range to the presenter. The presenter then calls back onPosFeeRateIntervalSucc. When
 * that call reports terminals that can be changed, confirming opens TerminalFeeSettingFragment
 * through the parent fragment. A successful result from that screen reloads the count.
 */
package com.fenvetix.ztk.ui.home.terminal

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewTreeObserver

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.fenvetix.wtb.util.ToastUtil
import com.fenvetix.ztk.R
import com.fenvetix.ztk.databinding.FragmentTerminalFeeAreaBinding
import com.fenvetix.ztk.model.resp.FeePosBean
import com.fenvetix.ztk.model.resp.PosFeeRateChooseBean
import com.fenvetix.ztk.presenter.impl.TerminalFeeAreaPresenter
import com.fenvetix.ztk.viewmodel.TerminalFeeAreaModel
import com.fenvetix.ztk.views.TerminalFeeAreaView
import com.velrorio.base.BaseFragment
import com.velrorio.base.dialog.LoadingDialog

import com.velrorio.base.util.DensityUtil
import com.velrorio.base.util.LoadingDialogUtil
import com.velrorio.base.util.TextColorUtils

import me.yokeyword.fragmentation.SupportFragment

import java.util.TreeMap

class TerminalFeeAreaFragment : BaseFragment<FragmentTerminalFeeAreaBinding, TerminalFeeAreaModel>(),
  TerminalFeeAreaView {

  /**
   * Created in doAfterAnim and null until then, so the non-null calls below must not run earlier;
   * onSupportVisible checks it for this reason.
   */
  var mPresenter: TerminalFeeAreaPresenter? = null

  private fun dbproductPos() {
    // Asks for page 0 with 10 items; onDbproductPosSucc reads only totalElements from the reply,
    // so the page size does not affect the shown count.
    val params = TreeMap<String, String>()
    params["page"] = "0"
    params["size"] = "10"
    mPresenter!!.dbproductPos(params)
  }

  override fun doAfterAnim() {
    mPresenter = TerminalFeeAreaPresenter(this)
    dbproductPos()
    mBinding.tvOk.setOnClickListener(this)
  }

  override fun onClick(v: View?) {
    super.onClick(v)
    when (v!!.id) {
      R.id.tv_ok -> {
        // Both serial fields are required; if either is empty, an error toast is shown and no
        // request is sent.
        if (TextUtils.isEmpty(mBinding.etStart.text.toString())) {
          ToastUtil.toastError("请输入设置终端起始序列号ID")
          return
        }
        if (TextUtils.isEmpty(mBinding.etEnd.text.toString())) {
          ToastUtil.toastError("请输入设置终端终止序列号ID")
          return
        }
        val params = TreeMap<String, String>()
        if (!TextUtils.isEmpty(mBinding.etStart.text.toString())) {
          params["startPosSn"] = mBinding.etStart.text.toString()
        }
        if (!TextUtils.isEmpty(mBinding.etEnd.text.toString())) {
          params["endPosSn"] = mBinding.etEnd.text.toString()
        }

        // The loading dialog is passed to the presenter along with the range request.
        val customDialog: LoadingDialog = LoadingDialogUtil.getLoadingDialog(fragmentManager)
        mPresenter!!.getPosFeeRateInterval(params, customDialog)
      }
    }
  }

  override fun onDbproductPosSucc(dBProductPosBean: FeePosBean) {
    mBinding.tmTrans.setmNumText("${dBProductPosBean.totalElements}")
  }

  override fun onPosFeeRateIntervalSucc(posFeeRateChooseBean: PosFeeRateChooseBean) {
    // change arrives as a string and is converted to an int. With "0", the dialog has only a
    // confirm button and opens nothing. With, say, change "5" and unChange "2", the dialog shows
    // both counts and offers to continue.
    if (posFeeRateChooseBean.change.toInt() == 0) {
      MaterialDialog(context!!).show {
        title(text = "提示")
        message(text = "可修改费率${posFeeRateChooseBean.change}台")
        positiveButton(
          text = TextColorUtils.colorText("确认", this@TerminalFeeAreaFragment.context!!.resources.getColor(R.color.blue_3A75F3))
        )
        lifecycleOwner(activity)
        cornerRadius(literalDp = DensityUtil.dpToPx(2))
        cancelOnTouchOutside(false)
      }
    } else {
      MaterialDialog(context!!).show {
        title(text = "提示")
        message(text = "可修改${posFeeRateChooseBean.change}台不可修改${posFeeRateChooseBean.unChange}台")
        negativeButton(text = TextColorUtils.colorText("取消", this@TerminalFeeAreaFragment.context!!.resources.getColor(R.color.gray_9)))
        positiveButton(
          text = TextColorUtils.colorText("确认", this@TerminalFeeAreaFragment.context!!.resources.getColor(R.color.blue_3A75F3))
        ) { dialog ->
          val bundle = Bundle()
          bundle.putString("selector", "area")
          bundle.putString("transferStart", mBinding.etStart.text.toString())
          bundle.putString("transferEnd", mBinding.etEnd.text.toString())
          bundle.putString("changeNum", posFeeRateChooseBean.change)
          TerminalFeeSettingFragment.newInstance(parentFragment as SupportFragment, bundle, TerminalFeeSettingFragment.REQUEST_CODE_AREA)
        }
        lifecycleOwner(activity)
        cornerRadius(literalDp = DensityUtil.dpToPx(2))
        cancelOnTouchOutside(true)
      }
    }
  }

  override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
    super.onFragmentResult(requestCode, resultCode, data)
    // The parent TerminalFeeFragment forwards REQUEST_CODE_AREA results to its second page, which
    // is this fragment; a successful result refreshes the terminal count.
    if (requestCode == TerminalFeeSettingFragment.REQUEST_CODE_AREA && resultCode == Activity.RESULT_OK) {
      dbproductPos()
    }
  }

  /**
   * 当Fragment对用户可见时回调 嵌套fragment
   */
  override fun onSupportVisible() {
    super.onSupportVisible()
    // Skips the reload until doAfterAnim has created the presenter; after that, the count is
    // refreshed every time the page becomes visible.
    mPresenter?.let {
      dbproductPos()
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    mBinding.llLayout.viewTreeObserver.addOnGlobalLayoutListener(object :
      ViewTreeObserver.OnGlobalLayoutListener {
      override fun onGlobalLayout() {
        // The listener removes itself on the first layout pass, so the padding is cleared only
        // once.
        mBinding.llLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
        mBinding.llLayout.setPadding(0, 0, 0, 0)
      }
    })
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  override fun getLayoutId(): Int {
    return R.layout.fragment_terminal_fee_area
  }

  override fun getVariableId(): Int {
    return 39
  }

}
