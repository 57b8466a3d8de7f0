/*
 * Single callback that hands an implementer a PosBillUpdateBean result.
 */
package com.fenvetix.ztk.views

import com.fenvetix.ztk.model.resp.PosBillUpdateBean

interface TerminalView {
    fun onPosDataTotalAllSucc(bean: PosBillUpdateBean)
}
