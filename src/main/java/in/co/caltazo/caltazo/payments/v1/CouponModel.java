/*
 * Holds one coupon as parsed from JSON by Gson: its code, its percentage discount and a validity
 * window given by two timestamps. The fields are boxed types, so a key missing from the JSON stays
 * null rather than becoming zero. The no-argument constructor gives Gson a constructor to use when
 * it creates the object before filling the fields.
 */
package in.co.caltazo.caltazo.payments.v1;

import com.google.gson.annotations.SerializedName;

public class CouponModel {
    @SerializedName("coupon_code") private String couponCode;
    @SerializedName("percent_discount") private Double percentDiscount;
    @SerializedName("valid_after_timestamp") private Long validAfter;
    @SerializedName("valid_before_timestamp") private Long validBefore;

    public CouponModel(String couponCode, Double percentDiscount, Long validAfter, Long validBefore) {
        this.couponCode = couponCode;
        this.percentDiscount = percentDiscount;
        this.validAfter = validAfter;
        this.validBefore = validBefore;
    }

    public CouponModel() {
    }

    public String getCouponCode() {
        return couponCode;
    }

    public Double getPercentDiscount() {
        return percentDiscount;
    }

    public Long getValidAfter() {
        return validAfter;
    }

    public Long getValidBefore() {
        return validBefore;
    }
}
