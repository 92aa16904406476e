/*
 * Loads the quiz content from a bundled asset whose name includes the current language code and
 * parses it with Gson into a MergetData.
 */
package me.zentalio.pregnancytest.utils;

import android.content.Context;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import me.zentalio.pregnancytest.AppLanguage;
import me.zentalio.pregnancytest.api.MergetData;

public class JsonUtils {


    public static MergetData getQuizData(Context context) {
        MergetData quizDataPlaceHolder = null;
        try (InputStream inputStream = context.getAssets().open("json/pregnancy_test_" + AppLanguage.getLanguageCode() + ".json")) {

            quizDataPlaceHolder = new Gson().fromJson(new InputStreamReader(inputStream), MergetData.class);

        } catch (IOException e) {
            e.printStackTrace();
        }

        // Null when the asset cannot be opened or read.
        return quizDataPlaceHolder;
    }
}
