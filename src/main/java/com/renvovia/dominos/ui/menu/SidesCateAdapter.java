/*
 * Shows a vertical list of side and dessert categories, where each row holds a title and its own
 * two-column product grid driven by a SidesAdapter. The outer adapter binds a category by
 * position. The holder then builds a new inner adapter whose add, reduce and edit callbacks it
 * passes on to the shared CartCateSelection, with the category index added in front. The caller
 * therefore learns both which category and which product inside it changed.
 */
package com.renvovia.dominos.ui.menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvovia.dominos.R;
import com.renvovia.dominos.data.db.model.CartModel;
import com.renvovia.dominos.data.db.model.SideAndDessertCategoryModel;
import com.renvovia.dominos.utils.CartCateSelection;
import com.renvovia.dominos.utils.CartSelection;

import java.util.ArrayList;

public class SidesCateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private ArrayList<SideAndDessertCategoryModel> mDataSet;
    /**
     * Receives the cart events from every inner grid. One instance is shared by all category rows.
     */
    CartCateSelection cartSelection;

    public SidesCateAdapter(Context context, ArrayList<SideAndDessertCategoryModel> mDataSet, CartCateSelection cartSelection) {
        this.context = context;
        this.mDataSet = mDataSet;
        this.cartSelection = cartSelection;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(context).inflate(R.layout.item_category, parent, false);
        return new MenuViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // position comes from RecyclerView and lies within 0..size-1 of mDataSet.
        SideAndDessertCategoryModel model = mDataSet.get(position);

        MenuViewHolder viewHolder = (MenuViewHolder) holder;
        viewHolder.bindData(model, position);
    }

    @Override
    public int getItemCount() {
        return mDataSet.size();
    }

    private class MenuViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView tv_category;

        private RecyclerView rvSubMenu;

        private MenuViewHolder(View itemView) {
            super(itemView);

            tv_category = itemView.findViewById(R.id.tv_category);

            rvSubMenu = itemView.findViewById(R.id.rvSubMenu);
        }

        void bindData(SideAndDessertCategoryModel object, int posi) {
            tv_category.setText(object.getCategory_name());
            // A new layout manager and adapter are set on each bind because holders are recycled
            // between categories. Keeping the old adapter would show the previous category's
            // products in this row.
            rvSubMenu.setLayoutManager(new GridLayoutManager(context, 2));
            rvSubMenu.setItemAnimator(new DefaultItemAnimator());

            SidesAdapter adapter = new SidesAdapter(context,
                    object.getProducts(), new CartSelection() {
                @Override
                public void OnAddProduct(int position, CartModel cartModel) {
                    // posi is the category index captured when the row was bound. For example,
                    // adding the product at grid position 2 inside category 1 calls
                    // OnAddProduct(1, 2, cartModel). The index stays accurate only while the row
                    // is rebound whenever categories shift.
                    cartSelection.OnAddProduct(posi, position, cartModel);
                }

                @Override
                public void OnReduceProduct(int position, CartModel cartModel) {
                    cartSelection.OnReduceProduct(posi, position, cartModel);
                }

                @Override
                public void OnEditProduct(int position, CartModel cartModel) {
                    cartSelection.OnEditProduct(posi, position, cartModel);
                }
            });
            rvSubMenu.setAdapter(adapter);
        }

        @Override
        public void onClick(View view) {

        }
    }

}
