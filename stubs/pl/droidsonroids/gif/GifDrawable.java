// Stand-in for android-gif-drawable's GifDrawable (see README): the library's decoder is native
// Android code that cannot load on the JVM where the app runs here. This one shows the GIF's first
// frame, as Android's BitmapFactory decodes it.
package pl.droidsonroids.gif;

import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

public class GifDrawable extends BitmapDrawable {

    public GifDrawable(Resources res, int id) {
        super(res, BitmapFactory.decodeResource(res, id));
    }

    /** Only the first frame is shown, so there is no animation for a loop count to repeat. */
    public void setLoopCount(int loopCount) {
    }
}
