/*
 * Draws a pannable, zoomable tiled map inside an Android view, fetches missing tiles, routes, POIs
 * and reverse geocodes over HTTP, and overlays points, a route and a user location. The grid is
 * anchored to a static origin tile at latitude 90 and longitude -180. centerLat and centerLon give
 * the grid's reference center in MMI units, and every pixel conversion is made against them. Pans
 * move only the cursor point, the draw offsets and the overlay pixels, and they add or drop one
 * row or column of tiles at the grid's edge. Far jumps and zoom changes rebuild the grid through
 * recenterOn. setHostView must come first, and startMapComponent only takes effect once
 * onWindowFocusChanged has measured the view.
 */
package com.eltevan.component;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.location.Location;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ZoomControls;

import com.eltevan.model.AutoZoomToGatherPois;
import com.eltevan.model.GeoUtils;
import com.eltevan.model.HTTPCommunicator;
import com.eltevan.model.HttpConnectionPoolManager;
import com.eltevan.model.MapTileDatabase;
import com.eltevan.model.Point;
import com.eltevan.model.Rectangle;
import com.raldenex.net.ACommunicator;
import com.raldenex.net.NetworkAdapter;
import com.raldenex.net.ReverseGeoCodeListener;
import com.raldenex.ui_components.Bounds;
import com.syritro.model.Address;
import com.syritro.model.ModelManager;
import com.syritro.model.Poi;
import com.syritro.util.BitmapManager;
import com.syritro.util.ResManager;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

/**
 * The tile database reports back through onTileDataBaseUpdate once
 * setMapComponentTilesListener(this) has run. The route and point layers add their views through
 * addViewToMapWindow after setWindowViewManager(this). D-pad events come through onKey, because
 * the constructor registers this view as its own key listener.
 */
