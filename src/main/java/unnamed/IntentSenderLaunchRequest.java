/*
 * Parcelable value describing a launch through an IntentSender: the sender, an optional fill-in
 * Intent, and a flags mask/values pair. It is built directly or through Builder. writeToParcel
 * writes the sender, the fill-in, the mask and the values in that order, and the Parcel
 * constructor reads them back in the same order. CREATOR is the hook Android's Parcelable
 * machinery uses to rebuild instances.
 */
package unnamed;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class IntentSenderLaunchRequest implements Parcelable {
    public final Intent fillInIntent;
    public final int flagsMask;
    public final int flagsValues;
    public final IntentSender intentSender;

    /**
     * The sender is fixed at construction. The fill-in defaults to null and both flag ints default
     * to 0.
     */
    public static final class Builder {
        public Intent fillInIntent;
        public int flagsMask;
        public int flagsValues;
        public final IntentSender intentSender;

        public Builder(IntentSender intentSender) {
            this.intentSender = intentSender;
        }

        public final IntentSenderLaunchRequest build() {
            return new IntentSenderLaunchRequest(this.intentSender, this.fillInIntent, this.flagsMask, this.flagsValues);
        }

        public final Builder setFillInIntent(Intent intent) {
            this.fillInIntent = intent;
            return this;
        }

        /**
         * Takes values first and then mask, the reverse of the main constructor. build passes them
         * in the constructor's order, so setFlags(1, 3) yields flagsMask 3 and flagsValues 1.
         */
        public final Builder setFlags(int values, int mask) {
            this.flagsValues = values;
            this.flagsMask = mask;
            return this;
        }
    }

    public static final Companion Companion = new Companion(null);

    public static final Parcelable.Creator<IntentSenderLaunchRequest> CREATOR = new Parcelable.Creator<IntentSenderLaunchRequest>() {
        @Override
        public IntentSenderLaunchRequest createFromParcel(Parcel parcel) {
            return new IntentSenderLaunchRequest(parcel);
        }

        @Override
        public IntentSenderLaunchRequest[] newArray(int i) {
            return new IntentSenderLaunchRequest[i];
        }
    };

    /**
     * flagsMask is the flag mask, flagsValues the flag values.
     */
    public IntentSenderLaunchRequest(IntentSender intentSender, Intent intent, int flagsMask, int flagsValues) {
        this.intentSender = intentSender;
        this.fillInIntent = intent;
        this.flagsMask = flagsMask;
        this.flagsValues = flagsValues;
    }

    @Override
    public int describeContents() {
        // Returns 0, so no special contents such as file descriptors are flagged.
        return 0;
    }

    public final Intent getFillInIntent() {
        return this.fillInIntent;
    }

    public final int getFlagsMask() {
        return this.flagsMask;
    }

    public final int getFlagsValues() {
        return this.flagsValues;
    }

    public final IntentSender getIntentSender() {
        return this.intentSender;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The write order must stay in step with the Parcel constructor's reads.
        parcel.writeParcelable(this.intentSender, i);
        parcel.writeParcelable(this.fillInIntent, i);
        parcel.writeInt(this.flagsMask);
        parcel.writeInt(this.flagsValues);
    }

    public IntentSenderLaunchRequest(Parcel parcel) {
        // Java evaluates arguments left to right, so the first readInt becomes flagsMask and the
        // second becomes flagsValues. A missing sender throws NullPointerException, while the
        // fill-in Intent may be null.
        this((IntentSender) Objects.requireNonNull(parcel.readParcelable(IntentSender.class.getClassLoader())),
                (Intent) parcel.readParcelable(Intent.class.getClassLoader()), parcel.readInt(), parcel.readInt());
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {}
    }
}
