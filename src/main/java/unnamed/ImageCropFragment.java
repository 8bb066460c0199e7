/*
 * Screen for saving an inserted image: it previews an ImageSource, proposes a unique file name
 * beside the component's target file, offers cropping in CropActivity, and on confirm compresses
 * the image to that name and inserts a Markdown reference. onReady fills the name field and loads
 * the preview. onLoadComplete builds an info bar with the pixel size and two buttons whose clicks
 * come back through onClick. startCrop launches with request code 1, and handleActivityResult
 * takes that result, swaps in the cropped file and dismisses the parent dialog. setImage must run
 * before onReady, since getImage fails while the image is unset.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import core.kit.CoreApp;
import core.writer.activity.img.crop.CropActivity;

import java.io.File;
import java.util.Locale;
import kotlin.Unit;

public final class ImageCropFragment extends ImageDescriptionFragment implements View.OnClickListener, ActivityResultListener {
    public ImageSource image;
    public RewardButtonBinding infoBindingField;
    public boolean sizeShown;

    /**
     * Failure path of the compression job: shows the imageSaveFailed toast together with the
     * throwable.
     */
    public static Unit onCropFailure(Throwable throwable) {
        ResourceToaster.showToastDefault(AppContext2.resources(), ResourceIds10.imageSaveFailed, throwable, 0, 4, null);
        return Unit.INSTANCE;
    }

    /**
     * Success path: inserts the Markdown text that was built before the job started into the
     * component.
     */
    public static Unit onFileSaved(ImageCropFragment imageCropFragment, String text, File file) {
        imageCropFragment.getComponent().insert(text);
        return Unit.INSTANCE;
    }

    @Override
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1, used by startCrop, is handled; any other code or a null intent
        // returns false, meaning not handled.
        if (requestCode != 1 || data == null) {
            return false;
        }
        File outputFile = CropActivity.Companion.getResultFile(data);
        // A missing, non-regular or empty output file leaves the current image in place, yet the
        // result still counts as handled.
        if (outputFile != null && outputFile.isFile() && outputFile.length() > 0) {
            getComponent().updateImage(new ImageSource.FileSource(outputFile));
            DialogFragment dialog = getParentDialog();
            if (dialog != null) {
                dialog.dismiss();
            }
        }
        return true;
    }

    public final ImageSource getImage() {
        ImageSource imageSource = image;
        // Behaves like a Kotlin lateinit property: reading before setImage raises the
        // not-initialized error.
        if (imageSource == null) {
            KotlinStubsKt.throwLateinitNotInitialized("img");
            return null;
        }
        return imageSource;
    }

    public final void setImage(ImageSource imageSource) {
        this.image = imageSource;
    }

    /**
     * The base name is the image's cache key, or the target file's name without extension when the
     * key is null or empty. The configured format extension is lowercased and given a leading dot,
     * then appended unless the name already ends with it. For example, key "photo" and extension
     * "PNG" give "photo.png". uniqueFile, applied inside the target file's folder, decides the
     * name returned.
     */
    public final String suggestFileName() {
        ImageSource imageSource = getImage();
        String candidateOfName = imageSource.getCacheKey();
        if (candidateOfName == null || candidateOfName.length() == 0) {
            candidateOfName = FileUtils3.nameWithoutExtension(getComponent().getTargetFile());
        }
        String lowerCase = MmkvConfigStore.getImportValue().getImageFormat().getExtension().toLowerCase(Locale.ROOT);
        if (!StringDecoder.startsWithDefault(lowerCase, ".", false, 2, null)) {
            lowerCase = '.' + lowerCase;
        }
        if (!StringDecoder.endsWithDefault(candidateOfName, lowerCase, false, 2, null)) {
            candidateOfName = candidateOfName + lowerCase;
        }

        File parent = getComponent().getTargetFile().getParentFile();
        File file = new File(parent, candidateOfName);
        File unique = DefaultFormatter.COMPANION.getInstance().uniqueFile(file);
        return unique.getName();
    }

    public final void openSaveDialog() {
        BaseDialog dialog = OnboardingScreen.FACTORY.show(getActivity());
        if (dialog != null) {
            dialog.addLifecycleCallbacks(new LifecycleCallbacks2() {
                @Override
                public void onEnter(DialogFragmentBase dialogFragment) {
                    LifecycleCallbacks2.super.onEnter(dialogFragment);
                    // The name field's text is cut to its base name and given the configured
                    // extension; for example "pic" with extension "jpg" becomes "pic.jpg". The
                    // field is written only when the result differs from its current text.
                    String folder = ImageCropFragment.this.getInputText4().getEditText().getText().toString();
                    ImageCompression config = MmkvConfigStore.getImportValue().getImageFormat();
                    String baseName = PathUtils2.getBaseName(folder);
                    String inputName = null;
                    if (baseName != null) {
                        String ext = config.getExtension()
                            .toLowerCase(Locale.ROOT);

                        if (!StringDecoder.startsWithDefault(ext, ".", false, 2, null)) {
                            ext = '.' + ext;
                        }
                        if (!StringDecoder.endsWithDefault(baseName, ext, false, 2, null)) {
                            StringBuilder always = new StringBuilder(baseName);
                            always.append(ext);
                            inputName = always.toString();
                        } else {
                            inputName = baseName;
                        }
                    }
                    // A null or empty base name leaves the field untouched.
                    if (inputName == null || inputName.length() == 0) {
                        return;
                    }
                    if (!KotlinStubsKt.objectsEqual(inputName, folder)) {
                        ImageCropFragment.this.getInputText4().getEditText().setText(inputName);
                    }
                }

                @Override
                public void onExit(DialogFragmentBase dialogFragment) {
                    LifecycleCallbacks2.super.onExit(dialogFragment);
                }

                @Override
                public void onSuspend(DialogFragmentBase dialogFragment) {
                    LifecycleCallbacks2.super.onSuspend(dialogFragment);
                }
            });
        }
    }

    public final void startCrop() {
        // When the component does not allow compression, crop settings carry 100, the same value
        // submitImageDescription passes as quality in that case; otherwise no settings are passed.
        CropSettings config = !getComponent().allowsCompression() ? new CropSettings(null, Integer.valueOf(100)) : null;
        Intent actionIntent = CropActivity.Launcher.createIntentDefault(CropActivity.Companion, getImage(), null, config, null, 8, null);
        startActivityForResult(actionIntent, 1);
    }

    /**
     * Registers this fragment with the host's result dispatcher so crop results reach
     * handleActivityResult; a host that is not a ResultDispatcherHost gets no registration.
     */
    @Override
    public void onRestoreState(Bundle savedInstanceState) {
        super.onRestoreState(savedInstanceState);
        Object owner = getHostOwner();
        ResultDispatcherHost host = owner instanceof ResultDispatcherHost ? (ResultDispatcherHost) owner : null;
        if (host != null) {
            host.getResultDispatcher().register(this, null);
        }
    }

    @Override
    public void onReady() {
        super.onReady();
        getConfirmBtn2().setText(ResourceIds10.saveAction);
        getInputText4().getEditText().setText(suggestFileName());

        ImageSource imageSource = getImage();
        // FileSource previews by canonical path and UriSource by its URI string; any other subtype
        // falls into noWhenBranchMatched.
        if (imageSource instanceof ImageSource.FileSource) {
            loadImage(FileUtils2.canonicalPath(((ImageSource.FileSource) imageSource).getFile()));
        } else if (imageSource instanceof ImageSource.UriSource) {
            String uri = ((ImageSource.UriSource) imageSource).getUri().toString();
            loadImage(uri);
        } else {
            BranchChecks.noWhenBranchMatched();
        }
    }

    @Override
    public void onClick(View view) {
        // A null view gives a null id, which matches neither button and does nothing.
        Integer id = view != null ? view.getId() : null;
        int saveId = ResourceIds12.optionsButton;
        if (id != null && id == saveId) {
            openSaveDialog();
            return;
        }
        int cropId = ResourceIds12.cropButton;
        if (id != null && id == cropId) {
            startCrop();
        }
    }

    @Override
    public void submitImageDescription() {
        String text = getInputText4().getEditText().getText().toString();
        // An empty name shows the nameEmpty toast; a name rejected by isValidFileNameDefault
        // returns here without saving.
        if (text.length() == 0) {
            ResourceToaster.showToastDefault(AppContext2.resources(), ResourceIds10.nameEmpty, null, 0, 6, null);
            return;
        }
        if (!IntentUtilsKt.isValidFileNameDefault(text, false, 1, null)) {
            return;
        }

        File parent = getComponent().getTargetFile().getParentFile();
        File file = new File(parent, text);
        File unique = DefaultFormatter.COMPANION.getInstance().uniqueFile(file);
        // Identity comparison: whenever uniqueFile hands back a different File object, the field
        // is updated to that object's name.
        if (file != unique) {
            getInputText4().getEditText().setText(unique.getName());
        }
        String folder = getImgDescEditText().getText().toString();

        ImageMarkdownBuilder local = ImageMarkdownBuilder.INSTANCE;
        // The Markdown text pairs the final file name with the description field's text and is
        // built now, before compression runs.
        String url = local.build(unique.getName(), folder);
        ImageCompression config = MmkvConfigStore.getImportValue().getImageFormat();
        int quality = MmkvConfigStore.getImportValue().getImageQuality();
        // Quality is forced to 100 when the component does not allow compression; otherwise the
        // stored quality is used.
        CompressImageTask.CompressParams params = new CompressImageTask.CompressParams(getImage(),
            config,
            !getComponent().allowsCompression() ? 100 : quality,
            unique
        );
        JobTask job = TaskExtKt.runDefault(TaskExtKt2.simplify(new CompressImageTask(), params),
            ChapterStoreFactory.scopeOf(this), null, 2, null);

        // Progress is published only when a ProgressHandle is found for this fragment; otherwise
        // null is passed.
        ProgressHandle handle = ProgressHandle.COMPANION.find(this);

        job.withProgress(handle != null ? handle.getPublisher() : null)
            .onSuccess(result -> onFileSaved(this, url, (File) result))
            .onFailure(ImageCropFragment::onCropFailure)
            .launch();
    }

    @Override
    public void onLoadComplete() {
        super.onLoadComplete();
        // Set before the drawable check, so it becomes true even when the drawable is not a
        // BitmapDrawable and no size is shown.
        this.sizeShown = true;
        Drawable drawable = getImageView2().getDrawable();
        if (!(drawable instanceof BitmapDrawable)) {
            return;
        }

        // Arguments go width then height; a 1920 by 1080 bitmap fills imageSizeFormat with 1920
        // first.
        Object[] arrayOfInt = new Object[2];
        int width = ((BitmapDrawable) drawable).getBitmap().getWidth();
        int height = ((BitmapDrawable) drawable).getBitmap().getHeight();
        RewardButtonBinding infoBinding = getInfoBinding();
        arrayOfInt[0] = width;
        arrayOfInt[1] = height;
        String formattedString = AppContext2.resources().getFormattedString(ResourceIds10.imageSizeFormat, arrayOfInt);
        infoBinding.titleView.setText(formattedString);
    }

    /**
     * The bar is inflated on the first call only, pinned to the bottom of the content container at
     * infoBarHeight, and both buttons get throttled clicks routed to onClick. Every call,
     * including later ones, sets the bar's root visible.
     */
    public final RewardButtonBinding getInfoBinding() {
        if (infoBindingField == null) {
            // Uses the activity's inflater, or an inflater from the app instance when there is no
            // activity.
            FragmentActivity activity = getActivity();
            Activity activity2 = null;
            if (activity instanceof Activity) {
                activity2 = activity;
            }
            LayoutInflater inflater = activity2 != null
                ? activity2.getLayoutInflater()
                : null;
            if (inflater == null) {
                inflater = LayoutInflater.from(activity == null ? CoreApp.Companion.getInstance() : activity);
            }
            RewardButtonBinding inflate = RewardButtonBinding.inflate(inflater, getContentContainer(), false);
            infoBindingField = inflate;

            ViewExtensionsKt.setThrottledClickListenerDefault(inflate.secondButton, ImageCropFragment.this, 0L, 2, null);
            ViewExtensionsKt.setThrottledClickListenerDefault(inflate.firstButton, ImageCropFragment.this, 0L, 2, null);

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                AppContext2.resources().getDimensionPixelSize(ResourceIds8.infoBarHeight)
            );
            params.gravity = Gravity.BOTTOM;
            getContentContainer().addView(inflate.getRoot(), params);

            if (!getComponent().allowsCompression()) {
                // INVISIBLE rather than GONE keeps the button's space in the bar when compression
                // is not allowed.
                inflate.secondButton.setVisibility(View.INVISIBLE);
            }
        }
        RewardButtonBinding binding = this.infoBindingField;
        if (binding == null) {
            KotlinStubsKt.throwLateinitNotInitialized("infoBinding");
            binding = null;
        }
        View setVisibility = binding.getRoot();
        setVisibility.setVisibility(View.VISIBLE);

        return this.infoBindingField;
    }
}
