package snackbar

import android.app.Activity
import android.view.View
import com.google.android.material.snackbar.Snackbar

object SnackbarHelper {
    /** Shows the message with one action; duration is a Snackbar length. */
    @JvmStatic
    fun show(activity: Activity, message: String, duration: Int, actionText: String, action: (View) -> Unit) {
        // The snackbar is anchored to the activity's content view, and the !! throws if that view
        // is not found.
        Snackbar.make(activity.findViewById<View>(android.R.id.content)!!, message, duration).setAction(actionText, action).show()
    }
}
