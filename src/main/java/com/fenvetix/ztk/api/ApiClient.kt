/*
 * Builds and hands out Retrofit ApiService instances for several backends: one rooted at
 * API_SERVER_URL.path and others under tkApi at htkuser/, htkterminal/ and tkpush/, plus a bare
 * OkHttpClient. Every client gets 30-second connect, read and write timeouts, a BasicInterceptor
 * for headers and TokenRefreshHelper's configuration, and every Retrofit instance gets the same
 * converter and RxJava call adapter chain. retrofit(), retrofitHaoTK, retrofitUser and getClient
 * build once under the ApiClient class lock and then cache the result. recreateUser, recreateHaoTK
 * and retrofitCreate rebuild unconditionally and overwrite those caches, so a service fetched
 * after a recreate is the new instance. recreateTKPush caches nothing.
 */
package com.fenvetix.ztk.api

import app.auth.ResponseConverterFactory
import app.auth.TokenRefreshHelper

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

import java.util.concurrent.TimeUnit

object ApiClient {

    //接口请求
    private var sUserClient    : OkHttpClient.Builder? = null
    private var sEncryptClient : OkHttpClient.Builder? = null
    @Volatile
    private var sClient        : OkHttpClient?   = null
    /**
     * This field is not volatile: it is read only by recreateUser, right after that same call set
     * it, and its service is also copied into sHAOTKUSERApiService.
     */
    private var sUserApiService: ApiService? = null
    //不加密的
    @Volatile
    private var sEncryptApiService: ApiService? = null
    //不加密的
    private var sHAOTKUSERClient : OkHttpClient.Builder? = null
    @Volatile
    private var sHAOTKUSERApiService: ApiService? = null
    private var sHAOTKTERMINALClient : OkHttpClient.Builder? = null
    @Volatile
    private var sHAOTKTERMINALApiService: ApiService? = null

    /**
     * 推送
     *
     */
    @JvmStatic
    fun recreateTKPush(): ApiService {
            // Builds a fresh OkHttpClient and Retrofit on every call, with no lock and no cache,
            // so each returned ApiService has its own client and connection pool.
            val builder = OkHttpClient.Builder()
            builder.connectTimeout(30L, TimeUnit.SECONDS)
            builder.readTimeout(30L, TimeUnit.SECONDS)
            builder.writeTimeout(30L, TimeUnit.SECONDS)
            val interceptor = BasicInterceptor()
            interceptor.isEncrypt = false
            builder.addInterceptor(interceptor)
            TokenRefreshHelper.configureClient(builder)
            val client = builder.build()
            // Retrofit asks converter factories in the order they were added. Scalars claims
            // String and primitive bodies first, and Gson, which accepts any type, comes last so
            // it cannot shadow the others. A relative endpoint such as a/b resolves to tkApi +
            // "tkpush/a/b", while a path starting with / would resolve from the host root instead.
            val retrofit = Retrofit.Builder().baseUrl(ApiService.API_SERVER_URL.tkApi + "tkpush/").addConverterFactory(ScalarsConverterFactory.create()).addConverterFactory(ResponseConverterFactory()).addConverterFactory(GsonConverterFactory.create()).addCallAdapterFactory(RxJavaCallAdapterFactory.create()).client(client).build()
            return retrofit.create(ApiService::class.java)
    }

