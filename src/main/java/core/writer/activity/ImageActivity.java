/*
 * Shows one image file full-screen in a zoomable view, with a menu for its details and for sharing
 * it. Companion.start puts the file in the launch intent under the "image" extra. imageFileLazy
 * reads that same extra the first time getFile is called. onCreate checks the file and loads it
 * into the view found through imgViewDelegate. Tapping the image runs toggleControls, which slides
 * the overlay bar out or in. The menu items call showFileInfo, which builds a multi-line summary
 * for an InfoDialog, or pass the file to Share.
 */
package core.writer.activity;

import core.kit.CoreApp;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import base.ActivityUtils;
import base.BaseActivity;

import binding.ViewDelegate;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.ImageViewState;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import common.AppContext;
import common.Share;
import common.Utils;

import core.writer.R;

import dialog.InfoDialog;

import files.FileUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import java.io.File;

import launch.Launcher;

import kotlin.reflect.KProperty;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

import storage.Paths;

import util.AnimUtils;
import util.BitmapUtils;
import util.IntentExtras;
import util.LineBreak;
import util.Toaster;

/**
 * 显示图片
 */
public final class ImageActivity extends BaseActivity {

    /**
     * The file is read from the intent once and cached, so every later getFile call returns the
     * same object. Mode NONE does no locking, so it is only meant to be read from one thread. With
     * no intent, or no "image" extra, the value is null, and onCreate handles that.
     */
    public final Lazy<File> imageFileLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0<File>() {
        @Override
        public File invoke() {
            Intent intent = getIntent();
            return intent == null ? null : (File) IntentExtras.getSerializable((Intent) intent, "image", File.class);
        }
    });

    public final int layoutId = R.layout.activity_image;

    /**
     * The view is looked up lazily through this delegate. The callback receives the tapped view
     * and toggles the overlay, so each tap on the image switches the bar's visibility.
     */
    public final ViewDelegate imgViewDelegate = bindView(R.id.imageView_photo, new Function1() {
        @Override
        public Object invoke(Object object) {
            onClick((View) object);
            return Unit.INSTANCE;
        }

        public final void onClick(View view) {
            ImageActivity.toggleOverlay(ImageActivity.this);
        }
    });

    /**
     * This static bridge lets the delegate callback reach toggleControls on the activity that owns
     * it.
     */
    public static final void toggleOverlay(final ImageActivity activity) {
        activity.toggleControls();
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra, or a path that is not a regular file (deleted, or a directory), ends
        // the screen with a toast before any view work is done.
        File file = getFile();
        if (file == null || !file.isFile()) {
            Toaster.show(AppContext.get(), R.string.file_not_exists_or_has_been_deleted, null, 0, 6, null);
            finish();
            return;
        }
        float imageSize = 1.0f;
        // Scale 1, centre (0,0) and orientation 0 fix the starting view, so the image opens at its
        // natural size anchored at the origin rather than at any saved zoom.
        ImageViewState state = new ImageViewState(imageSize, new PointF(0f, 0f), 0);
        getImgView().setImage(ImageSource.uri(FileUtils.toUri(this.getFile())), state);

        ActivityUtils.init(this);

        // The title is only the file's name, not its full path; the path appears in the info
        // dialog.
        setTitle(FileUtils.fileName(getFile()));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        final MenuInflater menuInflater = this.getMenuInflater();
        final int menuId = R.menu.pthoto;
        menuInflater.inflate(menuId, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_photo_info:
                showFileInfo();
                return true;
            // Sharing is skipped when there is no file, but the item still counts as handled.
            case R.id.action_photo_share:
                final File f = getFile();
                if (f != null) {
                    Share.shareFile(CoreApp.Companion.getInstance(), f, null, 2, null);
                }
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public final File getFile() {
        return imageFileLazy.getValue();
    }

    public final SubsamplingScaleImageView getImgView() {
        // viewDelegates[0] is the property reference built in the static block. The delegate uses
        // it to resolve and cache the image view.
        return (SubsamplingScaleImageView) imgViewDelegate.getValue(this, viewDelegates[0]);
    }

    public final void showFileInfo() {
        File file;
        if ((file = this.getFile()) == null) {
            return;
        }
        // Only the bounds are decoded, to read the pixel width and height without loading the
        // whole bitmap.
        final BitmapFactory.Options imgOptions = BitmapUtils.decodeBounds(getFile());

        // The message is built as label/value pairs, each on its own line, with a blank line
        // between pairs: file size, pixel size, modified time, then the display path, which has no
        // trailing newline.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(this.getString(R.string.file_size)).append(LineBreak.LF.getSeparator());
        final String s = Formatter.formatFileSize(CoreApp.Companion.getInstance(), file.length());
        stringBuilder.append(s).append(LineBreak.LF.getSeparator());
        stringBuilder.append(LineBreak.LF.getSeparator());
        stringBuilder.append(this.getString(R.string.img_size)).append(LineBreak.LF.getSeparator());
        // A 1920 by 1080 image prints as "1920 x 1080".
        stringBuilder.append(imgOptions.outWidth).append(" x ").append(imgOptions.outHeight).append(LineBreak.LF.getSeparator());
        stringBuilder.append(LineBreak.LF.getSeparator());
        stringBuilder.append(this.getString(R.string.modified_time)).append(LineBreak.LF.getSeparator());
        stringBuilder.append(Utils.formatRecent(file.lastModified())).append(LineBreak.LF.getSeparator());
        stringBuilder.append(LineBreak.LF.getSeparator());
        stringBuilder.append(this.getString(R.string.file_path)).append(LineBreak.LF.getSeparator());
        stringBuilder.append(Paths.Companion.getDisplayPath(file));

        new InfoDialog().setTitle(file.getName()).setMessage(stringBuilder.toString()).show(this);
    }

    // 点击图片时以滑动动画显示或隐藏顶部栏
    public final void toggleControls() {
        // The overlay is used as returned, so the layout must supply one.
        final View view = ActivityUtils.findOverlay((BaseActivity) this);
        // Only VISIBLE counts as shown. An INVISIBLE or GONE overlay takes the else branch and
        // slides in from the bottom.
        if (view.getVisibility() == View.VISIBLE) {
            int visibility = View.GONE;
            int resId = R.anim.core_slide_top_out;
            AnimUtils.animateVisibility(view, visibility, resId);
        } else {
            int visibility = View.VISIBLE;
            int resId = R.anim.core_slide_bottom_in;
            AnimUtils.animateVisibility(view, visibility, resId);
        }
    }

    /**
     * This holds one property reference, for imgView, which getImgView passes to the view
     * delegate.
     */
    public static final KProperty<Object>[] viewDelegates;

    public static final Companion companion;

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * The extra key must stay "image" to match the lookup in imageFileLazy. The intent is
         * built from the application context and handed to the Launcher to start.
         */
        public final void start(final Launcher startAble, final File img) {
            Intent it = new Intent(CoreApp.Companion.getInstance(), ImageActivity.class);
            it.putExtra("image", img);
            startAble.startActivity(it);
        }
    }

    static {
        // This builds the imgView property reference used by getImgView, and the single Companion
        // instance.
        final KProperty<Object>[] properties = new KProperty[1];
        properties[0] = Reflection.property1(new PropertyReference1Impl(ImageActivity.class, "imgView", "getImgView()Lcom/davemorrissey/labs/subscaleview/SubsamplingScaleImageView;", 0));
        viewDelegates = properties;
        companion = new ImageActivity.Companion((DefaultConstructorMarker) null);
    }

}
