/*
 * Data-binding observable that declares no properties of its own yet.
 */
package com.fenvetix.ztk.viewmodel

import androidx.databinding.BaseObservable

class AllianceCostModel : BaseObservable() {

}
