/*
 * Hosts the game layout and a banner ad, and runs a consent flow through static helpers that other
 * activities can call. onCreate sets up the ads SDK, loads the banner and then calls initConsent,
 * which requests an update of consentInfo. On success, requestConsentUpdate loads a form;
 * onConsentFormLoaded stores it and shows it while consentInfo.c() returns 2, and each dismissal
 * asks for a new load. Because consentInfo and consentForm are static, SettingsActivity can reopen
 * the stored form through showConsentForm.
 */
package com.solmeto.flappyremote;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;

import java.util.Collections;

import app.game.ItemLayoutIds;
import app.game.ViewIds;

import y3.b_2;
import y3.c_2;
import y3.d_2;
import y3.e_2;
import y3.f_2;

public class MainActivity extends Activity {

    /**
     * Static so that the static callbacks and other activities share the same object.
     */
    private static c_2 consentInfo;
    private static b_2 consentForm;
    private AdView adView;

    public static void initConsent(Activity activity){
        d_2 parameters = new d_2
                .a_2()
                .b(false)
                .a();
        consentInfo = f_2.a(activity);
        consentInfo.b(
                activity,
                parameters,
                () -> MainActivity.startAdsIfAllowed(activity),
                MainActivity::logConsentUpdateError);
    }

    private static void startAdsIfAllowed(Activity activity) {
        // A new form is only loaded when consentInfo.a() is true; otherwise the flow stops here.
        if (consentInfo.a()) {
            requestConsentUpdate(activity);
        }
    }

    private static void logConsentUpdateError(e_2 formError) {
        Log.e("RGPD", formError.a());
    }

    private static void onConsentFormDismissed(Activity activity, e_2 formError) {
        if (consentInfo.c() == 3) {
            Log.e("RGPD","App can start requesting ads.");
        }
        // The form is loaded again after every dismissal, so it is shown again while
        // consentInfo.c() still returns 2.
        requestConsentUpdate(activity);
    }

    private static void onConsentFormLoaded(Activity activity, b_2 cForm) {
        // The consent form was successfully obtained.
        consentForm = cForm;
        // Show the consent form for consent status 2.
        if (consentInfo.c() == 2) {
            // The form is stored even when it is not shown, so showConsentForm can open it later.
            cForm.a(
                    activity,
                    formError -> onConsentFormDismissed(activity,formError));
        }
    }

    private static void logConsentFormError(e_2 formError) {
        Log.e("RGPD",formError.a());
    }

    private static void onPrivacyFormDone(Activity activity, e_2 formError) {
        requestConsentUpdate(activity);
    }

    /**
     * A function to update the RGPD consent
     */
    public static void requestConsentUpdate(Activity activity) {
        try {
            f_2.b(
                    activity,
                    consentForm -> onConsentFormLoaded(activity, consentForm),
                    formError -> logConsentFormError(formError));
        }
        catch (Exception ex)
        {
            // Any exception from loading the form is printed and ignored, so the activity keeps
            // running without a form.
            ex.printStackTrace();
        }
    }

    /**
     * A Function to allow to user to insert his consent
     */
    public static void showConsentForm(Activity activity) {
        // Does nothing until a form has been loaded and stored.
        if (consentForm!=null) {
            consentForm.a(activity,
                    (formError -> onPrivacyFormDone(activity, formError)));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Asked for before setContentView, since a window feature has to be requested before
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(ItemLayoutIds.activity_main);

        MobileAds.initialize(this);
        RequestConfiguration configuration =  new RequestConfiguration.Builder()
                .setTestDeviceIds(Collections.singletonList("YOUR_TEST_DEVICE_ID"))
                .build();
        MobileAds.setRequestConfiguration(configuration);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView = findViewById(ViewIds.ad_view_main);
        adView.loadAd(adRequest);

        // Runs after the banner request, so the consent flow starts only after the ad SDK is set
        // up.
        initConsent(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ((GameManager) findViewById(ViewIds.game_manager)).resumeGame();
    }
}
