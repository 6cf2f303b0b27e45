package ae.gov.jalbenex.base;

import ae.gov.jalbenex.R;
import ae.gov.jalbenex.constants.Globals;
import ae.gov.jalbenex.database.DatabaseManager;
import ae.gov.jalbenex.entities.RequestParams;
import ae.gov.jalbenex.molservices.Entities.BusinessEntities.BusinessEntity;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.HashMap;

/**
 * Base screen: a toolbar whose ViewFlipper shows the title with the search and settings controls
 * (child 0) or the search field (child 1), above a content area that shows the fragment at
 * position 0 of getFragmentBundle.
 */
public abstract class ToolbarActivity extends Activity {
    protected ViewFlipper mVF;
    protected EditText mSearchText;
    protected View mCloseButton;
    protected View mSettingsButton;
    protected DatabaseManager mDbManager;
    /**
     * Set by initializeControls when the screen loads its data on start.
     */
    protected boolean mLauncherLoadData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDbManager = new DatabaseManager(this);
        // The stored language is applied before any view is built.
        String language = mDbManager.getPreferenceValue("language");
        if (language != null) {
            Globals.changeLang(language, this);
        }
        setContentView(getLayoutResourceId());
        initializeControls();
        attachListeners();
        if (mLauncherLoadData) {
            loadData(new RequestParams());
        }
        getFragmentManager().beginTransaction()
                .replace(R.id.container, getFragmentBundle().get(0))
                .commit();
    }

    protected void initializeControls() {
        mVF = (ViewFlipper) findViewById(R.id.viewFlipper);
        mSearchText = (EditText) findViewById(R.id.search_text);
        mCloseButton = findViewById(R.id.close_button);
        mSettingsButton = findViewById(R.id.settings_button);
        ((TextView) findViewById(R.id.toolbar_title)).setText(getToolbarTitle());
        findViewById(R.id.search_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mVF.setDisplayedChild(1);
                mSearchText.requestFocus();
            }
        });
    }

    protected void save(BusinessEntity businessEntity) {
    }

    protected abstract int getLayoutResourceId();

    protected abstract int getToolbarTitle();

    protected abstract void attachListeners();

    protected abstract void populateScreen(BusinessEntity businessEntity);

    protected abstract void loadData(RequestParams requestParams);

    protected abstract void populateObject();

    protected abstract HashMap<Integer, Fragment> getFragmentBundle();
}
