package com.valrebex.supertools;

public final class R$color {
    public static final int item_bg_normal = 2131034112;
    public static final int item_bg_pressed = 2131034113;
    public static final int pop_item_bg_normal = 2131034115;
    public static final int pop_item_bg_pressed = 2131034116;
    public static final int title_button_bg_pressed = 2131034114;
}
