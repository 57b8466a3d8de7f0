/*
 * Binds the rows of a proxy cost list: it first checks item.itemType, then item.type, to handle
 * title rows with an info dialog, total rows, on/off power rows and numeric range rows that are
 * edited in a dialog. Edits are written straight into the bound CostWashBean's value field, so the
 * list data keeps the user's changes. ownValue is only ever displayed. Power rows take their
 * editability from fragment.mEditAble, while range rows use item.isEditAble. Because views are
 * reused across positions, each bind sets or clears the listeners and visibility it touches.
 */
package com.fenvetix.ztk.ui.proxy

import android.content.Context
import android.graphics.Color
import android.os.Vibrator
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.fenvetix.ztk.R
import com.fenvetix.ztk.adapter.ProxyCostWashAdapter
import com.fenvetix.ztk.model.resp.CostWashBean
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.velrorio.base.adapter.ItemBinder
import com.velrorio.base.model.BaseBean.ItemType as ItemViewType
import com.velrorio.base.util.DecimalInputWatcher
import com.velrorio.base.util.DensityUtil
import com.velrorio.base.util.TextColorUtils
import com.velrorio.base.util.TextFormatter

/**
 * The fragment supplies the context, activity, resources and mEditAble. The `!!` calls inside
 * click handlers assume the fragment is still attached when the user taps.
 */
