/*
 * Root of the quiz data; it and every type under it are Serializable, so the whole tree passes
 * between screens as one intent extra.
 */
package me.zentalio.pregnancytest.api;

import java.io.Serializable;
import java.util.List;

/**
 * The quiz as JsonUtils reads it: the questions in order and the result texts.
 */
public class MergetData implements Serializable {

    private List<Question> questionsList;
    private Result result;

    public List<Question> getQuestionsList() {
        return questionsList;
    }

    public Result getResult() {
        return result;
    }
}
