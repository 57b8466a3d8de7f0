/*
 * A list of three permission cards. Each card pushes PermissionDetailsFragment with its KEY_TYPE,
 * and the details page picks its texts and status check from that value.
 */
package com.fenvetix.ztk.ui.personal.safe

import android.os.Bundle
import android.view.View
import com.fenvetix.ztk.R
import com.fenvetix.ztk.databinding.FragmentPermissionBinding
import com.fenvetix.ztk.viewmodel.CommonModel
import com.velrorio.base.BaseFragment
import me.yokeyword.fragmentation.SupportFragment

/**
 * 系统权限管理: one card for each permission the app asks for (location, camera, photos).
 */
class PermissionFragment : BaseFragment<FragmentPermissionBinding, CommonModel>() {

    companion object {
        /**
         * Pushes this page onto the given fragment's stack with the bundle as arguments.
         */
        fun newInstance(fragment: SupportFragment, bundle: Bundle?) {
            PermissionFragment().let {
                it.arguments = bundle
                fragment.start(it)
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_permission

    override fun getVariableId(): Int = 8

    override fun doAfterAnim() {
        // The card listeners are attached after the enter animation.
        mBinding.cdPosition.setOnClickListener(this)
        mBinding.cdCamera.setOnClickListener(this)
        mBinding.cdPhoto.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        // Maps the card id to a type; any other id returns without opening anything.
        val type = when (v!!.id) {
            R.id.cd_position -> PermissionDetailsFragment.TYPE_POSITION
            R.id.cd_camera -> PermissionDetailsFragment.TYPE_CAMERA
            R.id.cd_photo -> PermissionDetailsFragment.TYPE_PHOTO
            else -> return
        }
        val bundle = Bundle()
        // The bundle carries only the type.
        bundle.putString(PermissionDetailsFragment.KEY_TYPE, type)
        PermissionDetailsFragment.newInstance(this, bundle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolBar("系统权限管理")
    }
}
