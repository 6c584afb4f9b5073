package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.BiFunction;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stands in for the billing services the payment SDK talks to, which cannot be had: the PSP server
 * (SdkApiService, rtp-*.payments.example), the SPL server (SplApiService, same host) and the
 * notification server (SdkNotificationApiService, psp-*.example), on the JDK's HTTP server. The app
 * reaches it with -Dpsp.api.url, -Dspl.api.url and -Dpsp.notification.url set to baseUrl().
 *
 * It keeps one merchant (merchantId/merchantKi/merchantKey), customers with their device, SPL id
 * and bound accounts, and transactions in memory. SPL messages use the envelope the SDK opens: an
 * RSA key pair of the stand-in's own, its public half handed out as session key, SPL key and bank
 * key; request AES keys come RSA-wrapped with that public half, replies carry a fresh AES key
 * wrapped with the private half, payloads are AES/GCM (IV first), all Base64. OTPs are printed
 * instead of sent (lastOtp). Payments stay unpaid until markPaid says otherwise.
 */
public class PspServer {
    static final SecureRandom RANDOM = new SecureRandom();
    static final long TOKEN_LIFE = 30 * 60 * 1000L;
    static final String BANK_KI = "KI01";
    /** The ecosystem's banks: bic, name, and whether accounts there can be paid from (Alternative Bank only links them). */
    static final String[][] BANKS = {{"MPGNID", "Card Payments", "pays"}, {"FSPNID", "First State Bank", "pays"},
            {"PLNNID01", "Plain Bank", "pays"}, {"ALTNID01", "Alternative Bank", "links"}};

    /** A request the server turns down: an HTTP error whose body is a CommonResponse. */
    static final class Refusal extends RuntimeException {
        final int http;
        final String code;

        Refusal(int http, String code, String reason) {
            super(reason);
            this.http = http;
            this.code = code;
        }
    }

    static final class Customer {
        String pspId, mobile, name, appId, deviceId, splId;
        final List<JsonObject> accounts = new ArrayList<>();
    }

    static final class Txn {
        String id, kind, pspId, amount, remarks, counterpart, orderId, bic, merchantId, requestId, detail;
        long created, expires;
        boolean approved, paid, rejected, failed;
        JsonObject account;
    }

    private final HttpServer http;
    private final Gson gson = new Gson();
    private final KeyPair keys;
    public final String merchantId = "MERCH01", merchantKi = "MKI01", merchantKey;
    private final Map<String, Long> appTokens = new HashMap<>(), accessTokens = new HashMap<>(), merchantTokens = new HashMap<>();
    private final Map<String, Customer> customers = new LinkedHashMap<>();
    private final Map<String, Txn> txns = new LinkedHashMap<>();
    private final Map<String, String> regMobiles = new HashMap<>(), otps = new HashMap<>(), sentOtps = new HashMap<>();
    private final Map<String, BiFunction<JsonObject, HttpExchange, Object>> routes = new HashMap<>();
    private long nextAccount = 1001;

    public PspServer(int port) throws Exception {
        KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
        g.initialize(2048);
        keys = g.generateKeyPair();
        byte[] mk = new byte[32];
        RANDOM.nextBytes(mk);
        merchantKey = Base64.getEncoder().encodeToString(mk);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        psp();
        spl();
        routes.put("GET notification-service/notification/getMessageIds", (b, ex) -> {
            JsonArray ids = new JsonArray();
            for (Txn t : txns.values()) if (waiting(t) && t.pspId.equals(lastSegment(ex))) ids.add(t.id);
            return ids;
        });
    }

    public void start() {
        http.start();
    }

    public void stop() {
        http.stop(0);
    }

    public String baseUrl() {
        return "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + http.getAddress().getPort() + "/";
    }

    // ---- test hooks ----

    /** The last OTP the bank sent to this mobile number. */
    public synchronized String lastOtp(String mobile) {
        return sentOtps.get(mobile);
    }

