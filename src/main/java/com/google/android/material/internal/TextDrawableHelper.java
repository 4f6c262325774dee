/*
 * Measures text for a drawable and tells its delegate when that measurement may have changed.
 * setTextAppearance applies an appearance's measure and draw state to the shared TextPaint,
 * passing fontCallback so a font that arrives later marks the cached width stale and notifies the
 * delegate. getTextWidth measures only while the stale flag is set and then caches the result; the
 * delegate is reached through a weak reference and skipped once it is gone.
 */
package com.google.android.material.internal;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;

import java.lang.ref.WeakReference;

import com.google.android.material.resources.TextAppearance;
import com.google.android.material.resources.TextAppearanceFontCallback;

/**
 * Keeps a TextPaint and caches its measured text width; textWidthDirty marks the cached width as
 * stale so the next getTextWidth call measures again.
 */
public class TextDrawableHelper {

    public interface TextDrawableDelegate {
        int[] getState();

        boolean onStateChange(int[] iArr);

        void onTextSizeChange();
    }

    private TextAppearance textAppearance;
    private float textWidth;
    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Held weakly so this helper does not keep the delegate alive; every use must allow get() to
     * return null.
     */
    private WeakReference<TextDrawableDelegate> delegate = new WeakReference<>(null);
    private boolean textWidthDirty = true;

    /**
     * Both asynchronous outcomes set the flag before notifying, so a delegate that calls
     * getTextWidth from onTextSizeChange measures again instead of reading the old width.
     */
    private final TextAppearanceFontCallback fontCallback = new TextAppearanceFontCallback() {
        @Override
        public void onFontRetrievalFailed(int reason) {
            TextDrawableHelper.this.textWidthDirty = true;
            TextDrawableDelegate delegate = TextDrawableHelper.this.delegate.get();
            if (delegate != null) {
                delegate.onTextSizeChange();
            }
        }

        @Override
        public void onFontRetrieved(Typeface typeface, boolean fontResolvedSynchronously) {
            // When fontResolvedSynchronously is true, neither the cached width nor the delegate is
            // touched.
            if (fontResolvedSynchronously) {
                return;
            }
            TextDrawableHelper.this.textWidthDirty = true;
            TextDrawableDelegate delegate = TextDrawableHelper.this.delegate.get();
            if (delegate != null) {
                delegate.onTextSizeChange();
            }
        }
    };

    public TextDrawableHelper(TextDrawableDelegate delegate) {
        // Goes through setDelegate, so the delegate is held weakly from the start.
        setDelegate(delegate);
    }

    private float calculateTextWidth(CharSequence charSequence) {
        // Null text counts as width 0.
        if (charSequence == null) {
            return 0.0f;
        }
        // Measures the whole sequence with the paint's current typeface and size.
        return textPaint.measureText(charSequence, 0, charSequence.length());
    }
    public TextAppearance getTextAppearance() {
        return textAppearance;
    }

    public TextPaint getTextPaint() {
        return textPaint;
    }

    /**
     * When the cache is not stale, textWidth is returned whatever text is, so callers must call
     * setTextWidthDirty(true) after changing the text.
     */
    public float getTextWidth(String text) {
        if (!textWidthDirty) {
            return textWidth;
        }
        float measureTextWidth = calculateTextWidth(text);
        textWidth = measureTextWidth;
        // Besides this line, only setTextWidthDirty(false) clears the flag, and it does so without
        // measuring, leaving textWidth as it was.
        textWidthDirty = false;
        return measureTextWidth;
    }

    public void setDelegate(TextDrawableDelegate delegate) {
        // Replaces the reference; fontCallback and setTextAppearance read it at call time, so
        // later notifications go to the new delegate.
        this.delegate = new WeakReference<>(delegate);
    }

    /**
     * Does nothing when the same appearance is set again. drawableState is set after
     * updateMeasureState and before updateDrawState, so updateDrawState runs with the delegate's
     * current state on the paint.
     */
    public void setTextAppearance(TextAppearance textAppearance, Context context) {
        // Compared by identity, so an equal but distinct appearance is applied again. Setting null
        // clears the field and still notifies the delegate, but leaves the paint and the cached
        // width unchanged.
        if (this.textAppearance != textAppearance) {
            this.textAppearance = textAppearance;
            if (textAppearance != null) {
                textAppearance.updateMeasureState(context, textPaint, fontCallback);
                TextDrawableDelegate delegate2 = delegate.get();
                if (delegate2 != null) {
                    textPaint.drawableState = delegate2.getState();
                }
                textAppearance.updateDrawState(context, textPaint, fontCallback);
                // The new appearance may change size or typeface, so the width is measured again
                // on the next getTextWidth.
                textWidthDirty = true;
            }
            TextDrawableDelegate delegate3 = delegate.get();
            if (delegate3 != null) {
                delegate3.onTextSizeChange();
                // Runs for a null appearance too; onStateChange is handed the delegate's own
                // current state.
                delegate3.onStateChange(delegate3.getState());
            }
        }
    }

    public void setTextWidthDirty(boolean textWidthDirty) {
        this.textWidthDirty = textWidthDirty;
    }

    public void updateTextPaintDrawState(Context context) {
        // textAppearance must have been set non-null first, or this throws NullPointerException;
        // the cached width is not marked stale here.
        textAppearance.updateDrawState(context, textPaint, fontCallback);
    }
}
