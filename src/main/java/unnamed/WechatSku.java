/*
 * Product entry whose fields Gson fills from the JSON names in the SerializedName annotations.
 * isValid accepts it only as an in-app product with positive feature, amount and expiry and with
 * all four text fields passing allNonEmpty. findPurchaseItem relies on that check to pair the
 * entry with the first matching in-app ItemKey. equals, hashCode and toString cover all nine
 * fields.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class WechatSku implements NonEmptyChecker {
   @SerializedName("auto_renew")
   private boolean autoRenew;
   @SerializedName("amount")
   private int amount;
   @SerializedName("currency")
   private String currency;
   @SerializedName("desc")
   private String desc;
   @SerializedName("sku")
   private String sku;
   @SerializedName("expires_in_days")
   private int expiresInDays;
   @SerializedName("feature")
   private int feature;
   @SerializedName("title")
   private String title;
   @SerializedName("type")
   private int type;

   public final boolean getAutoRenew() {
      return this.autoRenew;
   }

   @Override
   public boolean allNonEmpty(CharSequence... values) {
      return NonEmptyChecker.super.allNonEmpty(values);
   }

   public final int getAmount() {
      return this.amount;
   }

   public final String getCurrency() {
      return this.currency;
   }

   public final int getExpiresInDays() {
      return this.expiresInDays;
   }

   public final String getSku() {
      return this.sku;
   }

   /**
    * Returns null when the entry is invalid, is not an in-app type or has no match. A match needs
    * both the item name equal to sku and type PayType.INAPP, and the first such item wins; for
    * items [subscription "gold", in-app "gold"] the second is picked.
    */
   public final ScheduledTask findPurchaseItem(List<? extends ItemKey> items) {
      items.getClass();
      if(!this.isValid()) {
         return null;
      } else if(this.type != ProductTypeCode.of(PayType.INAPP)) {
         return null;
      } else {
         Iterator<? extends ItemKey> iterator = items.iterator();
         ItemKey match = null;

         while(iterator.hasNext()) {
            ItemKey item = iterator.next();
            if(Intrinsics.areEqual(item.name(), this.sku) && item.getType() == PayType.INAPP) {
               match = item;
               break;
            }
         }

         if(match == null) {
            return null;
         }

         return new CurrencyAmount(match, this);
      }
   }

   @Override
   public boolean isValid() {
      // The type field holds an int code, so it is compared with
      // ProductTypeCode.of(PayType.INAPP). Example: feature 1, amount 600, expiresInDays 30 and
      // non-empty sku, title, desc and currency pass, while amount 0 fails before the strings are
      // checked.
      if(this.type != ProductTypeCode.of(PayType.INAPP)) {
         return false;
      } else if(this.feature <= 0) {
         return false;
      } else if(this.amount <= 0) {
         return false;
      } else if(this.expiresInDays <= 0) {
         return false;
      } else {
         return this.allNonEmpty(this.sku, this.title, this.desc, this.currency);
      }
   }

   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof WechatSku)) {
         return false;
      } else {
         WechatSku that = (WechatSku)other;
         // Intrinsics.areEqual treats two null strings as equal, so equals tolerates unset text
         // fields.
         if(!Intrinsics.areEqual(this.sku, that.sku)) {
            return false;
         } else if(!Intrinsics.areEqual(this.title, that.title)) {
            return false;
         } else if(!Intrinsics.areEqual(this.desc, that.desc)) {
            return false;
         } else if(this.type != that.type) {
            return false;
         } else if(this.feature != that.feature) {
            return false;
         } else if(this.amount != that.amount) {
            return false;
         } else if(!Intrinsics.areEqual(this.currency, that.currency)) {
            return false;
         } else if(this.expiresInDays != that.expiresInDays) {
            return false;
         } else {
            return this.autoRenew == that.autoRenew;
         }
      }
   }

   @Override
   public int hashCode() {
      // Combines the nine fields with a multiply-by-31 chain in the same order as equals. The four
      // strings are dereferenced directly, so a null sku, title, desc or currency makes this throw
      // NullPointerException.
      return (((((((this.sku.hashCode() * 31 + this.title.hashCode()) * 31 + this.desc.hashCode()) * 31 + Integer.hashCode(this.type)) * 31 + Integer.hashCode(this.feature)) * 31 + Integer.hashCode(this.amount)) * 31 + this.currency.hashCode()) * 31 + Integer.hashCode(this.expiresInDays)) * 31 + Boolean.hashCode(this.autoRenew);
   }

   @Override
   public String toString() {
      return "WechatSku(sku=" + this.sku + ", title=" + this.title + ", desc=" + this.desc + ", type=" + this.type
            + ", feature=" + this.feature + ", amount=" + this.amount + ", currency=" + this.currency
            + ", expiresInDays=" + this.expiresInDays + ", autoRenew=" + this.autoRenew + ")";
   }
}
