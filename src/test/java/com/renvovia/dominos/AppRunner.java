package com.renvovia.dominos;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import com.renvovia.dominos.data.network.NetworkHandler;
import com.renvovia.dominos.data.network.ServicesApi;
import com.renvovia.dominos.data.pref.PrefUtils;
import com.renvovia.dominos.data.db.model.UserSignUp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import server.OrderingBackend;

/**
 * Runs the app the way a device would under Robolectric: the ordering backend stand-in on this
 * machine, the app pointed at it, each activity the app starts opened from the intent it used,
 * with the main looper and the app's network threads given time in between.
 */
public class AppRunner {
    public final OrderingBackend backend;
    public final Application app;
    public Activity current;
    private final String vmName;

    public AppRunner() throws Exception {
        // On a device Retrofit hands replies to the main thread; it picks that platform by this
        // property, so the host says what a device would.
        vmName = System.setProperty("java.vm.name", "Dalvik");
        backend = new OrderingBackend(0);
        backend.start();
        System.setProperty("shop.api.url", backend.baseUrl());
        app = RuntimeEnvironment.getApplication();
        freshPrefs();
        // The animation clock remembers, per thread, the last time it read; the clock of an
        // earlier test may have run far ahead of this one's, and would hold scrolls (a pager's
        // page change) still until this test's clock caught up. A new device reads it anew.
        android.view.animation.AnimationUtils.unlockAnimationClock();
        android.view.animation.AnimationUtils.currentAnimationTimeMillis();
        // The system starts the manifest's providers with the app; Robolectric leaves that to us.
        Robolectric.setupContentProvider(com.facebook.internal.FacebookInitProvider.class,
                "com.renvovia.dominos.FacebookInitProvider");
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        // A device's package is signed; sign-up logs the key hash Facebook login is registered with.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new android.content.pm.Signature[] {new android.content.pm.Signature("3082")};
    }

