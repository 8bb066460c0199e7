/*
 * Dialog with URL, album and camera buttons that reports the chosen image source to resultListener
 * and then dismisses. The URL button reports at once with a null value. The album button starts a
 * pick intent with request code 1. The camera button creates a timestamped .jpg path in the app
 * cache and starts an image capture with request code 2, asking for the image at that path.
 * onActivityResult acts only on RESULT_OK. An album result needs a data Uri, and a camera result
 * needs the file to exist and be non-empty; otherwise nothing is delivered. With no listener set,
 * a choice still dismisses the dialog but the result is dropped.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import core.kit.CoreApp;

import java.io.File;
import java.util.Locale;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.text.StringsKt;

public final class ImageSourcePickerDialog extends BaseDialogFragment3 implements View.OnClickListener {

    public static final KProperty<Object>[] $$delegatedProperties;
    public static final Companion Companion;
    /**
     * Lazily bound button views; getUrlBtn, getAlbumBtn and getCameraBtn pass indices 0 to 2 into
     * $$delegatedProperties.
     */
    public final LazyView urlButtonRef = ViewBinder2.bindDefault(this, ActionIds.urlButton, null, 2, null);
    public final LazyView albumButtonRef = ViewBinder2.bindDefault(this, ActionIds.albumButton, null, 2, null);
    public final LazyView cameraButtonRef = ViewBinder2.bindDefault(this, ActionIds.cameraButton, null, 2, null);
    public final int layoutRes = LayoutIds.imageSourceDialog;
    /**
     * Set by openCamera just before launching the capture and read by onCameraResult; if it is
     * null, no camera result is delivered.
     */
    public File outputFile;
    /**
     * Called with the source type and the value; set through setResultListener, which returns this
     * for chaining.
     */
    public FoldOperation<? super ImageSourceType, ? super ImageSource, Unit> resultListener;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    static {
        KProperty[] properties = {new PropertyReference1Impl(ImageSourcePickerDialog.class, "urlBtn", "getUrlBtn()Landroid/view/View;", 0), new PropertyReference1Impl(ImageSourcePickerDialog.class, "albumBtn", "getAlbumBtn()Landroid/view/View;", 0), new PropertyReference1Impl(ImageSourcePickerDialog.class, "cameraBtn", "getCameraBtn()Landroid/view/View;", 0)};
        $$delegatedProperties = properties;
        Companion = new Companion(null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StyleDefaults.applyBaseStyle(getStyle());
    }

    @Override
    public int getLayoutRes() {
        return this.layoutRes;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        view.getClass();
        super.onViewCreated(view, savedInstanceState);
        // All three buttons share this fragment as a debounced click listener; onClick tells them
        // apart by view id.
        ViewUtils2.setDebouncedClickListenerDefault(getUrlBtn(), this, 0L, 2, null);
        ViewUtils2.setDebouncedClickListenerDefault(getAlbumBtn(), this, 0L, 2, null);
        ViewUtils2.setDebouncedClickListenerDefault(getCameraBtn(), this, 0L, 2, null);
    }

    public final View getUrlBtn() {
        return (View) this.urlButtonRef.getValue(this, $$delegatedProperties[0]);
    }

    public final View getAlbumBtn() {
        return (View) this.albumButtonRef.getValue(this, $$delegatedProperties[1]);
    }

    public final View getCameraBtn() {
        return (View) this.cameraButtonRef.getValue(this, $$delegatedProperties[2]);
    }

    public final void selectUrl() {
        // A URL choice carries no value; the listener gets null as the second argument.
        deliverResult(ImageSourceType.URL, null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results leave the dialog open.
        if (resultCode == Activity.RESULT_OK) {
            // Codes 1 and 2 must match those passed to startActivityForResult in openAlbum and
            // openCamera.
            if (requestCode == 1) {
                onAlbumPicked(data);
            } else if (requestCode == 2) {
                onCameraResult(data);
            }
        }
    }

    public final void onAlbumPicked(Intent data) {
        Uri uri;
        if (data != null && (uri = data.getData()) != null) {
            deliverResult(ImageSourceType.ALBUM, new ImageSource.UriSource(uri));
        }
    }

    public final void onCameraResult(Intent data) {
        File file = this.outputFile;
        // A missing or zero-length file delivers nothing, and the dialog stays open.
        if (file != null && file.isFile() && file.length() > 0) {
            deliverResult(ImageSourceType.CAMERA, new ImageSource.FileSource(file));
        }
    }

    public final void deliverResult(ImageSourceType source, ImageSource value) {
        // The dialog dismisses even with no listener, so the choice is then lost.
        FoldOperation<? super ImageSourceType, ? super ImageSource, Unit> foldOperation = this.resultListener;
        if (foldOperation != null) {
            foldOperation.invoke(source, value);
        }
        dismiss();
    }

    public final ImageSourcePickerDialog setResultListener(FoldOperation<? super ImageSourceType, ? super ImageSource, Unit> listener) {
        listener.getClass();
        this.resultListener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        // Boxed so a null view gives a null id that matches no button, and the click is ignored.
        Integer id;
        if (v != null) {
            id = v.getId();
        } else {
            id = null;
        }
        int urlId = ActionIds.urlButton;
        if (id != null && id.intValue() == urlId) {
            selectUrl();
            return;
        }
        int albumId = ActionIds.albumButton;
        if (id != null && id.intValue() == albumId) {
            openAlbum();
        } else {
            int cameraId = ActionIds.cameraButton;
            if (id != null && id.intValue() == cameraId) {
                openCamera();
            }
        }
    }

    public final void openAlbum() {
        // The pick intent is built from the application instance, not this fragment's activity.
        Intent intent = PickerIntents.createPickIntent(CoreApp.Companion.getInstance());
        try {
            startActivityForResult(intent, 1);
        } catch (Throwable expr) {
            ErrorReporter2 reporter = ErrorReporter2.INSTANCE;
            StringBuilder message = new StringBuilder();
            String simpleName = getClass().getSimpleName();
            message.append(simpleName);
            message.append(", intent ");
            message.append(intent);
            reporter.report(expr, message.toString());
        }
    }

    public final void openCamera() {
        // Timestamped file name with a .jpg extension
        String nowFormat = NumberFormats.formatDate(System.currentTimeMillis(), "yyyyMMddHHmm");
        String ext = "jpg";
        Locale locale = Locale.ROOT;
        ext.getClass();
        String lowerCase = ext.toLowerCase(locale);
        lowerCase.getClass();
        String normalizedExt = StringsKt.startsWith(lowerCase, ".", false) ? lowerCase : "." + lowerCase;
        if (!StringsKt.endsWith(nowFormat, normalizedExt, false)) {
            nowFormat = nowFormat + normalizedExt;
        }
        this.outputFile = new File(CoreApp.Companion.getInstance().getCacheDir(), nowFormat);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // "output" is the key of MediaStore.EXTRA_OUTPUT, asking the camera app to write the full
        // image to this file's Uri.
        intent.putExtra("output", IntentUtilsKt.getFileUri(this.outputFile));
        try {
            startActivityForResult(intent, 2);
        } catch (Throwable expr) {
            ErrorReporter2 reporter = ErrorReporter2.INSTANCE;
            StringBuilder message = new StringBuilder();
            String simpleName = getClass().getSimpleName();
            message.append(simpleName);
            message.append(", intent ");
            message.append(intent);
            reporter.report(expr, message.toString());
        }
    }
}
