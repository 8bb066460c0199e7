/*
 * Binds each Plot to an inflated ItemCardBinding card, taking the selection state and span count
 * from the ListSelectionController host. When the host reports selection, the action button shows
 * and the title line hides. Otherwise the span count decides whether the title shows the content
 * capped at three lines, uncapped, or not at all. Each holder gets its drag listener once, at
 * creation, through the host's selection helper.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

public final class TextLineAdapter extends SelectableListAdapter<Plot, BindingViewHolder<ItemCardBinding>> implements Selectable {
  public final ListSelectionController host;
  
  public TextLineAdapter(ListSelectionController list) {
    super();
    // getClass() here and below throws NullPointerException on a null argument, so it works as a
    // null check before any use.
    list.getClass();
    this.host = list;
  }

  @Override public void onBindViewHolder(BindingViewHolder<ItemCardBinding> holder, int index, Plot value) {
    holder.getClass();
    value.getClass();

    boolean isSelected = host.isSelected();

    ItemCardBinding binding = holder.getBinding();
    binding.subtitleView.setText(value.getLabel());
    ImageButton actionButton = binding.actionButton;
    actionButton.getClass();
    actionButton.setVisibility(isSelected ? View.VISIBLE : View.GONE);

    // The content line is shown only when not selected and the span count is 1 or 2.
    Integer spanCount;
    if (!isSelected) {
      spanCount = host.getSpanCount();
    } else {
      // Null when selected, so neither span check below matches and the title falls through to
      // GONE; the null guards there also keep a null Integer from being unboxed.
      spanCount = null;
    }
    if (spanCount != null && (spanCount == 1)) {
      binding.titleView.setText(value.getContent());
      binding.titleView.setMaxLines(3);
      TextView titleView = binding.titleView;
      titleView.getClass();
      titleView.setVisibility(View.VISIBLE);
      return;
    }

    if (spanCount != null && (spanCount == 2)) {
      // No line limit for a span count of 2.
      binding.titleView.setText(value.getContent());
      binding.titleView.setMaxLines(Integer.MAX_VALUE);
      TextView titleView = binding.titleView;
      titleView.getClass();
      titleView.setVisibility(View.VISIBLE);
      return;
    }

    TextView titleView = binding.titleView;
    titleView.getClass();
    titleView.setVisibility(View.GONE);
  }

  @Override public BindingViewHolder<ItemCardBinding> onCreateViewHolder(Context context, LayoutInflater inflater, ViewGroup parent) {
    context.getClass();
    inflater.getClass();
    parent.getClass();
    BindingViewHolder holder = new BindingViewHolder(Objects.requireNonNull(ItemCardBinding.inflate(inflater, parent, false)));
    ItemCardBinding binding = (ItemCardBinding) holder.getBinding();
    ImageButton actionButton = binding.actionButton;
    actionButton.getClass();
    // Attached when the holder is created rather than in onBindViewHolder, so it runs once per
    // holder instead of on every bind.
    this.host.getSelectionHelper().attachDragListener(holder, actionButton).setState(0);
    return holder;
  }

  @Override public void setViewHolderState(RecyclerView.ViewHolder holder, boolean isSelected) {
    holder.getClass();
  }
  
}
