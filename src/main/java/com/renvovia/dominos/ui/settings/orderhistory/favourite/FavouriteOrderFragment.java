/*
 * Shows the customer's favourite orders in a vertical list and swaps the list for a message when
 * there are none or the request fails. initBundle creates the presenter, and initIds builds the
 * adapter over the results list and then asks the presenter to load. The presenter calls back into
 * favouriteOrderResponse or favouriteOrderErrorResponse with the outcome, and into the loader and
 * toast methods around it. onDestroy clears the presenter's reference to this view, so its null
 * checks skip callbacks that arrive later.
 */
package com.renvovia.dominos.ui.settings.orderhistory.favourite;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvovia.dominos.R;
import com.renvovia.dominos.data.db.model.FavouriteOrderModel;
import com.renvovia.dominos.data.db.responses.FavoriteOrderResponse;
import com.renvovia.dominos.ui.base.BaseFragment;
import com.renvovia.dominos.ui.base.BaseResponse;
import com.renvovia.dominos.utils.OnItemClickListener;
import com.renvovia.dominos.utils.ToastUtils;

import java.util.ArrayList;

public class FavouriteOrderFragment extends BaseFragment implements FavouriteOrderView {
    private FavouriteOrderPresenter mPresenter;
    private FavouriteOrderAdapter adapter;
    /**
     * Shared with the adapter by reference and filled in place, so the adapter sees new rows
     * without being rebuilt.
     */
    private ArrayList<FavouriteOrderModel> results = new ArrayList<>();

    @Override
    protected int getResourcesId() {
        return R.layout.fragment_favourite_order;
    }

    @Override
    protected void initBundle() {
        mPresenter = new FavouriteOrderPresenter(getActivity(), this);
    }

    @Override
    protected void initIds(View view) {
        // The adapter must exist before the request is sent, because the success callback calls
        // adapter.notifyDataSetChanged. mPresenter must already be set by initBundle.
        initRecyclerView();
        initAPI();
    }

    private void initRecyclerView() {
        RecyclerView rvAll = (RecyclerView) findViewById(R.id.rvAll);
        rvAll.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Both callbacks are empty, so row events have no effect on this screen.
        adapter = new FavouriteOrderAdapter(getActivity(), results, new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }

            @Override
            public void onDeleteItem(int position) {

            }
        });
        rvAll.setAdapter(adapter);
    }

    private void initAPI() {
        mPresenter.getOrderFavourite();
    }


    @Override
    public void favouriteOrderResponse(FavoriteOrderResponse response) {
        // Null data and an empty list are treated alike: the list is hidden and the server's
        // message is shown in its place. results is not cleared first, so each successful call
        // appends to the rows already held.
        if (response.getData() != null && response.getData().size() > 0) {
            results.addAll(response.getData());
            adapter.notifyDataSetChanged();
        } else {
            hideVisibility(R.id.rvAll);
            setText(R.id.tvNoDataFound, response.getMessage());
            showVisibility(R.id.tvNoDataFound);
        }
    }

    @Override
    public void favouriteOrderErrorResponse(BaseResponse response) {
        // Uses the same no-data view as the empty success case, with the message parsed from the
        // HTTP error body.
        hideVisibility(R.id.rvAll);
        setText(R.id.tvNoDataFound, response.getMessage());
        showVisibility(R.id.tvNoDataFound);
    }

    @Override
    public void showLoader() {
        showLoading();
    }

    @Override
    public void hideLoader() {
        hideLoading();
    }

    @Override
    public void networkError(String message) {
        ToastUtils.showError(getActivity(), message);
    }

    @Override
    public void internetNotConnected(String message) {
        ToastUtils.showShortMessage(getActivity(), message);

    }

    @Override
    public void onDestroy() {
        mPresenter.onDestroyListener();
        super.onDestroy();
    }
}
