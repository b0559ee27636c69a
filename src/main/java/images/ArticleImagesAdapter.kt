/*
 * A RecyclerView adapter that inflates one gallery card per image and loads each image's
 * image_good_url into it with Glide.
 */
package images

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ArtDetailImageItemBinding
import com.bumptech.glide.Glide
import it.belrolix.base.network.services.articoli.model.Image

/**
 * The article detail's gallery: one card per image.
 */
class ArticleImagesAdapter(private val images: List<Image>) : RecyclerView.Adapter<ArticleImagesAdapter.ImageViewHolder>() {

    /**
     * Each card is inflated into the parent without being attached; RecyclerView attaches it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder =
        ImageViewHolder(ArtDetailImageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        // Glide is tied to the image view's context, so the load follows that context's lifecycle.
        Glide.with(holder.binding.prodImage.context).load(images[position].image_good_url).into(holder.binding.prodImage)
    }

    /**
     * The count follows the list passed to the constructor.
     */
    override fun getItemCount(): Int = images.size

    /**
     * The binding is public so onBindViewHolder can reach prodImage.
     */
    class ImageViewHolder(val binding: ArtDetailImageItemBinding) : RecyclerView.ViewHolder(binding.root)
}
