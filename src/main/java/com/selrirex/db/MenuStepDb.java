/*
 * LitePal row for one recipe step, stored as Strings. MenuDbUtils writes these rows by list
 * position and updates single columns whose names match these fields.
 */
package com.selrirex.db;

import org.litepal.crud.DataSupport;

public class MenuStepDb extends DataSupport{

    private String stepPic;

    private String stepState;

    /**
     * Filled from the step's total seconds, while stepMinute and stepSecond hold the separate
     * minute and second parts.
     */
    private String stepTime;

    private String stepMinute;

    private String stepSecond;

    /**
     * Zero-based step position stored as text; it is the key that MenuDbUtils.saveStepData matches
     * with "num = ?".
     */
    private String num;

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }


    public String getStepMinute() {
        return stepMinute;
    }

    public void setStepMinute(String stepMinute) {
        this.stepMinute = stepMinute;
    }

    public String getStepSecond() {
        return stepSecond;
    }

    public void setStepSecond(String stepSecond) {
        this.stepSecond = stepSecond;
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
