package server;

import static server.OrderingBackend.num;
import static server.OrderingBackend.o;
import static server.OrderingBackend.objs;
import static server.OrderingBackend.ok;
import static server.OrderingBackend.str;
import static server.OrderingBackend.with;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.Accounts.Customer;
import server.OrderingBackend.Refusal;
import server.OrderingBackend.Req;

/**
 * Orders: payment method, placing (priced from the menu, vouchers, opening hours, delivery zone,
 * first-order OTP), payment status, tracking steps that advance with time, driver and curbside
 * check-in, and each customer's previous and favourite orders.
 */
final class Orders {
    /** Tracking steps and the minutes after payment at which each is reached. */
    private static final Object[][] STEPS = {{"order_placed", 0}, {"preparation", 1}, {"in_the_oven", 4},
            {"ready", 10}, {"out_for_delivery", 12}, {"complete", 25}};
    /** What the tracker says at each status, in English and Indonesian. */
    private static final Map<String, String[]> SAID = Map.of("pending", new String[]{"Waiting for your payment", "Menunggu pembayaran Anda"},
            "order_placed", new String[]{"Your order has been received", "Pesanan Anda telah diterima"},
            "preparation", new String[]{"We are making your order", "Pesanan Anda sedang dibuat"},
            "in_the_oven", new String[]{"Your pizza is in the oven", "Pizza Anda sedang dipanggang"},
            "ready_to_delivery", new String[]{"Your order is ready and waiting for a driver", "Pesanan Anda siap diantar"},
            "ready_to_pickup", new String[]{"Your order is ready for pickup", "Pesanan Anda siap diambil"},
            "out_for_delivery", new String[]{"Your order is on its way", "Pesanan Anda sedang diantar"},
            "complete", new String[]{"Enjoy your meal", "Selamat menikmati"});

    static final class Order {
        String id, track, customer, email, phone, store, method, address, payment;
        double lat, lng;
        long at, paidAt, total;
        boolean fav;
        JsonObject lastAddress;
        final List<JsonObject> lines = new ArrayList<>(), checkins = new ArrayList<>();
    }

    private final OrderingBackend b;
    private final Map<String, Order> byId = new LinkedHashMap<>();
    private final Map<String, Integer> sold = new HashMap<>();
    private long nextOrder = 100000001;

    Orders(OrderingBackend b) {
        this.b = b;
    }

    void register() {
        b.post("setPaymentMethod", r -> {
            Customer c = b.accounts.customer(r.s("customer_id"));
            c.payment = payment(r.s("payment_code"));
            return ok("Payment method saved");
        });
        b.post("placeOrderNew", r -> place(r, b.accounts.customer(r.s("customer_id"))));
        b.post("placeOrderV2", r -> place(r, null));
        b.get("getOrderStatus", r -> {
            Order o = order(r.s("order_id"));
            boolean paid = o.paidAt > 0;
            return ok(paid ? "Your order has been placed" : "Payment has not been received for this order",
                    "order_status", paid ? "success" : "failed", "data", placed(o));
        });
        b.get("orderTracker", r -> {
            JsonArray a = new JsonArray();
            String k = r.s("keyword");
            boolean map = false;
            for (Order o : latest()) {
                if (k.isEmpty() || !(o.id.equals(k) || o.track.equalsIgnoreCase(k) || Accounts.phone(o.phone).equals(Accounts.phone(k)))) continue;
                JsonObject s = b.catalog.store(o.store);
                String st = status(o);
                boolean delivery = o.method.startsWith("delivery");
                // The map shows the latest order while a driver brings it.
                map |= a.size() == 0 && st.equals("out_for_delivery");
                a.add(o("order_id", o.id, "tracking_code", o.track, "store_code", o.store, "order_date", Accounts.date(o.at),
                        "order_placed_time", Accounts.date(o.at), "status", st, "shipping_method", delivery ? "Delivery" : "Carry-Out",
                        "address", o.address, "lat_store", Catalog.num2(s, "lat"), "long_store", Catalog.num2(s, "lng"),
                        "lat_destination", o.lat, "long_destination", o.lng,
                        "order_deliver_date", st.equals("complete") ? Accounts.date(o.paidAt + 25 * 60_000) : "",
                        "status_time", o("status_time", o.paidAt == 0 ? "" : Accounts.date(o.paidAt + (delivery ? 25 : 10) * 60_000),
                                "en_msg", SAID.get(st)[0], "status_message", SAID.get(st)[1], "qr", o.track,
                                "finish", st.equals("complete") ? "1" : "0")));
            }
            if (a.size() == 0) throw new Refusal("No order found");
            return ok(null, "data", a, "showmap", map);
        });
        b.get("getDriverInfo", r -> {
            Order o = order(r.s("order_id"));
            if (!o.email.equalsIgnoreCase(r.s("email")) && !Accounts.phone(o.phone).equals(Accounts.phone(r.s("phone_number")))) {
                throw new Refusal("Order not found");
            }
            String s = status(o);
            if (!o.method.startsWith("delivery") || !(s.equals("out_for_delivery") || s.equals("complete"))) {
                throw new Refusal("A driver has not been assigned yet");
            }
            JsonArray drivers = b.catalog.menu.getAsJsonArray("drivers");
            return ok(null, "data", o("driver_number", drivers.get((int) (Long.parseLong(o.id) % drivers.size()))));
        });
        b.post("updateVehicleInfo", r -> {
            Order o = order(r.s("order_id"));
            if (o.customer != null && !o.customer.equals(r.s("customer_id"))) throw new Refusal("Order not found");
            if (!o.method.startsWith("carryout")) throw new Refusal("Check-in is only for pickup orders");
            if (r.s("vehicle_number").isEmpty()) throw new Refusal("Enter vehicle number");
            o.checkins.add(o("date", Accounts.date(b.now()), "vehicleNumber", r.s("vehicle_number")));
            return ok("Thank you, the store will bring your order to your car", "datetime", o.checkins);
        });
        b.get("getPreviousOrder", r -> history(r, false));
        b.get("getFavoriteOrder", r -> history(r, true));
    }

