/*
 * Navigation callbacks a host activity implements for the edit screens, each passing an
 * EditMyValueDataActivity.FragmentType.
 */
package in.co.caltazo.caltazo.myvalue;

public interface OnNavigateFragmentListener {

    void onNextButtonPressed(EditMyValueDataActivity.FragmentType previousFragment);

    void onBackButtonPressed(EditMyValueDataActivity.FragmentType currentFragment);
}
