package ae.gov.jalbenex.callbacks;

import android.os.Bundle;

/**
 * This interface must be implemented by activities that contain this
 * fragment to allow an interaction in this fragment to be communicated
 * to the activity and potentially other fragments contained in that
 * activity.
 */
public interface OnFragmentInteractionListener {
    /**
     * Called by a fragment to pass the data in the bundle up to its hosting activity.
     */
    void onFragmentInteraction(Bundle bundle);

    void displayFragmentByPosition(int position, Bundle bundle);

    void displayFragmentByTag(String tag, Bundle bundle);
}
