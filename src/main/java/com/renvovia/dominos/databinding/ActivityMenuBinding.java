/*
 * Connects the activity_menu layout to one typed, final field per view, so callers can reach each
 * view without repeated lookups. inflate builds the view tree from the layout, attaches it to a
 * parent only if asked, and passes the layout's own root to bind. bind looks up every required
 * child by resource id in a fixed order. It then either builds the binding or throws, naming the
 * first id it could not find. The root must be a CoordinatorLayout: bind casts it and exposes it
 * both through getRoot() and as mainCl. Once built, the binding keeps only the references it was
 * given and never searches the tree again.
 */
package com.renvovia.dominos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.renvovia.dominos.R;

/**
 * Holds the references and nothing else. Every field is final and set once in the private
 * constructor, so the only way to get an instance is bind, or inflate, which calls bind.
 */
public final class ActivityMenuBinding implements ViewBinding {
    /**
     * Root of the bound tree, returned by getRoot(). bind passes the same cast root object for
     * both this field and mainCl, so the two always refer to one view.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final CardView cvBeverage;

    /**
     * Each field's type follows the view class found for its id, not its name prefix. cvBread is a
     * LinearLayout while cvBeverage is a CardView, so check the type before treating a cv field as
     * a card.
     */
    @NonNull
    public final LinearLayout cvBread;

    @NonNull
    public final LinearLayout cvDessert;

    @NonNull
    public final CardView cvMenu;

    @NonNull
    public final LinearLayout cvPasta;

    @NonNull
    public final CardView cvPizza;

    @NonNull
    public final CardView cvPromo;

    @NonNull
    public final LinearLayout cvRice;

    @NonNull
    public final LinearLayout cvSauce;

    @NonNull
    public final CardView cvSides;

    @NonNull
    public final LinearLayout cvSidesSub;

    @NonNull
    public final LinearLayout cvTastyChiken;

    @NonNull
    public final CardView cvValue;

    @NonNull
    public final RelativeLayout footerPrice;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivMenu;

    @NonNull
    public final ImageView ivMenuDelivery;

    @NonNull
    public final LinearLayout llAllProduct;

    @NonNull
    public final LinearLayout llAppExclusive;

    @NonNull
    public final LinearLayout llBeverage;

    /**
     * Bound from ll_chicken but typed TextView. Code that expects a LinearLayout here will not
     * compile against this field.
     */
    @NonNull
    public final TextView llChicken;

    @NonNull
    public final TextView llDesert;

    @NonNull
    public final LinearLayout llFavorite;

    @NonNull
    public final LinearLayout llMenuHeader;

    @NonNull
    public final LinearLayout llMenuSheet;

    @NonNull
    public final LinearLayout llMenuSwipe;

    @NonNull
    public final LinearLayout llPaket;

    @NonNull
    public final LinearLayout llPizza;

    /**
     * Bound from the id ll_pizza. The field for the separate id llPizza already uses the name
     * llPizza, so this one carries a 1 to keep the two apart.
     */
    @NonNull
    public final LinearLayout llPizza1;

    @NonNull
    public final HorizontalScrollView llPizzaCate;

    @NonNull
    public final LinearLayout llPremium;

    @NonNull
    public final LinearLayout llPromo;

    @NonNull
    public final TextView llRice;

    @NonNull
    public final LinearLayout llSide;

    @NonNull
    public final LinearLayout llSuper;

    /**
     * Not found by id: bind fills it by casting rootView itself, so it is the same object
     * getRoot() returns.
     */
    @NonNull
    public final CoordinatorLayout mainCl;

    @NonNull
    public final NestedScrollView nsvMenu;

    @NonNull
    public final HorizontalScrollView nsvSidesCate;

    @NonNull
    public final RecyclerView rvAppExclusive;

    @NonNull
    public final RecyclerView rvBeverages;

    @NonNull
    public final RecyclerView rvChicken;

    @NonNull
    public final RecyclerView rvDesert;

    @NonNull
    public final RecyclerView rvPaket;

    @NonNull
    public final RecyclerView rvPizza;

    @NonNull
    public final RecyclerView rvPromo;

    @NonNull
    public final RecyclerView rvRice;

    @NonNull
    public final RecyclerView rvSides;

    /**
     * ShimmerFrameLayout from the Facebook shimmer library, found by the id shimmer like the other
     * children.
     */
    @NonNull
    public final ShimmerFrameLayout shimmer;

    @NonNull
    public final TextView totalItem;

