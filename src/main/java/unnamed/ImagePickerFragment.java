/*
 * Binds a ColorPickerView's background-image controls. A gallery lists locally stored images
 * followed by preset URLs, and a pick button starts the picker intent with request code 1. A
 * returned URI is fetched through PaperImageManager as a task; the resulting file is shown in the
 * gallery and stored as the theme's image background. A failed fetch or an empty result shows a
 * generic error toast. Choosing a gallery entry sets it as the background only if
 * PaperImageManager reports it available locally.
 */
package unnamed;

import android.app.Activity;
import core.kit.CoreApp;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;


import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

public final class ImagePickerFragment extends BindingFragment implements ActivityResultListener {
    public static Unit setImageFromFile(ColorPickerView picker, File imageFile) {
        String imageUrl = "file://" + FileUtils.canonicalPath(imageFile);
        picker.getGallery().setImageUrl(imageUrl);
        PaperTheme theme = picker.getTheme();
        String uri = Uri.fromFile(imageFile).toString();
        theme.setImageBackground(uri);
        picker.getGallery().setVisibility(View.VISIBLE);
        return Unit.INSTANCE;
    }

    public static void openPicker(ColorPickerView picker, View view) {
        picker.startActivityForResult(IntentFactory.createPicker(CoreApp.Companion.getContext()), 1);
    }

    public static Unit onLoadFailed(Throwable error) {
        ResourceToaster.showToast(AppContext.getInstance(), StringIds.errorGeneric, error, 0, 4, null);
        return Unit.INSTANCE;
    }

    public static Unit onImagePicked(ImagePickerFragment fragment, ColorPickerView picker, String imageUrl) {
        fragment.setSelectedImage(picker, imageUrl);
        return Unit.INSTANCE;
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Results with other request codes return false so other listeners can take them. Code 1
        // is always consumed, even when the pick was cancelled or returned no data.
        if (requestCode != 1) {
            return false;
        }
        Uri uri;
        if (resultCode == Activity.RESULT_OK && intent != null) {
            uri = intent.getData();
        } else {
            uri = null;
        }
        if (uri != null) {
            Fragment fragment = requireFragment();
            ColorPickerView picker = (ColorPickerView) fragment;
            // The task is bound to the picker's store. A fetch error reaches onLoadFailed, which
            // attaches the throwable to the toast.
            TaskExtKt.asTaskOn$default(PaperImageManager.INSTANCE.pageFetcher(uri), ChapterStoreFactory.create(picker), null, 2, null)
                    .onSuccess(file -> setImageFromFile(picker, (File) file))
                    .onFailure(ImagePickerFragment::onLoadFailed)
                    .execute();
        } else {
            ResourceToaster.showToast(AppContext.getInstance(), StringIds.errorGeneric, null, 0, 6, null);
        }
        return true;
    }

    @Override
    public void onRestoreState(Bundle savedState) {
        super.onRestoreState(savedState);
        Fragment fragment = requireFragment();
        ColorPickerView picker = (ColorPickerView) fragment;
        picker.getPickButton().setOnClickListener(view -> openPicker(picker, view));
        Iterable images = PaperImageManager.INSTANCE.listImages();
        // The initial capacity is the iterable's size when that is known, otherwise 10.
        ArrayList urls = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(images, 10));
        Iterator iterator = images.iterator();
        while (iterator.hasNext()) {
            urls.add("file://" + FileUtils.canonicalPath((File) iterator.next()));
        }
        urls.addAll(BackgroundPresetsKt.imageUrls());
        picker.getGallery().setImages(urls);
        picker.getGallery().setOnImagePick(imageUrl -> onImagePicked(this, picker, imageUrl));
        // Registering with the picker's result dispatcher is what routes onActivityResult to this
        // fragment.
        picker.getResultDispatcher().register(this);
        // The gallery is hidden only when there are neither stored images nor presets.
        picker.getGallery().setVisibility(!urls.isEmpty() ? View.VISIBLE : View.GONE);
    }

    public final void setSelectedImage(ColorPickerView picker, String selectedImage) {
        if (!PaperImageManager.INSTANCE.isAvailableLocally(selectedImage)) {
            ResourceToaster.showToast(AppContext.getInstance(), StringIds.imageUnavailable, null, 0, 6, null);
            return;
        }
        picker.getTheme().setImageBackground(selectedImage);
    }
}
