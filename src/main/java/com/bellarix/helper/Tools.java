/*
 * Static helpers for the app. They turn a balance and a rate into a time string, load country
 * flags and the country list from assets, build a URL query string, read device contacts, draw
 * text into a bitmap, and show or hide the keyboard. When an asset read fails, the error is logged
 * and the caller gets null or a partial list, not an exception.
 */
package com.bellarix.helper;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.bellarix.Models.Contact;
import com.bellarix.Models.Country;

import io.realm.Realm;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

public class Tools {

    public static void print(String string) {
        // A fixed marker on both sides makes these lines easy to find in standard output.
        System.out.println(">>>>>>>>>>>>>>>>>>> Robin " + string + " <<<<<<<<<<<<<<<<<<<<<");
    }

    /**
     * Treats salary divided by rate as minutes and formats the result as hours, minutes and
     * seconds. Example: salary 5 and rate 2 give 2.5 minutes, so full is 150 seconds, seconds is
     * 30, minuts is 2 and hours is 0, giving "00:02:30". A zero rate returns "0:00" before any
     * division.
     */
    public static String balanceToMinuts(double salary, double rate){
        if (rate == 0) {
            return "0:00";
        }
        // The cast truncates toward zero, so fractions of a second are dropped.
        int full = (int)(salary / rate * 60.00);
        int seconds = full % 60;
        int minuts = full / 60;
        int hours = minuts / 60;
        // Hours are never wrapped, so values above 99 print with more digits.
        return (hours < 10 ? "0" : "") +  String.valueOf(hours) + ":" + (minuts < 10 ? "0" : "") + String.valueOf(minuts % 60) + ":" + (seconds < 10 ? "0" : "") +  String.valueOf(seconds % 60);
    }

    public static Bitmap getFlag(Context context, String countryIso){
        Log.e("country image", "start");
        try {
            Log.e("country image1", "inside");
            // Flags are looked up in assets as Flags/<lowercase ISO code>.png; a missing file
            // lands in the IOException branch and returns null.
            String path = "Flags/"+countryIso.toLowerCase();
            InputStream istr = context.getAssets().open(path + ".png");
            // decodeStream returns null for data it cannot decode, so callers can get null on this
            // path too.
            Bitmap bitmap = BitmapFactory.decodeStream(istr);
            istr.close();
            return bitmap;
        } catch (IOException e) {
            Tools.print(e.getLocalizedMessage());
            Log.e("country image2", String.valueOf(e.getLocalizedMessage()));
            return null;
        }
    }

