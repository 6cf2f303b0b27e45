/*
 * Hosts the store screen on top of ToolbarActivity: it supplies the layout, title and a single
 * StoreFragment, wires the search box, close button and settings button, and sets up the shared
 * image loader during initializeControls. loadData fires one GET_MSTORE business request in
 * English, and the reply comes back through the BusinessClient callbacks, where onDataReceived
 * shows the first item's English category name. A settings dialog lets the user pick English or
 * Arabic, which is saved as a preference and passed on to the registered LanguageChangeCallback.
 * Search text goes to whichever SearchInterface was registered.
 */
package com.jalbenex.mstore;

import ae.gov.jalbenex.base.ToolbarActivity;
import ae.gov.jalbenex.callbacks.OnFragmentInteractionListener;
import ae.gov.jalbenex.constants.Globals;
import ae.gov.jalbenex.entities.RequestParams;
import ae.gov.jalbenex.molservices.Business.BusinessClient;
import ae.gov.jalbenex.molservices.Business.BusinessProvider;
import ae.gov.jalbenex.molservices.Business.BusinessRequest;
import ae.gov.jalbenex.molservices.Entities.BusinessEntities.BusinessEntity;
import ae.gov.jalbenex.molservices.Entities.BusinessEntities.MStore;
import ae.gov.jalbenex.molservices.Globals.Languages;

import android.app.Dialog;
import android.app.Fragment;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import com.jalbenex.mstore.fragments.StoreFragment;
import com.jalbenex.mstore.interfaces.LanguageChangeCallback;
import com.jalbenex.mstore.interfaces.SearchInterface;
import com.jalbenex.mstore.utils.Utils;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.util.HashMap;

public class MainActivity extends ToolbarActivity implements View.OnClickListener, OnFragmentInteractionListener, BusinessClient {
    private String mSearchString;
    /**
     * Recreated on every settings button click; the language buttons dismiss whichever instance is
     * current.
     */
    Dialog dialog;
    /**
     * Must be set through setLangInterface before a language button is tapped, since both buttons
     * call it directly.
     */
    LanguageChangeCallback langInterface;
    /**
     * Receives queries from the search action and the close action; must be set before either one
     * fires.
     */
    SearchInterface searchInterface;

    @Override
    public void onBackPressed() {
        // While the flipper shows child 1, Back performs the close action, which returns to child
        // 0 and clears the search, instead of leaving the activity.
        if (mVF != null && mVF.getDisplayedChild() == 1) {
            // closeListener is assigned in initializeControls; before that, Back falls through to
            // the default behavior.
            if (closeListener != null) {
                // Passing mCloseButton gives the listener a View to take its Context from.
                closeListener.onClick(mCloseButton);
            } else {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }

    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_toolbar_activity_demo;
    }

    @Override
    protected int getToolbarTitle() {
        return R.string.title_activity_toolbar_activity_demo;
    }

    @Override
    protected void attachListeners() {

    }

    @Override
    protected void populateScreen(BusinessEntity businessEntity) {

    }

    /**
     * Ignores requestParams and asks for GET_MSTORE with null parameters in English; results are
     * delivered to this activity through its BusinessClient methods.
     */
    @Override
    protected void loadData(RequestParams requestParams) {
        new BusinessProvider(new BusinessRequest(BusinessRequest.BusinessServices.GET_MSTORE, null), this, Languages.English).execute();
    }

    @Override
    protected void populateObject() {

    }

    @Override
    public void onClick(View v) {

    }

    public LanguageChangeCallback getLangInterface() {
        return langInterface;
    }

    public void setLangInterface(LanguageChangeCallback langInterface) {
        this.langInterface = langInterface;
    }

    public SearchInterface getSearchInterface() {
        return searchInterface;
    }

    public void setSearchInterface(SearchInterface searchInterface) {
        this.searchInterface = searchInterface;
    }

    @Override
    protected void save(BusinessEntity businessEntity) {
        super.save(businessEntity);
    }

    @Override
    public void displayFragmentByPosition(int position, Bundle args) {
    }

    @Override
    public void displayFragmentByTag(String tag, Bundle args) {

    }

    /**
     * Maps position 0 to a StoreFragment whose arguments carry position 1; this single entry is
     * all that is returned.
     */
    @Override
    protected HashMap<Integer, Fragment> getFragmentBundle() {
        HashMap<Integer, Fragment> fragmentPositionMap = new HashMap<Integer, Fragment>();
        Bundle bundle = new Bundle();
        bundle.putInt("position", 1);
        Fragment homeFragment = StoreFragment.newInstance(bundle, "");
        fragmentPositionMap.put(0, homeFragment);


        return fragmentPositionMap;
    }


    @Override
    public void onFragmentInteraction(Bundle args) {

    }

    View.OnClickListener closeListener;

    /**
     * super runs first, before the inherited controls used below are touched.
     */
    @Override
    protected void initializeControls() {
        super.initializeControls();
        initSettingsDialog();
        mLauncherLoadData = true;
        initImageLoader(this);

        // Fades the flipper back to child 0, empties the search box, sends an empty query to the
        // SearchInterface and hides the keyboard; the close button and Back both use it.
        closeListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mVF.setInAnimation(AnimationUtils.loadAnimation(v.getContext(), R.anim.fade_in));
                mVF.setOutAnimation(AnimationUtils.loadAnimation(v.getContext(), R.anim.fade_out));
                mVF.setDisplayedChild(0);
                mSearchText.setText("");
                getSearchInterface().searchTextReceived("");
                Utils.hideSoftKeyboard(MainActivity.this);
            }
        };

