/*
 * Not a test in the usual sense: a runnable entry that shows a screen without a device. It starts
 * a local recognition server and stores its base URL under "base_url" in the "recognition"
 * preferences, then builds the chosen activity under Robolectric. The decor view is drawn into a
 * PNG and its visible texts go to a text file, both named after the activity's simple class name
 * and written to target/start/.
 */
package com.guiyaqiu.outlinemaster;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import recognition.RecognitionServer;

/**
 * The start command (README), not part of the test run: starts the local recognition service
 * (stubs/) and points the app at it, then starts the launcher, or the activity named by
 * -Dactivity=..., under Robolectric and writes what it shows to target/start/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class StartScreen {
    @Test
    public void start() throws Exception {
        // With no -Dactivity property set, MainActivity is shown; a name that is not an Activity
        // subclass fails at asSubclass.
        Class<? extends Activity> type = Class.forName(System.getProperty("activity", MainActivity.class.getName()))
                .asSubclass(Activity.class);
        RecognitionServer server = new RecognitionServer();
        // commit() writes synchronously, so the URL is stored before the activity reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("recognition", 0).edit().putString("base_url", server.baseUrl()).commit();
        System.out.println("start: recognition service at " + server.baseUrl());
        Activity activity = Robolectric.buildActivity(type).setup().get();
        Screens.idle();
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, which comes from the configured
        // 411x891dp screen.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // A relative path, resolved against the working directory of the test run.
        File out = new File("target/start");
        out.mkdirs();
        String name = type.getSimpleName();
        try (FileOutputStream png = new FileOutputStream(new File(out, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        // One text per line, in the tree order that Screens.texts collects them.
        Files.write(new File(out, name + ".txt").toPath(),
                String.join("\n", Screens.texts(activity)).getBytes(StandardCharsets.UTF_8));
        System.out.println("start: wrote " + new File(out, name + ".png").getAbsolutePath() + " and " + name + ".txt");
        server.close();
    }
}
