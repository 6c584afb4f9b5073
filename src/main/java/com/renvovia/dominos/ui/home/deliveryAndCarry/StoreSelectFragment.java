/*
 * Shows a dialog for picking one store from the list passed in the "StoreList" argument, with a
 * search box that narrows the list as the user types. Two lists are kept: resultsFilter holds
 * every store and results holds the ones currently shown, and the adapter reads results directly.
 * A store tap closes the dialog and hands that store to the OnStoreSelectListener, which must be
 * set before then. The close button only closes the dialog.
 */
package com.renvovia.dominos.ui.home.deliveryAndCarry;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvovia.dominos.R;
import com.renvovia.dominos.data.db.model.StoreModel;

import java.util.ArrayList;
import java.util.Objects;

public class StoreSelectFragment extends DialogFragment implements View.OnClickListener {

    private StoreAdapter adapter;
    private OnStoreSelectListener mListener;

    /**
     * The same list object the adapter displays, so clearing and refilling it changes what the
     * rows show.
     */
    private ArrayList<StoreModel> results = new ArrayList<>();
    /**
     * The full list from the arguments, unchanged after onCreate and used as the source for every
     * search.
     */
    private ArrayList<StoreModel> resultsFilter = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both lists stay empty and the dialog shows no rows.
        if (getArguments() != null) {
            ArrayList<StoreModel> storeModelList = getArguments().getParcelableArrayList("StoreList");
            results.addAll(storeModelList);
            resultsFilter.addAll(storeModelList);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Inflated against a throwaway LinearLayout with attach set to false, so the root's layout
        // parameters are resolved without adding it to that parent.
        @SuppressLint("InflateParams") View contentView = Objects.requireNonNull(getActivity()).getLayoutInflater().inflate(R.layout.fragment_area_select, new LinearLayout(getActivity()), false);
        initViews(contentView);
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (dialog.getWindow() != null) {
            // With a transparent window background, only the layout's own background is drawn.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Back presses and outside taps do not close the dialog, so only a store tap or the close
        // button dismisses it.
        setCancelable(false);
        dialog.setContentView(contentView);
        return dialog;
    }

    private void initViews(View contentView) {
        if (results == null) return;
        final EditText etSearchDrop = contentView.findViewById(R.id.etSearchDrop);
        RecyclerView rvDrop = contentView.findViewById(R.id.rvDrop);
        rvDrop.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvDrop.setItemAnimator(new DefaultItemAnimator());
        adapter = new StoreAdapter(getActivity(), results);
        rvDrop.setAdapter(adapter);
        adapter.setOnItemClickListener(new StoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                dismiss();
                // The position indexes results, which holds the filtered rows on screen, so the
                // store matches the tapped row.
                mListener.onStoreSelect(results.get(position));
                // Restore the unfiltered list for the next time the dialog is shown
                results.clear();
                results.addAll(resultsFilter);
            }
        });
        contentView.findViewById(R.id.btnClose).setOnClickListener(this);
        etSearchDrop.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                searchItem(s.toString());
            }
        });
    }


    private void searchItem(String s) {
        if (resultsFilter != null) {
            results.clear();
            for (StoreModel storeModel : resultsFilter) {
                // This is a case-insensitive substring match on the English address only. An empty
                // query matches every store and brings back the full list. For example, "MALL"
                // matches an address containing "Central Mall".
                if (storeModel.getStoreAddressEn().toLowerCase().contains(s.toLowerCase())) {
                    results.add(storeModel);
                }
            }
            adapter.filterList(results);
        }
    }

    public void setOnStoreSelectListener(OnStoreSelectListener mListener) {
        this.mListener = mListener;
    }

    public interface OnStoreSelectListener {
        void onStoreSelect(StoreModel storeItem);
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }
}
