/*
 * Binds the result articles to item_search rows through view binding. Setting items replaces the
 * list and redraws every row. Each bind sets the text, loads the image with Glide, recomputes
 * prices and fills the price and availability labels, then routes taps to the Consumer given to
 * the constructor.
 */
package app.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemSearchBinding
import com.bumptech.glide.Glide
import io.reactivex.functions.Consumer
import it.belrolix.base.network.services.articoli.model.Articolo

/**
 * The search results, one item_search row each; a tap hands the article on.
 */
class SearchAdapter(private val clickListener: Consumer<Articolo>) :
    RecyclerView.Adapter<SearchAdapter.SearchViewHolder>() {

    /**
     * Starts empty; assigning a new list triggers a full redraw, and nothing diffs the rows.
     */
    var items: List<Articolo> = ArrayList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchViewHolder {
        return SearchViewHolder(ItemSearchBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: SearchViewHolder, position: Int) {
        holder.bind(items[position])
    }

    /**
     * Inner so that bind can reach clickListener from the enclosing adapter.
     */
    inner class SearchViewHolder(private val binding: ItemSearchBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Articolo) {
            // The listener is reset on every bind, so a recycled row hands on the article it shows
            // now.
            itemView.setOnClickListener { clickListener.accept(item) }
            binding.prodDesc.text = item.descrizione
            binding.prodCasaEd.text = item.casa_editrice_text
            if (item.image_good_url != null)
                Glide.with(binding.prodImage.context).load(item.image_good_url).into(binding.prodImage)
            // Runs on every bind, so prices are recomputed each time a row is shown.
            item.calcultePrices()
            item.setDispAndPriceLabels(binding.prodPrezzo, binding.prodSconto, binding.prodDisp, binding.prodDisp, null)
        }
    }
}
