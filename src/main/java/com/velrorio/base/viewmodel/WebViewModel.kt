package com.velrorio.base.viewmodel

import androidx.databinding.BaseObservable

/**
 * Model of the web page screen; the page state lives in the WebView itself.
 */
class WebViewModel : BaseObservable()
