/*
 * Binds StorageItem entries into CropItemBinding rows and routes clicks on each row's action
 * button to an optional listener. Row creation styles the image from the BackupEntry settings and
 * hides the action button when no listener is set. Binding derives a time text from the item name,
 * and a range and size text from indices parsed out of the name and from the item size. A click
 * finds the row through a tag on the button and looks up the item in the owning adapter, so the
 * listener must be set before rows are created for buttons to show.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import kotlin.Unit;

public class TrackListAdapter extends ItemDelegate<StorageItem, BindingViewHolder<CropItemBinding>> implements View.OnClickListener {

	/**
	 * Checked once when each row is created, to decide whether the button shows, and again on each
	 * click to deliver the item.
	 */
	public UnaryFunction<? super StorageItem, Unit> onItemClickListener;
	public final BackupEntry settings;

	/**
	 * Scratch array refilled by parseIndices on every bind, with slots 0 and 1 holding start and
	 * end; a negative value means no range.
	 */
	public final int[] durationRange = new int[3];

	public TrackListAdapter(BackupEntry settings) {
		settings.getClass();
		this.settings = settings;
	}

	@Override
	public void bindViewHolder(BindingViewHolder<CropItemBinding> holder, int position, StorageItem item) {
		holder.getClass();
		item.getClass();
		// Names that parse to a non-negative timestamp are shown as relative time; otherwise the
		// raw name is shown.
		long timestamp = WriterBackupHelper.parseTimestamp(item.getName());
		String title;
		if (timestamp >= 0) {
			title = RelativeTimeFormatKt.formatRelativeTimeDefault(timestamp, DatePlace.COMMON, true, false, 4, null);
		} else {
			title = item.getName();
		}
		// Manual names get a localized label appended after two tabs.
		if (WriterBackupHelper.isManualName(item.getName())) {
			String manual = LocaleResourceCache.getCurrentResources().getString(StringIds.manualLabel);
			title += "\t\t" + manual;
		}
		CharSequence format = "";
		long size = item.getSize();
		// The size is formatted only when positive, so a zero or negative size leaves the text
		// empty.
		if (size > 0) {
			format = CompactNumbers.formatFileSize(size);
		}
		WriterBackupHelper.parseIndices(item.getName(), durationRange);
		int start = durationRange[0];
		int end = durationRange[1];
		// When both indices are non-negative, the range text comes first and the size, if any,
		// follows after two tabs; with no size, only the range is shown.
		if (start >= 0 && end >= 0) {
			String rangeStr = LocaleResourceCache.getCurrentResources().getFormattedString(StringIds.rangeFormat, start, end);
			if (format.length() > 0) rangeStr = rangeStr + "\t\t" + format;
			format = rangeStr;
		}
		CropItemBinding binding = holder.getBinding();
		// The time-based text goes into subtitleText and the range and size text into titleText.
		binding.subtitleText.setText(title);
		binding.titleText.setText(format);
	}

	@Override
	public BindingViewHolder<CropItemBinding> createViewHolder(Context context, LayoutInflater layoutInflater, ViewGroup parent) {
		context.getClass();
		layoutInflater.getClass();
		parent.getClass();
		CropItemBinding binding = CropItemBinding.inflate(layoutInflater, parent, false);
		binding.getClass();
		BindingViewHolder<CropItemBinding> holder = new BindingViewHolder<>(binding);
		CropItemBinding setNeedsFill = holder.getBinding();
		// Enabled settings replace the tint with a background and add 4dp of padding rounded to
		// pixels; at density 2.0 that is (int) (8.0 + 0.5) = 8 pixels.
		if (settings.isEnabled()) {
			setNeedsFill.imageView.setImageTintList(null);
			setNeedsFill.imageView.setBackgroundResource(ResourceIds9.imageBackground);
			int padding = (int) (4.0F * DisplayProperties.Companion.getOrCreate().getDensity() + 0.5F);
			View paddedView = setNeedsFill.imageView;
			paddedView.getClass();
			paddedView.setPadding(padding, padding, padding, padding);
		}
		BackupEntry entry = this.settings;
		ImageView image = setNeedsFill.imageView;
		image.getClass();
		ImageStateHelper.applyImageStateDefault(entry, image, false, 2, null);
		UnaryFunction<? super StorageItem, Unit> listener = this.onItemClickListener;
		View actionView = setNeedsFill.actionButton;
		// The listener is read only here, so setting it after this row exists leaves the button
		// hidden.
		if (listener == null) {
			actionView.getClass();
			actionView.setVisibility(View.GONE);
		} else {
			actionView.getClass();
			ViewUtils2.setDebouncedClickListenerDefault(actionView, this, 0L, 2, null);
		}
		ImageButton actionButton = binding.actionButton;
		actionButton.getClass();
		// The button is tagged with its holder; onClick later reads a position tag from the same
		// view to find the item.
		ViewTagHelpers.setViewHolderTag(actionButton, holder);
		return holder;
	}

	@Override
	public void onClick(View view) {
		if (view != null) {
			Integer tag = ViewTagHelpers.getPositionTag(view);
			if (tag != null) {
				int position = tag;
				// Views without a position tag, and entries at that position that are not
				// StorageItem, are ignored.
				Object item = this.getAdapter().get(position);
				if (item instanceof StorageItem) {
					UnaryFunction listener = this.onItemClickListener;
					if (listener != null) {
						listener.invoke(item);
					}
				}
			}
		}
	}
}
