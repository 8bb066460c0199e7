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
    public ViewCenterer createDialog(TipPack tipPack, FragmentActivity fragmentActivity) {
        tipPack.getClass();
        fragmentActivity.getClass();
        SheetBinding binding = SheetBinding.inflate(fragmentActivity.getLayoutInflater(), null, false);
        binding.getClass();
        CardPopup cardPopup = new CardPopup();
        cardPopup.getContentHost().setOnTouchListener(null);
        cardPopup.setContentView(binding.getRoot());
        DialogListenerList newInstance = new DialogListenerList();
        cardPopup.setListenerList(newInstance);
        cardPopup.setOnDismissListener(newInstance);

        ViewCenterer viewCenterer = new ViewCenterer(cardPopup, newInstance);
        viewCenterer.setLastId(tipPack.getDismissDelay());

        Drawable drawable = tipPack.getIcon();
        if (drawable != null) {
            binding.icon.setImageDrawable(drawable);
        } else {
            Integer iconRes = tipPack.getIconRes();
            if (iconRes == null || iconRes.intValue() == 0) {
                View view = binding.icon;
                view.getClass();
                view.setVisibility(8);
            } else {
                binding.icon.setImageResource(iconRes);
            }
        }
        View view2 = binding.icon;
        view2.getClass();
        if (view2.getVisibility() != 8) {
            Integer num = tipPack.getIconTintRes();
            if (num != null) {
                ImageView imageView = binding.icon;
                imageView.getClass();
                ButtonExtensions.applyTint(imageView, num);
            } else {
                Integer iconTintAttr = tipPack.getIconTintAttr();
                if (iconTintAttr != null) {
                    Context context = binding.getRoot().getContext();
                    context.getClass();
                    int tintAttr = iconTintAttr;
                    Number number = AttrResolver.resolveThemeInteger(context, tintAttr);
                    if (number == null) {
                        AttrErrors.reportMissing(ContextThemes.themeOf(context), tintAttr);
                        return null;
                    }
                    int intValue = number.intValue();
                    ImageView imageView2 = binding.icon;
                    imageView2.getClass();
                    ButtonExtensions.applyTint(imageView2, intValue);
                }
            }
        }
        TextView textView = binding.title;
        textView.getClass();
        CharSequence title = tipPack.getTitle();
        Integer titleRes = tipPack.getTitleRes();
        if (title == null || title.length() == 0) {
            if (titleRes == null || titleRes.intValue() == 0) {
                textView.setVisibility(8);
            } else {
                textView.setVisibility(0);
                textView.setText(titleRes.intValue());
            }
        } else {
            textView.setVisibility(0);
            textView.setText(title);
        }
        TextView textView2 = binding.message;
        textView2.getClass();
        CharSequence message = tipPack.getMessage();
        Integer num2 = tipPack.getMessageRes();
        if (message == null || message.length() == 0) {
            if (num2 == null || num2.intValue() == 0) {
                textView2.setVisibility(8);
            } else {
                textView2.setVisibility(0);
                textView2.setText(num2.intValue());
            }
        } else {
            textView2.setVisibility(0);
            textView2.setText(message);
        }
        Drawable rightIcon2 = tipPack.getRightIcon();
        if (rightIcon2 != null) {
            binding.rightIcon.setImageDrawable(rightIcon2);
        } else {
            Integer num3 = tipPack.getRightIconRes();
            if (num3 == null || num3.intValue() == 0) {
                View view3 = binding.rightIcon;
                view3.getClass();
                view3.setVisibility(8);
            } else {
                binding.rightIcon.setImageResource(num3);
            }
        }
        Button button = binding.button;
        button.getClass();
        CharSequence cs = tipPack.getButton();
        Integer num4 = tipPack.getButtonRes();
        if (cs == null || cs.length() == 0) {
            if (num4 == null || num4.intValue() == 0) {
                button.setVisibility(8);
            } else {
                button.setVisibility(0);
                button.setText(num4.intValue());
            }
        } else {
            button.setVisibility(0);
            button.setText(cs);
        }
        View view4 = binding.button;
        view4.getClass();
        if (view4.getVisibility() == 0) {
            Initializer<Unit> clickCallback = tipPack.getButtonCallback();
            boolean dismissOnButtonClick = tipPack.getDismissOnButtonClick();
            if (clickCallback != null || tipPack.getDismissOnButtonClick()) {
                Button button2 = binding.button;
                button2.getClass();
                ButtonExtensions.setThrottledClickActionDefault(button2, 0L, new ButtonClickHandler(clickCallback, dismissOnButtonClick, viewCenterer), 1, null);
            }
        }
        Initializer<Unit> clickCallback2 = tipPack.getClickCallback();
        boolean dismissOnClick = tipPack.getDismissOnClick();
        if (clickCallback2 != null || dismissOnClick) {
            AnchoredPopup anchoredPopup = viewCenterer.getBinder();
            if (anchoredPopup instanceof CardPopup) {
                ((CardPopup) anchoredPopup).setDismissCallback(new CardDismissCallback(clickCallback2, dismissOnClick, viewCenterer));
            } else {
                ConstraintLayout constraintLayout = binding.getRoot();
                constraintLayout.getClass();
                ButtonExtensions.setThrottledClickActionDefault(constraintLayout, 0L, new ViewClickHandler(clickCallback2, dismissOnClick, viewCenterer), 1, null);
            }
        }
        PopupWindowSetup.attach(viewCenterer.getBinder(), fragmentActivity);
        return viewCenterer;
    }
}
