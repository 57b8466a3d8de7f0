/*
 * Collects both sides of an identity card plus the holder's name and number, then hands them to
 * the next screen. Each side's image comes either from the gallery (picked, then cropped into a
 * fixed file) or from the camera screen (written straight to that file), and onActivityResult
 * routes each result by request code into recIDCard. Only the front image is compressed,
 * Base64-encoded and sent through IDPresenter for recognition. The presenter answers through
 * onOcrSubmitSucc and onOcrResultSucc, which either fill the name and number fields or poll again
 * through ocrResult, sharing mRetryCount. The next button checks the stored paths and fields
 * before opening UploadBankFragment.
 */
package com.fenvetix.ztk.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import com.baidu.ocr.ui.camera.CameraActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.signature.ObjectKey
import com.hjq.permissions.OnPermission
import com.hjq.permissions.XXPermissions
import com.fenvetix.lib.util.FileProvider7
import com.fenvetix.wtb.util.ToastUtil
import com.fenvetix.ztk.R
import com.fenvetix.ztk.databinding.FragmentIdBinding
import com.fenvetix.ztk.model.resp.OcrBean
import com.fenvetix.ztk.presenter.impl.IDPresenter
import com.fenvetix.ztk.util.FileUtils
import com.fenvetix.ztk.viewmodel.IDModel
import com.fenvetix.ztk.views.IDView
import com.velrorio.base.BaseFragment
import com.velrorio.base.dialog.LoadingDialog
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.velrorio.base.callback.CompressCallback
import com.velrorio.base.callback.ConfirmCallback as ConfirmListener
import com.velrorio.base.util.DensityUtil
import com.velrorio.base.util.DialogUtil
import com.velrorio.base.util.ImageUtil
import com.velrorio.base.util.PermissionUtil as PermissionUtils
import com.velrorio.base.util.TextColorUtils
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.util.TreeMap
import me.yokeyword.fragmentation.SupportFragment

class IDFragment : BaseFragment<FragmentIdBinding, IDModel>(), IDView {

    /**
     * Created in doAfterAnim, in the same step that registers the click listeners, so it exists
     * before any user action can reach it; every use dereferences it with !!.
     */
    var mPresenter: IDPresenter? = null

    companion object {
        /**
         * Creates the fragment with the given arguments and pushes it onto the Fragmentation stack
         * of the passed fragment; nothing is returned.
         */
        fun newInstance(fragment: SupportFragment, bundle: Bundle?) {
            val fragment1 = IDFragment()
            fragment1.arguments = bundle
            fragment.start(fragment1)
        }
    }

    private val REQUEST_CODE_CAMERA = 0x66

    /**
     * The request codes differ from each other and from REQUEST_CODE_CAMERA, so onActivityResult
     * can tell a gallery pick from a crop, and the front from the back.
     */
    val RC_CHOOSE_PHOTO_ID = 0x02//id_photo

    val CROP_ALBUM_PHOTO_ID = 0x03//id_photo

    val RC_CHOOSE_PHOTO_ID_BACK = 0x04//id_photo

    val CROP_ALBUM_PHOTO_ID_BACK = 0x05//id_photo

    val ID_CARD_SIDE_FRONT = "front" //正面

    val ID_CARD_SIDE_BACK = "back" //反面

    /**
     * Base names of the two image files under photoCover; reusing them means a new photo of a side
     * overwrites the previous one.
     */
    val ID_FONT_PATH_NAME = "id"//正面照片

    val ID_BACK_PATH_NAME = "id_back"//反面照片

    /**
     * Counts status polls for one front submission; reset to 0 when a front image is submitted and
     * when a "00" result arrives.
     */
    var mRetryCount = 0 //ocr失败重试次数

    val mWarningText = "无法识别身份证，请重新上传图片或手工输入"

