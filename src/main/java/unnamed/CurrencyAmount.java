/*
 * Presents a WechatSku as a scheduled item: its duration is the SKU's amount, its name joins a
 * currency symbol or code with that amount divided by 100, and its fallback offer period comes
 * from the SKU's expiry days and auto-renew flag.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CurrencyAmount extends ScheduledTask {
   public final WechatSku amount;
   public static final CurrencyAmount.Companion Companion = new CurrencyAmount.Companion((DefaultConstructorMarker)null);

   public CurrencyAmount(ItemKey scheduler, WechatSku amount) {
      super(scheduler);
      this.amount = amount;
   }

   @Override
   public long getDuration() {
      return this.amount.getAmount();
   }

   public final WechatSku getAmount() {
      return this.amount;
   }

   // CNY prices are shown with the yen sign, other currencies with their code.
   public String getFormattedAmount() {
      return kotlin.text.StringsKt.equals("cny", this.amount.getCurrency(), true) ? "\u00a5" : this.amount.getCurrency();
   }

   @Override
   public OfferPeriod getFallback() {
      int days = this.amount.getExpiresInDays();
      // Zero or negative days give no period; for example 30 days gives a 30-day period that
      // carries the SKU's auto-renew setting.
      if (days <= 0) {
         return null;
      } else if (days >= 36500) {
         // 36500 days or more falls back to the default period
         return OfferPeriod.createDefault();
      } else {
         return new OfferPeriod(days, PeriodUnit.DAY, this.amount.getAutoRenew());
      }
   }

   @Override
   public String toString() {
      return this.amount.toString();
   }

   @Override
   public String getName() {
      // Example: amount 1999 in "cny" gives "¥19.99"; float division means a whole value prints
      // as, say, 20.0, and other currencies give text such as "USD19.99".
      return this.getFormattedAmount() + this.getDuration() / 100.0F;
   }

   public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
