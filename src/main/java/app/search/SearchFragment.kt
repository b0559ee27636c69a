package app.search

import app.base.BaseFragment

class SearchFragment : BaseFragment() {

    companion object {
        @JvmStatic
        fun newInstance(showFilters: Boolean, focusSearch: Boolean): SearchFragment {
            return SearchFragment()
        }
    }
}
