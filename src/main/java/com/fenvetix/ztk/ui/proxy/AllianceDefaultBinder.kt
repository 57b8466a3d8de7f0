/*
 * Binds the rows of an alliance default-value list, choosing the layout branch from each bean's
 * itemType. DEFAULT rows show a title, a value with its unit and an allowed range. HEADER rows
 * show the label that the fragment's getAllianceType returns for the bean's key. When a DEFAULT
 * row is editable, tapping its value opens a dialog. An in-range entry is written back into the
 * bean and shown in the row; otherwise a tip shakes and the device vibrates.
 */
package com.fenvetix.ztk.ui.proxy

import android.content.Context
import android.graphics.Color
import android.os.Vibrator
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.EditText
import android.widget.TextView
import androidx.core.widget.addTextChangedListener
import com.fenvetix.ztk.R
import com.fenvetix.ztk.adapter.AllianceDefaultAdapter
import com.fenvetix.ztk.model.resp.AllianceDefaultBean
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.afollestad.materialdialogs.customview.customView
import com.velrorio.base.model.BaseBean.ItemType as ItemKind
import com.velrorio.base.adapter.ItemBinder
import com.velrorio.base.util.DecimalInputWatcher
import com.velrorio.base.util.DensityUtil
import com.velrorio.base.util.TextFormatter

