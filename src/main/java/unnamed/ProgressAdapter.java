/*
 * Binds each CountNode to a row that shows its display path, a comma-formatted count and a
 * progress bar. selectedItem picks which count to show and starts as the display mode read from
 * MmkvConfigStore. The bar is scaled against max, which starts at 100. Both can be changed through
 * setters, and a change applies only to rows bound after it.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * A ColumnListAdapter subclass that displays progress information for a list of CountNode items.
 */
public final class ProgressAdapter extends ColumnListAdapter<CountNode, BindingViewHolder<ProgressLayoutBinding>> {

    public CountDisplayMode selectedItem;
    public int max;

    public ProgressAdapter() {
        super(null, null, 3, null);
        this.selectedItem = MmkvConfigStore.getImportValue().getCountDisplayMode();
        this.max = 100;
    }

    public final CountDisplayMode getSelectedItem() {
        return selectedItem;
    }

    public final void setMax(int max) {
        this.max = max;
    }

    public final void setSelectedItem(CountDisplayMode countDisplayMode) {
        countDisplayMode.getClass();
        this.selectedItem = countDisplayMode;
    }

    @Override
    public void bindItem(BindingViewHolder<ProgressLayoutBinding> bindingViewHolder, int position, CountNode countNode, int viewType) {
        bindingViewHolder.getClass();
        countNode.getClass();
        ProgressLayoutBinding binding = bindingViewHolder.getBinding();
        binding.primaryText.setText(countNode.getDisplayPath());
        binding.progressBar.setMax(this.max);
        // The count is printed in full but cast to int for the bar; ProgressBar clamps progress to
        // its max, so with max 100 a count of 250 shows a full bar.
        long value = this.selectedItem.extract(countNode);
        binding.secondaryText.setText(FormatKt.formatWithCommas(value, true));
        binding.progressBar.setProgress((int) value);
    }

    @Override
    public BindingViewHolder<ProgressLayoutBinding> createItemViewHolder(Context context, LayoutInflater layoutInflater, ViewGroup viewGroup, int i) {
        context.getClass();
        layoutInflater.getClass();
        viewGroup.getClass();
        // Inflated without attaching, so viewGroup only supplies the layout params for the row.
        ProgressLayoutBinding binding = ProgressLayoutBinding.inflate(layoutInflater, viewGroup, false);
        binding.getClass();
        return new BindingViewHolder<>(binding);
    }
}
