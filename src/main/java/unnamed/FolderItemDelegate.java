/*
 * Binds Folder rows in an expandable list. createViewHolder sets up each row's image button with
 * this delegate as its click listener and a touch listener from the host's drag helper. A full
 * bind sets the name, the chapter count, the expand arrow and the action button. A partial bind
 * refreshes only the part named by each payload. The host supplies the shared selection, the
 * display mode, the drag helper and the action listener. A click maps the button's position tag
 * back to a Folder and passes it to that listener.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class FolderItemDelegate extends ItemDelegate<Folder, BindingViewHolder<ControlsBinding>> implements ViewHolderChangeListener, View.OnClickListener, ItemDiffer {
  public final ExpandableAdapter host;

  public FolderItemDelegate(ExpandableAdapter host) {
    super();
    this.host = host;
  }

  /**
   * The arrow points sideways by default and turns 90 degrees when the host's selection contains
   * this folder.
   */
  public final void updateExpandState(ControlsBinding binding, Folder folder) {
    binding.imageView.setImageResource(ResourceIds9.resourceIdSmallO0);
    boolean selected = TreeSelections.isSelected(this.host.getSelection(), folder);
    binding.imageView.setRotation(selected ? 90.0f : 0.0f);
  }

  /**
   * Refreshes the arrow first, so a "reordering_changed" payload also brings the arrow up to date.
   */
  public final void updateReorderState(ControlsBinding binding, Folder folder) {
    binding.imageView.setImageResource(ResourceIds9.resourceIdSmallO0);
    boolean selected = TreeSelections.isSelected(this.host.getSelection(), folder);
    binding.imageView.setRotation(selected ? 90.0f : 0.0f);

    int action;
    // Each mode picks the button icon: NONE and VOLUMES each get their own icon, and CHAPTERS gets
    // 0, meaning no icon. Any other mode calls BranchGuardKt.fail and returns before the button is
    // touched.
    switch (this.host.getMode()) {
      case NONE: action = ResourceIds9.resourceIdSmallI; break;
      case CHAPTERS: action = 0; break;
      case VOLUMES: action = ResourceIds9.resourceIdL; break;
      default:
        BranchGuardKt.fail();
        return;
    }

    // Without an icon the button stays in the layout but is invisible
    binding.imageButton.setVisibility(action == 0 ? View.INVISIBLE : View.VISIBLE);

    binding.imageButton.setImageResource(action);

    // Only VOLUMES mode counts as reordering; this flag drives both the drag listener and the
    // click state below.
    boolean reorderable = this.host.getMode() == DisplayMode.VOLUMES;

    SwipeSelectHelper.Companion companion = SwipeSelectHelper.Companion;
    // The button may carry a DragTouchListener under ViewIds6.rootViewId; if the tag is missing or
    // has another type, the busy update is skipped.
    Object tag = binding.imageButton.getTag(ViewIds6.rootViewId);
    AttachListener reorderHandle = null;

    if (tag instanceof DragTouchListener) {
      reorderHandle = (DragTouchListener)tag;
    }

    if (reorderHandle != null) {
      reorderHandle.setBusy(reorderable);
    }

    // While reordering, the button takes neither clicks nor focus; in the other modes it takes
    // both.
    binding.imageButton.setClickable(!reorderable);
    binding.imageButton.setFocusable(!reorderable);
  }

  @Override
  public void bindViewHolder(BindingViewHolder<ControlsBinding> holder, int position, Folder item) {
    ControlsBinding binding = (ControlsBinding) holder.getBinding();
    Folder folder = (Folder) item;
    binding.subtitleView.setText(folder.getDisplayName());
    binding.titleView.setText(String.valueOf(folder.getChapters().size()));
    this.updateExpandState((ControlsBinding) holder.getBinding(), folder);
    this.updateReorderState((ControlsBinding) holder.getBinding(), folder);
  }

  @Override
  public void partialBind(BindingViewHolder<ControlsBinding> holder, int position, Folder item, List<Object> payloads) {
    ControlsBinding binding = (ControlsBinding) holder.getBinding();
    Folder folder = (Folder) item;

    // With no payloads, the superclass handles the bind.
    if (payloads.isEmpty()) {
      super.partialBind(holder, position, folder, payloads);
      return;
    }

    // Every payload is checked, so a list holding both markers refreshes both parts, and unknown
    // payloads are ignored.
    Iterator it = payloads.iterator();
    while (it.hasNext()) {
      Object payload = it.next();

      if (Objects2.isEqual(payload, "reordering_changed")) {
        this.updateReorderState((ControlsBinding) holder.getBinding(), folder);
      } else if (Objects2.isEqual(payload, "expand_changed")) {
        this.updateExpandState((ControlsBinding) holder.getBinding(), folder);
      }
    }
  }

  @Override
  public BindingViewHolder<ControlsBinding> createViewHolder(Context context, LayoutInflater layoutInflater, ViewGroup parent) {
    // Tagging the button with its holder is what lets onClick look up the row position later. One
    // delegate instance serves as the click listener for every row.
    BindingViewHolder<ControlsBinding> holder = new BindingViewHolder<>(Objects.requireNonNull(ControlsBinding.inflate(layoutInflater, parent, false)));
    ControlsBinding binding = (ControlsBinding) holder.getBinding();
    ViewTagHelpers.setViewHolderTag(binding.imageButton, holder);
    binding.imageButton.setOnClickListener(this);
    SwipeSelectHelper dragHelper = this.host.getDragHelper();
    ImageButton imageButton = binding.imageButton;
    dragHelper.createTouchListener(holder, imageButton).setTouchMode(0);
    return holder;
  }

  @Override
  public Object getChangePayload(Folder oldItem, Folder newItem) {
    // The diff methods here only pass through to the ItemDiffer defaults.
    return ItemDiffer.super.getChangePayload(oldItem, newItem);
  }

  @Override
  public boolean areItemsTheSame(Folder oldItem, Folder newItem) {
    return ItemDiffer.super.areItemsTheSame(oldItem, newItem);
  }

  @Override
  public void onViewHolderChanged(RecyclerView.ViewHolder holder, boolean selected) {
    if (!selected) {
      holder.itemView.setBackgroundResource(ResourceIds9.resourceIdTry);
    } else {
      ViewUtils2.setThemedBackground(holder.itemView, ResourceIds12.resImport);
    }
  }

  @Override
  public void onClick(View view) {
    // The click is ignored without a view, a position tag, a Folder at that position, or a
    // registered listener.
    if (view != null) {
      Integer position = ViewTagHelpers.getPositionTag(view);

      if (position != null) {
        Object item = this.getItems().getItem(position.intValue());
        Folder folder = null;

        if (item instanceof Folder) {
          folder = (Folder) item;
        }

        if (folder != null) {
          ExpandableAdapter.OnItemActionListener listener = this.host.getListener();

          if (listener != null) {
            listener.onGroupAction(view, folder);
          }
        }
      }
    }
  }

  @Override
  public boolean areContentsTheSame(Folder oldItem, Folder newItem) {
    return ItemDiffer.super.areContentsTheSame(oldItem, newItem);
  }
}
