/*
 * Shows the scanning layout as a full-screen dialog with no title, with two asset fonts on its two
 * text views. Touching outside and pressing back do not close it, so the caller must dismiss it.
 */
package ir.caltarex.tasvirfile.tekrari.services;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.widget.TextView;

import ir.caltarex.tasvirfile.tekrari.R;

public class ScaningDialog extends Dialog {

    TextView txtScanDialog,txtWait;
    Typeface typeface,typeface1;


    @SuppressLint("ResourceType")
    public ScaningDialog(@NonNull Context context) {
        super(context, android.R.style.Theme_Light_NoTitleBar_Fullscreen );

        setCanceledOnTouchOutside(false);
        // The layout must be set before the findViewById calls, or they return null and
        // setTypeface fails.
        setContentView(R.layout.exact_dialog_scanning);

        txtScanDialog = (TextView) this.findViewById(R.id.txtScanDialog);
        txtWait = (TextView) this.findViewById(R.id.txtWait);
        // Both font files must exist in assets, because createFromAsset throws if one is missing.
        typeface = Typeface.createFromAsset(context.getAssets(), "CaviarDreams_Bold.ttf");
        typeface1 = Typeface.createFromAsset(context.getAssets(), "Roboto-Regular.ttf");

        txtScanDialog.setTypeface(typeface);
        txtWait.setTypeface(typeface1);

    }

    // back press is ignored so the dialog stays open while scanning
    @Override
    public void onBackPressed() {
    }
}
