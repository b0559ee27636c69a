/*
 * Builds the filter panel on top of the SearchFilters object that AppState holds, which the search
 * screen also reads. onCreateView wires every control once per view. Each listener writes into
 * that shared state, and showFilters then redraws the buttons, check boxes and shop rows from it.
 * The shop list is fetched once per created view on an I/O thread and delivered on the main
 * thread. clear resets every field the panel can set, plus the selected filter values.
 */
package app.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseFragment;
import app.binding.ProductFilterBinding;
import app.filter.FilterItemViewHolder;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import it.belrolix.base.AppBootstrap;
import it.belrolix.base.network.services.articoli.model.FilterItem;
import it.papayaweb.lapulce.R;
import settings.SearchFilters;
import state.AppState;
import ui.filter.FilterListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The filter panel: sort by price, the four flags, the shop and the filter-value pickers. Each
 * choice goes straight into the shared filters, which the search screen applies when it shows again.
 */
public class ProductFilterFragment extends BaseFragment {
    /**
     * Sort field that both price buttons write; showFilters checks a button only when the stored
     * field equals this, so any other field leaves both unchecked.
     */
    private static final String PRICE = "prezzo_scontato";

    private ProductFilterBinding binding;
    private final ShopAdapter shopAdapter = new ShopAdapter();
    private final CompositeDisposable disposables = new CompositeDisposable();

    public static ProductFilterFragment newInstance() {
        return new ProductFilterFragment();
    }

    /**
     * Looked up on every call instead of cached, so each listener reads and writes whatever filter
     * object AppState holds at that moment.
     */
    private static SearchFilters filters() {
        return AppState.getInstance().getFilterState();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated and wired only the first time; when the fragment comes back from
        // the back stack it reuses rootView, and only showFilters runs again.
        if (rootView == null) {
            binding = ProductFilterBinding.inflate(inflater);
            rootView = binding.getRoot();
            binding.backButton.setOnClickListener(v -> getHostActivity().onBackPressed());
            binding.clearButton.setOnClickListener(v -> clear());
            binding.priceAscButton.setOnClickListener(v -> sort("asc"));
            binding.priceDescButton.setOnClickListener(v -> sort("desc"));
            for (View button : new View[]{binding.editoriButton, binding.scrittoriButton, binding.disegnatoriButton, binding.categoriaButton, binding.sottocategoriaButton})
                button.setOnClickListener(v -> openFragment(FilterListFragment.newInstance()));
            // The check box listeners are attached before showFilters sets the boxes, so that
            // first setChecked only writes back the value the filters already hold.
            binding.soloDisponibiliCheckBox.setOnCheckedChangeListener((v, checked) -> filters().setAvailableOnly(checked));
            binding.offertissimeCheckBox.setOnCheckedChangeListener((v, checked) -> filters().setPromoOnly(checked));
            binding.novitaCheckBox.setOnCheckedChangeListener((v, checked) -> filters().setNewOnly(checked));
            binding.rarityCheckBox.setOnCheckedChangeListener((v, checked) -> filters().setRarityOnly(checked));
            binding.shopList.setLayoutManager(new LinearLayoutManager(getContext()));
            binding.shopList.setAdapter(shopAdapter);
            // A failed fetch shows the error and leaves the shop list empty; the subscription is
            // kept in disposables, which onDestroy clears.
            disposables.add(AppBootstrap.articleManager.getShops()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(shops -> shopAdapter.setShops((List<FilterItem>) shops), e -> showError()));
            // Set before showFilters first runs on the next line, so the stored sort order is
            // already shown on the first draw.
            binding.priceAscButton.setCheckable(true);
            binding.priceDescButton.setCheckable(true);
        }
        // Runs on every onCreateView, not just the first, so the panel reflects any change made to
        // the shared filters while it was off screen.
        showFilters();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposables.clear();
    }

    private void showFilters() {
        SearchFilters filters = filters();
        // Example: a field of "prezzo_scontato" with order "asc" checks only the ascending button;
        // a null field unchecks both.
        binding.priceAscButton.setChecked(PRICE.equals(filters.getSortField()) && "asc".equals(filters.getSortOrder()));
        binding.priceDescButton.setChecked(PRICE.equals(filters.getSortField()) && "desc".equals(filters.getSortOrder()));
        binding.soloDisponibiliCheckBox.setChecked(filters.isAvailableOnly());
        binding.offertissimeCheckBox.setChecked(filters.isPromoOnly());
        binding.novitaCheckBox.setChecked(filters.isNewOnly());
        binding.rarityCheckBox.setChecked(filters.isRarityOnly());
        // Rebinds every shop row so its check mark follows the shop now stored in the filters.
        shopAdapter.notifyDataSetChanged();
    }

    /**
     * Always sets the price field. Pressing the same button again keeps the order, and only clear
     * can remove the sort.
     */
    private void sort(String order) {
        filters().setSortField(PRICE);
        filters().setSortOrder(order);
        showFilters();
    }

    /**
     * Empties the selected ids and items in place through their getters, rather than replacing
     * them, then redraws the panel.
     */
    private void clear() {
        SearchFilters filters = filters();
        filters.setSortField(null);
        filters.setSortOrder(null);
        filters.setAvailableOnly(false);
        filters.setPromoOnly(false);
        filters.setNewOnly(false);
        filters.setRarityOnly(false);
        filters.setShop(null);
        filters.getSelectedIds().clear();
        filters.getSelectedItems().clear();
        showFilters();
    }

    /**
     * The shops, one item_filter row each; a tap picks the shop or, if it is the one picked, drops it.
     */
    private class ShopAdapter extends RecyclerView.Adapter<FilterItemViewHolder> {
        /**
         * Empty until the shop request succeeds, so the list shows no rows before then or after an
         * error.
         */
        private List<FilterItem> shops = new ArrayList<>();

        /**
         * Replaces the whole list and redraws every row.
         */
        void setShops(List<FilterItem> shops) {
            this.shops = shops;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return shops.size();
        }

        @NonNull
        @Override
        public FilterItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new FilterItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull FilterItemViewHolder holder, int position) {
            FilterItem shop = shops.get(position);
            // Null-safe when no shop is stored, because equals is called on the row's id; a stored
            // id of "3" checks only the row whose id is "3".
            boolean picked = shop.getId().equals(filters().getShop());
            holder.getNameView().setText(shop.getNome());
            holder.getCheckImage().setVisibility(picked ? View.VISIBLE : View.GONE);
            // Shop rows are picked by tapping again, so the delete icon of the shared row layout
            // is always hidden.
            holder.getDeleteImage().setVisibility(View.GONE);
            // picked is captured when the row is bound. The full refresh rebinds every row, so the
            // old shop loses its check and each listener gets the new picked value.
            holder.itemView.setOnClickListener(v -> {
                filters().setShop(picked ? null : shop.getId());
                notifyDataSetChanged();
            });
        }
    }
}
