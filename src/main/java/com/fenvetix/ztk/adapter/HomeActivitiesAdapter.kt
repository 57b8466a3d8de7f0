package com.fenvetix.ztk.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.fenvetix.ztk.R
import com.fenvetix.ztk.listener.ItemClickCallback
import com.fenvetix.ztk.model.resp.HomeActivityBean
import com.youth.banner.adapter.BannerAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.velrorio.base.util.ActivityTracker
import com.velrorio.base.util.DensityUtil

/**
 * Banner of home activities, one image per page; a click reports its position to
 * itemClickCallback, and mCorner is the corner radius passed to dp2px.
 */
class HomeActivitiesAdapter(data: List<HomeActivityBean>, private val itemClickCallback: ItemClickCallback, var mCorner:Int) : BannerAdapter<HomeActivityBean, HomeActivitiesAdapter.BannerViewHolder>(data) {

    inner class BannerViewHolder(view:ViewGroup):RecyclerView.ViewHolder(view){
        var imageView = view.findViewById<ImageView>(R.id.iv_add)

    }

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BannerViewHolder {
        // Inflating without a parent leaves the root with no layout params, so the next statement
        // makes each page fill the banner.
        val inflate = LayoutInflater.from(parent!!.context).inflate(R.layout.item_home_activity, null) as ViewGroup
        inflate.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        )
        return BannerViewHolder(inflate)
    }

    override fun onBindView(holder: BannerViewHolder?, data: HomeActivityBean?, position: Int, size: Int) {
        // load the rounded image off the main thread, then show it on the UI thread
        if(mCorner>0){
            // submit().get() blocks until Glide finishes, so the load runs on the tracker's
            // executor and the view is set on the UI thread of the current activity. A failed load,
            // or no current activity, leaves the page without its image.
            ActivityTracker.executor().execute{
                val drawable = runCatching { Glide.with(holder!!.imageView).load(data!!.imageUrl)
                        .apply(RequestOptions.bitmapTransform(RoundedCorners(DensityUtil.dp2px(mCorner).toInt()))).submit().get() }.getOrNull() ?: return@execute
                val ac = ActivityTracker.currentActivity()
                ac?.runOnUiThread { holder!!.imageView.background = drawable }
            }
        }else{
            ActivityTracker.executor().execute{
                val drawable = runCatching { Glide.with(holder!!.imageView).load(data!!.imageUrl).submit().get() }.getOrNull() ?: return@execute
                val ac = ActivityTracker.currentActivity()
                ac?.runOnUiThread { holder!!.imageView.background = drawable }
            }
        }
        holder!!.imageView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The callback gets the position argument handed to this bind.
                itemClickCallback.onItemClick(position)
            }

        })
    }
}