    /** What the bank would report, for tests only: the payments of this order (or transaction) arrived. */
    public synchronized void markPaid(String orderOrTxnId) {
        for (Txn t : txns.values()) if (orderOrTxnId.equals(t.orderId) || orderOrTxnId.equals(t.id)) t.paid = true;
    }

    /** What the bank would report, for tests only: the customer finished binding on its page for this transaction. */
    public synchronized void bankBound(String txnId) {
        bind(txns.get(txnId), null);
    }

    /** The accounts bound to the customer of this mobile number, as the profile lists them. */
    public synchronized List<JsonObject> accounts(String mobile) {
        Customer c = byMobile(mobile);
        return c == null ? List.of() : c.accounts;
    }

    public synchronized boolean registered(String mobile) {
        Customer c = byMobile(mobile);
        return c != null && c.deviceId != null;
    }

    // ---- PSP ----

    private void psp() {
        post("psp/token/app", b -> {
            if (!merchantId.equals(str(b, "merchantId")) || !merchantKi.equals(str(b, "merchantKi")))
                throw new Refusal(401, "INVALID_MERCHANT", "Unknown merchant");
            String token = token(appTokens);
            JsonObject t = o("token", token, "issuedAtMillis", System.currentTimeMillis(), "validTillMillis", appTokens.get(token),
                    "appName", appName(b), "custPSPId", "");
            return o("success", true, "token", aes(gson.toJson(t), Base64.getDecoder().decode(merchantKey)));
        });
        post("psp/token/merchant", b -> {
            if (!merchantId.equals(str(b, "merchantId"))) throw new Refusal(401, "INVALID_MERCHANT", "Unknown merchant");
            String token = token(merchantTokens);
            return o("success", true, "token", token, "validTillMillis", merchantTokens.get(token), "appName", appName(b));
        });
        post("psp/token/access", b -> {
            if (!live(appTokens, str(b, "appToken"))) throw new Refusal(401, "INVALID_TOKEN", "App token expired");
            String token = token(accessTokens);
            return o("success", true, "token", token, "issuedAtMillis", System.currentTimeMillis(),
                    "validTillMillis", accessTokens.get(token), "custPSPId", str(b, "custPSPId"));
        });
        post("psp/registration/init", b -> {
            authorised(b, null);
            String name = str(b, "userName");
            if (name == null || name.isBlank()) throw new Refusal(400, "INVALID_NAME", "Name required");
            Txn t = txn("REGISTRATION", null);
            t.counterpart = name;
            t.detail = appName(b);
            return o("success", true, "transactionId", t.id, "sessionKey", b64(keys.getPublic().getEncoded()));
        });
        post("psp/registration/track", b -> {
            authorised(b, null);
            Txn t = known(str(b, "transactionId"));
            Customer c = t.pspId == null ? null : customers.get(t.pspId);
            return c == null ? o("success", false, "status", "P", "transactionId", t.id)
                    : o("success", true, "status", "C", "transactionId", t.id, "mobileNumber", c.mobile, "custPSPId", c.pspId);
        });
        post("psp/customer/profile", b -> {
            Customer c = customer(b);
            JsonArray accounts = new JsonArray();
            c.accounts.forEach(accounts::add);
            return o("success", true, "mobileNo", c.mobile, "appId", c.appId, "customerName", c.name, "mappedBankAccounts", accounts);
        });
        routes.put("POST psp/banks", (b, ex) -> {
            authorised(b, ex);
            JsonArray banks = new JsonArray();
            for (String[] bank : BANKS)
                banks.add(o("success", true, "bic", bank[0], "bankName", bank[1], "active", true));
            return banks;
        });
        post("psp/accounts/init", b -> {
            Customer c = customer(b);
            Txn t = txn("BINDING", c.pspId);
            t.bic = str(b, "bic");
            t.detail = str(b, "cardLast6Digits");
            return o("success", true, "transactionId", t.id);
        });
        post("psp/accounts/track", b -> {
            Customer c = customer(b);
            Txn t = known(str(b, "transactionId"));
            if (t.account == null) return o("success", false, "transactionId", t.id, "errorCode", "PENDING", "errorReason", "Account not linked yet");
            JsonArray accounts = new JsonArray();
            accounts.add(t.account);
            return o("success", true, "transactionId", t.id, "listOfMappedAccount", accounts);
        });
        post("psp/accounts/default", b -> {
            Customer c = customer(b);
            JsonObject a = account(c, b.get("accountTokenId").getAsLong());
            c.accounts.forEach(x -> x.addProperty("isDefault", x == a));
            return o("success", true);
        });
        post("psp/accounts/delete", b -> {
            Customer c = customer(b);
            List<JsonObject> gone = new ArrayList<>();
            for (JsonElement id : b.getAsJsonArray("accountTokenIds")) gone.add(account(c, id.getAsLong()));
            c.accounts.removeAll(gone);
            if (!c.accounts.isEmpty() && c.accounts.stream().noneMatch(x -> x.get("isDefault").getAsBoolean()))
                c.accounts.get(0).addProperty("isDefault", true);
            return o("success", true, "transactionIds", id());
        });
        routes.put("POST psp/merchant/collect", (b, ex) -> {
            if (!live(merchantTokens, bearer(ex))) throw new Refusal(401, "INVALID_TOKEN", "Merchant token expired");
            JsonObject payer = b.getAsJsonObject("payer");
            Customer c = byMobile(payer == null ? null : str(payer, "mobileNo"));
            if (c == null) throw new Refusal(404, "PAYER_NOT_FOUND", "Payer not registered");
            Txn t = txn("COLLECT", c.pspId);
            t.amount = str(b.getAsJsonArray("payees").get(0).getAsJsonObject(), "amount");
            t.remarks = str(b, "remarks");
            t.counterpart = str(b, "merchantName");
            t.orderId = str(b, "orderId");
            t.merchantId = str(b, "merchantId");
            t.requestId = str(b, "requestId");
            t.expires = t.created + 15 * 60 * 1000L;
            return o("success", true, "transactionId", t.id);
        });
        routes.put("GET psp/transactions", (b, ex) -> {
            Map<String, String> q = query(ex);
            if (!live(accessTokens, bearer(ex))) throw new Refusal(401, "INVALID_TOKEN", "Access token expired");
            Customer c = customers.get(q.get("custPSPId"));
            if (c == null) throw new Refusal(404, "CUSTOMER_NOT_FOUND", "Customer not registered");
            String id = q.get("transactionId");
            boolean pendingOnly = "true".equals(q.get("pendingOnly"));
            JsonArray list = new JsonArray();
            List<Txn> all = new ArrayList<>(txns.values());
            for (int i = all.size() - 1; i >= 0; i--) {
                Txn t = all.get(i);
                if (!c.pspId.equals(t.pspId) || t.amount == null) continue;
                if (id != null && !id.equals(t.id) && !id.equals(t.requestId)) continue;
                if (pendingOnly && !waiting(t)) continue;
                list.add(transaction(t));
            }
            return o("success", true, "transactionList", list, "pageNo", 0, "pageSize", list.size());
        });
        post("psp/transactions/details", b -> {
            Customer c = customer(b);
            Txn t = txns.get(str(b, "transactionId"));
            JsonArray list = new JsonArray();
            if (t != null && c.pspId.equals(t.pspId)) list.add(transaction(t));
            return o("success", true, "transactionList", list);
        });
        post("psp/collect/approve", b -> {
            Customer c = customer(b);
            Txn t = txns.get(str(b, "originalTxnId"));
            if (t == null) t = txns.get(str(b, "merchantRefId"));
            if (t == null || !c.pspId.equals(t.pspId) || !"COLLECT".equals(t.kind)) throw new Refusal(404, "TXN_NOT_FOUND", "Transaction not found");
            if (!waiting(t)) throw new Refusal(409, "TXN_CLOSED", "Transaction is no longer waiting for approval");
            long accountId = b.has("accountTokenId") ? b.get("accountTokenId").getAsLong() : 0;
            JsonObject a = accountId != 0 ? account(c, accountId)
                    : c.accounts.stream().filter(x -> x.get("isDefault").getAsBoolean()).findFirst().orElse(null);
            if (a != null && !"pays".equals(bank(str(a, "bic"))[2]))
                throw new Refusal(422, "PAYMENT_NOT_SUPPORTED", "Payments from " + bank(str(a, "bic"))[1] + " accounts are not supported");
            t.approved = true;
            t.bic = b.has("cardPayment") && b.get("cardPayment").getAsBoolean() ? "MPGNID" : a == null ? "MPGNID" : str(a, "bic");
            return o("success", true, "transactionId", t.id, "bic", t.bic);
        });
        post("psp/collect/reject", b -> {
            Customer c = customer(b);
            Txn t = txns.get(str(b, "transactionId"));
            if (t == null) t = txns.get(str(b, "merchantTxnId"));
            if (t == null || !c.pspId.equals(t.pspId)) throw new Refusal(404, "TXN_NOT_FOUND", "Transaction not found");
            if (t.paid) throw new Refusal(409, "TXN_CLOSED", "Transaction already paid");
            t.rejected = true;
            return o("success", true, "transactionId", t.id);
        });
        post("psp/transactions/init", b -> {
            Customer c = customer(b);
            Txn m = txns.get(str(b, "merchantTxnId"));
            Txn t = txn(str(b, "type") == null ? "PAY" : str(b, "type"), c.pspId);
            JsonObject payee = b.getAsJsonArray("payees").get(0).getAsJsonObject();
            t.amount = str(payee, "amount");
            t.remarks = str(b, "remarks");
            t.approved = true;
            String accountId = str(b, "initiatorAccountId");
            JsonObject a = accountId == null || accountId.isEmpty() ? null : account(c, Long.parseLong(accountId));
            t.bic = a == null ? str(payee, "bic") : str(a, "bic");
            if (m != null) {
                t.orderId = m.orderId;
                t.counterpart = m.counterpart;
                m.approved = true;
            }
            return o("success", true, "transactionId", t.id, "bic", t.bic, "merchantTxnId", m == null ? null : m.id);
        });
        post("psp/transactions/track", b -> {
            authorised(b, null);
            Txn t = known(str(b, "transactionId"));
            return tracker(t);
        });
        post("psp/balance/track", b -> {
            authorised(b, null);
            Txn t = known(str(b, "transactionId"));
            return o("success", true, "status", "C", "transactionId", t.id, "ledgerBalance", "0.00", "availableBalance", "0.00");
        });
        post("psp/credentials/reset/track", b -> {
            authorised(b, null);
            return tracker(known(str(b, "transactionId")));
        });
    }

