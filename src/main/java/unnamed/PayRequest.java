/*
 * Holds the values of a payment request without change and carries them between components through
 * a Parcel. writeToParcel writes the fields in one fixed sequence, and ParcelCreator reads them
 * back in that same sequence straight into the constructor, whose parameters are in the same
 * order. If the write order, the read order or the parameter order changes without the other two,
 * values land in the wrong fields.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class PayRequest implements Parcelable {
    public final String packageValue;
    public final String prepayId;
    public final String sign;
    /**
     * The only non-string field, parceled with writeInt at the fifth position.
     */
    public final int timestamp;
    public final String partnerId;
    public final String nonceStr;
    public final String appId;

    public PayRequest(String appId, String partnerId, String prepayId, String packageValue, int timestamp, String nonceStr, String sign) {
        this.appId = appId;
        this.partnerId = partnerId;
        this.prepayId = prepayId;
        this.packageValue = packageValue;
        this.timestamp = timestamp;
        this.nonceStr = nonceStr;
        this.sign = sign;
    }


    public static final Creator<PayRequest> CREATOR = new ParcelCreator();

    public static final class ParcelCreator implements Creator<PayRequest> {
        @Override
        public final PayRequest createFromParcel(Parcel parcel) {
            // Java evaluates arguments left to right, so the five readString calls and one readInt
            // run in the constructor's parameter order, which matches writeToParcel.
            return new PayRequest(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readString(), parcel.readString());
        }

        @Override
        public final PayRequest[] newArray(int i) {
            return new PayRequest[i];
        }
    }


    public final String getAppId() {
        return this.appId;
    }

    public final String getPartnerId() {
        return this.partnerId;
    }

    @Override
    public int describeContents() {
        // 0 declares that the parceled content holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.appId);
        parcel.writeString(this.partnerId);
        parcel.writeString(this.prepayId);
        parcel.writeString(this.packageValue);
        parcel.writeInt(this.timestamp);
        parcel.writeString(this.nonceStr);
        parcel.writeString(this.sign);
    }

    public final String getPrepayId() {
        return this.prepayId;
    }

    public final String getPackageValue() {
        return this.packageValue;
    }

    public final int getTimestamp() {
        return this.timestamp;
    }

    public final String getNonceStr() {
        return this.nonceStr;
    }

    public final String getSign() {
        return this.sign;
    }

}
