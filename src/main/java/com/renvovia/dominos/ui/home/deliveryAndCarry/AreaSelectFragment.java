/*
 * Presents a dialog that lists areas from the local database and narrows them as the user types.
 * The database observer fills a full copy, and the search rebuilds the shown list from that copy.
 * The adapter reads the shown list directly, so a tap's position indexes the filtered entries.
 * Choosing an area closes the dialog and hands the area to the callback set through
 * setOnSelectArea.
 */
package com.renvovia.dominos.ui.home.deliveryAndCarry;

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

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvovia.dominos.R;
import com.renvovia.dominos.data.db.AppDatabase;
import com.renvovia.dominos.data.db.model.AreaModel;

import java.util.ArrayList;

public class AreaSelectFragment extends DialogFragment implements View.OnClickListener {
    private OnSelectArea onSelectArea;
    /**
     * Filtered subset that the adapter displays. The adapter holds this same list object, so
     * clearing and refilling it here changes what is shown.
     */
    private ArrayList<AreaModel> results = new ArrayList<>();
    /**
     * Full set of areas from the last database emission; every search starts from this list.
     */
    private ArrayList<AreaModel> resultsFilter = new ArrayList<>();
    private AreaAdapter adapter;
    private AppDatabase appDb;
    private EditText etSearch;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appDb = AppDatabase.getInstance(getActivity());
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = requireActivity().getLayoutInflater().inflate(
            R.layout.fragment_area_select,
            new LinearLayout(getActivity()),
            false
        );
        initViews(view);
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Back presses and outside taps do not close the dialog; only the close button or choosing
        // an area does.
        setCancelable(false);
        dialog.setContentView(view);
        return dialog;
    }

    private void initViews(View view) {
        etSearch = view.findViewById(R.id.etSearchDrop);
        RecyclerView rvDrop = view.findViewById(R.id.rvDrop);
        rvDrop.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvDrop.setItemAnimator(new DefaultItemAnimator());
        adapter = new AreaAdapter(getActivity(), results);
        rvDrop.setAdapter(adapter);
        adapter.setOnItemClickListener(new AreaAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes results, the filtered list the rows were bound from, so the
                // picked area matches the tapped row even after a search. The callback must be set
                // before a row is tapped.
                dismiss();
                onSelectArea.onSelect(results.get(position));
            }
        });

        view.findViewById(R.id.btnClose).setOnClickListener(this);
        // Observation starts before the watcher is added, so the first load applies whatever text
        // the search box already holds.
        initData();

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String query = s.toString();
                searchItem(query);
            }
        });
    }

    private void searchItem(String searchListString) {
        if (resultsFilter != null) {
            results.clear();
            for (AreaModel model : resultsFilter) {
                // Matching ignores case and checks both the English and the other-language name.
                // An empty query matches every area, because every string contains the empty
                // string. For example, the query "bar" keeps an area named "Jakarta Barat".
                if (model.getArea_name_en().toLowerCase().contains(searchListString.toLowerCase()
                ) || model.getArea_name_idn().toLowerCase().contains(searchListString.toLowerCase())
                ) {
                    results.add(model);
                }
            }
            // results is already the adapter's own list, so this call mainly triggers a full
            // redraw.
            adapter.filterList(results);
        }
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }

    private void initData() {
        // Observed on this fragment's lifecycle. Each emission replaces the full set and the
        // current search is applied again.
        appDb.areaDao().getAll().observe(this, list -> {
            resultsFilter.clear();
            resultsFilter.addAll(list);
            searchItem(etSearch.getText().toString());
            adapter.notifyDataSetChanged();
        });
    }

    public void setOnSelectArea(OnSelectArea onSelectArea) {
        this.onSelectArea = onSelectArea;
    }

    public interface OnSelectArea {
        void onSelect(AreaModel object);
    }
}
