package com.talbeto.quizbot.msg;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

/**
 * Message dialogs.
 */
public class OkDialog {

    /** A dialog with the title, the message and an OK button that closes it. */
    public static Dialog getMessaggioPulsanteOK(Context context, String titolo, String messaggio) {
        // A null listener still dismisses the dialog on OK. create() does not show it.
        return new AlertDialog.Builder(context)
                .setTitle(titolo)
                .setMessage(messaggio)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
