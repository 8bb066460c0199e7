/*
 * Fragment base for entering an image path and a description. It previews the image and, on
 * confirm, hands Markdown image text to the host component. Views are bound lazily through
 * LazyView fields, which the getters read using the matching entry of propertyDelegates. loadImage
 * resolves the path against the editing file's directory, shows a loading state and starts a
 * bitmap task tied to the fragment's lifecycle. currentUrl records the pending URL so that only
 * the latest request's success or error changes the state card. Empty and error messages go into
 * text views found inside the state card and cached after the first lookup.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.ViewGroupKt;

import core.kit.widget.state.StateCardView;
import core.writer.widget.text.InputText;

import java.io.File;
import java.util.Iterator;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;

public abstract class ImageDescriptionFragment extends BindingFragment implements PackageAwareHost {

    /**
     * Lazy bindings created in the constructor. Each is read through its getter together with the
     * propertyDelegates entry of the same index.
     */
    public final LazyView inputTextView;

    public final LazyView imgDescTextView;

    public final LazyView stateLayoutView;

    public final LazyView imageView;

    public final LazyView confirmButton;

    /**
     * TextView of the state card's empty view, cached on the first showEmptyState call.
     */
    public TextView emptyStateText;

    /**
     * Cached error TextView. It stays null when no TextView was found, so the search is repeated
     * on the next error.
     */
    public TextView errorStateText;

    /**
     * URL of the load in flight. It is set before a load starts and cleared when that load's
     * result is shown, or when the path is empty or cannot be resolved. This lets stale callbacks
     * be ignored.
     */
    public String currentUrl;

    /**
     * Property references passed to LazyView.getValue. Their order must match indices 0 to 4 used
     * by the getters.
     */
    public static final KProperty<Object>[] propertyDelegates =
            new KProperty[] {
                    new PropertyReference1Impl(
                            ImageDescriptionFragment.class,
                            "inputText",
                            "getInputText()Lcore/writer/widget/text/InputText;",
                            0),
                    new PropertyReference1Impl(
                            ImageDescriptionFragment.class,
                            "imgDescText",
                            "getImgDescText()Landroid/widget/EditText;",
                            0),
                    new PropertyReference1Impl(
                            ImageDescriptionFragment.class, "stateLayout", "getStateLayout()Lcore/kit/widget/state/StateCardView;", 0),
                    new PropertyReference1Impl(
                            ImageDescriptionFragment.class, "imageView", "getImageView()Landroid/widget/ImageView;", 0),
                    new PropertyReference1Impl(
                            ImageDescriptionFragment.class, "confirmBtn", "getConfirmBtn()Landroid/widget/Button;", 0)
            };

    /**
     * Init callback for the input_text binding; it sets the keyboard action to Done.
     */
    public static Unit initInputText(InputText inputText) {
        inputText.setImeActionDone();
        return Unit.INSTANCE;
    }

    public ImageDescriptionFragment() {
        this.inputTextView = this.bind(ViewIds.input_text, ImageDescriptionFragment::initInputText);
        this.imgDescTextView = ViewBinder2.bindDefault(this, ViewIds.img_desc_text, null,  2,null);
        this.stateLayoutView = ViewBinder2.bindDefault(this,  ViewIds.state_layout, null,  2,null);
        this.imageView = ViewBinder2.bindDefault(this,  ViewIds.image_view, null,  2,null);
        // Clicks on confirm_btn go through onConfirmClick to the overridable onConfirm.
        this.confirmButton = this.bindClick(ViewIds.confirm_btn, view -> onConfirmClick(this, view));
    }

    @Override
    public TextEditHost getPackageComponent() {
        return PackageAwareHost.super.getPackageComponent();
    }

    public final InputText getInputText() {
        return (InputText)this.inputTextView.getValue(this, propertyDelegates[0]);
    }

    public final EditText getImgDescText() {
        return (EditText)this.imgDescTextView.getValue(this, propertyDelegates[1]);
    }

    public final StateCardView getStateLayout() {
        return (StateCardView)this.stateLayoutView.getValue(this, propertyDelegates[2]);
    }

    public final ImageView getImageView() {
        return (ImageView)this.imageView.getValue(this, propertyDelegates[3]);
    }

    public final Button getConfirmBtn() {
        return (Button)this.confirmButton.getValue(this, propertyDelegates[4]);
    }

    @Override
    public <T> T requireInstance(Class<T> c) {
        return PackageAwareHost.super.requireInstance(c);
    }

    @Override
    public <T> T findInstance(Class<T> c, Object o) {
        return PackageAwareHost.super.findInstance(c, o);
    }

    public static Unit onConfirmClick(ImageDescriptionFragment fragment, View view) {
        fragment.onConfirm();
        return Unit.INSTANCE;
    }

    /**
     * Hook for subclasses, called after a loaded bitmap is shown; empty here.
     */
    public void onImageLoaded() {
    }


    /**
     * A null, empty or unresolvable path clears currentUrl and shows the default empty message. A
     * URL equal to the pending one returns early. For example, entering the same path twice while
     * its load runs starts one task; after that load finishes currentUrl is null, so the same path
     * loads again.
     */
    public final void loadImage(String path) {
        if (path != null) {
            if (path.length() != 0) {
                // Relative paths are resolved against the canonical directory of the file being
                // edited. A file with no parent passes null to the resolver.
                File parentFile = this.getPackageComponent().getEditingFile().getParentFile();
                String parentPath = parentFile != null ? FileUtils.getCanonicalPathOf(parentFile) : null;
                String url = FileUrlResolver.INSTANCE.resolve(path, parentPath);
                if (url != null && url.length() != 0) {
                    if (Intrinsics.areEqual(this.currentUrl, url)) {
                        return;
                    }

                    this.currentUrl = url;
                    this.getStateLayout().showLoading();
                    // The callbacks capture url, so each result can be compared with currentUrl
                    // when it arrives.
                    FlowBuilder
                            .createTask(
                                    TaskExtKt.simplify(new BitmapLoadTask(), ServiceLocator2.INSTANCE.getPrimaryLazyValue()
                                            .fromString(url)),
                                    LifecycleScopes.getLifecycleScope(this)
                            ).onSuccess((it) -> showLoadedImage(this, url, it))
                            .onError((it) -> showLoadError(this, url, it)).start();
                } else {
                    this.currentUrl = null;
                    showEmptyState$default(this, 0, 1, null);
                }

            } else {
                this.currentUrl = null;
                showEmptyState$default(this, 0, 1, null);
            }
        } else {
            this.currentUrl = null;
            showEmptyState$default(this, 0, 1, null);
        }
    }

    /**
     * An empty path only shows a toast. Otherwise the path and the description, which may be
     * empty, are combined into Markdown image text and passed to the host.
     */
    public void onConfirm() {
        String path = this.getInputText().getEditText().getText().toString();
        if (path.length() == 0) {
            ResourceToaster.show$default(LocaleResourceCache.getCurrentResources(), StringIds.path_required,
                    null, 0, 6, null);
        } else {
            String description = this.getImgDescText().getText().toString();
            String uniMdText = MarkdownImage.Companion.markdownImage(path, description);
            this.getPackageComponent().onTextConfirmed(uniMdText);
        }
    }

    /**
     * Default-argument bridge: bit 1 of mask substitutes image_empty for textResId, and a non-null
     * last argument throws.
     */
    public static void showEmptyState$default(ImageDescriptionFragment imageDescriptionFragment,
                                                     int textResId, int mask, Object obj) {
        if (obj == null) {
            if ((mask & 1) != 0) {
                textResId = StringIds.image_empty;
            }
            imageDescriptionFragment.showEmptyState(textResId);
            return;
        }
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showEmpty");
    }

    /**
     * The empty view is cast straight to TextView, so the state card's empty view must be one. The
     * result is cached for later calls.
     */
    public final void showEmptyState(int textResId) {
        this.getStateLayout().showEmpty();
        if (this.emptyStateText != null) {
            this.emptyStateText.setText(textResId);
        } else {
            View emptyView = this.getStateLayout().getEmptyView();
            TextView textView = (TextView) emptyView;
            textView.setText(textResId);
            this.emptyStateText = textView;
        }
    }

    /**
     * Uses the cached TextView, or finds one: the error view itself if it is a TextView, otherwise
     * its first direct TextView child. If none is found the message is not shown and null is
     * cached.
     */
    public final void showErrorState(int textResId) {
        this.getStateLayout().showError();
        if (this.errorStateText != null) {
            this.errorStateText.setText(textResId);
            return;
        }
        View errorView = this.getStateLayout().getErrorView();

        View found;
        if (errorView == null) {
            found = null;
        } else if (errorView instanceof TextView) {
            found = errorView;
        } else if (errorView instanceof ViewGroup) {
            // Use the first TextView among the error view's children
            found = null;
            Iterator<View> children = ViewGroupKt.getChildren((ViewGroup) errorView).iterator();
            while (children.hasNext()) {
                View child = children.next();
                if (child instanceof TextView) {
                    found = child;
                    break;
                }
            }
        } else {
            found = null;
        }

        TextView tv = null;
        if (found instanceof TextView) {
            tv = (TextView) found;
        }

        if (tv != null) {
            tv.setText(textResId);
        }

        this.errorStateText = tv;
    }

    /**
     * Success callback. It does nothing if the view is destroyed or a newer load replaced
     * currentUrl. Otherwise it clears currentUrl, shows the bitmap and the content state, then
     * calls onImageLoaded.
     */
    public static Unit showLoadedImage(ImageDescriptionFragment fragment, String url, Bitmap bitmap) {
        if (fragment.isViewDestroyed()) {
            return Unit.INSTANCE;
        } else if (!Intrinsics.areEqual(url, fragment.currentUrl)) {
            return Unit.INSTANCE;
        } else {
            fragment.currentUrl = null;
            fragment.getImageView().setImageBitmap(bitmap);
            fragment.getStateLayout().showContent();
            fragment.onImageLoaded();
            return Unit.INSTANCE;
        }
    }

    /**
     * Error callback with the same staleness checks as the success callback; it shows
     * image_load_failed.
     */
    public static Unit showLoadError(ImageDescriptionFragment fragment, String url, Throwable error) {
        if (fragment.isViewDestroyed()) {
            return Unit.INSTANCE;
        } else if (!Intrinsics.areEqual(url, fragment.currentUrl)) {
            return Unit.INSTANCE;
        } else {
            fragment.currentUrl = null;
            fragment.showErrorState(StringIds.image_load_failed);
            return Unit.INSTANCE;
        }
    }
}
