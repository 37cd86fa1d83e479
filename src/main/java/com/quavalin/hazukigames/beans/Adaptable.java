/*
 * Lets a list row build its own view from a layout.
 */
package com.quavalin.hazukigames.beans;

import android.view.LayoutInflater;
import android.view.View;

public interface Adaptable {

    public View buildView(View convertView, LayoutInflater inflater);

    public int getLayoutId();
}
