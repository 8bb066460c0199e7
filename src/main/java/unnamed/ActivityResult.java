/*
 * Carries an activity's result code and optional Intent, and moves both through a Parcel so the
 * pair can be passed around as one Parcelable. writeToParcel writes the code, then a 0/1 presence
 * flag, then the Intent's own fields if one is present. The Parcel constructor reads them back in
 * that same order, so the two must always be changed together. The static Companion turns a code
 * into a readable name for toString.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A class to hold an actual activity result.
 */
public final class ActivityResult implements Parcelable {
    public final int resultCode;

    @Nullable
    public final Intent data;

    public ActivityResult(int resultCode, @Nullable Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }

    public static final class Companion {

        @NonNull
        public final String resultName(int resultCode) {
            // RESULT_OK and RESULT_CANCELED get their constant names and any other code falls back
            // to its number; for example resultName(-1) gives "RESULT_OK" and resultName(5) gives
            // "5".
            switch (resultCode) {
                case Activity.RESULT_OK:
                    return "RESULT_OK";
                case Activity.RESULT_CANCELED:
                    return "RESULT_CANCELED";
                default:
                    return String.valueOf(resultCode);
            }
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }

    public final int getResultCode() {
        return this.resultCode;
    }

    @Nullable
    public final Intent getData() {
        return this.data;
    }

    @NonNull
    @Override
    public String toString() {
        return "ActivityResult{"
                + "resultCode=" + Companion.resultName(resultCode)
                + ", data=" + data
                + '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeInt(resultCode);
        // The flag tells the reader whether Intent data follows; without it a null Intent could
        // not be told apart from a present one.
        dest.writeInt(this.data == null ? 0 : 1);
        if (data != null) {
            this.data.writeToParcel(dest, flags);
        }
    }

    public static final Parcelable.Creator<ActivityResult> CREATOR =
            new Creator<ActivityResult>() {
                @NonNull
                @Override
                public ActivityResult createFromParcel(@NonNull Parcel parcel) {
                    return new ActivityResult(parcel);
                }

                @NonNull
                @Override
                public ActivityResult[] newArray(int size) {
                    return new ActivityResult[size];
                }
            };

    public ActivityResult(Parcel parcel) {
        // Java evaluates arguments left to right, so the result code is read before the presence
        // flag, which matches the write order in writeToParcel.
        this(parcel.readInt(),
                parcel.readInt() == 0 ? null : Intent.CREATOR.createFromParcel(parcel));
    }

    /**
     * Created eagerly so that toString can call Companion.resultName without any setup.
     */
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
}
