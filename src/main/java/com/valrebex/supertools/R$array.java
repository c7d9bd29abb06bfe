package com.valrebex.supertools;

public final class R$array {
    public static final int app_des = 2130968578;
    public static final int app_key = 2130968577;
    public static final int app_name = 2130968576;
}
