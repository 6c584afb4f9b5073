/*
 * Shows one promo bundle fetched by SKU, lets the user pick an item for each option group, prices
 * the chosen combination and puts it into the shared AppUtils.cartList. The flow runs in order:
 * initIntent reads the launch extras, initIds binds views and sends screen analytics, and initAPI
 * asks PromoPresenter for the promo. promoResponse then fills cpOptions and nameList, one entry
 * per option group, defaulting to each group's first item; the adapter callbacks and
 * onActivityResult rewrite these lists in place by position. saveToOrder turns cpOptions into an
 * option-to-SKU JSON and requests a price, and promoPriceResponse, sometimes through a
 * confirmation dialog, calls addToOrder. addToOrder edits the cart, and changeActivity decides
 * where to go next from fromWhere.
 */
package com.renvovia.dominos.ui.detailPage.promo;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.renvovia.dominos.DominoApplication;
import com.renvovia.dominos.R;
import com.renvovia.dominos.data.db.model.CartModel;
import com.renvovia.dominos.data.db.model.CartPromoOptionModel;
import com.renvovia.dominos.data.db.model.PromoModel;
import com.renvovia.dominos.data.db.model.PromoOptionsItem;
import com.renvovia.dominos.data.db.model.PromoOptionsModel;
import com.renvovia.dominos.data.db.model.PromoUpgradeItemModel;
import com.renvovia.dominos.data.db.model.SelectedAddress;
import com.renvovia.dominos.data.db.responses.PromoPriceResponse;
import com.renvovia.dominos.data.db.responses.PromoResponse;
import com.renvovia.dominos.data.pref.PrefUtils;
import com.renvovia.dominos.ui.base.BaseActivity;
import com.renvovia.dominos.ui.base.BaseResponse;
import com.renvovia.dominos.ui.cart.CartActivity;
import com.renvovia.dominos.ui.home.NewHomeActivity;
import com.renvovia.dominos.ui.menu.NewMenu1Activity;
import com.renvovia.dominos.utils.AppDialog;
import com.renvovia.dominos.utils.AppUtils;
import com.renvovia.dominos.utils.NavigationUtils;
import com.renvovia.dominos.utils.ToastUtils;
import com.renvovia.dominos.utils.smartech.AppGA;