    /** Orders, latest first. */
    private List<Order> latest() {
        List<Order> l = new ArrayList<>(byId.values());
        Collections.reverse(l);
        return l;
    }

    int sold(String sku) {
        return sold.getOrDefault(sku, 0);
    }

    int count(Customer c) {
        return (int) byId.values().stream().filter(o -> c.id.equals(o.customer)).count();
    }

    /** Whether the customer has ordered this sku before (single-use coupon deals). */
    boolean used(String customerId, String sku) {
        return byId.values().stream().anyMatch(o -> customerId.equals(o.customer)
                && o.lines.stream().anyMatch(l -> sku.equals(str(l, "sku"))));
    }

    void markPaid(String id) {
        order(id).paidAt = b.now();
    }

    private Order order(String id) {
        Order o = byId.get(id);
        if (o == null) throw new Refusal("Order not found");
        return o;
    }

    private String payment(String code) {
        for (JsonObject m : objs(b.catalog.menu.get("payment_methods"))) {
            if (str(m, "value").equals(code)) return code;
        }
        throw new Refusal("This payment method is not available");
    }

    /** Where an order stands: "pending" until paid, then a step by the minutes since payment. */
    String status(Order o) {
        if (o.paidAt == 0) return "pending";
        long minutes = (b.now() - o.paidAt) / 60_000;
        boolean delivery = o.method.startsWith("delivery");
        String s = "order_placed";
        for (Object[] step : STEPS) {
            if (minutes < (int) step[1]) break;
            if (step[0].equals("out_for_delivery") && !delivery) continue;
            s = step[0].equals("ready") ? (delivery ? "ready_to_delivery" : "ready_to_pickup") : (String) step[0];
        }
        return s;
    }

    private JsonObject placed(Order o) {
        long tax = num(b.catalog.menu, "tax_percent");
        // An unpaid online order's payment page: here the page that reports its payment status.
        String pay = o.paidAt > 0 ? null : b.baseUrl() + "getOrderStatus?order_id=" + o.id;
        return o("order_id", o.id, "tracking_code", o.track, "total", String.valueOf(o.total),
                "revenue", String.valueOf(Math.round(o.total * 100.0 / (100 + tax))), "redirect_url", pay);
    }

