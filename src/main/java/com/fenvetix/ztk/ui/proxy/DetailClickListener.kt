/*
 * Shows a MaterialDialog that explains what the cost page sets, using the context of the binder's
 * fragment.
 */
package com.fenvetix.ztk.ui.proxy

import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.fenvetix.ztk.R
import com.velrorio.base.util.DensityUtil
import com.velrorio.base.util.TextColorUtils

/**
 * "说明" of a TITLE row: explains what the cost page sets.
 */
class DetailClickListener(private val binder: ProxyExpandBinder) : View.OnClickListener {
    override fun onClick(v: View?) {
        val context = binder.fragment.context!!
        val dialog = MaterialDialog(context)
        dialog.title(null, "提示")
        dialog.message(null, "该页面用于分别设置合作方电签POS与传统POS的分润与返现，以用于不同产品的收益计算。")
        dialog.positiveButton(null, TextColorUtils.colorText("确定", context.resources.getColor(R.color.blue_3A75F3)))
        dialog.cornerRadius(DensityUtil.dp2px(2), null)
        // Back and taps outside the dialog do not close it.
        dialog.cancelable(false)
        dialog.show()
    }
}
