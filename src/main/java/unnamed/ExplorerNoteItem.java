package unnamed;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class ExplorerNoteItem
        extends BaseEntry {

    public final EntryType type;

    public ExplorerNoteItem() {
        super(DrawableIds.explorerNoteIcon, StringIds.explorerNoteLabel);
        // The descriptor is fixed to the explorer-note type and never changes after construction.
        type = EntryType.EDITOR_EXPLORER_NOTE;
    }

    @Override
    public EntryType createDescriptor() {
        return type;
    }

    @Override
    public void execute(ExplorerFragment fragment, Function1<? super ToolbarItemBase, Unit> consumer) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(consumer, "<unused var>");
        consumer.invoke(new MainToolbarFragment2());
    }
}
