/*
 * Shows one message as HTML in a Tencent X5 WebView, with a subtitle and a time above it. When the
 * arguments already hold HTML under "keyWebContent", that HTML is rendered directly. Otherwise the
 * notice detail is fetched by "messageId" from the user API and rendered. Either way, the same id
 * is then posted to postRead, and that call's callbacks do nothing. onViewCreated sets the toolbar
 * and a transparent WebView first, and doAfterAnim starts the loading.
 */
package com.fenvetix.ztk.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.google.gson.JsonObject
import com.fenvetix.wtb.util.ToastUtil
import com.fenvetix.ztk.R
import com.fenvetix.ztk.api.ApiClient
import com.fenvetix.ztk.databinding.FragmentMessageWebBinding
import com.fenvetix.ztk.model.resp.NoticeDetailBean
import com.fenvetix.ztk.viewmodel.CommonModel
import com.velrorio.base.BaseFragment
import com.tencent.smtt.export.external.interfaces.SslError
import com.tencent.smtt.export.external.interfaces.SslErrorHandler
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

import app.auth.RequestHelper
import app.auth.ResultCallback
import com.velrorio.base.util.AppState

import me.yokeyword.fragmentation.SupportFragment

import retrofit2.Response

import java.util.TreeMap

class MessageWebFragment : BaseFragment<FragmentMessageWebBinding, CommonModel>() {

    companion object {
        /**
         * Returns nothing: it pushes the new fragment through start(..., 1) on the given fragment,
         * and the bundle becomes its arguments; every later read uses arguments!!, so a null
         * bundle throws once the view is created.
         */
        fun newInstance(fragment: SupportFragment, bundle: Bundle?) {
            var messageFragment = MessageWebFragment()
            messageFragment.arguments = bundle
            fragment!!.start(messageFragment, 1)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_message_web
    }

    // data binding variable id
    override fun getVariableId(): Int {
        return 8
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When the key is missing, the toolbar shows "通知".
        var title = arguments!!.getString("key_web_title","通知")
        initToolBar(title)
        // Colour 0 and a background alpha of 0 make the WebView see-through, so the layout behind
        // it shows around the page.
        mBinding.webView.setBackgroundColor(0)
        mBinding.webView.background.alpha=0

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun doAfterAnim() {
        // A missing or empty content string takes the else branch, which fetches the content from
        // the server by messageId.
        if(!TextUtils.isEmpty(arguments!!.getString("keyWebContent",""))){
            mBinding.tvTitleWeb.text= arguments!!.getString("keyWebSubTitle","")
            mBinding.tvTime.text= arguments!!.getString("keyWebTime","")
            mBinding.webView.settings.javaScriptEnabled=true
            mBinding.webView!!.webViewClient = object : WebViewClient() {
                // The grey text script is injected only while AppState reports a valid token, and
                // it runs again after every page that finishes loading.
                override fun onPageFinished(webView: WebView?, s: String?) {
                    super.onPageFinished(webView, s)
                    if (AppState.isTokenValid()) {
                        //正文文字改为灰色
                        webView!!.loadUrl("javascript:function getSub(){document.getElementsByTagName('body')[0].style.webkitTextFillColor='#999999'};getSub();");

                    }
                }

                // Any SSL error cancels that load; nothing calls proceed.
                override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                    if (handler != null) {
                        handler.cancel()
                    }
                }

                // Returning true after loadUrl keeps every link navigation inside this WebView.
                override fun shouldOverrideUrlLoading(web: WebView?, url: String?): Boolean {
                    web!!.loadUrl(url)
                    return true
                }
            }
            // The HTML is loaded from a string with no base URL, as UTF-8.
            mBinding.webView.loadDataWithBaseURL(null, arguments!!.getString("keyWebContent",""),"text/html", "utf-8", null)

            var params: TreeMap<String, String> = TreeMap()
            params["id"] = arguments!!.getString("messageId", "")
            // The read mark is sent only after the content is handed to the WebView; its result,
            // success or failure, is ignored.
            RequestHelper.executeWithFragment<JsonObject, Response<JsonObject>>(ApiClient.retrofit().postRead(params), object : ResultCallback<JsonObject, Response<JsonObject>>() {
                override fun onSuccess(model: JsonObject) {

                }

                override fun onFinish() {

                }

                override fun onFailure(reason: String?) {

                }

            }, this, null)
        }else{
            // This branch sets no custom WebViewClient, so the grey text and SSL handling above do
            // not apply to content fetched here.
            RequestHelper.executeWithFragment<NoticeDetailBean, Response<NoticeDetailBean>>(ApiClient.retrofitUser().noticeDetail(arguments!!.getString("messageId","")), object : ResultCallback<NoticeDetailBean, Response<NoticeDetailBean>>() {
                override fun onSuccess(model: NoticeDetailBean) {
                    mBinding.tvTitleWeb.text=model.title
                    mBinding.tvTime.text=model.createTime
                    mBinding.webView.settings.javaScriptEnabled=true
                    // Title, time and content all come from the response; none of the argument
                    // extras other than messageId are used on this path.
                    mBinding.webView.loadDataWithBaseURL(null, model.content,"text/html", "utf-8", null)

                    var params: TreeMap<String, String> = TreeMap()
                    params["id"] = arguments!!.getString("messageId", "")
                    // Inside the anonymous callback, this@MessageWebFragment is needed as the
                    // owner, because a bare this would be the callback object.
                    RequestHelper.executeWithFragment<JsonObject, Response<JsonObject>>(
                        ApiClient.retrofit().postRead(params),
                        object : ResultCallback<JsonObject, Response<JsonObject>>() {
                            override fun onFinish() {

                            }

                            override fun onSuccess(model: JsonObject) {

                            }

                            override fun onFailure(reason: String?) {

                            }

                        }, this@MessageWebFragment, null
                    )
                }

                override fun onFinish() {

                }

                override fun onFailure(reason: String?) {
                    // On failure only an error toast appears; the title, time and WebView stay
                    // empty, and no read mark is sent.
                    ToastUtil.toastError(reason)
                }

            }, this, null)
        }
    }
}