    /**
     * 选择相册
     */
    private fun choosePhoto(requestCode: Int) {
        PermissionUtils.requestPermission(object : ConfirmListener {
            override fun onOk() {
                val helper = XXPermissions.with(activity)
                helper.permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                helper.request(object : OnPermission {
                    override fun hasPermission(granted: List<String>, isAll: Boolean) {
                        if (isAll) {
                            val intent = Intent(Intent.ACTION_PICK, null)
                            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
                            startActivityForResult(intent, requestCode)
                        } else {
                            ToastUtil.toastWaring("获取权限成功，部分权限未正常授予")
                        }
                    }

                    override fun noPermission(denied: List<String>, quick: Boolean) {
                        if (quick) {
                            XXPermissions.gotoPermissionSettings(context)
                        } else {
                            ToastUtil.toastWaring("获取权限失败")
                        }
                    }
                })
            }

            override fun onCancel() {

            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE)

    }

    private fun getPhotoFile(fileName: String): File {
        // The result is, for example, <filesDir>/photoCover/id.jpg for the front.
        val path = activity!!.filesDir.path + "/photoCover" + File.separator
        val file = File(path)
        if (!file.exists()) {
            file.mkdirs()
        }
        val photoFile = File(file, "$fileName.jpg")
        // An IOException is only printed and the File is still returned, so callers may receive a
        // file that does not exist.
        if (!photoFile.exists()!!) {
            try {
                photoFile.createNewFile()
            } catch (e: IOException) {
                e.printStackTrace()
            }

        }
        return photoFile
    }

    private fun ocrResult(batchNo: String, loadingDialog: LoadingDialog) {
        // Posted on tvNext only to use its handler. Trace: after submission mRetryCount is 0; each
        // run below 3 increments it and queries again after 1.5 s, so at most three queries are
        // made, and a fourth "01" reply dismisses the dialog and shows the warning.
        mBinding.tvNext.postDelayed(object : Runnable {
            override fun run() {
                if (mRetryCount < 3) {
                    mRetryCount += 1
                    val map = TreeMap<String, String>()
                    map["batchNo"] = batchNo
                    map["imageType"] = "ID_CARD"
                    mPresenter!!.ocrResult(map, loadingDialog)
                } else {
                    loadingDialog.dismiss()
                    ToastUtil.toastWaring(mWarningText)
                }
            }
        }, 1500)
    }

    private fun recIDCard(idCardSide: String, path: String) {
        if (idCardSide == ID_CARD_SIDE_FRONT) {
            if (!TextUtils.isEmpty(path)) {
                // The time-based signature and the skipped memory cache make Glide reload the
                // image, because the same file path is reused for every new photo.
                Glide.with(activity!!).load(path)
                        .signature(ObjectKey(System.currentTimeMillis()))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .centerCrop()
                        .skipMemoryCache(true)
                        .into(mBinding.ivId)
                // Recording the path here is what later lets the next button pass its front-image
                // check.
                mPath = path
            }
        } else {
            if (!TextUtils.isEmpty(path)) {
                Glide.with(activity!!).load(path)
                        .signature(ObjectKey(System.currentTimeMillis()))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .centerCrop()
                        .skipMemoryCache(true)
                        .into(mBinding.ivIdBack)
                mBinding.tvIdBackStatus.text = "已上传"
                mBackPath = path
            }
            // The back image is only shown and recorded; it is never sent for recognition.
            return
        }
        // Starts a fresh polling budget for this submission.
        mRetryCount = 0

        val map = TreeMap<String, String>()
        //文件读取到缓存里面
        FileInputStream(path).use { fs ->
            val buffer = ByteArray(fs.available())
            fs.read(buffer)
        }
        // The activity check drops the result if the fragment has lost its activity or the
        // activity is closing; the encoding and presenter call are then moved onto the main
        // thread, whichever thread the callback arrives on.
        ImageUtil.compress(FileUtils.getimage(path), 500, object : CompressCallback {
            override fun onCompressCallback(bmp: Bitmap) {
                val act = activity
                if (act == null || act.isFinishing) return
                act.runOnUiThread {
                    val base64 = ImageUtil.bitmapToBase64(bmp)
                    map["imageData"] = base64
                    map["imageType"] = "ID_CARD"
                    map["sourcechnl"] = "1"
                    // A new loading dialog is created here and passed along so the presenter
                    // callbacks, or ocrResult, can dismiss it when recognition ends.
                    mPresenter!!.ocrSubmit(idCardSide, map, DialogUtil.getLoadingDialog(fragmentManager))
                }
            }

        })
    }

    /**
     * 裁剪图片
     */
    private fun startPhotoZoom(uri: Uri, requestCode: Int, fileName: String) {
        // Builds a system crop request whose output goes into the side's fixed file rather than
        // coming back in the result data ("return-data" is false).
        val intent = Intent("com.android.camera.action.CROP")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        }
        intent.putExtra("crop", "true")
        intent.setDataAndType(uri, "image/*")
        //裁剪的宽高比例
        intent.putExtra("aspectX", mBinding.ivIdBack.width * 1.0f / mBinding.ivIdBack.height)
        intent.putExtra("aspectY", 1)
        intent.putExtra("outputX", mBinding.ivIdBack.width)
        intent.putExtra("outputY", mBinding.ivIdBack.height)
        intent.putExtra("scale", true)
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString())
        intent.putExtra("return-data", false)
        //输出路径
        val photoFile = getPhotoFile(fileName)
        // Deleting and recreating the file gives the crop tool an empty target, so a cancelled or
        // failed crop cannot leave an older image that looks new.
        if (photoFile.exists()) {
            photoFile.delete()
        }
        photoFile.createNewFile()
        val fileUri = FileProvider7.getUriForFile(context, getPhotoFile(fileName))
        intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri)
        //为可处理裁剪的应用授予Uri读写权限
        val resInfoList = activity!!.packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
        for (resolveInfo in resInfoList) {
            val packageName = resolveInfo.activityInfo.packageName
            activity!!.grantUriPermission(packageName, fileUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        intent.putExtra("noFaceDetection", true)
        startActivityForResult(intent, requestCode)
    }

    /**
     * 拍照
     */
    private fun takePhoto(type: String) {
        PermissionUtils.requestPermission(object : ConfirmListener {
            override fun onOk() {
                val helper = XXPermissions.with(activity)
                helper.permission(Manifest.permission.CAMERA)
                helper.request(object : OnPermission {
                    override fun hasPermission(granted: List<String>, isAll: Boolean) {
                        if (isAll) {
                            // The camera screen gets the side's output path and the side type. The
                            // type comes back in the result to pick the side.
                            val intent = Intent(activity, CameraActivity::class.java)
                            // The output file is chosen by side so the camera writes where
                            // onActivityResult will look for it afterwards.
                            val sDir = getPhotoFile(if (type == CameraActivity.CONTENT_TYPE_ID_CARD_FRONT) ID_FONT_PATH_NAME else ID_BACK_PATH_NAME)
                            intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH, sDir.absolutePath)
                            intent.putExtra(CameraActivity.KEY_CONTENT_TYPE, type)
                            startActivityForResult(intent, REQUEST_CODE_CAMERA)
                        } else {
                            ToastUtil.toastWaring("获取权限成功，部分权限未正常授予")
                        }
                    }

                    override fun noPermission(denied: List<String>, quick: Boolean) {
                        if (quick) {
                            XXPermissions.gotoPermissionSettings(context)
                        } else {
                            ToastUtil.toastWaring("获取权限失败")
                        }
                    }
                })
            }

            override fun onCancel() {

            }
        }, Manifest.permission.CAMERA)
    }

