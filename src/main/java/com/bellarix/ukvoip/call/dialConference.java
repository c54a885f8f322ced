/*
 * A keypad fragment for adding a participant to a call. It reuses the keyboard layout but shows
 * only the add-call row. When that row is tapped, it hands the typed number to the host through
 * OnAddUserClickLister and dismisses itself. The host is bound in onAttach and cleared in
 * onDetach. Helper methods map a country name to an ISO code and a flag, and match a typed
 * dialling prefix against the countries list to show that country's flag.
 */
package com.bellarix.ukvoip.call;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellarix.Models.Contact;
import com.bellarix.Models.Country;
import com.bellarix.helper.Tools;
import com.bellarix.ukvoip.R;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Locale;

public class dialConference extends dialFragment {
private static final String ARG_PARAM1 = "param1";
private static final String ARG_PARAM2 = "param2";


private String mParam1;
private String mParam2;
private OnAddUserClickLister mOnAddUserClickLister;
private static final String TAG = "keyboardFragment";

private EditText frgmPhonenumberEditText;//phoneNumberText
private ImageView callIcon, imgRemoveNum;
private TextView textview_country, textview_price, txtBalance;
private ImageView imageFlag;
private ArrayList<String> arrCountry;
private ArrayList<String> arrDial;
private TextView frgmCreditTextView;
private GestureDetector mGestuer;
private RelativeLayout lin_add_call, lin_transfere_call;


@Override
public void onAttach( Context context) {
   super.onAttach(context);
   // The host context must implement OnAddUserClickLister, or attaching throws a RuntimeException.
   // This is why startCall calls the listener without a null check.
   if (context instanceof OnAddUserClickLister) {
      mOnAddUserClickLister = (OnAddUserClickLister) context;

   } else {
      throw new RuntimeException("Please implement listner: OnAddUserClickLister");
   }
}

@Override
public void onDetach() {
   super.onDetach();
   mOnAddUserClickLister = null;
}

public dialConference() {
   // Required empty public constructor
}

Realm realm;

/**
 * Factory method to create a new instance of this fragment.
 *
 * @return A new instance of fragment dialConference.
 */

public static dialConference newInstance() {
   // The arguments bundle is empty, so onCreate leaves mParam1 and mParam2 null.
   dialConference fragment = new dialConference();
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
public View onCreateView(LayoutInflater inflater, ViewGroup container,
                         Bundle savedInstanceState) {
   // Inflate the layout for this fragment
   View v = inflater.inflate(R.layout.fragment_keyboard, container, false);

   // Applies only when the fragment is shown as a dialog. The title feature is requested while the
   // view is being built, before the dialog shows its content.
   if (getDialog() != null && getDialog().getWindow() != null) {
      //to wipe out white square edges
      getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
   }

   return v;
}

@Override
public void onViewCreated(View view, Bundle savedInstanceState) {
   super.onViewCreated(view, savedInstanceState);


   // The normal call row and the transfer row are hidden, so the add-call row is the only path to
   // startCall.
   lin_add_call = view.findViewById(R.id.lin_add_call);
   lin_add_call.setVisibility(View.VISIBLE);
   lin_call_icon = view.findViewById(R.id.lin_call_icon);
   lin_call_icon.setVisibility(View.GONE);
   lin_transfere_call = view.findViewById(R.id.lin_transfere_call);
   lin_transfere_call.setVisibility(View.GONE);

   frgmPhonenumberEditText = view.findViewById(R.id.frgmPhonenumberEditText);

   lin_add_call.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
         startCall();
      }
   });
}

/**
 * An empty field does nothing. Otherwise the number is looked up as a Contact "mobile" value and
 * passed to the listener. The dialog is dismissed even if the listener throws RemoteException,
 * which is only logged.
 */
private void startCall() {
   String number = frgmPhonenumberEditText.getText().toString();
   if (!number.isEmpty()) {
      String firstNumber = String.valueOf(number.charAt(0));
      Log.e("number is: ", number);
      realm = Realm.getDefaultInstance();
      Contact contact = realm.where(Contact.class).equalTo("mobile", number).findFirst();
      String contact_name=null;
      if (contact !=null ){
         Log.e("contact", contact.toString());
         contact_name = contact.getName();
      }

      try {
         mOnAddUserClickLister.onAddUserClickLister(number);

      } catch (RemoteException e) {
         e.printStackTrace();
         Log.e("error dial fragment", String.valueOf(e.getLocalizedMessage()));
      }
      dismiss();
   }
}

/**
 * Appends one character to the current number and shows the delete icon.
 */
private void setPhoneChar(String Number) {
   frgmPhonenumberEditText.setText(frgmPhonenumberEditText.getText().toString() + Number);
   imgRemoveNum.setVisibility(View.VISIBLE);
}

