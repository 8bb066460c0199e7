/*
 * A single shared instance that supplies the fixed list of 26 ListItemViewFactory objects, in the
 * order they are written.
 */
package unnamed;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class ItemRegistry {
    public static final ItemRegistry INSTANCE = new ItemRegistry();

    /**
     * Every call builds new factory instances, so lists from separate calls share no objects; the
     * list order is the order in the array below.
     */
    public final List<ListItemViewFactory> getItems() {
        return CollectionsKt.listOf(new ListItemViewFactory[]{new NavigationFeature(), new RewardButtonAdapter(), new FindTopTool(), new SaveAction(), new SessionAction(), new ReadOnlyModeAction(), new TopBehavior(), new BottomAction(), new FeedbackDialogAction(), new TextAlignmentAction(), new TypesetToolAction(), new NoteBoardOpener(), new NotificationEditorAction(), new ThemeSettingsItem(), new FontPreloadAction(), new HistoryAction(), new OutlinePanel(), new SpeechAction(), new ExplorerTab(), new MarkdownGuideAction(), new ShareAction(), new SettingsAction2(), new BoldTextItem(), new IndicatorDelegate(), new TopBarPlacement(), new EyeProtectionFeature()});
    }
}
