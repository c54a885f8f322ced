package io.realm;

/** Stand-in for the accessor interface that Realm's annotation processor writes for countryListModel. */
public interface com_bellarix_Models_countryListModelRealmProxyInterface {
    String realmGet$shortCode();

    void realmSet$shortCode(String value);

    String realmGet$dialCode();

    void realmSet$dialCode(String value);
}
