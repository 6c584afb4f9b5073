/*
 * Builds RecyclerView rows for a list of topping strings from the pizza_topping_list layout, one
 * row per entry. The count comes from the list given to the constructor. Each holder keeps the row
 * container, a minus icon, an item image and the topping name found in the inflated view.
 */
package com.renvovia.dominos.ui.detailPage.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renvovia.dominos.R;

import java.util.ArrayList;

public class CurrentToppingAdapter extends RecyclerView.Adapter<CurrentToppingAdapter.MyViewHolder> {

    Context context;
    /**
     * Kept by reference; its size is read on each getItemCount call.
     */
    ArrayList<String> toppingList;

    public CurrentToppingAdapter(Context context, ArrayList<String> toppingList) {
        this.context = context;
        this.toppingList = toppingList;
    }

    @NonNull
    @Override
    public CurrentToppingAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent's context is used so rows take the RecyclerView's theme.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pizza_topping_list, null);
        return new CurrentToppingAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CurrentToppingAdapter.MyViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // Zero entries yield an empty list; a null list would throw here.
        return toppingList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout rl_currentTopping;
        ImageView iv_minus, iv_item;
        TextView tv_toppingName;


        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // These lookups happen once per holder and return null for ids missing from the
            // layout.
            rl_currentTopping = itemView.findViewById(R.id.rl_currentTopping);
            iv_minus = itemView.findViewById(R.id.iv_minus);
            tv_toppingName = itemView.findViewById(R.id.tv_toppingName);
            iv_item = itemView.findViewById(R.id.iv_item);
        }
    }
}
