// Stand-in for App Inventor's Component, with the colour constants the screen uses.
package com.google.appinventor.components.runtime;

public interface Component {
    int COLOR_BLACK = 0xFF000000, COLOR_DKGRAY = 0xFF444444, COLOR_GRAY = 0xFF888888, COLOR_GREEN = 0xFF00FF00,
            COLOR_LTGRAY = 0xFFCCCCCC, COLOR_MAGENTA = 0xFFFF00FF, COLOR_ORANGE = 0xFFFFC800, COLOR_RED = 0xFFFF0000,
            COLOR_WHITE = 0xFFFFFFFF, COLOR_YELLOW = 0xFFFFFF00;
}
