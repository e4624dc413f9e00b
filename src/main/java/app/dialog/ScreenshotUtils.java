/*
 * Renders a ScrollView's full content into a bitmap, and saves bitmaps as JPEG files under a
 * "certificate" folder in external storage, then asks the media scanner to index each saved file.
 * The two methods are independent and can be chained, the bitmap of one being the input of the
 * other.
 */
package app.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.widget.ScrollView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

public final class ScreenshotUtils {

    public static Bitmap captureScrollView(ScrollView scrollView) {
        int height = 0;
        Bitmap bitmap;
        // Sums every child's height so the bitmap also covers content below the visible area; e.g.
        // one child 3000 pixels high inside a view 1000 pixels high gives a bitmap 3000 pixels
        // high.
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            height += scrollView.getChildAt(i).getHeight();
        }
        // RGB_565 keeps no alpha and uses two bytes per pixel; a zero width or height makes
        // createBitmap throw.
        bitmap = Bitmap.createBitmap(scrollView.getWidth(), height, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        scrollView.draw(canvas);
        return bitmap;
    }

    /**
     * The file name is the current time in milliseconds, so two saves in the same millisecond
     * share a name and the later one overwrites the first. Returns the file, or null after
     * printing the trace of any exception.
     */
    public static File saveBitmap(Context context, Bitmap bitmap) {
        String fileName = System.currentTimeMillis() + ".jpg";
        String storagePath = getStorageRoot() + "/certificate";
        try {
            File dir = new File(storagePath);
            String path = storagePath + "/" + fileName;
            File file = new File(path);
            // Missing parent folders are created, and an existing file is reused and overwritten
            // by the stream.
            if (!dir.exists()) {
                dir.mkdirs();
            }
            if (!file.exists()) {
                file.createNewFile();
            }
            FileOutputStream outputStream = new FileOutputStream(file);
            try {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // The bytes are JPEG at quality 50.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos);
                outputStream.write(baos.toByteArray());
            } finally {
                outputStream.close();
            }
            // A media-scan broadcast for the file URI lets media listings pick up the new image.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + path)));
            return file;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns the external storage root path, or null when storage is not mounted.
     */
    public static String getStorageRoot() {
        String root = null;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            root = Environment.getExternalStorageDirectory().toString();
        }
        return root;
    }
}
