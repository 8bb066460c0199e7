/*
 * Binds list rows that show an icon, a title, a left icon given a drag listener, and a two-state
 * toggle button, and turns toggle clicks into setRange calls on the owning adapter. Subclasses
 * supply the checked state for each position and the two values written on activate and
 * deactivate. The toggle's displayed state lives in the button's own tag, which both drives
 * onClick and lets updateButtonState skip repeated redraws. Titles with an optional second line
 * are built as one spanned string; its builder and spans are cached in the TextView's tags, and
 * the secondary text colour is resolved once and kept in a field shared by all rows.
 */
package unnamed;

import android.text.Spanned;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class SelectableItemAdapter<T extends SizeSource> extends ItemDelegate<T, BindingViewHolder<ControlBarBinding>> implements View.OnClickListener {
    public static final Companion Companion = new Companion(null);
    /**
     * Null until the first two-line title needs a colour; after that, every row reuses this value
     * instead of resolving the theme again.
     */
    public Integer cachedTextColor;
    /**
     * Used only in createViewHolder, to attach a drag listener to each row's left icon.
     */
    public final SelectionCallback selectionManager;

    public SelectableItemAdapter(SelectionCallback selectionManager) {
        super();
        Objects.requireNonNull(selectionManager);
        this.selectionManager = selectionManager;
    }

    /**
     * Default icon: the item's getIndex() is used directly as the drawable resource for rightIcon;
     * subclasses may override this.
     */
    public int getIconRes(@NonNull T item) {
        Objects.requireNonNull(item);
        return item.getIndex();
    }

    /**
     * Decides the toggle state whenever a row is bound or rebound.
     */
    public abstract boolean isChecked(int position);

    /**
     * Value that activate writes into the adapter for the clicked position.
     */
    public abstract int getActiveValue();

    /**
     * Value that deactivate writes into the adapter for the clicked position.
     */
    public abstract int getInactiveValue();

    /**
     * Full bind: sets the icon and the title, makes closeButton and leftIcon visible, then syncs
     * the toggle with isChecked(position).
     */
    @Override
    public void bindViewHolder(BindingViewHolder<ControlBarBinding> holder, int position, T item) {
        Objects.requireNonNull(holder);
        Objects.requireNonNull(item);
        ControlBarBinding b = holder.getBinding();
        b.rightIcon.setImageResource(getIconRes(item));
        TextView textView = b.titleText;
        Objects.requireNonNull(textView);
        bindTitle(textView, item);
        boolean isActive = isChecked(position);
        View view = b.closeButton;
        Objects.requireNonNull(view);
        view.setVisibility(View.VISIBLE);
        view = b.leftIcon;
        Objects.requireNonNull(view);
        view.setVisibility(View.VISIBLE);
        view = b.closeButton;
        Objects.requireNonNull(view);
        ImageButton toggleButton = (ImageButton) view;
        // Goes through updateButtonState, so a recycled button that already shows the right state
        // is not redrawn.
        updateButtonState(toggleButton, isActive);
    }

    /**
     * Inflates without attaching, attaches a drag tracker to leftIcon, and wires closeButton to
     * this adapter's onClick through a click helper given 400L.
     */
    @Override
    public BindingViewHolder<ControlBarBinding> createViewHolder(Context context, LayoutInflater inflater, ViewGroup parent) {
        Objects.requireNonNull(context);
        Objects.requireNonNull(inflater);
        Objects.requireNonNull(parent);
        ControlBarBinding binding = ControlBarBinding.inflate(inflater, parent, false);
        Objects.requireNonNull(binding);
        BindingViewHolder<ControlBarBinding> holder = new BindingViewHolder<ControlBarBinding>(binding);
        SelectionCallback controller = selectionManager;
        View view = binding.leftIcon;
        Objects.requireNonNull(view);
        ViewAttachTracker handleController = controller.attachDragListener(holder, view);
        handleController.setTouchSlop(0);
        view = binding.closeButton;
        Objects.requireNonNull(view);
        View closeButton = view;
        // The holder is stored on the button so that onClick can find the row it belongs to.
        ViewTagHelpers.setViewHolderTag(closeButton, holder);
        ViewExtensionsKt.setThrottledClickListener(closeButton, this, 400L);
        return holder;
    }

    /**
     * Each check below returns quietly on failure: no Integer tag, a view that is not an
     * ImageButton, no holder tag, no position, or an item that is not a SizeSource.
     */
    public void onClick(View view) {
        // The button's tag holds its displayed state: 1 = inactive, 2 = active
        Object object = view != null ? view.getTag(core.writer.R.id.toggleStateKey) : null;
        Integer value = null;
        if (object instanceof Integer) {
            value = (Integer) object;
        }
        if (value == null) {
            return;
        }
        int action = value.intValue();
        ImageButton toggleButton = view instanceof ImageButton ? (ImageButton) view : null;
        if (toggleButton == null) {
            return;
        }
        RecyclerView.ViewHolder holder = ViewTagHelpers.getViewHolderTag(view);
        if (holder == null) {
            return;
        }
        // The position is looked up at click time rather than saved at bind, so it matches the
        // holder's current place in the list.
        Integer pos = ViewTagHelpers.getPosition(holder);
        if (pos == null) {
            return;
        }
        int position = pos.intValue();
        Object entry = getAdapter().getItem(position);
        T item = entry instanceof SizeSource ? (T) entry : null;
        if (item == null) {
            return;
        }
        // Tag 1 (shown inactive) activates and tag 2 deactivates; any other integer is ignored.
        switch (action) {
            case 1: {
                activate(toggleButton, item, position);
                break;
            }
            case 2: {
                deactivate(toggleButton, item, position);
                break;
            }
        }
    }

    /**
     * Writes the active value for the position, then shows state 2, so the next click on the same
     * button deactivates it.
     */
    public final void activate(ImageButton button, T item, int position) {
        int value = getActiveValue();
        getAdapter().setRange(position, value);
        updateButtonState(button, true);
    }

    public final void deactivate(ImageButton button, T item, int position) {
        int value = getInactiveValue();
        getAdapter().setRange(position, value);
        updateButtonState(button, false);
    }

    /**
     * Maps the flag to tag 2 (active) or 1 (inactive); if the button already carries that tag,
     * nothing is touched.
     */
    public final void updateButtonState(ImageButton button, boolean isActive) {
        int state = isActive ? 2 : 1;
        Object currentTag = button.getTag(core.writer.R.id.toggleStateKey);
        if (currentTag instanceof Integer && state == ((Number) currentTag).intValue()) {
            return;
        }
        // Active shows a red tint with ic_tool_to_row, and inactive shows a green tint with
        // ic_tool_to_more.
        int colorRes = isActive ? android.R.color.holo_red_light : android.R.color.holo_green_light;
        int iconRes = isActive ? core.writer.R.drawable.ic_tool_to_row : core.writer.R.drawable.ic_tool_to_more;
        // The tag is set together with the look, so the tag always names the state that is drawn,
        // and onClick relies on that.
        button.setTag(core.writer.R.id.toggleStateKey, state);
        button.setImageTintList(AppContext2.getInstance().getColorStateList(colorRes));
        button.setImageResource(iconRes);
    }


    /**
     * Without an optional value, the title is just the getLength() text resource. With one, it
     * becomes "main\nsecondary", and the secondary part is drawn at 0.7 size in the secondary text
     * colour.
     */
    public final void bindTitle(TextView textView, T item) {
        Integer optional = item.getOptionalValue();
        if (optional == null) {
            textView.setText(item.getLength());
            return;
        }
        // The builder and spans are cached in the view's tags and reused on rebind
        int id_builder = core.writer.R.id.spanTextKey;
        Object builderObj = textView.getTag(id_builder);
        if (builderObj == null) {
            builderObj = null;
        }
        SpannableStringBuilder builder = builderObj instanceof SpannableStringBuilder ? (SpannableStringBuilder) builderObj : null;
        if (builder == null) {
            builder = new SpannableStringBuilder();
            textView.setTag(id_builder, builder);
        }
        // The cached builder is reused across binds, so it is emptied before new text is appended.
        builder.clear();
        builder.append(AppContext2.getInstance().getText(item.getLength()));
        builder.append("\n");
        // The index just after the newline: for a main text of "Bold", start is 5, and both spans
        // cover index 5 to the end.
        int start = builder.length();
        builder.append(AppContext2.getInstance().getText(optional.intValue()));
        int id_size = core.writer.R.id.sizeSpanKey;
        Object sizeSpanObj = textView.getTag(id_size);
        if (sizeSpanObj == null) {
            sizeSpanObj = null;
        }
        // The size span is created once per TextView and kept in its tag for later binds.
        RelativeSizeSpan sizeSpan = sizeSpanObj instanceof RelativeSizeSpan ? (RelativeSizeSpan) sizeSpanObj : null;
        if (sizeSpan == null) {
            sizeSpan = new RelativeSizeSpan(0.7f);
            textView.setTag(id_size, sizeSpan);
        }
        // Setting a span object that is already attached moves it
        // rather than adding a second copy.
        builder.setSpan(sizeSpan, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        int id_color = core.writer.R.id.colorSpanKey;
        Object colorSpanObj = textView.getTag(id_color);
        if (colorSpanObj == null) {
            colorSpanObj = null;
        }
        ForegroundColorSpan colorSpan = colorSpanObj instanceof ForegroundColorSpan ? (ForegroundColorSpan) colorSpanObj : null;
        if (colorSpan == null) {
            // The colour comes from the first view that needs it and is shared by every row from
            // then on.
            Integer cached = cachedTextColor;
            int colorVal;
            if (cached != null) {
                colorVal = cached.intValue();
            } else {
                Context context = textView.getContext();
                Objects.requireNonNull(context);
                int attr = android.R.attr.textColorSecondary;
                Number resolved = ThemeAttributes.resolveThemeColor(context, attr);
                // If the theme attribute cannot be resolved, the context's class name and the
                // attribute go to throwState, and the text is left unchanged.
                if (resolved == null) {
                    IllegalStates2.throwState(ClassNames.displayNameOf(context), attr);
                    return;
                }
                colorVal = resolved.intValue();
                cachedTextColor = Integer.valueOf(colorVal);
            }
            colorSpan = new ForegroundColorSpan(colorVal);
            textView.setTag(id_color, colorSpan);
        }
        // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, the same flag used for the size span.
        builder.setSpan(colorSpan, start, builder.length(), 33);
        textView.setText(builder);
    }

    /**
     * Light refresh: it restores visibility and the toggle state from isChecked without rebinding
     * the icon or the title. It returns false if the holder has no ControlBarBinding or no
     * position, and true once it has updated the row.
     */
    public final boolean rebindHolder(@NonNull RecyclerView.ViewHolder holder) {
        Objects.requireNonNull(holder);
        BindingViewHolder bindingHolder = holder instanceof BindingViewHolder ? (BindingViewHolder) holder : null;
        if (bindingHolder == null) {
            return false;
        }
        Object objBinding = bindingHolder.getBinding();
        ControlBarBinding binding = objBinding instanceof ControlBarBinding ? (ControlBarBinding) objBinding : null;
        if (binding == null) {
            return false;
        }
        Integer pos = ViewTagHelpers.getPosition(holder);
        if (pos == null) {
            return false;
        }
        boolean isActive = isChecked(pos.intValue());
        View view = binding.closeButton;
        Objects.requireNonNull(view);
        view.setVisibility(View.VISIBLE);
        view = binding.leftIcon;
        Objects.requireNonNull(view);
        view.setVisibility(View.VISIBLE);
        view = binding.closeButton;
        Objects.requireNonNull(view);
        ImageButton toggleButton = (ImageButton) view;
        updateButtonState(toggleButton, isActive);
        return true;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

}
