/*
 * Applies the home activities response to HomeFragment. Entries under key "2" feed the ad popup,
 * and entries under key "1" replace the banner list and configure the banner view. Failure codes
 * are gathered in the fragment's mErrors. Each onFinish lowers the fragment's finishCount, so
 * errors are shown and refresh ends only once it reaches zero.
 */
package com.fenvetix.ztk.ui.home

import android.text.TextUtils
import android.view.View
import com.fenvetix.ztk.adapter.HomeActivitiesAdapter
import com.fenvetix.ztk.dialog.AdDialog
import com.fenvetix.ztk.model.resp.HomeActivityBean
import com.youth.banner.indicator.CircleIndicator
import app.auth.ResultCallback
import com.velrorio.base.util.ScreenUtil
import retrofit2.Response
import java.util.TreeMap

/**
 *
 * describe: 获取首页活动信息回调
 */
class GetHomeActivitiesCallback(val fragment: HomeFragment) :
    ResultCallback<TreeMap<String, MutableList<HomeActivityBean>>, Response<Any>>() {
    override fun onSuccess(model: TreeMap<String, MutableList<HomeActivityBean>>) {
        // An empty map leaves mAdMap and the current banner list untouched.
        if (model.isNotEmpty()) {
            fragment.mAdMap = model
            fragment.mActivitiesList.clear()
            //广告弹窗
            val dialogADs = model["2"]
            // The popup is shown only if AdDialog has not already shown its animation.
            if (!AdDialog.sHasShowAnim && model.containsKey("2")) {
                fragment.showPop(dialogADs)
            }
            //轮播图
            if (model.containsKey("1")) {
                fragment.mBinding.bannerLottie.visibility = View.VISIBLE
                // The list was cleared above and is refilled here, so the adapter and
                // ActivityItemClickCallback read the new entries by position.
                fragment.mActivitiesList.addAll(model["1"]!!)
                if (fragment.mActivitiesList.size > 0) {
                    fragment.mBinding.bannerLottie.setPadding(
                        fragment.mBinding.bannerLottie.paddingLeft,
                        0,
                        fragment.mBinding.bannerLottie.paddingLeft,
                        0
                    )
                    //设置轮播图样式
                    fragment.mBinding.bannerLottie.setBannerGalleryEffect(0, 0, 0, 1f)
                    fragment.mBinding.bannerLottie.setIndicator(CircleIndicator(fragment.context))
                    // The banner height scales with screen width: a 1080 px wide screen gives 1080
                    // × 0.39628… ≈ 427.99, which toInt truncates to 427.
                    fragment.mBinding.banner.layoutParams.height =
                        (ScreenUtil.screenWidth(fragment.context!!) * 0.39628482972136225).toInt()
                }
                fragment.mBinding.bannerLottie.requestLayout()
                // The adapter is created once around the shared list; later responses only notify
                // it of changes.
                if (fragment.mActivitiesAdapter == null) {
                    fragment.mActivitiesAdapter =
                        HomeActivitiesAdapter(
                            fragment.mActivitiesList,
                            ActivityItemClickCallback(this),
                            5
                        )
                    fragment.mBinding.bannerLottie.setAdapter(fragment.mActivitiesAdapter)
                } else {
                    fragment.mBinding.bannerLottie.adapter.notifyDataSetChanged()
                }
                //没有弹窗广告时，用带动画的轮播图弹窗
                if (!model.containsKey("2") && !AdDialog.sHasShowAnim) {
                    // With no key "2" popup, the banner list itself is shown as the popup, but
                    // only if its first entry has a non-empty animation URL.
                    val animationUrl = fragment.mActivitiesList.firstOrNull()?.ext?.animationUrl
                    if (!TextUtils.isEmpty(animationUrl)) {
                        fragment.showPop(fragment.mActivitiesList)
                    }
                }
            }
        }
    }

    override fun onFailure(errCode: String?) {
        if (!TextUtils.isEmpty(errCode)) {
            // Null or empty codes are skipped, and each distinct code is kept only once.
            if (!fragment.mErrors.contains(errCode)) {
                fragment.mErrors.add(errCode!!)
            }
        }
    }

    override fun onFinish() {
        // Only when the shared count drops to zero or below are the collected errors shown and the
        // refresh finished.
        fragment.finishCount--
        if (fragment.finishCount <= 0) {
            fragment.showErrors()
            fragment.mBinding.swipeLayout.finishRefresh(0)
        }
    }
}
