package core.writer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.Editable;
import java.util.List;
import core.writer.widget.editor.FlatEditorRecyclerScrollView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import unnamed.EditTextController;
import unnamed.Keyword;
import unnamed.TextMatch;
import unnamed.UndoController;

/** Write: the editor view holds the text, and its undo history takes edits back and forth. */
@RunWith(RobolectricTestRunner.class)
@Config(application = PopupTest.TestApp.class)
public class EditorJobTest {
    private FlatEditorRecyclerScrollView editor;
    private EditTextController text;
    private UndoController undo;

    @Before
    public void openEditor() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        editor = new FlatEditorRecyclerScrollView(activity, null);
        activity.setContentView(editor);
        text = editor.getTextOpt();
        undo = editor.getUndoOpt();
        text.replaceText("Once upon a time");
        undo.reset();
    }

    @Test
    public void typingIsUndoneAndRedone() {
        Editable content = editor.getContent().getText();
        content.insert(content.length(), " there was");
        content.insert(content.length(), " a king");
        assertEquals("Once upon a time there was a king", text.getText().toString());

        undo.undo();
        assertEquals("Once upon a time there was", text.getText().toString());
        undo.undo();
        assertEquals("Once upon a time", text.getText().toString());
        assertFalse(undo.canUndo());

        undo.redo();
        assertEquals("Once upon a time there was", text.getText().toString());
        assertTrue(undo.canRedo());
    }

    @Test
    public void anEditAfterUndoDropsWhatWasUndone() {
        Editable content = editor.getContent().getText();
        content.replace(12, 16, "day");
        assertEquals("Once upon a day", text.getText().toString());
        undo.undo();
        assertEquals("Once upon a time", text.getText().toString());

        content.delete(0, 5);
        assertEquals("upon a time", text.getText().toString());
        assertFalse(undo.canRedo());
        undo.undo();
        assertEquals("Once upon a time", text.getText().toString());
    }

    @Test
    public void findFindsEachWholeWordAndReplaceChangesThem() {
        text.replaceText("The king and the King's kingdom, king");
        List<TextMatch> matches = text.findMatches(new Keyword("king", true, false, false));
        assertEquals(3, matches.size());
        assertEquals(4, matches.get(0).start);
        assertEquals(17, matches.get(1).start);
        assertEquals(33, matches.get(2).start);

        for (int i = matches.size() - 1; i >= 0; i--) {
            TextMatch match = matches.get(i);
            text.replaceRange(match.start, match.start + match.getLength(), "queen");
        }
        assertEquals("The queen and the queen's kingdom, queen", text.getText().toString());
        undo.undo();
        assertEquals("The king and the queen's kingdom, queen", text.getText().toString());
    }
}
