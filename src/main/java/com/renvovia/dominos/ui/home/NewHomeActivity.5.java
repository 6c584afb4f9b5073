package com.renvovia.dominos.ui.home;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.Toast;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.renvovia.dominos.R;
import com.renvovia.dominos.data.db.AppDatabase;
import com.renvovia.dominos.data.db.AppExecutors;
import com.renvovia.dominos.data.db.model.BannerModel;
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
import com.renvovia.dominos.data.db.model.ValueDealsModel;
import com.renvovia.dominos.data.network.NetworkHandler;
import com.renvovia.dominos.data.pref.PrefUtils;
import com.renvovia.dominos.ui.base.BaseActivity;
import com.renvovia.dominos.ui.detailPage.pizza.PizzaDetailActivity;
import com.renvovia.dominos.ui.home.deliveryAndCarry.bottomhome.DeliveryBottomFragment;
import com.renvovia.dominos.ui.home.deliveryAndCarry.bottomhome.DisableStoreBottom;
import com.renvovia.dominos.ui.settings.orderhistory.previous.PreviousOrderView;
import com.renvovia.dominos.ui.splash.SplashPresenter;
import com.renvovia.dominos.ui.splash.SplashView;
import com.renvovia.dominos.utils.AppUtils;
import com.renvovia.dominos.utils.CommonUtils;
import com.renvovia.dominos.utils.ToastUtils;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Home screen that loads every home section from one combined API call, fills the section lists
 * and shimmer placeholders, rotates the banner pager and starts the delivery flow.
 */
public class NewHomeActivity extends BaseActivity implements HomeView, SplashView, DeliveryBottomFragment.OnSendAddressData, PreviousOrderView, DisableStoreBottom.ChooseAnotherStore {

    private ViewPager viewPager;
    private RecyclerView rv_promotions;
    /**
     * Index of the next banner page to show; the auto-scroll wraps it back to 0 once it equals
     * bannerCount.
     */
    private int currentPage = 0;
    private RecyclerView rv_paket_hemat;
    private RecyclerView rv_exclusive;
    private RecyclerView rvSelling;
    private RecyclerView rvPaketPizza;
    private RecyclerView rvPaketParty;
    private int bannerCount = 0;
    /**
     * Static and shared by every instance, and filled only by appending, so entries from earlier
     * loads stay in it.
     */
    public static final ArrayList<PizzaCategoryModel> pizzaList = new ArrayList<>();
    private BestSellingAdapter bestSellingAdapter;
    public static String skuNotification;
    public static String fromNotification;
    private HomePresenter homePresenter;
    private ProgressDialog mProgressDialog;
    private SplashPresenter mSplashPresenter;
    private AppDatabase appDb;


    private final ArrayList<PromotionsModel> promoResponseList = new ArrayList<>();
    private final ArrayList<PromotionsModel> appExclusiveResponseList = new ArrayList<>();
    private final ArrayList<ValueDealsModel> vmListResponse = new ArrayList<>();
    private final ArrayList<ValueDealsModel> paketPartyListResponse = new ArrayList<>();
    private final ArrayList<ValueDealsModel> paketPizzaListResponse = new ArrayList<>();
    private final ArrayList<BestSellingModel> bsList = new ArrayList<>();

    private boolean isLoaderHideRun = false;
    private boolean isDeliveryClicked = false;
    /**
     * "0" means no delivery store code is held; clickDelivery skips the store check in that case.
     */
    private String storeCodeDelivery = "0";
    private ShimmerFrameLayout shimmer_layout2;
    private ShimmerFrameLayout shimmer_layout3;
    private ShimmerFrameLayout shimmer_layout4;
    private ShimmerFrameLayout shimmer_layout6;
    private ShimmerFrameLayout shimmer_layout9;
    private ShimmerFrameLayout shimmerPaketParty;
    private ShimmerFrameLayout shimmerPaketPizza;
    private ShimmerFrameLayout shimmer_layout10;


