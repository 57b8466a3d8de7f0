package com.fenvetix.ztk.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.fragment.app.DialogFragment

import com.bumptech.glide.Glide
import com.fenvetix.ztk.R

/**
 * The home pop-up ad: its image (R.id.iv_ad) and a close button. It is shown once per login
 * (sHasShowAnim); a tap on the image goes to the click listener set with setAd.
 */
class AdDialog : DialogFragment() {
    private var mImageUrl: String? = null
    private var mOnAdClick: View.OnClickListener? = null

    fun setAd(imageUrl: String?, onAdClick: View.OnClickListener?): AdDialog {
        mImageUrl = imageUrl
        mOnAdClick = onAdClick
        return this
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_ad, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sHasShowAnim = true
        val ivAd: ImageView = view.findViewById(R.id.iv_ad)
        if (!TextUtils.isEmpty(mImageUrl)) {
            Glide.with(this).load(mImageUrl).into(ivAd)
        }
        ivAd.setOnClickListener {
            dismissAllowingStateLoss()
            mOnAdClick?.onClick(it)
        }
        view.findViewById<View>(R.id.tv_close).setOnClickListener { dismissAllowingStateLoss() }
    }

    companion object {
        /**
         * The pop-up (with its animation) has been shown since login; logout sets it back to false.
         */
        @JvmStatic
        var sHasShowAnim = false
    }
}
