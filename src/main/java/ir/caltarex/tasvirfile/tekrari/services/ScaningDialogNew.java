/*
 * Shows a full-screen scanning dialog with no title, built from a separate layout, whose GIF
 * animation repeats without end. Its two text views take fonts from assets. Touching outside and
 * pressing back do not close it, so the caller must dismiss it.
 */
package ir.caltarex.tasvirfile.tekrari.services;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.widget.TextView;

import ir.caltarex.tasvirfile.tekrari.R;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class ScaningDialogNew extends Dialog {

    TextView txtScanDialog,txtWait;
    Typeface typeface,typeface1;
    GifImageView gifImage;

    @SuppressLint("ResourceType")
    public ScaningDialogNew(@NonNull Context context) {
        super(context, android.R.style.Theme_Light_NoTitleBar_Fullscreen );

        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialogs_scan);

        gifImage=(GifImageView)findViewById(R.id.gifImage);

        // The cast holds only when the layout gives gifImage a GIF source. Otherwise it fails with
        // a ClassCastException, or with a NullPointerException on the next line if there is no
        // drawable.
        GifDrawable gifDrawable = (GifDrawable) gifImage.getDrawable();
        // In this GIF library, a loop count of 0 means the animation repeats indefinitely.
        gifDrawable.setLoopCount(0);

        txtScanDialog = (TextView) this.findViewById(R.id.txtScanDialog);
        txtWait = (TextView) this.findViewById(R.id.txtWait);
        typeface = Typeface.createFromAsset(context.getAssets(), "CaviarDreams_Bold.ttf");
        // The wait text uses the regular CaviarDreams face, while the title uses the bold one.
        typeface1 = Typeface.createFromAsset(context.getAssets(), "CaviarDreams.ttf");

        txtScanDialog.setTypeface(typeface);
        txtWait.setTypeface(typeface1);

    }






    // back press is ignored so the dialog stays open while scanning
    @Override
    public void onBackPressed() {
    }


}
