/*
 * Data-binding observable declared without any body or bindable properties.
 */
package com.fenvetix.ztk.viewmodel

import androidx.databinding.BaseObservable

class RewardQueryModel : BaseObservable()
