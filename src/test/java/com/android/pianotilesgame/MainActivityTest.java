/*
 * Robolectric tests of the tile game that tap its board and read its package fields. Game time
 * passes only when a test idles the main looper for a duration, and each 16 ms of it runs one
 * tick.
 */
package com.android.pianotilesgame;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity game;

    @Before
    public void start() {
        game = Robolectric.setupActivity(MainActivity.class);
    }

    private void tap(int lane) {
        // Hits the centre of the lane one pixel above the bottom, which is row 0 while offset
        // stays well below 1.
        float x = (lane + 0.5f) * game.board.getWidth() / MainActivity.LANES;
        game.board.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, game.board.getHeight() - 1, 0));
    }

    @Test
    public void tapOnTheBlackTileScores() {
        tap(game.rows.get(0));
        assertEquals(1, game.score);
        assertFalse(game.over);
    }

    @Test
    public void tapOnAWhiteTileEndsTheGame() {
        // The next lane, wrapping 3 to 0, is always white in row 0.
        tap((game.rows.get(0) + 1) % MainActivity.LANES);
        assertTrue(game.over);
    }

    @Test
    public void blackTileLeavingTheBottomUnplayedEndsTheGameAndTheBoardStops() {
        // Two seconds carry unplayed row 0 off the bottom. A further second leaves offset
        // unchanged, because no tick is posted after the end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(game.over);
        float offset = game.offset;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(offset, game.offset, 0);
    }

    @Test
    public void playedRowsMoveOnAndATapAfterTheEndStartsANewGame() {
        tap(game.rows.get(0));
        int next = game.rows.get(1);
        // 1.1 seconds carry played row 0 off, so the old row 1 is now row 0 at offset about 0.09.
        // A white tap then ends the game, and the next tap in any lane restarts it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals(next, (int) game.rows.get(0));
        tap((next + 1) % MainActivity.LANES);
        tap(0);
        assertEquals(0, game.score);
        assertFalse(game.over);
    }
}
