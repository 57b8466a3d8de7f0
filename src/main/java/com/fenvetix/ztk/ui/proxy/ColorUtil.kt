package com.fenvetix.ztk.ui.proxy

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.velrorio.base.util.ActivityTracker

/**
 * A colour of the app's resources, for listeners that hold no context.
 */
fun getColorC(@ColorRes id: Int): Int = ContextCompat.getColor(ActivityTracker.holder.current(), id)
