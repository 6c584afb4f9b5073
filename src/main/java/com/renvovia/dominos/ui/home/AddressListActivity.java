/*
 * Shows the saved delivery addresses from the local Room database and lets the user edit, delete
 * or pick one, validating the pick with the server before leaving. Tapping a row opens a bottom
 * sheet. Unchanged details go straight to confirmAddress, while edited ones go to the server
 * first, and the presenter's success callback then updates Room and confirms. Deletes also go to
 * the server first and then to Room, after which the LiveData observer redraws the list.
 * confirmAddress stores the choice globally and asks for validation, and validateAddressResponse
 * either returns the address to the caller with result 333 or opens the menu screen.
 */
package com.renvovia.dominos.ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputEditText;
import com.renvovia.dominos.DominoApplication;
import com.renvovia.dominos.R;
import com.renvovia.dominos.data.db.AppDatabase;
import com.renvovia.dominos.data.db.AppExecutors;
import com.renvovia.dominos.data.db.model.SaveAddressModel;
import com.renvovia.dominos.data.db.model.SelectedAddress;
import com.renvovia.dominos.data.db.responses.AddZipperAddressResponse;
import com.renvovia.dominos.data.db.responses.ZipperAddressResponse;
import com.renvovia.dominos.ui.address.FreeDeliveryActivity;
import com.renvovia.dominos.ui.base.BaseActivity;
import com.renvovia.dominos.ui.base.BaseResponse;
import com.renvovia.dominos.ui.home.deliveryAndCarry.FreeDeliveryPresenter;
import com.renvovia.dominos.ui.home.deliveryAndCarry.FreeDeliveryView;
import com.renvovia.dominos.ui.home.deliveryAndCarry.SaveAddressAdapter;
import com.renvovia.dominos.ui.menu.NewMenu1Activity;
import com.renvovia.dominos.utils.AppDialog;
import com.renvovia.dominos.utils.AppUtils;
import com.renvovia.dominos.utils.NavigationUtils;
import com.renvovia.dominos.utils.OnItemClickListener;
import com.renvovia.dominos.utils.ToastUtils;

import java.util.ArrayList;

public class AddressListActivity extends BaseActivity implements FreeDeliveryView {
    /**
     * This is the same list instance handed to the adapter, so the Room observer clears and
     * refills it rather than replacing it.
     */
    private ArrayList<SaveAddressModel> results = new ArrayList<>();
    private TextView no_list;
    private SaveAddressAdapter adapter;
    private RecyclerView rvAll;
    private AppDatabase appDb;
    private BottomSheetDialog bottomSheetDialog;
    TextInputEditText et_add_type, et_detail;
    /**
     * Both positions start at 1001, so the results.size() checks in updateAddress, deleteAddress
     * and errorAddressResponse fail until a row has been tapped or deleted, provided the list
     * holds no more than 1001 rows.
     */
    private int deletePosition = 1001;
    private int selectedPosition = 1001;
    private AppDialog appDialog;
    private FreeDeliveryPresenter mPresenter;
    /**
     * Caller tag read from the intent; "from_cart" makes both the add path and the confirm path
     * hand control back to the caller instead of moving forward.
     */
    private String from_where;
    /**
     * Address built by the latest confirmAddress call; validateAddressResponse overwrites its
     * store id with the validated one and then passes it on.
     */
    private SelectedAddress selectedAddresss;


    @Override
    protected int getResourcesId() {
        return R.layout.activity_address_list;
    }

