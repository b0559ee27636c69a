/*
 * Builds the account alerts for login, password reset and signup on top of DialogHelper. The four
 * factories without a listener give a cancelable notice whose OK button only dismisses. The two
 * signup factories that take a listener are non-cancelable and hand the OK click to the caller,
 * who decides what happens next. Every factory shows the dialog before returning it, and may
 * return null when the context is a finishing Activity.
 */
package app.dialogs;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import it.papayaweb.lapulce.R;

public abstract class AccountDialogs extends DialogHelper {

    public static AlertDialog createLoginErrorDialog(Context context) {
        return DialogHelper.createDialog(context, context.getString(R.string.ATTENZIONE), context.getString(R.string.login_error_msg),
                true, context.getString(R.string.ok));
    }

    public static AlertDialog createPasswordResetErrorDialog(Context context) {
        return DialogHelper.createDialog(context, context.getString(R.string.ATTENZIONE), context.getString(R.string.password_reset_error_msg),
                true, context.getString(R.string.ok));
    }

    public static AlertDialog createPasswordResetMessageDialog(Context context) {
        return DialogHelper.createDialog(context, context.getString(R.string.password_reset_message_title), context.getString(R.string.password_reset_message_msg),
                true, context.getString(R.string.ok));
    }

    public static AlertDialog createSignupSuccessDialog(Context context) {
        return DialogHelper.createDialog(context, context.getString(R.string.signup_success_title), context.getString(R.string.signup_success_msg),
                true, context.getString(R.string.ok));
    }

    /**
     * The dialog is non-cancelable, so the user must press OK, which runs the given listener
     * through DialogHelper's null-checking wrapper; a null listener leaves OK doing nothing from
     * this code.
     */
    public static AlertDialog createSignupErrorDialog(Context context, DialogInterface.OnClickListener listener) {
        return DialogHelper.buildDialog(context, context.getString(R.string.ATTENZIONE), context.getString(R.string.signup_error_msg_email),
                false, context.getString(R.string.ok), listener, null, null,
                null, null, null);
    }

    /**
     * Shows the same title and text as createSignupSuccessDialog, but it is non-cancelable and
     * puts the caller's listener on OK instead of a plain dismiss.
     */
    public static AlertDialog createSignupSuccessActionDialog(Context context, DialogInterface.OnClickListener listener) {
        return DialogHelper.buildDialog(context, context.getString(R.string.signup_success_title), context.getString(R.string.signup_success_msg),
                false, context.getString(R.string.ok), listener, null, null,
                null, null, null);
    }
}
