package com.fenvetix.ztk.api

import app.auth.ResponseConverterFactory
import app.auth.TokenRefreshHelper

import l.c0

import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

import java.util.concurrent.TimeUnit

/**
 * Each client/service pair lives in its own field, and every write to those fields happens under
 * the ApiClient class lock.
 */
object ApiClient {

    //接口请求
    private var sUserClient    : c0.a? = null
    private var sEncryptClient : c0.a? = null
    private var sClient        : c0?   = null
    private var sUserApiService: ApiService? = null
    //不加密的
    private var sEncryptApiService: ApiService? = null
    //不加密的
    private var sHAOTKUSERClient : c0.a? = null
    private var sHAOTKUSERApiService: ApiService? = null
    private var sHAOTKTERMINALClient : c0.a? = null
    private var sHAOTKTERMINALApiService: ApiService? = null

    /**
     * 推送
     *
     */
    @JvmStatic
    fun recreateTKPush(): ApiService {
            // Builds a new client and service on every call and stores neither, so each caller
            // gets its own instance.
            val builder = c0.a()
            // Every client in this object uses the same three 30-second settings; keep them in
            // step across all builders.
            builder.d(30L, TimeUnit.SECONDS)
            builder.K(30L, TimeUnit.SECONDS)
            builder.M(30L, TimeUnit.SECONDS)
            val interceptor = BasicInterceptor()
            interceptor.isEncrypt = false
            builder.a(interceptor)
            TokenRefreshHelper.configureClient(builder)
            val client = builder.c()
            // Retrofit picks the first converter factory that accepts a type, so Scalars handles
            // String bodies before ResponseConverterFactory, and Gson, which accepts any type, has
            // to stay last.
            val retrofit = Retrofit.Builder().baseUrl(ApiService.API_SERVER_URL.tkApi + "tkpush/").addConverterFactory(ScalarsConverterFactory.create()).addConverterFactory(ResponseConverterFactory()).addConverterFactory(GsonConverterFactory.create()).addCallAdapterFactory(RxJavaCallAdapterFactory.create()).client(client).build()
            val apiService = retrofit.create(ApiService::class.java)
            return apiService
    }

