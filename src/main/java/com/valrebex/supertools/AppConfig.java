package com.valrebex.supertools;

public class AppConfig {
    public static String appKey = "CHANGEME";
    public static String baseUrl = "http://server.example/";
}
