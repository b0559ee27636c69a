/*
 * buildDialog is the central builder behind every dialog factory in this package: it assembles a
 * themed Material alert with up to three buttons, shows it at once and returns it. createDialog is
 * the one-button shortcut whose OK only dismisses, and subclasses only pick the strings and
 * listeners. A button whose text is null is left off.
 */
package app.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import it.papayaweb.lapulce.R;

/**
 * Helper to create different dialogs.
 */
public abstract class DialogHelper {

    /**
     * Each buildDialog call overwrites this field and then passes its current value to the
     * builder, so a later call does not change the buttons of a dialog already built.
     */
    private static DialogInterface.OnClickListener positiveClickListener;
    private static DialogInterface.OnClickListener negativeClickListener;

    /**
     * Returns a dialog that is already showing, or null when the context is an Activity that is
     * finishing, so callers must check for null before using the result.
     */
    static AlertDialog buildDialog(Context context, CharSequence title, CharSequence message, boolean canceable,
                                          CharSequence positiveButtonText, DialogInterface.OnClickListener positiveListener,
                                          CharSequence neutralButtonText, DialogInterface.OnClickListener neutralListener,
                                          CharSequence negativeButtonText, DialogInterface.OnClickListener negativeListener,
                                          DialogInterface.OnDismissListener dismissListener) {

        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context, R.style.ThemeOverlay_App_MaterialAlertDialog);
        // Wrapping the caller's listener lets a null listener pass: invokePositive and
        // invokeNegative check it and do nothing instead of calling onClick on null.
        DialogHelper.positiveClickListener = (dialog, which) -> invokePositive(positiveListener, dialog, which);
        DialogHelper.negativeClickListener = (dialog, which) -> invokeNegative(negativeListener, dialog, which);

        builder.setTitle(title);
        builder.setMessage(message);
        builder.setCancelable(canceable);

        builder.setOnDismissListener(dismissListener);

        if (positiveButtonText != null) {
            builder.setPositiveButton(positiveButtonText, positiveClickListener);
        }
        if (neutralButtonText != null) {
            // Unlike the positive and negative buttons, the neutral listener goes straight to the
            // builder without a null-checking wrapper.
            builder.setNeutralButton(neutralButtonText, neutralListener);
        }
        if (negativeButtonText != null) {
            builder.setNegativeButton(negativeButtonText, negativeClickListener);
        }

        // Create alert, take care of some potential issue with the context
        AlertDialog dialog = builder.create();
        // For a finishing Activity the built dialog is dropped and null is returned instead of
        // showing it; a non-Activity context always shows the dialog.
        if (context instanceof Activity) {
            if (!((Activity) context).isFinishing()) {
                dialog.show();
            } else
                dialog = null;
        } else
            dialog.show();
        return dialog;
    }

    public static AlertDialog createInfoDialog(Context context, String title, String message) {
        return DialogHelper.createDialog(context, title, message, true, context.getString(R.string.ok));
    }

    private static void  invokePositive(DialogInterface.OnClickListener listener, DialogInterface dialog, int which) {
        if (listener != null)
            listener.onClick(dialog, which);
    }

    private static void invokeNegative(DialogInterface.OnClickListener listener, DialogInterface dialog, int which) {
        if (listener != null)
            listener.onClick(dialog, which);
    }

    private static void  dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * The dialog has no title and cannot be cancelled, so it stays until OK runs the caller's
     * listener.
     */
    public static AlertDialog createSessionExpiredDialog(Context context, DialogInterface.OnClickListener listener) {
        return DialogHelper.buildDialog(context, null,
                context.getString(R.string.sessione_scaduta), false, context.getString(R.string.ok), listener, null, null, null, null, null);
    }

    static AlertDialog createDialog(Context context, String title, String message, boolean cancelable, String okButtonMessage) {
        return buildDialog(context, title,  message, cancelable, okButtonMessage,
                DialogHelper::dismissDialog, null, null,null, null, null);
    }
}
