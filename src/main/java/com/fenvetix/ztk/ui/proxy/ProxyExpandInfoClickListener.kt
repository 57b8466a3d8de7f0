/*
 * Opens a fixed, non-cancelable dialog with one blue confirm button when the view is clicked,
 * using the context of the fragment held by the callback.
 */
package com.fenvetix.ztk.ui.proxy

import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.fenvetix.ztk.R
import com.velrorio.base.util.DensityUtil
import com.velrorio.base.util.TextColorUtils

class ProxyExpandInfoClickListener(private val callback: ProxyCostWashCallback): View.OnClickListener{
    override fun onClick(v: View?) {
        // Throws if the fragment is not attached to a context.
        val context = callback.fragment.context!!
        val dialog = MaterialDialog(context)
        dialog.title(null, "提示")
        dialog.message(null, "该页面用于分别设置合作方电签POS与传统POS的分润与返现，以用于不同产品的收益计算。")
        dialog.positiveButton(null, TextColorUtils.coloredText("确定", context.resources.getColor(R.color.blue_3A75F3)))
        dialog.cornerRadius(DensityUtil.dp2px(2), null)
        dialog.cancelable(false)
        dialog.show()
    }

}
