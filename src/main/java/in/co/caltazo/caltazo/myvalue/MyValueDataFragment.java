/*
 * Opens the athlete data screen in its FOR_SELF mode on first creation and pops the parent's back
 * stack in the same call, so this page doesn't wait for any result.
 */
package in.co.caltazo.caltazo.myvalue;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import in.co.caltazo.caltazo.Valuation.AthleteDataRepresentationActivity;

/**
 * The view-data step of My Value: the athlete's own valuation and analytics are shown by
 * AthleteDataRepresentationActivity as FOR_SELF; this page opens it and steps back.
 */
public class MyValueDataFragment extends Fragment {

    public static MyValueDataFragment newInstance() {
        return new MyValueDataFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Skipped on recreation, so the data screen isn't opened a second time.
        if (savedInstanceState == null) {
            Intent intent = new Intent(requireContext(), AthleteDataRepresentationActivity.class);
            intent.putExtra("instanceType", AthleteDataRepresentationActivity.InstanceType.FOR_SELF);
            startActivity(intent);
            getParentFragmentManager().popBackStack();
        }
    }
}
