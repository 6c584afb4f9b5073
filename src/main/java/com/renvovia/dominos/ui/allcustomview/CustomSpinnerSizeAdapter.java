/*
 * Feeds a size spinner from two parallel lists, a size label and a cost label for each index,
 * shown in an inflated row with an image on a white background. The size list sets the count and
 * the value of getItem, and the cost list is read at the same index. Rows are recycled through a
 * view holder stored in the view tag, and dropdown rows come from the same getView.
 */
package com.renvovia.dominos.ui.allcustomview;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.renvovia.dominos.R;

import java.util.List;
import java.util.Objects;

public class CustomSpinnerSizeAdapter extends ArrayAdapter<String> {

    /**
     * Sets the row count; tileCost is indexed by the same position, so it needs at least as many
     * entries.
     */
    private List<String> tileSize;
    private List<String> tileCost;
    private Context mContext;

    public CustomSpinnerSizeAdapter(Context context, List<String> tileSize, List<String> tileCost) {
        super(context, R.layout.layout_spinnersize_item);
        this.tileSize = tileSize;
        this.tileCost = tileCost;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return tileSize.size();
    }

    @Override
    public View getView(int pos, View cView, @NonNull ViewGroup parent) {
        final ViewHolder holder;

        if (cView == null) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // requireNonNull makes a missing inflater fail here with NullPointerException rather
            // than later in the inflate call.
            cView = Objects.requireNonNull(inflater).inflate(R.layout.layout_spinnersize_item, parent, false);
            holder = new ViewHolder();
            holder.iv_image = cView.findViewById(R.id.iv_image);
            holder.tv_price = cView.findViewById(R.id.tv_price);
            holder.tv_size = cView.findViewById(R.id.tv_size);
            holder.linearLayout = cView.findViewById(R.id.linearLayout);
            cView.setTag(holder);
        } else {
            holder = (ViewHolder) cView.getTag();
        }

        // Image padding narrows with position: horizontal 24 at position 0, 16 at 1 and 8 at 2,
        // with vertical 5 throughout; positions past 2 set no padding here.
        switch (pos) {
            case 0:
                holder.iv_image.setPadding(24, 5, 24, 5);
                break;
            case 1:
                holder.iv_image.setPadding(16, 5, 16, 5);
                break;
            case 2:
                holder.iv_image.setPadding(8, 5, 8, 5);
                break;

        }

        holder.tv_size.setText(tileSize.get(pos));
        holder.tv_price.setText(tileCost.get(pos));


        // The background is set on every bind, recycled rows included.
        holder.linearLayout.setBackgroundColor(Color.WHITE);

        return cView;
    }

    @Override
    public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
        return getView(position, convertView, parent);
    }

    @Override
    public String getItem(int position) {
        return tileSize.get(position);
    }


    private static class ViewHolder {
        ImageView iv_image;
        LinearLayout linearLayout;
        TextView tv_price, tv_size;
    }


}
