/*
 * Shows one news item in full. initIntent takes it from the "StoreList" extra, and initIds puts
 * the title in a text view and the post content, as HTML, in a WebView. Nothing is filled in if
 * the extra is missing.
 */
package com.renvovia.dominos.ui.settings.newsandupdate.details;

import android.os.Bundle;
import android.webkit.WebView;

import com.renvovia.dominos.R;
import com.renvovia.dominos.data.db.model.NewAndUpdateModel;
import com.renvovia.dominos.ui.base.BaseActivity;

public class NewsAndUpdateDetailsActivity extends BaseActivity {
    private  NewAndUpdateModel object;

    @Override
    protected int getResourcesId() {
        return R.layout.activity_news_and_update_details;
    }

    @Override
    protected void initIntent() {

        setText(R.id.tv_header, getString(R.string.news_and_updates));
        Bundle data=getIntent().getExtras();
        if(data!=null){
            object =data.getParcelable("StoreList");
        }

    }

    @Override
    protected void initIds() {

        if(object!=null) {
            setText(R.id.tvNewsDetailTitle, object.getTitle());

            // The style block shrinks images to the WebView's width while keeping their aspect
            // ratio.
            String value="<style>img{display: inline;height: auto;max-width: 100%;}</style>"+this.object.getPost_content();

            WebView wv=  findViewById(R.id.wvNewsDetail);
            wv.getSettings().setJavaScriptEnabled(true);
            // The HTML comes straight from the string as UTF-8 text, with no base URL.
            wv.loadDataWithBaseURL(null, value, "text/html", "UTF-8", null);

        }

    }

    @Override
    protected void initAPI() {

    }

    @Override
    protected void hideStatusBar() {

    }
}
