/*
 * Drives MainActivity under Robolectric as a player would, with synthetic touches on the decor
 * view, back-key events and manual looper time. Each test checks the score and timer texts, the
 * target's layout params, dialogs, sounds, and the lines or circles the custom views draw.
 * MainActivity keeps its counters in static fields that outlive an activity, so launch resets them
 * before building a fresh, resumed activity. Every MediaPlayer created lands in players, which the
 * sound checks search by resource id. Nothing advances on its own, so a check that needs time must
 * idle the main looper first.
 */
package cz.talbezo;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

/**
 * LEGACY mode keeps ShadowCanvas recording each draw call, which drawn() needs to read lines and
 * circles back.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class MainActivityTest {
    /**
     * theTargetTakesEachPictureAndPlace requires exactly these ten, so a picture added to or
     * dropped from the target must change here too.
     */
    private static final Set<Integer> PICTURES = Set.of(R.drawable.moucha2, R.drawable.sud, R.drawable.kaktus,
            R.drawable.sup, R.drawable.whiskey, R.drawable.klobouk, R.drawable.panak, R.drawable.buvol,
            R.drawable.pistole1, R.drawable.pistole2);
    /**
     * Filled by the create listener in launch, including the looping music player, and never
     * cleared within a test.
     */
    private final List<MediaPlayer> players = new ArrayList<>();
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void launch() {
        // Every data source gets a 600 000 ms length and no preparation delay, so any sound can
        // load and the music cannot end mid-test.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(600_000, 0));
        ShadowMediaPlayer.setCreateListener((mp, shadow) -> players.add(mp));
        // Static values left by an earlier test would carry over; presun_pozici starts at 1, the
        // rest at 0.
        MainActivity.x_cord = MainActivity.y_cord = MainActivity.postupka = MainActivity.body = 0;
        MainActivity.kresli = 0;
        MainActivity.presun_pozici = 1;
        // setup() runs create through resume and shows the window, so views are laid out and the
        // cookies notice is up before a test body runs.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    // ---- the jobs ----

    @Test
    public void startShowsTheGameAndPlaysMusic() {
        assertEquals("Score: 0", text(R.id.score));
        assertEquals("Time: 60", text(R.id.timer));
        assertEquals("PLAY", text(R.id.play));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.pozadi_play).getVisibility());
        assertTrue(activity.findViewById(R.id.obrazek).isShown());
        assertTrue(activity.findViewById(R.id.obrazek_mouchy).isShown());
        assertTrue(activity.findViewById(R.id.adView).isShown());
        MediaPlayer music = activity.mediaPlayer2;
        assertEquals(R.raw.strileni, shadowOf(music).getSourceResId());
        assertTrue(music.isLooping() && music.isPlaying());
        // With no touch, 450 ms of looper time moves postupka one step from 0.
        idle(450);
        assertEquals(1, MainActivity.postupka);
    }

    @Test
    public void cookiesNoticeShowsUntilClosed() {
        AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Cookies", shadowOf(notice).getTitle().toString());
        // Closing is remembered past this activity: a second launch shows no new alert, so the
        // latest is still this one.
        notice.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(getMainLooper()).idle();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertSame(notice, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void playStartsTheRoundAndTheTimerCountsDown() {
        MainActivity.body = 5;
        ((TextView) activity.findViewById(R.id.score)).setText("Score: 5");
        press(R.id.play);
        release(R.id.play);
        assertEquals(View.GONE, activity.findViewById(R.id.pozadi_play).getVisibility());
        assertEquals("Score: 0", text(R.id.score));
        // The first second ends between 1190 and 1690 ms after release, so the timer reads 60 and
        // then 59.
        idle(1190);
        assertEquals("Time: 60", text(R.id.timer));
        idle(500);
        assertEquals("Time: 59", text(R.id.timer));
    }

    @Test
    public void aimAndShootTheTarget() {
        // A 1000 ms length lets the shot sounds finish within the idle(1000) below, after which
        // their players must be at END.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ((TextView) activity.findViewById(R.id.score)).setText("Score: 7");
        LinearLayout.LayoutParams target = targetParams();
        // 20 px right of and 30 px below the target's corner, inside the 80 px hit range.
        int x = target.leftMargin + 20, y = target.topMargin + 30;
        press(R.id.obrazek);
        assertEquals("Score: 0", text(R.id.score));
        assertTrue(played(R.raw.nabit));
        assertEquals(1, shadowOf((View) activity.findViewById(R.id.zaba_obrazek0)).getAnimations().size());
        touch(MotionEvent.ACTION_MOVE, x, y);
        // The aiming line runs from the fixed point (160, 350) to the finger; Spojnice2's third
        // line starts at y 390 and ends at the same x.
        ShadowCanvas.LinePaintHistoryEvent aim = drawn(Spojnice.class).getDrawnLine(0);
        assertEquals(160, aim.startX, 0);
        assertEquals(350, aim.startY, 0);
        assertEquals(x, aim.stopX, 0);
        assertEquals(y, aim.stopY, 0);
        aim = drawn(Spojnice2.class).getDrawnLine(2);
        assertEquals(390, aim.startY, 0);
        assertEquals(x, aim.stopX, 0);
        touch(MotionEvent.ACTION_UP, x, y);
        assertTrue(played(R.raw.strela));
        assertTrue(played(R.raw.yes));
        assertEquals("Score: 1", text(R.id.score));
        // Folds a position into left * 1000 + top, which changes whenever either margin does,
        // since margins stay below 1000; e.g. 50, 120 gives 50120.
        assertNotEquals(target.leftMargin * 1000 + target.topMargin,
                targetParams().leftMargin * 1000 + targetParams().topMargin);
        assertEquals(0, drawn(Spojnice.class).getLinePaintHistoryCount());
        idle(1000);
        for (MediaPlayer p : players) {
            if (p != activity.mediaPlayer2) {
                assertEquals(ShadowMediaPlayer.State.END, shadowOf(p).getState());
            }
        }
    }

    @Test
    public void theTargetMovesWhileTheRoundRuns() {
        LinearLayout.LayoutParams before = targetParams();
        press(R.id.play);
        release(R.id.play);
        // Compares by reference: a move installs a new LayoutParams object, while a miss keeps the
        // old one.
        idleUntil(() -> targetParams() != before);
        LinearLayout.LayoutParams after = targetParams();
        // A 90 px picture stays 10 px inside 320 x 470, so left lies in 10..230 and top in
        // 10..380.
        assertTrue(after.leftMargin >= 10 && after.leftMargin + 90 <= 320);
        assertTrue(after.topMargin >= 10 && after.topMargin + 90 <= 470);
        assertTrue(PICTURES.contains(shadowOf(((ImageView) activity.findViewById(R.id.obrazek_mouchy)).getDrawable())
                .getCreatedFromResId()));
    }

    @Test
    public void timeOverEndsTheRound() {
        AlertDialog cookies = ShadowAlertDialog.getLatestAlertDialog();
        // A shot from the cowboy starts the round by itself, with no Play press.
        shoot(targetParams().leftMargin, targetParams().topMargin);
        assertEquals("Score: 1", text(R.id.score));
        Set<String> times = new HashSet<>();
        idleUntil(() -> {
            times.add(text(R.id.timer));
            return ShadowAlertDialog.getLatestAlertDialog() != cookies;
        });
        // Seconds below ten are padded to two digits.
        assertTrue(times.contains("Time: 07") && times.contains("Time: 10"));
        assertFalse(times.contains("Time: 7"));
        AlertDialog over = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(over.isShowing());
        assertTrue(shadowOf(over).getMessage().toString().startsWith("Time is over"));
        assertEquals("OK", over.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertFalse(shadowOf(over).isCancelable());
        assertEquals("Time: 60", text(R.id.timer));
        assertTrue(played(R.raw.winner));
        assertNoMusic();
        // A far off-screen shot misses, yet still clears the score and starts a new round.
        shoot(-100, -100);
        assertEquals("Score: 0", text(R.id.score));
        idle(1700);
        assertEquals("Time: 59", text(R.id.timer));
    }

    @Test
    public void playStopsARoundThatTheCowboyStarted() {
        LinearLayout.LayoutParams target = targetParams();
        press(R.id.obrazek);
        // A release with no move first leaves the score at 0, even at the target's corner.
        touch(MotionEvent.ACTION_UP, target.leftMargin, target.topMargin);
        assertEquals("Score: 0", text(R.id.score));
        // Play during a round the cowboy started stops it, and the timer stays at 60.
        press(R.id.play);
        release(R.id.play);
        assertEquals("PLAY", text(R.id.play));
        assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(activity.mediaPlayer2).getState());
        assertEquals("Score: 1", text(R.id.score));
        idle(2000);
        assertEquals("Time: 60", text(R.id.timer));
    }

    @Test
    public void ringsGrowAtTheLastTouchAndHoldWhilePressed() {
        int[] at = centre(R.id.play);
        press(R.id.play);
        int held = MainActivity.postupka;
        idle(1200);
        assertEquals(held, MainActivity.postupka);
        touch(MotionEvent.ACTION_UP, at[0], at[1]);
        idleUntil(() -> MainActivity.postupka >= 45);
        int radius = MainActivity.postupka;
        ShadowCanvas rings = drawn(Kruhy.class);
        assertEquals(3, rings.getCirclePaintHistoryCount());
        for (int i = 0; i < 3; i++) {
            assertEquals(at[0], rings.getDrawnCircle(i).centerX, 0);
            assertEquals(at[1], rings.getDrawnCircle(i).centerY, 0);
            // The three circles share the release point, each 20 px smaller; at radius 45 they are
            // 45, 25 and 5.
            assertEquals(radius - 20 * i, rings.getDrawnCircle(i).radius, 0);
        }
        press(R.id.obrazek);
        release(R.id.obrazek);
        idle(1200);
        assertEquals(0, MainActivity.postupka);
        // From 499 the next step gives 0, not 500.
        MainActivity.postupka = 499;
        MainActivity.presun_pozici = 1;
        idleUntil(() -> MainActivity.postupka != 499);
        assertEquals(0, MainActivity.postupka);
    }

    @Test
    public void backWithANetworkOpensTheAppsPage() {
        network(true, false);
        back();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Look for another interesting apps for your kids", shadowOf(dialog).getTitle().toString());
        WebView page = dialog.findViewById(R.id.webView);
        assertEquals("http://www.apps.example/reklama/reklama.html", shadowOf(page).getLastLoadedUrl());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void pauseEndsTheLoopAndTheMusic() {
        press(R.id.obrazek);
        release(R.id.obrazek);
        idleUntil(() -> text(R.id.timer).equals("Time: 58"));
        shadowOf(activity.mediaPlayer2).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        controller.pause();
        // Pause resets sekundy and body and halts the loop, so the timer stays at 58 for 2 s.
        assertEquals(60, activity.sekundy);
        assertEquals(0, MainActivity.body);
        assertNoMusic();
        idle(2000);
        assertEquals("Time: 58", text(R.id.timer));
        // Changed before resume to show that resume sets sekundy back to 60.
        activity.sekundy = 30;
        controller.resume();
        assertEquals(60, activity.sekundy);
        assertTrue(activity.mediaPlayer2.isPlaying());
        idleUntil(() -> text(R.id.timer).equals("Time: 59"));
        press(R.id.play);
        assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(activity.mediaPlayer2).getState());
        controller.pause().stop();
        assertTrue(activity.isFinishing());
        controller.destroy();
    }

    // ---- the rules that the jobs rest on ----

    @Test
    public void aShotHitsWithin80PxOfTheTargetOnly() {
        LinearLayout.LayoutParams target = targetParams();
        // 80 px on both axes still hits, so the range is checked per axis, a square: this corner
        // lies about 113 px away.
        shoot(target.leftMargin + 80, target.topMargin - 80);
        assertEquals("Score: 1", text(R.id.score));
        target = targetParams();
        // 81 px on either axis misses and keeps the same LayoutParams object.
        shoot(target.leftMargin + 81, target.topMargin);
        shoot(target.leftMargin, target.topMargin - 81);
        assertEquals("Score: 1", text(R.id.score));
        assertSame(target, targetParams());
    }

    @Test
    public void theTargetTakesEachPictureAndPlace() {
        Set<Integer> pictures = new HashSet<>();
        ImageView target = activity.findViewById(R.id.obrazek_mouchy);
        for (int i = 0; i < 300; i++) {
            activity.Mouchy();
            assertTrue(targetParams().leftMargin >= 10 && targetParams().leftMargin + 90 <= 320);
            assertTrue(targetParams().topMargin >= 10 && targetParams().topMargin + 90 <= 470);
            pictures.add(shadowOf(target.getDrawable()).getCreatedFromResId());
        }
        assertEquals(PICTURES, pictures);
    }

    @Test
    public void theTargetSpeedsUpAsTimeRunsDown() {
        press(R.id.play);
        release(R.id.play);
        // Pairs of sekundy and expected rychlost on both sides of each ten-second boundary: 7
        // above 50, then 5, 4, 3, 2 and 1.
        int[][] steps = {{60, 7}, {51, 7}, {50, 5}, {41, 5}, {40, 4}, {31, 4}, {30, 3}, {21, 3},
                {20, 2}, {11, 2}, {10, 1}, {1, 1}};
        for (int[] step : steps) {
            // Each step waits for the next target move after resetting these counters, then reads
            // rychlost.
            activity.sekundy = step[0];
            activity.vterina = 0;
            activity.rychlost_pom = activity.rychlost - 1;
            LinearLayout.LayoutParams before = targetParams();
            idleUntil(() -> targetParams() != before);
            assertEquals("at " + step[0] + " s", step[1], activity.rychlost);
        }
    }

    @Test
    public void backWithoutAConnectedNetworkShowsNothingAndMobileCounts() {
        Dialog cookies = ShadowDialog.getLatestDialog();
        network(false, false);
        back();
        assertSame(cookies, ShadowDialog.getLatestDialog());
        network(false, true);
        back();
        // A connected mobile network alone makes back open a dialog.
        assertNotEquals(cookies, ShadowDialog.getLatestDialog());
    }

    // ---- helpers ----

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private LinearLayout.LayoutParams targetParams() {
        return (LinearLayout.LayoutParams) activity.findViewById(R.id.obrazek_mouchy).getLayoutParams();
    }

    /**
     * True if any player since launch used that raw resource, whether or not it played to the end.
     */
    private boolean played(int sound) {
        return players.stream().anyMatch(p -> shadowOf(p).getSourceResId() == sound);
    }

    private void assertNoMusic() {
        for (MediaPlayer p : players) {
            if (shadowOf(p).getSourceResId() == R.raw.strileni) {
                assertNotEquals(ShadowMediaPlayer.State.STARTED, shadowOf(p).getState());
            }
        }
    }

    private void idle(long ms) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private void idleUntil(BooleanSupplier done) {
        // At most 1000 steps of 100 ms, 100 s of looper time, enough for a 60 s round; fails if
        // the condition is still false.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            idle(100);
        }
        assertTrue(done.getAsBoolean());
    }

    private int[] centre(int id) {
        View view = activity.findViewById(id);
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return new int[] {at[0] + view.getWidth() / 2, at[1] + view.getHeight() / 2};
    }

    private void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Sent through the decor view so the hierarchy routes it to the view under the point; idle
        // then runs what the handlers posted.
        activity.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
        shadowOf(getMainLooper()).idle();
    }

    private void press(int id) {
        int[] at = centre(id);
        touch(MotionEvent.ACTION_DOWN, at[0], at[1]);
    }

    private void release(int id) {
        int[] at = centre(id);
        touch(MotionEvent.ACTION_UP, at[0], at[1]);
    }

    private void shoot(int x, int y) {
        press(R.id.obrazek);
        touch(MotionEvent.ACTION_MOVE, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
    }

    private ShadowCanvas drawn(Class<? extends View> type) {
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < root.getChildCount(); i++) {
            // Exact class match among direct children of the layout root only; a fresh canvas per
            // call holds just this draw.
            if (root.getChildAt(i).getClass() == type) {
                Canvas canvas = new Canvas(Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888));
                root.getChildAt(i).draw(canvas);
                return shadowOf(canvas);
            }
        }
        throw new AssertionError(type + " is not in the layout");
    }

    private void back() {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(getMainLooper()).idle();
    }

    private void network(boolean wifi, boolean mobile) {
        ConnectivityManager cm = activity.getSystemService(ConnectivityManager.class);
        // With no active network, only the per-type Wi-Fi and mobile entries can report a
        // connection.
        shadowOf(cm).setActiveNetworkInfo(null);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, info(ConnectivityManager.TYPE_WIFI, "WIFI", wifi));
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, info(ConnectivityManager.TYPE_MOBILE, "MOBILE", mobile));
    }

    private static NetworkInfo info(int type, String name, boolean on) {
        NetworkInfo ni = ShadowNetworkInfo.newInstance(
                on ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED, type, 0, true,
                on ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
        // newInstance takes no type name, so it is set by reflection for getTypeName to return
        // WIFI or MOBILE.
        ReflectionHelpers.setField(ni, "mTypeName", name);
        return ni;
    }
}
