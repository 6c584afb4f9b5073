package com.renvovia.dominos.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.gson.JsonObject;
import com.netcore.android.Smartech;
import com.renvovia.dominos.DominoApplication;
import com.renvovia.dominos.R;
import com.renvovia.dominos.data.db.model.CartModel;
import com.renvovia.dominos.data.db.model.FreeResponse;
import com.renvovia.dominos.data.db.model.PlaceOrderRequestModel;
import com.renvovia.dominos.data.db.model.SelectedAddress;
import com.renvovia.dominos.data.db.responses.configuration.MaxItemResponse;
import com.renvovia.dominos.data.db.responses.configuration.OTPOptionEnableResponse;
import com.renvovia.dominos.data.db.responses.configuration.CouponResponse;
import com.renvovia.dominos.data.pref.PrefUtils;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * State shared by every screen for the life of the process (the cart, the chosen store, the
 * configuration flags the home and splash screens copy from the configuration reply) and the small
 * helpers the screens share: language, dates, prices, images, distance and signatures.
 */
public class AppUtils {

    /** The cart. Screens add, change and remove lines in place; it is cleared on address change and after an order. */
    public static ArrayList<CartModel> cartList = new ArrayList<>();

    /** Marketing analytics; set up by DominoApplication. */
    public static Smartech smartech;

    // ---- store, order and session state ----
    public static String storeCode;
    public static String couponCode;
    public static String affillation = "";
    public static String uniqueID;
    public static String uniqueToken;
    public static PlaceOrderRequestModel orderDetails;
    /** SKUs of the last order or cart event, sent with analytics. */
    public static ArrayList<String> skuList = new ArrayList<>();
    /** Portions of sambal sauce added on the cart screen. */
    public static int sambleQty = 0;
    public static boolean isFromNewHomeActivity = false;
    public static boolean FROM_OUTSIDE = false;

    // ---- configuration flags, copied from the configuration reply ----
    public static boolean enableChat = false;
    public static String enableChatURL;
    public static boolean enableDomCoupon = false;
    public static boolean enableSambleSauce = false;
    public static boolean cod_limit = false;
    public static String cod_limit_amount;
    public static MaxItemResponse maxItemResponse;
    public static OTPOptionEnableResponse otpOptionEnableResponse;
    public static FreeResponse freeResponseData;
    /** Text of the last max-item refusal, in the current language; set by isMaxItemExceed. */
    public static String maxItemMessage = "";
    /** Coupon quantity messages: index 0 English, index 1 Indonesian. */
    public static ArrayList<String> maxQuantityMsg = new ArrayList<>();

    /** Coupon SKUs and, at the same index, their quantity rule ("single" or a number). */
    public static List<String> couponSkuList = new ArrayList<>();
    public static List<String> couponQtyList = new ArrayList<>();
    /** SKUs sold for carry-out only. */
    public static List<String> carrySkuList = new ArrayList<>();
    /** Flash sale: SKUs, upper-case day names, last day and hour window. */
    public static List<String> flashSkuList = new ArrayList<>();
    public static List<String> flashDaysList = new ArrayList<>();
    public static String flashEndDate;
    public static CouponResponse.Timings flashTimings;

    // ---- home lists kept as JSON for the menu screen ----
    public static JsonObject getListPromotionObject;
    public static JsonObject getListValueDealObject;
    public static JsonObject getAppExclusiveDealsObject;
    public static JsonObject getListPaketPizzaObject;
    public static JsonObject getListPaketPartyObject;
    public static JsonObject getNewListPizzaObject;
    public static JsonObject getListBeveragesObject;

    // ---- Google Places ----
    public static PlacesClient placesClient;
    public static AutocompleteSessionToken token;

    static final String LANGUAGE_PREF = "Languages";
    static final String LANGUAGE_KEY = "language";
    public static final String ENGLISH = "eng";
    public static final String INDONESIAN = "in";
    static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    static final String DATE = "yyyy-MM-dd";
    /** Last pick-up or delivery slot offered for a later order, and the default first one. */
    static final String LAST_SLOT = "22:00";
    static final String FIRST_SLOT = "10:30";
    static final int SLOT_MINUTES = 15;
    static final int READ_MORE_LENGTH = 100;
    static final String PUBLIC_IP_URL = "https://api.ipify.org";

