/*
 * Main tool menu: each button either opens a screen directly or first runs a storage permission
 * request (storage plus camera for the two camera tools) whose callback object opens the next
 * screen. The image loader singleton is configured in onCreate, before any button can be used.
 * Results come back through onActivityResult as a two-step chain. A request code 100 result
 * carrying picked paths starts DoodleActivity on the first path with request code 101, and the 101
 * result is reported as a toast.
 */
package cn.hzw.doodledemo;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import settings.WebUrls;

import cn.hzw.doodle.DoodleActivity;
import cn.hzw.doodledemo.guide.DoodleGuideActivity;

import com.cln.setting.SettSetActivity;
import com.ralrobex.scanlibrary.camera.NewMtCameraMaginActivity;
import com.ralrobex.scanlibrary.camera.SpyglassToolsActivity;
import com.guiyaqiu.outlinemaster.R;

import androidx.appcompat.app.AppCompatActivity;

import permissionx.PermissionBuilder;

import doodle.DoodleParams;

import permissionx.PermissionRequest;

import java.util.ArrayList;

import app.permission.flow.DrawActionHandler;
import app.permission.flow.FlagsRestorer;
import app.permission.flow.GridViewOpener;
import app.permission.flow.ImageSelectorOpener;
import app.permission.flow.PairedListRestorer;
import app.permission.flow.ParamsRestorer;
import app.permission.flow.ParcelableListRestorer;
import app.permission.flow.RangeRestorer;
import app.permission.flow.SelectionRestorer;
import app.permission.flow.SizedParamsRestorer;
import app.permission.flow.CameraScreenOpener;