    private static String[] bank(String bic) {
        for (String[] b : BANKS) if (b[0].equals(bic)) return b;
        return new String[]{bic, bic, "pays"};
    }

    private JsonObject tracker(Txn t) {
        boolean done = t.paid || t.rejected || t.failed || t.account != null;
        return o("success", t.paid || t.account != null, "status", done ? "C" : "P", "transactionId", t.id,
                "errorReason", t.rejected ? "Rejected" : t.failed ? "Declined" : null);
    }

    private JsonObject transaction(Txn t) {
        String status = t.paid ? "SUCCESS" : t.rejected ? "REJECTED" : t.failed ? "FAILED" : "PENDING";
        return o("transactionId", t.id, "amount", t.amount, "remarks", t.remarks, "counterpartName", t.counterpart,
                "status", status, "txnDate", new java.sql.Timestamp(t.created).toString().substring(0, 16),
                "expiringAt", t.expires == 0 ? null : t.expires, "waitingForApproval", waiting(t));
    }

    private boolean waiting(Txn t) {
        return "COLLECT".equals(t.kind) && !t.approved && !t.rejected && !t.paid && System.currentTimeMillis() < t.expires;
    }

    // ---- SPL ----

    private void spl() {
        routes.put("POST spl/registration/sms", (b, ex) -> {
            regMobiles.put(str(b, "txnId"), str(b, "mobileNumber"));
            return o("success", true);
        });
        post("spl/registration", b -> {
            JsonObject p = open(str(b, "symmetricKey"), str(b, "splRegistrationRequestEnc"));
            Txn t = txns.get(str(b, "txnId"));
            String mobile = t == null ? null : regMobiles.get(t.id);
            if (t == null || !"REGISTRATION".equals(t.kind)) return o("commonResponse", failure("TXN_NOT_FOUND", "Registration not initiated"));
            if (mobile == null) return o("commonResponse", failure("SMS_NOT_RECEIVED", "Mobile number not verified"));
            Customer c = byMobile(mobile);
            if (c == null) {
                c = new Customer();
                c.pspId = mobile + "@quarilor";
                c.mobile = mobile;
                customers.put(c.pspId, c);
            }
            JsonObject device = p.getAsJsonObject("deviceInfo");
            c.name = t.counterpart;
            c.appId = t.detail;
            c.deviceId = str(device, "deviceId");
            c.splId = str(p, "splIdentifier");
            t.pspId = c.pspId;
            return sealed("userRegistrationResponsePayloadEnc", o("pspIdentifier", c.pspId, "splKey", urlB64(keys.getPublic().getEncoded())));
        });
        post("spl/device/check", b -> {
            JsonObject c = b.getAsJsonObject("commonRequest");
            JsonObject p = open(str(c, "symmetricKey"), str(b, "encryptionKeyRetrievalPayloadEnc"));
            JsonObject device = p.getAsJsonObject("deviceInfo");
            Customer cu = byMobile(str(device, "mobileNo"));
            if (cu == null || !str(device, "deviceId").equals(cu.deviceId))
                return o("commonResponse", failure("DEVICE_CHANGED", "Device not registered for this number"));
            return sealed("encryptionKeyRetrievalResponsePayloadEnc", o("registered", true));
        });
        post("spl/keys", b -> {
            Txn t = splTxn(b, "encryptionKeyRetrievalPayloadEnc");
            return t == null ? o("commonResponse", failure("DEVICE_VALIDATION_FAILED", "Device validation failed"))
                    : sealed("encryptionKeyRetrievalResponsePayloadEnc", bankKeys("resetCredentialFormat", "MPIN"));
        });
        post("spl/otp/challenge", b -> {
            JsonObject p = payload(b, "fetchOtpCodePayloadEnc");
            Txn t = splTxn(b, "fetchOtpCodePayloadEnc");
            if (t == null) return o("commonResponse", failure("DEVICE_VALIDATION_FAILED", "Device validation failed"));
            String ref = id(), otp = String.valueOf(100000 + RANDOM.nextInt(900000));
            otps.put(ref, otp);
            String mobile = customers.get(t.pspId).mobile;
            sentOtps.put(mobile, otp);
            System.out.println("[SMS to " + mobile + "] Your " + str(p, "action") + " code is " + otp);
            return sealed("fetchOtpCodeResponsePayloadEnc", bankKeys("otpExpiry", "300", "otpChallengeCode", "OTP", "referenceId", ref));
        });
        post("spl/otp/validate", b -> {
            JsonObject p = payload(b, "fetchOtpCodePayloadEnc");
            Txn t = splTxn(b, "fetchOtpCodePayloadEnc");
            if (t == null) return o("commonResponse", failure("DEVICE_VALIDATION_FAILED", "Device validation failed"));
            String expected = otps.get(str(p, "referenceId"));
            if (expected == null || !expected.equals(forBank(str(p, "otp"))))
                return o("commonResponse", failure("INVALID_OTP", "Invalid OTP"));
            otps.remove(str(p, "referenceId"));
            if ("BINDING".equals(t.kind)) bind(t, null);
            return sealed("fetchOtpCodeResponsePayloadEnc", o("referenceId", str(p, "referenceId")));
        });
        post("spl/credentials", b -> {
            JsonObject p = payload(b, "credentialSubmissionPayloadEnc");
            Txn t = splTxn(b, "credentialSubmissionPayloadEnc");
            if (t == null) return o("commonResponse", failure("DEVICE_VALIDATION_FAILED", "Device validation failed"), "commonResponseEnc", "");
            forBank(str(p, "credBlock"));
            return sealed("commonResponseEnc", o("transactionId", t.id));
        });
        post("spl/secure-page", b -> {
            Txn t = splTxn(b, "requestWebUrlPayloadEnc");
            if (t == null) return o("commonResponse", failure("DEVICE_VALIDATION_FAILED", "Device validation failed"), "requestWebUrlResponsePayloadEnc", "");
            String page = "BINDING".equals(t.kind) ? "<html><body><h3>" + bank(t.bic)[1] + "</h3><p>Linking your account</p></body></html>"
                    : "<html><body><h3>" + t.counterpart + "</h3><p>Pay " + t.amount + "</p></body></html>";
            return sealed("requestWebUrlResponsePayloadEnc", bankKeys("refUrl", b64(page.getBytes(StandardCharsets.UTF_8))));
        });
        post("spl/card/validate", b -> {
            JsonObject p = payload(b, "validateCardNumPayloadEnc");
            return o("commonResponse", luhn(forBank(str(p, "cardNum"))) ? o("success", true) : failure("INVALID_CARD", "Card not supported"));
        });
        post("spl/card/register", b -> {
            JsonObject p = payload(b, "registerCardDetailPayloadEnc");
            Txn t = txns.get(str(b.getAsJsonObject("commonRequest"), "txnId"));
            if (t == null || !"BINDING".equals(t.kind)) return o("commonResponse", failure("TXN_NOT_FOUND", "Binding not initiated"));
            String number = str(p, "cardNumber") != null ? forBank(str(p, "cardNumber")) : forBank(str(p, "accountNumber"));
            if (str(p, "cardNumber") != null && !luhn(number)) return o("commonResponse", failure("INVALID_CARD", "Card not supported"));
            t.detail = number.substring(Math.max(0, number.length() - 4));
            if (str(p, "cardNumber") != null) t.bic = "MPGNID";
            t.counterpart = str(p, "beneficiaryName");
            if (str(p, "cardNumber") != null) bind(t, "CARD"); // a card is added with its details, no OTP
            return sealed("registerCardDetailResponsePayloadEnc", o("registeredName", t.counterpart));
        });
        post("spl/card/confirm", b -> {
            payload(b, "registerCardDetailPayloadEnc");
            Txn t = txns.get(str(b.getAsJsonObject("commonRequest"), "txnId"));
            if (t == null || t.detail == null) return o("commonResponse", failure("TXN_NOT_FOUND", "Card not registered"));
            bind(t, "MPGNID".equals(t.bic) ? "CARD" : null);
            return sealed("confirm", o("transactionId", t.id));
        });
    }

