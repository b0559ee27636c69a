/*
 * Provides the cancelable warning for an incomplete address, built and shown at once through
 * DialogHelper.createDialog, with an OK that only dismisses.
 */
package app.dialogs;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import it.papayaweb.lapulce.R;

public abstract class AddressDialogs extends DialogHelper {

    public static AlertDialog createIncompleteAddressDialog(Context context) {
        return DialogHelper.createDialog(context, context.getString(R.string.ATTENZIONE), context.getString(R.string.incomplete_address_error), true, context.getString(R.string.ok));
    }
}
