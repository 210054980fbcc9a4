// Stand-in for App Inventor's AndroidViewComponent: a component shown by a view.
package com.google.appinventor.components.runtime;

import android.view.View;
import android.view.ViewGroup;

public abstract class AndroidViewComponent implements Component {
    protected final Form form;
    protected View view;

    protected AndroidViewComponent(ComponentContainer container) { form = container.$form(); }
    public View getView() { return view; }
    public void Visible(boolean visible) { view.setVisibility(visible ? View.VISIBLE : View.GONE); }

    /** App Inventor's sizes: -1 automatic, -2 fill parent, else pixels. */
    public void Width(int width) {
        // App Inventor reads widths of -1000 and below as percentages; this stub passes them on
        // unchanged as raw layout widths.
        view.getLayoutParams().width = width == -1 ? ViewGroup.LayoutParams.WRAP_CONTENT : width == -2 ? ViewGroup.LayoutParams.MATCH_PARENT : width;
        view.requestLayout();
    }

    public void Height(int height) {
        view.getLayoutParams().height = height == -1 ? ViewGroup.LayoutParams.WRAP_CONTENT : height == -2 ? ViewGroup.LayoutParams.MATCH_PARENT : height;
        view.requestLayout();
    }
}
