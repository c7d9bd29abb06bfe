// Stand-in for the Umeng push SDK's message (a closed service that can't be had here).
package com.umeng.message.a;

import java.util.Map;

public class a_2 {
    /** The custom action that the push carries. */
    public String n;
    /** The push's extras. */
    public Map<String, String> u;
}
