package server;

import static server.OrderingBackend.fail;
import static server.OrderingBackend.num;
import static server.OrderingBackend.o;
import static server.OrderingBackend.ok;
import static server.OrderingBackend.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

import server.OrderingBackend.Refusal;
import server.OrderingBackend.Req;

/**
 * Customers (salted password hashes, activation codes, OTPs, profile), their delivery addresses,
 * their inbox of vouchers, and the contact form.
 */
final class Accounts {
    static final class Customer {
        String id, email, first, last, prefix, dob, phone, type, ext, salt, hash, activation, payment;
        boolean active;
        final List<JsonObject> addresses = new ArrayList<>();
        final List<Voucher> inbox = new ArrayList<>();
    }

    static final class Voucher {
        String id, code;
        JsonObject template;
        long created, expires;
        boolean used;
    }

    /** A code sent by mail, SMS or WhatsApp: valid 5 minutes, and once entered it stands 15 minutes. */
    private static final class Otp {
        String code;
        long expires, verified;
    }

    private final OrderingBackend b;
    private final Map<String, Customer> byEmail = new LinkedHashMap<>();
    private final Map<String, Otp> otps = new HashMap<>();
    private final List<Map<String, String>> contacts = new ArrayList<>();
    private int nextCustomer = 1001, nextAddress = 1, nextVoucher = 1;

    Accounts(OrderingBackend b) {
        this.b = b;
    }

    void register() {
        b.post("register", this::signUp);
        b.post("customerActivation", r -> {
            Customer c = unactivated(r.s("email"));
            if (!r.s("activation_code").equals(c.activation)) throw new Refusal("Invalid activation code");
            welcome(c);
            return ok("Your account has been activated", "data", json(c));
        });
        b.post("resendActivationEmail", r -> {
            Customer c = unactivated(r.s("email"));
            c.activation = OrderingBackend.code();
            b.send("mail", c.email, "Your activation code is " + c.activation, c.activation);
            return ok("The activation code has been sent to your email");
        });
        b.post("auth", this::auth);
        b.post("getOtp", r -> sendOtp(r, "sms"));
        b.post("sendWhatsApOTP", r -> sendOtp(r, "whatsapp"));
        b.post("getVerifyOtp", r -> verifyOtp("tel:" + phone(r.s("mobile")), r.s("otp")));
        b.post("forgotpasswordotp", r -> {
            Customer c = known(r.s("email"));
            issue("mail:" + c.email, "mail", c.email);
            return ok("true");
        });
        b.post("getVerifyForgotOtp", r -> verifyOtp("mail:" + r.s("email").toLowerCase(), r.s("otp")));
        b.post("resetPasswordbyOtp", this::resetByOtp);
        b.post("forgetPassword", r -> {
            Customer c = known(r.s("email"));
            String temporary = Long.toString(Math.abs(OrderingBackend.RANDOM.nextLong()), 36).substring(0, 8);
            setPassword(c, temporary);
            b.send("mail", c.email, "Your new password is " + temporary, temporary);
            return ok("A new password has been sent to your email", "data", json(c));
        });
        b.post("updatecustomernew", this::updateProfile);
        b.post("updatepassword", r -> {
            Customer c = customer(r.s("customer_id"));
            String pw = r.s("new_password"), why = !passwordIs(c, r.s("old_password")) ? "The old password is incorrect."
                    : pw.length() < 6 ? "The new password must be at least 6 characters."
                    : !pw.equals(r.s("new_password_confirmation")) ? "The new password confirmation does not match." : null;
            if (why != null) return o("status", "failed", "message", why, "data", o("password", List.of(why)));
            setPassword(c, pw);
            return ok("Your password has been changed");
        });
        b.post("deletecustomeraccount", r -> {
            byEmail.remove(customer(r.s("customer_id")).email);
            return ok("Your account has been deleted");
        });
        // "true": a first order, confirmed by OTP. A guest (no customer id) orders without one.
        b.post("getCustomerStatus", r -> ok(!r.s("customer_id").isEmpty() && b.orders.count(customer(r.s("customer_id"))) == 0 ? "true" : "false"));
        b.get("getCustomerDeliveryAddress", r -> ok(null, "data", customer(r.s("customer_id")).addresses));
        b.get("getCustomerDeliveryAddressNew", r -> ok(null, "data", customer(r.s("customer_id")).addresses));
        b.post("addcustomerzipprdeliveryaddress", this::addAddress);
        b.post("deleteCustomerDeliveryAddressNew", r -> {
            Customer c = customer(r.s("customer_id"));
            c.addresses.remove(address(c, r.s("address_id")));
            return ok("Address deleted successfully");
        });
        b.post("getUpdateCustomerDeliveryAddressNew", r -> {
            JsonObject a = address(customer(r.s("customer_id")), r.s("address_id"));
            a.addProperty("place", r.s("place"));
            if (!r.s("type").isEmpty()) a.addProperty("address_slug", r.s("type"));
            return ok("Address updated successfully");
        });
        b.post("getinboxmessage", this::inbox);
        b.post("getdeleteinboxmessage", r -> {
            if (!customer(r.s("customer_id")).inbox.removeIf(v -> v.id.equals(r.s("id")))) throw new Refusal("Message not found");
            return ok("Message deleted");
        });
        b.post("getValidateEvv", r -> {
            Voucher v = voucher(r.s("voucher"), r.s("phone_number"), r.l("net_amount"));
            String product = str(v.template, "product");
            return ok("Voucher is valid", "data", o("coupon_code", product, "voucher_code", v.code,
                    "title", str(v.template, "title"), "description", str(v.template, "description"),
                    "type", product != null ? "promo" : "amount", "type_id", product != null ? "CPN" : "AMT",
                    "amount_value", str(v.template, "amount"), "minimum_netamount", str(v.template, "minimum"), "status", "true"));
        });
        b.post("contact", r -> {
            if (r.s("sender_name").isEmpty() || !r.s("sender_email").contains("@") || r.s("message").isEmpty()) {
                throw new Refusal("Name, email and message are required");
            }
            contacts.add(r.p());
            return ok("Thank you, we have received your message");
        });
    }

