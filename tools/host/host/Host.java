// The device's part of `./run [ActivityName]`: starts the stand-in servers, then launches the app's
// activities under Robolectric as an activity manager would, prints each screen it shows and takes
// a user's commands as lines on standard input (tap, type, enter, select, back, menu, touch, screen,
// shot, quit).
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.management.ManagementFactory;
import java.lang.management.ThreadMXBean;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import stubs.server.ApiServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi", shadows = Host.ActivityShadow.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Host {
    static final int W = 480, H = 800;

    /** One activity of the task: its controller, the intent that started it, its request code (-1: none). */
    record Entry(ActivityController<? extends Activity> c, Intent intent, int requestCode) {}

    final List<Entry> stack = new ArrayList<>();
    String shown = "";
    int toasts;
    long lastTick = System.currentTimeMillis();

    /** {@code java ... host.Host [ActivityName]} */
    public static void main(String[] args) {
        if (args.length > 0) System.setProperty("host.activity", args[0]);
        Result result = new JUnitCore().run(Host.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.out.flush();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        ApiServer.start(ApiServer.configuredPort());
        stubs.server.ListingsServer.start(stubs.server.ListingsServer.configuredPort());
        stubs.server.MapServer.start(stubs.server.MapServer.configuredPort());
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo()); // the device plays any sound
        String name = System.getProperty("host.activity", "");
        PackageManager pm = app().getPackageManager();
        // the device: the app's permissions allowed, and where it is (host.location "lat,lon", if set)
        shadowOf(app()).grantPermissions(pm.getPackageInfo(app().getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        String[] at = System.getProperty("host.location", "").split(",");
        if (at.length == 2) {
            Location l = new Location(LocationManager.GPS_PROVIDER);
            l.setLatitude(Double.parseDouble(at[0].trim()));
            l.setLongitude(Double.parseDouble(at[1].trim()));
            l.setTime(System.currentTimeMillis());
            shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(l);
        }
        Intent intent = pm.getLaunchIntentForPackage(app().getPackageName());
        if (!name.isEmpty()) { // a simple class name, or a longer end of the name where two share it
            List<String> found = new ArrayList<>();
            for (ActivityInfo a : pm.getPackageInfo(app().getPackageName(), PackageManager.GET_ACTIVITIES).activities)
                if (("." + a.name).endsWith("." + name)) found.add(a.name);
            if (found.size() != 1) { System.out.println("no activity " + name + (found.isEmpty() ? "" : "; one of " + found)); return; }
            intent = new Intent(Intent.ACTION_MAIN).setClassName(app(), found.get(0));
        }
        BlockingQueue<String> lines = new LinkedBlockingQueue<>();
        Thread reader = new Thread(() -> { // standard input, line by line; "quit" at its end
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in))) {
                for (String line; (line = in.readLine()) != null; ) lines.add(line.trim());
            } catch (Exception ignored) {
            }
            lines.add("quit");
        });
        reader.setDaemon(true);
        reader.start();
        if (!name.isEmpty()) { // a device where the app was opened before: its launcher has run once
            launch(pm.getLaunchIntentForPackage(app().getPackageName()), -1);
            settle();
            top().finishAffinity();
            settle();
            System.out.println("(the app was opened once before)");
        }
        launch(intent, -1);
        settle();
        while (!stack.isEmpty()) {
            String line = lines.poll(50, TimeUnit.MILLISECONDS);
            if (line == null) tick(); // no input yet: the app runs on, as on a device, and is shown after the next command
            else if (line.equals("quit")) break;
            else if (!line.isEmpty()) { command(line); settle(); }
        }
    }

    // ---- the activity manager -----------------------------------------------------------------

    /** Starts the activity on top and shows its first screen; FLAG_ACTIVITY_CLEAR_TASK ends the ones below. */
    void launch(Intent intent, int requestCode) throws ClassNotFoundException {
        Entry below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        List<Entry> cleared = new ArrayList<>((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0 ? stack : List.of());
        stack.removeAll(cleared);
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        if (below != null) below.c().pause();
        stack.add(new Entry(Robolectric.buildActivity(cls, intent).setup().windowFocusChanged(true), intent, requestCode));
        if (below != null) below.c().stop();
        for (Entry e : cleared) e.c().destroy();
        show(false);
    }

    /** Starts what the app started, ends what it finished; true if anything happened. */
    boolean follow() throws ClassNotFoundException {
        boolean changed = false;
        while (!stack.isEmpty()) {
            ShadowActivity.IntentForResult started = shadowOf(top()).getNextStartedActivityForResult();
            if (started != null) {
                changed = true;
                Intent intent = started.intent;
                if (intent.getComponent() == null) { // implicit: an activity of the app, if one answers it
                    ResolveInfo r = app().getPackageManager().resolveActivity(intent, 0);
                    if (r != null) intent.setComponent(new ComponentName(r.activityInfo.packageName, r.activityInfo.name));
                }
                ComponentName target = intent.getComponent();
                if (target != null && target.getPackageName().equals(app().getPackageName())) launch(intent, started.requestCode);
                else System.out.println("-> outside the app: " + intent);
                continue;
            }
            for (int k = 1; k < stack.size(); k++) // finishAffinity() ends the activities below too
                if (ActivityShadow.AFFINITY.remove(stack.get(k).c().get())) for (int j = 0; j < k; j++) stack.get(j).c().get().finish();
            int i = 0;
            while (i < stack.size() && !stack.get(i).c().get().isFinishing()) i++;
            if (i == stack.size()) break;
            changed = true;
            Entry e = stack.remove(i);
            if (i == stack.size()) { // it was on top: the one below comes back
                e.c().pause();
                if (!stack.isEmpty()) {
                    Entry below = stack.get(stack.size() - 1);
                    below.c().restart();
                    ShadowActivity done = shadowOf(e.c().get());
                    if (e.requestCode() >= 0) shadowOf(below.c().get()).receiveResult(e.intent(), done.getResultCode(), done.getResultIntent());
                    below.c().resume();
                }
                e.c().stop();
            }
            e.c().destroy();
        }
        return changed;
    }

    /** Robolectric's activity, noting finishAffinity() (it ends only the activity itself there). */
    @Implements(Activity.class)
    public static class ActivityShadow extends ShadowActivity {
        static final Set<Activity> AFFINITY = new HashSet<>();

        @Implementation
        protected void finishAffinity() {
            super.finishAffinity();
            AFFINITY.add(realActivity);
        }
    }

    /** Runs the main looper up to now (its clock follows real time) and follows the activities; true if they changed. */
    boolean tick() throws Exception {
        long now = System.currentTimeMillis();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - lastTick));
        lastTick = now;
        return follow();
    }

    /** Lets background work and timers run until for 500 ms nothing changed and no other thread kept busy
     *  (at most 10 s), showing each change. */
    void settle() throws Exception {
        long t0 = System.currentTimeMillis(), quiet = t0, cpu = backgroundCpu();
        while (true) {
            Thread.sleep(50);
            boolean changed = tick();
            if (stack.isEmpty()) return;
            changed |= show(false);
            long now = System.currentTimeMillis(), c = backgroundCpu();
            if (changed || c - cpu > 5_000_000) quiet = now; // e.g. a request on its way: over 5 ms of CPU since the last look
            cpu = c;
            if (now - quiet >= 500 || now - t0 >= 10_000) return;
        }
    }

    /** CPU time (ns) that the threads other than this one have used. */
    static long backgroundCpu() {
        ThreadMXBean mx = ManagementFactory.getThreadMXBean();
        long sum = 0;
        for (long id : mx.getAllThreadIds()) if (id != Thread.currentThread().getId()) sum += Math.max(0, mx.getThreadCpuTime(id));
        return sum;
    }

    // ---- the screen ---------------------------------------------------------------------------

    static Application app() { return RuntimeEnvironment.getApplication(); }

    Activity top() { return stack.get(stack.size() - 1).c().get(); }

    static Context owner(Context c) {
        while (c instanceof ContextWrapper && !(c instanceof Activity) && ((ContextWrapper) c).getBaseContext() != null)
            c = ((ContextWrapper) c).getBaseContext();
        return c;
    }

    /** The top activity's shown dialogs, the top one last. */
    List<Dialog> dialogs() {
        List<Dialog> out = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && owner(d.getContext()) == top()) out.add(d);
        return out;
    }

    Canvas frame;

    /** The top activity's window, then its dialogs' windows, each measured, laid out and drawn on the screen
     *  (drawing moves what moves frame by frame, e.g. a drawer sliding open). */
    List<Window> windows() {
        List<Window> out = new ArrayList<>(List.of(top().getWindow()));
        for (Dialog d : dialogs()) out.add(d.getWindow());
        if (frame == null) frame = new Canvas(Bitmap.createBitmap(W, H, Bitmap.Config.ARGB_8888));
        for (Window w : out) {
            View v = w.getDecorView();
            v.measure(spec(W, w.getAttributes().width), spec(H, w.getAttributes().height));
            v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
            v.draw(frame);
        }
        return out;
    }

    static int spec(int size, int param) {
        return MeasureSpec.makeMeasureSpec(size, param == ViewGroup.LayoutParams.MATCH_PARENT ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
    }

    static String idName(View v) {
        try {
            return v.getId() == View.NO_ID || v.getId() >>> 24 == 0 ? "-" : v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return "-";
        }
    }

    /** The visible views under v, in drawing order (a spinner counts as one view). */
    static List<View> visible(View v, List<View> out) {
        if (v.getVisibility() != View.VISIBLE) return out;
        out.add(v);
        if (v instanceof ViewGroup g && !(v instanceof Spinner)) for (int i = 0; i < g.getChildCount(); i++) visible(g.getChildAt(i), out);
        return out;
    }

    /** What a view shows as a line of the screen (its text, or "" for one to tap or type into), else null. */
    static String line(View v) {
        String s = null;
        if (v instanceof Spinner sp) { // the selected row's first text, else the item
            s = sp.getSelectedItem() == null ? "" : "" + sp.getSelectedItem();
            for (View c : sp.getSelectedView() == null ? List.<View>of() : visible(sp.getSelectedView(), new ArrayList<>()))
                if (c instanceof TextView t && t.getText().length() > 0) { s = "" + t.getText(); break; }
        }
        else if (v instanceof CompoundButton b) s = (b.isChecked() ? "[x] " : "[ ] ") + b.getText();
        else if (v instanceof TextView t && t.getText().length() > 0) // a password field shows dots
            s = t.getTransformationMethod() instanceof PasswordTransformationMethod ? "•".repeat(t.length()) : t.getText().toString();
        else if (v instanceof TextView t && t.getHint() != null && t.getHint().length() > 0) s = "(hint: " + t.getHint() + ")";
        else if (v instanceof EditText) s = ""; // an empty field
        else if (v.isClickable() && (v instanceof ImageView || v.getId() != View.NO_ID)) s = ""; // e.g. an icon or a card to tap
        else if (v instanceof WebView w) s = page(shadowOf(w));
        return s;
    }

    /** A web view's text, or the address it loaded. */
    static String page(ShadowWebView w) {
        ShadowWebView.LoadDataWithBaseURL d = w.getLastLoadDataWithBaseURL();
        if (d == null) return w.getLastLoadedUrl();
        return d.data.replaceAll("(?s)<(style|script).*?</\\1>|<[^>]+>", " ").replaceAll("\\s+", " ").trim();
    }

    static String name(Object o) {
        Class<?> c = o.getClass();
        while (c.getSimpleName().isEmpty()) c = c.getSuperclass(); // anonymous classes: their parent's name
        return c.getSimpleName();
    }

    String screen() {
        StringBuilder sb = new StringBuilder();
        List<Window> ws = windows();
        for (int i = 0; i < ws.size(); i++) {
            sb.append(i == 0 ? "== " + name(top()) : "-- " + name(dialogs().get(i - 1))).append('\n');
            int n = 0; // lines without an id are numbered as `tap - n` counts them
            for (View v : visible(ws.get(i).getDecorView(), new ArrayList<>())) {
                String l = line(v), id = idName(v);
                if (l != null) sb.append(("  [" + (id.equals("-") ? "-" + ++n : id) + "] " + l).stripTrailing()).append('\n');
            }
        }
        return sb.toString();
    }

    /** Prints the screen if it changed (or always), then any new toast; true if something was new. */
    boolean show(boolean always) {
        String s = screen();
        boolean changed = !s.equals(shown);
        if (changed || always) System.out.print(s);
        shown = s;
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            changed = true;
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        System.out.flush();
        return changed;
    }

    // ---- the commands -------------------------------------------------------------------------

    /** The n-th visible view with that id in the top window (the top dialog, else the activity); "-": the n-th shown line without one. */
    View find(String id, int n) {
        List<Window> ws = windows();
        for (View v : visible(ws.get(ws.size() - 1).getDecorView(), new ArrayList<>()))
            if (idName(v).equals(id) && (!id.equals("-") || line(v) != null) && --n == 0) return v;
        System.out.println("no view " + id);
        return null;
    }

    static EditText edit(View v) {
        if (v != null) for (View e : visible(v, new ArrayList<>())) if (e instanceof EditText t) return t;
        return null;
    }

    void command(String line) throws Exception {
        String[] w = line.split("\\s+", 3);
        String id = w.length > 1 ? w[1] : "", rest = w.length > 2 ? w[2] : "";
        String[] r = rest.split("\\s+", 2);
        int n = 1; // tap <id> [n], and every command's "- <n>": the n-th view
        if ((id.equals("-") || w[0].equals("tap")) && r[0].matches("\\d+")) { n = Integer.parseInt(r[0]); rest = r.length > 1 ? r[1] : ""; }
        switch (w[0]) {
            case "tap" -> { // a touch lands on the view or, if it takes no clicks, on the nearest parent that does,
                View v = find(id, n), t = v; // or on a row of a list that takes it as the row's item click
                while (t != null && !t.isClickable() && !(t.getParent() instanceof AdapterView) && t.getParent() instanceof View p) t = p;
                if (t != null && !t.isClickable() && t.getParent() instanceof AdapterView<?> a)
                    a.performItemClick(t, a.getPositionForView(t), a.getItemIdAtPosition(a.getPositionForView(t)));
                else {
                    if (t != null && !t.isClickable()) t = v;
                    if (t != null && t.isEnabled()) t.performClick();
                }
            }
            case "type" -> {
                EditText e = edit(find(id, n));
                if (e != null) { e.requestFocus(); e.setText(rest); }
            }
            case "enter" -> { // the IME's action key: the field's own action, else "search"
                EditText e = edit(find(id, n));
                int action = e == null ? 0 : e.getImeOptions() & EditorInfo.IME_MASK_ACTION;
                if (e != null) e.onEditorAction(action > EditorInfo.IME_ACTION_NONE ? action : EditorInfo.IME_ACTION_SEARCH);
            }
            case "scroll" -> { // a swipe up over the view: the list or scroll view holding it moves on by most of its height
                for (View v = find(id, n); v != null; v = v.getParent() instanceof View p ? p : null)
                    if (v instanceof AbsListView l) { l.scrollListBy(l.getHeight() * 3 / 4); break; }
                    else if (v.canScrollVertically(1)) { v.scrollBy(0, v.getHeight() * 3 / 4); break; }
            }
            case "select" -> {
                if (find(id, n) instanceof AdapterView<?> a) a.setSelection(rest.matches("\\d+") ? Integer.parseInt(rest) : 0);
            }
            case "back" -> {
                List<Dialog> ds = dialogs();
                if (!ds.isEmpty()) ds.get(ds.size() - 1).onBackPressed();
                else for (int a : new int[] {KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) top().dispatchKeyEvent(new KeyEvent(a, KeyEvent.KEYCODE_BACK));
            }
            case "menu" -> { // the Menu key opens the options panel (onCreate-, onPrepareOptionsMenu run); "menu <title>": an item of it
                top().invalidateOptionsMenu(); // done on the next frame
                Thread.sleep(20);
                tick();
                Window win = top().getWindow();
                win.openPanel(Window.FEATURE_OPTIONS_PANEL, null);
                Menu m = shadowOf(top()).getOptionsMenu();
                String title = line.substring(4).trim();
                MenuItem pick = null;
                for (int i = 0; m != null && i < m.size(); i++)
                    if (!m.getItem(i).isVisible()) continue;
                    else if (title.isEmpty()) System.out.println("  (menu) " + m.getItem(i).getTitle() + (m.getItem(i).isEnabled() ? "" : " (off)"));
                    else if (title.equals("" + m.getItem(i).getTitle())) pick = m.getItem(i);
                if (pick != null) win.performPanelIdentifierAction(Window.FEATURE_OPTIONS_PANEL, pick.getItemId(), 0); // closes the panel
                else {
                    if (!title.isEmpty() || m == null || !m.hasVisibleItems()) System.out.println(title.isEmpty() ? "no menu" : "no menu item " + title);
                    win.closePanel(Window.FEATURE_OPTIONS_PANEL);
                }
            }
            case "touch" -> { // a finger down and up at x y on the screen (as `shot` draws it), on the top window
                List<Window> ws = windows();
                View d = ws.get(ws.size() - 1).getDecorView();
                float x = Float.parseFloat(id) - (W - d.getWidth()) / 2f, y = Float.parseFloat(rest) - (H - d.getHeight()) / 2f;
                long t = SystemClock.uptimeMillis();
                for (int a : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) d.dispatchTouchEvent(MotionEvent.obtain(t, t, a, x, y, 0));
            }
            case "screen" -> show(true);
            case "shot" -> shot(id);
            default -> System.out.println("? " + line);
        }
    }

    /** Draws the top activity's window and its dialogs (centred, dimmed behind) into a 480x800 PNG. */
    void shot(String file) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(W, H, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        for (Window w : windows()) {
            WindowManager.LayoutParams lp = w.getAttributes();
            if ((lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) canvas.drawColor(Color.argb((int) (255 * lp.dimAmount), 0, 0, 0));
            View v = w.getDecorView();
            canvas.save();
            canvas.translate((W - v.getWidth()) / 2f, (H - v.getHeight()) / 2f);
            v.draw(canvas);
            canvas.restore();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
