/*
 * Shows one article's detail screen: an image carousel with dots, description, publisher, plot,
 * prices and availability, a quantity picker, cart and favourite buttons, and a horizontal list of
 * related articles. The article and its id live in the fragment arguments. When the article's id
 * is null, the screen fetches the article and its images through ArticleDetailPresenter by
 * idArticolo. The presenter then calls showArticle, showImages, showRelatedArticles,
 * showFavouriteStatus and the favourite added or removed methods back on the main thread. Guests
 * are sent to login instead of the cart, favourite and profile actions. The binding and presenter
 * are built once per instance, and the presenter is disposed in onDestroy.
 */
package articledetail

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import app.cart.CartManager
import com.google.android.material.snackbar.Snackbar
import app.tabs.CarouselIndicator
import app.binding.ProductDetailBaseBinding
import events.CartUpdatedEvent
import app.base.BaseFragment
import imagelist.ImageListUtils
import images.ArticleImagesAdapter
import it.belrolix.base.network.services.articoli.model.Articolo
import it.belrolix.base.network.services.articoli.model.Image
import it.belrolix.base.network.services.profile.model.Favourite
import it.papayaweb.lapulce.R
import app.article.list.ArticleListener
import app.article.list.ArticleAdapter as RelatedArticlesAdapter
import settings.Settings
import snackbar.SnackbarHelper

/**
 * Implements ArticleListener so the related-articles adapter can report when an item is opened or
 * added to the cart.
 */
class ArticleDetailFragment() : BaseFragment(), ArticleListener {

    // Both travel in the arguments, so the fragment manager can build the screen again.
    constructor(articolo: Articolo, idArticolo : String) : this() {
        arguments = Bundle().apply { putSerializable("articolo", articolo); putString("idArticolo", idArticolo) }
    }

    /**
     * Every read and write goes to the arguments bundle, so the article stored by showArticle is
     * the one every later read sees, and the bundle is saved with the fragment state.
     */
    private var articolo: Articolo
        get() = requireArguments().getSerializable("articolo") as Articolo
        set(value) = requireArguments().putSerializable("articolo", value)

    /**
     * Only read when articolo.id is null. forArticle stores "" here, because in that case the id
     * comes from the article itself.
     */
    private val idArticolo : String
        get() = requireArguments().getString("idArticolo")!!

    companion object {
        /**
         * For an article already in hand, bindArticle goes straight to loading related articles
         * and the favourite state.
         */
        fun forArticle(articolo: Articolo) : ArticleDetailFragment {
            return ArticleDetailFragment(articolo, "")
        }
        /**
         * Starts from a blank Articolo(). While its id is null, bindArticle and onCreateView load
         * the article and its images by this id.
         */
        fun forId(id: String) : ArticleDetailFragment {
            return ArticleDetailFragment(Articolo(), id)
        }
    }

    lateinit var binding : ProductDetailBaseBinding

    lateinit var presenter: ArticleDetailPresenter
    /**
     * Becomes true only when the presenter delivers the real image list. While it is false,
     * bindArticle may show the thumbnail as a one-image placeholder, and onCreateView requests the
     * images.
     */
    private var imagesLoaded : Boolean = false;

    /**
     * Starts at 1. The minus and plus buttons keep it at 1 or more and no higher than
     * articolo.giacenza. It is not stored in the arguments.
     */
    private var quantity : Int = 1

    /**
     * setup
     */

    private fun setupListeners() {
        binding.backButton.setOnClickListener { onBackClicked(it) }
        binding.addToCartButton.setOnClickListener { onCartClicked(it) }
        binding.addFavouriteButton.setOnClickListener { onFavouriteClicked(it) }
        binding.removeFavouriteButton.setOnClickListener { onRemoveFavouriteClicked(it) }
        binding.decreaseButton.setOnClickListener {onQuantityDecreased(it) }
        binding.increaseButton.setOnClickListener {onQuantityIncreased(it) }

        // cartButton is the toolbar cart button, yet its click opens the profile screen for
        // logged-in users.
        cartButton = binding.appBar.findViewById(R.id.home_cart_button)
        cartButton.setOnClickListener { onProfileClicked(it) }
        binding.appBar.findViewById<ImageButton>(R.id.home_search_button)!!.setOnClickListener { onSearchClicked(it) }

        setupBadges()
        // Runs last, so every listener is set before any network load starts. The presenter must
        // already exist, which is why onCreateView creates it before calling this.
        bindArticle()
    }

    /**
     * ui listeners
     */

    private fun onBackClicked(view: View) {
        mainActivity.onBackPressed()
    }

    private fun onCartClicked(view: View) {
        if (Settings.getInstance().isGuest) {
            mainActivity.menuManager.openLogin()
        } else {
            // Adds the chosen quantity of this article, then posts CartUpdatedEvent on the
            // component registry so its subscribers learn of the change.
            CartManager.getInstance().addToCart(articolo, quantity, mainActivity)
            mainActivity.app.componentRegistry.post(
                CartUpdatedEvent()
            )
        }
    }

