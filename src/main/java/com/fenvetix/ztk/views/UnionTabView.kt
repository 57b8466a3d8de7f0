/*
 * One callback handing the implementer a UnionDetailBean.
 */
package com.fenvetix.ztk.views

import com.fenvetix.ztk.model.resp.UnionDetailBean

interface UnionTabView {

    fun onUnionDetail(bean: UnionDetailBean)
}