public class SmartGeoMapView extends View implements View.OnKeyListener,
		MapComponentTilesListener,MapWindowViewManager{
	/**
	 * The index is the zoom level held in ZOOM, and the value is the number of MMI units covered
	 * by one pixel at that level. A tile therefore spans TILE_HEIGHT*SCALE[ZOOM] units vertically.
	 * Index 0 covers the most ground per pixel and index 19 the least. The zoom-in button stops at
	 * 18, while autoZoomForPois can pick any index from 0 to 19.
	 */
	public static final double[] SCALE=new double[]
	{
	 16000d,	// 0 picture.
	 8000d,		// 1 
	 4000d,		// 2 	
	 2000d,		// 3
	 1500d,		// 4
	 1000d,		// 5
	 750d,		// 6
	 500d,		// 7
	 300d,		// 8
	 200d,		// 9
	 130d,		// 10
	 80d,		// 11
	 40d,		// 12
	 20d,		// 13
	 10d,		// 14
	 7d,		// 15
	 5d,		// 16
	 3d,		// 17
	 2d,		// 18
	 1d		    // 19 computer  
	};
	/**
	 * These sizes are static and are rewritten on each focus gain as about a third of the view, so
	 * every instance shares the most recently measured size. The tile request URLs, the tile spans
	 * and the trims all read them.
	 */
	public static int TILE_WIDTH=110;
	public static int TILE_HEIGHT=150;
	private Bounds mapBounds;
	private int tilesAcross;
	private int tilesDown;
	/**
	 * This is an index into SCALE, not a scale value. It is changed by the zoom buttons and by
	 * auto-zoom, and centerOnCoordinates rebuilds the grid after each change.
	 */
	public int ZOOM;
	/**
	 * Holds the point the view is currently centered on, with latitude and longitude in MMI units
	 * and pixel x and y in view space. Every pan moves it by the number of pixels panned and
	 * recomputes its latitude and longitude from the new pixel position.
	 */
	private Point cursorPoint;
	/**
	 * The tiles that paintTiles draws. A rebuild replaces all of them, pans append a row or
	 * column, and the trim methods remove tiles that have drifted more than half a view away from
	 * the cursor.
	 */
	private Vector<Tile> tileList = null;
	/**
	 * These offsets are added to each tile's stored pixel position when it is drawn. Panning
	 * changes only the offsets, so stored tile coordinates stay relative to centerLat and
	 * centerLon until the next rebuild.
	 */
	private int offsetX = 0;
	private int offsetY = 0;
	/**
	 * Separate copies of the grid's top-left and bottom-right tiles. The pan methods take the row
	 * and column of a new edge strip from them, and the trims shift them by one span without
	 * moving any tile that is drawn.
	 */
	private Tile firstTile = null;
	private Tile lastTile = null;
	/**
	 * The MMI units covered by one tile at the current zoom. For example, at ZOOM 15 (scale 7)
	 * with TILE_HEIGHT 273, tileSpanLat is 1911.
	 */
	private double tileSpanLat;
	private double tileSpanLon;
	/**
	 * These hold the raw screen coordinates of the previous and current touch event. Only the
	 * direction of change between them is used, never the size.
	 */
	private float lastTouchX;
	private float lastTouchY;
	private float touchX;
	private float touchY;
	private MapTileDatabase tileDatabase;
	/**
	 * Its center is in MMI units while its corners are in WGS, the same split every Tile in this
	 * class keeps. tileIndexAt measures rows and columns from this center, so it must be built by
	 * startMapComponent before any index is taken.
	 */
	static Tile originTile;
	/**
	 * This is the reference point for all pixel conversions. It changes only when the grid is
	 * rebuilt, never during pans, so a tile's stored pixel position stays valid while the view
	 * scrolls.
	 */
	private double centerLat;
	private double centerLon;
	private HttpConnectionPoolManager connectionPool;
	private PoiResponseAdapter poiNetworkAdapter=new PoiResponseAdapter();
	private RouteResponseAdapter routeNetworkAdapter=new RouteResponseAdapter();
	private ReverseGeoCodeAdapter reverseGeoAdapter=new ReverseGeoCodeAdapter();
	private ModelManager modelManager=new ModelManager();
	private MapComponentTapListener tapListener;
	private RouteGeometryLayer routeLayer;
	private POIBubbleViewEvent bubbleEvent;
	/**
	 * Holds a location whose setUserLocation call threw, for example before mapBounds existed. The
	 * next focus gain retries it.
	 */
	private Poi pendingUserLocation;
	private GestureDetector gestureDetector;
	private boolean autoZoomOnRoute;
	private boolean traversalOnRoute;
	/**
	 * Starts at -1, so the first Next press selects index 0. The same index is shared between
	 * route points and plain points.
	 */
	private int selectedPoiIndex=-1;
	private RouteDataListener routeDataListener;
	PoiControls poiControls;
	private ZoomControls zoomControls;
	private ReverseGeoCodeListener reverseGeoCodeCallback;
	/**
	 * At most one bubble is shown at a time. Adding a new bubble removes this one first, and any
	 * touch on the map removes it too.
	 */
	private View bubbleView=null;
	private int bubbleIndex=-1;
	private SmartGeoMapWidget hostView;
	/**
	 * initialized is set on the first focus gain. Until then startMapComponent only records its
	 * arguments and sets pendingStart.
	 */
	private boolean initialized=false;
	private boolean pendingStart=false;
	private Point userLocation;
	private Poi userLocationPoi;
	/**
	 * Set to false when a decode throws in setBitmaps. The six ids are then kept here, and the
	 * first focus gain retries them once.
	 */
	private boolean bitmapsLoaded=false;
    private int[] pendingBitmapIds=new int[6];
    private double[] pendingCenter=new double[2];
    private int pendingZoom;
    /**
     * Needs userLocation to be set, because the address box is anchored at its pixel position and
     * shows its name with the address found. The zoom controls are removed while the box is shown.
     */
    ReverseGeoCodeListener reverseGeoCodeListener=new ReverseGeoCodeListener() {
		@Override
		public void reverseGeoCodeAvaible(Address add) {		
			// Message 2 makes the handler remove the zoom controls on the handler's thread, which
			// keeps them off the view while the address box is shown.
			handler.sendEmptyMessage(2);
			// This overwrites the POI_ADDRESS value that setUserLocation stored, so the box shows
			// the address that was just resolved.
			userLocation.getDetails().put("POI_ADDRESS", add.getAddress());
	        POIMessageBox messageBox=new POIMessageBox(getContext(), userLocation);
	        addViewToMapWindow(messageBox.getPoiView(), new Rectangle(userLocation.getX(), userLocation.getY(),0,0));
		}
	};
    
	 /**
	  * Built without a looper argument, so it runs on the thread that constructs the view. Message
	  * 1, sent whenever a point or route layer is created, installs BubbleEventImplementer and so
	  * replaces any listener given to setPoiBubbleViewEvent. Message 2 removes the zoom controls.
	  * Other message values do nothing.
	  */
	 Handler handler = new Handler() {
			public void handleMessage(android.os.Message msg) {
				switch (msg.what) {
				case 1:
					bubbleEvent=new BubbleEventImplementer();
					break;
				case 2:
					if (zoomControls != null) {
						hostView.removeView(zoomControls);
						zoomControls = null;
					}
					break;
				}
			}
		};
	/**
	 * Gestures go to MySimpleGestureDetector for tap handling. The view is made focusable so that
	 * D-pad events reach onKey.
	 */
	public SmartGeoMapView(Context context, AttributeSet attrs) {
		super(context, attrs);
		gestureDetector = new GestureDetector(context,new MySimpleGestureDetector());
		this.setOnKeyListener(this);
		this.setFocusable(true);
	}	
	/**
	 * This method is used to customise view attributes
	 * 
	 * @param POI_BUBBLE_ID
	 * @param START_FLAG_ID
	 * @param DESTINATION_FLAG_ID
	 * @param DEFAULT_MAP_BACGROUND_ID
	 * @param DEFAULT_CUSROR_ID
	 * @param ROUTE_INSTR_BUBBLE_ID
	 */
	protected void setBitmaps(int POI_BUBBLE_ID, 
							  int START_FLAG_ID,
							  int DESTINATION_FLAG_ID, 
							  int DEFAULT_MAP_BACGROUND_ID, 
							  int DEFAULT_CUSROR_ID,
							 int ROUTE_INSTR_BUBBLE_ID) {
		// bitmapsLoaded is set to true before decoding and goes back to false only when a decode
		// throws. A successful call therefore leaves it true, and paintTiles can then draw the
		// default background.
		try{
			bitmapsLoaded=true;
		BitmapManager.getInstance().POI_BUBBLE = BitmapFactory.decodeResource(getResources(), POI_BUBBLE_ID);
		BitmapManager.getInstance ().START_FLAG = BitmapFactory.decodeResource(getResources(), START_FLAG_ID);
		BitmapManager.getInstance().DESTINATION_FLAG = BitmapFactory.decodeResource(getResources(), DESTINATION_FLAG_ID);
		BitmapManager.getInstance().DEFAULT_MAP_BACGROUND = BitmapFactory.decodeResource(getResources(), DEFAULT_MAP_BACGROUND_ID);
		BitmapManager.getInstance().CURSOR = BitmapFactory.decodeResource(getResources(), DEFAULT_CUSROR_ID);
		BitmapManager.getInstance().ROUTE_INSTR = BitmapFactory.decodeResource(getResources(), ROUTE_INSTR_BUBBLE_ID);	
		}catch (Exception e) {
			pendingBitmapIds[0]=POI_BUBBLE_ID;
			pendingBitmapIds[1]=START_FLAG_ID;
			pendingBitmapIds[2]=DESTINATION_FLAG_ID;
			pendingBitmapIds[3]=DEFAULT_MAP_BACGROUND_ID;
			pendingBitmapIds[4]=DEFAULT_CUSROR_ID;
			pendingBitmapIds[5]=ROUTE_INSTR_BUBBLE_ID;
			bitmapsLoaded=false;
		}
	}
	/**
	 * This string is shared through ResManager and is placed directly in front of "map?", "dir?",
	 * "poi?" and "rgc?", so it has to end where those paths can follow.
	 */
	protected void setDomainURL(String domainURL) {
		ResManager.Strings.DOMAIN_URL=domainURL;
	}

	protected void setMapLanguage(String mapLanguage) {
		ResManager.Strings.MAP_LANG=mapLanguage;
	}

	/**
	 * The key is sent as the key parameter of every request, and maskKey replaces it with stars
	 * before any URL is printed.
	 */
	protected void setMapKey(String mapKey) {
		ResManager.Strings.MAP_KEY=mapKey;
	}

	@Override
	public void onWindowFocusChanged(boolean hasWindowFocus) {
		// The view measurements are known once the window has focus,
		// so the controls and the tile sizes are set up here.
		super.onWindowFocusChanged(hasWindowFocus);
		// The first focus gain creates and adds the zoom and POI controls, and a later one adds
		// zoom controls again after the address box removed them. setHostView must have been
		// called first, or the adds fail inside addViewToMapWindow and are only printed.
		if(hasWindowFocus){
		if(zoomControls==null){
		zoomControls = new ZoomControls(getContext());
		zoomControls.setTag("ZOOM_CONTROL_ID");
		zoomControls.setOnZoomInClickListener(new ZoomInClickListener());
		zoomControls.setOnZoomOutClickListener(new ZoomOutClickListener());
		zoomControls.setFocusable(false);
	
		// The zoom controls are anchored 50 pixels above the bottom of the view. The POI controls
		// below sit 170 pixels from the right edge and 40 from the bottom.
		addViewToMapWindow(zoomControls,new Rectangle(0, this.getHeight()-50, 0, 0));
		}
		if(poiControls==null){
		poiControls = new PoiControls(getContext(),null);
		poiControls.setTag("POI_CONTROL_ID");
		poiControls.setOnNextClickListener(new NextPoiClickListener());
		poiControls.setOnPreviousClickListener(new PreviousPoiClickListener());
		poiControls.setFocusable(false);
		handler.sendEmptyMessage(0);
		addViewToMapWindow(poiControls, new Rectangle(this.getWidth()-170, this.getHeight()-40, 0, 0));
		}
		int[] coordinates=new int[2];//x,y
		getLocationOnScreen(coordinates);
		// x is the view's left edge on screen, and y is coordinates[1]-coordinates[1], which is
		// always 0. Width and height are the view's measured size.
		mapBounds = new Bounds(coordinates[0],
					   			coordinates[1]-coordinates[1],
					   			this.getWidth(),
					   			this.getHeight());
		// setting appropriate size for tile according to view size
		TILE_WIDTH = (mapBounds.width+10)/3;
		TILE_HEIGHT = (mapBounds.height+20)/3;	
		// The deferred bitmaps and the deferred start run only once, and only after the sizes
		// above are set, because startMapComponent divides the bounds by the tile size.
		if(!initialized){
			initialized=true;
			if(!bitmapsLoaded){
				setBitmaps( pendingBitmapIds[0], pendingBitmapIds[1], pendingBitmapIds[2],  pendingBitmapIds[3], pendingBitmapIds[4], pendingBitmapIds[5]);
			}
			if(pendingStart){
				startMapComponent(pendingCenter[0], pendingCenter[1],pendingZoom);
			}
		}
		// The field is cleared before the retry, so if setUserLocation throws again it stores the
		// location again for the next focus gain.
		if(pendingUserLocation!=null){
			Poi pending=pendingUserLocation;
			pendingUserLocation=null;
			setUserLocation(pending);
		}
		}
	}
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		super.onLayout(changed, left, top, right, bottom);
	}

	@Override
	public void forceLayout() {
		super.forceLayout();
	}
	/** This method must be called prior to the make any interactions on map. 
	 * It initializes the map component with default setting.  
	 *
	 * @param lat -  latitude to center the map on.
	 * @param lon -  longitude to center the map on.
	 * @param ZOOM - Default zoom level
	 */
	protected void startMapComponent(double lat, double lon, int ZOOM) {
		// Before the first focus gain there are no bounds yet, so the arguments are stored and
		// onWindowFocusChanged calls this method again.
		if(!initialized){
			pendingStart=true;
			pendingCenter[0]=lat;
			pendingCenter[1]=lon;
			pendingZoom=ZOOM;
		}else{
		this.ZOOM=ZOOM;
		// If we are at the top-left corner then latitude is 90 and longitude is -180.
		centerLat = GeoUtils.getMMILat(90);
		centerLon = GeoUtils.getMMILon(-180);
		// Tile spans in MMI units
		tileSpanLat = SmartGeoMapView.TILE_HEIGHT*SCALE[this.ZOOM];
		tileSpanLon = SmartGeoMapView.TILE_WIDTH*SCALE[this.ZOOM];
		// Moving half a span down (latitude decreases) and half a span right turns the 90/-180
		// corner into the center of the origin tile.
		centerLat = centerLat - (tileSpanLat/2);	
		centerLon = centerLon + (tileSpanLon/2);
		double bottomRightLat = GeoUtils.getWSGFromMMILat(centerLat-(tileSpanLat/2));
		double bottomRightLon = GeoUtils.getWSGFromMMILon(centerLon+(tileSpanLon/2));
		// The first two arguments are MMI values and the other four are WGS degrees, so a Tile's
		// center and its corners use different units.
		originTile = new Tile(centerLat, 
							  centerLon, 
							  90d,
							  -180d,
							  bottomRightLat, 
							  bottomRightLon);
								
		// +1 so that we can ensure some number of tiles outside the border..
										
		tilesAcross = mapBounds.width % SmartGeoMapView.TILE_WIDTH == 0 ? mapBounds.width / SmartGeoMapView.TILE_WIDTH : mapBounds.width / SmartGeoMapView.TILE_WIDTH + 1;
		tilesDown = mapBounds.height % SmartGeoMapView.TILE_HEIGHT == 0 ? mapBounds.height / SmartGeoMapView.TILE_HEIGHT : mapBounds.height / SmartGeoMapView.TILE_HEIGHT + 1;
		// Setting cursor point which is same as centerpoint.
		centerLat = originTile.centerLat;
		centerLon = originTile.centerLon;	
		cursorPoint = new Point(centerLat, centerLon);
		// The cursor equals the reference center at this point, so this returns the reference
		// pixel that later pans move away from.
		int X_Y[] = GeoUtils.doPointToPixel(cursorPoint.getLattitude(), cursorPoint.getLongitude(), centerLat, centerLon, SCALE[this.ZOOM],mapBounds.width,mapBounds.height);				
		cursorPoint.setX(X_Y[0]);
		cursorPoint.setY(X_Y[1]);
		// Setting component as listener of tiledatabase.
		tileDatabase=MapTileDatabase.getInstance();
		tileDatabase.setComponentSpecifications(centerLat, centerLon, SCALE[this.ZOOM], cursorPoint,mapBounds);		
		tileDatabase.setMapComponentTilesListener(this);
		if(tileList==null)
			tileList= new Vector<Tile>();	
		// The grid center still sits at the origin tile, so a target far from 90/-180 falls into
		// the rebuild branch of recenterOn and the grid is built around the requested point.
		recenterOn(new Point(lat,lon));
		}
	}
	/**
	 * Takes a point in WGS degrees. A target at least one full view width or height away in pixels
	 * rebuilds the whole grid around the target's tile; a nearer target is reached by panning step
	 * by step.
	 */
	private void recenterOn(Point point) {
		int[] tileIndicesForCursorPoint;
		int[] X_Y=GeoUtils.doPointToPixelInWSG(point.getLattitude(), point.getLongitude(), centerLat, centerLon, SCALE[this.ZOOM], mapBounds.width, mapBounds.height);
		// These are absolute pixel distances between the target and the cursor. For example, with
		// a 480-pixel width, a target 500 pixels to the right triggers a rebuild.
		int diff_x=(X_Y[0]>cursorPoint.getX())?X_Y[0]-cursorPoint.getX():cursorPoint.getX()-X_Y[0]; 
		int diff_y=(X_Y[1]>cursorPoint.getY())?X_Y[1]-cursorPoint.getY():cursorPoint.getY()-X_Y[1]; 
		if(diff_x>=mapBounds.width||diff_y>=mapBounds.height){ // The poi supplied is out of current pixel range
			// finding Tile indices for point
			double mmiLat=GeoUtils.getMMILat(point.getLattitude());
			double mmiLon=GeoUtils.getMMILon(point.getLongitude());
			// The new center snaps to the center of the tile that contains the target, so the grid
			// stays aligned with the origin tile. For example, row 3 gives centerLat =
			// origin.centerLat - 3*SCALE*TILE_HEIGHT.
			tileIndicesForCursorPoint = tileIndexAt(mmiLat,mmiLon,SCALE[this.ZOOM]);
					centerLat = originTile.centerLat	- (tileIndicesForCursorPoint[0]*SCALE[this.ZOOM]*TILE_HEIGHT);
					centerLon = originTile.centerLon	+ (tileIndicesForCursorPoint[1]*SCALE[this.ZOOM]*TILE_WIDTH);
			// Old tiles and every queued tile request belong to the previous grid, so both are
			// dropped before the new grid is built.
			if(tileList!=null && tileList.size()>0){
				tileList.removeAllElements();
				}
			HttpConnectionPoolManager.getInstance().discardAllRequests();
			// If the grid is wider or taller than the view, a negative offset centers it. For
			// example, a 489-pixel grid in a 480-pixel view gives (480-489)/2 = -4 as offsetX.
			int widthOfMap = tilesAcross*SmartGeoMapView.TILE_WIDTH;
			int heightOfMap = tilesDown*SmartGeoMapView.TILE_HEIGHT;
			offsetX=mapBounds.x;
			offsetY=mapBounds.y;
			if(widthOfMap>(mapBounds.x+mapBounds.width)){
				offsetX = offsetX+((mapBounds.x+mapBounds.width-widthOfMap)/2);
			}
			if(heightOfMap>(mapBounds.y+mapBounds.height)){
				offsetY = offsetY+((mapBounds.y+mapBounds.height-heightOfMap)/2);
			}
			// The spans are recomputed because ZOOM or the tile size may have changed since they
			// were last set.
			tileSpanLat = (SmartGeoMapView.TILE_HEIGHT)*SCALE[this.ZOOM];
			tileSpanLon = (SmartGeoMapView.TILE_WIDTH)*SCALE[this.ZOOM];
			if(tileList==null)
				tileList= new Vector<Tile>();
			double topLeftTileLat,topLeftTileLon,bottomRightTileLat,bottomRightTileLon,tileCenterLat,tileCenterLon;
			double centerTileLat=centerLat;
			double centerTileLon=centerLon;
			// The middle row and column sit at the center. For example, with 3 rows the index is
			// 1, so rows are placed at -1, 0 and +1 spans around the center; with 2 rows they are
			// placed at -1 and 0.
			int zeroth_Tile_Row_Index=(int)Math.floor((double)tilesDown/2);
			int zeroth_Tile_Column_Index=(int)Math.floor((double)tilesAcross/2);
			Vector<Tile> missingTiles=new Vector<Tile>();
			for (int row = 0; row < tilesDown; row++) {
					for (int col = 0; col < tilesAcross; col++) {
						// Rows grow downward, so latitude falls by one span per row while
						// longitude rises by one span per column. The corners are then converted
						// to WGS for the tile record.
						tileCenterLat = centerTileLat-(row-zeroth_Tile_Row_Index)*tileSpanLat;
						tileCenterLon = centerTileLon+(col-zeroth_Tile_Column_Index)*tileSpanLon;						
						topLeftTileLat= GeoUtils.getWSGFromMMILat(tileCenterLat+(tileSpanLat/2));	
						topLeftTileLon= GeoUtils.getWSGFromMMILon(tileCenterLon-(tileSpanLon/2));
						bottomRightTileLat=GeoUtils.getWSGFromMMILat(tileCenterLat-(tileSpanLat/2));
						bottomRightTileLon=GeoUtils.getWSGFromMMILon(tileCenterLon+(tileSpanLon/2));			
						Tile t = new Tile(tileCenterLat, 
										  tileCenterLon, 
										  topLeftTileLat,
										  topLeftTileLon,
										  bottomRightTileLat, 
										  bottomRightTileLon);
						// Each tile's row and column are taken from its own center, so the
						// database can match it with cached tiles of the same scale.
						tileIndicesForCursorPoint = tileIndexAt(tileCenterLat,tileCenterLon,SCALE[this.ZOOM]);	
							t.rowIndex=tileIndicesForCursorPoint[0];
							t.columnIndex=tileIndicesForCursorPoint[1];
							t.zoomlevel=SCALE[this.ZOOM];
						// A tile's pixel position is its top-left corner relative to the new
						// center, before the draw offsets are added.
						X_Y =GeoUtils.doPointToPixelInWSG(t.topLeftLat, t.topLeftLon, centerLat, centerLon, SCALE[this.ZOOM], mapBounds.width, mapBounds.height);
						t.xCoordinate=X_Y[0];
						t.yCoordinate=X_Y[1];
						// If the database holds no tiles at this scale, lookups are skipped and
						// every tile counts as missing. Otherwise a cached image is reused, and a
						// tile is requested only when no image is found.
						boolean doPresentInBase=tileDatabase.getTotalTilesPresent(SCALE[this.ZOOM])>0;
						if(doPresentInBase){
							Tile tempTile=tileDatabase.getTile(t);
							if(tempTile==null||tempTile.tileImage==null)
								missingTiles.addElement(t);// Tile is not present in of menory
							else
								t.tileImage=tempTile.tileImage;
						}else{
							missingTiles.addElement(t);
						}
						tileList.addElement(t);
						// firstTile and lastTile are copies, so the trims can shift them later
						// without moving tiles that are on screen.
						if(row==0&&col==0){
							firstTile = new Tile(t.centerLat, t.centerLon, t.topLeftLat, t.topLeftLon, t.bottomRightLat, t.bottomRightLon);
							firstTile.xCoordinate=t.xCoordinate;
							firstTile.yCoordinate=t.yCoordinate;
						}else if(row == tilesDown-1&& col == tilesAcross-1){
							lastTile = new Tile(t.centerLat, t.centerLon, t.topLeftLat, t.topLeftLon,t.bottomRightLat, t.bottomRightLon);
							lastTile.xCoordinate=t.xCoordinate;
							lastTile.yCoordinate=t.yCoordinate;				
						}			
					  }
				}
				// The cursor moves to the new center, so the following panToPoint only covers the
				// distance left inside the snapped tile.
				cursorPoint.setLattitude(centerLat);
				cursorPoint.setLongitude(centerLon);
				X_Y = GeoUtils.doPointToPixel(cursorPoint.getLattitude(), cursorPoint.getLongitude(), centerLat, centerLon, SCALE[this.ZOOM],mapBounds.width,mapBounds.height);
				cursorPoint.setX(X_Y[0]);
				cursorPoint.setY(X_Y[1]);			
				int screenTiles=tilesDown*tilesAcross;
				int totalTilesMissing=missingTiles.size();
				// If every tile is missing, a single request covers the whole rows-by-columns
				// block. If only some are missing, they are split into horizontal runs, which is
				// why tiles were added row by row.
				if(totalTilesMissing==screenTiles){
					requestTiles(missingTiles,tilesDown,tilesAcross);
				}else if(totalTilesMissing>0){
					requestTileBatches(missingTiles);
				}		
				// The center has moved, so point overlays and the user location are projected
				// again with the new offsets. They store screen pixels, unlike tiles, which store
				// pixels before offsets.
				if(routeLayer!=null)
					refreshRoute();
				if(pointLayer!=null)				
					refreshPointLayer();		
				if(userLocation!=null){
					X_Y=GeoUtils.doPointToPixelInWSG(userLocation.getLattitude(), userLocation.getLongitude(), centerLat, centerLon, SCALE[this.ZOOM], mapBounds.width, mapBounds.height);
					userLocation.setX(X_Y[0]+offsetX);
					userLocation.setY(X_Y[1]+offsetY);
				}
				// After the snap, this pans the remaining distance between the tile center and the
				// exact target.
				panToPoint(point);
		}else{
			panToPoint(point);
		}
		}
	/**
	 * This method sets whether to provide next and previous buttons for traversing points on route. 
	 * @param traversalActionsOnRoute
	 */
	public void setTraversalActionsOnRoute(boolean traversalActionsOnRoute) {
		// Decides whether the POI controls step through route points or through the plotted POIs.
		this.traversalOnRoute = traversalActionsOnRoute;
	}	
	/**
	 * This method plots route on route from route geometric points. 	
	 * @param pointsToPlot
	 */
	protected void plotRoute(Point[] pointsToPlot){
		 Poi[] routePOIs=new Poi[modelManager.getRoutePoiPointsSize()];
		// Both branches build a fresh layer, so every call drops the previous route's geometry and
		// points.
		if (routeLayer != null) {
			// will clear geometry and poi data
			routeLayer = null;
			routeLayer = new RouteGeometryLayer(mapBounds);
			routeLayer.setmContext(getContext());
			routeLayer.setWindowViewManager(SmartGeoMapView.this);
			handler.sendEmptyMessage(1);
		} else if (routeLayer == null) {
			routeLayer = new RouteGeometryLayer(mapBounds);
			routeLayer.setmContext(getContext());
			routeLayer.setWindowViewManager(SmartGeoMapView.this);
			handler.sendEmptyMessage(1);
		}

		// The raw WGS points are kept on the layer so that refreshRoute can project them again
		// after a rebuild or a zoom change.
		routeLayer.routeGeometryPoints_=pointsToPlot;
		//converting to pixel value
		int[] X_Y=null;
		// Geometry pixels are stored without offsets, because plotRouteGeometry receives offsetX
		// and offsetY at draw time.
		Point[] routeGeometricPoints=new Point[pointsToPlot.length];
		for (int i = 0; i < pointsToPlot.length; i++) {					
			X_Y=GeoUtils.doPointToPixelInWSG(pointsToPlot[i].getLattitude(), pointsToPlot[i].getLongitude(), centerLat, centerLon, SCALE[this.ZOOM], mapBounds.width, mapBounds.height);
			Point p=new Point(X_Y[0], X_Y[1]);
			routeGeometricPoints[i]=p;
		}
		routeLayer.setCoordinates(SCALE[this.ZOOM], routeGeometricPoints);		
		//Plotting the points of interest of the route.
			for (int i = 0; i < modelManager.getRoutePoiPointsSize(); i++) {			
				Poi p=modelManager.getRoutePoiPoints().get(i);				
				routePOIs[i]=p;
				// Route POI pixels include the offsets, because shiftOverlays moves them directly
				// on each pan.
				Point poi_wsg=new Point(Double.valueOf(p.getAddress().getLatitude()).doubleValue(),Double.valueOf(p.getAddress().getLongitude()).doubleValue());				
				X_Y=GeoUtils.doPointToPixelInWSG(poi_wsg.getLattitude(), poi_wsg.getLongitude(), centerLat, centerLon, SCALE[this.ZOOM], mapBounds.width, mapBounds.height);
					poi_wsg.setX(X_Y[0]+offsetX);
					poi_wsg.setY(X_Y[1]+offsetY);
					HashMap<String, String> poi_info=new HashMap<String, String>();
					poi_info.put("POI_NAME",p.getPoiName());
					poi_wsg.setDetails(poi_info);
					routeLayer.addPoint(poi_wsg);					
			}
			routeLayer.setPlotRouteAtZoom_(SCALE[this.ZOOM]);
			routeLayer.setPermissionToPaint(true);
			this.postInvalidate();
			// The listener receives the layer's point list copied into an array, so it sees the
			// POIs just added.
			if(routeDataListener!=null){
				Point[] routePoints=new Point[routeLayer.routePoiPoints_.size()];
				routeLayer.routePoiPoints_.toArray(routePoints);
				routeDataListener.routeDataAvailable(routePoints);
			}
			// autoZoomForPois reads routePOIs[0], so this branch needs at least one route POI. The
			// map is then recentered on the first POI at the computed zoom index.
			if(autoZoomOnRoute){
			AutoZoomToGatherPois autoZoom=autoZoomForPois(routePOIs, this.getWidth(), this.getHeight());		
			double lat=Double.valueOf(autoZoom.getFirstPoi().getAddress().getLatitude());
			double lon=Double.valueOf(autoZoom.getFirstPoi().getAddress().getLongitude());
			ZOOM=autoZoom.getCalculatedZoomLevelIndex();
			centerOnCoordinates(lat, lon,ZOOM);
			}
	}
	/**
	 * Projects the stored geometry again against the current center and scale, and recomputes the
	 * POI screen pixels with the offsets included, as plotRoute did.
	 */
	private void refreshRoute(){
		if(routeLayer!=null){
			int[] X_Y=null;
			Point[] routeGeometricPoints=new Point[routeLayer.routeGeometryPoints_.length];
			for (int i = 0; i < routeLayer.routeGeometryPoints_.length; i++) {					
				X_Y=GeoUtils.doPointToPixelInWSG(routeLayer.routeGeometryPoints_[i].getLattitude(), routeLayer.routeGeometryPoints_[i].getLongitude(), centerLat, centerLon, SCALE[this.ZOOM], mapBounds.width, mapBounds.height);
				Point p=new Point(X_Y[0], X_Y[1]);
				routeGeometricPoints[i]=p;
			}
			for (int i = 0; i < routeLayer.routePoiPoints_.size(); i++) {
				Point p=routeLayer.routePoiPoints_.get(i);
				X_Y=GeoUtils.doPointToPixelInWSG(p.getLattitude(), p.getLongitude(), centerLat, centerLon, SCALE[this.ZOOM], mapBounds.width, mapBounds.height);
				p.setX(X_Y[0]+offsetX);
				p.setY(X_Y[1]+offsetY);
			}
			routeLayer.setCoordinates(SCALE[this.ZOOM], routeGeometricPoints);
			routeLayer.setPlotRouteAtZoom_(SCALE[this.ZOOM]);
		}
	}
	/**
	 * Splits the pixel distance to the target into steps of at most 10 pixels on each axis, so
	 * each step can add or trim one edge strip. For example, x_dist 23 gives ceil(2.3) = 3 steps:
	 * 23%10 = 3 pans 3, then 20%10 = 0 pans 10, then 10 more. A distance of 0 gives no steps.
	 */
	private void panToPoint(Point point) {
		int[] X_Y=GeoUtils.doPointToPixelInWSG(point.getLattitude(), point.getLongitude(), centerLat, centerLon, SCALE[this.ZOOM], mapBounds.width, mapBounds.height);
		int x_dist = X_Y[0]-cursorPoint.getX();
		int y_dist = X_Y[1]-cursorPoint.getY();
		int pan_x_limit=(int) Math.ceil(Math.abs((double)x_dist/10));
		int pan_y_limit=(int) Math.ceil(Math.abs((double)y_dist/10));
		// A positive x_dist means the target lies to the right of the cursor. Zero falls into the
		// else branch, which then runs no steps.
		if(x_dist>0){
			int dist=Math.abs(x_dist);
			for (int i = 0; i < pan_x_limit; i++) {
				int d=dist%10;
				if(d==0){
					dist-=10;
				panRight(10);
				}else{
					dist-=d;
				panRight(d);
				}
			}
		}else{
			int dist=Math.abs(x_dist);
			for (int i = 0; i < pan_x_limit; i++) {
				int d=dist%10;
				if(d==0){
					dist-=10;
					panLeft(10);
				}else{
					dist-=d;
					panLeft(d);
				}
			}
		}	
		if(y_dist>0){
			int dist=Math.abs(y_dist);
			for (int i = 0; i < pan_y_limit; i++) {
				int d=dist%10;
				if(d==0){
					dist-=10;
					panDown(10);
				}else{
					dist-=d;
					panDown(d);
				}
			}
		}else{
			int dist=Math.abs(y_dist);
			for (int i = 0; i < pan_y_limit; i++) {
				int d=dist%10;
				if(d==0){
					dist-=10;
					panUp(10);
				}else{
					dist-=d;
					panUp(d);
				}
			}			
		}					
	}
	/**
	 * Moves the cursor up by the given pixels while overlays and offsets move down by the same
	 * amount, so the content follows. When fewer than half a view height of loaded tiles remain
	 * above the cursor, a new row is added above firstTile and distant bottom rows are trimmed.
	 */
	private void panUp(int pixelsToMove) {
		try {
			shiftOverlays(0,pixelsToMove);
			offsetY = offsetY + pixelsToMove;
			// The cursor's MMI position is recomputed from its new pixel position, because
			// distanceToBoundary and the trims compare latitude and longitude, not pixels.
			int revisedY = (this.cursorPoint.getY()-pixelsToMove);
			double[] coordinates =GeoUtils.doPixelToPoint(cursorPoint.getX(),revisedY, centerLat, centerLon,SCALE[this.ZOOM], mapBounds.width, mapBounds.height);
			cursorPoint.setLattitude(coordinates[0]);
			cursorPoint.setLongitude(coordinates[1]);
			cursorPoint.setY(revisedY);
			int shift = distanceToBoundary(cursorPoint, 1);
			if (mapBounds.height / 2 > shift) {
				int[] tileArray = tileIndexAt(firstTile.centerLat,firstTile.centerLon,SCALE[this.ZOOM]);
				// The grid's width in MMI units, divided by the scale, gives pixels, and divided
				// by TILE_WIDTH gives columns. For example, 3 columns at scale 7: 489*7 = 3423, /7
				// = 489, /163 = 3.
				double actualWidth=(GeoUtils.getMMILon(lastTile.bottomRightLon)-GeoUtils.getMMILon(firstTile.topLeftLon));
				double noTilesTotal=actualWidth/SCALE[this.ZOOM];
				int filteredTilesAcross=(int)noTilesTotal;
				double pendingTiles =Math.ceil(((double)filteredTilesAcross/SmartGeoMapView.TILE_WIDTH));
				Vector<Tile> missingTiles=new Vector<Tile>();
				for (int i = 0; i < pendingTiles; i++) {
					// Row tileArray[0]-1 is the row just above the current first row, and the
					// columns start at firstTile's column.
					double centerTileLat = originTile.centerLat	- ((tileArray[0] - 1+ 0) * SCALE[this.ZOOM]	* SmartGeoMapView.TILE_HEIGHT);
					double centerTileLon = originTile.centerLon	+ ((tileArray[1] + i) * SCALE[this.ZOOM]	* SmartGeoMapView.TILE_WIDTH);
					double xcenterLat = centerTileLat;
					double xcenterLon = centerTileLon;
					double xtopLeftLat = GeoUtils.getWSGFromMMILat(xcenterLat	+ (tileSpanLat/2));
					double xtopLeftLon = GeoUtils.getWSGFromMMILon(xcenterLon	- (tileSpanLon/2));
					double xbottomRight = GeoUtils.getWSGFromMMILat(xcenterLat	- (tileSpanLat/2));
					double xbottomRightLon = GeoUtils.getWSGFromMMILon(xcenterLon	+ (tileSpanLon/2));
					Tile newTile = new Tile(xcenterLat, xcenterLon, xtopLeftLat,xtopLeftLon, xbottomRight, xbottomRightLon);
					newTile.zoomlevel=SCALE[this.ZOOM];
					newTile.rowIndex = tileArray[0] - 1;
					newTile.columnIndex = tileArray[1] + i;
					Tile tempTile=tileDatabase.getTile(newTile);
					if(tempTile==null||tempTile.tileImage==null)
						missingTiles.addElement(newTile);
					else
						newTile.tileImage=tempTile.tileImage;
					int[] cursorPoint = GeoUtils.doPointToPixelInWSG(newTile.topLeftLat, newTile.topLeftLon, centerLat, centerLon, SCALE[this.ZOOM], mapBounds.width, mapBounds.height);
					newTile.xCoordinate = cursorPoint[0];
					newTile.yCoordinate = cursorPoint[1];
					tileList.addElement(newTile);
					// The leftmost tile of the new row becomes firstTile, so the next upward pan
					// and trimTopTiles start from it.
					if (i == 0) {
						firstTile = new Tile(newTile.centerLat, newTile.centerLon, newTile.topLeftLat, newTile.topLeftLon, newTile.bottomRightLat, newTile.bottomRightLon);
						firstTile.xCoordinate = newTile.xCoordinate;
						firstTile.yCoordinate = newTile.yCoordinate;
					}
				}
				int totalTilesMissing = missingTiles.size();
				// If every tile of the new row is missing, they are fetched as one 1-by-n request;
				// otherwise only the gaps are fetched.
				if(pendingTiles==totalTilesMissing){
					requestTiles(missingTiles,1,totalTilesMissing);
				}else if(totalTilesMissing>0){
					requestTileBatches(missingTiles);
				}
				trimBottomTiles();
			}
		} catch (Exception i) {
			System.out.println("Exception :: " + i.toString());
		}
		postInvalidate();
	}
	/**
	 * Groups missing tiles, in list order, into runs where each tile is followed by the tile one
	 * span to its right, as judged by Tile.equals. Each run is requested as a single row. For
	 * example, for A, B and D where only A and B touch: at i=0 the pending run becomes [A, B]; at
	 * i=1 [A, B] is requested and then [D] on its own.
	 */
	private void requestTileBatches(Vector<Tile> missingTiles) {
		int tileCount=missingTiles.size();
		if(tileCount==1){
			requestTiles(missingTiles, 1, missingTiles.size());
		}else{
		Vector<Tile> pendingTiles=new Vector<Tile>();
		for (int i = 0; i < tileCount-1; i++) {
			Tile tile=missingTiles.elementAt(i);
			Tile nxtTile=missingTiles.elementAt(i+1);
			boolean isAdjacentTile=isAdjacentTile(tile, nxtTile, 1);
			if(isAdjacentTile){
				if(pendingTiles.size()==0)
				pendingTiles.addElement(tile);
				pendingTiles.addElement(nxtTile);
				// The run is sent only when the pair is the last one. Earlier runs are sent when
				// the next pair does not touch.
				if(i==(tileCount-2))
				requestTiles(pendingTiles, 1, pendingTiles.size());
			}else{
				if(pendingTiles.size()>0){
					requestTiles(pendingTiles, 1, pendingTiles.size());
					pendingTiles=new Vector<Tile>();
					if(i==(tileCount-2)){
						Vector<Tile> ts=new Vector<Tile>();
						ts.addElement(nxtTile);
						requestTiles(ts, 1, 1);
					}
				}else{
					// A lone tile that does not touch its neighbor gets its own 1-by-1 request. On
					// the last pair, the final tile is also sent alone.
					Vector<Tile> ts=new Vector<Tile>();
					ts.addElement(tile);
					requestTiles(ts, 1, 1);
					if(i==(tileCount-2)){
						Vector<Tile> ls=new Vector<Tile>();
						ls.addElement(nxtTile);
						requestTiles(ls, 1, 1);
					}
				}
				
			}
		}
	}
}
	/**
	 * Builds the tile one span to the right (direction 1) or one span below (direction 2) of tile,
	 * then compares it with nxtTile using equals. The center shifts in MMI units, and the corners
	 * go through MMI and back to WGS. Any other direction returns false.
	 */
	private boolean isAdjacentTile(Tile tile, Tile nxtTile, int direction) {
		boolean isAdjacentTile=false;
		Tile t;
		double centerLat;
		double centerLon;
		double topleftLat;
		double topLeftLon;
		double bottomRightLat;
		double bottomRightLon;
		switch (direction) {
		case 1://right
			centerLon = tile.centerLon+tileSpanLon;
			topLeftLon = GeoUtils.getWSGFromMMILon(GeoUtils.getMMILon(tile.topLeftLon)+tileSpanLon);
			bottomRightLon =GeoUtils.getWSGFromMMILon(GeoUtils.getMMILon(tile.bottomRightLon)+tileSpanLon);
			t = new Tile(tile.centerLat, centerLon, tile.topLeftLat,topLeftLon, tile.bottomRightLat, bottomRightLon);
			isAdjacentTile=nxtTile.equals(t);	
			break;
		case 2://bottom
			centerLat  =  tile.centerLat-tileSpanLat;
			topleftLat = GeoUtils.getWSGFromMMILat(GeoUtils.getMMILat(tile.topLeftLat)-tileSpanLat);
			bottomRightLat =GeoUtils.getWSGFromMMILat(GeoUtils.getMMILat(tile.bottomRightLat)-tileSpanLat);
			t = new Tile(centerLat,tile.centerLon,topleftLat,tile.topLeftLon,bottomRightLat, tile.bottomRightLon);
			isAdjacentTile=nxtTile.equals(t);	
			break;
		}
		return isAdjacentTile;
	}
	/**
	 * Mirrors panUp: the cursor moves down, and when the loaded tiles below come within half a
	 * view height, a row is added below lastTile and rows far above are trimmed. Exceptions are
	 * swallowed without logging.
	 */
	private void panDown(int pixelsToMove) {
		try {
			shiftOverlays(0,-pixelsToMove);
			offsetY = offsetY - pixelsToMove;
			int revisedY = (cursorPoint.getY() + pixelsToMove);
			double[] coordinates =GeoUtils.doPixelToPoint(cursorPoint.getX(),revisedY, centerLat, centerLon,SCALE[this.ZOOM], mapBounds.width, mapBounds.height);
			cursorPoint.setLattitude(coordinates[0]);
			cursorPoint.setLongitude(coordinates[1]);
			cursorPoint.setY(revisedY);
			int shift = distanceToBoundary(cursorPoint, 2);
			if (mapBounds.height / 2 > shift) {
				// Takes the row from lastTile and the column from firstTile, so the new row starts
				// at the grid's left edge one row below the bottom.
				int[] tileArray = tileIndexAt(lastTile.centerLat, firstTile.centerLon,SCALE[this.ZOOM]);
				double actualWidth=(GeoUtils.getMMILon(lastTile.bottomRightLon)-GeoUtils.getMMILon(firstTile.topLeftLon));
				double noTilesTotal=actualWidth/SCALE[this.ZOOM];
				double pendingTiles =Math.ceil(noTilesTotal/SmartGeoMapView.TILE_WIDTH);
				Vector<Tile> missingTiles=new Vector<Tile>();
				for (int i = 0; i < pendingTiles; i++) {
					double centerTileLat = originTile.centerLat	- ((tileArray[0] + 1+ 0) * SCALE[this.ZOOM]	* SmartGeoMapView.TILE_HEIGHT);
					double centerTileLon = originTile.centerLon	+ ((tileArray[1] + i) * SCALE[this.ZOOM] * SmartGeoMapView.TILE_WIDTH);
					double xcenterLat = centerTileLat;
					double xcenterLon = centerTileLon;
					double xtopLeftLat = GeoUtils.getWSGFromMMILat(xcenterLat+ (tileSpanLat/2));
					double xtopLeftLon = GeoUtils.getWSGFromMMILon(xcenterLon- (tileSpanLon/2));
					double xbottomRight = GeoUtils.getWSGFromMMILat(xcenterLat	- (tileSpanLat/2));
					double xbottomRightLon = GeoUtils.getWSGFromMMILon(xcenterLon + (tileSpanLon/2));
					Tile newTile = new Tile(xcenterLat, xcenterLon, xtopLeftLat,xtopLeftLon, xbottomRight, xbottomRightLon);
					newTile.zoomlevel=SCALE[this.ZOOM];
					newTile.rowIndex = tileArray[0] + 1;
					newTile.columnIndex = tileArray[1] + i;
					Tile tmpTile=tileDatabase.getTile(newTile);
					if(tmpTile==null||tmpTile.tileImage==null)
						missingTiles.addElement(newTile);
					else
						newTile.tileImage=tmpTile.tileImage;
					int[] cursorPoint = GeoUtils.doPointToPixelInWSG(newTile.topLeftLat, newTile.topLeftLon, centerLat, centerLon, SCALE[this.ZOOM], mapBounds.width, mapBounds.height);
					newTile.xCoordinate = cursorPoint[0];
					newTile.yCoordinate = cursorPoint[1];
					tileList.addElement(newTile);
					// The rightmost tile of the new row becomes lastTile.
					if (i == pendingTiles - 1) {
						lastTile = new Tile(newTile.centerLat, newTile.centerLon, newTile.topLeftLat, newTile.topLeftLon, newTile.bottomRightLat, newTile.bottomRightLon);
						lastTile.xCoordinate = newTile.xCoordinate;
						lastTile.yCoordinate = newTile.yCoordinate;
					}
				}
				
				int totalTilesMissing = missingTiles.size();
				if(pendingTiles==totalTilesMissing){
					requestTiles(missingTiles,1,totalTilesMissing);
				}else if(totalTilesMissing>0){
					requestTileBatches(missingTiles);
				}
				trimTopTiles();
			}
		} catch (Exception i) {
		}
		postInvalidate();
	}
	/**
	 * Moves the cursor left, and when the left boundary comes within half a view width, adds a
	 * column left of firstTile, then drops tiles far to the right.
	 */
	private void panLeft(int pixelsToMove) {
		try {
			shiftOverlays(pixelsToMove, 0);
			offsetX = offsetX + pixelsToMove;
			int revisedX = (this.cursorPoint.getX()-pixelsToMove);
			double[] coordinates =GeoUtils.doPixelToPoint(revisedX,cursorPoint.getY(), centerLat, centerLon,SCALE[this.ZOOM], mapBounds.width, mapBounds.height);
			cursorPoint.setLattitude(coordinates[0]);
			cursorPoint.setLongitude(coordinates[1]);
			cursorPoint.setX(revisedX);
			int shift=distanceToBoundary(cursorPoint, 4);
			if (mapBounds.width / 2 > shift) {
				Tile tempTile=firstTile;
				int[] tileArray = tileIndexAt(tempTile.centerLat,tempTile.centerLon,SCALE[this.ZOOM]);
				// top edge minus bottom edge gives the height.
				double actual_width = (GeoUtils.getMMILat(tempTile.topLeftLat)-GeoUtils.getMMILat(lastTile.bottomRightLat));
				// The height in pixels divided by TILE_HEIGHT, truncated, gives the number of rows
				// in the new column. For example, 819 pixels / 273 = 3.
				int pending_tiles_across = (int) (actual_width/ SCALE[this.ZOOM])/ SmartGeoMapView.TILE_HEIGHT;
				Vector<Tile> missingTiles=new Vector<Tile>();
				for (int i = 0; i < pending_tiles_across; i++) {
					double centerTileLat = originTile.centerLat	- ((tileArray[0] + i) * SCALE[this.ZOOM] * SmartGeoMapView.TILE_HEIGHT);
					// Column tileArray[1]-1 lies just left of the grid, and the rows run downward
					// from firstTile's row.
					double centerTileLon = originTile.centerLon	+ (((tileArray[1] - 1)) * SCALE[this.ZOOM]	* SmartGeoMapView.TILE_WIDTH);
					double xcenterLat = centerTileLat;
					double xcenterLon = centerTileLon;
					double xtopLeftLat = GeoUtils.getWSGFromMMILat(xcenterLat	+ (tileSpanLat/2));
					double xtopLeftLon = GeoUtils.getWSGFromMMILon(xcenterLon	- (tileSpanLon/2));
					double xbottomRight = GeoUtils.getWSGFromMMILat(xcenterLat	- (tileSpanLat/2));
					double xbottomRightLon = GeoUtils.getWSGFromMMILon(xcenterLon+ (tileSpanLon/2));
					Tile newTile = new Tile(xcenterLat, xcenterLon, xtopLeftLat,xtopLeftLon, xbottomRight, xbottomRightLon);
					newTile.zoomlevel=SCALE[this.ZOOM];
					newTile.rowIndex = (tileArray[0] + i);
					newTile.columnIndex = (tileArray[1] - 1);
					Tile tmpTile = tileDatabase.getTile(newTile);	
					if(tmpTile==null||tmpTile.tileImage==null)
						missingTiles.addElement(newTile);
					else
						newTile.tileImage=tmpTile.tileImage;
					int[] cursorPoint = GeoUtils.doPointToPixelInWSG(newTile.topLeftLat, newTile.topLeftLon, centerLat, centerLon, SCALE[this.ZOOM], mapBounds.width, mapBounds.height);
					newTile.xCoordinate = cursorPoint[0];
					newTile.yCoordinate = cursorPoint[1];
					tileList.addElement(newTile);
					// The top tile of the new column becomes firstTile.
					if (i == 0) {
						firstTile = new Tile(newTile.centerLat, newTile.centerLon, newTile.topLeftLat, newTile.topLeftLon, newTile.bottomRightLat, newTile.bottomRightLon);
						firstTile.xCoordinate = newTile.xCoordinate;
						firstTile.yCoordinate = newTile.yCoordinate;
					}
				}
				int totalTilesMissing = missingTiles.size();
				// If the whole column is missing it goes as one n-by-1 request; otherwise the gaps
				// are grouped into vertical runs.
				if(pending_tiles_across==totalTilesMissing){
					requestTiles(missingTiles,totalTilesMissing,1);
				}else if(totalTilesMissing>0){
					requestVerticalTileBatches(missingTiles);
				}
				trimLeftTiles();
			}
		} catch (Exception i) {}
		postInvalidate();
	}
	/**
	 * Mirrors panLeft: the cursor moves right, and when the right boundary comes within half a
	 * view width, a column is added right of lastTile and columns far to the left are trimmed.
	 */
	private void panRight(int pixelsToMove) {
		try {
			shiftOverlays(-pixelsToMove, 0);
			offsetX = offsetX - pixelsToMove;
			int revised_X = (cursorPoint.getX() + pixelsToMove);
			double[] pointCoordinates = GeoUtils.doPixelToPoint(revised_X,cursorPoint.getY(), centerLat, centerLon,SCALE[this.ZOOM], mapBounds.width, mapBounds.height);
			cursorPoint.setLattitude(pointCoordinates[0]);
			cursorPoint.setLongitude(pointCoordinates[1]);
			cursorPoint.setX(revised_X);
			// distance of the cursor from the right boundary
			int shift = distanceToBoundary(cursorPoint, 3);
			if (mapBounds.width / 2 > shift) {
				// Takes the row from firstTile and the column from lastTile, so the new column
				// starts at the top row right of the grid.
				int[] tileArray = tileIndexAt(firstTile.centerLat,lastTile.centerLon,SCALE[this.ZOOM]);
				// top edge minus bottom edge gives the height.
				double actual_width = (GeoUtils.getMMILat(firstTile.topLeftLat)- GeoUtils.getMMILat(lastTile.bottomRightLat));
				int pending_tiles_across = (int) (actual_width/ SCALE[this.ZOOM])/ SmartGeoMapView.TILE_HEIGHT;
				Vector<Tile> missingTiles=new Vector<Tile>();
				for (int i = 0; i < pending_tiles_across; i++) {
					double centerTileLat = originTile.centerLat	- ((tileArray[0] + i) * SCALE[this.ZOOM] * SmartGeoMapView.TILE_HEIGHT);
					double centerTileLon = originTile.centerLon	+ (((tileArray[1] + 1)) * SCALE[this.ZOOM]	* SmartGeoMapView.TILE_WIDTH);
					double xcenterLat = centerTileLat;
					double xcenterLon = centerTileLon;
					double xtopLeftLat = GeoUtils.getWSGFromMMILat(xcenterLat+ (tileSpanLat/2));
					double xtopLeftLon = GeoUtils.getWSGFromMMILon(xcenterLon- (tileSpanLon/2));
					double xbottomRight = GeoUtils.getWSGFromMMILat(xcenterLat	- (tileSpanLat/2));
					double xbottomRightLon = GeoUtils.getWSGFromMMILon(xcenterLon+ (tileSpanLon/2));
					Tile newTile = new Tile(xcenterLat, xcenterLon, xtopLeftLat,xtopLeftLon, xbottomRight, xbottomRightLon);
					newTile.zoomlevel=SCALE[this.ZOOM];
					newTile.rowIndex = (tileArray[0] + i);
					newTile.columnIndex = (tileArray[1] + 1);
					Tile tmpTile=tileDatabase.getTile(newTile);
					if(tmpTile==null||tmpTile.tileImage==null)
						missingTiles.addElement(newTile);
					else
						newTile.tileImage=tmpTile.tileImage;
					int[] X_Y = GeoUtils.doPointToPixelInWSG(newTile.topLeftLat,newTile.topLeftLon, centerLat, centerLon, SCALE[this.ZOOM], mapBounds.width, mapBounds.height);
					newTile.xCoordinate = X_Y[0];
					newTile.yCoordinate = X_Y[1];
					tileList.addElement(newTile);
					// The bottom tile of the new column becomes lastTile.
					if (i == pending_tiles_across - 1) {
						double distanceBetween = GeoUtils.getDistanceBetweenLatLonPairWSG(centerLat, centerLon,newTile.topLeftLat, newTile.topLeftLon,lastTile.topLeftLat, lastTile.topLeftLon,SCALE[this.ZOOM], mapBounds.width, mapBounds.height);
						lastTile = new Tile(newTile.centerLat, newTile.centerLon, newTile.topLeftLat, newTile.topLeftLon, newTile.bottomRightLat, newTile.bottomRightLon);
						lastTile.xCoordinate = newTile.xCoordinate;
						lastTile.yCoordinate = newTile.yCoordinate;
					}
				}
				int totalTilesMissing = missingTiles.size();
				if(pending_tiles_across==totalTilesMissing){
					
					requestTiles(missingTiles,totalTilesMissing,1);
				}else if(totalTilesMissing>0){
					requestVerticalTileBatches(missingTiles);
				}
				trimRightTiles();
			}
		} catch (Exception i) {
		}
		postInvalidate();
	}
	/**
	 * The plotted POIs. It is created lazily by plotPOIs or by the POI response, and it is cleared
	 * on every new result.
	 */
	private PointCollectionLayer pointLayer;
	/**
	 * Recomputes each point's screen pixel, offsets included, from its WGS position after the
	 * center has changed.
	 */
	private void refreshPointLayer() {
		int pointCount=pointLayer.getTotalPoints();
		for(int j=0;j<pointCount;j++){
		Point p=pointLayer.getPoint(j);
		int[] X_Y=GeoUtils.doPointToPixelInWSG(p.getLattitude(), p.getLongitude(), centerLat, centerLon, SCALE[this.ZOOM], mapBounds.width, mapBounds.height);
		p.setX(X_Y[0]+offsetX);
		p.setY(X_Y[1]+offsetY);
		}
	}
	/**
	 * Overlay points store screen pixels, so each pan shifts them by dx and dy instead of
	 * projecting them again. Route geometry is not shifted here, because it gets the offsets when
	 * it is drawn.
	 */
	private void shiftOverlays(int dx, int dy) {
		if(pointLayer!=null){
			int size=pointLayer.getTotalPoints();
			for (int i = 0; i < size; i++) {
				Point pointOfInterest=pointLayer.getPoint(i);
				pointOfInterest.setX(pointOfInterest.getX()+dx);
				pointOfInterest.setY(pointOfInterest.getY()+dy);
				pointLayer.updatePoint(pointOfInterest, i);											
			}
			
		}if(routeLayer!=null){
			int size=routeLayer.routePoiPoints_.size();
			for (int i = 0; i < size; i++) {
				Point pointOfInterest=routeLayer.routePoiPoints_.get(i);
				pointOfInterest.setX(pointOfInterest.getX()+dx);
				pointOfInterest.setY(pointOfInterest.getY()+dy);
				routeLayer.updatePoint(pointOfInterest, i);											
			}
		}if(userLocation!=null){
			userLocation.setX(userLocation.getX()+dx);
			userLocation.setY(userLocation.getY()+dy);						
		}							
					
	}
	/**
	 * Works like requestTileBatches but tests for the tile directly below, and requests each run
	 * as n rows by 1 column, matching the single columns that panLeft and panRight add.
	 */
	private void requestVerticalTileBatches(Vector<Tile> missingTiles) {
		int tileCount=missingTiles.size();
		if(tileCount==1){
			requestTiles(missingTiles, tileCount, 1);
		}else{
		Vector<Tile> pendingTiles=new Vector<Tile>();
		for (int i = 0; i < tileCount-1; i++) {
			Tile tile=missingTiles.elementAt(i);
			Tile nxtTile=missingTiles.elementAt(i+1);
			boolean isAdjacentTile=isAdjacentTile(tile, nxtTile, 2);
			if(isAdjacentTile){
				if(pendingTiles.size()==0)
				pendingTiles.addElement(tile);
				pendingTiles.addElement(nxtTile);
				if(i==(tileCount-2))
				requestTiles(pendingTiles, pendingTiles.size(), 1);
			}else{
				if(pendingTiles.size()>0){
					requestTiles(pendingTiles, pendingTiles.size(), 1);
					pendingTiles=new Vector<Tile>();
					if(i==(tileCount-2)){
						Vector<Tile> ts=new Vector<Tile>();
						ts.addElement(nxtTile);
						requestTiles(ts, 1, 1);
					}
				}else{
					Vector<Tile> ts=new Vector<Tile>();
					ts.addElement(tile);
					requestTiles(ts, 1, 1);
					if(i==(tileCount-2)){
						Vector<Tile> ls=new Vector<Tile>();
						ls.addElement(nxtTile);
						requestTiles(ls, 1, 1);
					}
				}
				
			}
		}
	}
	}
	/**
	 * This method is used to calculate the size of the shift. It measures the distance between
	 * a boundary of the loaded tiles and the cursor point.
	 * 
	 * @param pt
	 *            - the point of interest
	 * @param direction
	 *            - indicating the boundary: 1 top, 2 bottom, 3 right, 4 left.
	 * @return int - distance to the boundary divided by the current scale.
	 */
	private int distanceToBoundary(Point pt, int direction) {
		// distance between the boundary and the cursor
		Location start_dist = new Location("");
		Location end_dist = new Location("");
		// The boundary point lines up with pt: it has the same longitude for the top and bottom
		// edges and the same latitude for the right and left edges. Any direction outside 1 to 4
		// leaves both coordinates at 0.
		double A = 0, B = 0;
		switch (direction) {
		case 1:
			// Top
			A = GeoUtils.getMMILat(firstTile.topLeftLat);
			B = (pt.getLongitude());
			break;
		case 2:
			// bottom
			A = GeoUtils.getMMILat(lastTile.bottomRightLat);
			B = (pt.getLongitude());
			break;
		case 3:
			// right
			A = pt.getLattitude();
			B = GeoUtils.getMMILon(lastTile.bottomRightLon);
			break;
		case 4:
			// left
			A = pt.getLattitude();
			B = GeoUtils.getMMILon(firstTile.topLeftLon);
			break;
		}
		// Both ends are converted to WGS because the distance call works on degrees. The pan
		// methods compare the result with half the view size in pixels.
		start_dist.setLatitude(GeoUtils.getWSGFromMMILat(A));
		start_dist.setLongitude(GeoUtils.getWSGFromMMILon(B));
		start_dist.setAltitude(0);
		end_dist.setLatitude(GeoUtils.getWSGFromMMILat(pt.getLattitude()));
		end_dist.setLongitude(GeoUtils.getWSGFromMMILon(pt.getLongitude()));
		end_dist.setAltitude(0);
		double distance = GeoUtils.getDistanceBetweenLatLonPair(start_dist
				.getLatitude(), start_dist.getLongitude(), end_dist
				.getLatitude(), end_dist.getLongitude());
		return (int) ((float) distance / SCALE[this.ZOOM]);
	}
	/**
	 * Converts WGS input to MMI units, because distanceToBoundary expects a point in MMI units.
	 * border uses the same 1 to 4 codes.
	 */
	public int getDistanceFromMapBoundaryInWSG(double lat,double lon,int border){
		Point pt=new Point();
		pt.setLattitude(GeoUtils.getMMILat(lat));
		pt.setLongitude(GeoUtils.getMMILon(lon));
		return distanceToBoundary(pt, border);
	}
	/**
	 * Runs only when the first row's bottom edge is more than half a view height above the cursor.
	 * For example, with the cursor at y 400, a row at y -200 and TILE_HEIGHT 273, the gap is
	 * 400-73 = 327, which exceeds 240 in a 480-pixel view.
	 */
	private void trimTopTiles() {
		int dist = 0;
		if (cursorPoint.getY()-(firstTile.yCoordinate+SmartGeoMapView.TILE_HEIGHT)> mapBounds.height / 2) {
			Iterator<Tile> iterator = tileList.iterator();
			while (iterator.hasNext()) {
				Tile t = iterator.next();
				// Only tiles whose bottom edge lies above the cursor's latitude are removed, and
				// only if their bottom pixel is more than half a view height above the cursor.
				if (GeoUtils.getMMILat(t.bottomRightLat) > cursorPoint.getLattitude()) {
					int y = t.yCoordinate+ SmartGeoMapView.TILE_HEIGHT;
					dist = cursorPoint.getY()-y;
					if (dist > mapBounds.height/2) {
						System.out.println("Tile removed [::]= "+ t.toString());
						iterator.remove();
					}
				}
			}
			// firstTile moves down exactly one row in both MMI and pixels, so a single call
			// retires at most one row from the marker, whatever was removed.
			firstTile.topLeftLat = GeoUtils.getWSGFromMMILat(GeoUtils.getMMILat(firstTile.topLeftLat) - tileSpanLat);
			firstTile.bottomRightLat = GeoUtils.getWSGFromMMILat(GeoUtils.getMMILat(firstTile.bottomRightLat)- tileSpanLat);
			firstTile.centerLat = firstTile.centerLat - tileSpanLat;
			firstTile.yCoordinate = firstTile.yCoordinate+SmartGeoMapView.TILE_HEIGHT;
		}
	}
	/**
	 * Mirrors trimTopTiles: it measures from lastTile's top pixel to the cursor and drops tiles
	 * whose top edge lies below the cursor and more than half a view height away.
	 */
	private void trimBottomTiles() {
		double dist = lastTile.yCoordinate-cursorPoint.getY();
		if(dist>mapBounds.height / 2){
			Iterator<Tile> iterator = tileList.iterator();
			while (iterator.hasNext()) {
				Tile t = iterator.next();
				if(GeoUtils.getMMILat(t.topLeftLat) < cursorPoint.getLattitude()){
					dist = t.yCoordinate-cursorPoint.getY();
					if (dist > mapBounds.height/2) {
						iterator.remove();
						System.out.println("Tile removed [::]=" + t.toString());
					}
				}
			}
			// lastTile moves up one row so that the next downward pan builds from the new bottom
			// row.
			lastTile.topLeftLat = GeoUtils.getWSGFromMMILat(GeoUtils.getMMILat(lastTile.topLeftLat) + tileSpanLat);
			lastTile.bottomRightLat = GeoUtils.getWSGFromMMILat(GeoUtils.getMMILat(lastTile.bottomRightLat)+ tileSpanLat);
			lastTile.centerLat = lastTile.centerLat	+ tileSpanLat;
			lastTile.yCoordinate = lastTile.yCoordinate-SmartGeoMapView.TILE_HEIGHT;
		}
	}
	/**
	 * Drops columns whose right edge lies more than half a view width left of the cursor, then
	 * moves firstTile one column right. It runs after panRight has added a column on the other
	 * side.
	 */
	private void trimRightTiles() {
		int dist;
		int tileCount=tileList.size();
		dist = cursorPoint.getX() - (firstTile.xCoordinate+ SmartGeoMapView.TILE_WIDTH);
		if (dist > mapBounds.width / 2) {
			Iterator<Tile> iterator = tileList.iterator();
			while (iterator.hasNext()) {
				Tile t = iterator.next();
				if(GeoUtils.getMMILon(t.bottomRightLon) < cursorPoint.getLongitude()){			
					int x = t.xCoordinate+ SmartGeoMapView.TILE_WIDTH;
					dist = cursorPoint.getX() - x;
					if (dist > mapBounds.width / 2) {
						System.out.println("Tiles  removed at (::) ="+ t.toString());
						iterator.remove();
					}
				}
			}
			firstTile.topLeftLon = GeoUtils.getWSGFromMMILon(GeoUtils.getMMILon(firstTile.topLeftLon) + tileSpanLon);
			firstTile.centerLon = firstTile.centerLon + tileSpanLon;
			firstTile.bottomRightLon = GeoUtils.getWSGFromMMILon(GeoUtils.getMMILon(firstTile.bottomRightLon)	+ tileSpanLon);
			firstTile.xCoordinate = firstTile.xCoordinate+ SmartGeoMapView.TILE_WIDTH;
		}
	}
	/**
	 * Drops tiles whose left edge lies more than half a view width right of the cursor, keeping
	 * any tile at pixel x 0, then moves lastTile one column left.
	 */
	private void trimLeftTiles() {
		int tileCount=tileList.size();
		double distanceBetween;
		double dist;
		distanceBetween = GeoUtils.getDistanceBetweenLatLonPairMMI(this.centerLat, this.centerLon, GeoUtils.getMMILat(firstTile.topLeftLat), GeoUtils.getMMILon(firstTile.topLeftLon), GeoUtils.getMMILat(firstTile.topLeftLat), GeoUtils.getMMILon(lastTile.bottomRightLon), SCALE[this.ZOOM], mapBounds.width, mapBounds.height);
		dist = lastTile.xCoordinate - cursorPoint.getX();
		if ( dist > mapBounds.width / 2) {
			Iterator<Tile> iterator = tileList.iterator();
			while (iterator.hasNext()) {
				Tile t = iterator.next();
				if(GeoUtils.getMMILon(t.topLeftLon) > cursorPoint.getLongitude() && t.xCoordinate!=0){
					dist = t.xCoordinate  - cursorPoint.getX();
					if (dist > mapBounds.width / 2 ) {
						System.out.println("Tiles  removed (::)="	+ t.toString());
						iterator.remove();
					}
				}
			}
			lastTile.topLeftLon = GeoUtils.getWSGFromMMILon(GeoUtils.getMMILon(lastTile.topLeftLon) - tileSpanLon);
			lastTile.centerLon = lastTile.centerLon - tileSpanLon;
			lastTile.bottomRightLon = GeoUtils.getWSGFromMMILon(GeoUtils.getMMILon(lastTile.bottomRightLon)	- tileSpanLon);
			lastTile.xCoordinate = lastTile.xCoordinate-SmartGeoMapView.TILE_WIDTH;
		}
	}
	/**
	 * This method returns a point which is at the current geometric center of
	 * the map view.
	 * 
	 * @return Point - cursorPoint
	 */
	public Point getmCursorPoint() {
		return cursorPoint;
	}
	/**
	 * Returns the grid's reference center in MMI units. This is not the cursor, because pans leave
	 * it unchanged.
	 */
	public double getCenterLat() {
		return centerLat;
	}

	public double getCenterLon() {
		return centerLon;
	}

	/**
	 * Returns the scale value, not the index. For example, ZOOM 15 returns 7.0.
	 */
	public double getCurrentZoomLevel() {
		return SCALE[ZOOM];
	}
	/**
	 * Only schedules a redraw, and the tile argument is not read. paintTiles then draws whatever
	 * images the tiles in tileList hold.
	 */
	@Override
	public void onTileDataBaseUpdate(Tile tile) {
		this.postInvalidate();
	}	
	/**
	 * Errors and exceptions from tile loading get no handling here.
	 */
	@Override
	public void onError(String message, int status, int type) {}
	@Override
	public void onException(String message, int status, int type) {}
	/**
	 * Calculates the row and column index of the tile that contains a given point.
	 * 
	 * @param lat - latitude in MMI units
	 * @param lon - longitude in MMI units
	 * @param zoom
	 * @return int[2] with (arr[0]-row index) and (arr[1]-col index)
	 */
		private static final int[] tileIndexAt(double lat, double lon, double zoom) {
			int[] arr = new int[2];
			arr[0] = (int)(Math.abs(originTile.centerLat-lat)/SmartGeoMapView.TILE_HEIGHT/zoom);
			arr[1] = (int)(Math.abs(originTile.centerLon-lon)/SmartGeoMapView.TILE_WIDTH/zoom);
			return arr;
		}
		// Keeps the map key out of the log output.
		private static String maskKey(String url) {
			// For example, "map?key=abc&lat=1" becomes "map?key=****&lat=1". Everything up to the
			// next & is replaced.
			return url.replaceAll("key=[^&]*", "key=****");
		}
		/**
		 * tileList must not be empty. The block is described by the first tile's WGS top-left
		 * corner plus the rows and columns, so the list must start at the block's top-left tile.
		 */
		private void requestTiles(Vector<Tile> tileList,int rowCount,int columnCount){
			int noOfTiles = rowCount*columnCount;		
			Tile firstTileInList = tileList.elementAt(0);
			double[] firstTileList= new double[]{firstTileInList.topLeftLat, firstTileInList.topLeftLon};
			// Each tile gets a new id from the pool. The monitor later discards requests by such
			// ids.
			for(int i=0;i<tileList.size();i++){
				Tile queuedTile=tileList.elementAt(i);
				queuedTile.PROCESS_UID=HttpConnectionPoolManager.getInstance().getNextUID();
			}				
			String newUrl = new StringBuffer()
			.append(ResManager.Strings.DOMAIN_URL)
			.append("map?")			
			.append("key=")
			.append(ResManager.Strings.MAP_KEY)
			.append("&mapType=")
			.append("")
			.append("&lat=")
			.append(firstTileList[0])
			.append("&lon=")
			.append(firstTileList[1])
			.append("&radius=")
			.append(SCALE[this.ZOOM])
			.append("&width=")
			.append(SmartGeoMapView.TILE_WIDTH)
			.append("&height=")
			.append(SmartGeoMapView.TILE_HEIGHT)
			.append("&rows=")
			.append(rowCount)
			.append("&cols=")
			.append(columnCount)
			.append("&format=tiles")
			.toString();
			System.out.println("newUrl = " + maskKey(newUrl));
			HTTPCommunicator newCommunicator=new HTTPCommunicator(newUrl, null, SmartGeoMapView.this,"GET",tileList);	
			newCommunicator.noOfTilesToBeFetched=noOfTiles;
			if(connectionPool==null)
				connectionPool=HttpConnectionPoolManager.getInstance();
			// Allows up to three connections at once. Once more than three jobs are waiting, the
			// monitor is started so that it can drop requests the view no longer needs.
			connectionPool.setMAX_NO_OF_CONNECTION_SUPPORTED(3);
			connectionPool.pushRequestInQueue(newCommunicator);
			if(connectionPool.getTotalJobsPending()>3)
			startHttpConnectionMonitoring();			
		}

		/**
		 * Only sends the request. The flag is read later, when RouteResponseAdapter passes the
		 * parsed route to plotRoute(Point[]).
		 */
		protected void plotRoute(double srcLat,
								 double srcLon,
								 double destiLat,
								 double destiLon,
								 boolean autoZoom) {
			autoZoomOnRoute=autoZoom;
			StringBuffer routeURL=new StringBuffer();
			routeURL.append(ResManager.Strings.DOMAIN_URL);
			routeURL.append("dir?");
			routeURL.append("key=");
			routeURL.append(ResManager.Strings.MAP_KEY);
			routeURL.append("&srcLat=");
			routeURL.append(srcLat);
			routeURL.append("&srcLon=");
			routeURL.append(srcLon);
			routeURL.append("&destLat=");
			routeURL.append(destiLat);
			routeURL.append("&destLon=");
			routeURL.append(destiLon);
			routeURL.append("&route=");
			routeURL.append("true");
			routeURL.append("&format=json");
			String url=routeURL.toString();
			System.out.println("Route Url = "+maskKey(url));
			// The response goes to routeNetworkAdapter, not back to the caller.
			new ACommunicator(routeURL.toString(), null, "GET",routeNetworkAdapter).start(0L);
			
		}
		/**
		 * The result arrives in PoiResponseAdapter, which replaces the plotted POIs and auto-zooms
		 * on them.
		 */
		protected void plotPOIs(String navigatorData, double lat, double lon,
				int MAX_POI_LIMIT) {
			StringBuffer poiURL=new StringBuffer();
			poiURL.append(ResManager.Strings.DOMAIN_URL);
			poiURL.append("poi?");
			poiURL.append("key=");
			poiURL.append(ResManager.Strings.MAP_KEY);
			poiURL.append("&lat=");
			poiURL.append(lat);
			poiURL.append("&lon=");
			poiURL.append(lon);
			poiURL.append("&query=");
			poiURL.append(navigatorData);
			poiURL.append("&max=");
			poiURL.append(MAX_POI_LIMIT);
			poiURL.append("&format=");
			poiURL.append("json");
			System.out.println("POI Url = "+maskKey(poiURL.toString()));
			ACommunicator c=new ACommunicator(poiURL.toString(), null, "GET",poiNetworkAdapter);			
			c.setDataFormat(2);
			c.setIsResponseInZipFormate(false);
			c.start(0L);
		}

		/**
		 * Takes POIs with WGS addresses. Existing points are cleared, or a layer is created,
		 * before the new ones are added.
		 */
		protected void plotPOIs(Poi[] pois, boolean autoZoomOnPOI) {
			if(autoZoomOnPOI){
			AutoZoomToGatherPois autoZoom=autoZoomForPois(pois, mapBounds.width, mapBounds.height);		
			double lat=Double.valueOf(autoZoom.getFirstPoi().getAddress().getLatitude());
			double lon=Double.valueOf(autoZoom.getFirstPoi().getAddress().getLongitude());
			ZOOM=autoZoom.getCalculatedZoomLevelIndex();
			centerOnCoordinates(lat, lon,ZOOM);			
			}
		if(pointLayer==null){
			pointLayer=new PointCollectionLayer();
			pointLayer.setmContext(getContext());
			pointLayer.setWindowViewManager(SmartGeoMapView.this);
			pointLayer.setPoiBubbleViewEvent(bubbleEvent);
			handler.sendEmptyMessage(1);
		}else if(pointLayer!=null){
			pointLayer.removeAllPoints();
		}
			for (int i = 0; i < pois.length; i++) {			
			Poi p=pois[i];
			Point poi_wsg=new Point(Double.valueOf(p.getAddress().getLatitude()).doubleValue(),Double.valueOf(p.getAddress().getLongitude()).doubleValue());
			poi_wsg.setPoiImage(p.getPoiImage());
			// Each POI is projected with the offsets included. The first POI triggers recenterOn,
			// which moves the points already added through its refresh or its pan shifts. POIs
			// added after that are projected against the updated center and offsets.
			int[] X_Y=GeoUtils.doPointToPixelInWSG(poi_wsg.getLattitude(), poi_wsg.getLongitude(), centerLat, centerLon, SCALE[this.ZOOM], mapBounds.width, mapBounds.height);
			poi_wsg.setX(X_Y[0]+offsetX);
			poi_wsg.setY(X_Y[1]+offsetY);
			HashMap<String, String> poi_info=new HashMap<String, String>();
			poi_info.put("POI_NAME",p.getPoiName());
			poi_info.put("POI_ADDRESS",p.getAddress().getAddress());
			poi_info.put("POI_ID",p.getPoiId());
								
			poi_wsg.setDetails(poi_info);
			pointLayer.addPoint(poi_wsg);
			pointLayer.typPoiMap.put(poi_wsg, p);
			if(i==0)
				recenterOn(poi_wsg);
		}
	}
	
	/**
	 * Chooses the most zoomed-in index that fits the largest number of POIs within half a view of
	 * the first POI. For example, with three POIs where index 19 fits 1, index 12 fits 2 and index
	 * 8 fits 3, the result is 8. Lower indexes that also fit 3 do not replace it, because the
	 * comparison is strict.
	 */
	private static AutoZoomToGatherPois autoZoomForPois(Poi[] routePOIs,int viewWidth,int viewHeight) {
		double lat=Double.valueOf(routePOIs[0].getAddress().getLatitude());
		double lon=Double.valueOf(routePOIs[0].getAddress().getLongitude());
		int halfViewWidth=viewWidth/2;
		int halfViewHeight=viewHeight/2;
		int t_Score=0;
		int zoomIndex=SCALE.length-1;
		int zoom_in_index=SCALE.length-1;
		
		while(zoomIndex>=0){
			int limitNo=0;
			for (int i = 0; i < routePOIs.length; i++) {	
				double dist=GeoUtils.getDistanceBetweenLatLonPair(lat, lon, Double.valueOf(routePOIs[i].getAddress().getLatitude()), Double.valueOf(routePOIs[i].getAddress().getLongitude()));	
				// Distance divided by the scale gives pixels, which are compared with half the
				// width and half the height. The first POI has distance 0, so it counts at every
				// index.
				double r = dist/SCALE[zoomIndex];
				if(r<halfViewWidth && r<halfViewHeight)
					limitNo=limitNo+1;
			}
			if(limitNo>t_Score){
				 t_Score=limitNo;
				 zoom_in_index=zoomIndex;
			}
			zoomIndex=zoomIndex-1;
			}
		AutoZoomToGatherPois autoZoomDetails=new AutoZoomToGatherPois();
		autoZoomDetails.setFirstPoi(routePOIs[0]);
		autoZoomDetails.setCalculatedZoomLevelIndex(zoom_in_index);
		autoZoomDetails.setBestFittedPoints(t_Score);
		return autoZoomDetails;
	}
	
	private Timer monitorTimer;
	private TimerTask monitorTask;

	/**
	 * Only one task is active at a time. It runs once through the handler and then clears both
	 * fields itself, so a later call can start it again.
	 */
	public void startHttpConnectionMonitoring() {
		if(monitorTimer==null&&monitorTask==null){
		monitorTimer=new Timer();
		monitorTask=new ConnectionMonitorTask();
		handler.post(monitorTask);
	}
}
	/**
	 * Runs on the UI thread through the handler and reads the view's fields there. Requests for another zoom
	 * are discarded, as are requests none of whose tiles lie within half a view plus one tile of
	 * the cursor on either axis. In both cases this happens only while communicator.isAlive() is
	 * false.
	 */
	final class ConnectionMonitorTask extends TimerTask{
	
		@Override
		public void run() {			
			int[] X_Y=null;	
			SmartGeoMapView smartGeoMapView=SmartGeoMapView.this;
			HTTPCommunicator[] communicators=HttpConnectionPoolManager.getInstance().getAllCommunicators();
			int len=communicators.length;
			boolean doKill=true;
			if(len>0){
				for (int i = 0; i < len; i++) {
					if(communicators[i]!=null){
					HTTPCommunicator communicator=communicators[i];
					 // A request is tested on its first tile's scale. Requests for another zoom go
					 // straight to the discard branch.
					 if(communicators[i].tilesHolder.elementAt(0).zoomlevel==SCALE[ZOOM]){
							Vector<Tile> tileData=communicator.tilesHolder;
							doKill=true;
							for (int j = 0; j < tileData.size(); j++) {
								Tile tile=tileData.elementAt(j);
								X_Y=GeoUtils.doPointToPixelInWSG(tile.topLeftLat, tile.topLeftLon, smartGeoMapView.centerLat, smartGeoMapView.centerLon, SCALE[smartGeoMapView.ZOOM], smartGeoMapView.mapBounds.width, smartGeoMapView.mapBounds.height);
								int diff_x = (X_Y[0] > smartGeoMapView.cursorPoint.getX())? X_Y[0]-smartGeoMapView.cursorPoint.getX()	: smartGeoMapView.cursorPoint.getX()	- X_Y[0];
								int diff_y = (X_Y[1] > smartGeoMapView.cursorPoint.getY())? X_Y[1]-smartGeoMapView.cursorPoint.getY(): smartGeoMapView.cursorPoint.getY() - X_Y[1];
								// A single tile within half a view plus one tile on either axis is
								// enough to keep the whole request.
								if(diff_x < smartGeoMapView.mapBounds.width/2+TILE_WIDTH || diff_y < smartGeoMapView.mapBounds.height/2+TILE_HEIGHT){
									doKill=false;
									break;
								}
							}
							if(doKill){
								if(!communicator.isAlive())
									HttpConnectionPoolManager.getInstance().discardRequest(communicator.PROCESS_UID);
							}
						}else{
							if(!communicators[i].isAlive())
								HttpConnectionPoolManager.getInstance().discardRequest(communicators[i].PROCESS_UID);
						}
				}
				}
			}
			// Clearing both fields here lets startHttpConnectionMonitoring post a new task the
			// next time the queue grows past three.
			monitorTimer.cancel();
			monitorTask.cancel();
			monitorTimer=null;
			monitorTask=null;
		}
}