    private static Picasso picasso;

    /**
     * Answers for the home API call the home screen makes before opening the menu.
     */
    public interface HomeApiCallback {
        void onSuccess();

        void onFailed();
    }

    public interface PublicIpCallback {
        void onSuccess(String publicIP);

        void onFailed();
    }

    // ---------------------------------------------------------------- language

    /** The saved language code, "eng" or "in"; English until one is chosen. */
    public static String getLanguage() {
        String language = PrefUtils.getInstance(DominoApplication.getInstance(), LANGUAGE_PREF).getString(LANGUAGE_KEY, "");
        return TextUtils.isEmpty(language) ? ENGLISH : language;
    }

    public static boolean isEnglish() {
        return ENGLISH.equalsIgnoreCase(getLanguage());
    }

    /**
     * Saves the language ("eng" or "in") and applies its locale to the app's resources and to the
     * given context's, so strings loaded afterwards come in that language.
     */
    public static void changeLanguage(String language, Context context) {
        PrefUtils.getInstance(context, LANGUAGE_PREF).put(LANGUAGE_KEY, language);
        Locale locale = ENGLISH.equalsIgnoreCase(language) ? Locale.ENGLISH : new Locale(INDONESIAN);
        Locale.setDefault(locale);
        applyLocale(context.getResources(), locale);
        applyLocale(context.getApplicationContext().getResources(), locale);
    }

