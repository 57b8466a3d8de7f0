package com.fenvetix.ztk.ui.withdraw

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.fenvetix.ztk.R
import com.fenvetix.ztk.databinding.FragmentMessageWebBinding
import com.fenvetix.ztk.viewmodel.CommonModel
import com.velrorio.base.BaseFragment
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import me.yokeyword.fragmentation.SupportFragment

/**
 * The tax platform's page for completing personal income tax information before a withdrawal.
 * Callers pass the page url ("keyWebUrl") and the form fields the platform expects ("data"), which
 * are posted to that url by a form that submits itself.
 */
class CheckWebFragment : BaseFragment<FragmentMessageWebBinding, CommonModel>() {

    companion object {
        fun newInstance(fragment: SupportFragment, bundle: Bundle) {
            val to = CheckWebFragment()
            to.arguments = bundle
            fragment.start(to)
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_message_web

    override fun getVariableId(): Int = 8

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title = arguments!!.getString("key_web_title", "")
        initToolBar(if (TextUtils.isEmpty(title)) "个税信息" else title)
        mBinding.tvTitleWeb.visibility = View.GONE
        mBinding.tvTime.visibility = View.GONE
    }

    override fun doAfterAnim() {
        val url = arguments!!.getString("keyWebUrl", "")
        if (TextUtils.isEmpty(url)) {
            return
        }
        mBinding.webView.settings.javaScriptEnabled = true
        mBinding.webView.webViewClient = object : WebViewClient() {
            // The platform's later pages open in this view, not in a browser.
            override fun shouldOverrideUrlLoading(web: WebView?, url: String?): Boolean {
                web!!.loadUrl(url)
                return true
            }
        }
        @Suppress("UNCHECKED_CAST")
        val data = arguments!!.getSerializable("data") as? Map<String?, String?>
        mBinding.webView.loadDataWithBaseURL(url, postPage(url, data), "text/html", "utf-8", null)
    }

    /**
     * A page whose form posts the fields to the platform as soon as it loads, e.g. for
     * {name=张三} a hidden input name="name" value="张三" in a form with method="post".
     */
    private fun postPage(url: String, data: Map<String?, String?>?): String {
        val inputs = StringBuilder()
        data?.forEach { (key, value) ->
            if (key != null) {
                inputs.append("<input type=\"hidden\" name=\"").append(TextUtils.htmlEncode(key))
                    .append("\" value=\"").append(TextUtils.htmlEncode(value ?: "")).append("\"/>")
            }
        }
        return "<html><body onload=\"document.forms[0].submit()\">" +
                "<form method=\"post\" action=\"" + TextUtils.htmlEncode(url) + "\">" + inputs +
                "</form></body></html>"
    }
}
