/*
 * Screen that loads one image into a CropImageView and lets the user rotate it, optionally open
 * settings, and save the crop. All inputs come from getService(): the source image, an optional
 * aspect ratio, optional compression, and an optional output file. onCreate wires window chrome,
 * the menu and the image. Choosing Done runs saveCroppedImage, which merges request compression
 * with stored defaults, picks or creates the output file, then saves the bitmap in a
 * lifecycle-bound task behind a loading dialog. Success hands the file back through
 * setResultAndFinish, and failure shows a toast.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import com.canhub.cropper.CropImageView;

import core.base.arch.activity.BaseActivity;

import java.io.File;
import java.util.Locale;
import kotlin.Unit;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class CropImageFragment extends BaseLayoutDelegate implements CompressionJobProvider, MenuCallbacks {
    public final int layoutRes = ResourceIds3.fragmentCropImage;
    /**
     * Views are resolved lazily through these delegates, and each one is keyed by its entry in
     * $$delegatedProperties (index 0 is container, 1 is cropView).
     */
    public final LazyView container$delegate = ViewBinder2.bindDefault(this, ResourceIds11.container, null, 2, null);
    public final LazyView cropView$delegate = ViewBinder2.bindDefault(this, ResourceIds11.cropView, null, 2, null);
    public static final KProperty[] $$delegatedProperties = {new PropertyReference1Impl(CropImageFragment.class, "container", "getContainer()Landroid/view/View;", 0), new PropertyReference1Impl(CropImageFragment.class, "cropView", "getCropView()Lcom/canhub/cropper/CropImageView;", 0)};

    /**
     * Builds a cache file name from the image's cache key, or a fresh unique name, plus a dotted
     * lower-case extension; for example, key "abc" with "JPG" becomes "abc.jpg", and key "abc.jpg"
     * stays unchanged.
     */
    public final File createOutputFile(String extension) {
        String cacheKey = getService().getImage().getCacheKey();
        if (cacheKey == null) {
            cacheKey = CacheDirs.INSTANCE.uniqueName();
        }
        String lowerCase = extension.toLowerCase(Locale.ROOT);
        // Both checks are case-sensitive, so a key "ABC.JPG" with extension "jpg" becomes
        // "ABC.JPG.jpg".
        if (!JvmStringsKt.startsWith$default(lowerCase, ".", false, 2, null)) {
            lowerCase = "." + lowerCase;
        }
        if (!JvmStringsKt.endsWith$default(cacheKey, lowerCase, false, 2, null)) {
            cacheKey = cacheKey + lowerCase;
        }
        return CacheDirs.INSTANCE.newNamedFileEnsured(cacheKey);
    }

    public final void rotateImage() {
        CropImageView view = getCropView();
        // Adds 90 degrees to the current rotation on each press.
        view.setRotatedDegrees(view.getRotatedDegrees() + 90);
    }

    public static Unit finishWithCroppedFile(CropImageFragment cropImageFragment, File file) {
        // Success callback: returns the saved file to the caller and closes the screen.
        cropImageFragment.getService().setResultAndFinish(file);
        return Unit.INSTANCE;
    }

    public static Unit showCropFailure(Throwable th) {
        // Error callback: shows the crop-failed message together with the throwable.
        ResourceToaster.showToast$default(LocaleResourceCache.getCurrentResources(), StringIds.cropFailed, th, 0, 4, null);
        return Unit.INSTANCE;
    }

    public final void saveCroppedImage() {
        // A null bitmap means nothing could be cropped; the user gets the crop-failed toast and no
        // save task starts.
        Bitmap croppedImage = getCropView().getCroppedImage();
        if (croppedImage == null) {
            ResourceToaster.showToast$default(LocaleResourceCache.getCurrentResources(), StringIds.cropFailed, null, 0, 6, null);
            return;
        }
        // Without a requested compression the stored defaults are used.
        ImageCompression compression = getService().getCompression();
        // Compressor and quality fall back to stored values independently, so a request can fix
        // one and inherit the other.
        ImageCompressor compressor = compression != null ? compression.getCompressor() : null;
        if (compressor == null) {
            compressor = MmkvConfigStore.getImportValue().getImgCompressor();
        }
        Integer quality = compression != null ? compression.getQuality() : null;
        if (quality == null) {
            quality = MmkvConfigStore.getImportValue().getImgCompressionQuality();
        }
        // A requested output file wins; otherwise a cache file is named with the chosen
        // compressor's extension.
        File output = getService().getOutput();
        if (output == null) {
            output = createOutputFile(compressor.getExtension());
        }
        // The task is bound to this fragment's lifecycle scope, so leaving the screen stops it
        // with that scope.
        JobLauncher<File> deferredResult = FlowBuilder.createTask(TaskExtKt.simplify(new BitmapSaveTask(), new BitmapSaveTask.Params(croppedImage, compressor.getFormat(), quality.intValue(), output)), LifecycleScopes.getLifecycleScope(this));
        // The loading dialog is attached before start() so it covers the whole save.
        deferredResult.wrap(LoadingDialog.Companion.forHost(this));
        deferredResult.onSuccess(savedFile -> finishWithCroppedFile(this, savedFile))
                .onError(CropImageFragment::showCropFailure).start();
    }

    @Override
    public int getLayoutRes() {
        return this.layoutRes;
    }

    @Override
    public CompressionRequest getService() {
        return CompressionJobProvider.super.getService();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        BaseActivity activity = requireBaseActivity();
        ActivityUtils2.applyWindowFlags(activity);
        ActivityUtils2.applyStatusBar(activity);
        ToolbarKt.setupDefaultNavigation(activity);
        Host environment = getHost();
        // The menu is registered only when the host supports menu dispatch; other hosts show no
        // crop menu.
        MenuDispatcherProvider menuOwner = environment instanceof MenuDispatcherProvider ? (MenuDispatcherProvider) environment : null;
        if (menuOwner != null) {
            menuOwner.getMenuDispatcher().addWithTimestamp(this, null);
        }
        InsetsSetup.setupTop().attachTo(getContainer());
        ImageSource image = getService().getImage();
        // Only file and URI sources are handled; any other ImageSource subtype throws
        // NoWhenBranchMatchedException.
        if (image instanceof ImageSource.FileSource) {
            getCropView().setImageUriAsync(Uri.fromFile(((ImageSource.FileSource) image).getFile()));
        } else if (image instanceof ImageSource.UriSource) {
            getCropView().setImageUriAsync(((ImageSource.UriSource) image).getUri());
        } else {
            throw new kotlin.NoWhenBranchMatchedException();
        }
        Float ratio = getService().getRatio();
        // A null or non-positive ratio leaves cropping free. Otherwise the height is 100 × ratio
        // truncated to int: a ratio of 1.5 gives 100:150, and 0.333 gives 100:33.
        if (ratio != null && ratio.floatValue() > 0.0f) {
            getCropView().setAspectRatio(100, (int) (100 * ratio.floatValue()));
        }
    }

    @Override
    public boolean onCreateMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(MenuIds.cropImage, menu);
        // The settings item is hidden whenever the request carries its own compression object.
        if (getService().getCompression() != null) {
            MenuItem item = menu.findItem(ResourceIds11.actionSettings);
            if (item != null) {
                item.setVisible(false);
            }
        }
        return true;
    }

    @Override
    public boolean onMenuItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == ResourceIds11.actionRotate) {
            rotateImage();
        } else if (itemId == ResourceIds11.actionSettings) {
            OnboardingScreen.FACTORY.create(getActivity());
        } else if (itemId == ResourceIds11.actionDone) {
            saveCroppedImage();
        }
        // Returns true for every item, including ones not matched above.
        return true;
    }

    public final CropImageView getCropView() {
        return (CropImageView) this.cropView$delegate.getValue(this, $$delegatedProperties[1]);
    }

    private final View getContainer() {
        return (View) this.container$delegate.getValue(this, $$delegatedProperties[0]);
    }

    @Override
    public <T> T requireInstance(Class<T> cls) {
        return CompressionJobProvider.super.requireInstance(cls);
    }

    @Override
    public <T> T findInstance(Class<T> cls, Object obj) {
        return CompressionJobProvider.super.findInstance(cls, obj);
    }
}
