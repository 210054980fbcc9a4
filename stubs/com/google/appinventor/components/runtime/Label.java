// Stand-in for App Inventor's Label.
package com.google.appinventor.components.runtime;

import android.widget.TextView;

public class Label extends AndroidViewComponent {
    public Label(ComponentContainer container) {
        super(container);
        view = new TextView(form);
        container.$add(this);
    }

    public void Text(String text) { ((TextView) view).setText(text); }
    public void FontSize(float size) { ((TextView) view).setTextSize(size); }
}
