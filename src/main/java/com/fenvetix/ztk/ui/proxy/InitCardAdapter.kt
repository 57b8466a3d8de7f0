/*
 * Binds one CostWashBean row by its type: a total row shows the total text, a header row widens
 * its proxy column, and a range row shows the fee and the user's own value. Only a range row that
 * is both editable and in edit mode gets a stepper instead of the read-only box. Tapping the box
 * hands edit mode to that row through InitCardClickListener. Stepper changes go to
 * InitCardValueCallback, and focus on the stepper's input triggers scrolling.
 */
package com.fenvetix.ztk.ui.proxy

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.fenvetix.ztk.R
import com.fenvetix.ztk.adapter.ProxyCostWashAdapter
import com.fenvetix.ztk.model.resp.CostWashBean
import com.velrorio.base.customview.StepperView
import com.velrorio.base.adapter.ItemBinder
import com.velrorio.base.model.BaseBean.ItemType as BaseItemType
import com.velrorio.base.util.ActivityTracker

class InitCardAdapter<T>(val fragment: ProxyExpandOuterFragment) : ItemBinder<CostWashBean> {
    override fun onBindView(data: CostWashBean, view: View, position: Int) {
        if (data.itemType == BaseItemType.DEFAULT) {
            when (data.type) {
                CostWashBean.TOTAL -> {
                    view.findViewById<TextView>(R.id.tv_total).text = data.total
                }
                CostWashBean.HEADER -> {
                    view.findViewById<TextView>(R.id.tv_proxy)
                        .apply {
                            (layoutParams as LinearLayout.LayoutParams).weight = 1.5F
                            requestLayout()
                        }
                    view.background = null
                }
                CostWashBean.POWER -> {

                }
                CostWashBean.RANGE -> {
                    if (data.isEditAble) {
                        when {
                            // For editable rows, the last list entry gets the rounded drawable,
                            // entries after index 1 get a flat f8f8f8 fill, and indexes 0 and 1
                            // have no background. With 5 entries, position 4 is rounded and
                            // positions 2 and 3 are filled.
                            position == fragment.mCostList.size - 1 -> {
                                view.setBackgroundResource(R.drawable.shape_r2_b_c_f8)
                            }
                            position > 1 -> {
                                view.setBackgroundColor(
                                    (ActivityTracker.current.top()!!.resources.getColor(R.color.f8f8f8)
                                    )
                                )
                            }
                            else -> {
                                view.background = null
                            }
                        }
                    } else {
                        view.background = null
                    }

                    val rlProxy = view.findViewById<RelativeLayout>(R.id.rl_proxy)
                    val tvProject = view.findViewById<TextView>(R.id.tv_project)
                    val tvProxy = view.findViewById<TextView>(R.id.tv_proxy)
                    val stepper = view.findViewById<StepperView>(R.id.stepper)
                    val tvMine = view.findViewById<TextView>(R.id.tv_mine)
                    val ivPlus=view.findViewById<ImageView>(R.id.iv_plus)

                    //代办费
                    tvProxy.text=data.value+data.unit
                    //是否算加号键可以点
                    stepper.visibility = if (data.isEditAble  && data.isOnEdit) View.VISIBLE else View.GONE
                    // The read-only box and the stepper are never shown together: the box appears
                    // exactly when the stepper is hidden.
                    rlProxy.visibility=if (stepper.visibility==View.VISIBLE) View.GONE else View.VISIBLE
                    // The plus icon marks any editable row, whether or not it is being edited.
                    ivPlus.visibility= if (data.isEditAble)View.VISIBLE else View.GONE

                    if (data.isEditAble  && data.isOnEdit) {
                        // value, min and max are strings parsed here, so a non-numeric one throws;
                        // point is the number of decimals the callback rounds to.
                        stepper.setup(
                            data.value.toFloat(),
                            data.min.toFloat(),
                            data.max.toFloat(),
                            data.point,
                            data.unit,
                            InitCardValueCallback(this, position, data)
                        )
                        // et_input is the stepper's own text field; focusing it asks the fragment
                        // to scroll it into view.
                        stepper.findViewById<EditText>(R.id.et_input)
                            .onFocusChangeListener = InitCardFocusListener(this)
                    }
                    tvProject.text = data.title
                    tvMine.text = data.ownValue + data.ownValueUnit
                    // This listener is set on every bind, including read-only rows, and the
                    // listener itself ignores rows that are not editable.
                    rlProxy.setOnClickListener(InitCardClickListener(this, data, position))
                }
            }
        } else {
            when (data.itemType) {
                ProxyCostWashAdapter.ItemType.PROXY_COST_FOOTER -> {


                }
            }
        }


    }


}
