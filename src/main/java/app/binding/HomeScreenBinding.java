/*
 * Holds typed references to the views of the fragment_home layout: app bar, coordinator, tabs, a
 * RecyclerView, a ViewPager2 and two nullable views. The constructor copies its parameters into
 * fields with different names, for example tabLayout into tabs, nestedScrollView into scrollView
 * and button into backToTop. inflate forwards the default binding component to
 * inflateWithComponent, which inflates the layout with no parent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import it.papayaweb.lapulce.R;

public abstract class HomeScreenBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TabLayout tabs;

  @Nullable
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView recycler;

  @Nullable
  public final ImageButton backToTop;

  @NonNull
  public final ViewPager2 pager;

  protected HomeScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, CoordinatorLayout coordinatorLayout, TabLayout tabLayout,
      NestedScrollView nestedScrollView, RecyclerView recyclerView, ImageButton button,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.tabs = tabLayout;
    this.scrollView = nestedScrollView;
    this.recycler = recyclerView;
    this.backToTop = button;
    this.pager = viewPager;
  }

  @NonNull
  public static HomeScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeScreenBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the caller must add the returned root to a container.
    return ViewDataBinding.<HomeScreenBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }
}
