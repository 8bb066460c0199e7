/*
 * Binds a card layout's views by id. inflate builds the layout from ResourceIds3.resIdLowerI0 and
 * hands the root to bind, which looks up two ImageViews and five TextViews under that root in a
 * fixed order and wraps them, with the root cast to CardView, in a new binding. The search stops
 * at the first child not found, and that child's resource name goes into the error message. The
 * one-argument inflate is the same as passing a null parent with no attaching.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

public final class CardItemBinding6 implements androidx.viewbinding.ViewBinding {
    /**
     * The root of the inflated layout, returned unchanged by getRoot.
     */
    public final CardView rootView;
    public final ImageView firstImageView;
    public final ImageView secondImageView;
    public final TextView firstTextView;
    public final TextView secondTextView;
    public final TextView thirdTextView;
    public final TextView fourthTextView;
    public final TextView fifthTextView;

    public CardItemBinding6(CardView rootView, ImageView firstImageView, ImageView secondImageView, TextView firstTextView, TextView secondTextView, TextView thirdTextView, TextView fourthTextView, TextView fifthTextView) {
        this.rootView = rootView;
        this.firstImageView = firstImageView;
        this.secondImageView = secondImageView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.fourthTextView = fourthTextView;
        this.fifthTextView = fifthTextView;
    }

    @Override
    public CardView getRoot() {
        return this.rootView;
    }

    /**
     * Inflates without attaching so the inflater never adds the view itself; only when attachToParent is true
     * is it added to viewGroup here.
     */
    public static CardItemBinding6 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View viewInflate = layoutInflater.inflate(ResourceIds3.resIdLowerI0, viewGroup, false);
        if (attachToParent) {
            // viewGroup must not be null when attachToParent is true; the null parent from the
            // one-argument inflate is safe only because it always passes false.
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    public static CardItemBinding6 bind(View view) {
        // i always holds the id of the lookup in progress, so after a failed check the message
        // names exactly the first missing view; for example, if b5 and c5 are found but p9 is not,
        // i is still p9 when the message is built.
        int i = ResourceIds11.b5;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = ResourceIds11.c5;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
            if (imageView2 != null) {
                i = ResourceIds11.p9;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView != null) {
                    i = ResourceIds11.q9;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView2 != null) {
                        i = ResourceIds11.r9;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                        if (textView3 != null) {
                            i = ResourceIds11.s9;
                            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                            if (textView4 != null) {
                                i = ResourceIds11.t9;
                                TextView textView5 = (TextView) ViewBindings.findChildViewById(view, i);
                                if (textView5 != null) {
                                    // Every child has been found at this point; the cast throws
                                    // ClassCastException if the root passed in is not a CardView.
                                    return new CardItemBinding6((CardView) view, imageView, imageView2, textView, textView2, textView3, textView4, textView5);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any missing child throws NullPointerException naming its id.
        NullCheck.throwNpe("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        // Reached only if throwNpe returns normally instead of throwing.
        return null;
    }

    public static CardItemBinding6 inflate(LayoutInflater layoutInflater) {
        // No parent is given, so the root is neither attached nor measured against a parent.
        return inflate(layoutInflater, null, false);
    }
}