public class ToolsMainActivity extends AppCompatActivity {
    /**
     * For request code 100, the method reads the "select_result" string list. A null intent, a
     * null list or an empty list all end with nothing launched, and only element 0 is edited even
     * when several paths come back.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        Toast toast;
        if (requestCode == 100) {
            if (intent == null) {
                return;
            }

            ArrayList<String> selectedPaths = intent.getStringArrayListExtra("select_result");
            if (selectedPaths == null) {
            } else if (selectedPaths.size() > 0) {
                Log.d("Doodle", selectedPaths.get(0));
                // The editor is set to full screen with paint unit size 6 and scalable items. The
                // params object travels whole to DoodleActivity as the key_doodle_params extra.
                DoodleParams doodleParams = new DoodleParams();
                doodleParams.fullScreen = true;
                doodleParams.paintUnitSize = 6.0f;
                doodleParams.paintColor = -65536;
                doodleParams.supportScaleItem = true;
                doodleParams.imagePath = selectedPaths.get(0);
                Intent doodleIntent = new Intent(this, DoodleActivity.class);
                doodleIntent.putExtra("key_doodle_params", doodleParams);
                //继续启动Doodle进行编辑
                startActivityForResult(doodleIntent, 101);
            }
        } else if (requestCode == 101) {
            // A null intent returns before any toast, so an edit that ends without result data
            // shows nothing.
            if (intent == null) {
                return;
            }

            // -1 is Activity.RESULT_OK. On success the saved path is read from key_image_path, and
            // a null or empty path returns without a toast.
            if (resultCode == -1) {
                //编辑的图片保存的路径
                String imagePath = intent.getStringExtra("key_image_path");
                if (TextUtils.isEmpty(imagePath)) {
                    return;
                }
                toast = Toast.makeText(this, "图片保存到: " + imagePath, Toast.LENGTH_SHORT);
            } else if (resultCode == -111) {
                //在编辑过程中，捕获Doodle中的异常
                toast = Toast.makeText(getApplicationContext(), "error", Toast.LENGTH_SHORT);
            } else {
                // Java's definite-assignment rule requires toast to be set on every path that
                // reaches toast.show(), so any other result code returns here.
                return;
            }
            toast.show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_m_t);

        // ImageLoader is initialised here, before any button can open a screen that uses it. The
        // disk cache is capped at 104857600 bytes (100 × 1024 × 1024, i.e. 100 MiB), names cached
        // files by MD5 hash and uses two loader threads.
        ImageLoader imageLoader = ImageLoader.getInstance();
        ImageLoaderConfiguration.Builder builder = new ImageLoaderConfiguration.Builder(this);
        builder.writeDebugLogs();
        builder.diskCacheFileNameGenerator(new Md5FileNameGenerator());
        builder.diskCacheSize(104857600);
        builder.threadPoolSize(2);
        imageLoader.init(builder.build());

        findViewById(R.id.btn_setting).setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The settings screen reads its agreement links from the static WebUrls fields, so
                // they are assigned on every click just before that screen starts.
                WebUrls.policyUrl = "http://agreement.example/privacy.html";
                WebUrls.userUrl = "http://agreement.example/user.html";
                startActivity(new Intent(getApplicationContext(), SettSetActivity.class));
            }
        });
        ((LinearLayout) findViewById(R.id.kaiqi_ll)).setOnClickListener(new ImageSelectorClickListener(this) {
            // Inside this anonymous subclass, this refers to the listener, not the activity.
            // ImageSelectorOpener therefore receives the listener and reaches the activity through
            // its activity field.
            @Override
            public final void onClick(View it) {
                it.startAnimation(AnimationUtils.loadAnimation(ToolsMainActivity.this, R.anim.view_push));
                // Asks for both storage permissions. forceRequest, the rationale handler and the
                // settings callback are all set on the request before start, which hands the
                // outcome to the opener.
                PermissionRequest request = new PermissionBuilder(ToolsMainActivity.this)
                        .permissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
                request.forceRequest = true;
                request.rationale = SizedParamsRestorer.INSTANCE;
                request.settingsCallback = FlagsRestorer.INSTANCE;
                request.start(new ImageSelectorOpener(this));
            }
        });
        ((ImageView) findViewById(R.id.wode_huaben_iv)).setOnClickListener(new DrawingListClickListener(this) {
            @Override
            public final void onClick(View it) {
                // This button plays no push animation. Any exception thrown while building or
                // starting the request is logged instead of escaping the click handler.
                try {
                    PermissionRequest request = new PermissionBuilder(ToolsMainActivity.this)
                            .permissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
                    request.forceRequest = true;
                    request.rationale = SelectionRestorer.INSTANCE;
                    request.settingsCallback = ParamsRestorer.INSTANCE;
                    request.start(new DrawActionHandler(this));
                } catch (Exception e) {
                    Log.i("Photos to Collage", e.getMessage());
                }
            }
        });
        ((ImageView)findViewById(R.id.kuaisu_tianse_iv)).setOnClickListener(new GridViewClickListener(this) {
            @Override
            public final void onClick(View it) {
                it.startAnimation(AnimationUtils.loadAnimation(ToolsMainActivity.this, R.anim.view_push));
                PermissionRequest request = new PermissionBuilder(ToolsMainActivity.this)
                        .permissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
                request.forceRequest = true;
                // Makes the same storage request as the image-selector button, but with
                // PairedListRestorer as the rationale and FlagsRestorer.ALTERNATE as the settings
                // callback. GridViewOpener receives the listener.
                request.rationale = PairedListRestorer.INSTANCE;
                request.settingsCallback = FlagsRestorer.ALTERNATE;
                request.start(new GridViewOpener(this));
            }
        });
        ((ImageView) findViewById(R.id.ziyouhua_iv)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Free drawing opens its guide screen straight away, with no permission request.
                startActivity(new Intent(ToolsMainActivity.this, DoodleGuideActivity.class));
            }
        });
        ((ImageView) findViewById(R.id.yihua_one)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                try {
                    // The two camera tools add CAMERA to the storage permissions.
                    // CameraScreenOpener is given the activity itself and the screen class to
                    // launch, so one opener type serves both buttons.
                    PermissionRequest request = new PermissionBuilder(ToolsMainActivity.this)
                            .permissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE",
                                    "android.permission.CAMERA");
                    request.forceRequest = true;
                    request.rationale = RangeRestorer.INSTANCE;
                    request.settingsCallback = ParamsRestorer.ALTERNATE;
                    request.start(new CameraScreenOpener(ToolsMainActivity.this, SpyglassToolsActivity.class));
                } catch (Exception e) {
                    Log.i("Photos to Collage", e.getMessage());
                }
            }
        });
        ((ImageView) findViewById(R.id.yihua_two)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                try {
                    PermissionRequest request = new PermissionBuilder(ToolsMainActivity.this)
                            .permissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE",
                                    "android.permission.CAMERA");
                    request.forceRequest = true;
                    request.rationale = ParcelableListRestorer.INSTANCE;
                    request.settingsCallback = FlagsRestorer.INSTANCE;
                    request.start(new CameraScreenOpener(ToolsMainActivity.this, NewMtCameraMaginActivity.class));
                } catch (Exception e) {
                    Log.i("Photos to Collage", e.getMessage());
                }
            }
        });
    }

    /** A button whose permission result opens the image selector for this activity. */
    public abstract static class ImageSelectorClickListener implements View.OnClickListener {
        /**
         * The three abstract listeners only carry the activity into their anonymous subclasses,
         * which pass the listener on to a permission callback; they add no click behaviour of
         * their own.
         */
        public final ToolsMainActivity activity;

        ImageSelectorClickListener(ToolsMainActivity activity) {
            this.activity = activity;
        }
    }

    /** A button whose permission result opens the drawing list. */
    public abstract static class DrawingListClickListener implements View.OnClickListener {
        public final ToolsMainActivity activity;

        DrawingListClickListener(ToolsMainActivity activity) {
            this.activity = activity;
        }
    }

    /** A button whose permission result opens the colouring grid. */
    public abstract static class GridViewClickListener implements View.OnClickListener {
        public final ToolsMainActivity activity;

        GridViewClickListener(ToolsMainActivity activity) {
            this.activity = activity;
        }
    }
}
