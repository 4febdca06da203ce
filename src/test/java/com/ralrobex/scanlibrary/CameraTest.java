/*
 * Exercises the camera, album, recognition and detail screens with CameraX and with a local
 * recognition server. Before each test a fresh server is started and its base URL is stored under
 * "base_url" in the "recognition" preferences, where the screens read it, and after each test it
 * is closed. grant() gives the camera and both storage permissions, and tap() sends a down–up
 * touch pair. Recognition tests wait with Pictures.await for tokens, dialogs or started activities
 * that arrive from worker threads. The last test checks that each detail screen closes on its back
 * label, given extras that point at nothing.
 */
package com.ralrobex.scanlibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;

import com.guiyaqiu.outlinemaster.Pictures;
import com.guiyaqiu.outlinemaster.R;
import com.guiyaqiu.outlinemaster.Screens;
import com.ralrobex.scanlibrary.camera.BodyScanDetailsActivity;
import com.ralrobex.scanlibrary.camera.CardScanActivity;
import com.ralrobex.scanlibrary.camera.NewAlbumActivity;
import com.ralrobex.scanlibrary.camera.NewCameraMagnifygActivity;
import com.ralrobex.scanlibrary.camera.NewMtCameraMaginActivity;
import com.ralrobex.scanlibrary.camera.SpyglassToolsActivity;
import com.ralrobex.scanlibrary.img.PicStyleActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import recognition.RecognitionServer;

