/*
 * Tells a rate lookup which of the two numbers it belongs to; getTitle returns each value's title.
 */
package com.bellarix.ukvoip.profile;

enum  TypeOfBalance {

    Distance("Distancce"),Source("Source");

    private String title;

    TypeOfBalance (String rawValue) {
        this.title = rawValue;
    }

    public String getTitle() {
        return title;
    }
}
