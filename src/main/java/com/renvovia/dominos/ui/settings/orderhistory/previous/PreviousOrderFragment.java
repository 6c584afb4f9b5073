/*
 * Shows the customer's previous orders in a vertical list and swaps it for a message when the
 * request returns an error body. initBundle creates the presenter, and initIds builds the adapter
 * over the results list and then asks the presenter to load. A successful load replaces the list
 * contents, and the presenter's error callback hides the list and shows the server's message.
 * onDestroy clears the presenter's reference to this view so that late callbacks are skipped.
 */
package com.renvovia.dominos.ui.settings.orderhistory.previous;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvovia.dominos.R;
import com.renvovia.dominos.data.db.model.PreviousOrderModel;
import com.renvovia.dominos.data.db.responses.PreviousOrderResponse;
import com.renvovia.dominos.ui.base.BaseFragment;
import com.renvovia.dominos.ui.base.BaseResponse;
import com.renvovia.dominos.utils.OnItemClickListener;
import com.renvovia.dominos.utils.ToastUtils;

import java.util.ArrayList;

public class PreviousOrderFragment extends BaseFragment implements PreviousOrderView {
    private PreviousOrderPresenter mPresenter;
    private PreviousOrderAdapter adapter;
    /**
     * Shared with the adapter by reference, so changes made here reach the rows after a notify
     * call.
     */
    private ArrayList<PreviousOrderModel> results = new ArrayList<>();

    @Override
    protected int getResourcesId() {
        return R.layout.fragment_previous_order;
    }

    @Override
    protected void initBundle() {
        mPresenter = new PreviousOrderPresenter(getActivity(), this);
    }

    @Override
    protected void initIds(View view) {
        // The adapter must be built before the request is sent, because orderResponse calls
        // adapter.notifyDataSetChanged.
        initRecyclerView();
        initAPI();
    }

    private void initRecyclerView() {
        RecyclerView rvAll = (RecyclerView) findViewById(R.id.rvAll);
        rvAll.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Both callbacks are empty, so tapping a row has no effect on this screen.
        adapter = new PreviousOrderAdapter(getActivity(), results, new OnItemClickListener() {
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
        mPresenter.getOrderPrevious();
    }


    @Override
    public void orderResponse(PreviousOrderResponse response) {
        // The list is cleared before adding, so a repeated load replaces the rows instead of
        // appending to them. getData must not be null, because addAll throws on null. An empty
        // list leaves the list view showing no rows, and tvNoDataFound is not shown.
        results.clear();
        results.addAll(response.getData());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void previousOrderErrorResponse(BaseResponse response) {
        // The list is hidden and the message parsed from the HTTP error body is shown in its
        // place.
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
