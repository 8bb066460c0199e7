/*
 * A bottom dialog that shows sample text in a given typeface and can hand that typeface back.
 * Callers set the typeface and an optional callback through the fluent setters before showing it.
 * onViewCreated applies the typeface, fills sample text for the UI language, and adds the import
 * action only when a callback exists. Choosing import dismisses the dialog, then passes the
 * typeface to the callback.
 */
package core.writer.activity.dlg;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;

import core.writer.R;

import app.common.util.DisplayUtil;
import app.common.util.callback.Callback;
import app.common.util.callback.Callbacks;
import app.core.frame.dialog.BaseDlgFrag;
import app.core.settings.AppSettings;

import java.util.Locale;

public class PreviewFontDlgFrag extends BaseDlgFrag {

    static {
        DisplayUtil.dpToPx(16.0F);
    }

    public Typeface typeface;
    public Callback<Typeface> typefaceCallback;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.editText_dlg_font)
    public EditText contentEditTxt;

    private void onNavigateUp(View view) {
        dismiss();
    }

    private boolean onImportMenuClicked(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_dlg_preview_import:
                // The dialog is dismissed before the callback runs.
                dismiss();
                Callbacks.call(typefaceCallback, typeface);
                break;
        }
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dlg_preview;
    }

    public PreviewFontDlgFrag setTypefaceCallback(Callback<Typeface> typefaceCallback) {
        this.typefaceCallback = typefaceCallback;
        return this;
    }

    public PreviewFontDlgFrag setTypeface(Typeface typeface) {
        this.typeface = typeface;
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.EditDlgFrag_DlgStyle);
        matchParentWidth();
        setWindowAnimations(R.style.WinAnimSlideTopStyle);
        setGravity(Gravity.BOTTOM);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    /**
     * Matches on full equality, or on equal language and country. Locale.ENGLISH has no country,
     * so en-US does not match it here.
     */
    public final boolean isSameLocale(Locale current, Locale compare) {
        if (current.equals(compare)) {
            return true;
        }

        boolean isSameLanguage = current.getLanguage().equals(compare.getLanguage());
        boolean isSameCountry = current.getCountry().equals(compare.getCountry());
        return isSameLanguage && isSameCountry;
    }

    /**
     * Returns 0 when the UI language matches none of the four sample texts; the caller then leaves
     * the editor text unset.
     */
    public final int getPreviewContentRes() {
        int cResId = 0;
        Locale l = AppSettings.getUiSettings().getLanguage().getLocale();
        if (isSameLocale(l, Locale.SIMPLIFIED_CHINESE)) {
            cResId = R.string.font_preview_content_zhCN;
        } else if (isSameLocale(l, Locale.TRADITIONAL_CHINESE)) {
            cResId = R.string.font_preview_content_zhTW;
        } else if (isSameLocale(l, Locale.ENGLISH)) {
            cResId = R.string.font_preview_content_en;
        } else if (isSameLocale(l, Locale.JAPANESE)) {
            cResId = R.string.font_preview_content_ja;
        }
        return cResId;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        toolbar.setNavigationOnClickListener(this::onNavigateUp);
        // Clears whatever the toolbar holds, so the import action appears only when a callback is
        // set.
        toolbar.getMenu().clear();
        contentEditTxt.setTypeface(typeface);
        contentEditTxt.requestFocus();

        int cRes = getPreviewContentRes();
        if (cRes > 0) {
            contentEditTxt.setText(cRes);
        }

        if (typefaceCallback != null) {
            toolbar.inflateMenu(R.menu.dlg_preview);
            toolbar.setOnMenuItemClickListener(this::onImportMenuClicked);
        }
    }
}