    @Override
    protected void initIntent() {
        // With no extras, from_where stays null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            from_where = bundle.getString("from_where");
        }
        setText(R.id.tv_header, getString(R.string.delivery_address));
        appDialog = new AppDialog();
        appDb = AppDatabase.getInstance(getApplicationContext());
        no_list = findViewById(R.id.no_list);
        // The presenter reports back through this activity's FreeDeliveryView methods.
        mPresenter = new FreeDeliveryPresenter(getApplicationContext(), this);
    }

    @Override
    protected void initIds() {
        initRecyclerViews();

    }

    @Override
    protected void hideStatusBar() {

    }

    @Override
    protected void initAPI() {
        getAddressList();
    }

    private void getAddressList() {
        // The observer fires with the current rows and again after each table change, including
        // the Room writes made by updateAddress and deleteAddress. It uses the adapter, so
        // initRecyclerViews must have run first.
        appDb.saveAddressDao().getAll().observe(this, saveAddressModels -> {
            results.clear();
            results.addAll(saveAddressModels);
            adapter.notifyDataSetChanged();
            setListCount();
        });
    }

    private void setListCount() {
        // For example, 3 rows show "3 of 5" with the add button visible, and at 5 or more rows the
        // button is hidden.
        String count = results.size() + " of 5";
        no_list.setText(count);
        if (results.size() >= 5) {
            hideVisibility(R.id.btn_address);
        } else {
            showVisibility(R.id.no_list);
            showVisibility(R.id.btn_address);
        }
    }

    private void initRecyclerViews() {
        rvAll = findViewById(R.id.rvAll);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        rvAll.setLayoutManager(layoutManager);
        adapter = new SaveAddressAdapter(this, results, new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // The tapped index is kept so that updateAddress can find the same row after the
                // server round trip.
                selectedPosition = position;
                saveAddress(true, results.get(position));
            }

            @Override
            public void onDeleteItem(int position) {
                // The index is recorded before the server call because the success callback uses
                // it to remove the same row from Room.
                deletePosition = position;
                if (position < results.size()) {
                    mPresenter.deleteDeliveryAddress(results.get(position).getEntity_id());
                }

            }
        });
        rvAll.setAdapter(adapter);

    }

    public void addNewAddresss(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("from_where", from_where);
        if (from_where.equalsIgnoreCase("from_cart")) {
            NavigationUtils.startNextActivityAndFinishPreviousForwarded(AddressListActivity.this, bundle, FreeDeliveryActivity.class, true);
        } else {
            NavigationUtils.startNextActivityAndFinishPrevious(AddressListActivity.this, bundle, FreeDeliveryActivity.class);
        }
    }

    /**
     * Prefills the sheet with the saved unit and address type. Each call builds a new dialog and
     * rebinds the shared edit-text fields that updateAddress later reads.
     */
    private void saveAddress(final boolean isSaved, final SaveAddressModel object) {
        View view = View.inflate(this, R.layout.free_delivery_bottom_sheet, null);
        bottomSheetDialog = new BottomSheetDialog(this);
        bottomSheetDialog.setContentView(view);
        TextView tvDialogAddress = view.findViewById(R.id.tv_dialog_address);
        et_add_type = view.findViewById(R.id.et_add_type);
        et_detail = view.findViewById(R.id.et_detail);
        tvDialogAddress.setText(object.getAddress());
        if (!TextUtils.isEmpty(object.getOptionalUnit())) {
            et_detail.setText(object.getOptionalUnit());
        }
        if (!TextUtils.isEmpty(object.getAddress_slug())) {
            et_add_type.setText(object.getAddress_slug());
        }
        view.findViewById(R.id.button_confirmAddress).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both fields are required after trimming, and either one being empty shows the
                // same toast.
                if (TextUtils.isEmpty(et_detail.getText().toString().trim())) {
                    Toast.makeText(getApplicationContext(), R.string.field_cannot_empty, Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(et_add_type.getText().toString().trim())) {
                    Toast.makeText(getApplicationContext(), R.string.field_cannot_empty, Toast.LENGTH_SHORT).show();
                } else {
                    // Unchanged fields are confirmed directly, edited ones are updated on the server first
                    if((et_add_type.getText().toString().equalsIgnoreCase(object.getAddress_slug()) && (et_detail.getText().toString().equalsIgnoreCase(object.getOptionalUnit())))){
                        // The comparison ignores case and does not trim, so changing only the
                        // letter case, for example Home to home, takes this path without saving
                        // anything.
                        confirmAddress(object, et_add_type.getText().toString().trim(), et_detail.getText().toString().trim());
                    }
                    else {
                        // A successful server update comes back through errorAddressResponse with
                        // a message containing "updated", which leads to updateAddress.
                        mPresenter.updateDeliveryAddress(et_detail.getText().toString().trim(), et_add_type.getText().toString().trim(), object.getEntity_id());
                    }

                }

            }
        });
        bottomSheetDialog.show();
    }

    /**
     * Copies the saved address but uses the entered type and unit, and marks the service method as
     * "delivery_delivery". It publishes the result to AppUtils and DominoApplication before
     * validation runs, then validates the address's coordinates with isMap false.
     */
    private void confirmAddress(final SaveAddressModel selectedAddress, String aType, String optUnit) {
            Log.d("Mymsg","confirmAddress: 194");
            SelectedAddress selectedAddressesDatum = new SelectedAddress();
            Log.e("storeIDID",selectedAddress.getStoreID()+" "+selectedAddress.getAddress());
            selectedAddressesDatum.setStoreID(selectedAddress.getStoreID());
            selectedAddressesDatum.setOptionalUnit(optUnit);
            selectedAddressesDatum.setAddress(selectedAddress.getAddress());
            selectedAddressesDatum.setAddressType(aType);
            selectedAddressesDatum.setLatitude(selectedAddress.getLatitude());
            selectedAddressesDatum.setLongitude(selectedAddress.getLongitude());
            selectedAddressesDatum.setCity(selectedAddress.getCity());
            selectedAddressesDatum.setRegion(selectedAddress.getRegion());
            selectedAddressesDatum.setPostcode(selectedAddress.getPostcode());
            selectedAddressesDatum.setServiceMethod("delivery_delivery");
            selectedAddressesDatum.setAddressID(selectedAddress.getEntity_id());
            selectedAddresss = selectedAddressesDatum;
            // This is the saved store code; validateAddressResponse replaces it with the server's
            // trade zone id.
            AppUtils.storeCode=selectedAddress.getStoreID();
            DominoApplication.getInstance().setSelectedAddress(selectedAddressesDatum);
            mPresenter.getValidateApi(new LatLng(selectedAddress.getLatitude(), selectedAddress.getLongitude()), false);
    }
    /**
     * Writes the edited text to Room on the disk executor and then calls confirmAddress straight
     * away, without waiting for the write to finish.
     */
    private void updateAddress() {
        if (selectedPosition < results.size()) {
            Log.e("sam102","sam108");
            AppExecutors.getInstance().diskIO().execute(new Runnable() {
                @Override
                public void run() {
                    // The runnable reads results, selectedPosition and the field text when it
                    // runs, not when it is posted.
                    appDb.saveAddressDao().updateById(results.get(selectedPosition).getEntity_id(),et_add_type.getText().toString().trim(),et_detail.getText().toString().trim());
                }
            });
            confirmAddress(results.get(selectedPosition), et_add_type.getText().toString().trim(), et_detail.getText().toString().trim());
        }
    }

    /**
     * The row is removed only from Room here, and the LiveData observer then refreshes the list
     * and the count.
     */
    private void deleteAddress() {
        Log.e("sam102","sam104");
        if (deletePosition < results.size()) {
            Log.e("sam102","sam108");
            AppExecutors.getInstance().diskIO().execute(new Runnable() {
                @Override
                public void run() {
                    appDb.saveAddressDao().deleteById( results.get(deletePosition).getEntity_id());
                }
            });
        }
    }






    @Override
    public void zipperAddressResponse(AddZipperAddressResponse response) {

    }

    @Override
    public void validateAddressResponse(ZipperAddressResponse response, boolean isMap) {
        Log.d("Mymsg","AddresslistActivity: ");
        if (response.getMessage() == null) {
            String storeCode = response.getData().getResponse().getResult().getTradeZoneId();
            Log.d("Mymsg","validateAddressResponse: qwerty");
            AppUtils.storeCode=storeCode;
            if (storeCode != null && storeCode.length() > 1) {
                selectedAddresss.setStoreID(storeCode);
                bottomSheetDialog.dismiss();
                if (from_where.equalsIgnoreCase("from_cart")) {
                    Intent intent = new Intent();
                    intent.putExtra("detail", selectedAddresss);
                    // Cart callers receive the address in the "detail" extra with result code 333.
                    setResult(333, intent);
                    finish();
                } else {
                    Intent intent = new Intent(AddressListActivity.this, NewMenu1Activity.class);
                    intent.putExtra("detail", selectedAddresss);
                    intent.putExtra("name", "Delivery");
                    startActivity(intent);
                    finish();
                }
            } else {
                AppDialog.dialogSingle(this, getString(R.string.sorry), response.getData().getMessage() != null ? response.getData().getMessage() : "Something went wrong with address message", false);
            }
        }else{
            if ( response.getData().getMessage()!= null) {
                AppDialog.dialogSingle(this, getString(R.string.sorry), response.getData().getMessage(), false);
            }
            else {
                AppDialog.dialogSingle(this, getString(R.string.sorry), "Something went wrong with address message", false);
            }
        }
    }

    @Override
    public void zipperAddressErrorResponse(BaseResponse response) {

    }

    @Override
    public void errorAddressResponse(BaseResponse response) {
        Log.e("sam102",response.getMessage());
        if (response.getStatus().equalsIgnoreCase("success")) {
            if (response.getMessage().contains("deleted")) {
                deleteAddress();
            } else if (response.getMessage().contains("updated")) {
                if (selectedPosition < results.size()) {
                    updateAddress();
                }
            }
        } else {
            AppDialog.dialogSingle(this, getString(R.string.sorry), response.getMessage(), false);
        }
    }

    @Override
    public void failureAddressResponse(ZipperAddressResponse zipperAddressResponse, boolean isMap) {
        Log.e("sam102","sam103");
        AppDialog.dialogSingle(this, getString(R.string.sorry), zipperAddressResponse.getData().getMessage(), false);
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
    public void networkError(String error) {
        ToastUtils.showError(this, error);
    }

    @Override
    public void internetNotConnected(String error) {
        ToastUtils.showShortMessage(this, error);

    }

    @Override
    protected void onDestroy() {
        // The sheet is dismissed so its window does not outlive the activity.
        if (bottomSheetDialog != null) {
            bottomSheetDialog.dismiss();
        }
        mPresenter.onDestroyListener();
        super.onDestroy();
    }
}
