/*
 * Copies an image list into a mutable list and orders it by the default-image flag.
 */
package imagelist

import it.belrolix.base.network.services.articoli.model.Image

object ImageListUtils {
    @JvmStatic
    fun copy(images: List<Image>): MutableList<Image> = ArrayList(images)

    // The article's default image comes first.
    @JvmStatic
    fun prepare(images: MutableList<Image>): List<Image> {
        // The sort is stable and works in place, so images with equal flags keep their order, and
        // the caller's list is the one returned.
        images.sortByDescending { it.predefinito }
        return images
    }
}
