/*
 * Shows place search results in a RecyclerView, one row per SearchModel with its primary and
 * secondary text, and passes row taps to an OnItemClickListener along with the row's adapter
 * position. The caller supplies the list and listener, and maps the position back to its own list.
 */
package com.renvovia.dominos.ui.address;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvovia.dominos.R;
import com.renvovia.dominos.data.db.model.SearchModel;
import com.renvovia.dominos.utils.OnItemClickListener;

import java.util.ArrayList;

public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.SearchHolder> {

    /**
     * The adapter keeps the caller's list reference, so item count and binding read it live.
     */
    private ArrayList<SearchModel> serList;
    private OnItemClickListener onItemClickListener;
    View view;
    private Context context;

    public SearchAdapter(Context context, ArrayList<SearchModel> samList, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.serList = samList;
        this.onItemClickListener = onItemClickListener;
    }


    @Override
    public SearchAdapter.SearchHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the view field only
        // keeps the last inflated row.
        view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_search, parent, false);
        return new SearchHolder(view);
    }

    @Override
    public void onBindViewHolder(SearchAdapter.SearchHolder holder, final int position) {
        holder.bindData(serList.get(position));
    }


    @Override
    public int getItemCount() {
        return serList.size();
    }

    class SearchHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tv_primary, tv_secondary;
        LinearLayout ll_search;

        SearchHolder(View itemView) {
            super(itemView);
            tv_primary = itemView.findViewById(R.id.tv_primary);
            tv_secondary = itemView.findViewById(R.id.tv_secondary);
            ll_search = itemView.findViewById(R.id.ll_search);
        }


        public void bindData(final SearchModel object) {
            // Concatenating with "" shows a null value as the text "null" instead of throwing.
            tv_primary.setText("" + object.getPlacePrimary());
            tv_secondary.setText("" + object.getPlaceSecondary());

            ll_search.setOnClickListener(this);
        }


        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.ll_search) {
                if (onItemClickListener != null) {
                    // The position is read at tap time, so it reflects moves since binding, and
                    // can be RecyclerView.NO_POSITION (-1) while the row is being removed.
                    onItemClickListener.onItemClick(v, getAdapterPosition());
                }
            }
        }
    }
}
