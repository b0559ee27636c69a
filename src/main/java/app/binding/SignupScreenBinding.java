package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import it.papayaweb.lapulce.R;

/**
 * Base for the sign-up layouts. Subclasses pass the views in this constructor's order, the
 * alphabetical order of the layout ids; the root is kept by each subclass.
 */
public abstract class SignupScreenBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout loginForm;

  @NonNull
  public final ImageView logoPulce;

  @NonNull
  public final FloatingActionButton registerButton;

  @NonNull
  public final SwitchMaterial newsSwitch;

  @NonNull
  public final SwitchMaterial privacySwitch;

  @NonNull
  public final TextInputEditText textCap;

  @NonNull
  public final TextInputLayout textCapLayout;

  @NonNull
  public final TextInputEditText surnameInput;

  @NonNull
  public final TextInputLayout surnameLayout;

  @NonNull
  public final TextInputEditText textCitta;

  @NonNull
  public final TextInputLayout textCittaLayout;

  @NonNull
  public final TextInputEditText textCognome;

  @NonNull
  public final TextInputLayout textCognomeLayout;

  @NonNull
  public final TextInputEditText addressInput;

  @NonNull
  public final TextInputLayout addressLayout;

  @NonNull
  public final TextInputEditText textIndirizzo;

  @NonNull
  public final TextInputLayout textIndirizzoLayout;

  @NonNull
  public final TextInputEditText textNome;

  @NonNull
  public final TextInputLayout textNomeLayout;

  @NonNull
  public final TextInputEditText provinceInput;

  @NonNull
  public final TextInputLayout textNoteLayout;

  @NonNull
  public final TextInputEditText textProv;

  @NonNull
  public final TextInputLayout textProvLayout;

  @NonNull
  public final TextInputEditText passwordInput;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final TextView titleSublist;

  protected SignupScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout loginForm, ImageView logoPulce, FloatingActionButton registerButton,
      SwitchMaterial newsSwitch, SwitchMaterial privacySwitch, TextInputEditText textCap,
      TextInputLayout textCapLayout, TextInputEditText surnameInput, TextInputLayout surnameLayout,
      TextInputEditText textCitta, TextInputLayout textCittaLayout, TextInputEditText textCognome,
      TextInputLayout textCognomeLayout, TextInputEditText addressInput,
      TextInputLayout addressLayout, TextInputEditText textIndirizzo,
      TextInputLayout textIndirizzoLayout, TextInputEditText textNome,
      TextInputLayout textNomeLayout, TextInputEditText provinceInput,
      TextInputLayout textNoteLayout, TextInputEditText textProv, TextInputLayout textProvLayout,
      TextInputEditText passwordInput, TextInputLayout passwordLayout, TextView titleSublist) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginForm = loginForm;
    this.logoPulce = logoPulce;
    this.registerButton = registerButton;
    this.newsSwitch = newsSwitch;
    this.privacySwitch = privacySwitch;
    this.textCap = textCap;
    this.textCapLayout = textCapLayout;
    this.surnameInput = surnameInput;
    this.surnameLayout = surnameLayout;
    this.textCitta = textCitta;
    this.textCittaLayout = textCittaLayout;
    this.textCognome = textCognome;
    this.textCognomeLayout = textCognomeLayout;
    this.addressInput = addressInput;
    this.addressLayout = addressLayout;
    this.textIndirizzo = textIndirizzo;
    this.textIndirizzoLayout = textIndirizzoLayout;
    this.textNome = textNome;
    this.textNomeLayout = textNomeLayout;
    this.provinceInput = provinceInput;
    this.textNoteLayout = textNoteLayout;
    this.textProv = textProv;
    this.textProvLayout = textProvLayout;
    this.passwordInput = passwordInput;
    this.passwordLayout = passwordLayout;
    this.titleSublist = titleSublist;
  }

  @NonNull
  public static SignupScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SignupScreenBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and unattached, so the caller adds the root view itself.
    return ViewDataBinding.<SignupScreenBinding>inflateInternal(inflater, R.layout.fragment_signup_screen, null, false, component);
  }
}
