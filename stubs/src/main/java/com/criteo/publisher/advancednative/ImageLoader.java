// A stand-in for the Criteo Publisher SDK (not served on Maven Central): how native ad images are loaded (the app supplies one).
package com.criteo.publisher.advancednative;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.net.URL;

public interface ImageLoader {

    void preload(URL imageUrl) throws Exception;

    void loadImageInto(URL imageUrl, ImageView imageView, Drawable placeholder) throws Exception;
}
