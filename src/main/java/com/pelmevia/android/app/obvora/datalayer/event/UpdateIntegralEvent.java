/*
 * Event carrying the task reward points, which BaseEntity posts when a response reports a
 * completed task.
 */
package com.pelmevia.android.app.obvora.datalayer.event;

import java.io.Serializable;

public class UpdateIntegralEvent implements Serializable {

    public int integral;

    public UpdateIntegralEvent(int integral) {
        this.integral = integral;
    }

    public int getIntegral() {
        return integral;
    }

}
