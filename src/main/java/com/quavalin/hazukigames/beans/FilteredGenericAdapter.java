/*
 * Adapts a list of FilteredAdaptable rows to an Android list and filters them by text. Each row
 * builds its own view, so getView only forwards the recycled view and an inflater made from the
 * context. All three list fields start as the same list; filtering reads items, keeps rows with a
 * filter string containing the lowercased constraint, and publishResults swaps in the result and
 * refreshes the list. A null or empty constraint publishes items itself.
 */
package com.quavalin.hazukigames.beans;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import java.util.ArrayList;
import java.util.List;

public class FilteredGenericAdapter extends BaseAdapter implements Filterable {

    private LayoutInflater inflater;
    private List<FilteredAdaptable> items;
    private List<FilteredAdaptable> mOriginalValues;
    /**
     * What getCount, getItem and getView index into; replaced by each published filter result.
     */
    private List<FilteredAdaptable> mDisplayedValues;

    /**
     * _items is stored, not copied, so before any filter is published, the caller's changes to it
     * show after notifyDataSetChanged.
     */
    public FilteredGenericAdapter(List<FilteredAdaptable> _items, Context context) {
        items = _items;
        mOriginalValues = _items;
        mDisplayedValues = _items;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int pos, View convertView, ViewGroup parent) {
        return mDisplayedValues.get(pos).buildView(convertView, inflater);
    }

    @Override
    public int getCount() {
        return mDisplayedValues.size();
    }

    @Override
    public Object getItem(int mPosition) {
        return mDisplayedValues.get(mPosition);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids do not tell rows apart.
        return 0;
    }

    @Override
    public Filter getFilter() {
        // A new Filter is made on each call.
        return new Filter() {

            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {

                // Runs on the UI thread per android.widget.Filter; replacing the list before
                // notifying lets the list read the new rows.
                mDisplayedValues = (ArrayList<FilteredAdaptable>) results.values;
                notifyDataSetChanged();

            }

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {

                FilterResults results = new FilterResults();
                ArrayList<FilteredAdaptable> filteredArrList = new ArrayList<FilteredAdaptable>();

                if (mOriginalValues == null) {
                    mOriginalValues = new ArrayList<FilteredAdaptable>(mDisplayedValues); // saves the original data in mOriginalValues
                }

                /********
                 * *
                 * If constraint(CharSequence that is received) is null or empty returns
                 * all items, else does the Filtering
                 * and returns filteredArrList(Filtered)
                 *
                 ********/
                if (constraint == null || constraint.length() == 0) {

                    // set the Original result to return
                    results.count = items.size();
                    results.values = items;
                } else {
                    // Matching is a case-folded substring test: constraint "Ab" becomes "ab" and
                    // matches a row with filter "Cabin".
                    constraint = constraint.toString().toLowerCase();
                    for (int i = 0; i < items.size(); i++) {
                        String[] filters = items.get(i).getFilters();
                        for (String element : filters) {
                            if (element.toLowerCase().contains(constraint.toString())) {
                                filteredArrList.add(items.get(i));
                                // Stopping at the first hit adds each row at most once, keeping
                                // the rows in their original order.
                                break;
                            }

                        }
                    }
                    results.count = filteredArrList.size();
                    results.values = filteredArrList;
                }
                return results;
            }
        };
    }
}
