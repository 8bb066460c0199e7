/*
 * Loads a converted text file's item, shows it in a preview, and saves that preview as a JPEG
 * image. onResumeOnce takes the item from saved state, or loads it for the host ConvertActivity's
 * text file in a background task with a progress dialog. Either way, it reaches LifecycleCallbacks
 * receivers through events(). The save menu item shows a progress dialog and waits 200 ms. The
 * preview view is then drawn into a bitmap, which an ImageSaver task writes to a file; on success
 * the image screen opens. The convertData field carries the item across these steps and is
 * persisted under "convert_data".
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import core.base.arch.activity.BaseActivity;
import core.writer.activity.convert.ConvertActivity;
import core.writer.activity.img.ImageActivity;

import java.io.File;
import androidx.lifecycle.LifecycleOwner;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;
import androidx.core.os.BundleCompat;

public final class ConvertPreviewFragment extends BindingFragment implements DataSource, MenuItemHandler2 {
    public static final FragmentCompanion companion = new FragmentCompanion(null);
    /**
     * Null until it is read from the "convert_data" bundle entry or set by the load task; the
     * save, menu and dispatch paths check for null before using it.
     */
    public FileItem2 convertData;

    /**
     * Mask 2 leaves the on-found handler null, so the binding only locates the view; the getters
     * read it through the matching viewDelegates entry.
     */
    public final LazyView containerView = ViewBindingDelegate.bind$default(this, ActionIds.container, null, 2, null);
    public final LazyView previewView = ViewBindingDelegate.bind$default(this, ActionIds.previewView, null, 2, null);

    /**
     * Index order matters: getContainerView reads entry 0 and getPreviewView reads entry 1.
     */
    public static final KProperty<Object>[] viewDelegates = new KProperty[] {
        new PropertyReference1Impl(ConvertPreviewFragment.class, "container", "getContainer()Landroid/view/View;", 0),
        new PropertyReference1Impl(ConvertPreviewFragment.class, "previewView", "getPreviewView()Landroid/view/View;", 0),
    };

    public static Unit drawOnCanvas(Canvas canvas, CanvasRenderer value) {
        value.draw(canvas);
        return Unit.INSTANCE;
    }

    /**
     * Success path of the load task: the item is stored first, so later saves and saveStateTo see
     * it, and is then handed to LifecycleCallbacks receivers through onAttached.
     */
    public static Unit bindConvertData(ConvertPreviewFragment fragment, FileItem2 data) {
        fragment.convertData = data;
        fragment.events().subscribe(LifecycleCallbacks.class, e -> deliverLoadedData(data, e));
        return Unit.INSTANCE;
    }

    public static Unit deliverRestoredData(FileItem2 data, LifecycleCallbacks callbacks) {
        callbacks.onAttached(data);
        return Unit.INSTANCE;
    }

    /**
     * Save-task failure: hides the progress dialog, shows a failure toast and finishes the host
     * activity if it is still attached.
     */
    public static Unit onSaveFailed(Showable2 showable, ConvertPreviewFragment fragment, Throwable e) {
        showable.hide();
        ResourceToaster.showToast(StringProvider.get(), StringIds.operationFailed, null, 0, 6, null);
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.finish();
        }
        return Unit.INSTANCE;
    }

    /**
     * A save counts as successful only when the result is a regular file of at least one byte.
     * Otherwise the dialog hides, a toast shows and the activity stays open. On success the image
     * screen starts before this activity finishes.
     */
    public static Unit onSaveSucceeded(Showable2 showable, ConvertPreviewFragment fragment, File file) {
        showable.hide();
        if (!file.isFile() || file.length() <= 0) {
            ResourceToaster.showToast(StringProvider.get(), StringIds.operationFailed, null, 0, 6, null);
            return Unit.INSTANCE;
        }
        ImageActivity.Companion.start(fragment, file);
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.finish();
        }
        return Unit.INSTANCE;
    }

    /**
     * Load failure leaves nothing to preview, so the convert screen is closed after the toast.
     */
    public static Unit onConvertFailed(ConvertActivity activity, Throwable e) {
        ResourceToaster.showToast(StringProvider.get(), StringIds.convertFailed, null, 0, 6, null);
        activity.finish();
        return Unit.INSTANCE;
    }

    // Runs after the delay only while the host activity is still alive.
    public static void saveWhenAlive(ConvertPreviewFragment fragment, FileItem2 data, ProgressDialog showable) {
        Activity activity = fragment.getActivity();
        if (activity == null) return;
        if (activity.isFinishing()) {
            showable.hide();
            return;
        }
        fragment.saveBitmap(data, showable);
    }

    public static final Unit deliverLoadedData(FileItem2 data, LifecycleCallbacks callbacks) {
        callbacks.onAttached(data);
        return Unit.INSTANCE;
    }

    @Override
    public FileItem2 getData() {
        return this.convertData;
    }

    /**
     * Pushes the current item to LifecycleCallbacks through onDataChanged; this does nothing until
     * an item has been loaded or restored.
     */
    @Override
    public void dispatchData() {
        FileItem2 data = this.convertData;
        if (data != null) {
            events().get(LifecycleCallbacks.class).onDataChanged(data);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(MenuIds.PREVIEW_MENU, menu);
        return true;
    }

    /**
     * Only the save item is acted on, and only once an item is loaded; the method reports false
     * for every item.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == ActionIds.saveImage) {
            if (this.convertData != null) {
                saveImage();
            }
        }
        return false;
    }

    /**
     * Registers this fragment as the menu handler when the owner can dispatch menus, then restores
     * the item and attaches Analytics to the container view.
     */
    @Override
    public void onRestoreState(Bundle bundle) {
        super.onRestoreState(bundle);

        LifecycleOwner lifecycleOwner = getOwner();
        MenuDispatcherHolder dispatcherHolder = lifecycleOwner instanceof MenuDispatcherHolder ? (MenuDispatcherHolder) lifecycleOwner : null;
        if (dispatcherHolder != null) {
            dispatcherHolder.getMenuDispatcher().setHandler(this, null);
        }

        // A null bundle, as on a first start, leaves convertData null, so onResumeOnce loads it
        // instead.
        this.convertData = bundle != null ? BundleCompat.getParcelable(bundle, "convert_data", FileItem2.class) : null;
        Analytics.get(Analytics.INSTANCE, null, 1, null).attach(getContainerView());
    }

    @Override
    public void saveStateTo(Bundle bundle) {
        super.saveStateTo(bundle);
        // Nothing is written while the item is still loading, so a restore in that state reloads
        // it.
        FileItem2 data = this.convertData;
        if (data != null) {
            bundle.putParcelable("convert_data", data);
        }
    }

    @Override
    public void onResumeOnce() {
        super.onResumeOnce();

        // With a restored item, no loading is needed, so it is delivered directly and the method
        // returns.
        FileItem2 data = this.convertData;
        if (data != null) {
            events().subscribe(LifecycleCallbacks.class, e -> deliverRestoredData(data, e));
            return;
        }

        FragmentActivity activity = getActivity();
        ConvertActivity activity2 = activity instanceof ConvertActivity ? (ConvertActivity) activity : null;
        // Without a ConvertActivity host there is no text file to load, so the preview stays
        // empty.
        if (activity2 == null) {
            return;
        }
        File txtFile = activity2.getTxtFile();

        var activity3 = activity2;
        // Fetches the file's metadata off the main thread while a progress dialog shows. Success
        // stores and delivers the item; failure toasts and closes the activity.
        TaskExtKt.asTaskOn(TaskExtKt2.simplify(new FileMetadataFetcher(), txtFile), ListContext.create(this), null, 2, null)
                .withProgress(ProgressDialog.Companion.create(this))
                .onSuccess(file -> bindConvertData(this, (FileItem2) file))
                .onFailure(err -> onConvertFailed(activity3, (Throwable) err))
                .start();
    }

    private final View getContainerView() {
        return (View) this.containerView.getValue(this, viewDelegates[0]);
    }

    public final View getPreviewView() {
        return (View) this.previewView.getValue(this, viewDelegates[1]);
    }

    /**
     * Captures the preview as an RGB_565 bitmap on a white background, or returns null if any step
     * throws.
     */
    public final Bitmap renderPreviewBitmap() {
        Bitmap bitmap = null;
        try {
            // If the preview has not been laid out yet, its width or height is 0, createBitmap
            // throws, and the catch returns null.
            bitmap = Bitmap.createBitmap(getPreviewView().getWidth(), getPreviewView().getHeight(), Bitmap.Config.RGB_565);
            var createBitmap = bitmap;

            Canvas canvas = new Canvas(createBitmap);
            canvas.drawColor(Color.WHITE);

            // The view's will-not-draw flag is set only for this capture and cleared again right
            // after drawing.
            getPreviewView().setWillNotDraw(true);

            // Each CanvasRenderer received through events() draws onto the capture canvas before
            // the view itself is drawn onto it.
            events().subscribe(CanvasRenderer.class, dr -> ConvertPreviewFragment.drawOnCanvas(canvas, dr));

            getPreviewView().draw(canvas);

            getPreviewView().setWillNotDraw(false);

            return createBitmap;
        }
        catch (Throwable unused) {
            if (bitmap != null) {
                bitmap.recycle();
                return null;
            }
            return null;
        }
    }

    /**
     * Entry point for saving; without an item, or while the activity is finishing, it shows a
     * failure toast and closes the activity instead.
     */
    public final void saveImage() {
        FileItem2 data = this.convertData;
        if (data != null && !isActivityFinishing()) {
            ProgressDialog.Companion companion = ProgressDialog.Companion;
            BaseActivity activity = requireBaseActivity();
            ProgressDialog progressDialog = new ProgressDialog(activity).build();
            progressDialog.build();
            progressDialog.show();
            var ev = events().get(LifecycleCallbacks.class);
            // Receivers are reset before the delayed capture, so the preview is drawn in its reset
            // state.
            ev.onReset();
            // Give the preview a moment to settle before it is captured.
            MainHandlerProvider.get(this).postDelayed(() -> ConvertPreviewFragment.saveWhenAlive(this, data, progressDialog), 200L);
            return;
        }
        ResourceToaster.showToast(StringProvider.get(), StringIds.operationFailed, null, 0, 6, null);
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * Renders the preview and writes it to an app file in a background task; a null render shows a
     * toast, hides the dialog and finishes the activity.
     */
    public final void saveBitmap(FileItem2 data, Showable2 showable) {
        Bitmap renderPreviewBitmap = renderPreviewBitmap();
        if (renderPreviewBitmap == null) {
            ResourceToaster.showToast(StringProvider.get(), StringIds.renderFailed, null, 0, 6, null);
            showable.hide();
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
                return;
            }
            return;
        }
        // File name is the book name plus "_" when a book is set, then the title and the IMG
        // extension. For example, book "Novel" with title "Ch1" gives "Novel_Ch1" plus the
        // extension, and title alone gives "Ch1" plus it.
        StringBuilder sb = new StringBuilder(32);
        if (data.getBook() != null) {
            sb.append(data.getBook().getName());
            sb.append("_");
        }
        sb.append(data.getTitle()).append(FileFormat.IMG.getExtension());
        File file = AppContext.get().getFile(sb.toString());
        // The bitmap is compressed as JPEG at quality 64 into the app file named above.
        var createTask = TaskExtKt.asTaskOn(TaskExtKt2.simplify(new ImageSaver(), new ImageSaver.SaveParams(renderPreviewBitmap, Bitmap.CompressFormat.JPEG, 64, file)), ListContext.create(this), null, 2, null);
        TaskExt taskExt = createTask;
        var newCallBack = taskExt.onSuccess(f -> onSaveSucceeded(showable, this, (File) f)).onFailure(err -> onSaveFailed(showable, this, (Throwable) err));

        newCallBack.start();
    }

    /**
     * Holds no state; the marker constructor only delegates to the no-argument one.
     */
    public static final class FragmentCompanion {
        public FragmentCompanion(DefaultConstructorMarker marker) {
            this();
        }

        public FragmentCompanion() {}
    }

}