    @SuppressWarnings("deprecation")
    private static void applyLocale(Resources resources, Locale locale) {
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    // ---------------------------------------------------------------- dates

    /** Today's English day name, e.g. "Monday"; promo period_day lists and flash days use these names. */
    public static String getCurrentDay() {
        return new SimpleDateFormat("EEEE", Locale.ENGLISH).format(new Date());
    }

    /** The time now as "HH:mm", hour zero-padded, so its first two characters are the hour. */
    public static String getCurrentTime() {
        return new SimpleDateFormat("HH:mm", Locale.US).format(new Date());
    }

    /** Now as "yyyy-MM-dd HH:mm:ss". */
    public static String getCurrentDate() {
        return new SimpleDateFormat(DATE_TIME, Locale.US).format(new Date());
    }

    /**
     * Epoch milliseconds of a "yyyy-MM-dd HH:mm:ss" date; a bare "yyyy-MM-dd" date means the end of
     * that day, so the day itself still counts. Null or unreadable gives 0, which has always passed.
     */
    public static long convertDateToTimestamp(String date) {
        Date parsed = parse(date, DATE_TIME);
        if (parsed != null) {
            return parsed.getTime();
        }
        parsed = parse(date, DATE);
        if (parsed == null) {
            return 0;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(parsed);
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        return calendar.getTimeInMillis();
    }

    /** A server date ("yyyy-MM-dd HH:mm:ss" or "yyyy-MM-dd") as "dd-MM-yyyy". */
    public static String changeDateFormat(String date) {
        return reformat(date, "dd-MM-yyyy");
    }

    /** Converts between two patterns; an unreadable date comes back unchanged. */
    public static String changeDateFormat(String date, String fromPattern, String toPattern) {
        Date parsed = parse(date, fromPattern);
        return parsed == null ? date : new SimpleDateFormat(toPattern, Locale.US).format(parsed);
    }

    /** A server date as "dd MMM yyyy", e.g. "05 Mar 2024". */
    public static String changeDateFormat1(String date) {
        return reformat(date, "dd MMM yyyy");
    }

    /** English day name of a server date, e.g. "Tuesday". */
    public static String getDayFromDate(String date) {
        Date parsed = parseServerDate(date);
        return parsed == null ? "" : new SimpleDateFormat("EEEE", Locale.ENGLISH).format(parsed);
    }

    /** Time of a server date as "HH:mm". */
    public static String getTimeFromDate(String date) {
        Date parsed = parse(date, DATE_TIME);
        return parsed == null ? "" : new SimpleDateFormat("HH:mm", Locale.US).format(parsed);
    }

    /** Whole calendar months from start to end; a month counts once its day of month is reached. */
    public static long monthsBetweenDates(Date start, Date end) {
        Calendar from = Calendar.getInstance();
        from.setTime(start);
        Calendar to = Calendar.getInstance();
        to.setTime(end);
        long months = (to.get(Calendar.YEAR) - from.get(Calendar.YEAR)) * 12L
                + to.get(Calendar.MONTH) - from.get(Calendar.MONTH);
        if (to.get(Calendar.DAY_OF_MONTH) < from.get(Calendar.DAY_OF_MONTH)) {
            months--;
        }
        return months;
    }

    /**
     * Slots for a later order, every 15 minutes as "HH:mm", from firstTime (e.g. "14:45") to the last
     * slot of the day. An empty or unreadable firstTime starts at the first slot, "10:30".
     */
    public static ArrayList<String> getTimeArray(String firstTime) {
        ArrayList<String> slots = new ArrayList<>();
        int start = minutesOf(firstTime);
        if (start < 0) {
            start = minutesOf(FIRST_SLOT);
        }
        for (int minutes = start; minutes <= minutesOf(LAST_SLOT); minutes += SLOT_MINUTES) {
            slots.add(String.format(Locale.US, "%02d:%02d", minutes / 60, minutes % 60));
        }
        return slots;
    }

    private static int minutesOf(String time) {
        if (TextUtils.isEmpty(time)) {
            return -1;
        }
        String[] parts = time.trim().split(":");
        try {
            return Integer.parseInt(parts[0]) * 60 + (parts.length > 1 ? Integer.parseInt(parts[1]) : 0);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static String reformat(String date, String toPattern) {
        Date parsed = parseServerDate(date);
        return parsed == null ? date : new SimpleDateFormat(toPattern, Locale.US).format(parsed);
    }

    private static Date parseServerDate(String date) {
        Date parsed = parse(date, DATE_TIME);
        return parsed != null ? parsed : parse(date, DATE);
    }

    private static Date parse(String date, String pattern) {
        if (TextUtils.isEmpty(date)) {
            return null;
        }
        try {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
            format.setLenient(false);
            return format.parse(date.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    // ---------------------------------------------------------------- prices

    /**
     * A price in rupiah as shown to the user: whole rupiah with "." between thousands, e.g.
     * "45000" or "45000.0" gives "Rp. 45.000". Unreadable text counts as 0.
     */
    public static String setPriceFormat(Context context, String price) {
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.US);
        symbols.setGroupingSeparator('.');
        DecimalFormat format = new DecimalFormat("#,##0", symbols);
        return context.getString(R.string.price_format, format.format(Math.round(toAmount(price))));
    }

    /** The same amount as plain whole rupiah digits, e.g. "45000", for arithmetic. */
    public static String setPriceFormatWithoutRP(Context context, String price) {
        return String.valueOf(Math.round(toAmount(price)));
    }

    /** Reads back an amount shown by setPriceFormat: "Rp. 45.000" gives 45000. */
    public static double removePriceFormat(String price) {
        if (price == null) {
            return 0;
        }
        String digits = price.replaceAll("[^0-9]", "");
        return digits.isEmpty() ? 0 : Double.parseDouble(digits);
    }

    private static double toAmount(String price) {
        if (price == null) {
            return 0;
        }
        try {
            return Double.parseDouble(price.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // ---------------------------------------------------------------- cart and store rules

    /**
     * True when the configuration limits items per order ("max_item" status "true") and the cart
     * already holds that many, counting quantities; maxItemMessage then holds the refusal in the
     * current language.
     */
    public static boolean isMaxItemExceed() {
        if (maxItemResponse == null || maxItemResponse.getData() == null
                || !"true".equalsIgnoreCase(maxItemResponse.getData().getStatus())) {
            return false;
        }
        int limit;
        try {
            limit = Integer.parseInt(maxItemResponse.getData().getLimit().trim());
        } catch (RuntimeException e) {
            return false;
        }
        int items = 0;
        for (CartModel line : cartList) {
            items += line.getQty();
        }
        if (items < limit) {
            return false;
        }
        if (maxItemResponse.getMsg() != null) {
            maxItemMessage = isEnglish() ? maxItemResponse.getMsg().getEn() : maxItemResponse.getMsg().getIdn();
        }
        return true;
    }

    /** Store of the address the menu is shown for, else the last store code chosen. */
    public static String getSelectedStoreId() {
        SelectedAddress address = DominoApplication.getInstance().getSeletedAddress();
        if (address != null && !TextUtils.isEmpty(address.getStoreID())) {
            return address.getStoreID();
        }
        return storeCode;
    }

    /** Straight-line distance in metres between two points. */
    public static double calculateDistance(double startLatitude, double startLongitude, double endLatitude, double endLongitude) {
        float[] results = new float[1];
        Location.distanceBetween(startLatitude, startLongitude, endLatitude, endLongitude, results);
        return results[0];
    }

    // ---------------------------------------------------------------- text, images, fragments

    /** The text cut to its first 100 characters followed by a bold "Read more"; shorter text is kept whole. */
    public static CharSequence readMoreText(Context context, String text) {
        if (text == null || text.length() <= READ_MORE_LENGTH) {
            return text == null ? "" : text;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(text.substring(0, READ_MORE_LENGTH).trim()).append("... ");
        int start = builder.length();
        builder.append(context.getString(R.string.read_more));
        builder.setSpan(new StyleSpan(Typeface.BOLD), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /** Product image with the placeholder shown while loading and when there is no image. */
    public static void loadImage(Context context, ImageView imageView, String url) {
        if (TextUtils.isEmpty(url)) {
            imageView.setImageResource(R.drawable.placeholder_image);
            return;
        }
        picasso(context).load(url).placeholder(R.drawable.placeholder_image).error(R.drawable.placeholder_image).into(imageView);
    }

    /** Banner and promo images, shown only once loaded. */
    public static void loadImageWithPicasso(Context context, ImageView imageView, String url) {
        if (!TextUtils.isEmpty(url)) {
            picasso(context).load(url).into(imageView);
        }
    }

    /** Loads the image again from the network, for images that change under the same URL. */
    public static void loadImageWithoutCache(Context context, ImageView imageView, String url) {
        if (TextUtils.isEmpty(url)) {
            imageView.setImageResource(R.drawable.placeholder_image);
            return;
        }
        RequestCreator request = picasso(context).load(url)
                .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                .networkPolicy(NetworkPolicy.NO_CACHE);
        request.placeholder(R.drawable.placeholder_image).into(imageView);
    }

    private static synchronized Picasso picasso(Context context) {
        if (picasso == null) {
            picasso = new Picasso.Builder(context.getApplicationContext()).build();
        }
        return picasso;
    }

    /** Shows the fragment in the container, replacing what it holds. */
    public static void setFragment(Fragment fragment, boolean addToBackStack, FragmentActivity activity, View container) {
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction()
                .replace(container.getId(), fragment);
        if (addToBackStack) {
            transaction.addToBackStack(fragment.getClass().getSimpleName());
        }
        transaction.commit();
    }

    // ---------------------------------------------------------------- signatures

    /** HMAC-SHA256 of the message under the key, as lower-case hex. */
    public static String hmacSha256(String message, String key) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            byte[] digest = mac.doFinal(message.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- Google Places

    public static String getGoogleKey(Context context) {
        return context.getString(R.string.google_places_key);
    }

    /** Starts Places with the app's key if needed and keeps a client in placesClient. */
    public static PlacesClient getPlacesClint(Context context) {
        if (!Places.isInitialized()) {
            Places.initialize(context.getApplicationContext(), getGoogleKey(context));
        }
        placesClient = Places.createClient(context);
        return placesClient;
    }

    /** Starts a new autocomplete session; predictions and the place fetched from them share it. */
    public static AutocompleteSessionToken getAutocompleteSessionToken() {
        token = AutocompleteSessionToken.newInstance();
        return token;
    }

    // ---------------------------------------------------------------- public IP

    /** Asks a public service for this device's public IP; the answer comes on the main thread. */
    public static void getUserPublicIP(Context context, PublicIpCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        if (!NetworkUtils.isNetworkConnected(context)) {
            main.post(callback::onFailed);
            return;
        }
        Request request = new Request.Builder().url(PUBLIC_IP_URL).build();
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(callback::onFailed);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String ip = response.isSuccessful() && response.body() != null ? response.body().string().trim() : "";
                response.close();
                main.post(() -> {
                    if (ip.isEmpty()) {
                        callback.onFailed();
                    } else {
                        callback.onSuccess(ip);
                    }
                });
            }
        });
    }
}
