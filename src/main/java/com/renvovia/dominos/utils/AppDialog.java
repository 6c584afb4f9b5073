package com.renvovia.dominos.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.renvovia.dominos.R;
import com.renvovia.dominos.data.pref.PrefUtils;

/**
 * The app's message dialogs. The boolean each takes says whether Back or a tap outside may close
 * the dialog. Methods are static; callers may also call them through an instance.
 */
public class AppDialog {

    /** Request code of the sign-up screen opened from a promo; it answers 444 once logged in. */
    static final int LOGIN_REQUEST = 444;
    private static final String STORE_URL = "https://play.google.com/store/apps/details?id=";

    public interface OnDialogButtonClickListener {
        void onPositiveButtonClicked();

        void onNegativeButtonClicked();
    }

    /** A message with an OK button that only closes it. */
    public static void dialogSingle(Context context, String title, String message, boolean cancelable) {
        dialogSingle(context, title, message, context.getString(android.R.string.ok), cancelable, null);
    }

    /** A message with one button, reported as the positive answer. */
    public static void dialogSingle(Context context, String title, String message, String buttonText, boolean cancelable,
                                    OnDialogButtonClickListener listener) {
        Dialog dialog = create(context, R.layout.dialog_one_button, title, message, cancelable);
        if (dialog == null) {
            return;
        }
        TextView yes = dialog.findViewById(R.id.btn_yes);
        yes.setText(buttonText);
        yes.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onPositiveButtonClicked();
            }
        });
        dialog.show();
    }

    /** A message whose OK button leads on: the listener opens the next screen. */
    public void dialogSingleforNextActivity(Context context, String title, String message, boolean cancelable,
                                            OnDialogButtonClickListener listener) {
        dialogSingle(context, title, message, context.getString(android.R.string.ok), cancelable, listener);
    }

    /** A message whose OK button also closes the screen that showed it. */
    public static void dialogSingleFinish(Context context, String title, String message, boolean cancelable) {
        dialogSingle(context, title, message, context.getString(android.R.string.ok), cancelable, new OnDialogButtonClickListener() {
            @Override
            public void onPositiveButtonClicked() {
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
            }

            @Override
            public void onNegativeButtonClicked() {
            }
        });
    }

    /** A question with two buttons. */
    public static void dialogForOption(Context context, String title, String message, String positiveText, String negativeText,
                                       boolean cancelable, OnDialogButtonClickListener listener) {
        Dialog dialog = create(context, R.layout.dialog_two_button, title, message, cancelable);
        if (dialog == null) {
            return;
        }
        TextView yes = dialog.findViewById(R.id.btn_yes);
        TextView no = dialog.findViewById(R.id.btn_no);
        yes.setText(positiveText);
        no.setText(negativeText);
        yes.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onPositiveButtonClicked();
            }
        });
        no.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onNegativeButtonClicked();
            }
        });
        dialog.show();
    }

    /**
     * For menu items that have several customised lines in the cart: the change is made in the
     * cart. "Yes" opens the cart, or sign-up first for a guest.
     */
    public static void resultRemoveOrEdit(Activity activity, boolean isGuest, String title, String message, boolean cancelable) {
        resultRemoveOrEdit(activity, isGuest, title, message, cancelable, null);
    }

    /** As above; the cart is told the SKU the user tapped as the "sku" extra. */
    public static void resultRemoveOrEdit(Activity activity, boolean isGuest, String title, String message, boolean cancelable, String sku) {
        dialogForOption(activity, title, message, activity.getString(R.string.dialog_yes), activity.getString(R.string.dialog_no), cancelable,
                new OnDialogButtonClickListener() {
                    @Override
                    public void onPositiveButtonClicked() {
                        Intent intent = new Intent();
                        if (isGuest) {
                            intent.setClassName(activity, NavigationUtils.SIGN_UP_ACTIVITY);
                            intent.putExtra("from_where", "from_menu");
                        } else {
                            intent.setClassName(activity, NavigationUtils.CART_ACTIVITY);
                            if (sku != null) {
                                intent.putExtra("sku", sku);
                            }
                        }
                        activity.startActivity(intent);
                    }

                    @Override
                    public void onNegativeButtonClicked() {
                    }
                });
    }

    /**
     * Asks a guest to sign in before a coupon promo is priced. "Login" opens sign-up for a result
     * (request 444) tagged "from_promo".
     */
    @SuppressWarnings("deprecation")
    public static void loginDialogPromo(Activity activity, String title, String message, boolean cancelable) {
        dialogForOption(activity, title, message, activity.getString(R.string.dialog_login_button), activity.getString(R.string.dialog_cancel),
                cancelable, new OnDialogButtonClickListener() {
                    @Override
                    public void onPositiveButtonClicked() {
                        Intent intent = new Intent().setClassName(activity, NavigationUtils.SIGN_UP_ACTIVITY);
                        intent.putExtra("from_where", "from_promo");
                        activity.startActivityForResult(intent, LOGIN_REQUEST);
                    }

                    @Override
                    public void onNegativeButtonClicked() {
                    }
                });
    }

    /**
     * Offers the store page of a newer version. A forced update has no "Later" button and cannot
     * be dismissed; a recommended one can.
     */
    public static void appUpdateDialog(Activity activity, boolean isForce, boolean isRecommended) {
        Dialog dialog = create(activity, R.layout.layout_update_app, null, null, !isForce);
        if (dialog == null) {
            return;
        }
        ((TextView) dialog.findViewById(R.id.text)).setText(R.string.update_title);
        ((TextView) dialog.findViewById(R.id.message)).setText(isForce ? R.string.update_message_force : R.string.update_message_recommended);
        TextView later = dialog.findViewById(R.id.cancel);
        later.setVisibility(isRecommended && !isForce ? View.VISIBLE : View.GONE);
        later.setOnClickListener(v -> dialog.dismiss());
        dialog.findViewById(R.id.yes).setOnClickListener(v -> {
            if (!isForce) {
                dialog.dismiss();
            }
            Uri page = Uri.parse(STORE_URL + activity.getPackageName());
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, page));
            } catch (ActivityNotFoundException ignored) {
                // no store or browser on the device
            }
        });
        dialog.show();
    }

    /**
     * Lets the user choose how the OTP is sent: WhatsApp is the positive answer, SMS (offered only
     * when smsEnabled) the negative. The number shown on both is the new one of a mobile change
     * (PhoneUpdate, stored just before), else the user's.
     */
    public static void dialogForOtpOptions(Context context, boolean smsEnabled, OnDialogButtonClickListener listener) {
        Dialog dialog = create(context, R.layout.dialog_otp_options, context.getString(R.string.otp_options_title), null, true);
        if (dialog == null) {
            return;
        }
        String phone = PrefUtils.getInstance(context).getString("PhoneUpdate", PrefUtils.getInstance(context).getString("Customer_Phone", ""));
        ((TextView) dialog.findViewById(R.id.tvUserNumber)).setText(phone);
        ((TextView) dialog.findViewById(R.id.tvUserNumber1)).setText(phone);
        dialog.findViewById(R.id.llOtpSMS).setVisibility(smsEnabled ? View.VISIBLE : View.GONE);
        dialog.findViewById(R.id.icCancel).setOnClickListener(v -> dialog.dismiss());
        dialog.findViewById(R.id.llOtpWhatsApp).setOnClickListener(v -> {
            dialog.dismiss();
            listener.onPositiveButtonClicked();
        });
        dialog.findViewById(R.id.llOtpSMS).setOnClickListener(v -> {
            dialog.dismiss();
            listener.onNegativeButtonClicked();
        });
        dialog.show();
    }

    /** The dialog with its title and message set; null when the screen is already closing. */
    private static Dialog create(Context context, int layout, String title, String message, boolean cancelable) {
        if (context == null || context instanceof Activity && ((Activity) context).isFinishing()) {
            return null;
        }
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setCancelable(cancelable);
        TextView header = dialog.findViewById(R.id.tv_header);
        if (header != null) {
            header.setText(title);
            header.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        }
        TextView body = dialog.findViewById(R.id.tv_message);
        if (body != null) {
            body.setText(message);
        }
        return dialog;
    }
}
