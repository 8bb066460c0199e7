/*
 * Runs the editor's bottom bar and the panel beneath it, which can hold the compose view for line
 * and padding modes. The panel's height is the window-inset bottom plus the last remembered
 * keyboard height, and inset or keyboard changes keep it updated. The compose button swaps between
 * the soft keyboard and the compose panel. The composeHidden flag carries over from
 * toggleComposePanel to onKeyboardChanged, so the bar stays visible while the keyboard closes to
 * reveal the panel. Back presses, panel hides and selecting page 1 all hide the bar.
 */
package core.writer.activity.edit.bar;

import android.graphics.Rect;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.OnClick;

import core.writer.R;

import app.common.util.DisplayUtil;
import app.common.view.pager.OnPageSelectedListener;
import app.writer.setting.AppSettings;
import app.writer.setting.option.LineMode;
import app.writer.setting.option.PaddingMode;
import app.writer.text.TextComposer;
import app.writer.ui.edit.EditComp;
import app.writer.ui.edit.back.BackPressListener;
import app.writer.ui.edit.bar.ComposeListener;
import app.writer.ui.edit.comp.KeyboardComp;
import app.writer.ui.edit.comp.KeyboardListener;
import app.writer.ui.edit.panel.PanelListener;
import app.writer.widget.ButtonUtil;
import app.writer.widget.insets.InsetsMonitor;

public class EditoBottomBarComp extends EditComp implements ComposeListener, View.OnClickListener, KeyboardListener, PanelListener, OnPageSelectedListener, BackPressListener {
    @BindView
    public View bottomBar;
    @BindView
    public ViewGroup bottomPanel;
    @BindView
    public ImageButton moveLeftBtn;
    @BindView
    public ImageButton moveRightBtn;

    /**
     * Bottom of the rect from InsetsMonitor, updated on each inset change.
     */
    public int screenBottom;
    /**
     * Only positive heights are stored, so it keeps the last real keyboard height after the
     * keyboard closes.
     */
    public int keyboardHeight;
    public ComposeView composeView;
    /**
     * Set when the compose button closes the keyboard; the next onKeyboardChanged consumes it and
     * resets it.
     */
    public boolean composeHidden;

    @Override
    public void onCreate(Parcelable inState) {
        super.onCreate(inState);

        ButtonUtil.init(moveLeftBtn, moveRightBtn);

        InsetsMonitor.Companion.get().observe(this, this::onKeyboardRect);

        // Joins the host's back dispatcher, so onBackPressed can consume a back press.
        getHost().getBackDispatcher().register(this, 2L);
    }

    private void onKeyboardRect(Rect rect) {
        screenBottom = rect.bottom;
        updateBottomPanelHeight();
    }

    @Override
    public void onTwoLines() {
        LineMode lm = LineMode.TWO;
        AppSettings.getInstance().setLineMode(lm);
        PaddingMode sp = AppSettings.getInstance().getPaddingMode();
        CharSequence content = TextComposer.compose(getEditor().getTextOpt().getContent(), lm, sp);
        getEditor().getTextOpt().setContent(content);
    }

    @Override
    public void onNoPadding() {
        PaddingMode sp = PaddingMode.NOTHING;
        AppSettings.getInstance().setPaddingMode(sp);
        LineMode lm = AppSettings.getInstance().getLineMode();
        sp = AppSettings.getInstance().getPaddingMode();
        CharSequence content = TextComposer.compose(getEditor().getTextOpt().getContent(), lm, sp);
        getEditor().getTextOpt().setContent(content);
    }

    @Override
    public void onOneLine() {
        LineMode lm = LineMode.ONE;
        AppSettings.getInstance().setLineMode(lm);
        PaddingMode sp = AppSettings.getInstance().getPaddingMode();
        CharSequence content = TextComposer.compose(getEditor().getTextOpt().getContent(), lm, sp);
        getEditor().getTextOpt().setContent(content);
    }

    @Override
    public void onPadding() {
        PaddingMode sp = PaddingMode.SPACE;
        AppSettings.getInstance().setPaddingMode(sp);
        LineMode lm = AppSettings.getInstance().getLineMode();
        sp = AppSettings.getInstance().getPaddingMode();
        CharSequence content = TextComposer.compose(getEditor().getTextOpt().getContent(), lm, sp);
        getEditor().getTextOpt().setContent(content);
    }

    @Override
    public void onPageSelected(int position) {
        // Selecting page 1 hides the bar and resets composeHidden through hideBottomBar.
        if (position == 1) hideBottomBar();
    }

    @Override
    public void onKeyboardChanged(boolean shown, int keyboardHeight) {
        // While the bar's y position is at or above 0, keyboard changes are ignored, so neither
        // height nor visibility updates.
        if (bottomBar.getY() <= 0) return;

        // remember keyboard height
        if (keyboardHeight > 0) {
            this.keyboardHeight = keyboardHeight;
            updateBottomPanelHeight();
        }

        // keyboard closed during showing compose panel
        if (composeHidden) {
            composeHidden = false;
            bottomBar.setVisibility(View.VISIBLE);
            return;
        }

        // Otherwise the bar follows the keyboard, visible when it opens and invisible when it
        // closes.
        bottomBar.setVisibility(shown ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public boolean onBackPressed() {
        // Returns true, consuming the back press, only when the bar was visible and has just been
        // hidden.
        return hideBottomBar();
    }

    @Override
    public void onPanelHide() {
        onBackPressed();
    }

    public final void updateBottomPanelHeight() {
        // For example, a screenBottom of 120 and a keyboardHeight of 800 give a panel 920 pixels
        // tall.
        int panelHeight = screenBottom + keyboardHeight;

        // Skips the layout change when the height already matches.
        if (bottomPanel.getHeight() != panelHeight) {
            DisplayUtil.setHeight(bottomPanel, panelHeight);
        }
    }

    @OnClick
    public void toggleComposePanel() {
        // create and add layout
        if (composeView == null) {
            composeView = (ComposeView) getInflater().inflate(R.layout.activity_edit_compose, bottomPanel, false);
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            bottomPanel.addView(composeView, lp);
            composeView.setListener(this);
        }

        // With the keyboard up, the first toggle marks composeHidden and hides the keyboard, and a
        // second toggle before it closes does nothing. With the keyboard down, the toggle clears
        // the flag and shows the keyboard again.
        if (getComp(KeyboardComp.class).isShown()) {
            // close keyboard
            if (!composeHidden) {
                composeHidden = true;
                getComp(KeyboardComp.class).hide();
            }
        } else {
            composeHidden = false;
            getComp(KeyboardComp.class).show();
        }
    }

    /**
     * hides the bottom bar if it is visible
     *
     * @return true if has made effect
     */
    public boolean hideBottomBar() {
        if (bottomBar.getVisibility() == View.VISIBLE) {
            bottomBar.setVisibility(View.INVISIBLE);
            // Clearing the flag keeps a stale value from keeping the bar visible on the next
            // keyboard change.
            composeHidden = false;
            return true;
        }
        return false;
    }

    @Override
    @OnClick
    public void onClick(View v) {
        // Both move buttons share this handler and pass different argument values to move.
        switch (v.getId()) {
            case R.id.imageButton_edit_bottomBar_moveLeft:
                getEditor().getCursorOpt().move(0);
                break;
            case R.id.imageButton_edit_bottomBar_moveRight:
                getEditor().getCursorOpt().move(2);
                break;
        }
    }
}
