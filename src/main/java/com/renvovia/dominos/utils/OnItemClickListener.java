package com.renvovia.dominos.utils;

import android.view.View;

/** Row taps and row deletions in list adapters. */
public interface OnItemClickListener {
    void onItemClick(View view, int position);

    void onDeleteItem(int position);
}
