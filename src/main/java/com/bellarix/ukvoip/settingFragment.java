package com.bellarix.ukvoip;

import androidx.fragment.app.Fragment;

/** The settings tab of the main screen. */
public class settingFragment extends Fragment {

    public interface InterfaceLogout {
        void onLogoutListner();
    }
}
