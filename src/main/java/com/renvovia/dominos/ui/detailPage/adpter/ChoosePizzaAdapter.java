/*
 * Builds RecyclerView rows for a list of pizza strings, inflating item_choose_pizza for each entry
 * and sizing the list from that same list. Each holder keeps the row's frame, pizza image, name
 * and description text, and a label-plus-spinner pair for each of size and crust. It also keeps a
 * card for changing the product. Finding these views once per holder means recycled rows reuse the
 * references instead of searching the view tree on every bind.
 */
package com.renvovia.dominos.ui.detailPage.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.renvovia.dominos.R;

import java.util.ArrayList;

public class ChoosePizzaAdapter extends RecyclerView.Adapter<ChoosePizzaAdapter.MyViewHolder> {

    Context context;
    /**
     * Stored by reference, so the row count tracks this list; later edits need an adapter notify
     * call to appear.
     */
    ArrayList<String> pizzaList;

    public ChoosePizzaAdapter(Context context, ArrayList<String> pizzaList) {
        this.context = context;
        this.pizzaList = pizzaList;
    }

    @NonNull
    @Override
    public ChoosePizzaAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses the parent's context for inflation, so the row picks up the theme of the
        // RecyclerView that hosts it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_choose_pizza, null);
        return new ChoosePizzaAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ChoosePizzaAdapter.MyViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // Row count equals the list size; an empty list shows nothing.
        return pizzaList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        FrameLayout frame_layout;
        ImageView iv_pizzaImage;
        TextView tv_pizzaName;
        TextView tv_pizzaDesc;
        TextView tv_sizeSpinner;
        TextView tv_crustSpinner;
        CardView cv_changeProduct;
        Spinner size_spinner;
        Spinner crust_spinner;

        /**
         * Runs once per created holder, not once per bound position, because RecyclerView recycles
         * holders across positions.
         */
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            frame_layout = itemView.findViewById(R.id.frame_layout);
            iv_pizzaImage = itemView.findViewById(R.id.iv_pizzaImage);
            tv_pizzaName = itemView.findViewById(R.id.tv_pizzaName);
            tv_pizzaDesc = itemView.findViewById(R.id.tv_pizzaDesc);
            tv_sizeSpinner = itemView.findViewById(R.id.tv_sizeSpinner);
            tv_crustSpinner = itemView.findViewById(R.id.tv_crustSpinner);
            cv_changeProduct = itemView.findViewById(R.id.cv_changeProduct);
            size_spinner = itemView.findViewById(R.id.size_spinner);
            crust_spinner = itemView.findViewById(R.id.crust_spinner);

        }
    }
}
