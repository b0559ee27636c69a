/*
 * Builds the yes/no confirmations for the favorites screen: enabling or disabling notifications,
 * disabling all of them, and deleting the selected or all favorites. Each is cancelable, puts the
 * caller's listener on Yes and a private handler on No that only dismisses, so the action itself
 * is the caller's to run. Each is shown by DialogHelper.buildDialog before being returned, and is
 * null if the Activity is finishing.
 */
package app.dialogs;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import it.papayaweb.lapulce.R;

/**
 * Different dialog for user favorites view.
 */
public abstract class FavoriteDialogs extends DialogHelper {

    /**
     * Dialog for enabling notifications
     */
    public static AlertDialog createEnableNotificationsDialog(Context context, DialogInterface.OnClickListener listener) {
        // Yes goes through DialogHelper's null-checking wrapper, so with a null listener Yes does
        // nothing from this code, while No always dismisses.
        return DialogHelper.buildDialog(context, context.getString(R.string.ATTENZIONE),
                context.getString(R.string.fav_attiva_notifiche), true, context.getString(R.string.SI), listener, null, null,
                context.getString(R.string.NO), (d, w) -> dismissEnableNotifications(d, w), null);
    }

    /**
     * Dialog for deleting all products from favorites
     */
    public static AlertDialog createDeleteAllFavoritesDialog(Context context, DialogInterface.OnClickListener listener) {
        // Cancelling with back or an outside touch, allowed because cancelable is true, closes the
        // dialog without a button click, so neither listener runs.
        return DialogHelper.buildDialog(context, context.getString(R.string.ATTENZIONE),
                context.getString(R.string.fav_elimina_all_fav), true, context.getString(R.string.SI), listener, null, null,
                context.getString(R.string.NO), (d, w) -> dismissDeleteAll(d, w), null);
    }

    /**
     * Dialog for removing notifications
     */
    public static AlertDialog createDisableNotificationsDialog(Context context, DialogInterface.OnClickListener listener) {
        return DialogHelper.buildDialog(context, context.getString(R.string.ATTENZIONE),
                context.getString(R.string.fav_disattiva_notifiche), true, context.getString(R.string.SI), listener, null, null,
                context.getString(R.string.NO), (d, w) -> dismissDisableNotifications(d, w), null);
    }

    /**
     * Dialog for deleting a set of products from favorites
     */
    public static AlertDialog createDeleteSelectedFavoritesDialog(Context context, DialogInterface.OnClickListener listener) {
        // No selection is passed here, so the caller's listener must already know which favorites
        // are selected.
        return DialogHelper.buildDialog(context, context.getString(R.string.ATTENZIONE),
                context.getString(R.string.fav_elimina_sel_fav), true, context.getString(R.string.SI), listener, null, null,
                context.getString(R.string.NO), (d, w) -> dismissDeleteSelected(d, w), null);
    }

    /**
     * Dialog for removing all notifications
     */
    public static AlertDialog createDisableAllNotificationsDialog(Context context, DialogInterface.OnClickListener listener) {
        return DialogHelper.buildDialog(context, context.getString(R.string.ATTENZIONE),
                context.getString(R.string.fav_disattiva_all_notifiche), true, context.getString(R.string.SI), listener, null, null,
                context.getString(R.string.NO), (d, w) -> dismissDisableAll(d, w), null);
    }

    /**
     * Each of the five dismiss handlers ignores which and only closes the dialog; they differ only
     * in which dialog uses them.
     */
    private static void  dismissEnableNotifications(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private static void  dismissDeleteAll(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private static void  dismissDisableNotifications(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private static void  dismissDeleteSelected(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private static void  dismissDisableAll(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
