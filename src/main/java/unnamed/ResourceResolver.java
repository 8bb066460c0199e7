/*
 * Declares a set of names and a lookup of a Resource by name and Uri.
 */
package unnamed;

import android.net.Uri;

import java.util.Collection;

public abstract class ResourceResolver {
    public abstract Collection<String> getNames();

    public abstract Resource resolve(String name, Uri uri);
}
