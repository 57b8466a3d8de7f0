/*
 * Single choice among roles: unchecks every option in the fragment's role bean, checks the tapped
 * one, then redraws the whole list.
 */
package com.fenvetix.ztk.ui.proxy

import android.view.View
import com.fenvetix.ztk.model.resp.ExpandRoleBean

class OnRoleOptionClick(private val adapter :OnRoleAdapter<*>,private val data :ExpandRoleBean.Options) : View.OnClickListener{
    override fun onClick(v: View?) {
        adapter.fragment.mExpandRoleBean!!.options!!.forEach {
            it.checked=false
        }
        data.checked=true
        adapter.recyclerView.adapter!!.notifyDataSetChanged()
    }
}
