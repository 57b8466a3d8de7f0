/*
 * Carries alliance and customer counts; every field is nullable and starts null.
 */
package com.fenvetix.ztk.model.resp

class UnionDetailBean {
    var slaveAlliance: Int? = null
    var masterAlliance: String? = null
    var subAlliance: Int? = null
    var customer: Int? = null
}
