/*
 * A card that shows one subscription offer: its title, its formatted price and, when a previous
 * offer costs more, that previous price struck through. bind stores the lifecycle provider, the
 * dispatcher and the offer, and isBound turns true only once all three are set. isPicked also
 * needs the card to be bound. setPicked caches the chosen state and shows or hides a mask view,
 * skipping calls that would not change anything.
 */
package core.writer.activity.purchase

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.style.StrikethroughSpan
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.cardview.widget.CardView
import androidx.core.text.inSpans
import unnamed.AbstractAdSpec
import unnamed.DispatchableView
import unnamed.Dispatcher
import unnamed.Ids
import unnamed.Layouts
import unnamed.LifecycleProvider
import unnamed.ViewProperty

class ProductView(context: Context, attr: AttributeSet? = null, defStyle: Int = 0) :
    CardView(context, attr, defStyle), DispatchableView {

    constructor(context: Context, attr: AttributeSet?) : this(context, attr, 0)

    private val titleTxtView: TextView by vp(Ids.product_title)
    private val priceTxtView: TextView by vp(Ids.product_price)
    private val controlTxtView: TextView by vp(Ids.product_price_control)

    private var lifecycleProvider: LifecycleProvider? = null

    private var dispatcher: Dispatcher? = null

    lateinit var offer: AbstractAdSpec
        private set

    /**
     * A card that was never picked has a null pickedState, so it counts as not picked.
     */
    val isPicked: Boolean
        get() = isBound() && pickedState == true

    /**
     * Null until setPicked runs, so the first call always applies, even when it passes false.
     */
    private var pickedState: Boolean? = null


    init {
        // The view properties below find their views among the children that this inflate adds to
        // the card.
        View.inflate(context, Layouts.view_subscription, this)
    }

    private val pickedMask: View by vp(Ids.product_picked_mask)

    fun isBound(): Boolean {
        return lifecycleProvider != null && dispatcher != null && this::offer.isInitialized
    }

    override fun <T : View> findView(@IdRes resId: Int): T? {
        return super<DispatchableView>.findView(resId)
    }

    override fun <T : View> vp(@IdRes resId: Int): ViewProperty<T> {
        return super<DispatchableView>.vp(resId)
    }

    fun setPicked(picked: Boolean) {
        // Repeated calls with the same value return early and leave the mask's visibility as it
        // is.
        if (pickedState == picked)
            return

        pickedState = picked
        // INVISIBLE hides the mask but keeps its layout space, so picking a card does not shift
        // its contents.
        pickedMask.visibility = if (picked) View.VISIBLE else View.INVISIBLE
    }

    // Shows the previous offer's price struck through when the current offer is cheaper.
    fun showStrikethroughPrice(offer: AbstractAdSpec, prevOffer: AbstractAdSpec?): Boolean {
        val price = offer.priceMicros()

        // Prices are compared in micros. For example, 4_990_000 against a previous 9_990_000 fills
        // the struck text and returns true. An equal or higher price, or no previous offer, leaves
        // the old text in place and returns false.
        if (prevOffer != null && price < prevOffer.priceMicros()) {
            controlTxtView.text = SpannableStringBuilder()
                .inSpans(StrikethroughSpan()) {
                    // The padding spaces sit inside the span, so the strike line also runs across
                    // them.
                    append(" ")
                    append(prevOffer.formattedPrice())
                    append(" ")
                }
            return true
        }
        return false
    }

    fun bind(
        provider: LifecycleProvider, title: String, dispatcher: Dispatcher,
        offer: AbstractAdSpec, prevOffer: AbstractAdSpec?
    ) {
        this.lifecycleProvider = provider
        this.dispatcher = dispatcher
        this.offer = offer

        titleTxtView.text = title
        priceTxtView.text = offer.formattedPrice()

        // The caller decides visibility from the return value. When there is no discount, any
        // earlier struck text stays set but is hidden, and INVISIBLE keeps the row's height.
        if (showStrikethroughPrice(offer, prevOffer)) {
            controlTxtView.visibility = View.VISIBLE
        } else {
            controlTxtView.visibility = View.INVISIBLE
        }
    }
}
