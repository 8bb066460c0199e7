/*
 * Contract for a named factory that builds an item string from an account, a summary, a
 * DavResource and options.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface ItemFactory {

    @NonNull
    String getName();

    @NonNull
    String createItem(@NonNull String account,
                      @NonNull String summary,
                      @NonNull DavResource serviceData,
                      @NonNull ItemOptions options);
}
