/*
 * Declares what an editor screen exposes to its collaborators: the content EditorText, the title,
 * scroller and root views, and optional controllers for undo, text editing, scrolling, cursor and
 * bottom masking. It also declares calls that move the cursor or scroll position, refresh the
 * layout and report the geometry of the scrollable content.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import core.writer.widget.editor.EditorText;
import kotlin.Unit;

public interface EditorScreen extends Owner {
    UndoController getUndoOpt();

    /**
     * The listener is called with an Integer height and returns Unit.
     */
    void addHeightListener(UnaryFunction<? super Integer, Unit> listener);

    EditorText getContent();

    TextView getTitle();

    EditTextController getTextOpt();

    BottomMaskable getViewOpt();

    ScrollAdjuster getScrollOpt();

    TextSelectionController getCursorOpt();

    ViewGroup getScroller();

    void refreshLayout();

    void setTouchWatcher(final View.OnTouchListener listener);

    ViewGroup getRoot();

    CursorBlocker getCursorBlocker();

    Integer getFirstLayoutHeight();

    void setCursorPosition(int pos);

    void setScrollPosition(int scrollPosition);

    boolean isScrollable();

    int getScrollableContentHeight();

    int getScrollableContentTop();

    FloatSource getLayoutState();

    /**
     * Takes a TouchTrigger, whose scroll helper then follows the editor's scrolling, while
     * getLayoutState returns FloatSource, so the two types differ.
     */
    void setLayoutState(TouchTrigger state);
}
