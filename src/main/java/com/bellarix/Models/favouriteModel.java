/*
 * Holds one favourite entry with seven fields. It can be created empty and filled through setters,
 * or all at once through the full constructor, and it is Serializable so Java serialization can
 * write and read it whole.
 */
package com.bellarix.Models;

import java.io.Serializable;

public class favouriteModel implements Serializable {

    private int id;
    private String name;
    private String phone_number;
    private String parent_login;
    private String message;
    private int child_id;
    /**
     * Stored as an int, not a boolean, so any integer is accepted; nothing here gives meaning to
     * particular values.
     */
    private int is_active;

    public favouriteModel() {
    }

    /**
     * Arguments follow the field order exactly. Swapping the adjacent ints child_id and is_active,
     * or any of the String arguments, still compiles but stores values in the wrong fields.
     */
    public favouriteModel(int id, String name, String phone_number, String parent_login, String message, int child_id, int is_active) {
        this.id = id;
        this.name = name;
        this.phone_number = phone_number;
        this.parent_login = parent_login;
        this.message = message;
        this.child_id = child_id;
        this.is_active = is_active;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone_number() {
        return phone_number;
    }

    public void setPhone_number(String phone_number) {
        this.phone_number = phone_number;
    }

    public String getParent_login() {
        return parent_login;
    }

    public void setParent_login(String parent_login) {
        this.parent_login = parent_login;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getChild_id() {
        return child_id;
    }

    public void setChild_id(int child_id) {
        this.child_id = child_id;
    }

    public int getIs_active() {
        return is_active;
    }

    public void setIs_active(int is_active) {
        this.is_active = is_active;
    }

    @Override
    public String toString() {
        // Strings appear quoted and ints unquoted, so an empty instance prints name='null' and
        // id=0.
        return "favouriteModel{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", phone_number='" + phone_number + '\'' +
                ", parent_login='" + parent_login + '\'' +
                ", message='" + message + '\'' +
                ", child_id=" + child_id +
                ", is_active=" + is_active +
                '}';
    }
}
