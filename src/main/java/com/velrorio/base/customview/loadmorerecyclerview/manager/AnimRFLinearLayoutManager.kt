package com.velrorio.base.customview.loadmorerecyclerview.manager

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * Vertical linear layout for LoadMoreRecyclerView lists.
 */
class AnimRFLinearLayoutManager(context: Context?) : LinearLayoutManager(context)