    private fun onFavouriteClicked(view: View) {
        if (Settings.getInstance().isGuest) {
            mainActivity.menuManager.openLogin()
        } else {
            // The second argument asks for notification when stock is zero or below: giacenza 0
            // sends true, giacenza 5 sends false.
            presenter.addToFavourites(articolo.id, articolo.giacenza <= 0)
        }
    }

    private fun onRemoveFavouriteClicked(view: View) {
        if (Settings.getInstance().isGuest) {
            mainActivity.menuManager.openLogin()
        } else {
            presenter.removeFavourite(articolo.id)
        }
    }

    private fun onQuantityDecreased(view: View) {

        // Example: at 3, a tap makes 2 and the label updates. At 1, a tap makes 0, which resets to
        // 1 without touching the label, and the label still shows 1.
        this.quantity--
        if (this.quantity>0) {
              this.updateQuantityLabel()
        } else
            this.quantity = 1

    }

    private fun onQuantityIncreased(view: View) {
        // Capped at stock. With giacenza 3 and quantity 3, a tap makes 4, which is set back to 3,
        // and the label shows 3.
        this.quantity++

        if(this.quantity > articolo.giacenza)
            this.quantity = articolo.giacenza

   this.updateQuantityLabel()

    }

    private fun onProfileClicked(view: View) {
        if (Settings.getInstance().isGuest) {
            mainActivity.menuManager.openLogin()
        } else {
            mainActivity.menuManager.openProfile()
        }
    }

    private fun onSearchClicked(view: View) {
        mainActivity.menuManager.openSearch(false, false)
    }

    /**
     * ui logic
     */

    private fun setupImagesCarousel(images: List<Image>) {

        // Links the images list to the dots tabs, using the list prepared by ImageListUtils from a
        // copy of the images.
        CarouselIndicator(
            binding.imagesList,
            binding.dots,
            ImageListUtils.prepare(ImageListUtils.copy(images))
        ).start()

    }

    private fun addImageTabs(images: List<Image>) {
        // Clears the old tabs, then adds one blank tab per image, so three images give three dots.
        binding.dots.removeAllTabs()
        for (i in images) {
            binding.dots.addTab(binding.dots.newTab().setText(""))
        }
    }

    private fun bindArticle() {

        // Every bind starts with these buttons hidden. The favourite buttons come back only
        // through showFavouriteStatus or the added and removed callbacks, so a guest, for whom no
        // favourite is loaded, sees neither. Add to cart can come back only through
        // setDispAndPriceLabels, which receives the button.
        binding.addFavouriteButton.visibility = View.GONE
        binding.addToCartButton.visibility = View.GONE
        binding.removeFavouriteButton.visibility = View.GONE

        // A null id means only idArticolo is known. loadArticle fetches the article, and
        // showArticle stores it and calls this method again, which then takes the other branch.
        if (articolo.id == null) {

            // lookup article via api
            presenter.loadArticle(idArticolo)
            return

        } else {

            // load related articles
            if (articolo.id != null) {
                presenter.loadRelatedArticles(articolo.id)

                if (!Settings.getInstance().isGuest) {
                    // load favourite
                    presenter.loadFavourite(articolo.id)
                }
            }
        }

        // Until the real image list arrives, the article thumbnail is shown as a single image.
        // Passing false keeps imagesLoaded false, so the presenter's list still replaces it.
        if (articolo.image_good_url != null && !this.imagesLoaded) {
            // add article thumb as fake image
            val images = ArrayList<Image>()
            val placeholderImage = Image()
            placeholderImage.image_good_url = articolo.image_good_url
            images.add(placeholderImage)
            this.showImages(images, false)
        }

        binding.descriptionText.text = articolo.descrizione

        binding.publisherText.text = articolo.casa_editrice_text

        if (articolo.trama != null) {
            // The plot is HTML. API 24 and above use the compact mode flag, and older devices use
            // the one-argument form.
            val smap = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(articolo.trama, Html.FROM_HTML_MODE_COMPACT)
            } else {
                Html.fromHtml(articolo.trama)
            }
            binding.plotText.text = smap
            binding.plotText.visibility = View.VISIBLE

        } else {
            binding.plotText.visibility = View.GONE
        }
        // Prices are computed on the article before setDispAndPriceLabels writes price, discount
        // and availability into the views it is given.
        articolo.calcultePrices()

        binding.availabilityCard.setBackgroundResource(R.drawable.card_border)
        binding.availabilityCard.visibility = View.GONE

