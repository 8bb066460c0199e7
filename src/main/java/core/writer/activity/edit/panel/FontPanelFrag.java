/*
 * Edits the bold, italic, size and typeface of the editor text, writing each choice both to the
 * EditContent and to AppConfig. The check boxes and the seek bar get their starting values before
 * their listeners are attached, so this setup writes nothing back. A style change reapplies the
 * current typeface with new flags. Picking a list item loads that font, and only on success
 * applies it and stores its name.
 */
package core.writer.activity.edit.panel;

import android.annotation.SuppressLint;
import androidx.lifecycle.LifecycleOwner;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.SeekBar;

import butterknife.BindView;

import core.writer.R;
import core.writer.activity.dlg.DialogBuilder;
import core.writer.activity.edit.BaseEditFun;
import core.writer.activity.edit.EditContent;
import core.writer.config.AppConfig;
import core.writer.model.font.FontItem;
import core.writer.util.TimeUtils;
import core.writer.util.Toaster;
import core.writer.view.SimpleSeekBarListener;

@BaseStyleFrag.FragmentAnnotation(value = FontFun.class)
public class FontPanelFrag extends BaseStyleFrag {
    @BindView
    CheckBox boldCheckBox;

    @BindView
    CheckBox italicCheckBox;

    @BindView
    ListView listView;

    @BindView
    SeekBar seekBar;

    @Override
    public BaseEditFun getEditFun() {
        // Narrows the inherited edit function to FontFun; the cast fails if the panel is paired
        // with any other type.
        return getFontPanelController();
    }

    public FontFun getFontPanelController() {
        return (FontFun) super.getEditFun();
    }

    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);

        setActionButton(R.string.help, R.drawable.md_ic_info_outline_white, this::onHelpClicked);
    }

    private void onHelpClicked(Void nil) {
        showHelpDialog();
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void a(View view, Bundle savedInstanceState) {
        super.a(view, savedInstanceState);

        // bold and italic check boxes
        boldCheckBox.setChecked(AppConfig.getInstance().isBold());
        italicCheckBox.setChecked(AppConfig.getInstance().isItalic());
        boldCheckBox.setOnCheckedChangeListener(this::onBoldChanged);
        italicCheckBox.setOnCheckedChangeListener(this::onItalicChanged);

        // seek bar
        seekBar.setOnTouchListener(this::onSeekBarTouch);
        // Progress is font size minus 4, and max is 24, so sizes run from 4 to 28. A text size of
        // 16.5 gives progress 12, because the fraction is dropped.
        seekBar.setProgress((int) getEditContent().getTextSize() - 4);
        seekBar.setMax(24);
        seekBar.setOnSeekBarChangeListener(new SimpleSeekBarListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                EditContent fragment = getEditContent();
                // Reverses the offset above: progress 24 becomes size 28.
                float fontSize = progress + 4;
                fragment.setTextSize(fontSize);
                AppConfig.getInstance().setFontSize(fontSize);
            }
        });

        // list view
        listView.setAdapter(new FontAdapter());
        listView.setOnItemClickListener(this::onFontItemClicked);
    }

    @SuppressWarnings("unused")
    private void onBoldChanged(CompoundButton compoundButton, boolean bold) {
        AppConfig.getInstance().setBold(bold);
        applyTypeface(null);
    }

    @SuppressWarnings("unused")
    private void onItalicChanged(CompoundButton compoundButton, boolean italic) {
        AppConfig.getInstance().setItalic(italic);
        applyTypeface(null);
    }

    @SuppressWarnings("unused")
    private boolean onSeekBarTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // quickly forbid parent to intercept
            seekBar.getParent().requestDisallowInterceptTouchEvent(true);
        }

        // Returning false leaves the SeekBar's own touch handling in place.
        return false;
    }

    @SuppressWarnings("unused")
    private void onFontItemClicked(AdapterView<?> parent, View itemView, int position, long id) {
        loadFont((FontItem) listView.getItemAtPosition(position));
    }

    /**
     * Both boxes checked gives BOLD | ITALIC, which equals BOLD_ITALIC, and neither gives 0,
     * NORMAL.
     */
    private int getStyleFlags() {
        int style = 0;
        if (boldCheckBox.isChecked()) {
            style |= Typeface.BOLD;
        }

        if (italicCheckBox.isChecked()) {
            style |= Typeface.ITALIC;
        }

        return style;
    }

    /**
     * A null typeface keeps the editor's current face and changes only its style. The same style
     * value is also passed separately to setTypeface.
     */
    private void applyTypeface(Typeface typeface) {
        EditContent fragment = getEditContent();

        if (typeface == null) {
            typeface = fragment.getTypeface();
        }

        int style = getStyleFlags();

        fragment.setTypeface(Typeface.create(typeface, style), style);
    }

    /**
     * The load is requested with async() and bound to this fragment as the LifecycleOwner. A
     * failure only shows a toast and leaves the current font and the stored name as they were.
     */
    public void loadFont(final FontItem font) {
        font.loadTypeface()
                .async()
                .bindLifecycle((LifecycleOwner) this)
                .onSuccess(typeface -> applyLoadedFont(font, typeface))
                .onError(FontPanelFrag::showFontLoadError)
                .execute(new Void[0]);
    }

    /**
     * The new typeface keeps the bold and italic flags from the check boxes, and the name is saved
     * after it is applied.
     */
    private void applyLoadedFont(FontItem font, Typeface typeface) {
        applyTypeface(typeface);
        AppConfig.getInstance().setFontName(font.getName());
    }

    private static void showFontLoadError(Throwable throwable) {
        Toaster.getInstance().showToast(R.string.failed_to_load_font);
    }

    public void showHelpDialog() {
        new DialogBuilder()
                .setTitle(R.string.help)
                .setMessage(TimeUtils.joinStringArray(R.array.tips_font_panel))
                .setNegativeButton(R.string.close)
                .show(u());
    }
}
