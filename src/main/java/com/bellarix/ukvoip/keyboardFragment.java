/*
 * Runs an in-app dialling keypad. Each key inserts its character at the cursor of
 * frgmPhonenumberEditText, and two controls delete characters. Key presses and the back control
 * re-run changeCountryFlag, which shows a country flag when the text is exactly four characters
 * long. From five characters on, it asks the server's rates endpoint for the per-minute price,
 * while getBalance fetches the account balance once the view is built. The call control checks the
 * RECORD_AUDIO and USE_SIP permissions, looks the number up among Realm contacts and starts
 * VoiceCallActivity, or refills an empty field with the last number. View fields are bound in
 * onViewCreated, which the lifecycle runs before onResume reads them, and isFragmentActive gates
 * saving the currency from the balance reply.
 */
package com.bellarix.ukvoip;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.google.firebase.crashlytics.buildtools.reloc.org.apache.http.HttpResponse;
import com.google.firebase.crashlytics.buildtools.reloc.org.apache.http.NameValuePair;
import com.google.firebase.crashlytics.buildtools.reloc.org.apache.http.client.HttpClient;
import com.google.firebase.crashlytics.buildtools.reloc.org.apache.http.client.entity.UrlEncodedFormEntity;
import com.google.firebase.crashlytics.buildtools.reloc.org.apache.http.client.methods.HttpPost;
import com.google.firebase.crashlytics.buildtools.reloc.org.apache.http.impl.client.DefaultHttpClient;
import com.google.firebase.crashlytics.buildtools.reloc.org.apache.http.message.BasicNameValuePair;
import com.google.firebase.crashlytics.buildtools.reloc.org.apache.http.util.EntityUtils;
import com.bellarix.Models.Contact;
import com.bellarix.Models.Country;
import com.bellarix.Network.RetrofitClient;
import com.bellarix.Network.RetrofitClient1;
import com.bellarix.helper.SettingsApp.KeyValuePairs.IntegratedURL;
import com.bellarix.helper.SettingsApp.KeyValuePairs.localSettingApp;
import com.bellarix.helper.SettingsApp.KeyValuePairs.optionAuth;
import com.bellarix.helper.Strings.Strings;
import com.bellarix.helper.Tools;
import com.bellarix.ukvoip.alertDialog.simpleAlertWithOk;
import com.bellarix.ukvoip.call.VoiceCallActivity;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.internal.SyncObjectServerFacade;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hosts the keypad screen and implements simpleAlertWithOk.OnPositiveClickListner, whose single
 * callback is left empty at the bottom of the class.
 */
public class keyboardFragment extends Fragment implements simpleAlertWithOk.OnPositiveClickListner {


    private static final String TAG = "keyboardFragment";

    /**
     * Code passed with the batched runtime permission request; onRequestPermissionsResult ignores
     * results carrying any other code.
     */
    private static final int PERMISSION_REQUEST_CODE = 100;       //PERMISSION REQ CODE FOR APP
    /**
     * Request codes 101 and 102 tag the trips to the app's system settings page, so
     * onActivityResult can tell which permission prompt sent the user there.
     */
    private static final int SETTING_USE_SIP_REQUEST_CODE = 102;
    private static final int SETTING_MICROPHONE_REQUEST_CODE = 101;
    private static final String PERMISSION_MICROPHONE = Manifest.permission.RECORD_AUDIO;
    private static final String PERMISSION_USE_SIP = Manifest.permission.USE_SIP;


    private GestureDetector mGestuer;

    /**
     * The permissions AskPermissions walks in order; only the entries not yet granted are
     * requested.
     */
    private String[] permissions = {
            PERMISSION_MICROPHONE,
            PERMISSION_USE_SIP
    };

    private TextView txtBalance;
    private TextView frgmCreditTextView;
    private TextView textview_country;
    private TextView textview_price;
    private EditText frgmPhonenumberEditText;
    private ImageView imgRemoveNum;
    private ImageView imageFlag;
    private LinearLayout backTextLinearLayout;
    private LinearLayout callLinearLayout;
    /**
     * Set true in onResume and false in onStop and onDestroyView; the balance callback reads it
     * before storing the currency, because that reply can arrive after the screen has stopped.
     */
    Boolean isFragmentActive = true ;
    private LinearLayout LinearBalance;
    private LinearLayout linear_title_country;
    private LinearLayout linear_title_price;
    LinearLayout btn0Linlay;
    LinearLayout btn1Linlay;
    private LinearLayout btn2linlay;
    private LinearLayout btn3Linlay;
    private LinearLayout btn4Linlay;
    private LinearLayout btn5Linlay;
    private LinearLayout btn6Linlay;
    private LinearLayout btn7Linlay;
    private LinearLayout btn8Linlay;
    private LinearLayout btn9Linlay;
    LinearLayout btnStarLinlay;
    LinearLayout btnAstrikLinlay;

