/*
 * Final screen after the account is closed. It offers no way back to the earlier steps. canBack
 * returns false, and both the toolbar home item and the login button call goLogin on the router
 * found under RouterPaths.CLASS_APP.
 */
package com.fenvetix.ztk.ui.personal.safe

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import com.fenvetix.lib.util.constants.RouterPaths
import com.fenvetix.wtb.router.IAppRouter
import com.fenvetix.wtb.router.RouterUtil
import com.fenvetix.ztk.R
import com.fenvetix.ztk.databinding.FragmentLogoffSuccessBinding
import com.fenvetix.ztk.viewmodel.CommonModel
import com.velrorio.base.BaseFragment
import me.yokeyword.fragmentation.SupportFragment

class LogoffSuccessFragment : BaseFragment<FragmentLogoffSuccessBinding, CommonModel>() {

    companion object {
        /**
         * No arguments are taken; LogoffCheckFragment starts it from its success callback after
         * the session user info is cleared.
         */
        fun newInstance(fragment: SupportFragment) {
            fragment.start(LogoffSuccessFragment())
        }
    }

    /**
     * Reports that this screen cannot go back, which leaves the login route as the only exit shown
     * here.
     */
    override fun canBack(): Boolean {
        return false
    }

    override fun getLayoutId(): Int = R.layout.fragment_logoff_success

    override fun getVariableId(): Int = 8

    override fun doAfterAnim() {
    }

    /**
     * The home item is consumed by returning true after routing to login. Any other item falls
     * through to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when(item.itemId) {
            android.R.id.home -> {
                // The cast throws ClassCastException if the lookup returns something that is not
                // an IAppRouter.
                val appRouter:IAppRouter = RouterUtil.get(RouterPaths.CLASS_APP) as IAppRouter
                appRouter.goLogin()
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initToolBar("注销完成 ")

        // Uses the same route as the toolbar home item, so both exits end at login.
        mBinding.tvLogin.setOnClickListener {
            val appRouter:IAppRouter = RouterUtil.get(RouterPaths.CLASS_APP) as IAppRouter
            appRouter.goLogin()
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
