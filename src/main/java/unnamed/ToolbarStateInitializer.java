/*
 * Seeds the editor toolbar layout: when MmkvConfigStore holds no toolbar state, handle stores a
 * default LayoutItem built from four fixed groups of AdItem values.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class ToolbarStateInitializer extends SuspendHandler {

    public final LayoutItem buildToolbarState() {
        // The groups follow the LayoutItem constructor order: left move and undo, formatting
        // items, redo and right move, then paragraph actions and settings.
        return new LayoutItem(
                xk1.while__2(new AdItem[]{AdItem.LEFTWARD, AdItem.UNDO}),
                xk1.while__2(new AdItem[]{AdItem.HEADER, AdItem.BOLD, AdItem.ITALIC, AdItem.STRIKETHROUGH, AdItem.THEMATIC_BREAK, AdItem.MORE}),
                xk1.while__2(new AdItem[]{AdItem.REDO, AdItem.RIGHTWARD}),
                xk1.while__2(new AdItem[]{AdItem.UPWARD, AdItem.DOWNWARD, AdItem.PARAGRAPH_START, AdItem.PARAGRAPH_END, AdItem.DELETE_PARAGRAPH, AdItem.COPY_PARAGRAPH, AdItem.SETTING})
        );
    }

    @Override
    public Object handle(Unit ignored, Continuation<? super Unit> continuation) {
        // Defaults are written only when getToolbarState() is null, so existing state is left
        // alone. Both branches return jab.for__4.
        if (MmkvConfigStore.getImportValue().getToolbarState() == null) {
            MmkvConfigStore.getImportValue().setToolbarState(buildToolbarState());
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
