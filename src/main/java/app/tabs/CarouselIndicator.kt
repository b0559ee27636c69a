package app.tabs

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import images.ArticleImagesAdapter
import it.belrolix.base.network.services.articoli.model.Image

/**
 * Shows the images on a paged list and keeps its dots on the image shown: a settled scroll selects
 * its dot and a tapped dot scrolls to its image.
 */
class CarouselIndicator(private val list: RecyclerView, private val dots: TabLayout, private val items: List<Image>) {

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState != RecyclerView.SCROLL_STATE_IDLE) return
            // The list must use a LinearLayoutManager, or this cast throws. With no page fully in
            // view this gives -1, which the range check skips.
            val position = (recyclerView.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
            if (position in items.indices) dots.getTabAt(position)?.select()
        }
    }

    fun start() {
        // Set here, so each start shows the images it was given.
        list.adapter = ArticleImagesAdapter(items)
        val dispatcher = TabClickDispatcher(dots)
        dispatcher.addListener { _, index -> list.smoothScrollToPosition(index) }
        dispatcher.attachClickListeners()
        // The list's tag holds the indicator's listener, so a later one on the same list replaces it
        // and leaves the others, such as a snap helper's.
        (list.tag as? RecyclerView.OnScrollListener)?.let { list.removeOnScrollListener(it) }
        list.tag = scrollListener
        list.addOnScrollListener(scrollListener)
    }
}
