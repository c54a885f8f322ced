/*
 * Presents a dial-pad dialog that builds a phone number one key at a time and hands it to the host
 * activity to transfer or place a call. Each key press appends to the number field through
 * setPhoneChar and then calls changeCountryFlag. At exactly four characters, changeCountryFlag
 * strips a leading "00", "0" or "+" and shows the flag of a country whose dial prefix matches. At
 * five or more characters it asks changeBalanceCall to fetch the per-minute rate, and the
 * asynchronous reply fills the country and price rows. Pressing the transfer icon or the call area
 * runs startCall, which passes the number to the OnCallClickLister captured in onAttach and then
 * closes the dialog.
 */
package com.bellarix.ukvoip.call;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.bellarix.Models.Contact;
import com.bellarix.Models.Country;
import com.bellarix.Network.RetrofitClient1;
import com.bellarix.helper.SettingsApp.KeyValuePairs.IntegratedURL;
import com.bellarix.helper.SettingsApp.KeyValuePairs.optionAuth;
import com.bellarix.helper.Strings.Strings;
import com.bellarix.helper.Tools;
import com.bellarix.ukvoip.R;

import io.realm.Realm;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Dialog fragment that holds every view reference the keypad handlers use; the references are
 * filled in onViewCreated, so no handler or helper below can run before that.
 */
public class dialFragment extends DialogFragment {

    /**
     * Log tag used by the rate request callbacks.
     */
    private static final String TAG = "keyboardFragment";
    private RelativeLayout lin_transfere_call;
    LinearLayout lin_call_icon;
    private ImageView transfere_icon;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private GestureDetector mGestuer;
    private String mParam1;
    private String mParam2;
    /**
     * Host callback set in onAttach and cleared in onDetach; startCall calls it while the dialog
     * is shown.
     */
    private OnCallClickLister mOnCallClickLister;
    private TextView txtBalance;
    /**
     * Holds the number being built; every key handler replaces its whole text rather than
     * inserting at the cursor.
     */
    private EditText frgmPhonenumberEditText;
    private ImageView imgRemoveNum;
    LinearLayout linTitle;
    LinearLayout btnAstrikLinlay, btnStarLinlay;
    LinearLayout btn0Linlay, btn1Linlay, btn2linlay, btn3Linlay, btn4Linlay, btn5Linlay, btn6Linlay, btn7Linlay, btn8Linlay, btn9Linlay, backTextLinearLayout, callLinearLayout;
    LinearLayout LinearBalance, linear_title_price, linear_title_country;
    private ImageView imageFlag, callIcon;
    /**
     * The credit line is cleared by the delete control and filled with rate, currency and country
     * by the rate reply.
     */
    private TextView frgmCreditTextView, textview_country, textview_price;
    Realm realm;
    /**
     * Country list with prefix and code, loaded once in onViewCreated and scanned by
     * changeCountryFlag each time the number has four characters.
     */
    ArrayList<Country> countries;
    private ArrayList<String> arrCountry;
    private ArrayList<String> arrDial;


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host activity must implement the listener; attaching to any other context fails at
        // once with a RuntimeException rather than later, when a call is placed.
        if (context instanceof OnCallClickLister) {
            mOnCallClickLister = (OnCallClickLister) context;
        } else {
            throw new RuntimeException("Please implement listner: OnCallClickLister");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mOnCallClickLister = null;
    }

    /**
     * Creates the fragment with an empty argument bundle, so onCreate finds arguments but both
     * parameters read back as null.
     */
    public static dialFragment newInstance() {
        dialFragment fragment = new dialFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the shared keypad layout; onViewCreated then switches it into transfer mode.
        View view = inflater.inflate(R.layout.fragment_keyboard, container, false);

        // Set the dialog background to transparent.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Removes the dialog title bar; this happens only when the fragment is shown as a
            // dialog, because getDialog returns null when it is embedded.
            getDialog().getWindow().requestFeature(STYLE_NO_TITLE);
        }
        return view;

    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        lin_transfere_call = view.findViewById(R.id.lin_transfere_call);
        // Transfer mode shows the transfer row and hides the plain call icon row; both the
        // transfer icon and the call area below end in startCall.
        lin_transfere_call.setVisibility(View.VISIBLE);
        lin_call_icon = view.findViewById(R.id.lin_call_icon);
        lin_call_icon.setVisibility(View.GONE);

