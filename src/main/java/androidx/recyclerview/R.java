package androidx.recyclerview;

public final class R {
  private R() {}

  public static final class dimen {
    public static int fastscroll_default_thickness = 0x7F0600A9;
    public static int fastscroll_margin = 0x7F0600AA;
    public static int fastscroll_minimum_range = 0x7F0600AB;
    public static int item_touch_helper_max_drag_scroll_per_frame = 0x7F0600B3;
    public static int item_touch_helper_swipe_escape_max_velocity = 0x7F0600B4;
    public static int item_touch_helper_swipe_escape_velocity = 0x7F0600B5;

    private dimen() {}
  }

  public static final class id {
    public static int item_touch_helper_previous_elevation = 0x7F0901A9;

    private id() {}
  }

  public static final class styleable {
    public static int[] RecyclerView = {
      0x010100c4, 0x010100eb, 0x010100f1, 0x7F03022C,
      0x7F03022D, 0x7F03022E, 0x7F03022F, 0x7F030230,
      0x7F0302EA, 0x7F030433, 0x7F03047A, 0x7F030485
    };
    public static int RecyclerView_android_clipToPadding = 1;
    public static int RecyclerView_android_descendantFocusability = 2;
    public static int RecyclerView_android_orientation = 0;
    public static int RecyclerView_fastScrollEnabled = 3;
    public static int RecyclerView_fastScrollHorizontalThumbDrawable = 4;
    public static int RecyclerView_fastScrollHorizontalTrackDrawable = 5;
    public static int RecyclerView_fastScrollVerticalThumbDrawable = 6;
    public static int RecyclerView_fastScrollVerticalTrackDrawable = 7;
    public static int RecyclerView_layoutManager = 8;
    public static int RecyclerView_reverseLayout = 9;
    public static int RecyclerView_spanCount = 10;
    public static int RecyclerView_stackFromEnd = 11;

    private styleable() {}
  }

  public static final class attr {
    public static int fastScrollEnabled = 0x7F03022C;
    public static int fastScrollHorizontalThumbDrawable = 0x7F03022D;
    public static int fastScrollHorizontalTrackDrawable = 0x7F03022E;
    public static int fastScrollVerticalThumbDrawable = 0x7F03022F;
    public static int fastScrollVerticalTrackDrawable = 0x7F030230;
    public static int layoutManager = 0x7F0302EA;
    public static int recyclerViewStyle = 0x7F03042D;
    public static int reverseLayout = 0x7F030433;
    public static int spanCount = 0x7F03047A;
    public static int stackFromEnd = 0x7F030485;

    private attr() {}
  }
}