class CostWashBinder(private val fragment: ProxyCostFragment) : ItemBinder<CostWashBean> {
    /**
     * Every view lookup happens on each bind, so a branch that leaves some state unset would show
     * leftovers from an earlier item bound to the same view.
     */
    override fun onBindView(item: CostWashBean, view: View, position: Int) {
        if (item.itemType == ItemViewType.DEFAULT) {
            if (item.type == CostWashBean.TITLE) {
                val tvDetail = view.findViewById<TextView>(R.id.tv_detail)
                val tvType = view.findViewById<TextView>(R.id.tv_type)
                tvType.text = item.title
                if (!TextUtils.isEmpty(item.intro)) {
                    tvDetail.visibility = View.VISIBLE
                    tvDetail.setOnClickListener {
                        val d = MaterialDialog(fragment.context!!)
                        d.title(null, "提示")
                        d.message(null, "该页面用于分别设置合作方电签POS与传统POS的分润与返现，以用于不同产品的收益计算。")
                        d.positiveButton(null, TextColorUtils.colorText("确定", fragment.context!!.resources.getColor(R.color.blue_3A75F3)))
                        d.cornerRadius(DensityUtil.dp2px(2), null)
                        // With cancelable(false), the dialog cannot be closed by back or an
                        // outside tap, only through its button.
                        d.cancelable(false)
                        d.show()
                    }
                } else {
                    tvDetail.visibility = View.GONE
                    // Clearing the handler keeps a reused view from holding a click listener left
                    // by an earlier title row.
                    tvDetail.setOnClickListener(null)
                }
            } else if (item.type == CostWashBean.TOTAL) {
                val tvTotal = view.findViewById<TextView>(R.id.tv_total)
                tvTotal.text = item.total
            } else if (item.type == CostWashBean.HEADER) {
                val tvProxy = view.findViewById<TextView>(R.id.tv_proxy)
                val tvTitle = view.findViewById<TextView>(R.id.tv_title)
                val tvMine = view.findViewById<TextView>(R.id.tv_mine)
            } else if (item.type == CostWashBean.POWER) {
                val tvTitle = view.findViewById<TextView>(R.id.tv_title)
                val vSwitch = view.findViewById<SwitchCompat>(R.id.v_switch)
                val tvMine = view.findViewById<TextView>(R.id.tv_mine)
                val tvSwitch = view.findViewById<TextView>(R.id.tv_switch)
                tvTitle.text = item.title
                vSwitch.setOnCheckedChangeListener(null)
                if (fragment.mEditAble) {
                    vSwitch.visibility = View.VISIBLE
                    tvSwitch.visibility = View.GONE
                    // The switch mirrors value: for example, value equal to open shows the switch
                    // checked.
                    vSwitch.isChecked = item.value == item.open
                    if (item.disable.size > 0) { /**1个disable时开关只能保持一种状态，多个disable时开关不可操作**/
                        if (item.disable.size == 1) {
                            vSwitch.isEnabled = true
                            for (disable in item.disable) {
                                // With disable = [close], the off state is blocked. Turning the
                                // switch off snaps it back on, which fires this listener again
                                // with isChecked true and writes open into value.
                                if (disable == item.close) {
                                    vSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
                                        if (!isChecked) {
                                            vSwitch.isChecked = true
                                        } else {
                                            // Here item.value is set from isChecked, so it stays
                                            // in step with what the switch shows.
                                            item.value = item.open
                                        }
                                    }
                                } else {
                                    // A single disable entry other than close blocks the on state
                                    // in the same way. Checking the switch snaps it back to
                                    // unchecked, and value becomes close.
                                    vSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
                                        if (isChecked) {
                                            vSwitch.isChecked = false
                                        } else {
                                            item.value = item.close
                                        }
                                    }
                                }
                            }
                        } else {
                            vSwitch.isEnabled = false
                        }
                        vSwitch.setOnClickListener(null)
                    } else {
                        vSwitch.isEnabled = true
                        vSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
                            if (item.open == item.value) {
                                item.value = item.close
                            } else {
                                item.value = item.open
                            }
                        }
                    }
                    // ownValue is only read here. It shows 是 when it equals open and 否 otherwise.
                    tvMine.text = if (item.ownValue == item.open) "是" else "否"
                } else {
                    // In read-only mode the switch is hidden, and value is shown as 是/否 text
                    // instead.
                    vSwitch.visibility = View.GONE
                    tvSwitch.visibility = View.VISIBLE
                    tvSwitch.text = if (item.value == item.open) "是" else "否"
                    tvMine.text = if (item.ownValue == item.open) "是" else "否"
                }
            } else if (item.type == CostWashBean.RANGE) {
                val tvProject = view.findViewById<TextView>(R.id.tv_project)
                val tvProxy = view.findViewById<TextView>(R.id.tv_proxy)
                val tvMine = view.findViewById<TextView>(R.id.tv_mine)
                val tvArea = view.findViewById<TextView>(R.id.tv_area)
                // This uses the item's own flag, not fragment.mEditAble, so range rows and power
                // rows can differ in editability.
                if (item.isEditAble) {
                    tvArea.visibility = View.VISIBLE
                    tvArea.text = item.min + "-" + item.max
                    // The pink text marks the value as tappable, and the non-editable branch
                    // restores gray_6.
                    tvProxy.setTextColor(Color.parseColor("#FC4C8C"))
                    tvProxy.text = TextFormatter.format(item.value + "(" + item.unit + ")")
                    tvProxy.setOnClickListener {
                        val view =
                            LayoutInflater.from(fragment.context).inflate(R.layout.layout_cost_input, null)
                        val d = MaterialDialog(fragment.context!!)
                        d.customView(null, view)
                        // Tying the dialog to the activity's lifecycle lets MaterialDialogs
                        // dismiss it when that lifecycle ends.
                        d.lifecycleOwner(fragment.activity!!)
                        d.cornerRadius(DensityUtil.dp2px(2), null)
                        d.cancelable(false)
                        d.show()
                        // Padding is reset after show(), which clears any padding on the inflated
                        // view.
                        view.setPadding(0, 0, 0, 0)
                        val etInput = view.findViewById<EditText>(R.id.et_input)
                        val tvTitle = view.findViewById<TextView>(R.id.tv_title)
                        val tvCancel = view.findViewById<TextView>(R.id.tv_cancel)
                        val tvOk = view.findViewById<TextView>(R.id.tv_ok)
                        val tvTip = view.findViewById<TextView>(R.id.tv_tip)
                        val tvMessage = view.findViewById<TextView>(R.id.tv_message)
                        /**判断小数点位数*/
                        etInput.addTextChangedListener(DecimalInputWatcher(etInput, item.point))
                        etInput.addTextChangedListener(object : TextWatcher {
                            override fun afterTextChanged(s: Editable?) {
                                // Any edit clears the last error tip, so a message only describes
                                // the most recent OK attempt.
                                tvTip.text = ""
                            }

                            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                            }

                            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                            }
                        })
                        tvTitle.text = item.title
                        // The watchers are added before this call, so prefilling value already
                        // passes through them.
                        etInput.setText(item.value)
                        tvMessage.text = "设置范围" + item.min + "-" + item.max
                        tvCancel.setOnClickListener { d.dismiss() }
                        tvOk.setOnClickListener {
                            val money = etInput.text.toString()
                            if (TextUtils.isEmpty(money)) {
                                tvTip.text = item.title + "设置成本不能为空"
                                tvTip.startAnimation(AnimationUtils.loadAnimation(fragment.context, R.anim.anim_shake))
                                val vibrator = fragment.activity!!.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                                vibrator.vibrate(300)
                                return@setOnClickListener
                            }
                            val cost = money.toDouble()
                            // Both bounds are inclusive. With min "0.5" and max "2", "2" is
                            // accepted, while "2.01" shows the range tip and leaves value
                            // unchanged.
                            if (cost < item.min.toDouble() || cost > item.max.toDouble()) {
                                tvTip.text = item.title + "设置范围" + item.min + "-" + item.max
                                tvTip.startAnimation(AnimationUtils.loadAnimation(fragment.context, R.anim.anim_shake))
                                val vibrator = fragment.activity!!.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                                vibrator.vibrate(300)
                                return@setOnClickListener
                            }
                            // The raw typed string is stored, not the parsed number, so "1.20"
                            // stays "1.20". The row text is then updated directly without
                            // rebinding.
                            item.value = money
                            tvProxy.text = TextFormatter.format(item.value + "(" + item.unit + ")")
                            d.dismiss()
                        }
                    }
                } else {
                    // This removes a click handler that a reused view may carry from an editable
                    // range row.
                    tvProxy.setOnClickListener(null)
                    tvProxy.setTextColor(fragment.resources.getColor(R.color.gray_6))
                    tvArea.visibility = View.GONE
                    // Unlike the editable branch, this text is not passed through TextFormatter.
                    tvProxy.text = item.value + "(" + item.unit + ")"
                }
                tvProject.text = item.title
                // In both modes, the mine column shows ownValue with the unit appended.
                tvMine.text = item.ownValue + "(" + item.unit + ")"
            }
        } else if (item.itemType == ProxyCostWashAdapter.ItemType.PROXY_COST_FOOTER) {

        }
    }

}
