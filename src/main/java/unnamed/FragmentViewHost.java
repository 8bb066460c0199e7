/*
 * Abstract host; subclasses supply view lookup by id and an attachment check.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

public abstract class FragmentViewHost {
    public abstract View findViewById(int id);

    /**
     * Builds a fragment from its class name and optional arguments through the deprecated
     * Fragment.instantiate.
     */
    @Deprecated
    public Fragment instantiateFragment(Context context, String name, Bundle args) {
        return Fragment.instantiate(context, name, args);
    }

    public abstract boolean isAttached();
}
