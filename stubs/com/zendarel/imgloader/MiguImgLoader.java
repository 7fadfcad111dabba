package com.zendarel.imgloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.zendarel.imgloader.glidewrapper.GlideTransformation;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the maker's image loader library (not served): a builder that hands each load on
 * to Glide 3.7, e.g. {@code MiguImgLoader.with(ctx).load(url).error(res).into(imageView)}.
 */
public class MiguImgLoader {

    public static Builder with(Context context) {
        return new Builder(context);
    }

    /** Resumes the loads Glide paused for this context. */
    public static void resumeRequests(Context context) {
        Glide.with(context).resumeRequests();
    }

    public static class Builder {
        private final Context mContext;
        private Object mModel;
        private int mPlaceholder;
        private int mError;
        private boolean mCenterCrop;
        private boolean mDontAnimate;
        private int mCrossFade = -1;
        private DiskCacheStrategy mDiskCacheStrategy;
        private MiguTransform[] mTransforms;
        private IRequestListener mRequestListener;

        Builder(Context context) {
            mContext = context;
        }

        public Builder load(String url) {
            mModel = url;
            return this;
        }

        public Builder load(int resId) {
            mModel = resId;
            return this;
        }

        public Builder load(Uri uri) {
            mModel = uri;
            return this;
        }

        public Builder placeholder(int resId) {
            mPlaceholder = resId;
            return this;
        }

        public Builder error(int resId) {
            mError = resId;
            return this;
        }

        public Builder centerCrop() {
            mCenterCrop = true;
            return this;
        }

        public Builder dontAnimate() {
            mDontAnimate = true;
            return this;
        }

        /** Fades the image in over Glide's default time. */
        public Builder crossFade() {
            mCrossFade = 0;
            return this;
        }

        public Builder crossFade(int durationMs) {
            mCrossFade = durationMs;
            return this;
        }

        public Builder diskCacheStrategy(DiskCacheStrategy strategy) {
            mDiskCacheStrategy = strategy;
            return this;
        }

        public Builder transform(MiguTransform... transforms) {
            mTransforms = transforms;
            return this;
        }

        /** Told of the outcome of a load that goes into an ImageView. */
        public Builder requestlistener(IRequestListener listener) {
            mRequestListener = listener;
            return this;
        }

        public void into(ImageView imageView) {
            request().into(imageView);
        }

        /** Loads the image and hands it to the listener instead of a view, at its own size. */
        public void into(final ITargetListener<Drawable> listener) {
            request().into(new SimpleTarget<GlideDrawable>() {
                @Override
                public void onResourceReady(GlideDrawable resource,
                                            GlideAnimation<? super GlideDrawable> animation) {
                    listener.onSuccess(resource);
                }

                @Override
                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                    listener.onError(new ImgException(e));
                }
            });
        }

        private DrawableRequestBuilder<?> request() {
            RequestManager manager = Glide.with(mContext);
            if (mModel instanceof Integer) {
                return apply(manager.load((Integer) mModel));
            } else if (mModel instanceof Uri) {
                return apply(manager.load((Uri) mModel));
            }
            return apply(manager.load((String) mModel));
        }

        private <T> DrawableRequestBuilder<T> apply(DrawableRequestBuilder<T> request) {
            if (mPlaceholder != 0) {
                request = request.placeholder(mPlaceholder);
            }
            if (mError != 0) {
                request = request.error(mError);
            }
            if (mDiskCacheStrategy != null) {
                request = request.diskCacheStrategy(mDiskCacheStrategy);
            }
            List<Transformation<Bitmap>> transformations = new ArrayList<>();
            if (mCenterCrop) {
                transformations.add(new CenterCrop(mContext));
            }
            if (mTransforms != null) {
                for (MiguTransform transform : mTransforms) {
                    transformations.add(new GlideTransformation(mContext, transform));
                }
            }
            if (!transformations.isEmpty()) {
                @SuppressWarnings("unchecked")
                Transformation<Bitmap>[] array = transformations.toArray(new Transformation[0]);
                request = request.bitmapTransform(array);
            }
            if (mDontAnimate) {
                request = request.dontAnimate();
            } else if (mCrossFade == 0) {
                request = request.crossFade();
            } else if (mCrossFade > 0) {
                request = request.crossFade(mCrossFade);
            }
            if (mRequestListener != null) {
                final IRequestListener listener = mRequestListener;
                request = request.listener(new RequestListener<T, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, T model, Target<GlideDrawable> target,
                                               boolean isFirstResource) {
                        listener.onError(new ImgException(e));
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, T model,
                                                   Target<GlideDrawable> target,
                                                   boolean isFromMemoryCache, boolean isFirstResource) {
                        listener.onSuccess(resource);
                        return false;
                    }
                });
            }
            return request;
        }
    }
}
