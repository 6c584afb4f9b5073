/*
 * Feeds a spinner from two parallel string lists and shows the entries at one index side by side
 * in a single inflated row. The first list sets the count and the value of getItem. Rows are
 * reused through a view holder kept in the view's tag, and dropdown rows come from the same
 * getView.
 */
package com.renvovia.dominos.ui.allcustomview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.renvovia.dominos.R;

import java.util.ArrayList;

public class CustomSpinnerDualAdapter extends ArrayAdapter<String> {

    /**
     * Sets the row count and the getItem value; text_end_list is read at the same index, so it
     * needs at least as many entries or getView throws IndexOutOfBoundsException.
     */
    private ArrayList<String> text_start_list;
    private ArrayList<String> text_end_list;
    private Context context;

    public CustomSpinnerDualAdapter(Context context, ArrayList<String> text_start_list, ArrayList<String> text_end_list) {
        // Only the layout id goes to the superclass, so its own item list stays empty and the
        // count and item overrides carry all the data.
        super(context, R.layout.layout_dual_spinner);
        this.text_start_list = text_start_list;
        this.text_end_list = text_end_list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return text_start_list.size();
    }

    @Override
    public String getItem(int position) {
        return text_start_list.get(position);
    }

    @NonNull
    @Override
    public View getView(int pos, View cView, @NonNull ViewGroup parent) {
        final ViewHolder holder;

        // With no row to recycle, inflate one and cache its two text views in the tag, so later
        // binds skip findViewById.
        if (cView == null) {
            LayoutInflater inflater =
                    (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            cView = inflater.inflate(R.layout.layout_dual_spinner, parent, false);
            holder = new ViewHolder();
            holder.tv_start = cView.findViewById(R.id.tv_start);
            holder.tv_end = cView.findViewById(R.id.tv_end);
            cView.setTag(holder);
        } else {
            holder = (ViewHolder) cView.getTag();
        }

        // A null entry clears the text, so a recycled row does not keep what it showed for
        // its earlier position.
        if (this.text_start_list.get(pos) != null) {
            holder.tv_start.setText("" + this.text_start_list.get(pos));
        } else {
            holder.tv_start.setText("");
        }

        if (this.text_end_list.get(pos) != null) {
            holder.tv_end.setText("" + this.text_end_list.get(pos));
        } else {
            holder.tv_end.setText("");
        }

        return cView;
    }

    /**
     * Dropdown rows are built by getView, so the open list looks like the closed spinner.
     */
    @Override
    public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
        return getView(position, convertView, parent);
    }

    private class ViewHolder {
        TextView tv_start, tv_end;
    }
}
