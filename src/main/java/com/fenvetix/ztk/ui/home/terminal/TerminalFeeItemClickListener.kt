package com.fenvetix.ztk.ui.home.terminal

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Switch
import android.widget.TextView

import com.fenvetix.ztk.R
import com.fenvetix.ztk.model.resp.PosActivityFeeBean

import com.velrorio.base.adapter.ItemBinder

/**
 * Fills one fee template row of the fee setting page. A tap selects this template and clears the
 * others; the D0 card cost is asked for only where the page sends it (ZPOS4G or batch setting),
 * and the 云闪付 switch sets the template's feeOpen.
 */
class TerminalFeeItemClickListener(private val fragment: TerminalFeeSettingFragment) : ItemBinder<PosActivityFeeBean> {

    override fun onBindView(bean: PosActivityFeeBean, view: View, position: Int) {
        val cbFee = view.findViewById<CheckBox>(R.id.cb_fee)
        val tvFee = view.findViewById<TextView>(R.id.tv_fee)
        val llD0 = view.findViewById<View>(R.id.ll_d0)
        val etD0 = view.findViewById<EditText>(R.id.et_d0)
        val swOpen = view.findViewById<Switch>(R.id.sw_open)

        tvFee.text = bean.feeRateType
        cbFee.isChecked = bean.selected

        // A recycled row still carries the watcher of the bean it showed before.
        (etD0.tag as? TextWatcher)?.let { etD0.removeTextChangedListener(it) }
        if ("ZPOS4G" == fragment.mPosType || !fragment.single) {
            llD0.visibility = View.VISIBLE
            etD0.setText(bean.dayCardCost.toString())
            val watcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    val cost = s.toString().trim().toFloatOrNull()
                    if (cost != null) {
                        bean.dayCardCost = cost
                    }
                }
            }
            etD0.addTextChangedListener(watcher)
            etD0.tag = watcher
        } else {
            llD0.visibility = View.GONE
            etD0.tag = null
        }

        swOpen.setOnCheckedChangeListener(null)
        swOpen.isChecked = bean.feeOpen
        swOpen.setOnCheckedChangeListener { _, isChecked -> bean.feeOpen = isChecked }

        view.setOnClickListener {
            for (item in fragment.mList) {
                item.selected = false
            }
            bean.selected = true
            fragment.mBinding.recyclerView.adapter!!.notifyDataSetChanged()
        }
    }
}
