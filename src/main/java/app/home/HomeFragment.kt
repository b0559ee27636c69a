/*
 * Home screen that shows a banner slider, product sections and toolbar shortcuts. onCreateView
 * creates a HomePresenter and asks it to refresh, and the presenter calls back showBanners,
 * showNewArrivals, showOffers, showPopular and setFavouriteBadge. Each section call builds a
 * Section with a fixed position and upserts it into the adapter's sorted list. Banner auto-scroll
 * uses a java.util.Timer whose task posts page changes to a main-looper Handler every 3.5 seconds.
 * The presenter is disposed in onDestroyView, while the timer is cancelled only in onDetach.
 */
package app.home

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager

import app.base.BaseFragment

import app.cart.CartManager

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import app.binding.HomeScreenBinding

import events.CartUpdatedEvent

import gallery.ImageListAdapter

import app.home.section.Section
import app.home.section.SectionAdapter

import it.belrolix.base.network.services.articoli.model.Articolo
import it.belrolix.base.utils.Utils
import it.papayaweb.lapulce.R

import java.util.Locale
import java.util.Timer
import java.util.TimerTask

import app.article.list.ArticleListener

import ru.nikartm.support.ImageBadgeView

import settings.Settings

class HomeFragment : BaseFragment(), HomeView, ArticleListener {

    /**
     * A new presenter is created in every onCreateView and disposed in onDestroyView.
     */
    lateinit var presenter: HomeContract
    lateinit var binding: HomeScreenBinding
    private lateinit var mainAdapter: SectionAdapter
    private lateinit var sliderAdapter: ImageListAdapter
    
