/*
 * Shared base that makes every model both a database Model and Java-serializable.
 */
package com.pelmevia.android.app.obvora.datalayer.model;

import com.pelmevia.android.database.activeandroid.Model;

import java.io.Serializable;

public class AbsModel extends Model implements Serializable{
}
