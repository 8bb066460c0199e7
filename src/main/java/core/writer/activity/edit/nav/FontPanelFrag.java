/*
 * Font settings panel with bold and italic checkboxes, a size seek bar and a list of fonts; each
 * control writes its choice to AppSettings and the shared FontModel. applyTypeface reads the style
 * flags from the two checkboxes every time, then combines them with whatever base typeface it
 * receives, or with the model's default when that is null. Tapping a list item loads its Typeface
 * asynchronously through the item's source loader. Only on success is the font applied and its
 * name saved; on failure a toast is shown. The import action opens FontActivity and closes the
 * panel.
 */
package core.writer.activity.edit.nav;

import android.annotation.SuppressLint;
import android.content.Intent;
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

import core.mate.async.AutoListener;
import core.writer.R;
import core.writer.activity.font.FontActivity;

import app.base.util.func.Callback;
import app.writer.ui.frag.BaseFrag;
import app.writer.ui.edit.nav.FontListAdapter;
import app.writer.ui.edit.nav.FontModel;
import app.writer.settings.AppSettings;
import app.writer.data.font.FontItem;
import app.writer.res.ToastUtil;
import app.writer.util.SeekBarListener;

public class FontPanelFrag extends BaseFrag {

    @BindView(R.id.checkBox_frag_fun_font_bold) public CheckBox boldCheckBox;
    @BindView(R.id.checkBox_frag_fun_font_italic) public CheckBox italicCheckBox;
    @BindView(R.id.seekBar_frag_fun_font) public SeekBar seekBar;

    @Override public int getLayoutId() { return R.layout.frag_fun_font; }

    @BindView(R.id.listView_frag_fun_font) public ListView listView;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.font);
        addAction(R.string._import, R.drawable.svg_md_ic_file_download, this::onImportClicked);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The checked states are restored before the listeners are attached, so restoring them
        // does not write settings or apply the typeface again.
        boldCheckBox.setChecked(AppSettings.getInstance().isBold());
        italicCheckBox.setChecked(AppSettings.getInstance().isItalic());
        boldCheckBox.setOnCheckedChangeListener(this::onBoldChanged);
        italicCheckBox.setOnCheckedChangeListener(this::onItalicChanged);

        seekBar.setOnTouchListener(this::onSeekBarTouch);
        FontModel model = getModel(FontModel.class);
        // The bar covers sizes 4 to 28, with progress = size − 4 and max 24; for example, a size
        // of 16 shows as progress 12.
        seekBar.setProgress((int) model.getFontSize() - 4);
        seekBar.setMax(24);
        seekBar.setOnSeekBarChangeListener(new SeekBarListener() {

            @Override public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress is shifted back by 4, so the leftmost position sets size 4 and the
                // rightmost sets 28; the model and the stored setting get the same value.
                model.setFontSize(progress + 4);
                AppSettings.getInstance().setFontSize(progress + 4);
            }

        });

        listView.setAdapter(new FontListAdapter());
        listView.setOnItemClickListener(this::onFontItemClicked);
    }

    private void onImportClicked(Void v) {
        openFontActivity();
        dismiss();
    }

    private void onBoldChanged(CompoundButton btn, boolean checked) {
        AppSettings.getInstance().setBold(checked);
        // Passing null makes applyTypeface start from model.getDefaultTypeface() and apply the new
        // style flags to it.
        applyTypeface(null);
    }

    private void onItalicChanged(CompoundButton btn, boolean checked) {
        AppSettings.getInstance().setItalic(checked);
        applyTypeface(null);
    }

    private boolean onSeekBarTouch(View view, MotionEvent e) {
        // On touch-down the parent is asked not to intercept, so a drag inside a scrolling
        // container moves the thumb instead of scrolling; returning false still lets the seek bar
        // handle the event.
        if (e.getAction() == MotionEvent.ACTION_DOWN)
            seekBar.getParent().requestDisallowInterceptTouchEvent(true);
        return false;
    }

    private void onFontItemClicked(AdapterView<?> parent, View view, int position, long id) {
        FontItem item = (FontItem) listView.getItemAtPosition(position);
        loadFont(item);
    }

    /**
     * The success and error callbacks are registered before execute() starts the load, so both are
     * in place when the outcome arrives.
     */
    public void loadFont(FontItem item) {
        AutoListener listener = item.getSource().getLoader()
                .listenTo(this);
        listener.onSuccess((Callback<Typeface>) result -> applyFont(item, result));
        listener.onError((Callback<Throwable>) e -> ToastUtil.getInstance()
                .showToast(R.string.failed_to_load_font));
        listener.execute();
    }

    private void applyFont(FontItem item, Typeface typeface) {
        applyTypeface(typeface);
        AppSettings.getInstance().setFontName(item.getName());
    }

    /**
     * Typeface.create derives a styled variant of the base; for example, with both boxes checked
     * the style is BOLD|ITALIC = 3, which is BOLD_ITALIC. The style is also passed to the model
     * together with the typeface.
     */
    public final void applyTypeface(Typeface typeface) {
        FontModel model = getModel(FontModel.class);
        if (typeface == null) typeface = model.getDefaultTypeface();
        int style = getStyleFlags();
        typeface = Typeface.create(typeface, style);
        model.setTypeface(typeface, style);
    }

    public void openFontActivity() {
        getActivity().startActivity(new Intent(getActivity(), FontActivity.class));
    }

    /**
     * Reads the checkbox views, so the view must already be bound; a result of 0 means
     * Typeface.NORMAL.
     */
    public final int getStyleFlags() {
        int flag = 0;
        if (boldCheckBox.isChecked()) flag |= Typeface.BOLD;
        if (italicCheckBox.isChecked()) flag |= Typeface.ITALIC;
        return flag;
    }

}
