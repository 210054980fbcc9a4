// Stand-in for App Inventor's component runtime (no registry reached here serves it; see README):
// a button, which raises Click when tapped.
package com.google.appinventor.components.runtime;

import android.view.View;

public class Button extends AndroidViewComponent {
    private final android.widget.Button button;
    private int backgroundColor;

    public Button(ComponentContainer container) {
        super(container);
        button = new android.widget.Button(form);
        button.setOnClickListener(view -> form.raiseEvent(this, "Click"));
        container.$add(this);
    }

    @Override
    public View getView() {
        return button;
    }

    public void Text(String text) {
        button.setText(text);
    }

    public int BackgroundColor() {
        return backgroundColor;
    }

    public void BackgroundColor(int argb) {
        backgroundColor = argb;
        button.setBackgroundColor(argb);
    }
}
