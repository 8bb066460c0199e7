package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SectionExt {
    public static final RequestHandlerChain addItem(
            RequestHandlerChain $this$addItem,
            int titleId,
            Integer icon,
            Integer summary,
            Function0<Unit> action
    ) {
        // These getClass calls throw NullPointerException if the chain or the action is null.
        $this$addItem.getClass();
        action.getClass();
        $this$addItem.getHandlers().add(new SimpleActionItem(
                Integer.valueOf(titleId),
                null, icon, null,
                summary, null, action, 42, null));
        return $this$addItem;
    }

    public static RequestHandlerChain addItem$default(
            RequestHandlerChain chain,
            int titleId,
            Integer icon,
            Integer summary,
            Function0<Unit> action,
            int mask,
            Object marker
    ) {
        // Bit 2 replaces icon with null and bit 4 replaces summary with null. For example, a mask
        // of 6 clears both. Other bits are ignored.
        if ((mask & 2) != 0) icon = null;
        if ((mask & 4) != 0) summary = null;
        return addItem(chain, titleId, icon, summary, action);
    }
}