       updateQuantityLabel()
        articolo.setDispAndPriceLabels(binding.priceLabel, binding.discountLabel, binding.availabilityLabel, binding.addToCartButton, binding.availabilityCard)

    }

    /**
     * data management
     */

    private fun showSuccessSnackbar() {

        // A long snackbar whose action opens the favourites screen. It is shown after both adding
        // and removing a favourite.
        SnackbarHelper.show(mainActivity, mainActivity.getString(R.string.generic_success), Snackbar.LENGTH_LONG, mainActivity.getString(R.string.go_to_fav)) {
            onGoToFavouritesClicked(it)
        }
    }

    private fun onGoToFavouritesClicked(view: View) {
        mainActivity.menuManager.openFavourites()
    }

        fun  showFavouriteAdded(){

            binding.addFavouriteButton.visibility = View.GONE
            binding.removeFavouriteButton.visibility = View.VISIBLE

            showSuccessSnackbar()

    }

    override fun onItemOpened(item: Articolo) {

        // A tapped related article opens as its own detail screen.
        mainActivity.menuManager.openArticle(item)

    }

    // cart managerment
    override fun onItemAddToCart(item: Articolo) {

        // user logged in ?
        if (Settings.getInstance().isGuest) {
            mainActivity.menuManager.openLogin()
        } else {
            // A related article is always added one unit at a time, unlike this article, which
            // uses the quantity picker.
            CartManager.getInstance().addToCart(item, 1, mainActivity)
            mainActivity.app.componentRegistry.post(CartUpdatedEvent());
        }

    }

    fun  showFavouriteRemoved(){

        binding.addFavouriteButton.visibility = View.VISIBLE
        binding.removeFavouriteButton.visibility = View.GONE

        showSuccessSnackbar()

    }

    fun showArticle(articolo : Articolo) {
        // The setter writes into the arguments, so later reads and bindArticle use the fetched
        // article.
        this.articolo = articolo;
        this.bindArticle();
    }

    fun showRelatedArticles(articoli : List<Articolo>) {

        // An empty list leaves relatedCard as the layout has it.
        if (articoli.size>0) {
            // show card
            binding.relatedCard.visibility = View.VISIBLE

            val layoutManager = LinearLayoutManager(mainActivity, LinearLayoutManager.HORIZONTAL, false)
            binding.relatedList.layoutManager = layoutManager
            binding.relatedList.adapter = RelatedArticlesAdapter(articoli, this);
        }

    }

    fun showFavouriteStatus(favourite : Favourite) {

        // A Favourite without an id means the article is not a favourite, so only the add button
        // shows.
        if (favourite.id == null) {
            binding.addFavouriteButton.visibility = View.VISIBLE
            binding.removeFavouriteButton.visibility = View.GONE
        } else {
            binding.addFavouriteButton.visibility = View.GONE
            binding.removeFavouriteButton.visibility = View.VISIBLE
        }
    }

    /**
     * _loaded defaults to true for the presenter's real list. bindArticle passes false for the
     * thumbnail placeholder.
     */
    fun showImages(images : List<Image>, _loaded : Boolean = true) {

        if (_loaded)
            this.imagesLoaded = true;

        val layoutManager = LinearLayoutManager(mainActivity, LinearLayoutManager.HORIZONTAL, false)
        binding.imagesList.layoutManager = layoutManager
        binding.imagesList.adapter = ArticleImagesAdapter(images)

        // The old dots, such as the placeholder's, are replaced.
        this.addImageTabs(images)
        this.setupImagesCarousel(images)

        // The dots appear only for two or more images, and this method never hides them again.
        if (images.size > 1) {
            binding.dots.visibility = View.VISIBLE
        }
    }

    /**
     * Lifecycle
     */

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Setup runs only once per fragment instance, so recreating the view after returning from
        // the back stack keeps the existing screen, binding and presenter.
        if (rootView == null) {
            binding = ProductDetailBaseBinding.inflate(layoutInflater)
            rootView = binding.root

            // Created before setupListeners, because its bindArticle may call the presenter
            // straight away.
            presenter = ArticleDetailPresenter(this)

            val snapHelper = PagerSnapHelper()
            // Makes the horizontal images list snap one image at a time.
            snapHelper.attachToRecyclerView(binding.imagesList)

            setupListeners()

            setMenu(R.menu.main_menu)

            // When the article is not yet known, images are requested by idArticolo, alongside the
            // loadArticle call started by bindArticle.
            if (!this.imagesLoaded) {

                // load images
                if (articolo.id == null) {
                    presenter.loadImages(idArticolo)
                } else
                    presenter.loadImages(this.articolo.id)
            }

        }
        return rootView
    }

    // The view stays while the screen is on the back stack, so the presenter goes with the screen.
    override fun onDestroy() {
        super.onDestroy()
        presenter.dispose()
    }

    private fun updateQuantityLabel() {
        binding.quantityText.text = quantity.toString()
    }

}
