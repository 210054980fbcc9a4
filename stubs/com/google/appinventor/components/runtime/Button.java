// Stand-in for App Inventor's Button: raises Click when tapped.
package com.google.appinventor.components.runtime;

import android.widget.TextView;

public class Button extends AndroidViewComponent {
    private int backgroundColor;

    public Button(ComponentContainer container) {
        super(container);
        view = new android.widget.Button(form);
        // Only Click here; App Inventor's button also raises LongClick, TouchUp.
        view.setOnClickListener(button -> form.raiseEvent(this, "Click"));
        container.$add(this);
    }

    public void Text(String text) { ((TextView) view).setText(text); }
    public int BackgroundColor() { return backgroundColor; }
    public void BackgroundColor(int argb) { view.setBackgroundColor(backgroundColor = argb); }
}
