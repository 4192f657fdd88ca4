/*
 * Reacts to a refreshed messaging registration token by saving it in the session and reporting it
 * to the backend. The onTokenRefresh method reads the current token, stores it through
 * SessionManagement, and then calls sendRegisteredTokenToServer. That method builds an ApiService
 * from ApiClient and enqueues an asynchronous updateToken request. The request carries the user
 * and store identifiers read from the same session.
 */
package id.co.torretro.metapos.firebase;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.helper.SessionManagement;
import id.co.torretro.metapos.rest.ApiClient;
import id.co.torretro.metapos.rest.ApiService;
import id.co.torretro.metapos.rest.FirebaseResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyFirebaseIdService extends FirebaseInstanceIdService {


    @Override
    public void onTokenRefresh() {
        super.onTokenRefresh();

        String firebaseUid = FirebaseInstanceId.getInstance().getToken();
        CoreApplication.getInstance().getSession().setKeyFirebase(firebaseUid);
        sendRegisteredTokenToServer(firebaseUid);
    }

    public void sendRegisteredTokenToServer(String key_firebase){

        // A null or empty token skips the request completely, even though onTokenRefresh has
        // already saved that value to the session.
        if(key_firebase != null && !key_firebase.equals("")){
            SessionManagement session = CoreApplication.getInstance().getSession();
            String userCode = session.getKeyNewUserCode();
            String userId = session.getKeyNewUserId();
            String authorization = session.getKeyNewUserToken();
            String storeId = session.getKeyNewStoreId();
            String role = session.getKeyNewUserRole();

            ApiService apiService = ApiClient.getClient().create(ApiService.class);
            // The enqueue call returns at once and the callback runs later, so this method never
            // passes the outcome back to its caller.
            apiService.updateToken(userId,authorization,userCode,key_firebase,role,storeId).enqueue(new Callback<FirebaseResponse>() {
                @Override
                public void onResponse(Call<FirebaseResponse> call, Response<FirebaseResponse> response) {
                    if(response.isSuccessful()){
                        Log.e("token","token success");
                    }
                }

                @Override
                public void onFailure(Call<FirebaseResponse> call, Throwable t) {

                }
            });

        }

    }
}
