// Stand-in for Facebook Audience Network: the media view, a plain view.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class MediaView extends View {

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Drops the listener here; the SDK's view calls it on video playback events.
     */
    public void setListener(MediaViewListener listener) {
    }
}