    /**
     * 获取用户联盟信息
     */
    @JvmStatic
    fun recreateUser(): ApiService {

        // Unlike retrofitUser, this builds unconditionally; the lock only keeps concurrent callers
        // from interleaving their writes to sUserClient and the service fields.
        synchronized(ApiClient::class.java) {

            sUserClient = OkHttpClient.Builder()
            sUserClient!!.connectTimeout(30L, TimeUnit.SECONDS)
            sUserClient!!.readTimeout(30L, TimeUnit.SECONDS)
            sUserClient!!.writeTimeout(30L, TimeUnit.SECONDS)
            val interceptor = BasicInterceptor()
            interceptor.isEncrypt = false
            sUserClient!!.addInterceptor(interceptor)
            TokenRefreshHelper.configureClient(sUserClient!!)
            val client = sUserClient!!.build()
            val retrofit = Retrofit.Builder().baseUrl(ApiService.API_SERVER_URL.tkApi + "htkuser/").addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(ResponseConverterFactory()).addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create()).client(client).build()
            sUserApiService = retrofit.create(ApiService::class.java)
            sHAOTKUSERApiService = sUserApiService
        }
        // This also replaces the sHAOTKUSERApiService cache read by retrofitUser, which uses the
        // same base URL.
        return this!!.sUserApiService!!
    }

    private fun retrofitEncrypt(): ApiService {
        // This uses double-checked locking. The unlocked check lets the common case skip the lock,
        // and the second check inside stops a thread that waited on the lock from building a
        // second service after another thread already built one. @Volatile on sEncryptApiService
        // makes the unlocked read see a fully built instance.
        if (sEncryptApiService == null) {
            synchronized(ApiClient::class.java) {
                if (sEncryptApiService == null) {
                    sEncryptClient = OkHttpClient.Builder()
                    sEncryptClient!!.connectTimeout(30L, TimeUnit.SECONDS)
                    sEncryptClient!!.readTimeout(30L, TimeUnit.SECONDS)
                    sEncryptClient!!.writeTimeout(30L, TimeUnit.SECONDS)
                    val interceptor = BasicInterceptor()
                    interceptor.isEncrypt = false
                    sEncryptClient!!.addInterceptor(interceptor)
                    TokenRefreshHelper.configureClient(sEncryptClient!!)
                    val client = sEncryptClient!!.build()
                    // This service is rooted at API_SERVER_URL.path rather than tkApi, so the
                    // endpoints it reaches differ from those of the htkuser/, htkterminal/ and
                    // tkpush/ services.
                    val retrofit = Retrofit.Builder().baseUrl(ApiService.API_SERVER_URL.path)
                            .addConverterFactory(ScalarsConverterFactory.create())
                            .addConverterFactory(ResponseConverterFactory()).addConverterFactory(GsonConverterFactory.create())
                            .addCallAdapterFactory(RxJavaCallAdapterFactory.create()).client(client).build()
                    sEncryptApiService = retrofit.create(ApiService::class.java)
                }
            }
        }
        return this!!.sEncryptApiService!!
    }

    /**
     * 初始化client
     */
    fun getClient(isEncrypt: Boolean): OkHttpClient {
        // Only the first call builds the client, so its isEncrypt argument fixes the interceptor
        // for good; later calls return the cached client whatever they pass.
        if (sClient == null) {
            synchronized(ApiClient::class.java) {
                if (sClient == null) {
                    val tempClient = OkHttpClient.Builder()
                    tempClient.connectTimeout(30L, TimeUnit.SECONDS)
                    tempClient.readTimeout(30L, TimeUnit.SECONDS)
                    tempClient.writeTimeout(30L, TimeUnit.SECONDS)
                    // The argument goes to BasicInterceptor's needAuth, so a first call of
                    // getClient(false) yields a client that never sends the Authorization header;
                    // the isEncrypt property set next is a separate field.
                    val interceptor = BasicInterceptor(isEncrypt)
                    interceptor.isEncrypt = false
                    tempClient.addInterceptor(interceptor)
                    TokenRefreshHelper.configureClient(tempClient)
                    sClient = tempClient.build()
                }
            }
        }
        return sClient!!
    }

    /**
     * 获取好推客的参数的
     */
    fun recreateHaoTK(): ApiService {

        // Rebuilds the htkterminal/ service every time and overwrites the cache that retrofitHaoTK
        // checks, so later retrofitHaoTK calls return this instance; services already handed out
        // keep their old client.
        synchronized(ApiClient::class.java) {

            sHAOTKTERMINALClient = OkHttpClient.Builder()
            sHAOTKTERMINALClient!!.connectTimeout(30L, TimeUnit.SECONDS)
            sHAOTKTERMINALClient!!.readTimeout(30L, TimeUnit.SECONDS)
            sHAOTKTERMINALClient!!.writeTimeout(30L, TimeUnit.SECONDS)
            val interceptor = BasicInterceptor()
            interceptor.isEncrypt = false
            sHAOTKTERMINALClient!!.addInterceptor(interceptor)
            TokenRefreshHelper.configureClient(sHAOTKTERMINALClient!!)
            val client = sHAOTKTERMINALClient!!.build()
            val retrofit = Retrofit.Builder().baseUrl(ApiService.API_SERVER_URL.tkApi + "htkterminal/").addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(ResponseConverterFactory()).addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create()).client(client).build()
            sHAOTKTERMINALApiService = retrofit.create(ApiService::class.java)
        }
        return this!!.sHAOTKTERMINALApiService!!
    }

    /**
     * 默认请求不加密
     * @return ApiService
     */
    fun retrofit(): ApiService {
        // Only delegates, so every retrofit() caller shares the single path-rooted service until
        // retrofitCreate replaces it.
        return retrofitEncrypt()
    }

        /**
         * Rebuilds the path service under the lock, then calls recreateHaoTK and recreateUser,
         * each taking the lock separately. The three swaps are not atomic as a group, so a caller
         * in between can see a mix of old and new services. recreateUser also replaces the
         * sHAOTKUSERApiService cache used by retrofitUser.
         */
        fun retrofitCreate() {
            // Uses the same configuration as retrofitEncrypt but without the null checks, so the
            // next retrofit() call returns this new instance instead of the old one.
            synchronized(ApiClient::class.java) {

                sEncryptClient = OkHttpClient.Builder()
                sEncryptClient!!.connectTimeout(30L, TimeUnit.SECONDS)
                sEncryptClient!!.readTimeout(30L, TimeUnit.SECONDS)
                sEncryptClient!!.writeTimeout(30L, TimeUnit.SECONDS)
                val interceptor = BasicInterceptor()
                interceptor.isEncrypt = false
                sEncryptClient!!.addInterceptor(interceptor)
                TokenRefreshHelper.configureClient(sEncryptClient!!)
                val client = sEncryptClient!!.build()
                val retrofit = Retrofit.Builder().baseUrl(ApiService.API_SERVER_URL.path)
                        .addConverterFactory(ScalarsConverterFactory.create())
                        .addConverterFactory(ResponseConverterFactory()).addConverterFactory(GsonConverterFactory.create())
                        .addCallAdapterFactory(RxJavaCallAdapterFactory.create()).client(client).build()
                sEncryptApiService = retrofit.create(ApiService::class.java)
            }

            /**
             * 刷新一下好推客
             */
            recreateHaoTK()

            /**
             * 刷新一下用户联盟的接口
             */
            recreateUser()
        }


    /**
     * 获取好推客联盟参数
     */
    fun retrofitHaoTK(): ApiService {
        // Lazily builds the htkterminal/ service with the same double-checked locking as
        // retrofitEncrypt; once recreateHaoTK has run, the field is non-null and this returns that
        // instance without building.
        if (sHAOTKTERMINALApiService == null) {
            synchronized(ApiClient::class.java) {
                if (sHAOTKTERMINALApiService == null) {
                    sHAOTKTERMINALClient = OkHttpClient.Builder()
                    sHAOTKTERMINALClient!!.connectTimeout(30L, TimeUnit.SECONDS)
                    sHAOTKTERMINALClient!!.readTimeout(30L, TimeUnit.SECONDS)
                    sHAOTKTERMINALClient!!.writeTimeout(30L, TimeUnit.SECONDS)
                    val interceptor = BasicInterceptor()
                    interceptor.isEncrypt = false
                    sHAOTKTERMINALClient!!.addInterceptor(interceptor)
                    TokenRefreshHelper.configureClient(sHAOTKTERMINALClient!!)
                    val client = sHAOTKTERMINALClient!!.build()
                    val retrofit = Retrofit.Builder().baseUrl(ApiService.API_SERVER_URL.tkApi + "htkterminal/").addConverterFactory(ScalarsConverterFactory.create())
                            .addConverterFactory(ResponseConverterFactory()).addConverterFactory(GsonConverterFactory.create())
                            .addCallAdapterFactory(RxJavaCallAdapterFactory.create()).client(client).build()
                    sHAOTKTERMINALApiService = retrofit.create(ApiService::class.java)
                }
            }
        }
        return sHAOTKTERMINALApiService!!
    }

    /**
     * 获取用户请求
     */
    fun retrofitUser(): ApiService {
        // Caches in the sHAOTKUSER fields; recreateUser replaces the service cached here.
        if (sHAOTKUSERApiService == null) {
            // Same double-checked build as retrofitHaoTK but rooted at htkuser/; recreateUser
            // builds an equivalent service with its own client.
            synchronized(ApiClient::class.java) {
                if (sHAOTKUSERApiService == null) {
                    sHAOTKUSERClient = OkHttpClient.Builder()
                    sHAOTKUSERClient!!.connectTimeout(30L, TimeUnit.SECONDS)
                    sHAOTKUSERClient!!.readTimeout(30L, TimeUnit.SECONDS)
                    sHAOTKUSERClient!!.writeTimeout(30L, TimeUnit.SECONDS)
                    val interceptor = BasicInterceptor()
                    interceptor.isEncrypt = false
                    sHAOTKUSERClient!!.addInterceptor(interceptor)
                    TokenRefreshHelper.configureClient(sHAOTKUSERClient!!)
                    val client = sHAOTKUSERClient!!.build()
                    val retrofit = Retrofit.Builder().baseUrl(ApiService.API_SERVER_URL.tkApi + "htkuser/").addConverterFactory(ScalarsConverterFactory.create())
                            .addConverterFactory(ResponseConverterFactory()).addConverterFactory(GsonConverterFactory.create())
                            .addCallAdapterFactory(RxJavaCallAdapterFactory.create()).client(client).build()
                    sHAOTKUSERApiService = retrofit.create(ApiService::class.java)
                }
            }
        }
        // The field is non-null here: it was either non-null at the first check or set inside the
        // lock, and no shown code sets it back to null.
        return sHAOTKUSERApiService!!
    }

}
