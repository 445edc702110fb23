package com.lorsano.mworking.base;

/**
 * State shared by the screens with a back button in their title bar.
 */
public class BaseBackActionBarActivity {

    /**
     * Raised when a screen is being left through its title bar's back button, just before the
     * back handling runs, so that handling can tell it from the back key. It is cleared once that handling returns.
     */
    public static boolean clickLeft = false;
}
