package com.renvovia.dominos.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.renvovia.dominos.DominoApplication;
import com.renvovia.dominos.R;
import com.renvovia.dominos.data.db.AppDatabase;
import com.renvovia.dominos.data.db.AppExecutors;
import com.renvovia.dominos.data.db.model.BestSellingModel;
import com.renvovia.dominos.data.db.model.GetAppExclusiveModel;
import com.renvovia.dominos.data.db.model.GetBestSellingPromotionsValueDealsModel;
import com.renvovia.dominos.data.db.model.GetCompiledBestSellingPizzaModel;
import com.renvovia.dominos.data.db.model.GetListPaketPartyModel;
import com.renvovia.dominos.data.db.model.GetListPaketPizzaModel;
import com.renvovia.dominos.data.db.model.GetListPromotionModel;
import com.renvovia.dominos.data.db.model.GetListValueDealModel;
import com.renvovia.dominos.data.db.model.GetNewListPizzaModel;
import com.renvovia.dominos.data.db.model.PizzaCategoryModel;
import com.renvovia.dominos.data.db.model.PizzaModel;
import com.renvovia.dominos.data.db.model.PromotionsModel;
import com.renvovia.dominos.data.db.model.SelectedAddress;
import com.renvovia.dominos.data.db.model.ValueDealsModel;
import com.renvovia.dominos.data.network.NetworkHandler;
import com.renvovia.dominos.data.pref.PrefUtils;
import com.renvovia.dominos.ui.base.BaseActivity;
import com.renvovia.dominos.ui.cart.CartActivity;
import com.renvovia.dominos.ui.detailPage.pizza.PizzaDetailActivity;
import com.renvovia.dominos.ui.detailPage.promo.PromoDetailActivity;
import com.renvovia.dominos.ui.home.deliveryAndCarry.bottomhome.DeliveryBottomFragment;
import com.renvovia.dominos.ui.home.deliveryAndCarry.bottomhome.DisableStoreBottom;
import com.renvovia.dominos.ui.menu.NewMenu1Activity;
import com.renvovia.dominos.ui.settings.orderhistory.previous.PreviousOrderPresenter;
import com.renvovia.dominos.ui.settings.orderhistory.previous.PreviousOrderView;
import com.renvovia.dominos.ui.splash.SplashPresenter;
import com.renvovia.dominos.ui.splash.SplashView;
import com.renvovia.dominos.utils.AppUtils;
import com.renvovia.dominos.utils.NavigationUtils;
import com.renvovia.dominos.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The home screen. It shows promotions, value deals, paket lists, pizzas and best sellers from one
 * combined request, and routes deep links and payment returns to the right screen.
 */
public class NewHomeActivity extends BaseActivity implements HomeView, SplashView, DeliveryBottomFragment.OnSendAddressData, PreviousOrderView, DisableStoreBottom.ChooseAnotherStore {

