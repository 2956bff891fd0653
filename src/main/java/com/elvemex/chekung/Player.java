/*
 * A plain mutable holder for one player's profile and settings, with a getter and setter per field
 * and no other logic. The one numeric field is `user_id`; every other value, even counts like
 * chips or levels, is kept as a String, so callers must parse them before doing arithmetic.
 * Setters assign the given value as is, with no range, format or null check. The class ties no
 * field to any other, so fields can be read and written in any order.
 */
package com.elvemex.chekung;

public class Player {

    /**
     * Starts at 1, not 0, so a freshly built Player already carries a usable-looking id until
     * `set_user_id` overwrites it.
     */
    private long user_id = 1;
    private String device_id = "00";
    private String user_level = "0";
    private String user_level_progress = "0";
    /**
     * The starting chip balance is the text "500". Adding or subtracting chips means parsing this
     * string, and the setter will just as readily store a negative, non-numeric or null value.
     */
    private String user_chip_on_hand = "500";
    /**
     * Taken from a shared constant in `AllConstants` when the object is built. Every new Player
     * therefore starts with the same server id until `set_user_id_server` replaces it.
     */
    private String user_id_server = AllConstants.default_user_id_server;
    private String user_last_login = "0";
    private String user_rate = "0";
    /**
     * Defaults to "5" while `user_rate` defaults to "0"; the class itself never compares or links
     * the two.
     */
    private String next_rate_level = "5";
    private String card_back = "1";
    private String deck_color = "0";
    private String sound_state = "1";
    private String nick_name = "player";
    private String face_icon = "1";
    private String level_unlocked = "1";
    /**
     * `remark01` to `remark09` are nine free slots that all default to "0". This class gives them
     * no meaning; only their callers decide what each slot holds.
     */
    private String remark01 = "0";
    private String remark02 = "0";
    private String remark03 = "0";
    private String remark04 = "0";
    private String remark05 = "0";
    private String remark06 = "0";
    private String remark07 = "0";
    private String remark08 = "0";
    private String remark09 = "0";
    /**
     * Its default is the same text, "player", as the `nick_name` default, so the two fields cannot
     * be told apart by value on a fresh object.
     */
    private String new_player = "player";

    public long get_user_id() {
        return user_id;
    }

    /**
     * Overwrites the id with no check for zero, negative values or duplicates across players.
     */
    public void set_user_id(long value) {
        user_id = value;
    }

    public String get_user_last_login() {
        return user_last_login;
    }

    public void set_user_last_login(String value) {
        user_last_login = value;
    }

    public String get_device_id() {
        return device_id;
    }

    public void set_device_id(String value) {
        device_id = value;
    }


    public String get_user_level() {
        return user_level;
    }

    public void set_user_level(String value) {
        user_level = value;
    }

    public String get_user_level_progress() {
        return user_level_progress;
    }

    public void set_user_level_progress(String value) {
        user_level_progress = value;
    }

    public String get_user_chip_on_hand() {
        return user_chip_on_hand;
    }

    /**
     * The value is stored without checking that it is numeric or non-negative; a later parse is
     * where a bad value would surface.
     */
    public void set_user_chip_on_hand(String value) {
        user_chip_on_hand = value;
    }

    public String get_user_rate() {
        return user_rate;
    }

    public void set_user_rate(String value) {
        user_rate = value;
    }

    public String get_next_rate_level() {
        return next_rate_level;
    }

    public void set_next_rate_level(String value) {
        next_rate_level = value;
    }

    public String get_user_id_server() {
        return user_id_server;
    }

    public void set_user_id_server(String value) {
        user_id_server = value;
    }

    public String get_new_player() {
        return new_player;
    }

    public void set_new_player(String value) {
        new_player = value;
    }

    public String get_remark09() {
        return remark09;
    }

    public void set_remark09(String value) {
        remark09 = value;
    }

    public String get_remark08() {
        return remark08;
    }

    public void set_remark08(String value) {
        remark08 = value;
    }

    public String get_remark07() {
        return remark07;
    }

    public void set_remark07(String value) {
        remark07 = value;
    }

    public String get_remark06() {
        return remark06;
    }

    public void set_remark06(String value) {
        remark06 = value;
    }

    public String get_remark05() {
        return remark05;
    }

    public void set_remark05(String value) {
        remark05 = value;
    }

    public String get_remark04() {
        return remark04;
    }

    public void set_remark04(String value) {
        remark04 = value;
    }

    public String get_remark03() {
        return remark03;
    }

    public void set_remark03(String value) {
        remark03 = value;
    }

    public String get_remark02() {
        return remark02;
    }

    public void set_remark02(String value) {
        remark02 = value;
    }

    public String get_remark01() {
        return remark01;
    }

    public void set_remark01(String value) {
        remark01 = value;
    }

    public String get_card_back() {
        return card_back;
    }

    public void set_card_back(String value) {
        card_back = value;
    }


    public String get_deck_color() {
        return deck_color;
    }

    public void set_deck_color(String value) {
        deck_color = value;
    }


    public String get_sound_state() {
        return sound_state;
    }

    public void set_sound_state(String value) {
        sound_state = value;
    }

    public String get_nick_name() {
        return nick_name;
    }

    public void set_nick_name(String value) {
        nick_name = value;
    }

    public String get_face_icon() {
        return face_icon;
    }

    public void set_face_icon(String value) {
        face_icon = value;
    }


    public String get_level_unlocked() {
        return level_unlocked;
    }

    public void set_level_unlocked(String value) {
        level_unlocked = value;
    }

}
