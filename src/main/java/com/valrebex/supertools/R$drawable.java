package com.valrebex.supertools;

public final class R$drawable {
    public static final int bg_dialog_normal = 2130837504;
    public static final int bg_edit_text = 2130837505;
    public static final int ic_add_img = 2130837506;
    public static final int ic_arrow = 2130837507;
    public static final int ic_back_arrow = 2130837508;
    public static final int ic_contact_us = 2130837509;
    public static final int ic_delete = 2130837510;
    public static final int ic_launcher = 2130837511;
    public static final int ic_moments = 2130837512;
    public static final int ic_preview = 2130837513;
    public static final int ic_select_btn = 2130837514;
    public static final int ic_select_btn_pressed = 2130837515;
    public static final int ic_selected = 2130837516;
    public static final int ic_setting = 2130837517;
    public static final int ic_submit = 2130837518;
    public static final int ic_submit_pressed = 2130837519;
    public static final int ic_tab = 2130837520;
    public static final int ic_update_normal = 2130837521;
    public static final int ic_update_pressed = 2130837522;
    public static final int item_selector = 2130837523;
    public static final int main_bg = 2130837524;
    public static final int pop_item_selector = 2130837525;
    public static final int preview = 2130837526;
    public static final int progressstyle = 2130837527;
    public static final int select_button_selector = 2130837528;
    public static final int submit_button_selector = 2130837529;
    public static final int title_button_selector = 2130837530;
    public static final int update_button_selector = 2130837531;
}