    override fun doAfterAnim() {
        mPresenter = IDPresenter(this)
        mBinding.ivId.setOnClickListener(this)
        mBinding.ivIdBack.setOnClickListener(this)
        mBinding.tvNext.setOnClickListener(this)
    }

    /**
     * Any result other than RESULT_OK is ignored, leaving the stored paths and images unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == RC_CHOOSE_PHOTO_ID) {
                if (data != null && data.data != null) {
                    startPhotoZoom(data.data!!, CROP_ALBUM_PHOTO_ID, ID_FONT_PATH_NAME)
                }
            } else if (requestCode == CROP_ALBUM_PHOTO_ID) {
                // The cropped image is read from the fixed file, because the crop request asked
                // for no data in the result.
                recIDCard(ID_CARD_SIDE_FRONT, getPhotoFile(ID_FONT_PATH_NAME).absolutePath)
            } else if (requestCode == RC_CHOOSE_PHOTO_ID_BACK) {
                if (data != null && data.data != null) {
                    startPhotoZoom(data.data!!, CROP_ALBUM_PHOTO_ID_BACK, ID_BACK_PATH_NAME)
                }
            } else if (requestCode == CROP_ALBUM_PHOTO_ID_BACK) {
                recIDCard(ID_CARD_SIDE_BACK, getPhotoFile(ID_BACK_PATH_NAME).absolutePath)
            } else if (requestCode == REQUEST_CODE_CAMERA) {
                if (data != null) {
                    // The camera screen returns the content type it was started with; if that type
                    // is empty or matches neither side, nothing happens.
                    val contentType = data.getStringExtra(CameraActivity.KEY_CONTENT_TYPE)
                    val file = getPhotoFile(if (contentType == CameraActivity.CONTENT_TYPE_ID_CARD_FRONT) ID_FONT_PATH_NAME else ID_BACK_PATH_NAME)
                    val filePath = file.absolutePath
                    if (!TextUtils.isEmpty(contentType)) {
                        if (CameraActivity.CONTENT_TYPE_ID_CARD_FRONT == contentType) {
                            recIDCard(ID_CARD_SIDE_FRONT, filePath)
                        } else if (CameraActivity.CONTENT_TYPE_ID_CARD_BACK == contentType) {
                            recIDCard(ID_CARD_SIDE_BACK, filePath)
                        }
                    }
                }
            }
        }
    }

    var mPath: String = ""
    var mBackPath: String = ""
    /**
     * Both image views open the same two-button dialog, differing only in request code and side;
     * the next button validates and moves on.
     */
    override fun onClick(view: View?) {
        super.onClick(view)
        when (view!!.id) {
            R.id.iv_id -> {
                val builder = MaterialDialog(context!!)
                builder.title(null, "提示")
                builder.message(null, "请选择图片")
                // Negative button opens the gallery, positive opens the camera; the dialog cannot
                // be dismissed by tapping outside it, so the user must pick a button.
                builder.negativeButton(null, TextColorUtils.colorize("相册", context!!.resources.getColor(R.color.blue_3A75F3))) { _ -> choosePhoto(RC_CHOOSE_PHOTO_ID) }
                builder.positiveButton(null, TextColorUtils.colorize("拍照", context!!.resources.getColor(R.color.blue_3A75F3))) { _ -> takePhoto(CameraActivity.CONTENT_TYPE_ID_CARD_FRONT) }
                builder.lifecycleOwner(activity!!)
                builder.cornerRadius(DensityUtil.dp2px(2), null)
                builder.cancelable(false)
                builder.show()
            }
            R.id.iv_id_back -> {
                val builder = MaterialDialog(context!!)
                builder.title(null, "提示")
                builder.message(null, "请选择图片")
                builder.negativeButton(null, TextColorUtils.colorize("相册", context!!.resources.getColor(R.color.blue_3A75F3))) { _ -> choosePhoto(RC_CHOOSE_PHOTO_ID_BACK) }
                builder.positiveButton(null, TextColorUtils.colorize("拍照", context!!.resources.getColor(R.color.blue_3A75F3))) { _ -> takePhoto(CameraActivity.CONTENT_TYPE_ID_CARD_BACK) }
                builder.lifecycleOwner(activity!!)
                builder.cornerRadius(DensityUtil.dp2px(2), null)
                builder.cancelable(false)
                builder.show()
            }
            R.id.tv_next -> {
                // Checks run in order and stop at the first failure: both images, then name, then
                // number, then number length.
                if (TextUtils.isEmpty(mPath) || TextUtils.isEmpty(mBackPath)) {
                    ToastUtil.toastWaring("身份证正反面不能为空")
                    return
                }
                if (mBinding.etName.text.toString().isEmpty()) {
                    ToastUtil.toastWaring("姓名不能为空")
                    return
                }
                if (mBinding.etId.text.toString().isEmpty()) {
                    ToastUtil.toastWaring("身份证号码不能为空")
                    return
                }
                // Only length is checked, so any 15- or 18-character entry passes, e.g. an
                // 18-character number ending in X.
                if (!(mBinding.etId.text.toString().length == 15 || mBinding.etId.text.toString().length == 18)) {
                    ToastUtil.toastWaring("身份证号码错误，请检查您输入的身份证号码")
                    return
                }
                val bundle = Bundle()
                bundle.putString("idPath", mPath)
                bundle.putString("idBackPath", mBackPath)
                bundle.putString("bankAccountName", mBinding.etName.text.toString())
                bundle.putString("identityNo", mBinding.etId.text.toString())
                // The stored file paths are passed, not the images themselves, so the next screen
                // reads the files under photoCover.
                UploadBankFragment.newInstance(this, bundle)
            }
            else -> {

            }
        }
    }


