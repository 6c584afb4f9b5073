package com.renvovia.dominos.utils;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.provider.Settings;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.Window;

import com.renvovia.dominos.DominoApplication;
import com.renvovia.dominos.R;
import com.renvovia.dominos.data.db.model.CartModel;
import com.renvovia.dominos.data.db.model.SelectedAddress;
import com.renvovia.dominos.utils.permissionutils.AskAgainCallback;

import java.util.Iterator;

public class CommonUtils {

    /** Shows the app's loader over the screen until dismissed; it cannot be cancelled by the user. */
    @SuppressWarnings("deprecation")
    public static ProgressDialog showLoadingDialog(Context context) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.show();
        if (progressDialog.getWindow() != null) {
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        progressDialog.setContentView(R.layout.progress_dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        return progressDialog;
    }

    /** The same loader as a plain dialog, not yet shown. */
    public static Dialog CustomDialog(Context context) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.progress_dialog);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setCancelable(false);
        return dialog;
    }

    /** Explains a refused permission and asks whether to request it again. */
    public static void showDialog(Context context, AskAgainCallback.UserResponse response) {
        AppDialog.dialogForOption(context, context.getString(R.string.permission_title), context.getString(R.string.permission_message),
                context.getString(R.string.permission_allow), context.getString(R.string.dialog_cancel), false,
                new AppDialog.OnDialogButtonClickListener() {
                    @Override
                    public void onPositiveButtonClicked() {
                        response.result(true);
                    }

                    @Override
                    public void onNegativeButtonClicked() {
                        response.result(false);
                    }
                });
    }

    /**
     * Drops the cart lines that the selected address's store does not sell: a line limited to a
     * list of stores is removed when that list lacks the store. Lines without a list, and every
     * line while no address is selected, stay. True when something was removed.
     */
    public static boolean removeStoreNotAvailablePromo() {
        SelectedAddress address = DominoApplication.getInstance().getSeletedAddress();
        if (address == null) {
            return false;
        }
        boolean removed = false;
        Iterator<CartModel> lines = AppUtils.cartList.iterator();
        while (lines.hasNext()) {
            CartModel line = lines.next();
            if (line.getStores() != null && !line.getStores().contains(address.getStoreID())) {
                lines.remove();
                removed = true;
            }
        }
        return removed;
    }

    /** This device's Android ID, sent with orders. */
    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static boolean isEmailValid(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches();
    }

    /** Server HTML as styled text; null gives empty text. */
    public static Spanned fromHtml(String html) {
        return Html.fromHtml(html == null ? "" : html, Html.FROM_HTML_MODE_LEGACY);
    }
}
