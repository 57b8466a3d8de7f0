/*
 * Hosts a web page in a Fragmentation fragment. onViewCreated reads the url and title arguments
 * and installs the WebView clients; doAfterAnim then either appends session query parameters or
 * first fetches a token over the network before loading. JsBridge lets page script send HTTP calls
 * through the app's request stack, navigate, share to WeChat and save images, and it replies
 * through DSBridge CompletionHandlers. For file uploads, the page's callback waits in
 * uploadMessage or filePathCallback while permissions are requested and a camera or picker runs;
 * onActivityResult returns the Uri and clears the field. wxApi is created lazily and shared by
 * both share paths.
 */
package com.velrorio.base.basic

import android.Manifest
import android.annotation.TargetApi
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Base64
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.webkit.JavascriptInterface
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.content.FileProvider

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.hjq.permissions.OnPermission
import com.hjq.permissions.XXPermissions
import com.fenvetix.lib.util.AndroidBug5497Workaround
import com.fenvetix.lib.util.FileProvider7
import com.fenvetix.lib.util.constants.RouterPaths
import com.fenvetix.wtb.listener.HandleCallBack
import com.fenvetix.wtb.router.IAppRouter
import com.fenvetix.wtb.router.RouterUtil
import com.fenvetix.wtb.util.ToastUtil
import com.velrorio.base.BaseFragment
import com.velrorio.base.R
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.smtt.export.external.interfaces.ConsoleMessage
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback
import com.tencent.smtt.export.external.interfaces.SslError
import com.tencent.smtt.export.external.interfaces.SslErrorHandler
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import com.umeng.analytics.MobclickAgent

import com.velrorio.base.BR
import app.auth.TokenRefreshHelper
import app.auth.RequestBuilderFactory
import app.auth.ResponseSubscriber
import com.velrorio.base.callback.CompressCallback
import com.velrorio.base.callback.ConfirmCallback
import com.velrorio.base.databinding.FragmentWebBinding
import com.velrorio.base.viewmodel.WebViewModel

import com.velrorio.base.util.ActivityTracker
import com.velrorio.base.util.ImageUtil as BitmapUtil
import com.velrorio.base.util.DensityUtil
import com.velrorio.base.util.ImageSaver
import com.velrorio.base.util.LoadingDialogUtil
import com.velrorio.base.util.PayUtil
import com.velrorio.base.util.PermissionUtil
import com.velrorio.base.util.Session
import com.velrorio.base.util.TextColorUtils

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.ObjectOutputStream
import java.net.URL
import java.util.ArrayList
import java.util.HashMap
import java.util.TreeMap
import java.util.UUID

import me.yokeyword.fragmentation.SupportFragment

import okhttp3.Call

import org.json.JSONObject

import retrofit2.Response

import wendu.dsbridge.CompletionHandler
import wendu.dsbridge.DWebView

class WebFragment : BaseFragment<FragmentWebBinding, WebViewModel>() {

    /**
     * Page address read from the keyWebUrl argument in onViewCreated. The loading paths in
     * doAfterAnim and the token callbacks replace it with the result of the router's parseUrl
     * before loading. It is assigned only in onViewCreated, and every later use dereferences it
     * with !!, so those uses depend on onViewCreated having run.
     */
    private var url: String? = null
    /**
     * Toolbar title from the key_web_title argument. A missing key gives an empty string, but a
     * fragment with no arguments Bundle leaves it null, and initToolBar receives it through !!.
     */
    private var title: String? = null
    /**
     * True when the page address contains a fixed partner substring, in which case buildHeaders
     * adds a Referer header. doAfterAnim computes it before starting any load, so every load
     * started there sees the final value.
     */
    private var needReferer: Boolean = false
    /**
     * WeChat API handle. The token loaders create it on the shared thread pool, and shareWebpage
     * and shareImage create it when it is still null. Because it can be written from a pool thread
     * and read on the UI thread, both share methods check it for null before use.
     */
    private var wxApi: IWXAPI? = null
    /**
     * Fixed camera output file in the Documents folder of external storage. takePhoto and
     * openImageChooserActivity turn it into content Uris, so each new photo overwrites the
     * previous one.
     */
    private var uploadFile: File? = null
    /**
     * Fixed output file for recorded video, turned into captureUri by takeVideo.
     */
    private var videoFile: File? = null
    /**
     * Assigned in onViewCreated and released in onDestroy, so onDestroy relies on onViewCreated
     * having initialised this lateinit field.
     */
    private lateinit var mAndroidBug5497Workaround: AndroidBug5497Workaround

    /**
     * Pending single-Uri callback from the older openFileChooser hook. Every path answers it with
     * a Uri or null and then sets it to null. A new legacy chooser request first answers an older
     * pending one with null.
     */
    private var uploadMessage: ValueCallback<Uri>? = null
    /**
     * Request code for camera photos. It must differ from videoRequestCode (101) and
     * fileChooserRequestCode (10000), because onActivityResult chooses its branch by comparing
     * against all three.
     */
    private val photoRequestCode = 100
    private val videoRequestCode = 101
    /**
     * Uri last handed to a capture intent or prepared before the picker. onActivityResultAboveL
     * returns it when a video result arrives with no Intent; openImageChooserActivity also points
     * it at the photo file.
     */
    private var captureUri: Uri? = null
    /**
     * Uri of the photo output file, set by takePhoto and returned when a photo result comes back
     * with null data.
     */
    private var photoUri: Uri? = null
    /**
     * Pending multi-Uri callback from onShowFileChooser. In onActivityResult it takes priority
     * over uploadMessage, and it is cleared as soon as it has received its value.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null

    /**
     * Close button next to the toolbar. onPageFinished makes it visible only while the WebView has
     * history to go back to. The getter is public and the setter private.
     */
    var closeLayout: RelativeLayout? = null
        private set

    /**
     * Network calls that onDestroy cancels if they are not cancelled already; the list is emptied
     * afterwards.
     */
    private val cancelables = ArrayList<Call>(2)

    override fun statusBarColor(): Int {
        return R.color.blue_0072ff
    }

    override fun isBarStatusDark(): Boolean {
        return false
    }

    /**
     * The layout must provide the webview and progressBar bindings and the views with ids
     * tool_bar, tv_title and rl_close that this class looks up.
     */
    override fun getLayoutId(): Int {
        return R.layout.fragment_web
    }

    override fun getVariableId(): Int {
        return BR.viewModel
    }

    /**
     * Chooses how to load the first page, checking in a fixed order: the sign flag first, then a
     * url containing the <TEMPORARY_TOKEN> marker, then the register flag, and only then plain
     * loading with or without an existing query string. The url!! calls rely on onViewCreated
     * having set url.
     */
    override fun doAfterAnim() {
        // The toolbar arrow walks back through WebView history and pops the fragment only when
        // there is no history left, the same as onBackPressedSupport.
        mBinding.root.findViewById<Toolbar>(R.id.tool_bar).setNavigationOnClickListener {
            if (mBinding.webview.canGoBack()) {
                mBinding.webview.goBack()
            } else {
                pop()
            }
        }

        // This must be set before any load below, because buildHeaders reads it for every loadUrl
        // made in this class.
        needReferer = url!!.contains("partnersite")

        if (arguments!!.getBoolean("sign", false)) {
            loadSignUrl()
        } else if (url!!.contains("<TEMPORARY_TOKEN>")) {
            loadTemporaryTokenUrl()
        } else if (arguments!!.getBoolean("register", false)) {
            loadRegisterUrl()
        } else if (url!!.contains("?")) {
            // When a query string already exists, the url goes through the app router's parseUrl
            // with no parameters, and the session query is appended with &. Example: if parseUrl
            // returns page?a=1 unchanged, the load is page?a=1&appCode=ZTK&level=... with the
            // headers from buildHeaders.
            val appRouter = RouterUtil.get(RouterPaths.CLASS_APP) as IAppRouter
            url = appRouter.parseUrl(url!!, null)
            val newUrl = "$url&${buildQueryString()}"
            mBinding.webview.loadUrl(newUrl, buildHeaders())
        } else {
            // With no query string, the session query starts with ?, so page becomes
            // page?appCode=ZTK&level=.... This branch skips parseUrl, and the url field keeps its
            // original value.
            val newUrl = "$url?${buildQueryString()}"
            mBinding.webview.loadUrl(newUrl, buildHeaders())
        }
    }

