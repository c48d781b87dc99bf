/*
 * Keeps an ordered list of map points, draws each point's image with its bottom centre on the
 * point, and turns taps on those images into bubbles. If a POIBubbleViewEvent callback is set, a
 * tapped point goes to it with a blank view and the Poi stored for that point in typPoiMap.
 * Without a callback, a POIMessageBox is built and handed to the MapWindowViewManager. The context
 * and window manager must be set before a tap reaches that second path, and the no-argument
 * constructor sets neither.
 */
package com.eltevan.component;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import com.eltevan.model.Point;
import com.eltevan.model.Rectangle;
import com.syritro.model.Poi;

import java.util.HashMap;
import java.util.Vector;

public class PointCollectionLayer {
    public boolean showListOptions = false;

    public boolean showComicPopup = false;

    public static final byte triangleHeight = 10;

    private Context context;

    /**
     * Starts at 0 and is reset to -1 by removeAllPoints and to 0 by removePoint; no method in this
     * class sets it to a chosen point.
     */
    private int selectedIndex;

    private Vector<Point> points;

    /**
     * Looked up by the tapped Point when a bubble callback is set; a point with no entry gives a
     * null Poi.
     */
    public HashMap<Point, Poi> typPoiMap;

    private MapWindowViewManager windowViewManager;

    private POIBubbleViewEvent poiBubbleViewEvent;

    /**
     * Creates an empty point vector and an empty typPoiMap.
     */
    public PointCollectionLayer() {
        this.points = new Vector<Point>();
        this.typPoiMap = new HashMap<Point, Poi>();
    }

    /**
     * The given vector is kept by reference, so changes made through this layer show in the
     * caller's vector, and the reverse.
     */
    public PointCollectionLayer(Context context, Vector<Point> point) {
        if (point == null) {
            throw new NullPointerException("Point "
                    + "and his data information cannot be empty");
        }

        this.points = point;
        this.typPoiMap = new HashMap<Point, Poi>();
        this.setmContext(context);
    }

    public int getTotalPoints() {
        // Returns -1 only when no vector exists, in which case drawPoints runs no iterations.
        return (this.points != null) ? this.points.size() : -1;
    }

    public void addPoint(Point point) {
        if (this.points != null)
            this.points.addElement(point);
    }

    public void removeAllPoints() {
        if (this.points != null)
            this.points.removeAllElements();

        if (this.typPoiMap != null)
            this.typPoiMap.clear();

        this.selectedIndex = -1;
    }

    /**
     * Vector throws ArrayIndexOutOfBoundsException for an index outside 0..size-1, and the same
     * holds for updatePoint.
     */
    public void removePoint(int index) {
        if (this.points != null)
            this.points.removeElementAt(index);

        this.selectedIndex = 0;
    }

    public Point getPoint(int index) {
        return (index >= 0 && index < this.points.size()) ? this.points.elementAt(index) : null;
    }

    public int getSelectedPoint() {
        return this.selectedIndex;
    }

    public void drawPoints(Canvas canvas) {

        int pointCount = this.getTotalPoints();
        for (int index = 0; index < pointCount; index++) {
            Point point = this.getPoint(index);
            // This is the image's top-left corner, placed so the bottom centre sits on the point;
            // for example, a 20 by 30 image at (50, 40) is drawn at (40, 10).
            int x = point.getX() - point.getPoiImage().getWidth() / 2;
            int y = point.getY() - point.getPoiImage().getHeight();

            // The image is drawn only when that corner lies strictly inside the canvas: with the
            // same image at (5, 40), x becomes -5 and the point is skipped, even though part of it
            // would show.
            if (x > 0 && x < canvas.getWidth() && y > 0 && y < canvas.getHeight())
                canvas.drawBitmap(point.getPoiImage(), x, y, null);
        }
    }

    public boolean onTouch(MotionEvent event) {
        boolean isTouched = false;
        for (int i = 0; i < this.points.size(); i++) {
            Point point = this.points.get(i);
            // The hit box is where drawPoints draws the image, x-width/2..x+width/2 and
            // y-height..y, with both ends excluded. Every overlapping point opens a bubble, not
            // only the first.
            if ((int) event.getX() > point.getX() - point.getPoiImage().getWidth() / 2 && (int) event.getX() < point.getX() + point.getPoiImage().getWidth() / 2
                    && (int) event.getY() > point.getY() - point.getPoiImage().getHeight() && (int) event.getY() < point.getY() - point.getPoiImage().getHeight() + point.getPoiImage().getHeight()) {

                this.showPOIMessageBox(point);

                isTouched = true;
            }
        }

        return isTouched;
    }

    public void showPOIMessageBox(Point mPoint) {
        // The bubble is anchored at the point's x and at the top of its image, for example (50,
        // 10) for the drawPoints example.
        int[] xy = new int[]
        {
                mPoint.getX(), mPoint.getY() - mPoint.getPoiImage().getHeight()
        };

        if (this.poiBubbleViewEvent != null) {
            View mView = new View(this.context);
            this.poiBubbleViewEvent.setPOIBubbleView(mView, this.typPoiMap.get(mPoint),
                    xy);
        } else {
            POIMessageBox msg = new POIMessageBox(this.context, mPoint);

            // Width and height are 0, so the Rectangle carries only the anchor position.
            this.windowViewManager.addViewToMapWindow(msg.getPoiView(), new Rectangle(xy[0], xy[1], 0, 0));
        }
    }

    public void updatePoint(Point point, int index) 
    {
        if (this.points != null)
            this.points.setElementAt(point, index);
    }

    public void setmContext(Context mContext) {
        this.context = mContext;
    }

    public Context getmContext() {
        return this.context;
    }

    public void setWindowViewManager(MapWindowViewManager windowViewManager) {
        this.windowViewManager = windowViewManager;
    }

    protected void setPoiBubbleViewEvent(POIBubbleViewEvent poiBubbleViewEvent) {
        this.poiBubbleViewEvent = poiBubbleViewEvent;
    }
}
