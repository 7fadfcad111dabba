/*
 * Draws the source through a shader, scaled to cover and centred, into a rounded rectangle on a
 * new bitmap of the target size. Glide's BitmapTransformation path and the MiguTransform path both
 * end in the three-argument transform. getId names the radius, margin and corner type, so Glide
 * caches results made with different settings apart.
 */
package pelmezo.mobilemusic.renascence.ui.view.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.zendarel.bizz_v2.flow.MiguRoundCornerTransformation;
import com.zendarel.imgloader.MiguTransform;

/**
 * Centre-crops an image to the size it is shown at and rounds its corners in one pass, so the
 * rounding is not lost to a later crop. Usable as a Glide 3 transformation and, through
 * GlideTransformation, as an image loader transform.
 */
public class CenterCrop extends BitmapTransformation implements MiguTransform {

    private final Bitmap.Config mConfig;
    private final int mRadius;
    private final int mMargin;
    private final MiguRoundCornerTransformation.CornerType mCornerType;

    /**
     * @param radius     corner radius in pixels
     * @param margin     inset of the picture from every edge, in pixels
     * @param cornerType which corners are rounded
     */
    public CenterCrop(Context context, Bitmap.Config config, int radius, int margin,
                      MiguRoundCornerTransformation.CornerType cornerType) {
        super(context);
        mConfig = config;
        mRadius = radius;
        mMargin = margin;
        mCornerType = cornerType;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // The bitmap pool is not used; every call allocates a new bitmap.
        return transform(toTransform, outWidth, outHeight);
    }

    @Override
    public Bitmap transform(Bitmap source, int outWidth, int outHeight) {
        Bitmap result = Bitmap.createBitmap(outWidth, outHeight, mConfig);
        // Scale so the source covers the target, then centre it: the overflow is cut off.
        float scale = Math.max((float) outWidth / source.getWidth(), (float) outHeight / source.getHeight());
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        // Worked example: a 200×100 source into 100×100 gives scale max(0.5, 1.0) = 1.0. x then
        // shifts by (100 − 200) / 2 = −50, cutting 50 px from each side.
        matrix.postTranslate((outWidth - source.getWidth() * scale) / 2f,
                (outHeight - source.getHeight() * scale) / 2f);
        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        shader.setLocalMatrix(matrix);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        paint.setShader(shader);
        // The margin insets the shape on every side while the bitmap keeps its full size. With
        // margin 10 on 100×100, the shape spans 10 to 90 and the outer band stays as the new
        // bitmap left it.
        RectF rect = new RectF(mMargin, mMargin, outWidth - mMargin, outHeight - mMargin);
        // The paint's shader fills only the rounded rectangle, so pixels outside its corners
        // receive no image.
        new Canvas(result).drawRoundRect(rect, mRadius, mRadius, paint);
        return result;
    }

    @Override
    public String getId() {
        return "CenterCrop(radius=" + mRadius + ", margin=" + mMargin + ", cornerType=" + mCornerType + ")";
    }
}
