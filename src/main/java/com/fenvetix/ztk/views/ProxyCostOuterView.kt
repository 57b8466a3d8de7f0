/*
 * Declares success and failure callbacks for loading the list of electronic signing rate
 * templates.
 */
package com.fenvetix.ztk.views

import com.fenvetix.ztk.model.resp.TemplateInfo

interface ProxyCostOuterView {

    //选择电签费率模板界面
    fun onPosTemplateSucc(list: List<TemplateInfo>)

    fun onPosTemplateFailed(message: String)
}
