/*
 * Abstract data binding for the dialog_reset_password layout, holding a send button, a username
 * text field and its wrapping TextInputLayout as final fields set once by the constructor. Both
 * static factories go through inflateWithComponent, which inflates the layout with no parent, so
 * the code that shows the dialog places the returned root itself.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import it.papayaweb.lapulce.R;

public abstract class DialogResetPasswordBinding extends ViewDataBinding {

    public final MaterialButton inviaButton;
    public final TextInputEditText textUsername;
    public final TextInputLayout textUsernameLayout;

    protected DialogResetPasswordBinding(Object bindingComponent, View view, int code, MaterialButton materialButton, TextInputEditText textInputEditText, TextInputLayout textInputLayout) {
        super(bindingComponent, view, code);
        this.inviaButton = materialButton;
        this.textUsername = textInputEditText;
        this.textUsernameLayout = textInputLayout;
    }

    /**
     * Falls back to DataBindingUtil's default component, which is null when none has been
     * registered.
     */
    public static DialogResetPasswordBinding inflate(LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DialogResetPasswordBinding inflateWithComponent(LayoutInflater layoutInflater, Object bindingComponent) {
        // A null parent with attachToParent false means the root is returned detached and receives
        // no layout params from a container.
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_reset_password, null, false, bindingComponent);
    }
}
