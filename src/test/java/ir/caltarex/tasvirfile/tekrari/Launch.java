/*
 * Diagnostic test that launches whichever activity the manifest marks as launcher, drains the main
 * looper and prints the activity's class name. It then prints the view tree, one view per line,
 * indented two spaces per level of depth, with each view's id entry name and any text. It asserts
 * nothing, so it fails only if launching or printing throws.
 */
package ir.caltarex.tasvirfile.tekrari;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as its launcher does and prints what the screen shows: `mvn -q test -Dtest=Launch`. */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Because the class comes from the manifest, the test follows a change of launcher
        // activity with no edits, and asSubclass throws if that class is not an Activity.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        // Idling the main looper runs the work that setup posted, so the tree prints in its
        // settled state.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println(screen.getName());
        print(activity.getWindow().getDecorView(), "");
    }

    private static void print(View view, String indent) {
        // Views without an id report NO_ID, which is -1, so getResourceEntryName is only asked
        // about positive ids.
        String id = view.getId() > 0 ? " #" + view.getResources().getResourceEntryName(view.getId()) : "";
        // Any TextView subclass, such as Button, also prints its text in quotes.
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
