// Stand-in for App Inventor's component runtime (no registry reached here serves it; see README):
// the Component interface, with the colour constants the screen uses.
package com.google.appinventor.components.runtime;

public interface Component {
    int COLOR_BLACK = 0xFF000000;
    int COLOR_DKGRAY = 0xFF444444;
    int COLOR_GRAY = 0xFF888888;
    int COLOR_GREEN = 0xFF00FF00;
    int COLOR_LTGRAY = 0xFFCCCCCC;
    int COLOR_MAGENTA = 0xFFFF00FF;
    int COLOR_ORANGE = 0xFFFFC800;
    int COLOR_RED = 0xFFFF0000;
    int COLOR_WHITE = 0xFFFFFFFF;
    int COLOR_YELLOW = 0xFFFFFF00;
}
