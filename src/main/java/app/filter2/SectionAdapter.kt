/*
 * Shows one block per SectionItem, each with a title and a nested filter list. Binding gives the
 * section's item and id lists to the nested FilterAdapter, and the block is shown only when that
 * list has items. The shared FilterSelectionListener is passed down so that removals reach whoever
 * created this adapter.
 */
package app.filter2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemFiltersSectionBinding

class SectionAdapter(clickListener: FilterSelectionListener) : RecyclerView.Adapter<SectionAdapter.SectionViewHolder>(){
    val listener = clickListener;
    var mSectionItems: List<SectionItem> = ArrayList()

    private fun getSection(position: Int) : SectionItem {
        return mSectionItems[position]
    }

    override fun onBindViewHolder(holder: SectionViewHolder, position: Int) {
        holder.bind(getSection(position))
    }

    override fun getItemCount(): Int {
        return mSectionItems.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionViewHolder {
        return SectionViewHolder(ItemFiltersSectionBinding.inflate(LayoutInflater.from(parent.context)))
    }

    inner class SectionViewHolder(private val binding: ItemFiltersSectionBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: SectionItem) {
            // Hide first because holders are recycled; otherwise a reused holder would keep
            // showing an earlier section when the new one is empty or has no adapter.
            binding.section.setVisibility(View.GONE)
            binding.sectionTitle.setVisibility(View.GONE)
            if (binding.section.filterAdapter != null) {
                binding.section.filterAdapter!!.mItems = item.items
                binding.section.filterAdapter!!.mIds = item.ids
                // itemCount reads the list just assigned, so a section with zero items stays
                // hidden.
                if (binding.section.filterAdapter!!.itemCount > 0) {
                    binding.sectionTitle.text = item.titolo.uppercase()
                    binding.section.filterAdapter!!.listener = this@SectionAdapter.listener
                    // A full refresh is used because both lists were replaced at once.
                    binding.section.filterAdapter!!.notifyDataSetChanged()
                    binding.section.setVisibility(View.VISIBLE)
                    binding.sectionTitle.setVisibility(View.VISIBLE)
                }
            }
        }
    }
}
