package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/** The editor's bottom tool bar as the editor settings keep it: its items in display order. */
public final class ToolLayout implements Parcelable {
    public static final Creator<ToolLayout> CREATOR = new Creator<ToolLayout>() {
        @Override
        public ToolLayout createFromParcel(Parcel source) {
            int[] ordinals = source.createIntArray();
            BarPosition[] all = BarPosition.values();
            List<BarPosition> items = new ArrayList<>();
            if (ordinals != null) {
                for (int ordinal : ordinals) {
                    if (ordinal >= 0 && ordinal < all.length) {
                        items.add(all[ordinal]);
                    }
                }
            }
            return new ToolLayout(items);
        }

        @Override
        public ToolLayout[] newArray(int size) {
            return new ToolLayout[size];
        }
    };

    private final List<BarPosition> items;

    public ToolLayout(List<BarPosition> items) {
        this.items = items;
    }

    public List<BarPosition> getItems() {
        return items;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int[] ordinals = new int[items.size()];
        for (int i = 0; i < ordinals.length; i++) {
            ordinals[i] = items.get(i).ordinal();
        }
        dest.writeIntArray(ordinals);
    }
}
