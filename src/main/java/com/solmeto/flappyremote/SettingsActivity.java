/*
 * Shows the settings layout with a banner ad and a menu whose back item finishes the activity and
 * whose privacy item reopens the consent form through MainActivity.showConsentForm.
 */
package com.solmeto.flappyremote;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;

import java.util.Collections;

import app.game.ItemLayoutIds;
import app.game.MenuIds;
import app.game.ViewIds;

public class SettingsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ItemLayoutIds.activity_settings);

        // Each activity sets up the ads SDK and the test device configuration before loading its
        // own banner.
        MobileAds.initialize(this);
        RequestConfiguration configuration =  new RequestConfiguration.Builder()
                .setTestDeviceIds(Collections.singletonList("YOUR_TEST_DEVICE_ID"))
                .build();
        MobileAds.setRequestConfiguration(configuration);

        AdRequest adRequest = new AdRequest.Builder().build();
        AdView adView = findViewById(ViewIds.ad_view_settings);
        adView.loadAd(adRequest);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu this adds items to the action bar if it is present.
        getMenuInflater().inflate(MenuIds.menu_settings, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == ViewIds.action_back) {
            finish();
            return true;
        }
        if (id == ViewIds.action_privacy) {
            // Relies on MainActivity's static consentForm, so the item does nothing until a form
            // has been loaded there.
            MainActivity.showConsentForm(this);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
