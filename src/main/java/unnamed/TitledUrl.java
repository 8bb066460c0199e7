/*
 * Parcelable titled link that loads its URL on a background dispatcher and hands the result to
 * onResult. The title and URL are its only parcel state, written and read back in that order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.Unit;

public final class TitledUrl extends AsyncStringLoader {

    public static final Parcelable.Creator<TitledUrl> CREATOR = new TitledUrlCreator();

    public final String title;

    public final String url;

    public TitledUrl(String title, String url) {
        super();
        // Both arguments must be non-null; getClass throws NullPointerException otherwise.
        title.getClass();
        url.getClass();
        this.title = title;
        this.url = url;
    }

    public static Unit handleResult(TitledUrl titledUrl, LoadResult result) {
        result.getClass();
        titledUrl.onResult(result);
        return Unit.INSTANCE;
    }

    @java.lang.Override
    public void load() {
        // The request runs on the background dispatcher; on success handleResult casts the value
        // to LoadResult and passes it on.
        TaskBuilder.schedule$default(RequestFactory.create(new RequestClient(), url), DispatcherProvider.INSTANCE.background(), null, 2, null)
                .onSuccess(result -> handleResult(this, (LoadResult) result)).start();
    }

    @java.lang.Override
    public final int describeContents() {
        return 0;
    }

    @java.lang.Override
    public java.lang.String getTitle() {
        return title;
    }

    @java.lang.Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.getClass();
        parcel.writeString(title);
        parcel.writeString(url);
    }

    public static final class TitledUrlCreator implements Parcelable.Creator<TitledUrl> {
        @java.lang.Override
        public final TitledUrl createFromParcel(Parcel parcel) {
            parcel.getClass();
            // Reads title then url, matching the order writeToParcel writes them.
            return new TitledUrl(parcel.readString(), parcel.readString());
        }

        @java.lang.Override
        public final TitledUrl[] newArray(int size) {
            return new TitledUrl[size];
        }
    }
}
