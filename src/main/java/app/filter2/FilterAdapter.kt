/*
 * Lists the chosen filters as rows, each showing its name with the delete icon visible and the
 * check icon hidden. Tapping a row drops the item from mItems and its id from mIds, then reports
 * the removal through listener.
 */
package app.filter2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemFilterBinding
import it.belrolix.base.network.services.articoli.model.FilterItem

open class FilterAdapter() : RecyclerView.Adapter<FilterAdapter.FilterViewHolder>() {
    var listener : FilterSelectionListener? = null
    /**
     * mItems and mIds are parallel lists that a tap trims together; SectionAdapter assigns a
     * section's own lists here, so a removal also changes that section's lists.
     */
    var mItems:MutableList<FilterItem> = ArrayList()
    var mIds:MutableList<Any> = ArrayList()

    private fun getItem(position: Int) : FilterItem {
        return mItems[position]
    }

   override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun getItemCount(): Int {
        return mItems.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder {
        return FilterViewHolder(ItemFilterBinding.inflate(LayoutInflater.from(parent.context)))
    }

    inner class FilterViewHolder(private val binding: ItemFilterBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: FilterItem) {
            binding.itemText.text = item.nome
            binding.checkImg.setVisibility(View.GONE)
            binding.deleteImg.setVisibility(View.VISIBLE)

            itemView.setOnClickListener() {
                mItems.remove(item)
                // Kotlin's remove takes an element rather than an index, so the id is removed by
                // value.
                mIds.remove(item.id)
                listener?.onFilterRemoved(item)
            }
        }
    }

}
