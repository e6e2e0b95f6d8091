/*
 * LitePal row holding a step's picture, text and time as Strings.
 */
package com.selrirex.db;

import org.litepal.crud.DataSupport;

public class TimerStep extends DataSupport{

    private long id;

    private String stepPic;

    private String stepState;

    private String stepTime;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getStepPic() {
        return stepPic;
    }

    public void setStepPic(String stepPic) {
        this.stepPic = stepPic;
    }

    public String getStepState() {
        return stepState;
    }

    public void setStepState(String stepState) {
        this.stepState = stepState;
    }

    public String getStepTime() {
        return stepTime;
    }

    public void setStepTime(String stepTime) {
        this.stepTime = stepTime;
    }

}