        mCloseButton.setOnClickListener(closeListener);

        mSearchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action triggers a query, and the current text is
                // passed as-is, even when it is empty.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    Utils.hideSoftKeyboard(MainActivity.this);
                    getSearchInterface().searchTextReceived(v.getText().toString());
                }
                // Returning false leaves the action unconsumed, so TextView's own default handling
                // for it still runs.
                return false;
            }
        });
    }

    /**
     * Loads the font from assets on each call, so opening the settings dialog reads it four times.
     */
    public Typeface getTypeFace() {
        return Typeface.createFromAsset(getAssets(), "fonts/FrutigerLTArabic-55Roman.ttf");
    }

    /**
     * Replaces the settings button's click listener; each tap builds and shows a new untitled
     * dialog on a transparent background, with English and Arabic buttons.
     */
    private void initSettingsDialog() {
        mSettingsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("", "nav listener invoked");
                dialog = new Dialog(MainActivity.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                // setting content view 
                dialog.setContentView(R.layout.settings_dialog);

                ((TextView) dialog.findViewById(R.id.dialogTitle)).setTypeface(getTypeFace());
                ((TextView) dialog.findViewById(R.id.dialogMessage)).setTypeface(getTypeFace());
                ((TextView) dialog.findViewById(R.id.btnEng)).setTypeface(getTypeFace());
                ((TextView) dialog.findViewById(R.id.btnAr)).setTypeface(getTypeFace());
                // language buttons store the choice and reapply it
                dialog.findViewById(R.id.btnEng).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Order of steps: close the dialog, store EN under the language key,
                        // notify the registered callback, apply the language through the constants
                        // Globals rather than the molservices one, then attach a fresh settings
                        // listener.
                        dialog.dismiss();
                        mDbManager.insertOrUpdatePreference("language", "EN");
                        getLangInterface().onLanguageChanges();
                        Globals.changeLang("EN", MainActivity.this);
                        initSettingsDialog();
                    }
                });

                dialog.findViewById(R.id.btnAr).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same sequence as the English button, storing and applying AR instead.
                        dialog.dismiss();
                        mDbManager.insertOrUpdatePreference("language", "AR");
                        getLangInterface().onLanguageChanges();
                        Globals.changeLang("AR", MainActivity.this);
                        initSettingsDialog();
                    }
                });
                dialog.show();
            }
        });

    }

    /**
     * Static, so it configures the ImageLoader shared instance for the whole process rather than
     * for one activity.
     */
    public static void initImageLoader(Context context) {
        // Loading threads run at priority 3 (5 minus 2), memory keeps one size per image, disk
        // files are named by MD5 hash, and the newest queued task runs first.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .diskCacheSize(60 * 1024 * 1024) // 60 Mb
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .build();
        // Initialize ImageLoader with configuration.
        ImageLoader.getInstance().init(config);
    }

    @Override
    public void onStart(BusinessRequest request) {

    }

    /**
     * Errors are only logged; nothing is shown on screen.
     */
    @Override
    public void onErrorOccurred(BusinessRequest request, String s) {
        Log.d("Response", "msg: " + s);

    }

    @Override
    public void onProgressUpdate(BusinessRequest request, int progress) {

    }

    @Override
    public void onDataReceived(BusinessRequest request, BusinessEntity data) {

        // Every response here is the MStore that loadData asks for; a store with no Item shows
        // nothing.
        MStore store = (MStore) data;
        // With items [A, B], only A's English category name is used; an empty list returns before
        // get(0) could throw.
        if (store.getMstore().getBody().getItems().isEmpty())
            return;
        String categoryName = store.getMstore().getBody().getItems().get(0).getCategoryNameEn();

        // Shown briefly as a toast and also logged under the Response tag.
        Toast.makeText(this, categoryName, Toast.LENGTH_SHORT).show();
        Log.d("Response", categoryName);

    }


}
