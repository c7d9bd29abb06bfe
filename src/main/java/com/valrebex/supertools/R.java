package com.valrebex.supertools;

public final class R {
}
