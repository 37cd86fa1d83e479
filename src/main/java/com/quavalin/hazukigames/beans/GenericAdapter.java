/*
 * Backs a list view with Adaptable items. getView asks the item at that position to build or reuse
 * its own row from the recycled view and the shared inflater, so rows of different kinds can sit
 * in one list.
 */
package com.quavalin.hazukigames.beans;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * Each row builds its own view; FilteredGenericAdapter without the filter.
 */
public class GenericAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<Adaptable> items;

    public GenericAdapter(List<Adaptable> _items, Context context) {
        items = _items;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int pos, View convertView, ViewGroup parent) {
        // The item decides whether convertView can be reused; the adapter passes it on untouched.
        return items.get(pos).buildView(convertView, inflater);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int mPosition) {
        return items.get(mPosition);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }
}
