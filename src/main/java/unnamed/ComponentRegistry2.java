package unnamed;

import android.view.View;

import java.util.EnumMap;
import java.util.Map;

/**
 * The stable editor toolbar's actions: each action type's handler, keyed by the type the handler
 * names, and the keyboard toolbar's default layout.
 */
public final class ComponentRegistry2 {
    public static final ComponentRegistry2 INSTANCE = new ComponentRegistry2();

    public final Map<ActionType, ViewInteractionHandler> handlers = new EnumMap<>(ActionType.class);

    private ComponentRegistry2() {
        ViewInteractionHandler[] all = {
                new ParagraphStartAction(),
                new UndoAction(),
                new DateStampAction(),
                new ImageTypeHandler(),
                new SpeakSession(),
                new CopyParagraphAction(),
                new CutSpanStyle(),
                new PasteAction(),
                new WrapTextAction(),
                new HeaderItem(),
                new BoldTextStyle(),
                new ItalicTextStyle(),
                new StrikethroughFormat(),
                new ThematicBreakAction(),
                new MoreModeHelper(),
                new RedoCommand(),
                new ParagraphEndAction(),
                new UpwardCursorBehavior(),
                new DownwardNavigation(),
                new LeftwardCursorAction(),
                new RightwardCursorAction(),
                new DeleteParagraphAction(),
                new MoveParagraphUpAction(),
                new MoveParagraphDownAction(),
                new ClearAction(),
                new BulletListPlugin(),
                new TaskListRule(),
                new SettingsItem2(),
        };
        for (ViewInteractionHandler handler : all) {
            handlers.put(handler.getInteractionView(), handler);
        }
    }

    /** The handler of the action, or null when the action has none. */
    public static ViewInteractionHandler handlerFor(ActionType item) {
        return INSTANCE.handlers.get(item);
    }

    /** Runs the action's handler; an action without one does nothing. */
    public final void dispatch(UndoBarFragment fragment, View view, ActionType item) {
        ViewInteractionHandler handler = handlerFor(item);
        if (handler != null) {
            handler.handleInteraction(fragment, view);
        }
    }

    /** A long press: true when the action has a handler that takes it. */
    public final boolean tryDispatch(UndoBarFragment fragment, View view, ActionType item) {
        ViewInteractionHandler handler = handlerFor(item);
        return handler != null && handler.canInteract(fragment, view);
    }

    /**
     * The layout the editor settings keep, else the default one (the keyboard toolbar's three rows,
     * then the MORE grid's other items): the one both editors' toolbars load.
     */
    public final LayoutItem getDefault() {
        return ToolbarActions.INSTANCE.loadConfig();
    }

    /** Keeps the layout the picker chose; null goes back to the default one. */
    public final void setLayout(LayoutItem layout) {
        ToolbarActions.INSTANCE.saveConfig(layout);
    }
}
