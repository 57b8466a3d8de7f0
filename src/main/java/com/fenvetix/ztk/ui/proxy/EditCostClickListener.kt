/*
 * Opens a cost input dialog for one CostAllianceBean row and writes an accepted value back to the
 * bean and to the row's TextView. The dialog is built from layout_cost_input, tied to the
 * activity's lifecycle and not cancelable, so it closes only through the cancel button or a valid
 * OK. OK rejects empty text or a value outside minValue..maxValue by showing a shaking tip and
 * vibrating. The bean is the same object held in the fragment's mList, so SaveClickListener later
 * reads the edited value.
 */
package com.fenvetix.ztk.ui.proxy

import android.content.Context
import android.os.Vibrator
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.EditText
import android.widget.TextView

import com.fenvetix.ztk.R
import com.fenvetix.ztk.model.resp.CostAllianceBean

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.afollestad.materialdialogs.customview.customView
import com.velrorio.base.util.DecimalInputWatcher
import com.velrorio.base.util.DensityUtil
import com.velrorio.base.util.TextFormatter

/**
 * Description
 * 1.编辑成本的回调
 *
 */
class EditCostClickListener(
    private val listener: AllianceCostAdapterListener,
    private val data: CostAllianceBean,
    private val tvProxy: TextView
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val inflate = LayoutInflater.from(listener.fragment.context).inflate(
            R.layout.layout_cost_input,
            null
        )
        val dialog1 =
            MaterialDialog(listener.fragment.context!!)
        dialog1.customView(
            null,
            inflate
        )
        // The dialog is tied to the activity's lifecycle, so it is dismissed when the activity is
        // destroyed.
        dialog1.lifecycleOwner(listener.fragment.activity!!)
        dialog1.cornerRadius(DensityUtil.dpToPx(2), null)
        dialog1.cancelable(false)
        dialog1.show()

        inflate.setPadding(0, 0, 0, 0)
        val input = inflate.findViewById<EditText>(R.id.et_input)
        val tvTitle = inflate.findViewById<TextView>(R.id.tv_title)
        val tvCancel = inflate.findViewById<TextView>(R.id.tv_cancel)
        val tvOk = inflate.findViewById<TextView>(R.id.tv_ok)
        val tvTip = inflate.findViewById<TextView>(R.id.tv_tip)
        val tvMessage = inflate.findViewById<TextView>(R.id.tv_message)
        // The watcher gets 4 for a % unit and 2 for every other unit.
        if (data.unit == "%")
            input.addTextChangedListener(DecimalInputWatcher(input, 4))
        else
            input.addTextChangedListener(DecimalInputWatcher(input, 2))

        // This watcher is added before setText below, so any edit, including that initial fill,
        // clears an earlier tip.
        input.addTextChangedListener(ClearTipWatcher(tvTip))
        tvTitle.text = data.title
        input.setText(data.value)
        tvMessage.text = "设置范围" + data.minValue + "-" + data.maxValue
        tvCancel.setOnClickListener(CancelClickListener(dialog1))
        tvOk.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val inputText = input.text.toString()
                if (TextUtils.isEmpty(inputText)) {
                    tvTip.text = data.title + "设置成本不能为空"
                    tvTip.startAnimation(
                        AnimationUtils.loadAnimation(
                            listener.fragment.context,
                            R.anim.anim_shake
                        )
                    )
                    val vibrator =
                        listener.fragment.activity!!.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                    vibrator.vibrate(300)
                    return
                }
                // Both bounds are inclusive and compared as doubles parsed from the bean's
                // strings; with minValue "0.5" and maxValue "2", both 0.5 and 2 pass, while 2.01
                // shows the range tip.
                if (inputText.toDouble() < data.minValue.toDouble() || inputText.toDouble() > data.maxValue.toDouble()) {
                    tvTip.text = data.title + "设置范围" + data.minValue + "-" + data.maxValue
                    tvTip.startAnimation(
                        AnimationUtils.loadAnimation(
                            listener.fragment.context,
                            R.anim.anim_shake
                        )
                    )
                    val vibrator =
                        listener.fragment.activity!!.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                    vibrator.vibrate(300)
                    return
                }
                // Only the in-memory bean and the row text change here; nothing is sent until
                // SaveClickListener runs.
                data.value = inputText
                // Builds text such as 1.5(%) before formatting it.
                tvProxy.text = TextFormatter.format(data.value + "(" + data.unit + ")")

                dialog1.dismiss()

            }
        })

    }
}
