// Stand-in for Anko's AlertBuilder (org.jetbrains.anko, not served on Maven): the members the
// payment SDK calls. Java, so that isCancelable reads as a property while setCancelable(...) can
// also be called, as Anko's callers do both.
package org.jetbrains.anko;

import android.content.Context;
import android.content.DialogInterface;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface AlertBuilder<D extends DialogInterface> {
    Context getCtx();
    CharSequence getTitle();
    void setTitle(CharSequence title);
    CharSequence getMessage();
    void setMessage(CharSequence message);
    boolean isCancelable();
    void setCancelable(boolean value);
    void positiveButton(String buttonText, Function1<? super DialogInterface, Unit> onClicked);
    void positiveButton(int buttonTextResource, Function1<? super DialogInterface, Unit> onClicked);
    void negativeButton(String buttonText, Function1<? super DialogInterface, Unit> onClicked);
    void negativeButton(int buttonTextResource, Function1<? super DialogInterface, Unit> onClicked);
    D build();
    D show();
}
