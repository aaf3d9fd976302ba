/*
 * Home screen that starts the background scan service when created and gives each of its three
 * buttons a listener that opens a search screen with a search type extra. The names and sizes
 * buttons open the same SimilarSearchActivity and differ only in that extra. The exact-copies
 * button opens AdvanceSimilarSearchActivity, which takes its type from its own requestedType
 * override and ignores the extra.
 */
package ir.caltarex.tasvirfile.tekrari;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import ir.caltarex.tasvirfile.tekrari.services.BackgroundScanServices;
import ir.caltarex.tasvirfile.tekrari.similar.AdvanceSimilarSearchActivity;
import ir.caltarex.tasvirfile.tekrari.similar.SimilarSearchActivity;

/**
 * Home screen: one button a search (similar names, similar sizes, exact copies). It also starts the
 * background scan.
 */
public class DuplicateImage extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_duplicate_image);
        // This runs on every onCreate, so a rotation or relaunch calls startService again, and a
        // service that is already running receives another start command.
        startService(new Intent(this, BackgroundScanServices.class));

        // In FileSearcher.search, type 2 groups files by name key and type 1 groups them by byte
        // length.
        findViewById(R.id.btnSimilarNames).setOnClickListener(new SearchClickListener(SimilarSearchActivity.class, 2));
        findViewById(R.id.btnSimilarSizes).setOnClickListener(new SearchClickListener(SimilarSearchActivity.class, 1));
        findViewById(R.id.btnExactCopies).setOnClickListener(new SearchClickListener(AdvanceSimilarSearchActivity.class, 3));
    }

    /**
     * The class is inner, not static, so onClick can use DuplicateImage.this as the intent's
     * context.
     */
    class SearchClickListener implements View.OnClickListener {
        private final Class<?> screen;
        private final int searchType;

        SearchClickListener(Class<?> screen, int searchType) {
            this.screen = screen;
            this.searchType = searchType;
        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(DuplicateImage.this, screen);
            // The extra goes on every intent, but the exact-copies screen never reads it.
            intent.putExtra(SimilarSearchActivity.SEARCH_TYPE, searchType);
            startActivity(intent);
        }
    }
}
