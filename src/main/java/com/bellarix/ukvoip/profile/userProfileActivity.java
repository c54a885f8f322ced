/*
 * Shows a contact passed in the launching intent's extras and offers a call and a family toggle.
 * onCreate reads userName, userPhone and a bitmap. A non-empty name becomes the button text and
 * hides the add-contact button, otherwise the phone is shown. The call row starts
 * VoiceCallActivity with the phone prefixed by a plus sign. The family row calls addToFamily or
 * removeFromFamily depending on familyFound, and each of these flips that flag, the row colour and
 * its label only when the server returns a true status.
 */
package com.bellarix.ukvoip.profile;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.bellarix.Network.RetrofitClient;
import com.bellarix.helper.SettingsApp.KeyValuePairs.optionAuth;
import com.bellarix.ukvoip.R;
import com.bellarix.ukvoip.call.VoiceCallActivity;
import com.bellarix.ukvoip.databinding.ActivityUserProfileBinding;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class userProfileActivity extends Activity {
    ActivityUserProfileBinding binding;
    String userName, userPhone;
    Bitmap userProfile;
    /**
     * Starts false on each launch, so the first tap tries to add. Only a true status in a reply
     * changes it.
     */
    boolean familyFound =false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUserProfileBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Bundle extra = getIntent().getExtras();
        // With no extras the fields stay null and the views keep their layout defaults.
        if(extra !=null) {
            userName = extra.getString("userName");
            userPhone = extra.getString("userPhone");
            // The bitmap arrives as a Parcelable extra. A null value leaves the image view without
            // a picture.
            userProfile = extra.getParcelable("userProfile");
            // An empty name is handled like a missing one: the phone is shown and the add-contact
            // button stays visible.
            if(userName != null && !userName.equals("")){
                binding.btnUsername.setText(userName);
                binding.btnAddContact.setVisibility(View.INVISIBLE);
            }
            else{
                binding.btnUsername.setText(userPhone);
            }
            binding.imageUser.setImageBitmap(userProfile);
        }
        binding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        binding.relativeCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(userProfileActivity.this.getApplicationContext(), VoiceCallActivity.class);
                // The number is sent with a leading plus added here, so userPhone is used without
                // one. For example, 123 becomes +123.
                intent.putExtra("number","+" +userPhone);
                intent.putExtra("name",userName);
                // The value "create" is passed through for VoiceCallActivity to read under
                // status_call.
                intent.putExtra("status_call", "create");
                view.getContext().startActivity(intent);
            }
        });
        binding.lnFamily.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // familyFound chooses the request. It changes only in a reply's success branch, so
                // taps made before a reply arrives send the same request again.
                if (familyFound) {
                    removeFromFamily();
                } else {
                    addToFamily();
                }
            }
        });
    }

    /**
     * Builds the add path from the signed-in username, the contact name and the phone, joined with
     * slashes as they are. The toast appears before the request, whatever its outcome.
     */
    private void addToFamily() {
        Toast.makeText(getApplicationContext(), "add to family", Toast.LENGTH_LONG).show();
        String url = "https://portal.example/api/family/add/" +optionAuth.getUsername(getApplicationContext())+"/"+userName+"/"+userPhone;
        RetrofitClient.getInstance(getApplicationContext()).getApi().contactAddFamily(url).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    Log.e("FamilyAddActivity", "onResponse1: "+response.toString());
                    String result="";
                    if (response.body() != null) {
                        result = response.body().string();
                        // Keeps the text from the first { to the last } before parsing, so text
                        // wrapped around the object is ignored. A body with neither brace becomes
                        // an empty string and lands in the JSONException catch.
                        JSONObject jsonobject = new JSONObject(result.substring(Math.max(result.indexOf("{"), 0), result.lastIndexOf("}") + 1));
                        // A reply without "status", or with status false, changes nothing on
                        // screen. A status without a "message" member throws into the catch below.
                        if (jsonobject.has("status")) {
                            Boolean status = jsonobject.getBoolean("status");
                            String message = jsonobject.getString("message");
                            if(status){
                                Toast.makeText(getApplicationContext(), String.valueOf(status), Toast.LENGTH_LONG).show();
                                Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
                                // Marks the row as in the family with the primary background and
                                // the remove label. Setting familyFound true makes the next tap
                                // remove.
                                binding.lnFamily.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary));
                                binding.tvFamily.setText(R.string.family_remove);
                                familyFound = true;
                            }
                        }

                    }
                    Log.e("FamilyAddActivity", "onResponse1: "+url);
                    Log.e("FamilyAddActivity", "onResponse2: " + result);
                } catch (IOException | JSONException e) {

                    Log.e("FamilyAddActivity", "onResponse3: " + e.getLocalizedMessage());
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Network failures are only logged. The user sees nothing beyond the toast shown
                // when the request started.
                Log.e("FamilyAddActivity", "onResponse4: " + t.getLocalizedMessage());
            }
        });
    }

    /**
     * The remove path carries the username and phone but not the contact name, and goes through
     * the same contactAddFamily API method with a different URL.
     */
    private void removeFromFamily() {
        Toast.makeText(getApplicationContext(), "Remove from family", Toast.LENGTH_LONG).show();
        String url = "https://portal.example/api/family/remove/" +optionAuth.getUsername(getApplicationContext())+"/"+userPhone;
        RetrofitClient.getInstance(getApplicationContext()).getApi().contactAddFamily(url).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    Log.e("FamilyAddActivity", "onResponse1: "+response.toString());
                    String result="";
                    if (response.body() != null) {
                        result = response.body().string();
                        JSONObject jsonobject = new JSONObject(result.substring(Math.max(result.indexOf("{"), 0), result.lastIndexOf("}") + 1));
                        if (jsonobject.has("status")) {
                            Boolean status = jsonobject.getBoolean("status");
                            String message = jsonobject.getString("message");
                            if(status){
                                Toast.makeText(getApplicationContext(), String.valueOf(status), Toast.LENGTH_LONG).show();
                                Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
                                // Restores the not-in-family look, the reverse of the add success
                                // branch, and clears familyFound so the next tap adds.
                                binding.lnFamily.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
                                binding.tvFamily.setText(R.string.family_add);
                                familyFound = false;
                            }
                        }

                    }
                    Log.e("FamilyAddActivity", "onResponse1: "+url);
                    Log.e("FamilyAddActivity", "onResponse2: " + result);
                } catch (IOException | JSONException e) {

                    Log.e("FamilyAddActivity", "onResponse3: " + e.getLocalizedMessage());
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // As with adding, a failed request leaves the row, label and flag unchanged.
                Log.e("FamilyAddActivity", "onResponse4: " + t.getLocalizedMessage());
            }
        });
    }

}
