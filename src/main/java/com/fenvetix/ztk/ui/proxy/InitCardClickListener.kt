/*
 * Moves edit mode to the tapped editable row. The first other row in edit, skipping index 1, is
 * switched off and redrawn, and then this row is switched on and redrawn.
 */
package com.fenvetix.ztk.ui.proxy

import android.view.View
import com.fenvetix.ztk.model.resp.CostWashBean

class InitCardClickListener(
    private val adapter: InitCardAdapter<*>,
    private val data: CostWashBean,
    private val pos: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (!data.isEditAble) return
        // Clears focus from whichever view holds it before rows are rebound.
        adapter.fragment.activity?.currentFocus?.clearFocus()
        for (costWashBean in adapter.fragment.mCostList) {
            val index = adapter.fragment.mCostList.indexOf(costWashBean)
            if (costWashBean.isOnEdit && index != 1) {
                costWashBean.isOnEdit = false
                // RecyclerView rows sit one past their list index, so list entry 3 is row 4.
                adapter.fragment.mBinding.recyclerView.adapter!!.notifyItemChanged(index + 1)
                break
            }
        }
        data.isOnEdit = true
        adapter.fragment.mBinding.recyclerView.adapter!!.notifyItemChanged(pos + 1)
    }
}
