package com.valrebex.supertools;

public final class R$string {
    public static final int CONTACT_US_INPUT = 2131099649;
    public static final int WX_SHARE_APP_ID = 2131099648;
    public static final int app_key = 2131099664;
    public static final int app_name = 2131099650;
    public static final int contact_us = 2131099655;
    public static final int contact_us_commit = 2131099657;
    public static final int contact_us_et_text = 2131099656;
    public static final int contact_us_version = 2131099658;
    public static final int errcode_cancel = 2131099661;
    public static final int errcode_deny = 2131099662;
    public static final int errcode_success = 2131099660;
    public static final int errcode_unknown = 2131099663;
    public static final int moments_hint = 2131099659;
    public static final int preview = 2131099654;
    public static final int sent_wx_image = 2131099652;
    public static final int sent_wx_text = 2131099651;
    public static final int setting = 2131099653;
}
