/*
 * Runs the app's own Retrofit API against a local OrderingBackend. Before each test the server
 * starts and its base URL is put in the shop.api.url system property before NetworkHandler builds
 * the API. After each test the server stops and the property is cleared. One test walks sign-up, a
 * log-in before activation, a wrong and then the issued activation code, and log-ins with the
 * right and a wrong password; the other reads one store's pizza menu.
 */
package server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.renvovia.dominos.data.db.model.PizzaCategoryModel;
import com.renvovia.dominos.data.db.model.PizzaOptionModel;
import com.renvovia.dominos.data.db.responses.LoginResponse;
import com.renvovia.dominos.data.db.responses.PizzaListResponse;
import com.renvovia.dominos.data.db.responses.SignUpResponse;
import com.renvovia.dominos.data.db.responses.VerifyResponse;
import com.renvovia.dominos.data.network.NetworkHandler;
import com.renvovia.dominos.data.network.ServicesApi;
import com.renvovia.dominos.ui.base.BaseResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import retrofit2.Response;

/**
 * The stand-in ordering backend driven through the app's own Retrofit API: the account flow the
 * sign-up, verify and log-in screens run, and the pizza menu.
 */
public class OrderingBackendTest {
    private OrderingBackend server;
    private ServicesApi api;

    @Before
    public void start() throws Exception {
        server = new OrderingBackend(0);
        server.start();
        // The property has to be set before getApi, so that the API it builds points at this
        // server.
        System.setProperty("shop.api.url", server.baseUrl());
        api = NetworkHandler.getApi();
    }

    @After
    public void stop() {
        server.stop();
        System.clearProperty("shop.api.url");
    }

    @Test
    public void registerActivateAndLogIn() throws Exception {
        // The date of birth goes out as day/month/year without padding and comes back stored as a
        // full date-time.
        SignUpResponse signUp = api.registerUser("en", "budi@example.com", "secret12", "secret12", "Mr.", "Budi",
                "Santoso", "5/3/1990", "1", "81234567890", "m", false, "62", "token", "device").execute().body();
        assertEquals("success", signUp.getStatus());
        assertEquals("1990-03-05 00:00:00", signUp.getData().getDob());

        Response<LoginResponse> early = api.loginUser("en", "budi@example.com", "secret12", true, false, "", "", "").execute();
        // Logging in before activation is refused with HTTP 401.
        assertEquals(401, early.code());

        VerifyResponse verify = api.activateCustomer("en", "budi@example.com", "000000").execute().body();
        // A wrong code fails; lastCode then reads the code the server issued for this email.
        assertEquals("failed", verify.getStatus());
        verify = api.activateCustomer("en", "budi@example.com", server.lastCode("budi@example.com")).execute().body();
        assertEquals("success", verify.getStatus());
        // Activation returns the same customer id that sign-up created.
        assertEquals(signUp.getData().getCustomer_id(), verify.getData().getCustomer_id());

        // Email matching ignores case, since the log-in with an upper-case name part succeeds.
        LoginResponse login = api.loginUser("en", "BUDI@example.com", "secret12", true, false, "", "", "").execute().body();
        assertEquals("success", login.getStatus());
        assertEquals("Budi", login.getData().getFirstname());
        assertEquals("81234567890", login.getData().getContactNumber());

        Response<LoginResponse> wrong = api.loginUser("en", "budi@example.com", "secret13", true, false, "", "", "").execute();
        assertFalse(wrong.isSuccessful());
        // A failed call carries its reason in the error body, which parses as a BaseResponse.
        BaseResponse error = new Gson().fromJson(wrong.errorBody().charStream(), BaseResponse.class);
        assertEquals("Invalid email or password", error.getMessage());
    }

    @Test
    public void pizzaMenuHasSizesCrustsAndToppingPrices() throws Exception {
        PizzaListResponse list = api.getPizzaList("en", "JKS01").execute().body();
        assertEquals("success", list.getStatus());
        // The menu for store JKS01 has four categories, with Premium first.
        assertEquals(4, list.getData().size());
        PizzaCategoryModel premium = list.getData().get(0);
        assertEquals("Premium", premium.getCategory_name());
        // The Medium Cheese Burst option of the first Premium pizza carries both its own price and
        // a separate per-topping price.
        PizzaOptionModel medium = premium.getProducts().get(0).getOptions().stream()
                .filter(o -> o.getSize().equals("Medium") && o.getCrust().equals("Cheese Burst")).findFirst().get();
        assertEquals("140000", medium.getPrice());
        assertEquals("15000", medium.getTopping_price());
        // Thumbnails are absolute URLs on the server's own base URL, so images load from the same
        // host as the API.
        assertTrue(premium.getProducts().get(0).getThumbnail().startsWith(server.baseUrl()));
    }
}
