/*
 * Day/night style panel in which two tabs choose which saved BackgroundConfig is edited, with
 * position 1 meaning night throughout. Text color, background color, background image and image
 * alpha each preview through the presenter and then write the change into the selected tab's style
 * via AppConfig. Color dialogs preview live and restore the saved style when dismissed without a
 * confirmed color. Images come from a picker activity, are imported into ImageHistory, and are
 * then saved and shown in the history grid. applyStyle pushes a stored style back into all four
 * controls after setup, tab switches and resets.
 */
package core.writer.activity.edit.panel;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import butterknife.BindView;

import core.common.util.ArrayUtils;
import core.common.util.ShareHelper;
import core.common.util.callback.Callback;
import core.writer.R;
import core.writer.activity.dlg.DialogBuilder;
import core.writer.base.BaseDialogFragment;
import core.writer.config.AppConfig;
import core.writer.config.style.BackgroundConfig;
import core.writer.util.TimeUtils;
import core.writer.util.Toaster;
import core.writer.util.image.history.ImageHistory;
import core.writer.view.SimpleSeekBarListener;
import core.writer.view.SimpleTabSelectedListener;

import java.io.File;
import java.util.List;

@BaseStyleFrag.FragmentAnnotation(presenter = StylePanelPresenter.class)
public class StylePanelFrag extends BaseStyleFrag {
    public static final String TAG = "StylePanelFrag";

    /**
     * Order matters: position 0 is day and 1 is night, matching the index checks across this
     * class.
     */
    private static final int[] dayNightLabels = {R.string.day, R.string.night};

    @BindView(R.id.tabLayout_frag_fun_style)
    TabLayout tabLayout;

    @BindView(R.id.picker_frag_fun_style_txtColor)
    ColorHistoryPickerLayout txtColorPicker;

    @BindView(R.id.picker_frag_fun_style_bgColor)
    ColorHistoryPickerLayout bgColorPicker;

    @BindView(R.id.picker_frag_fun_style_bgImg)
    ImageHistoryPickerLayout bgImgPicker;

    @BindView(R.id.seekBar_frag_fun_style_imgAlpha)
    SeekBar bgImgAlphaSeekBar;

    private final Callback<Integer> onTextColorCallback = this::onTextColorPreview;
    private final Callback<Integer> onBgColorCallback = this::onBgColorPreview;