    // ---- helpers ----

    /** A phone number without its country code or leading zero: 62812..., 0812... and 812... match. */
    static String phone(String s) {
        String d = s.replaceAll("\\D", "");
        return d.startsWith("62") ? d.substring(2) : d.startsWith("0") ? d.substring(1) : d;
    }

    static String date(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms));
    }

    private static String hash(String password, String salt) {
        try {
            return Base64.getEncoder().encodeToString(SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(
                    new PBEKeySpec(password.toCharArray(), Base64.getDecoder().decode(salt), 20000, 256)).getEncoded());
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void setPassword(Customer c, String password) {
        byte[] salt = new byte[16];
        OrderingBackend.RANDOM.nextBytes(salt);
        c.salt = Base64.getEncoder().encodeToString(salt);
        c.hash = hash(password, c.salt);
    }

    private static boolean passwordIs(Customer c, String password) {
        return MessageDigest.isEqual(hash(password, c.salt).getBytes(), c.hash.getBytes());
    }

    /** A birth date as typed (d/M/yyyy, d-M-yyyy or yyyy-MM-dd) in the stored form yyyy-MM-dd 00:00:00. */
    private static String dob(String s) {
        String[] p = s.split("[/ -]");
        int y = p[0].length() == 4 ? 0 : 2;
        try {
            return p[y].length() != 4 ? null : java.time.LocalDate.of(Integer.parseInt(p[y]), Integer.parseInt(p[1]),
                    Integer.parseInt(p[2 - y])) + " 00:00:00";
        } catch (RuntimeException e) {
            return null;
        }
    }

    Customer byEmail(String email) {
        return byEmail.get(email.toLowerCase());
    }

    private Customer known(String email) {
        if (byEmail(email) == null) throw new Refusal("Email is not registered");
        return byEmail(email);
    }

    private Customer unactivated(String email) {
        if (known(email).active) throw new Refusal("Your account is already activated");
        return byEmail(email);
    }

    Customer customer(String id) {
        return byEmail.values().stream().filter(c -> c.id.equals(id)).findFirst().orElseThrow(() -> new Refusal("Customer not found"));
    }

    static JsonObject json(Customer c) {
        return o("customer_id", c.id, "email", c.email, "firstname", c.first, "lastname", c.last, "prefix", c.prefix,
                "dob", c.dob, "contact_number", c.phone, "contact_type", c.type, "contact_ext", c.ext);
    }

    private void issue(String key, String channel, String to) {
        Otp otp = new Otp();
        otp.code = OrderingBackend.code();
        otp.expires = b.now() + 5 * 60_000;
        otps.put(key, otp);
        b.send(channel, to, "Your verification code is " + otp.code + ". It is valid for 5 minutes.", otp.code);
    }

    /** With a code: it matches the last one sent and is still valid. Without: the key was verified lately. */
    private boolean verified(String key, String code) {
        Otp otp = otps.get(key);
        if (otp == null) return false;
        return code.isEmpty() ? otp.verified > 0 && b.now() - otp.verified <= 15 * 60_000 : code.equals(otp.code) && b.now() <= otp.expires;
    }

    private JsonObject verifyOtp(String key, String code) {
        if (code.isEmpty() || !verified(key, code)) return fail(400, "Invalid OTP");
        otps.get(key).verified = b.now();
        return ok("verified");
    }

    /** Whether a mobile number was confirmed by OTP (the code given, or one verified lately); spends it. */
    boolean phoneVerified(String phone, String code) {
        String key = "tel:" + phone(phone);
        return verified(key, code) && otps.remove(key) != null;
    }

    // ---- sign up and log in ----

    private JsonObject signUp(Req r) {
        String email = r.s("email").toLowerCase(), password = r.s("password"), dob = dob(r.s("birthdate"));
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return fail(422, "The email must be a valid email address.");
        // A sign-up never activated is replaced by the new one, with a new code.
        if (byEmail.containsKey(email) && byEmail.get(email).active) return fail(422, "The email has already been taken.");
        if (r.s("firstname").isEmpty() || phone(r.s("contact_number")).length() < 8 || dob == null) {
            return fail(422, "First name, a valid mobile number and birth date are required.");
        }
        String why = password.length() < 6 ? "The password must be at least 6 characters."
                : !password.equals(r.s("password_confirmation")) ? "The password confirmation does not match." : null;
        if (why != null) return fail(422, "The given data was invalid.", "data", o("password", List.of(why)));
        boolean withOtp = r.p().containsKey("otp");
        if (withOtp && !phoneVerified(r.s("contact_number"), r.s("otp"))) return fail(422, "Invalid OTP");
        Customer c = new Customer();
        c.id = String.valueOf(nextCustomer++);
        c.email = email;
        c.dob = dob;
        profile(c, r);
        setPassword(c, password);
        byEmail.put(email, c);
        if (withOtp) {
            welcome(c);
            return ok("Registration successful", "data", json(c));
        }
        c.activation = OrderingBackend.code();
        b.send("mail", email, "Your activation code is " + c.activation, c.activation);
        return ok("Registration successful. Please check your email for the activation code.", "data", json(c));
    }

    private static void profile(Customer c, Req r) {
        c.prefix = r.s("prefix");
        c.first = r.s("firstname");
        c.last = r.s("lastname");
        c.phone = r.s("contact_number");
        c.type = r.s("contact_type");
        c.ext = r.s("contact_ext");
    }

    /** Activation: the welcome vouchers of the data file go into the customer's inbox. */
    private void welcome(Customer c) {
        c.active = true;
        c.activation = null;
        for (JsonElement t : b.catalog.menu.getAsJsonArray("vouchers")) {
            Voucher v = new Voucher();
            v.id = String.valueOf(nextVoucher++);
            v.template = t.getAsJsonObject();
            v.code = str(v.template, "code") + "-" + c.id;
            v.created = b.now();
            v.expires = v.created + num(v.template, "days") * 86_400_000L;
            c.inbox.add(v);
        }
    }

    private JsonObject auth(Req r) {
        Customer c = byEmail(r.s("email"));
        if (r.s("social").equals("true")) {
            if (c == null) return fail(404, "customer doesnt exists");
            if (!c.active) welcome(c);
        } else if (c == null || !passwordIs(c, r.s("password"))) {
            return fail(401, "Invalid email or password");
        } else if (!c.active) {
            return fail(401, "Your account is not activated yet. Please sign up again to get a new activation code.");
        }
        return ok("Login successful", "data", json(c));
    }

    // ---- OTPs and profile ----

    private JsonObject sendOtp(Req r, String channel) {
        if (phone(r.s("mobile")).length() < 8) throw new Refusal("A valid mobile number is required");
        issue("tel:" + phone(r.s("mobile")), channel, r.s("mobile"));
        return ok("OTP sent");
    }

    private JsonObject resetByOtp(Req r) {
        String key = "mail:" + r.s("email_id").toLowerCase(), pw = r.s("new_password");
        String why = byEmail(r.s("email_id")) == null || !verified(key, "") ? "OTP is not verified"
                : !pw.equals(r.s("new_password_confirm")) ? "New Password and Confirm Password do not match"
                : pw.length() < 6 ? "The password must be at least 6 characters" : null;
        if (why != null) return o("status", "failed", "message", why, "data", why);
        setPassword(byEmail(r.s("email_id")), pw);
        otps.remove(key);
        return ok("Your password has been changed", "data", "password updated");
    }

    /** A new mobile number must have been confirmed by OTP first; the update carries that code. */
    private JsonObject updateProfile(Req r) {
        Customer c = customer(r.s("customer_id"));
        String dob = dob(r.s("birthdate"));
        if (!passwordIs(c, r.s("current_password"))) throw new Refusal("Current password is incorrect");
        if (r.s("firstname").isEmpty() || dob == null || phone(r.s("contact_number")).length() < 8) {
            throw new Refusal("First name, birth date and a valid mobile number are required");
        }
        if (!phone(r.s("contact_number")).equals(phone(c.phone)) && (r.s("otp").isEmpty() || !phoneVerified(r.s("contact_number"), r.s("otp")))) {
            throw new Refusal("Please verify your new mobile number with the OTP");
        }
        c.dob = dob;
        profile(c, r);
        return ok("Your profile has been updated", "data", json(c));
    }

    // ---- addresses ----

    private JsonObject address(Customer c, String id) {
        return c.addresses.stream().filter(a -> str(a, "entity_id").equals(id)).findFirst().orElseThrow(() -> new Refusal("Address not found"));
    }

    /** Saves an address with the store delivering there; the same street and point are saved once. */
    private JsonObject addAddress(Req r) {
        Customer c = customer(r.s("customer_id"));
        String lat = String.valueOf(r.d("latitude")), lng = String.valueOf(r.d("longitude"));
        JsonObject store = b.catalog.deliveryStore(r.d("latitude"), r.d("longitude"));
        if (store == null) throw new Refusal("Sorry, we do not deliver to this address yet");
        for (JsonObject a : c.addresses) {
            if (str(a, "street").equals(r.s("street")) && str(a, "latitude").equals(lat) && str(a, "longitude").equals(lng)) {
                return ok("Address saved", "data", a);
            }
        }
        JsonObject a = o("entity_id", String.valueOf(nextAddress++), "street", r.s("street"), "place", r.s("place"),
                "store", str(store, "code"), "address_slug", r.s("type"), "latitude", lat, "longitude", lng,
                "city", r.s("cityregion"), "region", r.s("region"), "postcode", r.s("postcode"));
        c.addresses.add(a);
        return ok("Address saved", "data", a);
    }

    // ---- inbox and vouchers ----

    /** The customer's unused, unexpired vouchers; a product voucher names the deal it gives. A guest's inbox is empty. */
    private JsonObject inbox(Req r) {
        boolean guest = r.s("customer_id").isEmpty() && r.s("email").isEmpty();
        Customer c = r.s("customer_id").isEmpty() ? byEmail(r.s("email")) : customer(r.s("customer_id"));
        if (c == null && !guest) throw new Refusal("Please log in to see your messages");
        JsonArray a = new JsonArray();
        for (Voucher v : c == null ? List.<Voucher>of() : c.inbox) {
            if (v.used || v.expires < b.now()) continue;
            JsonObject t = v.template, deal = b.catalog.deals.get(str(t, "product"));
            a.add(o("id", v.id, "title", str(t, "title"), "title_2", str(t, "title_2"), "description", str(t, "description"),
                    "desc1", str(t, "desc1"), "desc2", str(t, "desc2"), "desc3", str(t, "desc3"), "desc_show", true,
                    "voucher", v.code, "voucher_type", deal != null ? "product" : "amount", "coupon_code", str(t, "product"),
                    "expiry_date", date(v.expires), "updated_date", date(v.created),
                    "product", deal == null ? null : o("deliverycharge", o("status", "true", "message", str(t, "description"),
                            "data", o("sku", str(deal, "sku"), "name", str(deal, "name_en"), "description", str(deal, "description_en"),
                                    "price", str(deal, "price"), "thumbnail", str(deal, "thumbnail"))))));
        }
        return ok(a.size() == 0 ? "You have no messages" : null, "data", a);
    }

    /** A voucher the customer with this phone number may use on an order of netAmount. */
    Voucher voucher(String code, String phone, long netAmount) {
        for (Customer c : byEmail.values()) {
            for (Voucher v : c.inbox) {
                if (!v.code.equalsIgnoreCase(code)) continue;
                if (!phone(c.phone).equals(phone(phone))) throw new Refusal("This voucher belongs to another customer");
                if (v.used) throw new Refusal("This voucher has already been used");
                if (v.expires < b.now()) throw new Refusal("This voucher has expired");
                if (netAmount < num(v.template, "minimum")) throw new Refusal("The minimum order for this voucher is Rp " + num(v.template, "minimum"));
                return v;
            }
        }
        throw new Refusal("Voucher code is not valid");
    }
}