    override fun onOcrResultSucc(ocrBean: OcrBean, loadingDialog: LoadingDialog) {
        // "01" is treated as still pending and triggers another delayed poll with the batch
        // number; "00" as finished; any other status ends with the warning.
        if ("01".equals(ocrBean.status)) {
            val batchNo = ocrBean.batchNo
            ocrResult(batchNo, loadingDialog)
        } else if ("00".equals(ocrBean.status)) {
            mRetryCount = 0
            val result = ocrBean.result
            // The fields are filled only when the recognised number has 15 or 18 characters;
            // otherwise the warning is shown and the fields keep what the user typed.
            if (!TextUtils.isEmpty(result!!.idNumber) && (ocrBean.result!!.idNumber.length == 18 || ocrBean.result!!.idNumber.length == 15)) {
                mBinding.etName.setText(ocrBean.result!!.name)
                mBinding.etId.setText(ocrBean.result!!.idNumber)
            } else {
                ToastUtil.toastWaring(mWarningText)
            }
            loadingDialog.dismiss()
        } else {
            loadingDialog.dismiss()
            ToastUtil.toastWaring(mWarningText)
        }
    }

    /**
     * Only the front side is handled; its status label is set to uploaded before the status is
     * checked, so it shows even when recognition then fails.
     */
    override fun onOcrSubmitSucc(idCardSide: String, ocrBean: OcrBean, loadingDialog: LoadingDialog) {
        if (idCardSide == ID_CARD_SIDE_FRONT) {
            mBinding.tvIdStatus.text = "已上传"
            if ("01".equals(ocrBean.status)) {
                val batchNo = ocrBean.batchNo
                ocrResult(batchNo, loadingDialog)
            } else if ("00".equals(ocrBean.status)) {
                val result = ocrBean.result
                if (!TextUtils.isEmpty(result!!.idNumber) && (ocrBean.result!!.idNumber.length == 18 || ocrBean.result!!.idNumber.length == 15)) {
                    mBinding.etName.setText(ocrBean.result!!.name)
                    mBinding.etId.setText(ocrBean.result!!.idNumber)
                } else {
                    ToastUtil.toastWaring(mWarningText)
                }
                loadingDialog.dismiss()
            } else {
                loadingDialog.dismiss()
                ToastUtil.toastWaring(mWarningText)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sets the toolbar title after the base class has built the view.
        initToolBar("实名认证")
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_id
    }


    override fun getVariableId(): Int {
        return 13
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

}
