/*
 * Scans external storage for jpg and png images in a repeating cycle, keeping the distinct MD5 hex
 * digests of their contents in list. Each scan and each wait is posted through one main-thread
 * Handler. ScanLoopRunnable starts ScanAsynk to hash files off the main thread, and onPostExecute
 * posts the runnable again to schedule the next scan ten hours later.
 */
package ir.caltarex.tasvirfile.tekrari.services;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.FileUtils;

public class BackgroundScanServices extends Service {

    private Handler handler;
    private Runnable startScanPhotos = new ScanLoopRunnable();
    /**
     * Holds the distinct checksums from the latest scan. Each scan replaces it with a new list.
     */
    public List<String> list;
    /**
     * When false, ScanLoopRunnable starts a scan; when true, it schedules the next one. It is
     * false until the first run.
     */
    public Boolean isRunning;

    @Override
    public void onCreate() {
        super.onCreate();
        handler = new Handler();

        isRunning = false;
    }

    @SuppressLint("WrongConstant")
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        handler.post(startScanPhotos);
        // START_STICKY asks the system to recreate the service after killing it. The intent is not
        // read, so a restart with a null intent still posts a scan.
        return START_STICKY;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private void sendNotification() {

    }

    private class ScanAsynk extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            isRunning = true;
            list = new ArrayList<>();
            List<File> fileList = getAllImagesFromDirectory(Environment.getExternalStorageDirectory().getAbsolutePath());

            if (fileList != null) {
                for (int i = 0; i < fileList.size(); i++) {
                    try {
                        String check_sum = getMD5Checksum(fileList.get(i).getAbsolutePath());
                        // Files with the same content give one entry. contains is a linear search
                        // over list.
                        if (!list.contains(check_sum))
                            list.add(check_sum);
                    }
                    catch (Exception e) {
                        // A file that fails to open or read is logged and skipped, so the rest of
                        // the scan continues.
                        e.printStackTrace();
                        Log.e("exception is", e.getMessage());
                    }
                }
            }


            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // isRunning is still set, so this run schedules the next scan 10 hours later.
            handler.post(startScanPhotos);
        }
    }

    public static List<File> getAllImagesFromDirectory(String path) {
        String[] fileType = {"jpg", "png"};
        File root = new File(path);

        if (root.isDirectory()) {
            // The search is recursive. When path is not a directory, null is returned instead, and
            // doInBackground checks for it.
            return (List<File>) FileUtils.listFiles(root, fileType, true);
        } else
            return null;
    }

    public static String getMD5Checksum(String filename) throws Exception {
        byte[] b = createChecksum(filename);
        String result = "";

        for (int i = 0; i < b.length; i++) {
            // Adding 0x100 forces three hex digits, so substring(1) leaves a zero-padded pair. For
            // example, byte 0x0A gives 266, which is "10a", which becomes "0a". The 16 MD5 bytes
            // make 32 characters.
            result += Integer.toString((b[i] & 0xff) + 0x100, 16).substring(1);
        }
        return result;
    }

    public static byte[] createChecksum(String filename) throws Exception {
        InputStream fis = new FileInputStream(filename);

        byte[] buffer = new byte[1024];
        MessageDigest complete = MessageDigest.getInstance("MD5");
        int numRead;

        do {
            numRead = fis.read(buffer);
            if (numRead > 0) {
                complete.update(buffer, 0, numRead);
            }
        } while (numRead != -1);

        fis.close();
        return complete.digest();
    }

    class ScanLoopRunnable implements Runnable {

        @Override
        public void run() {
            if (isRunning) {
                isRunning = false;
                // 36000000 ms is 10 × 3600000 ms per hour. Clearing isRunning first makes the
                // delayed run start a scan.
                handler.postDelayed(startScanPhotos, 36000000); //Loop For 10 Hours
            } else {
                isRunning = true;
                new ScanAsynk().execute();
            }
        }
    }
}
