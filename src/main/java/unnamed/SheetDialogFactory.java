/*
 * Builds a card popup from a TipPack for a FragmentActivity and returns it wrapped in a
 * ViewCenterer. The sheet binding is inflated without a parent and its root becomes the popup
 * content. One DialogListenerList serves both as the popup's listener list and as its dismiss
 * listener. Each view is then filled from the pack: a set text or drawable takes precedence over a
 * resource id, and a missing or zero id hides the view. Click handling is wired last, and then the
 * popup is attached to the activity.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import kotlin.Unit;

public final class SheetDialogFactory implements DialogFactory3 {
    @Override
    public ViewCenterer createDialog(TipPack tipPack, FragmentActivity activity) {
        tipPack.getClass();
        activity.getClass();
        SheetBinding binding = SheetBinding.inflate(activity.getLayoutInflater(), null, false);
        binding.getClass();
        CardPopup cardPopup = new CardPopup();
        cardPopup.getContentHost().setOnTouchListener(null);
        cardPopup.setContentView(binding.getRoot());
        DialogListenerList listeners = new DialogListenerList();
        cardPopup.setListenerList(listeners);
        cardPopup.setOnDismissListener(listeners);

        ViewCenterer viewCenterer = new ViewCenterer(cardPopup, listeners);
        viewCenterer.setLastId(tipPack.getDismissDelay());

        Drawable icon = tipPack.getIcon();
        // A drawable wins over iconRes. An iconRes that is null or 0 hides the icon, so the tint
        // step below is skipped.
        if (icon != null) {
            binding.icon.setImageDrawable(icon);
        } else {
            Integer iconRes = tipPack.getIconRes();
            if (iconRes == null || iconRes.intValue() == 0) {
                View iconView = binding.icon;
                iconView.getClass();
                iconView.setVisibility(View.GONE);
            } else {
                binding.icon.setImageResource(iconRes);
            }
        }
        View iconView = binding.icon;
        iconView.getClass();
        // Tinting applies only to a visible icon, and an explicit tint resource wins over a theme
        // attribute.
        if (iconView.getVisibility() != View.GONE) {
            Integer iconTintRes = tipPack.getIconTintRes();
            if (iconTintRes != null) {
                ImageView imageView = binding.icon;
                imageView.getClass();
                ButtonExtensions.applyTint(imageView, iconTintRes);
            } else {
                Integer iconTintAttr = tipPack.getIconTintAttr();
                if (iconTintAttr != null) {
                    Context context = binding.getRoot().getContext();
                    context.getClass();
                    int tintAttr = iconTintAttr;
                    Number themeTint = AttrResolver.resolveThemeInteger(context, tintAttr);
                    // If the theme lacks the attribute, the miss is reported and null is returned.
                    // The popup is then never attached, and the title, message and button are left
                    // unset.
                    if (themeTint == null) {
                        AttrErrors.reportMissing(ContextThemes.themeOf(context), tintAttr);
                        return null;
                    }
                    int tint = themeTint.intValue();
                    ImageView imageView = binding.icon;
                    imageView.getClass();
                    ButtonExtensions.applyTint(imageView, tint);
                }
            }
        }
        TextView titleView = binding.title;
        titleView.getClass();
        CharSequence title = tipPack.getTitle();
        Integer titleRes = tipPack.getTitleRes();
        // Non-empty text wins over titleRes. For example, an empty title with titleRes 0 hides the
        // view, while an empty title with a non-zero titleRes shows that string.
        if (title == null || title.length() == 0) {
            if (titleRes == null || titleRes.intValue() == 0) {
                titleView.setVisibility(View.GONE);
            } else {
                titleView.setVisibility(View.VISIBLE);
                titleView.setText(titleRes.intValue());
            }
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        }
        TextView messageView = binding.message;
        messageView.getClass();
        CharSequence message = tipPack.getMessage();
        Integer messageRes = tipPack.getMessageRes();
        // The message uses the same precedence as the title: message text first, then messageRes,
        // and otherwise the view is hidden.
        if (message == null || message.length() == 0) {
            if (messageRes == null || messageRes.intValue() == 0) {
                messageView.setVisibility(View.GONE);
            } else {
                messageView.setVisibility(View.VISIBLE);
                messageView.setText(messageRes.intValue());
            }
        } else {
            messageView.setVisibility(View.VISIBLE);
            messageView.setText(message);
        }
        Drawable rightIcon = tipPack.getRightIcon();
        // The right icon follows the left icon's drawable-then-resource rule but gets no tint.
        if (rightIcon != null) {
            binding.rightIcon.setImageDrawable(rightIcon);
        } else {
            Integer rightIconRes = tipPack.getRightIconRes();
            if (rightIconRes == null || rightIconRes.intValue() == 0) {
                View rightIconView = binding.rightIcon;
                rightIconView.getClass();
                rightIconView.setVisibility(View.GONE);
            } else {
                binding.rightIcon.setImageResource(rightIconRes);
            }
        }
        Button button = binding.button;
        button.getClass();
        CharSequence buttonText = tipPack.getButton();
        Integer buttonRes = tipPack.getButtonRes();
        // The button label uses the same precedence as the title: text first, then buttonRes, and
        // otherwise the button is hidden.
        if (buttonText == null || buttonText.length() == 0) {
            if (buttonRes == null || buttonRes.intValue() == 0) {
                button.setVisibility(View.GONE);
            } else {
                button.setVisibility(View.VISIBLE);
                button.setText(buttonRes.intValue());
            }
        } else {
            button.setVisibility(View.VISIBLE);
            button.setText(buttonText);
        }
        View buttonView = binding.button;
        buttonView.getClass();
        // A click handler is installed only when the button is visible and there is a callback to
        // run or the button should dismiss. Otherwise the button shows with no click action from
        // this method.
        if (buttonView.getVisibility() == View.VISIBLE) {
            Initializer<Unit> clickCallback = tipPack.getButtonCallback();
            boolean dismissOnButtonClick = tipPack.getDismissOnButtonClick();
            if (clickCallback != null || tipPack.getDismissOnButtonClick()) {
                Button button2 = binding.button;
                button2.getClass();
                ButtonExtensions.setThrottledClickActionDefault(button2, 0L, new ButtonClickHandler(clickCallback, dismissOnButtonClick, viewCenterer), 1, null);
            }
        }
        Initializer<Unit> clickCallback = tipPack.getClickCallback();
        boolean dismissOnClick = tipPack.getDismissOnClick();
        // A whole-sheet click is handled when there is a callback or dismissOnClick is set. A
        // CardPopup binder gets it as its dismiss callback, and any other binder gets a throttled
        // click action on the root view.
        if (clickCallback != null || dismissOnClick) {
            AnchoredPopup anchoredPopup = viewCenterer.getBinder();
            if (anchoredPopup instanceof CardPopup) {
                ((CardPopup) anchoredPopup).setDismissCallback(new CardDismissCallback(clickCallback, dismissOnClick, viewCenterer));
            } else {
                ConstraintLayout root = binding.getRoot();
                root.getClass();
                ButtonExtensions.setThrottledClickActionDefault(root, 0L, new ViewClickHandler(clickCallback, dismissOnClick, viewCenterer), 1, null);
            }
        }
        // The binder is attached to the activity only after all views and handlers are set up.
        PopupWindowSetup.attach(viewCenterer.getBinder(), activity);
        return viewCenterer;
    }
}