    private JsonObject place(Req r, Customer c) {
        String method = r.s("service_method");
        boolean delivery = method.equals("delivery_delivery");
        if (!delivery && !method.equals("carryout_carryout")) throw new Refusal("Choose delivery or carry-out");
        JsonObject store = b.catalog.store(r.s("store_code"));
        if (store == null) throw new Refusal("Store not found");
        if (!b.catalog.open(store)) throw new Refusal("Store is closed. Opening hours " + str(store, "open") + " - " + str(store, "close"));
        String service = str(store, "service");
        if (delivery && service.equals("take away")) throw new Refusal("This store only takes pickup orders");
        if (!delivery && service.equals("delivery")) throw new Refusal("This store only delivers");
        double lat = r.d("latitude"), lng = r.d("longitude");
        if (delivery && (Double.isNaN(lat) || b.catalog.km(store, lat, lng) > b.catalog.menu.get("delivery_radius_km").getAsDouble())) {
            throw new Refusal("Your address is outside this store's delivery area");
        }
        if (r.s("firstname").isEmpty() || !r.s("email").contains("@") || Accounts.phone(r.s("contact_number")).length() < 8) {
            throw new Refusal("Name, email and mobile number are required");
        }
        Order o = new Order();
        long subtotal = 0;
        for (JsonObject l : objs(JsonParser.parseString(r.s("items").isEmpty() ? "[]" : r.s("items")))) {
            String sku = str(l, "sku"), options = str(l, "options");
            JsonObject deal = b.catalog.deals.get(sku);
            if (deal != null && !str(b.catalog.dealJson(deal), "service_method").contains(delivery ? "Delivery" : "Carry-Out")) {
                throw new Refusal(str(deal, "name_en") + " is not available for " + (delivery ? "delivery" : "carry-out"));
            }
            Object[] priced = b.catalog.line(sku, options);
            long qty = Math.max(1, num(l, "qty"));
            subtotal += (long) priced[1] * qty;
            o.lines.add(o("sku", sku, "name", priced[0], "price", String.valueOf((long) priced[1] * qty), "qty", qty));
        }
        if (o.lines.isEmpty()) throw new Refusal("Your cart is empty");
        // Tax on top of the item prices, as the app adds it: the voucher minimum and the total count it.
        long taxed = subtotal + subtotal * num(b.catalog.menu, "tax_percent") / 100;
        o.payment = payment(r.s("payment_code").isEmpty() && c != null ? String.valueOf(c.payment) : r.s("payment_code"));
        Accounts.Voucher voucher = null;
        long discount = 0;
        if (c != null) {
            if (!r.s("anotherOrder").equals("1") && byId.values().stream().anyMatch(p -> c.id.equals(p.customer)
                    && b.now() - p.at < 3_600_000 && !status(p).equals("complete"))) {
                return o("status", "failed", "message", "Your last order is still on its way. Do you want to place another order?",
                        "message_idn", "Pesanan terakhir Anda masih diproses. Apakah Anda ingin membuat pesanan lain?");
            }
            if (!r.s("voucher").isEmpty()) {
                voucher = b.accounts.voucher(r.s("voucher"), c.phone, taxed);
                discount = num(voucher.template, "amount");
            }
        }
        o.total = Math.max(0, taxed - discount);
        JsonObject cod = b.catalog.menu.getAsJsonObject("config").getAsJsonObject("cod_limit").getAsJsonObject("data");
        if (o.payment.equals("cashondelivery") && "true".equals(str(cod, "status")) && o.total > Long.parseLong(str(cod, "limit"))) {
            throw new Refusal("Cash on delivery is available for orders up to Rp " + str(cod, "limit"));
        }
        if (c != null && count(c) == 0 && (r.s("otp").isEmpty() || !b.accounts.phoneVerified(c.phone, r.s("otp")))) throw new Refusal("Invalid OTP");
        if (voucher != null) voucher.used = true;
        o.id = String.valueOf(nextOrder++);
        o.track = Long.toString(Math.abs(OrderingBackend.RANDOM.nextLong()), 36).substring(0, 8).toUpperCase();
        o.customer = c == null ? null : c.id;
        o.email = r.s("email");
        o.phone = r.s("contact_number");
        o.store = str(store, "code");
        o.method = method;
        o.address = delivery ? (r.s("address").isEmpty() ? r.s("substreet") : r.s("address")) : str(store, "address");
        o.lat = delivery ? lat : Catalog.num2(store, "lat");
        o.lng = delivery ? lng : Catalog.num2(store, "lng");
        o.at = b.now();
        o.paidAt = b.catalog.menu.getAsJsonArray("online_payments").contains(new JsonPrimitive(o.payment)) ? 0 : o.at;
        o.fav = r.s("fav_order").equals("1");
        if (delivery) {
            o.lastAddress = o("entity_id", r.s("address_id"), "firstname", r.s("firstname"), "street", o.address,
                    "address_slug", r.s("place"), "city", r.s("city"), "region", r.s("region"), "postcode", r.s("post_code"),
                    "store_code", o.store, "latitude", String.valueOf(lat), "longitude", String.valueOf(lng));
            if (c != null) c.addresses.stream().filter(a -> str(a, "entity_id").equals(r.s("address_id"))).findFirst().ifPresent(a ->
                    with(o.lastAddress, "street", str(a, "street"), "address_slug", str(a, "address_slug"), "city", str(a, "city"),
                            "region", str(a, "region"), "postcode", str(a, "postcode")));
        }
        o.lines.forEach(l -> sold.merge(str(l, "sku"), (int) num(l, "qty"), Integer::sum));
        byId.put(o.id, o);
        return ok("Your order has been placed", "order_status", o.paidAt > 0 ? "success" : "pending", "data", placed(o));
    }

    private JsonObject history(Req r, boolean favourites) {
        Customer c = b.accounts.customer(r.s("customer_id"));
        JsonArray a = new JsonArray();
        for (Order o : latest()) {
            if (!c.id.equals(o.customer) || (favourites && !o.fav)) continue;
            JsonArray items = new JsonArray();
            o.lines.forEach(l -> items.add(o("name", str(l, "name"), "price", str(l, "price"))));
            a.add(favourites ? o("entity_id", o.id, "items", items)
                    : o("entity_id", o.id, "store_code", o.store, "shipping_method", o.method, "shipping_address", o.address,
                    "items", items, "last_address", o.lastAddress));
        }
        return ok(a.size() == 0 ? "No orders yet" : null, "data", a);
    }
}
