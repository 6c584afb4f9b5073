package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.OffsetDateTime;
import java.util.HashMap;
import java.util.Map;
import java.util.List;
import java.util.UUID;

import javax.imageio.ImageIO;

import static server.OrderingBackend.o;
import static server.OrderingBackend.str;
import static server.OrderingBackend.with;

/**
 * Stands in for the payment gateway behind paymentlib (https://&lt;env&gt;.payments.example/), a
 * billing service that cannot be had: payment init, footer details, payment methods, debit,
 * payment status and the FAQ, on the JDK's HTTP server. A payment stays unpaid (PENDING) for
 * good; only a test may mark it paid. The library reaches it with
 * -Dpayments.api.url=&lt;baseUrl()&gt;.
 */
public class PaymentGateway {
    /** The methods offered for every payment: name, type, popular, linkable. */
    private static final Object[][] METHODS = {
            {"Quarilor_Fast_Checkout", "Quarilor_Fast_Checkout", true, false, "Bank Account", "Rekening Bank"},
            {"card", "card", true, false, "Credit / Debit Card", "Kartu Kredit / Debit"},
            {"VA_BCA", "VA", true, false, "Virtual Account", "Virtual Account"},
            {"VA_MANDIRI", "VA", false, false, "Virtual Account", "Virtual Account"},
            {"QRIS", "QRIS", false, false, "QRIS", "QRIS"},
            {"ovo", "EMoney", false, true, "E-Wallet", "Dompet Digital"},
    };

    private static final class Payment {
        String id, referenceId, remarks, method, transactionId;
        long amount;
        boolean paid;
        JsonObject customer;
    }

    private final HttpServer http;
    private final Map<String, Payment> payments = new HashMap<>();

