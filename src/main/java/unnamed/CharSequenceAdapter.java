/*
 * Shows CharSequence items as rows of RowOptionBinding. bindItem puts the item text in the row,
 * and bindSelection shows a check box or a radio button according to the adapter's ChoiceMode.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Objects;

public final class CharSequenceAdapter extends SelectableAdapter<CharSequence, BindingViewHolder<RowOptionBinding>> {
    public CharSequenceAdapter() {
        super(null, 1, null);
    }

    @Override
    public void bindItem(BindingViewHolder<RowOptionBinding> viewHolder, int i, CharSequence item, int i2) {
        viewHolder.getBinding().textView.setText(item);
    }

    @Override
    public BindingViewHolder<RowOptionBinding> createItemViewHolder(Context context, LayoutInflater inflater, ViewGroup parent, int i) {
        // Passing false keeps the inflated row out of parent. requireNonNull throws if inflate
        // gives null.
        RowOptionBinding binding = RowOptionBinding.inflate(inflater, parent, false);
        return new BindingViewHolder<>(Objects.requireNonNull(binding));
    }

    @Override
    public void bindSelection(BindingViewHolder<RowOptionBinding> viewHolder, int i, ChoiceMode choiceMode, boolean selected) {
        // The check box shows only in MULTI mode, the radio
        // button only in SINGLE, and both are hidden in any other mode.
        viewHolder.getBinding().checkBox.setVisibility(choiceMode == ChoiceMode.MULTI ? View.VISIBLE : View.GONE);
        // Both controls get setChecked even while hidden, so each one always holds the current
        // selection state.
        viewHolder.getBinding().checkBox.setChecked(selected);
        viewHolder.getBinding().radioButton.setVisibility(choiceMode == ChoiceMode.SINGLE ? View.VISIBLE : View.GONE);
        viewHolder.getBinding().radioButton.setChecked(selected);
    }
}
