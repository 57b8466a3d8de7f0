package com.velrorio.base.adapter

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * Pager adapter for tab pages; subclasses give the page count, the pages and their titles.
 */
@Suppress("DEPRECATION")
abstract class TabPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm)