import io.branch.referral.util.BranchEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class PromoDetailActivity extends BaseActivity implements PromoView {
    private PromoPresenter promoPresenter;
    /**
     * SKU of the promo on screen; it is sent for both the detail and the price request, and
     * becomes both sku and parent sku of the cart entry.
     */
    String promo_sku;
    PromoModel promoModel;
    private ImageView iv_image;
    /**
     * Passed on unchanged to the cart or menu screen in changeActivity.
     */
    String voucherCode = "";
    private RecyclerView rv_promo_cat;
    /**
     * Option groups from the response; a position in this list is also the index into cpOptions,
     * nameList and the adapter rows.
     */
    ArrayList<PromoOptionsModel> poList = new ArrayList<>();
    ArrayList<PromoUpgradeItemModel> upgradeList = new ArrayList<>();
    /**
     * Current choice per option group, at the same position as its group in poList; its
     * optionId/SKU pairs become the JSON sent for pricing and stored on the cart entry.
     */
    ArrayList<CartPromoOptionModel> cpOptions = new ArrayList<>();
    ArrayList<CartPromoOptionModel> cartOptions = new ArrayList<>();
    /**
     * Display name of the chosen item per group, handed to the adapter; the adapter is only built
     * when this list is as long as poList.
     */
    ArrayList<String> nameList = new ArrayList<>();
    private AppDialog appDialog;
    private PromoCateAdapter promoCateAdapter;
    private TextView total_price;
    /**
     * selectedPosition is echoed back to the caller in changeActivity, and cartPosition is the
     * cart index replaced when editing; both stay 20 when the launch intent carries no extras.
     */
    int selectedPosition = 20, cartPosition = 20;
    int isPromo = 10;
    /**
     * Caller tag that chooses which analytics events fire and where changeActivity goes
     * ("from_menu", "from_cart", "voucher_list", "from_home", "BestSelling" are the values
     * tested).
     */
    String fromWhere = "";
    /**
     * Cart entry being edited when toEdit is set; its saved options prefill the screen and its
     * quantity carries over to the replacement.
     */
    private CartModel cartModel;
    private SelectedAddress selectedAddress;
    private String orderType = "";
    private String promoType = "";
    private boolean isVoucherApply = false, voucherApplyProduct = false;
    private String title = "";
    /**
     * When true, choices come from cartModel and addToOrder replaces the entry at cartPosition
     * instead of adding a new one.
     */
    private boolean toEdit = false;
    /**
     * Written by the duplicate search in addToOrder to remember the matching cart index.
     */
    boolean isFound = false;
    int foundPosition = 0;
    Tracker tracker;
    PromoPriceResponse promoPriceResponse;
    /**
     * Delayed page-view event posted in initIds and removed in onStop, so it is dropped if the
     * screen stops within the one-second delay.
     */
    private Handler handler;
    private Runnable runnable;
    /**
     * Layout that BaseActivity inflates for this screen.
     */
    @Override
    protected int getResourcesId() {
        return R.layout.activity_promo_detail;
    }

    /**
     * Empty on purpose, so nothing is done to the status bar here.
     */
    @Override
    protected void hideStatusBar() {
    }

    /**
     * Creates the presenter first, because initAPI uses it, then copies the launch extras into
     * fields. With no extras at all, the field defaults remain: empty voucher and source,
     * positions 20, isPromo 10. When extras exist but a key is absent, cartPosition falls back to
     * 0 while selectedPosition falls back to 20.
     */
    @Override
    protected void initIntent() {
        promoPresenter = new PromoPresenter(this, this);
        if (getIntent().getExtras() != null) {
            promo_sku = getIntent().getStringExtra("sku");
            voucherCode = getIntent().getStringExtra("voucher_code");
            toEdit = getIntent().getBooleanExtra("to_edit", false);
            fromWhere = getIntent().getStringExtra("from_where");
            selectedPosition = getIntent().getIntExtra("position", 20);
            isPromo = getIntent().getIntExtra("isPromo", 10);
            cartPosition = getIntent().getIntExtra("cartposition", 0);
            // These casts need CartModel and SelectedAddress to be Serializable, since the extras
            // are read back with getSerializableExtra.
            cartModel = (CartModel) getIntent().getSerializableExtra("cart_data");
            isVoucherApply = getIntent().getBooleanExtra("apply_voucher", false);
            voucherApplyProduct = getIntent().getBooleanExtra("apply_voucher_product", false);
            title = getIntent().getStringExtra("title");
            selectedAddress = (SelectedAddress) getIntent().getSerializableExtra("detail");
            orderType = getIntent().getStringExtra("name");
            promoType = getIntent().getStringExtra("PromoType");
        }
    }

    /**
     * Binds the views, sets up a vertical list for the option groups, and logs page-view
     * analytics.
     */
    @Override
    protected void initIds() {
        setText(R.id.tv_header, getResources().getString(R.string.menu));
        iv_image = (ImageView) findViewById(R.id.iv_image);
        appDialog = new AppDialog();
        rv_promo_cat = findViewById(R.id.rv_promo_cat);
        rv_promo_cat.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false));
        rv_promo_cat.setItemAnimator(new DefaultItemAnimator());
        total_price = findViewById(R.id.total_price);
        // A Branch event is logged on every creation of this screen, including recreation.
        BranchEvent be = new BranchEvent("New Promo Detail");
        be.logEvent(this);

        Map<String, Object> smartech_map = new HashMap<>();
        smartech_map.put("Total View Product",1);
        // Any exception in the analytics calls is swallowed, so a missing tracker or analytics
        // failure never stops the screen from opening.
        try {

            DominoApplication application = (DominoApplication) getApplication();
            tracker = application.getDefaultTracker();

            tracker.setScreenName("Promo Detail Activity");
            tracker.send(new HitBuilders.ScreenViewBuilder().build());
            // Category, action and label are left empty; AppGA.send gets the event name
            // "PromoDetails" and a map carrying the current language.
            HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder()
                    .setCategory("")
                    .setAction("")
                    .setLabel("");

            Map<String, Object> ga_map = new HashMap<>();
            ga_map.put("language", AppUtils.getLanguage());
            AppGA.send(
                    tracker,
                    eventBuilder,
                    "PromoDetails",
                    "",
                    "",
                    ga_map
            );

            DominoApplication application_obj = (DominoApplication) getApplicationContext();
            application_obj.firebaseAnalytics.logEvent("PromoDetails", null);

        } catch (Exception e) {
        }

        // The promotion-code event is posted 1000 ms later on a Handler bound to this thread's
        // looper; onStop removes it.
        Map<String,Object> smartech_promo_details = new HashMap<>();
        smartech_promo_details.put("promotion_code",promo_sku);
        handler = new Handler();
        runnable = () ->  AppUtils.smartech.trackEvent("PromoDetailsPage",smartech_promo_details);
        handler.postDelayed(runnable,1000);

    }

    /**
     * Starts the detail fetch; the result arrives in promoResponse or promoErrorResponse.
     */
    @Override
    protected void initAPI() {
        promoPresenter.getPromoDetail(promo_sku);
    }

    /**
     * Detaches the presenter's listener before the activity is torn down, so later network
     * callbacks are not delivered here.
     */
    @Override
    protected void onDestroy() {
        promoPresenter.onDestroyListener();
        super.onDestroy();
    }

    @Override
    public void onBackArrowClick(View view) {
        onBackPressed();
    }

    /**
     * Fills the header, price and option list from the fetched promo and builds the default choice
     * for each option group.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void promoResponse(PromoResponse promoResponse) {
        Log.d("Mymsg", "promoResponse: ");
        Log.e("promo_name", "" + promoResponse.getData().getNameEn());
        promoModel = promoResponse.getData();
        // The app language chooses between the En and Idn name and description fields.
        if (AppUtils.isEnglish()) {
            setText(R.id.tv_title, promoResponse.getData().getNameEn());
            setText(R.id.tv_desc, promoResponse.getData().getDescriptionEn().trim());
        } else {
            setText(R.id.tv_title, promoResponse.getData().getNameIdn());
            setText(R.id.tv_desc, promoResponse.getData().getDescriptionIdn().trim());
        }
        AppUtils.loadImageWithoutCache(this, iv_image, promoResponse.getData().getThumbnail());
        // The price is shown only when it is non-empty and does not start with "0". For example,
        // "45000" is formatted into total_price, while "0" or "0.00" leaves the view as laid out.
        if (!TextUtils.isEmpty(promoResponse.getData().getPrice())) {
            if (!promoResponse.getData().getPrice().startsWith("0")) {
                setText(R.id.total_price, AppUtils.setPriceFormat(getApplicationContext(), promoResponse.getData().getPrice()));
            }
        }
        // upgradeList is replaced only when the response has upgrades; otherwise it keeps its
        // earlier contents, which are empty on first load.
        if (promoResponse.getData().getUpgrade() != null && promoResponse.getData().getUpgrade().size() > 0) {
            upgradeList.clear();
            upgradeList.addAll(promoResponse.getData().getUpgrade());
        }

        // setting up category
        ArrayList<String> sku_list = new ArrayList<>();
        // The option lists and the adapter are set up only when the promo has at least one option
        // group.
        if (promoResponse.getData().getOptions() != null && promoResponse.getData().getOptions().size() > 0) {
            poList = new ArrayList<>();
            cpOptions = new ArrayList<>();
            poList.addAll(promoResponse.getData().getOptions());
            nameList = new ArrayList<>();
            // Groups with no items are skipped, so nameList and cpOptions can end up shorter than
            // poList; in that case the size check below leaves the adapter unbuilt.
            for (int i = 0; i < poList.size(); i++) {
                if (poList.get(i).getItem()!=null && poList.get(i).getItem().size() > 0) {
                    nameList.add(poList.get(i).getItem().get(0).getNameEn());
                    CartPromoOptionModel cartPromoOptionModel = new CartPromoOptionModel();
                    cartPromoOptionModel.setOptionID(poList.get(i).getOptionId());
                    cartPromoOptionModel.setOptionNameEn(poList.get(i).getItem().get(0).getNameEn());
                    cartPromoOptionModel.setOptionNameIdn(poList.get(i).getItem().get(0).getNameIdn());
                    cartPromoOptionModel.setOptionSKU(poList.get(i).getItem().get(0).getSku());
                    // Groups whose title contains "pizza", in any case, get "size crust" as extra
                    // text, e.g. "Large Thin"; all other groups get an empty extra.
                    if (poList.get(i).getTitle().toLowerCase().contains("pizza")) {
                        cartPromoOptionModel.setExtra(poList.get(i).getItem().get(0).getSize() + " " + poList.get(i).getItem().get(0).getCrust());
                    } else {
                        cartPromoOptionModel.setExtra("");
                    }
                    cpOptions.add(cartPromoOptionModel);
                    sku_list.add(poList.get(i).getItem().get(0).getSku());
                }
            }

            // These are source-specific Smartech events. sku_list holds the first item SKU of each
            // group that has items and is sent as List.toString(), e.g. "[A1, B2]".
            if(fromWhere.equals("from_home")){
                Map<String, Object> smartech_map = new HashMap<>();
                smartech_map.put("product_code", sku_list.toString());
                smartech_map.put("promotion_code", promoResponse.getData().getSku());
                AppUtils.smartech.trackEvent("AppExclusive",smartech_map);
            }

            if(fromWhere.equals("BestSelling")){
                Map<String, Object> smartech_map = new HashMap<>();
                smartech_map.put("product_code", sku_list.toString());
                smartech_map.put("promotion_code", promoResponse.getData().getSku());
                AppUtils.smartech.trackEvent("BestSelling",smartech_map);
            }


            // When editing, the default choices are replaced by the cart entry's saved options,
            // and the names are rebuilt from those options in the same order.
            if (toEdit && cartModel != null && cartModel.getPromoOptions() != null) {
                cpOptions.clear();
                cpOptions = cartModel.getPromoOptions();
                nameList.clear();
                for (int i = 0; i < cartModel.getPromoOptions().size(); i++) {
                    nameList.add(cartModel.getPromoOptions().get(i).getOptionNameEn());
                }
            }
            // One name per group is required before rows are drawn, because the adapter indexes
            // nameList by group position.
            if (nameList.size() == poList.size()) {
                promoCateAdapter = new PromoCateAdapter(this, poList, nameList, upgradeList, new PromoCateAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        clickItem(view, position);
                    }

                    @Override
                    public void onSelectItem(int position, String size, String crust, String options) {
                        // Searches the group's items for one whose trimmed crust and size match
                        // the picked ones, ignoring case. Items with a null crust never match.
                        // Among those, the English name is compared in English mode; otherwise, or
                        // when the English name differs, the Idn name is compared. The options
                        // text itself is not trimmed. If nothing matches, the slot below is still
                        // rewritten, from a freshly constructed PromoOptionsItem.
                        PromoOptionsModel nPromoOptionsModel = poList.get(position);
                        PromoOptionsItem promoOptionsItem = new PromoOptionsItem();
                        Log.e("selected_item_0", position + " " + size + " " + crust + " " + options);
                        for (int j = 0; j < nPromoOptionsModel.getItem().size(); j++) {
                            Log.e("selected_item_3", position + " " + nPromoOptionsModel.getItem().get(j).getSize() + size + promoOptionsItem.getCrust() + crust + promoOptionsItem.getNameEn() + options);
                            if (nPromoOptionsModel.getItem().get(j).getCrust() != null && nPromoOptionsModel.getItem().get(j).getCrust().trim().equalsIgnoreCase(crust.trim()) && nPromoOptionsModel.getItem().get(j).getSize().trim().equalsIgnoreCase(size.trim())) {
                                if (AppUtils.isEnglish() && nPromoOptionsModel.getItem().get(j).getNameEn().toLowerCase().trim().equalsIgnoreCase(options)) {
                                    promoOptionsItem = nPromoOptionsModel.getItem().get(j);
                                    Log.e("selected_item_2", position + " " + promoOptionsItem.getSize() + size + promoOptionsItem.getCrust() + crust + promoOptionsItem.getNameEn() + options);
                                    break;
                                } else if (nPromoOptionsModel.getItem().get(j).getNameIdn().toLowerCase().trim().equalsIgnoreCase(options)) {
                                    promoOptionsItem = nPromoOptionsModel.getItem().get(j);
                                    break;
                                }
                            }
                        }
                        // Rebuilds the slot while keeping its optionId. Removing and reinserting
                        // at the same index keeps the order; e.g. with three slots and position 1,
                        // the middle slot is swapped and the other two stay put.
                        if (cpOptions.size() > position && promoOptionsItem != null) {
                            Log.e("selected_item_1", promoOptionsItem.getNameEn() + " " + promoOptionsItem.getNameIdn());
                            CartPromoOptionModel cartPromoOptionModel = new CartPromoOptionModel();
                            cartPromoOptionModel.setOptionID(cpOptions.get(position).getOptionID());
                            cartPromoOptionModel.setOptionNameEn(promoOptionsItem.getNameEn());
                            cartPromoOptionModel.setOptionNameIdn(promoOptionsItem.getNameIdn());
                            cartPromoOptionModel.setOptionSKU(promoOptionsItem.getSku());
                            if (promoOptionsItem.getCrust() != null) {
                                cartPromoOptionModel.setExtra(promoOptionsItem.getSize() + " " + promoOptionsItem.getCrust());
                            } else {
                                cartPromoOptionModel.setExtra("");
                            }
                            cpOptions.remove(position);
                            cpOptions.add(position, cartPromoOptionModel);
                        }
                    }

                    // Switches to another promo by SKU as if it had been opened from the menu.
                    // FLAG_ACTIVITY_FORWARD_RESULT passes the new screen's result to this screen's
                    // caller, and finish removes this screen.
                    @Override
                    public void onSelectDropDown(String drop_down_sku) {

                       Intent in_promo_details = new Intent(getApplicationContext(),PromoDetailActivity.class);
                       in_promo_details.putExtra("from_where","from_menu");
                       in_promo_details.putExtra("sku",drop_down_sku);
                       in_promo_details.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                       startActivity(in_promo_details);
                       finish();
                    }
                });
            }
            // setAdapter also runs when no adapter was built; passing null leaves the list empty.
            rv_promo_cat.setAdapter(promoCateAdapter);
            if (promoCateAdapter != null) {
                promoCateAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Only the change_product view acts: it opens ChangeProductActivity with the group position
     * and its model under request code 1001, handled in onActivityResult.
     */
    private void clickItem(View view, int pos) {
        PromoOptionsModel promoOptionsModel = poList.get(pos);
        switch (view.getId()) {
            case R.id.change_product:
                Log.e("name_list_position_0", "" + pos);
                Intent intent = new Intent(getApplicationContext(), ChangeProductActivity.class);
                intent.putExtra("position", pos);
                intent.putExtra("detail", promoOptionsModel);
                startActivityForResult(intent, 1001);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A 1001 result carries the new name, the chosen item and the group position, which
        // defaults to 0. The slot is rebuilt with its optionId kept, just as in onSelectItem.
        if (requestCode == 1001 && data != null) {
            if (data.getStringExtra("name") != null) {
                String n_name = data.getStringExtra("name");
                PromoOptionsItem n_item = (PromoOptionsItem) data.getSerializableExtra("detail");
                int position = data.getIntExtra("position", 0);
                if (cpOptions != null && cpOptions.size() > position && n_item != null) {
                    CartPromoOptionModel cartPromoOptionModel = new CartPromoOptionModel();
                    cartPromoOptionModel.setOptionID(cpOptions.get(position).getOptionID());
                    cartPromoOptionModel.setOptionNameEn(n_item.getNameEn());
                    cartPromoOptionModel.setOptionNameIdn(n_item.getNameIdn());
                    cartPromoOptionModel.setOptionSKU(n_item.getSku());
                    if (n_item.getCrust() != null) {
                        cartPromoOptionModel.setExtra(n_item.getSize() + " " + n_item.getCrust());
                    } else {
                        cartPromoOptionModel.setExtra("");
                    }
                    cpOptions.remove(position);
                    cpOptions.add(position, cartPromoOptionModel);
                }
                // The old name is removed and the new one inserted at the same index so nameList
                // stays aligned with the groups; when the list is empty, the name is only
                // inserted.
                if (nameList != null) {
                    if (nameList.size() > 0) {
                        nameList.remove(position);
                    }
                    nameList.add(position, n_name);
                }
                // Only the changed row is redrawn, not the whole list.
                if (position >= 0 && promoCateAdapter != null) {
                    promoCateAdapter.notifyItemChanged(position);
                }
            }
        }else if (requestCode == 444 && data != null) {
            data.getBooleanExtra("login_successful", false);
        }
    }

    @Override
    public void promoErrorResponse(BaseResponse baseResponse) {
        // The server's message is shown in a "sorry" dialog using dialogSingleFinish with its flag
        // set to true.
        AppDialog.dialogSingleFinish(this, getResources().getString(R.string.sorry), baseResponse.getMessage(), true);
    }

    /**
     * Handles a successful price: a single-use coupon promo goes through a duplicate check and a
     * confirmation dialog, and anything else is added to the order straight away.
     */
    @Override
    public void promoPriceResponse(PromoPriceResponse promoPriceResponse) {
        Log.d("Mymsg", "promoPriceResponse: ");

        // Applies only to a new, non-edited promo listed in couponSkuList whose rule is "single"
        // in couponQtyList at the same index. For example, couponSkuList ["P1","P2"] with
        // couponQtyList ["multi","single"] and promo P2 gives index 1, "single", so the cart is
        // checked.
        if (AppUtils.couponSkuList.size() > 0 && AppUtils.couponSkuList.contains(promo_sku) && !toEdit
                && AppUtils.couponQtyList.size() > 0 && AppUtils.couponQtyList.get(AppUtils.couponSkuList.indexOf(promo_sku)).equalsIgnoreCase("single")) {
            boolean flag = false;
            // Any cart entry with the same SKU, in any case, blocks the coupon and shows the
            // repeat message. Otherwise a dialog shows the server's status and its message in the
            // current language.
            for (CartModel cartModel : AppUtils.cartList) {
                if (cartModel.getSku().equalsIgnoreCase(promo_sku)) {
                    AppDialog.dialogSingleFinish(this, getResources().getString(R.string.sorry), getResources().getString(R.string.coupon_repeat_msg), false);
                    flag = true;
                    break;
                }
            }
            if (!flag) {
                if (AppUtils.isEnglish()) {
                    dialogForNewCoupon(promoPriceResponse.getStatus(), promoPriceResponse.getMessage(),promoPriceResponse.getData().getPrice());
                } else {
                    dialogForNewCoupon(promoPriceResponse.getStatus(), promoPriceResponse.getMessage_idn(),promoPriceResponse.getData().getPrice());
                }
            }
        } else {
            // Promos that are not single-use coupons, and edits, skip the dialog and go straight
            // to the cart with the priced value.
            Log.d("Mymsg", "promoPriceResponse: else part");
            addToOrder(promoPriceResponse.getData().getPrice());
        }
    }

    /**
     * One-button dialog with no title bar and a transparent window background; outside touches do
     * not close it, but the back key still can. An empty status hides the header. The only button
     * adds the promo at the given price and then closes the dialog.
     */
    public void dialogForNewCoupon(String status, String message, String price) {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.dialog_one_button);
        TextView tv_header = dialog.findViewById(R.id.tv_header);
        tv_header.setText(status);
        if (status.equalsIgnoreCase("")) {
            tv_header.setVisibility(View.GONE);
        }
        TextView tv_message = dialog.findViewById(R.id.tv_message);
        tv_message.setText(message);

        TextView btn_yes = dialog.findViewById(R.id.btn_yes);
        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addToOrder(price);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void promoPriceError(BaseResponse baseResponse) {
        AppDialog.dialogSingle(this, getResources().getString(R.string.sorry), baseResponse.getMessage(), false);
    }

    @Override
    public void showLoader() {
        showLoading();
    }

    @Override
    public void hideLoader() {
        hideLoading();
    }

    @Override
    public void internetNotConnected(String message) {
        ToastUtils.showError(this, message);
    }

    @Override
    public void networkError(String message) {

    }

    /**
     * Click handler for the save button. It sends analytics, refuses carry-only promos where a
     * delivery context applies, and then requests a price for the current choices.
     */
    public void saveToOrder(View view) {
        Log.d("Mymsg144", "saveToOrder: promodetailpage---" + promo_sku);
        try {

            HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder()
                    .setCategory("")
                    .setAction("")
                    .setLabel("");
            Map<String, Object> map = new HashMap<>();
            map.put("language", AppUtils.getLanguage());
            AppGA.send(
                    tracker,
                    eventBuilder,
                    "PromoSaveToOrder",
                    "",
                    "",
                    map
            );
            DominoApplication application_obj = (DominoApplication) getApplicationContext();
            application_obj.firebaseAnalytics.logEvent("PromoSaveToOrder", null);


            Map<String, Object> smartech_map = new HashMap<>();
            smartech_map.put("product_code", promo_sku);
            AppUtils.smartech.trackEvent("PromoSaveToOrder Button", smartech_map);


            // The map is cleared and reused, so the second event carries only the promotion
            // fields.
            smartech_map.clear();
            smartech_map.put("promotion_type", promoType);
            smartech_map.put("promotions_count", 1);
            smartech_map.put("promotion_code", promo_sku);
            AppUtils.smartech.trackEvent("Promotion Screen", smartech_map);
        }catch (Exception e) {
            e.printStackTrace();
        }

        // Promos in carrySkuList are refused when the selected address uses the
        // "delivery_delivery" service method, or when no address is selected and
        // NewHomeActivity.isClickFreeDelivery is set. The dialog's OK closes the screen, and the
        // return stops pricing.
        if (AppUtils.carrySkuList.contains(promo_sku)) {
            Log.d("Mymsg144", "if 1: ");
            SelectedAddress address = DominoApplication.getInstance().getSeletedAddress();
            if (address != null) {
                if (address.getServiceMethod() != null && address.getServiceMethod().equalsIgnoreCase("delivery_delivery")) {
                    AppDialog.dialogSingle(this,
                            getString(R.string.sorry),
                            getString(R.string.str_message_takeaway),
                            getString(R.string.ok),
                            false,
                            new AppDialog.OnDialogButtonClickListener() {
                                @Override
                                public void onPositiveButtonClicked() {
                                    finish();
                                }

                                @Override
                                public void onNegativeButtonClicked() {

                                }
                            });
                    return;
                }
            }
            else if (NewHomeActivity.isClickFreeDelivery) {
                AppDialog.dialogSingle(this,
                        getString(R.string.sorry),
                        getString(R.string.str_message_takeaway),
                        getString(R.string.ok),
                        false,
                        new AppDialog.OnDialogButtonClickListener() {
                            @Override
                            public void onPositiveButtonClicked() {
                                finish();
                            }

                            @Override
                            public void onNegativeButtonClicked() {

                            }
                        });
                return;
            }
        }
        // With no choices nothing is sent, so the button does nothing.
        if (cpOptions.size() > 0) {
            Log.d("Mymsg144", "if 2: ");
            // Maps each optionId, as a string, to the chosen SKU, e.g. {"12":"PZ01","13":"DR05"};
            // JSONObject.put overwrites, so a repeated optionId keeps the last SKU.
            JSONObject selectedSKUObject = new JSONObject();
            for (CartPromoOptionModel cartPromoOptionModel : cpOptions) {
                try {
                    selectedSKUObject.put(String.valueOf(cartPromoOptionModel.getOptionID()),
                            cartPromoOptionModel.getOptionSKU());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // Stays empty for users with no saved profile, and is sent empty for non-coupon
            // promos.
            String customer_id = "";
            if (PrefUtils.getInstance(PromoDetailActivity.this).getUserData() != null) {
                customer_id = PrefUtils.getInstance(PromoDetailActivity.this).getUserData().getCustomer_id();
            }
            // Coupon promos need saved user data with a non-null first name; otherwise a login
            // dialog is shown and no price request is made.
            if (AppUtils.couponSkuList.size() > 0 && AppUtils.couponSkuList.contains(promo_sku)) {
                Log.d("Mymsg144", "if 3: ");
                if (PrefUtils.getInstance(this).getUserData() != null) {
                    if (PrefUtils.getInstance(this).getUserData().getFirstname() != null) {
                        promoPresenter.getPromoPrice(selectedSKUObject.toString(),
                                promo_sku,
                                PrefUtils.getInstance(PromoDetailActivity.this).getUserData().getCustomer_id());
                    } else {
                        AppDialog.loginDialogPromo(this, "", getResources().getString(R.string.dialog_login), false);
                    }
                } else {
                    AppDialog.loginDialogPromo(this, "", getResources().getString(R.string.dialog_login), false);
                }

            } else {
                promoPresenter.getPromoPrice(selectedSKUObject.toString(), promo_sku, customer_id);
            }
        }
    }

    /**
     * Builds a cart entry from promoModel, cpOptions and the priced value, then adds, merges or
     * replaces it in AppUtils.cartList. It does nothing when there are no choices or the promo has
     * not loaded yet.
     */
    private void addToOrder(String price) {
        if (cpOptions.size() > 0 && promoModel != null){
            JSONObject selectedSKUObject = new JSONObject();

            try {
                for (int i = 0; i < cpOptions.size(); i++) {
                    selectedSKUObject.put(String.valueOf(cpOptions.get(i).getOptionID()), cpOptions.get(i).getOptionSKU());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (selectedSKUObject.length() > 0) {
                Log.e("promoOption", selectedSKUObject.toString());
            }

            // This local variable hides the field; this.cartModel further down is the entry being
            // edited.
            CartModel cartModel = new CartModel();
            cartModel.setType("promo");
            cartModel.setSku(promo_sku);
            cartModel.setParentSku(promo_sku);
            cartModel.setNameEn(promoModel.getNameEn().trim());
            cartModel.setNameIdn(promoModel.getNameIdn());
            cartModel.setThumbnail(promoModel.getThumbnail());
            cartModel.setPrice(price);
            cartModel.setCoupon("");
            cartModel.setQty(1);
            cartModel.setPromoOptions(cpOptions);
            cartModel.setDescEn(promoModel.getDescriptionEn());
            cartModel.setDescIdn(promoModel.getDescriptionIdn());
            // The option JSON string is also what identifies a duplicate entry in the merge below.
            cartModel.setPromoOption(selectedSKUObject.toString());
            cartModel.setStores(promoModel.getStores());
            cartModel.setCategory("Promo");

            Map<String, Object> addToCartMap = new HashMap<String, Object>();
            addToCartMap.put("Category",  "promo");
            addToCartMap.put("Currency",  "IND");
            addToCartMap.put("Discounted",  false);
            // Double.parseDouble throws NumberFormatException for an empty or non-numeric price,
            // before the cart is touched.
            addToCartMap.put("Price",  Double.parseDouble(cartModel.getPrice()));
            addToCartMap.put("Product",  cartModel.getNameEn());
            addToCartMap.put("Product Name",  cartModel.getNameEn());
            addToCartMap.put("Product SKU",  cartModel.getSku());
            addToCartMap.put("Product Promotion Description",  "");
            addToCartMap.put("Product Promotion Name",  "");
            addToCartMap.put("Quantity",  cartModel.getQty());

            Log.e("webengage123_add", "" + addToCartMap);


            // New entries are checked first against the cart's item limit, and nothing is added
            // when it is exceeded.
            if (!toEdit) {
                if (AppUtils.isMaxItemExceed()) {
                    ToastUtils.showShortMessage(this, AppUtils.maxItemMessage);
                    return;
                }
                // Single-use coupon promos are added only when no cart entry has the same SKU;
                // otherwise the repeat dialog is shown and the screen does not navigate.
                if (AppUtils.couponSkuList.size() > 0 && AppUtils.couponSkuList.contains(cartModel.getSku()) && AppUtils.couponQtyList.size() > 0 && AppUtils.couponQtyList.get(AppUtils.couponSkuList.indexOf(cartModel.getSku())).equalsIgnoreCase("single")) {
                    boolean flag = false;
                    for (CartModel model : AppUtils.cartList) {
                        if (model.getSku().equalsIgnoreCase(cartModel.getSku())) {
                            AppDialog.dialogSingleFinish(this, getResources().getString(R.string.sorry), getResources().getString(R.string.coupon_repeat_msg), false);
                            flag = true;
                            break;
                        }
                    }
                    if (!flag) {
                        AppUtils.cartList.add(cartModel);
                        changeActivity();
                    }
                } else {
                    // Other promos look for an entry with the same SKU and the same option JSON,
                    // ignoring case. If one is found, it is replaced by the new entry with
                    // quantity plus one, e.g. an entry with qty 2 becomes qty 3 at the same index;
                    // if not, the new entry is appended.
                    for (int i = 0; i < AppUtils.cartList.size(); i++) {
                        if (AppUtils.cartList.get(i).getSku().equalsIgnoreCase(cartModel.getSku()) && AppUtils.cartList.get(i).getPromoOption().equalsIgnoreCase(cartModel.getPromoOption())) {
                            isFound = true;
                            foundPosition = i;
                            break;
                        }
                    }
                    if (isFound) {
                        if (AppUtils.cartList.get(foundPosition).getPromoOption().equalsIgnoreCase(cartModel.getPromoOption())) {
                            cartModel.setQty(AppUtils.cartList.get(foundPosition).getQty() + 1);
                            AppUtils.cartList.set(foundPosition, cartModel);
                        } else {
                            AppUtils.cartList.add(cartModel);
                        }
                    } else {
                        AppUtils.cartList.add(cartModel);
                    }
                    changeActivity();
                }
            } else {
                // Editing keeps the old quantity, inserts the new entry at cartPosition and then
                // removes the old one, which has shifted to cartPosition + 1. For example, [A,B,C]
                // with cartPosition 1 becomes [A,N,B,C] and then [A,N,C]. Nothing changes when the
                // edited entry is absent or its quantity is 0.
                if (this.cartModel != null && this.cartModel.getQty()!=0) {
                    cartModel.setQty(this.cartModel.getQty());
                    AppUtils.cartList.add(cartPosition, cartModel);
                    AppUtils.cartList.remove(cartPosition + 1);
                    changeActivity();
                }
            }
            Log.e("addpromo", fromWhere + "  " + isPromo + " " + selectedPosition);
        }
    }

    /**
     * Routes after a successful add. "from_menu" returns result 222 with position and isPromo, and
     * "from_cart" returns 555 with position. Any other source stores FreeProductSku as the promo
     * SKU when voucherApplyProduct is set, or as empty otherwise, and then opens the cart or the
     * menu.
     */
    private void changeActivity() {
        if (fromWhere.equalsIgnoreCase("from_menu")) {
            Intent intent = new Intent();
            intent.putExtra("position", selectedPosition);
            intent.putExtra("isPromo", isPromo);
            setResult(222, intent);
            finish();
        } else if (fromWhere.equalsIgnoreCase("from_cart")) {
            Intent intent = new Intent();
            intent.putExtra("position", selectedPosition);
            setResult(555, intent);
            finish();
        } else {
            if (voucherApplyProduct)
                PrefUtils.getInstance(PromoDetailActivity.this).put("FreeProductSku", promo_sku);
            else
                PrefUtils.getInstance(PromoDetailActivity.this).put("FreeProductSku", "");
            // From the voucher list, prefs flag the promo voucher and its SKU, the existing cart
            // screen is brought to the front with the voucher extras, and any activity started
            // from here with request code 1011 is finished too.
            if (fromWhere.equalsIgnoreCase("voucher_list")) {
                PrefUtils.getInstance(PromoDetailActivity.this).put("PromoVoucher", true);
                PrefUtils.getInstance(PromoDetailActivity.this).put("SkuPromo", promo_sku);
                Intent intent = new Intent(this, CartActivity.class);
                intent.putExtra("apply_voucher", isVoucherApply);
                intent.putExtra("apply_voucher_product", voucherApplyProduct);
                intent.putExtra("voucher_data", voucherCode);
                intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(intent);
                finishActivity(1011);
                finish();
            } else {
                // Every other source goes to NewMenu1Activity with the voucher state and title in
                // a bundle, storing SkuPromo only when a voucher is being applied.
                if (isVoucherApply)
                    PrefUtils.getInstance(PromoDetailActivity.this).put("SkuPromo", promo_sku);
                Bundle bundle = new Bundle();
                bundle.putBoolean("apply_voucher", isVoucherApply);
                bundle.putBoolean("apply_voucher_product", voucherApplyProduct);
                bundle.putString("voucher_data", voucherCode);
                bundle.putString("SkuPromo", promo_sku);
                bundle.putString("title", title);

                Log.d("Mymsg", "changeActivity: ");
                NavigationUtils.startNextActivityAndFinishPrevious(PromoDetailActivity.this, bundle, NewMenu1Activity.class);
            }
        }
    }

    /**
     * handler is assigned in initIds, so this depends on initIds having run before the screen
     * stops.
     */
    @Override
    public void onStop() {
        handler.removeCallbacks(runnable);
        super.onStop();
    }
}
