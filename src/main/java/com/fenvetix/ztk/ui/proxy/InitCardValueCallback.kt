/*
 * Applies a stepper's new value. An edit on the entry at index 1 is copied, rounded, to every
 * entry after it, and those rows are redrawn; any other entry only stores its own rounded value.
 */
package com.fenvetix.ztk.ui.proxy

import com.fenvetix.wtb.listener.HandleCallBack
import com.fenvetix.ztk.model.resp.CostWashBean
import java.math.BigDecimal

class InitCardValueCallback(
    private val adapter: InitCardAdapter<*>,
    private val pos: Int,
    private val data: CostWashBean
) : HandleCallBack {
    override fun onHandle(s: String) {
        // RecyclerView rejects change notifications while it computes layout, so a value arriving
        // then is dropped.
        if (adapter.fragment.mBinding.recyclerView.isComputingLayout) return

        if (pos == 1) {
            adapter.fragment.mCostList.forEach { bean ->
                val index = adapter.fragment.mCostList.indexOf(bean)
                if (bean.isOnEdit && index != 1) {
                    bean.isOnEdit = false
                }
                if (index > 1) {
                    // Rounds half-up to data.point places: an s of 2.345 with point 2 gives 2.35.
                    bean.value = BigDecimal.valueOf(s.toDouble()).setScale(data.point, BigDecimal.ROUND_HALF_UP).toPlainString()
                    adapter.fragment.mBinding.recyclerView.adapter!!.notifyItemChanged(index + 1)
                }
            }
        } else {
            data.value = BigDecimal.valueOf(s.toDouble()).setScale(data.point, BigDecimal.ROUND_HALF_UP).toPlainString()
        }
    }

}
