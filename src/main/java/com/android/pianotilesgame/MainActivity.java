/*
 * Plays a four-lane falling-tile game on one View that both draws the state and takes taps. A
 * main-looper Runnable moves the rows down each tick, and at the bottom it either recycles the
 * lowest row or ends the game. tap() scores, ends the game or restarts it. onResume and onPause
 * start and stop the ticking, and the state sits in package fields that the tests read.
 */
package com.android.pianotilesgame;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.pianojr.katieangel.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class MainActivity extends AppCompatActivity {

    static final int LANES = 4;
    private static final long TICK_MS = 16;

    private final Random random = new Random();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Paint paint = new Paint();

    // The lane of each row's black tile, the lowest first; four rows fill the screen.
    final List<Integer> rows = new ArrayList<>();
    int played; // how many of the lowest rows are played
    float offset; // in rows, how far the lowest row has moved down past the bottom
    int score;
    boolean over;
    View board;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            offset += TICK_MS / 1000f; // one row a second
            // When the lowest row is fully below the screen and still unplayed, the game ends. If
            // it was played, it is dropped, a random row joins the top and offset keeps its
            // fraction, so 1.008 becomes 0.008 and the motion stays smooth.
            if (offset >= 1) {
                if (played == 0) {
                    over = true;
                } else {
                    rows.remove(0);
                    rows.add(random.nextInt(LANES));
                    played--;
                    offset--;
                }
            }
            board.invalidate();
            // A finished game stops ticking; onResume checks over as well, so resuming does not
            // restart it.
            if (!over) {
                handler.postDelayed(this, TICK_MS);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(getResources().getDisplayMetrics().density * 24);
        board = new View(this) {
            @Override
            protected void onDraw(Canvas canvas) {
                float width = getWidth() / (float) LANES;
                float height = getHeight() / (float) LANES;
                canvas.drawColor(Color.WHITE);
                for (int i = 0; i < rows.size(); i++) {
                    // Row i sits i rows up, less offset. On an 800-pixel view, rows are 200 high;
                    // at offset 0.25, row 0 spans 650 to 850, a quarter below the screen, and row
                    // 4 starts at -150.
                    float top = getHeight() - (i + 1 - offset) * height;
                    paint.setColor(i < played ? Color.GRAY : Color.BLACK);
                    canvas.drawRect(rows.get(i) * width, top, (rows.get(i) + 1) * width, top + height, paint);
                }
                paint.setColor(Color.LTGRAY);
                for (int lane = 1; lane < LANES; lane++) {
                    canvas.drawLine(lane * width, 0, lane * width, getHeight(), paint);
                }
                paint.setColor(Color.RED);
                // game_over is formatted with the score, and each of its lines is drawn one text
                // size below the last, starting half a row down.
                String[] lines = (over ? getString(R.string.game_over, score) : String.valueOf(score)).split("\n");
                for (int i = 0; i < lines.length; i++) {
                    canvas.drawText(lines[i], getWidth() / 2f, height / 2 + i * paint.getTextSize(), paint);
                }
            }

            @Override
            public boolean onTouchEvent(MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    tap(event.getX(), event.getY());
                }
                return true;
            }
        };
        setContentView(board);
        newGame();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!over) {
            handler.post(tick);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        handler.removeCallbacks(tick);
    }

    private void newGame() {
        rows.clear();
        // Five rows: four fill the view and the fifth waits above it until offset brings it in.
        // tick keeps the count at five.
        for (int i = 0; i <= LANES; i++) {
            rows.add(random.nextInt(LANES));
        }
        played = 0;
        offset = 0;
        score = 0;
        over = false;
    }

    private void tap(float x, float y) {
        if (over) {
            newGame();
            // Ticking stopped at the end, and the activity is already resumed, so onResume will
            // not post it; it is restarted here.
            handler.post(tick);
        } else {
            int lane = (int) (x * LANES / board.getWidth());
            // Rows count up from the bottom, plus offset because they have slid down. On an
            // 800-pixel view at offset 0.3, y 700 gives 0.8 (row 0) and y 50 gives 4.05 (row 4).
            int row = (int) ((board.getHeight() - y) * LANES / board.getHeight() + offset);
            // A white tile in any row ends the game. A black tile scores only in the lowest
            // unplayed row; tapping any other black tile does nothing.
            if (rows.get(row) != lane) {
                over = true;
                handler.removeCallbacks(tick);
            } else if (row == played) {
                played++;
                score++;
            }
        }
        board.invalidate();
    }
}
