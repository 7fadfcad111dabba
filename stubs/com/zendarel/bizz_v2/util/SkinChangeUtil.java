package com.zendarel.bizz_v2.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.widget.ImageView;

import com.zendarel.bizz_v2.BaseApplication;
import com.zendarel.skin.SkinManager;

/**
 * Stand-in for the maker's skin helpers (not served): skin colours and drawables, and icons tinted
 * in a skin colour. Only the default skin exists, so a colour or drawable given by its resource id
 * is that resource of the app; one given only by its skin name is the app's resource of that name.
 */
public class SkinChangeUtil {
    private static final String THEME_COLOR = "skin_color_app_theme";

    /** The drawable tinted in the skin colour of the given name. */
    public static Drawable transform(Context context, int drawableRes, String colorName) {
        return tint(ContextCompat.getDrawable(context, drawableRes), getSkinColor(context, colorName));
    }

    /** The drawable tinted in the skin colour colorRes (colorName is its skin name). */
    public static Drawable transform(Resources resources, int drawableRes, int colorRes, String colorName) {
        return tint(ResourcesCompat.getDrawable(resources, drawableRes, null),
                SkinManager.getInstance().getResourceManager().getColor(colorRes, colorName));
    }

    public static int getSkinColor(int colorRes, String name) {
        return SkinManager.getInstance().getResourceManager().getColor(colorRes, name);
    }

    /** The skin colour of the given name. */
    public static int getSkinColor(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "color", context.getPackageName());
        return ContextCompat.getColor(context, id);
    }

    public static Drawable getSkinDrawable(int drawableRes) {
        return SkinManager.getInstance().getResourceManager().getDrawable(drawableRes);
    }

    /**
     * A drawable that shows selectedRes while its view is selected and normalRes otherwise;
     * with skinSelected the selected image is tinted in the theme colour.
     */
    public static Drawable getSelectorDrawable(Resources resources, int selectedRes, int normalRes,
                                               boolean skinSelected) {
        Drawable selected = ResourcesCompat.getDrawable(resources, selectedRes, null);
        if (skinSelected) {
            selected = tint(selected, getSkinColor(BaseApplication.getApplication(), THEME_COLOR));
        }
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{android.R.attr.state_selected}, selected);
        drawable.addState(new int[0], ResourcesCompat.getDrawable(resources, normalRes, null));
        return drawable;
    }

    /** A check box button: onRes while checked, offRes otherwise. */
    public static Drawable getCheckBoxDrawable(Resources resources, int onRes, int offRes) {
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{android.R.attr.state_checked}, ResourcesCompat.getDrawable(resources, onRes, null));
        drawable.addState(new int[0], ResourcesCompat.getDrawable(resources, offRes, null));
        return drawable;
    }

    /** A check box button that shows onRes both while checked and while selected, offRes otherwise. */
    public static Drawable getCheckBoxDrawableBoth(Resources resources, int onRes, int offRes) {
        Drawable on = ResourcesCompat.getDrawable(resources, onRes, null);
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{android.R.attr.state_checked}, on);
        drawable.addState(new int[]{android.R.attr.state_selected}, on);
        drawable.addState(new int[0], ResourcesCompat.getDrawable(resources, offRes, null));
        return drawable;
    }

    /** A seek bar thumb: a 16dp dot in the theme colour. */
    public static Drawable getProgressThumb(Resources resources) {
        int size = (int) (16 * resources.getDisplayMetrics().density);
        GradientDrawable thumb = new GradientDrawable();
        thumb.setShape(GradientDrawable.OVAL);
        thumb.setSize(size, size);
        thumb.setColor(getSkinColor(BaseApplication.getApplication(), THEME_COLOR));
        return thumb;
    }

    /** Shows the icon drawableRes in the image view, tinted in the skin colour colorRes. */
    public static void loadColorChangeIconByMiguLoader(int colorRes, String colorName, int drawableRes,
                                                       ImageView imageView) {
        imageView.setImageDrawable(transform(imageView.getResources(), drawableRes, colorRes, colorName));
    }

    private static Drawable tint(Drawable drawable, int color) {
        Drawable wrapped = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTint(wrapped, color);
        return wrapped;
    }
}
