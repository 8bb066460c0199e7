package unnamed;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class ItemRegistry {
    public static final ItemRegistry INSTANCE = new ItemRegistry();

    /**
     * Every call builds new factory instances, so callers never share factories across calls; the
     * array order is the order returned.
     */
    public final List<ListItemViewFactory> getItems() {
        return CollectionsKt.listOf(new ListItemViewFactory[]{new RewardButtonAdapter(), new IndicatorItemBinder(), new CounterCellRenderer(), new SessionAction(), new FeedbackDialogAction(), new MarkdownGuideAction(), new NotificationEditorAction(), new OutlinePanel(), new FontPickerAction(), new ReadOnlyModeAction(), new TopBarPlacement(), new HistoryAction(), new BottomAction(), new TextStyleAction(), new FindTopTool(), new TextAlignmentAction(), new SpacingAction(), new TopBehavior(), new BorderAction(), new ShareAction(), new SaveAction(), new ColorAction(), new LayoutAction(), new PrivacySettingsAction(), new ShadowAction(), new ImageAction()});
    }
}
