/*
 * Binds one role option row with its checkbox state and role name, and gives the row a click
 * listener that makes this option the single checked one.
 */
package com.fenvetix.ztk.ui.proxy

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenvetix.ztk.R
import com.fenvetix.ztk.model.resp.ExpandRoleBean
import com.velrorio.base.customview.RoundCheckBox
import com.velrorio.base.adapter.ItemBinder

class OnRoleAdapter<T>(val fragment: ProxyExpandOuterFragment,val recyclerView :RecyclerView) : ItemBinder<ExpandRoleBean.Options?> {
    override fun onBindView(data: ExpandRoleBean.Options?, view: View, position: Int) {
        val cb = view.findViewById<RoundCheckBox>(R.id.cb)
        val tvRole=view.findViewById<TextView>(R.id.tv_role)
        // A null option throws here.
        cb.isChecked=data!!.checked
        tvRole.text=data.roleName
        view.setOnClickListener(OnRoleOptionClick(this,data))
    }
}
