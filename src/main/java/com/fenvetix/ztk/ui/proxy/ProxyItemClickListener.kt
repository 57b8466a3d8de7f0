/*
 * Binds a partner row. Role and status labels are looked up in the fragment's lists, and a tap on
 * the phone or on the cost button first records the row and the tapped target in the shared
 * IntRefs, then dials or opens the cost page.
 */
package com.fenvetix.ztk.ui.proxy

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.fenvetix.ztk.R
import com.fenvetix.ztk.model.resp.AgentDataDetaiBean
import com.velrorio.base.adapter.ItemBinder

/**
 * A partner row: shows the partner, "成本设置" opens its cost setting and the phone dials it.
 * [position] keeps the last opened row and [subPos] what was tapped in it (0 cost, 1 phone).
 */
class ProxyItemClickListener(
    private val fragment: ProxyManageFragment,
    private val position: kotlin.jvm.internal.Ref.IntRef,
    private val subPos: kotlin.jvm.internal.Ref.IntRef
) : ItemBinder<AgentDataDetaiBean.ContentBean> {

    override fun onBindView(item: AgentDataDetaiBean.ContentBean, view: View, position: Int) {
        view.findViewById<TextView>(R.id.tv_name).text = item.agentName
        view.findViewById<TextView>(R.id.tv_no).text = "合作方编号: ${item.agentNo}"
        view.findViewById<TextView>(R.id.tv_role).text =
            fragment.mRoleList.find { it.key == item.roleType }?.label ?: item.roleType
        view.findViewById<TextView>(R.id.tv_status).text =
            fragment.mStatusList.find { it.key == item.status }?.label ?: item.status
        val tvPhone = view.findViewById<TextView>(R.id.tv_phone)
        tvPhone.text = item.phoneNo
        tvPhone.setOnClickListener {
            // this.position is the shared ref; the bare position is the row being bound.
            this.position.element = position
            subPos.element = 1
            // The refs are updated even when the number is empty; only the call is skipped.
            if (!TextUtils.isEmpty(item.phoneNo)) fragment.callPhoneWithoutPermission(item.phoneNo)
        }
        view.findViewById<TextView>(R.id.tv_cost).setOnClickListener {
            this.position.element = position
            subPos.element = 0
            val bundle = Bundle()
            // agentNo is converted to Long and passed under the key "subAgentNo".
            bundle.putLong("subAgentNo", item.agentNo.toLong())
            ProxyCostOuterFragment.newInstance(fragment, bundle)
        }
    }
}
