package app.validation

import android.content.Context
import android.text.TextUtils
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import it.papayaweb.lapulce.R

object FieldValidator {
    /**
     * A required field: returns true, with the empty-field message on the layout, when it is empty
     * or blank.
     */
    @JvmStatic
    fun validate(input: TextInputEditText, layout: TextInputLayout, context: Context): Boolean {
        // Trimmed first, so a field of spaces counts as empty. The error is never cleared here;
        // callers do that.
        if (TextUtils.isEmpty(input.text.toString().trim())) {
            layout.error = context.getString(R.string.empty_error_string)
            return true
        }
        return false
    }
}
