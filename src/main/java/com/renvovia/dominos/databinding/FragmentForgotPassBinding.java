/*
 * Wraps the fragment_forgot_pass layout, whose only bound view is its FrameLayout root. No child
 * ids are looked up. inflate creates the tree, attaches it by hand if asked, and hands the root to
 * bind, which checks it for null and casts it.
 */
package com.renvovia.dominos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvovia.dominos.R;

public final class FragmentForgotPassBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private FragmentForgotPassBinding(
            @NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentForgotPassBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentForgotPassBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, so the returned view is the layout root even when the caller wants
        // it attached.
        View root = inflater.inflate(R.layout.fragment_forgot_pass, parent, false);
        // Requires a non-null parent when true; otherwise addView on null throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentForgotPassBinding bind(@NonNull View rootView) {
        // The only validation this binding does: a null root throws a NullPointerException with
        // the message "rootView", so getRoot never returns null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast fails with a ClassCastException for a root of any type other than FrameLayout.
        return new FragmentForgotPassBinding((FrameLayout) rootView);
    }
}
