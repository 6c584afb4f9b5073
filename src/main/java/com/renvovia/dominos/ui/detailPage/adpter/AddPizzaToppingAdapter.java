/*
 * Builds RecyclerView rows for a list of topping strings from the add_pizza_topping layout, one
 * row per list entry. The row count comes straight from the list given to the constructor. Each
 * holder looks up its row container, two images and the name text once, when it is created, so
 * later binding can reach those views without searching the row again.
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

public class AddPizzaToppingAdapter extends RecyclerView.Adapter<AddPizzaToppingAdapter.MyViewHolder> {

    Context context;
    /**
     * Held by reference, not copied, so the row count follows this list; changes only show after
     * the adapter is notified.
     */
    ArrayList<String> toppingList;

    public AddPizzaToppingAdapter(Context context, ArrayList<String> toppingList) {
        this.context = context;
        this.toppingList = toppingList;
    }

    @NonNull
    @Override
    public AddPizzaToppingAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflater is taken from the parent's context, so rows get the hosting RecyclerView's
        // theme rather than the stored context.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.add_pizza_topping, null);
        return new AddPizzaToppingAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AddPizzaToppingAdapter.MyViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // An empty list gives no rows; a null list passed to the constructor makes this throw.
        return toppingList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout rl_addTopping;
        ImageView iv_item, iv_plus;
        TextView tv_toppingName;


        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // Each lookup returns null if the inflated layout has no view with that id.
            rl_addTopping = itemView.findViewById(R.id.rl_addTopping);
            iv_item = itemView.findViewById(R.id.iv_item);
            iv_plus = itemView.findViewById(R.id.iv_plus);
            tv_toppingName = itemView.findViewById(R.id.tv_toppingName);
        }
    }


}
