/*
 * Draws a route as blue line segments over the map, with flag bitmaps at its start and end. It
 * also draws centred instruction icons that open a POIMessageBox when tapped. Route coordinates
 * are stored per zoom level, and plotRouteGeometry paints the set chosen by setPlotRouteAtZoom_
 * only after setPermissionToPaint(true). The drawing region comes from the Bounds given to the
 * constructor; the context and window manager for bubbles come from setters.
 */
package com.eltevan.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;

import com.eltevan.model.Point;
import com.eltevan.model.Rectangle;
import com.raldenex.ui_components.Bounds;
import com.syritro.util.BitmapManager;

import java.util.Hashtable;
import java.util.Vector;

public class RouteGeometryLayer
{
	public Point[] routeGeometryPoints_;

	private Bounds bounds;

	private Double plotZoomLevel;

	public Vector<Point> routePoiPoints_;

	private boolean permissionToPaint = false;

	/**
	 * Created on the first setCoordinates call; Double keys compare by value, so the same zoom
	 * double finds its set again.
	 */
	private Hashtable<Double, Point[]> coordinatesByZoom;
	
	/**
	 * The top byte of this ARGB value is zero, so the colour is fully transparent.
	 */
	private final int backgroundColor = 0x00002EB8;
	
	private final int secondaryColor = 0x00A64DF4;

	private Context context;
	
	private MapWindowViewManager windowViewManager;

	public RouteGeometryLayer(Bounds bounds)
	{
		this.bounds = bounds;
		this.routePoiPoints_ = new Vector<Point>();
	}
	
	/**
	 * A second call with the same zoom replaces the earlier array.
	 */
	public void setCoordinates( double zoomLevelKey, Point[] coordinatesPoints )
	{
		if( this.coordinatesByZoom == null )
			this.coordinatesByZoom = new Hashtable<Double, Point[]>();

		coordinatesByZoom.put( new Double( zoomLevelKey ), coordinatesPoints );
	}
	
	public boolean isCoordinatesPresent( double zoomLevelKey )
	{
		if( this.coordinatesByZoom != null && coordinatesByZoom.containsKey( new Double( zoomLevelKey ) ) )
			return true;
		else
			return false;
	}
	
	public void setPlotRouteAtZoom_(double zoom)
	{
		this.plotZoomLevel = new Double(zoom);
	}
	
	public void setPermissionToPaint(boolean permission)
	{
		this.permissionToPaint = permission;
	}
	
	public void plotRouteGeometry(Canvas canvas, int paintX, int paintY)
	{
		// Bounds x and y act as left and top, while width and height are passed as the right and
		// bottom edges of the clip.
		canvas.clipRect( this.bounds.x, this.bounds.y, this.bounds.width, this.bounds.height);
                
                // With no set stored for plotZoomLevel, data is null and data.length throws
                // NullPointerException; a null plotZoomLevel makes Hashtable.get itself throw.
                if( this.permissionToPaint )
		{                      
                    Point[] data = this.coordinatesByZoom.get(plotZoomLevel);
                    canvas.drawColor(this.backgroundColor);
                    // Each step draws the segment from point i to i + 1, so n points give n - 1
                    // segments and a single point draws nothing.
                    for(int i = 0; i < data.length - 1; i++)
                    {
                        // Only the segment's start point is tested, against the bounds widened by
                        // one tile on each side, so a segment is drawn whenever that start point
                        // is inside, wherever its end lies.
                        if( data[i].getX() + paintX >= this.bounds.x - SmartGeoMapView.TILE_WIDTH &&
                                data[i].getY() + paintY >= this.bounds.y - SmartGeoMapView.TILE_HEIGHT &&
                                data[i].getX() + paintX <= this.bounds.width + SmartGeoMapView.TILE_WIDTH &&
                                data[i].getY() + paintY <= bounds.height + SmartGeoMapView.TILE_HEIGHT)
                        {
                            Paint paint = new Paint();
                            paint.setColor(Color.BLUE);
                            paint.setStrokeWidth(3);
                            canvas.drawLine((data[i].getX() + paintX), (data[i].getY() + paintY), (data[i + 1].getX() + paintX), (data[i + 1].getY() + paintY), paint);
                        
                            // The start flag is drawn with its bottom on the first point, shifted
                            // 3 pixels left, and only when the first segment passes the test
                            // above.
                            if( i == 0 )
                            {
                                canvas.drawBitmap( BitmapManager.getInstance().START_FLAG, (data[i].getX() + paintX) - 3, (data[i].getY() + paintY) - BitmapManager.getInstance().START_FLAG.getHeight(), null );
                            }
                            
                            // i equals data.length - 2 on the last segment, and the destination
                            // flag goes on the final point: with 3 points, i = 1 draws it at
                            // data[2].
                            if( i ==  data.length - 2 )
                            {
                                canvas.drawBitmap( BitmapManager.getInstance().DESTINATION_FLAG , (data[data.length - 1].getX() + paintX) - 3, (data[data.length - 1].getY() + paintY) - BitmapManager.getInstance().DESTINATION_FLAG.getHeight(), null );
                            }
                        }                        
                    }              
		}               
	}
        
