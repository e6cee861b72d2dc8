// A stand-in for the Criteo Publisher SDK (not served on Maven Central): the view a native ad image goes in (an ImageView inside).
package com.criteo.publisher.advancednative;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class CriteoMediaView extends FrameLayout {

    private final ImageView imageView;
    private Drawable placeholder;

    public CriteoMediaView(Context context) {
        this(context, null);
    }

    public CriteoMediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ImageView getImageView() {
        return imageView;
    }

    public Drawable getPlaceholder() {
        return placeholder;
    }

    public void setPlaceholder(Drawable placeholder) {
        this.placeholder = placeholder;
    }
}
