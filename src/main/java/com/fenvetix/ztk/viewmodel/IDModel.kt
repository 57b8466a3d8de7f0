/*
 * Data-binding observable with an empty body and no bindable properties.
 */
package com.fenvetix.ztk.viewmodel

import androidx.databinding.BaseObservable

class IDModel : BaseObservable(){

}
