/*
 * Shows OperationInfo entries as list rows: createViewHolder inflates one ItemBinding per row and
 * wraps it in a BindingViewHolder, and bindViewHolder fills that binding from the model at each
 * position.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.Objects;

public final class ItemAdapter extends BaseAdapter2<OperationInfo, BindingViewHolder<ItemBinding>> {
    public ItemAdapter(@NonNull List<OperationInfo> dataset) {
        super(Objects.requireNonNull(dataset), null, 2, null);
    }

    @NonNull
    @Override
    public BindingViewHolder<ItemBinding> createViewHolder(@NonNull Context context, @NonNull LayoutInflater inflater, @NonNull ViewGroup parent, int viewType) {
        // The row takes its layout params from the parent but is not attached to it, leaving
        // attachment to the list host.
        return new BindingViewHolder<>(Objects.requireNonNull(ItemBinding.inflate(inflater, parent, false)));
    }

    @Override
    public void bindViewHolder(@NonNull BindingViewHolder<ItemBinding> holder, int position, @NonNull OperationInfo model, int payload) {
        var view = holder.getBinding();

        // The title goes in the secondary text slot and the content in the primary one.
        view.secondaryText.setText(model.getTitleRes());
        view.primaryText.setText(model.getContent());
    }
}
