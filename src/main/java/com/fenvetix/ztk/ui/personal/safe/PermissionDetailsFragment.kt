/*
 * Shows one permission, chosen by the KEY_TYPE argument: why the app asks for it, whether it is
 * granted, and how to change it. onViewCreated reads the type into mType and writes the fixed
 * texts; showStatus and isGranted read mType to build the usage line and the live grant state. The
 * status is built again whenever the page becomes visible, so a change made in the system settings
 * shows up on return. The settings button opens this app's system details page.
 */
package com.fenvetix.ztk.ui.personal.safe

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.core.content.ContextCompat
import com.fenvetix.ztk.R
import com.fenvetix.ztk.databinding.FragmentPermissopnDetailsBinding
import com.fenvetix.ztk.viewmodel.CommonModel
import com.velrorio.base.BaseFragment
import me.yokeyword.fragmentation.SupportFragment

/**
 * One permission: why the app asks for it, whether it is granted now, and how to change it in the
 * system settings.
 */
class PermissionDetailsFragment : BaseFragment<FragmentPermissopnDetailsBinding, CommonModel>() {

    companion object {
        /**
         * Bundle key; its values are the three TYPE_ constants below.
         */
        const val KEY_TYPE = "permissionType"
        const val TYPE_POSITION = "position"
        const val TYPE_CAMERA = "camera"
        const val TYPE_PHOTO = "photo"

        /**
         * Pushes the page onto the caller's stack; a null bundle leads to the location page.
         */
        fun newInstance(fragment: SupportFragment, bundle: Bundle?) {
            PermissionDetailsFragment().let {
                it.arguments = bundle
                fragment.start(it)
            }
        }
    }

    /**
     * Location by default until onViewCreated reads the argument.
     */
    private var mType = TYPE_POSITION

    override fun getLayoutId(): Int = R.layout.fragment_permissopn_details

    override fun getVariableId(): Int = 8

    override fun doAfterAnim() {
        // The settings listener is attached only after the enter animation.
        mBinding.tvSetting.setOnClickListener(this)
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        // The user may come back from the system settings with the permission changed.
        if (isBindingInit()) {
            // Runs only when the binding exists, because showStatus writes into mBinding.
            showStatus()
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v!!.id) {
            R.id.tv_setting -> {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                // The package URI of this app makes Settings open the app's own details page and
                // not a general list.
                intent.data = Uri.fromParts("package", context!!.packageName, null)
                startActivity(intent)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing bundle, a missing key and an unknown string all end up on the location texts,
        // because every when below has location as its else branch.
        mType = arguments?.getString(KEY_TYPE, TYPE_POSITION) ?: TYPE_POSITION
        val name = when (mType) {
            TYPE_CAMERA -> "相机"
            TYPE_PHOTO -> "相册"
            else -> "位置信息"
        }
        // For the camera type the title is "相机权限", and the same name is reused in the question and
        // instruction texts.
        initToolBar(name + "权限")
        mBinding.tvQuestion.text = "直拓客为什么需要使用" + name + "权限？"
        mBinding.tvOperation.text = "如何开启或关闭" + name + "权限？"
        mBinding.tvPermissionOperation.text = "您可以点击下方“去设置”，在系统设置的“权限”中开启或关闭" + name +
                "权限。关闭后，相关功能将无法正常使用，但不影响其他功能。"
        showStatus()
    }

    private fun showStatus() {
        val usage = when (mType) {
            TYPE_CAMERA -> "用于拍摄身份证、银行卡照片，完成实名认证和结算卡绑定。"
            TYPE_PHOTO -> "用于从相册选择身份证、银行卡照片，以及保存图片。"
            else -> "用于展业签到和办理业务时获取您所在的位置。"
        }
        // The status is checked again on every call, never cached.
        val status = if (isGranted()) "已开启" else "未开启"
        mBinding.tvPermission.text = usage + "\n当前状态：" + status
    }

    private fun isGranted(): Boolean {
        val permissions = when (mType) {
            TYPE_CAMERA -> arrayOf(Manifest.permission.CAMERA)
            // The photo type checks only READ_EXTERNAL_STORAGE.
            TYPE_PHOTO -> arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
            else -> arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        }
        // any() means one granted permission is enough: for location, a coarse-only grant still
        // shows "已开启".
        return permissions.any {
            ContextCompat.checkSelfPermission(context!!, it) == PackageManager.PERMISSION_GRANTED
        }
    }
}
