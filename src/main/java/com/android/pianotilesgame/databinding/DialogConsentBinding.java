/*
 * Looks up the consent dialog's accept and decline buttons once, when bound to a root view, and
 * keeps them in final fields; a root that lacks those ids leaves them null.
 */
package com.android.pianotilesgame.databinding;

import android.view.View;
import android.widget.Button;

import com.pianojr.katieangel.R;

/** The binding of layout dialog_consent, in the shape view binding generates. */
public final class DialogConsentBinding {

    public final Button acceptButton;

    public final Button declineButton;

    private DialogConsentBinding(View rootView) {
        acceptButton = rootView.findViewById(R.id.accept_button);
        declineButton = rootView.findViewById(R.id.decline_button);
    }

    public static DialogConsentBinding bind(View rootView) {
        return new DialogConsentBinding(rootView);
    }
}
