/*
 * Shows the news-and-updates list: initIntent sets the header, logs a tracking event and builds
 * the presenter, initIds wires the RecyclerView, and initAPI asks the presenter to fetch items.
 * Fetched items arrive in newsAndUpdateResponse, which refills the list the adapter also holds. A
 * tap on a row opens the details screen with that item as a Parcelable extra, and onDestroy
 * detaches the activity from the presenter.
 */
package com.renvovia.dominos.ui.settings.newsandupdate;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvovia.dominos.R;
import com.renvovia.dominos.data.db.model.NewAndUpdateModel;
import com.renvovia.dominos.data.db.responses.NewsAndUpdateResponse;
import com.renvovia.dominos.ui.base.BaseActivity;
import com.renvovia.dominos.ui.settings.newsandupdate.details.NewsAndUpdateDetailsActivity;
import com.renvovia.dominos.utils.AppUtils;
import com.renvovia.dominos.utils.NavigationUtils;
import com.renvovia.dominos.utils.OnItemClickListener;
import com.renvovia.dominos.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class NewsAndUpdateActivity extends BaseActivity implements NewsAndUpdateView {
    private NewsAndUpdatePresenter mPresenter;
    private NewsAndUpdateAdapter adapter;
    /**
     * The same list object is handed to the adapter, so it must be refilled in place rather than
     * reassigned, or the adapter would keep showing the old list.
     */
    private ArrayList<NewAndUpdateModel> results=new ArrayList<>();

    @Override
    protected int getResourcesId() {
        return R.layout.activity_news_and_update;
    }

    @Override
    protected void initIntent() {

        setText(R.id.tv_header, getString(R.string.news_and_updates_small));

        HashMap<String, Object> hashMap = new HashMap<>();
        AppUtils.smartech.trackEvent("News and Update", hashMap);

        mPresenter = new NewsAndUpdatePresenter(this, this);
    }

    @Override
    protected void initIds() {
        initRecyclerViews();
    }

    @Override
    protected void initAPI() {
        // Relies on initIntent having already created mPresenter.
        mPresenter.getNewsAndUpdate();
    }

    @Override
    protected void hideStatusBar() {

    }

    private void initRecyclerViews() {

        RecyclerView mRecyclerViews = findViewById(R.id.rvAll);
        mRecyclerViews.setLayoutManager( new LinearLayoutManager(getApplicationContext()));
        adapter=new NewsAndUpdateAdapter(this,results, new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                Bundle data=new Bundle();
                // The key must match the one NewsAndUpdateDetailsActivity reads back; position
                // indexes the shared results list.
                data.putParcelable("StoreList",results.get(position));
                NavigationUtils.startNextActivity(NewsAndUpdateActivity.this,data,NewsAndUpdateDetailsActivity.class);
            }

            @Override
            public void onDeleteItem(int position) {

            }
        });
        mRecyclerViews.setAdapter(adapter);

    }

    @Override
    public void showLoader() { showLoading(); }

    @Override
    public void hideLoader() { hideLoading(); }

    @Override
    public void networkError(String message) { ToastUtils.showError(this, message); }

    @Override
    public void internetNotConnected(String message) { ToastUtils.showShortMessage(this, message); }

    @Override
    protected void onDestroy() {
        // Clears the presenter's reference first, so its null checks skip any callback that lands
        // after the activity is gone.
        mPresenter.onDestroyListener();
        super.onDestroy();
    }

    @Override
    public void newsAndUpdateResponse(NewsAndUpdateResponse response) {
        // Clearing before adding replaces the rows instead of appending a second copy when the
        // list is fetched again.
        results.clear();
        results.addAll(response.getData());
        adapter.notifyDataSetChanged();
    }
}
