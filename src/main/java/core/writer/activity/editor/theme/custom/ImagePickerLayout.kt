/*
 * Shows a single row of up to six image buttons. Each button is bound to a path string kept in its
 * tag and passed to onImagePick when tapped. setImages grows the pool, loads each shown image
 * through ServiceLocator2 and loadInto, and hides and untags the rest. getImages reads the tags of
 * visible buttons, and moveImageToFront reorders the list through that pair.
 */
package core.writer.activity.editor.theme.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import core.kit.widget.ratio.RatioFrameLayout
import kotlin.math.roundToInt
import unnamed.ServiceLocator2
import unnamed.loadInto

class ImagePickerLayout : RatioFrameLayout, View.OnClickListener {

    private val buttons = lazy(LazyThreadSafetyMode.NONE) { ArrayList<ImageButton>() }

    var onImagePick: ((String) -> Unit)? = null

    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

    constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0)
            : super(context, attributeSet, defStyleAttr)

    // Lays the children out as square cells, 6 per row.
    override fun onLayout(changed: Boolean, offsetLeft: Int, offsetTop: Int,
                          limitRight: Int, limitBottom: Int) {
        // The cell side is the width divided by 6 and rounded. For example, a width of 600 gives
        // 100, so child 3 sits at (300, 0, 400, 100).
        val dimension = (limitRight - offsetLeft) / 6f
        val dimension2 = dimension.roundToInt()

        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val left = (i % 6) * dimension2
            val dimension1 = (i / 6) * dimension2

            child.layout(left,
                dimension1,
                left + dimension2,
                dimension1 + dimension2)
        }
    }

    override fun onClick(view: View) {
        // setImages gives every visible button its path as a tag, so a tap yields the same string
        // that getImages returns.
        val path = view.tag as String
        onImagePick?.invoke(path)
    }

    fun setImages(strings: List<String>) {
        val size = strings.size
        ensureButtons(size)
        val imageLoader = ServiceLocator2.instance()
        for ((i, button) in buttons.value.withIndex()) {
            if (i < size) {
                val itemData = strings[i]
                button.tag = itemData
                button.visibility = View.VISIBLE
                loadInto(imageLoader.fromString(itemData), button)
            } else {
                // Hidden buttons drop their path, so no stale path stays attached to them.
                button.tag = null
                button.visibility = INVISIBLE
            }
        }
    }

    fun setImages(vararg strings: String) {
        // Copies the varargs into an ArrayList so the list overload can be reused.
        setImages(strings.toCollection(ArrayList(strings.size)))
    }

    fun getImages(): MutableList<String> {
        val images = ArrayList<String>(buttons.value.size).also {
            for (button in buttons.value.filter { it.visibility == View.VISIBLE }) {
                it.add(button.tag as String)
            }
        }
        return images
    }

    fun moveImageToFront(path: String) {
        val images = this.getImages()
        val num = images.indexOf(path)
        if (num >= 0) {
            images.removeAt(num)
        }
        // With six images already shown and a new path, the list grows to seven and setImages
        // shows only the first six, so the last one drops off.
        images.add(0, path)

        setImages(images)
    }

    private fun ensureButtons(minCount: Int) {
        if (buttons.value.size < minCount) {
            // Capped at six, so paths past the sixth are never shown and every button fits on one
            // row.
            for (i in buttons.value.size until minOf(minCount, 6)) {
                buttons.value.add(addButton())
            }
        }
    }

    private fun addButton(): ImageButton {
        val button = ImageButton(context).also {
            // No background, no padding and center-crop scaling let the image fill its whole
            // square cell.
            it.background = null
            it.setPadding(0, 0, 0, 0)
            it.scaleType = ImageView.ScaleType.CENTER_CROP
            it.setOnClickListener(this)
        }

        addView(button)
        return button
    }

    companion object
}