    /** The binding's account joins the customer's profile; the first one becomes the default. */
    private void bind(Txn t, String cardType) {
        if (t.account != null) return;
        Customer c = customers.get(t.pspId);
        String last = t.detail == null || t.detail.equals("STANDX") ? String.valueOf(1000 + RANDOM.nextInt(9000)) : t.detail;
        t.account = o("bic", t.bic, "bankName", t.bic, "maskedAccountNumber", "XXXX" + last.substring(Math.max(0, last.length() - 4)),
                "accountTokenId", nextAccount++, "isDefault", c.accounts.isEmpty(), "cardType", cardType,
                "logo", urlB64((baseUrl() + "logos/" + t.bic + ".png").getBytes(StandardCharsets.UTF_8)));
        c.accounts.add(t.account);
    }

    /** The transaction an SPL message names, once its sender is the device registered for it. */
    private Txn splTxn(JsonObject b, String payloadField) {
        JsonObject c = b.getAsJsonObject("commonRequest");
        Customer cu = customers.get(str(c, "pspIdentifier"));
        JsonObject device = payload(b, payloadField).getAsJsonObject("deviceInfo");
        if (cu == null || !str(c, "splIdentifier").equals(cu.splId) || device != null && !str(device, "deviceId").equals(cu.deviceId)) return null;
        Txn t = txns.get(str(c, "txnId"));
        return t != null && cu.pspId.equals(t.pspId) ? t : null;
    }

