/*
 * Stand-in for the maker's engine activity: builds the engine on each create, runs the frame loop
 * on the main Looper (stage onAction, then onRender into a buffer-sized bitmap that the game view
 * draws scaled), and turns touches, the Back key and the options menu into the game's calls.
 */
package com.jalreto.game.engine;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.jalreto.game.engine.menus.MenuEx;
import com.jalreto.game.engine.menus.MenuItemEx;

public abstract class GameActivity extends Activity {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Bitmap buffer;
    private GameView view;
    private View banner;
    private boolean backPending;
    private boolean paused;

    private final Runnable frame = new Runnable() {
        public void run() {
            step();
            handler.postDelayed(this, Game.rate.delay);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Game.activity = this;
        view = new GameView(this);
        setContentView(view);
        AdLayout ad = Game.application.onCreateAdBanner();
        if (ad != null) {
            banner = ad.createView(this);
            banner.setVisibility(View.GONE);
            addContentView(banner, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
    }

    /** The engine starts once the game's own onCreate has chosen the orientation. */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        GameApplication app = Game.application;
        AppParameters params = app.onCreateParameters();
        Game.params = params;
        Game.mBufferWidth = params.getBufferWidth();
        Game.mBufferHeight = params.getBufferHeight();
        Game.mBufferCW = Game.mBufferWidth / 2;
        Game.mBufferCH = Game.mBufferHeight / 2;
        Game.pack = params.getPack();
        Game.clearResources();
        buffer = Bitmap.createBitmap(Game.mBufferWidth, Game.mBufferHeight,
                params.getColorMode() == 2 ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
        Game.canvas = new Canvas(buffer);
        TouchScreen.reset();
        StageManager.clear();
        app.onEngineInitialize();
        for (GameStage s : StageManager.stages) {
            s.onInitialize();
        }
        StageManager.setStage(StageManager.first);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Game.activity = this;
        if (paused) {
            paused = false;
            GameStage s = StageManager.current();
            if (s != null && s.enterOnResume()) {
                s.onEnter();
            }
        }
        handler.removeCallbacks(frame);
        handler.post(frame);
    }

    @Override
    protected void onPause() {
        super.onPause();
        paused = true;
        handler.removeCallbacks(frame);
    }

    /** One frame: Back, the next touch, the stage's action, then its drawing. */
    private void step() {
        TouchScreen.next();
        GameStage s = StageManager.current();
        if (backPending) {
            backPending = false;
            if (s != null) {
                s.onBackButton();
            }
        }
        s = StageManager.current();
        if (s != null) {
            s.onAction();
        }
        TouchScreen.endFrame();
        for (Button b : Game.clicked) {
            b.onClick = false;
        }
        Game.clicked.clear();
        s = StageManager.current();
        if (s != null && !isFinishing()) {
            buffer.eraseColor(Color.BLACK);
            s.onRender();
        }
        view.invalidate();
    }

    void setBannerVisible(boolean visible) {
        if (banner != null) {
            banner.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here without calling Activity.onKeyDown, so Android's own Back handling
        // does not run for this key and the press reaches the stage only through backPending.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backPending = true;
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Unlike Android's Activity, whose default finishes the activity on Back, this only sets
     * backPending, so the next step() hands the press to the current stage's onBackButton.
     */
    @Override
    public void onBackPressed() {
        backPending = true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return onCreateOptionsMenu(new MenuEx(menu));
    }

    public boolean onCreateOptionsMenu(MenuEx menu) {
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return onOptionsItemSelected(new MenuItemEx(item));
    }

    public boolean onOptionsItemSelected(MenuItemEx item) {
        return false;
    }

    /** Shows the buffer scaled to the view; touches go to TouchScreen in buffer coordinates. */
    private final class GameView extends View {
        private final Rect dst = new Rect();

        GameView(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (buffer != null) {
                dst.set(0, 0, getWidth(), getHeight());
                canvas.drawBitmap(buffer, null, dst, null);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent e) {
            if (getWidth() == 0 || getHeight() == 0) {
                return false;
            }
            TouchScreen.add(e.getActionMasked(), (int) (e.getX() * Game.mBufferWidth / getWidth()),
                    (int) (e.getY() * Game.mBufferHeight / getHeight()));
            return true;
        }
    }
}
