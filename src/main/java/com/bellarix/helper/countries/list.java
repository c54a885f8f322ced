/*
 * Its one private method creates a new countryListModel and keeps no reference to it.
 */
package com.bellarix.helper.countries;

import com.bellarix.Models.countryListModel;

public class list {


    private void save() {

        new countryListModel();
    }
}
