/*
 * Binds each row of a cost-settings list shown by ProxyExpandFragment, choosing what to do from
 * the row bean's itemType and type: title rows, a header, on/off POWER rows, numeric RANGE rows
 * and a footer with two buttons. The fragment's mEditAble flag switches the header, POWER rows and
 * footer between editable and read-only forms, while RANGE rows follow their own isEditAble flag.
 * Switch edits are written straight into the CostWashBean objects held in fragment.mList.
 * ExpandClickListener later walks that list, validates range values against min and max, and sends
 * the collected field/value pairs to mPresenter.setCost. Outside edit mode the same button opens a
 * WeChat share dialog instead.
 */
package com.fenvetix.ztk.ui.proxy

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.SwitchCompat
import com.fenvetix.wtb.util.ToastUtil
import com.fenvetix.ztk.R
import com.fenvetix.ztk.adapter.ProxyCostWashAdapter
import com.fenvetix.ztk.model.resp.CostWashBean
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.velrorio.base.model.BaseBean.ItemType as BaseItemType
import com.velrorio.base.adapter.ItemBinder
import com.velrorio.base.util.DensityUtil
import com.velrorio.base.util.LoadingDialogUtil
import com.velrorio.base.util.PayUtil
import com.velrorio.base.util.TextColorUtils
import com.velrorio.base.util.TextFormatter
import java.util.TreeMap

/**
 * Keeps the fragment so that this binder and the listeners it creates can read mEditAble, mList,
 * mTemplateId and the presenter at click time rather than at bind time.
 */
class ProxyExpandBinder(val fragment: ProxyExpandFragment) : ItemBinder<CostWashBean> {

