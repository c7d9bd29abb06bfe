package com.valrebex.supertools;

public final class R$integer {
    public static final int WX_SEND_STATUS = 2131165185;
    public static final int WX_SHARE_APP_INDEX = 2131165184;
}
