package com.jalreto.game.Aztec;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class StartTest {
    @Test
    public void splashThenMenu() throws Exception {
        GameDriver g = GameDriver.start();
        assertEquals(App.STAGE_MENU, g.stage());
        g.frames(30);
        g.save(new java.io.File("target/start.png"));
    }
}
