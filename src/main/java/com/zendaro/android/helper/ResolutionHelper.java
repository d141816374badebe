/*
 * Chooses between a small and a large value from the display's pixel size.
 */
package com.zendaro.android.helper;

import android.view.Display;

public class ResolutionHelper {

    private static final int WIDTH_THRESHOLD = 480;
    private static final int TABLET_CUTOFF_SCREEN_SIZE = 600;


    public static int resolveIntForDisplay(Display display, int small, int large) {
        // Uses width alone, so rotation can change the result: 800 wide gives large, 320 wide
        // gives small.
        if(display.getWidth() >= WIDTH_THRESHOLD){
            return large;
        }

        return small;
    }

    public static String resolveStringForDisplay(Display display, String small, String large){
        int screenSize = 0;
        int width = display.getWidth();
        int height = display.getHeight();

        // Uses the shorter side so orientation does not matter: 1280x800 gives 800, large; 800x480
        // gives 480, small.
        if(width >= height){
            screenSize = height;
        }else{
            screenSize = width;
        }

        if(screenSize >= TABLET_CUTOFF_SCREEN_SIZE){
            return large;
        }

        return small;
    }


}
