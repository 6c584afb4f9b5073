package com.renvovia.dominos.ui.home;

import android.content.Intent;
import android.util.Log;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.renvovia.dominos.DominoApplication;
import com.renvovia.dominos.R;
import com.renvovia.dominos.data.db.AppDatabase;
import com.renvovia.dominos.data.db.AppExecutors;
import com.renvovia.dominos.data.db.model.BestSellingModel;
import com.renvovia.dominos.data.db.model.PizzaCategoryModel;
import com.renvovia.dominos.data.db.model.PizzaModel;
import com.renvovia.dominos.data.db.model.PromotionsModel;
import com.renvovia.dominos.data.db.model.SelectedAddress;
import com.renvovia.dominos.data.db.model.ValueDealsModel;
import com.renvovia.dominos.data.db.responses.BestSalesPizzaResponse;
import com.renvovia.dominos.data.db.responses.BestSalesResponse;
import com.renvovia.dominos.data.db.responses.BeverageListResponse;
import com.renvovia.dominos.data.db.responses.PaketPartyResponse;
import com.renvovia.dominos.data.db.responses.PaketPizzaResponse;
import com.renvovia.dominos.data.db.responses.PizzaListResponse;
import com.renvovia.dominos.data.db.responses.PizzaToppingsResponse;
import com.renvovia.dominos.data.db.responses.PromotionListResponse;
import com.renvovia.dominos.data.db.responses.SidesAndDessertsListResponse;
import com.renvovia.dominos.data.db.responses.VersionResponse;
import com.renvovia.dominos.data.db.responses.configuration.ConfigurationResponse;
import com.renvovia.dominos.data.pref.PrefUtils;
import com.renvovia.dominos.ui.base.BaseActivity;
import com.renvovia.dominos.ui.detailPage.pizza.PizzaDetailActivity;
import com.renvovia.dominos.ui.home.deliveryAndCarry.bottomhome.DeliveryBottomFragment;
import com.renvovia.dominos.ui.home.deliveryAndCarry.bottomhome.DisableStoreBottom;
import com.renvovia.dominos.ui.menu.NewMenu1Activity;
import com.renvovia.dominos.ui.settings.orderhistory.previous.PreviousOrderView;
import com.renvovia.dominos.ui.splash.SplashPresenter;
import com.renvovia.dominos.ui.splash.SplashView;
import com.renvovia.dominos.utils.AppDialog;
import com.renvovia.dominos.utils.AppUtils;
import com.renvovia.dominos.utils.CommonUtils;
import com.renvovia.dominos.utils.ToastUtils;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

/**
 * Home screen that receives every catalog and configuration callback from the presenters. Each
 * list reply ends its own loading shimmer, fills a filtered list for an adapter, and replaces the
 * matching cached table in AppDatabase on the disk executor.
 */
public class NewHomeActivity extends BaseActivity implements HomeView, SplashView, DeliveryBottomFragment.OnSendAddressData, PreviousOrderView, DisableStoreBottom.ChooseAnotherStore {
    public static String fromNotification;
    public static String skuNotification;
    private SplashPresenter mSplashPresenter;
    private ShimmerFrameLayout shimmer_layout2, shimmerPaketPizza, shimmer_layout4, shimmer_layout6, shimmer_layout9, shimmer_layout10, shimmerPaketParty;
    private HomePromoAdapter homePromoAdapter;
    private HomeExclusiveAdapter homeExclusiveAdapter;
    private HomePaketAdapter homePaketAdapter, homePaketPizzaAdapter, homePaketPartyAdapter;
    public static final ArrayList<PizzaCategoryModel> pizzaList = new ArrayList<>();
    private final ArrayList<PromotionsModel> pmList = new ArrayList<>();
    private final ArrayList<PromotionsModel> promoResponseList = new ArrayList<>();
    private final ArrayList<ValueDealsModel> vmList = new ArrayList<>();
    private final ArrayList<ValueDealsModel> vmListResponse = new ArrayList<>();
    private final ArrayList<ValueDealsModel> paketPartyList = new ArrayList<>();
    private final ArrayList<ValueDealsModel> paketPartyListResponse = new ArrayList<>();

    private final ArrayList<ValueDealsModel> paketPizzaList = new ArrayList<>();
    private final ArrayList<ValueDealsModel> paketPizzaListResponse = new ArrayList<>();

