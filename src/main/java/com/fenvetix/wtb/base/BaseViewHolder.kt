/*
 * A RecyclerView view holder that only wraps the item view it is given.
 */
package com.fenvetix.wtb.base

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
}
