// Stand-in for App Inventor's Notifier: asks in dialogs, raising AfterChoosing(choice) and
// AfterTextInput(response), and shows alerts.
package com.google.appinventor.components.runtime;

import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.widget.EditText;
import android.widget.Toast;

public class Notifier implements Component {
    private final Form form;
    private int notifierLength = Toast.LENGTH_SHORT;
    private int backgroundColor = COLOR_WHITE;

    public Notifier(ComponentContainer container) { form = container.$form(); }

    /** How long an alert shows: 0 short, 1 long. */
    public void NotifierLength(int length) { notifierLength = length; }

    /** The dialogs' background. */
    public void BackgroundColor(int argb) { backgroundColor = argb; }
    public void ShowAlert(String notice) { Toast.makeText(form, notice, notifierLength).show(); }

    public void ShowChooseDialog(String message, String title, String button1Text, String button2Text, boolean cancelable) {
        // Cancelable only lets the back key or an outside tap close the dialog here; App Inventor
        // adds a Cancel button raising AfterChoosing and ChoosingCanceled.
        show(new AlertDialog.Builder(form).setTitle(title).setMessage(message).setCancelable(cancelable)
                .setPositiveButton(button1Text, (dialog, which) -> form.raiseEvent(this, "AfterChoosing", button1Text))
                .setNegativeButton(button2Text, (dialog, which) -> form.raiseEvent(this, "AfterChoosing", button2Text)));
    }

    public void ShowTextDialog(String message, String title, boolean cancelable) {
        EditText input = new EditText(form);
        // Likewise no Cancel button or TextInputCanceled here.
        show(new AlertDialog.Builder(form).setTitle(title).setMessage(message).setCancelable(cancelable).setView(input)
                .setPositiveButton("OK", (dialog, which) -> form.raiseEvent(this, "AfterTextInput", input.getText().toString())));
    }

    private void show(AlertDialog.Builder builder) {
        builder.show().getWindow().setBackgroundDrawable(new ColorDrawable(backgroundColor));
    }
}
