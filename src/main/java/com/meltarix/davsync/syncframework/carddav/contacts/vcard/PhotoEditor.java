package com.meltarix.davsync.syncframework.carddav.contacts.vcard;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.io.ByteArrayOutputStream;

import timber.log.Timber;

/**
 * Edits photo data.
 */
public final class PhotoEditor
{
    /**
     * The size limit of a photo.
     */
    private static final int MAX_SIZE = 55 * 1024;
    private final byte[] photoData;
    private final Bitmap bitmap;
    private final int width;
    private final int height;
    private int clippingLeft = 0;
    private int clippingTop = 0;
    private int clippingWidth;
    private int clippingHeight;
    private float scale = 1f;


    /**
     * Initializes a new {@link PhotoEditor}.
     *
     * @param photoData
     *         The photo to edit.
     */
    public PhotoEditor(byte[] photoData)
    {
        // The bytes are cloned so later changes to the caller's array cannot alter the original
        // photo returned when no edit is needed.
        this.photoData = photoData.clone();
        bitmap = BitmapFactory.decodeByteArray(photoData, 0, photoData.length);
        if (bitmap == null)
        {
            throw new IllegalArgumentException("Could not decode image data.");
        }
        // The clipping rectangle starts as the whole image; clipToSquare and fit narrow or scale
        // it from here.
        width = clippingWidth = bitmap.getWidth();
        height = clippingHeight = bitmap.getHeight();
    }


    /**
     * Clip out a square from the photo.
     */
    public PhotoEditor clipToSquare() {
        if(clippingWidth != clippingHeight)
        {
            int clippingSize = Math.min(clippingWidth, clippingHeight);
            // Centers the square: for a 400x300 image the side is 300 and the left edge moves by
            // (400 - 300) >> 1 = 50.
            clippingLeft += (clippingWidth - clippingSize) >> 1;
            clippingTop += (clippingHeight - clippingSize) >> 1;
            clippingWidth = clippingHeight = clippingSize;
        }
        return this;
    }


    /**
     * Fit this photo into a bounding box of at most the given dimension.
     *
     * @param boundsWidth
     *         The bounds width.
     * @param boundsHeight
     *         The bounds height.
     */
    public PhotoEditor fit(int boundsWidth, int boundsHeight)
    {
        // Only shrinks, never enlarges; the smaller ratio keeps both sides inside the box, e.g.
        // 600x300 into 200x200 gives scale 1/3.
        if (clippingWidth > boundsWidth || clippingHeight > boundsHeight)
        {
            float widthScale = (float) boundsWidth / clippingWidth;
            float heightScale = (float) boundsHeight / clippingHeight;
            scale = Math.min(widthScale, heightScale);
        }
        return this;
    }


    /**
     * Get the cropped photo data.
     *
     * @param hint
     *         A hint for the quality, i.e. 0 for high compression and 100 for no compression.
     *
     * @return The cropped photo data.
     */
    public byte[] getCroppedPhotoData(int hint)
    {
        Bitmap raw;
        if (scale < 1f)
        {
            Matrix matrix = new Matrix();
            matrix.setScale(scale, scale);
            raw = Bitmap.createBitmap(bitmap, clippingLeft, clippingTop, clippingWidth, clippingHeight, matrix, true);
            Timber.i("cropped & scaled photo from %dx%d down to %dx%d", width, height, raw.getWidth(), raw.getHeight());
        }
        else if (clippingWidth < width || clippingHeight < height)
        {
            raw = Bitmap.createBitmap(bitmap, clippingLeft, clippingTop, clippingWidth, clippingHeight);
            Timber.i("cropped photo from %dx%d to %dx%d", width, height, raw.getWidth(), raw.getHeight());
        }
        else
        {
            // Unchanged photos are returned as the original bytes, skipping a lossy re-encode.
            return photoData.clone();
        }

        byte[] data;
        // Starts two above the hint because the loop subtracts 2 before the first compression, so
        // the first pass uses the hint itself.
        int quality = hint + 2;
        do
        {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            raw.compress(Bitmap.CompressFormat.JPEG, quality -= 2, bos);

            data = bos.toByteArray();
        }
        while (data.length > MAX_SIZE && quality > 10);

        Timber.v("photo size before editing: %d - after editing: %d (quality: %d)",
                photoData.length, data.length, hint);

        // prefer smaller or old photo
        return photoData.length < data.length ? photoData : data;
    }
}
