/*
 * Carries two result maps: one keyed by integers, each value a string-to-string map, and one flat
 * string map. Getters return the live maps, so edits by callers change this object; setters
 * replace a map whole.
 */
package me.zentalio.pregnancytest.test;

import java.util.HashMap;

public class QuizResult {
    private HashMap<Integer, HashMap<String, String>> quizResults = new HashMap<>();
    private HashMap<String, String> quizResultsSAccomadation = new HashMap<>();

    public HashMap<Integer, HashMap<String, String>> getQuizResults() {
        return quizResults;
    }

    public void setQuizResults(HashMap<Integer, HashMap<String, String>> quizResults) {
        this.quizResults = quizResults;
    }

    public HashMap<String, String> getQuizResultsSAccomadation() {
        return quizResultsSAccomadation;
    }

    public void setQuizResultsSAccomadation(HashMap<String, String> quizResultsSAccomadation) {
        this.quizResultsSAccomadation = quizResultsSAccomadation;
    }

}
