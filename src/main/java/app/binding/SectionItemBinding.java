/*
 * Holds the title TextView and item RecyclerView of the home_list layout and offers two inflate
 * paths: one detached from any parent, and one taking a parent and an attach flag. HomeListBinding
 * supplies the views, passing the list before the title to match the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import it.papayaweb.lapulce.R;

public abstract class SectionItemBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView title;

  protected SectionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView listItems, TextView listTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    // listItems fills recycler and listTitle fills title, so these field names differ from the
    // layout ids.
    this.recycler = listItems;
    this.title = listTitle;
  }

  @NonNull
  public static SectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SectionItemBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflate; the caller adds the root view itself.
    return ViewDataBinding.<SectionItemBinding>inflateInternal(inflater, R.layout.home_list, null, false, component);
  }

  /**
   * A non-null root supplies the row's layout params, so it sizes to its parent.
   */
  @NonNull
  public static SectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component directly instead of going through inflateWithComponent.
    return ViewDataBinding.<SectionItemBinding>inflateInternal(inflater, R.layout.home_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
