/*
 * Extends Adaptable with filter strings that FilteredGenericAdapter matches against typed text.
 */
package com.quavalin.hazukigames.beans;

import android.view.LayoutInflater;
import android.view.View;

public interface FilteredAdaptable extends Adaptable {

    public View buildView(View convertView, LayoutInflater inflater);

    public int getLayoutId();

    public String[] getFilters();

    public String getFilter();
}
