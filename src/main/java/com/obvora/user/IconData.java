/*
 * Built-in avatar drawables, kept in a fixed order in one array.
 */
package com.obvora.user;

import com.obvora.platform.R;

/**
 * 可选的内置头像.
 */
public class IconData {

    public static final int[] icons = {R.drawable.defaulticon, R.drawable.man, R.drawable.women};
}
