/*
 * Shows the privacy policy string resource in a padded TextView built in code.
 */
package ir.caltarex.tasvirfile.tekrari;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

/**
 * Shows the privacy policy text.
 */
public class Privacy_Policy_activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        // setPadding takes pixels, not dp, so the margin looks smaller on denser screens.
        text.setPadding(32, 32, 32, 32);
        text.setText(R.string.privacy_policy);
        setContentView(text);
    }
}
