/*
 * Renders value deals as image rows in the home_paket layout. Binding shows a row when the
 * selected address's store appears in the deal's store list or no address is chosen, and hides it
 * otherwise; there is no flash-hour check here. The thumbnail and the tap SKU are read back from
 * the list by the bound index. The index string is saved at bind time and applied to the view
 * through Hansel when the row is attached.
 */
package com.renvovia.dominos.ui.home;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.renvovia.dominos.DominoApplication;
import com.renvovia.dominos.R;
import com.renvovia.dominos.data.db.model.SelectedAddress;
import com.renvovia.dominos.data.db.model.ValueDealsModel;
import com.renvovia.dominos.utils.AppUtils;
import com.renvovia.dominos.utils.PaketDetailInterface;

import io.hansel.hanselsdk.Hansel;

import java.util.ArrayList;

public class HomePaketAdapter extends RecyclerView.Adapter<HomePaketAdapter.HomePaketHolder> {
    private final Context context;
    private final ArrayList<ValueDealsModel> vdList;
    private final PaketDetailInterface paketInterface;

    HomePaketAdapter(Context context, ArrayList<ValueDealsModel> pmList, PaketDetailInterface paketInterface) {
        this.context = context;
        this.vdList = pmList;
        this.paketInterface = paketInterface;
    }

    @Override
    public HomePaketHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_paket, parent, false);
        return new HomePaketHolder(v);
    }

    @Override
    public void onBindViewHolder(final HomePaketHolder holder, final int position) {
        holder.bind(vdList.get(position),position);
    }

    @Override
    public int getItemCount() {
        return vdList.size();
    }

    class HomePaketHolder extends RecyclerView.ViewHolder {
        private final ImageView paketImage;
        private String hanselIndex;
        private final View itemView;
        private final LinearLayout llHomePromo;

        HomePaketHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            paketImage = itemView.findViewById(R.id.iv_image);
            llHomePromo = itemView.findViewById(R.id.llHomePromo);
        }

        public void saveHanselIndex(String hanselIndex) {
            this.hanselIndex = hanselIndex;
        }

        public void assignHanselIndex() {
            Hansel.setHanselIndex(itemView, hanselIndex);
        }

        public void bind( ValueDealsModel objects,int i) {
            // Logs each bind's English name and, below, the selected store ID under the Mymsg tag.
            Log.d("Mymsg", "bind---omepaketadapter: "+objects.getName_en());
            SelectedAddress sa = DominoApplication.getInstance().getSeletedAddress();
            if (sa!=null){
                Log.d("Mymsg", "sa.getStoreID(): "+sa.getStoreID());
                if (objects.getStores().contains(sa.getStoreID())) {
                    llHomePromo.setVisibility(View.VISIBLE);
                }else{
                    llHomePromo.setVisibility(View.GONE);
                }
            }else{
                llHomePromo.setVisibility(View.VISIBLE);
            }

            // Image and tap both use vdList.get(i) rather than the passed model; they hold the
            // same entry when bound from onBindViewHolder.
            AppUtils.loadImageWithPicasso(context,paketImage,vdList.get(i).getThumbnail());

            // The lookup runs when tapped, using the index fixed at bind time, so it reads
            // whatever list entry sits at that index then.
            paketImage.setOnClickListener(v -> paketInterface.OnDetail(20, vdList.get(i).getSku()));

            saveHanselIndex(String.valueOf(i));
        }
    }

    @Override
    public void onViewAttachedToWindow(HomePaketAdapter.HomePaketHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Tags the view with the index saved by the last bind.
        holder.assignHanselIndex();
    }
}
