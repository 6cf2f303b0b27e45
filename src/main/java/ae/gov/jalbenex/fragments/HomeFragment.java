package ae.gov.jalbenex.fragments;

import ae.gov.jalbenex.R;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

/**
 * A simple {@link BaseFragment} subclass.
 * Use the {@link HomeFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class HomeFragment extends BaseFragment
{
    // the fragment initialization parameters
    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";
    public static final String POSITION = "position";

    private String mParam1;
    private String mParam2;
    private Integer mPosition;

    private EditText mPositionEditText;



    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     * @param bundle Parameter 1.
     * @return A new instance of fragment HomeFragment.
     */
    public static HomeFragment newInstance(Bundle bundle) {
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     * @param bundle Parameter 1.
     * @param fragmentTitle Title of the fragment.
     * @return A new instance of fragment HomeFragment.
     */
    public static HomeFragment newInstance(Bundle bundle, String fragmentTitle) {
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(bundle);
        fragment.setFragmentTitle(fragmentTitle);
        return fragment;
    }

    /**
     * Android needs an empty public constructor to recreate the fragment, so arguments travel
     * through setArguments instead.
     */
    public HomeFragment() {
        // Required empty public constructor
    }

    @Override
    protected void initializationBundle(Bundle bundle)
    {
        mParam1 = bundle.getString(ARG_PARAM1);
        mParam2 = bundle.getString(ARG_PARAM2);
        // getInt returns 0 when the key is absent, so mPosition is never null after this.
        mPosition = bundle.getInt(POSITION);
    }

    public void onButtonPressed(Uri uri) {

        if (mListener != null)
        {
            // Sends an empty bundle; the uri argument is not passed on.
            mListener.onFragmentInteraction(new Bundle());
        }
    }


    @Override
    protected void initializeControls(View v)
    {
        // initialize views
        mPositionEditText = (EditText)v.findViewById(R.id.position);

        //set values
        mPositionEditText.setText("" + mPosition);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_home;
    }



    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the listener stops callbacks from reaching the detached activity.
        mListener = null;
    }

}
