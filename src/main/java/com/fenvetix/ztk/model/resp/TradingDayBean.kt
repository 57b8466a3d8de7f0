/*
 * Holds one day's trading and income figures on top of the shared base model, with every field a
 * string that starts empty.
 */
package com.fenvetix.ztk.model.resp

import com.velrorio.base.model.BaseBean as BaseModel

class TradingDayBean : BaseModel() {
    var  countDate : String=""
    var  commission : String=""
    var  fruitTransAmount : String=""
    var  selfIncomeDouble : String=""
    var  subIncomeDouble : String=""
    var  totalIncomeDouble : String=""
    var  incomeType : String=""
    var  agentNo : String=""
    var  amountMoney : String=""
    var  countDateStr : String=""
    var  amountStr : String=""
    var  dayStr : String=""
    var  self : String=""
    var  total : String=""
    var  subTransAmount : String=""
    var  countDay : String=""

    /**
     * Holds integer codes 4 and 5 as mutable companion vars, so one value is shared by every user
     * of the class and any reassignment is seen everywhere.
     */
    open class ItemType {
        companion object {
            var INNER_LAST = 4
            var INNER_DEFAULT = 5
        }
    }
}
