/*
 * Declares callbacks for the terminal query list, dictionary lookups, the brand list and the agent
 * and terminal status dictionary. The dictionary success and finish callbacks receive a nullable
 * LoadingDialog, so the implementer must allow for its absence. The dictionary result also carries
 * its dict key with the entries.
 */
package com.fenvetix.ztk.views

import com.fenvetix.ztk.model.resp.CSBean
import com.fenvetix.ztk.model.resp.PosQueryBean
import com.velrorio.base.dialog.LoadingDialog

interface TerminalQueryView {

    //机具查询列表接口
    fun onPosQueryCXSucc(posQueryBean: PosQueryBean)

    fun onPosQueryCXFailed(message: String)

    //字典项查询
    fun onDictionarySucc(dict: String, dictionaryBeans: List<CSBean>, dialog: LoadingDialog?)

    fun onDictionaryFailed(message: String)

    fun onDictionaryFinish(dialog: LoadingDialog?)

    //品牌列表
    fun onPosDictionaryActivitySucc(list: List<CSBean>)

    fun onPosDictionaryActivityFailed(msg: String?)

    //代理商、机具状态字典弹窗
    fun onPosDictionaryStatusSucc(list: List<CSBean>)

    fun onPosDictionaryStatusFailed(msg: String?)
}
