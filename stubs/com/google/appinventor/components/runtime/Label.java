// Stand-in for App Inventor's component runtime (no registry reached here serves it; see README):
// a label, a line of text.
package com.google.appinventor.components.runtime;

import android.view.View;
import android.widget.TextView;

public class Label extends AndroidViewComponent {
    private final TextView text;

    public Label(ComponentContainer container) {
        super(container);
        text = new TextView(form);
        container.$add(this);
    }

    @Override
    public View getView() {
        return text;
    }

    public void Text(String value) {
        text.setText(value);
    }

    public void FontSize(float size) {
        text.setTextSize(size);
    }
}