    private Callback<File> onBgImageCallback = this::onBgImagePreview;

    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);
        setDimAmount(0F);
    }

    /**
     * Any position other than 1, including -1 when no tab is selected, yields the day style.
     */
    public BackgroundConfig getSelectedStyle() {
        int currIndex = tabLayout.getSelectedTabPosition();
        boolean night = (currIndex == 1);
        return AppConfig.getStyleConfig().getStyle(night);
    }

    @Override
    public void a(View view, Bundle savedInstanceState) {
        super.a(view, savedInstanceState);

        // The guard stops a second call from adding the two tabs and the selection listener again.
        if (tabLayout.getTabCount() == 0) {         // 初始化 tab
            // Starts on the night tab when night mode is on, so the tab agrees with the style
            // applied at the end of this method.
            int defaultIndex = (AppConfig.getGeneralConfig().isNightMode() ? 1 : 0);

            int size = ArrayUtils.length(dayNightLabels);
            for (int i = 0; i < size; i++) {
                TabLayout.f tab = tabLayout.a();
                tab.c(dayNightLabels[i]);
                tabLayout.a(tab);
                if (i == defaultIndex) {
                    tab.e();
                }
            }

            tabLayout.a(new SimpleTabSelectedListener() {
                @Override
                public void a(TabLayout.f tab) {
                    super.a(tab);
                    // Any value other than 0 is taken as night; that mode's saved style is
                    // previewed and then loaded into the controls.
                    boolean night = (tab.c() != 0);
                    BackgroundConfig styleConfig = AppConfig.getStyleConfig().getStyle(night);
                    getPresenter().previewStyle(styleConfig);
                    applyStyle(styleConfig);
                }
            });
        }

        // Listeners and history lists are set up before applyStyle, so the controls are filled
        // from stored config on every call.
        initTextColors();
        initBgColors();
        initBgImages();
        initAlphaSeekBar();

        // Uses the general night-mode flag rather than the selected tab position.
        boolean night = AppConfig.getGeneralConfig().isNightMode();
        BackgroundConfig styleConfig = AppConfig.getStyleConfig().getStyle(night);
        applyStyle(styleConfig);
    }

    @Override
    public void a(Menu menu, MenuInflater inflater) {
        super.a(menu, inflater);
        inflater.inflate(R.menu.frag_style_panel, menu);
    }

    @Override
    public boolean a(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_frag_style_panel_help: {
                int titleId = R.string.help;
                // The help dialog text is built from the tips string array.
                String msg = TimeUtils.getStringArrayText(R.array.tips_style_panel);
                int btnTextId = R.string.close;
                new DialogBuilder().setTitle(titleId).setMessage(msg).setButtonText(btnTextId).show(u());
                return true;
            }

            case R.id.action_frag_style_panel_reset: {
                int tabIndex = tabLayout.getSelectedTabPosition();
                boolean night = (tabIndex == 1);
                // Saves null for the current mode, then reads the style back, so whatever getStyle
                // now returns is previewed, shown in the controls and announced in a toast naming
                // day or night.
                AppConfig.getStyleConfig().saveStyle(night, null);

                BackgroundConfig defaultStyle = AppConfig.getStyleConfig().getStyle(night);
                getPresenter().previewStyle(defaultStyle);
                applyStyle(defaultStyle);

                String nightDayStr = Toaster.get().getString(night ? R.string.night : R.string.day);
                String text = Toaster.get().getString(R.string.format_style_has_been_reset, nightDayStr);
                Toaster.get().show(text);
                return true;
            }
        }

        return super.a(item);
    }

    /**
     * The image picker falls back to its add icon when the stored path is empty or does not name
     * an existing regular file, for example an image deleted after it was saved.
     */
    public void applyStyle(BackgroundConfig styleConfig) {
        txtColorPicker.setPickedColor(styleConfig.getTextColor());
        bgColorPicker.setPickedColor(styleConfig.getBgColor());

        File imgFile = null;
        String imgFilePath = styleConfig.getBgImagePath();
        if (!TextUtils.isEmpty(imgFilePath)) {
            imgFile = new File(imgFilePath);
        }

        if (imgFile == null || !imgFile.isFile()) {
            bgImgPicker.setPickedImage(null);
        } else {
            bgImgPicker.setPickedImage(imgFile);
        }

        // If the value differs, setProgress fires the seek bar's change listener, which previews
        // this alpha through the presenter.
        bgImgAlphaSeekBar.setProgress(styleConfig.getBgImageAlpha());
    }

    // =====================================================================================

    private void onTextColorPreview(Integer color) {
        // Runs both when a history color is picked and after a dialog confirms a color. It
        // previews first, then reads, edits and saves the selected tab's style so the choice
        // persists.
        getPresenter().previewTextColor(color);

        int tabIndex = tabLayout.getSelectedTabPosition();
        boolean night = (tabIndex == 1);
        BackgroundConfig style = AppConfig.getStyleConfig().getStyle(night);
        style.setTextColor(color);
        AppConfig.getStyleConfig().saveStyle(night, style);
    }

    private void initTextColors() {
        List<Integer> pickedColors = AppConfig.getStyleConfig().getTextColors();
        txtColorPicker.setColors(pickedColors);

        txtColorPicker
                .setOnOpenListener(this::onTextColorClick)
                .setOnColorPickedListener(onTextColorCallback);
    }

    private void onTextColorClick(Void unused) {
        showTextColorPicker();
    }

    public void showTextColorPicker() {
        int initialColor = txtColorPicker.getPickedColor();

        // A one-element array gives the lambda and the anonymous listener one shared mutable flag,
        // since captured locals must be effectively final. It stays false unless a color is
        // confirmed.
        final boolean[] done = {false};

        new ColorPickerPanelFrag()
                .setStartColor(R.string.text_color)
                .setInitialColor(initialColor)
                .setOnColorChangedListener(StylePanelFrag.this::previewTextColor)
                .setOnColorSelectedListener(colorId -> this.onTextColorConfirmed(done, initialColor, colorId))
                .setDialogListener(
                        new BaseDialogFragment.DialogListener() {
                            @Override
                            public void onDismiss(BaseDialogFragment frag) {
                                // 未确认选色时恢复原样式
                                if (!done[0]) {
                                    getPresenter().previewStyle(getSelectedStyle());
                                }
                            }

                            @Override
                            public void onShow(BaseDialogFragment frag) {
                            }
                        }
                )
                .show(u());
    }

    private void previewTextColor(Integer color) {
        getPresenter().previewTextColor(color);
    }

    private void onTextColorConfirmed(boolean[] done, int initialColor, Integer colorId) {
        done[0] = true;

        txtColorPicker.setPickedColor(colorId);
        // The color in use before the dialog opened goes into the history, not the new one, and
        // the whole history list is then saved.
        txtColorPicker.addHistoryColor(initialColor);
        // Goes through the same callback as a history pick, so the new color is previewed and
        // saved to the selected tab's style.
        onTextColorCallback.onCall(colorId);
        AppConfig.getStyleConfig().saveTextColors(txtColorPicker.getColors());

        warnIfTransparent(colorId);
    }

    private void warnIfTransparent(int txtColor) {
        int alpha = Color.alpha(txtColor);
        // Alpha runs from 0 to 255, so a value of 16 or below is close to fully transparent and
        // the user is shown a tip.
        if (alpha <= 16) {
            Toaster.get().show(R.string.tip_transparent_color);
        }
    }

    // =====================================================================================

    private void onBgColorPreview(Integer color) {
        getPresenter().previewBgColor(color);

        int tabIndex = tabLayout.getSelectedTabPosition();
        boolean night = (tabIndex == 1);
        BackgroundConfig style = AppConfig.getStyleConfig().getStyle(night);
        // The mode and the color are saved together in one style write for the selected tab.
        style.setBgMode(1);         // 模式设为颜色
        style.setBgColor(color);
        AppConfig.getStyleConfig().saveStyle(night, style);
    }

    private void initBgColors() {
        List<Integer> pickedColors = AppConfig.getStyleConfig().getBgColors();
        bgColorPicker.setColors(pickedColors);

        bgColorPicker
                .setOnOpenListener(this::onBgColorClick)
                .setOnColorPickedListener(onBgColorCallback);
    }

    private void onBgColorClick(Void unused) {
        showBgColorPicker();
    }

    public void showBgColorPicker() {
        int initialColor = bgColorPicker.getPickedColor();

        final boolean[] done = {false};
        // Unlike the text color dialog, the initial color is previewed before the dialog opens.
        getPresenter().previewBgColor(initialColor);

        new ColorPickerPanelFrag()
                .setStartColor(R.string.bg_color)
                .setInitialColor(initialColor)
                .setOnColorChangedListener(StylePanelFrag.this::previewBgColor)
                .setOnColorSelectedListener(colorId -> this.onBgColorConfirmed(done, initialColor, colorId))
                .setDialogListener(
                        new BaseDialogFragment.DialogListener() {
                            @Override
                            public void onDismiss(BaseDialogFragment frag) {
                                // 未确认选色时恢复原样式
                                if (!done[0]) {
                                    getPresenter().previewStyle(getSelectedStyle());
                                }
                            }

                            @Override
                            public void onShow(BaseDialogFragment frag) {
                            }
                        }
                )
                .show(u());
    }

    private void previewBgColor(Integer color) {
        getPresenter().previewBgColor(color);
    }

    private void onBgColorConfirmed(boolean[] done, int initialColor, Integer colorId) {
        done[0] = true;

        bgColorPicker.setPickedColor(colorId);
        // As with text color, the previous color enters the history and the updated history list
        // is then saved.
        bgColorPicker.addHistoryColor(initialColor);
        onBgColorCallback.onCall(colorId);
        AppConfig.getStyleConfig().saveBgColors(bgColorPicker.getColors());
    }

    // =====================================================================================

    private void onBgImagePreview(File image) {
        // Needs a non-null file, since its absolute path is stored in the style together with mode
        // 2.
        getPresenter().previewBgImage(image);

        int tabIndex = tabLayout.getSelectedTabPosition();
        boolean night = (tabIndex == 1);
        BackgroundConfig style = AppConfig.getStyleConfig().getStyle(night);
        style.setBgMode(2);         // 模式设为图片
        style.setBgImagePath(image.getAbsolutePath());
        AppConfig.getStyleConfig().saveStyle(night, style);
    }

    private void initBgImages() {
        List<File> images = ImageHistory.get().getImages();
        bgImgPicker.setImages(images);

        bgImgPicker
                .setOnPickClickListener(this::launchImagePicker)
                .setOnImageClickListener(onBgImageCallback);
    }

    private void launchImagePicker(Void unused) {
        Intent intent = ShareHelper.createImagePickerIntent();
        // Request code 1 is the value checked when the result comes back.
        startActivityForResult(intent, 1);
    }

    @Override
    public void a(int requestCode, int resultCode, Intent data) {
        super.a(requestCode, resultCode, data);
        // Only a successful result for request code 1 is handled; a missing data Uri shows a
        // generic error instead of importing.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            Uri uri = data.getData();
            if (uri == null) {
                Toaster.get().show(R.string.error_unknown);
                return;
            }

            // The import runs as a task attached to this fragment; on success the imported File is
            // passed on, and any error shows a generic message.
            ImageHistory.get()
                    .importImage(uri)
                    .asTask()
                    .attachTo(this)
                    .withActivity(u())
                    .onSuccess(this::onBgImageSelected)
                    .onError(StylePanelFrag::onError)
                    .execute();
        }
    }

    /**
     * Saves and previews the imported image first, marks it as picked, then reloads the history so
     * the grid includes it.
     */
    private void onBgImageSelected(File image) {
        onBgImageCallback.onCall(image);
        bgImgPicker.setPickedImage(image);
        List<File> images = ImageHistory.get().getImages();
        bgImgPicker.setImages(images);
    }

    private static void onError(Throwable throwable) {
        Toaster.get().show(R.string.error_unknown);
    }

    // =====================================================================================

    @SuppressLint("ClickableViewAccessibility")
    public void initAlphaSeekBar() {
        bgImgAlphaSeekBar.setOnTouchListener(this::onSeekBarTouch);
        bgImgAlphaSeekBar.setOnSeekBarChangeListener(new SimpleSeekBarListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Fires on every progress change, including those from setProgress in applyStyle,
                // so the alpha is previewed live but not saved here.
                getPresenter().previewBgImageAlpha(progress);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                super.onStopTrackingTouch(seekBar);

                int tabIndex = tabLayout.getSelectedTabPosition();
                boolean night = (tabIndex == 1);
                BackgroundConfig style = AppConfig.getStyleConfig().getStyle(night);
                style.setBgImageAlpha(seekBar.getProgress());
                AppConfig.getStyleConfig().saveStyle(night, style);
            }
        });
    }

    private boolean onSeekBarTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // On press, asks the parent not to intercept touches so an enclosing view cannot take
            // over the drag. Returning false lets the seek bar handle the event as usual.
            bgImgAlphaSeekBar.getParent().requestDisallowInterceptTouchEvent(true);
        }
        return false;
    }

}
