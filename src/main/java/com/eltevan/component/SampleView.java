/*
 * Builds seven ShapeDrawables once in the constructor, each showing a different shape and paint
 * (solid colour, sweep or linear gradient, tiled bitmap, translucent fill plus stroke, and a
 * composed path effect), and onDraw stacks them as 300x50 strips. The constructor sets every shape
 * and paint, so onDraw only places and draws them.
 */
package com.eltevan.component;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ComposePathEffect;
import android.graphics.CornerPathEffect;
import android.graphics.DiscretePathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.graphics.drawable.shapes.PathShape;
import android.graphics.drawable.shapes.RectShape;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.AttributeSet;
import android.view.View;

public class SampleView extends View {

    /**
     * Array order is draw order, top to bottom, so an index fixes a drawable's vertical slot.
     */
    public ShapeDrawable[] mDrawables;

    public SampleView(Context context, AttributeSet attrs) {
        super(context);

        setFocusable(true);
        
        // Radii come as x,y pairs per corner, clockwise from top-left: the top-left and
        // bottom-left corners round by 12, the right corners stay square.
        float []outerRadii = {12,12, 0,0, 0,0, 12,12};
        // Used as inset distances (left, top, right, bottom), not as a rectangle; 6 on each side
        // cuts an inner hole in the round rect.
        RectF   inset = new RectF(6,6,6,6);
        // Inner hole corners: top-left and bottom-right round by 12.
        float []innerRadii = {12,12, 0,0, 12,12, 0,0};
        Path    path = new Path();
        
        // Triangle from the origin to (50,-50) and (50,50), so half of it has negative y.
        path.moveTo(0,0);
        path.lineTo(50, -50);
        path.lineTo(50, 50);
        path.lineTo(0,0);
        path.close();

        // Fixed size of seven; a new shape needs a bigger array, since onDraw walks the whole
        // array.
        mDrawables = new ShapeDrawable[7];
        mDrawables[0] = new ShapeDrawable(new RectShape());
        mDrawables[1] = new ShapeDrawable(new OvalShape());
        mDrawables[2] = new ShapeDrawable(new RoundRectShape(outerRadii, null, null));
        mDrawables[3] = new ShapeDrawable(new RoundRectShape(outerRadii, inset, null));
        mDrawables[4] = new ShapeDrawable(new RoundRectShape(outerRadii, inset, innerRadii));
        // PathShape scales by bounds/100 without shifting: with 300x50 bounds, x 0..50 becomes
        // 0..150 and y -50..50 becomes -25..25 from the strip's top edge.
        mDrawables[5] = new ShapeDrawable(new PathShape(path, 100, 100));
        mDrawables[6] = new ShapeDrawable(new RoundRectShape(outerRadii, null, innerRadii));
        
        mDrawables[0].getPaint().setColor(0xFFFF0000);
        mDrawables[1].getPaint().setColor(0xFF00FF00);
        mDrawables[2].getPaint().setColor(0xFF0000FF);
        // Shader coordinates are local to the bounds, so (150,25) is the centre of a 300x50 strip;
        // the last colour repeats the first so the sweep closes with no seam, and null positions
        // space the colours evenly.
        mDrawables[3].getPaint().setShader(new SweepGradient(150, 25,
                                        new int[] { 0xFFFF0000, 0xFF00FF00,
                                                    0xFF0000FF, 0xFFFF0000 },
                                        null));
        // Gradient runs diagonally over a 50x50 span; MIRROR reverses it on each repeat, giving
        // back-and-forth bands across the 300-pixel width.
        mDrawables[4].getPaint().setShader(new LinearGradient(0, 0, 50, 50,
                                        new int[] { 0xFFFF0000, 0xFF00FF00,
                                                    0xFF0000FF },
                                        null, Shader.TileMode.MIRROR));
        Paint paint = mDrawables[5].getPaint();
        // Four pixels in row-major order; the last is 0, fully transparent. REPEAT tiles this 2x2
        // pattern every 2 pixels both ways.
        Bitmap  bm = Bitmap.createBitmap(new int[] { 0xFFFF0000, 0xFF00FF00,
                                                     0xFF0000FF, 0 },
                                         2, 2, Bitmap.Config.ARGB_8888);
        BitmapShader bs = new BitmapShader(bm,
                                        Shader.TileMode.REPEAT,
                                        Shader.TileMode.REPEAT);
        paint.setShader(bs);

        // Alpha 0x88 (136 of 255) makes this shape about half transparent.
        mDrawables[6].getPaint().setColor(0x88FF8844);
        mDrawables[6].getPaint().setStrokeWidth(4);
        mDrawables[6].getPaint().getStrokeCap();
        // With FILL_AND_STROKE the 4-pixel stroke straddles the outline, so the shape reaches 2
        // pixels beyond its bounds.
        mDrawables[6].getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        DiscretePathEffect discreteEffect = new DiscretePathEffect(10, 4);
        CornerPathEffect cornerEffect = new CornerPathEffect(4);
        // Applies to drawable 3, not 6. ComposePathEffect runs the inner effect first: edges are
        // broken into 10-pixel segments jittered by up to 4, then corners are rounded with radius
        // 4.
        mDrawables[3].getPaint().setPathEffect(new ComposePathEffect(cornerEffect,
                                                                 discreteEffect));
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Strips start at (10,10) and step 55 down: tops at 10, 65, 120 … 340, so the last ends at
        // 390.
        int x = 10;
        int y = 10;
        int width = 300;
        int height = 50;

        for (Drawable dr : mDrawables) {
            // Bounds are set before each draw because shapes resize to their bounds and the
            // shaders are placed relative to them.
            dr.setBounds(x, y, x + width, y + height);
            dr.draw(canvas);
            y += height + 5;
        }
    }
}
