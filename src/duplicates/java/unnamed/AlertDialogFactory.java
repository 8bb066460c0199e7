/*
 * Builds bottom-anchored alert dialogs from a DialogParams description. createDialog fills a
 * DialogLayout in a fixed order: title, message, custom content, an optional plain, single- or
 * multi-choice list, and then a button bar. It then installs the layout in a LayoutDialog and
 * sizes the window. Each section is inflated with the Activity's inflater when the layout's
 * context is an Activity; otherwise it uses that context, or the CoreApp instance. Button
 * listeners live in a DialogStyle shared by the click handlers and the returned DialogHost, and
 * one DialogEvents object receives show, dismiss and cancel.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import core.kit.CoreApp;

import java.util.Collection;
import kotlin.LazyThreadSafetyMode;

public final class AlertDialogFactory extends DefaultDialogFactory {
    public static final Companion companion5 = new Companion();
    /**
     * Pixel width cap shared by every dialog. Its producer is computeDialogWidth, and it is
     * created with LazyThreadSafetyMode.NONE, the Kotlin mode that uses no locking.
     */
    public static final LazyValue<Integer> dialogWidth;
    /**
     * Returned as is by createConfig, so every caller gets this one instance.
     */
    public DialogConfig state = new DialogStyler2(null, 1, null);
    /**
     * Returned by getProvider. The DialogConfigurator default adds a WindowAnimationListener to a
     * host's events in its onCallback.
     */
    public DialogRegistry showHandler = new DialogConfigurator();

    static {
        ValueProducer producer = AlertDialogFactory::computeDialogWidth;
        dialogWidth = LazyValues.create(LazyThreadSafetyMode.NONE, producer);
    }

    // Maximum dialog width: 460dp converted to pixels.
    public static int computeDialogWidth() {
        // Adding 0.5 before the int cast rounds to the nearest pixel: at density 2.0 this is
        // 920.5, so 920 px; at 2.75 it is 1265.5, so 1265 px.
        return (int) (460.0F * ScreenInfo.Companion.getInstance().getDensity() + 0.5F);
    }

    public static final LazyValue<Integer> getDialogWidthLazy() {
        return dialogWidth;
    }

    /**
     * Reports the adapter's checked state at the clicked position to the multi-choice listener.
     * With no listener set, nothing is reported, and the view argument is not used.
     */
    public static final void onMultiChoiceItemClick(DialogParams dialogParams, LayoutDialog dialog, ChoiceListAdapter adapter, View view, int position) {
        DialogInterface.OnMultiChoiceClickListener listener = dialogParams.getMultiChoiceListener();
        if (listener != null) {
            listener.onClick(dialog, position, adapter.isChecked(position));
        }
    }

    /**
     * Forwards a plain list tap as its item position. Nothing happens without a listener, and the
     * dialog is not dismissed here.
     */
    public static final void onItemClick(DialogParams dialogParams, LayoutDialog dialog, View view, int position) {
        DialogInterface.OnClickListener listener = dialogParams.getItemClickListener();
        if (listener != null) {
            listener.onClick(dialog, position);
        }
    }

    /**
     * Same as onItemClick but reads the single-choice listener; no checked mark is changed here.
     */
    public static final void onSingleChoiceItemClick(DialogParams dialogParams, LayoutDialog dialog, View view, int position) {
        DialogInterface.OnClickListener listener = dialogParams.getSingleChoiceListener();
        if (listener != null) {
            listener.onClick(dialog, position);
        }
    }

    // Inflates the button bar once and caches it in the holder.
    public static final DialogButtonsBinding getOrInflateButtons(Holder<DialogButtonsBinding> buttonsRef, DialogLayout dialogLayout) {
        // The holder starts empty for each setupButtons call, so the first visible button inflates
        // the bar and later ones reuse it. When no button is shown, no bar is added.
        DialogButtonsBinding binding = buttonsRef.element;
        if (binding == null) {
            Context context = dialogLayout.getContext();
            Activity activity;
            if (context instanceof Activity) {
                activity = (Activity) context;
            } else {
                activity = null;
            }
            LayoutInflater layoutInflater;
            // Prefers the Activity's inflater; otherwise it inflates from the context, or from the
            // CoreApp instance when the context is null.
            if (activity == null || (layoutInflater = activity.getLayoutInflater()) == null) {
                layoutInflater = LayoutInflater.from(context == null ? CoreApp.Companion.getInstance() : context);
            }
            // Inflated detached, so the layout adds it itself through addDialogView and records
            // its id as the buttons view.
            binding = DialogButtonsBinding.inflate(layoutInflater, dialogLayout, false);
            dialogLayout.setButtons(binding);
            buttonsRef.element = binding;
            ConstraintLayout root = binding.getRoot();
            dialogLayout.addDialogView(root);
            dialogLayout.setButtonsViewId(binding.getRoot().getId());
        }
        return binding;
    }

    /**
     * Inflates the scrolling message block, adds it, and marks it as both content and top view. A
     * later custom view or list calls setContent and setTopViewId again, but the message view
     * stays added.
     */
    public final ScrollViewBinding inflateMessage(final DialogLayout dialogLayout) {
        final Context context = dialogLayout.getContext();
        Activity activity;
        if (context instanceof Activity) {
            activity = (Activity) context;
        } else {
            activity = null;
        }
        LayoutInflater layoutInflater;
        if (activity == null || (layoutInflater = activity.getLayoutInflater()) == null) {
            layoutInflater = LayoutInflater.from(context == null ? CoreApp.Companion.getInstance() : context);
        }
        final ScrollViewBinding inflate = ScrollViewBinding.inflate(layoutInflater, dialogLayout, false);
        dialogLayout.setMessage(inflate);
        final ScrollView root = inflate.getRoot();
        dialogLayout.addDialogView(root);
        dialogLayout.setContent(inflate.getRoot());
        dialogLayout.setTopViewId(inflate.getRoot().getId());
        return inflate;
    }

    /**
     * Adds the title view only; unlike the message, it is not made the content or top view.
     */
    public final TextItemBinding inflateTitle(final DialogLayout dialogLayout) {
        final Context context = dialogLayout.getContext();
        Activity activity;
        if (context instanceof Activity) {
            activity = (Activity) context;
        } else {
            activity = null;
        }
        LayoutInflater layoutInflater;
        if (activity == null || (layoutInflater = activity.getLayoutInflater()) == null) {
            layoutInflater = LayoutInflater.from(context == null ? CoreApp.Companion.getInstance() : context);
        }
        final TextItemBinding inflate = TextItemBinding.inflate(layoutInflater, dialogLayout, false);
        dialogLayout.setTitle(inflate);
        final TextView root = inflate.getRoot();
        dialogLayout.addDialogView(root);
        return inflate;
    }

    @Override
    public DialogHost createDialog(final DialogParams dialogParams, final FragmentActivity activity) {
        // Defaults are cancelable and cancel-on-outside-touch. applyTweaks runs next, and then any
        // non-null explicit flag from the params overrides its default.
        final LayoutDialog dialog = new LayoutDialog(activity, 0);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialogParams.applyTweaks(dialog);
        final Boolean cancelable = dialogParams.getCancelable();
        if (cancelable != null) {
            dialog.setCancelable(cancelable);
        }
        final Boolean cancelOnTouchOutside = dialogParams.getCancelOnTouchOutside();
        if (cancelOnTouchOutside != null) {
            dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        }
        final DialogStyle dialogStyle = new DialogStyle();
        Activity contextActivity = null;
        final DialogLayout dialogLayout = new DialogLayout(activity, null);
        final int padding = StringProvider.getInstance().getDimensionPixelSize(ResourceIds8.staticId);
        dialogLayout.setPadding(0, padding, 0, padding);
        final Integer titleRes = dialogParams.getTitleRes();
        final CharSequence title = dialogParams.getTitle();
        // A title resource id wins over title text. With no id and null or empty text, no title
        // view is inflated.
        if (titleRes != null) {
            this.inflateTitle(dialogLayout).textView.setText(titleRes.intValue());
        }
        else if (title != null && title.length() != 0) {
            this.inflateTitle(dialogLayout).textView.setText(title);
        }
        final Integer messageRes = dialogParams.getMessageRes();
        final CharSequence message = dialogParams.getMessage();
        // Same precedence for the message: resource id first, then non-empty text.
        if (messageRes != null) {
            this.inflateMessage(dialogLayout).textView.setText(messageRes.intValue());
        }
        else if (message != null && message.length() != 0) {
            this.inflateMessage(dialogLayout).textView.setText(message);
        }
        dialogParams.getIconRes();
        dialogParams.getIcon();
        // A layout resource wins over a ready View. Either one is passed to ensureId with
        // contentId before its id is read for setTopViewId, and it becomes content and top view
        // after the message.
        final Integer viewRes = dialogParams.getViewRes();
        final View view = dialogParams.getView();
        if (viewRes != null) {
            final Context context = dialogLayout.getContext();
            if (context instanceof Activity) {
                contextActivity = (Activity) context;
            }
            LayoutInflater layoutInflater;
            if (contextActivity == null || (layoutInflater = contextActivity.getLayoutInflater()) == null) {
                layoutInflater = LayoutInflater.from(context == null ? CoreApp.Companion.getInstance() : context);
            }
            final View contentView = layoutInflater.inflate(viewRes.intValue(), dialogLayout, false);
            ButtonExtensions.ensureId(contentView, ActionIds.contentId);
            dialogLayout.addDialogView(contentView);
            dialogLayout.setContent(contentView);
            dialogLayout.setTopViewId(contentView.getId());
        }
        else if (view != null) {
            ButtonExtensions.ensureId(view, ActionIds.contentId);
            dialogLayout.setContent(view);
            dialogLayout.addDialogView(view);
            dialogLayout.setTopViewId(view.getId());
        }
        // Options are resolved against the activity, and a null or empty result adds no list.
        // Selection mode 2 gives multi-choice, 1 gives single-choice, and null or any other value
        // gives a plain list; for example, mode 0 reaches setupItemList.
        final Collection resolveOptions = dialogParams.resolveOptions(activity);
        if (resolveOptions != null && !resolveOptions.isEmpty()) {
            final CharSequence[] array = (CharSequence[]) resolveOptions.toArray(new CharSequence[0]);
            final Integer selectionMode = dialogParams.getSelectionMode();
            if (selectionMode != null && selectionMode.intValue() == 2) {
                this.setupMultiChoiceList(dialogLayout, dialogParams, dialog, array);
            }
            else if (selectionMode != null && selectionMode.intValue() == 1) {
                this.setupSingleChoiceList(dialogLayout, dialogParams, dialog, array);
            }
            else {
                this.setupItemList(dialogLayout, dialogParams, dialog, array);
            }
        }
        // Buttons are added after all other sections. updateLayout then runs once every view is in
        // place, before the layout becomes the dialog's content.
        this.setupButtons(dialogLayout, dialogParams, dialog, dialogStyle);
        dialogLayout.updateLayout();
        dialog.setContentView(dialogLayout);
        dialog.setLayout(dialogLayout);
        // Window attributes are set after setContentView, on the dialog's own window.
        this.applyWindowAttributes(dialog);
        // One DialogEvents object serves as show, dismiss and cancel listener. It is handed to the
        // DialogHost together with the DialogStyle that holds the button listeners.
        final DialogEvents dialogEvents = new DialogEvents();
        dialog.setOnShowListener(dialogEvents);
        dialog.setOnDismissListener(dialogEvents);
        dialog.setOnCancelListener(dialogEvents);
        return new DialogHost(dialog, new ScreenViewUpdater(dialog), dialogStyle, dialogEvents);
    }

    /**
     * Does nothing when the dialog has no window or attributes. Otherwise the window is
     * bottom-centered, wraps its height, dims what is behind it by half, and takes the smaller of
     * screen width and the 460dp cap. For example, a 1080 px screen at density 2.75 (cap 1265)
     * gets 1080, while a 1600 px screen at density 2.0 (cap 920) gets 920.
     */
    public final void applyWindowAttributes(LayoutDialog dialog) {
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            if (attributes != null) {
                attributes.width = RangeUtils.coerceAtMost(ScreenInfo.Companion.getInstance().getScreenWidth(), companion5.getDialogWidth());
                attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
                attributes.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                attributes.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                attributes.dimAmount = 0.5F;
                window.setWindowAnimations(Easing.dialogAnimation);
                Context context = dialog.getContext();
                int backgroundAttr = AttrIds.dialogBackground;
                // The background comes from a theme attribute. If it does not resolve, the missing
                // attribute is reported against the context's theme and the window background is
                // left unchanged.
                Number backgroundRes = ThemeUtils.resolveResourceId(context, backgroundAttr);
                if (backgroundRes != null) {
                    window.setBackgroundDrawableResource(backgroundRes.intValue());
                    return;
                }
                ThemeErrors.reportMissingAttribute(ContextThemes.getTheme(context), backgroundAttr);
            }
        }
    }

    /**
     * Builds the multi-choice list. Preset checks come from a map of position to flag, and each
     * entry is copied to the adapter before the click listener is attached.
     */
    public final void setupMultiChoiceList(DialogLayout dialogLayout, DialogParams dialogParams, LayoutDialog dialog, CharSequence[] items) {
        RecyclerView recyclerView = new RecyclerView(dialogLayout.getContext());
        recyclerView.setId(ActionIds.listId);
        // A null item animator turns off RecyclerView item animations for this list.
        recyclerView.setItemAnimator(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(dialogLayout.getContext()));
        ChoiceListAdapter adapter = new ChoiceListAdapter();
        adapter.setChoiceMode(ChoiceMode.MULTI);
        adapter.setItems(items);
        // Entries are read by index, with keyAt giving the position and valueAt its flag; {2:
        // true, 5: false} checks row 2 and sets row 5 unchecked.
        IntKeyMap<Boolean> checkedItems = dialogParams.getCheckedItems();
        if (checkedItems != null) {
            int size = checkedItems.size();
            for (int i = 0; i < size; i++) {
                adapter.setChecked(checkedItems.keyAt(i), checkedItems.valueAt(i).booleanValue());
            }
        }
        adapter.setOnItemClickListener((itemView, position) -> onMultiChoiceItemClick(dialogParams, dialog, adapter, itemView, position));
        recyclerView.setAdapter(adapter);
        // Uses the same vertical padding dimension as the dialog layout itself.
        int padding = StringProvider.getInstance().getDimensionPixelSize(ResourceIds8.staticId);
        recyclerView.setPadding(0, padding, 0, padding);
        dialogLayout.addDialogView(recyclerView);
        dialogLayout.setContent(recyclerView);
        // The list takes over as content and top view from any message or custom view added before
        // it.
        dialogLayout.setTopViewId(recyclerView.getId());
    }

    @Override
    public DialogConfig createConfig() {
        return this.state;
    }

    /**
     * Plain list with no check marks; a tap reports only its position through onItemClick.
     */
    public final void setupItemList(DialogLayout dialogLayout, DialogParams dialogParams, LayoutDialog dialog, CharSequence[] items) {
        RecyclerView recyclerView = new RecyclerView(dialogLayout.getContext());
        recyclerView.setId(ActionIds.listId);
        recyclerView.setItemAnimator(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(dialogLayout.getContext()));
        ChoiceListAdapter adapter = new ChoiceListAdapter();
        adapter.setChoiceMode(ChoiceMode.NONE);
        adapter.setItems(items);
        adapter.setOnItemClickListener((itemView, position) -> onItemClick(dialogParams, dialog, itemView, position));
        recyclerView.setAdapter(adapter);
        int padding = StringProvider.getInstance().getDimensionPixelSize(ResourceIds8.staticId);
        recyclerView.setPadding(0, padding, 0, padding);
        dialogLayout.addDialogView(recyclerView);
        dialogLayout.setContent(recyclerView);
        dialogLayout.setTopViewId(recyclerView.getId());
    }

    /**
     * Single-choice list. A checked item that is absent or below zero becomes -1 before it is
     * passed to the adapter.
     */
    public final void setupSingleChoiceList(DialogLayout dialogLayout, DialogParams dialogParams, LayoutDialog dialog, CharSequence[] items) {
        RecyclerView recyclerView = new RecyclerView(dialogLayout.getContext());
        recyclerView.setId(ActionIds.listId);
        recyclerView.setItemAnimator(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(dialogLayout.getContext()));
        ChoiceListAdapter adapter = new ChoiceListAdapter();
        adapter.setChoiceMode(ChoiceMode.SINGLE);
        adapter.setItems(items);
        Integer checkedItem = dialogParams.getCheckedItem();
        int checkedPosition;
        if (checkedItem != null && checkedItem.intValue() >= 0) {
            checkedPosition = checkedItem.intValue();
        } else {
            checkedPosition = -1;
        }
        adapter.setChecked(checkedPosition, true);
        adapter.setOnItemClickListener((itemView, position) -> onSingleChoiceItemClick(dialogParams, dialog, itemView, position));
        recyclerView.setAdapter(adapter);
        int padding = StringProvider.getInstance().getDimensionPixelSize(ResourceIds8.staticId);
        recyclerView.setPadding(0, padding, 0, padding);
        dialogLayout.addDialogView(recyclerView);
        dialogLayout.setContent(recyclerView);
        dialogLayout.setTopViewId(recyclerView.getId());
    }

    /**
     * Handles the positive, negative and neutral buttons in that order. A button is shown only if
     * it has a resource id or non-empty text, and the id takes precedence. A dialog with only
     * negative text therefore shows one button in the shared bar.
     */
    public final void setupButtons(DialogLayout dialogLayout, DialogParams dialogParams, LayoutDialog dialog, DialogStyle dialogStyle) {
        Integer positiveRes = dialogParams.getPositiveButtonRes();
        CharSequence positiveText = dialogParams.getPositiveButtonText();
        Integer negativeRes = dialogParams.getNegativeButtonRes();
        CharSequence negativeText = dialogParams.getNegativeButtonText();
        Integer neutralRes = dialogParams.getNeutralButtonRes();
        CharSequence neutralText = dialogParams.getNeutralButtonText();
        // Shared across the three blocks so that they all fill one inflated bar.
        Holder<DialogButtonsBinding> buttonsRef = new Holder<>();
        if (positiveRes != null || (positiveText != null && positiveText.length() != 0)) {
            Button positiveButton = getOrInflateButtons(buttonsRef, dialogLayout).positiveButton;
            positiveButton.setVisibility(View.VISIBLE);
            if (positiveRes != null) {
                positiveButton.setText(positiveRes.intValue());
            } else {
                positiveButton.setText(positiveText);
            }
            ButtonStyle style = dialogParams.getPositiveButtonStyle();
            // The params listener is stored in dialogStyle under the DialogInterface button
            // constant. The throttled click goes through a DialogButtonClick that carries the same
            // constant and dialogStyle.
            dialogStyle.setButtonListener(DialogInterface.BUTTON_POSITIVE, dialogParams.getPositiveButtonListener());
            ButtonExtensions.setThrottledClickAction$default(positiveButton, 0L, new DialogButtonClick(dialog, DialogInterface.BUTTON_POSITIVE, dialogStyle), 1, null);
            // A null or COMMON style keeps the bar's default look.
            if (style != null && style != ButtonStyle.COMMON && !applyButtonStyle(positiveButton, style)) {
                return;
            }
        }
        if (negativeRes != null || (negativeText != null && negativeText.length() != 0)) {
            Button negativeButton = getOrInflateButtons(buttonsRef, dialogLayout).negativeButton;
            negativeButton.setVisibility(View.VISIBLE);
            if (negativeRes != null) {
                negativeButton.setText(negativeRes.intValue());
            } else {
                negativeButton.setText(negativeText);
            }
            ButtonStyle style = dialogParams.getNegativeButtonStyle();
            dialogStyle.setButtonListener(DialogInterface.BUTTON_NEGATIVE, dialogParams.getNegativeButtonListener());
            ButtonExtensions.setThrottledClickAction$default(negativeButton, 0L, new DialogButtonClick(dialog, DialogInterface.BUTTON_NEGATIVE, dialogStyle), 1, null);
            if (style != null && style != ButtonStyle.COMMON && !applyButtonStyle(negativeButton, style)) {
                return;
            }
        }
        if (neutralRes != null || (neutralText != null && neutralText.length() != 0)) {
            Button neutralButton = getOrInflateButtons(buttonsRef, dialogLayout).neutralButton;
            neutralButton.setVisibility(View.VISIBLE);
            if (neutralRes != null) {
                neutralButton.setText(neutralRes.intValue());
            } else {
                neutralButton.setText(neutralText);
            }
            ButtonStyle style = dialogParams.getNeutralButtonStyle();
            dialogStyle.setButtonListener(DialogInterface.BUTTON_NEUTRAL, dialogParams.getNeutralButtonListener());
            ButtonExtensions.setThrottledClickAction$default(neutralButton, 0L, new DialogButtonClick(dialog, DialogInterface.BUTTON_NEUTRAL, dialogStyle), 1, null);
            if (style != null && style != ButtonStyle.COMMON) {
                applyButtonStyle(neutralButton, style);
            }
        }
    }

    // Remembers the original background and text color in tags, then applies the styled look.
    // Returns false when the style has no look defined.
    private static boolean applyButtonStyle(Button button, ButtonStyle style) {
        // Tags are set before the style is checked, so they hold the original look even when
        // styling fails.
        button.setTag(ActionIds.backgroundTagId, button.getBackground());
        button.setTag(ActionIds.textColorTagId, Integer.valueOf(button.getCurrentTextColor()));
        Integer background;
        // ALERT and UNACTIVATED each map to their own background drawable; every other style
        // yields null.
        switch (style) {
            case ALERT:
                background = DrawableIds.alertButtonBackground;
                break;
            case UNACTIVATED:
                background = DrawableIds.unactivatedButtonBackground;
                break;
            default:
                background = null;
                break;
        }
        if (background == null) {
            StateChecks.fail("Required value was null.");
            return false;
        }
        button.setBackgroundResource(background.intValue());
        Integer textColor;
        // Both supported styles use white text.
        switch (style) {
            case ALERT:
            case UNACTIVATED:
                textColor = Color.WHITE;
                break;
            default:
                textColor = null;
                break;
        }
        if (textColor == null) {
            StateChecks.fail("Required value was null.");
            return false;
        }
        button.setTextColor(textColor.intValue());
        return true;
    }

    @Override
    public DialogRegistry getProvider() {
        return this.showHandler;
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Unboxes the lazily created width; the first read runs computeDialogWidth against the
         * current screen density.
         */
        public final int getDialogWidth() {
            return ((Number) AlertDialogFactory.getDialogWidthLazy().getValue()).intValue();
        }
    }
}
