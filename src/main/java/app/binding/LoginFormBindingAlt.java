/*
 * Concrete binding for a login screen layout with ids for a logo, a form container, username and
 * password inputs with their layouts, and login, forgot-password and register controls. The public
 * constructor has mapBindings fill a ten-slot array from viewIdIndex. The private constructor
 * casts those slots into the superclass arguments and the ConstraintLayout root. invalidateAll
 * then schedules one pass, which only clears dirtyFlags because nothing is bound. All reads and
 * writes of dirtyFlags hold the instance lock.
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

public class LoginFormBindingAlt extends LoginScreenBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Slot numbers for mapBindings; for example login_button maps to slot 7, which the constructor
     * reads as the second argument.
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
     * All ones at start, so a pass is pending before invalidateAll narrows it to 1.
     */
    private long dirtyFlags = -1L;

    public LoginFormBindingAlt(DataBindingComponent bindingComponent, View root) {
        // Ten slots: the root at 0 and nine id-mapped views at 1 to 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includedLayouts, viewIdIndex));
    }

    private LoginFormBindingAlt(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go to the superclass in slot order 8, 7, 2, 1, 9, 6, 5, 4, 3; each cast must match
        // the view type declared under that id, or construction throws ClassCastException.
        super(bindingComponent, root, 0, (MaterialButton) bindings[8], (MaterialButton) bindings[7], (LinearLayout) bindings[2], (ImageView) bindings[1], (LinearLayout) bindings[9], (TextInputEditText) bindings[6], (TextInputLayout) bindings[5], (TextInputEditText) bindings[4], (TextInputLayout) bindings[3]);
        // The layout root must be a ConstraintLayout.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The root's mapping tag is cleared and replaced with this binding, so
        // DataBindingUtil.getBinding returns it.
        this.setRootTag(root);
        // Schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the single dirty bit, then requestRebind arranges for executeBindings to run.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending for any nonzero value, including the initial all-ones.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is accepted and the value is discarded.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the constructor registered 0 observable fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resetting the flag is the whole pass; no view is touched.
            this.dirtyFlags = 0L;
        }
    }
}
