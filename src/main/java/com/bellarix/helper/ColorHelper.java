/*
 * Picks a random colour from the app's colour array resource, reading resources through a
 * statically held context.
 */
package com.bellarix.helper;

import com.bellarix.ukvoip.R;

import java.util.Random;

import org.welrivel.sdk.AbtoPhone;

public class ColorHelper {

    private int randomColor() {
        int[] colorArray = AbtoPhone.getContext().getResources().getIntArray(R.array.androidcolors);
        Random random = new Random();
        // The index ranges from zero to length minus one; an empty array makes nextInt throw.
        return colorArray[random.nextInt(colorArray.length)];
    }

}
