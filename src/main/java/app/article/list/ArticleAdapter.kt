/*
 * Shows a fixed list of articles as rows in a RecyclerView. Each row displays the article's
 * description, publisher text, image and price labels, and passes taps on the row and on its cart
 * button to the listener given at construction.
 */
package app.article.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemHomeBinding
import com.bumptech.glide.Glide
import it.belrolix.base.network.services.articoli.model.Articolo

/**
 * The list is read by index and never replaced, so showing other articles needs a new adapter.
 */
class ArticleAdapter(private val items: List<Articolo>, val clickListener: ArticleListener) :
    RecyclerView.Adapter<ArticleAdapter.ArticleViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArticleViewHolder {
        val binding = ItemHomeBinding.inflate(LayoutInflater.from(parent.context))
        return ArticleViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ArticleViewHolder, position: Int) {
        holder.bind(items[position])
    }

    inner class ArticleViewHolder(private val binding: ItemHomeBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Articolo) {
            // Listeners are set again on every bind because holders are reused for other
            // positions, and each closure captures this bind's article.
            itemView.setOnClickListener {
                clickListener.onItemOpened(item)
            }
            binding.cartButton.setOnClickListener {
                clickListener.onItemAddToCart(item)
            }
            binding.descText.text = item.descrizione
            binding.casaEdText.text = item.casa_editrice_text
            // With a null URL no load is started and the previous image is cleared.
            if (item.image_good_url != null)
                Glide.with(binding.image.context).load(item.image_good_url).into(binding.image)
            else
                Glide.with(binding.image.context).clear(binding.image)
            item.calcultePrices()
            // The cart button is hidden first and then passed to setDispAndPriceLabels, so it
            // stays hidden unless that call changes it.
            binding.cartButton.visibility = View.GONE
            item.setDispAndPriceLabels(
                binding.priceText,
                binding.discountText,
                null,
                binding.cartButton,
                null
            )
        }
    }
}
