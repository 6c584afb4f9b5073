/*
 * Holds direct references to the views of the payment details layout, so callers can reach them
 * without repeated lookups. Callers get an instance from one of the inflate methods, which inflate
 * R.layout.activity_payment_details and pass the result to bind, or they call bind directly on a
 * view that is already inflated. bind resolves each required child view by ID once. It then either
 * hands all the found views to the private constructor or throws an exception naming the first ID
 * it could not find. After construction the references never change, and getRoot returns the
 * RelativeLayout at the top of the layout.
 */
package com.quarilor.umps.paymentlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarilor.umps.paymentlib.R;

/**
 * Implements ViewBinding so generic code can ask for the root view through getRoot. Each instance
 * is tied to one inflated view tree and keeps no other state.
 */
public final class ActivityPaymentDetailsBinding implements ViewBinding {
  /**
   * Top view of the inflated layout. It is private and exposed only through getRoot, and bind
   * requires it to be a RelativeLayout because of the cast it applies before construction.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field below is final and set once in the constructor from a view that bind found
   * by the matching ID, so none is null on a binding that was built. A field's type must match the
   * view class in the layout, because a mismatch surfaces as a ClassCastException inside bind.
   */
  @NonNull
  public final ImageView backIcon;

  /**
   * One of four RecyclerView references. This class sets no adapter or layout manager on any of
   * them; it only holds the references.
   */
  @NonNull
  public final RecyclerView bankRecyclerView;

  @NonNull
  public final RelativeLayout buttonChangePreferredPaymentMethod;

  @NonNull
  public final RelativeLayout buttonChangePreferredPaymentMethodCard;

  @NonNull
  public final RelativeLayout cardViewPreferredPaymentMethod;

  @NonNull
  public final RelativeLayout cardViewPreferredPaymentMethodCard;

  @NonNull
  public final CardView cardViewPrimarySourceFund;

  @NonNull
  public final RecyclerView certificateRecyclerView;

  @NonNull
  public final ImageView imageViewIcon;

  @NonNull
  public final ImageView imageViewPreferredPaymentMethod;

  @NonNull
  public final ImageView imageViewPreferredPaymentMethodCard;

  @NonNull
  public final ImageView imgBankLogo;

  @NonNull
  public final LinearLayout layBankDetails1;

  @NonNull
  public final LinearLayout layDiscount;

  @NonNull
  public final RelativeLayout linearLayoutToolbar;

  @NonNull
  public final ImageView merchantLogoImageView;

  @NonNull
  public final NestedScrollView nestedScrollViewPaymentDetails;

  @NonNull
  public final TextView otherPaymentMethod;

  @NonNull
  public final RelativeLayout otherPaymentMethodLayout;

  @NonNull
  public final RecyclerView otherPaymentMethodRecyclerView;

  @NonNull
  public final CardView paymentDetailsCardView;

  @NonNull
  public final RelativeLayout preferredPaymentMethodLayout;

  @NonNull
  public final RecyclerView preferredPaymentMethodRecyclerView;

  @NonNull
  public final TextView primarySourceFund;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView promoTextView;

  @NonNull
  public final AppCompatRadioButton radioButton;

  @NonNull
  public final RelativeLayout relativeLayout42Banks;

  @NonNull
  public final RelativeLayout relativeLayoutPrimarySourceFund;

  @NonNull
  public final TextView textView42Banks;

  @NonNull
  public final TextView textViewHelp;

  @NonNull
  public final TextView textViewMerchantName;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final TextView textViewTotalPayment;

  @NonNull
  public final TextView textViewTransactionId;

  @NonNull
  public final CardView topViewMethod;

  @NonNull
  public final TextView txtBankDetails;

  @NonNull
  public final TextView txtBankName;

