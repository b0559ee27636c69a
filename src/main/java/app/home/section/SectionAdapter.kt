/*
 * Shows sections as rows of a RecyclerView, each with a title and a horizontal nested list of its
 * articles. Every nested ArticleAdapter gets this adapter's listener, so article taps from all
 * sections reach one handler.
 */
package app.home.section

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.article.list.ArticleAdapter
import app.article.list.ArticleListener
import app.binding.SectionItemBinding
import it.papayaweb.lapulce.R

class SectionAdapter(val clickListener: ArticleListener) :
    RecyclerView.Adapter<SectionAdapter.SectionViewHolder>() {
    /**
     * Assigning a new list redraws every row, but changing the current list in place does not
     * notify the adapter.
     */
    var sections: MutableList<Section> = ArrayList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionViewHolder {
        val binding = SectionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SectionViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return sections.size
    }

    override fun onBindViewHolder(holder: SectionViewHolder, position: Int) {
        holder.bind(sections[position])
    }

    inner class SectionViewHolder(private val binding: SectionItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Section) {
            binding.title.text = item.title
            // A section whose position field is 0 gets the primary colour for its title, and all
            // others get the dark text colour. Both branches set a colour because a recycled
            // holder keeps the last one.
            if (item.position == 0) binding.title.setTextColor(
                ContextCompat.getColor(
                    binding.title.context,
                    R.color.color_primary
                )
            )
            else binding.title.setTextColor(
                ContextCompat.getColor(
                    binding.title.context,
                    R.color.color_text_dark
                )
            )
            // A new adapter and layout manager are created on each bind, so the nested list's
            // scroll offset is not kept across rebinds.
            binding.recycler.adapter = ArticleAdapter(item.items, clickListener)
            binding.recycler.layoutManager = LinearLayoutManager(
                binding.recycler.context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            binding.recycler.setHasFixedSize(true)
        }
    }
}
