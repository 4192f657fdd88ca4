/*
 * Declares the accessor pairs that Realm's proxy for the event model implements: fourteen fields,
 * readers first and writers after in the same order. Only event_id and the two store counts are
 * int, and the rest are Strings.
 */
package io.realm;

public interface id_co_torretro_metapos_models_realm_EventRealmProxyInterface {
    public String realmGet$address();
    /**
     * Both counts are stored values, so nothing in this contract recomputes them.
     */
    public int realmGet$count_store_event();
    public int realmGet$count_store_event_all();
    public String realmGet$description();
    /**
     * start_date and end_date are Strings, so Realm keeps them as text with no date checking.
     */
    public String realmGet$end_date();
    public int realmGet$event_id();
    public String realmGet$event_name();
    public String realmGet$operation_day();
    public String realmGet$payment_type();
    public String realmGet$pic_email();
    public String realmGet$pic_name();
    public String realmGet$start_date();
    public String realmGet$city();
    public String realmGet$urlLogo();
    public void realmSet$address(String value);
    public void realmSet$count_store_event(int value);
    public void realmSet$count_store_event_all(int value);
    public void realmSet$description(String value);
    public void realmSet$end_date(String value);
    public void realmSet$event_id(int value);
    public void realmSet$event_name(String value);
    public void realmSet$operation_day(String value);
    public void realmSet$payment_type(String value);
    public void realmSet$pic_email(String value);
    public void realmSet$pic_name(String value);
    public void realmSet$start_date(String value);
    public void realmSet$city(String value);
    public void realmSet$urlLogo(String value);
}
