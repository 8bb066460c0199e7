/*
 * Lets the user choose line-gap and padding options, then reformats the editor text with them.
 * Each button opens a popup menu of enum options. A choice is stored in AppConfig, and J_, whose
 * body here relabels the buttons from AppConfig, runs again. Done reads both options from
 * AppConfig into a ComposeData, dismisses the panel and replaces the editor text with the composed
 * result.
 */
package core.writer.activity.edit.panel;

import android.os.Bundle;
import androidx.appcompat.widget.PopupMenu;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import core.writer.R;
import core.writer.activity.edit.BaseEditFun;
import core.writer.activity.edit.EditContent;
import core.writer.config.AppConfig;
import core.writer.config.option.GapType;
import core.writer.config.option.PaddingType;
import core.writer.model.ComposeData;
import core.writer.util.Toaster;
import core.writer.view.PopupUtils;

@BaseStyleFrag.FragmentAnnotation(value = ComposeFun.class)
public class ComposePanelFrag extends BaseStyleFrag {
    @BindView
    Button gapBtn;

    @BindView
    Button paddingBtn;

    @Override
    public BaseEditFun getEditFun() {
        // Narrows the inherited edit function to ComposeFun; the cast fails if the panel is paired
        // with any other function type.
        return getComposeActivity();
    }

    public ComposeFun getComposeActivity() {
        return (ComposeFun) super.getEditFun();
    }

    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);

        setActionButton(R.string.done, R.drawable.md_ic_done_white, this::onDoneClicked);
    }

    private void onDoneClicked(Void nil) {
        finishCompose();
    }

    @Override
    public void J_() {
        super.J_();

        gapBtn.setText(AppConfig.getInstance().getGapType().desc);
        paddingBtn.setText(AppConfig.getInstance().getPaddingType().desc);
    }

    @OnClick
    void showNewLineMenu(View anchor) {
        PopupMenu popupMenu = new PopupMenu(u(), anchor);
        Menu menu = popupMenu.getMenu();
        for (GapType type : GapType.values()) {
            // Items are added by their desc string resource, so item titles are the resolved text,
            // not ids.
            menu.add(type.desc);
        }
        popupMenu.setOnMenuItemClickListener(this::onNewLineItemSelected);

        popupMenu.show();

        PopupUtils.setVerticalOffset(popupMenu, -anchor.getHeight());
    }

    private boolean onNewLineItemSelected(MenuItem menuItem) {
        CharSequence title = menuItem.getTitle();
        for (GapType type : GapType.values()) {
            // Each desc is resolved to text and compared with the clicked title. A title with no
            // match changes nothing, and true is returned either way, so the click counts as
            // handled.
            if (TextUtils.equals(title, Toaster.getInstance().getString(type.desc))) {
                AppConfig.getInstance().setGapType(type);
                J_();
                break;
            }
        }
        return true;
    }

    @OnClick
    void showPaddingWithMenu(View anchor) {
        PopupMenu popupMenu = new PopupMenu(u(), anchor);
        Menu menu = popupMenu.getMenu();
        for (PaddingType type : PaddingType.values()) {
            menu.add(type.desc);
        }
        popupMenu.setOnMenuItemClickListener(this::onPaddingItemSelected);

        popupMenu.show();

        PopupUtils.setVerticalOffset(popupMenu, -anchor.getHeight());
    }

    private boolean onPaddingItemSelected(MenuItem menuItem) {
        CharSequence title = menuItem.getTitle();
        for (PaddingType type : PaddingType.values()) {
            if (TextUtils.equals(title, Toaster.getInstance().getString(type.desc))) {
                AppConfig.getInstance().setPaddingType(type);
                J_();
            }
        }
        return true;
    }

    /**
     * Options come from AppConfig, not from the button labels, so the result is the same whether
     * or not a menu was opened.
     */
    public void finishCompose() {
        ComposeData config = new ComposeData();
        config.setGapType(AppConfig.getInstance().getGapType());
        config.setPaddingType(AppConfig.getInstance().getPaddingType());

        dismiss();

        EditContent fragment = getEditContent();
        // The whole editor text is replaced with the composed version.
        String content = config.compose(fragment.getText());
        fragment.setText(content);

        Toaster.getInstance().showToast(R.string.compose_finish);
    }
}
