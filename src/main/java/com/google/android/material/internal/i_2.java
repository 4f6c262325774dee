package com.google.android.material.internal;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;

import java.lang.ref.WeakReference;

import r3.d_2;
import r3.f_2;

/**
 * Keeps a TextPaint and caches its measured text width; d marks the cached width as stale so the
 * next f call measures again.
 */
public class i_2 {

    public interface b_2 {
        int[] getState();

        boolean onStateChange(int[] iArr);

        void a();
    }

    private d_2 f;
    private float c;
    private final TextPaint a = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Held weakly so this helper does not keep the delegate alive; every use must allow get() to
     * return null.
     */
    private WeakReference<b_2> e = new WeakReference<>(null);
    private boolean d = true;

    private final f_2 b = new f_2() {
        @Override
        public void a(int i) {
            i_2.this.d = true;
            b_2 delegate = i_2.this.e.get();
            if (delegate != null) {
                delegate.a();
            }
        }

        @Override
        public void b(Typeface typeface, boolean z) {
            // When z is true, neither the cached width nor the delegate is touched.
            if (z) {
                return;
            }
            i_2.this.d = true;
            b_2 delegate = i_2.this.e.get();
            if (delegate != null) {
                delegate.a();
            }
        }
    };

    public i_2(b_2 delegate) {
        g(delegate);
    }

    private float c(CharSequence charSequence) {
        // Null text counts as width 0.
        if (charSequence == null) {
            return 0.0f;
        }
        return a.measureText(charSequence, 0, charSequence.length());
    }
    public d_2 d() {
        return f;
    }

    public TextPaint e() {
        return a;
    }

    /**
     * When the cache is not stale, c is returned whatever str is, so callers must call i(true)
     * after changing the text.
     */
    public float f(String str) {
        if (!d) {
            return c;
        }
        float measureTextWidth = c(str);
        c = measureTextWidth;
        d = false;
        return measureTextWidth;
    }

    public void g(b_2 delegate) {
        e = new WeakReference<>(delegate);
    }

    /**
     * Does nothing when the same appearance is set again. drawableState is set after o and before
     * n, so n runs with the delegate's current state on the paint.
     */
    public void h(d_2 textAppearance, Context context) {
        if (this.f != textAppearance) {
            this.f = textAppearance;
            if (textAppearance != null) {
                textAppearance.o(context, a, b);
                b_2 delegate2 = e.get();
                if (delegate2 != null) {
                    a.drawableState = delegate2.getState();
                }
                textAppearance.n(context, a, b);
                d = true;
            }
            b_2 delegate3 = e.get();
            if (delegate3 != null) {
                delegate3.a();
                delegate3.onStateChange(delegate3.getState());
            }
        }
    }

    public void i(boolean z) {
        d = z;
    }

    public void j(Context context) {
        f.n(context, a, b);
    }
}
