/*
 * Collects a bank-card photo, reads the card number from it through a polled OCR exchange, and
 * then submits the card together with identity-card images and details received from the previous
 * screen for a verification check. A photo arrives either from the camera screen, which writes to
 * a fixed bank file, or from the gallery, which first goes through a system crop step into a
 * private file; both paths end in ocrSubmit. ocrSubmit compresses and base64-encodes the image for
 * the presenter, whose callbacks either fill the card-number field or start ocrResult polling,
 * limited to three polls by mRetryCount. The next button checks the form, builds the verification
 * request on a single background thread, and onThreeElementSucc shows the outcome dialog. City and
 * branch choices are kept in fields that the picker callback and onFragmentResult fill and that
 * request building reads.
 */
package com.fenvetix.ztk.ui

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.baidu.ocr.ui.camera.CameraActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.signature.ObjectKey
import com.hjq.permissions.OnPermission
import com.hjq.permissions.XXPermissions
import com.fenvetix.lib.util.FileProvider7
import com.fenvetix.wtb.util.ToastUtil
import com.fenvetix.ztk.R
import com.fenvetix.ztk.api.ApiService
import com.fenvetix.ztk.databinding.FragmentUploadBankBinding
import com.fenvetix.ztk.model.resp.OcrBean
import com.fenvetix.ztk.model.resp.ThreeEleMentBean
import com.fenvetix.ztk.presenter.impl.UploadBankPresenter
import com.fenvetix.ztk.rxevent.AuthenticationSuccessEvent
import com.fenvetix.ztk.ui.personal.BankBranchFragment
import com.fenvetix.ztk.util.DialogSelectorUtil
import com.fenvetix.ztk.util.FileUtils
import com.fenvetix.ztk.util.listener.CityCallback
import com.fenvetix.ztk.viewmodel.CommonModel
import com.fenvetix.ztk.views.UploadbankView
import com.velrorio.base.BaseFragment
import com.velrorio.base.basic.WebFragment
import com.velrorio.base.dialog.LoadingDialog
import com.umeng.analytics.MobclickAgent
import com.velrorio.base.callback.CompressCallback
import com.velrorio.base.callback.ConfirmCallback as PermissionCallback
import com.velrorio.base.util.DensityUtil
import com.velrorio.base.util.DialogUtil
import com.velrorio.base.util.ImageUtil
import com.velrorio.base.util.PermissionUtil
import com.velrorio.base.util.RxBus
import com.velrorio.base.util.Session
import com.velrorio.base.util.TextColorUtils as Span
import java.io.File
import java.util.TreeMap
import java.util.concurrent.Executors
import me.yokeyword.fragmentation.SupportFragment

/**
 * Implements UploadbankView so that the UploadBankPresenter created in doAfterAnim can deliver OCR
 * and verification answers back to this screen.
 */
class UploadBankFragment : BaseFragment<FragmentUploadBankBinding, CommonModel>(), UploadbankView {


    /**
     * Counts ocrResult polls sent for the current image. ocrSubmit and a successful
     * onOcrResultSucc reset it to 0, so each new photo gets three fresh polls.
     */
    var mRetryCount = 0
    /**
     * Runs verification submissions one at a time, in the order they were queued. onDestroy shuts
     * it down.
     */
    private val singleThreadExecutor = Executors.newSingleThreadExecutor() // 后台任务执行器

    /**
     * Filled from the fragment arguments in doAfterAnim, with "" when a key is missing. The two
     * image paths are decoded only when the next button builds the request.
     */
    var mIdPath = ""
    var mIdBackPath = ""
    var mIdentityNo = ""
    var mBankAccountName = ""
    var mPresenter: UploadBankPresenter? = null
    /**
     * Stay null until the city picker callback sets them together with the tvCity text. A
     * non-empty tvCity therefore means both codes are set before they are stringified into a
     * request.
     */
    var mProvinceCode: Int? = null
    var mCityCode: Int? = null
    /**
     * Set from the branch screen's result in onFragmentResult and sent as branchBankNo.
     */
    var mBranchBankNo = ""
    var mBranchBankName = ""
    val mWarningText = "无法识别银行卡，请重新上传图片或手工输入"

