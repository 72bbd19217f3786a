/*
 * Gives a TextView one of a fixed set of bundled typefaces, chosen by an integer ID that is read
 * from a layout attribute or passed later through setRobotoTypeface. Every path goes through
 * getTypeface. It loads each font file from assets on first request and keeps it in a static
 * TypefaceCache field, so all instances in the process share one Typeface per ID. Unknown IDs,
 * including the attribute default of 13, fall back to the regular face.
 */
package com.selrorel.memorygame.splash_screen;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.selrorel.memorygame.R;

public class RobotoTextView extends TextView {

    public RobotoTextView(Context context) {
        super(context);
        // In the layout editor preview, the constructor returns before touching assets or styled
        // attributes, which leaves the platform default typeface.
        if (isInEditMode()) {
            return;
        }

        // A view created in code has no attribute set, so applyAttributes uses its default ID and
        // the view gets the regular face.
        applyAttributes(null);
    }

    public RobotoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (isInEditMode()) {
            return;
        }

        // The typeface comes from the XML attribute when present; a missing attribute also yields
        // the regular face.
        applyAttributes(attrs);
    }

    public RobotoTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (isInEditMode()) {
            return;
        }

        // defStyle goes only to the superclass; the typeface lookup reads attrs alone, not the
        // default style.
        applyAttributes(attrs);
    }

    /**
     * Instance shortcut that resolves the ID against this view's context.
     */
    private Typeface loadTypeface(int style) {
        return getTypeface(getContext(), style);
    }

    /**
     * Creates the face for an ID with Typeface.createFromAsset on first use and returns the cached
     * object afterwards. The context only supplies the AssetManager, and the result is kept
     * statically beyond it. IDs 0 to 12 and 14 to 16 each have their own file, while 13 has no
     * case and, like negative or larger values, goes to default. Example: style 9 loads
     * fonts/Roboto-Light.ttf once, and a second call with 9 returns that same Typeface.
     */
    public static Typeface getTypeface(Context context, int style) {
        switch (style) {
            case 0:
                if (TypefaceCache.black == null) {
                    TypefaceCache.black = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Black.ttf");
                }
                return TypefaceCache.black;

            case 1:
                if (TypefaceCache.blackItalic == null) {
                    TypefaceCache.blackItalic = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-BlackItalic.ttf");
                }
                return TypefaceCache.blackItalic;

            case 2:
                if (TypefaceCache.bold == null) {
                    TypefaceCache.bold = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Bold.ttf");
                }
                return TypefaceCache.bold;

            case 3:
                if (TypefaceCache.boldItalic == null) {
                    TypefaceCache.boldItalic = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-BoldItalic.ttf");
                }
                return TypefaceCache.boldItalic;

            case 4:
                if (TypefaceCache.boldCondensed == null) {
                    TypefaceCache.boldCondensed = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-BoldCondensed.ttf");
                }
                return TypefaceCache.boldCondensed;

            case 5:
                if (TypefaceCache.boldCondensedItalic == null) {
                    TypefaceCache.boldCondensedItalic = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-BoldCondensedItalic.ttf");
                }
                return TypefaceCache.boldCondensedItalic;

            case 6:
                if (TypefaceCache.condensed == null) {
                    TypefaceCache.condensed = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Condensed.ttf");
                }
                return TypefaceCache.condensed;

            case 7:
                if (TypefaceCache.condensedItalic == null) {
                    TypefaceCache.condensedItalic = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-CondensedItalic.ttf");
                }
                return TypefaceCache.condensedItalic;

            case 8:
                if (TypefaceCache.italic == null) {
                    TypefaceCache.italic = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Italic.ttf");
                }
                return TypefaceCache.italic;

            case 9:
                if (TypefaceCache.light == null) {
                    TypefaceCache.light = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Light.ttf");
                }
                return TypefaceCache.light;

            case 10:
                if (TypefaceCache.lightItalic == null) {
                    TypefaceCache.lightItalic = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-LightItalic.ttf");
                }
                return TypefaceCache.lightItalic;

            case 11:
                if (TypefaceCache.medium == null) {
                    TypefaceCache.medium = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Medium.ttf");
                }
                return TypefaceCache.medium;

            case 12:
                if (TypefaceCache.mediumItalic == null) {
                    TypefaceCache.mediumItalic = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-MediumItalic.ttf");
                }
                return TypefaceCache.mediumItalic;

            case 14:
                if (TypefaceCache.thin == null) {
                    TypefaceCache.thin = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Thin.ttf");
                }
                return TypefaceCache.thin;

            case 15:
                if (TypefaceCache.thinItalic == null) {
                    TypefaceCache.thinItalic = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-ThinItalic.ttf");
                }
                return TypefaceCache.thinItalic;

            case 16:
                if (TypefaceCache.android7 == null) {
                    // Unlike the other faces, this file sits at the assets root rather than under
                    // fonts/.
                    TypefaceCache.android7 = Typeface.createFromAsset(context.getAssets(), "android_7.ttf");
                }
                return TypefaceCache.android7;


            default:
                // Reached for 13, the attribute default, and for any ID without its own case.
                if (TypefaceCache.regular == null) {
                    TypefaceCache.regular = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Regular.ttf");
                }
                return TypefaceCache.regular;
        }
    }

    private void applyAttributes(AttributeSet attrs) {
        // 13 matches no case in getTypeface, so it selects the regular face when no attribute is
        // given.
        int typeface = 13;
        if (attrs != null) {
            TypedArray attributeArray = getContext().obtainStyledAttributes(attrs,
                    R.styleable.RobotoTextView);
            // Reads the first attribute of the RobotoTextView styleable and falls back to 13 when
            // the layout omits it.
            typeface = attributeArray.getInt(0, 13);
            // Returns the TypedArray to the system for reuse; it must not be read after this.
            attributeArray.recycle();
        }
        setTypeface(loadTypeface(typeface));
    }

    /**
     * Switches the face at runtime, using the same ID scheme as the XML attribute.
     */
    public void setRobotoTypeface(int typefaceId) {
        setTypeface(loadTypeface(typefaceId));
    }

    /**
     * Holds the loaded faces, one per getTypeface branch; each stays null until its first request
     * and then lives for the process.
     */
    public static class TypefaceCache {
        private static Typeface black;
        private static Typeface blackItalic;
        private static Typeface bold;
        private static Typeface boldItalic;
        private static Typeface boldCondensed;
        private static Typeface boldCondensedItalic;
        private static Typeface condensed;
        private static Typeface condensedItalic;
        private static Typeface italic;
        private static Typeface light;
        private static Typeface lightItalic;
        private static Typeface medium;
        private static Typeface mediumItalic;
        private static Typeface regular;
        private static Typeface thin;
        private static Typeface thinItalic;
        private static Typeface android7;

    }
}