class AllianceDefaultBinder<T>(val fragment: AllianceDefaultFragment) : ItemBinder<AllianceDefaultBean.Values>{
    /**
     * Views are looked up by id inside holder, so holder must come from the layout that matches
     * the item's type. Rows are reused, so each branch sets visibility and listeners for both of
     * its cases.
     */
    override fun onBindView(value: AllianceDefaultBean.Values, holder: View, position: Int) {

        if (value.itemType == ItemKind.DEFAULT){

            val mTvProject       = holder.findViewById<TextView>(R.id.tv_project)
            val mTvProxy         = holder.findViewById<TextView>(R.id.tv_proxy)
            val mTvArea          = holder.findViewById<TextView>(R.id.tv_area)

            // Editable rows show the range area and a pink, tappable value; other rows hide the
            // range area and show a gray value.
            if(value.isEditAble){
                mTvArea.visibility= View.VISIBLE
                mTvProxy.setTextColor(Color.parseColor("#FC4C8C"))
                mTvProxy.text        = TextFormatter.format(value.value+"("+value.unit+")")
                // The listener captures this bean and mTvProxy, so a confirmed edit updates both
                // directly without notifying the adapter.
                mTvProxy.setOnClickListener(object : View.OnClickListener{
                    override fun onClick(v: View?) {
                        val customView = LayoutInflater.from(fragment.context).inflate(R.layout.layout_cost_input,null)
                        // The fragment must be attached when the tap happens, because its context
                        // and activity are force-unwrapped here.
                        val dialog = MaterialDialog(fragment.context!!)
                        dialog.customView(null, customView!!, false, false, false, false)
                        dialog.lifecycleOwner(fragment.activity!!)
                        dialog.cornerRadius(DensityUtil.dp(2), null)
                        // With cancelable set to false, the dialog closes only through Cancel or
                        // an accepted OK.
                        dialog.cancelable(false)
                        dialog.show()

                        customView.setPadding(0,0,0,0)

                        val mEtInput    = customView.findViewById<EditText>(R.id.et_input)
                        val mTvTitle    = customView.findViewById<TextView>(R.id.tv_title)
                        val mTvCancel   = customView.findViewById<TextView>(R.id.tv_cancel)
                        val mTvOk       = customView.findViewById<TextView>(R.id.tv_ok)
                        val mTvTip      = customView.findViewById<TextView>(R.id.tv_tip)
                        val mTvMessage  = customView.findViewById<TextView>(R.id.tv_message)

                        //判断数据单位决定小数位数
                        if(value.unit == "%"){
                            // For example, a "%" value may carry 4 decimals, such as 12.3456,
                            // while other units are limited to 2 decimals.
                            mEtInput.addTextChangedListener(DecimalInputWatcher(mEtInput,4))
                        }else{
                            mEtInput.addTextChangedListener(DecimalInputWatcher(mEtInput,2))
                        }

                        //输入变化时清除提示
                        mEtInput.addTextChangedListener(afterTextChanged = { mTvTip.text = "" })

                        mTvTitle.text    = "${fragment.getAllianceType(value.key)}${value.title}"
                        // The watchers are added before this prefill, so the prefilled text also
                        // passes through them.
                        mEtInput.setText(value.value)
                        mTvMessage.text  = "设置范围${value.minValue}-${value.maxValue}"

                        mTvCancel.setOnClickListener { dialog.dismiss() }
                        mTvOk    .setOnClickListener(object :View.OnClickListener{
                            override fun onClick(v: View?) {
                                val costValue = mEtInput.text.toString()
                                // An empty entry leaves the dialog open, shows the empty-value
                                // tip, shakes it and vibrates for 300 ms.
                                if(TextUtils.isEmpty(costValue)){
                                    mTvTip.text   = "${fragment.getAllianceType(value.key)}${value.title}设置成本不能为空"
                                    mTvTip.startAnimation(AnimationUtils.loadAnimation(fragment.context, R.anim.anim_shake))
                                    (fragment.activity!!.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator).vibrate(300)
                                    return
                                }

                                val costValueDouble = costValue.toDouble()
                                // The bounds are inclusive. With a range of 0 to 100, an entry of
                                // 100 is accepted, while 100.01 is rejected and shows the range
                                // tip.
                                if(!(costValueDouble < value.minValue.toDouble())
                                    &&!(costValueDouble > value.maxValue.toDouble())){
                                    // The raw input string is stored on the bean; only the
                                    // displayed text is passed through TextFormatter.
                                    value.value = costValue
                                    mTvProxy.text = TextFormatter.format(value.value+"("+value.unit+")")
                                    dialog.dismiss()
                                }else{
                                    mTvTip.text   = "${fragment.getAllianceType(value.key)}${value.title}设置范围${value.minValue}-${value.maxValue}"
                                    mTvTip.startAnimation(AnimationUtils.loadAnimation(fragment.context, R.anim.anim_shake))
                                    (fragment.activity!!.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator).vibrate(300)
                                }
                            }
                        })
                    }
                })
            }else{
                mTvArea.visibility= View.GONE
                // Clearing the listener stops a reused view from opening a dialog that was
                // attached for an editable item.
                mTvProxy.setOnClickListener(null)
                mTvProxy.setTextColor(fragment.resources.getColor(R.color.gray_6))
                // The paint flags of the reused TextView are reset to zero.
                mTvProxy.paint.flags = 0
                mTvProxy.text        = "${value.value}(${value.unit})"
            }

            // The range text is set even when the area is hidden, so it is already correct if the
            // row becomes editable later.
            mTvArea.text         = "${value.minValue}-${value.maxValue}(${value.unit})"
            mTvProject.text      = value.title
        }else if (value.itemType == ItemKind.HEADER){

            val mTvProxyType     = holder.findViewById<TextView>(R.id.tv_proxy_type)
            val mTvAllianceType  = holder.findViewById<TextView>(R.id.tv_alliance_type)
            val mTvAllianceArea  = holder.findViewById<TextView>(R.id.tv_alliance_area)

            mTvProxyType      .text =fragment.getAllianceType(value.key)
            mTvAllianceType   .text =fragment.getAllianceType(value.key)

            // Header visibility follows the fragment-wide mEditAble flag rather than the per-item
            // isEditAble flag.
            if(fragment.mEditAble){
                mTvAllianceArea.visibility=View.VISIBLE
            }else{
                mTvAllianceArea.visibility=View.GONE
            }

        }else{
            // An expand footer row needs no binding, so its branch is left empty.
            when(value.itemType){
                AllianceDefaultAdapter.ItemType.ALLIANCE_EXPAND_FOOTER -> {
                }
            }
        }
    }

}
