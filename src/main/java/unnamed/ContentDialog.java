/*
 * Shows a FileInfoMeta in a dialog. Companion.newInstance stores it in the arguments under
 * "content", and getContent reads it back once through a lazy. onViewCreated sets the toolbar from
 * it and hosts a FileMessage, bound to it, inside the container view. If that argument is missing,
 * the dialog dismisses itself as soon as its view is created.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * A dialog that contains a {@link FileMessage}.
 */
public final class ContentDialog extends BaseDialogFragment3 {
    public static final Companion Companion = new Companion(null);
    /**
     * Reads the argument at most once; NONE means no locking, so it should only be read from one
     * thread.
     */
    public final Lazy lazyContent;
    public final int layoutRes31;
    public final LazyView toolbarProperty;
    public final LazyView containerProperty;
    /**
     * The order matters: getToolbar14 passes index 0 and getContainer13 passes index 1 to their
     * delegates.
     */
    public static final KProperty<Object>[] PROPERTIES = new KProperty[]{new PropertyReference1Impl(ContentDialog.class, "toolbar", "getToolbar()Landroidx/appcompat/widget/Toolbar;", 0), new PropertyReference1Impl(ContentDialog.class, "container", "getContainer()Landroid/widget/FrameLayout;", 0)};

    public ContentDialog() {
        Function0 contentFactory = () -> loadContent(this);
        this.lazyContent = LazyFactory.lazy(LazyThreadSafetyMode.NONE, contentFactory);
        this.layoutRes31 = AppResourceIds.contentDialog;
        this.toolbarProperty = ViewBinder2.bindView(this, ResourceIds12.toolbar, null, 2, null);
        this.containerProperty = ViewBinder2.bindView(this, ResourceIds12.container, null, 2, null);
    }

    public static void onNavigationClick(ContentDialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Gives null when the dialog has no arguments, and onViewCreated closes the dialog in that
     * case.
     */
    public static FileInfoMeta loadContent(ContentDialog dialog) {
        Bundle args = dialog.getArguments();

        if (args != null) {
            return BundleUtils.getParcelable(args, "content", FileInfoMeta.class);
        } else {
            return null;
        }
    }

    public final Toolbar getToolbar14() {
        return (Toolbar) this.toolbarProperty.getValue(this, PROPERTIES[0]);
    }

    public final FrameLayout getContainer13() {
        return (FrameLayout) this.containerProperty.getValue(this, PROPERTIES[1]);
    }

    public final FileInfoMeta getContent() {
        return (FileInfoMeta) this.lazyContent.getValue();
    }

    @Override
    public int getLayoutRes() {
        return this.layoutRes31;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogStyler.apply(getDialogOptions(), false, 1, null);
        // Width and style are set in onCreate, after the default styling from DialogStyler.apply,
        // so these calls are the ones that take effect.
        getDialogOptions().setWidth(ResourceIds17.dialogWidth);
        getDialogOptions().setStyle(StyleIds3.style1);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final FileInfoMeta content = this.getContent();
        // A dialog restored without its argument has nothing to show, so it closes instead of
        // showing an empty view.
        if (content == null) {
            this.dismiss();
        } else {
            this.getToolbar14().setTitle(content.getTitle());
            this.getToolbar14().setNavigationIcon(ResourceIds2.navigationIcon);
            // Tapping the navigation icon closes the dialog.
            this.getToolbar14().setNavigationOnClickListener(it -> onNavigationClick(this, it));
            final FileMessage fragment = new FileMessage();
            // FactorSettings is registered before attachTo and bind, so it is in place when the
            // content is bound.
            fragment.getRegistry().register(new FactorSettings());
            fragment.attachTo(this);
            // The FileMessage root is added to the container before bind, so the bound content
            // fills a view that is already in the layout.
            this.getContainer13().addView(fragment.getBinding().getRoot());
            fragment.bind(content);
        }

    }

    public static final class Companion {
        public Companion() {
        }

        public final ContentDialog newInstance(FileInfoMeta content) {
            ContentDialog dialog = new ContentDialog();
            Bundle args = new Bundle();
            // Uses the same "content" key that loadContent reads, so the two strings must stay the
            // same.
            args.putParcelable("content", content);
            dialog.setArguments(args);
            return dialog;
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
