package com.fenvetix.ztk.api

/**
 * 服务器环境
 *
 * The hosts below are placeholders. When the Java system property `ztk.server` is set (for
 * example "http://127.0.0.1:54321/"), every address of both environments is rooted at that server
 * instead. It is read on each access, so a server started later is still picked up.
 */
enum class Environment(
    private val defaultPath: String,
    private val defaultWebPath: String,
    private val defaultDsWebPath: String,
    private val defaultRegisterPath: String,
    private val defaultTkApi: String,
    private val defaultWsmsdApi: String
) {
    PRODUCT(
        "https://api.example/api/",
        "https://activity.example/",
        "https://front.example/dsbx/index.html#/",
        "https://register.example/register/",
        "https://tk.example/tk/",
        "https://wsmsd.example/wsmsd/"
    ),
    DEV_OUTER(
        "http://api-test.example/api/",
        "http://static-test.example/",
        "http://front-test.example/dsbx/index.html#/",
        "http://register-test.example/register/",
        "http://tk-test.example/tk/",
        "http://wsmsd-test.example/wsmsd/"
    );

    private var webPathSet: String? = null
    private var dsWebPathSet: String? = null

    //主接口
    val path: String
        get() = serverRoot()?.plus("api/") ?: defaultPath

    //H5页面
    var webPath: String
        get() = webPathSet ?: serverRoot()?.plus("h5/") ?: defaultWebPath
        set(value) {
            webPathSet = value
        }

    //电销H5页面
    var dsWebPath: String
        get() = dsWebPathSet ?: serverRoot()?.plus("dsbx/index.html#/") ?: defaultDsWebPath
        set(value) {
            dsWebPathSet = value
        }

    //商户进件
    val registerPath: String
        get() = serverRoot()?.plus("register/") ?: defaultRegisterPath

    //好推客
    val tkApi: String
        get() = serverRoot()?.plus("tk/") ?: defaultTkApi

    //发票
    val wsmsdApi: String
        get() = serverRoot()?.plus("wsmsd/") ?: defaultWsmsdApi

    companion object {
        const val SERVER_PROPERTY = "ztk.server"

        /**
         * The server named by the `ztk.server` property, always ending in "/", or null when unset.
         */
        @JvmStatic
        fun serverRoot(): String? {
            val server = System.getProperty(SERVER_PROPERTY)
            if (server.isNullOrBlank()) {
                return null
            }
            return if (server.endsWith("/")) server else "$server/"
        }
    }
}
