package com.velrorio.base.util

import android.app.Activity

object BaseUtil {
    /** The activity in front, used as the context of session dialogs. */
    val topAct: Activity?
        get() = ActivityTracker.getCurrentActivity()
}
