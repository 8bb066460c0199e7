package core.writer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.Editable;
import core.writer.widget.editor.FlatEditorRecyclerScrollView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import unnamed.EditTextController;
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
}
