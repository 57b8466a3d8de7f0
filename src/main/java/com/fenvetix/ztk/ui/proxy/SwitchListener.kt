package com.fenvetix.ztk.ui.proxy

import android.widget.CompoundButton
import com.fenvetix.ztk.model.resp.CostWashBean

/**
 * POWER row switch of the expansion costs: toggles the value between open and close.
 */
class SwitchListener(bean: CostWashBean) : CompoundButton.OnCheckedChangeListener by CostSwitchListener(bean)
