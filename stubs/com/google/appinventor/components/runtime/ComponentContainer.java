// Stand-in for App Inventor's component runtime (no registry reached here serves it; see README):
// what holds components: the screen and the arrangements.
package com.google.appinventor.components.runtime;

public interface ComponentContainer {
    Form $form();

    void $add(AndroidViewComponent component);
}
