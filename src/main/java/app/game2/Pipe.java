/*
 * Models one pipe obstacle that scrolls left: a lower pipe rising from the bottom and an upper
 * pipe hanging from the top, each topped by a wider cap, with a fixed-height opening between them
 * at a random height. move shifts it by speed and tells the PipeCallback either its two collision
 * rectangles or that it has left the screen. draw stretches one skin bitmap, chosen from a stored
 * preference, over all four parts.
 */
package app.game2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import java.util.ArrayList;
import java.util.Random;

import app.game.DimenIds;
import app.game.DrawableIds;
import app.prefs.PrefsUtil;

public class Pipe {

    private final int startX, height;
    private final PipeCallback listener;
    private Bitmap bitmap;
    private int x, width, speed, gapHeight, gapY;
    private final int capHeight, padding, minGap;
    private Paint paint;

    public Pipe(Context context, int i, int j, PipeCallback listener) {
        // context must be assigned before loadBitmap, which reads preferences and resources
        // through it.
        this.context = context;
        loadBitmap();
        height = i;
        startX = j;
        this.listener = listener;
        x = startX;
        width = (int) context.getResources().getDimension(DimenIds.dimen14);
        speed = (int) context.getResources().getDimension(DimenIds.dimen13);
        gapHeight = (int) context.getResources().getDimension(DimenIds.dimen12);
        capHeight = (int) context.getResources().getDimension(DimenIds.dimen9);
        padding = (int) context.getResources().getDimension(DimenIds.dimen8);
        minGap = (int) context.getResources().getDimension(DimenIds.dimen11);
        try {
            Random rng = new Random(System.currentTimeMillis());
            // gapY, the lower pipe's height, falls in [minGap, i - minGap - gapHeight); e.g. i
            // 1000, minGap 100, gapHeight 300 gives maxGapY 500 and gapY from 100 to 599. If
            // maxGapY is not positive, nextInt throws, the catch swallows it, and gapY stays 0
            // with paint null.
            final int maxGapY = i - minGap * 2 - gapHeight;
            gapY = rng.nextInt(maxGapY) + minGap;
            paint = new Paint();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private Context context;

    public void draw(Canvas canvas) {
        // With height 1000, gapY 300, capHeight 20 and gapHeight 200: lower pipe 700–1000, lower
        // cap 680–700, upper cap 460–480, upper pipe 0–460, leaving the 200-pixel opening 480–680.
        // Caps are 2*padding wider than the pipes, which are inset by padding.
        Rect lowerPipe = new Rect(x + padding, height - gapY, x + width + padding, height);
        Rect lowerCap = new Rect(x, height - gapY - capHeight, x + width + padding * 2, height - gapY);
        Rect upperPipe = new Rect(x + padding, 0, x + width + padding, height - gapY - gapHeight - capHeight * 2);
        Rect upperCap = new Rect(x, height - gapY - gapHeight - capHeight * 2, x + width + padding * 2,
                height - gapY - gapHeight - capHeight);
        // A null source rect stretches the whole bitmap into each destination rectangle.
        canvas.drawBitmap(bitmap, null, lowerPipe, paint);
        canvas.drawBitmap(bitmap, null, lowerCap, paint);
        canvas.drawBitmap(bitmap, null, upperPipe, paint);
        canvas.drawBitmap(bitmap, null, upperCap, paint);
    }

    public void loadBitmap() {
        // Preference values 1 and 3 through 7 each map to their own drawable; any other value,
        // including the default 0, uses drawable6.
        switch (PrefsUtil.getPreferences(context).getInt("key_original_bitmap", 0)) {
            case 1:
                bitmap = BitmapFactory.decodeResource(context.getResources(), DrawableIds.drawable42);
                break;
            case 3:
                bitmap = BitmapFactory.decodeResource(context.getResources(), DrawableIds.drawable1);
                break;
            case 4:
                bitmap = BitmapFactory.decodeResource(context.getResources(), DrawableIds.drawable2);
                break;
            case 5:
                bitmap = BitmapFactory.decodeResource(context.getResources(), DrawableIds.drawable3);
                break;
            case 6:
                bitmap = BitmapFactory.decodeResource(context.getResources(), DrawableIds.drawable4);
                break;
            case 7:
                bitmap = BitmapFactory.decodeResource(context.getResources(), DrawableIds.drawable5);
                break;
            default:
                bitmap = BitmapFactory.decodeResource(context.getResources(), DrawableIds.drawable6);
        }
    }

    public void move() {
        // The offscreen threshold uses the full cap width, so recycling happens only once the
        // pipe's right edge reaches x = 0; the callback fires again on each later move call.
        x -= speed;
        // Remove pipe when offscreen
        if (x <= 0 - width - padding * 2) {
            listener.onPipeRecycled(this);
        } else {
            ArrayList<Rect> rects = new ArrayList<>();
            // The collision boxes take the full cap width and merge each cap with its pipe: lower
            // runs from the lower cap's top to the bottom, upper from the top to the upper cap's
            // bottom.
            Rect lowerCap = new Rect(x, height - gapY - capHeight, x + width + padding * 2, height);
            Rect upperCap = new Rect(x, 0, x + width + padding * 2, height - gapY - capHeight - gapHeight);
            rects.add(lowerCap);
            rects.add(upperCap);
            listener.onPipeSegments(this, rects);
        }
    }
}
