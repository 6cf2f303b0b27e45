package com.jalbenex.mstore;

import static com.jalbenex.mstore.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ae.gov.jalbenex.database.DatabaseManager;
import ae.gov.jalbenex.fragments.HomeFragment;
import ae.gov.jalbenex.molservices.Globals.Globals;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.jalbenex.mstore.adapters.ListAdapter;
import com.jalbenex.mstore.fragments.WebViewDialogFragment;
import com.jalbenex.mstore.stubs.StoreServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private StoreServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startStoreServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    static MainActivity launch(Intent intent) throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        waitUntil(() -> list(activity).getAdapter() != null);
        return activity;
    }

    static ListView list(MainActivity activity) {
        return (ListView) activity.findViewById(R.id.listView);
    }

    static View row(MainActivity activity, int position) {
        ListAdapter adapter = (ListAdapter) ((HeaderViewListAdapter) list(activity).getAdapter()).getWrappedAdapter();
        return adapter.getView(position, null, list(activity));
    }

    /**
     * Each row as "category: app, app", every app checked for its icon.
     */
    static List<String> rows(MainActivity activity) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list(activity).getAdapter().getCount() - 1; i++) {
            View row = row(activity, i);
            LinearLayout apps = (LinearLayout) row.findViewById(R.id.appList);
            List<String> names = new ArrayList<>();
            for (int j = 0; j < apps.getChildCount(); j++) {
                assertNotNull(((ImageView) apps.getChildAt(j).findViewById(R.id.appIcon)).getDrawable());
                names.add(text(apps.getChildAt(j), R.id.appName));
            }
            rows.add(text(row, R.id.categoryName) + ": " + String.join(", ", names));
        }
        return rows;
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static String title(MainActivity activity) {
        return text(activity.getWindow().getDecorView(), R.id.toolbar_title);
    }

    @Test
    public void browseListsEveryCategoryWithItsApps() throws Exception {
        MainActivity activity = launch(null);

        assertEquals("App Store", title(activity));
        assertEquals(Arrays.asList("Government: Labour Services, Service Centres", "Finance: Payments, Wallet",
                "Travel: Visa Status"), rows(activity));
        ImageView icon = (ImageView) row(activity, 0).findViewById(R.id.appIcon);
        assertEquals(48, icon.getDrawable().getIntrinsicWidth());
        // MainActivity receives the store data too and shows the first category.
        waitUntil(() -> "Government".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void anEmptyStoreShowsAnEmptyList() throws Exception {
        server.stop();
        Path data = Files.createTempDirectory("store");
        Files.write(data.resolve("catalogue.json"), "{\"Body\": {\"Items\": []}}".getBytes(StandardCharsets.UTF_8));
        server = new StoreServer(data, 0);
        Globals.WebServices.ENDPOINT_LOCAL_TEST = server.url();

        assertEquals(0, rows(launch(null)).size());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void offlineShowsTheErrorDialogAndItsButtonClosesIt() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        Robolectric.buildActivity(MainActivity.class).setup();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("No internet connection", text(dialog.getWindow().getDecorView(), R.id.dialogMessage));
        dialog.findViewById(R.id.btnEng).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void noAnswerHidesTheLoaderAndLeavesTheScreenUsable() throws Exception {
        Globals.WebServices.ENDPOINT_LOCAL_TEST = TestSupport.closedUrl();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View progress = activity.findViewById(R.id.progressBar);

        // loadData showed the loader; only the error path hides it without a list.
        waitUntil(() -> progress.getVisibility() == View.GONE);
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(list(activity).getAdapter());
        activity.findViewById(R.id.search_button).performClick();
        assertEquals(1, ((ViewFlipper) activity.findViewById(R.id.viewFlipper)).getDisplayedChild());
    }

    static void search(EditText field, String text, int action) {
        field.setText(text);
        field.onEditorAction(action);
    }

    @Test
    public void searchFiltersByCategoryOrAppNameAndCloseOrBackRestoresTheList() throws Exception {
        MainActivity activity = launch(null);
        ViewFlipper flipper = (ViewFlipper) activity.findViewById(R.id.viewFlipper);
        EditText field = (EditText) activity.findViewById(R.id.search_text);

        activity.findViewById(R.id.search_button).performClick();
        assertEquals(1, flipper.getDisplayedChild());
        search(field, "Finance", EditorInfo.IME_ACTION_SEARCH);
        assertEquals(Arrays.asList("Finance: Payments, Wallet"), rows(activity));
        search(field, "visa", EditorInfo.IME_ACTION_SEARCH);
        assertEquals(Arrays.asList("Travel: Visa Status"), rows(activity));
        search(field, "Centres", EditorInfo.IME_ACTION_SEARCH);
        assertEquals(Arrays.asList("Government: Service Centres"), rows(activity));
        // Only the search action sends the text.
        search(field, "wallet", EditorInfo.IME_ACTION_DONE);
        assertEquals(Arrays.asList("Government: Service Centres"), rows(activity));
        search(field, "", EditorInfo.IME_ACTION_SEARCH);
        assertEquals(3, rows(activity).size());

        search(field, "wallet", EditorInfo.IME_ACTION_SEARCH);
        activity.findViewById(R.id.close_button).performClick();
        assertEquals(0, flipper.getDisplayedChild());
        assertEquals("", field.getText().toString());
        assertEquals(3, rows(activity).size());

        activity.findViewById(R.id.search_button).performClick();
        search(field, "wallet", EditorInfo.IME_ACTION_SEARCH);
        activity.onBackPressed();
        assertEquals(0, flipper.getDisplayedChild());
        assertEquals(3, rows(activity).size());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void tappingAnAppOpensItsStorePageAndCloseDismissesIt() throws Exception {
        MainActivity activity = launch(null);
        LinearLayout apps = (LinearLayout) row(activity, 0).findViewById(R.id.appList);

        apps.getChildAt(1).performClick();
        activity.getFragmentManager().executePendingTransactions();
        WebViewDialogFragment page = (WebViewDialogFragment) activity.getFragmentManager()
                .findFragmentByTag(WebViewDialogFragment.Tag);
        Dialog dialog = page.getDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Service Centres", text(dialog.getWindow().getDecorView(), R.id.webTitle));
        WebView web = (WebView) dialog.findViewById(R.id.image);
        assertEquals("http://store.example.org/apps/centres", shadowOf(web).getLastLoadedUrl());

        dialog.findViewById(R.id.close_btn).performClick();
        activity.getFragmentManager().executePendingTransactions();
        assertFalse(dialog.isShowing());
        assertNull(activity.getFragmentManager().findFragmentByTag(WebViewDialogFragment.Tag));

        // A URL that has its scheme is loaded as it is.
        apps.getChildAt(0).performClick();
        activity.getFragmentManager().executePendingTransactions();
        page = (WebViewDialogFragment) activity.getFragmentManager().findFragmentByTag(WebViewDialogFragment.Tag);
        web = (WebView) page.getDialog().findViewById(R.id.image);
        assertEquals("https://store.example.org/apps/labour", shadowOf(web).getLastLoadedUrl());
    }

    static MainActivity chooseLanguage(MainActivity activity, int button) throws Exception {
        activity.findViewById(R.id.settings_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
        assertTrue(activity.isFinishing());
        return launch(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void choosingALanguageStoresItAndRestartsInThatLanguage() throws Exception {
        MainActivity activity = launch(null);
        DatabaseManager preferences = new DatabaseManager(activity);

        MainActivity arabic = chooseLanguage(activity, R.id.btnAr);
        assertEquals("AR", preferences.getPreferenceValue("language"));
        assertEquals("متجر التطبيقات", title(arabic));
        assertEquals("الحكومة: خدمات العمل, مراكز الخدمة", rows(arabic).get(0));

        MainActivity english = chooseLanguage(arabic, R.id.btnEng);
        assertEquals("EN", preferences.getPreferenceValue("language"));
        assertEquals("App Store", title(english));
        assertEquals("Government: Labour Services, Service Centres", rows(english).get(0));
    }

    @Test
    public void theStoredLanguageIsAppliedAtLaunch() throws Exception {
        new DatabaseManager(RuntimeEnvironment.getApplication()).insertOrUpdatePreference("language", "AR");
        MainActivity activity = launch(null);

        assertEquals("متجر التطبيقات", title(activity));
        assertEquals("المالية: المدفوعات, المحفظة", rows(activity).get(1));
    }

    @Test
    public void homeFragmentShowsItsPosition() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Bundle args = new Bundle();
        args.putInt(HomeFragment.POSITION, 3);
        activity.getFragmentManager().beginTransaction()
                .replace(R.id.container, HomeFragment.newInstance(args, "Home")).commitNow();

        assertEquals("3", ((EditText) activity.findViewById(R.id.position)).getText().toString());
    }
}
