/*
 * Robolectric tests of the menu under each AdConfig.adNetwork value. They launch it, click its
 * buttons, check the started intents and the latest dialog, and tell which ad showed from log
 * lines the ad classes write. Any test that changes AdConfig must undo it: resetNetwork restores
 * adNetwork after each test, and tests that blank an id restore it themselves.
 */
package com.android.pianotilesgame;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.MobileAds;
import com.pianojr.katieangel.R;
import com.startapp.sdk.ads.banner.Mrec;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {

    /**
     * The share text must end with this link, and the rate button must open it exactly.
     */
    private static final String STORE_LINK = "https://play.google.com/store/apps/details?id=com.example.tilesgame";

    @After
    public void resetNetwork() {
        AdConfig.adNetwork = "1";
    }

    private static MenuActivity launch() {
        MenuActivity menu = Robolectric.setupActivity(MenuActivity.class);
        // setupActivity ends with the activity resumed. idle() then runs the work that the ad and
        // consent classes post to the main looper, so their callbacks have fired before any
        // assert.
        shadowOf(Looper.getMainLooper()).idle();
        return menu;
    }

    private static String text(MenuActivity menu, int id) {
        return ((TextView) menu.findViewById(id)).getText().toString();
    }

    /**
     * Logs gather across every launch within one test, so a match may come from an earlier launch.
     */
    private static boolean logged(String tag, String text) {
        return ShadowLog.getLogs().stream().anyMatch(log -> log.tag.equals(tag) && log.msg.contains(text));
    }

    // Also the README's start command: saves what the user sees first to target/menu.png.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void start() throws Exception {
        MenuActivity menu = launch();
        for (int id : new int[] {R.id.viewData, R.id.createData, R.id.gen_iklan}) {
            assertTrue(menu.findViewById(id).isShown());
        }
        // Preferences start empty in each test, so the consent dialog is up on the first launch.
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        // The menu caps Google ad content at rating "G" in the shared request configuration.
        assertEquals("G", MobileAds.getRequestConfiguration().getMaxAdContentRating());
        View screen = menu.getWindow().getDecorView();
        // Draws the dialog's window over the activity's into one screen-sized bitmap. NATIVE
        // graphics mode makes this drawing produce real pixels for the PNG.
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(shot));
        consent.getWindow().getDecorView().draw(new Canvas(shot));
        File file = new File("target/menu.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }

    @Test
    public void declinedConsentLeavesTheMenuAndIsAskedAgainUntilAccepted() {
        MenuActivity menu = launch();
        // Declining finishes the menu, and the next launch asks again. After the accept, reset()
        // clears the latest dialog, so null after the third launch means no dialog was shown and
        // the acceptance persisted.
        ShadowDialog.getLatestDialog().findViewById(R.id.decline_button).performClick();
        assertTrue(menu.isFinishing());
        launch();
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        consent.findViewById(R.id.accept_button).performClick();
        assertFalse(consent.isShowing());
        ShadowDialog.reset();
        launch();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void consentFormIsLoadedAndShown() {
        // consentForm is a private menu field, read by reflection. The form class logs "Form
        // shown" from its show method.
        assertNotNull(ReflectionHelpers.getField(launch(), "consentForm"));
        assertTrue(logged("Consent", "Form shown"));
    }

    @Test
    public void admobNativeAdShowsItsCardAndAFailureHidesIt() {
        MenuActivity menu = launch();
        assertEquals(View.GONE, menu.findViewById(R.id.cd_fan).getVisibility());
        assertEquals(View.VISIBLE, menu.findViewById(R.id.iklannative).getVisibility());

        // An empty id makes AdLoader post a failure. The activity is only created, and the view
        // forced VISIBLE, so GONE after idle() can come only from the failure handler. The id is
        // restored before asserting, so a failed assert cannot leave it blank.
        String id = AdConfig.admobNativeId;
        AdConfig.admobNativeId = "";
        menu = Robolectric.buildActivity(MenuActivity.class).create().get();
        menu.findViewById(R.id.iklannative).setVisibility(View.VISIBLE);
        shadowOf(Looper.getMainLooper()).idle();
        AdConfig.admobNativeId = id;
        assertEquals(View.GONE, menu.findViewById(R.id.iklannative).getVisibility());
    }

    @Test
    public void facebookNativeAdFillsItsViewsAndLogsTouches() {
        AdConfig.adNetwork = "2";
        MenuActivity menu = launch();
        // With network "2", the posted load succeeds with sample texts, so the texts are filled
        // and the AdChoices container gets one child.
        assertEquals(View.VISIBLE, menu.findViewById(R.id.cd_fan).getVisibility());
        assertEquals(1, ((ViewGroup) menu.findViewById(R.id.ad_choices_container)).getChildCount());
        for (int id : new int[] {R.id.native_ad_title, R.id.native_ad_body, R.id.native_ad_social_context,
                R.id.native_ad_call_to_action}) {
            assertFalse(text(menu, id).isEmpty());
        }
        assertEquals("Sponsored", text(menu, R.id.native_ad_sponsored_label));
        // The touch reaches the listener that NativeAd set on its registered views, and that
        // listener logs under MenuActivity.TAG.
        menu.findViewById(R.id.native_ad_call_to_action).dispatchTouchEvent(
                MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertTrue(logged(MenuActivity.TAG, "Call to action button clicked"));

        // An empty placement id makes the load call onError instead, so the container stays empty
        // and the title stays blank.
        String id = AdConfig.facebookNativeId;
        AdConfig.facebookNativeId = "";
        menu = launch();
        AdConfig.facebookNativeId = id;
        assertEquals(0, ((ViewGroup) menu.findViewById(R.id.ad_choices_container)).getChildCount());
        assertTrue(text(menu, R.id.native_ad_title).isEmpty());
    }

    @Test
    public void startAppMrecIsCentredInItsBanner() {
        AdConfig.adNetwork = "3";
        MenuActivity menu = launch();
        assertEquals(View.GONE, menu.findViewById(R.id.cd_fan).getVisibility());
        // banner_start must hold the Mrec as its first child, centred across by its RelativeLayout
        // rule.
        View mrec = ((ViewGroup) menu.findViewById(R.id.banner_start)).getChildAt(0);
        assertTrue(mrec instanceof Mrec);
        assertEquals(RelativeLayout.TRUE,
                ((RelativeLayout.LayoutParams) mrec.getLayoutParams()).getRule(RelativeLayout.CENTER_HORIZONTAL));
    }

    @Test
    public void shareSendsTheShareTextAndStoreLink() {
        MenuActivity menu = launch();
        // createData is the share button. Its text is the shareit string followed directly by the
        // store link.
        menu.findViewById(R.id.createData).performClick();
        Intent share = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals(menu.getString(R.string.shareit) + STORE_LINK, share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void rateOpensTheStoreLink() {
        MenuActivity menu = launch();
        // gen_iklan is the rate button and views the store link.
        menu.findViewById(R.id.gen_iklan).performClick();
        Intent rate = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(STORE_LINK, rate.getDataString());
    }

    @Test
    public void playStartsTheGameThenShowsTheNetworksInterstitial() {
        // Pairs each network with the log tag of its interstitial. The Google and Facebook classes
        // log "Interstitial shown" and StartApp logs "Ad shown", so all of them match "shown".
        for (String[] network : new String[][] {{"1", "MobileAds"}, {"2", "FacebookAds"}, {"3", "StartApp"}}) {
            AdConfig.adNetwork = network[0];
            MenuActivity menu = launch();
            // viewData must start MainActivity. Using the tag as the assertion message names the
            // network that failed.
            menu.findViewById(R.id.viewData).performClick();
            assertEquals(MainActivity.class.getName(),
                    shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
            assertTrue(network[1], logged(network[1], "shown"));
        }
    }
}
