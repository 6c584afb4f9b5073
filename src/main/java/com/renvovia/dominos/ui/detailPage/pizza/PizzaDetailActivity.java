/*
 * Shows one pizza's detail screen, lets the user pick a size, a crust and toppings, and writes the
 * result into the shared cart list AppUtils.cartList. initIntent reads the launch extras (the
 * pizza, a cart entry being edited, and a preselected size and crust), initAPI asks the presenter
 * for details by sku, and pizzaDetailResponse builds the topping adapters and then fills size and
 * crust through setData. Picking a size from the popup clears every topping selection and reloads
 * that size's crusts; picking a crust sets the base price, rebuilds the current toppings from that
 * option's defaults and re-applies a matching cart entry. The shown total is the crust option's
 * price plus a per-topping charge for extra toppings only, and addToOrder reads size, crust and
 * that displayed total back from the screen to build a CartModel.
 */
package com.renvovia.dominos.ui.detailPage.pizza;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.renvovia.dominos.DominoApplication;
import com.renvovia.dominos.R;
import com.renvovia.dominos.data.db.AppDatabase;
import com.renvovia.dominos.data.db.model.CartModel;
import com.renvovia.dominos.data.db.model.PizzaCategoryModel;
import com.renvovia.dominos.data.db.model.PizzaModel;
import com.renvovia.dominos.data.db.model.PizzaOptionModel;
import com.renvovia.dominos.data.db.model.PizzaToppingModel;
import com.renvovia.dominos.data.db.responses.PizzaDetailResponse;
import com.renvovia.dominos.ui.allcustomview.CustomSpinnerDualAdapter;
import com.renvovia.dominos.ui.allcustomview.CustomSpinnerSizeAdapter;
import com.renvovia.dominos.ui.base.BaseActivity;
import com.renvovia.dominos.ui.base.BaseResponse;
import com.renvovia.dominos.ui.menu.NewMenu1Activity;
import com.renvovia.dominos.utils.AppDialog;
import com.renvovia.dominos.utils.AppUtils;
import com.renvovia.dominos.utils.OnSelectTopping;
import com.renvovia.dominos.utils.ScreenUtils;
import com.renvovia.dominos.utils.ToastUtils;
import com.renvovia.dominos.utils.smartech.AppGA;

import io.branch.referral.util.BranchEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Acts as the presenter's view: loading state, connectivity messages and the detail or error
 * response come back through the PizzaDetailsView callbacks below.
 */
public class PizzaDetailActivity extends BaseActivity implements PizzaDetailsView {

    Tracker tracker;
    /**
     * Set by setData when a Medium option with crust Classic Handtossed exists, which then wins
     * over the first option as the starting choice; nothing shown resets it.
     */
    private boolean isMediumClassicHandTossed = false;
    private RecyclerView rv_current, rv_toppings;
    private LinearLayout ll_toppings;
    private RelativeLayout rlPriceBottom;
    private NestedScrollView nsvPizzaDetail;
    private Handler handler;
    private Runnable runnable;
    /**
     * ctList holds every default topping of the chosen crust option, while ctSelectedTopping and
     * ctSelectedCode hold the defaults the user keeps; toppingList is the full topping table, and
     * selectedTopping and selectedCode hold the extras charged on top of the base price.
     */
    ArrayList<PizzaToppingModel> ctList = new ArrayList<>();
    ArrayList<PizzaToppingModel> toppingList = new ArrayList<>();
    ArrayList<PizzaToppingModel> selectedTopping = new ArrayList<>();
    ArrayList<PizzaToppingModel> ctSelectedTopping = new ArrayList<>();
    ArrayList<String> ctSelectedCode = new ArrayList<>();
    ArrayList<String> selectedCode = new ArrayList<>();
    Spinner sp_size, sp_crust;
    /**
     * Base price of the chosen size and crust, parsed from the formatted spinner price text;
     * calculatePrice adds the extra-topping charges to it.
     */
    double selectedPrice = 0.0;
    /**
     * Size code written by setCustomizeToppings; while it is 0 (no size yet) or 33, calculatePrice
     * adds no topping charge.
     */
    int sizeSelected = 0;
    /**
     * Per-topping charges for Medium and Large, filled by getToppingPrice; they stay 0 when the
     * pizza has no option of that size.
     */
    int mediumToppingPrice = 0;
    int largeToppingPrice = 0;
    /**
     * Sent back in the result intent so the caller knows which row opened this screen; -1 when the
     * extra is absent.
     */
    int selectedPosition = -1;
    /**
     * Index in AppUtils.cartList of the entry being edited; addToOrder replaces the entry at this
     * index.
     */
    int cartPosition = 0;
    PizzaDetailPresenter presenter;
    PizzaModel pmod;
    ImageView iv_image;
    private TextView total_price;
    private TextView tv_size;
    private TextView tv_crust;
    private TextView tv_toppings;
    private ToppingAdapter toppingAdapter;
    private CurrentToppingAdapter ctAdapter;
    private String fromWhere;
    private boolean toEdit = false;
    private String sku;
    private CartModel cartModel;
    /**
     * One grid shared by every size popup that popupWindow builds.
     */
    private GridView gridView;

