/*
 * Stand-in for the maker's engine: a sound of the resource pack, played through the platform's
 * SoundPool while sound is on. The pool loads files, so the sound is first copied out of the assets.
 */
package com.jalreto.game.engine;

import android.media.SoundPool;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class Sound {
    static SoundPool pool;
    private int soundId;

    Sound(int id) {
        if (pool == null) {
            pool = new SoundPool.Builder().setMaxStreams(4).build();
        }
        try {
            File file = new File(Game.application.getCacheDir(), id + ".wav");
            FileOutputStream out = new FileOutputStream(file);
            out.write(Game.load(id, ".wav"));
            out.close();
            soundId = pool.load(file.getPath(), 1);
        } catch (IOException e) {
            soundId = 0;
        }
    }

    public void play() {
        if (soundId != 0 && Game.getSoundEnable()) {
            pool.play(soundId, 1f, 1f, 1, 0, 1f);
        }
    }
}