        public void drawPoints( Canvas canvas )
	{                              
	    int pointCount = this.routePoiPoints_.size();
	
        for( int index = 0; index < pointCount; index++ )
        {
            Point point = this.routePoiPoints_.get(index);            
                       
            canvas.save();
            
            // Each icon is centred on its point, and onTouch tests the same box.
            canvas.drawBitmap( BitmapManager.getInstance().ROUTE_INSTR, ( point.getX() - ( BitmapManager.getInstance().ROUTE_INSTR.getWidth() / 2 ) ), ( point.getY() - ( BitmapManager.getInstance().ROUTE_INSTR.getHeight() / 2 ) ), null );          
            canvas.restore();
        }
       
	}
	
	public boolean onTouch(MotionEvent event)
	{
		boolean isTouched = false;
		
		for( int i = 0; i < routePoiPoints_.size(); i++ )
		{
			Point point = routePoiPoints_.get( i );
			
			// Both coordinates are relative to the view. The box covers the icon as drawn,
			// centred on the point.
			if( event.getX() > point.getX() - ( BitmapManager.getInstance().ROUTE_INSTR.getWidth() / 2 ) &&
				event.getX() < point.getX() - ( BitmapManager.getInstance().ROUTE_INSTR.getWidth() / 2 ) + BitmapManager.getInstance().ROUTE_INSTR.getWidth() &&
				event.getY() > point.getY() - ( BitmapManager.getInstance().ROUTE_INSTR.getHeight() / 2 ) &&
				event.getY() < point.getY() - ( BitmapManager.getInstance().ROUTE_INSTR.getHeight() / 2 ) + BitmapManager.getInstance().ROUTE_INSTR.getHeight() )
			{				
				showRouteMessageBox(point);
			
				isTouched = true;
			}				
		}		
		
		return isTouched;
	}
	  
	/**
	 * Relies on the context and window manager from the setters, since the constructor sets
	 * neither; the bubble is anchored at the point with a 150 by 75 rectangle.
	 */
	public void showRouteMessageBox(Point point)
	{
		int[] pos = new int[2];
		pos[0] = point.getX();
		pos[1] = point.getY();

		POIMessageBox msg =  new POIMessageBox( this.context, point );
				
		this.windowViewManager.addViewToMapWindow(msg.getPoiView(), new Rectangle( pos[0], pos[1], 150, 75 ) );
	}
	
	public void addPoint( Point point )
	{
		if( this.routePoiPoints_ != null )
			this.routePoiPoints_.addElement( point );
	}
	
	public void removeAllPoints()
	{
		if( this.routePoiPoints_ != null )
			this.routePoiPoints_.removeAllElements();
	}
	
	public void removePoint( int index )
	{
		if( this.routePoiPoints_ != null )
			this.routePoiPoints_.removeElementAt( index );
	}
	
	public void updatePoint( Point point, int index )
	{
		if( this.routePoiPoints_ != null )
			this.routePoiPoints_.setElementAt( point, index );
	}
	
	public void setmContext(Context mContext)
	{
		this.context=mContext;
	}
	
	public void setWindowViewManager(MapWindowViewManager windowViewManager)
	{
		this.windowViewManager=windowViewManager;
	}
}
