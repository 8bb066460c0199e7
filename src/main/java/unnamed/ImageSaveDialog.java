/*
 * Lets the user name and save an image beside the file being edited. onReady fills the name field
 * with suggestFileName and starts loading the image. onConfirm compresses the image into a unique
 * file in the editing file's folder on the lifecycle scope; on success it passes the string from
 * MarkdownImage.markdownImage to the package component. An info bar, built lazily by
 * getInfoBinding, shows the image size and holds buttons whose clicks reach onClick, which opens
 * the options picker or the crop activity. setImage must run before onReady, onConfirm or
 * suggestFileName, since each of them reads getImage.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import core.kit.CoreApp;
import core.writer.activity.img.crop.CropActivity;

import java.io.File;
import java.util.Locale;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.io.FilesKt;
import kotlin.text.StringsKt;

public final class ImageSaveDialog extends ImageDescriptionFragment implements View.OnClickListener, ActivityResultListener {
    /**
     * Set to true once onImageLoaded has run; nothing in this class sets it back.
     */
    public boolean imageLoaded;
    /**
     * The source to save. It is read through getImage, which refuses an unset value, and written
     * through setImage.
     */
    public ImageSource image;
    /**
     * Stays null until the first getInfoBinding call creates it, and is reused after that.
     */
    public ViewBinding infoBinding;

    /**
     * When isCroppingAllowed is false, the crop activity receives an ImageCompression with null as
     * its first argument and 100 as its second; otherwise it receives null. Request code 1 is the
     * one handleActivityResult matches.
     */
    public final void openCropper() {
        ImageCompression cropOptions = getPackageComponent().isCroppingAllowed() ? null : new ImageCompression(null, Integer.valueOf(100));
        startActivityForResult(CropActivity.Launcher.createIntent(CropActivity.Companion, getImage(), null, cropOptions, null, 8, null), 1);
    }

    @Override
    public boolean handleActivityResult(int requestCode, int resultCode, Intent intent) {
        // Claims request code 1 whenever an intent came back, returning true even when no usable
        // file resulted. A null intent or any other request code returns false and leaves the
        // result unhandled here.
        if (requestCode == 1 && intent != null) {
            File outputFile = CropActivity.Companion.getOutputFile(intent);
            // Only an existing, non-empty regular file is passed to show3. After that, the host
            // fragment is dismissed if it is a DialogFragment.
            if (outputFile != null && outputFile.isFile() && outputFile.length() > 0) {
                getPackageComponent().show3(new ImageSource.FileSource(outputFile));
                DialogFragment parentDialog = getFragment() instanceof DialogFragment ? (DialogFragment) getFragment() : null;
                if (parentDialog != null) {
                    parentDialog.dismiss();
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Opens the image options (format and quality). Does nothing without an activity. Otherwise,
     * when the options close, the typed name is normalised to end with the compressor's extension.
     */
    public final void pickFileName() {
        SettingsHostFragment dialogFragment = OnboardingScreen.FACTORY.create(getActivity());
        if (dialogFragment != null) {
            dialogFragment.attachDialogListener(new LifecycleCallbacks2() {
                @Override
                public void onEnter(DialogFragmentBase message4) {
                    message4.getClass();
                    LifecycleCallbacks2.super.onEnter(message4);
                    // The name is read when the options close, so a name typed before opening them
                    // is normalised against the newly chosen compressor.
                    String typedName = ImageSaveDialog.this.getInputText().getEditText().getText().toString();
                    ImageCompressor compressor = MmkvConfigStore.getImportValue().getImgCompressor();
                    String nameWithoutExtension = PathUtils2.getBaseName(typedName);
                    String newName = null;
                    if (nameWithoutExtension != null) {
                        // The extension is lower-cased with Locale.ROOT and given a leading dot if
                        // it lacks one. Example: base name photo and extension JPG give .jpg and
                        // then photo.jpg; a base that already ends in .jpg is kept as it is.
                        String lowerCase = compressor.getFileExtension().toLowerCase(Locale.ROOT);
                        lowerCase.getClass();
                        if (!StringsKt.startsWith(lowerCase, ".", false)) {
                            lowerCase = '.' + lowerCase;
                        }
                        if (!StringsKt.endsWith(nameWithoutExtension, lowerCase, false)) {
                            StringBuilder sb = new StringBuilder();
                            sb.append(nameWithoutExtension);
                            sb.append(lowerCase);
                            nameWithoutExtension = sb.toString();
                        }
                        newName = nameWithoutExtension;
                    }
                    // The field is rewritten only when the result is non-empty and differs from
                    // the typed text, so an unchanged name leaves the field alone.
                    if (newName != null && newName.length() != 0 && !Objects2.areEqual(newName, typedName)) {
                        ImageSaveDialog.this.getInputText().getEditText().setText(newName);
                    }
                }
            });
        }
    }

    @Override
    public void onClick(View view) {
        boolean pickNameClicked = false;
        // A null view yields a null ID, and then neither action runs.
        Integer viewId = view != null ? Integer.valueOf(view.getId()) : null;
        if (viewId != null && viewId.intValue() == ResourceIds11.pickNameButton) {
            pickNameClicked = true;
        }
        // The pick-name check comes first and returns early, so each click runs at most one
        // action.
        if (pickNameClicked) {
            pickFileName();
            return;
        }
        if (viewId != null && viewId.intValue() == ResourceIds11.cropButton) {
            openCropper();
        }
    }

    @Override
    public void onRestoreState(Bundle bundle) {
        super.onRestoreState(bundle);
        Object callbackHost = getFragment();
        ResultDispatcherHost resultDispatcherHost = callbackHost instanceof ResultDispatcherHost ? (ResultDispatcherHost) callbackHost : null;
        if (resultDispatcherHost != null) {
            // Registers this listener with the host fragment's result dispatcher on every restore.
            // If the host is not a ResultDispatcherHost, nothing is registered here.
            resultDispatcherHost.getResultDispatcher().register(this, null);
        }
    }

    @Override
    public void onReady() {
        String fileAddress;
        super.onReady();
        getConfirmBtn().setText(StringIds.confirmLabel);
        // The suggested name is set before loading starts, so it is in place regardless of how
        // loading goes.
        getInputText().getEditText().setText(suggestFileName());
        ImageSource image = getImage();
        // A FileSource loads from its canonical file path and a UriSource from its URI string. Any
        // other subtype throws NoWhenBranchMatchedException.
        if (image instanceof ImageSource.FileSource) {
            fileAddress = FileUtils.getCanonicalPathOf(((ImageSource.FileSource) image).getFile());
        } else if (image instanceof ImageSource.UriSource) {
            fileAddress = ((ImageSource.UriSource) image).getUri().toString();
            fileAddress.getClass();
        } else {
            throw new NoWhenBranchMatchedException();
        }
        loadImage(fileAddress);
    }

    @Override
    public void onConfirm() {
        String fileName = getInputText().getEditText().getText().toString();
        // An empty name shows the emptyFileName toast and stops. A name that fails
        // isValidFileName$default stops without any message from this method.
        if (fileName.length() == 0) {
            ResourceToaster.showToastDefault(LocaleResourceCache.getCurrentResources(), StringIds.emptyFileName, null, 0, 6, null);
            return;
        }
        if (!IntentUtilsKt.isValidFileName$default(fileName, false, 1, null)) {
            return;
        }
        // The target sits in the editing file's folder. When resolveUniqueFile hands back a
        // different file, the field is updated to that file's name so it matches the name actually
        // saved.
        File parentFile = getPackageComponent().getEditingFile().getParentFile();
        File file = new File(parentFile, fileName);
        File labeledFile = StorageLabels.INSTANCE.getAppender().resolveUniqueFile(file);
        if (file != labeledFile) {
            getInputText().getEditText().setText(labeledFile.getName());
        }
        // Built from the labeled file's name and the description.
        String fullName = MarkdownImage.Companion.markdownImage(labeledFile.getName(), getImgDescText().getText().toString());
        // Quality is 100 when isCroppingAllowed is false, and the configured compression quality
        // otherwise. The compressor is the configured one, and the output goes to the labelled
        // file.
        ImageCompressTask.Params compressParams = new ImageCompressTask.Params(getImage(), MmkvConfigStore.getImportValue().getImgCompressor(), !getPackageComponent().isCroppingAllowed() ? 100 : MmkvConfigStore.getImportValue().getImgCompressionQuality(), labeledFile);
        // The task runs on this fragment's lifecycle scope. The loading dialog, when forHost finds
        // one, is made non-cancelable for the duration of the task.
        JobLauncher<File> launcher = FlowBuilder.createTask(TaskExtKt.simplify(new ImageCompressTask(), compressParams), LifecycleScopes.getLifecycleScope(this));
        LoadingDialog loadingDialog = LoadingDialog.Companion.forHost(this);
        launcher.wrap(loadingDialog != null ? loadingDialog.makeNonCancelable() : null).onSuccess(result -> onSaved(this, fullName, result)).onError(ImageSaveDialog::onLoadError).start();
    }

    /**
     * Error callback: it shows the saveImageFailed toast with the error and returns Unit.
     */
    public static Unit onLoadError(Throwable error) {
        ResourceToaster.showToastDefault(LocaleResourceCache.getCurrentResources(), StringIds.saveImageFailed, error, 0, 4, null);
        return Unit.INSTANCE;
    }

    /**
     * Success callback: file.getClass() only forces a null check. What gets confirmed is the
     * markdown string built before the task started.
     */
    public static Unit onSaved(ImageSaveDialog dialog, String fullName, File file) {
        file.getClass();
        dialog.getPackageComponent().onTextConfirmed(fullName);
        return Unit.INSTANCE;
    }

    @Override
    public void onImageLoaded() {
        super.onImageLoaded();
        this.imageLoaded = true;
        Drawable drawable = getImageView().getDrawable();
        // Only a BitmapDrawable has its size shown; for any other drawable this method neither
        // creates nor reveals the info bar.
        if (drawable instanceof BitmapDrawable) {

            ViewBinding infoBinding = getInfoBinding();
            // Width and height come from the bitmap; for example, a 1920 by 1080 bitmap fills
            // imageSizeFormat with 1920 and 1080.
            String formattedString = LocaleResourceCache.getCurrentResources().getFormattedString(StringIds.imageSizeFormat, new Object[]{((BitmapDrawable) drawable).getBitmap().getWidth(), ((BitmapDrawable) drawable).getBitmap().getHeight()});

            infoBinding.title.setText(formattedString);
        }
    }

    /**
     * Builds the info bar once. On every call it then sets the root VISIBLE and returns it, so any
     * call also reveals the bar.
     */
    public final ViewBinding getInfoBinding() {
        if (this.infoBinding == null) {
            Object obj = null;
            // With an activity, the activity's own inflater is used. When getActivity returns
            // null, context and hostActivity are both null, so LayoutInflater.from falls back to
            // the CoreApp instance.
            FragmentActivity activity = getActivity();
            Context context = activity instanceof Context ? activity : null;
            Activity hostActivity = activity instanceof Activity ? activity : null;
            if (hostActivity != null) {
                obj = hostActivity.getLayoutInflater();
            }
            LayoutInflater inflater = (LayoutInflater) obj;
            if (inflater == null) {
                if (context != null) {
                    obj = context;
                } else {
                    obj = CoreApp.Companion.getInstance();
                }
                LayoutInflater contextInflater = LayoutInflater.from((Context) obj);
                contextInflater.getClass();
                inflater = contextInflater;
            }
            // Inflated without attaching, so the bar can be added below with explicit layout
            // params.
            this.infoBinding = ViewBinding.inflate(inflater, getStateLayout(), false);
            ViewBinding viewBinding = this.infoBinding;
            ViewBinding viewBinding2 = viewBinding;
            if (viewBinding == null) {
                Objects2.throwUninitialized("infoBinding");
                viewBinding2 = null;
            }
            ImageButton imageButton = viewBinding2.retryRequest;
            imageButton.getClass();
            // Both buttons get debounced listeners that point at this dialog, so their clicks
            // arrive in onClick.
            ViewUtils2.setDebouncedClickListenerDefault(imageButton, this, 0L, 2, null);
            ViewBinding viewBinding3 = this.infoBinding;
            ViewBinding viewBinding4 = viewBinding3;
            if (viewBinding3 == null) {
                Objects2.throwUninitialized("infoBinding");
                viewBinding4 = null;
            }
            ImageButton imageButton2 = viewBinding4.permanently;
            imageButton2.getClass();
            ViewUtils2.setDebouncedClickListenerDefault(imageButton2, this, 0L, 2, null);
            // The height comes from a dimension resource.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LocaleResourceCache.getCurrentResources().getPixelOffset(DimenResIds.infoBarHeight));
            // Places the bar at full width along the bottom edge of the state layout.
            layoutParams.gravity = Gravity.BOTTOM;
            ViewGroup stateLayout = getStateLayout();
            ViewBinding viewBinding5 = this.infoBinding;
            ViewBinding viewBinding6 = viewBinding5;
            if (viewBinding5 == null) {
                Objects2.throwUninitialized("infoBinding");
                viewBinding6 = null;
            }
            stateLayout.addView(viewBinding6.getRoot(), layoutParams);
            // Without compression support the second button is made INVISIBLE, so it keeps its
            // space in the layout.
            if (!getPackageComponent().isCroppingAllowed()) {
                ViewBinding viewBinding7 = this.infoBinding;
                ViewBinding viewBinding8 = viewBinding7;
                if (viewBinding7 == null) {
                    Objects2.throwUninitialized("infoBinding");
                    viewBinding8 = null;
                }
                View view = viewBinding8.retryRequest;
                view.getClass();
                view.setVisibility(View.INVISIBLE);
            }
        }
        ViewBinding viewBinding9 = this.infoBinding;
        ViewBinding viewBinding10 = viewBinding9;
        if (viewBinding9 == null) {
            Objects2.throwUninitialized("infoBinding");
            viewBinding10 = null;
        }
        View root = viewBinding10.getRoot();
        root.getClass();
        root.setVisibility(View.VISIBLE);
        ViewBinding viewBinding11 = this.infoBinding;
        if (viewBinding11 == null) {
            Objects2.throwUninitialized("infoBinding");
            return null;
        }
        return viewBinding11;
    }


    /**
     * Returns the image stored by setImage; an unset field is passed to
     * Objects2.throwUninitialized under the name img.
     */
    public final ImageSource getImage() {
        ImageSource image = this.image;
        if (image != null) {
            return image;
        }
        Objects2.throwUninitialized("img");
        return null;
    }

    public final void setImage(ImageSource image) {
        // Rejects null through getClass before the value is stored.
        image.getClass();
        this.image = image;
    }

    /**
     * The base name is the image's cache key when that is non-empty, and otherwise the editing
     * file's name without its extension. Example: with an empty key, editing file notes.md and
     * extension png, the base is notes and the result is notes.png.
     */
    public final String suggestFileName() {
        String cacheKey = getImage().getCacheKey();
        if (cacheKey == null || cacheKey.length() == 0) {
            cacheKey = null;
        }
        if (cacheKey == null) {
            cacheKey = FilesKt.getNameWithoutExtension(getPackageComponent().getEditingFile());
        }
        String fileName = cacheKey;
        String lowerCase = MmkvConfigStore.getImportValue().getImgCompressor().getFileExtension().toLowerCase(Locale.ROOT);
        lowerCase.getClass();
        if (!StringsKt.startsWith(lowerCase, ".", false)) {
            lowerCase = '.' + lowerCase;
        }
        // The extension is appended only when the name does not already end with it, and the
        // comparison is case-sensitive.
        if (!StringsKt.endsWith(fileName, lowerCase, false)) {
            StringBuilder sb = new StringBuilder();
            sb.append((Object) fileName);
            sb.append(lowerCase);
            fileName = sb.toString();
        }
        File parentFile = getPackageComponent().getEditingFile().getParentFile();
        // Returns only the name of the unique file inside the editing file's folder; onConfirm
        // later rebuilds the full path from the field.
        String name = StorageLabels.INSTANCE.getAppender().resolveUniqueFile(new File(parentFile, fileName)).getName();
        name.getClass();
        return name;
    }
}