    /** A new install: the prefs singletons, kept across tests in one process, hold no earlier app. */
    private static void freshPrefs() {
        try {
            java.lang.reflect.Field sole = com.renvovia.dominos.data.pref.PrefUtils.class.getDeclaredField("sSoleInstance");
            sole.setAccessible(true);
            sole.set(null, null);
            java.lang.reflect.Field named = com.renvovia.dominos.data.pref.PrefUtils.class.getDeclaredField("sNamedInstances");
            named.setAccessible(true);
            ((java.util.Map<?, ?>) named.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Registers, activates and logs in a customer through the app's API, stored as LoginActivity stores it after auth. */
    public UserSignUp logIn(String email, String firstName, String phone, String ext) throws IOException {
        ServicesApi api = NetworkHandler.getApi();
        api.registerUser("en", email, "secret12", "secret12", "Ms.", firstName, "Lee", "5/3/1990", "", phone, "m",
                false, ext, "", "").execute();
        api.activateCustomer("en", email, backend.lastCode(email)).execute();
        UserSignUp u = api.loginUser("en", email, "secret12", true, false, "", "", "").execute().body().getData();
        PrefUtils p = PrefUtils.getInstance(app);
        p.put(u);
        p.put("Customer_ID", u.getCustomer_id());
        p.put("isRegisteredOnQuarilor", false);
        p.put("Customer_Email", u.getEmail());
        p.put("customer_name", u.getFirstname());
        p.put("Customer_Phone", u.getContactNumber());
        p.putUserLogin(true);
        return u;
    }

    public void stop() {
        backend.stop();
        System.setProperty("java.vm.name", vmName);
        freshPrefs();
    }

    /** Opens an activity from its intent, as the system would. */
    public Activity open(Intent intent) {
        ActivityController<? extends Activity> controller =
                Robolectric.buildActivity(activityClass(intent), intent).setup();
        current = controller.get();
        settle(300);
        return current;
    }

    @SuppressWarnings("unchecked")
    private Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Lets the clock, the main looper and the network threads run for about {@code ms}. */
    public void settle(long ms) {
        for (long t = 0; t < ms; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Waits up to {@code ms} for the app to start an activity; opens it, or returns null. */
    public Activity follow(long ms) {
        for (long t = 0; t < ms; t += 100) {
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                Activity a = open(next);
                report(a);
                return a;
            }
            settle(100);
        }
        return null;
    }

    /** Waits up to {@code ms} for a text holding {@code text} to come into sight on {@code activity}, drawing a frame each time as a device does (a pager scrolls as it draws). */
    public void await(Activity activity, String text, long ms) {
        View root = activity.getWindow().getDecorView();
        Bitmap frame = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        for (long t = 0; t < ms; t += 100) {
            root.draw(new Canvas(frame));
            if (inSight(root, text)) return;
            settle(100);
        }
        throw new AssertionError("no \"" + text + "\" in sight within " + ms + " ms: " + texts(activity));
    }

    private static boolean inSight(View v, String text) {
        if (!v.isShown()) return false;
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return v.getGlobalVisibleRect(new Rect());
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) if (inSight(g.getChildAt(i), text)) return true;
        }
        return false;
    }

    /** The texts a person sees on the screen. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (!v.isShown()) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    /** Prints the screen (activity and visible texts), saves a screenshot under target/ and checks it; a shown dialog too. */
    public void report(Activity activity) {
        settle(500);
        show(activity.getClass().getSimpleName(), activity.getWindow().getDecorView());
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing()) dialog();
    }

    /** The dialog on the screen, printed, saved and checked as a screen is. */
    public Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d == null || !d.isShowing()) throw new AssertionError("no dialog on " + current);
        settle(100);
        show((current == null ? "" : current.getClass().getSimpleName()) + "-dialog", d.getWindow().getDecorView());
        return d;
    }

    private void show(String name, View root) {
        List<String> shown = new ArrayList<>();
        collect(root, shown);
        System.out.println("SCREEN " + name + " " + shown);
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File dir = new File("target/screens");
            dir.mkdirs();
            try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (Exception e) {
                System.out.println("no screenshot of " + name + ": " + e);
            }
        }
        List<View> texts = new ArrayList<>();
        List<String> faults = new ArrayList<>();
        check(root, texts, faults);
        for (int i = 0; i < texts.size(); i++) {
            for (int j = i + 1; j < texts.size(); j++) {
                Rect a = new Rect(), b = new Rect();
                texts.get(i).getGlobalVisibleRect(a);
                texts.get(j).getGlobalVisibleRect(b);
                if (Rect.intersects(a, b)) faults.add(describe(texts.get(i)) + " overlaps " + describe(texts.get(j)));
            }
        }
        if (!faults.isEmpty()) throw new AssertionError(name + ": " + String.join("; ", faults));
    }

    /** Gathers the visible texts, and a fault for each visible control that has no size to press or text broken inside a word. */
    private static void check(View v, List<View> texts, List<String> faults) {
        if (!v.isShown()) return;
        if ((v.isClickable() || v.hasOnClickListeners()) && (v.getWidth() == 0 || v.getHeight() == 0)) {
            faults.add(describe(v) + " takes clicks but is " + v.getWidth() + "x" + v.getHeight());
        }
        if (v instanceof TextView && ((TextView) v).getText().toString().trim().length() > 0
                && v.getGlobalVisibleRect(new Rect())) {
            texts.add(v);
            int lines = 0, words = ((TextView) v).getText().toString().trim().split("\\s+").length;
            android.text.Layout l = ((TextView) v).getLayout();
            for (int i = 0; l != null && i < l.getLineCount(); i++) {
                if (l.getText().subSequence(l.getLineStart(i), l.getLineEnd(i)).toString().trim().length() > 0) lines++;
            }
            if (lines > words) faults.add(describe(v) + " breaks inside a word (" + lines + " lines)");
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) check(g.getChildAt(i), texts, faults);
        }
    }

    private static String describe(View v) {
        String id = v.getId() == View.NO_ID ? "" : v.getResources().getResourceEntryName(v.getId());
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        return v.getClass().getSimpleName() + (id.isEmpty() ? "" : "#" + id) + text;
    }

    /** Clicks a view of the dialog on the screen, or else of the screen, as a finger would. */
    public void click(int id) {
        Dialog d = ShadowDialog.getLatestDialog();
        View v = d != null && d.isShowing() ? d.findViewById(id) : null;
        if (v == null) v = current.findViewById(id);
        if (v == null) throw new AssertionError("no view " + id + " on " + current);
        v.performClick();
        settle(300);
    }

    /** Presses the control that shows {@code text}, on the dialog on the screen or else on the screen. */
    public void clickText(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        View v = d != null && d.isShowing() ? withText(d.getWindow().getDecorView(), text) : null;
        if (v == null) v = withText(current.getWindow().getDecorView(), text);
        if (v == null) throw new AssertionError("no \"" + text + "\" on " + current + ": " + texts(current));
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        settle(300);
    }

    private static View withText(View v, String text) {
        if (!v.isShown()) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = withText(g.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
