/*
 * After the parent restores state, the restored parcelable is looked up in the event bus registry
 * for a parcel reader. With a reader, the success handler gets the reader and the bundle; without
 * one, the failure handler gets the bundle alone.
 */
package unnamed;

import android.os.Parcelable;

public final class StateRestorer extends EventSink {
    @Override
    public void restoreState(Parcelable parcelable, TextExtractor<?> textExtractor, Object context) {
        super.restoreState(parcelable, textExtractor, context);
        ReadBundle bundle = new ReadBundle(parcelable, textExtractor, context);
        ParcelReader<Object> reader = null;
        // A null parcelable skips the lookup, so it always routes to the failure handler.
        if (parcelable != null) {
            reader = getEventBus().getRegistry().find(parcelable);
        }
        if (reader != null) {
            Router.navigateDefault(this, ReadSuccessHandler.class, new ReadSuccessPayload(reader, bundle), false, 4, (Object) null);
        } else {
            Router.navigateDefault(this, ReadFailureHandler.class, bundle, false, 4, (Object) null);
        }
    }
}
