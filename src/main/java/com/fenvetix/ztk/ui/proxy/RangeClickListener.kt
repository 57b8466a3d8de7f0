package com.fenvetix.ztk.ui.proxy

import android.view.View
import android.widget.TextView
import com.fenvetix.ztk.model.resp.CostWashBean

/**
 * Tap on an editable RANGE value: opens the cost input dialog that checks the range and writes
 * the value back.
 */
class RangeClickListener(binder: ProxyExpandBinder, bean: CostWashBean, tvProxy: TextView) :
    View.OnClickListener by CostInputClickListener(AnimEndAction(binder.fragment), bean, tvProxy)