    public PaymentGateway(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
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

    /** What the payment channel would report, for tests only: the payment arrived. */
    public synchronized void markPaid(String paymentId) {
        payments.get(paymentId).paid = true;
    }

    private static JsonObject reply(Object data, String message) {
        return o("data", data, "errorDescription", null, "httpStatus", "OK", "message", message, "status", "SUCCESS");
    }

    private static JsonObject error(int http, String httpStatus, String message) {
        return o("errorDescription", message, "httpStatus", httpStatus, "message", message, "status", "FAILED", "__http", http);
    }

    private JsonObject method(String name) {
        for (Object[] m : METHODS) {
            if (m[0].equals(name)) {
                return o("id", UUID.nameUUIDFromBytes(name.getBytes()).toString(), "name", name, "type", m[1],
                        "isPopular", m[2], "isLinkable", m[3], "isActive", true, "isLinked", "false", "orderBy", 0,
                        "pg", "MCPAYMENT", "description", m[4], "logoUrl", baseUrl() + "img/" + name + ".png",
                        "channelLogoUrl", baseUrl() + "img/" + m[1] + ".png", "langType", o("en", m[4], "id", m[5]));
            }
        }
        return null;
    }

    private JsonObject route(String method, String path, Map<String, String> q, JsonObject body, String auth, String client) {
        if (path.equals("v0.1/tara/pgrouter/pymnt/init") && method.equals("POST")) {
            if (auth == null || !auth.startsWith("Basic ") || auth.length() < 7) return error(401, "UNAUTHORIZED", "Invalid client credentials");
            Payment p = new Payment();
            p.amount = body.has("amount") ? Math.round(body.get("amount").getAsDouble()) : 0;
            p.referenceId = str(body, "referenceId");
            if (p.amount <= 0 || p.referenceId == null) return error(400, "BAD_REQUEST", "Amount and reference id are required");
            p.id = UUID.randomUUID().toString();
            p.remarks = str(body, "remarks");
            p.customer = body.getAsJsonObject("customerDetails");
            payments.put(p.id, p);
            JsonObject channel = str(body, "paymentMethod") == null ? null : method(str(body, "paymentMethod"));
            String now = OffsetDateTime.now().toString();
            return reply(o("amount", p.amount, "createdAt", now, "updatedAt", now, "currency", "IDR", "paymentId", p.id,
                    "referenceId", p.referenceId, "remarks", p.remarks, "status", "CREATED", "isDiscountAvailable", false,
                    "paymentMethod", channel == null ? null : str(channel, "name"), "paymentChannel", channel,
                    "paymentMethodCategory", channel == null ? null : str(channel, "type")), "Payment created");
        }
        // the FAQ carries the client id as Authorization, the other calls as clnt-id
        if ((client == null || client.isEmpty()) && (auth == null || auth.isEmpty())) return error(401, "UNAUTHORIZED", "Client id is required");
        if (path.equals("v0.1/tara/pgrouter/footer-dtls")) {
            return reply(o("bankLogoList", List.of(baseUrl() + "img/bank1.png", baseUrl() + "img/bank2.png"),
                    "certLogoList", List.of(baseUrl() + "img/pci.png"), "footerHeader", "Secured payments with our partner banks",
                    "privacyURL", baseUrl() + "pages/privacy", "tncURL", baseUrl() + "pages/terms"), "OK");
        }
        if (path.equals("v0.1/tara/crm/customer/faq")) {
            JsonArray faq = new JsonArray();
            faq.add(o("identifier", "pymntsdk", "question", "How long does a payment take?",
                    "answer", "Most payments are confirmed within a minute. Virtual account transfers can take up to 10 minutes."));
            faq.add(o("identifier", "pymntsdk", "question", "My payment failed but money left my account",
                    "answer", "Failed payments are refunded to the source of funds within 3 working days."));
            return reply(o("faq", faq, "email", "help@payments.example", "mobile", "6281100000000"), "OK");
        }
        if (path.equals("v0.1/tara/pgrouter/payment-reference")) {
            Payment p = payments.get(q.get("paymentId"));
            if (p == null) return error(404, "NOT_FOUND", "Payment not found");
            return reply(o("orderId", p.referenceId, "paymentId", p.id, "paymentStatus", p.paid ? "SUCCESS" : "PENDING",
                    "transactionId", p.transactionId == null ? "" : p.transactionId), "OK");
        }
        String[] parts = path.split("/");
        Payment p = parts.length == 6 ? payments.get(parts[5]) : null;
        if (path.startsWith("v0.1/tara/pgrouter/v2/getAllPaymentMethods/")) {
            if (p == null) return error(404, "NOT_FOUND", "Payment not found");
            JsonArray all = new JsonArray();
            for (Object[] m : METHODS) all.add(method((String) m[0]));
            return reply(all, "OK");
        }
        if (path.startsWith("v0.1/tara/pgrouter/v2/debit/")) {
            if (p == null) return error(404, "NOT_FOUND", "Payment not found");
            if (p.paid) return error(400, "BAD_REQUEST", "This payment has already been paid");
            JsonObject m = method(str(body, "method"));
            if (m == null) return error(400, "BAD_REQUEST", "Payment method not available");
            p.method = str(m, "name");
            p.transactionId = UUID.randomUUID().toString();
            String type = str(m, "type");
            JsonObject d = o("amount", String.valueOf(p.amount), "expiryTime", OffsetDateTime.now().plusMinutes(10).toString(),
                    "paymentReferenceId", p.id, "payment_id", p.id, "pg", "MCPAYMENT", "remarks", p.remarks == null ? "" : p.remarks,
                    "getStatusUrl", baseUrl() + "v0.1/tara/pgrouter/payment-reference?paymentId=" + p.id, "rtpregistered", false,
                    "statusCode", 201, "statusMessage", "ACTIVE", "transactionId", p.transactionId, "paymentChannel", m);
            if (type.equals("VA")) with(d, "paymentCode", "8808" + String.format("%012d", Math.abs(p.id.hashCode())));
            if (type.equals("QRIS") || type.equals("EMoney")) with(d, "generateQrCodeUrl", baseUrl() + "img/qr-" + p.id + ".png",
                    "deeplinkUrl", baseUrl() + "img/qr-" + p.id + ".png");
            return reply(d, "Debit created");
        }
        return error(404, "NOT_FOUND", "Not found");
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        byte[] out;
        int status = 200;
        if (path.startsWith("img/")) {
            // Logos and QR codes: a plain grey square.
            BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            for (int i = 0; i < 64 * 64; i++) img.setRGB(i % 64, i / 64, 0x888888);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(img, "png", png);
            out = png.toByteArray();
            ex.getResponseHeaders().set("Content-Type", "image/png");
        } else if (path.startsWith("pages/")) {
            out = ("<html><body><h1>" + path.substring(6) + "</h1></body></html>").getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "text/html");
        } else {
            Map<String, String> q = new HashMap<>();
            String raw = ex.getRequestURI().getRawQuery();
            for (String pair : raw == null ? new String[0] : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                q.put(kv[0], kv.length < 2 ? "" : URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
            }
            String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonObject reply;
            synchronized (this) {
                reply = route(ex.getRequestMethod(), path, q, text.isBlank() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject(),
                        ex.getRequestHeaders().getFirst("Authorization"), ex.getRequestHeaders().getFirst("clnt-id"));
            }
            if (reply.has("__http")) status = reply.remove("__http").getAsInt();
            out = new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        }
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(out);
        }
    }

    /** Starts the gateway on the port given (default 8081) until the process ends. */
    public static void main(String[] args) throws IOException {
        PaymentGateway gateway = new PaymentGateway(args.length > 0 ? Integer.parseInt(args[0]) : 8081);
        gateway.start();
        Runtime.getRuntime().addShutdownHook(new Thread(gateway::stop));
        System.out.println("Payment gateway at " + gateway.baseUrl());
    }
}
