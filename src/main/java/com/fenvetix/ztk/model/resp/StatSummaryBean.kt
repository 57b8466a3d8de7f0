package com.fenvetix.ztk.model.resp

/**
 * The four counts are strings, so parse them before comparing or summing.
 */
class StatSummaryBean{
    var active = ""
    var bind = ""
    var stock = ""
    var total = ""
    /**    "active": "申请量(已激活)",
    "bind": "绑定量",
    "stock": "库存量",
    "total": "入库总量" */
}