    /**
     * Receives the numeric "bv" balance parsed in getBalance's callback.
     */
    private double full_money = 0 ;
    private ArrayList<String> arrCountry ;
    private ArrayList<String> arrDial ;
    /**
     * Country records loaded in onViewCreated; changeCountryFlag compares each record's prefix
     * with the leading digits of the typed number.
     */
    ArrayList<Country> countries ;

    /**
     * Assigned Realm.getDefaultInstance() on each tap of the call control that has a non-empty
     * number, just before the contact lookup.
     */
    Realm realm ;



    public keyboardFragment() {
        // Requires empty public constructor
    }

    /**
     * PERMISSION method
     ***/
    private static final int REQUEST_CODE = 124 ;
    /**
     * Builds the list of permissions from the permissions array that are not yet granted and asks
     * for all of them in one system dialog under PERMISSION_REQUEST_CODE. When both are already
     * granted the list stays empty and no dialog appears. The granted branches only log.
     */
    private void AskPermissions() {

        final List<String> permissionsList = new ArrayList<String>();
        for (int i = 0; i < permissions.length; i++) {

            if ((ActivityCompat.checkSelfPermission(getContext(), permissions[i]) == PackageManager.PERMISSION_GRANTED)) {
                Log.e("permission" + permissions[i], "granted");
                if (permissions[i].equals(PERMISSION_MICROPHONE)) {
                    Log.e("permission" + permissions[i], "inside granted");
                } else if (permissions[i].equals(PERMISSION_USE_SIP)) {
                    Log.e("permission" + permissions[i], "inside granted");
                }
            } else
                permissionsList.add(permissions[i]);
        }
        // An empty list means every permission is already held, so no request is made.
        if (permissionsList.size() != 0) {
            Log.e("permission" + permissionsList.toString(), "requestPermission");
            ActivityCompat.requestPermissions(getActivity(),
                    permissionsList.toArray(new String[permissionsList.size()]),
                    PERMISSION_REQUEST_CODE);

        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Starts from "both granted" and then overwrites with the real results. A permission that
        // was already held and therefore not part of this request still counts as granted.
        // Example: only USE_SIP was asked and denied, so the map holds microphone=granted and
        // USE_SIP=denied, and only permissionUseSIP reacts.
        if (requestCode == PERMISSION_REQUEST_CODE) {
            Map<String, Integer> perms = new HashMap<>();
            // Initial
            perms.put(PERMISSION_MICROPHONE, PackageManager.PERMISSION_GRANTED);
            perms.put(PERMISSION_USE_SIP, PackageManager.PERMISSION_GRANTED);
            // Fill with results
            for (int i = 0; i < permissions.length; i++) {
                // grantResults is parallel to the permissions array the system returns, so index i
                // of one belongs to index i of the other.
                perms.put(permissions[i], grantResults[i]);
            }
            // Check for both permissions
            permissionMicrophone(perms);
            permissionUseSIP(perms);

        }
    }


    /**
     * Reacts to a denied microphone permission. When the system no longer offers its own prompt
     * (shouldShowRequestPermissionRationale is false right after a denial, the "never ask again"
     * case per the comments below), it shows a non-cancelable dialog that leads to the app's
     * settings page. Otherwise it calls AskPermissions again, which re-requests every permission
     * still missing. The map lookup cannot unbox null because onRequestPermissionsResult seeds
     * both keys.
     */
    private void permissionMicrophone(Map<String, Integer> perms) {

        if (perms.get(PERMISSION_MICROPHONE) == PackageManager.PERMISSION_GRANTED) {
            //Permission Granted
            Log.e("permissionReadContact","granted1");

        } else {


            //permission cancel,try ask again !!

            if (!ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), PERMISSION_MICROPHONE)) {
                Log.e("permissionReadContact", "shouldShowRequestPermissionRationale1");

                //False
                //NEVER ASK AGAIN,

                AlertDialog alertDialog;
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setMessage(R.string.permissionReadContactMessageGoSettings)
                        .setTitle(R.string.permissionReadContactTitle)
                        .setCancelable(false)
                        .setPositiveButton(R.string.action_settings, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Opens this app's details page in system settings. It uses
                                // startActivityForResult so that onActivityResult runs when the
                                // user comes back with SETTING_MICROPHONE_REQUEST_CODE.
                                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                                intent.setData(Uri.fromParts("package", getContext().getPackageName(), null));
                                startActivityForResult(intent,  SETTING_MICROPHONE_REQUEST_CODE);

                                dialog.dismiss();

                            }
                        })
                        .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();

                            }
                        });
                alertDialog = builder.create();

                alertDialog.show();


            } else {
                //True
                //Permission Denied, ask again
                AskPermissions();

            }

        }
    }

    /**
     * Mirrors permissionMicrophone for USE_SIP, with its own message and
     * SETTING_USE_SIP_REQUEST_CODE. If both permissions were denied while a rationale is still
     * allowed, this method and permissionMicrophone each call AskPermissions.
     */
    private void permissionUseSIP(Map<String, Integer> perms) {


        if (perms.get(PERMISSION_USE_SIP) == PackageManager.PERMISSION_GRANTED) {
            //Permission Granted
            Log.e("permissionUseSIP","granted2");

        } else {

            //permission cancel,try ask again !!

            if (!ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), PERMISSION_USE_SIP)) {
                Log.e("permissionUseSIP", "shouldShowRequestPermissionRationale2");

                //False
                //NEVER ASK AGAIN,

                AlertDialog alertDialog;
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setMessage(R.string.permissionUSESIPMessageGoSettings)
                        .setTitle(R.string.permissionReadContactTitle)
                        .setCancelable(false)
                        .setPositiveButton(R.string.action_settings, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                                intent.setData(Uri.fromParts("package", getContext().getPackageName(), null));
                                // The request code 102 brings the user's return from settings into
                                // the SETTING_USE_SIP_REQUEST_CODE case of onActivityResult.
                                startActivityForResult(intent,  SETTING_USE_SIP_REQUEST_CODE);

                                dialog.dismiss();

                            }
                        })
                        .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();

                            }
                        });
                alertDialog = builder.create();

                alertDialog.show();


            } else {
                //True
                //Permission Denied, ask again
                AskPermissions();

            }

        }
    }

    /**
     * Runs when the user returns from a settings page opened by the permission dialogs. The
     * microphone case logs if that permission is now held. Both settings codes then fall through
     * to the USE_SIP check after the switch, while any other request code returns early and skips
     * it. The checks only log and change no state.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        switch (requestCode) {
            case SETTING_MICROPHONE_REQUEST_CODE:
                if (ActivityCompat.checkSelfPermission(getContext(), PERMISSION_MICROPHONE) == PackageManager.PERMISSION_GRANTED) {
                    Log.e("permissionContact", "granted after setting");
                }


                break;
            case SETTING_USE_SIP_REQUEST_CODE:


                break;
            // Unrelated request codes stop here, so the USE_SIP check below only runs for the two
            // settings request codes.
            default:
                return;

        }
        if (ActivityCompat.checkSelfPermission(getContext(), PERMISSION_USE_SIP) == PackageManager.PERMISSION_GRANTED) {
            Log.e("permissionUseSIP", "granted after setting");
        }
    }
    /******PERMISSION   MEtHOD **/

    public static keyboardFragment newInstance(String param1, String param2) {
        // Creates the fragment with an empty argument Bundle; neither parameter is stored in it.
        keyboardFragment fragment = new keyboardFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_keyboard, container, false);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isFragmentActive = false ;

    }

    @Override
    public void onStop() {
        super.onStop();
        isFragmentActive = false  ;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Marks the fragment active again after onStop had cleared the flag.
        isFragmentActive = true ;
        Log.e("status","resume");
        // The remove icon shows only while there is text to delete, for example after the field
        // was refilled while the fragment was stopped.
        if(frgmPhonenumberEditText.getText().toString().isEmpty()){
            Log.e("status","resume1");
            imgRemoveNum.setVisibility(View.INVISIBLE);

        }else{
            Log.e("status","resume2 "+frgmPhonenumberEditText.getText().toString());

            imgRemoveNum.setVisibility(View.VISIBLE);
        }
        // Shows the cached "bt" value that getBalance stored, while getBalance's own callback
        // writes "bv" plus the currency into the same view.
        txtBalance.setText(localSettingApp.getBalanceValue(getContext()));


    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Permissions are requested as soon as the keypad appears, before any call attempt.
        AskPermissions();

        linear_title_price = view.findViewById(R.id.linear_title_price);
        linear_title_country = view.findViewById(R.id.linear_title_country);
        btnAstrikLinlay = view.findViewById(R.id.btnAstrikLinlay);
        btnStarLinlay = view.findViewById(R.id.btnStarLinlay);
        btn0Linlay = view.findViewById(R.id.btn0Linlay);
        btn1Linlay = view.findViewById(R.id.btn1Linlay);
        btn2linlay = view.findViewById(R.id.btn2linlay);
        btn3Linlay = view.findViewById(R.id.btn3Linlay);
        btn4Linlay = view.findViewById(R.id.btn4Linlay);
        btn5Linlay = view.findViewById(R.id.btn5Linlay);
        btn6Linlay = view.findViewById(R.id.btn6Linlay);
        btn7Linlay = view.findViewById(R.id.btn7Linlay);
        btn8Linlay = view.findViewById(R.id.btn8Linlay);
        btn9Linlay = view.findViewById(R.id.btn9Linlay);
        backTextLinearLayout = view.findViewById(R.id.backTextLinearLayout);
        callLinearLayout = view.findViewById(R.id.callLinearLayout);
        frgmPhonenumberEditText = view.findViewById(R.id.frgmPhonenumberEditText);
        txtBalance = view.findViewById(R.id.textview_balance_data);
        frgmCreditTextView = view.findViewById(R.id.frgmCreditTextView);
        imageFlag = view.findViewById(R.id.image_flag);
        imgRemoveNum = view.findViewById(R.id.imgRemoveNum);
        textview_country = view.findViewById(R.id.textview_country);
        textview_price = view.findViewById(R.id.textview_price);
        // The country records and the two resource arrays must be loaded before any key listener
        // can call changeCountryFlag.
        countries =  Tools.getCountries(getContext());
        arrDial =  new ArrayList<>(Arrays.asList(getActivity().getResources().getStringArray(R.array.country_code)));
        arrCountry =  new ArrayList<>(Arrays.asList(getActivity().getResources().getStringArray(R.array.country_arrays)));
        getDefaultCountryFlag();
        // Starts the asynchronous balance request. Its callback writes into txtBalance, which is
        // already bound by this point.
        getBalance();

        // delete the character before the cursor
        imgRemoveNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Log.e("info cursor", "1");
                int cursorcount = frgmPhonenumberEditText.getSelectionStart() ;
                Log.e("info cursor", String.valueOf(cursorcount));
                if (!frgmPhonenumberEditText.getText().toString().equals("")) {
                    if (cursorcount != 0) {
                        StringBuilder strBuilder = new StringBuilder(frgmPhonenumberEditText.getText().toString());
                        Log.e("cursor", strBuilder.toString());
                        Log.e("cursor1", String.valueOf(cursorcount));
                        strBuilder.deleteCharAt(cursorcount - 1);
                        Log.e("cursor2", strBuilder.toString());
                        frgmPhonenumberEditText.setText(strBuilder.toString());
                        // setText moves the cursor, so it is put back at the position where the
                        // deleted character was.
                        frgmPhonenumberEditText.setSelection(cursorcount - 1);
                    // Deleting the last remaining character also hides the remove icon.
                    if(frgmPhonenumberEditText.getText().toString().equals("")){
                        imgRemoveNum.setVisibility(View.INVISIBLE);

                    }

                    }
                }else{
                        imgRemoveNum.setVisibility(View.INVISIBLE);

                }

            }
        });
        // disable android keyboard
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and later, focusing the field no longer opens the system keyboard, so
            // digits come only from the on-screen keys while the cursor stays visible for
            // positioned inserts and deletes.
            frgmPhonenumberEditText.setShowSoftInputOnFocus(false);
        }

        // The key wired to btnAstrikLinlay inserts "#" and re-evaluates the flag. After 100 ms it
        // sets its background to white.
        btnAstrikLinlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setPhoneChar("#");
                changeCountryFlag();
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                   btnAstrikLinlay.setBackgroundColor(getResources().getColor(R.color.white));

                    }
                }, 100);
            }
        });
        btnStarLinlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Inserts "*" at the cursor, then flashes the key black for 100 ms as press
                // feedback. The no-argument Handler posts to the main thread's looper, because
                // click listeners run there.
                setPhoneChar("*");
                changeCountryFlag();
                btnStarLinlay.setBackgroundColor(getResources().getColor(R.color.black));
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        btnStarLinlay.setBackgroundColor(getResources().getColor(R.color.white));

                    }
                }, 100);
            }
        });
        // Each digit key from here on follows the same steps: insert its digit at the cursor,
        // re-run the flag and rate logic for the new text, and flash its background black and back
        // to white after 100 ms.
        btn0Linlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setPhoneChar("0");
                changeCountryFlag();
                btn0Linlay.setBackgroundColor(getResources().getColor(R.color.black));
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        btn0Linlay.setBackgroundColor(getResources().getColor(R.color.white));

                    }
                }, 100);
            }
        });
        btn1Linlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Key 1 sets the black background both before and after inserting its digit; the
                // delay then resets it to white as for the other keys.
                btn1Linlay.setBackgroundColor(getResources().getColor(R.color.black));
                setPhoneChar("1");
                changeCountryFlag();
                btn1Linlay.setBackgroundColor(getResources().getColor(R.color.black));
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        btn1Linlay.setBackgroundColor(getResources().getColor(R.color.white));

                    }
                }, 100);
            }
        });
        btn2linlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setPhoneChar("2");
                changeCountryFlag();
                btn2linlay.setBackgroundColor(getResources().getColor(R.color.black));
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        btn2linlay.setBackgroundColor(getResources().getColor(R.color.white));

                    }
                }, 100);
            }
        });
        btn3Linlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setPhoneChar("3");
                changeCountryFlag();
                btn3Linlay.setBackgroundColor(getResources().getColor(R.color.black));
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        btn3Linlay.setBackgroundColor(getResources().getColor(R.color.white));

                    }
                }, 100);
            }
        });
        btn4Linlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setPhoneChar("4");
                changeCountryFlag();
                btn4Linlay.setBackgroundColor(getResources().getColor(R.color.black));
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        btn4Linlay.setBackgroundColor(getResources().getColor(R.color.white));

                    }
                }, 100);
            }
        });

        btn5Linlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setPhoneChar("5");
                changeCountryFlag();
                btn5Linlay.setBackgroundColor(getResources().getColor(R.color.black));
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        btn5Linlay.setBackgroundColor(getResources().getColor(R.color.white));

                    }
                }, 100);
            }
        });
        btn6Linlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setPhoneChar("6");
                changeCountryFlag();
                btn6Linlay.setBackgroundColor(getResources().getColor(R.color.black));
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        btn6Linlay.setBackgroundColor(getResources().getColor(R.color.white));

                    }
                }, 100);
            }
        });
        btn7Linlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setPhoneChar("7");
                changeCountryFlag();
                btn7Linlay.setBackgroundColor(getResources().getColor(R.color.black));
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        btn7Linlay.setBackgroundColor(getResources().getColor(R.color.white));

                    }
                }, 100);
            }
        });

        btn8Linlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setPhoneChar("8");
                changeCountryFlag();
                btn8Linlay.setBackgroundColor(getResources().getColor(R.color.black));
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        btn8Linlay.setBackgroundColor(getResources().getColor(R.color.white));

                    }
                }, 100);
            }
        });
        btn9Linlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setPhoneChar("9");
                changeCountryFlag();
                btn9Linlay.setBackgroundColor(getResources().getColor(R.color.black));
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        btn9Linlay.setBackgroundColor(getResources().getColor(R.color.white));

                    }
                }, 100);
            }
        });


        // Removes the final character regardless of cursor position, using Strings.removeLastChar.
        // It then clears the country and price shown for the previous number and hides their title
        // rows. changeCountryFlag refreshes the flag at four characters, or asks for a new rate
        // while at least five remain. An empty field is left untouched.
        backTextLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Log.e("start","delete char");


                if (frgmPhonenumberEditText.getText().length() != 0) {
                    Log.e("start","delete char not empty");

                    frgmPhonenumberEditText.setText(Strings.removeLastChar(frgmPhonenumberEditText.getText().toString()));
                    // The next digit goes after the rest, not before it.
                    frgmPhonenumberEditText.setSelection(frgmPhonenumberEditText.getText().length());
                    textview_country.setText("");
                    textview_price.setText("");
                    linear_title_price.setVisibility(View.GONE);
                    linear_title_country.setVisibility(View.GONE);
                    changeCountryFlag();

                }
                Log.e("start","delete char end");


            }
        });
        callLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("call ","1");

                // USE_SIP is checked before the microphone, so with both missing only the USE_SIP
                // dialog is shown for this tap.
                if (ActivityCompat.checkSelfPermission(getContext(), PERMISSION_USE_SIP) == PackageManager.PERMISSION_GRANTED) {
                    Log.e("call ","2");
                    if (ActivityCompat.checkSelfPermission(getContext(), PERMISSION_MICROPHONE) == PackageManager.PERMISSION_GRANTED) {
                        Log.e("call ","3");

                        // The raw text is used as typed, including any "+", "00", "*" or "#", both
                        // for the contact lookup and as the number passed to the call screen.
                        String num = frgmPhonenumberEditText.getText().toString();
                        if(!num.isEmpty()) {
                            Log.e("number is: ", num);

                            String name = "" ;
                            realm = Realm.getDefaultInstance();
                            //LoadContact WHERE Number
                            RealmQuery<Contact> query = realm.where(Contact.class).equalTo("mobile",num);

                            //Result
                            Contact contact = query.findFirst();

                            if(contact != null){
                            Log.e("contact",contact.toString());

                                name = contact.getName();
                            }

                            // VoiceCallActivity receives the number, the status "create" and the
                            // contact name, which may be empty.
                            Intent intent = new Intent(requireActivity(), VoiceCallActivity.class);
                            intent.putExtra("number",num);
                            intent.putExtra("status_call","create");
                            intent.putExtra("name",name);
                            requireContext().startActivity(intent);
                        }else{
                            // empty input: restore the last dialled number
                            frgmPhonenumberEditText.setText(localSettingApp.getLastNumber(getContext()));

                            String num1 = frgmPhonenumberEditText.getText().toString();
                            if(num1.length() != 0){
                                imgRemoveNum.setVisibility(View.VISIBLE);
                                frgmPhonenumberEditText.requestFocus();
                                StringBuilder strBuilder = new StringBuilder(num1);
                                Log.e("cursor2", strBuilder.toString());

                                frgmPhonenumberEditText.setText(strBuilder.toString());
                                frgmPhonenumberEditText.setSelection(strBuilder.length());
                                if(frgmPhonenumberEditText.getText().toString().equals("")){
                                    imgRemoveNum.setVisibility(View.INVISIBLE);

                                }
                            }
                        }
                    } else {
                        Log.e("permissionReadContact","shouldShowRequestPermissionRationale1");

                        // Shown when USE_SIP is held but the microphone is not. Unlike the dialogs
                        // opened from the permission result, it uses plain startActivity with a
                        // new task, so onActivityResult is not called when the user returns.
                        AlertDialog alertDialog;
                        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                        builder.setMessage(R.string.permissionMicrophoneMessageGoSettings)
                                .setTitle(R.string.permissionReadContactTitle)
                                .setCancelable(false)
                                .setPositiveButton(R.string.action_settings, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                                        // The package name is written out here, while the dialogs
                                        // in permissionMicrophone and permissionUseSIP take it
                                        // from getContext().getPackageName().
                                        intent.setData(Uri.fromParts("package", "com.bellarix.ukvoip", null));
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        startActivity(intent);

                                        dialog.dismiss();

                                    }
                                })
                                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();

                                    }
                                });
                        alertDialog = builder.create();

                        alertDialog.show();

                    }
                }else{
                    Log.e("permissionReadContact","shouldShowRequestPermissionRationale1");

                    AlertDialog alertDialog;
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.setMessage(R.string.permissionUSESIPMessageGoSettings)
                            .setTitle(R.string.permissionReadContactTitle)
                            .setCancelable(false)
                            .setPositiveButton(R.string.action_settings, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                                    intent.setData(Uri.fromParts("package", "com.bellarix.ukvoip", null));
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);

                                    dialog.dismiss();

                                }
                            })
                            .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();

                                }
                            });
                    alertDialog = builder.create();

                    alertDialog.show();

                }
            }
        });


    }





    /**
     * Inserts one key's character at the cursor and moves the cursor one place right. Example:
     * text "1234" with the cursor at 2 and "9" gives "12934" with the cursor at 3. Every caller
     * passes a single character, which is what the +1 assumes. An empty field is simply set to the
     * character with the cursor at its end. The remove icon is made visible in both branches.
     */
    private void setPhoneChar(String Number) {
        int cursorcount = frgmPhonenumberEditText.getSelectionStart() ;
        if (!frgmPhonenumberEditText.getText().toString().equals("")) {
            StringBuilder strBuilder = new StringBuilder(frgmPhonenumberEditText.getText().toString());
            Log.e("cursor", strBuilder.toString());
            Log.e("cursor1", String.valueOf(cursorcount));

            strBuilder.insert(cursorcount, Number);
            Log.e("cursor2", strBuilder.toString());

            frgmPhonenumberEditText.setText(strBuilder.toString());
            frgmPhonenumberEditText.setSelection(cursorcount + 1);
        } else {

            frgmPhonenumberEditText.setText(Number);
            frgmPhonenumberEditText.setSelection(frgmPhonenumberEditText.getText().length());


        }
        imgRemoveNum.setVisibility(View.VISIBLE);




    }

    /**
     * Reverse-looks up an ISO 3166 two-letter code by comparing the given name,
     * case-insensitively, with each country's display name in the device's default language.
     * Example: "France" under an English locale returns "FR". It scans every ISO country and
     * returns an empty string when none matches.
     */
    public String getCountryCode(String countryName){
        String[] isoCountryCodes = Locale.getISOCountries();
        for (String code : isoCountryCodes) {

            Locale locale = new Locale("", code);
            if(countryName.equalsIgnoreCase(locale.getDisplayCountry())) return code;

        }
        return  "";
    }

    /**
     * Turns a two-letter uppercase code into the pair of Unicode regional indicator symbols that
     * render as a flag. Example: "FR" gives 'F' 0x46 - 0x41 + 0x1F1E6 = 0x1F1EB and 'R' 0x52 -
     * 0x41 + 0x1F1E6 = 0x1F1F7. Lowercase letters would fall outside the indicator range. The
     * result is only logged here.
     */
    private String localeToEmoji(String countryCode)
    {
        if(countryCode.equals(""))
            return  "";
        String beginning = countryCode;
        // map 'A'..'Z' to the regional indicator symbols
        int firstLetter = Character.codePointAt(beginning, 0) - 0x41 + 0x1F1E6;
        int secondLetter = Character.codePointAt(beginning, 1) - 0x41 + 0x1F1E6;
        String beginningEmoji = new String(Character.toChars(firstLetter));
        String endEmoji = new String(Character.toChars(secondLetter));
        return beginningEmoji + endEmoji;
    }

    private void getDefaultCountryFlag() {
        // Uses the country of the configuration's locale, turns its display name back into a code
        // with getCountryCode, and loads that code's flag bitmap from Tools into imageFlag.
        // getCountryCode runs three times, twice only for logging.
        Locale loc = getActivity().getResources().getConfiguration().locale;
        // log country name
        Log.e("country name", loc.getDisplayCountry());
        // log country code
        Log.e( "country code", getCountryCode(loc.getDisplayCountry()));
        //log country emoji
        Log.e("country flag" , localeToEmoji(getCountryCode(loc.getDisplayCountry())));

        Bitmap bitmap = Tools.getFlag(getContext(),getCountryCode(loc.getDisplayCountry()));
        imageFlag.setImageBitmap(bitmap);

    }

    /**
     * Chooses its work by the text's length. Length 0 only logs, and lengths 1 to 3 do nothing.
     * Length 4 strips an international prefix and shows the flag of the matching country. Length 5
     * and above requests the call rate for the whole text, without stripping a prefix. Because
     * only exactly four characters trigger the flag, typing one digit at a time passes through
     * that branch once.
     */
    private void changeCountryFlag() {

        String phoneNumber = String.valueOf(frgmPhonenumberEditText.getText());

        Log.e("countryFlag" ,phoneNumber);

        if(phoneNumber.length() == 0 ){
            Log.e("countryFlag1" ,String.valueOf(phoneNumber.length()));

        }
        // strip the international prefix and show the flag of the matching country
        else if (phoneNumber.length() == 4) {
            String digit1 = phoneNumber.substring(0,1);
            String digit2 = phoneNumber.substring(0,2);
            Log.e("code1","6");
            Log.e("digit1",digit1);
            Log.e("digit2",digit2);
            // The prefixes are tested in order "00", then a single "0", then "+". Example: "0044"
            // becomes "44", "0441" becomes "441", and "+331" becomes "331". Text with none of
            // these prefixes is used unchanged.
            if(digit2.toString().equals("00" )){
            Log.e("code2prefix" ,phoneNumber.substring(2));
                 phoneNumber = phoneNumber.replaceFirst("00","");
                Log.e("code2" , phoneNumber);


            }else if(digit1.toString().equals("0" )) {
                Log.e("code3prefix", phoneNumber.substring(1));

                phoneNumber = phoneNumber.replaceFirst("0", "");
                Log.e("code3", phoneNumber);

            }
            else if(digit1.toString().equals("+")){

                Log.e("code4prefix", phoneNumber.substring(1));
                phoneNumber = phoneNumber.replaceFirst("\\+", "");
                Log.e("code4", phoneNumber);

            }
            Log.e("flag","start" );
                Log.e("code5",phoneNumber);

                // Tries every leading substring of the remainder, from the empty string up to the
                // whole of it. Each country whose prefix equals the substring overwrites the flag,
                // so the longest match wins, or the last one in list order for equal prefixes.
                // Example: "44" tries "", "4" and "44", and a country with prefix "44" sets the
                // flag.
                for (int i = 0; i< phoneNumber.length() + 1 ; i++){
                    String s = phoneNumber.substring(0, i);
                    Log.e("code data : ","start");
                    Log.e("code data : ",s);
                    for (Country country : countries) {

                        if(country.getPrefix().equals(s)){
                            Log.e("country",country.getDescription() + " " +country.getCode() + " " + country.getPrefix());
                            Bitmap bitmap = Tools.getFlag(getContext(), country.getCode());
                            imageFlag.setImageBitmap(bitmap);
                            imageFlag.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

        else if(phoneNumber.length() >= 5)
        {
            // look up the call rate for the number
            String codePrefix = phoneNumber ;
            // Key listeners already run on the UI thread, so runOnUiThread executes the rate
            // request at once. codePrefix is a separate variable because phoneNumber is reassigned
            // above and the anonymous class can only capture a variable that is effectively final.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    changeBalanceCall(codePrefix);
                }
            });
        }




    }

    /**
     * Sends the username, password and number to the rates.ashx endpoint through Retrofit's
     * asynchronous enqueue, whose callbacks Retrofit delivers on the Android main thread. The
     * reply fills the country and price rows and the credit line. The url variable is only logged,
     * and the call builds the same address again.
     */
    private void changeBalanceCall(String phoneNumber) {

        final String url = IntegratedURL.getApi_emci(getContext())+"rates.ashx" ;

        Log.e("balance rate:", phoneNumber);
        Log.e("balance phone:", "+" + phoneNumber);
        Log.e("balance username:", optionAuth.getUsername(getContext()));
        Log.e("balance url:", url);
        Log.e("url:", IntegratedURL.getApi_emci(getContext()) + "rates.ashx");

        RetrofitClient1.getInstance(getActivity().getApplicationContext()).getApi().getBalance(IntegratedURL.getApi_emci(getContext())+"rates.ashx", optionAuth.getUsername(getContext()), optionAuth.getPassword(getContext()),phoneNumber)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            String string = "";
                            if (response.body() != null) {
                                string = response.body().string();
                            }

                            // The title rows are made visible before parsing, so an empty or
                            // malformed reply leaves them visible showing whatever the text views
                            // already held.
                            linear_title_price.setVisibility(View.VISIBLE);
                            linear_title_country.setVisibility(View.VISIBLE);

                            Log.e(TAG, "onResponse: rate" + string);



                            // read the country and rate from the response
                            JSONObject jsonObj = new JSONObject(string);
                            // The "cr" value is read as a string and parsed again as its own
                            // object, which holds "d" (shown as the country) and "r" (the rate).
                            // An empty body makes the outer JSONObject throw, and the catch below
                            // only logs.
                            JSONObject newjsonObj = new JSONObject(jsonObj.getString("cr"));
                            textview_country.setText(newjsonObj.getString("d"));
                            textview_price.setText(String.valueOf(newjsonObj.getDouble("r")));
                            // Example: r = 0.05, a saved currency of "GBP" and d = "United
                            // Kingdom" give "0.05 GBP\Min" followed by a new line and " (United
                            // Kingdom)". The doubled backslash in the literal prints a single
                            // backslash. The currency is the one getBalance saved earlier.
                            frgmCreditTextView.setText(newjsonObj.getDouble("r") + " "+ optionAuth.getCurrency(getContext()) +"\\Min\n ("+ newjsonObj.getString("d") + ")");

        } catch (IOException | JSONException e) {
                            e.printStackTrace();
                            Exception exception = e;
                            Log.e("error", String.valueOf(exception.getLocalizedMessage()));
                        }

                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // A network failure only logs, so the rate views keep their previous
                        // values.
                        Log.e(TAG,"onResponse: " + t.getLocalizedMessage());
                    }
                });
    }
    /**
     * Asks the balance.ashx endpoint for the account balance with the stored credentials. From the
     * JSON reply it shows "bv" and "bc" in txtBalance, caches "bt" for onResume to show, and keeps
     * "bv" as a number in full_money. The currency "bc", used later in the rate line, is saved
     * only while isFragmentActive is true.
     */
    private void getBalance() {

        Log.e("Auth username",optionAuth.getUsername(getContext()));
        // The Retrofit client is built from the application context that Realm's
        // SyncObjectServerFacade returns, not from this fragment's context.
        RetrofitClient.getInstance(SyncObjectServerFacade.getApplicationContext()).getApi().balance(IntegratedURL.getApi_emci(getContext())+"balance.ashx",optionAuth.getUsername(getContext()),optionAuth.getPassword(getContext())).
                enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (response.body() != null) {

                            try {
                                String string = response.body().string();

                                Log.e(TAG, "onResponse: balance " + string);
                                JSONObject jsonObj = new JSONObject(string);
                                txtBalance.setText(jsonObj.getString("bv") + " " + jsonObj.getString("bc"));

                                localSettingApp.setBalanceValue(getContext(), jsonObj.getString("bt"));
                                full_money = jsonObj.getDouble("bv");
                                // Saving the currency is skipped when the reply arrives after
                                // onStop or onDestroyView cleared the flag.
                                if (isFragmentActive){
// get currency and save it
                                    optionAuth.setCurrency(getContext(), jsonObj.getString("bc"));

                                }
                            } catch (IOException | JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            // A null body (for example a non-2xx status) leaves the balance text
                            // and cached values unchanged.
                            Log.e("response", "null response");
                        }

                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        Log.e(TAG,"onResponse: " + t.getLocalizedMessage());
                    }
                });
    }



    @Override
    public void onPositiveClickListner() {


    }

    /**
     * Performs a blocking rate request on an AsyncTask worker thread using HttpClient classes. It
     * posts the form fields "l" (username), "p" (password) and "n" (the first argument with a "+"
     * in front) to rates.ashx. On status 200 it logs the body, and it logs "error" for any other
     * status. doInBackground returns null in every case.
     */
    public class GetAsyncTask extends AsyncTask<String, Void, Boolean> {

        @Override
        protected Boolean doInBackground(String... param) {

            HttpClient httpclient;
            httpclient = new DefaultHttpClient();
            HttpPost httpPost = new HttpPost(IntegratedURL.getApi_emci(getContext()) + "rates.ashx");
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(6);
            nameValuePairs.add(new BasicNameValuePair("l", optionAuth.getUsername(getContext())));
            nameValuePairs.add(new BasicNameValuePair("p", optionAuth.getPassword(getContext())));
            nameValuePairs.add(new BasicNameValuePair("n", "+" + param[0]));

            HttpResponse response;
            try {


                // The fields are sent URL-encoded as UTF-8 so that non-ASCII credentials survive
                // the form encoding.
                httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs, "UTF-8"));
                response = httpclient.execute(httpPost);
                int statusCode = response.getStatusLine().getStatusCode();
                if (statusCode == 200) {
                    String responseBody = EntityUtils.toString(response.getEntity());


                        Log.e("data is: ",responseBody);


                } else {

                            Log.e("data is: ","error");

                }

            } catch (IOException e) {
              e.printStackTrace();

            }
            return null;
        }

        public void onPreExecute(String[] real_balance) {
        }

        protected void onPreExecute(Boolean real_balance){
            super.onPreExecute();
            if(!real_balance){
                Toast.makeText(getContext(),"حدث خطأ، نرجو المحاوله في وقت لاحق",Toast.LENGTH_LONG).show();
            }

        }
    }
}
