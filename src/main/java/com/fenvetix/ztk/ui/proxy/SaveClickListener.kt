/*
 * Checks each cost row in the fragment's list. Only when all rows pass does it send them to the
 * presenter as one JSON object, together with subAgencyNo, while a loading dialog shows. The last
 * element is left out because it is the footer. Each row is stored under its field name as a
 * double.
 */
package com.fenvetix.ztk.ui.proxy

import android.text.TextUtils
import android.view.View

import com.google.gson.JsonObject
import com.fenvetix.wtb.util.ToastUtil
import com.fenvetix.ztk.model.resp.CostAllianceBean

import com.velrorio.base.util.DialogUtil

/**
 * Description
 * 1.提交保存信息
 *
 */
class SaveClickListener(private val listener: AllianceCostAdapterListener) : View.OnClickListener {
    override fun onClick(v: View?) {
        var errorNo = 0
        val json = JsonObject()
        // return@run leaves the loop at the first bad row, so only one error toast appears and
        // errorNo ends at 0 or 1.
        run {
            for (costBean: CostAllianceBean in listener.fragment.mList.subList(
                0,
                listener.fragment.mList.size - 1
            )) {
                if (TextUtils.isEmpty(costBean.value)) {
                    errorNo++
                    ToastUtil.toastError(costBean.title + "设置成本不能为空")
                    return@run
                }
                if (costBean.value.toDouble() < costBean.minValue.toDouble() || costBean.value.toDouble() > costBean.maxValue.toDouble()) {
                    errorNo++
                    ToastUtil.toastError(costBean.title + "设置成本范围" + costBean.minValue + "-" + costBean.maxValue)
                    return@run
                }
                json.addProperty(costBean.field, costBean.value.toDouble())
            }

        }
        // Any error stops the request, and the rows already added to json are dropped.
        if (errorNo == 0) {
            json.addProperty("subAgencyNo", listener.fragment.mSubAgencyNo.toDouble())
            listener.fragment.mPresenter!!.allianceModify(
                json,
                DialogUtil.getLoadingDialog(listener.fragment.fragmentManager)
            )
        }


    }
}
