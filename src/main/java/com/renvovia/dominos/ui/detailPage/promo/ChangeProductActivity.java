/*
 * Lets the user pick a replacement product for one promo row and hands it back to the caller.
 * initIntent reads the promo category ("detail") and the row index ("position"). initIds lists
 * that category's items, one entry per English name. A tap returns the chosen item, its English
 * name and the unchanged row index with result code 1001, then finishes.
 */
package com.renvovia.dominos.ui.detailPage.promo;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvovia.dominos.R;
import com.renvovia.dominos.data.db.model.PromoOptionsItem;
import com.renvovia.dominos.data.db.model.PromoOptionsModel;
import com.renvovia.dominos.ui.base.BaseActivity;
import com.renvovia.dominos.ui.detailPage.adpter.SelectProductAdapter;

import java.util.ArrayList;

public class ChangeProductActivity extends BaseActivity {
    private RecyclerView rv_select;
    private PromoOptionsModel promoOptions;
    private ArrayList<PromoOptionsItem> poiList = new ArrayList<>();
    private SelectProductAdapter selectProductAdapter;


    /**
     * Index of the promo row being replaced. It defaults to 0 when the extra is missing and is
     * passed back untouched, so the caller knows which row to update.
     */
    int changePosition = 0;
    @Override
    protected void initIntent() {
        // Both extras are read only when a "detail" category is present. Otherwise promoOptions
        // stays null, initIds sets no adapter, and only the header is filled.
        if (getIntent().getExtras() != null && getIntent().getSerializableExtra("detail") != null) {
            promoOptions = (PromoOptionsModel) getIntent().getSerializableExtra("detail");
            changePosition = getIntent().getIntExtra("position", 0);
        }

    }

    @Override
    protected int getResourcesId() {
        return R.layout.activity_change_product;
    }


    @Override
    protected void hideStatusBar() {

    }

    @Override
    protected void initIds() {
        setText(R.id.tv_header, getResources().getString(R.string.menu));
        setText(R.id.tv_category, "");

        rv_select = findViewById(R.id.rv_select);
        rv_select.setLayoutManager(new LinearLayoutManager(this));
        rv_select.setItemAnimator(new DefaultItemAnimator());

        if (promoOptions != null) {
            setText(R.id.tv_category, promoOptions.getTitle());
            if (promoOptions.getItem() != null) {
                poiList = new ArrayList<>();
                // keep only the first item for each English name
                ArrayList<String> codes = new ArrayList<>();
                // For items A (Medium), A (Large) and B, the list becomes A (Medium) and B, so the
                // first variant stands in for every item with that name.
                for (int i = 0; i < promoOptions.getItem().size(); i++) {
                    if (!codes.contains(promoOptions.getItem().get(i).getNameEn()) ) {
                        codes.add(promoOptions.getItem().get(i).getNameEn());
                        poiList.add(promoOptions.getItem().get(i));
                    }
                }
                selectProductAdapter = new SelectProductAdapter(this, poiList, new SelectProductAdapter.SelectProduct() {
                    @Override
                    public void OnSelect(View v, int position) {
                        // position indexes the deduplicated poiList, so the returned detail is the
                        // first variant of that name, not necessarily the variant the caller
                        // showed.
                        PromoOptionsItem promoOptionsItem= poiList.get(position);
                        String name=poiList.get(position).getNameEn();
                        // send selected name for change with current name
                        Intent intent = new Intent();
                        Log.e("name_list_position_2",""+promoOptionsItem.getNameEn());
                        intent.putExtra("name",name);
                        intent.putExtra("detail", promoOptionsItem);
                        intent.putExtra("position", changePosition);
                        setResult(1001, intent);
                        finish();
                    }
                });
                rv_select.setAdapter(selectProductAdapter);
            }
        }

    }

    @Override
    protected void initAPI() {

    }

}
