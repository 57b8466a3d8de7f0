/*
 * A settings hub with two rows: one pushes PermissionFragment and the other pushes LogoffFragment
 * onto this fragment's stack. The toolbar title is set in onViewCreated.
 */
package com.fenvetix.ztk.ui.personal.safe

import android.os.Bundle
import android.view.View
import com.fenvetix.ztk.R
import com.fenvetix.ztk.databinding.FragmentSafeBinding
import com.fenvetix.ztk.viewmodel.CommonModel
import com.velrorio.base.BaseFragment
import me.yokeyword.fragmentation.SupportFragment

/**
 * 安全设置: leads to the system permission pages and to cancelling the account.
 */
class SafeSettingFragment : BaseFragment<FragmentSafeBinding, CommonModel>() {

    companion object {
        fun newInstance(fragment: SupportFragment, bundle: Bundle?) {
            SafeSettingFragment().let {
                it.arguments = bundle
                fragment.start(it)
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_safe

    override fun getVariableId(): Int = 8

    override fun doAfterAnim() {
        // The row listeners are attached after the enter animation.
        mBinding.llPermission.setOnClickListener(this)
        mBinding.llLogoff.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v!!.id) {
            R.id.ll_permission -> {
                // Both target pages are opened with null arguments.
                PermissionFragment.newInstance(this, null)
            }
            R.id.ll_logoff -> {
                LogoffFragment.newInstance(this, null)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolBar("安全设置")
    }
}
