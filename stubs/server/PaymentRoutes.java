// Stands in for the app's backend: carts, coupons, brand coupons, orders, payments and refunds (Retrofit
// PaymentsApis) and the older Volley payment records (PaymentsAPI, PaymentsOldAPI). The gateway itself is
// outside: a success payment is taken as captured when it names the order's gateway order, a gateway
// payment id and a signature, as the checkout reported them.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class PaymentRoutes {
    private PaymentRoutes() {
    }

    static final double GST_PERCENT = 18.0;
    static final double GATEWAY_FEE_PERCENT = 2.0;

    static void register(Router r, Store s) {
        String p = "/v1/payments";
        // carts
        r.post(p + "/carts", q -> {
            JsonObject b = q.body();
            JsonObject items = new JsonObject();
            if (b.has("items") && b.get("items").isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : b.getAsJsonObject("items").entrySet()) {
                    JsonObject it = priced(s, e.getValue().getAsJsonObject());
                    items.add(Json.str(it, "id", e.getKey()), it);
                }
            }
            if (items.size() == 0) throw Res.fail(400, 18140, "A cart needs at least one item");
            JsonObject cart = Json.obj("authorId", q.me(), "state", "created", "items", items,
                    "currency", Json.str(b, "currency", "INR"), "coupon", null, "__v", 0);
            s.insert("carts", cart);
            return Res.api(total(s, cart));
        });
        r.get(p + "/carts/{cartId}", q -> Res.api(total(s, cart(s, q, false))));
        r.post(p + "/carts/{cartId}/items", q -> {
            JsonObject c = cart(s, q, true);
            JsonObject it = priced(s, q.body());
            if (c.getAsJsonObject("items").has(Json.str(it, "id"))) throw Res.fail(409, 308, "Item already in cart");
            c.getAsJsonObject("items").add(Json.str(it, "id"), it);
            return Res.api(total(s, c));
        });
        r.patch(p + "/carts/{cartId}/items/{itemId}", q -> {
            JsonObject c = cart(s, q, true);
            JsonObject it = item(c, q.param("itemId"));
            int n = q.qInt("numQuantity", 1);
            if (n < 1) throw Res.fail(400, 18140, "numQuantity must be at least 1");
            it.addProperty("quantity", n);
            return Res.api(total(s, c));
        });
        r.delete(p + "/carts/{cartId}/items/{itemId}", q -> {
            JsonObject c = cart(s, q, true);
            item(c, q.param("itemId"));
            c.getAsJsonObject("items").remove(q.param("itemId"));
            return Res.api(total(s, c));
        });
        r.put(p + "/carts/{cartId}/coupon/{couponId}", q -> {
            JsonObject c = cart(s, q, true);
            String ref = q.param("couponId");
            JsonObject coupon = s.get("coupons", ref);
            if (coupon == null) coupon = s.first("coupons", x -> ref.equalsIgnoreCase(Json.str(x, "code")));
            if (coupon == null) throw Res.notFound(300, "Coupon");
            if (c.has("coupon") && c.get("coupon").isJsonObject()) throw Res.fail(409, 305, "A coupon is already applied");
            long now = System.currentTimeMillis();
            if (now < Json.num(coupon, "validFromTimestamp", 0) || now > Json.num(coupon, "validTillTimestamp", Long.MAX_VALUE)) {
                throw Res.notFound(300, "Coupon");
            }
            if (Json.dbl(total(s, c), "totalCartAmount", 0) < Json.dbl(coupon, "minEligibleCartAmount", 0)) {
                throw Res.fail(400, 303, "Cart amount is too low for this coupon");
            }
            String cid = Json.str(coupon, "_id");
            String me = q.me();
            int used = s.count("carts", x -> me.equals(Json.str(x, "authorId")) && "paid".equals(Json.str(x, "state"))
                    && x.has("coupon") && x.get("coupon").isJsonObject() && cid.equals(Json.str(x.getAsJsonObject("coupon"), "_id")));
            if (used >= Json.num(coupon, "maxUsagePerUser", 1)) throw Res.fail(409, 304, "Coupon already used");
            c.add("coupon", coupon.deepCopy());
            return Res.api(total(s, c));
        });
        r.delete(p + "/carts/{cartId}/coupon", q -> {
            JsonObject c = cart(s, q, true);
            if (!c.has("coupon") || !c.get("coupon").isJsonObject()) throw Res.fail(400, 306, "No coupon applied on the cart");
            c.add("coupon", null);
            return Res.api(total(s, c));
        });
        r.delete(p + "/carts/{cartId}", q -> {
            JsonObject c = cart(s, q, true);
            c.add("items", new JsonObject());
            c.add("coupon", null);
            total(s, c);
            return Res.api(true);
        });
        // coupons
        r.get(p + "/coupons", q -> {
            long now = System.currentTimeMillis();
            JsonArray out = new JsonArray();
            for (JsonObject c : s.newest("coupons", x -> now >= Json.num(x, "validFromTimestamp", 0)
                    && now <= Json.num(x, "validTillTimestamp", Long.MAX_VALUE))) out.add(c);
            return Res.api(out);
        });
        r.get(p + "/coupons/code/{couponCode}", q -> {
            String code = q.param("couponCode");
            JsonObject c = s.first("coupons", x -> code.equalsIgnoreCase(Json.str(x, "code")));
            if (c == null) throw Res.notFound(300, "Coupon");
            return Res.api(c);
        });
        r.get(p + "/coupons/{couponId}", q -> Res.api(s.require("coupons", q.param("couponId"), 300)));
        // brand coupons (seeded: brand_coupons, user_brand_coupons)
        r.get(p + "/brand-coupons/users/{userId}/count", q -> Res.api(userBrandCoupons(s, q.param("userId"), null).size()));
        r.get(p + "/brand-coupons/{couponId}", q -> {
            JsonObject c = s.require("brand_coupons", q.param("couponId"), 300).deepCopy();
            if (q.qBool("withBrand")) c.add("brand", Users.view(s, Json.str(c, "brandId"), q.userId()));
            return Res.api(c);
        });
        r.get(p + "/brand-coupons/users/{userId}", q -> {
            JsonArray out = new JsonArray();
            for (JsonObject u : Store.afterPage(userBrandCoupons(s, q.param("userId"), q.q("brandId")), q.q("after"), q.qInt("pageSize", 10))) {
                JsonObject v = u.deepCopy();
                v.add("brand", Users.view(s, Json.str(u, "brandId"), q.userId()));
                JsonObject c = s.get("brand_coupons", Json.str(u, "couponId"));
                v.add("coupon", c);
                out.add(v);
            }
            return Res.api(out);
        });
        // orders
        r.post(p + "/orders", q -> {
            JsonObject b = q.body();
            JsonObject c = s.get("carts", Json.str(b, "cartId"));
            if (c == null || !q.me().equals(Json.str(c, "authorId"))) throw Res.notFound(301, "Cart");
            if ("paid".equals(Json.str(c, "state"))) throw Res.fail(409, 302, "Cart already processed");
            total(s, c);
            double cartValue = Json.dbl(c, "finalCartAmount", 0);
            JsonArray taxes = new JsonArray();
            JsonArray charges = new JsonArray();
            double taxValue = 0, chargeValue = 0;
            for (String t : Json.strings(b.get("standardTaxes"))) {
                if (!t.equals("GST_18")) continue;
                double v = round2(cartValue * GST_PERCENT / 100);
                taxValue += v;
                taxes.add(Json.obj("name", "GST @ 18%", "summary", null, "type", "PERCENTAGE", "value", GST_PERCENT, "finalValue", v));
            }
            for (String ch : Json.strings(b.get("standardCharges"))) {
                if (!ch.equals("GATEWAY_FEE")) continue;
                double v = round2(cartValue * GATEWAY_FEE_PERCENT / 100);
                chargeValue += v;
                charges.add(Json.obj("name", "Gateway fee", "summary", null, "type", "PERCENTAGE", "value", GATEWAY_FEE_PERCENT, "finalValue", v));
            }
            String gateway = Json.str(b, "gateway", "RAZORPAY");
            JsonObject o = Json.obj("gatewayOrderId", gateway.equals("RAZORPAY") ? "order_" + s.randomHex(7) : null,
                    "gateway", gateway, "cartId", Json.str(c, "_id"), "state", "created", "authorId", q.me(),
                    "finalCartValue", cartValue, "taxes", taxes, "charges", charges, "finalTaxesValue", round2(taxValue),
                    "finalChargesValue", round2(chargeValue), "currency", Json.str(c, "currency", "INR"),
                    "finalOrderValue", (long) Math.ceil(cartValue + taxValue + chargeValue),
                    "notes", b.has("notes") && b.get("notes").isJsonObject() ? b.get("notes") : new JsonObject(), "__v", 0);
            s.insert("orders", o);
            c.addProperty("state", "attempted");
            return Res.api(o);
        });
        r.get(p + "/orders/{orderId}", q -> Res.api(order(s, q.param("orderId"), q.me())));
        r.post(p + "/orders/{orderId}/sync", q -> {
            JsonObject o = order(s, q.param("orderId"), q.me());
            String oid = Json.str(o, "_id");
            if (s.first("payments", x -> oid.equals(Json.str(x, "orderId")) && "captured".equals(Json.str(x, "state"))) != null) {
                markPaid(s, o);
            } else if (s.first("payments", Store.eq("orderId", oid)) != null) {
                o.addProperty("state", "attempted");
            }
            return Res.api(o);
        });
        // payments
        r.post(p + "/payments", q -> {
            JsonObject b = q.body();
            JsonObject o = order(s, Json.str(b, "orderId"), q.me());
            if ("paid".equals(Json.str(o, "state"))) throw Res.fail(409, 302, "Order already paid");
            boolean ok = Json.bool(b, "success");
            String gatewayPaymentId = Json.str(b, "gatewayPaymentId");
            String signature = Json.str(b, "signature");
            if (ok) {
                String gatewayOrderId = Json.str(b, "gatewayOrderId");
                if (Json.str(o, "gatewayOrderId") != null && !Json.str(o, "gatewayOrderId").equals(gatewayOrderId)) {
                    throw Res.fail(400, 311, "Payment not found on gateway");
                }
                if (gatewayPaymentId == null || gatewayPaymentId.isBlank() || signature == null || signature.isBlank()) {
                    throw Res.fail(400, 310, "Payment signature mismatch");
                }
            }
            JsonObject pay = Json.obj("orderId", Json.str(o, "_id"), "cartId", Json.str(o, "cartId"), "authorId", q.me(),
                    "refundId", null, "state", ok ? "captured" : "failed", "currency", Json.str(o, "currency", "INR"),
                    "finalOrderAmount", Json.num(o, "finalOrderValue", 0), "gateway", Json.str(b, "paymentGateway", "RAZORPAY"),
                    "method", ok ? "card" : "na", "txnAmount", ok ? Json.num(o, "finalOrderValue", 0) : 0, "txnId", gatewayPaymentId,
                    "txnTimestamp", s.now(), "txnSignature", signature,
                    "notes", b.has("notes") && b.get("notes").isJsonObject() ? b.get("notes") : new JsonObject(), "__v", 0);
            s.insert("payments", pay);
            if (ok) markPaid(s, o);
            else o.addProperty("state", "attempted");
            return Res.api(pay);
        });
        r.get(p + "/payments/{paymentId}", q -> {
            JsonObject pay = s.require("payments", q.param("paymentId"), 312);
            if (!q.me().equals(Json.str(pay, "authorId"))) throw Res.notFound(312, "Payment");
            return Res.api(pay);
        });
        r.get(p + "/payments/authors/{userId}", q -> {
            JsonArray out = new JsonArray();
            for (JsonObject x : Store.afterPage(s.newest("payments", Store.eq("authorId", q.param("userId"))), q.q("after"), q.qInt("pageSize", 10))) out.add(x);
            return Res.api(out);
        });
        // refunds (seeded)
        r.get(p + "/refunds/{refundId}", q -> {
            JsonObject x = s.require("refunds", q.param("refundId"), 315);
            if (!q.q("beneficiaryId", "").equals(Json.str(x, "beneficiaryUserId"))) throw Res.notFound(315, "Refund");
            return Res.api(x);
        });

        // Volley PaymentsAPI (payment records of sponsorship deals) and PaymentsOldAPI
        r.post("/api/v1/payment/author", q -> {
            JsonObject rec = q.body();
            rec.addProperty("authorId", q.me());
            s.insert("payment_records", rec);
            return Res.rawData(new com.google.gson.JsonPrimitive(Json.str(rec, "_id")), "Payment recorded");
        });
        r.patch("/api/v1/payment/author", q -> {
            JsonObject rec = s.require("payment_records", q.q("id"), 312);
            if (!q.me().equals(Json.str(rec, "authorId"))) throw Res.notFound(312, "Payment");
            Json.merge(rec, q.body(), "_id", "authorId", "createdAt", "order");
            return Res.rawData(new com.google.gson.JsonPrimitive(Json.str(rec, "_id")), "Payment updated");
        });
        r.get("/api/v1/payment/author", q -> {
            List<JsonElement> out = new ArrayList<>(s.newest("payments", Store.eq("authorId", q.q("authorId", q.me()))));
            return Res.paginated(out, q.qInt("page", 1), q.qInt("size", 20));
        });
        r.post("/api/2020_07/payments", q -> {
            JsonObject rec = q.body();
            rec.addProperty("authorId", q.me());
            s.insert("payment_records", rec);
            return Res.rawData(new com.google.gson.JsonPrimitive(Json.str(rec, "_id")), "Payment recorded");
        });
        r.get("/api/2020_07/payments/coupon/{coupon}", q -> {
            String code = q.param("coupon");
            long now = System.currentTimeMillis();
            JsonObject c = s.first("coupons", x -> code.equalsIgnoreCase(Json.str(x, "code")));
            if (c == null || now < Json.num(c, "validFromTimestamp", 0) || now > Json.num(c, "validTillTimestamp", Long.MAX_VALUE)) {
                throw Res.notFound(300, "Coupon");
            }
            double percent = "PERCENTAGE".equals(Json.str(c, "type")) ? Json.dbl(c, "discountValue", 0) : 0;
            return Res.base(Json.obj("coupon_code", Json.str(c, "code"), "percent_discount", percent,
                    "valid_after_timestamp", Json.num(c, "validFromTimestamp", 0),
                    "valid_before_timestamp", Json.num(c, "validTillTimestamp", 0)));
        });
    }

    static double round2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private static JsonObject cart(Store s, Req q, boolean editable) {
        JsonObject c = s.get("carts", q.param("cartId"));
        if (c == null || !q.me().equals(Json.str(c, "authorId"))) throw Res.notFound(301, "Cart");
        if (editable && "paid".equals(Json.str(c, "state"))) throw Res.fail(409, 302, "Cart already processed");
        return c;
    }

    private static JsonObject item(JsonObject cart, String itemId) {
        JsonObject items = cart.getAsJsonObject("items");
        if (!items.has(itemId)) throw Res.fail(404, 307, "Item not in cart");
        return items.getAsJsonObject(itemId);
    }

    /** A cart item priced from the store when it names a campaign or a recharge plan. */
    private static JsonObject priced(Store s, JsonObject item) {
        JsonObject it = item.deepCopy();
        String id = Json.str(it, "id");
        String type = Json.str(it, "type", "");
        if (type.equals("CAMPAIGN")) {
            JsonObject c = CampaignRoutes.campaign(s, id);
            it.addProperty("unitPrice", Json.dbl(c, "participationFeeAmount", 0));
            if (!it.has("name")) it.addProperty("name", Json.str(c, "title"));
        } else if (type.equals("WALLET_RECHARGE_PLAN")) {
            JsonObject plan = s.require("recharge_plans", id, 18135);
            it.addProperty("unitPrice", Json.dbl(plan, "price", 0));
            if (!it.has("name")) it.addProperty("name", Json.str(plan, "title"));
        }
        if (!it.has("quantity") || Json.num(it, "quantity", 0) < 1) it.addProperty("quantity", 1);
        if (!it.has("summary")) it.addProperty("summary", "");
        if (!it.has("currency")) it.addProperty("currency", "INR");
        return it;
    }

    /** Recomputes a cart's totals and coupon discount. */
    static JsonObject total(Store s, JsonObject c) {
        double total = 0;
        int quantity = 0;
        JsonObject items = c.getAsJsonObject("items");
        for (Map.Entry<String, JsonElement> e : items.entrySet()) {
            JsonObject it = e.getValue().getAsJsonObject();
            int n = (int) Json.num(it, "quantity", 1);
            double amount = round2(Json.dbl(it, "unitPrice", 0) * n);
            it.addProperty("totalAmount", amount);
            total += amount;
            quantity += n;
        }
        double discount = 0;
        if (c.has("coupon") && c.get("coupon").isJsonObject()) {
            JsonObject coupon = c.getAsJsonObject("coupon");
            discount = "PERCENTAGE".equals(Json.str(coupon, "type")) ? total * Json.dbl(coupon, "discountValue", 0) / 100
                    : Json.dbl(coupon, "discountValue", 0);
            double cap = Json.dbl(coupon, "maxDiscountValue", 0);
            if (cap > 0) discount = Math.min(discount, cap);
            discount = round2(Math.min(discount, total));
        }
        c.addProperty("numTotalItems", items.size());
        c.addProperty("numTotalQuantity", quantity);
        c.addProperty("totalCartAmount", round2(total));
        c.addProperty("cartTotalAmountDiscountPercentage", total == 0 ? 0 : round2(discount * 100 / total));
        c.addProperty("totalDiscountAmount", discount);
        c.addProperty("finalCartAmount", round2(total - discount));
        c.addProperty("updatedAt", s.now());
        return c;
    }

    private static JsonObject order(Store s, String id, String me) {
        JsonObject o = s.get("orders", id);
        if (o == null || !me.equals(Json.str(o, "authorId"))) throw Res.notFound(309, "Order");
        return o;
    }

    private static void markPaid(Store s, JsonObject o) {
        o.addProperty("state", "paid");
        o.addProperty("updatedAt", s.now());
        JsonObject c = s.get("carts", Json.str(o, "cartId"));
        if (c != null) c.addProperty("state", "paid");
    }

    private static List<JsonObject> userBrandCoupons(Store s, String userId, String brandId) {
        long now = System.currentTimeMillis();
        return s.newest("user_brand_coupons", x -> userId.equals(Json.str(x, "userId"))
                && (brandId == null || brandId.equals(Json.str(x, "brandId"))) && Json.num(x, "expiresAt", Long.MAX_VALUE) >= now);
    }
}
