/*
 * Shows one RecyclerView list in two sections: the items the user selected, then the items left to
 * pick, each under a header row. Tapping an available row adds it to the selection and tapping a
 * selected row removes it. After either change the listener is told and every row is rebound. Row
 * positions come from the two list sizes in getItemCount, getItemViewType and onBindViewHolder,
 * which must stay consistent. The selection is kept twice, as items and as their ids, and the
 * getters return those lists themselves.
 */
package app.filter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import it.belrolix.base.network.services.articoli.model.FilterItem;
import it.papayaweb.lapulce.R;

import java.util.ArrayList;
import java.util.List;

import app.common.SectionHeaderViewHolder;

/**
 * Adapter listing the selected filter items and the available ones, each group under a section header.
 */
public class FilterAdapter extends RecyclerView.Adapter {

    private static final int VIEW_TYPE_HEADER = 0;
    private static final int VIEW_TYPE_ITEM = 1;

    private OnFilterChangedListener listener;
    /**
     * availableItems stays null until setItems runs; these raw lists hold FilterItem objects,
     * which are cast when bound.
     */
    protected List availableItems, selectedItems = new ArrayList();
    /**
     * Ids of the selected items, kept in step with selectedItems by selectItem and deselectItem.
     */
    protected List selectedIds = new ArrayList();

    public FilterAdapter(OnFilterChangedListener listener) {
        this.listener = listener;
    }

    private void selectItem(FilterItem item) {
        // Checking both lists skips an item already present by id or by equality, so both lists
        // grow together.
        if (!selectedIds.contains(item.getId()) && !selectedItems.contains(item)) {
            selectedItems.add(item);
            selectedIds.add(item.getId());
        }
    }
    /**
     * Callback function when an item is selected
     */
    private void onItemSelected(FilterItem item, View v) {
        selectItem(item);
        // The listener runs after the selection changes, so it sees the new state.
        if (listener != null) {
            // Notify for changes on the model
            listener.onFilterChanged();
        }
        // Rebinds every row, because the tapped row moves between sections and a header may appear
        // or disappear.
        notifyDataSetChanged();
    }

    /**
     * Callback function when an item is deselected
     */
    private void onItemDeselected(FilterItem item, View v) {
        deselectItem(item);
        if (listener != null) {
            // Notify for changes on the model
            listener.onFilterChanged();
        }
        notifyDataSetChanged();
    }

    private void deselectItem(FilterItem item) {
        selectedIds.remove(item.getId());
        selectedItems.remove(item);
    }

    @Override
    public int getItemCount() {
        // Example: with 2 selected and 3 available the count is 2 + 3 + 2 headers = 7 rows; with 0
        // selected and 3 available it is 3 + 1 = 4; with both empty it is 0, so no header shows
        // alone.
        int selected = selectedItems != null ? selectedItems.size() : 0,
                available = availableItems != null ? availableItems.size() : 0, addedSections = 0;

        if (selected == 0 && available == 0)
            return 0;
        else {
            if (selected > 0 && available > 0)
                addedSections = 2;
            else
                addedSections = 1;
            return selected + available + addedSections;
        }
    }

    /**
     * Puts in new lists rather than clearing the old ones, so lists handed out earlier by the
     * getters keep their contents; the listener is not called.
     */
    public void clearSelection() {
        this.selectedItems = new ArrayList<>();
        this.selectedIds = new ArrayList<>();
        notifyDataSetChanged();
    }

    /**
     * Keeps the given lists, so later taps change the caller's lists; a null list becomes an empty
     * one.
     */
    public void setSelection(List ids, List selectedItems) {
        this.selectedIds = ids;
        this.selectedItems = selectedItems;

        if (this.selectedIds == null)
            this.selectedIds = new ArrayList();
        if (this.selectedItems == null)
            this.selectedItems = new ArrayList();

        notifyDataSetChanged();
    }

    /**
     * A null list becomes an empty one; any other list is stored as given.
     */
    public void setItems(List items) {
        if (items == null)
            availableItems = new ArrayList();
        else if (selectedIds == null || selectedIds.isEmpty())
            this.availableItems = items;
        else {
            this.availableItems = items;
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int selected = selectedItems != null ? selectedItems.size() : 0;
        if (getItemViewType(position) == VIEW_TYPE_HEADER) {
            SectionHeaderViewHolder header = (SectionHeaderViewHolder)holder;
            Context ctx = header.getView().getContext();
            // With a selection, position 0 is the selected header and the second header gets the
            // unselected title; with none, the single header at 0 gets the unselected title.
            if (position == 0 && selected != 0)
                header.setTitle(ctx.getResources().getString(R.string.filter_section_selected));
            else
                header.setTitle(ctx.getResources().getString(R.string.filter_section_unselected));
        }
        else {
            // Get item from the adapter before offsetting because number of headers
            // actually depend on the list type
            int idx = position - 1;
            boolean isFromAvailable = false;
            // Trace with 2 selected: positions 1 and 2 give selected indexes 0 and 1, position 3
            // is the second header, and position 4 gives available index 4 - 2 - 2 = 0.
            if (selected != 0 && position > selected + 1) {
                isFromAvailable = true;
                idx = position - 2 - selected;
            }
            else if (selected == 0 && position >= 1) {
                isFromAvailable = true;
            }

            FilterItem item;
            if (isFromAvailable) {
                item = (FilterItem)availableItems.get(idx);

                // The lambda captures this row's item, and each rebind after a change replaces it,
                // so a tap acts on the item the row currently shows.
                holder.itemView.setOnClickListener(v ->  {
                    FilterAdapter.this.onItemSelected(item, v);
                });

                FilterItemViewHolder h = (FilterItemViewHolder)holder;
                h.getCheckImage().setVisibility(View.GONE);
                h.getDeleteImage().setVisibility(View.GONE);
            }
            else {
                item = (FilterItem)selectedItems.get(idx);

                holder.itemView.setOnClickListener(v ->  {
                    FilterAdapter.this.onItemDeselected(item, v);
                });

                FilterItemViewHolder h = (FilterItemViewHolder)holder;
                h.getCheckImage().setVisibility(View.VISIBLE);
                h.getDeleteImage().setVisibility(View.VISIBLE);
            }
            final FilterItemViewHolder h = (FilterItemViewHolder)holder;
            h.getNameView().setText(item.getNome());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == VIEW_TYPE_HEADER)
            holder = new SectionHeaderViewHolder(parent);
        else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter, parent, false);
            holder = new FilterItemViewHolder(v);
        }

        return holder;
    }

    public List getSelectedItems() {
        return selectedItems;
    }

    public List getSelectedIds() {
        return selectedIds;
    }

    @Override
    public int getItemViewType(int position) {
        int type = VIEW_TYPE_ITEM;
        // Header rows are position 0 and, only when something is selected, the row just after the
        // selected items (position 3 with 2 selected). With a selection but no available items
        // that position is past the last row, so only one header shows.
        if (position == 0) {
            type = VIEW_TYPE_HEADER;
        } else if (selectedItems != null && !selectedItems.isEmpty() &&
                position == selectedItems.size() + 1 && getItemCount() > selectedItems.size()) {
            type = VIEW_TYPE_HEADER;
        }

        return type;
    }
}
