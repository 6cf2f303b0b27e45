/*
 * Fragment base for the screens. onAttach keeps the host activity as mListener when it implements
 * OnFragmentInteractionListener. onCreateView then calls the three abstract steps in a fixed
 * order: arguments first, then layout inflation, then control setup.
 */
package ae.gov.jalbenex.fragments;

import ae.gov.jalbenex.callbacks.OnFragmentInteractionListener;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of the screens' fragments: hands the arguments to initializationBundle, inflates
 * getLayoutResourceId and hands the view to initializeControls.
 */
public abstract class BaseFragment extends Fragment {
    protected OnFragmentInteractionListener mListener;
    /**
     * Only written by setFragmentTitle.
     */
    private String mFragmentTitle;

    public void setFragmentTitle(String fragmentTitle) {
        mFragmentTitle = fragmentTitle;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A host that does not implement the interface leaves mListener null, so subclasses must
        // check it before calling it.
        if (activity instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) activity;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The arguments are read before inflating, so fields set from them are ready when
        // initializeControls runs. getArguments is null when the fragment was given none.
        initializationBundle(getArguments());
        // attachToRoot is false because the container adds the returned view itself.
        View view = inflater.inflate(getLayoutResourceId(), container, false);
        initializeControls(view);
        return view;
    }

    protected abstract void initializationBundle(Bundle bundle);

    protected abstract int getLayoutResourceId();

    protected abstract void initializeControls(View v);
}
