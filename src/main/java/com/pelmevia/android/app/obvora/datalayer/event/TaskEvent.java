/*
 * Empty event class that carries no data, only its type.
 */
package com.pelmevia.android.app.obvora.datalayer.event;

public class TaskEvent {

}
