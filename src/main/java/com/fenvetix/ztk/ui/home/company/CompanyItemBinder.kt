/*
 * Fills one company row with the short name, full name and association time. Tapping the row opens
 * the company-detail web page in a WebFragment. In edit mode, the row's arrow becomes a delete
 * icon that asks for confirmation before deleting. The binder reads the edit flag that
 * CompaniesFragment sets and calls the fragment's presenter, and the fragment reloads the list
 * once a delete succeeds.
 */
package com.fenvetix.ztk.ui.home.company

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.afollestad.materialdialogs.MaterialDialog
import com.fenvetix.ztk.R
import com.fenvetix.ztk.api.ApiService
import com.fenvetix.ztk.model.resp.CompanyBean
import com.fenvetix.ztk.util.TimeUtil
import com.velrorio.base.basic.WebFragment

import com.velrorio.base.adapter.ItemBinder as BindViewListener
import com.velrorio.base.util.DensityUtil
import com.velrorio.base.util.TextColorUtils as SpanUtil

class CompanyItemBinder(private val fragment: CompaniesFragment) : BindViewListener<CompanyBean> {

    override fun onBindView(company: CompanyBean?, rootView: View?, position: Int) {
        val tvName = rootView!!.findViewById<TextView>(R.id.tv_name)
        val tvNameDetail = rootView.findViewById<TextView>(R.id.tv_name_detail)
        val tvTime = rootView.findViewById<TextView>(R.id.tv_time)
        val ivArrow = rootView.findViewById<ImageView>(R.id.tv_arrow)
        // Both company and rootView are asserted non-null; a null for either throws here.
        tvName.text = "公司简称:   ${company!!.shortCompanyName}"
        tvNameDetail.text = "公司全称:   ${company.companyName}"
        tvTime.text = "关联时间:   ${TimeUtil.timestamp2Date(company.createTime)}"

        rootView.setOnClickListener {
            val bundle = Bundle()
            // The id is passed as a string, along with both names, the page title and the page
            // URL.
            bundle.putString("companyId", "${company.id}")
            bundle.putString("companyName", company.shortCompanyName)
            bundle.putString("companyNameAll", company.companyName)
            bundle.putString("key_web_title", "公司明细")
            // The detail page URL is the server's web path followed by "company-detail".
            bundle.putString("keyWebUrl", ApiService.API_SERVER_URL.webPath + "company-detail")
            WebFragment.start(fragment, bundle)
        }

        // Row views are reused, so both branches set the icon and the click listener. Clearing the
        // listener in the else branch stops a reused row from keeping an old delete handler.
        if (company.edit) {
            ivArrow.setImageResource(R.mipmap.icon_delete)
            ivArrow.setOnClickListener {
                val text = "请确认是否删除【${company.companyName}】"
                MaterialDialog(fragment.context!!).title(text = "删除").message(
                        text = SpanUtil.colorRange(text, fragment.context!!.resources.getColor(R.color.gray_6), 0, text.length)
                ).positiveButton(text = SpanUtil.colorText("删除", fragment.resources.getColor(R.color.blue_3a75f3))) {
                    // Only the delete request is sent; the row stays until
                    // onCustomerCompanyDelSucc reloads the list.
                    fragment.mPresenter!!.customerCompanyDel(company.id.toString())
                }.negativeButton(text = SpanUtil.colorText("取消", fragment.resources.getColor(R.color.gray_9)))
                        .cornerRadius(DensityUtil.dp2px(2), null).show()

            }
        } else {
            ivArrow.setOnClickListener(null)
            ivArrow.setImageResource(R.mipmap.icon_arrow_right_blue)
        }


    }
}
