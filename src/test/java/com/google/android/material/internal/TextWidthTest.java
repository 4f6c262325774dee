package com.google.android.material.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.solmeto.flappyremote.SettingsActivity;

import r3.d_2;

@RunWith(RobolectricTestRunner.class)
public class TextWidthTest {
    private final Context context = Robolectric.setupActivity(SettingsActivity.class);
    private int changes, stateChanges;
    private int[] state = {android.R.attr.state_enabled};
    private final i_2.b_2 delegate = new i_2.b_2() {
        public int[] getState() {
            return state;
        }

        public boolean onStateChange(int[] newState) {
            stateChanges++;
            return true;
        }

        public void a() {
            changes++;
        }
    };
    private final i_2 helper = new i_2(delegate);

    @Test
    public void theWidthIsKeptUntilStaleAndANewAppearanceChangesPaintAndTellsTheDelegate() {
        float width = helper.f("score");
        assertEquals(width, helper.f("a longer score"), 0);
        d_2 large = new d_2(context, android.R.style.TextAppearance_Large);
        helper.h(large, context);
        assertEquals(1, changes);
        assertEquals(1, stateChanges);
        float largeWidth = helper.f("score");
        assertTrue(largeWidth > width);
        helper.h(large, context);
        assertEquals(1, changes);
        helper.i(true);
        assertTrue(helper.f("a longer score") > largeWidth);
        int enabledColor = helper.e().getColor();
        helper.e().drawableState = new int[0];
        helper.j(context);
        assertNotEquals(enabledColor, helper.e().getColor());
    }

    @Test
    public void aFontThatArrivesLaterMarksTheWidthStaleAndTellsTheDelegate() {
        int style = context.getResources().getIdentifier("TextAppearance.Game", "style", context.getPackageName());
        helper.h(new d_2(context, style), context);
        assertEquals(1, changes);
        float width = helper.f("score");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, changes);
        assertNotEquals(width, helper.f("score"), 0);
    }
}
