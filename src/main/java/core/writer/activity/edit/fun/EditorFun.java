/*
 * Implements the editor's text area on a bound EditText: content and cursor operations for
 * EditContent, the title, text size and typeface, keyboard padding, background colour or image,
 * and a newline input filter. Programmatic edits through setContent, insertText and deleteText are
 * wrapped in UndoRecorder start and stop calls and clear userEditing, which the filter reads so
 * that it rewrites only newlines the user types. restoreState installs the input filters and links
 * the seek bar to the scroll view before it restores the saved title, content and enabled flag.
 * Background images go into an extra ImageView that is created lazily behind the scroll view.
 */
package core.writer.activity.edit.fun;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Parcelable;
import androidx.core.widget.NestedScrollView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Layout;
import android.text.Selection;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import core.common.util.Colors;
import core.common.util.ListenerProxy;
import core.writer.R;
import core.writer.activity.edit.BaseEditFun;
import core.writer.activity.edit.EditContent;
import core.writer.activity.edit.UndoRecorder;
import core.writer.config.AppConfig;
import core.writer.config.theme.BackgroundConfig;
import core.writer.text.filter.ContentFilter;
import core.writer.util.Toaster;
import core.writer.util.image.ImageLoaderHolder;
import core.writer.view.ListViewStyler;
import core.writer.view.ScrollSync;

import java.io.File;

public class EditorFun extends BaseEditFun implements InputFilter, EditContent, EditFunListener {

    public static final String TAG = "EditorFun";

    /**
     * Static, so a single ContentFilter object serves every EditorFun instance.
     */
    private static final ContentFilter contentFilter = new ContentFilter();
    @BindView EditText editText;
    @BindView TextView titleTxt;
    @BindView SeekBar seekBar;
    @BindView NestedScrollView scrollView;
    @BindView ViewGroup editorContainer;

    /**
     * Half padding in pixels, read once and then reused; 0 means it has not been loaded yet.
     */
    private static int cachedPadding;

    private ImageView backgroundImage;
    /**
     * False while this class changes the text itself, so filter leaves that text alone; true
     * otherwise.
     */
    private boolean userEditing = true;

    private ListenerProxy scrollListenerProxy;

    @Override
    public Parcelable saveState() {
        // Stores the title, content and enabled flag under the keys that restoreState reads back.
        Bundle bundle = new Bundle(3);
        bundle.putString("title", getTitle());
        bundle.putString("content", getContent());
        bundle.putBoolean("editor_enabled", isEditEnabled());
        return bundle;
    }

    @Override
    public void restoreState(final Parcelable state) {
        super.restoreState(state);
        // The filters run in array order, so this object's filter sees what contentFilter returns.
        editText.setFilters(new InputFilter[]{contentFilter, this});
        ScrollSync.bind(this, seekBar, scrollView);

        Bundle bundle = (Bundle) state;
        if (bundle != null) {
            setTitle(bundle.getString("title"));
            // Content is restored before the saved flag, because setContent refuses to write while
            // the editor is disabled; a missing flag counts as enabled.
            setContent(bundle.getString("content"));
            setEditEnabled(bundle.getBoolean("editor_enabled", true));
        }
    }

    @Override
    public void setKeyboardOffset(final boolean enabled) {
        int offset = 0;
        if (enabled) {
            offset = getFun(KeyboardFun.class).getKeyboardHeight();
        }

        // Padding is the base padding plus the keyboard height, e.g. base 16 px and a 700 px
        // keyboard give 716 px; when disabled only the base padding is used.
        ListViewStyler.setBottomPadding(editorContainer, ListViewStyler.basePadding + offset);
    }

    @Override
    public void setTitle(final String title) {
        titleTxt.setText(title);
    }

    public String getTitle() {
        return titleTxt.getText().toString();
    }

    @Override
    public void setEditEnabled(final boolean enabled) {
        editText.setEnabled(enabled);
    }

    @Override
    public boolean isEditEnabled() {
        return editText.isEnabled();
    }

    @Override
    public EditText getEditText() {
        return editText;
    }

