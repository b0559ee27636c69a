/*
 * Holds typed references to the sign-up layout's views: the logo, the form container, the text
 * inputs each paired with the TextInputLayout around it, the two switches, a subtitle and the
 * register button. A concrete binding locates the views and passes them to the protected
 * constructor, which stores each in a final field; the static inflate methods build that binding
 * from fragment_signup_screen. Compared with the profile binding it adds a notes input, the
 * switches and the subtitle, and has no back, save or delete button.
 */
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
  /**
   * Container of the form's views, typed as a LinearLayout.
   */
  @NonNull
  public final LinearLayout loginForm;

  @NonNull
  public final ImageView logoPulce;

  /**
   * A floating action button, where the profile screen saves through a MaterialButton.
   */
  @NonNull
  public final FloatingActionButton registerButton;

  /**
   * newsSwitch and termsSwitch are separate views, so each keeps its own checked state.
   */
  @NonNull
  public final SwitchMaterial newsSwitch;

  @NonNull
  public final SwitchMaterial termsSwitch;

  @NonNull
  public final TextInputEditText textCap;

  @NonNull
  public final TextInputLayout textCapLayout;

  @NonNull
  public final TextInputEditText textCell;

  @NonNull
  public final TextInputLayout textCellLayout;

  @NonNull
  public final TextInputEditText textCitta;

  @NonNull
  public final TextInputLayout textCittaLayout;

  @NonNull
  public final TextInputEditText textCognome;

  @NonNull
  public final TextInputLayout textCognomeLayout;

  @NonNull
  public final TextInputEditText textEmail;

  @NonNull
  public final TextInputLayout textEmailLayout;

  @NonNull
  public final TextInputEditText textIndirizzo;

  @NonNull
  public final TextInputLayout textIndirizzoLayout;

  @NonNull
  public final TextInputEditText textNome;

  @NonNull
  public final TextInputLayout textNomeLayout;

  /**
   * The only input pair with no counterpart in the profile binding.
   */
  @NonNull
  public final TextInputEditText textNote;

  @NonNull
  public final TextInputLayout textNoteLayout;

  @NonNull
  public final TextInputEditText textProv;

  @NonNull
  public final TextInputLayout textProvLayout;

  @NonNull
  public final TextInputEditText textTelefono;

  @NonNull
  public final TextInputLayout textTelefonoLayout;

  /**
   * A plain TextView, outside the input-and-layout pairs.
   */
  @NonNull
  public final TextView titleSublist;

  /**
   * Most parameters share a type with their neighbours, so a subclass that swaps two of them still
   * compiles but binds the wrong views; every subclass must follow this exact order.
   * _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected SignupScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout loginForm, ImageView logoPulce, FloatingActionButton registerButton,
      SwitchMaterial newsSwitch, SwitchMaterial termsSwitch, TextInputEditText textCap,
      TextInputLayout textCapLayout, TextInputEditText textCell, TextInputLayout textCellLayout,
      TextInputEditText textCitta, TextInputLayout textCittaLayout, TextInputEditText textCognome,
      TextInputLayout textCognomeLayout, TextInputEditText textEmail,
      TextInputLayout textEmailLayout, TextInputEditText textIndirizzo,
      TextInputLayout textIndirizzoLayout, TextInputEditText textNome,
      TextInputLayout textNomeLayout, TextInputEditText textNote,
      TextInputLayout textNoteLayout, TextInputEditText textProv, TextInputLayout textProvLayout,
      TextInputEditText textTelefono, TextInputLayout textTelefonoLayout, TextView titleSublist) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginForm = loginForm;
    this.logoPulce = logoPulce;
    this.registerButton = registerButton;
    this.newsSwitch = newsSwitch;
    this.termsSwitch = termsSwitch;
    this.textCap = textCap;
    this.textCapLayout = textCapLayout;
    this.textCell = textCell;
    this.textCellLayout = textCellLayout;
    this.textCitta = textCitta;
    this.textCittaLayout = textCittaLayout;
    this.textCognome = textCognome;
    this.textCognomeLayout = textCognomeLayout;
    this.textEmail = textEmail;
    this.textEmailLayout = textEmailLayout;
    this.textIndirizzo = textIndirizzo;
    this.textIndirizzoLayout = textIndirizzoLayout;
    this.textNome = textNome;
    this.textNomeLayout = textNomeLayout;
    this.textNote = textNote;
    this.textNoteLayout = textNoteLayout;
    this.textProv = textProv;
    this.textProvLayout = textProvLayout;
    this.textTelefono = textTelefono;
    this.textTelefonoLayout = textTelefonoLayout;
    this.titleSublist = titleSublist;
  }

  /**
   * Uses DataBindingUtil's default component; callers with their own use inflateWithComponent.
   */
  @NonNull
  public static SignupScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SignupScreenBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places the root; the result
    // comes back typed as this abstract class.
    return ViewDataBinding.<SignupScreenBinding>inflateInternal(inflater, R.layout.fragment_signup_screen, null, false, component);
  }
}
