/*
 * Passes the clicked banner position to HomeFragment.onBannerClick with the activity at that index
 * in the fragment's mActivitiesList.
 */
package com.fenvetix.ztk.ui.home

import com.fenvetix.ztk.listener.ItemClickCallback

/**
 *
 * describe:活动item点击事件回调
 */
class ActivityItemClickCallback(private val callback: GetHomeActivitiesCallback) : ItemClickCallback{
    override fun onItemClick(position: Int) {
        //轮播图ITEM点击
        callback.fragment.onBannerClick(callback.fragment.mActivitiesList[position])
    }

}