    @NonNull
    public final TextView totalPrice;

    @NonNull
    public final TextView tvBread;

    @NonNull
    public final TextView tvDessert;

    @NonNull
    public final TextView tvFavourite;

    @NonNull
    public final TextView tvMenuAddress;

    @NonNull
    public final TextView tvMenuDelivery;

    @NonNull
    public final TextView tvPasta;

    @NonNull
    public final TextView tvPizzaMania;

    @NonNull
    public final TextView tvPremium;

    @NonNull
    public final TextView tvRice;

    @NonNull
    public final TextView tvSides;

    @NonNull
    public final TextView tvSouce;

    @NonNull
    public final TextView tvSuperValue;

    @NonNull
    public final TextView tvTastyChiken;

    /**
     * Stores each argument unchanged and does no checks of its own; bind only calls it after every
     * lookup has returned non-null. Many parameters share a type (LinearLayout, TextView,
     * RecyclerView). If two arguments are swapped here or at the call in bind, the code still
     * compiles but binds a field to the wrong view, so keep this order and the call's order in
     * step.
     */
    private ActivityMenuBinding(@NonNull CoordinatorLayout rootView, @NonNull CardView cvBeverage,
            @NonNull LinearLayout cvBread, @NonNull LinearLayout cvDessert, @NonNull CardView cvMenu,
            @NonNull LinearLayout cvPasta, @NonNull CardView cvPizza, @NonNull CardView cvPromo,
            @NonNull LinearLayout cvRice, @NonNull LinearLayout cvSauce, @NonNull CardView cvSides,
            @NonNull LinearLayout cvSidesSub, @NonNull LinearLayout cvTastyChiken, @NonNull CardView cvValue,
            @NonNull RelativeLayout footerPrice, @NonNull ImageView ivBack, @NonNull ImageView ivMenu,
            @NonNull ImageView ivMenuDelivery, @NonNull LinearLayout llAllProduct,
            @NonNull LinearLayout llAppExclusive, @NonNull LinearLayout llBeverage, @NonNull TextView llChicken,
            @NonNull TextView llDesert, @NonNull LinearLayout llFavorite, @NonNull LinearLayout llMenuHeader,
            @NonNull LinearLayout llMenuSheet, @NonNull LinearLayout llMenuSwipe, @NonNull LinearLayout llPaket,
            @NonNull LinearLayout llPizza, @NonNull LinearLayout llPizza1,
            @NonNull HorizontalScrollView llPizzaCate, @NonNull LinearLayout llPremium, @NonNull LinearLayout llPromo,
            @NonNull TextView llRice, @NonNull LinearLayout llSide, @NonNull LinearLayout llSuper,
            @NonNull CoordinatorLayout mainCl, @NonNull NestedScrollView nsvMenu,
            @NonNull HorizontalScrollView nsvSidesCate, @NonNull RecyclerView rvAppExclusive,
            @NonNull RecyclerView rvBeverages, @NonNull RecyclerView rvChicken, @NonNull RecyclerView rvDesert,
            @NonNull RecyclerView rvPaket, @NonNull RecyclerView rvPizza, @NonNull RecyclerView rvPromo,
            @NonNull RecyclerView rvRice, @NonNull RecyclerView rvSides, @NonNull ShimmerFrameLayout shimmer,
            @NonNull TextView totalItem, @NonNull TextView totalPrice, @NonNull TextView tvBread,
            @NonNull TextView tvDessert, @NonNull TextView tvFavourite, @NonNull TextView tvMenuAddress,
            @NonNull TextView tvMenuDelivery, @NonNull TextView tvPasta, @NonNull TextView tvPizzaMania,
            @NonNull TextView tvPremium, @NonNull TextView tvRice, @NonNull TextView tvSides,
            @NonNull TextView tvSouce, @NonNull TextView tvSuperValue, @NonNull TextView tvTastyChiken) {
        // Assignments follow the parameter order one to one; adding a view means a new field, a
        // new parameter, a new assignment and a new lookup in bind.
        this.rootView = rootView;
        this.cvBeverage = cvBeverage;
        this.cvBread = cvBread;
        this.cvDessert = cvDessert;
        this.cvMenu = cvMenu;
        this.cvPasta = cvPasta;
        this.cvPizza = cvPizza;
        this.cvPromo = cvPromo;
        this.cvRice = cvRice;
        this.cvSauce = cvSauce;
        this.cvSides = cvSides;
        this.cvSidesSub = cvSidesSub;
        this.cvTastyChiken = cvTastyChiken;
        this.cvValue = cvValue;
        this.footerPrice = footerPrice;
        this.ivBack = ivBack;
        this.ivMenu = ivMenu;
        this.ivMenuDelivery = ivMenuDelivery;
        this.llAllProduct = llAllProduct;
        this.llAppExclusive = llAppExclusive;
        this.llBeverage = llBeverage;
        this.llChicken = llChicken;
        this.llDesert = llDesert;
        this.llFavorite = llFavorite;
        this.llMenuHeader = llMenuHeader;
        this.llMenuSheet = llMenuSheet;
        this.llMenuSwipe = llMenuSwipe;
        this.llPaket = llPaket;
        this.llPizza = llPizza;
        this.llPizza1 = llPizza1;
        this.llPizzaCate = llPizzaCate;
        this.llPremium = llPremium;
        this.llPromo = llPromo;
        this.llRice = llRice;
        this.llSide = llSide;
        this.llSuper = llSuper;
        this.mainCl = mainCl;
        this.nsvMenu = nsvMenu;
        this.nsvSidesCate = nsvSidesCate;
        this.rvAppExclusive = rvAppExclusive;
        this.rvBeverages = rvBeverages;
        this.rvChicken = rvChicken;
        this.rvDesert = rvDesert;
        this.rvPaket = rvPaket;
        this.rvPizza = rvPizza;
        this.rvPromo = rvPromo;
        this.rvRice = rvRice;
        this.rvSides = rvSides;
        this.shimmer = shimmer;
        this.totalItem = totalItem;
        this.totalPrice = totalPrice;
        this.tvBread = tvBread;
        this.tvDessert = tvDessert;
        this.tvFavourite = tvFavourite;
        this.tvMenuAddress = tvMenuAddress;
        this.tvMenuDelivery = tvMenuDelivery;
        this.tvPasta = tvPasta;
        this.tvPizzaMania = tvPizzaMania;
        this.tvPremium = tvPremium;
        this.tvRice = tvRice;
        this.tvSides = tvSides;
        this.tvSouce = tvSouce;
        this.tvSuperValue = tvSuperValue;
        this.tvTastyChiken = tvTastyChiken;
    }

