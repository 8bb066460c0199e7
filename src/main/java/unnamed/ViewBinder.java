package unnamed;

import android.content.Context;
import android.view.View;

public interface ViewBinder {
    /**
     * Binds one TitledItem onto the given View. The last two arguments are passed through as they
     * stand.
     */
    void bind(TitledItem item, Context context, Host host, View view, boolean bPTT, Object obj);
}
