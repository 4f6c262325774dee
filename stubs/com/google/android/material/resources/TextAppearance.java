// Stand-in for the material library's text appearance (served by no registry here), read from a TextAppearance style. A font family that names a font resource is loaded
// later on the main looper, as a fetched font arrives; a family name or typeface is there at once.
package com.google.android.material.resources;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.text.TextPaint;

public class TextAppearance {
    // Sorted by id, as obtainStyledAttributes needs.
    private static final int[] ATTRS = {android.R.attr.textSize, android.R.attr.typeface,
            android.R.attr.textColor, android.R.attr.fontFamily};
    private final float textSize;
    private final ColorStateList textColor;
    private final int fontId;
    private Typeface font;
    private boolean fontRequested;

    public TextAppearance(Context context, int style) {
        TypedArray attributes = context.obtainStyledAttributes(style, ATTRS);
        // Only text size, typeface, colour and font family are read here, unlike the material
        // class, which also reads text style, shadow and letter spacing.
        textSize = attributes.getDimension(0, 0);
        textColor = attributes.getColorStateList(2);
        int family = attributes.getResourceId(3, 0);
        boolean fontResource = family != 0 && "font".equals(context.getResources().getResourceTypeName(family));
        fontId = fontResource ? family : 0;
        String familyName = attributes.getString(3);
        if (!fontResource && familyName != null) {
            font = Typeface.create(familyName, Typeface.NORMAL);
        } else {
            int typeface = attributes.getInt(1, 0);
            font = typeface == 1 ? Typeface.SANS_SERIF : typeface == 2 ? Typeface.SERIF
                    : typeface == 3 ? Typeface.MONOSPACE : Typeface.DEFAULT;
        }
        attributes.recycle();
    }

    /** Sets the paint's size and typeface, and tells the callback of the font. */
    public void updateMeasureState(Context context, TextPaint paint, TextAppearanceFontCallback callback) {
        paint.setTextSize(textSize);
        paint.setTypeface(font);
        if (fontId == 0 || fontRequested) {
            callback.onFontRetrieved(font, true);
            return;
        }
        fontRequested = true;
        // This stub loads a font resource with Resources.getFont posted to the main looper, unlike
        // the material class, which loads it through ResourcesCompat with its own callback.
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                font = context.getResources().getFont(fontId);
            } catch (Resources.NotFoundException e) {
                callback.onFontRetrievalFailed(1);
                return;
            }
            paint.setTypeface(font);
            callback.onFontRetrieved(font, false);
        });
    }

    /** As updateMeasureState, and sets the paint's colour for its drawable state. */
    public void updateDrawState(Context context, TextPaint paint, TextAppearanceFontCallback callback) {
        updateMeasureState(context, paint, callback);
        paint.setColor(textColor == null ? Color.BLACK
                : textColor.getColorForState(paint.drawableState, textColor.getDefaultColor()));
    }
}
