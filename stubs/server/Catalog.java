package server;

import static server.OrderingBackend.fail;
import static server.OrderingBackend.num;
import static server.OrderingBackend.o;
import static server.OrderingBackend.objs;
import static server.OrderingBackend.ok;
import static server.OrderingBackend.str;
import static server.OrderingBackend.with;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import server.OrderingBackend.Refusal;
import server.OrderingBackend.Req;

/**
 * The menu, stores and pages of menu.json and what is computed from them: pizza sizes and crusts,
 * deal choices and prices, best sellers, opening hours, nearest stores and delivery zones.
 */
final class Catalog {
    static final String DAYS = "Monday,Tuesday,Wednesday,Thursday,Friday,Saturday,Sunday";

    private final OrderingBackend b;
    final JsonObject menu;
    final List<JsonObject> stores = new ArrayList<>();
    final Map<String, JsonObject> deals = new LinkedHashMap<>(), pizzas = new LinkedHashMap<>(),
            variants = new HashMap<>(), items = new HashMap<>();
    final Map<String, String> section = new HashMap<>(), parent = new HashMap<>(), toppings = new HashMap<>();
    private final Map<String, Long> crustExtra = new HashMap<>();
    private final JsonArray pizzaCategories = new JsonArray();
    private final long loadedAt = System.currentTimeMillis() / 1000;

    Catalog(OrderingBackend b, JsonObject menu) {
        this.b = b;
        this.menu = menu;
        images(menu, b.baseUrl());
        stores.addAll(objs(menu.get("stores")));
        long id = 1;
        for (JsonObject t : objs(menu.get("toppings"))) {
            t.addProperty("id", id++);
            toppings.put(str(t, "opt_code"), str(t, "opt_name_en"));
        }
        JsonArray sizes = menu.getAsJsonArray("sizes");
        for (JsonObject in : objs(menu.get("pizza_categories"))) {
            JsonObject cat = in.deepCopy();
            JsonArray products = new JsonArray();
            for (JsonObject p : objs(in.get("products"))) {
                JsonObject out = copy(p, "prices", "default_topping");
                String sku = str(p, "sku");
                JsonArray options = new JsonArray();
                for (int s = 0; s < sizes.size(); s++) {
                    for (JsonObject crust : objs(menu.get("crusts"))) {
                        JsonElement extra = crust.getAsJsonArray("extra").get(s);
                        if (extra.isJsonNull()) continue;
                        String size = sizes.get(s).getAsString(), v = sku + "-" + size.charAt(0) + str(crust, "code");
                        JsonObject option = o("sku", v, "size", size, "crust", str(crust, "crust"), "name_en", str(p, "name_en"),
                                "name_idn", str(p, "name_id"), "default_topping", str(p, "default_topping"),
                                "price", String.valueOf(p.getAsJsonArray("prices").get(s).getAsLong() + extra.getAsLong()),
                                "topping_price", menu.getAsJsonArray("topping_price").get(s).getAsString());
                        options.add(option);
                        variants.put(v, option);
                        parent.put(v, sku);
                        crustExtra.put(v, extra.getAsLong());
                    }
                }
                products.add(with(out, "id", id++, "category_id", Long.parseLong(str(cat, "category_id")), "type", "pizza", "options", options));
                pizzas.put(sku, out);
            }
            cat.add("products", products);
            pizzaCategories.add(cat);
        }
        for (String group : new String[]{"side_categories", "beverage_categories"}) {
            for (JsonObject c : objs(menu.get(group))) {
                for (JsonObject p : objs(c.get("products"))) {
                    with(p, "id", id++, "category_id", Long.parseLong(str(c, "category_id")), "type", group.startsWith("side") ? "sides" : "beverage");
                    items.put(str(p, "sku"), p);
                    if (p.has("options")) p.getAsJsonObject("options").asMap().values().forEach(l -> objs(l).forEach(i -> items.put(str(i, "sku"), i)));
                }
            }
        }
        objs(menu.get("sambal")).forEach(s -> items.put(str(s, "sku"), s));
        items.put(str(menu.get("delivery_product"), "sku"), menu.getAsJsonObject("delivery_product"));
        for (Map.Entry<String, JsonElement> s : menu.getAsJsonObject("deals").entrySet()) {
            for (JsonObject d : objs(s.getValue().getAsJsonObject().get("items"))) {
                d.addProperty("id", id++);
                deals.put(str(d, "sku"), d);
                section.put(str(d, "sku"), s.getKey());
            }
        }
        id = 1;
        for (JsonObject banner : objs(menu.get("banners"))) banner.addProperty("id", id++);
    }

