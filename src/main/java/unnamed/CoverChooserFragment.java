/*
 * Lets the user set, view or replace a book's cover image, which lives in the file returned by
 * book().getFile(). Tapping the cover view opens an image picker (request 1). handleActivityResult
 * sends the returned URI to a crop activity that writes into that same cover file (request 2),
 * then reloads the view from it. A long press opens an options dialog when a cover file exists, or
 * goes straight to the picker when none does. Results arrive only after the fragment registers
 * with a result dispatcher, which it does in onReady and in onRestoreState.
 */
package unnamed;

import android.app.Activity;
import core.kit.CoreApp;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import core.writer.activity.img.ImageActivity;
import core.writer.activity.img.crop.CropActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class CoverChooserFragment extends BindingFragment implements BookOwner, ActivityResultHandler, CoverChooser {

    /**
     * Property descriptors handed to the view delegates' getValue calls; getCoverImgView passes
     * entry 0.
     */
    public static final KProperty<Object>[] viewProperties7 = {
            new PropertyReference1Impl(CoverChooserFragment.class, "coverImgView", "getCoverImgView()Landroid/widget/ImageView;", 0),
            new PropertyReference1Impl(CoverChooserFragment.class, "bgView", "getBgView()Landroid/view/View;", 0)
    };

    public static final Companion Companion = new Companion(null);

    /**
     * When the cover view is bound, setupClickListeners attaches the tap and long-press handlers,
     * so both actions exist only once binding has run.
     */
    public final ViewDelegate coverImgViewDelegate = bind(ResourceIds12.coverImage, view -> setupClickListeners(this, (ImageView) view));
    public final ViewDelegate bgViewDelegate = ViewBinder2.bindView(this, ResourceIds12.bgView, null, 2, null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {}
    }

    /**
     * Static bridge used by the click listener; it forwards to pickImage.
     */
    public static final void onCoverClick(CoverChooserFragment fragment, View view) {
        fragment.pickImage();
    }

    /**
     * Static bridge for the long-click listener; its return value decides whether the long click
     * is consumed.
     */
    public static final boolean onCoverLongClick(CoverChooserFragment fragment, View view) {
        return fragment.showCoverOptions();
    }

    // Request code 1: image picked, request code 2: picked image cropped into the cover file.
    @Override
    public boolean handleActivityResult(int requestCode, int resultCode, Intent intent) {
        Uri data;
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            // A picker result with no intent or no data URI is reported as not handled, and
            // nothing is cropped.
            if (intent == null || (data = intent.getData()) == null) {
                return false;
            }
            cropImage(data);
            return true;
        }
        // Cancelled results and any other request code fall through here and return false.
        if (resultCode != Activity.RESULT_OK || requestCode != 2) {
            return false;
        }
        refreshCover();
        return true;
    }

    @Override
    public void onRestoreState(Bundle savedInstanceState) {
        ResultDispatcherHost resultDispatcherOwner;
        super.onRestoreState(savedInstanceState);
        // Registration here happens only when the owner implements ResultDispatcherHost; for any
        // other owner this path registers nothing.
        Object lifecycleOwner = getOwner();
        if (lifecycleOwner instanceof ResultDispatcherHost) {
            resultDispatcherOwner = (ResultDispatcherHost) lifecycleOwner;
        } else {
            resultDispatcherOwner = null;
        }
        if (resultDispatcherOwner != null) {
            resultDispatcherOwner.getResultDispatcher().register(this, null);
        }
    }

    @Override
    public void onReady() {
        super.onReady();
        File coverFile = book().getFile();
        // Shows whatever is currently in the cover file when the fragment becomes ready.
        BitmapRequest.into(FileOpener.openFile(ServiceLocator.INSTANCE.loader(), coverFile, true), getCoverImgView(), null, 2, null);
        // Without this registration, picker and crop results never reach handleActivityResult.
        requireBaseActivity().getResultDispatcher().register(this);
    }

    @Override
    public Book book() {
        return BookOwner.super.book();
    }

    public final void pickImage() {
        // The intent is built from the application instance rather than from this fragment's
        // activity.
        Intent intent = ImagePicker.createIntent(CoreApp.Companion.getInstance());
        try {
            startActivityForResult(intent, 1);
        } catch (Exception e) {
            CrashReporter.INSTANCE.report(e, "chooseCover: Failed to chose image");
            ResourceToaster.showToast(AppContext2.getContext(), ResourceIds10.pickImageError, null, 0, 6, null);
        }
    }

    @Override
    public boolean showCoverOptions() {
        File coverFile = book().getFile();
        // With no cover file yet, there is nothing to view or remove, so the picker opens
        // directly. Returning true consumes the long click so the tap handler does not also fire.
        if (!coverFile.isFile()) {
            pickImage();
            return true;
        }
        // The labels are kept as strings because handleCoverAction identifies the chosen item by
        // comparing it against these same three values.
        String pickImageLabel = AppContext2.getContext().getString(ResourceIds10.pickImageLabel);
        String viewImageLabel = AppContext2.getContext().getString(ResourceIds10.viewImageLabel);
        String removeImageLabel = AppContext2.getContext().getString(ResourceIds10.removeImageLabel);
        List items = new ArrayList(3);
        items.add(pickImageLabel);
        items.add(viewImageLabel);
        items.add(removeImageLabel);
        new DialogBuilder(Integer.valueOf(ResourceIds10.coverOptionsTitle), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, -2, 3, null)
                .setItems(items, item -> handleCoverAction(pickImageLabel, this, viewImageLabel, coverFile, removeImageLabel, (CharSequence) item))
                .showOrNull(getActivity());
        return true;
    }

    public final void cropImage(Uri uri) {
        File coverFile = book().getFile();
        // The crop output format follows the cover file's extension, and an unrecognized extension
        // falls back to JPG; either way it is saved with quality 80.
        ImageCompressor targetFormat = ImageCompressor.Companion.fromExtension(FileUtils3.getExtension(coverFile));
        if (targetFormat == null) {
            targetFormat = ImageCompressor.JPG;
        }
        // The crop writes straight into the cover file, so a result with request code 2 only needs
        // refreshCover to show it.
        startActivityForResult(CropActivity.Companion.createIntent(new ImageSource.UriSource(uri), coverFile, new ImageCompression(targetFormat, 80), 1.35f), 2);
    }

    public final ImageView getCoverImgView() {
        Object value = this.coverImgViewDelegate.getValue(this, viewProperties7[0]);
        return (ImageView) value;
    }

    public final void refreshCover() {
        File coverFile = book().getFile();
        // Reloads the view through the loader's forFile call, so the image just written by the
        // crop step is read from the file again.
        BitmapRequest.into(FileOpener.openFile(ServiceLocator.INSTANCE.loader().forFile(coverFile), coverFile, true), getCoverImgView(), null, 2, null);
    }

    /**
     * Maps the selected dialog text back to an action by equality with each label; text matching
     * none of them does nothing, and Unit is returned to satisfy the Kotlin lambda type.
     */
    public static Unit handleCoverAction(String pickImageLabel, CoverChooserFragment fragment, String viewImageLabel, File coverFile, String removeImageLabel, CharSequence item) {
        if (KotlinStubsKt.objectsEqual(item, pickImageLabel)) {
            fragment.pickImage();
        } else if (KotlinStubsKt.objectsEqual(item, viewImageLabel)) {
            ImageActivity.Companion.start(fragment.requireBaseActivity(), coverFile);
        } else if (KotlinStubsKt.objectsEqual(item, removeImageLabel)) {
            // Runs CompressionService on the cover file, with the subscription bound to the
            // activity, and reloads the cover view once it succeeds.
            CompressionService.INSTANCE.compress(coverFile).subscribe(new ResultCallback10() {
                public void onSuccess(Unit t) {
                    ResultCallback10.super.onSuccess(t);
                    ServiceLocator serviceLocator = ServiceLocator.INSTANCE;
                    serviceLocator.loader().forFile(coverFile).loadInto(fragment.getCoverImgView());
                }

                // Untyped overload that casts the result and delegates to the Unit version.
                @Override
                public void onSuccess(Object result) {
                    onSuccess((Unit) result);
                }
            }).bind(fragment.getActivity());
        }
        return Unit.INSTANCE;
    }

    /**
     * Returns Unit because it is used as the binding callback of the view delegate.
     */
    public static Unit setupClickListeners(CoverChooserFragment fragment, ImageView imageView) {
        imageView.setOnClickListener(view -> onCoverClick(fragment, view));
        imageView.setOnLongClickListener(view -> onCoverLongClick(fragment, view));
        return Unit.INSTANCE;
    }
}