    private final ArrayList<BestSellingModel> bsList = new ArrayList<>();
    private BestSellingAdapter bestSellingAdapter;
    private AppDatabase appDb;
    private SelectedAddress selectedAddress, selectedAddressNear;

    @Override
    public void paketPartyResponse(PaketPartyResponse paketPartyResponse) {
        Log.d("Mymsg", "paketPartyResponse: ");
        // Loading state ends before the empty check, so an empty or null reply still hides the
        // shimmer. The previously shown items are left in place.
        hideVisibility(R.id.shimmerPaketParty);
        shimmerPaketParty.stopShimmer();
        showVisibility(R.id.rvPaketParty);
        if (!(paketPartyResponse.getData() != null && paketPartyResponse.getData().size() > 0))
            return;
        try {
            // The comparator compares t1 to the first item, so items are ordered by numeric sort
            // value, highest first: sort values "3", "10", "1" come out as 10, 3, 1. A blank or
            // non-numeric value throws; the exception is caught and the items are still shown, but
            // their order is not guaranteed.
            Collections.sort(paketPartyResponse.getData(), (categoryModel, t1) -> (Integer.valueOf(t1.getSort().trim()).compareTo(Integer.valueOf(categoryModel.getSort().trim()))));
        } catch (Exception e) {
            e.printStackTrace();
        }
        setText(R.id.tvPaketPartyTitle, paketPartyResponse.getCategoryName());
        // The full sorted reply is kept separately from the shown list, so the filter can be rerun
        // from it without another request.
        paketPartyListResponse.clear();
        paketPartyListResponse.addAll(paketPartyResponse.getData());
        addPaketPartyListResponse();
    }

    @Override
    public void paketPizzaResponse(PaketPizzaResponse paketPizzaResponse) {
        Log.d("Mymsg", "paketPizzaResponse: ");
        hideVisibility(R.id.shimmerPaketPizza);
        shimmerPaketPizza.stopShimmer();
        showVisibility(R.id.rvPaketPizza);
        if (!(paketPizzaResponse.getData() != null && paketPizzaResponse.getData().size() > 0))
            return;
        try {
            Collections.sort(paketPizzaResponse.getData(), (categoryModel, t1) -> (Integer.valueOf(t1.getSort().trim()).compareTo(Integer.valueOf(categoryModel.getSort().trim()))));
        } catch (Exception e) {
            e.printStackTrace();
        }
        setText(R.id.tvPaketPizzaTitle, paketPizzaResponse.getCategoryName());
        paketPizzaListResponse.clear();
        paketPizzaListResponse.addAll(paketPizzaResponse.getData());
        addPaketPizzaListResponse();
    }

    private void addVMListResponse() {
        Log.d("Mymsg", "addVMListResponse: ");
        vmList.clear();
        for (ValueDealsModel vd : vmListResponse) {
            // An item is shown only if it has a non-empty thumbnail, its hidden value is exactly
            // "0", and its period_day text contains the current day from AppUtils. That day check
            // is a substring match, so period_day is expected to list days as text.
            if (vd.getThumbnail() != null && !vd.getThumbnail().equals("") && vd.getHidden().equals("0") && vd.getPeriod_day().contains(AppUtils.getCurrentDay())) {
                vmList.add(vd);
            }
        }
        // The adapter is notified even when nothing passed the filter, so an all-filtered reply
        // redraws an empty row.
        homePaketAdapter.notifyDataSetChanged();
    }

    private void addPaketPartyListResponse() {
        Log.d("Mymsg", "addPaketPartyListResponse: ");
        paketPartyList.clear();
        for (ValueDealsModel vd : paketPartyListResponse) {
            vd.getService_method().split(", ");
            if (vd.getThumbnail() != null && !vd.getThumbnail().equals("") && vd.getHidden().equals("0") && vd.getPeriod_day().contains(AppUtils.getCurrentDay())) {
                paketPartyList.add(vd);
            }
        }
        homePaketPartyAdapter.notifyDataSetChanged();
    }

    private void addPaketPizzaListResponse() {
        Log.d("Mymsg", "addPaketPizzaListResponse: ");
        paketPizzaList.clear();
        for (ValueDealsModel vd : paketPizzaListResponse) {
            vd.getService_method().split(", ");
            if (vd.getThumbnail() != null && !vd.getThumbnail().equals("") && vd.getHidden().equals("0") && vd.getPeriod_day().contains(AppUtils.getCurrentDay())) {
                paketPizzaList.add(vd);
                Log.d("Mymsg", "addPaketPizzaListResponse: paketPizzaList--" + paketPizzaList.size());
            }
        }
        homePaketPizzaAdapter.notifyDataSetChanged();
    }

