/*
 * Holds one list row's data in a string-keyed property map and draws it into a recycled or newly
 * inflated view. buildView inflates the layout id only when no view is passed, then for image
 * items cancels any Picasso load still tied to the image view, starts one for the "string1" URL
 * and sets the "level_name" text in the given font. The constructor fixes the context, item type,
 * layout, font and view ids; populate or setProperties supply the data.
 */
package com.quavalin.hazukigames.beans;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.quavalin.hazukigames.async.R;
import com.quavalin.hazukigames.components.imhshapes.CircleImageView;
import com.quavalin.hazukigames.utils.Keys;
import com.quavalin.hazukigames.utils.Utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Generic list row backed by a property map; components holds the view ids it fills.
 */
public class DataBean implements Adaptable {
    /**
     * setProperties swaps in the caller's map object, so later populate calls write into that map.
     */
    private Map<String, Object> properties = new HashMap<String, Object>();
    private Context context;
    private int layoutId;
    private String itemType;
    private int[] components;
    private String mFont;

    /**
     * comps is stored as passed; an imageItem row needs at least two ids or buildAdvancedView
     * throws ArrayIndexOutOfBoundsException.
     */
    public DataBean(Context c, String iType, int _layoutId, String font, int... comps) {
        context = c;
        itemType = iType;
        layoutId = _layoutId;
        components = comps;
        mFont = font;
    }

    /**
     * Merges map in; keys already present take map's values.
     */
    public void populate(Map<String, Object> map) {
        properties.putAll(map);
    }

    public Map<String, Object> getProperties() {
        return properties;
    }

    public void setProperties(Map<String, Object> properties) {
        this.properties = properties;
    }

    public String getItemType() {
        return itemType;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public int[] getComponents() {
        return components;
    }

    public void setComponents(int[] components) {
        this.components = components;
    }

    /**
     * Looks key up through Utils.traverse; any exception is swallowed, so null means absent or
     * failed lookup alike.
     */
    public Object get(String key) {
        Object data = null;
        try {
            data = Utils.traverse(getProperties(), key);

        } catch (Exception e) {
        }
        return data;
    }

    @Override
    public View buildView(View convertView, LayoutInflater inflater) {
        if (convertView == null) {
            convertView = inflater.inflate(getLayoutId(), null);
            return buildAdvancedView(convertView);
        } else {
            return buildAdvancedView(convertView);
        }
    }

    /**
     * Only "imageItem" rows are filled; for other item types the view is returned untouched.
     * components[0] must be a TextView and components[1] a CircleImageView.
     */
    private View buildAdvancedView(final View convertView) {
        // Calling equals on the constant lets a null itemType skip the row without throwing.
        if (Keys.IMAGE_ITEM.equals(itemType)) {
            final CircleImageView imageTheme = (CircleImageView) convertView.findViewById(components[1]);
            // A recycled row may still be loading its previous item's image; its Target is the tag.
            Picasso.with(context).cancelRequest((Target) imageTheme.getTag());
            // With no URL no load starts, and the image view keeps whatever it last showed.
            if (getProperties().get("string1") != null) {
                // The tag holds a strong reference to the Target and lets the next bind of this
                // view find and cancel it.
                imageTheme.setTag(new Target() {

                    @Override
                    public void onPrepareLoad(Drawable placeHolderDrawable) {
                        // Loading and failure both show ic_loading; only a loaded bitmap replaces
                        // it.
                        imageTheme.setImageResource(R.drawable.ic_loading);

                    }

                    @Override
                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                        imageTheme.setImageBitmap(bitmap);

                    }

                    @Override
                    public void onBitmapFailed(Drawable errorDrawable) {
                        imageTheme.setImageResource(R.drawable.ic_loading);

                    }
                });
                // A non-String under "string1", for example, fails the cast here and falls back to
                // the loading image.
                try {
                    Picasso.with(context).load((String) getProperties().get("string1")).into((Target) imageTheme.getTag());
                } catch (Exception e) {
                    imageTheme.setImageResource(R.drawable.ic_loading);
                }
            }
            TextView textView = (TextView) convertView.findViewById(components[0]);
            // The typeface is set on every bind, so a recycled view always gets this row's font.
            textView.setTypeface(Utils.getTypeFace(context, mFont));
            String levelName = (String) getProperties().get("level_name");
            // A row without "level_name" is disabled; a recycled row is enabled again for one with it.
            if (levelName != null) {
                textView.setText(levelName);
                convertView.setEnabled(true);
            } else {
                convertView.setEnabled(false);
            }
        }
        return convertView;
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }
}
