/*
 * Payment order data read by Gson into six string fields and exposed through getters. isValid
 * requires all six to be non-empty by NonEmptyChecker's rule; equals, hashCode and toString each
 * cover all six.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public final class WechatOrder implements NonEmptyChecker {
    /**
     * Gson matches these keys case-sensitively; all are lower case except nonceStr.
     */
    @SerializedName("appid")
    private String appId;
    @SerializedName("partnerid")
    private String partnerId;
    @SerializedName("prepayid")
    private String prepayId;
    @SerializedName("nonceStr")
    private String nonceStr;
    @SerializedName("timestamp")
    private String timestamp;
    @SerializedName("sign")
    private String sign;

    public final String getAppId() {
        return this.appId;
    }

    public final String getPartnerId() {
        return this.partnerId;
    }

    public final String getPrepayId() {
        return this.prepayId;
    }

    public final String getNonceStr() {
        return this.nonceStr;
    }

    public final String getTimestamp() {
        return this.timestamp;
    }

    public final String getSign() {
        return this.sign;
    }

    @Override
    public boolean allNonEmpty(CharSequence... values) {
        return NonEmptyChecker.super.allNonEmpty(values);
    }

    @Override
    public int hashCode() {
        // Folds the six field hashes with multiplier 31 in declaration order; every field must be
        // non-null here, since hashCode is called on each directly.
        return ((((this.appId.hashCode() * 31 + this.partnerId.hashCode()) * 31 + this.prepayId.hashCode()) * 31
                + this.nonceStr.hashCode()) * 31 + this.timestamp.hashCode()) * 31 + this.sign.hashCode();
    }

    @Override
    public boolean isValid() {
        return allNonEmpty(this.appId, this.partnerId, this.prepayId, this.nonceStr, this.timestamp, this.sign);
    }

    @Override
    public String toString() {
        // Prints every field, sign included, in declaration order; a null field shows as "null".
        String str = this.appId;
        String str2 = this.partnerId;
        String str3 = this.prepayId;
        String str4 = this.nonceStr;
        String str5 = this.timestamp;
        String str6 = this.sign;
        return "WechatOrder(appId=" + str + ", partnerId=" + str2 + ", prepayId=" + str3 + ", nonceStr=" + str4 + ", timestamp=" + str5 + ", sign=" + str6 + ")";
    }

    @Override
    public boolean equals(Object obj) {
        // The same instance is equal at once; otherwise the other must be a WechatOrder whose six
        // fields each match by Intrinsics.areEqual, which treats two nulls as equal.
        if (this != obj) {
            if (obj instanceof WechatOrder) {
                WechatOrder wechatOrder = (WechatOrder) obj;
                return kotlin.jvm.internal.Intrinsics.areEqual(this.appId, wechatOrder.appId) && kotlin.jvm.internal.Intrinsics.areEqual(this.partnerId, wechatOrder.partnerId) && kotlin.jvm.internal.Intrinsics.areEqual(this.prepayId, wechatOrder.prepayId) && kotlin.jvm.internal.Intrinsics.areEqual(this.nonceStr, wechatOrder.nonceStr) && kotlin.jvm.internal.Intrinsics.areEqual(this.timestamp, wechatOrder.timestamp) && kotlin.jvm.internal.Intrinsics.areEqual(this.sign, wechatOrder.sign);
            }
            return false;
        }
        return true;
    }
}
