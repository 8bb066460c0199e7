/*
 * Delegate that shows FoundText items in an ActionButtonBinding row and forwards taps on its
 * button. createViewHolder inflates the row, tags the button with its holder and makes this
 * delegate the button's click listener with a 400 ms debounce. bindViewHolder sets the label from
 * found.getSpannedText, passing a number resolved once from the context and kept in cachedValue.
 * onClick turns the tapped view back into a position, fetches that item from the owning adapter
 * and passes position and item to the adapter's click handler.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

public final class ActionButtonAdapter extends ItemDelegate<FoundText, BindingViewHolder<ActionButtonBinding>> implements View.OnClickListener {


    /**
     * Zero means not resolved yet; a failed lookup leaves it zero, so the next bind tries again
     * and the label keeps its old text.
     */
    public int cachedValue;

	@Override
	public void bindViewHolder(BindingViewHolder<ActionButtonBinding> holder, int position, FoundText found) {
		// These getClass calls throw NullPointerException for a null argument.
		holder.getClass();
		found.getClass();

		if(cachedValue == 0)  {
			Context context = holder.root.getContext();
			final int attributeId = ResourceIds12.resGoto;
			Number number = IconResolver.resolveNumber(context, attributeId);
			if (number == null) {
				ErrorReporter2.report(ReflectUtils.describeObject(context), attributeId);
				return;
			}
			cachedValue = number.intValue();
		}
		holder.getBinding().label.setText(found.getSpannedText(cachedValue));
	}

	@Override
	public BindingViewHolder<ActionButtonBinding> createViewHolder(Context context, LayoutInflater inflater, ViewGroup parent) {
		context.getClass();
		inflater.getClass();
		parent.getClass();

		ActionButtonBinding inflatedBinding = ActionButtonBinding.inflate(inflater, parent, false);
		inflatedBinding.getClass();
		BindingViewHolder<ActionButtonBinding> holder = new BindingViewHolder<>(inflatedBinding);
		ImageButton button = inflatedBinding.button;
		button.getClass();
		ViewTagHelpers.setViewHolderTag(button, holder);
		ViewUtils2.setDebouncedClickListener(button, this, 400L);
		return holder;
	}

	@Override
	public void onClick(View view) {
		if (view != null) {
			Integer position = ViewTagHelpers.getPositionTag(view);
			if (position != null) {
				Object item = this.getAdapter().getItemAt(position.intValue());
				if (item instanceof FoundText) {
					ItemAdapterBase adapter2 = this.getAdapter();
					Combiner clickHandler = null;
					ClickableAdapter adapter3 = (adapter2 instanceof ClickableAdapter ? (ClickableAdapter)adapter2 : null);
					if (adapter3 != null) {
						clickHandler = adapter3.getClickHandler();
						if (clickHandler != null) {
							clickHandler.invoke(position, item);
						}
					}
				}
			}
		}
	}
}