    /**
     * Path of the last image handed to OCR. The next button treats an empty value as "no photo
     * uploaded".
     */
    var mBankPath = ""
    /**
     * The gallery pick (5) and crop (6) codes differ from the camera code 111, so onActivityResult
     * can tell the three results apart. BANK_PATH_NAME is the base name of the crop output file.
     */
    val RC_CHOOSE_PHOTO_BANK = 5
    val CROP_ALBUM_PHOTO_BANK = 6
    val BANK_PATH_NAME = "bank"

    /**
     * Request code for the camera screen. onActivityResult answers it by running OCR on the file
     * at FileUtils.getSaveFileBank.
     */
    @JvmField
    val REQUEST_CODE_BANKCARD = 111

    companion object {
        /**
         * Returns nothing. It pushes a new instance onto the given fragment's stack, and the
         * bundle is expected to carry idPath, idBackPath, identityNo and bankAccountName for
         * doAfterAnim.
         */
        fun newInstance(fragment: SupportFragment, bundle: Bundle?) {
            val bankFragment = UploadBankFragment()
            bankFragment.arguments = bundle
            fragment.start(bankFragment)
        }
    }

    //打开相册
    private fun choosePhoto(requestCode: Int) {
        // Asks in two stages: PermissionUtil's confirm step first, and only on OK the runtime
        // storage permission. The gallery picker opens only when every requested permission is
        // granted, and it carries requestCode so the pick can be routed to cropping.
        PermissionUtil.request(object : PermissionCallback {
            override fun onOk() {
                val request = XXPermissions.with(activity)
                request.permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                request.request(object : OnPermission {
                    override fun hasPermission(granted: List<String>, isAll: Boolean) {
                        if (isAll) {
                            val intent = Intent(Intent.ACTION_PICK, null)
                            intent.setDataAndType(
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                "image/*"
                            )
                            startActivityForResult(intent, requestCode)
                        } else {
                            // A partial grant only warns. No picker is launched.
                            ToastUtil.toastWaring("获取权限成功，部分权限未正常授予")
                        }
                    }

                    override fun noPermission(denied: List<String>, never: Boolean) {
                        // never means the user chose not to be asked again, so only the system
                        // settings screen can still grant the permission.
                        if (never) {
                            XXPermissions.gotoPermissionSettings(context)
                        } else {
                            ToastUtil.toastWaring(("获取权限失败"))
                        }
                    }

                })

            }

            override fun onCancel() {}
        }, Manifest.permission.READ_EXTERNAL_STORAGE)

    }

    //打开照相
    private fun takePhoto() {
        // Uses the same two-stage permission flow for the camera. The output path passed here and
        // the one read in onActivityResult both come from FileUtils.getSaveFileBank(context), so
        // the two calls must keep pointing at the same file.
        PermissionUtil.request(object : PermissionCallback {
            override fun onOk() {
                val request = XXPermissions.with(activity)
                request.permission(Manifest.permission.CAMERA)
                request.request(object : OnPermission {
                    override fun hasPermission(granted: List<String>, isAll: Boolean) {
                        if (isAll) {
                            val intent = Intent(context, CameraActivity::class.java)
                            intent.putExtra(
                                CameraActivity.KEY_OUTPUT_FILE_PATH,
                                FileUtils.getSaveFileBank(context).absolutePath
                            )
                            // Selects the bank-card content type of CameraActivity.
                            intent.putExtra(
                                CameraActivity.KEY_CONTENT_TYPE, CameraActivity.CONTENT_TYPE_BANK_CARD
                            )
                            startActivityForResult(intent, REQUEST_CODE_BANKCARD)
                        } else {
                            ToastUtil.toastWaring("获取权限成功，部分权限未正常授予")
                        }
                    }

                    override fun noPermission(denied: List<String>, never: Boolean) {
                        if (never) {
                            XXPermissions.gotoPermissionSettings(context)
                        } else {
                            ToastUtil.toastWaring(("获取权限失败"))
                        }
                    }

                })
            }

            override fun onCancel() {}
        }, Manifest.permission.CAMERA)
    }

