/*
 * Decodes the file at the intent's "path" extra into a bitmap and shows it in an ImageView built
 * in code, with no layout resource.
 */
package ir.caltarex.tasvirfile.tekrari;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

/**
 * Shows the image file named by the "path" extra.
 */
public class ImagePreviewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView image = new ImageView(this);
        // BitmapFactory.decodeFile returns null when the file can't be decoded, and the view then
        // stays empty.
        image.setImageBitmap(BitmapFactory.decodeFile(getIntent().getStringExtra("path")));
        setContentView(image);
    }
}
