package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * Contract for fragments that produce a card view, with a default helper that inflates and styles
 * a CardItemBinding6. inflateCard casts this to BaseFragment3 for its activity's inflater, so
 * implementers must be BaseFragment3 subclasses. It then sets the title and icon through the
 * shared ViewBinder and paints the card background from the current resources. The subtitle,
 * caption and letter setters are left to callers to apply after inflation.
 */
public interface CardBinder {
    /**
     * Exposes the single ViewBinder instance as an interface constant, so implementers can call it
     * without any import.
     */
    CardBinder.ViewBinder binder = CardBinder.ViewBinder.INSTANCE;

    boolean isEnabled();

    public static final class ViewBinder {
        public static final ViewBinder INSTANCE = new ViewBinder();

        public final void setImageRes(CardItemBinding6 binding, int resId) {
            binding.firstImageView.setImageResource(resId);
        }

        public final void setSubtitle(CardItemBinding6 binding, String text) {
            binding.secondTextView.setText(text);
            // INVISIBLE, used for null or empty text, keeps the
            // row's layout space.
            binding.secondTextView.setVisibility(((text == null || text.length() == 0) ? 1 : 0) != 0 ? View.INVISIBLE : View.VISIBLE);
        }

        public final void setCaption(CardItemBinding6 binding, String text) {
            binding.thirdTextView.setText(text);
            // Follows the same INVISIBLE rule as the subtitle, so the caption row keeps its height
            // when the text is null or empty.
            binding.thirdTextView.setVisibility(((text == null || text.length() == 0) ? 1 : 0) != 0 ? View.INVISIBLE : View.VISIBLE);
        }

        public final void setTitleRes(CardItemBinding6 binding, int resId) {
            binding.firstTextView.setText(resId);
        }

        /**
         * Shows just the one character, for example 'A' becomes the text "A".
         */
        public final void setLetter(CardItemBinding6 binding, char letter) {
            binding.fourthTextView.setText(String.valueOf(letter));
        }
    }

    abstract View createView(ViewGroup parent);

    default CardItemBinding6 inflateCard(int titleRes, int iconRes, int colorRes) {
        CardItemBinding6 root = CardItemBinding6.inflate(((BaseFragment3) this).requireActivity().getLayoutInflater());
        CardBinder.ViewBinder viewBinder = CardBinder.binder;
        viewBinder.setTitleRes(root, titleRes);
        viewBinder.setImageRes(root, iconRes);
        // The color is resolved through LocaleResourceCache's current resources, not through the
        // inflated view's context.
        int color = LocaleResourceCache.getCurrentResources().getColor(colorRes);
        root.getRoot().setCardBackgroundColor(color);
        return root;
    }
}
