/*
 * Shared base for professional-profile fragments, generic over the response model T. onCreate
 * caches the signed-in user from the activity-scoped SessionViewModel.
 * parseIncomingFragmentArguments then reads the target user's id and category and compares that id
 * with the cached user, so it must run after onCreate. The fetch and update methods send requests
 * through StandardAPIRequest and report back through an OnCompleteListener: a success flag plus
 * the response data, or false and null on error.
 */
package in.co.caltazo.caltazo.ui.userprofile.professionalProfiles;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import in.co.caltazo.caltazo.authentication.SessionViewModel;
import in.co.caltazo.caltazo.core.data.models.User;
import in.co.caltazo.caltazo.core.networking.request.StandardAPIRequest;
import in.co.caltazo.caltazo.exceptions.InsufficientDataException;

public abstract class AbstractUserProfessionalProfileFragment<T> extends Fragment implements UserProfessionalProfileInterface<T> {
    public static final int DEFAULT_ZERO = 0;
    public Integer userCategory;
    public String userId;
    public Boolean selfUser;
    public User currentUser;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This assumes the session LiveData already holds a value; if getValue() returns null, the
        // chained getUser() throws a NullPointerException.
        this.currentUser = new ViewModelProvider(requireActivity()).get(SessionViewModel.class).getActiveSession().getValue().getUser();
    }
    public void parseIncomingFragmentArguments() throws InsufficientDataException {
        Bundle args = getArguments();
        if (args == null) {
            throw new InsufficientDataException("incoming fragment arguments are null");
        }
        this.userId = args.getString("x_user_id");
        // getInt returns 0 when the key is absent, and autoboxing never yields null, so the null
        // test below only ever catches a missing user id.
        this.userCategory = args.getInt("x_user_category");
        // selfUser is set before the id is validated; it is true only when the viewed id equals
        // the signed-in user's id.
        this.selfUser = currentUser.getId().equals(userId);
        if (userId == null || userCategory == null) {
            throw new InsufficientDataException("user id or user category is null");
        }
    }
    public void fetchProfessionalProfileData(OnCompleteListener<T> onCompleteListener, Class<T> responseModel) {
        // The query string is built from the raw fields: for example, userId "u1" and category 2
        // give "/api/user/profile?id=u1&category=2". On success the listener gets true and the
        // response data; on error it gets false and null.
        StandardAPIRequest<Object, T> request = new StandardAPIRequest<>(
                requireContext(),
                0,
                true,
                "/api/user/profile?id=" + userId + "&category=" + userCategory,
                null,
                response -> onCompleteListener.onComplete(true, response.getData()),
                error -> onCompleteListener.onComplete(false, null),
                responseModel
        );
        request.execute();
    }
    public void updateDetailsOnServer(T profileSubmit, OnCompleteListener<Boolean> onCompleteListener) {
        // This posts profileSubmit as the body to the same path and expects a Boolean in the
        // response data, passed to the listener as on fetch.
        StandardAPIRequest<T, Boolean> updateRequest = new StandardAPIRequest<>(
                requireContext(),
                7,
                true,
                "/api/user/profile",
                profileSubmit,
                response -> onCompleteListener.onComplete(true, response.getData()),
                error -> onCompleteListener.onComplete(false, null),
                Boolean.class
        );
        updateRequest.execute();
    }
    @Nullable
    @Override
    public abstract View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);
    @Override
    public abstract void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState);
    /**
     * This and the two getters below only return meaningful values after
     * parseIncomingFragmentArguments has succeeded.
     */
    @NonNull
    @Override
    public Boolean isSelfUser() {
        return selfUser;
    }
    @NonNull
    @Override
    public Integer getUserCategory() {
        return userCategory;
    }
    @NonNull
    @Override
    public String getUserId() {
        return userId;
    }
}
