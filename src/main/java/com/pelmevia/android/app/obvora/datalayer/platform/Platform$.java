/*
 * Declares an empty public class with no fields or methods.
 */
package com.pelmevia.android.app.obvora.datalayer.platform;

public class Platform$ {
}
