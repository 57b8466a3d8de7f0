package com.fenvetix.ztk.viewmodel

import androidx.databinding.BaseObservable

/**
 * 月收益
 */
class IncomeMonthModel : BaseObservable(){

}