    private final ArrayList<PizzaCategoryModel> allCatPizza = new ArrayList<>();
    private AppDatabase mDb;
    String selectedSize, selectedCrust;
    private PopupWindow ppWindow;

    @Override
    protected int getResourcesId() {
        return R.layout.activity_pizza_detail;
    }

    @Override
    protected void initIds() {
        // The grid is created in code rather than found in the layout, and each new popup takes it
        // as its content.
        gridView = new GridView(this);
        setText(R.id.tv_header, getResources().getString(R.string.menu));
        iv_image = findViewById(R.id.iv_image);
        total_price = findViewById(R.id.total_price);
        tv_size = findViewById(R.id.tv_size);
        tv_toppings = findViewById(R.id.tv_toppings);
        tv_crust = findViewById(R.id.tv_crust);
        sp_size = findViewById(R.id.sp_size);
        sp_crust = findViewById(R.id.sp_crust);
        ll_toppings = findViewById(R.id.ll_toppings);
        rlPriceBottom = findViewById(R.id.rlPriceBottom);
        nsvPizzaDetail = findViewById(R.id.nsv_pizza);
        rv_current = findViewById(R.id.rv_current);
        // Both topping rows scroll horizontally.
        rv_current.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rv_current.setItemAnimator(new DefaultItemAnimator());
        rv_toppings = findViewById(R.id.rv_toppings);
        rv_toppings.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rv_toppings.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * Builds the extra-topping adapter over toppingList and selectedCode. When a cart entry is
     * shown and its size and crust equal the displayed ones, its extra toppings are restored first
     * and the price is recomputed, so editing a cart pizza starts from what was ordered. This
     * method only appends to selectedCode, which is why the crust listener clears it before
     * calling.
     */
    private void setAllToppings() {

        if (cartModel != null && cartModel.getExtraTopping() != null) {
            if (cartModel.getExtraTopping().size() > 0) {
                // Both sides are compared ignoring case, after trimming the displayed text; any
                // mismatch restores nothing.
                if (tv_size.getText().toString().trim().equalsIgnoreCase(cartModel.getSize()) && tv_crust.getText().toString().trim().equalsIgnoreCase(cartModel.getCrust())) {
                    // selectedTopping gets a copy of the entry's list, so later add, remove and
                    // clear calls leave the cart entry's toppings as they are.
                    selectedTopping = new ArrayList<>(cartModel.getExtraTopping());
                    for (int i = 0; i < cartModel.getExtraTopping().size(); i++) {
                        selectedCode.add(cartModel.getExtraTopping().get(i).getOpt_code().trim());
                        Log.e("topping123", " " + cartModel.getExtraTopping().get(i).getOpt_code() + " " + cartModel.getExtraTopping().size() + " " + selectedTopping.size() + " ");
                    }
                    calculatePrice(sizeSelected);
                }
            }
        }

        toppingAdapter = new ToppingAdapter(getApplicationContext(), toppingList, selectedCode, new OnSelectTopping() {
            @Override
            public void onAdd(int pos, String code) {

                try {

                    // Analytics errors are caught and printed, so the selection logic below still
                    // runs.
                    HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder()
                            .setCategory("")
                            .setAction("")
                            .setLabel("");

                    HashMap<String, Object> map = new HashMap<>();
                    map.put("language", AppUtils.getLanguage());

                    AppGA.send(tracker, eventBuilder, "ClickOnAddOrRemoveTopping", "", "", map);
                    DominoApplication mApplication = (DominoApplication) getApplicationContext();
                    mApplication.firebaseAnalytics.logEvent("ClickOnAddOrRemoveTopping", null);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Ignores positions past the end of the topping list.
                if (pos < toppingList.size()) {

                    // at most 11 toppings in total (current + extra)
                    if (((selectedTopping.size() + ctSelectedTopping.size())) < 11) {
                        // Finds the topping by code ignoring case and adds it once; one already in
                        // selectedTopping is skipped. E.g. with 4 current and 6 extra toppings the
                        // sum is 10, so one more extra is allowed; the sum is then 11 and the next
                        // add shows the limit dialog.
                        for (int i = 0; i < toppingList.size(); i++) {
                            if (toppingList.get(i).getOpt_code().equalsIgnoreCase(code)) {
                                if (!selectedTopping.contains(toppingList.get(i))) {
                                    selectedTopping.add(toppingList.get(i));
                                    selectedCode.add(code);
                                    break;
                                }
                            }
                        }
                    } else {
                        AppDialog.dialogSingle(PizzaDetailActivity.this, "Toppings", getString(R.string.max_topping), false);
                    }
                    // The row is refreshed and the price recomputed even when the limit dialog was
                    // shown.
                    toppingAdapter.notifyItemChanged(pos);
                    calculatePrice(sizeSelected);
                }
            }

            @Override
            public void onRemove(int pos, String code) {

                try {

                    HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder()
                            .setCategory("")
                            .setAction("")
                            .setLabel("");

                    AppGA.send(tracker, eventBuilder, "ClickOnAddOrRemoveTopping", "", "", null);
                    DominoApplication mApplication = (DominoApplication) getApplicationContext();
                    mApplication.firebaseAnalytics.logEvent("ClickOnAddOrRemoveTopping", null);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (pos < toppingList.size()) {

                    // Removes only the first extra whose code matches ignoring case, together with
                    // its code.
                    for (int i = 0; i < selectedTopping.size(); i++) {
                        if (selectedTopping.get(i).getOpt_code().equalsIgnoreCase(code)) {
                            selectedTopping.remove(i);
                            selectedCode.remove(code);
                            break;
                        }
                    }

                    toppingAdapter.notifyItemChanged(pos);
                    // The total drops by one Medium or Large topping charge.
                    calculatePrice(sizeSelected);
                }
            }
        });
        rv_toppings.setAdapter(toppingAdapter);

    }

    /**
     * Observes the topping table. Each emission inserts its rows into toppingList by index and
     * refreshes toppingAdapter, so the adapter must already exist; pizzaDetailResponse calls
     * setAllToppings first for that reason.
     */
    private void setDefaultTopping() {
        mDb.pizzaToppingDao().getAll().observe(this, pizzaToppingModels -> {
            for (int i = 0; i < pizzaToppingModels.size(); i++) {
                toppingList.add(i, pizzaToppingModels.get(i));
                Log.e("topping", i + " " + pizzaToppingModels.get(i).getOpt_code() + " " + pizzaToppingModels.get(i).getOpt_name_en());
            }
            toppingAdapter.notifyDataSetChanged();
        });
    }

    /**
     * Takes the topping charge from each option whose size is exactly Medium or Large,
     * case-sensitive; with several options of one size the last one wins. topping_price must be
     * integer text, otherwise parseInt throws NumberFormatException.
     */
    private void getToppingPrice(final PizzaModel pm) {
        for (PizzaOptionModel model : pm.getOptions()) {
            if (model.getSize().equals("Medium")) {
                mediumToppingPrice = Integer.parseInt(model.getTopping_price());
            } else if (model.getSize().equals("Large")) {
                largeToppingPrice = Integer.parseInt(model.getTopping_price());
            }
        }
    }

    /**
     * Shows the image and the name and description in the app language, then picks the starting
     * size and crust: a Medium Classic Handtossed option if present, otherwise the first option,
     * and finally the size and crust from the intent or cart entry, which override both. Each pick
     * goes through setCustomizeToppings and setCrustSpinner, so the last pick decides the spinner.
     * With no options the screen is closed.
     */
    private void setData(final PizzaModel pm) {

        AppUtils.loadImage(this, iv_image, pm.getThumbnail());

        if (AppUtils.isEnglish()) {
            setText(R.id.tv_title, pm.getName_en());
            setText(R.id.tv_desc, pm.getDescription_en());
        } else {
            setText(R.id.tv_title, pm.getName_idn());
            setText(R.id.tv_desc, pm.getDescription_idn());
        }

        if (pm.getOptions() == null)
            onBackPressed();
        else {

            for (PizzaOptionModel model : pm.getOptions()) {
                // The crust is trimmed before the comparison, while the size must equal Medium
                // exactly.
                if (model.getSize().equals("Medium") && model.getCrust().trim().equals("Classic Handtossed")) {

                    setCustomizeToppings(model.getSize());

                    tv_crust.setText(model.getCrust());

                    isMediumClassicHandTossed = true;
                    setCrustSpinner(pm, model.getSize());
                    break;
                }
            }

            if (!isMediumClassicHandTossed) {
                if (pm.getOptions().size() > 0) {
                    setCustomizeToppings(pm.getOptions().get(0).getSize());
                    tv_crust.setText(pm.getOptions().get(0).getCrust());
                    setCrustSpinner(pm, pm.getOptions().get(0).getSize());
                }
            }

            // Both values must be set; if no option has this size, setCrustSpinner finds no crusts
            // and leaves the spinner as it was.
            if (selectedSize != null && selectedCrust != null) {
                setCustomizeToppings(selectedSize);
                tv_crust.setText(selectedCrust);
                setCrustSpinner(pm, selectedSize);
            }

            // Tapping the size opens the grid popup; tapping the crust opens the crust spinner's
            // dropdown.
            tv_size.setOnClickListener(view -> popupWindow(pm).showAsDropDown(view, 0, 0));
            tv_crust.setOnClickListener(view -> sp_crust.performClick());


            Map<String, Object> purchaseEvent = new HashMap<>();
            purchaseEvent.put("Category", "pizza");
            purchaseEvent.put("Currency", "IND");
            purchaseEvent.put("Discounted", false);
            purchaseEvent.put("Product", pm.getName_en());
            purchaseEvent.put("Product Name", pm.getName_en());
            purchaseEvent.put("Product SKU", pm.getSku());
            purchaseEvent.put("Product ID", pm.getSku());
            purchaseEvent.put("Product Promotion Description", pm.getDescription_en());
            purchaseEvent.put("Product Promotion Name", "");
            purchaseEvent.put("Quantity", 1);
        }
    }

    /**
     * Builds a new popup on each tap. It lists only the sizes the pizza offers, in the fixed order
     * Personal, Medium, Large, each with the formatted price of its first matching option.
     */
    PopupWindow popupWindow(final PizzaModel pm) {
        ppWindow = new PopupWindow(this);

        List<String> size = Arrays.asList(new String[]{"Personal", "Medium", "Large"});
        List<String> size_array = new ArrayList<>();
        List<String> size_pearray = new ArrayList<>();

        for (String str : size) {
            for (PizzaOptionModel model : pm.getOptions()) {
                if (str.equalsIgnoreCase(model.getSize())) {
                    size_array.add(str);
                    size_pearray.add(AppUtils.setPriceFormat(getApplicationContext(), model.getPrice()));
                    // Clearing str keeps later options of the same size from adding it again. E.g.
                    // options Medium/Classic, Medium/Thin and Large/Classic give sizes [Medium,
                    // Large] with the Medium/Classic and Large/Classic prices.
                    str = "";
                }
            }

        }

        for (int i = 0; i < size_array.size(); i++) {
            Log.e("size_array", size_array.get(i));
        }


        // With no sizes found, the shared grid keeps whatever adapter and click listener it had
        // before.
        if (size_array.size() > 0) {

            CustomSpinnerSizeAdapter adapter = new CustomSpinnerSizeAdapter(this, size_array, size_pearray);
            gridView.setNumColumns(3);
            gridView.setAdapter(adapter);
            gridView.setOnItemClickListener((parent, view, position, id) -> {
                // Choosing a size clears every topping selection and reloads the crusts for that
                // size before the popup closes.
                setCustomizeToppings(size_array.get(position));
                setCrustSpinner(pm, size_array.get(position));
                ppWindow.dismiss();
            });

        }
        ppWindow.setFocusable(true);

        Integer screenHeight = ScreenUtils.getScreenHeight(this);

        // The width is a quarter of the screen height in integer division; e.g. a height of 2400
        // px gives a 600 px wide popup.
        ppWindow.setWidth(screenHeight / 4);
        ppWindow.setBackgroundDrawable(this.getApplicationContext().getResources().getDrawable(R.color.color_white));
        ppWindow.setContentView(gridView);
        return ppWindow;
    }

    /**
     * Shows the size, sets its code and the topping-charge hint, and clears all four selection
     * lists in place, so adapters holding those lists see them empty. Matching uses contains on
     * lower case, so "Large Pan" counts as large and gives 22. A size containing none of the three
     * words keeps the previous code and section visibility.
     */
    private void setCustomizeToppings(String size_array) {
        tv_size.setText(size_array);
        // sizeSelected: 33 personal, 11 medium, 22 large
        if (size_array.toLowerCase().contains("personal")) {
            ll_toppings.setVisibility(View.GONE);
            sizeSelected = 33;
        } else if (size_array.toLowerCase().contains("medium")) {
            sizeSelected = 11;
            ll_toppings.setVisibility(View.VISIBLE);
            tv_toppings.setText("Add Toppings @" + mediumToppingPrice + " each");
        } else if (size_array.toLowerCase().contains("large")) {
            sizeSelected = 22;
            ll_toppings.setVisibility(View.VISIBLE);
            tv_toppings.setText("Add Toppings @" + largeToppingPrice + " each");
        }
        ctSelectedTopping.clear();
        selectedTopping.clear();
        selectedCode.clear();
        ctSelectedCode.clear();

        if (ctAdapter != null)
            ctAdapter.notifyDataSetChanged();
        if (toppingAdapter != null)
            toppingAdapter.notifyDataSetChanged();

    }

    /**
     * Collects the crusts, formatted prices and default-topping strings of the options whose size
     * equals size_array exactly. The three lists stay index-aligned, so one spinner position picks
     * the crust, price and defaults together.
     */
    private void setCrustSpinner(PizzaModel pm, String size_array) {
        ArrayList<String> crust_array = new ArrayList<>();
        ArrayList<String> price_array = new ArrayList<>();
        ArrayList<String> def_top_array = new ArrayList<>();
        for (PizzaOptionModel model : pm.getOptions()) {
            if (size_array.equals(model.getSize())) {
                crust_array.add(model.getCrust());
                price_array.add(AppUtils.setPriceFormat(getApplicationContext(), model.getPrice()));
                def_top_array.add(model.getDefaultTopping());
                Log.e("crust_array", model.getCrust() + " " + model.getPrice());
            }
        }
        // The preselected crust is restored only when editing; otherwise the first crust is
        // chosen. The contains check needs an exact match with the trimmed crust, while the loop
        // matches ignoring case and keeps the last hit.
        int selected = 0;
        if (selectedCrust != null && crust_array.contains(selectedCrust.trim())) {
            if (toEdit) {
                for (int i = 0; i < crust_array.size(); i++) {
                    if (selectedCrust.equalsIgnoreCase(crust_array.get(i).trim())) {
                        selected = i;
                    }
                }
            }
        }
        Log.e("selected", selectedCrust + " " + selected);

        if (crust_array.size() > 0 && price_array.size() > 0) {

            CustomSpinnerDualAdapter adapter = new CustomSpinnerDualAdapter(getApplicationContext(), crust_array, price_array);

            sp_crust.setAdapter(adapter);

            sp_crust.setSelection(selected);
            sp_crust.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // A crust change resets the base price and all topping selections: current
                    // toppings are rebuilt from this option's defaults, then setAllToppings
                    // restores the cart extras if size and crust match the cart entry.
                    if (crust_array.get(i) != null) {

                        tv_crust.setText(crust_array.get(i));
                        selectedPrice = AppUtils.removePriceFormat(price_array.get(i));
                        total_price.setText(price_array.get(i));
                        selectedCode.clear();
                        selectedTopping.clear();
                        ctSelectedTopping.clear();
                        setCurrentTopping(def_top_array.get(i));
                        setAllToppings();

                    }
                    try {

                        HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder()
                                .setCategory("")
                                .setAction("")
                                .setLabel("");

                        HashMap<String, Object> map = new HashMap<>();
                        map.put("language", AppUtils.getLanguage());

                        AppGA.send(tracker, eventBuilder, "ClickOnCrust", "", "", map);
                        DominoApplication mApplication = (DominoApplication) getApplicationContext();
                        mApplication.firebaseAnalytics.logEvent("ClickOnCrust", null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        }
    }

    /**
     * Splits the option's comma-separated default codes and collects the matching toppings from
     * toppingList ignoring case, in toppingList order; codes are not trimmed, so a space after a
     * comma prevents a match. E.g. "A,B" with toppingList [B, C, A] gives ctList [B, A]. While
     * toppingList is still empty, ctList stays empty.
     */
    private void setCurrentTopping(String def) {
        ctList = new ArrayList<>();
        ctSelectedTopping = new ArrayList<>();
        ctSelectedCode = new ArrayList<>();

        String[] tops = def.split(",");

        for (int i = 0; i < toppingList.size(); i++) {
            for (String ss : tops) {
                if (ss.equalsIgnoreCase(toppingList.get(i).getOpt_code())) {
                    ctList.add(toppingList.get(i));
                    ctSelectedTopping.add(toppingList.get(i));
                    ctSelectedCode.add(toppingList.get(i).getOpt_code());
                    break;
                }
            }
        }

        // For a cart entry with the same size and crust and isFromList false, its kept toppings
        // replace the defaults as the selection, while ctList still lists every default.
        if (cartModel != null) {
            if (tv_size.getText().toString().trim().equalsIgnoreCase(cartModel.getSize()) && tv_crust.getText().toString().trim().equalsIgnoreCase(cartModel.getCrust()) && !cartModel.isFromList()) {
                ctSelectedTopping.clear();
                ctSelectedCode.clear();
                if (cartModel.getToppingOptions() != null) {
                    if (cartModel.getToppingOptions().size() > 0) {
                        ctSelectedTopping = new ArrayList<>(cartModel.getToppingOptions());
                        for (int i = 0; i < cartModel.getToppingOptions().size(); i++) {
                            ctSelectedCode.add(cartModel.getToppingOptions().get(i).getOpt_code().trim());
                            Log.e("toppingct123", " " + cartModel.getToppingOptions().get(i).getOpt_code() + " " + cartModel.getToppingOptions().size() + " " + selectedTopping.size() + " ");
                        }
                    }
                }
                calculatePrice(sizeSelected);
            }
        }

        ctAdapter = new CurrentToppingAdapter(PizzaDetailActivity.this, ctList, ctSelectedCode, new OnSelectTopping() {
            @Override
            public void onAdd(int pos, String code) {

                if (pos < ctList.size()) {

                    // Current toppings share the 11-topping limit with the extras but carry no
                    // charge, so adding or removing them here never calls calculatePrice.
                    if (((selectedTopping.size() + ctSelectedTopping.size())) < 11) {

                        for (int i = 0; i < ctList.size(); i++) {
                            if (ctList.get(i).getOpt_code().equalsIgnoreCase(code)) {
                                if (!ctSelectedTopping.contains(ctList.get(i))) {
                                    ctSelectedTopping.add(ctList.get(i));
                                    ctSelectedCode.add(code);
                                    break;
                                }
                            }
                        }
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("product_code", code);
                        AppUtils.smartech.trackEvent("ClickOnAddorRemoveTopping", map);

                    } else {
                        AppDialog.dialogSingle(PizzaDetailActivity.this, "Toppings", getString(R.string.max_topping), false);
                    }
                    ctAdapter.notifyItemChanged(pos);
                }
            }

            @Override
            public void onRemove(int pos, String code) {

                if (pos < ctList.size()) {

                    for (int i = 0; i < ctSelectedTopping.size(); i++) {
                        if (ctSelectedTopping.get(i).getOpt_code().equalsIgnoreCase(code)) {
                            ctSelectedTopping.remove(i);
                            ctSelectedCode.remove(code);
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("product_code", code);
                            AppUtils.smartech.trackEvent("ClickOnAddorRemoveTopping", map);

                            break;
                        }
                    }
                    ctAdapter.notifyItemChanged(pos);
                }
            }
        });
        rv_current.setAdapter(ctAdapter);

    }

    @Override
    protected void initIntent() {

        // presenter and sku are set here and used later by initAPI.
        presenter = new PizzaDetailPresenter(this, this);
        mDb = AppDatabase.getInstance(getApplicationContext());

        if (getIntent().getExtras() != null) {

            pmod = getIntent().getParcelableExtra("detail");

            selectedPosition = getIntent().getIntExtra("position", -1);
            cartPosition = getIntent().getIntExtra("cartposition", 0);
            selectedCrust = getIntent().getStringExtra("selectedcrust");
            selectedSize = getIntent().getStringExtra("selectedsize");
            toEdit = getIntent().getBooleanExtra("to_edit", false);
            fromWhere = getIntent().getStringExtra("from_where");
            cartModel = (CartModel) getIntent().getSerializableExtra("cart_data");

            // When editing, sku is the cart entry's parent sku, so cart_data must be present;
            // otherwise it is the pizza's sku, or the PizzaSku extra when no pizza was passed.
            if (toEdit) {
                sku = cartModel.getParentSku();
            } else {
                if (pmod != null)
                    sku = pmod.getSku();
                else
                    sku = getIntent().getStringExtra("PizzaSku");
            }

            // A cart entry's size and crust take precedence over the selectedsize and
            // selectedcrust extras.
            if (cartModel != null) {
                selectedCrust = cartModel.getCrust().trim();
                selectedSize = cartModel.getSize();
            }

            Log.e("pizzaCart", " " + selectedPosition + " " + toEdit + " " + fromWhere + " ");

            BranchEvent branchEvent = new BranchEvent("Pizza Detail Screen");
            branchEvent.logEvent(this);
            BranchEvent branchEvent2 = new BranchEvent("Pizza Custom Topping Screen");
            branchEvent2.logEvent(this);

            try {

                // Screen-view tracking errors are caught and printed so they do not stop the
                // screen from opening.
                DominoApplication application = (DominoApplication) getApplication();
                tracker = application.getDefaultTracker();
                tracker.setScreenName("PizzaDetails");
                tracker.setScreenName("PizzaDetails");
                tracker.send(new HitBuilders.ScreenViewBuilder().build());


                HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder()
                        .setCategory("")
                        .setAction("")
                        .setLabel("");
                HashMap<String, Object> map = new HashMap<>();
                map.put("language", AppUtils.getLanguage());

                AppGA.send(tracker, eventBuilder, "PizzaDetails", "", "", map);
                DominoApplication mApplication = (DominoApplication) getApplicationContext();
                mApplication.firebaseAnalytics.logEvent("PizzaDetails", null);

            } catch (Exception e) {
                e.printStackTrace();
            }

            HashMap<String, Object> details = new HashMap<>();
            // The page event is sent after 500 ms; onStop removes it, so leaving before then drops
            // it.
            runnable = () -> AppUtils.smartech.trackEvent("PizzaDetailsPage", details);
            handler = new Handler();
            handler.postDelayed(runnable, 500);

        }

    }
    @Override
    public void networkError(String error) {

    }
    @Override
    protected void hideStatusBar() {

    }

    @Override
    protected void initAPI() {

        // Requests details for the sku from initIntent; the outcome comes back through
        // pizzaDetailResponse or pizzaDetailErrorResponse.
        presenter.getPizzaDetailsDetail(sku);

    }

    /**
     * Shows the base price plus one charge per extra topping, while current toppings and code 33
     * add nothing. E.g. a base of 100 on Medium with a charge of 15 and 2 extras gives 130,
     * formatted by setPriceFormat.
     */
    private void calculatePrice(int sizeSelected) {

        double toppingPrice = 0;
        double finalPrice = 0;
        if (selectedTopping != null) {
            if (selectedTopping.size() > 0) {
                if (sizeSelected == 11) {
                    toppingPrice = selectedTopping.size() * mediumToppingPrice;
                } else if (sizeSelected == 22) {
                    toppingPrice = selectedTopping.size() * largeToppingPrice;
                }
            }
        }

        finalPrice = selectedPrice + toppingPrice;

        total_price.setText(AppUtils.setPriceFormat(getApplicationContext(), String.valueOf(finalPrice)));
    }

    @Override
    public void onBackArrowClick(View view) {
        onBackPressed();
    }

    /**
     * Reads size, crust and total back from the screen, finds the option sku with that size and
     * crust ignoring case, and builds a CartModel. A new pizza is merged into or appended to
     * AppUtils.cartList unless the item limit is reached, and an edited one replaces its entry. It
     * then sets a result or opens the menu and finishes; with no matching option nothing is added
     * and the screen stays open.
     */
    public void addToOrder(View view) {

        try {

            HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder()
                    .setCategory("")
                    .setAction("")
                    .setLabel("");

            HashMap<String, Object> map = new HashMap<>();
            map.put("language", AppUtils.getLanguage());

            AppGA.send(tracker, eventBuilder, "PizzaSaveToOrder", "", "", map);
            DominoApplication mApplication = (DominoApplication) getApplicationContext();
            mApplication.firebaseAnalytics.logEvent("PizzaSaveToOrder", null);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (pmod != null) {
            String tv_size1 = tv_size.getText().toString().trim();
            String tv_crust1 = tv_crust.getText().toString().trim();
            // The price comes from the displayed total with formatting removed, so it already
            // includes the extra-topping charges.
            String tv_price = String.valueOf(AppUtils.removePriceFormat(total_price.getText().toString().trim()));

            String sku = "";

            for (int i = 0; i < pmod.getOptions().size(); i++) {
                if (tv_size1.equalsIgnoreCase(pmod.getOptions().get(i).getSize().trim()) && tv_crust1.equalsIgnoreCase(pmod.getOptions().get(i).getCrust().trim())) {
                    sku = pmod.getOptions().get(i).getSku();
                    break;
                }
            }
            // pizzaOption maps English topping names to counts: extras get 1, and a current
            // topping that is also an extra becomes 2. E.g. extra X with current X and Y gives {X:
            // 2, Y: 1}.
            HashMap<String, String> hs = new HashMap<>();
            if (selectedTopping != null) {
                for (int i = 0; i < selectedTopping.size(); i++) {

                    hs.put(selectedTopping.get(i).getOpt_name_en(), "1");
                }
            }
            if (ctSelectedTopping != null) {
                for (int i = 0; i < ctSelectedTopping.size(); i++) {

                    if (hs.containsKey(ctSelectedTopping.get(i).getOpt_name_en())) {
                        hs.put(ctSelectedTopping.get(i).getOpt_name_en(), "2");
                    } else {
                        hs.put(ctSelectedTopping.get(i).getOpt_name_en(), "1");
                    }
                }
            }
            JSONObject jsonObject = new JSONObject(hs);
            if (jsonObject.length() > 0)
                Log.e("pizzaOption", jsonObject.toString());

            if (!TextUtils.isEmpty(sku)) {

                CartModel cM = new CartModel();
                cM.setType("pizza");
                cM.setSku(sku);
                cM.setNameEn(pmod.getName_en());
                cM.setNameIdn(pmod.getName_idn());
                cM.setThumbnail(pmod.getThumbnail());
                cM.setPrice(tv_price);
                cM.setCoupon("");
                cM.setQty(1);
                cM.setParentSku(pmod.getSku().trim());
                cM.setSize(tv_size1);
                cM.setCrust(tv_crust1);
                cM.setToppingOptions(ctSelectedTopping);
                cM.setExtraTopping(selectedTopping);
                cM.setDescEn(pmod.getDescription_en());
                cM.setDescIdn(pmod.getDescription_idn());
                cM.setPizzaOption(jsonObject.toString());
                cM.setFromList(false);
                cM.setCategory("Pizza");

                if (!toEdit) {
                    // At the item limit a toast is shown and the method returns without finishing
                    // or sending the save event.
                    if (!AppUtils.isMaxItemExceed()) {
                        if (AppUtils.cartList.size() != 0) {

                            // same pizza with same extra toppings only bumps the quantity
                            boolean isThere = false;
                            // A match needs type, parent sku, English name, size and crust equal
                            // ignoring case, and extra-topping lists equal by List.equals, so the
                            // same elements in the same order; current toppings are not compared.
                            for (int i = 0; i < AppUtils.cartList.size(); i++) {
                                if (AppUtils.cartList.get(i).getType().equalsIgnoreCase(cM.getType())) {
                                    if (cM.getParentSku().equalsIgnoreCase(AppUtils.cartList.get(i).getParentSku())) {
                                        if (cM.getNameEn().equalsIgnoreCase(AppUtils.cartList.get(i).getNameEn())) {
                                            if (cM.getSize().equalsIgnoreCase(AppUtils.cartList.get(i).getSize())) {
                                                if (cM.getCrust().equalsIgnoreCase(AppUtils.cartList.get(i).getCrust())) {
                                                    Log.e("toptop", cM.getExtraTopping() + " " + AppUtils.cartList.get(i).getExtraTopping());
                                                    if (cM.getExtraTopping().equals(AppUtils.cartList.get(i).getExtraTopping())) {
                                                        int qty = AppUtils.cartList.get(i).getQty();
                                                        AppUtils.cartList.get(i).setQty(qty + 1);
                                                        isThere = true;
                                                        break;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            if (!isThere)
                                AppUtils.cartList.add(cM);
                        } else {
                            AppUtils.cartList.add(cM);
                        }
                    } else {
                        ToastUtils.showShortMessage(this, AppUtils.maxItemMessage);
                        return;
                    }
                } else {
                    // Inserting at cartPosition and then removing the old entry, now shifted to
                    // cartPosition + 1, swaps it in place, and the entry keeps the edited pizza's
                    // quantity.
                    if (cartPosition != -1 && cartPosition <= AppUtils.cartList.size()) {
                        if(cartModel !=null) {
                            cM.setQty(cartModel.getQty());
                        }
                        AppUtils.cartList.add(cartPosition, cM);
                        AppUtils.cartList.remove(cartPosition + 1);
                    }
                }

                setWebEngageForPizza(tv_price);

                // A from_menu caller gets result code 111 and a from_cart caller gets 555, both
                // with the row position; any other non-empty value sets no result.
                if (fromWhere != null && !TextUtils.isEmpty(fromWhere)) {
                    Intent intent = new Intent()
                            .putExtra("position", selectedPosition);
                    if (fromWhere.equalsIgnoreCase("from_menu"))
                        setResult(111, intent);
                    else if (fromWhere.equalsIgnoreCase("from_cart"))
                        setResult(555, intent);
                } else {
                    startActivity(new Intent(getApplicationContext(), NewMenu1Activity.class));
                }
                finish();
            }


            // Sent whenever pmod is set, even if no option matched or after finish(), which does
            // not end this method.
            HashMap<String, Object> purchaseEvent = new HashMap<>();
            purchaseEvent.put("product_code", pmod.getSku());
            AppUtils.smartech.trackEvent("PizzaSaveToOrder", purchaseEvent);

        } else {

            ToastUtils.showError(this, getString(R.string.some_error));
        }


    }

    private void setWebEngageForPizza(String tv_price) {

        Map<String, Object> purchaseEvent = new HashMap<>();
        purchaseEvent.put("Category", "pizza");
        purchaseEvent.put("Currency", "IND");
        purchaseEvent.put("Discounted", false);
        purchaseEvent.put("Price", Double.parseDouble(tv_price));
        purchaseEvent.put("Product", pmod.getName_en());
        purchaseEvent.put("Product Name", pmod.getName_en());
        purchaseEvent.put("Product SKU", pmod.getSku());
        purchaseEvent.put("Product Promotion Description", "");
        purchaseEvent.put("Product Promotion Name", "");
        purchaseEvent.put("Quantity", 1);
    }

    @Override
    public void onStop() {
        // handler and runnable exist only when the intent carried extras.
        if (handler != null && runnable != null) {
            handler.removeCallbacks(runnable);
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {

        presenter.onDestroyListener();
        super.onDestroy();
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
    public void internetNotConnected(final String message) {
        ToastUtils.showError(this, message);

    }

    @Override
    public void pizzaDetailResponse(PizzaDetailResponse response) {

        pmod = response.getData();

        // setAllToppings runs before setDefaultTopping so the observer has an adapter to refresh,
        // and the topping charges are read before setData because setCustomizeToppings writes them
        // into the hint text.
        setAllToppings();
        setDefaultTopping();

        if (pmod != null) {

            showVisibility(R.id.nsv_pizza, R.id.rlPriceBottom);
            getToppingPrice(pmod);
            setData(pmod);

        } else {

            if (toEdit) {
                if (cartModel != null) {

                    if (cartModel.getParentSku() != null) {
                        Log.e("pizzaCart0", cartModel.getParentSku());
                    }
                }
            }
        }
    }

    @Override
    public void pizzaDetailErrorResponse(BaseResponse response) {
        AppDialog.dialogSingleFinish(this, getResources().getString(R.string.sorry), response.getMessage(), true);
    }

}
