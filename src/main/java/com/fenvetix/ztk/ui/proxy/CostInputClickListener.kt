/*
 * Opens a non-cancelable dialog for editing one cost entry when the bound view is clicked, checks
 * the typed number and writes it back into data. Input is limited by DecimalInputWatcher using
 * data.point, and any edit clears the tip line. OK checks that the text is non-empty and within
 * data.min..data.max; a failure shakes the tip, vibrates for 300 ms and leaves the dialog open.
 * Only a passing value is stored in data.value and shown, formatted, in tvProxy.
 */
package com.fenvetix.ztk.ui.proxy

import android.content.Context
import android.os.Vibrator
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.EditText
import android.widget.TextView

import com.fenvetix.ztk.R
import com.fenvetix.ztk.model.resp.CostWashBean

import com.velrorio.base.util.DecimalInputWatcher
import com.velrorio.base.util.DensityUtil
import com.velrorio.base.util.formatProxy

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner

class CostInputClickListener(val owner:AnimEndAction, private val data: CostWashBean, private val tvProxy: TextView) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // The host reached through owner.owner supplies both the context and the activity, and the
        // code force-unwraps them.
        val contentView = LayoutInflater.from(owner.owner.context).inflate(R.layout.layout_cost_input, null)

        val mDialog = MaterialDialog(owner.owner.context!!).apply {
            customView(null, contentView)
            // This binds the dialog to the activity's lifecycle, so the dialog is dismissed when
            // that lifecycle ends.
            lifecycleOwner(owner.owner.activity!!)
            cornerRadius(DensityUtil.dp2px(2), null)
            cancelable(false)
            show()

        }
        contentView.setPadding(0, 0, 0, 0)
        val input = contentView.findViewById<EditText>(R.id.et_input)
        val tvTitle = contentView.findViewById<TextView>(R.id.tv_title)
        val tvCancel = contentView.findViewById<TextView>(R.id.tv_cancel)
        val tvOk = contentView.findViewById<TextView>(R.id.tv_ok)
        val tvTip = contentView.findViewById<TextView>(R.id.tv_tip)
        val tvMessage = contentView.findViewById<TextView>(R.id.tv_message)

        // Watchers run in the order they were added, so the decimal limit is applied before the
        // tip is cleared.
        input.addTextChangedListener(DecimalInputWatcher(input, data.point))
        input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                tvTip.text = ""
            }

        })
        tvTitle.text = data.title
        // setText fires both watchers, so the starting value also goes through the decimal limit.
        input.setText(data.value)
        tvMessage.text = "设置范围${data.min}-${data.max}"

        tvCancel.setOnClickListener {
            mDialog.dismiss()
        }
        tvOk.setOnClickListener {
            val value = input.text.toString()
            if (TextUtils.isEmpty(value)){
                tvTip.text = "${data.title}设置成本不能为空"
                tvTip.startAnimation(AnimationUtils.loadAnimation(owner.owner.context, R.anim.anim_shake))
                (owner.owner.activity!!.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator).vibrate(300L)
                return@setOnClickListener
            }
            val temp = value.toDouble()
            // Both bounds are inclusive. For example, with min 0 and max 100, "120" fails, shows
            // the range tip and returns with data unchanged.
            if (temp < data.min.toDouble() || temp > data.max.toDouble()){
                tvTip.text = "${data.title}设置范围${data.min}-${data.max}"
                tvTip.startAnimation(AnimationUtils.loadAnimation(owner.owner.context, R.anim.anim_shake))
                (owner.owner.activity!!.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator).vibrate(300L)
                return@setOnClickListener
            }
            // The typed string is stored rather than the parsed double, so the text keeps the form
            // it was entered in.
            data.value = value
            // For example, value "5" and unit "%" give "5(%)" before formatProxy is applied.
            tvProxy.text = ("${data.value}(${data.unit})").formatProxy()
            mDialog.dismiss()
        }
    }
}
