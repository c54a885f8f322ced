package com.bellarix.ukvoip;

import androidx.fragment.app.Fragment;

/** A tab of the main screen; its content comes with its own issue. */
public class historyFragment extends Fragment {
}
