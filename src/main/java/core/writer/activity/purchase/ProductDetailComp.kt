/*
 * Shows up to four purchasable products in a state layout, lets the user pick one, and hands
 * purchase or restore requests to the PurchaseActions component in the shared state. On view
 * creation a flag gates everything: if it is false only the error state appears. Otherwise
 * loadProducts runs a background task whose result map goes to bindProducts, which hides missing
 * entries and pre-selects the first shown view. Clicks on a product view or the launch button then
 * lead to selectView or PurchaseActions.purchase.
 */
package core.writer.activity.purchase

import ad.BillingCode
import ad.BillingException
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.LifecycleOwner
import bd.Product
import bd.ProductType
import c7.TaskBuilder
import cd.IoExecutor
import core.writer.R
import core.writer.base.comp.BaseComp
import core.writer.widget.state.StateConstraintLayout
import e7.showToast
import ea.PurchaseActions
import hd.InsetHelper
import kc.Logger
import kotlin.LazyThreadSafetyMode.NONE
import mc.AppContexts
import mc.Flags
import xa.RetryListener

class ProductDetailComp : BaseComp(), View.OnClickListener {

    /**
     * Set before a load task starts and cleared in onFinally, so a retry during a running load is
     * ignored.
     */
    @Volatile
    private var loadInProgress: Boolean = false

    private val stateLayout: StateConstraintLayout by findView(R.id.stateLayout_frag_purchase_skus)
    private val product0: ProductView by findView(R.id.skuLayout_frag_purchase_skus_0)
    private val product1: ProductView by findView(R.id.skuLayout_frag_purchase_skus_1)
    private val product2: ProductView by findView(R.id.skuLayout_frag_purchase_skus_2)
    private val product3: ProductView by findView(R.id.skuLayout_frag_purchase_skus_3)
    /**
     * Slots follow ProductType.values() order: the enum constant at index i is shown in the view
     * at index i.
     */
    private val productViews: Array<ProductView> by lazy(NONE) {
        arrayOf(product0, product1, product2, product3)
    }

    private val processBtn: View by findView(R.id.container_frag_purchase_skus_launch)
    private val descTxt: TextView by findView(R.id.textView_frag_purchase_desc)

    private val checkTxt: View by bindClick(
        R.id.textView_frag_purchase_restore
    ) {
        state[PurchaseActions::class.java].restorePurchases()
    }

    /**
     * Last map passed to bindProducts; selectView compares against it by identity to spot the
     * buyout product.
     */
    var productsByType: Map<ProductType, Product>? = null


    private fun bindProducts(
        productsByType: Map<ProductType, Product>
    ) {
        this.productsByType = productsByType

        val productTypes = ProductType.values()
        // Index pairing needs exactly one view per enum constant; any other count throws
        // IllegalStateException.
        check(productTypes.size == productViews.size)

        stateLayout.delegate.showContent()

        var firstAvailableView: ProductView? = null
        var index = 0
        for (productType in productTypes) {
            val product = productsByType[productType]
            // Types without a product are hidden, so the other products keep their fixed slots.
            if (product == null) {
                productViews[index].visibility = View.GONE
            } else {
                val productView = productViews[index]
                productView.setOnClickListener(this)
                productView.bind(this, productType, product)
                productView.visibility = View.VISIBLE

                if (firstAvailableView == null) {
                    firstAvailableView = productView
                }
            }
            index++
        }

        // An empty map leaves nothing to pick, so the user gets a toast and the error state, and
        // the launch button gets no click listener.
        if (firstAvailableView == null) {
            AppContexts.get().showToast(R.string.error_unknown)
            stateLayout.delegate.showError()
        } else {
            selectView(firstAvailableView)

            processBtn.setOnClickListener(this)
        }
    }

    private fun findSelectedView(): ProductView? {
        for (productView in productViews) {
            if (productView.isPurchased) {
                return productView
            }
        }
        return null
    }

    private fun selectView(productView: ProductView) {
        // Throws IllegalArgumentException for an unavailable view; onClick checks isAvailable
        // before calling.
        require(productView.isAvailable)

        for (view in productViews) {
            view.picked = (view == productView)
        }

        val product = productView.product
        // If neither branch matches, the description keeps whatever visibility and text it had
        // before.
        if (productsByType?.get(ProductType.PRO_EDITION_BUYOUT) === product) {
            descTxt.visibility = View.VISIBLE
            descTxt.setText(R.string.tip_buy_permanently)
        } else if (product.isSubscription()) {
            descTxt.visibility = View.VISIBLE
            descTxt.text =
                AppContexts.get().getString(R.string.tip_subscription_cancel_anytime)
        }
    }

    private fun loadProducts() {
        if (loadInProgress) {
            return
        }
        loadInProgress = true

        stateLayout.delegate.showLoading()

        TaskBuilder
            .create(IoExecutor(), lifecycleScope)
            .onSuccess { bindProducts(it) }
            .onError {
                Logger.logError(it, "prepare: Failed to query")

                // Only a BillingException with DISCONNECTED gets the connection tip; every other
                // failure uses the generic error text.
                @StringRes val errorRes = when {
                    it is BillingException && it.code == BillingCode.DISCONNECTED ->
                        R.string.tip_failed_to_connect_google_play
                    else -> R.string.error_unknown
                }
                AppContexts.get().showToast(errorRes, it)

                stateLayout.delegate.showError()
            }
            .onFinally {
                loadInProgress = false
            }
            .start()
    }

    override fun onViewLifecycleCreated(viewLifecycle: LifecycleOwner) {
        super.onViewLifecycleCreated(viewLifecycle)

        InsetHelper()
            .applyTopInset(stateLayout.paddingTop)

        // When this reads false, no retry listener is set and no load starts.
        val productsConfig = Flags.getBoolean(requireBaseActivity(), false)
        if (!productsConfig) {
            stateLayout.delegate.showError()
            return
        }

        stateLayout.delegate.retryListener = object : RetryListener {
            override fun onRetry() {
                AppContexts.get().showToast(R.string.loading)
                loadProducts()
            }
        }
        loadProducts()
    }

    override fun onClick(v: View) {
        when (v) {
            is ProductView -> {
                // Taps on unavailable views are ignored; a view that is not purchased becomes the
                // picked one, while one reporting isPurchased goes straight to purchase.
                if (v.isAvailable) {
                    if (!v.isPurchased) {
                        selectView(v)
                    } else {
                        val product = v.product
                        state[PurchaseActions::class.java].purchase(product)
                    }
                }
            }
            processBtn -> {
                // Takes the first view whose isPurchased is true; with none, or a null product,
                // the tap does nothing.
                val checkedProductView = findSelectedView() ?: return
                val product = checkedProductView.product ?: return
                state[PurchaseActions::class.java].purchase(product)
            }
        }
    }

}