/** The camera screens through the CameraX device stand-in and the local recognition server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class CameraTest {
    /**
     * Order matters where a test answers a permission request: the three results are matched to
     * these three names in turn.
     */
    static final String[] CAMERA = {"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"};

    RecognitionServer server;

    @Before
    public void pointAtTheLocalService() throws Exception {
        server = new RecognitionServer();
        // commit() stores the URL synchronously, before any activity built in the test reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("recognition", 0).edit().putString("base_url", server.baseUrl()).commit();
    }

    @After
    public void stop() {
        server.close();
    }

    static void grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CAMERA);
    }

    static void tap(View view, float x, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The same point 50 ms later, so the view sees a tap rather than a move.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        Screens.idle();
    }

    @Test
    public void magnifierAsksThenRunsTheCameraAndOpensTheStyleOfItsPhoto() {
        grant();
        // viewFromType 9 is the case the test expects to hand the photo to the style screen rather
        // than to recognition.
        Intent intent = new Intent().putExtra("viewFromType", 9);
        SpyglassToolsActivity glass = Robolectric.buildActivity(SpyglassToolsActivity.class, intent).setup().get();
        // The camera is bound only after the in-app agreement, which is why the capture use case
        // is checked after the click.
        Screens.click(glass, "同意");
        assertNotNull(glass.getImageCapture());

        ((SeekBar) glass.findViewById(R.id.linear_zoom)).setProgress(50);
        // Progress 50 is expected to become a linear zoom of 0.5, within 0.01.
        assertEquals(0.5f, glass.getCamera().getLinearZoom(), 0.01f);
        View flash = glass.findViewById(R.id.flash_switch_button), shutter = glass.findViewById(R.id.camera_capture_button);
        // The flash and shutter buttons must not overlap horizontally on the 411dp-wide screen.
        assertTrue(flash.getRight() <= shutter.getLeft() || flash.getLeft() >= shutter.getRight());
        flash.performClick();
        assertEquals(ImageCapture.FLASH_MODE_ON, glass.getImageCapture().getFlashMode());
        glass.findViewById(R.id.camera_switch_button).performClick();
        assertEquals(CameraSelector.DEFAULT_FRONT_CAMERA, glass.getCameraSelector());
        tap(glass.findViewById(R.id.viewFinder), 100, 100);
        // A tap on the finder starts focusing there, and the focus frame turns green once focusing
        // is reported.
        assertEquals(Color.GREEN, glass.getFocusView().getFrameColor());

        glass.findViewById(R.id.camera_capture_button).performClick();
        Screens.idle();
        Intent style = shadowOf(glass).getNextStartedActivity();
        assertEquals(PicStyleActivity.class.getName(), style.getComponent().getClassName());
        assertTrue(new File(style.getStringExtra("imgPath")).length() > 0);
        // The magnifier closes itself once it has handed off the photo.
        assertTrue(glass.isFinishing());
    }

    @Test
    public void magnifierSendsItsPhotoForRecognition() throws Exception {
        grant();
        SpyglassToolsActivity glass = Robolectric.buildActivity(SpyglassToolsActivity.class).setup().get();
        Screens.click(glass, "同意");
        glass.findViewById(R.id.camera_capture_button).performClick();
        // Without the viewFromType extra, the photo goes to recognition instead, and the word
        // result arrives off the main thread.
        Pictures.await(() -> glass.getRecognizeViewModel().getWordLiveData().getValue() != null);
        assertNotNull(glass.getRecognizeViewModel().getWordLiveData().getValue());
    }

    @Test
    public void aRefusalIsRememberedAndClosesTheMagnifierNextTime() {
        SpyglassToolsActivity glass = Robolectric.buildActivity(SpyglassToolsActivity.class).setup().get();
        Screens.click(glass, "同意");
        // -1 is PERMISSION_DENIED, once for each of the three requested permissions.
        glass.onRequestPermissionsResult(shadowOf(glass).getLastRequestedPermission().requestCode, CAMERA, new int[] {-1, -1, -1});
        Screens.idle();
        assertTrue(glass.isFinishing());
        // finish() in onCreate ends the screen before it is started, so only create runs.
        SpyglassToolsActivity again = Robolectric.buildActivity(SpyglassToolsActivity.class).create().get();
        assertTrue(again.isFinishing());
        // The refusal is remembered across instances: the second screen closes with this toast
        // without asking again.
        assertEquals("用户拒绝权限申请，请到设置里打开相关权限", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cameraCapturesAndShowsTheDenoisedPicture() throws Exception {
        grant();
        NewMtCameraMaginActivity camera = Robolectric.buildActivity(NewMtCameraMaginActivity.class).setup().get();
        ((SeekBar) camera.findViewById(R.id.light_zoom)).setProgress(255);
        // Progress 255 is expected to set the window to full brightness, 1.0, the top of its 0 to
        // 1 range.
        assertEquals(1f, camera.getWindow().getAttributes().screenBrightness, 0.01f);
        camera.findViewById(R.id.camera_capture_button).performClick();
        Screens.idle();
        assertTrue(camera.getLastImagePath().endsWith(".jpg"));
        Pictures.await(() -> ShadowDialog.getLatestDialog() instanceof app.dialog.ImageResultDialog);
        app.dialog.ImageResultDialog result = (app.dialog.ImageResultDialog) ShadowDialog.getLatestDialog();
        assertTrue(result.isShowing());
        // The dialog shows a bitmap 64 px wide, the width the recognition tests below also expect
        // for a capture.
        assertEquals(64, ((android.graphics.drawable.BitmapDrawable) result.getResult().getDrawable()).getBitmap().getWidth());

        camera.findViewById(R.id.photo_view_button).performClick();
        assertEquals(NewAlbumActivity.class.getName(), shadowOf(camera).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void albumDeletesPhotosAndClosesWhenNoneAreLeft() throws Exception {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        dir.mkdirs();
        // renameTo moves the cache PNG into the DCIM Camera folder that the album lists.
        Pictures.png("a.png", 8, 8, Color.RED).renameTo(new File(dir, "a.png"));
        NewAlbumActivity album = Robolectric.buildActivity(NewAlbumActivity.class).setup().get();
        album.findViewById(R.id.delete_btn).performClick();
        // One photo only, so deleting it empties the album and closes it.
        assertFalse(new File(dir, "a.png").exists());
        assertTrue(album.isFinishing());
        // Built only up to create, because an empty album finishes in onCreate with a toast.
        NewAlbumActivity empty = Robolectric.buildActivity(NewAlbumActivity.class).create().get();
        assertTrue(empty.isFinishing());
        assertEquals("没有照片了！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void albumStepsBackWhenItsLastPhotoWasDeletedWhileAway() throws Exception {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        dir.mkdirs();
        Pictures.png("a.png", 8, 8, Color.RED).renameTo(new File(dir, "a.png"));
        Pictures.png("b.png", 8, 8, Color.BLUE).renameTo(new File(dir, "b.png"));
        ActivityController<NewAlbumActivity> controller = Robolectric.buildActivity(NewAlbumActivity.class).setup();
        NewAlbumActivity album = controller.get();
        album.setCurrentIndex(1);
        new File(album.getPhotoPaths().get(1)).delete();
        // Pausing and resuming makes the album reload its list, and with entry 1 gone the index
        // falls back to 0.
        controller.pause().resume();
        assertEquals(0, album.getCurrentIndex());
    }

    @Test
    public void recognitionCameraReadsTextAndScansObjects() throws Exception {
        grant();
        NewCameraMagnifygActivity camera = Robolectric.buildActivity(NewCameraMagnifygActivity.class).setup().get();
        // The capture only runs once the token has come back from the local server.
        Pictures.await(() -> camera.getDiscernToken() != null);
        Screens.click(camera, "拍照");
        Pictures.await(() -> ShadowDialog.getLatestDialog() instanceof dialog.ResultDialog);
        dialog.ResultDialog words = (dialog.ResultDialog) ShadowDialog.getLatestDialog();
        assertEquals("宽 64\n高 48\n", words.getResultText());

        // The mode buttons are looked up by id, and the last one is expected at the id equal to
        // the number of modes.
        View last = camera.findViewById(NewCameraMagnifygActivity.Companion.getMODES().size());
        last.requestRectangleOnScreen(new android.graphics.Rect(0, 0, last.getWidth(), last.getHeight()), true);
        android.graphics.Rect seen = new android.graphics.Rect();
        // After scrolling it into view, the last mode button must show at full, non-zero width.
        assertTrue(last.getGlobalVisibleRect(seen) && seen.width() == last.getWidth() && last.getWidth() > 0);
        Screens.click(camera, "物体");
        Screens.click(camera, "拍照");
        Pictures.await(() -> shadowOf(camera).peekNextStartedActivity() != null);
        Intent details = shadowOf(camera).getNextStartedActivity();
        assertEquals(BodyScanDetailsActivity.class.getName(), details.getComponent().getClassName());
        BodyScanDetailsActivity scan = Robolectric.buildActivity(BodyScanDetailsActivity.class, details).setup().get();
        // The details screen shows the label and object the server returned for the 64x48 capture.
        assertTrue(Screens.texts(scan).contains("识别标签：64x48\n识别物体：图片\n\n"));
    }

    @Test
    public void aRecognitionErrorIsToasted() throws Exception {
        // Closed before the screen is built, so its token request fails and the failure is shown
        // as a toast.
        server.close();
        grant();
        NewCameraMagnifygActivity camera = Robolectric.buildActivity(NewCameraMagnifygActivity.class).setup().get();
        Pictures.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("授权 失败"));
    }

    @Test
    public void permitScanNeedsAPictureThenShowsTheCard() throws Exception {
        grant();
        CardScanActivity scan = Robolectric.buildActivity(CardScanActivity.class).setup().get();
        // Clicking before the token arrives would test a different path, so the test waits for it.
        Pictures.await(() -> scan.getTokenBean() != null);
        Screens.click(scan, "开始识别");
        assertEquals("请先上传图片", ShadowToast.getTextOfLatestToast());
        Screens.click(scan, "上传图片");
        Pictures.pick(scan, Pictures.png("permit.png", 120, 80, Color.GRAY));
        Screens.click(scan, "开始识别");
        Pictures.await(() -> scan.getBinding().infoText.getText().toString().contains("证件号码"));
        // The number field carries the picked picture's 120x80 size, so the result comes from that
        // upload.
        assertTrue(scan.getBinding().infoText.getText().toString().contains("证件号码：120x80"));
    }

    @Test
    public void videoDetailsRecoverAndDeleteAndTheDetailScreensClose() throws Exception {
        File movies = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        movies.mkdirs();
        File video = new File(movies, "clip.mp4");
        java.nio.file.Files.write(video.toPath(), new byte[] {1, 2, 3});
        Intent open = new Intent().putExtra("path", video.getPath());
        com.ralrobex.scanlibrary.img.VideoDetailsActivity details = Robolectric.buildActivity(com.ralrobex.scanlibrary.img.VideoDetailsActivity.class, open).setup().get();
        Screens.click(details, "恢复");
        // Recovering copies the video into a Recovered folder under Movies with the same name.
        assertTrue(new File(movies, "Recovered/clip.mp4").exists());
        Screens.click(details, "删除");
        // Deleting asks for confirmation, and only 确定 removes the file and closes the screen.
        Screens.click(details, "确定");
        assertFalse(video.exists());
        assertTrue(details.isFinishing());

        Class<?>[] screens = {com.ralrobex.scanlibrary.img.SDSourcesActivity.class, com.ralrobex.scanlibrary.img.ImageSourceActivity.class,
                com.ralrobex.scanlibrary.img.ImgDetailsActivity.class, PicStyleActivity.class, BodyScanDetailsActivity.class,
                com.ralrobex.scanlibrary.img.VideoDetailsActivity.class};
        // An empty scanInfo list and a path to a file that does not exist, so each screen must
        // open and close without real data.
        Intent extras = new Intent().putExtra("scanInfo", new java.util.ArrayList<>()).putExtra("path",
                new File(RuntimeEnvironment.getApplication().getCacheDir(), "none").getPath());
        for (Class<?> type : screens) {
            Activity screen = Robolectric.buildActivity(type.asSubclass(Activity.class), extras).setup().get();
            Screens.click(screen, "返回");
            // The class name is the failure message, naming the screen that stayed open.
            assertTrue(type.getSimpleName(), screen.isFinishing());
        }
    }
}
