/*
 * Sends clicks on each tab to every registered listener, with the tab and its index. Only tabs
 * present when attachClickListeners runs get a handler.
 */
package app.tabs

import app.listeners.TabSelectedListener
import com.google.android.material.tabs.TabLayout

class TabClickDispatcher(private val mTabLayout: TabLayout) {

    private val listeners = mutableListOf<TabSelectedListener>()

    fun addListener(listener: TabSelectedListener) {
        listeners.add(listener)
    }

    fun attachClickListeners() {

        for(i in 0 until mTabLayout.tabCount) {
            mTabLayout.getTabAt(i)!!.view.setOnClickListener {
                // The list is read at click time, so listeners added after attaching are also
                // called.
                listeners.forEach { it(mTabLayout.getTabAt(i)!!, i)
                }
            }
        }
    }
}