    @Override
    public void pizzaListResponse(PizzaListResponse pizzaListResponse) {
        Log.d("Mymsg", "pizzaListResponse: ");
        hideVisibility(R.id.pbPizza);
        hideVisibility(R.id.pbChiken);
        hideVisibility(R.id.shimmer_layout4);
        hideVisibility(R.id.shimmer_layout6);
        showVisibility(R.id.cvPizza);
        showVisibility(R.id.cvChiken);
        if (!(pizzaListResponse.getData() != null && pizzaListResponse.getData().size() > 0))
            return;

        // pizzaList is static and shared by every instance of this screen. It is only appended to
        // here, never cleared.
        pizzaList.addAll(pizzaListResponse.getData());
        if (fromNotification != null && Objects.equals(fromNotification, "FromNotification")) {
            PizzaModel pizzaModel = null;
            // The search does not stop at the first hit, so if a sku appears in several
            // categories, the last match is the one opened.
            for (PizzaCategoryModel model : pizzaList) {
                for (PizzaModel pz : model.getProducts()) {
                    if (Objects.equals(skuNotification, pz.getSku())) {
                        pizzaModel = pz;
                    }
                }
            }
            // If no product matches skuNotification, an error toast is shown and no detail screen
            // opens.
            if (pizzaModel != null) {
                Intent intent = new Intent(this, PizzaDetailActivity.class);
                intent.putExtra("detail", pizzaModel);
                startActivity(intent);
            } else {
                ToastUtils.showError(this, "Sorry, Some error occurred");
            }
        }

        // insert pizza list data in database
        AppExecutors.getInstance().diskIO().execute(() -> {
            try {
                // The table is cleared before the insert so rows missing from the new reply do not
                // linger. If the insert throws after the clear, the table stays empty until the
                // next successful reply.
                appDb.pizzaListDao().clearTable();
                appDb.pizzaListDao().insertAll(pizzaListResponse.getData());
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public void pizzaToppingResponse(PizzaToppingsResponse pizzaToppingsResponse) {
        Log.d("Mymsg", "pizzaToppingResponse: ");
        // Empty or null data returns before the disk task, so the previously cached toppings are
        // kept. The other list callbacks follow the same rule.
        if (!(pizzaToppingsResponse.getData() != null && pizzaToppingsResponse.getData().size() > 0))
            return;

        // insert pizza Topping in database
        AppExecutors.getInstance().diskIO().execute(() -> {
            try {
                appDb.pizzaToppingDao().clearTable();
                appDb.pizzaToppingDao().insertAll(pizzaToppingsResponse.getData());
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public void beverageListResponse(BeverageListResponse beverageListResponse) {
        Log.d("Mymsg", "beverageListResponse: 2388");
        // The shimmer and progress views are hidden before the empty check, so loading ends even
        // when no beverages come back.
        hideVisibility(R.id.pbBeverages, R.id.shimmer_layout8);
        showVisibility(R.id.cvBeverages);
        if (!(beverageListResponse.getData() != null && beverageListResponse.getData().size() > 0))
            return;

        // insert beverage list data in database
        AppExecutors.getInstance().diskIO().execute(() -> {
            try {
                appDb.beverageDao().clearTable();
                appDb.beverageDao().insertAll(beverageListResponse.getData());
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public void sideAndDessertsListResponse(SidesAndDessertsListResponse sidesAndDessertsListResponse) {
        Log.d("Mymsg", "sideAndDessertsListResponse: ");
        hideVisibility(R.id.pbSidesAndDesert, R.id.pbDesert, R.id.shimmer_layout5, R.id.shimmer_layout7);
        showVisibility(R.id.cvSides, R.id.cvDesert);
        if (!(sidesAndDessertsListResponse.getData() != null && sidesAndDessertsListResponse.getData().size() > 0))
            return;

        // insert SidesAndDesserts list data in database
        AppExecutors.getInstance().diskIO().execute(() -> {
            try {
                appDb.sideAndDessertDao().clearTable();
                appDb.sideAndDessertDao().insertAll(sidesAndDessertsListResponse.getData());
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public void promotionListResponse(PromotionListResponse promotionListResponse) {
        Log.d("Mymsg", "promotionListResponse: ");
        hideVisibility(R.id.pbPromotion);
        hideVisibility(R.id.shimmer_layout2);
        hideVisibility(R.id.shimmer_layout10);
        shimmer_layout2.stopShimmer();
        shimmer_layout10.stopShimmer();
        showVisibility(R.id.rv_promotions);
        showVisibility(R.id.rv_exclusive);
        if (!(promotionListResponse.getData() != null && promotionListResponse.getData().size() > 0))
            return;
        try {
            Collections.sort(promotionListResponse.getData(), (categoryModel, t1) -> (Integer.valueOf(t1.getSort().trim()).compareTo(Integer.valueOf(categoryModel.getSort().trim()))));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The category name is stored under "PromoCateName" before filtering, so it is saved even
        // when no promotion passes the filter.
        PrefUtils.getInstance(this).put("PromoCateName", promotionListResponse.getCategoryName());
        Log.d("Mymsg", "2432: "+promotionListResponse.getCategoryName());
        setText(R.id.tvPromoTitle, promotionListResponse.getCategoryName());
        promoResponseList.clear();
        promoResponseList.addAll(promotionListResponse.getData());
        addPromoResponse();

        // insert promo list data in database
        AppExecutors.getInstance().diskIO().execute(() -> {
            try {
                appDb.promotionsDao().clearTable();
                appDb.promotionsDao().insertAll(promotionListResponse.getData());
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    private void addPromoResponse() {
        Log.d("Mymsg", "addPromoResponse: ");
        pmList.clear();
        for (PromotionsModel pm : promoResponseList) {
            // Promotions use the same rules as the deal lists and also require value_device_detect
            // to contain "android".
            if (pm.getThumbnail() != null && !pm.getThumbnail().equals("") && pm.getHidden().equals("0") && pm.getPeriod_day().contains(AppUtils.getCurrentDay()) && pm.getValue_device_detect().contains("android")) {
                pmList.add(pm);
            }
        }
        homePromoAdapter.notifyDataSetChanged();
        homeExclusiveAdapter.notifyDataSetChanged();
    }

    @Override
    public void versionResponse(VersionResponse versionResponse) {
        Log.d("Mymsg", "versionResponse: ");
    }

    @Override
    public void configurationResponse(ConfigurationResponse configurationResponse) {
        Log.d("Mymsg", "configurationResponse: ");
        // Area and payment tables are refreshed in separate disk tasks. The checks on getData()
        // run inside those tasks, while the flags below are set straight away on the calling
        // thread.
        AppExecutors.getInstance().diskIO().execute(() -> {
            if (configurationResponse.getData() != null && configurationResponse.getData().getAreaData().getData().size() > 0) {
                appDb.areaDao().clearTable();

                // insert Area list in database
                try {
                    appDb.areaDao().clearTable();
                    appDb.areaDao().insertAll(configurationResponse.getData().getAreaData().getData());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        AppExecutors.getInstance().diskIO().execute(() -> {
            if (configurationResponse.getData() != null && configurationResponse.getData().getPaymentData().getData().size() > 0) {
                try {
                    appDb.paymentDao().clearTable();
                    appDb.paymentDao().insertAll(configurationResponse.getData().getPaymentData().getData());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Feature flags are global fields in AppUtils and are true only when the status text
        // equals "true", ignoring case.
        AppUtils.enableChat = configurationResponse.getData().getWhatsappchatbot().getData().getStatus().equalsIgnoreCase("true");
        // Sambal is optional. When it is absent, the earlier value of enableSambleSauce is kept.
        if (configurationResponse.getData().getSambal() != null) {
            AppUtils.enableSambleSauce = configurationResponse.getData().getSambal().getData().getStatus().equalsIgnoreCase("true");
        }
        AppUtils.enableChatURL = configurationResponse.getData().getWhatsappchatbot().getData().getUrl();

        AppUtils.enableDomCoupon = configurationResponse.getData().getDomCouponResponse().getData().getStatus().equalsIgnoreCase("true");

        AppUtils.cod_limit = configurationResponse.getData().getCod_limit().getData().getStatus().equalsIgnoreCase("true");
        AppUtils.cod_limit_amount = configurationResponse.getData().getCod_limit().getData().getLimit();

        AppUtils.maxItemResponse = configurationResponse.getData().getMax_item();
        AppUtils.otpOptionEnableResponse = configurationResponse.getData().getOtp_option_enable();

        // The flash-sale fields are read from getDinner() but only when the coupon response status
        // is "success". Otherwise they keep their earlier values.
        if (configurationResponse.getData().getCouponResponse().getStatus().equalsIgnoreCase("success")) {
            AppUtils.flashSkuList = configurationResponse.getData().getDinner().getSku();
            AppUtils.flashDaysList = configurationResponse.getData().getDinner().getDays();
            AppUtils.flashEndDate = configurationResponse.getData().getDinner().getEndDate();
            AppUtils.flashTimings = configurationResponse.getData().getDinner().getTimings();

            Log.d("Mymsg", "flashSkuList: " + AppUtils.flashSkuList.size());
            Log.d("Mymsg", "flashDaysList: " + AppUtils.flashDaysList.size());
            Log.d("Mymsg", "flashEndDate: " + AppUtils.flashEndDate);
            Log.d("Mymsg", "flashTimings start: " + AppUtils.flashTimings.getStart());

            Log.d("Mymsg", "currentTimeMillis: " + AppUtils.getCurrentDay().toUpperCase());
        }
        AppUtils.carrySkuList = configurationResponse.getData().getCarryout().getSku();
        if (AppUtils.enableChat) {
            showVisibility(R.id.icon_chat);
        } else hideVisibility(R.id.icon_chat);
        // The notification entry is only ever shown here, never hidden, so it stays visible after
        // a later config turns coupons off.
        if (PrefUtils.getInstance(this).isUserLogin() && AppUtils.enableDomCoupon) {
            showVisibility(R.id.rlNotification);
        }

        // freeResponseData is replaced only when both the response status and the data status
        // pass. It is never cleared here.
        if (configurationResponse.getData().getFreeproduct() != null) {
            if (configurationResponse.getData().getFreeproduct().getStatus().equalsIgnoreCase("success") && configurationResponse.getData().getFreeproduct().getData() != null && configurationResponse.getData().getFreeproduct().getData().getStatus().equalsIgnoreCase("true")) {
                AppUtils.freeResponseData = configurationResponse.getData().getFreeproduct();
            }
        }

        if (configurationResponse.getData().getCouponResponse() != null) {
            if (configurationResponse.getData().getCouponResponse().getStatus().equalsIgnoreCase("success") && configurationResponse.getData().getCouponResponse().getData() != null) {
                AppUtils.couponSkuList = configurationResponse.getData().getCouponResponse().getData();
                // couponQtyList is replaced only when a quantity list is present. Otherwise the
                // earlier list stays next to the new sku list.
                if (configurationResponse.getData().getCouponResponse().getQuantity() != null) {
                    AppUtils.couponQtyList = configurationResponse.getData().getCouponResponse().getQuantity();
                }
            }
        }

        // Clearing first keeps exactly two entries: index 0 is the English message and index 1 is
        // the Indonesian one.
        AppUtils.maxQuantityMsg.clear();
        AppUtils.maxQuantityMsg.add(configurationResponse.getData().getMaxQuantityMsg().getData().getMsg_en());
        AppUtils.maxQuantityMsg.add(configurationResponse.getData().getMaxQuantityMsg().getData().getMsg_idn());
    }

    @Override
    public void bestSalesResponse(BestSalesResponse bestSalesResponse) {
        Log.d("Mymsg", "bestSalesResponse: ");
        hideVisibility(R.id.pbSelling);
        hideVisibility(R.id.shimmer_layout9);
        shimmer_layout9.stopShimmer();
        // An empty reply hides the whole best-selling section, not just its list.
        if (!(bestSalesResponse.getData() != null && bestSalesResponse.getData().size() > 0)) {
            hideVisibility(R.id.flBestSelling, R.id.llBestSelling, R.id.viewBestSelling);
            return;
        }
        showVisibility(R.id.rvSelling);
        // Items are tagged false as general best sellers. bsList.contains relies on
        // BestSellingModel.equals, and an item already present is not replaced, so it keeps the
        // tag from whichever reply added it first.
        for (BestSellingModel bs : bestSalesResponse.getData()) {
            bs.setBestSellPizza(false);
            if (!bsList.contains(bs))
                bsList.add(bs);
        }
        bestSellingAdapter.notifyDataSetChanged();
    }

    @Override
    public void bestSalesPizzaResponse(BestSalesPizzaResponse bestSalesPizzaResponse) {
        Log.d("Mymsg", "bestSalesPizzaResponse: " + (bestSalesPizzaResponse.getData() != null ? bestSalesPizzaResponse.getData().size() : 0));
        // The general best-seller request is made before the empty check, so it runs whether or
        // not pizza best sellers came back. Pizza items are therefore added to bsList first when
        // the list starts empty.
        mSplashPresenter.getBestSalesApi();

        hideVisibility(R.id.pbSelling);
        hideVisibility(R.id.shimmer_layout9);
        shimmer_layout9.stopShimmer();
        if (!(bestSalesPizzaResponse.getData() != null && bestSalesPizzaResponse.getData().size() > 0)) {
            hideVisibility(R.id.flBestSelling, R.id.llBestSelling, R.id.viewBestSelling);
            return;
        }
        showVisibility(R.id.rvSelling);
        // Pizza best sellers are tagged true so they can be told apart from the general ones in
        // the shared list.
        for (BestSellingModel bs : bestSalesPizzaResponse.getData()) {
            bs.setBestSellPizza(true);
            if (!bsList.contains(bs))
                bsList.add(bs);
        }
        bestSellingAdapter.notifyDataSetChanged();
    }

    /**
     * isClickFreeDelivery is true after a delivery address is chosen and false after a carry-out
     * store is chosen.
     */
    public static boolean isClickFreeDelivery = true;
    /**
     * These placeholder texts stay until updateAddress stores a real selection.
     */
    private String deliveryAddress = "Add new address...";
    private String deliveryAddress1 = "";
    private String carryStoreName = "Choose near store...";
    private String carryStoreAddress = "";


    @Override
    public void updateAddress(SelectedAddress selectedArea) {
        Log.d("Mymsg", "updateAddress: ");
        // current selected area
        DominoApplication.getInstance().setSelectedAddress(selectedArea);

        // Only "delivery_delivery", ignoring case, counts as delivery; any other service method is
        // treated as carry-out. Delivery and carry-out choices are kept in separate fields, so
        // picking one does not overwrite the other.
        if (selectedArea.getServiceMethod().equalsIgnoreCase("delivery_delivery")) {
            deliveryAddress = selectedArea.getAddressType();
            deliveryAddress1 = selectedArea.getAddress();
            setText(R.id.tvStoreNameHome, deliveryAddress);
            setText(R.id.tvStoreAddressHome, deliveryAddress1);
            selectedAddress = selectedArea;
            isClickFreeDelivery = true;
            // When this returns true, the remove-item dialog is shown on this screen just as the
            // menu screen is started over it.
            if (CommonUtils.removeStoreNotAvailablePromo()) {
                AppDialog.dialogSingle(NewHomeActivity.this, getString(R.string.sorry), getString(R.string.message_remove_item), false);
            }
            startActivity(new Intent(NewHomeActivity.this, NewMenu1Activity.class));
        } else {
            carryStoreName = selectedArea.getAddressType();
            carryStoreAddress = selectedArea.getAddress();
            setText(R.id.tvStoreNameHome, carryStoreName);
            setText(R.id.tvStoreAddressHome, carryStoreAddress);
            selectedAddressNear = selectedArea;
            isClickFreeDelivery = false;
            if (CommonUtils.removeStoreNotAvailablePromo()) {
                AppDialog.dialogSingle(NewHomeActivity.this, getString(R.string.sorry), getString(R.string.message_remove_item), false);
            }
            startActivity(new Intent(NewHomeActivity.this, NewMenu1Activity.class));
        }
        // This runs after the menu screen is started, and it only redraws the lists; it does not
        // refilter them.
        updateListExclusiveAndPromo();
    }

    /**
     * Adapters are only notified here. The filtered lists are not rebuilt, so the day filter stays
     * as it was at the last reply.
     */
    private void updateListExclusiveAndPromo() {
        Log.d("Mymsg", "updateListExclusiveAndPromo: ");
        homeExclusiveAdapter.notifyDataSetChanged();
        homePromoAdapter.notifyDataSetChanged();
        homePaketAdapter.notifyDataSetChanged();
        homePaketPartyAdapter.notifyDataSetChanged();
        Log.d("Mymsg", "paketPizzaList 3041: " + paketPizzaList.size());
        homePaketPizzaAdapter.notifyDataSetChanged();
    }
}
