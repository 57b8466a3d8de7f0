package com.fenvetix.ztk.viewmodel

import androidx.databinding.BaseObservable

/**
 * 主界面 For main界面的共用业务
 */
class MainModel : BaseObservable(){

}
