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

public final class CropImageFragment extends BaseLayoutDelegate implements CropRequestOwner, MenuCallbacks {
    public final int layoutRes = ResourceIds3.fragmentCropImage;
    public final LazyView container$delegate = ViewBinder2.bindView(this, ResourceIds11.container, null, 2, null);
    public final LazyView cropView$delegate = ViewBinder2.bindView(this, ResourceIds11.cropView, null, 2, null);
    public static final KProperty[] $$delegatedProperties = {new PropertyReference1Impl(CropImageFragment.class, "container", "getContainer()Landroid/view/View;", 0), new PropertyReference1Impl(CropImageFragment.class, "cropView", "getCropView()Lcom/canhub/cropper/CropImageView;", 0)};

    public final File createOutputFile(String str) {
        String cacheKey = getService().getImage().getCacheKey();
        if (cacheKey == null) {
            cacheKey = SessionManager2.getInstance().newFileName();
        }
        String lowerCase = str.toLowerCase(Locale.ROOT);
        if (!JvmStringsKt.startsWith(lowerCase, ".", false, 2, null)) {
            lowerCase = "." + lowerCase;
        }
        if (!JvmStringsKt.endsWith(cacheKey, lowerCase, false, 2, null)) {
            cacheKey = cacheKey + lowerCase;
        }
        return SessionManager2.getInstance().getFile(cacheKey);
    }

    public final void rotateImage() {
        CropImageView view = getCropView();
        view.setRotatedDegrees(view.getRotatedDegrees() + 90);
    }

    public static Unit saveCroppedImage$lambda$12$lambda$11$lambda$10(CropImageFragment cropImageFragment, File file) {
        cropImageFragment.getService().setResultAndFinish(file);
        return Unit.INSTANCE;
    }

    public static Unit saveCroppedImage$lambda$12$lambda$11$lambda$9(Throwable th) {
        ResourceToaster.showError(LocaleResourceCache.getCurrentResources(), StringIds.cropFailed, th, 0, 4, null);
        return Unit.INSTANCE;
    }

    public final void saveCroppedImage() {
        Bitmap croppedImage = CropImageView.getCroppedImage$default(getCropView(), 0, 0, null, 7, null);
        if (croppedImage == null) {
            ResourceToaster.showError(LocaleResourceCache.getCurrentResources(), StringIds.cropFailed, null, 0, 6, null);
            return;
        }
        // Without a requested compression the stored defaults are used.
        ImageCompression compression = getService().getCompression();
        ImageCompressor compressor = compression != null ? compression.getCompressor() : null;
        if (compressor == null) {
            compressor = MmkvConfigStore.getImportValue().getDefaultCompressor();
        }
        Integer quality = compression != null ? compression.getQuality() : null;
        if (quality == null) {
            quality = MmkvConfigStore.getImportValue().getDefaultQuality();
        }
        File output = getService().getOutput();
        if (output == null) {
            output = createOutputFile(compressor.getExtension());
        }
        DeferredResult deferredResult = TaskLaunchers.launchIn(TaskBuilders.withInput(new CompressImageTask(), new CompressImageTask.Params(croppedImage, compressor.getFormat(), quality.intValue(), output)), LifecycleScopes.getLifecycleScope(this), null, 2, null);
        LoadingDialog loadingDialog = LoadingDialog.companion.find(this);
        deferredResult.bindVisibility(loadingDialog != null ? loadingDialog.getIndicator() : null);
        deferredResult.addSuccessListener((Callback<File, Unit>) savedFile -> saveCroppedImage$lambda$12$lambda$11$lambda$10(this, savedFile))
                .addFailureListener(CropImageFragment::saveCroppedImage$lambda$12$lambda$11$lambda$9).launch();
    }

    @Override
    public int getLayoutRes() {
        return this.layoutRes;
    }

    @Override
    public CompressionJob getService() {
        return CropRequestOwner.super.getService();
    }

    @Override
    public void onViewReady(Bundle bundle) {
        super.onViewReady(bundle);
        BaseActivity activity = requireBaseActivity();
        ActivityUtils2.configureWindow(activity);
        ActivityUtils2.configureSystemBars(activity);
        RuntimeEnvironment environment = getOwnerEnvironment();
        MenuOwner menuOwner = environment instanceof MenuOwner ? (MenuOwner) environment : null;
        if (menuOwner != null) {
            menuOwner.getMenuDispatcher().addCallbacks(this, null);
        }
        InsetsApplier.forView(InsetsApplier.INSTANCE, null, 1, null).padding().applyTo(getContainer());
        ImageSource2 image = getService().getImage();
        if (image instanceof ImageSource2.FileSource) {
            getCropView().setImageUriAsync(Uri.fromFile(((ImageSource2.FileSource) image).getFile()));
        } else if (image instanceof ImageSource2.UriSource) {
            getCropView().setImageUriAsync(((ImageSource2.UriSource) image).getUri());
        } else {
            WhenBranches.noneMatched();
            return;
        }
        Float ratio = getService().getRatio();
        if (ratio != null && ratio.floatValue() > 0.0f) {
            getCropView().throw__2(100, (int) (100 * ratio.floatValue()));
        }
    }

    @Override
    public boolean onCreateMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(MenuIds.cropImage, menu);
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
            ShelfTabsFragment.Companion.open(getActivity());
        } else if (itemId == ResourceIds11.actionDone) {
            saveCroppedImage();
        }
        return true;
    }

    public final CropImageView getCropView() {
        return (CropImageView) this.cropView$delegate.new__3(this, $$delegatedProperties[1]);
    }

    private final View getContainer() {
        return (View) this.container$delegate.new__3(this, $$delegatedProperties[0]);
    }

    @Override
    public <T> T requireInstance(Class<T> cls) {
        return ContextResolver.super.requireInstance(cls);
    }

    @Override
    public <T> T findInstance(Class<T> cls, Object obj) {
        return ContextResolver.super.findInstance(cls, obj);
    }
}
