/*
 * Stand-in for the maker's game engine (com.jalreto.game.engine), which cannot be had: the static
 * face the game calls (buffer size, stages, drawing on the frame's canvas, resources by id, sound,
 * preferences, device facts and outside pages), written from its callers.
 */
package com.jalreto.game.engine;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Build;
import android.os.Vibrator;
import android.preference.PreferenceManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

public final class Game {
    /** Outside pages opened by the stand-in. */
    static final String FACEBOOK_PAGE = "https://www.facebook.com/";
    static final String PRIVACY_POLICY = "https://privacy.example/aztec";

    public static int mBufferWidth;
    public static int mBufferHeight;
    public static int mBufferCW;
    public static int mBufferCH;
    /** Haptic feedback on clicks. */
    public static boolean opHaptic = false;

    static GameApplication application;
    static GameActivity activity;
    static AppParameters params;
    static String pack = "";
    static GameRate rate = GameRate.normal;
    static Canvas canvas;
    /** Buttons clicked in this frame; their onClick lasts for the frame only. */
    static final ArrayList<Button> clicked = new ArrayList<Button>();

    private static final HashMap<Integer, Bitmap> bitmaps = new HashMap<Integer, Bitmap>();
    private static final HashMap<Integer, Sound> sounds = new HashMap<Integer, Sound>();

    private Game() {
    }

    public static GameActivity getContext() {
        return activity;
    }

    public static GameApplication getApplication() {
        return application;
    }

    public static void setRate(GameRate r) {
        rate = r;
    }

    public static void setStage(int stage) {
        StageManager.setStage(stage);
    }

    public static void Quit() {
        activity.finish();
    }

    // ---- resources of the current pack, with the base pack behind it

    static InputStream open(int id, String ext) throws IOException {
        if (pack.length() > 0) {
            try {
                return application.getAssets().open("pak" + pack + "/" + id + ext);
            } catch (IOException e) {
                // not in this pack: the base pack has it
            }
        }
        return application.getAssets().open("pak/" + id + ext);
    }