    /**
     * 获取用户联盟信息
     */
    @JvmStatic
    fun recreateUser(): ApiService {

        // Always rebuilds and replaces sUserClient and sUserApiService; callers still holding the
        // previous service keep using it.
        synchronized(ApiClient::class.java) {

            sUserClient = c0.a()
            sUserClient!!.d(30L, TimeUnit.SECONDS)
            sUserClient!!.K(30L, TimeUnit.SECONDS)
            sUserClient!!.M(30L, TimeUnit.SECONDS)
            val interceptor = BasicInterceptor()
            interceptor.isEncrypt = false
            sUserClient!!.a(interceptor)
            TokenRefreshHelper.configureClient(sUserClient!!)
            val client = sUserClient!!.c()
            // Retrofit requires a base URL ending in "/", which the "htkuser/" suffix provides, so
            // relative endpoint paths resolve under it.
            val retrofit = Retrofit.Builder().baseUrl(ApiService.API_SERVER_URL.tkApi + "htkuser/").addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(ResponseConverterFactory()).addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create()).client(client).build()
            sUserApiService = retrofit.create(ApiService::class.java)
        }
        // This fills sUserApiService, not the sHAOTKUSERApiService cache read by retrofitUser,
        // though both use the same base URL.
        return this!!.sUserApiService!!
    }

    private fun retrofitEncrypt(): ApiService {
        // Double-checked lazy build: the outer check skips the lock once the service exists, and
        // the inner check stops a thread that waited on the lock from building a second one.
        if (sEncryptApiService == null) {
            synchronized(ApiClient::class.java) {
                if (sEncryptApiService == null) {
                    sEncryptClient = c0.a()
                    sEncryptClient!!.d(30L, TimeUnit.SECONDS)
                    sEncryptClient!!.K(30L, TimeUnit.SECONDS)
                    sEncryptClient!!.M(30L, TimeUnit.SECONDS)
                    val interceptor = BasicInterceptor()
                    interceptor.isEncrypt = false
                    sEncryptClient!!.a(interceptor)
                    TokenRefreshHelper.configureClient(sEncryptClient!!)
                    val client = sEncryptClient!!.c()
                    // This base uses API_SERVER_URL.path with no suffix, unlike the tkApi-based
                    // services.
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
    fun getClient(isEncrypt: Boolean): c0 {
        // The client is built only on the first call; later calls return the cached one whatever
        // isEncrypt is passed.
        if (sClient == null) {
            synchronized(ApiClient::class.java) {
                if (sClient == null) {
                    val tempClient = c0.a()
                    tempClient.d(30L, TimeUnit.SECONDS)
                    tempClient.K(30L, TimeUnit.SECONDS)
                    tempClient.M(30L, TimeUnit.SECONDS)
                    val interceptor = BasicInterceptor(isEncrypt)
                    interceptor.isEncrypt = false
                    tempClient.a(interceptor)
                    TokenRefreshHelper.configureClient(tempClient)
                    sClient = tempClient.c()
                }
            }
        }
        return sClient!!
    }

    /**
     * 获取好推客的参数的
     */
    fun recreateHaoTK(): ApiService {

        // Always rebuilds and replaces the fields that retrofitHaoTK reads, so later retrofitHaoTK
        // calls return this new service.
        synchronized(ApiClient::class.java) {

            sHAOTKTERMINALClient = c0.a()
            sHAOTKTERMINALClient!!.d(30L, TimeUnit.SECONDS)
            sHAOTKTERMINALClient!!.K(30L, TimeUnit.SECONDS)
            sHAOTKTERMINALClient!!.M(30L, TimeUnit.SECONDS)
            val interceptor = BasicInterceptor()
            interceptor.isEncrypt = false
            sHAOTKTERMINALClient!!.a(interceptor)
            TokenRefreshHelper.configureClient(sHAOTKTERMINALClient!!)
            val client = sHAOTKTERMINALClient!!.c()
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
        // Returns the lazily built service on API_SERVER_URL.path, creating it on first use.
        return retrofitEncrypt()
    }

        /**
         * Rebuilds the path service under the lock, then calls recreateHaoTK and recreateUser,
         * each taking the lock separately. The three swaps are not atomic as a group, so a caller
         * in between can see a mix of old and new services. The sHAOTKUSERApiService cache used by
         * retrofitUser is left unchanged.
         */
        fun retrofitCreate() {
            synchronized(ApiClient::class.java) {

                sEncryptClient = c0.a()
                sEncryptClient!!.d(30L, TimeUnit.SECONDS)
                sEncryptClient!!.K(30L, TimeUnit.SECONDS)
                sEncryptClient!!.M(30L, TimeUnit.SECONDS)
                val interceptor = BasicInterceptor()
                interceptor.isEncrypt = false
                sEncryptClient!!.a(interceptor)
                TokenRefreshHelper.configureClient(sEncryptClient!!)
                val client = sEncryptClient!!.c()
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
        // Shares its fields with recreateHaoTK, so this returns whichever of the two built the
        // service last.
        if (sHAOTKTERMINALApiService == null) {
            synchronized(ApiClient::class.java) {
                if (sHAOTKTERMINALApiService == null) {
                    sHAOTKTERMINALClient = c0.a()
                    sHAOTKTERMINALClient!!.d(30L, TimeUnit.SECONDS)
                    sHAOTKTERMINALClient!!.K(30L, TimeUnit.SECONDS)
                    sHAOTKTERMINALClient!!.M(30L, TimeUnit.SECONDS)
                    val interceptor = BasicInterceptor()
                    interceptor.isEncrypt = false
                    sHAOTKTERMINALClient!!.a(interceptor)
                    TokenRefreshHelper.configureClient(sHAOTKTERMINALClient!!)
                    val client = sHAOTKTERMINALClient!!.c()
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
        // Caches in the sHAOTKUSER fields, separate from the sUser fields that recreateUser
        // replaces.
        if (sHAOTKUSERApiService == null) {
            synchronized(ApiClient::class.java) {
                if (sHAOTKUSERApiService == null) {
                    sHAOTKUSERClient = c0.a()
                    sHAOTKUSERClient!!.d(30L, TimeUnit.SECONDS)
                    sHAOTKUSERClient!!.K(30L, TimeUnit.SECONDS)
                    sHAOTKUSERClient!!.M(30L, TimeUnit.SECONDS)
                    val interceptor = BasicInterceptor()
                    interceptor.isEncrypt = false
                    sHAOTKUSERClient!!.a(interceptor)
                    TokenRefreshHelper.configureClient(sHAOTKUSERClient!!)
                    val client = sHAOTKUSERClient!!.c()
                    val retrofit = Retrofit.Builder().baseUrl(ApiService.API_SERVER_URL.tkApi + "htkuser/").addConverterFactory(ScalarsConverterFactory.create())
                            .addConverterFactory(ResponseConverterFactory()).addConverterFactory(GsonConverterFactory.create())
                            .addCallAdapterFactory(RxJavaCallAdapterFactory.create()).client(client).build()
                    sHAOTKUSERApiService = retrofit.create(ApiService::class.java)
                }
            }
        }
        return sHAOTKUSERApiService!!
    }

}