    @Override
    public boolean setContent(final CharSequence content) {
        // While disabled, returns false without touching the text or the undo recorder.
        if (!isEditEnabled()) {
            return false;
        }

        // Clearing userEditing makes filter pass newlines in this text through unchanged; the same
        // recording code goes to startRecording and stopRecording around the one edit (1 for
        // insertText, 2 for deleteText).
        userEditing = false;
        getFun(UndoRecorder.class).startRecording(0);
        editText.setText(content);
        getFun(UndoRecorder.class).stopRecording(0);
        userEditing = true;
        return true;
    }

    @Override
    public Editable getEditable() {
        return editText.getText();
    }

    @Override
    public String getContent() {
        return editText.getText().toString();
    }

    @Override
    public int getLength() {
        return editText.length();
    }

    @Override
    public boolean insertText(final int cursor, final CharSequence text) {
        if (!isEditEnabled()) {
            return false;
        }

        userEditing = false;
        getFun(UndoRecorder.class).startRecording(1);
        editText.getEditableText().insert(cursor, text);
        getFun(UndoRecorder.class).stopRecording(1);
        userEditing = true;
        return true;
    }

    @Override
    public boolean deleteText(final int start, final int end) {
        if (!isEditEnabled()) {
            return false;
        }

        userEditing = false;
        getFun(UndoRecorder.class).startRecording(2);
        editText.getEditableText().delete(start, end);
        getFun(UndoRecorder.class).stopRecording(2);
        userEditing = true;
        return true;
    }

    @Override
    public CharSequence getPlainText() {
        return editText.getText().toString();
    }

    @Override
    public void setBottomPadding(final int padding) {
        // The dimension is loaded on the first call only; later calls reuse the static value.
        if (cachedPadding <= 0) {
            cachedPadding = Toaster.getInstance().getDimensionPixelSize(R.dimen.padding_half);
        }

        // Only the bottom grows: with a half padding of 8 px and padding 200, the result is 8, 8,
        // 8, 208.
        editText.setPadding(
                cachedPadding, cachedPadding,
                cachedPadding, cachedPadding + padding
        );
    }