  /**
   * Private, so instances come only from bind, which ensures each argument is a non-null view
   * found under rootView. The parameter order must match the argument order in bind's final call,
   * because several parameters share a type and a swap would compile but wire the wrong view to a
   * field.
   */
  private ActivityPaymentDetailsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backIcon,
      @NonNull RecyclerView bankRecyclerView,
      @NonNull RelativeLayout buttonChangePreferredPaymentMethod,
      @NonNull RelativeLayout buttonChangePreferredPaymentMethodCard,
      @NonNull RelativeLayout cardViewPreferredPaymentMethod,
      @NonNull RelativeLayout cardViewPreferredPaymentMethodCard,
      @NonNull CardView cardViewPrimarySourceFund, @NonNull RecyclerView certificateRecyclerView,
      @NonNull ImageView imageViewIcon, @NonNull ImageView imageViewPreferredPaymentMethod,
      @NonNull ImageView imageViewPreferredPaymentMethodCard, @NonNull ImageView imgBankLogo,
      @NonNull LinearLayout layBankDetails1, @NonNull LinearLayout layDiscount,
      @NonNull RelativeLayout linearLayoutToolbar, @NonNull ImageView merchantLogoImageView,
      @NonNull NestedScrollView nestedScrollViewPaymentDetails, @NonNull TextView otherPaymentMethod,
      @NonNull RelativeLayout otherPaymentMethodLayout,
      @NonNull RecyclerView otherPaymentMethodRecyclerView,
      @NonNull CardView paymentDetailsCardView,
      @NonNull RelativeLayout preferredPaymentMethodLayout,
      @NonNull RecyclerView preferredPaymentMethodRecyclerView,
      @NonNull TextView primarySourceFund, @NonNull ProgressBar progressBar,
      @NonNull TextView promoTextView, @NonNull AppCompatRadioButton radioButton,
      @NonNull RelativeLayout relativeLayout42Banks,
      @NonNull RelativeLayout relativeLayoutPrimarySourceFund, @NonNull TextView textView42Banks,
      @NonNull TextView textViewHelp, @NonNull TextView textViewMerchantName,
      @NonNull TextView textViewTitle, @NonNull TextView textViewTotalPayment,
      @NonNull TextView textViewTransactionId, @NonNull CardView topViewMethod,
      @NonNull TextView txtBankDetails, @NonNull TextView txtBankName) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.bankRecyclerView = bankRecyclerView;
    this.buttonChangePreferredPaymentMethod = buttonChangePreferredPaymentMethod;
    this.buttonChangePreferredPaymentMethodCard = buttonChangePreferredPaymentMethodCard;
    this.cardViewPreferredPaymentMethod = cardViewPreferredPaymentMethod;
    this.cardViewPreferredPaymentMethodCard = cardViewPreferredPaymentMethodCard;
    this.cardViewPrimarySourceFund = cardViewPrimarySourceFund;
    this.certificateRecyclerView = certificateRecyclerView;
    this.imageViewIcon = imageViewIcon;
    this.imageViewPreferredPaymentMethod = imageViewPreferredPaymentMethod;
    this.imageViewPreferredPaymentMethodCard = imageViewPreferredPaymentMethodCard;
    this.imgBankLogo = imgBankLogo;
    this.layBankDetails1 = layBankDetails1;
    this.layDiscount = layDiscount;
    this.linearLayoutToolbar = linearLayoutToolbar;
    this.merchantLogoImageView = merchantLogoImageView;
    this.nestedScrollViewPaymentDetails = nestedScrollViewPaymentDetails;
    this.otherPaymentMethod = otherPaymentMethod;
    this.otherPaymentMethodLayout = otherPaymentMethodLayout;
    this.otherPaymentMethodRecyclerView = otherPaymentMethodRecyclerView;
    this.paymentDetailsCardView = paymentDetailsCardView;
    this.preferredPaymentMethodLayout = preferredPaymentMethodLayout;
    this.preferredPaymentMethodRecyclerView = preferredPaymentMethodRecyclerView;
    this.primarySourceFund = primarySourceFund;
    this.progressBar = progressBar;
    this.promoTextView = promoTextView;
    this.radioButton = radioButton;
    this.relativeLayout42Banks = relativeLayout42Banks;
    this.relativeLayoutPrimarySourceFund = relativeLayoutPrimarySourceFund;
    this.textView42Banks = textView42Banks;
    this.textViewHelp = textViewHelp;
    this.textViewMerchantName = textViewMerchantName;
    this.textViewTitle = textViewTitle;
    this.textViewTotalPayment = textViewTotalPayment;
    this.textViewTransactionId = textViewTransactionId;
    this.topViewMethod = topViewMethod;
    this.txtBankDetails = txtBankDetails;
    this.txtBankName = txtBankName;
  }

  /**
   * Returns the same RelativeLayout passed to the constructor, which is the view a caller sets as
   * content or adds to a container when inflate did not attach it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent and no attaching. The root then gets no layout parameters from a
   * parent, so the caller decides where it goes, for example by passing getRoot() to
   * setContentView.
   */
  @NonNull
  public static ActivityPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the attach step calls
   * parent.addView directly.
   */
  @NonNull
  public static ActivityPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can build layout parameters that suit it, but always with
    // attachToRoot false. That way the returned view is the layout root rather than the parent,
    // and attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_payment_details, parent, false);
    if (attachToParent) {
      // Runs before bind, so when attachToParent is true the root is already inside parent when
      // the lookups run.
      parent.addView(root);
    }
    // bind throws if the inflated layout lacks any required ID. In that case the root has already
    // been added to parent when attachToParent is true.
    return bind(root);
  }

  /**
   * Binds a view inflated elsewhere from the same layout. rootView must be a RelativeLayout
   * holding all 38 required IDs; otherwise the method throws instead of returning a partial
   * binding.
   */
  @NonNull
  public static ActivityPaymentDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block works as a forward jump. Each failed lookup breaks out to the error path
    // below, while full success returns from inside, so the code after the block runs only when a
    // view is missing. id is written before each lookup and never after a failure, so on exit it
    // holds the ID that was not found.
    missingId: {
      // Lookups run in the same order as the constructor parameters. When several IDs are missing,
      // only the first in this order is reported; for example, if both backIcon and txtBankName
      // are absent, the error names backIcon.
      id = R.id.backIcon;
      // The lookup searches the views under rootView. Its result is assigned to the declared type,
      // so a view of another class under this ID fails with a ClassCastException here rather than
      // with the missing-ID error.
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.bankRecyclerView;
      RecyclerView bankRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (bankRecyclerView == null) {
        break missingId;
      }

      id = R.id.buttonChangePreferredPaymentMethod;
      RelativeLayout buttonChangePreferredPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (buttonChangePreferredPaymentMethod == null) {
        break missingId;
      }

      id = R.id.buttonChangePreferredPaymentMethodCard;
      RelativeLayout buttonChangePreferredPaymentMethodCard = ViewBindings.findChildViewById(rootView, id);
      if (buttonChangePreferredPaymentMethodCard == null) {
        break missingId;
      }

      id = R.id.cardViewPreferredPaymentMethod;
      RelativeLayout cardViewPreferredPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (cardViewPreferredPaymentMethod == null) {
        break missingId;
      }

      id = R.id.cardViewPreferredPaymentMethodCard;
      RelativeLayout cardViewPreferredPaymentMethodCard = ViewBindings.findChildViewById(rootView, id);
      if (cardViewPreferredPaymentMethodCard == null) {
        break missingId;
      }

      id = R.id.cardViewPrimarySourceFund;
      CardView cardViewPrimarySourceFund = ViewBindings.findChildViewById(rootView, id);
      if (cardViewPrimarySourceFund == null) {
        break missingId;
      }

      id = R.id.certificateRecyclerView;
      RecyclerView certificateRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (certificateRecyclerView == null) {
        break missingId;
      }

      id = R.id.imageViewIcon;
      ImageView imageViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIcon == null) {
        break missingId;
      }

      id = R.id.imageViewPreferredPaymentMethod;
      ImageView imageViewPreferredPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPreferredPaymentMethod == null) {
        break missingId;
      }

      id = R.id.imageViewPreferredPaymentMethodCard;
      ImageView imageViewPreferredPaymentMethodCard = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPreferredPaymentMethodCard == null) {
        break missingId;
      }

      id = R.id.imgBankLogo;
      ImageView imgBankLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgBankLogo == null) {
        break missingId;
      }

      id = R.id.layBankDetails1;
      LinearLayout layBankDetails1 = ViewBindings.findChildViewById(rootView, id);
      if (layBankDetails1 == null) {
        break missingId;
      }

      id = R.id.layDiscount;
      LinearLayout layDiscount = ViewBindings.findChildViewById(rootView, id);
      if (layDiscount == null) {
        break missingId;
      }

      id = R.id.linearLayoutToolbar;
      RelativeLayout linearLayoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutToolbar == null) {
        break missingId;
      }

      id = R.id.merchantLogoImageView;
      ImageView merchantLogoImageView = ViewBindings.findChildViewById(rootView, id);
      if (merchantLogoImageView == null) {
        break missingId;
      }

      id = R.id.nestedScrollViewPaymentDetails;
      NestedScrollView nestedScrollViewPaymentDetails = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollViewPaymentDetails == null) {
        break missingId;
      }

      id = R.id.otherPaymentMethod;
      TextView otherPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (otherPaymentMethod == null) {
        break missingId;
      }

      id = R.id.otherPaymentMethodLayout;
      RelativeLayout otherPaymentMethodLayout = ViewBindings.findChildViewById(rootView, id);
      if (otherPaymentMethodLayout == null) {
        break missingId;
      }

      id = R.id.otherPaymentMethodRecyclerView;
      RecyclerView otherPaymentMethodRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (otherPaymentMethodRecyclerView == null) {
        break missingId;
      }

      id = R.id.paymentDetailsCardView;
      CardView paymentDetailsCardView = ViewBindings.findChildViewById(rootView, id);
      if (paymentDetailsCardView == null) {
        break missingId;
      }

      id = R.id.preferredPaymentMethodLayout;
      RelativeLayout preferredPaymentMethodLayout = ViewBindings.findChildViewById(rootView, id);
      if (preferredPaymentMethodLayout == null) {
        break missingId;
      }

      id = R.id.preferredPaymentMethodRecyclerView;
      RecyclerView preferredPaymentMethodRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (preferredPaymentMethodRecyclerView == null) {
        break missingId;
      }

      id = R.id.primarySourceFund;
      TextView primarySourceFund = ViewBindings.findChildViewById(rootView, id);
      if (primarySourceFund == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.promoTextView;
      TextView promoTextView = ViewBindings.findChildViewById(rootView, id);
      if (promoTextView == null) {
        break missingId;
      }

      id = R.id.radioButton;
      // The inflated view must be an AppCompatRadioButton or a subclass of it; any other class
      // under this ID makes the assignment throw ClassCastException.
      AppCompatRadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.relativeLayout42Banks;
      RelativeLayout relativeLayout42Banks = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout42Banks == null) {
        break missingId;
      }

      id = R.id.relativeLayoutPrimarySourceFund;
      RelativeLayout relativeLayoutPrimarySourceFund = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutPrimarySourceFund == null) {
        break missingId;
      }

      id = R.id.textView42Banks;
      TextView textView42Banks = ViewBindings.findChildViewById(rootView, id);
      if (textView42Banks == null) {
        break missingId;
      }

      id = R.id.textViewHelp;
      TextView textViewHelp = ViewBindings.findChildViewById(rootView, id);
      if (textViewHelp == null) {
        break missingId;
      }

      id = R.id.textViewMerchantName;
      TextView textViewMerchantName = ViewBindings.findChildViewById(rootView, id);
      if (textViewMerchantName == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.textViewTotalPayment;
      TextView textViewTotalPayment = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotalPayment == null) {
        break missingId;
      }

      id = R.id.textViewTransactionId;
      TextView textViewTransactionId = ViewBindings.findChildViewById(rootView, id);
      if (textViewTransactionId == null) {
        break missingId;
      }

      id = R.id.topViewMethod;
      CardView topViewMethod = ViewBindings.findChildViewById(rootView, id);
      if (topViewMethod == null) {
        break missingId;
      }

      id = R.id.txtBankDetails;
      TextView txtBankDetails = ViewBindings.findChildViewById(rootView, id);
      if (txtBankDetails == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means all 38 views were found.
      id = R.id.txtBankName;
      TextView txtBankName = ViewBindings.findChildViewById(rootView, id);
      if (txtBankName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout. The arguments follow the
      // constructor's parameter order exactly.
      return new ActivityPaymentDetailsBinding((RelativeLayout) rootView, backIcon, bankRecyclerView,
          buttonChangePreferredPaymentMethod, buttonChangePreferredPaymentMethodCard,
          cardViewPreferredPaymentMethod, cardViewPreferredPaymentMethodCard,
          cardViewPrimarySourceFund, certificateRecyclerView, imageViewIcon,
          imageViewPreferredPaymentMethod, imageViewPreferredPaymentMethodCard, imgBankLogo,
          layBankDetails1, layDiscount, linearLayoutToolbar, merchantLogoImageView,
          nestedScrollViewPaymentDetails, otherPaymentMethod, otherPaymentMethodLayout,
          otherPaymentMethodRecyclerView, paymentDetailsCardView, preferredPaymentMethodLayout,
          preferredPaymentMethodRecyclerView, primarySourceFund, progressBar, promoTextView,
          radioButton, relativeLayout42Banks, relativeLayoutPrimarySourceFund, textView42Banks,
          textViewHelp, textViewMerchantName, textViewTitle, textViewTotalPayment,
          textViewTransactionId, topViewMethod, txtBankDetails, txtBankName);
    }
    // Turns the numeric ID left in id into its resource name in package:type/entry form, for
    // example one ending in id/txtBankName when that lookup failed, so the message points to the
    // view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException carrying the view name. No binding is created, so callers
    // never receive one with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
