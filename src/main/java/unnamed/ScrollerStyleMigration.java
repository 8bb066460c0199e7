/*
 * One-off migration that turns two stored integer scroller-mode settings into style values by list
 * index and writes them through the config store setters.
 */
package unnamed;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class ScrollerStyleMigration extends SuspendHandler {
    @Override
    public Object migrate(Unit state, Continuation<? super Unit> continuation) {
        ScrollerStyle style;
        List styles = CollectionBuilders.listOf(new ScrollerStyle[]{ScrollerStyle.SIMPLE, ScrollerStyle.HANDLE, ScrollerStyle.SIDE, ScrollerStyle.NONE});
        // A missing key reads as -1, and any index outside 0 to 3 gives null, so nothing is
        // written; a stored 2 maps to SIDE.
        ScrollerStyle style1 = (ScrollerStyle)CollectionQueries.getOrNull(styles, MmkvConfigStore.getThrowValue().get().getInt("common_scroller_style_mode", -1));
        if(style1 != null) {
            MmkvConfigStore.getThrowValue().setCommonStyle(style1);
        }
        style = (ScrollerStyle)CollectionQueries.getOrNull(styles, MmkvConfigStore.getImportValue().get().getInt("scroller_style_mode", -1));
        if(style != null) {
            MmkvConfigStore.getImportValue().setStyle(style);
        }
        return Unit.INSTANCE;
    }
}