    public static ArrayList<Country> getCountries(Context context){
        ArrayList<Country> countries = new ArrayList<>();
        BufferedReader reader = null;
        try {
            Log.e("list", "read");
            // Each line of countries_list.csv is split on semicolons, and its first three fields
            // become a Country. An IOException stops reading and the countries read so far are
            // returned. A line with fewer than three fields throws an index exception, which is
            // not caught here.
            reader = new BufferedReader( new InputStreamReader( context.getAssets().open("countries_list.csv")));

            // read file
            String mLine;
            while ((mLine = reader.readLine()) != null) {
                String[] tmp = mLine.split(";");
                countries.add(new Country(tmp[0], tmp[1], tmp[2]));
            }
        } catch (IOException e) {
            Log.e("list", "not read io " + e.getLocalizedMessage());
            Tools.print(e.getLocalizedMessage());
        } finally {
            // The reader is closed on both success and failure; a failure to close is only logged.
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    Log.e("list", "read iio");
                }
            }
        }
        return countries;
    }

    /**
     * Builds "?key=value&..." with URI-encoded values and keys as given, e.g. {a: "x y"} gives
     * "?a=x%20y". The final cut drops the trailing '&'. With an empty map only "?" is built, so
     * the cut returns an empty string.
     */
    public static String convertMapToUriParams(Map<String, String> params) {
        final StringBuilder sb = new StringBuilder("?");
        String value;
        for (Map.Entry<String, String> param : params.entrySet()) {
            value = param.getValue();
            value = Uri.encode(value);

            sb.append(param.getKey());
            sb.append('=');
            sb.append(value);
            sb.append('&');
        }
        String finalStr = sb.toString();
        return finalStr.substring(0, finalStr.length() - 1);
    }

    /**
     * Reads every phone row from the contacts provider. It returns one Contact for each row that
     * reports a phone number, built from the row id, the display name and the number stripped of
     * spacing and punctuation. A contact with several numbers therefore yields several entries. A
     * null cursor gives an empty list.
     */
    public static ArrayList<Contact> getContactsFromDevice(final Context context){
        Log.e("contacts", "1");
        Realm.getDefaultInstance();
        final ArrayList<Contact> contacts = new ArrayList<>();
        Cursor phones = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,null,null,null, null);
        if (phones != null) {
            Log.e("contacts", "found contacts");
            Log.e("contacts size", String.valueOf(phones.getCount()));
            while (phones.moveToNext()) {
                Log.e("contacts list ",  Arrays.toString(contacts.toArray()));
                if (phones.getInt(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER)) > 0) {
                    String id = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone._ID));
                    // The photo belongs to the contact, not to this phone row. It is not shown, so
                    // its stream is closed again at once.
                    long contactId = phones.getLong(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID));
                    try (InputStream photo = ContactsContract.Contacts.openContactPhotoInputStream(context.getContentResolver(), ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contactId))) {
                        // nothing is read from it
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    String name = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                    String phoneNumber = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    // Strips the listed characters one at a time and keeps all others, such as
                    // digits and '+'. For example, "(020) 555-0100" becomes "0205550100".
                    phoneNumber = phoneNumber.replace(" ", "");
                    phoneNumber = phoneNumber.replace("-", "");
                    phoneNumber = phoneNumber.replace("_", "");
                    phoneNumber = phoneNumber.replace(".", "");
                    phoneNumber = phoneNumber.replace(")", "");
                    phoneNumber = phoneNumber.replace("(", "");
                    phoneNumber = phoneNumber.replace(" ", "");
                    phoneNumber = phoneNumber.replace("'", "");
                    phoneNumber = phoneNumber.replace("\"", "");
                    phoneNumber = phoneNumber.replace("!", "");
                    phoneNumber = phoneNumber.replace("@", "");
                    phoneNumber = phoneNumber.replace("$", "");
                    phoneNumber = phoneNumber.replace("^", "");
                    phoneNumber = phoneNumber.replace("%", "");
                    phoneNumber = phoneNumber.replace("&", "");


                    Contact contact = new Contact(
                            id,
                            name,
                            phoneNumber,
                            "");
                    Log.e("contact info", id + ", " + name + ", " + phoneNumber);
                    contacts.add(contact);
                }
            }
            Log.e("contacts", "finish");
            phones.close();
        }
        return contacts;
    }

    /**
     * Draws the string in 50 px black anti-aliased text onto a bitmap sized from the measured
     * width. Width is 1.5 times the text width and height is 1.5 times that. For example, 100 px
     * of text gives a 150 x 225 bitmap. An empty string measures zero, and createBitmap rejects a
     * zero width.
     */
    public static Bitmap StringToBitMap(String string) {
        Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setTextSize(50);
        mPaint.setColor(Color.BLACK);
        mPaint.setTextAlign(Paint.Align.CENTER);

        // ascent is negative, so its negation is the distance from the top of the bitmap to the
        // baseline.
        float ascent = mPaint.ascent();
        float width = mPaint.measureText(string);

        int bitmapWidth = (int)(1.5f * width);
        int bitmapHeight = (int)(1.5f * bitmapWidth);


        Log.e("ContentValues", "StringToBitMap: width: "+bitmapWidth + " - height: " + bitmapHeight);
        Bitmap bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight,
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Centred text needs the middle as x, and its baseline one ascent below the top.
        canvas.drawText(string,bitmapWidth / 2f,-ascent,mPaint);

        return bitmap;
    }

    /**
     * Does nothing when the window has no focused view, since there is then no token to hide
     * against.
     */
    public static void hideKeyboard(Activity activity)
    {
        InputMethodManager imm = (InputMethodManager)activity.getSystemService(
                Activity.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getWindow().getCurrentFocus();
        if(view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

    }

    public static void showKeyboard(Activity activity)
    {
        // Sets a mode flag on the window instead of calling the input method service, so no
        // focused view is needed.
        activity.getWindow().setSoftInputMode(
                WindowManager.LayoutParams
                        .SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

}
