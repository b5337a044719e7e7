/*
 * Launches the edit activity only on first creation and relays its result on return. popBackStack
 * undoes the parent manager's latest back-stack transaction.
 */
package in.co.caltazo.caltazo.myvalue;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * The edit step of My Value. The three-step edit flow runs in EditMyValueDataActivity; this page
 * starts it under MyValueFragment's request code, steps back once it returns and hands its result
 * to MyValueFragment, which confirms a completed submission.
 */
public class EditMyValueDataFragment extends Fragment {

    /**
     * The request code matched in onActivityResult and passed on unchanged to MyValueFragment.
     */
    public static final int EDIT_MY_VALUE_DATA_REQUEST = 898;

    public static EditMyValueDataFragment newInstance() {
        return new EditMyValueDataFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Skipped on recreation, so a restored fragment doesn't start a second edit activity.
        if (savedInstanceState == null) {
            startActivityForResult(new Intent(requireContext(), EditMyValueDataActivity.class), EDIT_MY_VALUE_DATA_REQUEST);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes are handled only by the superclass call above.
        if (requestCode != EDIT_MY_VALUE_DATA_REQUEST) return;
        FragmentManager fragmentManager = getParentFragmentManager();
        // popBackStack is asynchronous, so getFragments below still lists the fragments present
        // before the pop.
        fragmentManager.popBackStack();
        // Every MyValueFragment found gets the original request and result codes, and the data,
        // which may be null.
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (fragment instanceof MyValueFragment) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }
}