    private JsonObject payload(JsonObject b, String field) {
        return open(str(b.getAsJsonObject("commonRequest"), "symmetricKey"), str(b, field));
    }

    /** The bank's keys for a transaction (all the stand-in's own public key), with more fields. */
    private JsonObject bankKeys(Object... more) {
        JsonObject j = o(more);
        j.addProperty("sessionKey", b64(keys.getPublic().getEncoded()));
        j.addProperty("publicKey", urlB64(keys.getPublic().getEncoded()));
        j.addProperty("bankKi", BANK_KI);
        return j;
    }

    /** A success reply: the payload sealed under a fresh AES key, that key wrapped with the private key. */
    private JsonObject sealed(String field, JsonObject payload) {
        byte[] aes = new byte[32];
        RANDOM.nextBytes(aes);
        return o("commonResponse", o("success", true, "errorCode", "", "errorReason", "", "symmetricKey", rsa(Cipher.ENCRYPT_MODE, keys.getPrivate(), aes)),
                field, aes(gson.toJson(payload), aes));
    }

    private static JsonObject failure(String code, String reason) {
        return o("success", false, "errorCode", code, "errorReason", reason);
    }

    /** Opens a request: the AES key unwrapped with the private key, then the payload. */
    private JsonObject open(String wrappedKey, String payload) {
        try {
            byte[] aes = Base64.getDecoder().decode(rsa(Cipher.DECRYPT_MODE, keys.getPrivate(), Base64.getDecoder().decode(wrappedKey)));
            byte[] data = Base64.getDecoder().decode(payload);
            Cipher c = Cipher.getInstance("AES/GCM/NoPadding");
            c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(aes, "AES"), new GCMParameterSpec(128, data, 0, 12));
            return JsonParser.parseString(new String(c.doFinal(data, 12, data.length - 12), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            throw new Refusal(400, "BAD_ENVELOPE", "Message does not open: " + e);
        }
    }

    /** A value encrypted for the bank, "ki:rsa-cipher-text". */
    private String forBank(String value) {
        String[] parts = value == null ? new String[0] : value.split(":", 2);
        if (parts.length < 2 || !BANK_KI.equals(parts[0])) throw new Refusal(400, "BAD_KI", "Unknown bank key");
        return new String(Base64.getDecoder().decode(rsa(Cipher.DECRYPT_MODE, keys.getPrivate(), Base64.getDecoder().decode(parts[1]))), StandardCharsets.UTF_8);
    }

    private static String rsa(int mode, Key key, byte[] in) {
        try {
            Cipher c = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            c.init(mode, key);
            return b64(c.doFinal(in));
        } catch (Exception e) {
            throw new Refusal(400, "BAD_ENVELOPE", "Key does not open: " + e);
        }
    }

    static String aes(String plain, byte[] key) {
        try {
            byte[] iv = new byte[12];
            RANDOM.nextBytes(iv);
            Cipher c = Cipher.getInstance("AES/GCM/NoPadding");
            c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, iv));
            byte[] ct = c.doFinal(plain.getBytes(StandardCharsets.UTF_8));
            byte[] out = new byte[12 + ct.length];
            System.arraycopy(iv, 0, out, 0, 12);
            System.arraycopy(ct, 0, out, 12, ct.length);
            return b64(out);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static boolean luhn(String number) {
        String d = number.replaceAll("\\D", "");
        int sum = 0;
        for (int i = 0; i < d.length(); i++) {
            int n = d.charAt(d.length() - 1 - i) - '0';
            sum += i % 2 == 1 ? (n * 2 > 9 ? n * 2 - 9 : n * 2) : n;
        }
        return d.length() >= 12 && sum % 10 == 0;
    }

    // ---- state ----

    private Txn txn(String kind, String pspId) {
        Txn t = new Txn();
        t.id = id();
        t.kind = kind;
        t.pspId = pspId;
        t.created = System.currentTimeMillis();
        txns.put(t.id, t);
        return t;
    }

    private Txn known(String id) {
        Txn t = id == null ? null : txns.get(id);
        if (t == null) throw new Refusal(404, "TXN_NOT_FOUND", "Transaction not found");
        return t;
    }

    private Customer byMobile(String mobile) {
        for (Customer c : customers.values()) if (c.mobile.equals(mobile)) return c;
        return null;
    }

    /** The customer a PSP request names, once its access token holds. */
    private Customer customer(JsonObject b) {
        authorised(b, null);
        Customer c = customers.get(str(b, "custPSPId"));
        if (c == null) throw new Refusal(404, "CUSTOMER_NOT_FOUND", "Customer not registered");
        return c;
    }

    private JsonObject account(Customer c, long id) {
        for (JsonObject a : c.accounts) if (a.get("accountTokenId").getAsLong() == id) return a;
        throw new Refusal(404, "ACCOUNT_NOT_FOUND", "Account not found");
    }

    private void authorised(JsonObject b, HttpExchange ex) {
        if (!live(accessTokens, str(b, "accessToken"))) throw new Refusal(401, "INVALID_TOKEN", "Access token expired");
    }

    private static String token(Map<String, Long> into) {
        String t = id();
        into.put(t, System.currentTimeMillis() + TOKEN_LIFE);
        return t;
    }

    private static boolean live(Map<String, Long> tokens, String token) {
        Long until = token == null ? null : tokens.get(token);
        return until != null && until > System.currentTimeMillis();
    }

    private static String bearer(HttpExchange ex) {
        String h = ex.getRequestHeaders().getFirst("Authorization");
        return h == null ? null : h.startsWith("Bearer ") ? h.substring(7) : h;
    }

    private static String appName(JsonObject b) {
        JsonObject s = b.getAsJsonObject("acquiringSource");
        return s == null ? null : str(s, "appName") != null ? str(s, "appName") : str(s, "appId");
    }

    private static String id() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 20).toUpperCase();
    }

    private static String b64(byte[] b) {
        return Base64.getEncoder().encodeToString(b);
    }

    private static String urlB64(byte[] b) {
        return Base64.getUrlEncoder().encodeToString(b);
    }

    // ---- JSON and HTTP ----

    static JsonObject o(Object... kv) {
        JsonObject j = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) if (kv[i + 1] != null) j.add((String) kv[i], OrderingBackend.el(kv[i + 1]));
        return j;
    }

    static String str(JsonObject j, String k) {
        JsonElement e = j == null ? null : j.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private void post(String path, java.util.function.Function<JsonObject, Object> h) {
        routes.put("POST " + path, (b, ex) -> h.apply(b));
    }

    private static String lastSegment(HttpExchange ex) {
        String p = ex.getRequestURI().getPath();
        return p.substring(p.lastIndexOf('/') + 1);
    }

    private static Map<String, String> query(HttpExchange ex) {
        Map<String, String> q = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            q.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length < 2 ? "" : URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
        }
        return q;
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceFirst("^/(v0\\.1/)?", "");
        if (path.startsWith("notification-service/")) path = path.substring(0, path.lastIndexOf('/'));
        BiFunction<JsonObject, HttpExchange, Object> route = routes.get(ex.getRequestMethod() + " " + path);
        int status = 200;
        Object reply;
        try {
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            synchronized (this) {
                if (route == null) throw new Refusal(404, "NOT_FOUND", "Not found");
                reply = route.apply(body.isBlank() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject(), ex);
            }
        } catch (Refusal r) {
            status = r.http;
            reply = failure(r.code, r.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            reply = failure("SERVER_ERROR", "Server Error");
        }
        byte[] out = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }
}
