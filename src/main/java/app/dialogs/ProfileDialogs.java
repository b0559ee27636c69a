/*
 * Builds the cancelable yes/no confirmation for deleting the profile: Yes runs the caller's
 * listener, No only dismisses, and the dialog is shown before it is returned.
 */
package app.dialogs;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import it.papayaweb.lapulce.R;

public abstract class ProfileDialogs extends DialogHelper {
    public static AlertDialog createProfileDeleteDialog(Context context, DialogInterface.OnClickListener listener) {
        return DialogHelper.buildDialog(context, context.getString(R.string.ATTENZIONE),
                context.getString(R.string.profilo_del_confirm), true, context.getString(R.string.SI), listener, null, null,
                context.getString(R.string.NO), (d, w) -> dismissProfileDelete(d, w), null);
    }

    /**
     * Ignores which; closing the dialog is its only effect.
     */
    private static void  dismissProfileDelete(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
