/*
 * Builds a themed, optionally cancellable Dialog from a layout and passes it, with a
 * DialogConsentBinding of its decor view, to the callback. It returns the dialog unshown. The cast
 * to T is unchecked, so T must be that binding type.
 */
package com.android.pianotilesgame.support;

import android.app.Dialog;
import android.content.Context;

import com.android.pianotilesgame.databinding.DialogConsentBinding;

public class DialogUtil {

    public interface Callback<T> {
        void onCreate(Dialog dialog, T binding);
    }

    @SuppressWarnings("unchecked")
    public static <T> Dialog createDialog(Context context, int theme, int layout, boolean cancelable, Callback<T> callback) {
        Dialog dialog = new Dialog(context, theme);
        dialog.setContentView(layout);
        dialog.setCancelable(cancelable);
        callback.onCreate(dialog, (T) DialogConsentBinding.bind(dialog.getWindow().getDecorView()));
        return dialog;
    }
}
