/*
 * Shows a list of Favourite items in a RecyclerView, one row per item with a checkbox, a cart or
 * notification button, a Glide-loaded image and a price. The ticked items are kept in `selected`,
 * which the owning screen reads for bulk actions. Row clicks, button clicks and checkbox changes
 * are all forwarded to the ArticleListener.
 */
package app.article.listener

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.FavItemBinding
import com.bumptech.glide.Glide
import it.belrolix.base.network.services.profile.model.Favourite

/**
 * favourites is swapped from outside; the adapter does not watch the list, so the caller must call
 * notifyDataSetChanged after replacing it.
 */
class FavouritesAdapter(internal var favourites: List<Favourite>, val clickListener: ArticleListener) : RecyclerView.Adapter<FavouritesAdapter.FavouriteViewHolder>() {

    /**
     * Items the user has ticked, in tick order. Membership is checked with contains, indexOf and
     * remove, so it follows whatever equality Favourite defines.
     */
    val selected: MutableList<Favourite> = ArrayList()

    inner class FavouriteViewHolder(private val binding: FavItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Favourite, position: Int) {
            // Check state is read from selected, so it follows the item rather than the recycled
            // view; the previous item's listener goes first, so setting it changes no selection.
            binding.checkBox.setOnCheckedChangeListener(null)
            binding.checkBox.isChecked = selected.contains(item)

            binding.cartButton.setOnClickListener { clickListener.onItemAddToCart(item) }
            // notifica 1 means notifications are on, so a click asks to turn them off; any other
            // value asks to turn them on.
            binding.notButton.setOnClickListener {
                if (item.pivot.notifica == 1)
                    clickListener.onDisableNotifications(item)
                else
                    clickListener.onEnableNotifications(item)
            }
            itemView.setOnClickListener {
                clickListener.onItemOpened(item)
            }
            // A dimmed button at 0.4 alpha shows notifications are off.
            if (item.pivot.notifica == 1) {
                binding.notButton.alpha = 1f
            } else {
                binding.notButton.alpha = 0.4f
            }
            // In stock (giacenza above 0) shows only the cart button; zero or less shows only the
            // notify button, so one of the two is visible at a time.
            if (item.giacenza > 0) {
                binding.cartButton.visibility =  View.VISIBLE
                binding.notButton.visibility = View.GONE
            } else {
                binding.cartButton.visibility =  View.GONE
                binding.notButton.visibility = View.VISIBLE
            }
            binding.prodDesc.text = item.descrizione
            binding.prodCasaEd.text = item.casa_editrice_text
            if (item.image_good_url != null) {
                Glide.with(binding.prodImage.context)
                    .load(item.image_good_url!!)
                    .into(binding.prodImage)
            } else {
                // Clearing when there is no URL keeps a recycled row from showing the previous
                // item's image.
                Glide.with(binding.prodImage.context).clear(binding.prodImage)
            }
            // toPlainString avoids exponent notation, so a price of 12.50 reads "12.50 €".
            binding.prodPrezzo.text = item.priceDiscounted.toPlainString()+" €"
            // Attached after isChecked is set, so binding fires no change. The indexOf check keeps
            // duplicates out, and each toggle tells the listener so the delete button can update.
            binding.checkBox.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    if (selected.indexOf(item) == -1) selected.add(item)
                } else {
                    selected.remove(item)
                }
                clickListener.onSelectionChanged()
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavouriteViewHolder {
        val binding = app.binding.FavItemBinding.inflate(LayoutInflater.from(parent.context))
        return FavouriteViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FavouritesAdapter.FavouriteViewHolder, position: Int) {
        holder.bind(favourites[position], position)
    }

    override fun getItemCount(): Int {
        return favourites.size
    }

}
