/*
 * Works in two passes: it first reads only the picture's size, then decodes it at the largest
 * power-of-two subsample that stays at least as big as the target, and finally scales to the exact
 * size before writing a JPEG into cache/compressor. The Builder's settings are copied into a
 * compressor whose fields never change, and getInstance builds one with the defaults untouched.
 */
package compress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * Shrinks a picture to fit within a maximum width and height and writes it again as a JPEG of the
 * given quality, under the app's cache directory with the picture's own name.
 */
public class ImageCompressor {
    private final File destinationDirectory;
    private final int quality;
    private final float maxWidth;
    private final float maxHeight;

    private ImageCompressor(Context context, int quality, float maxWidth, float maxHeight) {
        // Output keeps the input's file name, so a later picture with the same name overwrites an
        // earlier result here.
        this.destinationDirectory = new File(context.getCacheDir(), "compressor");
        this.quality = quality;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
    }

    /** A compressor with the default settings: quality 80, at most 612 x 816. */
    public static ImageCompressor getInstance(Context context) {
        return new Builder(context).build();
    }

    public File compress(File imageFile) {
        return compressToFile(imageFile);
    }

    /** A file that is not a picture is given back as it is. */
    public File compressToFile(File imageFile) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options);
        // The scale is capped at 1, so small pictures keep their size; for example, 1224 x 1632
        // gives min(612/1224, 816/1632) = 0.5.
        float scale = Math.min(1f, Math.min(maxWidth / options.outWidth, maxHeight / options.outHeight));
        options.inSampleSize = 1;
        // Doubles the subsample only while halving again would still leave both sides at or above
        // the target, so the decoded bitmap is never smaller than the final one. For a scale of
        // 0.5 it stops at 2, because 1224/4 = 306 is below 612.
        while (options.outWidth / (options.inSampleSize * 2) >= options.outWidth * scale
                && options.outHeight / (options.inSampleSize * 2) >= options.outHeight * scale) {
            options.inSampleSize *= 2;
        }
        int width = Math.max(1, Math.round(options.outWidth * scale));
        int height = Math.max(1, Math.round(options.outHeight * scale));
        options.inJustDecodeBounds = false;
        Bitmap sampled = BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options);
        if (sampled == null) {
            return imageFile;
        }
        // This filtered scaling reaches the exact width and height that sampling alone only
        // approaches.
        Bitmap scaled = Bitmap.createScaledBitmap(sampled, width, height, true);

        destinationDirectory.mkdirs();
        File compressed = new File(destinationDirectory, imageFile.getName());
        try (FileOutputStream out = new FileOutputStream(compressed)) {
            scaled.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return compressed;
    }

    public static class Builder {
        private final Context context;
        private int quality = 80;
        private float maxWidth = 612f;
        private float maxHeight = 816f;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setQuality(int quality) {
            this.quality = quality;
            return this;
        }

        public Builder setMaxWidth(float maxWidth) {
            this.maxWidth = maxWidth;
            return this;
        }

        public Builder setMaxHeight(float maxHeight) {
            this.maxHeight = maxHeight;
            return this;
        }

        /**
         * Each call makes a new compressor, so later setter calls on the builder leave compressors
         * already built unchanged.
         */
        public ImageCompressor build() {
            return new ImageCompressor(context, quality, maxWidth, maxHeight);
        }
    }
}
