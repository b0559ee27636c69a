/*
 * Vertical RecyclerView that creates its own FilterAdapter during construction and lays items out
 * with spacing taken from a dimension resource.
 */
package it.belrolix.base.feature.search.filter.bottompanel

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import it.papayaweb.lapulce.R

import decoration.SpacingItemDecoration

import app.filter2.FilterAdapter

class SectionView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {

    /**
     * Assigned during construction and settable only from inside the class.
     */
    lateinit var filterAdapter: FilterAdapter
        private set

    init {
        init(context)
    }

    private fun init(context: Context) {
        filterAdapter = FilterAdapter()
        setupRecyclerView(context)
    }


    fun setupRecyclerView(context: Context) {
        // The gap size in pixels comes from the product_list_item_bottom_margin dimension.
        val spaceDecoration = SpacingItemDecoration(context.resources.getDimensionPixelSize(R.dimen.product_list_item_bottom_margin))

        removeItemDecoration(spaceDecoration)
        // Tells RecyclerView that changes in adapter content do not change this view's own size.
        setHasFixedSize(true)
        layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        addItemDecoration(spaceDecoration)
        // Attaches the adapter created in init.
        adapter = filterAdapter
    }

}
