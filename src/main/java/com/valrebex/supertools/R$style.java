package com.valrebex.supertools;

public final class R$style {
    public static final int AppBaseTheme = 2131296256;
    public static final int AppTheme = 2131296257;
    public static final int custom_dialog = 2131296258;
}
