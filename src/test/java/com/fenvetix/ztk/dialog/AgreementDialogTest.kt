/*
 * Checks that the agreement dialog cannot be dismissed, reports the tapped button to its callback
 * and then closes. Both tests go through showAndClick, which shows the dialog on a bare
 * FragmentActivity, taps one button and returns the answers collected.
 */
package com.fenvetix.ztk.dialog

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.fenvetix.ztk.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AgreementDialogTest {

    private fun showAndClick(buttonId: Int): List<String> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The theme is set before show so the dialog's layout inflates under the app theme, not
        // the plain activity's default.
        activity.setTheme(R.style.AppTheme)
        val answers = ArrayList<String>()
        val dialog = AgreementDialog().setHandleCallback { answers.add(it) }
        dialog.show(activity.supportFragmentManager, "agreementDialog")
        // Idling the main looper runs the pending fragment transaction, so requireView has a view
        // to search.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isCancelable)
        dialog.requireView().findViewById<TextView>(buttonId).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isAdded)
        // The list holds every answer the single tap produced, in order, so a second callback
        // would make the equality checks fail.
        return answers
    }

    @Test
    fun agreeingAnswersOk() {
        assertEquals(listOf("ok"), showAndClick(R.id.btn_agree))
    }

    @Test
    fun refusingAnswersSomethingElse() {
        assertEquals(listOf("cancel"), showAndClick(R.id.btn_dis_agree))
    }
}
