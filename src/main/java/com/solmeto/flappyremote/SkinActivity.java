/*
 * Lets the player choose a bird skin from a list, saving the choice under "key_original_bitmap" in
 * the default preferences. The best score read from "score_pref" in the "FlappyRemote" file
 * decides how far down the list a choice is accepted, with one entry per five points.
 * onButtonCurrentBird moves the same stored value through 0, 1 and 2, and a banner ad loads at the
 * end of onCreate.
 */
package com.solmeto.flappyremote;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;

import java.util.Collections;

import game.ArrayIds;
import app.game.DrawableIds;
import app.game.ItemLayoutIds;
import app.game.LevelAdapter;
import app.game.MenuIds;
import app.game.TextAppearanceIds;
import app.game.ViewIds;

public class SkinActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {

    private SharedPreferences prefs;
    private LevelAdapter skinAdapter;
    private int bestScore;

    public void onButtonCurrentBird(View view){
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = prefs.edit();
        // Counts the stored value up and wraps it, so 0 becomes 1, 1 becomes 2, and 2 goes to 3
        // and then back to 0.
        int i = prefs.getInt("key_original_bitmap", 0);
        i++;
        if (i>2) {
            i = 0;
        }
        editor.putInt("key_original_bitmap", i);
        editor.apply();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The title is set from a string resource before super.onCreate and the layout.
        this.setTitle(getString(TextAppearanceIds.skin_title));
        super.onCreate(savedInstanceState);
        setContentView(ItemLayoutIds.activity_skin);
        prefs = PreferenceManager.getDefaultSharedPreferences(SkinActivity.this);
        // The saved skin index is used below to mark the selected row, and 0 is used when nothing
        // has been saved yet.
        int pref = prefs.getInt("key_original_bitmap", 0);
        // Read from the same file that GameManager loads the best score from; it is 0 before any
        // score has been stored.
        bestScore = getSharedPreferences("FlappyRemote", MODE_PRIVATE).getInt("score_pref", 0);
        ListView list = findViewById(ViewIds.skin_list);
        String[] values = getResources().getStringArray(ArrayIds.skin_names);
        // The icons hold eight entries and are passed along with the skin names from the string
        // array.
        Integer[] icons = {DrawableIds.skin_score_0, DrawableIds.skin_score_5, DrawableIds.skin_score_10, DrawableIds.skin_score_15, DrawableIds.skin_score_20, DrawableIds.skin_score_25, DrawableIds.skin_score_30, DrawableIds.skin_score_35};
        skinAdapter = new LevelAdapter(this, values, icons);
        skinAdapter.setSelected(pref);
        list.setAdapter(skinAdapter);
        list.setOnItemClickListener(this);

        //Init Ads
        MobileAds.initialize(this);
        RequestConfiguration configuration =  new RequestConfiguration.Builder()
                .setTestDeviceIds(Collections.singletonList("YOUR_TEST_DEVICE_ID"))
                .build();
        MobileAds.setRequestConfiguration(configuration);
        AdRequest adRequest = new AdRequest.Builder().build();
        AdView adView = findViewById(ViewIds.ad_view_skin);
        adView.loadAd(adRequest);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu this adds items to the action bar if it is present.
        getMenuInflater().inflate(MenuIds.menu_skin, menu);
        return true;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // One more skin is unlocked for every 5 points of best score.
        if (position <= bestScore / 5) {
            skinAdapter.setSelected(position);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt("key_original_bitmap", position);
            editor.apply();
            // The adapter is told to redraw, so the new selection shows in the list at once.
            skinAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == ViewIds.action_back) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
