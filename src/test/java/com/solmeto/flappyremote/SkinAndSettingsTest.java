/*
 * Checks SkinActivity: its list of eight skins, which rows the best score under score_pref
 * unlocks, and how a pick is stored under key_original_bitmap and then seen by a newly launched
 * game. It also checks the skin button's cycle and SettingsActivity's banner and privacy menu.
 * Rows come straight from the list's adapter through getView instead of layout, so each check sees
 * a freshly bound view, or a reused one when an existing row view is passed in.
 */
package com.solmeto.flappyremote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.game.ViewIds;
import app.prefs.PrefsUtil;

@RunWith(RobolectricTestRunner.class)
public class SkinAndSettingsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void theSkinScreenListsSkinsUnlocksByBestScoreAndSavesAnUnlockedPick() throws Exception {
        // A best of 12 unlocks rows 0 to 2, since 12 / 5 = 2.
        setBestScore(12);
        SkinActivity skins = Robolectric.setupActivity(SkinActivity.class);
        assertEquals("Skins", skins.getTitle().toString());
        ListView list = skins.findViewById(ViewIds.skin_list);
        assertEquals(8, list.getCount());
        assertEquals("Classic", title(list, 0));
        assertNotNull(((ImageView) row(list, 7).findViewById(ViewIds.iconId)).getDrawable());
        assertTrue(radio(list, 0).isChecked() && radio(list, 2).isEnabled());
        assertFalse(radio(list, 3).isEnabled());
        // Row 5 is still locked, so clicking it leaves the saved skin at 0.
        list.performItemClick(null, 5, 0);
        assertEquals(0, skin());
        list.performItemClick(null, 1, 0);
        assertEquals(1, skin());
        assertTrue(radio(list, 1).isChecked());
        assertFalse(radio(list, 0).isChecked());
        shadowOf(skins).clickMenuItem(ViewIds.action_back);
        assertTrue(skins.isFinishing());

        MainActivity main = StartApp.launch();
        GameManager game = main.findViewById(ViewIds.game_manager);
        Bitmap frame = Bitmap.createBitmap(game.getWidth(), game.getHeight(), Bitmap.Config.ARGB_8888);
        StartApp.frame(game, new Canvas(frame));
        // The newly launched game uses skin 1: its colour is present and the default bird colour
        // is gone.
        assertNotNull(MainActivityTest.find(frame, 0xFFFF7800));
        assertNull(MainActivityTest.find(frame, MainActivityTest.BIRD));
    }

    @Test
    public void aSkinUnlocksAtEachFifthPointAlsoInAReusedRow() {
        for (int best : new int[] {4, 5, 9, 10}) {
            setBestScore(best);
            ListView list = Robolectric.setupActivity(SkinActivity.class).findViewById(ViewIds.skin_list);
            for (int row = 0; row < 8; row++) {
                // Row r is enabled when r <= best / 5. A best of 4 enables row 0 only, 5 and 9
                // enable rows 0 and 1, and 10 enables rows 0 to 2.
                assertEquals(best + " at " + row, row <= best / 5, radio(list, row).isEnabled());
                // Binding each row into the view made for row 7 checks that a reused view is fully
                // reset rather than keeping row 7's state.
                RadioButton reused = list.getAdapter().getView(row, row(list, 7), list).findViewById(ViewIds.radioButtonId);
                assertEquals(best + " reused at " + row, row <= best / 5, reused.isEnabled());
                // Nothing is picked here, so only row 0, the default, is checked.
                assertEquals(row == 0, reused.isChecked());
            }
        }
    }

    @Test
    public void theSkinButtonCyclesTheFirstThreeSkins() {
        SkinActivity skins = Robolectric.setupActivity(SkinActivity.class);
        ViewGroup content = skins.findViewById(android.R.id.content);
        // The first child of the activity's root layout is taken to be the skin button.
        View button = ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        // Starting from skin 0, the clicks give 1, then 2, then back to 0.
        for (int expected : new int[] {1, 2, 0}) {
            button.performClick();
            assertEquals(expected, skin());
        }
    }

    @Test
    public void theSettingsScreenRequestsABannerAndShowsTheConsentFormOnceOneIsLoaded() throws Exception {
        Field form = MainActivity.class.getDeclaredField("consentForm");
        form.setAccessible(true);
        // The static field is cleared so the settings screen starts with none, whatever earlier
        // tests in the process left there.
        form.set(null, null);
        SettingsActivity settings = Robolectric.setupActivity(SettingsActivity.class);
        assertNotNull(((AdView) settings.findViewById(ViewIds.ad_view_settings)).getRequest());
        int shown = y3.b_2.shownCount;
        shadowOf(settings).clickMenuItem(ViewIds.action_privacy);
        // With the field empty, the privacy item leaves the counter unchanged.
        assertEquals(shown, y3.b_2.shownCount);
        StartApp.launch();
        shown = y3.b_2.shownCount;
        shadowOf(settings).clickMenuItem(ViewIds.action_privacy);
        // Once MainActivity has launched, the same menu item raises the counter by one.
        assertEquals(shown + 1, y3.b_2.shownCount);
        shadowOf(settings).clickMenuItem(ViewIds.action_back);
        assertTrue(settings.isFinishing());
    }

    private void setBestScore(int best) {
        // Uses commit rather than apply, so the value is on disk before the activity reads it.
        context.getSharedPreferences("FlappyRemote", Context.MODE_PRIVATE).edit().putInt("score_pref", best).commit();
    }

    private int skin() {
        return PrefsUtil.getPreferences(context).getInt("key_original_bitmap", 0);
    }

    private static View row(ListView list, int position) {
        // A null convertView makes the adapter inflate a new row.
        return list.getAdapter().getView(position, null, list);
    }

    private static String title(ListView list, int position) {
        return ((TextView) row(list, position).findViewById(ViewIds.titleId)).getText().toString();
    }

    private static RadioButton radio(ListView list, int position) {
        return row(list, position).findViewById(ViewIds.radioButtonId);
    }
}