/**
 * Used by the zoom buttons and by auto-zoom. It resets the reference center to the origin tile and
 * then calls recenterOn, which rebuilds the grid at the new zoom when the target is at least a
 * view away from the origin.
 */
private void centerOnCoordinates(double lat, double lon, int zoomIndex) {
	
	// The caller's index is applied first, because tile counts, the cursor pixel and the database
	// specs below all read SCALE[ZOOM].
	ZOOM=zoomIndex;
	tilesAcross = mapBounds.width % SmartGeoMapView.TILE_WIDTH == 0 ? mapBounds.width / SmartGeoMapView.TILE_WIDTH : mapBounds.width / SmartGeoMapView.TILE_WIDTH + 1;
	tilesDown = mapBounds.height % SmartGeoMapView.TILE_HEIGHT == 0 ? mapBounds.height / SmartGeoMapView.TILE_HEIGHT : mapBounds.height / SmartGeoMapView.TILE_HEIGHT + 1;
	// Setting cursor point which is same as centerpoint.
	centerLat = originTile.centerLat;
	centerLon = originTile.centerLon;	
	cursorPoint.setLattitude(centerLat);
	cursorPoint.setLongitude(centerLon);
	int X_Y[] = GeoUtils.doPointToPixel(cursorPoint.getLattitude(), cursorPoint.getLongitude(), centerLat, centerLon, SCALE[this.ZOOM],mapBounds.width,mapBounds.height);				
	cursorPoint.setX(X_Y[0]);
	cursorPoint.setY(X_Y[1]);
	// The database gets the new scale before recenterOn looks up cached tiles for it.
	tileDatabase.setComponentSpecifications(centerLat, centerLon, SCALE[ZOOM], cursorPoint, mapBounds);
	if(tileList==null)
		tileList= new Vector<Tile>();
	recenterOn(new Point(lat, lon));
}
	/**
	 * Tiles are drawn at their stored pixel plus the offsets passed in. A tile without an image
	 * gets the default background, shifted by half the bitmap's size. If the bitmaps are not
	 * loaded, drawing stops at the first tile without an image. Any exception ends the pass
	 * silently.
	 */
	protected void paintTiles(Canvas canvas,int offsetX,int offsetY) {
		try{
		Paint tileColor=new Paint();
		tileColor.setColor(Color.YELLOW);
		if(tileList!=null && tileList.size()>0){
							
				Iterator<Tile> iterator = tileList.iterator();
				Paint paint=new Paint();
				paint.setColor(Color.BLACK);
				paint.setStyle(Paint.Style.STROKE);
				paint.setStrokeWidth(1);
				while(iterator.hasNext())
				{  
					Tile t=iterator.next();
					if( t.tileImage!=null){
						canvas.drawBitmap(t.tileImage, t.xCoordinate+offsetX, t.yCoordinate+offsetY, null);
					}else{
						if(!bitmapsLoaded){
							return;
						}
						canvas.drawBitmap(BitmapManager.getInstance().DEFAULT_MAP_BACGROUND,t.xCoordinate+(BitmapManager.getInstance().DEFAULT_MAP_BACGROUND.getWidth()/2)+offsetX, t.yCoordinate+(BitmapManager.getInstance().DEFAULT_MAP_BACGROUND.getHeight()/2)+offsetY, null);
					}									
				}			
			
			}
		}catch(Exception e){}

	}
	/**
	 * Returns index 15, which is scale 7.
	 */
	public static int getDefaultZoom(){
		return SCALE.length-5;
	}
	//Keyboard events.	
	@Override
	public boolean onKey(View v, int keyCode, KeyEvent e) {
		// Key down is consumed without moving the map, and the 10-pixel pan happens on the next
		// event for the key, such as its release. Keys other than the D-pad return false on that
		// event.
		boolean handled = false;
		if (e.getAction() == KeyEvent.ACTION_DOWN) {
			handled = true;
		} else {
			handled = false;
			switch (keyCode) {
			case KeyEvent.KEYCODE_DPAD_LEFT:
				panLeft(10);
				handled = true;
				break;

			case KeyEvent.KEYCODE_DPAD_RIGHT:
				panRight(10);
				handled = true;
				break;
			case KeyEvent.KEYCODE_DPAD_DOWN:
				panDown(10);
				handled = true;
				break;
			case KeyEvent.KEYCODE_DPAD_UP:
				panUp(10);
				handled = true;
				break;
			}
		}
		return handled;
	}
	/**
	 * Hit-tests single taps against the overlays and the user location, then passes the tap to the
	 * map listener.
	 */
	final class MySimpleGestureDetector extends GestureDetector.SimpleOnGestureListener {
		 
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
        boolean handled=false;
        if(pointLayer!=null)
        	handled = pointLayer.onTouch(e);
		// The route layer's result replaces the point layer's result. A later hit below can still
		// set handled to true.
		if(routeLayer!=null)
		handled=routeLayer.onTouch(e);
		if(userLocation!=null){
		// The user location's hit box runs from its stored top-left pixel to the width and height
		// of its image.
		if(e.getX()>userLocation.getX()&& e.getX()<userLocation.getX()+userLocation.getPoiImage().getWidth() && e.getY()>userLocation.getY() &&
		e.getY()<userLocation.getY()+userLocation.getPoiImage().getHeight()){
		int[] X_Y={userLocation.getX(),userLocation.getY()};//bubbleX,bubbleY
		// A bubble listener, set directly or installed by handler message 1, builds the bubble.
		// Without one, a default message box is added at the location's pixel.
		if(bubbleEvent!=null){
		View v=new View(getContext());
		 bubbleEvent.setPOIBubbleView(v, userLocationPoi,X_Y);
		}else{
		POIMessageBox messageBox=new POIMessageBox(getContext(), userLocation);
		addViewToMapWindow(messageBox.getPoiView(), new Rectangle(X_Y[0], X_Y[1],0,0));
		}
		handled=true;
		}
		}
		if(tapListener!=null){
		Point point=new Point((int)e.getX(), (int)e.getY());
		// The listener receives a point whose pixel x and y come from the tap and whose latitude
		// and longitude are in WGS degrees.
		double[] lat_lon=GeoUtils.doPixelToPointInWSG((int)e.getX(), (int)e.getY(), centerLat, centerLon, SCALE[ZOOM], mapBounds.width, mapBounds.height);
		point.setLattitude(lat_lon[0]);
		point.setLongitude(lat_lon[1]);
		tapListener.OnMapComopnentTap(e,point);
		handled=true;
		}
		return handled;
	}}
	/**
	 * Lays out a view on the host by its string tag: zoom controls, POI controls, or one of two
	 * bubble tags. Any other tag adds nothing, and a null tag throws, which is caught and printed.
	 */
	@Override
	public void addViewToMapWindow(View viewToAdd, Rectangle constraint) {
		int[] x_y={constraint.x,constraint.y};	
		try {
			String id = (String)viewToAdd.getTag();
			// A view given no size takes the size it measures to.
			if(constraint.width==0&&constraint.height==0){
				viewToAdd.measure(0, 0);
				constraint.width=viewToAdd.getMeasuredWidth();
				constraint.height=viewToAdd.getMeasuredHeight();
			}
			// Margins place the controls at the given pixel, and the layout spans the host's full
			// width.
			if(id.equalsIgnoreCase("ZOOM_CONTROL_ID")){
				FrameLayout.LayoutParams params=new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL);
				params.leftMargin=x_y[0];
				params.topMargin=x_y[1];
				hostView.addView(viewToAdd,params);
			}else if(id.equalsIgnoreCase("POI_CONTROL_ID")){
				FrameLayout.LayoutParams params=new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.LEFT);
				params.leftMargin=x_y[0];
				params.topMargin=x_y[1];
				hostView.addView(viewToAdd,params);
			}
			else if(id.equalsIgnoreCase("POI_BUBBLE_INLINE_ID")){
				// A new bubble first replaces the one on screen, so only one bubble is shown at a
				// time.
				if (bubbleView != null) {
					removeViewFromMapWindow(bubbleView);
					bubbleView = null;
				}
				FrameLayout.LayoutParams params=new FrameLayout.LayoutParams(constraint.width, constraint.height, Gravity.CENTER_HORIZONTAL);
				// The bubble sits above the anchor and is shifted left. For example, a 100x60
				// bubble at anchor (300, 200) gets a left margin of 300-(50*1.6) = 220 and a top
				// margin of 140.
				params.leftMargin=x_y[0]-(int)((constraint.width/2)*1.6);
				params.topMargin=x_y[1]-constraint.height;
				bubbleView=viewToAdd;
				bubbleView.setLayoutParams(params);
				hostView.addView(bubbleView,params);
			}else if(id.equalsIgnoreCase("POI_BUBBLE_CUSTOM_ID")){
				if (bubbleView != null) {
					removeViewFromMapWindow(bubbleView);
					bubbleView = null;
				}
				FrameLayout.LayoutParams params=new FrameLayout.LayoutParams(constraint.width, constraint.height, Gravity.CENTER_HORIZONTAL);
				params.leftMargin=x_y[0]-(int)((constraint.width/2)*1.6);
				params.topMargin=x_y[1]-constraint.height;
				bubbleView=viewToAdd;
				bubbleView.setLayoutParams(params);
				hostView.addView(bubbleView, params);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void removeViewFromMapWindow(View viewToRemove) {
		try {
			// Resets the bubble index when the bubble itself is removed. Failures, such as a null
			// host, are ignored.
			if(viewToRemove==bubbleView)
				bubbleIndex=-1;
			
			hostView.removeView(viewToRemove);
		} catch (Exception e) {
		}

	}
	/**
	 * set the host view of the component.
	 * @param hostView
	 */
	public void setHostView(SmartGeoMapWidget hostView) {
		// This must be set before the first focus gain, because the controls are added to this
		// host.
		this.hostView = hostView;
	}
	/**
	 * This method sets the listener for receiving events on the map. 
	 * This callback is suggested to be used only when click event anywhere on map is needed. 
	 */
	protected void setMapComponentTapListener(MapComponentTapListener listener) {
		// The listener receives every confirmed tap, even one that also hit a POI.
		this.tapListener=listener;
	}
	/**
	 * This method sets the event listener for bubble view of poi.
	 * This is suggested to use in case of developers requirement of customised view for POI when click on POI is made.
	 * @param listener
	 */
	protected void setPoiBubbleViewEvent(POIBubbleViewEvent listener) {
		// handler message 1, sent whenever a point or route layer is created, replaces this with
		// BubbleEventImplementer. A point layer created before that message runs keeps the
		// listener set here.
		this.bubbleEvent=listener;
		
	}
	/**
	 * Receives the route's POI points each time plotRoute(Point[]) runs.
	 */
	protected void setRouteDataListener(RouteDataListener listener){
		this.routeDataListener=listener;
		
	}
	/**
	 * This method fetches the reverse geo code address for the supplied lat,lon.  
	 * This is an asynchronous call. 
	 * 
	 * @param lat 
	 * @param lon
	 * @param callback receiving the reverse geo code address
	 */
	protected void getReverseGeoCode(double lat,double lon,ReverseGeoCodeListener callback){		
		// Only the latest callback is kept, so a second call made before the first reply arrives
		// sends both answers to the second callback.
		this.reverseGeoCodeCallback=callback;
		StringBuffer routeURL=new StringBuffer();
		routeURL.append(ResManager.Strings.DOMAIN_URL);
		routeURL.append("rgc?");
		routeURL.append("key=");
		routeURL.append(ResManager.Strings.MAP_KEY);
		routeURL.append("&lat=");
		routeURL.append(lat);
		routeURL.append("&lon=");
		routeURL.append(lon);
		routeURL.append("&lag=");
		routeURL.append(ResManager.Strings.MAP_LANG);
		routeURL.append("&format=");
		routeURL.append("json");
		String url=routeURL.toString();
		System.out.println("Reverse Geo Code Url = "+maskKey(url));
		new ACommunicator(routeURL.toString(), null, "GET",reverseGeoAdapter).start(0L);		
	}	
	@Override
	 protected void onDraw(Canvas canvas) {			
			// Draws back to front: white background, tiles, plotted POIs, route geometry with the
			// offsets, route POIs, and the user location last, so it stays on top.
			super.onDraw(canvas);
			canvas.drawColor(Color.WHITE);
			paintTiles(canvas, offsetX, offsetY);
	       if(pointLayer!=null)
	        	pointLayer.drawPoints(canvas);
	       if(routeLayer!=null){
	        routeLayer.plotRouteGeometry(canvas,offsetX,offsetY);
	        routeLayer.drawPoints(canvas);
	       }
	       if(userLocation!=null){
	    	   canvas.drawBitmap(userLocation.getPoiImage(),userLocation.getX(), userLocation.getY(),null);
	       }
	}
	 /**
	  * Clearing the pending value too keeps the next focus gain from restoring the location.
	  */
	 protected void removeUserLocation() {
		this.userLocation=null;
		pendingUserLocation=null;
	}
	/**
	 * Stores the location with the offsets included, so shiftOverlays and recenterOn keep it in
	 * place. Any exception, such as missing bounds or an address that does not parse, defers p to
	 * the next focus gain.
	 */
	protected void setUserLocation(Poi p) {
		
		try {
			Point poi_wsg=new Point(Double.valueOf(p.getAddress().getLatitude()).doubleValue(),Double.valueOf(p.getAddress().getLongitude()).doubleValue());
			poi_wsg.setPoiImage(p.getPoiImage());
			int[] X_Y=GeoUtils.doPointToPixelInWSG(poi_wsg.getLattitude(), poi_wsg.getLongitude(), centerLat, centerLon, SCALE[this.ZOOM], mapBounds.width, mapBounds.height);
			poi_wsg.setX(X_Y[0]+offsetX);
			poi_wsg.setY(X_Y[1]+offsetY);
			HashMap<String, String> poi_info=new HashMap<String, String>();
			poi_info.put("POI_NAME",p.getPoiName());
			poi_info.put("POI_ADDRESS",p.getAddress().getAddress());
			poi_wsg.setDetails(poi_info);
			this.userLocation=poi_wsg;
			this.userLocationPoi=p;
		} catch (Exception e) {
			pendingUserLocation=p;
		}
		
	}	
	/**
	 * Every touch first removes the open bubble, and the gesture detector sees every event before
	 * the panning below.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if(bubbleView!=null){
			removeViewFromMapWindow(bubbleView);
		}
		gestureDetector.onTouchEvent(event);
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				lastTouchX = event.getRawX();
				lastTouchY = event.getRawY();
				break;
			// Each move event pans a fixed 10 pixels per axis, however far the finger moved.
			// Moving the finger left pans right, so the map follows the finger.
			case MotionEvent.ACTION_MOVE:
				touchX = event.getRawX();
				touchY = event.getRawY();
				if (lastTouchX > touchX) {
					panRight(10);
				}
				if (lastTouchX < touchX) {
					panLeft(10);
				}
				if (lastTouchY > touchY) {
					panDown(10);
				}
				if (lastTouchY < touchY) {
					panUp(10);
				}
				lastTouchX = touchX;
				lastTouchY = touchY;
				break;
			case MotionEvent.ACTION_UP:
				break;
		}
		// Returning true keeps the rest of the gesture coming to this view.
		return true;
	}
	/**
	 * Steps back through route points when route traversal is on, and through plotted POIs
	 * otherwise. The step recenters on the point and opens its message box. Nothing happens at
	 * index 0.
	 */
	final class PreviousPoiClickListener implements OnClickListener{

		@Override
		public void onClick(View v) {
			if(traversalOnRoute){
				if(routeLayer!=null && selectedPoiIndex>0){
					selectedPoiIndex=selectedPoiIndex-1;
					recenterOn(routeLayer.routePoiPoints_.get(selectedPoiIndex));
					routeLayer.showRouteMessageBox(routeLayer.routePoiPoints_.get(selectedPoiIndex));
				}
			}else if(pointLayer!=null && selectedPoiIndex>0){
				selectedPoiIndex=selectedPoiIndex-1;
				recenterOn(pointLayer.getPoint(selectedPoiIndex));
				pointLayer.showPOIMessageBox(pointLayer.getPoint(selectedPoiIndex));
			}
			
		}
		
	}
	/**
	 * Steps forward through the same list. From the initial -1, the first press selects index 0,
	 * and the last index is the limit.
	 */
	final class NextPoiClickListener implements OnClickListener{

		@Override
		public void onClick(View v) {
			if(traversalOnRoute){
				if(routeLayer!=null &&(selectedPoiIndex<routeLayer.routePoiPoints_.size()-1)){
					selectedPoiIndex=selectedPoiIndex+1;
					recenterOn(routeLayer.routePoiPoints_.get(selectedPoiIndex));
					routeLayer.showRouteMessageBox(routeLayer.routePoiPoints_.get(selectedPoiIndex));
				}
			}else if(pointLayer!=null && (selectedPoiIndex<pointLayer.getTotalPoints()-1)){
				selectedPoiIndex=selectedPoiIndex+1;					
				recenterOn(pointLayer.getPoint(selectedPoiIndex));
				pointLayer.showPOIMessageBox(pointLayer.getPoint(selectedPoiIndex));
			}
			
		}
		
	}
	final class ZoomOutClickListener implements OnClickListener{

		@Override
		public void onClick(View v) {
			// Stops at index 0. The map is then rebuilt around the cursor's WGS position at the
			// new scale.
			if(ZOOM>0)
			ZOOM=ZOOM-1;
			centerOnCoordinates(GeoUtils.getWSGFromMMILat(cursorPoint.getLattitude()), GeoUtils.getWSGFromMMILon(cursorPoint.getLongitude()),ZOOM);
		}
		
	}
	final class ZoomInClickListener implements OnClickListener{

		@Override
		public void onClick(View v) {
			// Stops at SCALE.length-2, which is index 18, and then rebuilds around the cursor like
			// zoom out.
			if(ZOOM<(SCALE.length-2))
				ZOOM=ZOOM+1;
			centerOnCoordinates(GeoUtils.getWSGFromMMILat(cursorPoint.getLattitude()), GeoUtils.getWSGFromMMILon(cursorPoint.getLongitude()),ZOOM);
		}
		
	}
	final class PoiResponseAdapter extends NetworkAdapter{
		@Override
		public final void onDataTransferComplete(byte[] response) {
			super.onDataTransferComplete(response);			
			// The layer takes whatever bubble listener exists now. Message 1 then installs
			// BubbleEventImplementer for later layers.
			if(pointLayer==null){
				pointLayer=new PointCollectionLayer();
				pointLayer.setmContext(getContext());
				pointLayer.setWindowViewManager(SmartGeoMapView.this);
				pointLayer.setPoiBubbleViewEvent(bubbleEvent);
				handler.sendEmptyMessage(1);
			}
			// Parses the JSON into modelManager, and the auto-zoom and point loop below read it
			// back from there. An empty POI list would fail in autoZoomForPois, which reads index
			// 0.
			modelManager.createPoisJSON(response);
			// A new answer replaces the points of the last one.
			pointLayer.removeAllPoints();
			List poisList = Arrays.asList(modelManager.getPois());
			AutoZoomToGatherPois autoZoom=autoZoomForPois(modelManager.getPois(), mapBounds.width, mapBounds.height);		
			double lat=Double.valueOf(autoZoom.getFirstPoi().getAddress().getLatitude());
			double lon=Double.valueOf(autoZoom.getFirstPoi().getAddress().getLongitude());
			ZOOM=autoZoom.getCalculatedZoomLevelIndex();
			centerOnCoordinates(lat, lon,ZOOM);
			// Each POI gets the shared bubble bitmap. The first one recenters the map, and the
			// view is redrawn after each point.
			for (int i = 0; i < poisList.size(); i++) {
				Poi p=(Poi)poisList.get(i);
				Point poi_wsg=new Point(Double.valueOf(p.getAddress().getLatitude()).doubleValue(),Double.valueOf(p.getAddress().getLongitude()).doubleValue());
				poi_wsg.setPoiImage(BitmapManager.getInstance().POI_BUBBLE);
				int[] X_Y=GeoUtils.doPointToPixelInWSG(poi_wsg.getLattitude(), poi_wsg.getLongitude(), centerLat, centerLon, SCALE[ZOOM], mapBounds.width, mapBounds.height);
				poi_wsg.setX(X_Y[0]+offsetX);
				poi_wsg.setY(X_Y[1]+offsetY);
				HashMap<String, String> poi_info=new HashMap<String, String>();
				poi_info.put("POI_NAME",p.getPoiName());
				poi_info.put("POI_ADDRESS",p.getAddress().getAddress());						
				poi_wsg.setDetails(poi_info);
				pointLayer.addPoint(poi_wsg);
				pointLayer.typPoiMap.put(poi_wsg, p);
				if(i==0)
					recenterOn(poi_wsg);							
				postInvalidate();									
			}	
		}
	}
	final class RouteResponseAdapter extends NetworkAdapter{
		@Override
		public final void onDataTransferComplete(byte[] response) {
			super.onDataTransferComplete(response);			
			// Replaces any earlier route layer before the model is parsed. plotRoute then builds
			// the layer it draws with.
			if (routeLayer != null) {
				// will clear geometry and poi data
				routeLayer = null;
				routeLayer = new RouteGeometryLayer(mapBounds);
				routeLayer.setmContext(getContext());
				routeLayer.setWindowViewManager(SmartGeoMapView.this);
				handler.sendEmptyMessage(1);
			} else if (routeLayer == null) {
				routeLayer = new RouteGeometryLayer(mapBounds);
				routeLayer.setmContext(getContext());
				routeLayer.setWindowViewManager(SmartGeoMapView.this);
			}
			modelManager.createRouteJSON(response);
			 Point[] routePoints=new Point[modelManager.getRoutePointsSize()];
			 // Converts each parsed route point, and recenters on the first one before plotting,
			 // so the route starts in view unless auto-zoom moves the map again.
			 for (int i = 0; i < modelManager.getRoutePointsSize(); i++) {
				Point p=new Point(modelManager.getRoutePoint(i).getLatitude(), modelManager.getRoutePoint(i).getLongitude());
				routePoints[i]=p;
				if(i==0){
					recenterOn(p);
				}
		}
			 plotRoute(routePoints);
		}
	}
	final class ReverseGeoCodeAdapter extends NetworkAdapter{
		@Override
		public final void onDataTransferComplete(byte[] response) {
			// result from geocoding
			super.onDataTransferComplete(response);
			// The parsed address goes to the callback from the most recent getReverseGeoCode call.
			Address add=modelManager.parseResverseGeoCodeData(response);					
			reverseGeoCodeCallback.reverseGeoCodeAvaible(add);
		}
	}
	/**
	 * The default bubble factory. It wraps the POI in a bubble view and anchors it at the given
	 * pixel. The zero size makes addViewToMapWindow measure the view.
	 */
	final class BubbleEventImplementer implements POIBubbleViewEvent{
		@Override
		public void setPOIBubbleView(View event, Poi p, int[] coordinates) {
			POIBubbleMessageBox messageBox=new POIBubbleMessageBox(event, getContext(),p);
			addViewToMapWindow(messageBox.getPoiView(), new Rectangle(coordinates[0], coordinates[1],0,0));
		}		
	}

	

}