        transfere_icon = view.findViewById(R.id.transfere_icon);
        transfere_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startCall();
            }
        });
        linTitle = view.findViewById(R.id.linTitle);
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
        callIcon = view.findViewById(R.id.call_icon);
        frgmPhonenumberEditText = view.findViewById(R.id.frgmPhonenumberEditText);
        txtBalance = view.findViewById(R.id.textview_balance_data);


        frgmCreditTextView = view.findViewById(R.id.frgmCreditTextView);
        imageFlag = view.findViewById(R.id.image_flag);
        imgRemoveNum = view.findViewById(R.id.imgRemoveNum);
        textview_country = view.findViewById(R.id.textview_country);
        textview_price = view.findViewById(R.id.textview_price);

        // The country list drives the flag lookup; the two resource arrays are read into lists
        // alongside it.
        countries = Tools.getCountries(getContext());
        arrDial = new ArrayList<>(Arrays.asList(getActivity().getResources().getStringArray(R.array.country_code)));
        arrCountry = new ArrayList<>(Arrays.asList(getActivity().getResources().getStringArray(R.array.country_arrays)));
        // Shows the flag for the device locale before any digit is typed, so the flag image has
        // content from the start.
        getDefaultCountryFlag();
        // The call button gets the transfer drawable and the blue background, which matches
        // transfer mode.
        callIcon.setImageResource(R.drawable.transfer);
        callLinearLayout.setBackgroundColor(getResources().getColor(R.color.voiceBuyBlue));

        linTitle.setVisibility(View.GONE);
        imgRemoveNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This delete control clears the credit line but does not rerun changeCountryFlag,
                // unlike the back key, so the flag stays as it was until the field is emptied.
                String phoneNumber = frgmPhonenumberEditText.getText().toString();

                if (!phoneNumber.equals("")) {
                    //remove last digit
                    String out = phoneNumber.substring(0, phoneNumber.length() - 1);
                    frgmPhonenumberEditText.setText(out);
                    frgmCreditTextView.setText("");
                    if (out.equals("")) {
                        // An empty field hides both the flag and this delete control; setPhoneChar
                        // shows the control again on the next key.
                        imageFlag.setVisibility(View.INVISIBLE);
                        imgRemoveNum.setVisibility(View.INVISIBLE);
                    }

                } else {

                    imgRemoveNum.setVisibility(View.INVISIBLE);
                }

            }
        });

        // Stops the system keyboard from opening on focus, so the field changes only through the
        // on-screen keypad; the method exists only from Lollipop, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            frgmPhonenumberEditText.setShowSoftInputOnFocus(false);
        }
        // Appends "#" and updates the flag or rate; the delayed runnable sets the background back
        // to white after 100 ms.
        btnAstrikLinlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setPhoneChar("#");
                changeCountryFlag();

                // The Handler is created on the main thread, so the runnable posted here runs
                // there after the delay.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        btnAstrikLinlay.setBackgroundColor(getResources().getColor(R.color.white));
                    }
                }, 100);

            }
        });
        // Each key handler follows the same order: append the character, let changeCountryFlag
        // react to the new length, then show the key gray and restore white after 100 ms.
        btnStarLinlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setPhoneChar("*");
                changeCountryFlag();
                btnStarLinlay.setBackgroundColor(getResources().getColor(R.color.grayLightHi));
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        btnStarLinlay.setBackgroundColor(getResources().getColor(R.color.white));
                    }
                }, 100);


            }
        });
        btn0Linlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setPhoneChar("0");
                changeCountryFlag();
                btn0Linlay.setBackgroundColor(getResources().getColor(R.color.grayLightHi));
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        btn0Linlay.setBackgroundColor(getResources().getColor(R.color.white));
                    }
                }, 100);
            }
        });
        btn1Linlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn1Linlay.setBackgroundColor(getResources().getColor(R.color.grayLightHi));
                setPhoneChar("1");

                changeCountryFlag();
                btn1Linlay.setBackgroundColor(getResources().getColor(R.color.grayLightHi));
                new Handler().postDelayed(new Runnable() {
                    @Override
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
                btn2linlay.setBackgroundColor(getResources().getColor(R.color.grayLightHi));
                new Handler().postDelayed(new Runnable() {
                    @Override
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
                btn3Linlay.setBackgroundColor(getResources().getColor(R.color.grayLightHi));
                new Handler().postDelayed(new Runnable() {
                    @Override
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
                btn4Linlay.setBackgroundColor(getResources().getColor(R.color.grayLightHi));
                new Handler().postDelayed(new Runnable() {
                    @Override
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
                btn5Linlay.setBackgroundColor(getResources().getColor(R.color.grayLightHi));
                new Handler().postDelayed(new Runnable() {
                    @Override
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
                btn6Linlay.setBackgroundColor(getResources().getColor(R.color.grayLightHi));
                new Handler().postDelayed(new Runnable() {
                    @Override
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
                btn7Linlay.setBackgroundColor(getResources().getColor(R.color.grayLightHi));
                new Handler().postDelayed(new Runnable() {
                    @Override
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
                btn8Linlay.setBackgroundColor(getResources().getColor(R.color.grayLightHi));
                new Handler().postDelayed(new Runnable() {
                    @Override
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
                btn9Linlay.setBackgroundColor(getResources().getColor(R.color.grayLightHi));
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        btn9Linlay.setBackgroundColor(getResources().getColor(R.color.white));
                    }
                }, 100);
            }
        });
        // The back key removes the last character through Strings.removeLastChar and hides the
        // country and price rows. It then reruns changeCountryFlag, so backing down to four
        // characters redraws the flag and any length of five or more sends a fresh rate request.
        // On an empty field it only logs.
        backTextLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("start", "delete char");
                if (frgmPhonenumberEditText.getText().length() != 0) {
                    Log.e("start", "delete char not empty");
                    frgmPhonenumberEditText.setText(Strings.removeLastChar(frgmPhonenumberEditText.getText().toString()));
                    textview_country.setText("");
                    textview_price.setText("");
                    linear_title_price.setVisibility(View.GONE);
                    linear_title_country.setVisibility(View.GONE);
                    changeCountryFlag();
                }
                Log.e("start", "delete char end");
            }
        });
        // Tapping the call area places the call the same way as the transfer icon does.
        callLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startCall();
            }
        });
    }

    private void startCall() {
        // Does nothing when the field is empty, so the dialog stays open.
        String phoneNumber = frgmPhonenumberEditText.getText().toString();

        if (!phoneNumber.isEmpty()) {
            String.valueOf(phoneNumber.charAt(0));
            Log.e("number is: ", phoneNumber);
            realm = Realm.getDefaultInstance();
            // The contact lookup matches the stored mobile field exactly against the typed text,
            // so a "+44" form and a "0044" form of one number are looked up as different strings;
            // the result is only logged.
            Contact contact = realm.where(Contact.class).equalTo("mobile", phoneNumber).findFirst();
            if (contact != null) {
                Log.e("contact", contact.toString());
                contact.getName();
            }
            try {
                // The number goes to the host exactly as typed, without the normalisation used for
                // rate requests.
                mOnCallClickLister.onCallClickLister(phoneNumber);
            } catch (RemoteException e) {
                e.printStackTrace();
                Log.e("error dial fragment", String.valueOf(e.getLocalizedMessage()));
            }

            // The dialog is dismissed even when the listener throws, because the catch only logs.
            dismiss();
        }
    }

    /**
     * Appends one character by replacing the whole text and shows the delete control, which that
     * control's own handler hides again once the field is empty.
     */
    private void setPhoneChar(String Number) {

        frgmPhonenumberEditText.setText(frgmPhonenumberEditText.getText().toString() + Number);
        imgRemoveNum.setVisibility(View.VISIBLE);
    }


    /**
     * Maps a country name to its two-letter ISO code by comparing it, ignoring case, against the
     * display name of each ISO country in the default locale. It returns an empty string when none
     * matches. For example, "United Kingdom" matches the display name of "GB" in an English
     * locale.
     */
    public String getCountryCode(String countryName) {
        for (String iso : Locale.getISOCountries()) {
            Locale l = new Locale("", iso);
            if (countryName.equalsIgnoreCase(l.getDisplayCountry())) {
                return iso;
            }
        }
        return "";
    }

    /**
     * Turns a two-letter upper-case code into a pair of regional indicator symbols by shifting
     * each letter from 'A' to U+1F1E6. For "GB", 0x47 - 0x41 + 0x1F1E6 gives U+1F1EC and 0x42
     * gives U+1F1E7. The result is only logged here, and an empty code gives an empty string.
     */
    private String localeToEmoji(String countryCode) {
        if (countryCode.equals("")) return "";
        int firstLetter = Character.codePointAt(countryCode, 0) - 0x41 + 0x1F1E6;
        int secondLetter = Character.codePointAt(countryCode, 1) - 0x41 + 0x1F1E6;
        return new String(Character.toChars(firstLetter)) + new String(Character.toChars(secondLetter));
    }

    /**
     * Reads the country of the activity's configured locale, turns its display name back into an
     * ISO code through getCountryCode, and shows the bitmap that Tools.getFlag returns for that
     * code.
     */
    private void getDefaultCountryFlag() {

        String cr = getActivity().getResources().getConfiguration().locale.getDisplayCountry();
        Log.e("country name", cr);
        String code = getCountryCode(cr);
        Log.e("country code", code);
        Log.e("country flag", localeToEmoji(code));
        Bitmap flag = Tools.getFlag(getContext(), code);
        imageFlag.setImageBitmap(flag);


    }

    @SuppressLint("SetTextI18n")
    private void changeCountryFlag() {
        String countryFlag = String.valueOf(frgmPhonenumberEditText.getText());
        String codeprefix, code;
        Log.e("countryFlag", countryFlag);

        if (countryFlag.length() == 0) {
            Log.e("countryFlag1", String.valueOf(countryFlag.length()));
            return;
        } else if (countryFlag.length() == 4) {
            // The "00" test must come before the single "0" test, because "0044" also starts with
            // "0". Traced through these branches, "0044" gives code "44", "0441" gives "441" and
            // "+447" gives "447".
            String firstDigit = countryFlag.substring(0, 1);
            String secondDigit = countryFlag.substring(0, 2);
            Log.e("code1","6");
            Log.e("digit1", firstDigit);
            Log.e("digit2", secondDigit);
            if (secondDigit.toString().equals("00")) {
                Log.e("code2prefix", countryFlag.substring(2));
                code = countryFlag.replaceFirst("00", "");
                Log.e("code2", code);

            } else if (firstDigit.toString().equals("0")) {
                Log.e("code3prefix", countryFlag.substring(1));
                code = countryFlag.replaceFirst("0", "");
                Log.e("code3", code);

            } else if (firstDigit.toString().equals("+")) {
                Log.e("code4prefix", countryFlag.substring(1));
                code = countryFlag.replaceFirst("\\+", "");
                Log.e("code4", code);

            } else {
                code = countryFlag;
            }
            Log.e("flag", "start");
            Log.e("code5", code);

            // Show the flag of every country whose dial prefix matches a leading part of the number
            for (int i = 0; i < (code.length() + 1); i++) {
                codeprefix = code.substring(0, i);
                Log.e("code data : ", "start");

                Log.e("code data : ", codeprefix);
                // Prefixes are tried from empty up to the whole code, and each matching country
                // replaces the shown flag, so the last match, which has the longest matching
                // prefix, stays shown. For code "447" the prefixes tried are "", "4", "44" and
                // "447". With no match, the flag and its visibility are left unchanged.
                for (Country y : countries) {

                    if (y.getPrefix().equals(codeprefix)) {
                        Log.e("country", y.getDescription() + " " + y.getCode() + " " + y.getPrefix());
                        Bitmap flag = Tools.getFlag(getContext(), y.getCode());
                        imageFlag.setImageBitmap(flag);
                        imageFlag.setVisibility(View.VISIBLE);

                    }
                }


            }

        } else if (countryFlag.length() >= 5) {
            // At five or more characters the flag is left as it is and the raw text goes to
            // changeBalanceCall. runOnUiThread runs it at once here, because the key handlers
            // already run on the main thread.
            String number = countryFlag;

            FragmentActivity fragmentActivity = getActivity();

            fragmentActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    changeBalanceCall(number);
                }
            });

        }
    }

    /**
     * Host-side callback for placing or transferring the call; implementers receive the number as
     * typed and may throw RemoteException, which startCall catches and logs.
     */
    public interface OnCallClickLister {

        public void onCallClickLister(String phoneNumber) throws RemoteException;


    }


    private void changeBalanceCall(String number) {
        // This normalises the number to international form before the rate request. A number with
        // no leading "+" or "0" gets "+" added, so "44712" becomes "+44712". A leading "00" is
        // replaced by "+", so "0044712" becomes "+44712". A leading "+" or a single leading "0" is
        // left unchanged.
        if (number.charAt(0) != '+' && number.charAt(0) != '0') {
            number = '+' + number;
        } else if (number.startsWith("00")) {
            number = '+' + number.substring(2);
        }

        // The rate endpoint is the configured base URL with "rates.ashx" appended; the request
        // carries the stored username and password along with the normalised number.
        String api = IntegratedURL.getApi_emci(getContext()) + "rates.ashx";
        Log.e("balance rate:", number);
        Log.e("balance phone:", "+" + number);
        Log.e("balance username:", optionAuth.getUsername(getContext()));
        Log.e("balance url:", api);
        Log.e("url:", IntegratedURL.getApi_emci(getContext()) + "rates.ashx");

        // The request is queued asynchronously; on Android, Retrofit delivers the callbacks on the
        // main thread, so the views can be updated directly inside them.
        RetrofitClient1.getInstance(getActivity().getApplicationContext())
                .getApi().
                getBalance(IntegratedURL.getApi_emci(getContext()) + "rates.ashx",
                        optionAuth.getUsername(getContext()),
                        optionAuth.getPassword(getContext())
                        , number

                ).enqueue(new Callback<okhttp3.ResponseBody>() {

            @Override
            public void onResponse(Call<okhttp3.ResponseBody> call, Response<okhttp3.ResponseBody> response) {


                try {

                    String jsonData;
                    // A missing body becomes an empty string, which makes the JSONObject
                    // constructor throw, so control goes to the catch with the title rows already
                    // made visible.
                    if (response.body() != null) {
                        // The body can be read only once, so its text is kept in jsonData for both
                        // logging and parsing.
                        jsonData = response.body().string();
                    } else {
                        jsonData = "";
                    }
                    linear_title_price.setVisibility(View.VISIBLE);
                    linear_title_country.setVisibility(View.VISIBLE);
                    Log.e(TAG, "onResponse: rate" + jsonData);

                    JSONObject jsonObject = new JSONObject(jsonData);
                    // The reply holds a "cr" entry that is read as a string and parsed again as
                    // its own object; its "d" field fills the country and its "r" field the
                    // per-minute price.
                    JSONObject cr = new JSONObject(jsonObject.getString("cr"));
                    textview_country.setText(cr.getString("d"));
                    textview_price.setText(String.valueOf(cr.getDouble("r")));
                    // For a rate of 0.05, the credit line reads "0.05 ", then the stored currency,
                    // a backslash and "Min", and then the "d" value in brackets on a second line.
                    frgmCreditTextView.setText(cr.getDouble("r") + " " + optionAuth.getCurrency(getContext()) + "\\Min\n (" + cr.getString("d") + ")");

                } catch (IOException | JSONException e) {
                    // Read and parse errors are only logged, which leaves the text views as they
                    // were.
                    e.printStackTrace();
                    Log.e("error", String.valueOf(e.getLocalizedMessage()));
                }

            }

            @Override
            public void onFailure(Call<okhttp3.ResponseBody> call, Throwable t) {
                // A network failure is only logged, so the price and country rows keep their
                // previous state.
                Log.e(TAG, "onResponse: " + t.getLocalizedMessage());
            }
        });
    }


}