    /** The whole entry, read from the current pack or the base pack. */
    static byte[] load(int id, String ext) throws IOException {
        InputStream in = open(id, ext);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0;) {
            out.write(buf, 0, n);
        }
        in.close();
        return out.toByteArray();
    }

    public static Bitmap getBitmap(int id) {
        Bitmap b = bitmaps.get(id);
        if (b == null) {
            try {
                InputStream in = open(id, ".png");
                b = BitmapFactory.decodeStream(in);
                in.close();
                bitmaps.put(id, b);
            } catch (IOException e) {
                return null;
            }
        }
        return b;
    }

    public static void freeBitmap(int id) {
        bitmaps.remove(id);
    }

    static void clearResources() {
        bitmaps.clear();
        sounds.clear();
        Sound.pool = null;
    }

    public static Sound getSound(int id) {
        Sound s = sounds.get(id);
        if (s == null) {
            s = new Sound(id);
            sounds.put(id, s);
        }
        return s;
    }

    public static String getResString(int id) {
        return application.getString(id);
    }

    // ---- preferences

    static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(application);
    }

    public static boolean getPrefBoolean(String key, boolean def) {
        return prefs().getBoolean(key, def);
    }

    public static void setPrefBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).commit();
    }

    public static boolean getSoundEnable() {
        return getPrefBoolean("sound", true);
    }

    public static void setSoundEnable(boolean enable) {
        setPrefBoolean("sound", enable);
    }

    // ---- device facts

    public static int getAndroidSDKVersion() {
        return Build.VERSION.SDK_INT;
    }

    /** 0 portrait, 1 landscape: the requested orientation first, else the configuration. */
    public static int getOrientation() {
        if (activity != null) {
            switch (activity.getRequestedOrientation()) {
                case ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE:
                case ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE:
                case ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE:
                case ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE:
                    return 1;
                case ActivityInfo.SCREEN_ORIENTATION_PORTRAIT:
                case ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT:
                case ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT:
                case ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT:
                    return 0;
                default:
                    break;
            }
        }
        Application a = activity != null ? activity.getApplication() : application;
        return a.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? 1 : 0;
    }

    /** A screen of at least 480 pixels on its short side. */
    public static boolean isHD() {
        android.util.DisplayMetrics m = application.getResources().getDisplayMetrics();
        return Math.min(m.widthPixels, m.heightPixels) >= 480;
    }

    public static boolean isTablet() {
        return application.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    public static boolean isBigTablet() {
        return application.getResources().getConfiguration().smallestScreenWidthDp >= 720;
    }

    public static String getAppVersionName() {
        try {
            return application.getPackageManager().getPackageInfo(application.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }

    public static void vibrate(long ms) {
        if (opHaptic) {
            ((Vibrator) application.getSystemService(Application.VIBRATOR_SERVICE)).vibrate(ms);
        }
    }

    // ---- outside pages and the banner

    static void openPage(String address) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(address)));
    }

    public static void showMarketUpdate() {
        openPage("market://details?id=" + application.getPackageName());
    }

    public static void showFacebookPage() {
        openPage(FACEBOOK_PAGE);
    }

    public static void showPrivacyPolicy() {
        openPage(PRIVACY_POLICY);
    }

    public static void showBanner() {
        if (activity != null) {
            activity.setBannerVisible(true);
        }
    }

    public static void hideBanner() {
        if (activity != null) {
            activity.setBannerVisible(false);
        }
    }

    // ---- drawing on the frame's buffer

    /** Stretched over the whole buffer. */
    public static void drawBitmap(Bitmap b) {
        drawBitmap(b, 0, 0, mBufferWidth, mBufferHeight);
    }

    public static void drawBitmap(Bitmap b, float x, float y) {
        drawBitmap(b, x, y, (Paint) null);
    }

    public static void drawBitmap(Bitmap b, float x, float y, Paint p) {
        if (b != null) {
            canvas.drawBitmap(b, x, y, p);
        }
    }

    public static void drawBitmap(Bitmap b, int x, int y, int w, int h) {
        drawBitmap(b, x, y, w, h, null);
    }

    static void drawBitmap(Bitmap b, int x, int y, int w, int h, Paint p) {
        if (b != null) {
            canvas.drawBitmap(b, null, new Rect(x, y, x + w, y + h), p);
        }
    }

    /** Centred on (x, y), turned by angle degrees about that point. */
    public static void drawBitmap(Bitmap b, int x, int y, int angle, Paint p) {
        if (b != null) {
            canvas.save();
            canvas.rotate(angle, x, y);
            canvas.drawBitmap(b, x - b.getWidth() / 2f, y - b.getHeight() / 2f, p);
            canvas.restore();
        }
    }

    public static void drawBitmap9(Bitmap b, int x, int y, int w, int h, Paint p) {
        drawBitmap(b, x, y, w, h, p);
    }

    static Paint alpha(int alpha) {
        Paint p = new Paint(Paint.FILTER_BITMAP_FLAG);
        p.setAlpha(Math.max(0, Math.min(255, alpha)));
        return p;
    }

    public static void drawBitmapAlpha(Bitmap b, int x, int y, int alpha) {
        drawBitmap(b, x, y, alpha(alpha));
    }

    public static void drawBitmapAlpha(Bitmap b, int x, int y, int w, int h, int alpha) {
        drawBitmap(b, x, y, w, h, alpha(alpha));
    }

    public static void drawBitmapFlipped(Bitmap b, int x, int y, boolean flipH, boolean flipV, Paint p) {
        drawBitmapFlipped(b, x, y, flipH, flipV, p, 0);
    }

    public static void drawBitmapFlippedAlpha(Bitmap b, int x, int y, boolean flipH, boolean flipV, int alpha) {
        drawBitmapFlipped(b, x, y, flipH, flipV, alpha(alpha), 0);
    }

    public static void drawBitmapFlippedAlpha(Bitmap b, int x, int y, boolean flipH, boolean flipV, int alpha, int angle) {
        drawBitmapFlipped(b, x, y, flipH, flipV, alpha(alpha), angle);
    }

    /** Mirrored and turned about the bitmap's centre, its top left corner at (x, y). */
    private static void drawBitmapFlipped(Bitmap b, int x, int y, boolean flipH, boolean flipV, Paint p, int angle) {
        if (b == null) {
            return;
        }
        float cx = x + b.getWidth() / 2f;
        float cy = y + b.getHeight() / 2f;
        canvas.save();
        canvas.rotate(angle, cx, cy);
        canvas.scale(flipH ? -1 : 1, flipV ? -1 : 1, cx, cy);
        canvas.drawBitmap(b, x, y, p);
        canvas.restore();
    }

    public static void drawText(String text, float x, float y, Paint p) {
        canvas.drawText(text, x, y, p);
    }

    /** The text wrapped to width, each line centred on x, the first line's baseline at y. */
    public static void drawTextLine(String text, int x, int y, int width, Paint p) {
        Paint centred = new Paint(p);
        centred.setTextAlign(Paint.Align.CENTER);
        float line = centred.getTextSize() * 1.2f;
        for (String s : Label.wrap(text, width, centred)) {
            canvas.drawText(s, x, y, centred);
            y += line;
        }
    }

    public static void drawRect(int x, int y, int w, int h, Paint p) {
        canvas.drawRect(x, y, x + w, y + h, p);
    }

    public static void drawArc(RectF oval, float start, float sweep, boolean useCenter, Paint p) {
        canvas.drawArc(oval, start, sweep, useCenter, p);
    }

    public static void drawColor(int color) {
        canvas.drawColor(color);
    }
}