    /**
     * Sends the picked image to a system crop screen whose output size matches ivBank, so the
     * result fills the preview. For example, a 600x300 view gives aspectX 2.0f, aspectY 1, outputX
     * 600 and outputY 300. The view must already be laid out for these sizes to mean anything.
     */
    @SuppressLint("ObsoleteSdkInt")
    private fun startPhotoZoom(uri: Uri, requestCode: Int, name: String) {


        val intent = Intent("com.android.camera.action.CROP")
        // 对目标应用临时授权该 Uri 所代表的文件
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); //有这句才能读出来
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION); //有这句才能输出到7.0手机
        }
        intent.putExtra("crop", "true")
        intent.setDataAndType(uri, "image/*")
        intent.putExtra("aspectX", 1.0f * mBinding.ivBank.width / mBinding.ivBank.height);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", mBinding.ivBank.width)
        intent.putExtra("outputY", mBinding.ivBank.height)
        intent.putExtra("scale", true)
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("return-data", false)
        // The old file is deleted and recreated empty, so the crop screen writes into a fresh file
        // and the later read does not pick up the previous crop.
        val photoFile = getPhotoFile(name)
        if (photoFile.exists()) {
            photoFile.delete()
        }
        photoFile.createNewFile()
        // The crop screen runs in another app and cannot open a private file path, so it gets a
        // content URI for the same file instead.
        val photoURI = FileProvider7.getUriForFile(
            context,
            getPhotoFile(name)
        )
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
        // The app that will handle the crop is not known in advance, so every activity matching
        // the intent is granted read and write access to the output URI.
        val resInfoList = activity!!.packageManager
            .queryIntentActivities(
                intent,
                PackageManager.MATCH_DEFAULT_ONLY
            )
        for (resolveInfo in resInfoList) {
            val packageName = resolveInfo.activityInfo.packageName
            activity!!.grantUriPermission(
                packageName, photoURI,
                Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
            )
        }
        intent.putExtra("noFaceDetection", true)
        startActivityForResult(intent, requestCode)
    }

    /**
     * Always maps a name to filesDir/photoCover/<name>.jpg, creating the folder and an empty file
     * when they are missing. A failed file creation is only printed, and the File is still
     * returned. Because the name gives a fixed path, onActivityResult can find the crop output by
     * name alone.
     */
    private fun getPhotoFile(fileName: String): File {
        val fileDir = activity!!.filesDir.path + "/photoCover" + File.separator
        val file = File(fileDir)
        if (!file.exists()) {
            file.mkdirs()
        }
        val jpgFileName = "$fileName.jpg"

        // 截取部分图片后的路径
        val photoFile = File(file, jpgFileName)
        if (!photoFile.exists()) {
            try {
                photoFile.createNewFile()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return photoFile
    }

    override fun doAfterAnim() {
        // The !! calls require arguments to be set, as newInstance does. Missing keys become "".
        mIdPath = arguments!!.getString("idPath", "")
        mIdBackPath = arguments!!.getString("idBackPath", "")
        mIdentityNo = arguments!!.getString("identityNo", "")
        mBankAccountName = arguments!!.getString("bankAccountName", "")

        mPresenter = UploadBankPresenter(this)
        // All six views share this fragment as their listener, and onClick dispatches on the view
        // id.
        mBinding.ivBank.setOnClickListener(this)
        mBinding.tvAgreement.setOnClickListener(this)
        mBinding.cbAgreement.setOnClickListener(this)
        mBinding.tvCity.setOnClickListener(this)
        mBinding.tvBankBranch.setOnClickListener(this)
        mBinding.tvNext.setOnClickListener(this)
    }

    /**
     * Any cancelled or failed result is dropped. Camera results go straight to OCR, gallery picks
     * go on to cropping into the "bank" file, and crop results send that file to OCR.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        if (requestCode == REQUEST_CODE_BANKCARD) {
            val path = FileUtils.getSaveFileBank(context).absolutePath
            ocrSubmit(path)
        } else if (requestCode == RC_CHOOSE_PHOTO_BANK) {
            //打开相册，未裁剪
            if (intent != null && intent.data != null) {
                startPhotoZoom(intent.data!!, CROP_ALBUM_PHOTO_BANK, BANK_PATH_NAME)
            }
        } else if (requestCode == CROP_ALBUM_PHOTO_BANK) {
            //已经裁剪，直接获取
            val path = getPhotoFile(BANK_PATH_NAME).absolutePath
            ocrSubmit(path)
        }

    }

    /**
     * Shows the image, records it as the uploaded card photo, then compresses it and sends it as
     * base64 for OCR. An empty path returns before any of this, after only the retry counter is
     * reset.
     */
    private fun ocrSubmit(path: String) {
        mRetryCount = 0
        if (TextUtils.isEmpty(path)) return
        // Both source files keep fixed paths while their contents change. A time-based signature
        // and a skipped memory cache force Glide to reload the image instead of showing the
        // previous one.
        Glide.with(activity!!)
            .load(path)
            .signature(ObjectKey(System.currentTimeMillis()))
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .centerCrop()
            .skipMemoryCache(true)
            .into(mBinding.ivBank)
        mBinding.tvBankStatus.text = "已上传"
        mBankPath = path
        // The callback returns early if the activity is gone or finishing. Otherwise it posts the
        // presenter call to the UI thread, where the loading dialog is created.
        ImageUtil.compressFile(FileUtils.getimage(path), 300, object : CompressCallback {
            override fun onCompressCallback(bmp: Bitmap) {
                val act = activity
                if (act == null || act.isFinishing) return
                act.runOnUiThread {
                    // TreeMap keeps the keys in sorted order: imageData, imageType, sourcechnl.
                    val map = TreeMap<String, String>()
                    map["imageData"] = ImageUtil.bitmapToBase64(bmp)
                    map["imageType"] = "BANK_CARD"
                    map["sourcechnl"] = "1"
                    mPresenter!!.ocrSubmit("", map, DialogUtil.getLoadingDialog(fragmentManager))
                }
            }

        })
    }

    /**
     * v must be non-null here. Each branch is picked by the clicked view's id.
     */
    override fun onClick(v: View?) {
        super.onClick(v)
        when (v!!.id) {
            R.id.iv_bank -> {
                // The negative button opens the gallery and the positive button opens the camera.
                // cancelable(false) means a back press or an outside tap does not close the
                // dialog.
                MaterialDialog(context!!).show {
                    title(text = "提示")
                    message(text = "请选择图片")
                    negativeButton(
                        text = Span.span("相册", this@UploadBankFragment.context!!.resources.getColor(R.color.blue_3A75F3))
                    ) {
                        choosePhoto(RC_CHOOSE_PHOTO_BANK)
                    }

                    positiveButton(
                        text = Span.span("拍照", this@UploadBankFragment.context!!.resources.getColor(R.color.blue_3A75F3))
                    ) {
                        takePhoto()
                    }
                    lifecycleOwner(activity!!)
                    cornerRadius(DensityUtil.dpToPx(2))
                    cancelable(false)
                }

            }
            R.id.tv_agreement -> {
                val bundle = Bundle()
                bundle.putString("key_web_title", "共享经济合作伙伴协议")
                // The agreement page URL is the server's web path followed by "partnerAgreement".
                bundle.putString(
                    "keyWebUrl",
                    ApiService.API_SERVER_URL.webPath + "partnerAgreement"
                )
                WebFragment.newInstance(this, bundle)
            }
            R.id.tv_bank_branch -> {
                hideKeyboard()
                // Branches are listed per city, so a city must be chosen first. mCityCode is sent
                // as areaCode, and the chosen branch comes back through onFragmentResult.
                if (!TextUtils.isEmpty(mBinding.tvCity.text)) {
                    val bundle = Bundle()
                    bundle.putString("areaCode", mCityCode.toString())
                    BankBranchFragment.newInstance(this, bundle)

                } else {
                    ToastUtil.toastWaring("请选择开户行城市")
                }
            }
            R.id.tv_city -> {
                hideKeyboard()
                // The callback sets the address text and both codes at once. This keeps tvCity and
                // the codes consistent for the branch search and the request.
                DialogSelectorUtil.showCityPickView(context!!, object : CityCallback {
                    override fun onCityCallback(provinceCode: Int, cityCode: Int, address: String) {
                        mBinding.tvCity.text = address
                        mProvinceCode = provinceCode
                        mCityCode = cityCode

                    }

                })
            }
            R.id.tv_next -> {
                // Checks run in order: photo, card number, city, branch. The first failure shows a
                // toast and stops the submission.
                if (TextUtils.isEmpty(mBankPath)) {
                    ToastUtil.toastWaring("结算卡照片不能为空")
                    return
                }
                if (TextUtils.isEmpty(mBinding.etBankNo.text)) {
                    ToastUtil.toastWaring("银行卡号不能为空")
                    return
                }
                if (TextUtils.isEmpty(mBinding.tvCity.text)) {
                    ToastUtil.toastWaring("请选择开户行城市")
                    return
                }
                if (TextUtils.isEmpty(mBinding.tvBankBranch.text)) {
                    ToastUtil.toastWaring("开户支行不能为空")
                    return
                }
                // Decoding, scaling and base64-encoding two identity images is heavy work, so the
                // request is built off the main thread.
                singleThreadExecutor.execute { // 放在后台处理
                    val map = TreeMap<String, String>()
                    map["bankAccountName"] = mBankAccountName   // 银行开户名
                    map["identityNo"] = mIdentityNo
                    // Spaces typed or filled in for readability are stripped, so "6222 0000 1111"
                    // is sent as "622200001111".
                    map["bankAccountNo"] = mBinding.etBankNo.text.toString().replace(" ", "")
                    map["positiveImageContent"] =
                        ImageUtil.bitmapToBase64(
                            ImageUtil.scaleBitmap(
                                BitmapFactory.decodeFile(
                                    mIdPath
                                ), 200
                            )
                        )

                    map["negativeImageContent"] =
                        ImageUtil.bitmapToBase64(
                            ImageUtil.scaleBitmap(
                                BitmapFactory.decodeFile(
                                    mIdBackPath
                                ), 200
                            )
                        )

                    map["provinceCode"] = mProvinceCode.toString()
                    map["cityCode"] = mCityCode.toString()
                    map["branchBankNo"] = mBranchBankNo

                    // Called from the executor thread. onThreeElementSucc moves back to the UI
                    // thread before touching views.
                    mPresenter!!.getThreeElement(map, DialogUtil.getLoadingDialog(fragmentManager))
                }
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Interrupts any running submission and drops queued ones, so none runs after the fragment
        // is destroyed.
        singleThreadExecutor.shutdownNow()
    }


    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        super.onFragmentResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // data is assumed present whenever the result is OK. The branch number goes into the
            // request, and the name fills the field that the next button checks.
            mBranchBankNo = data!!.getString("branchBankNo", "")
            mBinding.tvBankBranch.text = data.getString("branchBankName", "")
        }
    }

    /**
     * Handles a poll answer. "01" means the result is still pending and schedules another poll,
     * "00" with a card number resets the counter and fills the field without spaces, and anything
     * else dismisses the dialog and warns.
     */
    override fun onOcrResultSucc(ocrBean: OcrBean, loadingDialog: LoadingDialog) {
        if (ocrBean.status == "01") {
            ocrResult(ocrBean.batchNo, loadingDialog)
        } else if (ocrBean.status == "00" && !TextUtils.isEmpty(ocrBean.result.card_number)) {
            mRetryCount = 0
            loadingDialog.dismiss()
            mBinding.etBankNo.setText(ocrBean.result.card_number.toString().replace(" ", ""))
        } else {
            loadingDialog.dismiss()
            ToastUtil.toastWaring(mWarningText)
        }
    }

    /**
     * Answer to the first submit. "01" starts polling, "00" with a non-empty card number dismisses
     * the dialog and fills the field, and anything else dismisses the dialog and warns.
     */
    override fun onOcrSubmitSucc(idCardSide: String, ocrBean: OcrBean, loadingDialog: LoadingDialog) {
        if (ocrBean.status == "01") {
            ocrResult(ocrBean.batchNo, loadingDialog)
        } else if (ocrBean.status == "00" && !TextUtils.isEmpty(ocrBean.result.card_number)) {
            loadingDialog.dismiss()
            mBinding.etBankNo.setText(ocrBean.result.card_number.toString().replace(" ", ""))
        } else {
            loadingDialog.dismiss()
            ToastUtil.toastWaring(mWarningText)
        }
    }

    /**
     * Waits 1500 ms, then polls only while fewer than three polls have been sent for this image.
     * For example, if every answer is "01", polls go out at about 1.5, 3 and 4.5 seconds plus
     * request time, and the fourth call finds mRetryCount 3, dismisses the shared dialog and
     * warns.
     */
    private fun ocrResult(batchNo: String, loadingDialog: LoadingDialog) {
        mBinding.tvNext.postDelayed({
            if (mRetryCount < 3) {
                mRetryCount++

                val map = TreeMap<String, String>()
                map["batchNo"] = batchNo
                map["imageType"] = "BANK_CARD"
                mPresenter!!.ocrResult(map, loadingDialog)
            } else {
                loadingDialog.dismiss()
                ToastUtil.toastWaring(mWarningText)
            }
        }, 1500)
    }

    override fun onThreeElementSucc(threeEleMentBean: ThreeEleMentBean) {
        // Hops to the UI thread because this can be reached from the executor thread. Statuses
        // other than "true" or "false" show nothing.
        activity!!.runOnUiThread {
            if (threeEleMentBean.status == "true") {
                MobclickAgent.onEvent(context, "Authentication_Success")
                MaterialDialog(context!!).show {
                    title(text = "提示")
                    message(text = "恭喜您，身份认证已通过，可以正常开展业务")
                    positiveButton(
                        text = Span.span("确定", this@UploadBankFragment.context!!.resources.getColor(R.color.blue_3A75F3))
                    ) {
                        // Confirming posts AuthenticationSuccessEvent and pops back to
                        // DSMainFragment when the business code contains "DSBX", otherwise to
                        // MainFragment. The session must hold userInfoModel and businessCode, or
                        // the !! calls throw.
                        RxBus.get().post(AuthenticationSuccessEvent())
                        if (Session.instance.userInfoModel!!.businessCode!!.contains("DSBX")) {
                            popTo(DSMainFragment::class.java, false)
                        } else {
                            popTo(MainFragment::class.java, false)
                        }
                    }
                    lifecycleOwner(activity!!)
                    cornerRadius(DensityUtil.dpToPx(2))
                    cancelable(false)
                }
            } else if (threeEleMentBean.status == "false") {
                // The failure dialog shows the server's message. Retrying pops this screen, while
                // cancel only closes the dialog.
                MobclickAgent.onEvent(context, "Authentication_Fail")
                MaterialDialog(context!!).show {
                    title(text = "实名认证失败")
                    message(text = threeEleMentBean.message)
                    neutralButton(
                        text = Span.span("取消", this@UploadBankFragment.context!!.resources.getColor(R.color.gray_9))
                    )
                    positiveButton(
                        text = Span.span(
                            "重新认证",
                            this@UploadBankFragment.context!!.resources.getColor(R.color.blue_3A75F3)
                        )
                    ) {
                        pop()
                    }
                    lifecycleOwner(activity!!)
                    cornerRadius(DensityUtil.dpToPx(2))
                    cancelable(false)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sets the toolbar title after the base class has created the view.
        initToolBar("实名认证")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_upload_bank
    }

    override fun getVariableId(): Int {
        return 8
    }
}
