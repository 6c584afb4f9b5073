package com.renvovia.dominos.ui.base;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

/**
 * A result launcher that takes its callback at launch time, so one launcher registered when the
 * screen is built serves every screen it opens. Register it as a field (before the screen is
 * created).
 */
public class ActivityForResult<Input, Result> {

    public interface OnActivityResult<O> {
        void onActivityResult(O result);
    }

    private final ActivityResultLauncher<Input> launcher;
    private OnActivityResult<Result> onActivityResult;

    private ActivityForResult(ActivityResultCaller caller, ActivityResultContract<Input, Result> contract) {
        launcher = caller.registerForActivityResult(contract, this::deliver);
    }

    /** A launcher for starting activities and getting their ActivityResult. */
    public static ActivityForResult<Intent, ActivityResult> registerActivityForResult(ActivityResultCaller caller) {
        return new ActivityForResult<>(caller, new ActivityResultContracts.StartActivityForResult());
    }

    /** Launches the input; its result goes to this callback only. */
    public void launch(Input input, OnActivityResult<Result> onActivityResult) {
        this.onActivityResult = onActivityResult;
        launcher.launch(input);
    }

    private void deliver(Result result) {
        OnActivityResult<Result> callback = onActivityResult;
        onActivityResult = null;
        if (callback != null) {
            callback.onActivityResult(result);
        }
    }
}
