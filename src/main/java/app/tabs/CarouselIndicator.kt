package app.tabs

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout

/**
 * Keeps the dots of a paged image list on the image shown: a settled scroll selects its dot and a
 * tapped dot scrolls to its image.
 */
class CarouselIndicator(private val list: RecyclerView, private val dots: TabLayout, private val items: List<*>) {

    fun start() {
        val dispatcher = TabClickDispatcher(dots)
        dispatcher.addListener { _, index -> list.smoothScrollToPosition(index) }
        dispatcher.attachClickListeners()
        list.clearOnScrollListeners()
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState != RecyclerView.SCROLL_STATE_IDLE) return
                val position = (recyclerView.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
                if (position in items.indices) dots.getTabAt(position)?.select()
            }
        })
    }
}
