/*
 * Builds the contacts tab in code: a vertical LinearLayout holds two FrameLayout containers. The
 * family list fragment goes in the upper container and the contacts list fragment in the lower
 * one, both as child fragments of this fragment.
 */
package com.bellarix.ukvoip;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.bellarix.ukvoip.contactFragments.contactFrgamentList;
import com.bellarix.ukvoip.contactFragments.familyFragmentList;

/**
 * The contacts tab of the main screen: the family list above the device contacts.
 */
public class contactFragment1 extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        // Height 0 with weight 1 makes the two containers share the height equally. The ids must
        // be set before the transaction below looks them up.
        for (int id : new int[]{R.id.family_list, R.id.contacts_list}) {
            FrameLayout list = new FrameLayout(requireContext());
            list.setId(id);
            root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        }
        // This runs only on first creation. After recreation, the child fragment manager puts both
        // fragments back into the same ids by itself.
        if (savedInstanceState == null) {
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.family_list, familyFragmentList.newInstance())
                    .replace(R.id.contacts_list, contactFrgamentList.newInstance())
                    .commit();
        }
        return root;
    }
}
