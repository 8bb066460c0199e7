/*
 * Binds backup file entries to list rows. The subtitle shows the backup time, or the raw name when
 * no time can be parsed, and a manual marker is appended for manual backups. The title shows the
 * file size, preceded by two counts parsed from the name when both are present. The play button
 * calls the listener with the row's StorageItem. Because the button is hidden when a holder is
 * created while listener is null, setListener must be called before holders are created.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class FileAdapter extends ItemDelegate<StorageItem, BindingViewHolder<ItemPlayerBinding>> implements View.OnClickListener {
    public final ConnectionType settings;
    public Function1<? super StorageItem, Unit> listener;
    /**
     * A scratch buffer that parseBackupSizes overwrites on each bind; only indices 0 and 1 are
     * read.
     */
    public final int[] positionBuffer = new int[3];

    public FileAdapter(ConnectionType settings) {
        this.settings = settings;
    }

    @Override
    public void bindViewHolder(BindingViewHolder<ItemPlayerBinding> holder, int position, StorageItem item) {
        String summary;
        final long time = BackupManager.parseBackupTime(item.getName());
        // A negative time means the name holds no parsable backup time.
        if (time >= 0) {
            summary = TimeFormatter.cachedDateTimePattern(time, FormatStyle.COMMON, true, false, 4, null);
        } else {
            summary = item.getName();
        }
        boolean isManual = BackupManager.isManual(item.getName());
        if (isManual) {
            // Two tabs separate the time from the localized manual label.
            String manualTag = AppContext2.getInstance().getString(ResourceIds10.manualLabel);
            summary = summary + "\t\t" + manualTag;
        }
        CharSequence title;
        long fileSize = item.getSize();
        if (fileSize > 0) {
            title = CompactNumbers.formatFileSize(fileSize);
        } else {
            // A size of zero or less is shown as the localized unknown-size text rather than "0".
            title = AppContext2.getInstance().getString(ResourceIds10.unknownSize);
        }
        BackupManager.parseBackupSizes(item.getName(), positionBuffer);
        int a = positionBuffer[0];
        int b = positionBuffer[1];
        // A negative value in either slot means the name has no counts. When both are present, the
        // caption comes first and the size text follows after two tabs.
        if (a >= 0 && b >= 0) {
            String caption = AppContext2.getInstance().getFormattedString(ResourceIds10.backupSizesFormat, a, b);
            if (title.length() != 0) {
                caption = caption + "\t\t" + title;
            }
            title = caption;
        }
        ItemPlayerBinding binding = holder.getBinding();
        binding.subtitleView.setText(summary);
        binding.titleView.setText(title);
    }

    @Override
    public BindingViewHolder<ItemPlayerBinding> createViewHolder(Context context, LayoutInflater inflater, ViewGroup parent) {
        ItemPlayerBinding itemBinding = ItemPlayerBinding.inflate(inflater, parent, false);
        BindingViewHolder<ItemPlayerBinding> holder = new BindingViewHolder<>(itemBinding);
        ItemPlayerBinding binding = holder.getBinding();
        if (settings.isEnabled()) {
            binding.imageView.setImageTintList(null);
            binding.imageView.setBackgroundResource(DrawableIds2.iconBackground);
            // 4 dp converted to pixels and rounded to the nearest whole pixel; at density 2.0 this
            // gives 4*2+0.5 = 8.5, truncated to 8.
            int padding = (int) (4 * DisplayProperties.Companion.getInstance().getDensity() + 0.5f);
            binding.imageView.setPadding(padding, padding, padding, padding);
        }
        ImageStateHelper.applyImageState(settings, binding.imageView, false, 2, null);
        // Checked only here, so a listener set after creation never reveals the button on existing
        // holders.
        if (listener == null) {
            binding.playButton.setVisibility(View.GONE);
        } else {
            ImageButton playButton = binding.playButton;
            ViewClicks.setThrottledClickListener(playButton, this, 0L, 2, null);
        }
        // Ties the play button to its holder so that onClick can recover the adapter position
        // through ViewHolderUtils.getPosition.
        ViewHolderUtils.bindViewHolder(itemBinding.playButton, holder);
        return holder;
    }

    @Override
    public void onClick(View v) {
        // A click is ignored when the view's position cannot be resolved or the item at that
        // position is not a StorageItem.
        if (v == null) {
            return;
        }
        Integer position = ViewHolderUtils.getPosition(v);
        if (position == null) {
            return;
        }
        Object item = getItems().getItem(position);
        if (!(item instanceof StorageItem)) {
            return;
        }
        if (listener != null) {
            listener.invoke((StorageItem) item);
        }
    }

    public final void setListener(Function1<? super StorageItem, Unit> mapper) {
        this.listener = mapper;
    }
}