    @Override
    public void setScrollListener(final NestedScrollView.OnScrollChangeListener listener) {
        // The proxy is attached to the scroll view once; later calls only retarget it, so the
        // scroll view's listener is never replaced.
        if (scrollListenerProxy == null) {
            scrollListenerProxy = ListenerProxy.create(NestedScrollView.OnScrollChangeListener.class);
            scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) scrollListenerProxy.getProxy());
        }

        scrollListenerProxy.setListener(listener);
    }

    @Override
    public void addTextWatcher(final TextWatcher textWatcher) {
        editText.addTextChangedListener(textWatcher);
    }

    @Override
    public void removeTextWatcher(final TextWatcher textWatcher) {
        editText.removeTextChangedListener(textWatcher);
    }

    @Override
    public void moveCursor(final int direction) {
        final Editable editable = editText.getText();
        final Layout layout = editText.getLayout();
        // Does nothing until the EditText has text and a layout to move within.
        if (editable == null || layout == null) {
            return;
        }
        // Direction codes are 0 left, 1 up, 2 right, 3 down, 4 left edge and 5 right edge; any
        // other value throws IllegalArgumentException.
        switch (direction) {
            case 0:
                Selection.moveLeft(editable, layout);
                break;
            case 1:
                Selection.moveUp(editable, layout);
                break;
            case 2:
                Selection.moveRight(editable, layout);
                break;
            case 3:
                Selection.moveDown(editable, layout);
                break;
            case 4:
                Selection.moveToLeftEdge(editable, layout);
                break;
            case 5:
                Selection.moveToRightEdge(editable, layout);
                break;
            default:
                throw new IllegalArgumentException();
        }
    }

    @Override
    public int getCursorPosition() {
        return editText.getSelectionStart();
    }

    @Override
    public EditContent setCursor(int cursor) {
        // Clamps into 0..length: -5 becomes 0, and 120 on a 100-character text becomes 100.
        if (cursor < 0) {
            cursor = 0;
        } else if (cursor > editText.length()) {
            cursor = editText.length();
        }

        editText.setSelection(cursor);
        return this;
    }

    @Override
    public EditContent setSelection(int start, int stop) {
        // Reversed bounds are swapped, so (8, 3) selects 3..8; the bounds are not clamped here.
        if (start > stop) {
            int temp = stop;
            stop = start;
            start = temp;
        }

        editText.setSelection(start, stop);
        return this;
    }

    @Override
    public boolean requestEditFocus() {
        return editText.requestFocus();
    }

    @Override
    public void setTextSize(final float sp) {
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
    }

    @Override
    public float getTextSizeSp() {
        // The EditText reports its size in pixels, so it is converted back to sp.
        return Colors.pxToSp(editText.getTextSize());
    }

    @Override
    public Typeface getTypeface() {
        return editText.getTypeface();
    }

    @Override
    public void setTypeface(final Typeface tf, final int style) {
        editText.setTypeface(tf, style);
    }

    @Override
    public void applyBackground(final BackgroundConfig backgroundConfig) {
        // The text colour is applied for every background type; a type other than 1 or 2 changes
        // nothing else.
        setTextColor(backgroundConfig.getTextColor());

        // 1: plain colour, 2: image file with colour as fallback
        switch (backgroundConfig.getType()) {
            case 1:
                scrollView.setBackgroundColor(backgroundConfig.getColor());
                break;
            case 2:
                String imagePath = backgroundConfig.getImagePath();
                // Type 2 applies the alpha and loads the image only when the path names an
                // existing regular file; an empty path or a missing file falls through to the
                // error toast and the plain colour.
                if (!TextUtils.isEmpty(imagePath)) {
                    setBackgroundAlpha(backgroundConfig.getImageAlpha());
                    File file = new File(imagePath);
                    if (file.isFile()) {
                        setBackgroundImage(file);
                        break;
                    }
                }

                Toaster.getInstance().show(R.string.error_unknown);
                scrollView.setBackgroundColor(backgroundConfig.getColor());
                break;
        }
    }

    @Override
    public void setTextColor(final int color) {
        // The title colour is forced opaque, so 0x80123456 becomes 0xFF123456, while the editor
        // text keeps the alpha it was given.
        titleTxt.setTextColor(0xFF000000 | color);
        editText.setTextColor(color);
    }

    @Override
    public void setBackgroundColor(final int color) {
        scrollView.setBackgroundColor(color);
        // A colour background hides any image view but keeps it for later reuse.
        hideBackgroundImage();
    }

    private ImageView ensureBackgroundImage() {
        // Created once and inserted at index 0 of the scroll view's parent, so it draws before its
        // later siblings and fills the parent with centre-crop scaling.
        if (backgroundImage == null) {
            backgroundImage = new ImageView(getEditActivity());
            backgroundImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ((ViewGroup) scrollView.getParent()).addView(
                    backgroundImage, 0,
                    new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                    )
            );
        }

        return backgroundImage;
    }

    private void hideBackgroundImage() {
        if (backgroundImage != null && backgroundImage.getVisibility() != View.INVISIBLE) {
            backgroundImage.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void setBackgroundImage(final File file) {
        // The scroll view is made transparent so the image behind it shows; the image view becomes
        // visible only when the loader calls a(), while b() only shows an error toast.
        scrollView.setBackgroundColor(0x00000000);
        ensureBackgroundImage();
        ImageLoaderHolder.getInstance().getLoader().load(
                backgroundImage, file, new com.b.c.e() {
                    @Override
                    public void a() {
                        backgroundImage.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void b() {
                        Toaster.getInstance().show(R.string.error_unknown);
                    }
                }
        );
    }

    @Override
    public void setBackgroundAlpha(final int alpha) {
        // Creates the image view if needed, so an alpha can be set before any image is loaded.
        ensureBackgroundImage();
        backgroundImage.setImageAlpha(alpha);
    }

    @Override
    public CharSequence filter(
            CharSequence source,
            final int start, final int end, final Spanned dest, final int dstart, final int dend) {
        // Narrows source to the inserted range start..end unless the range already covers the
        // whole sequence.
        if (!(start == 0 && source.length() == end)) {
            source = source.subSequence(start, end);
        }

        // Only a lone newline typed while userEditing is true is replaced by the configured
        // newline text; a pasted "a\nb" or any programmatic text gets null, which keeps the input
        // as it is.
        if (userEditing && TextUtils.equals("\n", source)) {
            return AppConfig.getInstance().getNewLineText();
        } else {
            return null;
        }
    }
}
