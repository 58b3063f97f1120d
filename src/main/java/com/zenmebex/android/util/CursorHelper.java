package com.zenmebex.android.util;

/**
 * Hands a row's values to field descriptors; the language row needs none.
 */
public class CursorHelper {
}
