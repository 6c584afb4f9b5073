/*
 * Shows strings in a Spinner with one TextView per row, reusing recycled rows through a ViewHolder
 * kept in each row's tag; the drop-down list uses the same row as the closed spinner.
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

/**
 * Spinner adapter with one text per row. ArrayAdapter's own list stays empty; rows come from the
 * list passed in.
 */
public class CustomSpinnerSingleAdapter extends ArrayAdapter<String> {

    /**
     * Held by reference and read on every call, so it must not be null, and changes made by the
     * caller show on the next redraw.
     */
    private ArrayList<String> text_list;
    private Context context;

    public CustomSpinnerSingleAdapter(Context context, ArrayList<String> text_list) {
        super(context, R.layout.layout_single_spinner);
        this.text_list = text_list;
        this.context = context;
    }

    @Override
    public int getCount() {
        // Counting text_list instead of ArrayAdapter's own empty list is what makes any rows
        // appear.
        return text_list.size();
    }

    @Override
    public String getItem(int position) {
        return text_list.get(position);
    }

    @NonNull
    @Override
    public View getView(int pos, View cView, @NonNull ViewGroup parent) {
        final ViewHolder holder;

        // Inflates a row only when none is recycled; a recycled row brings its holder back through
        // getTag.
        if (cView == null) {
            LayoutInflater inflater =
                    (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            cView = inflater.inflate(R.layout.layout_single_spinner, parent, false);
            holder = new ViewHolder();
            holder.tv_start = cView.findViewById(R.id.tv_start);
            cView.setTag(holder);
        } else {
            holder = (ViewHolder) cView.getTag();
        }

        // A null entry clears the text, as in CustomSpinnerDualAdapter.
        if (this.text_list.get(pos) != null) {
            holder.tv_start.setText("" + this.text_list.get(pos));
        } else {
            holder.tv_start.setText("");
        }

        return cView;
    }

    @Override
    public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
        // Drop-down rows reuse getView, so they look the same as the chosen item.
        return getView(position, convertView, parent);
    }

    private class ViewHolder {
        TextView tv_start;
    }
}