    /**
     * Hidden for guest users in setupToolbar; its badge value comes from setFavouriteBadge.
     */
    lateinit var favButton: ImageBadgeView
    /**
     * Set when the auto-scroll is scheduled and read in cancelTimer.
     */
    private var timerStarted = false
    /**
     * Number of banners shown, used by the auto-scroll task to wrap from the last page back to
     * page 0.
     */
    private var sliderCount = 0
    private var needsLoad = true
    /**
     * Timer tasks run on the timer's own thread, so pager changes are posted through this
     * main-looper handler.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * A cancelled Timer cannot schedule again (it throws IllegalStateException), so cancelTimer
     * swaps in a new instance.
     */
    private var timer = Timer()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState:
    Bundle?): View {
        // The fragment's own layoutInflater is used, and no parent is attached at inflation time.
        binding = HomeScreenBinding.inflate(layoutInflater)
        presenter = HomePresenter(this)
        rootView = binding.root

        // The adapter must exist before setupRecycler attaches it and before refresh can deliver
        // sections to upsertSection.
        mainAdapter = SectionAdapter(this)
        setupToolbar()
        setMenu(R.menu.main_menu)
        setupRecycler()

        // needsLoad becomes false once any section arrives, so a recreated view reloads without
        // the loading indicator.
        presenter.refresh(needsLoad)

        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.dispose()
        clearListeners()
    }

    override fun onDetach() {
        super.onDetach()
        // The auto-scroll timer outlives onDestroyView and is stopped only here.
        cancelTimer()
    }

    /**
     * Insert or replace a specific section in the main list, then sort the list.
     */
    private fun upsertSection(section: Section) {
        val sections = mainAdapter.sections
        // indexOf relies on Section equality, so a new section replaces an old one only when
        // equals matches them; otherwise it is appended.
        val index = sections.indexOf(section)

        if (index != -1) {
            sections[index] = section
        } else {
            sections.add(section)
        }

        // Sorting uses Section's ordering by position: new arrivals 0, offers 1, popular 2.
        sections.sort()
        // The sorted list is assigned back through the adapter's sections property.
        mainAdapter.sections = sections
    }

    /**
     * Setup top toolbar buttons: back to top, cart, search and favourites.
     */
    private fun setupToolbar() {
        // backToTop and scrollView are nullable in the binding, so each listener or scroll call
        // happens only when that view exists.
        binding.backToTop?.setOnClickListener{ scrollToTop(it) }
        cartButton = binding.appBarLayout.findViewById(R.id.home_cart_button)
        cartButton.setOnClickListener{ onCartClick(it) }
        val searchButton: ImageButton = binding.appBarLayout.findViewById<ImageButton>(R.id.home_search_button)!!
        searchButton.setOnClickListener{ onSearchClick(it) }
        favButton = binding.appBarLayout.findViewById<ImageBadgeView>(R.id.home_fav_button)!!
        // Guests cannot open favourites, so the button is hidden for them.
        if (Settings.getInstance().isGuest()) favButton.visibility = View.GONE else favButton.visibility = View.VISIBLE
        favButton.setOnClickListener{ onFavouriteClick(it) }
        setupBadges()
    }

    private fun scrollToTop(view: View) {
        binding.scrollView?.fullScroll(NestedScrollView.FOCUS_UP)
    }

    /**
     * Handle click on the cart button.
     */
    private fun onCartClick(view: View) {
        // Guests are sent to login instead of the cart.
        if (Settings.getInstance().isGuest()) mainActivity.menuManager.openLogin() else mainActivity.menuManager.openCart()
    }

    private fun onSearchClick(view: View) {
        mainActivity.menuManager.openSearch(false, false)
    }

    private fun onFavouriteClick(view: View) {
        mainActivity.menuManager.openFavourites()
    }

    /**
     * RecyclerView setup.
     */
    private fun setupRecycler() {
        val layoutManager = LinearLayoutManager(activity)
        binding.recycler.layoutManager = layoutManager
        binding.recycler.adapter = mainAdapter
    }

    /**
     * Only acts while timerStarted is true; cancel drops the scheduled task, purge clears it from
     * the queue, and a fresh Timer is kept for the next schedule.
     */
    private fun cancelTimer() {
        if (timerStarted) {
            timer.cancel()
            timer.purge()
            timer = Timer()
            timerStarted = false
        }
    }

    private fun startAutoScroll() {
        // Cancelling first means a repeated showBanners replaces the running task instead of
        // adding a second one.
        cancelTimer()
        timerStarted = true

        // The first run comes after 3500 ms and later runs every 3500 ms.
        timer.schedule(object : TimerTask() {
            override fun run() {
                mainHandler.post {
                    // With sliderCount 3 the pages go 0, 1, 2, 0, and so on.
                    var currentItem = binding.pager.currentItem
                    if (currentItem == sliderCount - 1) {
                        currentItem = 0
                    } else {
                        currentItem++
                    }
                    binding.pager.currentItem = currentItem
                }
            }
        }, 3500, 3500)
    }

    /**
     * Handle click on an item.
     */
    override fun onItemOpened(item: Articolo) {
        mainActivity.menuManager.openArticle(item)
    }

    /**
     * Handle click on an item's cart button.
     */
    override fun onItemAddToCart(item: Articolo) {
        // Guests are sent to login; signed-in users get one unit added, and a CartUpdatedEvent is
        // posted on the component registry.
        if (Settings.getInstance().isGuest())
            mainActivity.menuManager.openLogin()
        else {
            CartManager.getInstance().addToCart(item, 1, mainActivity)
            mainActivity.app.componentRegistry.post(CartUpdatedEvent())
        }

    }

    /* ----------- CONTRACT SPECIFIC ----------- */

    override fun showBanners(list: List<Articolo>) {
        // When banners are disabled, the pager and tabs keep their current visibility and no timer
        // starts.
        if (Utils.bannersDisabled()) {
            return
        }

        binding.pager.visibility = View.VISIBLE
        binding.tabs.visibility = View.VISIBLE
        // Each banner shows the article's image_good_url.
        sliderAdapter = ImageListAdapter(list.map { it.image_good_url })

        binding.pager.adapter = sliderAdapter
        binding.pager.currentItem = 0

        // The mediator links the tabs to the pager pages; configureTab leaves each tab unchanged.
        TabLayoutMediator(binding.tabs, binding.pager) { tab, position ->
            configureTab(tab, position)
        }.attach()

        // Set before startAutoScroll so the wrap-around uses the new banner count.
        sliderCount = list.size

        startAutoScroll()
    }

    private fun configureTab(tab: TabLayout.Tab, position: Int) {

    }

    override fun showPopular(articoli: List<Articolo>) {
        // Any section arriving clears needsLoad.
        needsLoad = false
        val section = Section()
        // Position 2 makes popular items sort after new arrivals (0) and offers (1).
        section.position = 2
        section.title = getString(R.string.popolari).uppercase(Locale.ROOT)
        section.items = articoli
        upsertSection(section)
    }

    override fun showNewArrivals(articoli: List<Articolo>) {
        needsLoad = false
        val section = Section()
        section.position = 0
        section.title = getString(R.string.novita).uppercase(Locale.ROOT)
        section.items = articoli
        upsertSection(section)
    }

    override fun showOffers(articoli: List<Articolo>) {
        needsLoad = false
        val section = Section()
        section.position = 1
        section.title = getString(R.string.offertissime).uppercase(Locale.ROOT)
        section.items = articoli
        upsertSection(section)
    }

    override fun setFavouriteBadge(count: Int) {
        favButton.setBadgeValue(count)
    }

    fun getSliderCount(): Int {
        return sliderCount
    }

    /**
     * Changes only the flag, and cancelTimer acts on the timer only while this flag is true.
     */
    fun setTimerStarted(started: Boolean) {
        timerStarted = started
    }

    fun getMainHandler(): Handler {
        return mainHandler
    }

    companion object {

        fun newInstance(): HomeFragment {
            return HomeFragment()
        }
    }

}
