/*
 * Gives typed access to the faq_item_lay layout: a RelativeLayout root holding a question text, an
 * answer text, an arrow image and a LinearLayout container. The inflate overloads build the tree
 * from the layout resource and pass the root to bind. bind resolves the four children in a fixed
 * order and throws a NullPointerException naming the first id it cannot find, so a binding
 * returned by either path has every public field set.
 */
package com.quarilor.umps.paymentlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarilor.umps.paymentlib.R;

public final class FaqItemLayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageViewArrow;

  @NonNull
  public final LinearLayout linearLayoutFaqItem;

  @NonNull
  public final TextView textViewAnswer;

  @NonNull
  public final TextView textViewQuestion;

  private FaqItemLayBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageViewArrow,
      @NonNull LinearLayout linearLayoutFaqItem, @NonNull TextView textViewAnswer,
      @NonNull TextView textViewQuestion) {
    this.rootView = rootView;
    this.imageViewArrow = imageViewArrow;
    this.linearLayoutFaqItem = linearLayoutFaqItem;
    this.textViewAnswer = textViewAnswer;
    this.textViewQuestion = textViewQuestion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FaqItemLayBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach, so no container supplies layout
    // parameters for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FaqItemLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes only layout parameters. Attachment happens in the addView call below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.faq_item_lay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FaqItemLayBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code below. id still
    // holds the failed id at that point, and construction is skipped.
    missingId: {
      id = R.id.imageViewArrow;
      ImageView imageViewArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageViewArrow == null) {
        break missingId;
      }

      id = R.id.linearLayoutFaqItem;
      LinearLayout linearLayoutFaqItem = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutFaqItem == null) {
        break missingId;
      }

      id = R.id.textViewAnswer;
      TextView textViewAnswer = ViewBindings.findChildViewById(rootView, id);
      if (textViewAnswer == null) {
        break missingId;
      }

      id = R.id.textViewQuestion;
      TextView textViewQuestion = ViewBindings.findChildViewById(rootView, id);
      if (textViewQuestion == null) {
        break missingId;
      }

      // Construction happens only after all four lookups succeed. The cast requires the layout's
      // root to be a RelativeLayout.
      return new FaqItemLayBinding((RelativeLayout) rootView, imageViewArrow, linearLayoutFaqItem,
          textViewAnswer, textViewQuestion);
    }
    // getResourceName gives the package:id/entry text. For example, it ends in id/textViewAnswer
    // when that view is absent, so the exception names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
