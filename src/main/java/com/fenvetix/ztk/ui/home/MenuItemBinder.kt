/*
 * Binds a FunctionBean to a menu cell: Glide loads imgUrl into iv_menu, menuName fills tv_menu,
 * and a click passes the bean to onClickMain.
 */
package com.fenvetix.ztk.ui.home

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.fenvetix.ztk.R
import com.fenvetix.ztk.model.resp.FunctionBean
import com.velrorio.base.adapter.ItemBinder

class MenuItemBinder(private val fragment: HomeFragment) : ItemBinder<FunctionBean> {

    override fun onBindView(bean: FunctionBean, view: View, position: Int) {
        val ivMenu = view.findViewById<ImageView>(R.id.iv_menu)
        val tvMenu = view.findViewById<TextView>(R.id.tv_menu)
        Glide.with(ivMenu).load(bean.imgUrl).into(ivMenu)
        tvMenu.text = bean.menuName

        // Each bind replaces the earlier listener, so a recycled view reports its current bean.
        view.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                fragment.onClickMain(bean)
            }
        })
    }
}
