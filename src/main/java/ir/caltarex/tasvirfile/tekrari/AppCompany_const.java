package ir.caltarex.tasvirfile.tekrari;

/**
 * Ad settings read by ResultsActivity. The ad unit ids are Google's published test ids.
 */
public class AppCompany_const {
    public static boolean isActive_adMob = true;
    public static String BANNER_AD_PUB_ID = "ca-app-pub-3940256099942544/6300978111";
    public static String INTRESTITIAL_AD_PUB_ID = "ca-app-pub-3940256099942544/1033173712";
}
