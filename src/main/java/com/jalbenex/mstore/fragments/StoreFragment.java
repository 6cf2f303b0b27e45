/*
 * Shows the store's category list, fetched through a business request, and filters it locally as
 * search text arrives from the host activity. When the activity is created, the fragment checks
 * the network: with no network it shows a reusable error dialog, otherwise it shows a spinner and
 * requests the store data. The response is kept in body, so search can rebuild the adapter from it
 * without another request. A language change restarts the host activity instead of updating this
 * list in place.
 */
package com.jalbenex.mstore.fragments;

import ae.gov.jalbenex.fragments.BaseFragment;
import ae.gov.jalbenex.molservices.Business.BusinessClient;
import ae.gov.jalbenex.molservices.Business.BusinessProvider;
import ae.gov.jalbenex.molservices.Business.BusinessRequest;
import ae.gov.jalbenex.molservices.Entities.BusinessEntities.BusinessEntity;
import ae.gov.jalbenex.molservices.Entities.BusinessEntities.MStore;
import ae.gov.jalbenex.molservices.Entities.DataEntities.App;
import ae.gov.jalbenex.molservices.Entities.DataEntities.Body;
import ae.gov.jalbenex.molservices.Entities.DataEntities.Item;
import ae.gov.jalbenex.molservices.Globals.Languages;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jalbenex.mstore.MainActivity;
import com.jalbenex.mstore.R;
import com.jalbenex.mstore.adapters.ListAdapter;
import com.jalbenex.mstore.interfaces.LanguageChangeCallback;
import com.jalbenex.mstore.interfaces.SearchInterface;
import com.jalbenex.mstore.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class StoreFragment extends BaseFragment implements BusinessClient, SearchInterface, LanguageChangeCallback {

    public static final String POSITION = "position";
    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";
    ListAdapter mAdapter;
    ListView mList;
    Body body;

    //loader
    private ProgressBar mProgress;
    //Alert dialog
    private Dialog dialog;

    /**
     * Both factories only attach the given arguments; the second also sets the title through the
     * base class.
     */
    public static StoreFragment newInstance(Bundle b) {
        StoreFragment fragment = new StoreFragment();
        fragment.setArguments(b);
        return fragment;
    }

    public static StoreFragment newInstance(Bundle b, String fragmentTitle) {

        StoreFragment fragment = new StoreFragment();
        fragment.setArguments(b);
        fragment.setFragmentTitle(fragmentTitle);
        return fragment;
    }

    /**
     * Registers this fragment with the host for search text and language changes; the casts
     * require the host to be MainActivity.
     */
    @Override
    protected void initializationBundle(Bundle bundle) {
        ((MainActivity) getActivity()).setSearchInterface(this);
        ((MainActivity) getActivity()).setLangInterface(this);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_store;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loading starts here on every activity creation, so the list is fetched again whenever
        // the fragment is rebuilt.
        loadData();
    }

    /**
     * The uri is ignored; the listener always gets an empty Bundle, and nothing is sent once
     * onDetach has cleared it.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(new Bundle());
        }
    }

    @Override
    protected void initializeControls(View v) {
        mList = (ListView) v.findViewById(R.id.listView);
        mProgress = (ProgressBar) v.findViewById(R.id.progressBar);
        LayoutInflater headerInflater = (LayoutInflater)
                getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The header is added here, before onDataReceived or search sets any adapter, so it stays
        // the list's first row.
        View header = headerInflater.inflate(R.layout.header_item, null);
        mList.addHeaderView(header);
        initErrorDialog();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * When no activity is attached, the network check is skipped and the request is still sent.
     * When there is no network, only the dialog is shown and no request is made.
     */
    private void loadData() {
        if (getActivity() != null && !Utils.isNetworkAvailable(getActivity())) {
            if (dialog != null) {
                dialog.show();
            }
        } else {
            mProgress.setVisibility(View.VISIBLE);
            // Request the store categories
            BusinessRequest request = new BusinessRequest(BusinessRequest.BusinessServices.GET_MSTORE, null);
            // Always requests with Languages.English; items carry both Arabic and English names,
            // and search matches either.
            BusinessProvider businessProvider = new BusinessProvider(request, this, Languages.English);
            businessProvider.execute();
        }
    }

    @Override
    public void onStart(BusinessRequest request) {

    }

    /**
     * Hides the spinner on every failure, but shows the dialog only when the network is gone;
     * other errors leave the list as it was, with no message.
     */
    @Override
    public void onErrorOccurred(BusinessRequest request, String errorMsg) {
        mProgress.setVisibility(View.GONE);
        if (getActivity() != null && !Utils.isNetworkAvailable(getActivity())) {
            if (dialog != null) {
                dialog.show();
            }
        }
    }

    @Override
    public void onProgressUpdate(BusinessRequest request, int progress) {
    }

    /**
     * Assumes the response is an MStore; any other entity type would fail the cast.
     */
    @Override
    public void onDataReceived(BusinessRequest request, BusinessEntity response) {
        mProgress.setVisibility(View.GONE);
        if (!((MStore) response).getMstore().getBody().getItems().isEmpty())
            ((MStore) response).getMstore().getBody().getItems().get(0).getCategoryNameEn();


        // Kept so searchTextReceived can filter and restore the full list without fetching again.
        body = ((MStore) response).getMstore().getBody();
        mAdapter = new ListAdapter(this, getFragmentManager(), body.getItems());
        mList.setAdapter(mAdapter);

    }

    /**
     * Built once and reused by loadData and onErrorOccurred; its only button dismisses it.
     */
    private void initErrorDialog() {
        Log.d("", "nav listener invoked");
        dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.error_dialog);
        TextView errorTitle = (TextView) dialog.findViewById(R.id.dialogTitle);
        TextView errorMsg = (TextView) dialog.findViewById(R.id.dialogMessage);
        TextView dialogButton = (TextView) dialog.findViewById(R.id.btnEng);

        errorTitle.setTypeface(getTypeFace());
        errorMsg.setTypeface(getTypeFace());
        dialogButton.setTypeface(getTypeFace());

        dialog.findViewById(R.id.btnEng).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
    }

    /**
     * Loads a new Typeface from assets on each call, so the dialog setup loads the same font file
     * three times.
     */
    public Typeface getTypeFace() {
        return Typeface.createFromAsset(getActivity().getAssets(), "fonts/FrutigerLTArabic-55Roman.ttf");
    }

    /**
     * Ignored until data has arrived, because body is still null. Empty text restores the full
     * list; any other text builds a filtered list and replaces the adapter.
     */
    @Override
    public void searchTextReceived(String searchText) {

        Log.d("", "search Received: " + searchText);

        if (body != null) {
            if (searchText.length() == 0) {

                mAdapter = new ListAdapter(this, getFragmentManager(), body.getItems());
                mList.setAdapter(mAdapter);
            } else {

                List<Item> searchItems = new ArrayList<Item>();
                // The names are compared in lower case, so the text is too.
                searchText = searchText.toLowerCase();

                for (int i = 0; i < body.getItems().size(); i++) {

                    Item selectedItem = body.getItems().get(i);

                    // A category whose own name matches is kept whole, with all its apps. For
                    // example, searching "map" keeps a "Maps" category unchanged.
                    if (selectedItem.getCategoryNameAr().toLowerCase().contains(searchText) || selectedItem.getCategoryNameEn().toLowerCase().contains(searchText)) {
                        searchItems.add(body.getItems().get(i));
                    } else {
                        // Otherwise a new Item copies the category names and holds only the
                        // matching apps. For example, "map" in a category "Health" with apps
                        // "Clinic Finder" and "Map Services" yields a "Health" item with just "Map
                        // Services".
                        Item searchedItem = new Item();
                        List<App> searchedAppList=new ArrayList<App>();
                        for (int j = 0; j < body.getItems().get(i).getApplicationList().size(); j++) {

                            App selectedApp=body.getItems().get(i).getApplicationList().get(j);

                            if (selectedApp.getNameAr().toLowerCase().contains(searchText) || selectedApp.getNameEn().toLowerCase().contains(searchText)) {

                                Log.d("", "app found: " + searchText);
                                searchedItem.setCategoryNameAr(body.getItems().get(i).getCategoryNameAr());
                                searchedItem.setCategoryNameEn(body.getItems().get(i).getCategoryNameEn());
                                searchedAppList.add(body.getItems().get(i).getApplicationList().get(j));
                                // The same list object is set again on each match, so apps added
                                // later are already in the item.
                                searchedItem.setApplicationList(searchedAppList);
                            }
                        }

                        // Only a copy that gained at least one matching app is added to the
                        // results.
                        if(searchedItem.getApplicationList().size()>0){
                            searchItems.add(searchedItem);
                        }
                    }
                }
                Log.d("", "searchItems size: " + searchItems.size());
                mAdapter = new ListAdapter(this, getFragmentManager(), searchItems);
                mList.setAdapter(mAdapter);
            }
        }
    }

    /**
     * Starts a fresh MainActivity and finishes the current one, so every screen is rebuilt in the
     * new language rather than refreshed here.
     */
    @Override
    public void onLanguageChanges() {
        Log.d("","onLanguageChanges received");

        Intent in = new Intent(getActivity(), MainActivity.class);
        startActivity(in);
        getActivity().finish();

    }
}
