/*
 * Binds the activity_language layout. inflate creates the views and passes the root to bind, which
 * finds two buttons and a title text view by id and returns them with the ConstraintLayout root.
 * Lookups run in a fixed order, and the first missing view ends bind with a NullPointerException
 * naming that id. A root of another type fails the final cast.
 */
package com.renvovia.dominos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovia.dominos.R;

public final class ActivityLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnEnglish;

  @NonNull
  public final Button btnIndonesia;

  @NonNull
  public final TextView title;

  /**
   * The two Button parameters share a type, so their order here must match the call in bind, or
   * the fields would swap silently.
   */
  private ActivityLanguageBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnEnglish,
      @NonNull Button btnIndonesia, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnEnglish = btnEnglish;
    this.btnIndonesia = btnIndonesia;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the root by hand, so a true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btn_english;
      Button btnEnglish = ViewBindings.findChildViewById(rootView, id);
      if (btnEnglish == null) {
        break missingId;
      }

      id = R.id.btn_indonesia;
      Button btnIndonesia = ViewBindings.findChildViewById(rootView, id);
      if (btnIndonesia == null) {
        break missingId;
      }

      // Checked last, so its id is reported only when both buttons were found.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ActivityLanguageBinding((ConstraintLayout) rootView, btnEnglish, btnIndonesia,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
