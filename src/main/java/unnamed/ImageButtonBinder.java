/*
 * Provides the image button for a list item and routes its clicks to the abstract onButtonClick.
 * createView inflates the button layout and shows either the item's icon or, for the generic
 * editor-action icon, a text label made from the title. It also wires a debounced click and a long
 * click. When shouldAttachBadge allows it and getBadgeModel returns a node, a highlight observer
 * is attached to the button. onBind removes both listeners and that observer, and onBindState
 * tints the button from the card model.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import core.kit.CoreApp;
import core.writer.R;
import core.writer.widget.ext.ExtImageButton;
import kotlin.Unit;

public abstract class ImageButtonBinder extends ListItemViewFactory {
    /**
     * Source for getBadgeModel; when it is null, no highlight is attached or cleared.
     */
    public TreeNode itemModel;

    /**
     * The third argument is true for a long click and false for a plain click.
     */
    public abstract void onButtonClick(ReaderFragment readerFragment, View view, boolean z);

    public ImageButtonBinder() {
        super();
    }

    /**
     * Returns true so that the long click is consumed.
     */
    public static boolean handleLongClick(ImageButtonBinder binder, ReaderFragment readerFragment, ExtImageButton button, View view) {
        binder.onButtonClick(readerFragment, button, true);
        return true;
    }

    public static Unit handleClick(ImageButtonBinder binder, ReaderFragment readerFragment, ExtImageButton button, View view) {
        view.getClass();
        binder.onButtonClick(readerFragment, button, false);
        return Unit.INSTANCE;
    }

    @Override
    public void onBind(ReaderFragment readerFragment, View view) {
        // The getClass calls throw NullPointerException when an argument is null.
        readerFragment.getClass();
        view.getClass();
        super.onBind(readerFragment, view);
        view.setOnClickListener(null);
        view.setOnLongClickListener(null);
        TreeNode badgeModel = getBadgeModel();
        if (badgeModel != null) {
            ForegroundHighlights.clearHighlightObserver(badgeModel, view);
        }
    }

    @Override
    public void onBindState(ReaderFragment readerFragment, View view, CardModel cardModel) {
        readerFragment.getClass();
        view.getClass();
        cardModel.getClass();
        super.onBindState(readerFragment, view, cardModel);
        // The cast holds for views made by createView, which are ExtImageButtons.
        ViewUtils2.applyTintRecursively((ExtImageButton) view, cardModel.getTint());
    }

    /**
     * Subclasses return false to skip the highlight observer; the default attaches it.
     */
    public boolean shouldAttachBadge(ReaderFragment readerFragment) {
        readerFragment.getClass();
        return true;
    }

    @Override
    public final View createView(ReaderFragment readerFragment, ViewGroup viewGroup) {
        readerFragment.getClass();
        viewGroup.getClass();
        Context context = viewGroup.getContext();
        // The Activity's inflater is preferred. Otherwise an inflater comes from the context, or
        // from the app context if the view group has none.
        Activity activity = null;
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
        LayoutInflater layoutInflater = activity != null ? activity.getLayoutInflater() : null;
        if (layoutInflater == null) {
            if (context == null) {
                context = CoreApp.Companion.getContext();
            }
            LayoutInflater contextInflater = LayoutInflater.from(context);
            contextInflater.getClass();
            layoutInflater = contextInflater;
        }
        // attachToRoot is false, so the parent only supplies layout params and the caller adds the
        // view.
        View view = layoutInflater.inflate(ResourceIds3.resIdContinue, viewGroup, false);
        view.getClass();
        ExtImageButton extImageButton = (ExtImageButton) view;
        int iconResource = getIconResource(readerFragment.events().getHost(), createFactory());
        // An item without its own icon shows its title.
        if (iconResource == R.drawable.ic_editor_action) {
            extImageButton.setImageDrawable(TextBadgeDrawable.label(extImageButton.getContext().getString(createFactory().getTitleRes())));
        } else {
            extImageButton.setImageResource(iconResource);
        }
        // A click reports false, a long click reports true.
        ViewUtils2.setDebouncedClickHandlerDefault(extImageButton, 0L,
                (UnaryFunction<View, Unit>) clicked -> handleClick(this, readerFragment, extImageButton, clicked), 1, null);
        extImageButton.setOnLongClickListener(clicked -> handleLongClick(this, readerFragment, extImageButton, clicked));
        if (shouldAttachBadge(readerFragment)) {
            TreeNode badgeModel = getBadgeModel();
            if (badgeModel != null) {
                ForegroundHighlights.observeHighlight$default(badgeModel, readerFragment, extImageButton, 0.0f, 0.0f, 0, false, false, 124, null);
            }
        }
        return extImageButton;
    }

    public TreeNode getBadgeModel() {
        return this.itemModel;
    }

    /**
     * The default reads the icon from the given mode; host is not used.
     */
    public int getIconResource(Host host, BarPosition editorMode) {
        editorMode.getClass();
        return editorMode.getIconRes();
    }
}
