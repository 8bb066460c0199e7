/*
 * Tunes the preview's body text: its font size, bold and italic, and its font family. The
 * preview's starting size in sp is kept in fontSizeSp and carried through saved state. applyData
 * and onReset return to that size. The tuner panel's seek bar and check boxes change contentTxt
 * directly. Font choices are loaded asynchronously, applied with the current style flags, and
 * saved as the convert font preference.
 */
package core.writer.activity.convert.tuner;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import core.mate.async.AutoListener;
import core.writer.R;
import core.writer.task.ReadConvertDataTask;

import lib.base.util.callback.Callback;
import lib.base.util.DisplayUtil;
import lib.writer.comp.convert.ConvertTuner;
import lib.writer.comp.convert.support.FontListAdapter;
import lib.writer.setting.AppSettings;
import lib.writer.data.font.FontItem;
import lib.writer.util.ToastUtil;
import lib.writer.widget.SeekBarListener;

public class ContentTuner extends ConvertTuner {
    @BindView(R.id.textView_convert_preview_content)
    public TextView contentTxt; // 显示正文内容的标签
    /**
     * The baseline size that reset and applyData return to; the seek bar changes only the text
     * view, never this field, so it keeps the first measured or restored value.
     */
    public int fontSizeSp; // 字体大小
    // 调节用的控件
    public SeekBar sizeSeekBar;
    public CheckBox boldCheck;
    public CheckBox italicCheck;
    public ListView fontListView;

    public ContentTuner() {
        super(R.string.content, R.layout.activity_convert_tuners_content);
    }

    @Override
    public void onCompCreate(Parcelable savedInstanceState) {
        super.onCompCreate(savedInstanceState);
        final String KEY_SIZE = "content_txt_ori_text_sp";
        Bundle args = (Bundle) savedInstanceState;
        // With no saved bundle or no size key, the current text size is converted from pixels to
        // sp; otherwise the saved size is reapplied, and a non-positive value is skipped.
        if ((args == null) || !args.containsKey(KEY_SIZE)) {
            fontSizeSp = DisplayUtil.px2sp(contentTxt.getTextSize());
        } else {
            fontSizeSp = args.getInt(KEY_SIZE);
            if (fontSizeSp > 0) {
                contentTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSizeSp);
            }
        }
    }

    @Override
    public Parcelable onSaveState() {
        super.onSaveState();
        final String KEY_SIZE = "content_txt_ori_text_sp";
        Bundle args = new Bundle(1);
        args.putInt(KEY_SIZE, fontSizeSp);
        return args;
    }

    @Override
    public void onDataLoaded(ReadConvertDataTask.Result data) {
        super.onDataLoaded(data);
        String content = data.getContent();
        contentTxt.setText(content);
        // Checks the text view's length after setting it, so both null and empty content show the
        // empty-content toast.
        if (contentTxt.length() == 0) {
            ToastUtil.get().show(R.string.content_is_empty);
        }
    }

    @Override
    public void applyData(ReadConvertDataTask.Result dataBefore) {
        super.applyData(dataBefore);
        // Undoes any seek bar change by resetting the text to the baseline size; a baseline of
        // zero or less leaves the size alone.
        if (fontSizeSp > 0) {
            contentTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSizeSp);
        }
    }

    @Override
    public void onReset(ReadConvertDataTask.Result dataBefore, View dataAfter) {
        super.onReset(dataBefore, dataAfter);
        // 字体重置风格
        boldCheck.setChecked(false);
        italicCheck.setChecked(false);
        if (fontSizeSp > 0) {
            // Setting the progress fires the seek bar listener, which applies progress plus 4;
            // with an 18sp baseline the progress is 14, and the text returns to 18sp.
            sizeSeekBar.setProgress(fontSizeSp - 4);
        }
    }

    @Override
    public boolean isEnabledByDefault() {
        return false;
    }

    @Override
    public boolean ownsView(View view) {
        return view == contentTxt;
    }

    @Override
    public void onTunerViewCreated(View parent) {
        super.onTunerViewCreated(parent);
        sizeSeekBar = (SeekBar) parent.findViewById(R.id.seekBar_convert_tuners_content);
        boldCheck = (CheckBox) parent.findViewById(R.id.checkBox_convert_tuners_content_bold);
        italicCheck = (CheckBox) parent.findViewById(R.id.checkBox_convert_tuners_content_italic);
        fontListView = (ListView) parent.findViewById(R.id.listView_convert_tuners_content);
        // 注册监听器
        boldCheck.setOnCheckedChangeListener(this::onBoldChanged);
        italicCheck.setOnCheckedChangeListener(this::onItalicChanged);
        // 设置字号拖动条的值
        int currentSp = DisplayUtil.px2sp(contentTxt.getTextSize());
        sizeSeekBar.setProgress(currentSp - 4);
        sizeSeekBar.setMax(24);
        // The listener is attached after the initial progress and maximum are set, so setting them
        // up does not resize the text.
        sizeSeekBar.setOnSeekBarChangeListener(new SeekBarListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                contentTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP, progress + 4);
            }
        });
        fontListView.setAdapter(new FontListAdapter());
        fontListView.setOnItemClickListener(this::onFontItemClick);
    }

    public final int getStyleFlags() {
        int flags = Typeface.NORMAL;
        // Android's style constants add up: NORMAL is 0, BOLD 1 and ITALIC 2, so both boxes give
        // 3, which is Typeface.BOLD_ITALIC.
        flags += boldCheck.isChecked() ? Typeface.BOLD : Typeface.NORMAL;
        flags += italicCheck.isChecked() ? Typeface.ITALIC : Typeface.NORMAL;
        return flags;
    }

    public final void applyStyle(Typeface typeface) {
        // A null typeface means only the style changed, so the current family is kept and
        // re-created with the new flags.
        if (typeface == null) {
            typeface = contentTxt.getTypeface();
        }
        int styleFlags = getStyleFlags();
        // 相同字体不同风格
        typeface = Typeface.create(typeface, styleFlags);
        contentTxt.setTypeface(typeface, styleFlags);
    }

    public void loadFont(FontItem fontItem) {
        // The load is bound to this component; on success the font is styled and saved as the
        // preference, and on failure a toast is shown; nothing runs until execute.
        AutoListener listener = fontItem.getSource().load().bindTo(this);
        listener.onSuccess((Callback<Typeface>) font -> onFontLoaded(fontItem, font));
        listener.onFailure((Callback<Throwable>) e -> ToastUtil.get().show(R.string.failed_to_load_font));
        listener.execute();
    }

    // =============================
    // 各种监听事件
    // =============================

    private void onFontItemClick(AdapterView<?> parent, View view, int position, long id) {
        FontItem fontItem = (FontItem) fontListView.getItemAtPosition(position);
        loadFont(fontItem);
    }

    private void onFontLoaded(FontItem fontItem, Typeface font) {
        applyStyle(font);
        AppSettings.getConvertPrefs().setFont(fontItem.getName());
    }

    private void onBoldChanged(CompoundButton buttonView, boolean isChecked) {
        applyStyle(null);
    }

    private void onItalicChanged(CompoundButton buttonView, boolean isChecked) {
        applyStyle(null);
    }

}
