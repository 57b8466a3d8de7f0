/*
 * Shows a captcha web page in a bottom-sheet-styled dialog and reports a passed check to the host.
 * onViewCreated loads the page and registers JsApi as the JavaScript bridge object. When the page
 * calls callProgress, the listener set through setSliderListener receives checkSucc. onDestroy
 * then turns off JavaScript and clears the web view's cache, history and form data.
 */
package com.fenvetix.ztk.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import androidx.fragment.app.DialogFragment
import com.fenvetix.ztk.R
import com.fenvetix.ztk.api.ApiService
import com.fenvetix.ztk.api.Environment
import wendu.dsbridge.DWebView

/**
 * 滑块弹窗
 */
class SliderDialog : DialogFragment() {

    var web: DWebView? = null
    var checkListener: SliderListener? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL,R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_slider, null)
    }

    override fun onDestroy() {
        super.onDestroy()
        web?.apply {
            settings.javaScriptEnabled = false;
            clearCache(true)
            clearHistory()
            removeAllViews()
            clearFormData()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.iv_close).apply {
            //关闭弹窗
            setOnClickListener {
                dismiss()
            }
        }
        web = view.findViewById(R.id.web_view)
        web!!.settings.apply {
            useWideViewPort = true
            loadsImagesAutomatically = true //支持自动加载图片
        }
        //网页
        val path = if (ApiService.API_SERVER_URL == Environment.PRODUCT) ApiService.API_SERVER_URL.webPath else "https://front.example/h5/index.html#/"
        // The fragment tag given to show() becomes the captcha type, so a dialog shown without a
        // tag sends type=null.
        web!!.loadUrl("${path}Captcha?type=${tag}")
        // The object is registered under an empty namespace name.
        web!!.addJavascriptObject(JsApi(), "")//向webview中添加信任的类
    }
    inner class JsApi {
        @JavascriptInterface //需要添加的方法前要添加注解
        fun callProgress(data: Any) {
            // The data argument is ignored, so any call counts as a passed check; nothing happens
            // if no listener was set.
            checkListener?.checkSucc()
        }
    }
    fun setSliderListener(listener: SliderListener) {
        this.checkListener=listener
    }
    interface SliderListener{
        fun checkSucc()
    }
}
