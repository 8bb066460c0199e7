/*
 * Parcelable configurator that adjusts a view it is handed. It can first turn off the view's
 * clipToPadding, then either sets the view's relative padding to the insets rect or adds the
 * padding rect to its current padding. When both rects are set, insets win and padding is ignored.
 * writeToParcel and ParcelCreator write and read the three fields in the same order: padding,
 * insets, flag.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import java.util.Objects;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PaddingInsets implements ParcelableClickListener {
    public static final Parcelable.Creator<PaddingInsets> CREATOR = new ParcelCreator();

    /**
     * Added to the current padding. left is used as start and right as end.
     */
    public final Rect padding;

    /**
     * Absolute replacement padding, also mapped left to start and right to end.
     */
    public final Rect insets;
    /**
     * When true and the view is a ViewGroup, clipping to padding is turned off.
     */
    public final boolean clipToPadding;

    @Override
    public void onItemClicked(final View itemView) {
        Objects.requireNonNull(itemView);
        if (this.clipToPadding && itemView instanceof ViewGroup) {
            ((ViewGroup) itemView).setClipToPadding(false);
        }

        if (this.insets != null) {
            ViewExtensionsKt.updatePaddingRelative(
                    itemView,
                    this.insets.left,
                    this.insets.top,
                    this.insets.right,
                    this.insets.bottom
            );
        } else if (this.padding != null) {
            // Example: a start padding of 16 plus padding.left 8 becomes 24.
            ViewExtensionsKt.updatePaddingRelative(
                    itemView,
                    itemView.getPaddingStart() + this.padding.left,
                    itemView.getPaddingTop() + this.padding.top,
                    itemView.getPaddingEnd() + this.padding.right,
                    itemView.getPaddingBottom() + this.padding.bottom
            );

        }
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int flags) {
        Objects.requireNonNull(parcel);
        parcel.writeParcelable(this.padding, flags);
        parcel.writeParcelable(this.insets, flags);
        // The flag is stored as 1 or 0; createFromParcel treats any nonzero value as true.
        parcel.writeInt(this.clipToPadding ? 1 : 0);
    }

    public PaddingInsets(final Rect padding, final Rect insets, final boolean clipToPadding) {
        this.padding = padding;
        this.insets = insets;
        this.clipToPadding = clipToPadding;
    }

    /**
     * Mask bits 1, 2 and 4 replace padding, insets and clipToPadding with null, null and false.
     */
    public PaddingInsets(final Rect padding, final Rect insets, final boolean clipToPadding, final int arg, final DefaultConstructorMarker constructorMarker) {
        this((arg & 1) != 0 ? null : padding,
                (arg & 2) != 0 ? null : insets,
                (arg & 4) != 0 ? false : clipToPadding);
    }


    public PaddingInsets() {
        // Mask 7 defaults all three fields, so onItemClicked leaves padding and clipping
        // unchanged.
        this(null, null, false, 7, null);
    }

    public static final class ParcelCreator implements Parcelable.Creator<PaddingInsets> {
        @Override
        public final PaddingInsets createFromParcel(final Parcel parcel) {
            Objects.requireNonNull(parcel);
            return new PaddingInsets(
                    (Rect) parcel.readParcelable(PaddingInsets.class.getClassLoader()),
                    (Rect) parcel.readParcelable(PaddingInsets.class.getClassLoader()),
                    parcel.readInt() != 0
            );
        }

        @Override
        public final PaddingInsets[] newArray(final int objectsOfSize) {
            return new PaddingInsets[objectsOfSize];
        }
    }


}
