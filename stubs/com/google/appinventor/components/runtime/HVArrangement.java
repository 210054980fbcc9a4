// Stand-in for App Inventor's HVArrangement: a row or column of components.
package com.google.appinventor.components.runtime;

import android.view.Gravity;
import android.widget.LinearLayout;

public class HVArrangement extends AndroidViewComponent implements ComponentContainer {
    HVArrangement(ComponentContainer container, int orientation) {
        super(container);
        view = new LinearLayout(form);
        ((LinearLayout) view).setOrientation(orientation);
        container.$add(this);
    }

    @Override
    public Form $form() { return form; }

    @Override
    public void $add(AndroidViewComponent component) { add((LinearLayout) view, component); }

    /** App Inventor's alignments: 1 left, 2 right, 3 centre. */
    public void AlignHorizontal(int alignment) { align((LinearLayout) view, alignment); }

    static void add(LinearLayout layout, AndroidViewComponent component) {
        int automatic = LinearLayout.LayoutParams.WRAP_CONTENT;
        layout.addView(component.getView(), new LinearLayout.LayoutParams(automatic, automatic));
    }

    static void align(LinearLayout layout, int alignment) {
        // Values other than 2 or 3, invalid ones too, give left here; App Inventor reports invalid
        // alignments as errors.
        layout.setGravity(alignment == 3 ? Gravity.CENTER_HORIZONTAL : alignment == 2 ? Gravity.END : Gravity.START);
    }
}
