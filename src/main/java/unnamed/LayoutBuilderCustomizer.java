/*
 * Callback that receives a StaticLayout.Builder so it can change its settings.
 */
package unnamed;

import android.text.StaticLayout;

public interface LayoutBuilderCustomizer {
    void customize(StaticLayout.Builder builder);
}