    /**
     * Prepares everything doAfterAnim needs: WebView settings, the close button, title and url,
     * the upload files, both clients and the JavaScript bridge. The settings are applied before
     * the clients are attached.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The workaround is bound to the host activity here and released in onDestroy.
        mAndroidBug5497Workaround = AndroidBug5497Workaround(activity)
        initWebViewSettings()
        // closeLayout must be assigned before the WebViewClient's onPageFinished runs, because
        // that callback dereferences it with !!.
        closeLayout = mBinding.root.findViewById<RelativeLayout>(R.id.rl_close)
        closeLayout!!.setOnClickListener { pop() }
        title = arguments?.getString("key_web_title", "")
        url = arguments?.getString("keyWebUrl", "")

        // Only the parent folder is created, and mkdir makes a single level. The file itself is
        // written later by the camera app through the Uri built from it.
        uploadFile = File(Environment.getExternalStorageDirectory(), "Documents/web_upload.png")
        if (!uploadFile!!.exists()) {
            uploadFile!!.parentFile.mkdir()
        }
        //录制视频
        videoFile = File(Environment.getExternalStorageDirectory(), "Documents/web_upload_video.mp4")
        if (!videoFile!!.exists()) {
            videoFile!!.parentFile.mkdir()
        }

        // The chrome client sends both file-chooser APIs into this fragment, updates the toolbar
        // title and the progress bar, and answers geolocation prompts after a runtime permission
        // request.
        mBinding.webview.webChromeClient = object : WebChromeClient() {

            // Older file-upload hook with a single-Uri callback. The capture argument is not
            // passed on; only the accept type decides which chooser is shown.
            override fun openFileChooser(valueCallback: ValueCallback<Uri>, acceptType: String, capture: String) {
                this@WebFragment.openLegacyFileChooser(valueCallback, acceptType)
            }

            // Newer file-upload hook. Returning true tells the WebView that filePathCallback will
            // be answered later, either from onActivityResult or from the cancel and denial paths
            // in chooseFiles.
            override fun onShowFileChooser(webView: WebView,
                                           filePathCallback: ValueCallback<Array<Uri>>,
                                           fileChooserParams: FileChooserParams): Boolean {
                chooseFiles(filePathCallback, fileChooserParams)

                return true
            }

            // Returning true marks the console message as handled.
            override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                consoleMessage?.message()
                return true
            }

            // The toolbar keeps the argument title unless the page reports a usable one. Empty
            // titles and three fixed page titles are ignored, and so are titles starting with
            // http, which look like addresses rather than names.
            override fun onReceivedTitle(webView: WebView?, s: String?) {
                super.onReceivedTitle(webView, s)
                if (TextUtils.isEmpty(s)
                        || s == "示例支付-直拓客H5前端"
                        || s == "示例支付-汇拓客H5前端"
                        || s == "新增商户") {
                    return
                }
                // s is non-null here, because TextUtils.isEmpty is true for null and the method
                // would already have returned.
                if (!s!!.startsWith("http")) {
                    val tvTitle = mBinding.root.findViewById<TextView>(R.id.tv_title)
                    tvTitle.text = s
                }
            }

            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)

                // Reaching 100 hides the bar; lower values only move it. For example, 40 sets the
                // bar to 40 and leaves its visibility unchanged.
                if (newProgress >= 100) {
                    mBinding.progressBar.visibility = View.GONE
                } else {
                    mBinding.progressBar.progress = newProgress
                }
            }

            // Requests coarse and fine location before answering the page. When both are granted,
            // the callback gets allow=true and retain=true. A partial grant only shows a toast and
            // leaves the prompt unanswered. A denial answers allow=false, still retained, and a
            // permanent denial (quick) also opens the app's settings screen.
            override fun onGeolocationPermissionsShowPrompt(origin: String?, callback: GeolocationPermissionsCallback?) {

                val permissionsUtil = XXPermissions.with(activity)
                permissionsUtil.permission(Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION)
                permissionsUtil.request(object : OnPermission {
                    override fun hasPermission(granted: List<String>?, isAll: Boolean) {
                        if (isAll) {
                            callback?.invoke(origin, true, true)
                        } else {
                            ToastUtil.toastWaring("获取权限成功，部分权限未正常授予")
                        }
                    }

                    override fun noPermission(denied: List<String>?, quick: Boolean) {
                        callback?.invoke(origin, false, true)
                        if (quick) {
                            XXPermissions.gotoPermissionSettings(context)
                        } else {
                            ToastUtil.toastWaring("获取权限失败")
                        }
                    }
                })
            }

        }
        // The web client cancels loads that hit an SSL error, sends mini-program and payment links
        // out of the WebView, and keeps all other navigation inside this view.
        mBinding.webview.webViewClient = object : WebViewClient() {

            // cancel() stops the load instead of continuing past the certificate error.
            override fun onReceivedSslError(webView: WebView?, sslErrorHandler: SslErrorHandler?, sslError: SslError?) {
                sslErrorHandler?.cancel()
            }

            // Always returns true, so the WebView never navigates on its own. Plain URLs are
            // reloaded into the same view with loadUrl and no buildHeaders map, so no Referer
            // header is added to them.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
                if (url.startsWith("miniprogram")) {
                    val uri = Uri.parse(url)
                    // authority!! throws if the parsed link has no authority part.
                    val authority = uri.authority!!.split("@")
                    val hasWechat = PayUtil.checkWechat()
                    if (hasWechat) {
                        if (authority.size < 2) {
                            return true
                        }
                        // 通过WXAPIFactory工厂，获取IWXAPI的实例
                        val api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID")

                        //初始化WXLaunchMiniProgramReq
                        val req = WXLaunchMiniProgram.Req()
                        //小程序原始id
                        req.userName = authority[0]
                        //拉起小程序页面的可带参路径
                        req.path = authority[1]
                        //拉起小程序的类型
                        req.miniprogramType = 0
                        api.sendReq(req)
                    } else {
                        ToastUtil.toastWaring("请先安装微信")
                    }
                } else if (PayUtil.isWxScheme(url)) {
                    PayUtil.openWx(activity, url)
                } else if (PayUtil.isAlipayScheme(url)) {
                    PayUtil.openAlipay(activity, url)
                } else {
                    view?.loadUrl(url)
                }
                return true
            }

            // The close button appears only when there is history to go back to, so the first page
            // shows only the toolbar arrow.
            override fun onPageFinished(webView: WebView, url: String?) {
                if (webView.canGoBack()) {
                    closeLayout!!.visibility = View.VISIBLE
                } else {
                    closeLayout!!.visibility = View.GONE
                }
                super.onPageFinished(webView, url)
            }
        }

        // Remote debugging of web content is switched off here and again in initWebViewSettings.
        DWebView.setWebContentsDebuggingEnabled(false)

        //支持内嵌js
        mBinding.webview.addJavascriptObject(JsBridge(), "")
        // title!! requires that the fragment was started with an arguments Bundle.
        initToolBar(title!!)
    }


    /**
     * Configures the WebView before any load: JavaScript, DOM storage, file and content access,
     * geolocation, multiple windows, and app-private folders for app cache, databases and
     * geolocation data. LOAD_NO_CACHE sends every load to the network instead of the HTTP cache.
     */
    private fun initWebViewSettings() {
        DWebView.setWebContentsDebuggingEnabled(false)

        val webSetting = mBinding.webview.settings
        webSetting.setGeolocationEnabled(true)
        webSetting.allowContentAccess = true
        webSetting.javaScriptEnabled = true
        webSetting.defaultTextEncodingName = "UTF-8"
        webSetting.javaScriptCanOpenWindowsAutomatically = true
        webSetting.allowFileAccess = true
        webSetting.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS

        //app支持缩放
        webSetting.builtInZoomControls = true

        webSetting.useWideViewPort = true
        webSetting.setSupportMultipleWindows(true)
        // enable Web Storage: localStorage, sessionStorage
        webSetting.domStorageEnabled = true
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE)

