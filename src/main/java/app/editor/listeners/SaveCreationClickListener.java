/*
 * Saves the composed edit layout as a JPEG and opens it in the creation viewer. A progress dialog
 * shows at once, and the capture runs 2000 ms later on a Handler bound to the tapping thread's
 * looper. The flow clears edit mode and snapshots editLayout's drawing cache into
 * SecondEditPageActivity.savedBitmap. It writes the file under the app-specific external files
 * directory and registers it with the media store. Finally it starts MyCreationViewPageActivity
 * with a "path" extra and finishes both edit activities through their static instance fields.
 */
package app.editor.listeners;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.blendphotoeditor.blendphotoeditor.blendermixer.activity.EditStateController;
import com.blendphotoeditor.blendphotoeditor.blendermixer.activity.FirstEditPageActivity;
import com.blendphotoeditor.blendphotoeditor.blendermixer.activity.MyCreationViewPageActivity;
import com.blendphotoeditor.blendphotoeditor.blendermixer.activity.SecondEditPageActivity;
import com.guiyaqiu.outlinemaster.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;

public class SaveCreationClickListener implements View.OnClickListener {
    public final SecondEditPageActivity activity;

    public SaveCreationClickListener(SecondEditPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.progressDialog.show();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                EditStateController controller = SaveCreationClickListener.this.activity.editController;
                if (controller != null) {
                    controller.setInEdit(false);
                }
                // Toggling the cache off and on discards any earlier snapshot, so
                // buildDrawingCache captures the layout as it looks now, after edit mode is off.
                SaveCreationClickListener.this.activity.editLayout.setDrawingCacheEnabled(false);
                SaveCreationClickListener.this.activity.editLayout.setDrawingCacheEnabled(true);
                SaveCreationClickListener.this.activity.editLayout.buildDrawingCache();
                SecondEditPageActivity.savedBitmap = SaveCreationClickListener.this.activity.editLayout.getDrawingCache();
                // The name is the current Date's toString, which has one-second precision, plus
                // ".jpg".
                String fileName = Calendar.getInstance().getTime() + ".jpg";
                // The folder is the directory getExternalFilesDir returns for the type "<app
                // name>/My Creation", with "/<app name>/My Creation" appended again beneath it;
                // mkdirs creates any missing levels.
                String folderPath = SecondEditPageActivity.instance.getExternalFilesDir(SaveCreationClickListener.this.activity.getResources().getString(R.string.app_name) + "/My Creation") + "/" + SaveCreationClickListener.this.activity.getResources().getString(R.string.app_name) + "/My Creation";
                String path = folderPath + File.separator + fileName;
                File folder = new File(folderPath);
                if (!folder.exists()) {
                    folder.mkdirs();
                }
                // A failed write is toasted, and nothing registers the path or opens the
                // viewer.
                try (FileOutputStream fileOutputStream = new FileOutputStream(path)) {
                    // A false return from compress is turned into an exception so it takes the
                    // same path as an I/O error: the progress dialog closes, a failure toast
                    // appears and the method returns.
                    if (!SecondEditPageActivity.savedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)) {
                        throw new IOException("JPEG not written");
                    }
                    fileOutputStream.flush();
                } catch (Exception e) {
                    e.printStackTrace();
                    SaveCreationClickListener.this.activity.progressDialog.dismiss();
                    Toast.makeText(SaveCreationClickListener.this.activity, "保存失败", Toast.LENGTH_SHORT).show();
                    return;
                }
                Context context = SecondEditPageActivity.instance;
                if (!TextUtils.isEmpty(path)) {
                    File savedFile = new File(path);
                    // From API 29 the image goes into the media store through insertImage. Older
                    // versions insert a row that points at the file through the _data column, then
                    // broadcast a scan intent for it.
                    if (Build.VERSION.SDK_INT >= 29) {
                        if (savedFile.exists()) {
                            try {
                                MediaStore.Images.Media.insertImage(context.getContentResolver(), savedFile.getAbsolutePath(), savedFile.getName(), null);
                            } catch (Exception e2) {
                                e2.printStackTrace();
                            }
                        }
                    } else {
                        ContentValues contentValues = new ContentValues();
                        contentValues.put("_data", savedFile.getAbsolutePath());
                        contentValues.put("mime_type", "image/jpeg");
                        contentValues.put("datetaken", "" + System.currentTimeMillis());
                        context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                        StringBuilder sb = new StringBuilder();
                        sb.append("file://");
                        sb.append(savedFile.getAbsolutePath());
                        context.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.parse(sb.toString())));
                    }
                }
                // The viewer starts before the progress dialog closes and both edit screens
                // finish, so the viewer is the screen left showing.
                Intent intent = new Intent(SaveCreationClickListener.this.activity, MyCreationViewPageActivity.class);
                intent.putExtra("path", path);
                SaveCreationClickListener.this.activity.startActivity(intent);
                SaveCreationClickListener.this.activity.progressDialog.dismiss();
                FirstEditPageActivity.instance.finish();
                SecondEditPageActivity.instance.finish();
                // A final scan of the whole folder follows after both activities are asked to
                // finish.
                MediaScannerConnection.scanFile(SaveCreationClickListener.this.activity, new String[]{folder.getAbsolutePath()}, new String[]{"image/*"}, null);
            }
        }, 2000);
    }
}
