package com.valrebex.supertools;

public final class R$bool {
    public static final int IS_FIRST_START = 2131230720;
    public static final int IS_SHOW_UPDATE_DIALOG = 2131230721;
}
