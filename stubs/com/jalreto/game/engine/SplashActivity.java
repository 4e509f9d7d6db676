/*
 * Stand-in for the maker's engine: shows an asset image, then starts the given activity and ends.
 */
package com.jalreto.game.engine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

public abstract class SplashActivity extends Activity {
    private final Class<?> next;
    private final String image;
    private final long delay;
    private final long duration;

    public SplashActivity(Class<?> next, String image, long delay, long duration) {
        this.next = next;
        this.image = image;
        this.delay = delay;
        this.duration = duration;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView v = new ImageView(this);
        v.setScaleType(ImageView.ScaleType.FIT_CENTER);
        try {
            InputStream in = getAssets().open(image);
            v.setImageBitmap(BitmapFactory.decodeStream(in));
            in.close();
        } catch (IOException e) {
            // no image: the screen stays plain
        }
        setContentView(v);
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            public void run() {
                startActivity(new Intent(SplashActivity.this, next));
                finish();
            }
        }, delay + duration);
    }
}