        // getDir with mode 0 (MODE_PRIVATE) creates each app-private folder if it is missing and
        // returns it.
        val appCacheDir = context!!.getDir("appcache", 0)
        webSetting.setAppCachePath(appCacheDir.path)

        val databaseDir = context!!.getDir("databases", 0)
        webSetting.setDatabasePath(databaseDir.path)

        val geolocationDir = context!!.getDir("geolocation", 0)
        webSetting.setGeolocationDatabasePath(geolocationDir.path)

        // loadWithOverviewMode together with useWideViewPort zooms wide pages out to the screen
        // width when they first load.
        webSetting.loadWithOverviewMode = true
        webSetting.setSupportZoom(false)
    }

    /**
     * Sends activity results to whichever upload callback is waiting. Each branch returns at once
     * if neither callback is pending, then prefers filePathCallback. The legacy uploadMessage
     * receives data.data only for RESULT_OK with an Intent, otherwise null, and is cleared
     * afterwards. For example, a cancelled photo sends null to the page, which can then choose
     * again.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Picker results use onActivityResultAboveLFile, which reads only the Intent. Camera and
        // video results use onActivityResultAboveL, which can fall back to the known output Uri.
        if (requestCode == fileChooserRequestCode) {
            if (uploadMessage == null && filePathCallback == null)
                return
            if (filePathCallback != null) {
                onActivityResultAboveLFile(requestCode, resultCode, data)
            } else if (uploadMessage != null) {
                var result: Uri? = null
                if (data != null && resultCode == Activity.RESULT_OK) {
                    result = data.data
                }
                uploadMessage!!.onReceiveValue(result)
                uploadMessage = null
            }
        } else if (requestCode == videoRequestCode) {
            if (uploadMessage == null && filePathCallback == null)
                return
            if (filePathCallback != null) {
                // Video results fall back to captureUri when the camera app returns no Intent.
                onActivityResultAboveL(requestCode, resultCode, data)
            } else if (uploadMessage != null) {
                var result: Uri? = null
                if (data != null && resultCode == Activity.RESULT_OK) {
                    result = data.data
                }
                uploadMessage!!.onReceiveValue(result)
                uploadMessage = null
            }
        } else if (requestCode == photoRequestCode) {
            if (uploadMessage == null && filePathCallback == null)
                return
            if (filePathCallback != null) {
                // Photo results fall back to photoUri in the same way.
                onActivityResultAboveL(requestCode, resultCode, data)
            } else if (uploadMessage != null) {
                var result: Uri? = null
                if (data != null && resultCode == Activity.RESULT_OK) {
                    result = data.data
                }
                uploadMessage!!.onReceiveValue(result)
                uploadMessage = null
            }
        }
    }

    /**
     * Builds the array for filePathCallback from a camera result. On RESULT_OK with no Intent it
     * uses the known output Uri: photoUri for photos, captureUri for video. With an Intent it uses
     * dataString. A non-OK result or a null dataString sends null, which tells the page that
     * nothing was chosen.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private fun onActivityResultAboveL(requestCode: Int, resultCode: Int, data: Intent?) {
        // && binds tighter than ||, so this returns when the code is neither photo nor video, or
        // when no callback is waiting.
        if (requestCode != photoRequestCode && requestCode != videoRequestCode || filePathCallback == null)
            return
        var results: Array<Uri>? = null
        if (resultCode == Activity.RESULT_OK) {
            if (data == null) {
                if (requestCode == photoRequestCode) {
                    results = arrayOf<Uri>(photoUri!!)
                } else {
                    results = arrayOf<Uri>(captureUri!!)
                }
            } else {
                val dataString = data.dataString
                if (dataString != null) {
                    results = arrayOf(Uri.parse(dataString))
                }
            }
        }

        // Clearing the field after answering stops a later result or cancel path from answering
        // the same callback a second time.
        filePathCallback!!.onReceiveValue(results)
        filePathCallback = null
    }


    /**
     * Picker variant: only an Intent with a dataString produces a Uri, and anything else,
     * including RESULT_OK without data, answers null. Only dataString is read, so a selection that
     * reaches the page always has at most one element.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private fun onActivityResultAboveLFile(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode != fileChooserRequestCode || filePathCallback == null)
            return

        var results: Array<Uri>? = null

        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                val dataString = data.dataString
                if (dataString != null) {
                    results = arrayOf(Uri.parse(dataString))
                }
            }
        }

        filePathCallback!!.onReceiveValue(results)
        filePathCallback = null
    }

    /**
     * The back key walks WebView history before leaving the page. Returning true consumes the
     * event in both cases.
     */
    override fun onBackPressedSupport(): Boolean {
        if (mBinding.webview.canGoBack()) {
            mBinding.webview.goBack()
        } else {
            pop()
        }
        return true
    }

    /**
     * Tears down the WebView state: JavaScript is turned off, the cache including disk files (the
     * true argument), history and form data are cleared, and child views are removed. It then
     * cancels tracked calls and releases the layout workaround.
     */
    override fun onDestroy() {
        super.onDestroy()
        val webSetting = mBinding.webview.settings
        webSetting.javaScriptEnabled = false
        mBinding.webview.clearCache(true)
        mBinding.webview.clearHistory()
        mBinding.webview.removeAllViews()
        mBinding.webview.clearFormData()

        // The isCanceled check skips calls that are already cancelled; clearing the list
        // afterwards leaves no references to them.
        for (f in cancelables) {
            if (!f.isCanceled()) {
                f.cancel()
            }
        }
        cancelables.clear()
        mAndroidBug5497Workaround.destroy(activity)
    }

    /**
     * 获取临时token后拼接到地址并加载页面
     */
    private fun loadTemporaryTokenUrl() {
        // The WeChat handle is created on the shared pool while the token request runs. wxApi is
        // therefore written from a pool thread and read later on the UI thread by the share
        // methods.
        val executorService = ActivityTracker.holder.threadPool
        executorService.execute { wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", false) }


        // The options JSON handed to RequestBuilderFactory.create carries a timeout of 15000. The
        // GET goes to the router's api base plus temporary/token with an empty parameter map.
        val param = JSONObject()
        // The loading dialog is dismissed in onFinish and also by the lambda passed as the last
        // argument to executeWithFragment.
        val loadingDialog = LoadingDialogUtil.show(fragmentManager)
        param.put("timeout", 15000L)
        TokenRefreshHelper.getRefresher()
                .executeWithFragment(RequestBuilderFactory.create(param).get<Any>((RouterUtil.get(RouterPaths.CLASS_APP) as IAppRouter).api + "temporary/token", TreeMap<String, Any>()),
                        object : ResponseSubscriber<Any, Response<Any>>(false) {
                            override fun onFinish() {
                                loadingDialog.dismiss()
                            }

                            // Expects the body to be a Map whose temporaryToken is a String; any
                            // other shape throws on the cast. The three entries are keyed by
                            // placeholder names, and each value is a complete key=value fragment,
                            // such as temporaryToken=T, channelId=ZTK_APP, and clientVersion=
                            // followed by the installed versionName. They are passed with url to
                            // parseUrl.
                            override fun onSuccess(response: Response<Any>?) {
                                val model = response!!
                                val json = model.body() as Map<String, Any>
                                val temporaryToken = json["temporaryToken"] as String
                                val params = TreeMap<String, String>()
                                params["TEMPORARY_TOKEN"] = "temporaryToken=$temporaryToken"
                                params["CHANNEL_ID"] = "channelId=ZTK_APP"
                                // The version comes from the package of ActivityTracker's current
                                // activity, which must be non-null when the reply arrives.
                                params["CLIENT_VERSION"] = "clientVersion=" + ActivityTracker.holder.currentActivity!!.packageManager.getPackageInfo(ActivityTracker.holder.currentActivity!!.packageName, 0).versionName
                                url = (RouterUtil.get(RouterPaths.CLASS_APP) as IAppRouter).parseUrl(url!!, params)
                                mBinding.webview.loadUrl(url, buildHeaders())
                            }

                            // Shows a dialog only for a non-empty message. The message is parsed
                            // as JSON and its message field is shown; if parsing or the String
                            // cast fails, the raw text is shown instead. The only button pops this
                            // fragment, leaving the page unloaded.
                            override fun showError(code: Int, message: String?) {
                                if (!message.isNullOrEmpty()) {
                                    var errMessage: String
                                    try {
                                        errMessage = JSONObject(message).get("message") as String
                                    } catch (e: Exception) {
                                        errMessage = message
                                    }

                                    val dialog = MaterialDialog(context!!)
                                    dialog.title(null, "提示")
                                    dialog.message(null, errMessage)
                                    dialog.positiveButton(null, TextColorUtils.getTextColor("确定", context!!.resources.getColor(R.color.blue_3A75F3))) { _ ->
                                        this@WebFragment.pop()
                                    }
                                    dialog.cornerRadius(DensityUtil.dip(2), null)
                                    // cancelable(false) means the dialog can be closed only
                                    // through its button.
                                    dialog.cancelable(false)
                                    dialog.show()
                                }
                            }
                        }, this, { loadingDialog.dismiss() })
    }

    /**
     * Uses the same token request as loadTemporaryTokenUrl, but the token is appended to the end
     * of url as-is instead of being passed as a parameter. Example: a url ending in token= with
     * token T becomes ...token=T, and parseUrl then receives only channelId and clientVersion.
     */
    private fun loadSignUrl() {
        val executorService = ActivityTracker.holder.threadPool
        executorService.execute { wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", false) }

        val param = JSONObject()
        val loadingDialog = LoadingDialogUtil.show(fragmentManager)
        param.put("timeout", 15000L)
        TokenRefreshHelper.getRefresher()
                .executeWithFragment(RequestBuilderFactory.create(param).get<Any>((RouterUtil.get(RouterPaths.CLASS_APP) as IAppRouter).api + "temporary/token", TreeMap<String, Any>()),
                        object : ResponseSubscriber<Any, Response<Any>>(false) {
                            override fun onFinish() {
                                loadingDialog.dismiss()
                            }

                            override fun onSuccess(response: Response<Any>?) {
                                val model = response!!
                                val json = model.body() as Map<String, Any>
                                val temporaryToken = json["temporaryToken"] as String

                                // Plain concatenation: url must already end with whatever prefix
                                // the token needs, because nothing adds a separator.
                                url = url + temporaryToken

                                val params = TreeMap<String, String>()
                                params["CHANNEL_ID"] = "channelId=ZTK_APP"
                                params["CLIENT_VERSION"] = "clientVersion=" + ActivityTracker.holder.currentActivity!!.packageManager.getPackageInfo(ActivityTracker.holder.currentActivity!!.packageName, 0).versionName
                                url = (RouterUtil.get(RouterPaths.CLASS_APP) as IAppRouter).parseUrl(url!!, params)
                                mBinding.webview.loadUrl(url, buildHeaders())
                            }

                            // The error handling matches the temporary-token path: a blocking
                            // dialog whose button pops the fragment.
                            override fun showError(code: Int, message: String?) {
                                if (!message.isNullOrEmpty()) {
                                    var errMessage: String
                                    try {
                                        errMessage = JSONObject(message).get("message") as String
                                    } catch (e: Exception) {
                                        errMessage = message
                                    }

                                    val dialog = MaterialDialog(context!!)
                                    dialog.title(null, "提示")
                                    dialog.message(null, errMessage)
                                    dialog.positiveButton(null, TextColorUtils.getTextColor("确定", context!!.resources.getColor(R.color.blue_3A75F3))) { _ ->
                                        this@WebFragment.pop()
                                    }
                                    dialog.cornerRadius(DensityUtil.dip(2), null)
                                    dialog.cancelable(false)
                                    dialog.show()
                                }
                            }
                        }, this, { loadingDialog.dismiss() })
    }

    /**
     * Fetches a registration link by POSTing terminal, location, agent and customer data, then
     * loads the url and token from the reply. This request uses a timeout of 30000 instead of
     * 15000.
     */
    private fun loadRegisterUrl() {
        val loadingDialog = LoadingDialogUtil.show(fragmentManager)

        val params = JSONObject()
        params.put("timeout", 30000)

        val request = TreeMap<String, Any>()
        // The fixed label text is removed from the posSn argument, so a value that consists only
        // of that label becomes an empty string.
        request["posSN"] = arguments!!.getString("posSn", "").replace("未绑定", "")
        request["intoType"] = "APP"
        request["scope"] = if (arguments!!.getBoolean("continue", false)) "RG" else "RG"
        // Latitude, longitude and agent number come from the current Session.
        request["latitude"] = Session.getHolder().current().LOCATION_LATITUDE
        request["longitude"] = Session.getHolder().current().LOCATION_LONGITUDE
        request["agentNo"] = Session.getHolder().current().AGENT_NO
        request["customerNo"] = arguments!!.getString("customerNo", "")
        TokenRefreshHelper.getRefresher()
                .executeWithFragment(
                        RequestBuilderFactory.create(params).post<Any>((RouterUtil.get(RouterPaths.CLASS_APP) as IAppRouter).registerApi + "token", request),
                        object : ResponseSubscriber<Any, Response<Any>>(false) {
                            override fun onFinish() {
                                loadingDialog.dismiss()
                            }

                            // The address is built as url?token=token. Example: U and T give
                            // U?token=T. A missing key shows up as the text null. This local url
                            // shadows the field, which keeps its old value.
                            override fun onSuccess(response: Response<Any>?) {
                                val model = response!!
                                val json = model.body() as Map<String, Any>
                                val url = json["url"].toString() + "?" + "token=" + json["token"]
                                mBinding.webview.loadUrl(url, buildHeaders())
                            }

                            override fun showError(code: Int, message: String?) {
                                if (!message.isNullOrEmpty()) {
                                    var errMessage: String
                                    try {
                                        errMessage = JSONObject(message).get("message") as String
                                    } catch (e: Exception) {
                                        errMessage = message
                                    }

                                    val dialog = MaterialDialog(context!!)
                                    dialog.title(null, "提示")
                                    dialog.message(null, errMessage)
                                    dialog.positiveButton(null, TextColorUtils.getTextColor("确定", context!!.resources.getColor(R.color.blue_3A75F3))) { _ ->
                                        this@WebFragment.pop()
                                    }
                                    dialog.cornerRadius(DensityUtil.dip(2), null)
                                    dialog.cancelable(false)
                                    dialog.show()
                                }
                            }
                        }, this, { loadingDialog.dismiss() })
    }


    /**
     * Shows a non-cancelable custom dialog with three choices: camera photo, video recording, or a
     * content picker filtered by type. Each choice dismisses the dialog after starting its
     * activity, and the chosen path decides which request code onActivityResult receives.
     */
    private fun showSelector(type: String) {
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_photo_layout, null)
        val tvMessage = view.findViewById<TextView>(R.id.tv_message)
        val tvPhoto = view.findViewById<TextView>(R.id.tv_photo)
        val tvVideo = view.findViewById<TextView>(R.id.tv_video)
        val tvOther = view.findViewById<TextView>(R.id.tv_file)
        tvMessage.text = "请选择方式"
        val messageBox = MaterialDialog(context!!)
        messageBox.customView(view = view)
        messageBox.cornerRadius(DensityUtil.dip(2), null)
        messageBox.cancelable(false)
        messageBox.show()

        val padding = 0
        view.setPadding(padding, padding, padding, padding)
        tvPhoto.setOnClickListener {
            takePhoto()
            messageBox.dismiss()
        }
        tvVideo.setOnClickListener {
            takeVideo()
            messageBox.dismiss()
        }
        tvOther.setOnClickListener {
            openImageChooserActivity(type)
            messageBox.dismiss()
        }
    }

    /**
     * Joins thirteen key=value pairs from the arguments, the Session and ActivityTracker with &,
     * without a leading ? or &, which the callers add. A missing argument gives an empty value,
     * and a null user model prints level=null. Example: customerNo C and no posSn give
     * ...&customerNo=C&posSn=&FromWhich=&....
     */
    private fun buildQueryString(): String {

        val userModel = Session.getHolder().current().userInfoModel

        return "appCode=ZTK" + "&level=" + userModel?.level + "&" +
                "intoType=" + "APP" + "&" +
                "customerNo=" + arguments!!.getString("customerNo", "") + "&" +
                "posSn=" + arguments!!.getString("posSn", "") + "&" +
                "FromWhich=" + arguments!!.getString("FromWhich", "") + "&" +
                "latitude=" + Session.getHolder().current().LOCATION_LATITUDE + "&" +
                "longitude=" + Session.getHolder().current().LOCATION_LONGITUDE + "&" +
                "agentNo=" + Session.getHolder().current().AGENT_NO + "&" +
                "merId=" + arguments!!.getString("merId", "") + "&" +
                "companyId=" + arguments!!.getString("companyId", "") + "&" +
                "role=" + Session.getHolder().current().ROLE + "&" +
                "dark=" + ActivityTracker.holder.isDark().toString()
    }

    /**
     * Returns an empty map unless needReferer is set, in which case the map holds a single Referer
     * header.
     */
    private fun buildHeaders(): Map<String, String> {
        val headers = HashMap<String, String>()
        if (needReferer) {
            headers["Referer"] = "https://www.partnersite.example/"
        }
        return headers
    }

    /**
     * Entry point for AJAX calls from the page. The method field picks the verb, and any other
     * value, including lowercase post, falls back to GET; a missing method makes getString throw.
     * A responseType of stream switches the reply to Base64 of the Java-serialized body. headers
     * starts with statusCode 0 and becomes the JSON reply.
     */
    private fun dispatchRequest(param: JSONObject, callback: CompletionHandler<Any>) {
        val headers = HashMap<String, Any>()
        headers["statusCode"] = 0
        val isStream = param.optString("responseType") == "stream"
        when (param.getString("method")!!) {
            "POST" -> postRequest(param, callback, isStream, headers)
            "PUT" -> putRequest(param, callback, isStream, headers)
            "DELETE" -> deleteRequest(param, callback, isStream, headers)
            else -> getRequest(param, callback, isStream, headers)
        }
    }

    /**
     * GET sends an empty parameter map, so any query must already be part of url.
     */
    private fun getRequest(requestData: JSONObject, callback: CompletionHandler<Any>, encode: Boolean, headers: HashMap<String, Any>) {
        TokenRefreshHelper.getRefresher()
                .executeWithFragment(
                        RequestBuilderFactory.create(requestData).get<Any>(requestData.optString("url"), TreeMap<String, Any>()),
                        responseHandler(encode, headers, callback), this, null)
    }


    /**
     * POST, PUT and DELETE all send the map that parseData builds from the page's data or body
     * field.
     */
    private fun postRequest(requestData: JSONObject, callback: CompletionHandler<Any>, encode: Boolean, headers: HashMap<String, Any>) {
        val request = parseData(requestData)
        TokenRefreshHelper.getRefresher().executeWithFragment(RequestBuilderFactory.create(requestData).post<Any>(requestData.optString("url"), request),
                responseHandler(encode, headers, callback), this, null)
    }

    private fun deleteRequest(requestData: JSONObject, callback: CompletionHandler<Any>, encode: Boolean, headers: HashMap<String, Any>) {
        val request = parseData(requestData)
        TokenRefreshHelper.getRefresher()
                .executeWithFragment(
                        RequestBuilderFactory.create(requestData).delete<Any>(requestData.optString("url"), request),
                        responseHandler(encode, headers, callback), this, null)
    }

    private fun putRequest(requestData: JSONObject, callback: CompletionHandler<Any>, encode: Boolean, headers: HashMap<String, Any>) {
        val request = parseData(requestData)
        TokenRefreshHelper.getRefresher()
                .executeWithFragment(
                        RequestBuilderFactory.create(requestData).put<Any>(requestData.optString("url"), request),
                        responseHandler(encode, headers, callback), this, null)
    }

    /**
     * Gson-decodes the data field, or body when data is empty, into a TreeMap; data wins when both
     * are present, and an empty map is returned when neither is set. Gson turns untyped JSON
     * numbers into Double, so {"n":1} arrives as n=1.0.
     */
    private fun parseData(param: JSONObject): TreeMap<String, Any> {
        var request: TreeMap<String, Any> = TreeMap()
        if (!TextUtils.isEmpty(param.optString("data"))) {
            request = com.google.gson.Gson().fromJson(param.optString("data"), TreeMap::class.java) as TreeMap<String, Any>
        } else if (!TextUtils.isEmpty(param.optString("body"))) {
            request = com.google.gson.Gson().fromJson(param.optString("body"), TreeMap::class.java) as TreeMap<String, Any>
        }

        return request
    }

    /**
     * Adapts the app's response callbacks to the DSBridge handler: each outcome completes the
     * handler with a JSON string of the shared headers map. An error sets statusCode and
     * statusMessage. A success adds responseText, the HTTP code and message, and the response
     * headers as a name-to-list map, for example
     * {"statusCode":200,"statusMessage":"OK","responseText":...,"headers":{...}}.
     */
    private fun responseHandler(encode: Boolean, headers: HashMap<String, Any>, callback: CompletionHandler<Any>): ResponseSubscriber<Any, Response<Any>> {
        return object : ResponseSubscriber<Any, Response<Any>>(encode) {
            override fun showError(code: Int, message: String?) {
                headers["statusCode"] = code
                headers["statusMessage"] = message!!
                callback.complete(com.google.gson.Gson().toJson(headers))
            }

            override fun onFinish() {}

            override fun onSuccess(response: Response<Any>?) {
                val model = response!!
                // With encode set, the body is serialized with ObjectOutputStream and then Base64
                // DEFAULT, which wraps lines at 76 characters. A null body gives an empty string
                // in both modes.
                val responseText = if (encode)
                    if (model.body() != null) android.util.Base64.encodeToString(encodeObject(model.body()!!), android.util.Base64.DEFAULT) else ""
                else if (model.body() != null) model.body()!! else ""
                headers["responseText"] = responseText
                headers["statusCode"] = model.raw().code()
                headers["statusMessage"] = model.raw().message()
                val responseHeader = model.raw().headers().toMultimap()
                headers["headers"] = responseHeader
                val response = com.google.gson.Gson().toJson(headers)
                callback.complete(response)

            }
        }
    }


    /**
     * Java-serializes one object into a byte array. On any exception, such as a body that is not
     * Serializable, the stack trace is printed and null is returned.
     */
    private fun encodeObject(`object`: Any): ByteArray? {
        var base64: ByteArray? = null
        try {
            val arrayOutputStream = ByteArrayOutputStream()
            val objectOutputStream = ObjectOutputStream(arrayOutputStream)

            objectOutputStream.writeObject(`object`)
            base64 = arrayOutputStream.toByteArray()

            arrayOutputStream.close()
            objectOutputStream.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return base64
    }


    //文件选择
    private fun openLegacyFileChooser(valueCallback: ValueCallback<Uri>, acceptType: String) {
        // An older pending callback is answered with null before it is replaced, so the page is
        // not left waiting on an abandoned request.
        if (uploadMessage != null) {
            uploadMessage!!.onReceiveValue(null)
        }
        uploadMessage = valueCallback
        // PermissionUtil's dialog comes first. Only onOk goes on to the runtime request for the
        // camera and both storage permissions, while onCancel answers the page with null.
        PermissionUtil.showPermissionDialog(object : ConfirmCallback {
                    override fun onOk() {
                        val permissionsUtil = XXPermissions.with(activity)
                        permissionsUtil.permission(Manifest.permission.CAMERA,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        permissionsUtil.request(object : OnPermission {
                            override fun hasPermission(granted: List<String>?, isAll: Boolean) {
                                // Continues only if all three permissions were granted and the
                                // fragment is still attached. Otherwise the callback stays pending
                                // until a later chooser request answers it.
                                if (context != null && !isDetached && isAll) {
                                    //判断文件的类型
                                    val type = if (!TextUtils.isEmpty(acceptType)) acceptType else "*/*"
                                    when (type) {
                                        "video/*" -> takeVideo()
                                        "*/*" -> showSelector(type)
                                        else -> {
                                            val dialog = MaterialDialog(context!!)
                                            dialog.title(null, "提示")
                                            dialog.message(null, "请选择方式")
                                            dialog.neutralButton(null, TextColorUtils.getTextColor("拍照", context!!.resources.getColor(R.color.blue_3A75F3))) { _ ->
                                                takePhoto()
                                            }
                                            dialog.positiveButton(null, TextColorUtils.getTextColor("图库", context!!.resources.getColor(R.color.blue_3A75F3))) { _ ->
                                                openImageChooserActivity(type)
                                            }
                                            dialog.cornerRadius(DensityUtil.dip(2), null)
                                            dialog.cancelable(false)
                                            dialog.show()
                                            // 返回键关闭弹窗时通知网页取消选择
                                            dialog.setOnKeyListener { _, keyCode, event ->
                                                if (keyCode == KeyEvent.KEYCODE_BACK) {
                                                    if (event.action == KeyEvent.ACTION_DOWN) {
                                                        dialog.dismiss()
                                                        if (uploadMessage != null) {
                                                            uploadMessage!!.onReceiveValue(null)
                                                            uploadMessage = null
                                                        }
                                                        if (filePathCallback != null) {
                                                            filePathCallback!!.onReceiveValue(null)
                                                            filePathCallback = null
                                                        }
                                                    }
                                                }
                                                // Both callbacks are answered only on ACTION_DOWN,
                                                // so the matching up event does not answer them
                                                // again. Returning false leaves the key for the
                                                // dialog's normal handling.
                                                return@setOnKeyListener false
                                            }
                                        }
                                    }
                                }
                            }

                            // A denial answers only uploadMessage. A permanent denial (quick) also
                            // opens the settings screen.
                            override fun noPermission(denied: List<String>?, quick: Boolean) {
                                if (uploadMessage != null) {
                                    uploadMessage!!.onReceiveValue(null)
                                    uploadMessage = null
                                }
                                if (quick) {
                                    ToastUtil.toastWaring("被永久拒绝授权，请手动授予权限")
                                    XXPermissions.gotoPermissionSettings(context)
                                } else {
                                    ToastUtil.toastWaring("获取权限失败,可能会影响您的使用")
                                }
                            }

                        })
                    }

                    override fun onCancel() {
                        if (uploadMessage != null) {
                            uploadMessage!!.onReceiveValue(null)
                            uploadMessage = null
                        }
                    }
                }, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    }


    /**
     * Request code for the content picker; onActivityResult checks it before the camera codes.
     */
    private val fileChooserRequestCode = 10000

    private fun chooseFiles(filePathCallback: ValueCallback<Array<Uri>>?, fileChooserParams: WebChromeClient.FileChooserParams?) {
        // this. refers to the field, which the parameter of the same name shadows.
        if (this.filePathCallback != null) {
            this.filePathCallback!!.onReceiveValue(null)
            this.filePathCallback = null
        }
        this.filePathCallback = filePathCallback
        PermissionUtil.showPermissionDialog(object : ConfirmCallback {
                    override fun onOk() {
                        val permissionsUtil = XXPermissions.with(activity)
                        permissionsUtil.permission(Manifest.permission.CAMERA,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        permissionsUtil.request(object : OnPermission {
                            override fun hasPermission(granted: List<String>?, isAll: Boolean) {
                                if (context != null && !isDetached && isAll) {
                                    //判断文件的类型
                                    val types = if (fileChooserParams?.acceptTypes != null && fileChooserParams.acceptTypes.isNotEmpty()
                                            && !TextUtils.isEmpty(fileChooserParams.acceptTypes[0])) fileChooserParams.acceptTypes[0] else "*/*"
                                    when (types) {
                                        "video/*" -> takeVideo()
                                        "*/*" -> showSelector(types)
                                        else -> {
                                            val dialog = MaterialDialog(context!!)
                                            dialog.title(null, "提示")
                                            dialog.message(null, "请选择方式")
                                            dialog.neutralButton(null, TextColorUtils.getTextColor("拍照", context!!.resources.getColor(R.color.blue_3A75F3))) { _ ->
                                                takePhoto()
                                            }
                                            dialog.positiveButton(null, TextColorUtils.getTextColor("图库", context!!.resources.getColor(R.color.blue_3A75F3))) { _ ->
                                                openImageChooserActivity(types)
                                            }
                                            dialog.cornerRadius(DensityUtil.dip(2), null)
                                            dialog.cancelable(false)
                                            dialog.show()
                                            // 返回键关闭弹窗时通知网页取消选择
                                            dialog.setOnKeyListener { _, keyCode, event ->
                                                if (keyCode == KeyEvent.KEYCODE_BACK) {
                                                    if (event.action == KeyEvent.ACTION_DOWN) {
                                                        dialog.dismiss()
                                                        if (uploadMessage != null) {
                                                            uploadMessage!!.onReceiveValue(null)
                                                            uploadMessage = null
                                                        }
                                                        if (this@WebFragment.filePathCallback != null) {
                                                            this@WebFragment.filePathCallback!!.onReceiveValue(null)
                                                            this@WebFragment.filePathCallback = null
                                                        }
                                                    }
                                                }
                                                return@setOnKeyListener false
                                            }

                                        }
                                    }
                                }
                            }

                            // A denial answers filePathCallback with null before any toast, so the
                            // page can start a new choice.
                            override fun noPermission(denied: List<String>?, quick: Boolean) {
                                if (this@WebFragment.filePathCallback != null) {
                                    this@WebFragment.filePathCallback!!.onReceiveValue(null)
                                    this@WebFragment.filePathCallback = null
                                }
                                if (quick) {
                                    ToastUtil.toastWaring("被永久拒绝授权，请手动授予权限")
                                    XXPermissions.gotoPermissionSettings(context)
                                } else {
                                    ToastUtil.toastWaring("获取权限失败,可能会影响您的使用")
                                }
                            }

                        })
                    }

                    override fun onCancel() {
                        if (this@WebFragment.filePathCallback != null) {
                            this@WebFragment.filePathCallback!!.onReceiveValue(null)
                            this@WebFragment.filePathCallback = null
                        }
                    }
                }, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    /**
     * Opens a system chooser over ACTION_GET_CONTENT for openable items of the given type. The
     * result arrives under fileChooserRequestCode and is read from the returned Intent.
     */
    private fun openImageChooserActivity(type: String) {
        captureUri = FileProvider7.getUriForFile(context, uploadFile)
        val i = Intent(Intent.ACTION_GET_CONTENT)
        i.addCategory(Intent.CATEGORY_OPENABLE)
        i.type = type
        this.startActivityForResult(
                Intent.createChooser(i, "Image Chooser"),
                fileChooserRequestCode)
    }

    private fun takePhoto() {
        val uri: Uri
        if (Build.VERSION.SDK_INT >= 24) {
            uri = FileProvider.getUriForFile(activity!!.applicationContext, activity!!.packageName + ".basefileProvider", uploadFile!!)
        } else {
            uri = Uri.fromFile(uploadFile)
        }

        photoUri = uri
        takePicture(uri, photoRequestCode)
    }

    /**
     * Records to videoFile through the Uri from FileProvider7. The camera app writes there, and
     * onActivityResultAboveL falls back to captureUri when no Intent comes back.
     */
    private fun takeVideo() {
        captureUri = FileProvider7.getUriForFile(context, videoFile)
        val intent = Intent()
        if (Build.VERSION.SDK_INT >= 24) {
            // On API 24 and later, the read grant lets the receiving app open the content Uri.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        intent.action = MediaStore.ACTION_VIDEO_CAPTURE
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, captureUri)
        startActivityForResult(intent, videoRequestCode)
    }

    /**
     * Image capture with EXTRA_OUTPUT, so the photo is written to uri instead of being returned in
     * the Intent. code is the request code that onActivityResult will see.
     */
    private fun takePicture(uri: Uri, code: Int) {
        val intent = Intent()
        if (Build.VERSION.SDK_INT >= 24) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        intent.action = MediaStore.ACTION_IMAGE_CAPTURE
        intent.putExtra("android.intent.extras.CAMERA_FACING", 0)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
        this.startActivityForResult(intent, code)
    }

    /**
     * 分享到微信
     */
    private fun shareWebpage(bitmap: Bitmap, data: JSONObject) {
        // Sends a link card whose url, title and content come from the page's data; a missing
        // field becomes an empty string through optString. An analytics event is logged first.
        MobclickAgent.onEvent(context,"Expanding_Agent_Share_WX")
        val webpage = WXWebpageObject()
        webpage.webpageUrl = data.optString("url")
        val msg = WXMediaMessage(webpage)
        msg.title = data.optString("title")
        msg.description = data.optString("content")
        val baos = ByteArrayOutputStream()
        // The thumbnail is scaled by BitmapUtil.scale with 600 and encoded as PNG. PNG is
        // lossless, so the quality argument is ignored.
        val thumb = BitmapUtil.scale(bitmap, 600)
        thumb.compress(Bitmap.CompressFormat.PNG, 100, baos)
        msg.thumbData = baos.toByteArray()
        val req = SendMessageToWX.Req()
        // Each request is tagged with a random UUID as its transaction.
        req.transaction = UUID.randomUUID().toString()
        req.message = msg
        // type 1 selects the timeline scene. Any other value, including a missing one (optInt
        // gives 0), sends to a chat session.
        req.scene = if (data.optInt("type") == 1) SendMessageToWX.Req.WXSceneTimeline else SendMessageToWX.Req.WXSceneSession
        // The handle is created here only if the token loaders have not created it yet.
        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", false)
        }
        wxApi!!.sendReq(req)
    }

    /**
     * 分享图片到微信
     */
    fun shareImage(bitmap: Bitmap, data: JSONObject, jsCallback: CompletionHandler<Any>) {
        // Sends the whole picture instead of a link. BitmapUtil.compress with 500 delivers a
        // bitmap to the callback, where it is wrapped in WXImageObject and sent with the same
        // scene rule as shareWebpage. The page is told isSuccess true once sendReq has been
        // called, and bmp is then recycled, so it must not be used again.
        BitmapUtil.compress(bitmap, 500,object :CompressCallback{
            override fun onCompressCallback(bmp: Bitmap) {
                val image = WXImageObject(bmp)
                val msg = WXMediaMessage()
                msg.mediaObject = image
                val req = SendMessageToWX.Req()
                req.transaction = UUID.randomUUID().toString()
                req.message = msg
                req.scene = if (data.optInt("type") == 1) SendMessageToWX.Req.WXSceneTimeline else SendMessageToWX.Req.WXSceneSession
                if (wxApi == null) {
                    wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", false)
                }
                wxApi!!.sendReq(req)

                val json = JSONObject()
                json.put("isSuccess", true)
                json.put("reason", "")
                jsCallback.complete(json)
                bmp.recycle()

            }

        })

    }

    inner class JsBridge {

        val webFragment: WebFragment
            get() = this@WebFragment

        @JavascriptInterface
        fun onAjaxRequest(data: Any, handler: CompletionHandler<Any>) {
            // Passes the request to dispatchRequest; responseHandler completes the handler.
            dispatchRequest(data as JSONObject, handler)
        }

        @JavascriptInterface
        fun log(data: Any) {
            data.toString()
        }

        @JavascriptInterface
        fun htkClose(data: Any) {
            // Closes the page whatever data contains, without walking WebView history.
            pop()
        }

        @JavascriptInterface
        fun htkCanGoBack(data: Any, handler: CompletionHandler<Any>) {
            // Answers with the strings YES or NO instead of a boolean.
            handler.complete(if (mBinding.webview.canGoBack()) "YES" else "NO")
        }

        @JavascriptInterface
        fun htkGoHuijiSign(data: Any) {
            var signUrl: String
            val obDataJson = (data as JSONObject).optJSONObject("data")
            signUrl = data.optString("url")
            signUrl += if (signUrl.contains("?")) "&" else "?"
            signUrl += "agentNo=" + obDataJson.optString("agentNo")
            signUrl += "&empIdentityNo=" + obDataJson.optString("empIdentityNo")
            val bundle = Bundle()
            bundle.putString("key_web_title", "汇积签约")
            bundle.putString("keyWebUrl", signUrl)
            WebFragment.start(this@WebFragment, bundle)
        }

        /**
         * These navigation methods ignore data and hand navigation to the app router, with this
         * fragment as the origin.
         */
        @JavascriptInterface
        fun goToTerminalQuery(data: Any) {
            (RouterUtil.get(RouterPaths.CLASS_APP) as IAppRouter).goToTerminalQuery(this@WebFragment)
        }

        @JavascriptInterface
        fun goToMerchantQuery(data: Any) {
            (RouterUtil.get(RouterPaths.CLASS_APP) as IAppRouter).popToMerchantQuery(this@WebFragment)
        }

        @JavascriptInterface
        fun goHome(data: Any) {
            (RouterUtil.get(RouterPaths.CLASS_APP) as IAppRouter).popToHome(this@WebFragment)
        }

        @JavascriptInterface
        fun goBack(data: Any) {
            // Same as htkClose: pops the fragment without walking WebView history.
            pop()
        }

        @JavascriptInterface
        fun htkShare(data: Any, jsCallback: CompletionHandler<Any>) {
            if (!PayUtil.checkWechat()) {
                ToastUtil.toastWaring("请先安装微信")
                val json = JSONObject()
                json.put("isSuccess", false)
                json.put("reason", "未安装微信")
                jsCallback.complete(json)
                return
            }

            if (!TextUtils.isEmpty((data as JSONObject).optString("iconBase64"))) {
                activity?.runOnUiThread {
                    val base64 = data.optString("iconBase64")
                    // Only that exact JPEG data-URL prefix is removed before Base64 decoding.
                    val decodedString = Base64.decode(base64.replace("data:image/jpeg;base64,", ""), Base64.DEFAULT)
                    val decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)
                    shareWebpage(decodedByte, data)
                    val json = JSONObject()
                    json.put("isSuccess", true)
                    json.put("reason", "")
                    jsCallback.complete(json)
                }
            } else if (!TextUtils.isEmpty(data.optString("picBase64"))) {
                activity?.runOnUiThread {
                    val base64 = data.optString("picBase64")
                    val decodedString = Base64.decode(base64.replace("data:image/jpeg;base64,", ""), Base64.DEFAULT)
                    val decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)
                    // shareImage completes jsCallback itself after sending.
                    shareImage(decodedByte, data, jsCallback)
                }
            } else if (!TextUtils.isEmpty(data.optString("picUrl"))) {
                // Glide's submit().get() blocks until the download finishes, so it runs on the
                // shared pool. A failure, such as a bad URL or a result that is not a
                // BitmapDrawable, replies isSuccess false with the exception message.
                ActivityTracker.holder.threadPool.execute {
                    val bitmap = try {
                        val url = URL(data.optString("picUrl"))
                        val o = Glide.with(activity!!).load(url).submit().get()
                        (o as BitmapDrawable).bitmap
                    } catch (e: Exception) {
                        jsCallback.complete(JSONObject().put("isSuccess", false).put("reason", e.message ?: ""))
                        return@execute
                    }
                    // Sharing switches back to the UI thread once the bitmap is ready.
                    activity?.runOnUiThread {
                        shareImage(bitmap, data, jsCallback)
                    }
                }
            } else if (!TextUtils.isEmpty(data.optString("iconUrl"))) {
                ActivityTracker.holder.threadPool.execute {
                    val bitmap = try {
                        val url = URL(data.optString("iconUrl"))
                        val o = Glide.with(activity!!).load(url).submit().get()
                        (o as BitmapDrawable).bitmap
                    } catch (e: Exception) {
                        jsCallback.complete(JSONObject().put("isSuccess", false).put("reason", e.message ?: ""))
                        return@execute
                    }
                    activity?.runOnUiThread {
                        shareWebpage(bitmap, data)
                        val json = JSONObject()
                        json.put("isSuccess", true)
                        json.put("reason", "")
                        jsCallback.complete(json)
                    }
                }
            } else {
                // Default thumbnail: the app launcher icon, decoded from resources on the calling
                // thread.
                val bitmap = BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher)
                shareWebpage(bitmap, data)
                val json = JSONObject()
                json.put("isSuccess", true)
                json.put("reason", "")
                jsCallback.complete(json)
            }
        }


        @JavascriptInterface
        fun htkSdkInfo(data: Any, handler: CompletionHandler<Any>) {
            val info = TreeMap<String, String>()
            info["osType"] = "Android"
            info["model"] = android.os.Build.MODEL
            info["sysVersion"] = android.os.Build.VERSION.RELEASE
            info["deviceType"] = android.os.Build.BRAND
            handler.complete(com.google.gson.Gson().toJson(info))
        }


        @JavascriptInterface
        fun htkSavePic(data: Any, jsCallback: CompletionHandler<Any>) {
            // The bare cast smart-casts data to JSONObject for the rest of the method and throws
            // if DSBridge passed anything else.
            data as JSONObject
            val permissionsUtil = XXPermissions.with(activity)
            // Saves a picture through ImageSaver once both storage permissions are granted, with
            // picBase64 preferred over picUrl. ImageSaver reports the string true on success, and
            // any other string is sent to the page as the failure reason. Adding System.nanoTime
            // to the name keeps repeated saves from sharing a file name.
            permissionsUtil.permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            permissionsUtil.request(object : OnPermission {
                override fun hasPermission(granted: List<String>?, isAll: Boolean) {
                    if (context != null && !isDetached && isAll) {
                        if (!TextUtils.isEmpty(data.optString("picBase64"))) {
                            val base64 = data.optString("picBase64")
                            val decodedString = Base64.decode(base64.replace("data:image/jpeg;base64,", ""), Base64.DEFAULT)
                            val decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)
                            ImageSaver.save(context, decodedByte, "shave_pic" + System.nanoTime(), object : HandleCallBack {
                                override fun onHandle(s: String) {
                                    if (s == "true") {
                                        val json = JSONObject()
                                        json.put("isSuccess", true)
                                        json.put("reason", "")
                                        jsCallback.complete(json)
                                    } else {
                                        val json = JSONObject()
                                        json.put("isSuccess", false)
                                        json.put("reason", s)
                                        jsCallback.complete(json)
                                    }
                                }
                            })
                        } else if (!TextUtils.isEmpty(data.optString("picUrl"))) {
                            // The download blocks, so it runs on the pool thread, and ImageSaver
                            // is called back on the UI thread.
                            ActivityTracker.holder.threadPool.execute {
                                val bitmap = try {
                                    val url = URL(data.optString("picUrl"))
                                    val o = Glide.with(activity!!).load(url).submit().get()
                                    (o as BitmapDrawable).bitmap
                                } catch (e: Exception) {
                                    jsCallback.complete(JSONObject().put("isSuccess", false).put("reason", e.message ?: ""))
                                    return@execute
                                }
                                activity?.runOnUiThread {
                                    ImageSaver.save(context, bitmap, "shave_pic" + System.nanoTime(), object : HandleCallBack {
                                        override fun onHandle(s: String) {
                                            if (s == "true") {
                                                val json = JSONObject()
                                                json.put("isSuccess", true)
                                                json.put("reason", "")
                                                jsCallback.complete(json)
                                            } else {
                                                val json = JSONObject()
                                                json.put("isSuccess", false)
                                                json.put("reason", s)
                                                jsCallback.complete(json)
                                            }
                                        }
                                    })
                                }
                            }
                        }
                    }
                }

                // A denial only shows a toast or, for a permanent denial (quick), opens the
                // settings screen.
                override fun noPermission(denied: List<String>?, quick: Boolean) {
                    if (quick) {
                        ToastUtil.toastWaring("被永久拒绝授权，请手动授予权限")
                        XXPermissions.gotoPermissionSettings(context)
                    } else {
                        ToastUtil.toastWaring("获取权限失败,可能会影响您的使用")
                    }
                }
            })
        }

    }

    /**
     * Every entry point builds a fresh WebFragment with the caller's Bundle as its arguments. The
     * keys read in onViewCreated, doAfterAnim and buildQueryString (keyWebUrl, key_web_title,
     * sign, register, posSn, customerNo and others) must therefore be put into that Bundle by the
     * caller.
     */
    companion object {

        fun startSingleTop(from: SupportFragment, bundle: Bundle) {
            val fragment = WebFragment()
            fragment.arguments = bundle
            // Launch mode 1 is Fragmentation's SINGLETOP.
            from.start(fragment, 1)
        }

        fun start(from: SupportFragment, bundle: Bundle) {
            val fragment = WebFragment()
            fragment.arguments = bundle
            from.start(fragment)
        }

        /** Request code of the web page opened for a result. */
        const val REQUEST_CODE = 1001

        /**
         * newInstance, startWeb and openWebPage all call start and return Unit, so none of them
         * hands back the fragment.
         */
        fun newInstance(from: SupportFragment, bundle: Bundle) = start(from, bundle)

        fun startWeb(from: SupportFragment, bundle: Bundle) = start(from, bundle)

        fun openWebPage(from: SupportFragment, bundle: Bundle) = start(from, bundle)

        /**
         * Starts the fragment for a result under REQUEST_CODE, which the caller receives through
         * Fragmentation's fragment-result callback.
         */
        fun startForResult(from: SupportFragment, bundle: Bundle) {
            val fragment = WebFragment()
            fragment.arguments = bundle
            from.startForResult(fragment, REQUEST_CODE)
        }

        /**
         * Static route to shareImage for callers that hold a WebFragment.
         */
        fun callShareImage(fragment: WebFragment, bitmap: Bitmap, data: JSONObject, jsCallback: CompletionHandler<Any>) {
            fragment.shareImage(bitmap, data, jsCallback)
        }
    }
}
