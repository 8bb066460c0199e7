/*
 * Contract for an editor handler that exposes an editable buffer, a coroutine scope and a markdown
 * config, takes a change listener and reports whether it handled each key.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import android.text.Editable;
import kotlin.Unit;

public interface ActivityEventHandler2 {
    void setOnChange(ResultFunction<Unit> listener);

    CoroutineScope getHelper();

    Editable getEditable();

    MarkdownConfig getSuperHelper();

    boolean handleKey(int key, RenderRequest config);

    /**
     * The default body only null-checks config and result through getClass(), throwing
     * NullPointerException on null, and does nothing else.
     */
    default void onEvent(int type, RenderRequest config, PreRenderedResult result, Object data) {
        config.getClass();
        result.getClass();
    }

}
