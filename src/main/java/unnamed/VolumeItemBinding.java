package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.checkbox.MaterialCheckBox;

import core.writer.R;

/** The row of the export screen's volume list: a volume or one of its texts, with its tick. */
public final class VolumeItemBinding implements androidx.viewbinding.ViewBinding {
    public final FrameLayout rootView;
    public final ImageView icon;
    public final TextView label;
    public final MaterialCheckBox checkBox;
    public final ImageView modeIcon;
    public final View overlay;

    public VolumeItemBinding(FrameLayout rootView) {
        this.rootView = rootView;
        this.icon = rootView.findViewById(R.id.volume_icon);
        this.label = rootView.findViewById(R.id.volume_label);
        this.checkBox = rootView.findViewById(R.id.volume_check);
        this.modeIcon = rootView.findViewById(R.id.volume_handle);
        this.overlay = rootView.findViewById(R.id.volume_overlay);
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static VolumeItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        return new VolumeItemBinding((FrameLayout) inflater.inflate(ResourceIds9.volumeItemLayout, parent, attachToRoot));
    }
}
