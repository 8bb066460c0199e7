/*
 * A live-data holder for a titled text asset. refresh loads the text at path on the shared flow
 * and posts the outcome as its value. The title and path are the whole parcel state, written and
 * read back in the same order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.Unit;

public final class TitledSource extends AbstractLiveDataHolder {

    public final String title;
    public final String path;

    @Override
    public String getTitle() {
        return title;
    }

    public TitledSource(String title, String path) {
        title.getClass();
        path.getClass();
        this.title = title;
        this.path = path;
    }

    @Override
    public void refresh() {
        // Each call starts a new load task, and the result arrives through handleResult.
        FlowBuilder.createTask(TaskExtKt.simplify(new AssetTextLoader(), path),
                SharedScope.INSTANCE.getSharedFlow()).onResult(result -> handleResult(TitledSource.this, (Outcome4<String>) result)).start();
    }

    /**
     * Posts the whole Outcome4 unchanged, so observers see failures as well as text. It returns
     * Unit for the Kotlin callback.
     */
    public static Unit handleResult(
            TitledSource this_, Outcome4<String> result
    ) {
        result.getClass();
        this_.postValue(result);
        return Unit.INSTANCE;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.getClass();
        dest.writeString(title);
        dest.writeString(path);
    }

    public static final Parcelable.Creator<TitledSource> CREATOR = new ParcelCreator();

    public static final class ParcelCreator implements Parcelable.Creator<TitledSource> {
        @Override
        public TitledSource createFromParcel(Parcel in) {
            in.getClass();
            // The read order matches writeToParcel, title then path. A null from either read
            // throws in the constructor's null checks.
            return new TitledSource(in.readString(), in.readString());
        }

        @Override
        public TitledSource[] newArray(int size) {
            return new TitledSource[size];
        }
    }
}
