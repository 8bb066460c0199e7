/*
 * An immutable record of one purchase, filled from JSON through the Gson keys on its fields and
 * passed between Android components as a Parcelable. isValid checks ten required strings through
 * allNonEmpty, and hasRefundId reports whether the purchase counts as refunded. equals, hashCode
 * and toString cover all sixteen fields. writeToParcel and PurchaseCreator must write and read the
 * fields in the same order and with the same types, or values shift into the wrong fields.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

public final class Purchase implements Parcelable, NonEmptyChecker {

    /**
     * Each SerializedName gives the JSON key Gson maps to the field, so renaming a Java field is
     * harmless, but changing a key breaks parsing of existing data.
     */
    @SerializedName("out_trade_no")
    private final String outTradeNumber;
    @SerializedName("payment")
    private final String payment;
    @SerializedName("transaction_id")
    private final String transactionId;
    @SerializedName("sku")
    private final String sku;
    @SerializedName("title")
    private final String title;
    @SerializedName("desc")
    private final String desc;
    /**
     * type, feature, amount and expiresInDays are ints outside isValid's check, so a zero passes
     * validation.
     */
    @SerializedName("type")
    private final int type;
    @SerializedName("feature")
    private final int feature;
    @SerializedName("amount")
    private final int amount;
    @SerializedName("currency")
    private final String currency;
    @SerializedName("expires_in_days")
    private final int expiresInDays;
    @SerializedName("refunded")
    private final boolean refunded;
    /**
     * refundId is the one string treated as optional: isValid skips it, and hashCode maps null to
     * 0.
     */
    @SerializedName("refund_id")
    private final String refundId;
    @SerializedName("created_by")
    private final String createdBy;
    @SerializedName("updated_time")
    private final String updatedTime;
    @SerializedName("created_time")
    private final String createdTime;

    /**
     * Arguments follow field order, the same order that writeToParcel writes and createFromParcel
     * reads.
     */
    public Purchase(String outTradeNumber, String payment, String transactionId, String sku, String title, String desc, int type, int feature, int amount, String currency, int expiresInDays, boolean refunded, String refundId, String createdBy, String updatedTime, String createdTime) {
        this.outTradeNumber = outTradeNumber;
        this.payment = payment;
        this.transactionId = transactionId;
        this.sku = sku;
        this.title = title;
        this.desc = desc;
        this.type = type;
        this.feature = feature;
        this.amount = amount;
        this.currency = currency;
        this.expiresInDays = expiresInDays;
        this.refunded = refunded;
        this.refundId = refundId;
        this.createdBy = createdBy;
        this.updatedTime = updatedTime;
        this.createdTime = createdTime;
    }

    public final String getOutTradeNumber() {
        return this.outTradeNumber;
    }

    public final String getPayment() {
        return this.payment;
    }

    public final String getSku() {
        return this.sku;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getDesc() {
        return this.desc;
    }

    public final boolean isRefunded() {
        return this.refunded;
    }

    public final String getRefundId() {
        return this.refundId;
    }

    public final String getUpdatedTime() {
        return this.updatedTime;
    }

    public final String getCreatedTime() {
        return this.createdTime;
    }

    public final boolean hasRefundId() {
        // True when refunded is set, or when refundId is non-null and non-empty. For example,
        // refunded false with refundId "r1" gives true, and refunded false with "" gives false.
        return this.refunded || !(this.refundId == null || this.refundId.length() == 0);
    }

    @Override
    public boolean isValid() {
        // refundId and the int and boolean fields are not passed to allNonEmpty.
        return allNonEmpty(this.outTradeNumber, this.payment, this.transactionId, this.sku, this.title, this.desc, this.currency, this.createdBy, this.updatedTime, this.createdTime);
    }

    @Override
    public int hashCode() {
        // A standard 31-multiplier fold over all sixteen fields in declaration order. Every string
        // except refundId is dereferenced directly, so those strings must be non-null or hashCode
        // throws NullPointerException.
        return (((((((((((((((((((((((((((((this.outTradeNumber.hashCode() * 31) + this.payment.hashCode()) * 31) + this.transactionId.hashCode()) * 31) + this.sku.hashCode()) * 31) + this.title.hashCode()) * 31) + this.desc.hashCode()) * 31) + Integer.hashCode(this.type)) * 31) + Integer.hashCode(this.feature)) * 31) + Integer.hashCode(this.amount)) * 31) + this.currency.hashCode()) * 31) + Integer.hashCode(this.expiresInDays)) * 31) + Boolean.hashCode(this.refunded)) * 31) + (this.refundId == null ? 0 : this.refundId.hashCode())) * 31) + this.createdBy.hashCode()) * 31) + this.updatedTime.hashCode()) * 31) + this.createdTime.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Purchase)) {
            return false;
        }
        Purchase purchase = (Purchase) other;
        // Null-safe comparisons through Intrinsics.areEqual over the same sixteen fields that
        // hashCode uses, so equal purchases hash alike.
        return Intrinsics.areEqual(this.outTradeNumber, purchase.outTradeNumber) && Intrinsics.areEqual(this.payment, purchase.payment) && Intrinsics.areEqual(this.transactionId, purchase.transactionId) && Intrinsics.areEqual(this.sku, purchase.sku) && Intrinsics.areEqual(this.title, purchase.title) && Intrinsics.areEqual(this.desc, purchase.desc) && this.type == purchase.type && this.feature == purchase.feature && this.amount == purchase.amount && Intrinsics.areEqual(this.currency, purchase.currency) && this.expiresInDays == purchase.expiresInDays && this.refunded == purchase.refunded && Intrinsics.areEqual(this.refundId, purchase.refundId) && Intrinsics.areEqual(this.createdBy, purchase.createdBy) && Intrinsics.areEqual(this.updatedTime, purchase.updatedTime) && Intrinsics.areEqual(this.createdTime, purchase.createdTime);
    }

    @Override
    public String toString() {
        return "Purchase(outTradeNumber=" + this.outTradeNumber + ", payment=" + this.payment + ", transactionId=" + this.transactionId + ", sku=" + this.sku + ", title=" + this.title + ", desc=" + this.desc + ", type=" + this.type + ", feature=" + this.feature + ", amount=" + this.amount + ", currency=" + this.currency + ", expiresInDays=" + this.expiresInDays + ", refunded=" + this.refunded + ", refundId=" + this.refundId + ", createdBy=" + this.createdBy + ", updatedTime=" + this.updatedTime + ", createdTime=" + this.createdTime + ')';
    }

    @Override
    public final int describeContents() {
        // Returns 0: the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.outTradeNumber);
        dest.writeString(this.payment);
        dest.writeString(this.transactionId);
        dest.writeString(this.sku);
        dest.writeString(this.title);
        dest.writeString(this.desc);
        dest.writeInt(this.type);
        dest.writeInt(this.feature);
        dest.writeInt(this.amount);
        dest.writeString(this.currency);
        dest.writeInt(this.expiresInDays);
        // The boolean travels as an int, 1 or 0; createFromParcel turns any non-zero value back
        // into true.
        dest.writeInt(this.refunded ? 1 : 0);
        dest.writeString(this.refundId);
        dest.writeString(this.createdBy);
        dest.writeString(this.updatedTime);
        dest.writeString(this.createdTime);
    }

    public static final class PurchaseCreator implements Parcelable.Creator<Purchase> {
        @Override
        public final Purchase createFromParcel(Parcel in) {
            // Reads in exactly writeToParcel's order. Java evaluates the arguments left to right,
            // which keeps each read matched to its field.
            return new Purchase(in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readInt(), in.readInt(), in.readInt(), in.readString(), in.readInt(), in.readInt() != 0, in.readString(), in.readString(), in.readString(), in.readString());
        }

        @Override
        public final Purchase[] newArray(int size) {
            // A sized array for Parcel to fill; its entries start null.
            return new Purchase[size];
        }
    }

    /**
     * Android looks up a public static CREATOR field to rebuild Parcelables, so this field's name
     * and type must not change.
     */
    public static final Parcelable.Creator<Purchase> CREATOR = new PurchaseCreator();
}
