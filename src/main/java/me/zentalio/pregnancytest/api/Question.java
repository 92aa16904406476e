/*
 * One quiz page's data, read only through getters. Numbers come as text: percent is a string such
 * as "50", not a number, and questionType "multi" marks the page that lists contraceptives.
 */
package me.zentalio.pregnancytest.api;

import java.io.Serializable;
import java.util.List;

public class Question implements Serializable {

    private String type;
    private String questionType;
    private String question;
    private String desc;
    private String more_info;
    private String percent;
    /**
     * Options of a multi page; in the test data Condom comes first.
     */
    private List<Contraceptive> contraceptives;

    public String getType() {
        return type;
    }

    public String getQuestionType() {
        return questionType;
    }

    public String getQuestion() {
        return question;
    }

    public String getDesc() {
        return desc;
    }

    public String getMore_info() {
        return more_info;
    }

    public String getPercent() {
        return percent;
    }

    public List<Contraceptive> getContraceptives() {
        return contraceptives;
    }
}