/**
 * Compares the name, case-insensitively, with each ISO 3166 country name as displayed in the
 * default locale. For example, "united kingdom" gives "GB" on an English device. Returns "" when
 * nothing matches.
 */
@Override
public String getCountryCode(String countryName) {
      /*
        getISOCountries() returns the ISO 3166
        2-letter country codes
     */
   for (String isoCode : Locale.getISOCountries()) {

      Locale locale = new Locale("", isoCode);

      if (countryName.equalsIgnoreCase(locale.getDisplayCountry())) {
         return isoCode;
      }

   }

   return "";
}

/**
 * Expects two uppercase ASCII letters and shifts each from 'A' (0x41) to regional indicator A
 * (0x1F1E6). For example, "GB" gives 0x1F1EC and 0x1F1E7, a pair that renders as a flag.
 */
private String localeToEmoji(String countryCode) {
   if (countryCode.equals("")) {
      return "";
   }

   int firstLetter = Character.codePointAt(countryCode, 0) - 0x41 + 0x1F1E6;
   int secondLetter = Character.codePointAt(countryCode, 1) - 0x41 + 0x1F1E6;
   return new String(Character.toChars(firstLetter)) + new String(Character.toChars(secondLetter));

}

/**
 * Finds the country from the configured locale's display name, then loads the flag bitmap through
 * Tools.getFlag. The emoji is only logged. An unmatched name passes "" on.
 */
private void getDefaultCountryFlag() {
   String country = getActivity().getResources().getConfiguration().locale.getDisplayCountry();
   Log.e("country name", country);

   String countryCode = getCountryCode(country);
   Log.e("country code", countryCode);

   String countryFlag = localeToEmoji(countryCode);
   Log.e("country flag", countryFlag);
   Bitmap countryimage = Tools.getFlag(getContext(), countryCode);
   imageFlag.setImageBitmap(countryimage);

}

ArrayList<Country> countries;

private void changeCountryFlag() {
   String countyNumber = String.valueOf(frgmPhonenumberEditText.getText());

   Log.e("countryFlag", countyNumber);

   if (countyNumber.length() == 0) {
      Log.e("countryFlag1", String.valueOf(countyNumber.length()));
      return;
   }

   // A lookup happens only when exactly four characters have been typed.
   if (countyNumber.length() == 4) {
      String digit1 = countyNumber.substring(0, 1);
      String digit2 = countyNumber.substring(0, 2);

      Log.e("code1", "6");
      Log.e("digit1", digit1);
      Log.e("digit2", digit2);

      // Removes a leading "00", otherwise a single "0", otherwise "+". For example, "0044" becomes
      // "44" and "+441" becomes "441".
      if (digit2.toString().equals("00")) {
         String code2prefix = countyNumber.substring(2);
         Log.e("code2prefix", code2prefix);
         countyNumber = countyNumber.replaceFirst("00", "");
         Log.e("code2", countyNumber);

      } else if (digit1.toString().equals("0")) {
         String code3prefix = countyNumber.substring(1);
         Log.e("code3prefix", code3prefix);
         countyNumber = countyNumber.replaceFirst("0", "");
         Log.e("code3", countyNumber);


      } else if (digit1.toString().equals("+")) {
         String code4prefix = countyNumber.substring(1);
         Log.e("code4prefix", code4prefix);
         countyNumber = countyNumber.replaceFirst("\\+", "");
         Log.e("code4", countyNumber);

      }

      Log.e("flag", "start");
      Log.e("code5", countyNumber);

      // Checks every leading slice of the number, from "" up to the whole string, against each
      // country's prefix. For "441" it checks "", "4", "44" and "441". A later match overwrites
      // the flag, so the longest matching prefix wins, and among countries with the same prefix
      // the last one listed wins.
      for (int i = 0; i < countyNumber.length() + 1; i++) {
         String myString = countyNumber.substring(0, i);
         Log.e("code data : ", "start");
         Log.e("code data : ", myString);
         for (Country country : countries) {
            if (country.getPrefix().equals(myString)) {
               Log.e("country", country.getDescription() + " " + country.getCode() + " " + country.getPrefix());
               Bitmap countryimage = Tools.getFlag(getContext(), country.getCode());
               imageFlag.setImageBitmap(countryimage);
               imageFlag.setVisibility(View.VISIBLE);
            }
         }
      }
   }
}


/**
 * Implemented by the host activity to receive the chosen number. Its RemoteException is caught in
 * startCall.
 */
public interface OnAddUserClickLister {
   void onAddUserClickLister(String number) throws RemoteException;
}
}