    private SplashPresenter mSplashPresenter;
    private ShimmerFrameLayout shimmer_layout1, shimmer_layout2, shimmer_layout3, shimmer_layout4, shimmer_layout5, shimmer_layout6, shimmer_layout7, shimmer_layout8, shimmer_layout9, shimmer_layout10, shimmerPaketParty, shimmerPaketPizza;
    private RecyclerView rv_paket_hemat, rvSelling, rvPaketPizza, rvPaketParty, rv_promotions, rv_exclusive;
    private BestSellingAdapter bestSellingAdapter;
    private HomePresenter homePresenter;
    private AppDatabase appDb;
    public static final ArrayList<PizzaCategoryModel> pizzaList = new ArrayList<>();
    private SelectedAddress selectedAddressNear;
    private List<String> pathSegments;
    String fromPayment = "";
    public static String fromNotification, skuNotification;
    private final ArrayList<PromotionsModel> promoResponseList = new ArrayList<>();
    private final ArrayList<PromotionsModel> appExclusiveResponseList = new ArrayList<>();
    private final ArrayList<ValueDealsModel> vmListResponse = new ArrayList<>();
    private final ArrayList<ValueDealsModel> paketPartyListResponse = new ArrayList<>();
    private final ArrayList<ValueDealsModel> paketPizzaListResponse = new ArrayList<>();
    private final ArrayList<BestSellingModel> bsList = new ArrayList<>();
    private PreviousOrderPresenter mPresenter;
    private String storeCode = "23456"; //dummy StoreCode pass at the time of loading


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("Mymsg", "onActivityResult: ");
        super.onActivityResult(requestCode, resultCode, data);
        //for auto update
        if (requestCode == 10005 && resultCode != RESULT_OK) {
            Log.e(TAG, "Canceled to read updateApp");
        }
    }

    @Override
    protected void initAPI() {
        Log.d("Mymsg", "initAPI: ");
        homePresenter.getUserSavedAddress();
        // Previous orders are requested only for a logged-in user.
        if (PrefUtils.getInstance(this).isUserLogin()) {
            mPresenter.getOrderPrevious();
        }

        if (!TextUtils.isEmpty(fromPayment)) {
            // Branch order matters. A value containing "promotion" goes to the promo page even if
            // it also contains "home" or "menu". Only the "menu" test ignores case. Any other
            // non-empty value is treated as a payment method name and passed to the cart.
            if (fromPayment.contains("promotion") || fromPayment.contains("www.pizzaorder.example")) {
                // The SKU comes from the link path. For segments ["promotion", "ABC"] the second
                // segment, "ABC", is used. A single segment is used as it is. With no segments,
                // nothing is opened.
                if (pathSegments.size() > 0) {
                    if (pathSegments.size() >= 2) {
                        Intent intent = new Intent(getApplicationContext(), PromoDetailActivity.class);
                        intent.putExtra("sku", pathSegments.get(1));
                        intent.putExtra("from_where", "from_home");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getApplicationContext(), PromoDetailActivity.class);
                        intent.putExtra("sku", pathSegments.get(0));
                        intent.putExtra("from_where", "from_home");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                }
            } else if (fromPayment.contains("home") || fromPayment.contains("open")) {
                Log.e(TAG, "Home");
            } else if (fromPayment.toLowerCase(Locale.ROOT).contains("menu")) {
                // The menu screen is given selectedAddressNear through the application object
                // before it starts. This is the address held at this moment, which may still be
                // null if the saved-address request has not returned.
                DominoApplication.getInstance().setSelectedAddress(selectedAddressNear);
                startActivity(new Intent(this, NewMenu1Activity.class));
            } else {
                Bundle args = new Bundle();
                args.putString("selectedPaymentMethod", fromPayment);
                NavigationUtils.startNextActivity(this, args, CartActivity.class);
            }
        }

        // The home data is loaded even when one of the branches above has already started another
        // screen.
        callAllApi();
    }

    /**
     * call all save data api which are depends on current selected store or updated banner;
     */
    private void callAllApi() {
        Log.d("Mymsg", "callAllApi: ");
        shimmer_layout1.startShimmer();
        shimmer_layout2.startShimmer();
        shimmer_layout3.startShimmer();
        shimmer_layout9.startShimmer();
        shimmer_layout4.startShimmer();
        shimmer_layout5.startShimmer();
        shimmer_layout6.startShimmer();
        shimmer_layout7.startShimmer();
        shimmer_layout8.startShimmer();
        shimmer_layout10.startShimmer();
        shimmerPaketParty.startShimmer();
        shimmerPaketPizza.startShimmer();
        mSplashPresenter.getBannerApi();
        mSplashPresenter.getConfigurationApi();
        // Beverages, sides and desserts get no list from callHomeApi ("getListBeverages" only
        // stores raw JSON), so their placeholders are removed at once. Otherwise they would
        // shimmer forever.
        removeShimmerForDisabledApi();
        callHomeApi(storeCode);
    }

    private void removeShimmerForDisabledApi() {
        hideVisibility(R.id.pbBeverages, R.id.shimmer_layout8);
        showVisibility(R.id.cvBeverages);
        hideVisibility(R.id.pbSidesAndDesert, R.id.pbDesert, R.id.shimmer_layout5, R.id.shimmer_layout7);
        showVisibility(R.id.cvSides, R.id.cvDesert);
    }

    /**
     * One request returns every home section under "data". Each recognised key fills its list,
     * updates its title and placeholders, and for some sections refreshes the local database and
     * the raw JSON held in AppUtils.
     */
    private void callHomeApi(String storeCode) {
        Log.d("Mymsg", "callHomeApi: ");
        Gson gson = new Gson();
        NetworkHandler.getApi().getHomeApisData("true", storeCode).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Retrofit gives a null body for non-2xx responses. That case lands in the toast
                // branch below.
                JsonObject jsonObject = response.body();
                if (jsonObject != null) {
                    // Keys are handled in the order the response lists them. Keys with no matching
                    // branch are ignored. A body without a "data" object cannot be read here.
                    Set<String> parentSet = jsonObject.getAsJsonObject("data").keySet();
                    for (String str : parentSet) {
                        Log.d("Mymsg", "zzzzzzzzz" + str);

                        if (str.equals("getListPromotion")) {

                            JsonObject promotionElement = jsonObject.getAsJsonObject("data").getAsJsonObject("getListPromotion");
                            GetListPromotionModel getListPromotionModel = gson.fromJson(promotionElement, GetListPromotionModel.class);
                            // The raw JSON is stored even when its data list is empty or null.
                            AppUtils.getListPromotionObject = promotionElement;

                            Log.d("Mymsg", "yyyyyyy: " + getListPromotionModel.getCategoryname());

                            // Placeholders are removed before the empty check. A category with no
                            // entries still stops shimmering, and it keeps its previous title and
                            // list.
                            hideVisibility(R.id.pbPromotion, R.id.shimmer_layout2, R.id.shimmer_layout10);
                            shimmer_layout2.stopShimmer();
                            shimmer_layout10.stopShimmer();
                            showVisibility(R.id.rv_promotions, R.id.rv_exclusive);
                            if (getListPromotionModel.getData() != null && getListPromotionModel.getData().size() > 0) {
                                try {
                                    // Sorts newest-first by the numeric value of each trimmed
                                    // "sort" string, so "10" comes before "3" (string order would
                                    // put "3" first). A null or non-numeric sort value throws. The
                                    // exception is caught and logged, and the list is still shown
                                    // and cached, but its order is not guaranteed.
                                    Collections.sort(getListPromotionModel.getData(), (c1, c2) -> Integer.valueOf(c2.getSort().trim()).compareTo(Integer.valueOf(c1.getSort().trim())));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                PrefUtils.getInstance(NewHomeActivity.this).put("PromoCateName", getListPromotionModel.getCategoryname());
                                Log.d("Mymsg", "2432: " + getListPromotionModel.getCategoryname());
                                setText(R.id.tvPromoTitle, getListPromotionModel.getCategoryname());

                                // Clearing first makes a repeated response replace the shown items
                                // instead of appending duplicates.
                                promoResponseList.clear();
                                promoResponseList.addAll(getListPromotionModel.getData());
                                addPromoResponse();

                                final GetListPromotionModel finalGetListPromotionModel = getListPromotionModel;
                                // The cache is rewritten off the main thread, clearing before
                                // inserting so it holds only the latest list. A database failure
                                // is only logged, and the on-screen list is unaffected.
                                AppExecutors.getInstance().diskIO().execute(() -> {
                                    try {
                                        appDb.promotionsDao().clearTable();
                                        appDb.promotionsDao().insertAll(finalGetListPromotionModel.getData());

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                });
                            }
                        } else if (str.equals("getListValueDeal")) {

                            JsonObject valueDealElement = jsonObject.getAsJsonObject("data").getAsJsonObject("getListValueDeal");
                            GetListValueDealModel getListValueDealModel = gson.fromJson(valueDealElement, GetListValueDealModel.class);
                            AppUtils.getListValueDealObject = valueDealElement;

                            Log.d("Mymsg", "yyyyyyy: " + getListValueDealModel.getCategoryname());

                            hideVisibility(R.id.pbPaket, R.id.shimmer_layout3, R.id.shimmerPaketParty, R.id.shimmerPaketPizza);
                            shimmer_layout3.stopShimmer();
                            shimmerPaketParty.stopShimmer();
                            shimmerPaketPizza.stopShimmer();
                            // The value-deal response also reveals the paket pizza and party
                            // lists. Those lists are filled only by their own keys.
                            showVisibility(R.id.rv_paket_hemat, R.id.rvPaketPizza, R.id.rvPaketParty);
                            if (getListValueDealModel.getData() != null && getListValueDealModel.getData().size() > 0) {

                                try {
                                    Collections.sort(getListValueDealModel.getData(), (c1, c2) -> Integer.valueOf(c2.getSort().trim()).compareTo(Integer.valueOf(c1.getSort().trim())));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                PrefUtils.getInstance(NewHomeActivity.this).put("ValueCateName", getListValueDealModel.getCategoryname());
                                Log.d("Mymsg", "valueDealsResponse: " + getListValueDealModel.getCategoryname());
                                setText(R.id.tvValueTitle, getListValueDealModel.getCategoryname());

                                vmListResponse.clear();
                                vmListResponse.addAll(getListValueDealModel.getData());
                                addVMListResponse();

                                final GetListValueDealModel finalgetListValueDealModel = getListValueDealModel;
                                AppExecutors.getInstance().diskIO().execute(() -> {
                                    try {
                                        appDb.valueDealsDao().clearBannerTable();
                                        appDb.valueDealsDao().insertAll(finalgetListValueDealModel.getData());

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                });

                            }

                        } else if (str.equals("getAppExclusiveDeals")) {
                            JsonObject exclusiveElement = jsonObject.getAsJsonObject("data").getAsJsonObject("getAppExclusiveDeals");
                            GetAppExclusiveModel getAppExclusiveModel = gson.fromJson(exclusiveElement, GetAppExclusiveModel.class);
                            AppUtils.getAppExclusiveDealsObject = exclusiveElement;

                            Log.d("Mymsg", "yyyyyyy: " + getAppExclusiveModel.getCategoryname());

                            // "getListPromotion" also hides these views. Whichever of the two keys
                            // arrives first removes the shared placeholder.
                            hideVisibility(R.id.pbPromotion, R.id.shimmer_layout10);
                            showVisibility(R.id.rv_exclusive);
                            setText(R.id.tvExclusiveTitle, getAppExclusiveModel.getCategoryname());
                            if (getAppExclusiveModel.getData() != null && getAppExclusiveModel.getData().size() > 0) {

                                try {
                                    Collections.sort(getAppExclusiveModel.getData(), (c1, c2) -> Integer.valueOf(c2.getSort().trim()).compareTo(Integer.valueOf(c1.getSort().trim())));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                appExclusiveResponseList.clear();
                                appExclusiveResponseList.addAll(getAppExclusiveModel.getData());
                                addExclusiveResponse();

                            }

                        } else if (str.equals("getListPaketPizza")) {

                            JsonObject paketPizzaElement = jsonObject.getAsJsonObject("data").getAsJsonObject("getListPaketPizza");
                            GetListPaketPizzaModel getListPaketPizzaModel = gson.fromJson(paketPizzaElement, GetListPaketPizzaModel.class);
                            AppUtils.getListPaketPizzaObject = paketPizzaElement;

                            Log.d("Mymsg", "yyyyyyy: " + getListPaketPizzaModel.getCategoryname());

                            hideVisibility(R.id.shimmerPaketPizza);
                            shimmerPaketPizza.stopShimmer();
                            showVisibility(R.id.rvPaketPizza);
                            if (getListPaketPizzaModel.getData() != null && getListPaketPizzaModel.getData().size() > 0) {

                                try {
                                    Collections.sort(getListPaketPizzaModel.getData(), (c1, c2) -> Integer.valueOf(c2.getSort().trim()).compareTo(Integer.valueOf(c1.getSort().trim())));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                setText(R.id.tvPaketPizzaTitle, getListPaketPizzaModel.getCategoryname());

                                paketPizzaListResponse.clear();
                                paketPizzaListResponse.addAll(getListPaketPizzaModel.getData());
                                addPaketPizzaListResponse();

                            }

                        } else if (str.equals("getListPaketParty")) {

                            JsonObject paketPartyElement = jsonObject.getAsJsonObject("data").getAsJsonObject("getListPaketParty");
                            GetListPaketPartyModel getListPaketPartyModel = gson.fromJson(paketPartyElement, GetListPaketPartyModel.class);
                            AppUtils.getListPaketPartyObject = paketPartyElement;

                            Log.d("Mymsg", "yyyyyyy: " + getListPaketPartyModel.getCategoryname());

                            hideVisibility(R.id.shimmerPaketParty);
                            shimmerPaketParty.stopShimmer();
                            showVisibility(R.id.rvPaketParty);
                            if (getListPaketPartyModel.getData() != null && getListPaketPartyModel.getData().size() > 0) {
                                try {
                                    Collections.sort(getListPaketPartyModel.getData(), (c1, c2) -> Integer.valueOf(c2.getSort().trim()).compareTo(Integer.valueOf(c1.getSort().trim())));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                setText(R.id.tvPaketPartyTitle, getListPaketPartyModel.getCategoryname());

                                paketPartyListResponse.clear();
                                paketPartyListResponse.addAll(getListPaketPartyModel.getData());
                                addPaketPartyListResponse();
                            }
                        } else if (str.equals("getNewListPizza")) {

                            JsonObject pizzaElement = jsonObject.getAsJsonObject("data").getAsJsonObject("getNewListPizza");
                            GetNewListPizzaModel getNewListPizzaModel = gson.fromJson(pizzaElement, GetNewListPizzaModel.class);
                            AppUtils.getNewListPizzaObject = pizzaElement;

                            Log.d("Mymsg", "yyyyyyy: " + getNewListPizzaModel.getCategoryname());

                            hideVisibility(R.id.pbPizza, R.id.pbChiken, R.id.shimmer_layout4, R.id.shimmer_layout6);
                            showVisibility(R.id.cvPizza, R.id.cvChiken);
                            if (getNewListPizzaModel.getData() != null && getNewListPizzaModel.getData().size() > 0) {
                                // pizzaList is static and shared by every instance of this
                                // activity. This method only appends to it and never clears it, so
                                // entries from earlier responses stay in it.
                                pizzaList.addAll(getNewListPizzaModel.getData());

                                // A product detail is opened only when the activity was marked as
                                // started from a notification. An unknown SKU shows an error
                                // instead.
                                if (Objects.equals(fromNotification, "FromNotification")) {
                                    PizzaModel pizzaModel = null;
                                    // The scan does not stop at the first match. If the notified
                                    // SKU appears in several categories, the last matching product
                                    // is the one opened.
                                    for (PizzaCategoryModel category : pizzaList) {
                                        for (PizzaModel pizza : category.getProducts()) {
                                            if (Objects.equals(skuNotification, pizza.getSku())) {
                                                pizzaModel = pizza;
                                            }
                                        }
                                    }
                                    if (pizzaModel != null) {
                                        Intent intent = new Intent(NewHomeActivity.this, PizzaDetailActivity.class);
                                        intent.putExtra("detail", pizzaModel);
                                        startActivity(intent);
                                    } else {
                                        ToastUtils.showError(NewHomeActivity.this, "Sorry, Some error occurred");
                                    }
                                }

                                final GetNewListPizzaModel finalgetNewListPizzaModel = getNewListPizzaModel;
                                AppExecutors.getInstance().diskIO().execute(() -> {
                                    try {
                                        appDb.pizzaListDao().clearTable();
                                        appDb.pizzaListDao().insertAll(finalgetNewListPizzaModel.getData());

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                });
                            }
                        } else if (str.equals("bestsellingPromotionsValueDeals")) {

                            JsonObject bestsellingElement = jsonObject.getAsJsonObject("data").getAsJsonObject("bestsellingPromotionsValueDeals");
                            GetBestSellingPromotionsValueDealsModel getBestSellingPromotionsValueDealsModel = gson.fromJson(bestsellingElement, GetBestSellingPromotionsValueDealsModel.class);

                            Log.d("Mymsg", "yyyyyyy: " + getBestSellingPromotionsValueDealsModel.getCategoryname());

                            hideVisibility(R.id.pbSelling, R.id.shimmer_layout9);
                            shimmer_layout9.stopShimmer();
                            if (getBestSellingPromotionsValueDealsModel.getData() != null && getBestSellingPromotionsValueDealsModel.getData().size() > 0) {
                                showVisibility(R.id.rvSelling);

                                for (BestSellingModel pizza : getBestSellingPromotionsValueDealsModel.getData()) {
                                    pizza.setBestSellPizza(false);
                                    // This keeps the first equal entry, using
                                    // BestSellingModel.equals. The flag is set on the incoming
                                    // object before the check, so a duplicate that is dropped
                                    // leaves the flag of the entry already in bsList. Which list
                                    // wins therefore depends on the order of the keys in the
                                    // response.
                                    if (!bsList.contains(pizza)) {
                                        bsList.add(pizza);
                                    }
                                }
                                // The adapter is refreshed once after the whole list is merged,
                                // not once per item.
                                bestSellingAdapter.notifyDataSetChanged();

                            } else {
                                // An empty list here hides the whole best-selling section, even if
                                // the "getCompiledBestSellingPizza" key already filled bsList.
                                hideVisibility(R.id.flBestSelling, R.id.llBestSelling, R.id.viewBestSelling);
                            }

                        } else if (str.equals("getCompiledBestSellingPizza")) {

                            JsonObject bestSellingPizzaElement = jsonObject.getAsJsonObject("data").getAsJsonObject("getCompiledBestSellingPizza");
                            GetCompiledBestSellingPizzaModel getCompiledBestSellingPizzaModel = gson.fromJson(bestSellingPizzaElement, GetCompiledBestSellingPizzaModel.class);

                            Log.d("Mymsg", "yyyyyyy: " + getCompiledBestSellingPizzaModel.getCategoryname());

                            hideVisibility(R.id.pbSelling, R.id.shimmer_layout9);
                            shimmer_layout9.stopShimmer();
                            if (getCompiledBestSellingPizzaModel.getData() != null && getCompiledBestSellingPizzaModel.getData().size() > 0) {

                                showVisibility(R.id.rvSelling);

                                for (BestSellingModel pizza : getCompiledBestSellingPizzaModel.getData()) {
                                    pizza.setBestSellPizza(true);
                                    if (!bsList.contains(pizza)) {
                                        bsList.add(pizza);
                                    }
                                }
                                bestSellingAdapter.notifyDataSetChanged();

                            } else {
                                // An empty list here hides the whole best-selling section, even if
                                // "bestsellingPromotionsValueDeals" already added entries.
                                hideVisibility(R.id.flBestSelling, R.id.llBestSelling, R.id.viewBestSelling);
                            }


                        } else if (str.equals("getListBeverages")) {

                            JsonObject beveragesElement = jsonObject.getAsJsonObject("data").getAsJsonObject("getListBeverages");
                            AppUtils.getListBeveragesObject = beveragesElement;

                        }
                    }
                } else {
                    Toast.makeText(NewHomeActivity.this, "getHomeApisData: data not found", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Log.d("Mymsg", "onFailure: " + t.getMessage());
                Toast.makeText(NewHomeActivity.this, "Something went wrong on Home Api!!!", Toast.LENGTH_SHORT).show();
            }
        });
    }

}
