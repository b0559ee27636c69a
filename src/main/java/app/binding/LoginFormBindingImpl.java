/*
 * Concrete binding for a login screen layout whose ids cover a logo, a form container, username
 * and password fields with their layouts, and login, forgot-password and register controls.
 * mapBindings first fills a ten-slot array. The private constructor then casts each slot into the
 * superclass arguments and the root. The layout has no variables or observed fields, so the
 * invalidate-then-execute cycle only sets and clears dirtyFlags under the instance lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import it.papayaweb.lapulce.R;

public class LoginFormBindingImpl extends LoginScreenBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Slot assignments read back by the constructor, for instance text_username to slot 4 and
     * text_password to slot 6.
     */
    private static final SparseIntArray viewIdIndex = new SparseIntArray();

    static {
        viewIdIndex.put(R.id.logo_pulce, 1);
        viewIdIndex.put(R.id.login_form, 2);
        viewIdIndex.put(R.id.text_username_layout, 3);
        viewIdIndex.put(R.id.text_username, 4);
        viewIdIndex.put(R.id.text_password_layout, 5);
        viewIdIndex.put(R.id.text_password, 6);
        viewIdIndex.put(R.id.login_button, 7);
        viewIdIndex.put(R.id.forget_pwd_button, 8);
        viewIdIndex.put(R.id.register_button, 9);
    }

    private final ConstraintLayout rootLayout;
    /**
     * Every bit set, so hasPendingBindings is true right after construction.
     */
    private long dirtyFlags = -1L;

    public LoginFormBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Array size 10 holds slot 0 for the root plus the nine mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includedLayouts, viewIdIndex));
    }

    private LoginFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are taken from slots 8, 7, 2, 1, 9, 6, 5, 4, 3 in that order; a view whose
        // type differs from its cast makes construction throw.
        super(bindingComponent, root, 0, (MaterialButton) bindings[8], (MaterialButton) bindings[7], (LinearLayout) bindings[2], (ImageView) bindings[1], (LinearLayout) bindings[9], (TextInputEditText) bindings[6], (TextInputLayout) bindings[5], (TextInputEditText) bindings[4], (TextInputLayout) bindings[3]);
        // Casting slot 0 requires the layout root to be a ConstraintLayout.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Ties this binding to the root view after the mapping tag is cleared.
        this.setRootTag(root);
        // Queues the initial pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only dirty bit used; executeBindings later clears it.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag means a pass is still owed.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables; true is returned for every id and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The pass just zeroes the flag.
            this.dirtyFlags = 0L;
        }
    }
}
