package com.renvovia.dominos;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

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

    /** Prints the screen (activity and visible texts) and saves a screenshot under target/. */
    public void report(Activity activity) {
        settle(500);
        String name = activity.getClass().getSimpleName();
        System.out.println("SCREEN " + name + " " + texts(activity));
        View root = activity.getWindow().getDecorView().getRootView();
        if (root.getWidth() == 0 || root.getHeight() == 0) return;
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

    /** Clicks a view of the current screen, as a finger would. */
    public void click(int id) {
        View v = current.findViewById(id);
        if (v == null) throw new AssertionError("no view " + id + " on " + current);
        v.performClick();
        settle(300);
    }
}
