/*
 * Tests the static helpers in AppUtils and CommonUtils that ordering relies on: price text, the
 * cart's item limit, dropping lines tied to other stores, choosing the store id, HMAC signing,
 * date and time conversion, later delivery slots and the language choice. The helpers read and
 * write static state (cartList, maxItemResponse, maxItemMessage, storeCode) and the application's
 * selected address. Each test therefore sets only what it needs, and the @After method resets the
 * cart, the limit, the store code and the address so later tests start without them.
 */
package com.renvovia.dominos.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.gson.Gson;
import com.renvovia.dominos.DominoApplication;
import com.renvovia.dominos.data.db.model.CartModel;
import com.renvovia.dominos.data.db.model.SelectedAddress;
import com.renvovia.dominos.data.db.responses.configuration.MaxItemResponse;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/** The rules in utils that ordering rests on: prices, the cart limits, the store check, signatures and dates. */
@RunWith(RobolectricTestRunner.class)
public class AppUtilsRulesTest {

    /**
     * Robolectric's application, passed to helpers that need resources or store the language.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void clearSharedState() {
        AppUtils.cartList.clear();
        AppUtils.maxItemResponse = null;
        AppUtils.storeCode = null;
        DominoApplication.getInstance().setSelectedAddress(null);
    }

    @Test
    public void pricesShowWholeRupiahWithDotsAndReadBack() {
        // Whole numbers after "Rp." with dots as thousands separators. 1234567.6 rounds up to
        // 1.234.568, and the text "null" reads as 0.
        assertEquals("Rp. 45.000", AppUtils.setPriceFormat(context, "45000"));
        assertEquals("Rp. 1.234.568", AppUtils.setPriceFormat(context, "1234567.6"));
        assertEquals("Rp. 0", AppUtils.setPriceFormat(context, "null"));
        // Without the prefix the value is a plain integer with no separators, so 130000.0 becomes
        // 130000.
        assertEquals("130000", AppUtils.setPriceFormatWithoutRP(context, "130000.0"));
        // Reading the formatted text back strips the prefix and the dots and gives 45000 again.
        assertEquals(45000.0, AppUtils.removePriceFormat(AppUtils.setPriceFormat(context, "45000")), 0);
    }

    @Test
    public void maxItemLimitCountsQuantitiesOnlyWhenSwitchedOn() {
        // Status "true" with limit "3" switches the limit on; the messages come in both languages.
        AppUtils.maxItemResponse = new Gson().fromJson(
                "{\"data\":{\"status\":\"true\",\"limit\":\"3\"},\"msg\":{\"en\":\"At most 3 items\",\"idn\":\"Maksimal 3\"}}",
                MaxItemResponse.class);
        AppUtils.cartList.add(line("P1", 2, null));
        // Quantities are summed rather than lines counted, so one line of quantity 2 is still
        // under 3.
        assertFalse(AppUtils.isMaxItemExceed());

        AppUtils.cartList.add(line("B1", 1, null));
        // Adding quantity 1 brings the total to 3, which already counts as exceeding, so reaching
        // the limit is enough.
        assertTrue(AppUtils.isMaxItemExceed());
        // On exceeding, the English message is copied into maxItemMessage for display.
        assertEquals("At most 3 items", AppUtils.maxItemMessage);

        // Status "false" turns the check off even though the cart still totals 3.
        AppUtils.maxItemResponse = new Gson().fromJson("{\"data\":{\"status\":\"false\",\"limit\":\"3\"}}", MaxItemResponse.class);
        assertFalse(AppUtils.isMaxItemExceed());
    }

    @Test
    public void linesLimitedToOtherStoresLeaveTheCart() {
        // A line's stores list limits which stores may sell it; a null list means no limit.
        AppUtils.cartList.add(line("PROMO1", 1, Collections.singletonList("S1")));
        AppUtils.cartList.add(line("PROMO2", 1, Arrays.asList("S2", "S3")));
        AppUtils.cartList.add(line("PIZZA", 1, null));
        assertFalse("nothing is removed before an address is chosen", CommonUtils.removeStoreNotAvailablePromo());

        SelectedAddress address = new SelectedAddress();
        address.setStoreID("S1");
        DominoApplication.getInstance().setSelectedAddress(address);
        // With store S1 chosen, PROMO2 (S2 and S3 only) is removed, while PROMO1 and the unlimited
        // PIZZA stay in their order; true reports that something was removed.
        assertTrue(CommonUtils.removeStoreNotAvailablePromo());
        assertEquals(Arrays.asList("PROMO1", "PIZZA"), skus());
        // A second pass finds nothing left to remove and returns false.
        assertFalse(CommonUtils.removeStoreNotAvailablePromo());
    }

    @Test
    public void selectedAddressStoreWinsOverLastStoreCode() {
        // With no address chosen, the last storeCode is returned; a chosen address's store then
        // takes precedence over it.
        AppUtils.storeCode = "S9";
        assertEquals("S9", AppUtils.getSelectedStoreId());
        SelectedAddress address = new SelectedAddress();
        address.setStoreID("S1");
        DominoApplication.getInstance().setSelectedAddress(address);
        assertEquals("S1", AppUtils.getSelectedStoreId());
    }

    @Test
    public void hmacSha256GivesLowerCaseHex() {
        // RFC 4231, test case 2
        assertEquals("5bdcc146bf60754e6a042426089575c75a003f089d2739839dec58b964ec3843",
                AppUtils.hmacSha256("what do ya want for nothing?", "Jefe"));
    }

    @Test
    public void serverDatesConvert() throws Exception {
        // The one-argument form turns a server date-time into day-month-year, while the
        // three-argument form converts between any two given patterns.
        assertEquals("05-03-2024", AppUtils.changeDateFormat("2024-03-05 10:20:30"));
        assertEquals("2000-03-05", AppUtils.changeDateFormat("05-03-2000", "dd-MM-yyyy", "yyyy-MM-dd"));
        assertEquals("05 Mar 2024", AppUtils.changeDateFormat1("2024-03-05"));
        assertEquals("Tuesday", AppUtils.getDayFromDate("2024-03-05 10:20:30"));
        assertEquals("10:20", AppUtils.getTimeFromDate("2024-03-05 10:20:30"));
        // Unparseable input comes back unchanged instead of throwing.
        assertEquals("not a date", AppUtils.changeDateFormat1("not a date"));

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        // A date without a time converts to the last millisecond of that day (23:59:59 plus 999
        // ms); a full date-time converts exactly.
        assertEquals(format.parse("2024-03-05 23:59:59").getTime() + 999, AppUtils.convertDateToTimestamp("2024-03-05"));
        assertEquals(format.parse("2024-03-05 10:20:30").getTime(), AppUtils.convertDateToTimestamp("2024-03-05 10:20:30"));
        // Only whole months count: a span that falls short of two calendar months counts as 1, and
        // one reaching the same day two months on counts as 2.
        assertEquals(1, AppUtils.monthsBetweenDates(format.parse("2024-01-31 00:00:00"), format.parse("2024-03-01 00:00:00")));
        assertEquals(2, AppUtils.monthsBetweenDates(format.parse("2024-01-15 00:00:00"), format.parse("2024-03-15 00:00:00")));
        assertTrue(AppUtils.getCurrentTime().matches("\\d\\d:\\d\\d"));
    }

    @Test
    public void laterSlotsRunEveryQuarterHourToTheLastSlot() {
        // Slots run every 15 minutes from the given time up to and including 22:00.
        assertEquals(Arrays.asList("21:15", "21:30", "21:45", "22:00"), AppUtils.getTimeArray("21:15"));
        // An empty start falls back to a first slot of 10:30.
        assertEquals("10:30", AppUtils.getTimeArray("").get(0));
        // A start after the last slot yields no slots at all.
        assertTrue(AppUtils.getTimeArray("23:00").isEmpty());
    }

    @Test
    public void languageChoiceIsKept() {
        // The Indonesian choice is stored as the language code "in", and isEnglish then reports
        // false.
        AppUtils.changeLanguage(AppUtils.INDONESIAN, context);
        assertEquals("in", AppUtils.getLanguage());
        assertFalse(AppUtils.isEnglish());
        AppUtils.changeLanguage(AppUtils.ENGLISH, context);
        assertTrue(AppUtils.isEnglish());
    }

    /**
     * A cart line with only its SKU, quantity and store limit set, which is all the helpers under
     * test read.
     */
    private static CartModel line(String sku, int qty, List<String> stores) {
        CartModel line = new CartModel();
        line.setSku(sku);
        line.setQty(qty);
        line.setStores(stores);
        return line;
    }

    private static List<String> skus() {
        // The cart's SKUs in cart order, for comparing against an expected list.
        String[] skus = new String[AppUtils.cartList.size()];
        for (int i = 0; i < skus.length; i++) {
            skus[i] = AppUtils.cartList.get(i).getSku();
        }
        return Arrays.asList(skus);
    }
}
