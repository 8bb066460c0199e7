package unnamed

import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupWindow
import androidx.cardview.widget.CardView

class CardPopupWindow2 : AnchoredPopup() {

    var anchorHeight: Int? = null
    var preferredWidth: Int? = null
    var matchAnchorWidth: Boolean = false
    private lateinit var container: FrameLayout

    /** Card wrapping the popup content. */
    private lateinit var card: CardView

    init {
        // Standard popup flags
        isClippingEnabled = false
        // setIsClippedToScreen exists only from API 29.
        if (Build.VERSION.SDK_INT >= 29) setIsClippedToScreen(false)

        isOutsideTouchable = false

        // Enable touch interaction
        isFocusable = true

        // The popup does not need the input method
        inputMethodMode = PopupWindow.INPUT_METHOD_NOT_NEEDED
    }

    override fun computePosition(
        contentView: View,
        anchorView: View
    ): Pair<Rect, Rect> {
        // Size is passed only when both dimensions are positive; WRAP_CONTENT and MATCH_PARENT are
        // negative.
        val size = if (width > 0 && height > 0) width to height else null
        val inset = Rect(sideInset, quadUnit, sideInset, quadUnit)

        provide().setUseLayoutParams(true)
        return provide().calculate(contentView, anchorView, size, inset)
    }

    override fun show2(anchor: View) {
        // Wrap if not wrapped
        if (!::container.isInitialized) wrapContentInCard(anchor)

        super.show2(anchor)
    }

    fun wrapContentInCard(anchor: View) {

        val popupContent = checkNotNull(contentView)
        // anchorHeight must be set before the first show2, or this throws IllegalStateException.
        val anchorMinHeight = checkNotNull(anchorHeight)

        // Separate content from its previous parent
        ViewUtils2.removeFromParent(popupContent, false)
        // A View can have only one parent, so the content is detached before the card adopts it.
        contentView = null // Clear window content view

        //region Define card view wrapper
        // Create wrapper card view
        card = CardView(anchor.context)

        // Card background color resolved from the context
        val context: Context = anchor.context
        val colorAttr = ThemeAttrs.popupBackgroundColor
        val cardColor = IconResolver.resolveColor(context, colorAttr)
        if (cardColor == null) {
            IllegalStates2.throwState(ReflectUtils.describeObject(context), colorAttr)
            return
        }

        // Configure card view
        card.run {
            setCardBackgroundColor(cardColor)
            cardElevation = popupElevation
            radius = cornerRadius
            addView(popupContent)
        }

        // Define card popup dimensions
        val cardPopupWidth = when {
            matchAnchorWidth && anchor.width > 0 -> anchor.width
            // preferredWidth is used only if it is larger than minWidth.
            preferredWidth != null && preferredWidth!! > minWidth -> preferredWidth!!
            else -> minWidth
        } + extraWidth

        val cardViewMeasuredWidth = cardPopupWidth
        // extraWidth and extraHeight equal the padding on both sides (2 × quadUnit). At density 2
        // the width is 400 + 64 = 464, of which the card gets 400.
        val cardViewMeasuredHeight = anchorMinHeight + extraHeight
        //endregion

        //region Define popup wrapper
        // Define popup wrapper dimensions
        width = cardViewMeasuredWidth
        height = cardViewMeasuredHeight

        // Create popup content container
        container = FrameLayout(anchor.context)

        // Configure popup content container
        container.run {
            // Lets the card's elevation shadow draw outside its bounds into the padding.
            clipChildren = false
            clipToPadding = false
            setPaddingRelative(sideInset, quadUnit, sideInset, quadUnit)
            layoutParams =
                ViewGroup.LayoutParams(
                    this@CardPopupWindow2.width,
                    this@CardPopupWindow2.height
                )

            // Define card view layout size
            val cardLayoutParams = FrameLayout.LayoutParams(
                // Match popup wrapper width
                FrameLayout.LayoutParams.MATCH_PARENT,
                // Match popup wrapper height
                FrameLayout.LayoutParams.MATCH_PARENT
            )

            // Align card view within popup wrapper
            cardLayoutParams.gravity = Gravity.CENTER

            // Add card view to popup wrapper
            addView(card, cardLayoutParams)
        }
        //endregion

        // Set popup content container as window content
        contentView = container
    }


    companion object {
        /**
         * Converts dp to px, rounding to nearest. At density 2.625 this gives 525 px, and baseUnit
         * gives 11 px.
         */
        private val minWidth = (200f * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

        private val baseUnit = (4f * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

        val padding = baseUnit shl 1

        private val quadBase = baseUnit shl 2

        private val cornerRadius = padding.toFloat()

        private val popupElevation = padding.toFloat()

        val unit = padding

        private val quadUnit = quadBase

        private val extraHeight = baseUnit shl 3

        private val sideInset = quadUnit

        private val extraWidth = baseUnit shl 3
    }

}
