/*
 * Shows each Counted item as an icon, a count label and a toggle ImageButton. Each new holder is
 * tagged onto its button. A click uses that tag to find the position, then calls activate or
 * deactivate according to the state value updateButtonState last stored on the button. Both store
 * an icon resource through itemsStore() and flip the button's look. At bind time the state comes
 * from isActive. Label spans and the resolved tint are cached in view tags and in cachedIconTint.
 */
package unnamed

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

abstract class ActionButtonAdapter2<T : Counted>(
    val imageLoader: SwipeSelectHelper,
) : ItemDelegate<T, BindingViewHolder<LayoutBinding>>(),
    View.OnClickListener {
    /**
     * Tint for the secondary label line, resolved once and then shared by every label this adapter
     * binds; it stays null while resolution fails, so a later bind tries again.
     */
    var cachedIconTint: Int? = null

    override fun onCreateHolder(
        context: Context,
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): BindingViewHolder<LayoutBinding> {
        val binding = LayoutBinding.inflate(inflater, parent, false)
        val holder = BindingViewHolder(binding)
        imageLoader.createTouchListener(holder, binding.firstImage).setPosition(0)
        // onClick reads this holder back from the button to find the item's position.
        ViewTagHelpers.setViewHolderTag(binding.button, holder)
        // Clicks reach this adapter's onClick through a debounced listener with a 400 ms window.
        ViewUtils2.setDebouncedClickListener(binding.button, this, 400L)
        return holder
    }

    override fun onBindItem(
        holder: BindingViewHolder<LayoutBinding>,
        position: Int,
        item: T,
    ) {
        val binding = holder.binding
        binding.secondImage.setImageResource(getIconResource(item))
        bindLabel(binding.titleText, item)
        // The button state comes from isActive by position, not from the item.
        val appliedActive = isActive(position)
        binding.button.visibility = View.VISIBLE
        binding.firstImage.visibility = View.VISIBLE
        updateButtonState(binding.button, appliedActive)
    }

    abstract fun getOnIconRes(): Int

    abstract fun getOffIconRes(): Int

    abstract fun isActive(position: Int): Boolean

    fun activate(
        button: ImageButton,
        item: T,
        position: Int,
    ) {
        val activeRes = getOnIconRes()
        itemsStore().setIconRes(position, activeRes)
        updateButtonState(button, true)
    }

    fun deactivate(
        button: ImageButton,
        item: T,
        position: Int,
    ) {
        val inactiveRes = getOffIconRes()
        itemsStore().setIconRes(position, inactiveRes)
        updateButtonState(button, false)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onClick(v: View?) {
        // Value 1 means unapplied and 2 means applied, as written by updateButtonState; a click on
        // a button with no such tag is ignored.
        val actionBinary = (v?.getTag(TagIds.buttonState) as? Int) ?: return
        val button = v as? ImageButton ?: return
        val holder = ViewTagHelpers.getViewHolderTag(v) ?: return
        val position = ViewTagHelpers.getPosition(holder) ?: return
        val item = itemsStore().getItem(position) as? Counted ?: return
        // A click therefore toggles: an unapplied button activates and an applied one deactivates.
        // Any other value does nothing.
        when (actionBinary) {
            1 -> activate(button, item as T, position)
            2 -> deactivate(button, item as T, position)
        }
    }

    fun updateButtonState(
        button: ImageButton,
        applied: Boolean,
    ) {
        val tagByte = if (applied) 2 else 1
        val currentByte = button.getTag(TagIds.buttonState) as? Int
        // The early return skips reloading the tint and icon when the state hasn't changed; the
        // tag is written only after this check.
        if (currentByte == tagByte) return

        val tintId = if (applied) android.R.color.holo_red_light else android.R.color.holo_green_light
        val iconId = if (applied) ResourceIds9.appliedIcon else ResourceIds9.unappliedIcon

        button.setTag(TagIds.buttonState, tagByte)
        button.imageTintList =
            LocaleResourceCache
                .getCurrentResources()
                .getColorStateList(tintId)
        button.setImageResource(iconId)
    }

    /**
     * With a boxed count the label shows two lines, the second scaled to 70% and tinted. If
     * localize gives "12" and "3", the text is "12\n3", secondaryStart is 3, and both spans cover
     * index 3 to 4.
     */
    fun bindLabel(
        label: TextView,
        item: T,
    ) {
        val secondary = item.getBoxedCount()
        if (secondary == null) {
            label.setText(item.getCount())
            return
        }

        // The builder and both spans live in view tags, so a recycled label reuses them; clear()
        // drops the old text first.
        val spannable =
            (label.getTag(ResourceIds11.spannableTag) as SpannableStringBuilder?)
                ?: SpannableStringBuilder().also {
                    label.setTag(ResourceIds11.spannableTag, it)
                }
        spannable.clear()

        spannable.append(LocaleResourceCache.getCurrentResources().localize(item.getCount()))
        spannable.append("\n")
        val secondaryStart = spannable.length
        spannable.append(LocaleResourceCache.getCurrentResources().localize(secondary.toInt()))

        val scaleSpan =
            (label.getTag(ResourceIds11.sizeSpanTag) as RelativeSizeSpan?)
                ?: RelativeSizeSpan(0.7f).also {
                    label.setTag(ResourceIds11.sizeSpanTag, it)
                }
        spannable.setSpan(
            scaleSpan,
            secondaryStart,
            spannable.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )

        // A label that already holds a color span keeps its first tint. The return inside the
        // inline run exits bindLabel itself, so label.text is not set.
        val colorSpan =
            (label.getTag(ResourceIds11.colorSpanTag) as ForegroundColorSpan?)
                ?: ForegroundColorSpan(
                    cachedIconTint
                        ?: run {
                            val context = label.context
                            val resolved = IconResolver.resolve(context, ResourceIds12.labelTintAttr)
                            if (resolved == null) {
                                // The theme lacks the tint attribute: report it and leave the label as it is
                                ErrorReporter2.report(ReflectUtils.describeObject(context), ResourceIds12.labelTintAttr)
                                return
                            }
                            resolved.toInt().also { cachedIconTint = it }
                        },
                ).also {
                    label.setTag(ResourceIds11.colorSpanTag, it)
                }
        spannable.setSpan(
            colorSpan,
            secondaryStart,
            spannable.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )

        label.text = spannable
    }

    /**
     * Refreshes only the button state and visibility and leaves the icon and label alone; returns
     * false if the holder has no LayoutBinding or no position.
     */
    fun rebindItem(holder: RecyclerView.ViewHolder): Boolean {
        val binding = (holder as? BindingViewHolder<*>)?.binding as? LayoutBinding ?: return false
        val position = ViewTagHelpers.getPosition(holder) ?: return false
        val active = isActive(position)
        binding.button.visibility = View.VISIBLE
        binding.firstImage.visibility = View.VISIBLE
        updateButtonState(binding.button, active)
        return true
    }

    open fun getIconResource(item: T): Int = item.getOffset()

    companion object {
    }
}
