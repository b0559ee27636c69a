/*
 * Holds typed references to the views of the profile-editing layout so callers reach them without
 * lookups. A concrete binding finds the views and passes them to the protected constructor, which
 * stores each in a final field; the static inflate methods build that binding from
 * fragment_profile_screen. Each customer datum comes as a pair: the TextInputEditText holding the
 * text and the TextInputLayout around it, which is where ProfileFragment shows or clears
 * validation errors.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import it.papayaweb.lapulce.R;

/**
 * Base for the profile layouts: the customer's fields, each input inside its layout, with the save
 * and delete buttons. Subclasses pass the views in the alphabetical order of the layout ids.
 */
public abstract class ProfileScreenBinding extends ViewDataBinding {
  /**
   * ProfileFragment wires this to the host activity's back handling.
   */
  @NonNull
  public final ImageButton backButton;

  /**
   * ProfileFragment opens a confirmation dialog from it and deletes the account only from that
   * dialog's callback.
   */
  @NonNull
  public final MaterialButton delButton;

  /**
   * ProfileFragment starts validation and the profile update from this button.
   */
  @NonNull
  public final MaterialButton saveButton;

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

  /**
   * ProfileFragment disables this input, so the stored email is shown but cannot be edited.
   */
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

  @NonNull
  public final TextInputEditText textProv;

  @NonNull
  public final TextInputLayout textProvLayout;

  @NonNull
  public final TextInputEditText textTelefono;

  @NonNull
  public final TextInputLayout textTelefonoLayout;

  /**
   * Several parameters share a type, so a subclass that swaps two of them still compiles but binds
   * the wrong views; the order here is the contract. The three buttons come first, then each input
   * right before its layout. _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected ProfileScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton, MaterialButton delButton, MaterialButton saveButton,
      TextInputEditText textCap, TextInputLayout textCapLayout, TextInputEditText textCell,
      TextInputLayout textCellLayout, TextInputEditText textCitta, TextInputLayout textCittaLayout,
      TextInputEditText textCognome, TextInputLayout textCognomeLayout,
      TextInputEditText textEmail, TextInputLayout textEmailLayout,
      TextInputEditText textIndirizzo, TextInputLayout textIndirizzoLayout,
      TextInputEditText textNome, TextInputLayout textNomeLayout, TextInputEditText textProv,
      TextInputLayout textProvLayout, TextInputEditText textTelefono,
      TextInputLayout textTelefonoLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.delButton = delButton;
    this.saveButton = saveButton;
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
    this.textProv = textProv;
    this.textProvLayout = textProvLayout;
    this.textTelefono = textTelefono;
    this.textTelefonoLayout = textTelefonoLayout;
  }

  /**
   * Uses DataBindingUtil's process-wide default component; callers with their own component use
   * inflateWithComponent.
   */
  @NonNull
  public static ProfileScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProfileScreenBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places the root itself; the
    // result comes back typed as this abstract class.
    return ViewDataBinding.<ProfileScreenBinding>inflateInternal(inflater, R.layout.fragment_profile_screen, null, false, component);
  }
}
