package com.fenvetix.ztk.entity

import com.flyco.tablayout.listener.CustomTabEntity

/**
 * A tab of a FlycoTabLayout: its title and, for icon tabs, the selected and unselected icons.
 */
class TabEntity(
    tabTitle: String,
    private val selectedIcon: Int = 0,
    private val unselectedIcon: Int = 0
) : CustomTabEntity {
    private val title = tabTitle

    override fun getTabTitle(): String = title

    override fun getTabSelectedIcon(): Int = selectedIcon

    override fun getTabUnselectedIcon(): Int = unselectedIcon
}
