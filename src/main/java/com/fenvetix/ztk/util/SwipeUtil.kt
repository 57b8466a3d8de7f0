/*
 * Styles a pull-to-refresh MaterialHeader: two resource colors for its progress indicator and a
 * white circle background.
 */
package com.fenvetix.ztk.util

import com.fenvetix.ztk.R
import com.scwang.smartrefresh.header.MaterialHeader
import com.scwang.smartrefresh.header.material.CircleImageView
import androidx.core.content.ContextCompat
import androidx.core.view.get

class SwipeUtil {
    companion object {
        fun initHeader(header: MaterialHeader){
            header.setColorSchemeColors(ContextCompat.getColor(header.getContext(), R.color.red_4998f6), ContextCompat.getColor(header.getContext(), R.color.gray_7b))
            // Assumes the header's first child is a CircleImageView; otherwise the lookup or cast
            // throws.
            val circleImageView = header[0] as CircleImageView
            circleImageView.setBackgroundColorRes(R.color.white)
        }
    }
}
