/*
 * A find-and-replace bar over the editor content. toggle and onBarVisibility switch the container
 * and pass the new state to FindToggleFun. findNext steps through matches, keeping the last
 * keyword and match position between calls so that repeated presses advance through the text.
 * replaceAll swaps every occurrence at once.
 */
package core.writer.activity.edit.bar;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.OnClick;

import core.writer.R;
import core.writer.activity.edit.BaseEditFun;
import core.writer.util.Toaster;

public class FindFun extends BaseEditFun implements FindListener {
    @BindView
    View container;
    @BindView
    ImageButton iconBtn;
    @BindView
    EditText findEditTxt, replaceEditTxt;

    private String lastKeyword;
    /**
     * -1 means no current match; otherwise it is the start of the last selected match.
     */
    private int matchIndex = -1;

    @OnClick
    public void toggle() {
        setFindVisible(container.getVisibility() != View.VISIBLE);
    }

    @Override
    public void onBarVisibility(boolean isShowing) {
        // The find bar is shown exactly when the reported bar is not showing.
        setFindVisible(!isShowing);
    }

    public void setFindVisible(boolean visible) {
        // Acts only on a real change, so FindToggleFun.setSearching is not called again with the
        // same value.
        if ((container.getVisibility() == View.VISIBLE) != visible) {
            container.setVisibility(visible ? View.VISIBLE : View.GONE);
            getFun(FindToggleFun.class).setSearching(visible);
        }
    }

    @OnClick
    void findNext() {
        final CharSequence keyWord = findEditTxt.getText();
        if (TextUtils.isEmpty(keyWord)) {
            Toaster.get().show(R.string.keyword_can_not_be_empty);
        } else {
            find(keyWord.toString());
        }
    }

    public void find(String keyword) {
        final CharSequence sourceStr = getContent().getText();
        final int sourceLen = sourceStr.length();
        final int keywordLen = keyword.length();
        // Also covers a keyword longer than the text, such as "abc" in "ab".
        if (sourceLen == 0 || sourceLen < keywordLen) {
            Toaster.get().show(R.string.search_result_is_empty);
        } else {
            if (!TextUtils.equals(lastKeyword, keyword)) {
                // keyword change
                lastKeyword = keyword;
                matchIndex = -1;
            } else {
                // no room for another match after the current one: start over
                if (matchIndex != -1 && matchIndex + keywordLen * 2 > sourceLen) {
                    matchIndex = -1;
                }
            }

            final int lastIndex = matchIndex;
            // The search resumes after the previous match. With text "aXaXa" and keyword "a",
            // presses select indexes 0, 2 and 4; on the next press 4+2>5 resets to -1, so the
            // search starts again from 0.
            matchIndex = TextUtils.indexOf(sourceStr, keyword, lastIndex < 0 ? 0 : (lastIndex + keywordLen));
            // lastIndex -1 with no hit means the whole text has no match; otherwise the end was
            // reached, and matchIndex is now -1, so the next press starts from the beginning.
            if (matchIndex == -1) {
                if (lastIndex == -1) {
                    Toaster.get().show(R.string.search_result_is_empty);
                } else {
                    Toaster.get().show(R.string.search_ended);
                }
            } else {
                final var content = getContent();
                content.focus();
                content.select(matchIndex, matchIndex + keywordLen);
            }
        }
    }

    @OnClick
    void replaceAll() {
        final CharSequence keyWord = findEditTxt.getText();
        if (TextUtils.isEmpty(keyWord)) {
            Toaster.get().show(R.string.keyword_can_not_be_empty);
            return;
        }

        CharSequence replacement = replaceEditTxt.getText();
        if (replacement == null) {
            replacement = "";
        }

        replace(keyWord.toString(), replacement.toString());
    }

    /**
     * String.replace treats the keyword as plain text, not a regex, so "." or "$" match
     * themselves.
     */
    public void replace(String keyword, String replacement) {
        final var content = getContent();
        // String.replace changes every occurrence, and the whole text is then set at once.
        content.setText(content.getText().toString().replace(keyword, replacement == null ? "" : replacement));
        Toaster.get().show(R.string.replace_done);
    }
}
