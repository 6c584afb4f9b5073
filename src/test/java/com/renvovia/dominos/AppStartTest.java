package com.renvovia.dominos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.renvovia.dominos.ui.home.NewHomeActivity;
import com.renvovia.dominos.ui.language.LanguageActivity;
import com.renvovia.dominos.ui.splash.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start, as the README's start command runs it: splash, the language choice on the
 * first run, home with the offers the backend serves; a second start goes straight home.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStartTest {
    private AppRunner runner;

    @Before
    public void setUp() throws Exception {
        runner = new AppRunner();
    }

    @After
    public void tearDown() {
        runner.stop();
    }

    @Test
    public void firstRunAsksLanguageThenHomeShowsOffers_secondRunGoesHome() {
        Intent launch = new Intent(runner.app, SplashActivity.class)
                .setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        runner.report(runner.open(launch));

        Activity language = runner.follow(5000);
        assertNotNull("splash opens the language choice", language);
        assertEquals(LanguageActivity.class, language.getClass());

        // The person allows location and notifications and picks English.
        shadowOf(runner.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.POST_NOTIFICATIONS);
        runner.click(R.id.btn_english);
        Activity home = runner.follow(5000);
        assertNotNull("the language choice opens home", home);
        assertEquals(NewHomeActivity.class, home.getClass());
        runner.settle(3000);
        runner.report(home);
        String shown = String.join("|", AppRunner.texts(home));
        assertTrue("home shows the backend's offers: " + shown, shown.contains("Extravaganza"));

        // Second start: the saved language skips the choice.
        runner.report(runner.open(launch));
        Activity again = runner.follow(5000);
        assertNotNull(again);
        assertEquals(NewHomeActivity.class, again.getClass());
    }
}
