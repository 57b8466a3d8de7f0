/*
 * Sends requests to absolute URLs. create wraps the JSON options in a Builder. Each verb call on
 * the Builder builds a new OkHttp client and Retrofit service from those options, then casts the
 * Any-typed answer to the caller's type. Nothing is cached between calls, so the options are read
 * at the moment of each call.
 */
package app.auth

import com.fenvetix.ztk.api.ApiClient
import com.fenvetix.ztk.api.ApiService
import okhttp3.Interceptor
import org.json.JSONObject
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.QueryMap
import retrofit2.http.Url
import rx.Observable
import java.util.TreeMap
import java.util.concurrent.TimeUnit

/**
 * Requests to any absolute URL (the H5 pages' calls and a few addresses built at run time), with
 * the app's headers and token. The options are a JSON object: "timeout" in milliseconds and
 * "headers", an object of extra request headers. The answer's body is parsed as plain JSON (a
 * Map, a List or a value).
 */
object RequestBuilderFactory {

    @JvmStatic
    fun create(options: JSONObject): Builder {
        // The Builder keeps a reference to the options object, so edits made to it before a verb
        // call are seen by that call.
        return Builder(options)
    }

    /**
     * Keeps Map<String, Any> as Map<String, Object> in the generated signatures, because Retrofit
     * rejects parameter types that contain wildcards.
     */
    @JvmSuppressWildcards
    internal interface AnyService {
        @GET
        fun get(@Url url: String, @QueryMap map: Map<String, Any>): Observable<Response<Any>>

        @POST
        fun post(@Url url: String, @Body map: Map<String, Any>): Observable<Response<Any>>

        @PUT
        fun put(@Url url: String, @Body map: Map<String, Any>): Observable<Response<Any>>

        @HTTP(method = "DELETE", hasBody = true)
        fun delete(@Url url: String, @Body map: Map<String, Any>): Observable<Response<Any>>
    }

    class Builder internal constructor(private val options: JSONObject) {

        private fun service(): AnyService {
            // newBuilder copies the shared client's settings, so the timeouts and interceptor
            // below change only this request's client.
            val client = ApiClient.getClient(false).newBuilder()
            val timeout = options.optLong("timeout", 0L)
            // A zero, negative or missing timeout keeps the shared client's values. For example,
            // {"timeout": 15000} sets connect, read and write to 15 seconds each.
            if (timeout > 0) {
                client.connectTimeout(timeout, TimeUnit.MILLISECONDS)
                client.readTimeout(timeout, TimeUnit.MILLISECONDS)
                client.writeTimeout(timeout, TimeUnit.MILLISECONDS)
            }
            val headers = options.optJSONObject("headers")
            if (headers != null) {
                // This interceptor is added after the shared client's interceptors, so it
                // overrides same-named headers they set before proceeding. header() replaces a
                // value rather than appending one. optString sends non-string values as their
                // string form.
                client.addInterceptor(Interceptor { chain ->
                    val request = chain.request().newBuilder()
                    for (name in headers.keys()) {
                        request.header(name, headers.optString(name))
                    }
                    chain.proceed(request.build())
                })
            }
            // Retrofit requires a base URL, but each call's absolute @Url takes its place.
            // Converters are tried in order: Scalars handles String and primitive types, then
            // ResponseConverterFactory passes non-blank bodies on to Gson. Request maps are
            // written as JSON by Gson.
            return Retrofit.Builder().baseUrl(ApiService.API_SERVER_URL.path)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(ResponseConverterFactory()).addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create()).client(client.build()).build()
                    .create(AnyService::class.java)
        }

        @Suppress("UNCHECKED_CAST")
        fun <T> get(url: String, params: TreeMap<String, Any>): Observable<Response<T>> {
            // T is not checked. The body was parsed as Any, so T must fit what Gson gives for
            // Object: maps, lists, strings, Double numbers or booleans. TreeMap keeps keys sorted,
            // so {b=2, a=1} is sent as ?a=1&b=2.
            return service().get(url, params) as Observable<Response<T>>
        }

        @Suppress("UNCHECKED_CAST")
        fun <T> post(url: String, params: TreeMap<String, Any>): Observable<Response<T>> {
            // The params become the JSON body, and each verb call builds its own client and
            // service.
            return service().post(url, params) as Observable<Response<T>>
        }

        @Suppress("UNCHECKED_CAST")
        fun <T> put(url: String, params: TreeMap<String, Any>): Observable<Response<T>> {
            return service().put(url, params) as Observable<Response<T>>
        }

        @Suppress("UNCHECKED_CAST")
        fun <T> delete(url: String, params: TreeMap<String, Any>): Observable<Response<T>> {
            return service().delete(url, params) as Observable<Response<T>>
        }
    }
}
