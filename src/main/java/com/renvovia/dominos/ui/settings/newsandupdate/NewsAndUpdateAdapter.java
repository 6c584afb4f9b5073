/*
 * Binds news items to RecyclerView rows: each row shows the title, the short content rendered from
 * HTML, and an image loaded from the item's filename through AppUtils.loadImageWithPicasso. The
 * list is the caller's own object, so the caller's changes appear once it notifies the adapter.
 * Row clicks go to the supplied listener with the row's current adapter position.
 */
package com.renvovia.dominos.ui.settings.newsandupdate;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renvovia.dominos.R;
import com.renvovia.dominos.data.db.model.NewAndUpdateModel;
import com.renvovia.dominos.utils.AppUtils;
import com.renvovia.dominos.utils.CommonUtils;
import com.renvovia.dominos.utils.OnItemClickListener;

import java.util.ArrayList;

public class NewsAndUpdateAdapter extends RecyclerView.Adapter<NewsAndUpdateAdapter.ViewHolder> {

    private Context context;
    private ArrayList<NewAndUpdateModel> samList;
    private OnItemClickListener onItemClickListener;

    NewsAndUpdateAdapter(Context context, ArrayList<NewAndUpdateModel> samList, OnItemClickListener onItemClickListener) {
        this.context = context;
        // Stores the reference, not a copy; getItemCount and onBindViewHolder read it live.
        this.samList = samList;
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {

        // attachToRoot is false because the RecyclerView itself adds the row to the parent.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_newsandupdate, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        holder.bindData(samList.get(position));
    }

    @Override
    public int getItemCount() {

        return samList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView tvNewsTitle, tvNewsDesc;
        ImageView ivNews;

        ViewHolder(View itemView) {
            super(itemView);

            tvNewsTitle=itemView.findViewById(R.id.tvNewsTitle);
            tvNewsDesc=itemView.findViewById(R.id.tvNewsDesc);
            ivNews=itemView.findViewById(R.id.ivNews);

        }

        @SuppressLint("ClickableViewAccessibility")
        public void bindData(NewAndUpdateModel object) {

            tvNewsTitle.setText(object.getTitle());
            tvNewsDesc.setText(CommonUtils.fromHtml(object.getShort_content()));
            AppUtils.loadImageWithPicasso(context, ivNews, object.getFilename());

            // The holder itself handles the click, so the position is read at click time rather
            // than captured at bind time.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            if (onItemClickListener != null) {
                // getAdapterPosition reflects inserts or removals made since binding; with a null
                // listener a click does nothing.
                onItemClickListener.onItemClick(v, getAdapterPosition());
            }

        }
    }
}
