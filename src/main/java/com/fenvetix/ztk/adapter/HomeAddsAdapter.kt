/*
 * Feeds a banner carousel with activity images. onCreateHolder inflates one full-size page per
 * item, and onBindView loads that item's image URL through Glide on the ActivityTracker executor,
 * then sets it as the ImageView background on the current activity's UI thread. When mCorner is
 * positive, the bitmap gets rounded corners of mCorner dp converted to pixels. Tapping a page
 * reports an analytics event with the item's title and HTML URL, then opens WebFragment from the
 * current top fragment with those same values.
 */
package com.fenvetix.ztk.adapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.fenvetix.ztk.R
import com.fenvetix.ztk.model.resp.AgentAssistantActivityBean
import com.velrorio.base.basic.WebFragment
import com.umeng.analytics.MobclickAgent
import com.youth.banner.adapter.BannerAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.velrorio.base.util.ActivityTracker
import com.velrorio.base.util.DensityUtil
import me.yokeyword.fragmentation.SupportFragment
import java.util.LinkedHashMap

class HomeAddsAdapter(data: List<AgentAssistantActivityBean>, var mCorner:Int) : BannerAdapter<AgentAssistantActivityBean, HomeAddsAdapter.BannerViewHolder>(data) {

    inner class BannerViewHolder(view:ViewGroup):RecyclerView.ViewHolder(view){
        var imageView = view.findViewById<ImageView>(R.id.iv_add)

    }

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BannerViewHolder {
        val inflate = LayoutInflater.from(parent!!.context).inflate(R.layout.item_home_adds, null) as ViewGroup
        // Inflating with a null parent leaves the page without layout params, so it is set here to
        // fill the banner in both directions.
        inflate.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        )
        return BannerViewHolder(inflate)
    }

    override fun onBindView(holder: BannerViewHolder?, data: AgentAssistantActivityBean?, position: Int, size: Int) {
        // load the rounded image off the main thread, then show it on the UI thread
        if(mCorner>0){
            // submit().get() blocks until Glide finishes, so the load runs on the tracker's
            // executor and the view is set on the UI thread of the current activity. A failed load,
            // or no current activity, leaves the page without its image.
            ActivityTracker.executor().execute{
                val drawable = runCatching { Glide.with(holder!!.imageView).load(data!!.imgUrl)
                        .apply(RequestOptions.bitmapTransform(RoundedCorners(DensityUtil.dp2px(mCorner).toInt()))).submit().get() }.getOrNull() ?: return@execute
                val ac = ActivityTracker.currentActivity()
                ac?.runOnUiThread { holder!!.imageView.background = drawable }
            }
        }else{
            ActivityTracker.executor().execute{
                // When mCorner is zero or negative, the image loads untransformed through the same
                // off-thread path.
                val drawable = runCatching { Glide.with(holder!!.imageView).load(data!!.imgUrl).submit().get() }.getOrNull() ?: return@execute
                val ac = ActivityTracker.currentActivity()
                ac?.runOnUiThread { holder!!.imageView.background = drawable }
            }
        }
        holder!!.imageView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The LinkedHashMap keeps the title and URL entries in insertion order for the
                // analytics call.
                val hashMap: MutableMap<String, String> = LinkedHashMap()
                hashMap.put("htkHomeActivitiesTitle",data!!.activityTitle)
                hashMap.put("htkHomeActivitiesTag",data!!.htmlUrl)
                // All pages report the same event name, htkPageEvent, and the map values tell
                // which item was tapped.
                MobclickAgent.onEvent(holder.imageView.getContext(), "htkPageEvent", hashMap)
                val bundle = Bundle()
                bundle.putString("keyWebUrl", data.htmlUrl)
                bundle.putString("key_web_title", data.activityTitle)
                // The current activity's topFragment is cast to SupportFragment so that the web
                // page can be started for a result from it.
                val topFragment = ActivityTracker.currentActivity()!!.topFragment as SupportFragment
                WebFragment.startForResult(topFragment, bundle)
            }

        })
    }
}
