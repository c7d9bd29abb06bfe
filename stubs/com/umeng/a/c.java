// Stand-in for the Umeng analytics SDK's scenario type (a closed service that can't be had here).
package com.umeng.a;

public enum c {
    E_UM_NORMAL
}
