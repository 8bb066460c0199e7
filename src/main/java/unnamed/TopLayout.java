package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The editor's bar layout as the editor settings keep it: the items of the top bar, its overflow
 * menu, the bottom bar and the side panel, each list in display order.
 */
public final class TopLayout implements Parcelable {
    /** Where an item stands: END ends the bottom bar, OTHER is in the side panel. */
    public enum Position {
        END,
        OTHER
    }

    /**
     * The four lists as the bar's layout dialog heads them: START and END take a limited count of
     * items, OTHER is the side panel, whose items the dialog's button moves back to the bar.
     */
    public enum SectionMarker implements Verifiable {
        START,
        MIDDLE,
        END,
        OTHER;

        @Override
        public boolean isSatisfied() {
            return this == START || this == END;
        }

        public final boolean hasContent() {
            return this == OTHER;
        }
    }

    public static final Creator<TopLayout> CREATOR = new Creator<TopLayout>() {
        @Override
        public TopLayout createFromParcel(Parcel source) {
            return new TopLayout(readList(source), readList(source), readList(source), readList(source));
        }

        @Override
        public TopLayout[] newArray(int size) {
            return new TopLayout[size];
        }
    };

    private final List<BarPosition> topList;
    private final List<BarPosition> overflowList;
    private final List<BarPosition> bottomList;
    private final List<BarPosition> sideList;

    public TopLayout(List<BarPosition> topList, List<BarPosition> overflowList, List<BarPosition> bottomList, List<BarPosition> sideList) {
        this.topList = topList;
        this.overflowList = overflowList;
        this.bottomList = bottomList;
        this.sideList = sideList;
    }

    public List<BarPosition> getTopList() {
        return topList;
    }

    public List<BarPosition> getOverflowList() {
        return overflowList;
    }

    public List<BarPosition> getBottomList() {
        return bottomList;
    }

    public List<BarPosition> getSideList() {
        return sideList;
    }

    public boolean containsItem(BarPosition item) {
        return topList.contains(item) || overflowList.contains(item) || bottomList.contains(item) || sideList.contains(item);
    }

    /** END when the item is the bottom bar's last, OTHER when it is in the side panel, else null. */
    public Position getPosition(BarPosition item) {
        if (!bottomList.isEmpty() && bottomList.get(bottomList.size() - 1) == item) {
            return Position.END;
        }
        return sideList.contains(item) ? Position.OTHER : null;
    }

    /** How many items the four lists hold together, an item listed twice counted twice. */
    public int getItemCount() {
        return topList.size() + overflowList.size() + bottomList.size() + sideList.size();
    }

    public int getUniqueItemCount() {
        Set<BarPosition> items = new HashSet<>(topList);
        items.addAll(overflowList);
        items.addAll(bottomList);
        items.addAll(sideList);
        return items.size();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        writeList(dest, topList);
        writeList(dest, overflowList);
        writeList(dest, bottomList);
        writeList(dest, sideList);
    }

    /** Writes the items' ordinals; LayoutItem writes its rows with it too. */
    static <E extends Enum<E>> void writeList(Parcel dest, List<E> list) {
        int[] ordinals = new int[list.size()];
        for (int i = 0; i < ordinals.length; i++) {
            ordinals[i] = list.get(i).ordinal();
        }
        dest.writeIntArray(ordinals);
    }

    private static List<BarPosition> readList(Parcel source) {
        return readList(source, BarPosition.values());
    }

    // An ordinal this version does not know is skipped; the layout helpers add what is missing.
    static <E extends Enum<E>> List<E> readList(Parcel source, E[] all) {
        int[] ordinals = source.createIntArray();
        List<E> list = new ArrayList<>();
        if (ordinals != null) {
            for (int ordinal : ordinals) {
                if (ordinal >= 0 && ordinal < all.length) {
                    list.add(all[ordinal]);
                }
            }
        }
        return list;
    }
}
