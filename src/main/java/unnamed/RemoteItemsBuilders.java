/*
 * Static factory for empty Android RemoteCollectionItems builders.
 */
package unnamed;

import android.widget.RemoteViews;

public final class RemoteItemsBuilders {

  public static RemoteViews.RemoteCollectionItems.Builder newBuilder() {
    return new RemoteViews.RemoteCollectionItems.Builder();
  }
}
