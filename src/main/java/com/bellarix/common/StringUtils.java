/*
 * Static text helpers: reducing SIP contacts to bare numbers, formatting a call timer and dates,
 * and converting between boolean arrays and JSON array strings.
 */
package com.bellarix.common;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;

public final class StringUtils {

    public static String minifyNumberWithoutSip(String sipNumber) {

        // The check is case-sensitive; any string containing lowercase "sip" comes back untouched.
        if (sipNumber.contains("sip")) {
            return sipNumber;
        }
        else return minifyNumberWithSip(sipNumber);
    }

    /**
     * Strips brackets, spaces, dashes, plus signs and commas; "+1 (555) 123-4567" becomes
     * "15551234567".
     */
    public static String minifyNumberWithSip(String sipNumber) {
        sipNumber = getNumberFromSipContact(sipNumber);

        sipNumber = sipNumber.replace("(", "").replace(")", "");
        sipNumber = sipNumber.replace(" ", "");
        sipNumber = sipNumber.replace("-", "").replace("+", "").replace(",", "");

        return sipNumber;
    }

    public static String getNumberFromSipContact(String sipContact) {
        sipContact = sipContact.trim();
        int startPosition = sipContact.indexOf(":");
        int endPosition = sipContact.indexOf("@");

        // Takes the text between the first ':' and the first '@'; "sip:100@host" gives "100", and
        // without both in that order the trimmed input is returned.
        if (startPosition >= 0 && endPosition > startPosition)
            sipContact = sipContact.substring(startPosition + 1, endPosition);
        return sipContact;
    }

    public static String getTime(int seconds) {
        int m = seconds / 60;
        int s = seconds % 60;

        // Seconds are padded to two digits, minutes are not; 75 gives "1:15 / 1:00".
        String timeDuration = s < 10 ? m + ":0" + s : m + ":" + s;

        return timeDuration + " / 1:00";
    }

    public static String formatBuildDate(String date) {
        SimpleDateFormat srcFormat = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH);
        SimpleDateFormat destFormat = new SimpleDateFormat("yyyy.MM.dd", Locale.ENGLISH);
        try {
            // A yyyyMMdd string becomes yyyy.MM.dd; the parser is lenient, so an out-of-range
            // month rolls into the next year instead of failing.
            date = destFormat.format(srcFormat.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
            // Unparseable input returns null rather than the original string.
            date = null;
        }
        return date;
    }

    public static String getCurrentDateAndTime() {
        SimpleDateFormat formatter = new SimpleDateFormat("MM.dd.yyyy HH:mm", Locale.getDefault());
        return formatter.format(new Date());
    }

    public static boolean[] JSONArrayToBoolArray(JSONArray jarray) throws JSONException {
        boolean[] resboolray = new boolean[jarray.length()];
        for (int i = 0; i < jarray.length(); i++) {
            // getBoolean also accepts the strings "true" and "false"; any other value throws
            // JSONException.
            resboolray[i] = jarray.getBoolean(i);
        }
        return resboolray;
    }

    public static String barrayToString(boolean barray[]) {
        JSONArray jArray = new JSONArray();
        for (boolean value : barray) {
            jArray.put(value);
        }
        // {true, false} gives "[true,false]", which JSONArrayToBoolArray reads back.
        return jArray.toString();
    }
}
