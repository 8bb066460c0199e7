/*
 * Draws a parsed version label as a bar image at the start of a TextView's text. Unless the stored
 * chapter divider mode is DISABLED, buildSpannedText sizes the lazily created BarDrawable to the
 * label. It then rebuilds one reused builder: a placeholder under an image span, a space, then the
 * trimmed text after index patch + 1.
 */
package unnamed

import android.content.res.Resources
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.widget.TextView
import core.writer.R

class TextSpanner(
    val textView: TextView? = null
) {

    /**
     * These lazy values use no synchronization, so an instance must stay on one thread.
     */
    val builder: SpannableStringBuilder by lazy(LazyThreadSafetyMode.NONE) {
        SpannableStringBuilder()
    }

    val drawable: BarDrawable by lazy(LazyThreadSafetyMode.NONE) {
        createDrawable()
    }

    val imageSpan: AlignedImageSpan by lazy(LazyThreadSafetyMode.NONE) {
        AlignedImageSpan(drawable)
    }

    var resolvedColor: Int? = null

    fun overrideColor(color: Int) {
        resolvedColor = color
    }

    /**
     * Needs either an override color or a textView, and checkNotNull throws if both are absent. A
     * missing theme attribute throws Resources.NotFoundException, naming the context and the
     * attribute id in hex.
     */
    fun createDrawable(): BarDrawable {
        // The color is resolved from the view's theme once and cached afterwards
        val resolvedColor = resolvedColor
            ?: checkNotNull(textView).let { view ->
                val context = view.context
                val colorAttr = R.attr.colorOnSurface
                (IconResolver.resolveColor(context, colorAttr)
                    ?: throw Resources.NotFoundException(ReflectUtils.describeObject(context) + ": 0x" + Integer.toHexString(colorAttr))).toInt()
            }.also { resolved ->
                this@TextSpanner.resolvedColor = resolved
            }
        return BarDrawable().apply {
            setGap(minGap)
            setColor(resolvedColor)
            setWidth(iconMargin)
        }
    }

    fun setText(text: String) {
        textView?.setText(
            if (MmkvConfigStore.getConstValue().chapterDividerMode != ChapterNumDividerMode.DISABLED) {
                buildSpannedText(text)
            } else {
                text
            }
        )
    }

    fun buildSpannedText(text: String): CharSequence {
        // Text that Version3 cannot parse is returned unchanged, without spans.
        val parsedCleanVersion =
            Version3.forPackage(text)
                ?: return text
        val versionDescription = parsedCleanVersion.toString()
        drawable.setLabel(versionDescription)
        val labelWidth = drawable
            .measureText(versionDescription)
        // Pads the label by one stroke width on each side, but never below barWidth. At density 2,
        // strokeWidth is 6.5 and barWidth is 48.5, so a 30 px label gives 43, is raised to 48.5,
        // and truncates to 48.
        val newWidth = (labelWidth + strokeWidth + strokeWidth)
            .coerceAtLeast(barWidth)
            .toInt()
        if (drawable.bounds.width() != newWidth) {
            drawable.setBounds(
                0,
                0,
                newWidth,
                barHeight
            )
        }
        // The builder is shared, so a CharSequence returned earlier is overwritten by the next
        // call.
        builder.clear()
        // The first character is replaced by the image span below
        builder.append("H")
        builder.append(" ")
        builder.append(
            text.substring(
                parsedCleanVersion.patch + 1
            ).trim { it <= ' ' }
        )
        builder.setSpan(
            imageSpan,
            0,
            1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return builder
    }

    companion object {

        /**
         * Density is read on each access, but the values below are computed only once, when the
         * companion initializes.
         */
        private val density: Float
            get() = ScreenMetrics.Companion()
                .current()
                .density()

        val minGap =
            (2f * density + 0.5f).toInt()

        val iconMargin =
            (12f * density + 0.5f).toInt()

        val barHeight =
            (16f * density + 0.5f).toInt()

        val strokeWidth =
            3f * density + 0.5f

        val barWidth =
            24f * density + 0.5f

        /**
         * Reuses the instance stored under the text_spanner tag, so repeated calls for one view
         * share one builder and drawable.
         */
        fun from(
            textView: TextView
        ): TextSpanner {
            var attached =
                textView.getTag(
                    R.id.text_spanner
                ) as? TextSpanner
            if (attached == null) {
                attached = TextSpanner(
                    textView
                )
                textView.setTag(
                    R.id.text_spanner,
                    attached
                )
            }
            return attached
        }
    }
}