    override fun onBindView(bean: CostWashBean, view: View, position: Int) {

        // Only DEFAULT rows and the PROXY_EXPAND_FOOTER row are handled; a bean with any other
        // itemType leaves the view as it was.
        if (bean.itemType == BaseItemType.DEFAULT) {
            if (bean.type == CostWashBean.TITLE) {
                val detail = view.findViewById<TextView>(R.id.tv_detail)
                val type = view.findViewById<TextView>(R.id.tv_type)
                type.text = bean.title
                // The detail link appears only when intro has text, and the else branch clears the
                // listener so a recycled view does not keep the click handler of an earlier row.
                if (!TextUtils.isEmpty(bean.intro)) {
                    detail.visibility = View.VISIBLE
                    detail.setOnClickListener(DetailClickListener(this))
                } else {
                    detail.visibility = View.GONE
                    detail.setOnClickListener(null)
                }
            }
            else if (bean.type == CostWashBean.HEADER) {
                val tv_proxy = view.findViewById<TextView>(R.id.tv_proxy)
                val tv_title = view.findViewById<TextView>(R.id.tv_title)
                val tv_mine = view.findViewById<TextView>(R.id.tv_mine)
                // In edit mode the mine column is labelled 我的 and the proxy column is shown;
                // otherwise it reads 合作方 and the proxy column is hidden but still takes up its
                // space.
                if (fragment.mEditAble) {
                    tv_mine.text = "我的"
                    tv_proxy.visibility = View.VISIBLE
                } else {
                    tv_mine.text = "合作方"
                    tv_proxy.visibility = View.INVISIBLE
                }
            }
            else if (bean.type == CostWashBean.POWER) {
                val tv_title = view.findViewById<TextView>(R.id.tv_title)
                val vSwitch = view.findViewById<SwitchCompat>(R.id.v_switch)
                val tv_mine = view.findViewById<TextView>(R.id.tv_mine)
                val tv_switch = view.findViewById<TextView>(R.id.tv_switch)
                tv_title.text = bean.title
                // Clearing the old listener first keeps the listener a recycled view got from
                // another bean from firing when isChecked is set for this bean below.
                vSwitch.setOnCheckedChangeListener(null)
                if (fragment.mEditAble) {
                    vSwitch.visibility = View.VISIBLE
                    tv_switch.visibility = View.GONE
                    // The switch is on exactly when value equals open, so a value matching neither
                    // open nor close shows as off.
                    vSwitch.isChecked = bean.value == bean.open
                    // The disable list picks the switch behaviour: empty gives a normal enabled
                    // switch with SwitchListener, one entry gives an enabled switch guarded
                    // against leaving that state, and two or more entries disable the switch
                    // entirely.
                    if (bean.disable.size > 0) {
                        if (bean.disable.size == 1) {
                            vSwitch.isEnabled = true
                            bean.disable.forEach {
                                // When the single disabled value is close, turning the switch on
                                // puts value back to close with isChanged false; turning it off
                                // stores close and sets isChanged true.
                                if (it == bean.close) {
                                    vSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
                                        if (isChecked) {
                                            bean.isChanged = false
                                            bean.value = bean.close
                                            Toast.makeText(vSwitch.context, "关闭状态无法改变", Toast.LENGTH_LONG).show()
                                            vSwitch.isChecked = bean.value == bean.open
                                        } else {
                                            bean.isChanged = true
                                            bean.value = bean.close
                                        }
                                    }
                                } else {
                                    // Any other single disabled value gives the reverse: turning
                                    // off puts value back to open with isChanged false, and
                                    // turning on stores open and sets isChanged true.
                                    vSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
                                        if (!isChecked) {
                                            bean.isChanged = false
                                            bean.value = bean.open
                                            Toast.makeText(vSwitch.context, "开启状态无法改变", Toast.LENGTH_LONG).show()
                                            vSwitch.isChecked = bean.value == bean.open
                                        } else {
                                            bean.isChanged = true
                                            bean.value = bean.open
                                        }
                                    }
                                }
                            }
                        } else {
                            vSwitch.isEnabled = false
                        }
                        // Every branch with a non-empty disable list drops any click listener, so
                        // only the checked-change listener reacts.
                        vSwitch.setOnClickListener(null)
                    } else {
                        vSwitch.isEnabled = true
                        vSwitch.setOnCheckedChangeListener(SwitchListener(bean))
                    }

                    // In edit mode the mine column shows this row's ownValue as 是 or 否, compared
                    // against open, separately from the switch, which reflects value.
                    tv_mine.text = if (bean.ownValue == bean.open) {
                        "是"
                    } else {
                        "否"
                    }
                }
                else {
                    // In read-only mode neither the switch nor tv_switch is visible, so the row's
                    // value appears only through tv_mine.
                    vSwitch.visibility = View.GONE
                    tv_switch.visibility = View.GONE

                    tv_switch.text = if (bean.value == bean.open) {
                        "是"
                    } else {
                        "否"
                    }

                    tv_mine.text = if (bean.value == bean.open) {
                        "是"
                    } else {
                        "否"
                    }
                }
            }
            else if (bean.type == CostWashBean.RANGE) {
                val tv_project = view.findViewById<TextView>(R.id.tv_project)
                val tv_proxy = view.findViewById<TextView>(R.id.tv_proxy)
                val tv_mine = view.findViewById<TextView>(R.id.tv_mine)
                val tv_area = view.findViewById<TextView>(R.id.tv_area)
                // Editability here is per row through bean.isEditAble, not the fragment's
                // mEditAble. For example, min "0", max "1.5", value "1.2" and unit "%" give an
                // area of "0-1.5", a proxy text formatted from "1.2(%)", and tv_mine built from
                // ownValue.
                if (bean.isEditAble) {
                    tv_proxy.visibility = View.VISIBLE
                    tv_area.visibility = View.VISIBLE
                    tv_area.text = "${bean.min}-${bean.max}"
                    tv_proxy.setTextColor(Color.parseColor("#FC4C8C"))
                    tv_proxy.text = TextFormatter.format("${bean.value}(${bean.unit})")
                    // The listener receives both the bean and tv_proxy, the view that displays the
                    // value.
                    tv_proxy.setOnClickListener(RangeClickListener(this,bean,tv_proxy))
                    tv_mine.text = "${bean.ownValue}(${bean.unit})"
                }
                else {
                    // Read-only rows show value rather than ownValue in the mine column, and the
                    // proxy view is reset in full (hidden, no listener, grey text) because
                    // recycled views may carry the editable settings.
                    tv_mine.text = "${bean.value}(${bean.unit})"
                    tv_proxy.visibility = View.INVISIBLE
                    tv_proxy.setOnClickListener(null)
                    tv_proxy.setTextColor(fragment.resources.getColor(R.color.gray_6))
                    tv_area.visibility = View.GONE
                    tv_proxy.text = "${bean.value}(${bean.unit})"
                }
                tv_project.text = bean.title
            }
        }
        else if (bean.itemType == ProxyCostWashAdapter.ItemType.PROXY_EXPAND_FOOTER) {
            val tv_modify = view.findViewById<TextView>(R.id.tv_modify)
            val tv_expand = view.findViewById<TextView>(R.id.tv_expand)
            // The modify button is disabled while mList is empty; both listeners are reattached on
            // every bind.
            tv_modify.isEnabled = fragment.mList.size != 0
            tv_modify.setOnClickListener(ModifyClickListener(this))
            tv_expand.setOnClickListener(ExpandClickListener(this))
            // In edit mode the buttons read 完成 and 关闭; otherwise they read 拓展 and 修改.
            if (fragment.mEditAble) {
                tv_expand.text = "完成"
                tv_modify.text = "关闭"
            }
            else {
                tv_expand.text = "拓展"
                tv_modify.text = "修改"
            }
        }
    }


    /**
     * In edit mode a click validates and saves the edited costs; otherwise it offers to share
     * through WeChat.
     */
    class ExpandClickListener(val binder: ProxyExpandBinder) : View.OnClickListener {
        override fun onClick(v: View?) {
            if (binder.fragment.mEditAble) {
                // A TreeMap keeps the collected fields in sorted key order when passed to setCost.
                val map = TreeMap<String, String>()
                // Returns true for a row that fails validation. POWER rows add their value without
                // any check, TITLE and HEADER rows are skipped, and every other row must have a
                // non-empty value within min and max inclusive before it is added. For example,
                // min "0", max "2" and value "2.5" fail because 2.5 > 2.
                val checkNotNll = { bean: CostWashBean ->
                    when {
                        bean.type == CostWashBean.POWER -> {
                            map[bean.field] = bean.value
                            false
                        }
                        bean.type == CostWashBean.TITLE -> {
                            false
                        }
                        bean.type == CostWashBean.HEADER -> {
                            false
                        }
                        TextUtils.isEmpty(bean.value) -> {
                            true
                        }
                        //不能超过区间
                        bean.value.toDouble() < bean.min.toDouble()
                            || bean.value.toDouble() > bean.max.toDouble() -> {
                            true
                        }
                        else -> {
                            map[bean.field] = bean.value
                            false
                        }
                    }
                }
                // The last entry of mList is left out of the check. find stops at the first
                // failing row, so rows after it are neither checked nor added to the map.
                val b = binder.fragment.mList.subList(0, binder.fragment.mList.size - 1)
                    .find { checkNotNll(it) }
                if (b != null) {
                    // The message depends on the failure: an empty value, or an out-of-range value
                    // reported with its bounds and unit, such as a title followed by 设置成本范围0-2%.
                    if (TextUtils.isEmpty(b.value)) {
                        ToastUtil.toastError("${b.title}设置成本不能为空")
                    } else {
                        ToastUtil.toastError("${b.title}设置成本范围${b.min}-${b.max}${b.unit}")
                    }
                    return
                }
                // This is reached only when no checked row failed, so the map holds every POWER
                // value and every valid range value.
                binder.fragment.mPresenter!!.setCost(
                    binder.fragment.mTemplateId,
                    map,
                    LoadingDialogUtil.getLoadingDialog(binder.fragment.fragmentManager)
                )
            }
            else {
                // The share dialog opens only when PayUtil.checkWechat passes. Its negative button
                // shares to a friend and its positive button shares to Moments, and both handlers
                // get this listener. lifecycleOwner binds the dialog to the fragment's activity.
                if (PayUtil.checkWechat()) {
                    MaterialDialog(binder.fragment.context!!).apply {
                        title(null, "分享提示")
                        message(null,"分享给好友还是朋友圈")
                        negativeButton(null, TextColorUtils.colorText("好友",binder.fragment.context!!.resources.getColor(R.color.blue_3A75F3)), FriendShareListener(this@ExpandClickListener))
                        positiveButton(null, TextColorUtils.colorText("朋友圈",binder.fragment.context!!.resources.getColor(R.color.blue_3A75F3)), MomentsShareListener(this@ExpandClickListener))
                        this.lifecycleOwner(binder.fragment.activity)
                        cornerRadius(DensityUtil.dp2px(2),null)
                        cancelable(true)
                        show()
                    }
                }
                else {
                    ToastUtil.toastWaring("请先安装微信")
                }
            }
        }

    }

}