    /**
     * Meets the ViewBinding contract with a narrower return type, so callers get the
     * CoordinatorLayout without a cast.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating with no parent and no attaching. Because LayoutInflater gets a null
     * root, the layout_ attributes on the layout's top view are not turned into LayoutParams here.
     */
    @NonNull
    public static ActivityMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates activity_menu and then binds it. If attachToParent is true, parent must be
     * non-null, or the addView call throws a NullPointerException after inflation has already
     * happened.
     */
    @NonNull
    public static ActivityMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always passes false to the inflater and attaches by hand below. With true,
        // LayoutInflater would return the parent instead of the layout root, and bind would then
        // search and cast the wrong view.
        View root = inflater.inflate(R.layout.activity_menu, parent, false);
        // Attaching is done only after inflation succeeds, so a failed inflate never leaves a
        // partial view in parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // Any missing view makes bind throw here. When attachToParent was true, root is by then
        // already a child of parent.
        return bind(root);
    }

    /**
     * Looks up each required view with ViewBindings.findChildViewById, which searches within
     * rootView's children for the id. Preconditions: rootView is the tree made from activity_menu,
     * and it is a CoordinatorLayout. A root of another type passes every lookup up to llSuper and
     * then fails with a ClassCastException at the mainCl cast. A root whose earlier views are
     * missing fails with the NullPointerException below first.
     */
    @NonNull
    public static ActivityMenuBinding bind(@NonNull View rootView) {
        // Any missing view breaks out of the block with its id kept for the error message.
        int id;
        // Lookups run in a fixed order and id is reassigned before each one, so at a break id
        // holds the first failing lookup. For example, if both cvPizza and tvRice are absent, the
        // message names cvPizza, because its lookup comes earlier.
        missingId: {
            // findChildViewById is generic and takes its type from this declaration. If the view
            // found for an id has another class, the failure is a ClassCastException at the
            // assignment, not a null.
            id = R.id.cvBeverage;
            CardView cvBeverage = ViewBindings.findChildViewById(rootView, id);
            if (cvBeverage == null) {
                break missingId;
            }

            // A LinearLayout lookup despite the cv prefix, matching the cvBread field's type.
            id = R.id.cvBread;
            LinearLayout cvBread = ViewBindings.findChildViewById(rootView, id);
            if (cvBread == null) {
                break missingId;
            }

            id = R.id.cvDessert;
            LinearLayout cvDessert = ViewBindings.findChildViewById(rootView, id);
            if (cvDessert == null) {
                break missingId;
            }

            id = R.id.cvMenu;
            CardView cvMenu = ViewBindings.findChildViewById(rootView, id);
            if (cvMenu == null) {
                break missingId;
            }

            id = R.id.cvPasta;
            LinearLayout cvPasta = ViewBindings.findChildViewById(rootView, id);
            if (cvPasta == null) {
                break missingId;
            }

            id = R.id.cvPizza;
            CardView cvPizza = ViewBindings.findChildViewById(rootView, id);
            if (cvPizza == null) {
                break missingId;
            }

            id = R.id.cvPromo;
            CardView cvPromo = ViewBindings.findChildViewById(rootView, id);
            if (cvPromo == null) {
                break missingId;
            }

            id = R.id.cvRice;
            LinearLayout cvRice = ViewBindings.findChildViewById(rootView, id);
            if (cvRice == null) {
                break missingId;
            }

            id = R.id.cvSauce;
            LinearLayout cvSauce = ViewBindings.findChildViewById(rootView, id);
            if (cvSauce == null) {
                break missingId;
            }

            id = R.id.cvSides;
            CardView cvSides = ViewBindings.findChildViewById(rootView, id);
            if (cvSides == null) {
                break missingId;
            }

            id = R.id.cvSidesSub;
            LinearLayout cvSidesSub = ViewBindings.findChildViewById(rootView, id);
            if (cvSidesSub == null) {
                break missingId;
            }

            id = R.id.cvTastyChiken;
            LinearLayout cvTastyChiken = ViewBindings.findChildViewById(rootView, id);
            if (cvTastyChiken == null) {
                break missingId;
            }

            id = R.id.cvValue;
            CardView cvValue = ViewBindings.findChildViewById(rootView, id);
            if (cvValue == null) {
                break missingId;
            }

            // Ids written with underscores map to camelCase fields: footer_price becomes
            // footerPrice, and iv_back and iv_menu below become ivBack and ivMenu.
            id = R.id.footer_price;
            RelativeLayout footerPrice = ViewBindings.findChildViewById(rootView, id);
            if (footerPrice == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_menu;
            ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
            if (ivMenu == null) {
                break missingId;
            }

            id = R.id.ivMenuDelivery;
            ImageView ivMenuDelivery = ViewBindings.findChildViewById(rootView, id);
            if (ivMenuDelivery == null) {
                break missingId;
            }

            id = R.id.llAllProduct;
            LinearLayout llAllProduct = ViewBindings.findChildViewById(rootView, id);
            if (llAllProduct == null) {
                break missingId;
            }

            // ll_appExclusive keeps its inner capital, so the field becomes llAppExclusive.
            id = R.id.ll_appExclusive;
            LinearLayout llAppExclusive = ViewBindings.findChildViewById(rootView, id);
            if (llAppExclusive == null) {
                break missingId;
            }

            id = R.id.ll_beverage;
            LinearLayout llBeverage = ViewBindings.findChildViewById(rootView, id);
            if (llBeverage == null) {
                break missingId;
            }

            // Declared TextView to match the llChicken field. The same holds for ll_desert and
            // ll_rice below, which are bound as TextView too.
            id = R.id.ll_chicken;
            TextView llChicken = ViewBindings.findChildViewById(rootView, id);
            if (llChicken == null) {
                break missingId;
            }

            id = R.id.ll_desert;
            TextView llDesert = ViewBindings.findChildViewById(rootView, id);
            if (llDesert == null) {
                break missingId;
            }

            id = R.id.llFavorite;
            LinearLayout llFavorite = ViewBindings.findChildViewById(rootView, id);
            if (llFavorite == null) {
                break missingId;
            }

            id = R.id.llMenuHeader;
            LinearLayout llMenuHeader = ViewBindings.findChildViewById(rootView, id);
            if (llMenuHeader == null) {
                break missingId;
            }

            id = R.id.ll_menu_sheet;
            LinearLayout llMenuSheet = ViewBindings.findChildViewById(rootView, id);
            if (llMenuSheet == null) {
                break missingId;
            }

            id = R.id.llMenuSwipe;
            LinearLayout llMenuSwipe = ViewBindings.findChildViewById(rootView, id);
            if (llMenuSwipe == null) {
                break missingId;
            }

            id = R.id.ll_paket;
            LinearLayout llPaket = ViewBindings.findChildViewById(rootView, id);
            if (llPaket == null) {
                break missingId;
            }

            id = R.id.llPizza;
            LinearLayout llPizza = ViewBindings.findChildViewById(rootView, id);
            if (llPizza == null) {
                break missingId;
            }

            // A different id from llPizza above: both views must be present, and the one found
            // here is stored as llPizza1.
            id = R.id.ll_pizza;
            LinearLayout llPizza1 = ViewBindings.findChildViewById(rootView, id);
            if (llPizza1 == null) {
                break missingId;
            }

            id = R.id.llPizzaCate;
            HorizontalScrollView llPizzaCate = ViewBindings.findChildViewById(rootView, id);
            if (llPizzaCate == null) {
                break missingId;
            }

            id = R.id.llPremium;
            LinearLayout llPremium = ViewBindings.findChildViewById(rootView, id);
            if (llPremium == null) {
                break missingId;
            }

            id = R.id.ll_promo;
            LinearLayout llPromo = ViewBindings.findChildViewById(rootView, id);
            if (llPromo == null) {
                break missingId;
            }

            id = R.id.ll_rice;
            TextView llRice = ViewBindings.findChildViewById(rootView, id);
            if (llRice == null) {
                break missingId;
            }

            id = R.id.ll_side;
            LinearLayout llSide = ViewBindings.findChildViewById(rootView, id);
            if (llSide == null) {
                break missingId;
            }

            id = R.id.llSuper;
            LinearLayout llSuper = ViewBindings.findChildViewById(rootView, id);
            if (llSuper == null) {
                break missingId;
            }

            // The cast sits between lookups, so it only runs once every view before it has been
            // found. It throws ClassCastException rather than breaking out of the block, which
            // means the missing-view message below never covers a wrongly typed root.
            CoordinatorLayout mainCl = (CoordinatorLayout) rootView;

            // Lookups resume after the cast. A missing view from here on is reported by its id
            // just as before.
            id = R.id.nsv_menu;
            NestedScrollView nsvMenu = ViewBindings.findChildViewById(rootView, id);
            if (nsvMenu == null) {
                break missingId;
            }

            id = R.id.nsvSidesCate;
            HorizontalScrollView nsvSidesCate = ViewBindings.findChildViewById(rootView, id);
            if (nsvSidesCate == null) {
                break missingId;
            }

            id = R.id.rvAppExclusive;
            RecyclerView rvAppExclusive = ViewBindings.findChildViewById(rootView, id);
            if (rvAppExclusive == null) {
                break missingId;
            }

            id = R.id.rvBeverages;
            RecyclerView rvBeverages = ViewBindings.findChildViewById(rootView, id);
            if (rvBeverages == null) {
                break missingId;
            }

            // rv_chicken and rv_desert use underscores while rvPizza and rvSides do not. Each
            // lookup must use the exact resource id, even though the fields all end up in
            // camelCase.
            id = R.id.rv_chicken;
            RecyclerView rvChicken = ViewBindings.findChildViewById(rootView, id);
            if (rvChicken == null) {
                break missingId;
            }

            id = R.id.rv_desert;
            RecyclerView rvDesert = ViewBindings.findChildViewById(rootView, id);
            if (rvDesert == null) {
                break missingId;
            }

            id = R.id.rvPaket;
            RecyclerView rvPaket = ViewBindings.findChildViewById(rootView, id);
            if (rvPaket == null) {
                break missingId;
            }

            id = R.id.rvPizza;
            RecyclerView rvPizza = ViewBindings.findChildViewById(rootView, id);
            if (rvPizza == null) {
                break missingId;
            }

            id = R.id.rvPromo;
            RecyclerView rvPromo = ViewBindings.findChildViewById(rootView, id);
            if (rvPromo == null) {
                break missingId;
            }

            id = R.id.rv_rice;
            RecyclerView rvRice = ViewBindings.findChildViewById(rootView, id);
            if (rvRice == null) {
                break missingId;
            }

            id = R.id.rvSides;
            RecyclerView rvSides = ViewBindings.findChildViewById(rootView, id);
            if (rvSides == null) {
                break missingId;
            }

            // Looked up like any other child. If the layout lacks this view, bind fails even if a
            // caller never uses the shimmer field.
            id = R.id.shimmer;
            ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
            if (shimmer == null) {
                break missingId;
            }

            // total_item and total_price are both required TextViews and become totalItem and
            // totalPrice.
            id = R.id.total_item;
            TextView totalItem = ViewBindings.findChildViewById(rootView, id);
            if (totalItem == null) {
                break missingId;
            }

            id = R.id.total_price;
            TextView totalPrice = ViewBindings.findChildViewById(rootView, id);
            if (totalPrice == null) {
                break missingId;
            }

            id = R.id.tvBread;
            TextView tvBread = ViewBindings.findChildViewById(rootView, id);
            if (tvBread == null) {
                break missingId;
            }

            id = R.id.tvDessert;
            TextView tvDessert = ViewBindings.findChildViewById(rootView, id);
            if (tvDessert == null) {
                break missingId;
            }

            id = R.id.tvFavourite;
            TextView tvFavourite = ViewBindings.findChildViewById(rootView, id);
            if (tvFavourite == null) {
                break missingId;
            }

            id = R.id.tvMenuAddress;
            TextView tvMenuAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvMenuAddress == null) {
                break missingId;
            }

            id = R.id.tvMenuDelivery;
            TextView tvMenuDelivery = ViewBindings.findChildViewById(rootView, id);
            if (tvMenuDelivery == null) {
                break missingId;
            }

            id = R.id.tvPasta;
            TextView tvPasta = ViewBindings.findChildViewById(rootView, id);
            if (tvPasta == null) {
                break missingId;
            }

            id = R.id.tvPizzaMania;
            TextView tvPizzaMania = ViewBindings.findChildViewById(rootView, id);
            if (tvPizzaMania == null) {
                break missingId;
            }

            id = R.id.tvPremium;
            TextView tvPremium = ViewBindings.findChildViewById(rootView, id);
            if (tvPremium == null) {
                break missingId;
            }

            id = R.id.tvRice;
            TextView tvRice = ViewBindings.findChildViewById(rootView, id);
            if (tvRice == null) {
                break missingId;
            }

            id = R.id.tvSides;
            TextView tvSides = ViewBindings.findChildViewById(rootView, id);
            if (tvSides == null) {
                break missingId;
            }

            // The id spelling tvSouce is used as it stands. Renaming it in the layout alone would
            // make this lookup return null and bind fail.
            id = R.id.tvSouce;
            TextView tvSouce = ViewBindings.findChildViewById(rootView, id);
            if (tvSouce == null) {
                break missingId;
            }

            id = R.id.tvSuperValue;
            TextView tvSuperValue = ViewBindings.findChildViewById(rootView, id);
            if (tvSuperValue == null) {
                break missingId;
            }

            // Last lookup. Reaching the return below means all required views were found and are
            // non-null.
            id = R.id.tvTastyChiken;
            TextView tvTastyChiken = ViewBindings.findChildViewById(rootView, id);
            if (tvTastyChiken == null) {
                break missingId;
            }

            // Casts rootView again for the root field. This cannot fail here, because the same
            // cast already succeeded when mainCl was set.
            return new ActivityMenuBinding((CoordinatorLayout) rootView, cvBeverage, cvBread, cvDessert, cvMenu,
                    cvPasta, cvPizza, cvPromo, cvRice, cvSauce, cvSides, cvSidesSub, cvTastyChiken, cvValue,
                    footerPrice, ivBack, ivMenu, ivMenuDelivery, llAllProduct, llAppExclusive, llBeverage, llChicken,
                    llDesert, llFavorite, llMenuHeader, llMenuSheet, llMenuSwipe, llPaket, llPizza, llPizza1,
                    llPizzaCate, llPremium, llPromo, llRice, llSide, llSuper, mainCl, nsvMenu, nsvSidesCate,
                    rvAppExclusive, rvBeverages, rvChicken, rvDesert, rvPaket, rvPizza, rvPromo, rvRice, rvSides,
                    shimmer, totalItem, totalPrice, tvBread, tvDessert, tvFavourite, tvMenuAddress, tvMenuDelivery,
                    tvPasta, tvPizzaMania, tvPremium, tvRice, tvSides, tvSouce, tvSuperValue, tvTastyChiken);
        }
        // Reached only through a break, so id is the failing lookup's id. getResourceName turns
        // the int into the package:type/entry form, giving a message such as "Missing required
        // view with ID: <package>:id/cvPizza".
        String missingId = rootView.getResources().getResourceName(id);
        // Failing here, at bind time, means a layout that lacks a required id is caught when the
        // binding is made, not later when a field is first used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
