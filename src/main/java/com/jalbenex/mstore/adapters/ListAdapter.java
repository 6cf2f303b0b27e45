/*
 * Shows one row per category in a list view. Each row gets the category name and one child view
 * per app, with its icon and name. Rows given back by the list are reused, and their app views are
 * rebuilt each time. The language is read from the fragment's resource configuration on every
 * getView call. Tapping an app opens a WebViewDialogFragment through the fragment manager passed
 * in, with the app's store URL and its shown name.
 */
package com.jalbenex.mstore.adapters;

import ae.gov.jalbenex.molservices.Entities.DataEntities.App;
import ae.gov.jalbenex.molservices.Entities.DataEntities.Item;

import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalbenex.mstore.R;
import com.jalbenex.mstore.fragments.WebViewDialogFragment;

import java.util.List;

/**
 * One row per category: its name and its apps, each with its icon and name. Tapping an app opens
 * its StoreUrl in a WebViewDialogFragment. Names are shown in Arabic while the app's language is
 * Arabic.
 */
public class ListAdapter extends BaseAdapter {
    /**
     * Used only to read the current locale from its resources.
     */
    private final Fragment mFragment;
    /**
     * The manager the dialogs are shown with.
     */
    private final FragmentManager mFragmentManager;
    private final List<Item> mItems;

    public ListAdapter(Fragment fragment, FragmentManager fragmentManager, List<Item> items) {
        mFragment = fragment;
        mFragmentManager = fragmentManager;
        mItems = items;
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public Item getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids change whenever the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // A reused row keeps its inflated layout, so only new rows are inflated.
        View row = convertView != null ? convertView : inflater.inflate(R.layout.list_item, parent, false);
        // Checked on every call, so a language change applied to the resources shows on the next
        // redraw. Any language other than "ar" falls back to the English names.
        boolean arabic = "ar".equals(mFragment.getResources().getConfiguration().locale.getLanguage());
        Item item = getItem(position);
        ((TextView) row.findViewById(R.id.categoryName)).setText(arabic ? item.getCategoryNameAr() : item.getCategoryNameEn());

        LinearLayout appList = (LinearLayout) row.findViewById(R.id.appList);
        // A reused row still holds the previous category's app views; without this the apps of two
        // categories would pile up in one row.
        appList.removeAllViews();
        for (final App app : item.getApplicationList()) {
            // final so the click listener can capture it; the dialog gets the same name the user
            // sees.
            final String name = arabic ? app.getNameAr() : app.getNameEn();
            View appView = inflater.inflate(R.layout.app_item, appList, false);
            ((ImageView) appView.findViewById(R.id.appIcon)).setImageBitmap(app.getApplicationImageBitmap());
            ((TextView) appView.findViewById(R.id.appName)).setText(name);
            appView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle args = new Bundle();
                    // The dialog receives the store URL and name as its arguments under the keys
                    // "url" and "appName".
                    args.putString("url", app.getStoreUrl());
                    args.putString("appName", name);
                    WebViewDialogFragment dialog = new WebViewDialogFragment();
                    dialog.setArguments(args);
                    // Shown through the manager passed to the constructor rather than one found
                    // from the row.
                    dialog.show(mFragmentManager, WebViewDialogFragment.Tag);
                }
            });
            appList.addView(appView);
        }
        return row;
    }
}