    /**
     * Requests all home sections for storeCode in one call and handles each section under its own
     * key in the order the response lists them. Keys that are not matched are ignored.
     * callback.onSuccess runs after the whole loop, onFailed runs when the body is null or the
     * request fails.
     */
    private void callHomeApiWithCallback(String storeCode, final AppUtils.HomeApiCallback callback) {
        Log.d("Mymsg", "callHomeApi: ");
        Gson gson = new Gson();
        NetworkHandler.getApi().getHomeApisData("true", storeCode).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                JsonObject getHomeApisObj = response.body();
                if (getHomeApisObj != null) {
                    // Each section is turned into its model and its raw JSON is kept in a static
                    // AppUtils field, before the empty check, so the raw section is stored even
                    // when its list is empty.
                    for (String key : getHomeApisObj.getAsJsonObject("data").keySet()) {
                        Log.d("Mymsg", "zzzzzzzzz" + key);
                        if (key.equals("getListPromotion")) {
                            JsonObject jsonObject = getHomeApisObj.getAsJsonObject("data").getAsJsonObject("getListPromotion");
                            GetListPromotionModel getListPromotionResponse = gson.fromJson(jsonObject, GetListPromotionModel.class);
                            AppUtils.getListPromotionObject = jsonObject;
                            Log.d("Mymsg", "yyyyyyy: " + getListPromotionResponse.getCategoryname());
                            // The promotion section also hides the exclusive shimmer and shows
                            // rv_exclusive, so those appear even when getAppExclusiveDeals is
                            // missing from the response.
                            hideVisibility(R.id.pbPromotion, R.id.shimmer_layout2, R.id.shimmer_layout10);
                            shimmer_layout2.stopShimmer();
                            shimmer_layout10.stopShimmer();
                            showVisibility(R.id.rv_promotions, R.id.rv_exclusive);
                            if (getListPromotionResponse.getData() != null && getListPromotionResponse.getData().size() > 0) {
                                try {
                                    // Sorts by the numeric sort value, highest first: "3", "10",
                                    // "1" gives 10, 3, 1. A null or non-numeric value throws; the
                                    // exception is only logged and the steps below still run.
                                    Collections.sort(getListPromotionResponse.getData()
                                            , (model1, model2) -> Integer.valueOf(model2.getSort().trim()).compareTo(Integer.valueOf(model1.getSort().trim())));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                PrefUtils.getInstance(NewHomeActivity.this).put("PromoCateName", getListPromotionResponse.getCategoryname());
                                Log.d("Mymsg", "2432: " + getListPromotionResponse.getCategoryname());
                                setText(R.id.tvPromoTitle, getListPromotionResponse.getCategoryname());
                                // Cleared before adding so a repeat load replaces the list instead
                                // of growing it.
                                promoResponseList.clear();
                                promoResponseList.addAll(getListPromotionResponse.getData());
                                addPromoResponse();

                                //add promotion response to local database
                                AppExecutors.getInstance().diskIO().execute(() -> {
                                    try {
                                        appDb.promotionsDao().clearTable();
                                        appDb.promotionsDao().insertAll(getListPromotionResponse.getData());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                });
                            }
                        } else if (key.equals("getListValueDeal")) {
                            JsonObject jsonObject = getHomeApisObj.getAsJsonObject("data").getAsJsonObject("getListValueDeal");
                            GetListValueDealModel valueDealsModel = gson.fromJson(jsonObject, GetListValueDealModel.class);
                            AppUtils.getListValueDealObject = jsonObject;
                            Log.d("Mymsg", "yyyyyyy: " + valueDealsModel.getCategoryname());
                            // Value deals also end the Paket Party and Paket Pizza shimmers, so
                            // those lists are shown even if their own keys are absent.
                            hideVisibility(R.id.pbPaket, R.id.shimmer_layout3, R.id.shimmerPaketParty, R.id.shimmerPaketPizza);
                            shimmer_layout3.stopShimmer();
                            shimmerPaketParty.stopShimmer();
                            shimmerPaketPizza.stopShimmer();
                            showVisibility(R.id.rv_paket_hemat, R.id.rvPaketPizza, R.id.rvPaketParty);
                            if (valueDealsModel.getData() != null && valueDealsModel.getData().size() > 0) {
                                // sorting data
                                try {
                                    Collections.sort(valueDealsModel.getData()
                                            , (model1, model2) -> Integer.valueOf(model2.getSort().trim()).compareTo(Integer.valueOf(model1.getSort().trim())));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                PrefUtils.getInstance(NewHomeActivity.this).put("ValueCateName", valueDealsModel.getCategoryname());
                                Log.d("Mymsg", "valueDealsResponse: " + valueDealsModel.getCategoryname());
                                setText(R.id.tvValueTitle, valueDealsModel.getCategoryname());
                                vmListResponse.clear();
                                vmListResponse.addAll(valueDealsModel.getData());
                                addVMListResponse();
                                //add value deals response to local database
                                AppExecutors.getInstance().diskIO().execute(() -> {
                                    try {
                                        appDb.valueDealsDao().clearBannerTable();
                                        appDb.valueDealsDao().insertAll(valueDealsModel.getData());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                });
                            }
                        } else if (key.equals("getAppExclusiveDeals")) {
                            JsonObject jsonObject = getHomeApisObj.getAsJsonObject("data").getAsJsonObject("getAppExclusiveDeals");
                            GetAppExclusiveModel getAppExclusiveResponse = gson.fromJson(jsonObject, GetAppExclusiveModel.class);
                            AppUtils.getAppExclusiveDealsObject = jsonObject;
                            Log.d("Mymsg", "yyyyyyy: " + getAppExclusiveResponse.getCategoryname());
                            // Unlike promotions, the title is set before the empty check, so it is
                            // shown even with no deals.
                            hideVisibility(R.id.pbPromotion, R.id.shimmer_layout10);
                            showVisibility(R.id.rv_exclusive);
                            setText(R.id.tvExclusiveTitle, getAppExclusiveResponse.getCategoryname());
                            if (getAppExclusiveResponse.getData() != null && getAppExclusiveResponse.getData().size() > 0) {
                                try {
                                    Collections.sort(getAppExclusiveResponse.getData()
                                            , (model1, model2) -> Integer.valueOf(model2.getSort().trim()).compareTo(Integer.valueOf(model1.getSort().trim())));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                appExclusiveResponseList.clear();
                                appExclusiveResponseList.addAll(getAppExclusiveResponse.getData());
                                addExclusiveResponse();
                            }
                        } else if (key.equals("getListPaketPizza")) {
                            JsonObject jsonObject = getHomeApisObj.getAsJsonObject("data").getAsJsonObject("getListPaketPizza");
                            GetListPaketPizzaModel getListPaketPizzaResponse = gson.fromJson(jsonObject, GetListPaketPizzaModel.class);
                            AppUtils.getListPaketPizzaObject = jsonObject;
                            Log.d("Mymsg", "yyyyyyy: " + getListPaketPizzaResponse.getCategoryname());
                            hideVisibility(R.id.shimmerPaketPizza);
                            shimmerPaketPizza.stopShimmer();
                            showVisibility(R.id.rvPaketPizza);
                            if (getListPaketPizzaResponse.getData() != null && getListPaketPizzaResponse.getData().size() > 0) {
                                // sorting data
                                try {
                                    Collections.sort(getListPaketPizzaResponse.getData()
                                            , (model1, model2) -> Integer.valueOf(model2.getSort().trim()).compareTo(Integer.valueOf(model1.getSort().trim())));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                setText(R.id.tvPaketPizzaTitle, getListPaketPizzaResponse.getCategoryname());
                                paketPizzaListResponse.clear();
                                paketPizzaListResponse.addAll(getListPaketPizzaResponse.getData());
                                addPaketPizzaListResponse();
                            }
                        } else if (key.equals("getListPaketParty")) {
                            JsonObject jsonObject = getHomeApisObj.getAsJsonObject("data").getAsJsonObject("getListPaketParty");
                            GetListPaketPartyModel getListPaketPartyResponse = gson.fromJson(jsonObject, GetListPaketPartyModel.class);
                            AppUtils.getListPaketPartyObject = jsonObject;
                            Log.d("Mymsg", "yyyyyyy: " + getListPaketPartyResponse.getCategoryname());
                            hideVisibility(R.id.shimmerPaketParty);
                            shimmerPaketParty.stopShimmer();
                            showVisibility(R.id.rvPaketParty);
                            if (getListPaketPartyResponse.getData() != null && getListPaketPartyResponse.getData().size() > 0) {
                                // sorting data
                                try {
                                    Collections.sort(getListPaketPartyResponse.getData()
                                            , (model1, model2) -> Integer.valueOf(model2.getSort().trim()).compareTo(Integer.valueOf(model1.getSort().trim())));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                setText(R.id.tvPaketPartyTitle, getListPaketPartyResponse.getCategoryname());
                                paketPartyListResponse.clear();
                                paketPartyListResponse.addAll(getListPaketPartyResponse.getData());
                                addPaketPartyListResponse();
                            }
                        } else if (key.equals("getNewListPizza")) {
                            JsonObject jsonObject = getHomeApisObj.getAsJsonObject("data").getAsJsonObject("getNewListPizza");
                            GetNewListPizzaModel getNewListPizzaResponse = gson.fromJson(jsonObject, GetNewListPizzaModel.class);
                            AppUtils.getNewListPizzaObject = jsonObject;
                            Log.d("Mymsg", "yyyyyyy: " + getNewListPizzaResponse.getCategoryname());
                            hideVisibility(R.id.pbPizza, R.id.pbChiken, R.id.shimmer_layout4, R.id.shimmer_layout6);
                            showVisibility(R.id.cvPizza, R.id.cvChiken);
                            if (getNewListPizzaResponse.getData() != null && getNewListPizzaResponse.getData().size() > 0) {
                                // Appended without clearing, so a second load adds the same
                                // categories again.
                                pizzaList.addAll(getNewListPizzaResponse.getData());
                                // passing to detail page
                                if (Objects.equals(fromNotification, "FromNotification")) {
                                    PizzaModel model = null;
                                    // The loop does not stop at a match, so when the same SKU
                                    // appears more than once the last one found wins.
                                    for (PizzaCategoryModel catModel : pizzaList) {
                                        for (PizzaModel pizza : catModel.getProducts()) {
                                            if (Objects.equals(skuNotification, pizza.getSku())) {
                                                model = pizza;
                                            }
                                        }
                                    }
                                    if (model != null) {
                                        Intent intent = new Intent(NewHomeActivity.this, PizzaDetailActivity.class);
                                        intent.putExtra("detail", model);
                                        startActivity(intent);
                                    } else {
                                        ToastUtils.showError(NewHomeActivity.this, "Sorry, Some error occurred");
                                    }
                                }
                                // add getnewlistpizza response to local database
                                AppExecutors.getInstance().diskIO().execute(() -> {
                                    try {
                                        appDb.pizzaListDao().clearTable();
                                        appDb.pizzaListDao().insertAll(getNewListPizzaResponse.getData());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                });
                            }
                        } else if (key.equals("bestsellingPromotionsValueDeals")) {
                            JsonObject jsonObject = getHomeApisObj.getAsJsonObject("data").getAsJsonObject("bestsellingPromotionsValueDeals");
                            GetBestSellingPromotionsValueDealsModel bestSellingResponse = gson.fromJson(jsonObject, GetBestSellingPromotionsValueDealsModel.class);
                            Log.d("Mymsg", "yyyyyyy: " + bestSellingResponse.getCategoryname());
                            hideVisibility(R.id.pbSelling, R.id.shimmer_layout9);
                            shimmer_layout9.stopShimmer();
                            if (bestSellingResponse.getData() != null && bestSellingResponse.getData().size() > 0) {
                                showVisibility(R.id.rvSelling);
                                // The flag is set before the contains check, so BestSellingModel's
                                // equals decides whether an item already added by the other
                                // best-selling key counts as a duplicate. This key marks its items
                                // false, getCompiledBestSellingPizza marks them true. Both keys
                                // add to the same bsList and share one adapter.
                                for (BestSellingModel bsModel : bestSellingResponse.getData()) {
                                    bsModel.setBestSellPizza(false);
                                    if (!bsList.contains(bsModel))
                                        bsList.add(bsModel);
                                }
                                bestSellingAdapter.notifyDataSetChanged();
                            } else {
                                // This checks only this key's data and not bsList, so an empty
                                // list here hides the section containers even if the other key
                                // already filled them.
                                hideVisibility(R.id.flBestSelling, R.id.llBestSelling, R.id.viewBestSelling);
                            }
                        } else if (key.equals("getCompiledBestSellingPizza")) {
                            JsonObject jsonObject = getHomeApisObj.getAsJsonObject("data").getAsJsonObject("getCompiledBestSellingPizza");
                            GetCompiledBestSellingPizzaModel bestSellingResponse = gson.fromJson(jsonObject, GetCompiledBestSellingPizzaModel.class);
                            Log.d("Mymsg", "yyyyyyy: " + bestSellingResponse.getCategoryname());
                            hideVisibility(R.id.pbSelling, R.id.shimmer_layout9);
                            shimmer_layout9.stopShimmer();
                            if (bestSellingResponse.getData() != null && bestSellingResponse.getData().size() > 0) {
                                showVisibility(R.id.rvSelling);
                                for (BestSellingModel bsModel : bestSellingResponse.getData()) {
                                    // Marked true here to tell compiled best-selling pizzas apart
                                    // from the promotion and value-deal items added under
                                    // bestsellingPromotionsValueDeals.
                                    bsModel.setBestSellPizza(true);
                                    if (!bsList.contains(bsModel))
                                        bsList.add(bsModel);
                                }
                                bestSellingAdapter.notifyDataSetChanged();
                            } else {
                                hideVisibility(R.id.flBestSelling, R.id.llBestSelling, R.id.viewBestSelling);
                            }
                        } else if (key.equals("getListBeverages")) {
                            // Beverages are only stored as raw JSON; nothing on this screen is
                            // filled from them.
                            AppUtils.getListBeveragesObject = getHomeApisObj.getAsJsonObject("data").getAsJsonObject("getListBeverages");
                        }
                    }
                    callback.onSuccess();
                } else {
                    // A null body, for example on an HTTP error, is reported as failure without
                    // touching any section.
                    Toast.makeText(NewHomeActivity.this, "getHomeApisData: data not found", Toast.LENGTH_SHORT).show();
                    callback.onFailed();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Log.d("Mymsg", "onFailure: " + t.getMessage());
                Toast.makeText(NewHomeActivity.this, "Something went wrong on Home Api!!!", Toast.LENGTH_SHORT).show();
                callback.onFailed();
            }
        });
    }

    /*---- Banner ----*/
    private void setBannerViewPager(ArrayList<BannerModel> blist) {
        Log.d("Mymsg", "setBannerViewPager: ");
        BannerAdapter bannerAdapter = new BannerAdapter(NewHomeActivity.this, blist);
        viewPager.setAdapter(bannerAdapter);
        // Taken from the adapter after it is set; the auto-scroll uses it as the wrap point.
        bannerCount = bannerAdapter.getCount();
        TabLayout tabLayout = findViewById(R.id.tab_layout);
        tabLayout.setupWithViewPager(viewPager, true);
        // Auto start of viewpager
        final Handler handler = new Handler(Looper.getMainLooper());
        // With 3 banners the pages go 0, 1, 2, 0, ... because currentPage resets when it reaches
        // 3. With no banners it stays at page 0.
        final Runnable Update = () -> {
            if (currentPage == bannerCount) {
                currentPage = 0;
            }
            viewPager.setCurrentItem(currentPage++, true);
        };
        // The TimerTask runs on the Timer's own thread, so the page change is posted to the main
        // looper, where the views may be changed. The first change comes after 1 second and then
        // one every 3 seconds.
        Timer swipeTimer = new Timer();
        swipeTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(Update);
            }
        }, 1000L, 3000L);
    }

    @Override
    protected void onDestroy() {
        Log.d("Mymsg", "onDestroy: ");
        // Both presenters drop their listeners before the activity goes away, so their late
        // results do not reach this view.
        homePresenter.onDestroyListener();
        mSplashPresenter.onDestroyListener();
        // Set before super.onDestroy; the flag stays set in the static AppUtils field after this
        // activity is gone.
        AppUtils.FROM_OUTSIDE = true;
        super.onDestroy();
    }

    @Override
    public void showLoader() {
        Log.d("Mymsg", "showLoader: ");
        showLoading();
    }

    @Override
    public void hideLoader() {
        Log.d("Mymsg", "hideLoader  1223: ");
        if (PrefUtils.getInstance(NewHomeActivity.this).isUserLogin()) {
            if (isLoaderHideRun) {
                Log.d("Mymsg", "hideLoader: ");
                hideLoading();
            }
        } else {
            Log.d("Mymsg", "hideLoader: else");
            hideLoading();
        }
    }

    @Override
    public void networkError(String string) {
        Log.d("Mymsg", "networkError: ");
        ToastUtils.showError(this, string);
    }

    @Override
    public void internetNotConnected(String string) {
        Log.d("Mymsg", "internetNotConnected: ");
        ToastUtils.showShortMessage(this, string);
    }

    /*------------------------------Location and view work---------------------*/
    public void clickDelivery(View view) {
        isDeliveryClicked = true;
        Log.d("Mymsg", "clickDelivery: ");
        // With a store code held, its delivery state is checked behind a progress dialog. Without
        // one, the flow goes straight to handleClickDelivery.
        if (!storeCodeDelivery.equals("0")) {
            mProgressDialog = CommonUtils.showLoadingDialog(NewHomeActivity.this);
            checkDeliveryStoreEnabled(storeCodeDelivery);
        } else {
            handleClickDelivery();
        }
    }

}
