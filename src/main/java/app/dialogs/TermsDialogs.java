/*
 * Provides cancelable one-button warnings for terms acceptance and for any error text, each with
 * an OK that only dismisses.
 */
package app.dialogs;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import it.papayaweb.lapulce.R;

public abstract class TermsDialogs extends DialogHelper {
    public static AlertDialog createAcceptTermsErrorDialog(Context context) {
        return DialogHelper.createDialog(context, context.getString(R.string.ATTENZIONE), context.getString(R.string.accept_term_error),
                true, context.getString(R.string.ok));
    }

    /**
     * The message is shown exactly as given, so the caller supplies text that is ready to display.
     */
    public static AlertDialog createErrorDialog(Context context, String message) {
        return DialogHelper.createDialog(context, context.getString(R.string.ATTENZIONE), message,
                true, context.getString(R.string.ok));
    }
}
