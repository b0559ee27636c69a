package app.listeners

import com.google.android.material.tabs.TabLayout

/** Told of a click on a tab and its index. */
typealias TabSelectedListener = (TabLayout.Tab, Int) -> Unit
