/*
 * Startup worker that reads two stored scroller style indexes, one for the common setting and one
 * for the import setting, and applies the matching style to each. An index outside the list,
 * including the default -1, leaves that setting unchanged.
 */
package unnamed;

import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ScrollerStyleInitializer extends BaseWorker {


    @Override
    public Object initialize(Unit unit, Continuation<? super Unit> $completion) {
        // The list order defines how stored integers map to styles. For example, 1 means HANDLE
        // and 3 means NONE, so reordering this list changes the meaning of saved values.
        List<ScrollerStyle> scrollerStyles = Lists.listOf(new ScrollerStyle[]{ScrollerStyle.SIMPLE, ScrollerStyle.HANDLE, ScrollerStyle.SIDE, ScrollerStyle.NONE});

        // A missing key gives -1, and getOrNull turns that into null, so nothing is set.
        int index0 = MmkvConfigStore.getThrowValue().get().getInt("common_scroller_style_mode", -1);
        ScrollerStyle style = (ScrollerStyle) CollectionUtils4.getOrNull(scrollerStyles, index0);
        if (style != null) {
            MmkvConfigStore.getThrowValue().setCommonStyle(style);
        }

        int index1 = MmkvConfigStore.getImportValue().get().getInt("scroller_style_mode", -1);
        ScrollerStyle style2 = (ScrollerStyle) CollectionUtils4.getOrNull(scrollerStyles, index1);
        if (style2 != null) {
            MmkvConfigStore.getImportValue().setStyle(style2);
        }

        return Unit.INSTANCE;
    }
}
