/*
 * Static values shared across screens; termsLoaded is set by WelcomeStringSetter and cleared by
 * WelcomeErrorLogger.
 */
package app.ui;

public class AppState {
    public static String appConfigUrl;
    public static boolean termsLoaded;
    public static boolean adsEnabled;
}
