package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * The beta editor toolbar's action binders, in the order of the toolbar's default layout. An
 * action without a binder here does nothing on that toolbar.
 */
public final class ViewHolderBinderRegistry {
    public static final ViewHolderBinderRegistry INSTANCE = new ViewHolderBinderRegistry();

    private final List<ViewHolderBinder> binders = CollectionsKt.listOf(
            new ParagraphStartHandler(),
            new ImageViewHandler(),
            new PasteMenuAction(),
            new HeaderViewHolder(),
            new ItalicStyle(),
            new StrikethroughStyle(),
            new ThematicBreakItem(),
            new MoreActionHandler(),
            new RedoAction(),
            new ParagraphEndCommand(),
            new UpwardSwipeBehavior(),
            new LeftwardSwipeAction(),
            new SettingsNavItem());

    private ViewHolderBinderRegistry() {
    }

    public final List<ViewHolderBinder> getBinders() {
        return binders;
    }
}
