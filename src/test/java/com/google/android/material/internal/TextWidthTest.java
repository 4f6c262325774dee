/*
 * Checks how TextDrawableHelper caches a text width and reacts to new text appearances, through a
 * delegate that reports a fixed enabled state and counts its size and state callbacks. The first
 * test shows a cached width surviving a different string until the helper is marked dirty, a
 * repeated appearance causing no new callback, and the paint colour following the paint's drawable
 * state. The second shows a font that is delivered only once the main looper idles, which causes a
 * second size callback and a new width.
 */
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

import com.google.android.material.resources.TextAppearance;

@RunWith(RobolectricTestRunner.class)
public class TextWidthTest {
    private final Context context = Robolectric.setupActivity(SettingsActivity.class);
    private int changes, stateChanges;
    /**
     * The state the delegate hands back to the helper; the first test later replaces the paint's
     * drawable state with an empty one to get another colour.
     */
    private int[] state = {android.R.attr.state_enabled};
    private final TextDrawableHelper.TextDrawableDelegate delegate = new TextDrawableHelper.TextDrawableDelegate() {
        public int[] getState() {
            return state;
        }

        public boolean onStateChange(int[] newState) {
            stateChanges++;
            return true;
        }

        public void onTextSizeChange() {
            changes++;
        }
    };
    private final TextDrawableHelper helper = new TextDrawableHelper(delegate);

    @Test
    public void theWidthIsKeptUntilStaleAndANewAppearanceChangesPaintAndTellsTheDelegate() {
        float width = helper.getTextWidth("score");
        // An equal width for a longer string proves the value came from the cache, since nothing
        // has marked it dirty yet.
        assertEquals(width, helper.getTextWidth("a longer score"), 0);
        TextAppearance large = new TextAppearance(context, android.R.style.TextAppearance_Large);
        helper.setTextAppearance(large, context);
        assertEquals(1, changes);
        assertEquals(1, stateChanges);
        float largeWidth = helper.getTextWidth("score");
        assertTrue(largeWidth > width);
        // Setting the same appearance again triggers no new size callback, so the count stays at
        // 1.
        helper.setTextAppearance(large, context);
        assertEquals(1, changes);
        helper.setTextWidthDirty(true);
        assertTrue(helper.getTextWidth("a longer score") > largeWidth);
        int enabledColor = helper.getTextPaint().getColor();
        helper.getTextPaint().drawableState = new int[0];
        helper.updateTextPaintDrawState(context);
        assertNotEquals(enabledColor, helper.getTextPaint().getColor());
    }

    @Test
    public void aFontThatArrivesLaterMarksTheWidthStaleAndTellsTheDelegate() {
        int style = context.getResources().getIdentifier("TextAppearance.Game", "style", context.getPackageName());
        helper.setTextAppearance(new TextAppearance(context, style), context);
        assertEquals(1, changes);
        float width = helper.getTextWidth("score");
        // Idling the main looper delivers the style's font, which counts as the second change and
        // alters the measured width.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, changes);
        assertNotEquals(width, helper.getTextWidth("score"), 0);
    }
}