    /** Art paths of the data file become URLs of this server. */
    private static void images(JsonElement e, String base) {
        if (e.isJsonArray()) e.getAsJsonArray().forEach(c -> images(c, base));
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                JsonElement v = en.getValue();
                if (v.isJsonPrimitive() && v.getAsString().startsWith("img/")) en.setValue(new JsonPrimitive(base + v.getAsString()));
                else images(v, base);
            }
        }
    }

    static JsonObject copy(JsonObject j, String... drop) {
        JsonObject c = j.deepCopy();
        for (String k : drop) c.remove(k);
        return c;
    }

    private void data(String path, java.util.function.Function<Req, Object> f) {
        b.get(path, r -> ok(null, "data", f.apply(r)));
    }

    void register() {
        b.get("getCatalogTimestamp", r -> ok(String.valueOf(loadedAt)));
        data("getCurrentTimeStamp", r -> o("timestamp", b.now() / 1000));
        data("getlistpromotions", r -> deals("promotions", r.s("storecode")));
        data("getAppExclusiveDeals", r -> deals("exclusives", r.s("storecode")));
        data("getlistvaluedeals", r -> deals("value_deals", r.s("storecode")));
        data("getlistpaketpizza", r -> deals("paket_pizza", r.s("storecode")));
        data("getlistpaketparty", r -> deals("paket_party", r.s("storecode")));
        data("getnewlistpizza", r -> pizzaCategories);
        data("getpizzatoppings", r -> menu.get("toppings"));
        data("getlistbeverages", r -> menu.get("beverage_categories"));
        b.get("getlistsideanddesserts", r -> {
            JsonArray a = new JsonArray();
            for (JsonElement c : menu.getAsJsonArray("side_categories")) {
                if (r.s("region").isEmpty() || str(c, "category_name").equalsIgnoreCase(r.s("region"))) a.add(c);
            }
            return ok(null, "data", a);
        });
        data("getsambalsauce", r -> menu.get("sambal"));
        data("getbanner", r -> menu.get("banners"));
        b.get("getDeliveryProduct", r -> {
            JsonObject d = menu.getAsJsonObject("delivery_product"), data = copy(d, "message", "message_idn");
            data.addProperty("status", "true");
            return ok(str(d, "message"), "message_idn", str(d, "message_idn"), "data", data);
        });
        b.get("getdetailpizza", r -> {
            if (!pizzas.containsKey(r.s("sku"))) throw new Refusal("Product not found");
            return ok(null, "data", pizzas.get(r.s("sku")));
        });
        data("getDetailPromotions", r -> promo(r.s("sku")));
        b.post("getPrice", this::price);
        data("getBestSellingPizza", r -> bestPizzas());
        data("getNewListBestsellingPromotionsValueDeals", r -> bestDeals(r.s("storecode")));
        b.get("getHomeApisData", this::home);
        b.get("getProductByCouponCode", this::coupon);
        data("getArea", r -> menu.get("areas"));
        b.get("getStore", this::storeList);
        b.get("getNearestStore", r -> {
            JsonArray a = new JsonArray();
            near(r.d("lat"), r.d("long"), num(menu, "pickup_radius_km"), false).forEach(s -> a.add(storeJson(s, true)));
            return ok(a.size() == 0 ? "No store found near your location" : null, "data", a);
        });
        b.get("getStoreDetail", this::storeDetail);
        b.get("getzippernearestaddress", r -> {
            JsonObject s = deliveryStore(r.d("lat"), r.d("long"));
            if (s == null) return fail(404, "Address not found", "data", o("message", "Sorry, we do not deliver to this location yet"));
            return ok(null, "data", o("response", o("result", o("trade_zone_id", str(s, "code"), "trade_zone_name", str(s, "city"),
                    "trade_zone_distance", String.format("%.2f", km(s, r.d("lat"), r.d("long")))))));
        });
        data("getPaymentMethod", r -> menu.get("payment_methods"));
        data("getConfiguration", r -> configuration());
        data("getPrivacyPolicy", r -> menu.getAsJsonObject("pages").get("privacy"));
        data("getTermOfUse", r -> menu.getAsJsonObject("pages").get("terms"));
        data("getNews", r -> menu.getAsJsonObject("news").get(r.s("language").equals("in") ? "idn" : "en"));
    }

    // ---- menu lists ----

    /** A deal as the lists show it, with the defaults the data file leaves out. */
    JsonObject dealJson(JsonObject d) {
        JsonObject j = copy(d, "choose");
        o("type", "promo", "hidden", "0", "period_day", DAYS, "service_method", "Delivery, Carry-Out",
                "stores", stores.stream().map(s -> str(s, "code")).collect(Collectors.toList()))
                .entrySet().forEach(e -> { if (!j.has(e.getKey())) j.add(e.getKey(), e.getValue()); });
        if (section.get(str(d, "sku")).matches("promotions|exclusives")) j.addProperty("value_device_detect", "android, ios");
        List<String> keys = new ArrayList<>(deals.keySet());
        j.addProperty("sort", String.valueOf(keys.size() - keys.indexOf(str(d, "sku"))));
        return j;
    }

    /** A section's deals offered at the store (at all stores when none is named). */
    JsonArray deals(String name, String storecode) {
        JsonArray a = new JsonArray();
        for (JsonObject d : deals.values()) {
            JsonObject j = section.get(str(d, "sku")).equals(name) ? dealJson(d) : null;
            if (j != null && (storecode.isEmpty() || j.getAsJsonArray("stores").contains(new JsonPrimitive(storecode)))) a.add(j);
        }
        return a;
    }

    private JsonObject home(Req r) {
        String store = r.s("storecode");
        JsonObject data = new JsonObject(), names = menu.getAsJsonObject("deals");
        String[] keys = {"getListPromotion", "promotions", "getListValueDeal", "value_deals", "getAppExclusiveDeals", "exclusives",
                "getListPaketPizza", "paket_pizza", "getListPaketParty", "paket_party"};
        for (int i = 0; i < keys.length; i += 2) {
            data.add(keys[i], o("categoryname", str(names.getAsJsonObject(keys[i + 1]), "categoryname"), "data", deals(keys[i + 1], store)));
        }
        data.add("getNewListPizza", o("categoryname", "Pizza", "data", pizzaCategories));
        data.add("bestsellingPromotionsValueDeals", o("categoryname", "Best Selling", "data", bestDeals(store)));
        data.add("getCompiledBestSellingPizza", o("categoryname", "Best Selling Pizza", "data", bestPizzas()));
        data.add("getListBeverages", o("categoryname", "Beverages", "data", menu.get("beverage_categories")));
        return ok(null, "data", data);
    }

    // ---- best sellers: the four most ordered, in menu order among equals ----

    private JsonArray top(List<JsonObject> all) {
        JsonArray a = new JsonArray();
        all.stream().sorted(Comparator.comparingInt(j -> -b.orders.sold(str(j, "sku")))).limit(4).forEach(j -> a.add(with(j,
                "promo_type", "Best Seller", "value_device_detect", j.has("value_device_detect") ? null : "android, ios")));
        return a;
    }

    /** Each pizza by its most ordered size and crust (at first the medium classic), as the home screen opens it. */
    JsonArray bestPizzas() {
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject p : pizzas.values()) {
            JsonObject v = objs(p.get("options")).stream().max(Comparator.comparingInt((JsonObject x) -> b.orders.sold(str(x, "sku")))
                    .thenComparing(x -> str(x, "size").equals("Medium"))).get();
            all.add(with(copy(p, "options", "category_id", "name_id"), "sku", str(v, "sku"), "name_idn", str(p, "name_id"),
                    "hidden", "0", "period_day", DAYS, "service_method", "Delivery, Carry-Out"));
        }
        return top(all);
    }

    JsonArray bestDeals(String storecode) {
        List<JsonObject> all = new ArrayList<>();
        for (String s : new String[]{"promotions", "value_deals"}) {
            deals(s, storecode).forEach(d -> all.add(copy(d.getAsJsonObject(), "price", "stores")));
        }
        return top(all);
    }

    // ---- deals: choices and prices ----

    /** A deal's detail: each choice group with the items it offers and their surcharge. */
    JsonObject promo(String sku) {
        JsonObject d = deals.get(sku);
        if (d == null) throw new Refusal("Promotion not found");
        JsonObject j = copy(dealJson(d), "id", "hidden", "period_day", "service_method", "value_device_detect", "sort");
        JsonArray options = new JsonArray();
        for (JsonObject g : objs(d.get("choose"))) {
            JsonArray list = new JsonArray();
            for (Map.Entry<String, Long> c : choices(g).entrySet()) {
                JsonObject v = variants.get(c.getKey()), it = v != null ? pizzas.get(parent.get(c.getKey())) : items.get(c.getKey());
                list.add(o("sku", c.getKey(), "parent_sku", parent.getOrDefault(c.getKey(), c.getKey()),
                        "name_en", str(it, "name_en"), "name_idn", str(it, it.has("name_id") ? "name_id" : "name_idn"),
                        "size", str(v, "size"), "crust", str(v, "crust"), "default_topping", str(v, "default_topping"),
                        "price", String.valueOf(c.getValue()), "thumbnail", str(it, "thumbnail"),
                        "description_en", str(it, "description_en"), "description_idn", str(it, "description_idn")));
            }
            options.add(o("option_id", options.size() + 1, "title", str(g, "title"), "item", list));
        }
        j.add("options", options);
        return j;
    }

    /** A choice group's skus with their surcharge: pizzas come in the group's size and every crust. */
    private Map<String, Long> choices(JsonObject g) {
        Map<String, Long> m = new LinkedHashMap<>();
        JsonObject extra = g.has("extra") ? g.getAsJsonObject("extra") : new JsonObject();
        for (JsonElement e : g.getAsJsonArray(g.has("pizzas") ? "pizzas" : "items")) {
            if (!g.has("pizzas")) m.put(e.getAsString(), num(extra, e.getAsString()));
            else for (JsonElement v : pizzas.get(e.getAsString()).getAsJsonArray("options")) {
                String sku = str(v, "sku");
                if (str(v, "size").equals(str(g, "size"))) m.put(sku, crustExtra.get(sku) + num(extra, e.getAsString()));
            }
        }
        return m;
    }

    /** Price of one deal with the chosen sku per option id; a group left out takes its first item. */
    long dealPrice(String sku, JsonObject chosen) {
        JsonObject d = deals.get(sku);
        if (d == null) throw new Refusal("Promotion " + sku + " is not available");
        long price = num(d, "price");
        JsonArray groups = d.getAsJsonArray("choose");
        for (String k : chosen.keySet()) {
            if (!k.matches("[1-9]\\d*") || Integer.parseInt(k) > groups.size()) throw new Refusal("Invalid choice for " + str(d, "name_en"));
        }
        for (int i = 0; i < groups.size(); i++) {
            Map<String, Long> c = choices(groups.get(i).getAsJsonObject());
            String pick = str(chosen, String.valueOf(i + 1));
            if (pick != null && !c.containsKey(pick)) throw new Refusal("Invalid choice for " + str(d, "name_en"));
            price += pick == null ? 0 : c.get(pick);
        }
        return price;
    }

    private JsonObject price(Req r) {
        String sku = r.s("sku"), single = couponQuantity(sku);
        long qty = Math.max(1, r.l("qty"));
        if ("single".equals(single) && qty > 1) throw new Refusal("This coupon can be used once per order");
        if (single != null && b.orders.used(r.s("customer_id"), sku)) throw new Refusal("You have already used this coupon");
        long price = qty * dealPrice(sku, r.s("options").isEmpty() ? new JsonObject() : JsonParser.parseString(r.s("options")).getAsJsonObject());
        if (r.l("withtax") == 0) price = Math.round(price * 100.0 / (100 + num(menu, "tax_percent")));
        if (single == null) return ok("Price updated", "data", o("price", String.valueOf(price)));
        return ok("Coupon applied: " + str(deals.get(sku), "name_en"), "message_idn", "Kupon dipakai: " + str(deals.get(sku), "name_idn"),
                "data", o("price", String.valueOf(price)));
    }

    /** "single" or a number for deals that need a coupon code, null for the others. */
    String couponQuantity(String sku) {
        for (JsonElement c : menu.getAsJsonObject("coupons").asMap().values()) {
            if (str(c, "sku").equals(sku)) return str(c, "quantity");
        }
        return null;
    }

    private JsonObject coupon(Req r) {
        JsonObject c = menu.getAsJsonObject("coupons").getAsJsonObject(r.s("coupon_code").toUpperCase());
        if (c == null) throw new Refusal("Invalid coupon code");
        Accounts.Customer customer = b.accounts.byEmail(r.s("email"));
        if (customer != null && "single".equals(str(c, "quantity")) && b.orders.used(customer.id, str(c, "sku"))) {
            throw new Refusal("You have already used this coupon");
        }
        return ok("Coupon found", "data", o("sku", str(c, "sku")));
    }

    /** Name and unit price of one order line: a deal, a pizza with extra toppings, or an item. */
    Object[] line(String sku, String options) {
        JsonObject opts = options == null || options.isBlank() ? new JsonObject() : JsonParser.parseString(options).getAsJsonObject();
        if (deals.containsKey(sku)) return new Object[]{str(deals.get(sku), "name_en"), dealPrice(sku, opts)};
        JsonObject v = variants.get(sku), it = items.get(sku);
        if (v != null) {
            List<String> defaults = List.of(str(v, "default_topping").split(","));
            long extras = 0;
            for (String name : opts.keySet()) {
                if (!toppings.containsValue(name)) throw new Refusal("Unknown topping " + name);
                boolean isDefault = defaults.stream().anyMatch(code -> name.equals(toppings.get(code)));
                extras += Math.max(0, Long.parseLong(str(opts, name)) - (isDefault ? 1 : 0));
            }
            return new Object[]{str(v, "name_en") + " " + str(v, "size") + " " + str(v, "crust"),
                    num(v, "price") + extras * num(v, "topping_price")};
        }
        if (it == null) throw new Refusal("Product " + sku + " is not available");
        return new Object[]{str(it, it.has("name_en") ? "name_en" : "name"), num(it, "price")};
    }

    // ---- stores ----

    JsonObject store(String code) {
        return stores.stream().filter(s -> str(s, "code").equalsIgnoreCase(code)).findFirst().orElse(null);
    }

    /** Open now, by its hours in the data file's time zone; "24:00" closes at midnight. */
    boolean open(JsonObject s) {
        String now = DateTimeFormatter.ofPattern("HH:mm").withZone(ZoneId.of(str(menu, "timezone"))).format(Instant.ofEpochMilli(b.now()));
        return now.compareTo(str(s, "open")) >= 0 && now.compareTo(str(s, "close")) < 0;
    }

    /** Great-circle (haversine) distance from a store to a point, in km. */
    double km(JsonObject s, double lat, double lng) {
        double lat1 = Math.toRadians(num2(s, "lat")), lat2 = Math.toRadians(lat), dLng = Math.toRadians(lng - num2(s, "lng"));
        double h = Math.pow(Math.sin((lat2 - lat1) / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(h));
    }

    static double num2(JsonObject j, String k) {
        return j.get(k).getAsDouble();
    }

    /** Stores within radius of a point, nearest first. */
    List<JsonObject> near(double lat, double lng, double radius, boolean delivery) {
        if (Double.isNaN(lat) || Double.isNaN(lng)) throw new Refusal("Location is required");
        return stores.stream().filter(s -> km(s, lat, lng) <= radius && !(delivery && str(s, "service").equals("take away")))
                .sorted(Comparator.comparingDouble(s -> km(s, lat, lng))).collect(Collectors.toList());
    }

    /** The store delivering to a point, or null when it lies outside every delivery zone. */
    JsonObject deliveryStore(double lat, double lng) {
        List<JsonObject> l = near(lat, lng, num2(menu, "delivery_radius_km"), true);
        return l.isEmpty() ? null : l.get(0);
    }

    /** A store as the store lists read it; a nearest-store reply also carries the short names. */
    JsonObject storeJson(JsonObject s, boolean nearest) {
        JsonArray ops = new JsonArray();
        for (String day : DAYS.split(",")) ops.add(o("day", day, "schedule", str(s, "open") + " - " + str(s, "close")));
        JsonObject j = o("store_status", open(s) ? 1 : 0, "store_mapping_code", str(s, "code"),
                "store_title_en", str(s, "name"), "store_title_idn", str(s, "name"),
                "store_address_en", str(s, "address"), "store_address_idn", str(s, "address_idn"),
                "store_zipcode", str(s, "zipcode"), "store_phone", str(s, "phone"),
                "store_location_lat", str(s, "lat"), "store_location_long", str(s, "lng"), "operations", ops,
                "readable_operation", str(s, "open") + " - " + str(s, "close"));
        if (nearest) {
            with(j, "storeNo", str(s, "code"), "storeName", str(s, "name"), "addressLine1", str(s, "address"),
                    "kabupaten", str(s, "city"), "phone", str(s, "phone"), "postcode", str(s, "zipcode"),
                    "latitude", str(s, "lat"), "longitude", str(s, "lng"),
                    "operation", o("storeOpen", str(s, "open"), "storeClose", str(s, "close")));
        }
        return j;
    }

    private JsonObject storeList(Req r) {
        List<JsonObject> l = stores.stream().filter(s -> r.s("area_id").isEmpty() || str(s, "area").equals(r.s("area_id")))
                .filter(s -> str(s, "name").toLowerCase().contains(r.s("store_name").toLowerCase())).collect(Collectors.toList());
        JsonArray a = new JsonArray();
        l.forEach(s -> a.add(storeJson(s, false)));
        if (l.isEmpty()) return ok("No store found", "data", a);
        return ok(null, "data", a, "centre", List.of(l.stream().mapToDouble(s -> num2(s, "lat")).average().getAsDouble(),
                l.stream().mapToDouble(s -> num2(s, "lng")).average().getAsDouble()));
    }

    private JsonObject storeDetail(Req r) {
        JsonObject s = store(r.s("store_code"));
        if (s == null) throw new Refusal("Store not found");
        String service = str(s, "service");
        boolean open = open(s);
        return ok(null, "data", with(Catalog.copy(storeJson(s, false), "operations"), "service_method_available", service,
                "store_status", open ? "1" : "0", "message", !open ? "Store is closed. Opening hours " + str(s, "open") + " - " + str(s, "close")
                        : service.equals("take away") ? "This store only takes pickup orders"
                        : service.equals("delivery") ? "This store only delivers" : "Store is open"));
    }

    /** The configuration's static sections plus areas, payment methods, coupons and carry-out-only deals. */
    private JsonObject configuration() {
        JsonObject c = menu.getAsJsonObject("config").deepCopy();
        List<String> skus = new ArrayList<>(), qty = new ArrayList<>(), carry = new ArrayList<>();
        menu.getAsJsonObject("coupons").asMap().values().forEach(e -> {
            skus.add(str(e, "sku"));
            qty.add(str(e, "quantity"));
        });
        deals.values().forEach(d -> { if (!str(dealJson(d), "service_method").contains("Delivery")) carry.add(str(d, "sku")); });
        with(c, "area_id", ok(null, "data", menu.get("areas")), "payment_methods", ok(null, "data", menu.get("payment_methods")),
                "coupons", ok(null, "data", skus, "quantity", qty), "carryout", ok(null, "sku", carry));
        return c;
    }
}
