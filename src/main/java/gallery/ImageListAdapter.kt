/*
 * Shows a list of image strings in a RecyclerView; each row inflates a HomeSliderBinding, and
 * Glide loads the string at that position into the row's slider view.
 */
package gallery

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import app.binding.HomeSliderBinding

class ImageListAdapter(private val items: List<String>) :
    RecyclerView.Adapter<ImageListAdapter.ImageViewHolder>() {

    override
    fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        holder.loadImage(items[position])
    }

    override
    fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        // attachToParent is false because RecyclerView attaches the row itself.
        val binding = HomeSliderBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ImageViewHolder(binding)
    }

    override
    fun getItemCount(): Int = items.size

    inner class ImageViewHolder(private val binding: HomeSliderBinding) : RecyclerView.ViewHolder(binding.root) {
        fun loadImage(item: String) {
            // The request is tied to the slider's context, and the item string is handed to Glide
            // as it is.
            Glide.with(binding.slider.context)
                .load(item)
                .into(binding.slider)
        }
    }
}
