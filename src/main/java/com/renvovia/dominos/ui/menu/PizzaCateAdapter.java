/*
 * Shows pizza categories, each as a title above a nested two-column grid whose items come from a
 * new PizzaAdapter. Each category's bind wraps the child adapter's callbacks so that the category
 * position is added before they are forwarded to the CartCateSelection and PizzaDetailInterface
 * given to this adapter. Cart and detail handling therefore stays with the caller, and this
 * adapter only routes events.
 */
package com.renvovia.dominos.ui.menu;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvovia.dominos.R;
import com.renvovia.dominos.data.db.model.CartModel;
import com.renvovia.dominos.data.db.model.PizzaCategoryModel;
import com.renvovia.dominos.data.db.model.PizzaModel;
import com.renvovia.dominos.utils.CartCateSelection;
import com.renvovia.dominos.utils.CartSelection;
import com.renvovia.dominos.utils.PizzaDetailInterface;

import java.util.ArrayList;

public class PizzaCateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * The caller's list is used directly, so the caller must notify this adapter after changing
     * it.
     */
    private ArrayList<PizzaCategoryModel> mDataSet;
    CartCateSelection cartSelection;
    PizzaDetailInterface pizzaDetailInterface;

    public PizzaCateAdapter(Context context, ArrayList<PizzaCategoryModel> myDataSet, CartCateSelection cartSelection, PizzaDetailInterface pizzaDetailInterface) {
        this.context = context;
        this.mDataSet = myDataSet;
        this.cartSelection = cartSelection;
        this.pizzaDetailInterface = pizzaDetailInterface;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_category, viewGroup, false);
        return new MenuViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        PizzaCategoryModel object = mDataSet.get(position);
        ((MenuViewHolder) viewHolder).bindData(object, position);
    }

    @Override
    public int getItemCount() {
        return mDataSet.size();
    }

    private class MenuViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tv_category;
        private RecyclerView rvSubMenu;

        private MenuViewHolder(View view) {
            super(view);
            tv_category = view.findViewById(R.id.tv_category);
            rvSubMenu = view.findViewById(R.id.rvSubMenu);
        }

        /**
         * Each bind creates a new layout manager and a new PizzaAdapter, so the nested grid is
         * rebuilt from scratch whenever a category row is rebound; posi is the category's index.
         */
        void bindData(PizzaCategoryModel object, final int posi) {
            Log.d("Mymsg", "bindData: PizzaCategoryModel---sku---"+object.getProducts());
            tv_category.setText(object.getCategory_name());
            // Two pizza cards per row within each category.
            rvSubMenu.setLayoutManager(new GridLayoutManager(context, 2));
            rvSubMenu.setItemAnimator(new DefaultItemAnimator());
            // Each cart callback is forwarded as (category position, pizza position, cart model),
            // so the receiver can locate the pizza in both levels.
            PizzaAdapter adapter = new PizzaAdapter(context, object.getProducts(), new CartSelection() {
                @Override
                public void OnAddProduct(int position, CartModel cm) {
                    cartSelection.OnAddProduct(posi, position, cm);
                }

                @Override
                public void OnReduceProduct(int position, CartModel cm) {
                    cartSelection.OnReduceProduct(posi, position, cm);
                }

                @Override
                public void OnEditProduct(int position, CartModel cm) {
                    cartSelection.OnEditProduct(posi, position, cm);
                }
            }, new PizzaDetailInterface() {
                @Override
                public void OnDetail(int position, PizzaModel pm) {
                    // Only the category position is passed on here; the pizza's own position is
                    // dropped and the pizza model identifies the item.
                    pizzaDetailInterface.OnDetail(posi, pm);
                }

                @Override
                public void OnEdit(int position, PizzaModel pm, String size, String crust) {
                    // Unlike OnDetail, this forwards the pizza's position within its category
                    // rather than the category position.
                    pizzaDetailInterface.OnEdit(position, pm, size, crust);
                }
            });
            rvSubMenu.setAdapter(adapter);
        }

        @Override
        public void onClick(View v) {

        }
    }
}
