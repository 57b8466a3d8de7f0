package app.auth

import com.velrorio.base.BaseFragment
import com.velrorio.base.callback.RefreshBackListener
import retrofit2.Response
import rx.Observable

/**
 * Starts a request for a fragment through TokenRefreshHelper (the token is checked, and refreshed
 * when it is about to expire, before the request goes out). Also imported as ApiHelper.
 */
object RequestHelper {

    @JvmStatic
    fun <T> request(observable: Observable<Response<T>>, callback: ResultCallback<T, *>, fragment: BaseFragment<*, *>, callBack: RefreshBackListener?) {
        TokenRefreshHelper.executeWithFragment(observable, callback, fragment, callBack)
    }

    @JvmStatic
    fun <T, M> executeWithFragment(observable: Observable<Response<T>>, callback: ResultCallback<T, M>, fragment: BaseFragment<*, *>, callBack: RefreshBackListener?) {
        TokenRefreshHelper.executeWithFragment(observable, callback, fragment, callBack)
    }

    @JvmStatic
    fun <T, M> apiCall(observable: Observable<Response<T>>, callback: ApiCallbackWithOutBaseBean<T, M>, fragment: BaseFragment<*, *>, callBack: RefreshBackListener?) {
        TokenRefreshHelper.executeWithFragment(observable, callback, fragment, callBack)
    }
}
