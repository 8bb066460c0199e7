/*
 * Toolbar entry built from DrawableIds.explorerNoteIcon and StringIds.explorerNoteLabel, whose
 * descriptor is FeatureKey.EDITOR_EXPLORER_NOTE. Running it ignores the fragment and hands a new
 * MainToolbarFragment2 to the consumer.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class ExplorerNoteItem
        extends BaseEntry {

    public final FeatureKey type;

    public ExplorerNoteItem() {
        super(DrawableIds.explorerNoteIcon, StringIds.explorerNoteLabel);
        type = FeatureKey.EDITOR_EXPLORER_NOTE;
    }

    @Override
    public FeatureKey createDescriptor() {
        return type;
    }

    @Override
    public void execute(ExplorerFragment fragment, Function1<? super ToolbarItemBase, Unit> consumer) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(consumer, "<unused var>");
        consumer.invoke(new MainToolbarFragment2());
    }
}
