/*
 * Card that shows one purchasable item and whether it is picked. After inflation it looks up its
 * check icon, title and subtitle. bind stores the handler, the item and its billing details,
 * isReady reports whether all three are set, and updateTexts fills the title and subtitle from
 * them. setPicked restyles the card: a check icon, bold title, visible subtitle, 8dp elevation and
 * gold background when picked; no icon, normal title, hidden subtitle, 4dp and a dark background
 * when not.
 */
package core.writer.activity.pro;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.android.billingclient.api.SkuDetails;

import core.writer.R;

import e.r.o_2;

import app.common.util.DisplayUtil;
import app.writer.module.pro.SkuItem;
import app.writer.util.ToastUtil;
import app.writer.util.billing.sku.Sku;
import app.writer.util.billing.sku.SkuUtil;

public class SkuLayout extends CardView implements SkuItem {

    public Sku sku;
    public SkuDetails skuDetails;
    public o_2 purchaseHandler;

    /**
     * Boxed so that null means never set; isPicked reads null as false, and the first setPicked
     * call always applies styling.
     */
    public Boolean picked;
    public Typeface typeface;

    public ImageView checkIcon;
    public TextView titleView;
    public TextView subTitleView;

    public SkuLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SkuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        this.checkIcon = findViewById(R.id.imageView_pro_item_sku_check);
        this.titleView = findViewById(R.id.textView_pro_item_sku_title);
        this.subTitleView = findViewById(R.id.textView_pro_item_sku_subTitle);
    }

    public boolean isReady() {
        return purchaseHandler != null && sku != null && skuDetails != null;
    }

    public void bind(o_2 purchaseHandler, Sku sku, SkuDetails skuDetails) {
        this.purchaseHandler = purchaseHandler;
        this.sku = sku;
        this.skuDetails = skuDetails;
    }

    public boolean isPicked() {
        return picked != null ? picked : false;
    }

    public void setPicked(boolean picked) {

        // Repeating the current value returns early; for example, a second setPicked(true) changes
        // nothing.
        if (this.picked != null && this.picked == picked) {
            return;
        }

        this.picked = picked;

        // Resource 0 removes the icon when the card is not picked.
        checkIcon.setImageResource(picked ? R.drawable.svg_md_ic_navigate_next : 0);

        // The title's typeface is captured once, on the first styling call, so later bold and
        // normal switches start from that original typeface.
        if (typeface == null) {
            typeface = titleView.getTypeface();
        }

        titleView.setTypeface(typeface, picked ? Typeface.BOLD : Typeface.NORMAL);
        subTitleView.setVisibility(picked ? VISIBLE : GONE);

        setElevation(DisplayUtil.dpToPx(picked ? 8.0F : 4.0F));
        setCardBackgroundColor(ToastUtil.get().getColor(picked ? R.color.gold : R.color.soft_dark));
    }

    /**
     * Needs bind to have been called first, since it reads both sku and skuDetails; isReady checks
     * this.
     */
    public void updateTexts() {

        final String title = skuDetails.c();

        String price;
        // The buyout item shows the "forever" text in place of a price.
        if (sku == Sku.PRO_EDITION_BUYOUT) {
            price = ToastUtil.get().getString(R.string.forever);
        } else {
            price = SkuUtil.formatPrice(skuDetails.e());
            // An empty formatted price falls back to the "unknown" text.
            if (TextUtils.isEmpty(price)) {
                price = ToastUtil.get().getString(R.string.unknown);
            }
        }

        final String text = ToastUtil.get().getFormattedString(R.string.format_per, title, price);
        titleView.setText(text);

        // Subtitle by type: buyout gets the in-app tip, subscriptions get a trial or cancel tip,
        // and any other type leaves the subtitle as it was.
        if (sku == Sku.PRO_EDITION_BUYOUT) {

            subTitleView.setText(R.string.tip_inapp_item);

        } else if ("subs".equals(sku.getType())) {

            final String tip;
            final int freeTrialDays = SkuUtil.getFreeTrialDays(skuDetails.a());
            // A positive trial length, e.g. 7, puts that number of days into the tip; 0 or less
            // shows the cancel-anytime tip instead.
            if (freeTrialDays > 0) {

                tip = ToastUtil.get().getFormattedString(
                        R.string.tip_subscription_free_trial, freeTrialDays
                );

            } else {
                tip = ToastUtil.get().getString(R.string.tip_subscription_cancel_anytime);
            }

            subTitleView.setText(tip);
        }
    }

    @Override
    public Sku getSku() {
        return sku;
    }

    public SkuDetails getDetails() {
        return skuDetails;
    }
}
