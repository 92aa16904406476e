/*
 * Reaches the result screen inside the quiz data; for example a score of 67.5 lies above 65, and
 * ResultActivityTest sees it shown with ninetyResult's text.
 */
package me.zentalio.pregnancytest.api;

import java.io.Serializable;

/**
 * The result texts of the three score bands: up to 30, up to 65 and above.
 */
public class Result implements Serializable {

    private String thirtyResult;
    private String sixtyResult;
    private String ninetyResult;

    public String getThirtyResult() {
        return thirtyResult;
    }

    public String getSixtyResult() {
        return sixtyResult;
    }

    public String getNinetyResult() {
        return ninetyResult;
    }
}
