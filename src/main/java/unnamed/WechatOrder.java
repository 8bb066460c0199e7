package unnamed;

public final class WechatOrder implements NonEmptyChecker {
    @JsonKey("appid")
    private String appId;
    @JsonKey("partnerid")
    private String partnerId;
    @JsonKey("prepayid")
    private String prepayId;
    @JsonKey("nonceStr")
    private String nonceStr;
    @JsonKey("timestamp")
    private String timestamp;
    @JsonKey("sign")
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
        // Needs all six fields to be non-null, because a null field throws NullPointerException
        // here. The fields are combined in declaration order with the usual multiplier of 31.
        return ((((this.appId.hashCode() * 31 + this.partnerId.hashCode()) * 31 + this.prepayId.hashCode()) * 31
                + this.nonceStr.hashCode()) * 31 + this.timestamp.hashCode()) * 31 + this.sign.hashCode();
    }

    @Override
    public boolean isValid() {
        // Valid only when all six strings are non-empty. The check itself comes from the
        // NonEmptyChecker default.
        return allNonEmpty(this.appId, this.partnerId, this.prepayId, this.nonceStr, this.timestamp, this.sign);
    }

    @Override
    public String toString() {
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
        // The same instance is equal at once. Any other type, and null, is never equal. Otherwise
        // all six fields are compared null-tolerantly.
        if (this != obj) {
            if (obj instanceof WechatOrder) {
                WechatOrder wechatOrder = (WechatOrder) obj;
                return EqualityUtils.areEqual(this.appId, wechatOrder.appId) && EqualityUtils.areEqual(this.partnerId, wechatOrder.partnerId) && EqualityUtils.areEqual(this.prepayId, wechatOrder.prepayId) && EqualityUtils.areEqual(this.nonceStr, wechatOrder.nonceStr) && EqualityUtils.areEqual(this.timestamp, wechatOrder.timestamp) && EqualityUtils.areEqual(this.sign, wechatOrder.sign);
            }
            return false;
        }
        return true;
    }
}
