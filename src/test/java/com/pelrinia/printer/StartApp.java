package com.pelrinia.printer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.luck.picture.lib.basic.PictureCommonFragment;
import com.luck.picture.lib.entity.LocalMedia;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;
import printer.StandInPrinter;
import printer.StandInPrinterLink;
import server.ApiServer;

/**
 * The start command: runs the app as a user would, from the manifest's launcher activity with MyApp,
 * and plays the host's and the user's hands from a steps file (-Dsteps=FILE, one step a line):
 * {@code tap ID|TEXT}, {@code tap ID TEXT} (the view ID in the row showing TEXT; tap and touch fail unless a finger reaches the view, see {@link #reach}; a disabled control is waited for, and does nothing if it stays so), {@code touch ID X Y [2]} (a down and an up at X,Y dp in the view; 2: twice, a double tap),
 * {@code swipe ID up|down} (a drag through the view: load more, refresh), {@code type ID TEXT} ({base} is the stand-in server's address),
 * {@code enter ID} (the field's keyboard action), {@code back} (a shown drop-down closes first, then a shown dialog or popup takes it, else the activity), {@code pick ID POSITION} (a list row, a wheel's item, or a pager's page),
 * {@code file PATH} (answers the pending picker, or ticks the file in the app's own gallery, else the camera sees it), {@code allow} (grants the pending permission request),
 * {@code printer FIELD=VALUE ...} (sets the stand-in printer's state, e.g. coverOpen=true battery=5 name=D20),
 * {@code wait MS} (a click debounce passes too), {@code launch} (the launcher icon again, the printer still on),
 * {@code data DIR} (the stand-in server's data folder from then on). A step that acts on a view waits for it, see {@link #until}. An activity started with NEW_TASK | CLEAR_TASK finishes those under it. After each step it prints
 * the foreground activity, its fragments, the visible texts, a new toast, a printer serial the server recorded and the pages the printer has printed (with the density it got), and writes target/start/NN.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class StartApp {
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final Deque<Intent> startedWith = new ArrayDeque<>();
    private Intent pendingExternal;
    private Application app;
    BluetoothDevice printer;
    final StandInPrinter standIn = new StandInPrinter();
    private int toasts, serials, printed;
    private static ApiServer server;

    /** The stand-in server (-Dserver.port, else a free port), set as the app's server before MyApp starts; the network is online. */
    @BeforeClass
    public static void startServer() throws Exception {
        server = ApiServer.start(Integer.getInteger("server.port", 0));
        String base = server.baseUrl();
        System.setProperty("api.base.url", base);
        System.setProperty("download.base.url", base);
    }

    /** The tests' base: the stand-in server on -Dserver.port (else a free port) for the class's tests. */
    public abstract static class WithServer {
        private static ApiServer server;

        @BeforeClass public static void startServer() throws Exception { server = ApiServer.start(Integer.getInteger("server.port", 0)); }
        @AfterClass public static void stopServer() { server.stop(); }
    }

    @Test
    public void run() throws Exception {
        standIn.pageDir = new File("target/start/pages");
        File[] earlier = standIn.pageDir.listFiles();
        if (earlier != null) for (File f : earlier) f.delete();
        printer = StandInPrinterLink.attach(standIn);
        online();
        launch();
        List<String> steps = Files.readAllLines(new File(System.getProperty("steps", "start/first-run.steps")).toPath());
        File out = new File("target/start");
        out.mkdirs();
        int n = 0;
        report(out, n++, "start");
        for (String line : steps) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            step(line);
            report(out, n++, line);
            if (top() == null) System.out.println("== the app has closed");
        }
    }

    /** Starts the launcher activity that the manifest names, as the home screen does. */
    void launch() {
        app = RuntimeEnvironment.getApplication();
        start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** Runs one step of the steps file. */
    void step(String line) throws Exception {
        String[] w = line.split("\\s+", 3);
        switch (w[0]) {
            case "tap": {
                View v = until(() -> clickable(reach(view(line.substring(4).trim()))));
                try { // a disabled control is waited for while the app works on, as a user waits for it (a page still sending)
                    until(() -> { if (!v.isEnabled()) throw new IllegalStateException("disabled"); return v; });
                } catch (IllegalStateException stillDisabled) {
                    System.out.println("== " + name(v) + " is disabled: the tap does nothing");
                }
                if (v.isEnabled()) v.performClick();
                break;
            }
            case "touch": { // touch ID X Y [2]: a down and an up at X,Y dp inside the view (one a finger reaches, the point inside the window); 2: two pairs 50 ms apart, a double tap
                float density = app.getResources().getDisplayMetrics().density;
                String[] xy = w[2].split("\\s+");
                for (int n = xy.length > 2 ? Integer.parseInt(xy[2]) : 1; n > 0; n--) drag(until(() -> reach(view(w[1]))), Float.parseFloat(xy[0]) * density, Float.parseFloat(xy[1]) * density, 0);
                break;
            }
            case "swipe": { // swipe ID up|down: a drag of 400 dp from the view's middle, up (load more) or down (refresh)
                View v = until(() -> view(w[1]));
                drag(v, v.getWidth() / 2f, v.getHeight() / 2f, ("up".equals(w[2]) ? -400 : 400) * app.getResources().getDisplayMetrics().density);
                break;
            }
            case "type": { View v = until(() -> find(w[1])); ((EditText) (v instanceof EditText ? v : v.findFocus())).setText(w.length > 2 ? w[2].replace("{base}", System.getProperty("download.base.url")) : ""); break; }
            case "enter": { TextView v = (TextView) until(() -> find(w[1])); v.onEditorAction(v.getImeOptions() & EditorInfo.IME_MASK_ACTION); break; } // the keyboard's action key
            case "back": {
                android.widget.PopupWindow dropDown = shownDropDown(); // a shown drop-down takes Back first
                if (dropDown != null) { dropDown.dismiss(); break; }
                View to = null; // then the topmost window that takes keys: a shown dialog or popup (a cancelable one closes), else the activity
                for (View r : roots()) {
                    if ((((android.view.WindowManager.LayoutParams) r.getLayoutParams()).flags & android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) == 0) { to = r; break; }
                }
                if (to == null || to == top().getWindow().getDecorView()) {
                    top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                    top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                } else {
                    to.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                    to.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                }
                break;
            }
            case "pick": {
                View target = until(() -> view(w[1])), list = find(w[1]);
                int position = Integer.parseInt(w[2]);
                if (target instanceof androidx.viewpager2.widget.ViewPager2) { // a pager: its page
                    ((androidx.viewpager2.widget.ViewPager2) target).setCurrentItem(position, false);
                } else if (target instanceof com.xuexiang.xui.widget.picker.wheelview.WheelView) { // a wheel: its current item
                    ((com.xuexiang.xui.widget.picker.wheelview.WheelView) target).setCurrentItem(position);
                } else if (list instanceof android.widget.NumberPicker) {
                    ((android.widget.NumberPicker) list).setValue(position);
                } else if (list instanceof RecyclerView) { // scrolled to the row first, as a finger would
                    until(() -> { // the list loaded that far
                        ((RecyclerView) list).scrollToPosition(position);
                        pass(50);
                        RecyclerView.ViewHolder row = ((RecyclerView) list).findViewHolderForAdapterPosition(position);
                        if (row == null) throw new IllegalStateException("no row " + position + " in " + name(list));
                        return reach(row.itemView);
                    }).performClick();
                } else {
                    AdapterView<?> adapterView = (AdapterView<?>) list;
                    adapterView.performItemClick(adapterView.getChildAt(position), position, adapterView.getItemIdAtPosition(position));
                }
                break;
            }
            case "file": {
                if (pendingExternal == null) { // the app's own gallery (PictureSelector): the file ticked in its grid
                    Fragment gallery = top() instanceof FragmentActivity ? ((FragmentActivity) top()).getSupportFragmentManager().findFragmentByTag(com.luck.picture.lib.PictureSelectorFragment.TAG) : null;
                    if (!(gallery instanceof PictureCommonFragment)) { // the camera (CameraX, code scanner stand-ins) sees the file from now on
                        System.setProperty("camera.image", new File(line.substring(5).trim()).getAbsolutePath());
                        break;
                    }
                    ((PictureCommonFragment) gallery).confirmSelect(LocalMedia.generateLocalMedia(top(), new File(line.substring(5).trim()).getAbsolutePath()), false);
                    break;
                }
                Robolectric.buildContentProvider(Picked.class).create(Picked.AUTHORITY);
                Intent data = new Intent().setData(new Uri.Builder().scheme("content").authority(Picked.AUTHORITY).path(new File(line.substring(5).trim()).getAbsolutePath()).build());
                shadowOf(top()).receiveResult(pendingExternal, Activity.RESULT_OK, data);
                pendingExternal = null;
                break;
            }
            case "allow": {
                ShadowActivity.PermissionsRequest asked = shadowOf(top()).getLastRequestedPermission();
                shadowOf(app).grantPermissions(asked.requestedPermissions);
                // The host's permission screen answers the request it was started for; its result clears the request in progress.
                shadowOf(top()).receiveResult(pendingExternal, Activity.RESULT_OK, new Intent()
                        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked.requestedPermissions)
                        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[asked.requestedPermissions.length]));
                pendingExternal = null;
                break;
            }
            case "printer":
                for (String set : line.substring(8).trim().split("\\s+")) {
                    Field f = StandInPrinter.class.getField(set.split("=")[0]);
                    String v = set.split("=")[1];
                    f.set(standIn, f.getType() == int.class ? (Object) Integer.valueOf(v) : f.getType() == boolean.class ? (Object) Boolean.valueOf(v) : v);
                }
                shadowOf(printer).setName(standIn.name);
                break;
            case "wait": debounced(Long.parseLong(w[1])); pass(Long.parseLong(w[1])); break;
            case "launch": printer = StandInPrinterLink.attach(standIn); launch(); break;
            case "data": server.data = new File(w[1]); break;
            default: throw new IllegalArgumentException("unknown step: " + line);
        }
        pass(300);
    }

    /** Lets time pass: the main looper's clock moves on while background work runs for real. */
    private void pass(long ms) throws InterruptedException {
        pass(ms, 10);
    }

    /** ms of app time in steps of 50 ms, each after sleep ms of real time. */
    private void pass(long ms, long sleep) throws InterruptedException {
        for (long t = 0; t < ms; t += 50) {
            Thread.sleep(sleep);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            follow();
            if (BluetoothAdapter.getDefaultAdapter().isDiscovering() && BluetoothAdapter.getDefaultAdapter().cancelDiscovery()) StandInPrinterLink.discover(app, printer);
        }
    }

    /** Plays the host: starts the activities the app asks for, ends the finished ones, hands results back. */
    private void follow() {
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            if (next.getComponent() == null) {
                pendingExternal = next;
                System.out.println("== asks the system: " + next);
            } else {
                start(next);
            }
        }
        while (!stack.isEmpty() && top().isFinishing()) {
            ActivityController<? extends Activity> done = stack.pop();
            Intent with = startedWith.pop();
            Activity finished = done.get();
            done.pause().stop().destroy();
            // The result goes to the nearest activity below that is not finishing itself (one that started it while
            // another, finishing, was on top, as the gallery hands its photo to the editor, which starts the crop).
            for (ActivityController<? extends Activity> below : stack) {
                if (below.get().isFinishing()) continue;
                shadowOf(below.get()).receiveResult(with, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
                break;
            }
            if (!stack.isEmpty() && !top().isFinishing()) stack.peek().restart().resume().visible();
        }
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent) {
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            if (!stack.isEmpty()) stack.peek().pause().stop();
            stack.push(Robolectric.buildActivity(cls, intent).setup());
            startedWith.push(intent);
            int clearTask = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
            while ((intent.getFlags() & clearTask) == clearTask && stack.size() > 1) { // as the system does: the task's activities under it finish
                startedWith.removeLast();
                stack.peekLast().get().finish();
                stack.removeLast().destroy();
            }
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The foreground activity, or null once the app has closed. */
    /** Closes the app, every activity finished, so that MainActivity disconnects the printer (the app's state outlasts a test in this JVM). */
    void close() throws Exception {
        for (Activity top; (top = top()) != null; step("wait 100")) top.finish();
    }

    /** Whether a view KEY (as a step names it) is shown now. */
    boolean shows(String key) {
        try { return view(key).isShown(); } catch (IllegalStateException e) { return false; }
    }

    Activity top() {
        if (stack.isEmpty()) return null;
        return stack.peek().get();
    }

    /** The windows a user sees, the topmost (last added) first: the shown dialogs, popups and drop-down lists, then the activity's window. */
    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        View decor = top().getWindow().getDecorView();
        List<View> activities = new ArrayList<>();
        for (ActivityController<? extends Activity> c : stack) activities.add(c.get().getWindow().peekDecorView());
        for (View r : WindowManagerGlobal.getInstance().getWindowViews()) {
            if (!activities.contains(r) && r.isShown() && ownedByTop(r.getContext())) roots.add(0, r);
        }
        roots.add(decor);
        return roots;
    }

    /**
     * v, once a finger reaches it: shown, with a size, in the topmost window, its centre inside the window, not cut
     * off by a parent (a ScrollView or list around it scrolled there first, as a finger would) and not taken by another
     * view drawn over it; else the step fails.
     */
    private View reach(View v) {
        String why = unreachable(v);
        if (why != null) throw new IllegalStateException("a finger can't reach " + name(v) + " on " + top().getClass().getSimpleName() + ": " + why);
        return v;
    }

    /**
     * What get finds, as a user waits for it: while it fails (the view not there yet, or a finger can't reach it yet:
     * a loading popup over it, a list still loading), the app runs on in real time, for up to 20 s; then the step fails.
     */
    private <T> T until(java.util.concurrent.Callable<T> get) throws Exception {
        for (long end = System.currentTimeMillis() + 20000; ; pass(50, 50)) {
            try {
                return get.call();
            } catch (IllegalStateException e) {
                if (System.currentTimeMillis() > end) throw e;
            }
        }
    }

    /** A check of the app's state: it fails (throws) while the state is not there. */
    interface Check { void run() throws Exception; }

    /**
     * Waits for a state that the app reaches through work in real time (a connection, a page printed, a server's answer,
     * a screen opened when such work ends): while check fails, the app runs on in real time, as a step waits for its view
     * (see {@link #until}), up to 20 s; then the test fails, naming what was awaited, with the check's last failure.
     */
    void awaits(String what, Check check) throws Exception {
        for (long end = System.currentTimeMillis() + 20000; ; pass(50, 50)) {
            try {
                check.run();
                return;
            } catch (AssertionError | RuntimeException e) {
                if (System.currentTimeMillis() > end) throw new AssertionError("waited 20 s for " + what + ": " + e, e);
            }
        }
    }

    /** The foreground activity once it is a cls, awaited (see {@link #awaits}). */
    <T extends Activity> T top(Class<T> cls) throws Exception {
        awaits(cls.getSimpleName() + " in the foreground", () -> {
            if (!cls.isInstance(top())) throw new AssertionError("the foreground is " + (top() == null ? "none" : top().getClass().getSimpleName()));
        });
        return cls.cast(top());
    }

    /** Page n as the stand-in printer wrote it, once it has printed n pages, awaited (see {@link #awaits}). */
    Bitmap page(int n) throws Exception {
        awaits(n + " pages printed", () -> {
            if (standIn.pages < n) throw new AssertionError(standIn.pages + " printed");
        });
        return android.graphics.BitmapFactory.decodeFile(new File(standIn.pageDir, "page-" + n + ".png").getPath());
    }

    /** Why a finger can't reach v's centre, or null. */
    private String unreachable(View v) {
        if (!v.isShown()) return "not shown";
        if (v.getWidth() <= 0 || v.getHeight() <= 0) return "no size (" + v.getWidth() + "x" + v.getHeight() + ")";
        View topmost = null; // the topmost window that takes touches (a tip shown as not touchable lets them through)
        for (View r : roots()) {
            if ((((android.view.WindowManager.LayoutParams) r.getLayoutParams()).flags & android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) == 0) { topmost = r; break; }
        }
        if (v.getRootView() != topmost) return "under the window shown over it (" + name(topmost) + " with " + texts(topmost) + ")";
        Rect seen = new Rect();
        int[] at = new int[2];
        v.getLocationInWindow(at);
        if (!v.getGlobalVisibleRect(seen) || !seen.contains(at[0] + v.getWidth() / 2, at[1] + v.getHeight() / 2)) { // out of sight: scrolled there
            v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
            shadowOf(Looper.getMainLooper()).idle();
            v.getLocationInWindow(at);
        }
        int x = at[0] + v.getWidth() / 2, y = at[1] + v.getHeight() / 2;
        if (x < 0 || y < 0 || x >= topmost.getWidth() || y >= topmost.getHeight()) {
            return "its centre (" + x + "," + y + " px) is outside the window (" + topmost.getWidth() + "x" + topmost.getHeight() + ")";
        }
        if (!v.getGlobalVisibleRect(seen) || !seen.contains(x, y)) return "its centre (" + x + "," + y + " px) is cut off by a parent (seen: " + seen.toShortString() + ")";
        View taker = taker(topmost, x, y, v);
        if (taker != null && taker != v && !inside(taker, v) && !inside(v, taker)) return "a touch at its centre goes to " + name(taker) + " (drawn over it)";
        return null;
    }

    /** The view that a touch at x,y (window px) goes to, as each ViewGroup hands a touch on, the topmost child first: one that takes touches (clickable, a list, a scroller, a pager, or the target, such as a canvas). */
    private static View taker(View v, int x, int y, View target) {
        if (v.getVisibility() != View.VISIBLE) return null;
        int[] at = new int[2];
        v.getLocationInWindow(at);
        if (x < at[0] || y < at[1] || x >= at[0] + v.getWidth() || y >= at[1] + v.getHeight()) return null;
        if (v instanceof ViewGroup) {
            List<View> kids = new ArrayList<>();
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) kids.add(((ViewGroup) v).getChildAt(i));
            kids.sort((p, q) -> Float.compare(p.getZ(), q.getZ()));
            for (int i = kids.size() - 1; i >= 0; i--) { View r = taker(kids.get(i), x, y, target); if (r != null) return r; }
        }
        boolean takes = v == target || v.isClickable() || v.isLongClickable() || v instanceof RecyclerView || v instanceof android.widget.AbsListView
                || v instanceof androidx.viewpager.widget.ViewPager || v instanceof android.webkit.WebView
                || (v instanceof android.widget.ScrollView || v instanceof androidx.core.widget.NestedScrollView || v instanceof android.widget.HorizontalScrollView) && ((ViewGroup) v).getChildCount() > 0;
        return takes ? v : null;
    }

    private static boolean inside(View v, View group) {
        for (android.view.ViewParent p = v.getParent(); p != null; p = p.getParent()) if (p == group) return true;
        return false;
    }

    /** A view's class, id and text, as a message names it. */
    private String name(View v) {
        String s = v.getClass().getSimpleName();
        try {
            if (v.getId() != View.NO_ID) s += " " + app.getResources().getResourceEntryName(v.getId());
        } catch (android.content.res.Resources.NotFoundException generated) { }
        if (v instanceof TextView) s += " \"" + ((TextView) v).getText() + "\"";
        return s;
    }

    private static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        texts(root, texts);
        return texts;
    }

    /** Moves the debounce times that views keep (DebouncedClickListener, tag -7, on real time) back by the app time waited. */
    private void debounced(long ms) {
        for (View root : roots()) debounced(root, ms);
    }

    private static void debounced(View v, long ms) {
        if (v.getTag(-7) instanceof Long) v.setTag(-7, (Long) v.getTag(-7) - ms);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) debounced(((ViewGroup) v).getChildAt(i), ms);
        }
    }

    /**
     * A finger put down at x,y px inside v, moved dy px in 20 steps of 16 ms, and lifted: sent through v's window where
     * the point is in the window (whatever shows there takes it), else a touch fails and a drag is handed to v itself.
     */
    private void drag(View v, float x, float y, float dy) throws InterruptedException {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        View window = v.getRootView();
        boolean shown = x + at[0] >= 0 && y + at[1] >= 0 && x + at[0] < window.getWidth() && y + at[1] < window.getHeight();
        if (!shown && dy == 0) throw new IllegalStateException("a finger can't touch " + name(v) + " at " + x + "," + y + " px: outside the window");
        View target = shown ? window : v;
        if (shown) {
            x += at[0];
            y += at[1];
        }
        long down = android.os.SystemClock.uptimeMillis();
        target.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        int steps = dy == 0 ? 0 : 20;
        for (int i = 1; i <= steps; i++) {
            pass(16);
            target.dispatchTouchEvent(android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), android.view.MotionEvent.ACTION_MOVE, x, y + dy * i / steps, 0));
        }
        pass(16);
        target.dispatchTouchEvent(android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), android.view.MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    /** A view by its id name, else the visible view showing that text (or its clickable parent). */
    private View find(String key) {
        return clickable(view(key));
    }

    private static View clickable(View v) {
        while (!v.isClickable() && v.getParent() instanceof View && !(v instanceof EditText) && !(v instanceof RecyclerView) && !(v instanceof AdapterView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** A view by its id name, else the visible view showing that text; of several, the first that a finger reaches. */
    private View view(String key) {
        String[] w = key.split(" ", 2);
        int id = app.getResources().getIdentifier(w[0], "id", app.getPackageName());
        List<View> found = new ArrayList<>();
        for (View root : roots()) {
            List<View> rows = new ArrayList<>();
            if (id != 0 && w.length == 1) byId(root, id, found);
            if (id != 0 && w.length > 1) byText(root, w[1], rows);
            for (View row : rows) { View v = near(row, id); if (v != null) found.add(v); }
            byText(root, key, found);
        }
        if (found.isEmpty()) throw new IllegalStateException("no view " + key + " on " + top().getClass().getSimpleName());
        for (View v : found) if (unreachable(v) == null) return v;
        return found.get(0);
    }

    private static void byId(View v, int id, List<View> out) {
        if (v.getId() == id) out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) byId(((ViewGroup) v).getChildAt(i), id, out);
        }
    }

    /** The foreground activity's drop-down list while it shows, else null. */
    private android.widget.PopupWindow shownDropDown() {
        android.widget.PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        return popup != null && popup.isShowing() && ownedByTop(popup.getContentView().getContext()) ? popup : null;
    }

    /** Whether a dialog belongs to the foreground activity (one of an activity below it is hidden with it). */
    private boolean ownedByTop(Context c) {
        while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
        return !(c instanceof Activity) || c == top();
    }

    /** The view id inside the nearest ancestor of v that holds one. */
    private static View near(View v, int id) {
        while (v != null && v.findViewById(id) == null) v = v.getParent() instanceof View ? (View) v.getParent() : null;
        return v == null ? null : v.findViewById(id);
    }

    private static void byText(View v, String text, List<View> out) {
        if (!v.isShown()) return;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) byText(((ViewGroup) v).getChildAt(i), text, out);
        }
    }

    private static void texts(View v, List<String> out) {
        if (!v.isShown()) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        }
    }

    private static void fragments(List<Fragment> fragments, String indent, StringBuilder out) {
        for (Fragment f : fragments) {
            if (!f.isAdded()) continue;
            out.append(indent).append(f.getClass().getSimpleName()).append(f.isVisible() ? "" : " (hidden)").append('\n');
            fragments(f.getChildFragmentManager().getFragments(), indent + "  ", out);
        }
    }

    /** The system picker's side: a picked file as a content:// URI that answers DISPLAY_NAME and SIZE and opens the file. */
    public static class Picked extends ContentProvider {
        static final String AUTHORITY = "com.android.externalstorage.documents";
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE});
            c.addRow(new Object[]{new File(uri.getPath()).getName(), new File(uri.getPath()).length()});
            return c;
        }
        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return ParcelFileDescriptor.open(new File(uri.getPath()), ParcelFileDescriptor.MODE_READ_ONLY);
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /** Puts the app's network online (the serial upload and the material list need it). */
    public static void online() {
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), online);
    }

    /** Prints what the user sees and writes it as a PNG. */
    private void report(File out, int n, String step) throws Exception {
        StringBuilder s = new StringBuilder("== " + n + ": " + step + "\nactivity: ");
        if (stack.isEmpty()) {
            System.out.println(s.append("none"));
            return;
        }
        Activity a = top();
        s.append(a.getClass().getName()).append('\n');
        if (a instanceof FragmentActivity) fragments(((FragmentActivity) a).getSupportFragmentManager().getFragments(), "  ", s);
        List<String> texts = new ArrayList<>();
        List<View> roots = roots();
        for (View root : roots) texts(root, texts);
        s.append("texts: ").append(texts);
        if (pendingExternal != null) s.append("\nwaiting for a file: ").append(pendingExternal.getAction());
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            View t = ShadowToast.getLatestToast().getView();
            s.append("\ntoast: ").append(t instanceof TextView ? ((TextView) t).getText() : ShadowToast.getTextOfLatestToast());
        }
        if (server.recordedSns.size() > serials) s.append("\nserver recorded the printer serial: ").append(server.recordedSns.get(serials++));
        if (standIn.pages > printed) s.append("\nprinter: ").append(printed = standIn.pages).append(" pages printed, the last at density ").append(standIn.density);
        System.out.println(s);
        View decor = a.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        for (int i = roots.size() - 1; i >= 0; i--) {
            View r = roots.get(i);
            canvas.save();
            if (r != decor) {
                canvas.drawColor(0x66000000);
                canvas.translate((bitmap.getWidth() - r.getWidth()) / 2f, (bitmap.getHeight() - r.getHeight()) / 2f);
            }
            r.draw(canvas);
            canvas.restore();
        }
        try (FileOutputStream f = new FileOutputStream(new File(out, String.format("%02d.png", n)))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, f);
        }
    }
}
