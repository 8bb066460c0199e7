/*
 * Gson-mapped pre-order record. Its isValid decides whether the order is complete: the three
 * string fields must be non-empty, the nested order must exist and report itself valid, and the
 * payment type must equal the code's fixed string, ignoring case. equals compares all four fields
 * with null-tolerant checks, and hashCode combines the same four fields.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public final class PreOrder implements NonEmptyChecker {

    /**
     * 订单号
     */
    @SerializedName("out_trade_no")
    private String outTradeNo;

    /**
     * 支付类型
     */
    @SerializedName("payment")
    private String payment;

    /**
     * 预订单ID
     */
    @SerializedName("preorder_id")
    private String preOrderId;

    /**
     * 预订单信息主体
     */
    @SerializedName("preorder")
    private WechatOrder preOrder;

    @Override
    public boolean allNonEmpty(CharSequence... values) {
        // Uses the NonEmptyChecker default, which isValid applies to the three string fields.
        return NonEmptyChecker.super.allNonEmpty(values);
    }

    @Override
    public boolean isValid() {
        // The && chain stops early, so preOrder.isValid runs only after the null check has passed.
        // A payment value that differs from the fixed string only in letter case still passes the
        // last test.
        return allNonEmpty(outTradeNo, payment, preOrderId)
                && preOrder != null && preOrder.isValid()
                && kotlin.text.StringsKt.equals(payment, "wechat", true);
    }

    public final String getOutTradeNo() {
        return outTradeNo;
    }

    public final String getPreOrderId() {
        return preOrderId;
    }

    public final WechatOrder getPreOrder() {
        return preOrder;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PreOrder)) return false;

        PreOrder otherPreOrder = (PreOrder) other;

        if (!KotlinStubsKt.objectsEqual(outTradeNo, otherPreOrder.outTradeNo)) return false;
        if (!KotlinStubsKt.objectsEqual(payment, otherPreOrder.payment)) return false;
        if (!KotlinStubsKt.objectsEqual(preOrderId, otherPreOrder.preOrderId)) return false;
        if (!KotlinStubsKt.objectsEqual(preOrder, otherPreOrder.preOrder)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in the order equals compares them, each step being result = 31 * result
        // + the next hash.
        int result = outTradeNo.hashCode();
        result = 31 * result + payment.hashCode();
        result = 31 * result + preOrderId.hashCode();
        result = 31 * result + preOrder.hashCode();
        return result;
    }


    @Override
    public String toString() {
        // Produces text of the form PreOrder(outTradeNo=…, payment=…, preOrderId=…, preOrder=…),
        // with the nested order printed through its own toString.
        StringBuilder sb = new StringBuilder("PreOrder(");
        sb.append("outTradeNo=").append(outTradeNo);
        sb.append(", payment=").append(payment);
        sb.append(", preOrderId=");
        sb.append(preOrderId);
        sb.append(", preOrder=");
        sb.append(preOrder);
        sb.append(')');
        return sb.toString();
    }
}
