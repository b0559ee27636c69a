/*
 * Abstract binding for the login screen layout that keeps final references to its form views:
 * help, login and sign-up controls, the logo, and the email and password fields, each paired with
 * its TextInputLayout wrapper. The protected constructor fills these fields from views that a
 * concrete subclass supplies. The static inflate methods obtain such a binding for
 * R.layout.fragment_login_screen through the data binding library.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import it.papayaweb.lapulce.R;

public abstract class LoginScreenBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton helpButton;

  @NonNull
  public final MaterialButton loginButton;

  @NonNull
  public final LinearLayout formContainer;

  @NonNull
  public final ImageView logoImage;

  /**
   * Declared as a LinearLayout, not a button, so click listeners attach to the whole container.
   */
  @NonNull
  public final LinearLayout signUpButton;

  /**
   * Text is read from the edit field, while error or hint display belongs to its passwordLayout
   * wrapper.
   */
  @NonNull
  public final TextInputEditText passwordInput;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputLayout emailLayout;

  /**
   * Each argument is stored unchanged, so the field types must match the views that the subclass
   * casts from its bindings array.
   */
  protected LoginScreenBinding(@Nullable  Object _bindingComponent, @NonNull  View _root,
      int _localFieldCount, @NonNull  MaterialButton helpButton,
      @NonNull  MaterialButton loginButton, @NonNull  LinearLayout formContainer,
      @NonNull  ImageView logoImage, @NonNull  LinearLayout signUpButton,
      @NonNull  TextInputEditText passwordInput, @NonNull  TextInputLayout passwordLayout,
      @NonNull  TextInputEditText emailInput, @NonNull  TextInputLayout emailLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.helpButton = helpButton;
    this.loginButton = loginButton;
    this.formContainer = formContainer;
    this.logoImage = logoImage;
    this.signUpButton = signUpButton;
    this.passwordInput = passwordInput;
    this.passwordLayout = passwordLayout;
    this.emailInput = emailInput;
    this.emailLayout = emailLayout;
  }

  @NonNull
  public static LoginScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component, which is null unless one was registered through
    // DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoginScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToParent false: the caller must place the returned root view itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_login_screen, null, false, component);
  }
}
